/*
 * Computes MD5 digests of strings, files and streams and returns them as lowercase hex strings.
 * The file overload checks the path and opens a stream. The stream overload reads that stream in
 * 1024-byte chunks and closes it. Every overload ends in byteArrayToHex, and failures give null
 * instead of throwing.
 */
package com.weldadex.frog.baidu

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5 {

    /**
     * 对字符串进行MD5加密
     */
    fun md5(str: String?): String? {
        if (str == null) {
            return null
        }
        try {
            val digest = MessageDigest.getInstance("MD5")
            // Strings are hashed as UTF-8 bytes; any input gives a 16-byte digest, which becomes
            // 32 hex characters.
            digest.update(str.toByteArray(Charset.forName("utf-8")))
            val result = digest.digest()
            return byteArrayToHex(result)
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * 对文件全文生成MD5摘要
     *
     * @param file 要加密的文件
     * @return MD5摘要码
     */
    fun md5(file: File): String? {
        try {
            // 如果文件不存在或者不是文件则返回null
            if (!file.isFile) {
                System.err.println("文件" + file.absolutePath + "不存在或者不是文件")
                return null
            }
            val inputStream = FileInputStream(file)
            val s = md5(inputStream)
            // md5(inputStream) has already closed the stream by this point.
            inputStream.close()
            return s
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an exception has been printed.
        return null
    }

    /**
     * 对从流中读取的文件生成MD5摘要，并且会关闭被读取的流
     *
     * @return MD5摘要码
     */
    fun md5(inputStream: InputStream): String? {
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(1024)
            //从输入流中读取文件
            var read1 = inputStream.read(buffer)
            // read returns -1 at the end of the stream. Only the read1 bytes actually read are fed
            // to the digest, so a short final chunk adds no stale bytes from the buffer.
            while (read1 != -1) {
                messageDigest.update(buffer, 0, read1)
                read1 = inputStream.read(buffer)
            }

            // 关闭输入流
            inputStream.close()
            val bytes = messageDigest.digest()
            return byteArrayToHex(bytes)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    private val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
    )

    /**
     * 把byte[]数组转换成十六进制字符串表示形式
     *
     * @param byteArray 需要转换的byte数组
     * @return 十六进制字符串
     */
    private fun byteArrayToHex(byteArray: ByteArray): String {
        // new一个字符数组，这个就是用来组成结果字符串的（解释一下：一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方））
        val resultCharArray = CharArray(byteArray.size * 2)
        // 遍历字节数组，通过位运算（位运算效率高），转换成字符放到字符数组中去
        var index = 0
        for (b in byteArray) {
            // The high nibble comes first. For example, byte 0xAB (-85) gives 'a' and then 'b'.
            // The 0xf mask is needed because toInt sign-extends negative bytes.
            resultCharArray[index++] = hexDigits[b.toInt().ushr(4) and 0xf]
            resultCharArray[index++] = hexDigits[b.toInt() and 0xf]
        }

        // 字符数组组合成字符串返回
        return String(resultCharArray)
    }
}
