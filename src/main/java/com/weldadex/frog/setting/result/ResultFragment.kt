/*
 * Edits a list of source-to-destination word replacements that is stored as JSON under the
 * REPLACE_WORDS_TRANSLATE_RESULT config. The list is loaded on an IO thread into replaceInfo. Each
 * save or delete edits that list in memory, and then update rebuilds the adapter rows and writes
 * the whole list back as JSON.
 */
package com.weldadex.frog.setting.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.databinding.FragmentResultReplaceBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.toJson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class ResultFragment : CBaseFragment() {
    /**
     * Stays null until a config loads or the first save creates an empty list.
     */
    private var replaceInfo: ReplaceWordList? = null
    private val binding by lazy { FragmentResultReplaceBinding.inflate(layoutInflater) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    private fun bindEvent() {
        binding.rv.adapter = adapter
        binding.tvSave.setOnClickListener {
            val srcWord = binding.etSrc.text.toString()
            val dstWord = binding.etDst.text.toString()
            if (srcWord.isNotEmpty() && dstWord.isNotEmpty()) {
                if (replaceInfo == null) {
                    replaceInfo = ReplaceWordList()
                }
                // Any entry with the same source is dropped first, so a save overwrites it. For
                // example, with a→b stored, saving a→c leaves a single entry a→c at the end of the
                // list.
                removeWord(srcWord)
                replaceInfo?.list?.add(ReplaceWord().apply {
                    this.srcWord = srcWord
                    this.dstWord = dstWord
                })
                update(true)
            } else {
                ToastUtil.makeToast("请输入需要替换的内容～")
            }
        }
    }

    private fun removeWord(srcWord: String) {
        replaceInfo?.list?.let { list ->
            var obj = list.find {
                it.srcWord == srcWord
            }
            obj?.let { obj ->
                list.remove(obj)
            }
        }
    }


    private fun initSetting() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.REPLACE_WORDS_TRANSLATE_RESULT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val config = it.config
                replaceInfo = GsonUtil.fromJson(config, ReplaceWordList::class.java)
                // Passing false avoids writing back the list that was just read.
                update(false)
            }, {
            })
    }

    /**
     * This is lazy because adapterListener is declared below it, and an eager initializer would
     * run before that field is assigned.
     */
    private val adapter by lazy { ResultAdapter(adapterListener) }

    private val adapterListener = object : ResultReplaceVh.OnItemEventListener {
        override fun onDeleteClick(word: String) {
            removeWord(word)
            update(true)
        }
    }

    private fun update(updateRoom: Boolean = false) {
        if (replaceInfo != null) {
            adapter.setData(convertWord2Vh())
        }
        if (updateRoom) {
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.REPLACE_WORDS_TRANSLATE_RESULT, replaceInfo?.let { replaceInfo -> replaceInfo.toJson() } ?: ""))
        }
    }

    /**
     * Copies each stored pair into a row model in list order, and returns an empty list when
     * nothing is loaded.
     */
    private fun convertWord2Vh(): List<ResultReplaceVh> {
        val returnValue = ArrayList<ResultReplaceVh>()
        replaceInfo?.let {
            it.list.forEach {
                val vh = ResultReplaceVh()
                vh.srcWord = it.srcWord
                vh.dstWord = it.dstWord
                returnValue.add(vh)
            }
        }
        return returnValue
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindEvent()
        initSetting()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ResultFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * The fields of these two classes define the shape that is parsed from and written to the
     * stored config.
     */
    class ReplaceWord {
        var srcWord: String = ""
        var dstWord: String = ""
    }

    class ReplaceWordList {
        var list: ArrayList<ReplaceWord> = ArrayList()
    }
}
