/*
 * Saves a config as JSON text to a file and reads it back. saveConfig deletes any existing file
 * first, and it returns the same File even if writing threw. restoreConfig reads the whole file
 * into memory and parses it with GsonUtil.
 */
package com.weldadex.frog.setting.export

import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.toJson
import java.io.ByteArrayOutputStream
import java.io.File

/**
 *  配置导出
 * */
data class ExportConfig(
    var account: String = "", //当前账户
    var room: String = "", //当前房间
    var sp: String = "",
    var version: String = "" // 最后版本
) {
    companion object {
        /**
         * 导出配置
         * */
        fun saveConfig(config: ExportConfig, file: File): File {
            if (file.exists()) file.delete()
            try{
                file.outputStream().use {
                    // toByteArray encodes as UTF-8, which matches the decoding in restoreConfig.
                    it.write(config.toJson().toByteArray())
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            return file
        }

        /**
         * 读取配置
         * */
        fun File.restoreConfig(): ExportConfig? {
            try {
                this.inputStream().use {
                    val out = ByteArrayOutputStream()
                    it.copyTo(out)
                    return GsonUtil.fromJson(out.toString(Charsets.UTF_8.name()), ExportConfig::class.java)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            // Reached only after an exception, which is printed first.
            return null
        }
    }


}
