/*
 * Backs a glossary search screen. initData loads the recent glossaries along with the ids already
 * downloaded, and searchGlossary replaces the shown rows with search results. Both map each
 * repository entry to a row whose download flag and label depend on whether its id is in
 * downloadIdList, so initData must run first for those flags to be right. downloadItem records a
 * downloaded id, and checkDownload then rebuilds the rows with fresh flags. checkItemList fetches
 * one glossary's word pairs and passes them to a callback.
 */
package com.weldadex.frog.glossary.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.glossary.api.GlossaryApi
import com.weldadex.frog.glossary.api.GlossaryRepository
import com.weldadex.frog.glossary.model.GlossarySearchVhModel
import com.weldadex.frog.glossary.model.GlossarySearchViewItemVhModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlossarySearchVm(application: Application) : CBaseViewModel(application) {

    private val glossaryRepository = GlossaryRepository(Retrofit2Helper.createService(GlossaryApi::class.java))

    /**
     * Holds the marketId of every glossary returned by getAllGlossaryList, plus ids added after
     * successful downloads. Rows are matched against it by glossaryId with a linear contains
     * check.
     */
    private val downloadIdList = ArrayList<Long>()

    val searchListLiveData = MutableLiveData<List<GlossarySearchVhModel>>()
    /**
     * This is the working list of shown rows. Each publish hands searchListLiveData a new copy of
     * it, so later clears and refills don't change a value that observers already hold.
     */
    private val searchListData = ArrayList<GlossarySearchVhModel>()

    fun initData() {
        viewModelScope.launch {
            try {
                // The two calls run one after the other. If either throws, the empty catch drops
                // the error and the rows and ids stay as they were.
                val recentList = glossaryRepository.recentGlossary()
                val allList = glossaryRepository.getAllGlossaryList()
                // Clearing first keeps a repeated initData from carrying over stale ids.
                downloadIdList.clear()
                if (allList.isNotEmpty()) {
                    allList.forEach {
                        downloadIdList.add(it.marketId)
                    }
                }
                val recentModelList = ArrayList<GlossarySearchVhModel>()
                if (!recentList.isNullOrEmpty()) {
                    recentList.forEach {
                        val itemModel = GlossarySearchVhModel()
                        itemModel.sourceName = it.source
                        itemModel.glossaryId = it.id
                        itemModel.userName = it.userName
                        itemModel.createTime = it.createTime
                        // For example, userName "u1" and createTime "100" give "u1_100".
                        itemModel.userNameAndTime = "${it.userName}_${it.createTime}"

                        itemModel.languageDesc = formatResString(
                            R.string.glossary_share_language,
                            LanguageType.findLanguageFromIndex(it.langFrom).desc,
                            LanguageType.findLanguageFromIndex(it.langTo).desc
                        )
                        // For example, if allList held marketIds 5 and 9, a recent entry with id 9
                        // gets the download-finished label and one with id 7 gets the plain
                        // download label.
                        if (downloadIdList.contains(it.id)) {
                            itemModel.download = true
                            itemModel.downloadDesc = getString(R.string.common_download_finish)
                        } else {
                            itemModel.download = false
                            itemModel.downloadDesc = getString(R.string.common_download)
                        }
                        recentModelList.add(itemModel)
                    }
                }
                // The rows are replaced even when recentList is null or empty, so the screen then
                // shows an empty list.
                searchListData.clear()
                searchListData.addAll(recentModelList)
                searchListLiveData.value = ArrayList(searchListData)
            } catch (e: Exception) {

            }
        }
    }

    fun searchGlossary(source: String) {
        // An empty query only shows a toast and makes no request. A query of blanks still passes
        // this check and is sent.
        if (source.isEmpty()) {
            showToast(R.string.glossary_market_search_empty_tip)
            return
        }
        viewModelScope.launch {
            try {
                val list = glossaryRepository.searchGlossary(source)
                // A null or empty result keeps the previous rows on screen and only shows a toast.
                if (!list.isNullOrEmpty()) {
                    val searchGlossaryList = ArrayList<GlossarySearchVhModel>()
                    list.forEach {
                        val itemModel = GlossarySearchVhModel()
                        itemModel.sourceName = it.source
                        itemModel.glossaryId = it.id
                        itemModel.userName = it.userName
                        itemModel.createTime = it.createTime
                        itemModel.userNameAndTime = "${it.userName}_${it.createTime}"

                        itemModel.languageDesc = formatResString(
                            R.string.glossary_share_language,
                            LanguageType.findLanguageFromIndex(it.langFrom).desc,
                            LanguageType.findLanguageFromIndex(it.langTo).desc
                        )
                        if (downloadIdList.contains(it.id)) {
                            itemModel.download = true
                            itemModel.downloadDesc = getString(R.string.common_download_finish)
                        } else {
                            itemModel.download = false
                            itemModel.downloadDesc = getString(R.string.common_download)
                        }
                        searchGlossaryList.add(itemModel)
                    }
                    searchListData.clear()
                    searchListData.addAll(searchGlossaryList)
                    searchListLiveData.value = ArrayList(searchListData)
                } else {
                    showToast(R.string.glossary_market_search_content_empty_tip)
                }
            } catch (e: Exception) {

            }
        }
    }

    fun downloadItem(item: GlossarySearchVhModel) {
        // Rows already marked as downloaded are ignored, so tapping them makes no repeat request.
        if (item.download) return
        viewModelScope.launch {
            try {
                 glossaryRepository.downloadGlossary(item.glossaryId)
                // The id is recorded only if downloadGlossary returned without throwing.
                downloadIdList.add(item.glossaryId)
                showToast(R.string.glossary_market_download_success)
            } catch (e: Exception) {
            } finally {
                // Because this sits in finally, the rows are rebuilt and re-published whether the
                // download succeeded or failed.
                checkDownload()
            }

        }
    }

    // 简单替换下载完成的按钮
    private fun checkDownload() {
        // Each row is copied into a new model rather than having its flag flipped in place, so the
        // published list shares no row objects with the one before it.
        val list = ArrayList<GlossarySearchVhModel>(searchListData.size)
        searchListData.forEach {
            val model = GlossarySearchVhModel().apply {
                glossaryId = it.glossaryId
                sourceName = it.sourceName
                userName = it.userName
                createTime = it.createTime
                userNameAndTime = it.userNameAndTime
                languageDesc = it.languageDesc
            }
            if (downloadIdList.contains(model.glossaryId)) {
                model.download = true
                model.downloadDesc = getString(R.string.common_download_finish)
            } else {
                model.download = false
                model.downloadDesc = getString(R.string.common_download)
            }
            list.add(model)
        }

        searchListData.clear()
        searchListData.addAll(list)
        searchListLiveData.value = ArrayList(searchListData)
    }

    fun checkItemList(item: GlossarySearchVhModel, cb: (List<GlossarySearchViewItemVhModel>) -> Unit) {
        viewModelScope.launch {
           try {
               val list = glossaryRepository.getMarketGlossaryListItem(item.glossaryId)
               // An empty result returns without calling cb. The caller gets no callback in that
               // case, nor when the request throws.
               if (list.isEmpty()) return@launch
               val viewItemList = ArrayList<GlossarySearchViewItemVhModel>()
               list.forEach {
                   val vhModel = GlossarySearchViewItemVhModel()
                   vhModel.srcWord = it.glossary
                   vhModel.dstWord = it.translate
                   viewItemList.add(vhModel)
               }
               // The callback runs on the main dispatcher, so it may touch views directly.
               withContext(Dispatchers.Main) {
                   cb(viewItemList)
               }
           } catch (e: Exception) {

           }
        }
    }
}
