package com.weldadex.frog.asr

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.asr.baidu.recog.AutoCheck
import com.weldadex.frog.asr.baidu.recog.MyRecognizer
import com.weldadex.frog.asr.baidu.recog.listener.MessageStatusRecogListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VoiceRecognitionTest {
    private val app = FrogApp.frogAppInstance

    /** What the account check of the voice screen reports for the view model's params. */
    private fun check(vm: AsrVm): Pair<Int, String> {
        var result: Pair<Int, String>? = null
        AutoCheck(app, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                result = msg.what to (msg.obj as AutoCheck).obtainErrorMessage()
            }
        }, false).checkAsr(vm.getParams())
        waitFor { result != null }
        return result!!
    }

    @Test
    fun accountCheckNamesWhatIsMissingAndPassesASavedAccount() {
        val vm = AsrVm(app)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        assertEquals(100 to "缺少 AppID\n缺少 API Key\n缺少 Secret Key\n未授予录音权限", check(vm))

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        vm.account = AsrAccountInfo("12345", "key", "secret", "baidu")
        assertEquals(101, check(vm).first)
        vm.account = AsrAccountInfo("app-12", "key", "secret", "baidu")
        assertEquals(100 to "AppID 应为数字：app-12", check(vm))
    }

    @Test
    fun theVoicePagesLanguageRowShowsItsLanguageAndOpensTheList() {
        val page = Robolectric.buildActivity(AsrActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = page.findViewById<View>(R.id.ll_src_language)
        val language = page.findViewById<TextView>(R.id.tv_src_country).text.toString()
        assertTrue(language.isNotEmpty() && row.width > 0 && row.height > 0)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(language, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_src).text.toString())
    }

    private val events = mutableListOf<String>()
    private val recognizer = MyRecognizer(app, MessageStatusRecogListener(object : MessageStatusRecogListener.AsrListener {
        override fun onStart() { events.add("start") }
        override fun onVolumeChange(percent: Int) { events.add("volume $percent") }
        override fun onAsrResult(result: String?) { events.add("result $result") }
        override fun onError(error: String?) { events.add("error $error") }
        override fun onAsrExit() { events.add("exit") }
    }))

    @Test
    fun sessionWithoutMicrophoneReportsStartErrorAndExit() {
        val vm = AsrVm(app).apply { account = AsrAccountInfo("12345", "key", "secret", "baidu") }
        recognizer.start(vm.getParams())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start", "error 录音设备打开失败", "exit"), events)

        // Released, the recogniser reaches the listener no more.
        recognizer.release()
        recognizer.start(vm.getParams())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, events.size)
    }

    @Test
    fun heardSpeechComesAsTheFinalResultOnlyWithAnAccount() {
        System.setProperty("frog.heard", "你好世界")
        recognizer.start(AsrVm(app).getParams())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("error 鉴权失败：缺少 appid、key 或 secret", events[1])

        events.clear()
        recognizer.start(AsrVm(app).apply { account = AsrAccountInfo("12345", "key", "secret", "baidu") }.getParams())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start", "result 你好世界", "exit"), events)
        System.clearProperty("frog.heard")
    }
}
