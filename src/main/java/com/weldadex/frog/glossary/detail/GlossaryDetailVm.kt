/*
 * Backs a glossary detail screen: it loads one glossary's entries from a repository, maps them
 * into view-holder models published through LiveData, and lets the UI delete, add or bulk-import
 * entries. initDetailData must run first, because it stores the glossary id and name that every
 * later call reuses. Each change ends by calling initDetailData again in finally, so the list
 * reloads whether the change succeeded or failed. A reload cancels any earlier load, so a stale
 * result cannot overwrite a newer one.
 */
package com.weldadex.frog.glossary.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.glossary.api.GlossaryApi
import com.weldadex.frog.glossary.api.GlossaryListItemBean
import com.weldadex.frog.glossary.api.GlossaryRepository
import com.weldadex.frog.glossary.model.GlossaryPageItemVhModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GlossaryDetailVm(application: Application) : CBaseViewModel(application) {
    private val glossaryRepository: GlossaryRepository =
        GlossaryRepository(Retrofit2Helper.createService(GlossaryApi::class.java))

    /**
     * Until initDetailData runs, these stay 0 and empty, and delete, add and import would send
     * them as they are.
     */
    private var glossaryId = 0L
    private var name = ""

    /**
     * Only the list load is tracked here, so a new initDetailData call can cancel it; delete, add
     * and import coroutines are not tracked.
     */
    private var loadJob: Job? = null

    val glossaryName = MutableLiveData("")

    val detailListLiveData = MutableLiveData<List<GlossaryPageItemVhModel>>()

    fun initDetailData(name: String, glossaryId: Long) {
        this.glossaryId = glossaryId
        this.name = name
        // Clearing the list first shows an empty screen while the fetch runs, and the list stays
        // empty if the fetch fails.
        detailListLiveData.postValue(emptyList())
        // The title is the glossary name followed by the resource string, e.g. "Medical" plus the
        // glossary_title text.
        glossaryName.postValue(name + getString(R.string.glossary_title))
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val infoList = withContext(Dispatchers.IO) {
                    // 在这个块中进行耗时的后台工作
                    val glossaryList = glossaryRepository.getGlossaryListItem(glossaryId)
                    val infoList = ArrayList<GlossaryPageItemVhModel>()
                    for (item: GlossaryListItemBean in glossaryList) {
                        val itemInfo = GlossaryPageItemVhModel()
                        itemInfo.itemId = item.id
                        // A null glossary text becomes an empty string, while translate is copied
                        // with no default.
                        itemInfo.srcWord = item.glossary ?: ""
                        itemInfo.dstWord = item.translate
                        infoList.add(itemInfo)
                    }
                    infoList
                }
                detailListLiveData.postValue(infoList)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showToast("Error:${e.message}")
            }
        }
    }

    fun deleteItem(item: GlossaryPageItemVhModel) {
        viewModelScope.launch {
            try {
                // A failed delete is silently ignored, and the reload in finally still shows the
                // server's current list.
                glossaryRepository.glossaryDeleteItem(glossaryId, item.itemId)
            } catch (e: Exception) {
                // 忽略删除失败
            } finally {
                initDetailData(name, glossaryId)
            }
        }
    }

    fun addItem(src: String?, dst: String?, successCb: ()->Unit) {
        // The null checks smart-cast src and dst to non-null for the add call; whitespace-only
        // text passes these checks.
        if (src.isNullOrEmpty() || dst.isNullOrEmpty()) {
            showToast(R.string.glossary_item_empty_tip)
            return
        }
        viewModelScope.launch {
            try {
                glossaryRepository.glossaryAddItem(glossaryId, src, dst)
                showToast(R.string.glossary_add_success)
                // The callback is switched to the main thread before it runs, and it runs only
                // after the add succeeds.
                withContext(Dispatchers.Main) {
                    successCb.invoke()
                }
            } catch (e: Exception) {
                showToast("Error:${e.message}")
            } finally {
                initDetailData(name, glossaryId)
            }
        }
    }

    fun importGson(gsonString: String) {
        // Empty input returns without a toast, unlike malformed input, which gets an error
        // message.
        if (gsonString.isEmpty()) {
            return
        }
        if (!isValidGson(gsonString)) {
            showToast(R.string.glossary_add_failed_error_gson)
            return
        }
        viewModelScope.launch {
            try {
                glossaryRepository.glossaryImportItem(glossaryId, gsonString)
                showToast(R.string.glossary_add_success)
            } catch (e: Exception) {
                showToast("Error:${e.message}")
            } finally {
                initDetailData(name, glossaryId)
            }
        }
    }

    /**
     * Accepts text that org.json parses as either an object or an array; for example, "[1,2]"
     * fails as an object but passes as an array. The trimmed copy only rejects blank input, and
     * parsing uses the original string.
     */
    private fun isValidGson(jsonString: String): Boolean {
        val trimmedString = jsonString.trim()
        if (trimmedString.isEmpty()) {
            return false
        }

        // Check if the string is a valid JSON object
        try {
            JSONObject(jsonString)
            return true
        } catch (e: JSONException) {
            // Not a JSON object, move on to check for JSON array
        }

        // Check if the string is a valid JSON array
        try {
            JSONArray(jsonString)
            return true
        } catch (e: JSONException) {
            // Not a JSON array, or invalid JSON
        }

        // If neither JSONObject nor JSONArray parsing succeeded, the string is invalid
        return false
    }

}
