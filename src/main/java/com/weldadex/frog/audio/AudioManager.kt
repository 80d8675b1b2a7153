/*
 * Holds one shared Android TextToSpeech engine: initWithLanguage creates it, setLanguage and the
 * speak methods use it, and close shuts it down and drops it. Every call goes through the nullable
 * reference, so calls made before init or after close do nothing. A language is applied only when
 * it maps to a Locale that the engine lists as available.
 */
package com.weldadex.frog.audio

import android.speech.tts.TextToSpeech
import com.weldadex.frog.FrogApp
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.utils.XLog
import java.util.Locale

object AudioManager {

  private var textToSpeech: TextToSpeech? = null

  /**
   * 初始化语言
   */
  fun initWithLanguage(languageType: LanguageType) {
    // The language is applied in the init callback, after the engine reports its status; the
    // status is only logged and is not checked.
    textToSpeech = TextToSpeech(FrogApp.frogAppInstance) { status ->
      XLog.e("initWithLanguage Language code: $status")
      val local = getLocalFromLanguage(languageType)
      if (null != local) {
        textToSpeech?.language = local
      }
    }
  }

  /**
   * 设置语言
   */
  fun setLanguage(languageType: LanguageType): Boolean {
    // Returns false and leaves the current language unchanged when no matching available Locale is
    // found.
    val local = getLocalFromLanguage(languageType) ?: return false
    textToSpeech?.language = local
    return true
  }

  /**
   * 开始朗读
   * 将原有的内容全部停止，直接朗读当前输入的
   */
  fun speakFlush(speakList: List<String>) {
    if (speakList.isNotEmpty()) {
      textToSpeech?.stop()
      for (i in speakList.indices) {
        // The first item flushes anything still queued and the rest are appended, so the list is
        // spoken in order.
        if (i == 0) {
          textToSpeech?.speak(speakList[i], TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
          textToSpeech?.speak(speakList[i], TextToSpeech.QUEUE_ADD, null, null)
        }
      }
    }
  }

  /**
   * 将操作添加到队列中，接在队列内容的后面进行朗读
   */
  fun speakAdd(speakList: List<String>) {
    for (i in speakList.indices) {
      textToSpeech?.speak(speakList[i], TextToSpeech.QUEUE_ADD, null, null)
    }
  }

  /**
   * 停止朗读
   */
  fun stop() {
    textToSpeech?.stop()
  }

  /**
   * 关闭TTS
   */
  fun close() {
    textToSpeech?.stop()
    textToSpeech?.shutdown()
    // Clearing the reference turns later calls into no-ops until initWithLanguage runs again.
    textToSpeech = null
  }

  /**
   * 根据对应的语言类型，查看系统对应的语言类型
   * 如果没有则返回null
   */
  @Suppress("DEPRECATION")
  private fun getLocalFromLanguage(languageType: LanguageType): Locale? {
    // An exception while querying the available languages counts as no match.
    val supportLanguages = try {
      textToSpeech?.availableLanguages
    } catch (e: Exception) {
      return null
    }
    //当前没有可用的语言
    if (null == supportLanguages || supportLanguages.isEmpty()) {
      return null
    }
    return when (languageType) {
      // Chinese and English match on the language code alone, so any regional variant qualifies;
      // Japanese and Korean need the exact country locale.
      LanguageType.CHN_ENG -> if (supportLanguages.any { it.language == Locale.CHINESE.language }) Locale.CHINESE else null
      LanguageType.ENG -> if (supportLanguages.any { it.language == Locale.ENGLISH.language }) Locale.ENGLISH else null
      LanguageType.JAP -> if (supportLanguages.contains(Locale.JAPAN)) Locale.JAPAN else null
      LanguageType.KOR -> if (supportLanguages.contains(Locale.KOREA)) Locale.KOREA else null
      else -> null
    }
  }


}
