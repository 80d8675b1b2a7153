/*
 * Edits the filter word list saved in settings under FILTER_WORDS. After the activity is created,
 * the save button is bound first and the stored JSON is loaded next. The load runs on an IO
 * thread, is parsed into FilterInfoList and is shown on the main thread. Saving and deleting both
 * change filterList in place and then call update(true). That call rebuilds the row models and
 * writes the whole list back as JSON. A failed load is ignored, which leaves the list null until
 * the first save creates it.
 */
package com.weldadex.frog.setting.filterwords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.databinding.FragmentFilterWordsBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.toJson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * <pre>
 *     desc   : 屏蔽词设置
 * </pre>
 */
class FilterWordsFragment : CBaseFragment() {
    /**
     * Stays null until a load succeeds or a save creates it.
     */
    private var filterList: FilterInfoList? = null
    private val binding by lazy {
        FragmentFilterWordsBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        FilterAdapter(adapterListener)
    }

    private val adapterListener = object : FilterWordVh.OnItemEventListener {
        // List.remove drops only the first matching entry. If filterList is null nothing is
        // removed, but update(true) still writes the setting.
        override fun onDeleteClick(word: String) {
            filterList?.list?.remove(word)
            update(true)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindEvent()
        // The adapter is attached in bindEvent before the load can deliver data.
        initSetting()
    }

    private fun initSetting() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.FILTER_WORDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This replaces any list built by a save made before the load finished.
                filterList = GsonUtil.fromJson(it.config, FilterInfoList::class.java)
                update()
            }, {
            })
    }

    private fun bindEvent() {
        binding.rv.adapter = adapter

        // Input is split on single spaces, dropping empty pieces. Each word is removed first and
        // then appended, so a word that is entered again moves to the end. For example, [a, b]
        // plus "a c" gives [b, a, c].
        binding.tvSave.setOnClickListener {
            val list = binding.etFilter.text.toString()
            if (list.isNotEmpty()) {
                val split = list.split(" ").filter { it.isNotEmpty() }
                if (filterList == null) {
                    filterList = FilterInfoList()
                }

                split.forEach {
                    filterList?.list?.remove(it)
                }

                filterList?.list?.addAll(split)
                update(true)
            }
        }
    }


    /**
     * A load calls this with the default false, so the list just read is not written back. A null
     * list leaves the shown rows unchanged.
     */
    private fun update(updateRoom: Boolean = false) {
        if (filterList != null) {
            val convertWord2Vh = convertWord2Vh()
            adapter.setData(convertWord2Vh)
        }

        if (updateRoom) {
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.FILTER_WORDS,
                    (filterList?.toJson()) ?: ""
                )
            )
        }
    }

    /**
     * Makes one new row model per word, in list order. It returns an empty list when there are no
     * words.
     */
    private fun convertWord2Vh(): List<FilterWordVh> {
        val list = ArrayList<FilterWordVh>()
        filterList?.list?.forEach {
            val vh = FilterWordVh()
            vh.word = it
            list.add(vh)
        }
        return list
    }


    /**
     * Shape of the stored JSON. The list is empty when none is given.
     */
    class FilterInfoList(var list: ArrayList<String> = ArrayList())

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FilterWordsFragment.
         */

        @JvmStatic
        fun newInstance() = FilterWordsFragment()
    }
}
