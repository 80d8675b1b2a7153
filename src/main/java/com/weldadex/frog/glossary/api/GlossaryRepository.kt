/*
 * Wraps each GlossaryApi call for glossaries, their items and market glossaries in a suspend
 * function. Each function packs its arguments into a HashMap request body, awaits the api method
 * and passes the result through handleNonNull or handleNullable.
 */
package com.weldadex.frog.glossary.api

import com.weldadex.frog.api.handleNonNull
import com.weldadex.frog.api.handleNullable

import java.util.HashMap

/**
 * Holds no state besides api, and each method makes one independent request, so the calls need no
 * set order.
 */
class GlossaryRepository(val api: GlossaryApi) {
    suspend fun getAllGlossaryList() = api.getAllGlossaryList().handleNonNull()

    suspend fun getGlossaryListItem(glossaryId: Long) =
        api.getGlossaryListItem(HashMap<String, Any>().apply {
            this["id"] = glossaryId
        }).handleNonNull()

    /**
     * The name is sent under the key "source", as in glossaryEdit and searchGlossary. A null name
     * is put into the map as a null value.
     */
    suspend fun glossaryCreate(name: String?) =
        api.glossaryCreate(HashMap<String, Any?>().apply {
            this["source"] = name
        }).handleNonNull()

    /**
     * For example, glossaryAddItem(5, "cat", "chat") sends {glossaryId=5, glossary=cat,
     * translate=chat}.
     */
    suspend fun glossaryAddItem(glossaryId: Long, glossary: String?, translate: String?) =
        api.glossaryAddItem(HashMap<String, Any?>().apply {
            this["glossaryId"] = glossaryId
            this["glossary"] = glossary
            this["translate"] = translate
        }).handleNonNull()

    /**
     * The item goes under "id" and its parent glossary under "glossaryId".
     */
    suspend fun glossaryDeleteItem(glossaryId: Long, glossaryItemId: Long) =
        api.glossaryDeleteItem(HashMap<String, Any>().apply {
            this["glossaryId"] = glossaryId
            this["id"] = glossaryItemId
        }).handleNullable()

    suspend fun glossaryImportItem(glossaryId: Long, json: String?) =
        api.glossaryImportItem(HashMap<String, Any?>().apply {
            this["glossaryId"] = glossaryId
            this["json"] = json
        }).handleNullable()

    suspend fun glossaryEdit(name: String?, glossaryId: Long) =
        api.glossaryEdit(HashMap<String, Any?>().apply {
            this["source"] = name
            this["id"] = glossaryId
        }).handleNonNull()

    suspend fun glossaryDelete(glossaryId: Long) =
        api.glossaryDelete(HashMap<String, Any?>().apply {
            this["id"] = glossaryId
        }).handleNullable()

    suspend fun searchGlossary(source: String?) =
        api.searchGlossary(HashMap<String, Any?>().apply {
            this["source"] = source
        }).handleNullable()

    /**
     * Takes no arguments and calls marketRecentList.
     */
    suspend fun recentGlossary() =
        api.marketRecentList().handleNullable()

    suspend fun downloadGlossary(glossaryId: Long) =
        api.downloadGlossary(HashMap<String, Any>().apply {
            this["id"] = glossaryId
        }).handleNullable()

    suspend fun shareGlossary(glossaryId: Long) =
        api.shareGlossary(HashMap<String, Any>().apply {
            this["id"] = glossaryId
        }).handleNullable()

    /**
     * Sends the same {id} body shape as getGlossaryListItem, but to the market api method.
     */
    suspend fun getMarketGlossaryListItem(glossaryId: Long) =
        api.getMarketGlossaryListItem(HashMap<String, Any>().apply {
            this["id"] = glossaryId
        }).handleNonNull()
}
