package com.weldadex.frog.bind

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.room.SettingValueHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class BindVmTest {
    // An OpenAI-style chat endpoint the user could bind: it answers the asked texts marked as Chinese.
    private val endpoint = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/v1/chat/completions") { exchange ->
            val messages = JsonParser.parseString(exchange.requestBody.readAllBytes().decodeToString())
                .asJsonObject.getAsJsonArray("messages")
            val texts = Gson().fromJson(messages.last().asJsonObject.get("content").asString, Array<String>::class.java)
            val content = Gson().toJson(texts.map { "[zh] $it" })
            val body = Gson().toJson(mapOf("choices" to listOf(mapOf("message" to mapOf("content" to content))))).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = endpoint.stop(0)

    /** Saves and waits for the answer that starts with [expected]; the OCR and translate checks answer apart. */
    private fun save(vm: BindVm, expected: String) {
        val results = mutableListOf<String>()
        vm.save({ results += "ok" }, { results += it })
        waitFor { results.any { it.startsWith(expected) } }
    }

    @Test
    fun aCustomAccountIsVerifiedStoredAndBecomesTheTranslatorWhileAWrongOneIsNot() {
        val vm = BindVm(FrogApp.frogAppInstance)
        vm.initData()
        vm.selectTranslatePlatform(MemberPlatform.DEEPL)
        save(vm, "请填写完整的账号信息")

        vm.selectTranslatePlatform(MemberPlatform.CUSTOM)
        vm.url.value = "http://127.0.0.1:${endpoint.address.port}/v1/none"
        vm.urlKey.value = "sk-test"
        vm.urlModel.value = "gpt-test"
        vm.ocrKey.value = "ak"
        vm.ocrSecret.value = "sk"
        save(vm, "自定义翻译验证失败")
        assertNull(ConfigUtil.customTranslateAccount)

        // The translate check passes and is stored; the Baidu OCR cloud can't be reached here.
        vm.url.value = "http://127.0.0.1:${endpoint.address.port}/v1/chat/completions"
        save(vm, "百度OCR验证失败")
        waitFor { ConfigUtil.customTranslateAccount != null }
        assertEquals("gpt-test", ConfigUtil.customTranslateAccount!!.model)
        waitFor { SettingValueHelper.memberTranslatePlatform == MemberPlatform.CUSTOM }
    }
}
