package com.weldadex.frog.setting.replace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.databinding.FragmentReplaceBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.service.tmp.ReplaceWord
import com.weldadex.frog.service.tmp.ReplaceWordList
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.toJson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Words replaced in the recognised text before translating (REPLACE_WORDS), read by the mode helpers.
 * With showTitle the page carries its own title bar, as when BindActivity hosts it alone.
 */
class ReplaceFragment : CBaseFragment() {
    private var replaceInfo: ReplaceWordList? = null
    private val binding by lazy { FragmentReplaceBinding.inflate(layoutInflater) }
    private val adapter by lazy { ReplaceAdapter(adapterListener) }

    private val adapterListener = object : ReplaceVh.OnItemEventListener {
        override fun onDeleteClick(word: String) {
            removeWord(word)
            update(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val showTitle = arguments?.getBoolean(ARG_SHOW_TITLE) ?: false
        binding.llTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.fitView.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
        bindEvent()
        initSetting()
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
            list.find { it.srcWord == srcWord }?.let { list.remove(it) }
        }
    }

    private fun initSetting() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.REPLACE_WORDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                replaceInfo = GsonUtil.fromJson(it.config, ReplaceWordList::class.java)
                update(false)
            }, {
            })
    }

    private fun update(updateRoom: Boolean = false) {
        replaceInfo?.let { info ->
            adapter.setData(info.list.map { ReplaceVh().apply { srcWord = it.srcWord; dstWord = it.dstWord } })
        }
        if (updateRoom) {
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.REPLACE_WORDS, replaceInfo?.toJson() ?: ""))
        }
    }

    companion object {
        private const val ARG_SHOW_TITLE = "show_title"

        @JvmStatic
        fun newInstance(showTitle: Boolean = false) = ReplaceFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_SHOW_TITLE, showTitle) }
        }
    }
}
