package com.weldadex.frog.api

import com.weldadex.frog.glossary.api.GlossaryApi
import com.weldadex.frog.glossary.api.GlossaryMarketStatus
import com.weldadex.frog.glossary.api.GlossaryRepository
import com.weldadex.frog.home.api.HomeApi
import com.weldadex.frog.home.api.HomeRepository
import com.weldadex.frog.utils.VPNManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendGlossaryTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun aGlossaryGetsAnItemAndIsListedAndTheVpnSwitchMovesCallsToTheFallbackPath() = runBlocking {
        loginByWx("wx-glossary")
        val repository = GlossaryRepository(Retrofit2Helper.createService(GlossaryApi::class.java))
        val glossary = repository.glossaryCreate("游戏术语")
        repository.glossaryAddItem(glossary.id, "Frog", "青蛙")
        val listed = repository.getAllGlossaryList().single()
        assertEquals(listOf("游戏术语", 1, GlossaryMarketStatus.Unsubmitted.status), listOf(listed.source, listed.total, listed.marketStatus))
        assertEquals("青蛙", repository.getGlossaryListItem(glossary.id).single().translate)

        // A missing parameter comes back as an error the client shows.
        val e = assertThrows(ApiException::class.java) { runBlocking { repository.glossaryCreate(null) } }
        assertEquals(listOf(1000L, "缺少参数: source"), listOf(e.errorCode, e.message))

        val home = HomeRepository(Retrofit2Helper.createService(HomeApi::class.java))
        VPNManager.vpnModeStatus = true
        home.getMarquee()
        assertEquals("/x-api/api/index/marquee", server.paths.last())
        VPNManager.vpnModeStatus = false
        home.getMarquee()
        assertEquals("/translate-api/api/index/marquee", server.paths.last())
    }
}
