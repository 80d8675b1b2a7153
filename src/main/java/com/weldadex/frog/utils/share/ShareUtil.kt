/*
 * Opens the system share chooser for image files or for one exported file. The multi-picture entry
 * point does nothing for an empty list, sends one file through an ACTION_SEND intent and sends
 * several through ACTION_SEND_MULTIPLE. On API 24 and later, files are turned into content URIs
 * through FileProvider with the app's authority, while earlier versions use file URIs. In the
 * picture paths, files that do not exist lead to a toast instead of a chooser.
 */
package com.weldadex.frog.utils.share

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.XLog
import java.io.File

object ShareUtil {
    fun shareMultiPictureBySystem(context: Context, title: String, content: String, fileList: List<File>) {
        if (0 == fileList.count()) {
            return
        } else if (1 == fileList.count()) {
            shareSinglePic(context, title, content, fileList[0])
        } else {
            sharePicList(context, title, content, fileList)
        }
    }

    private fun sharePicList(context: Context, title: String, content: String, fileList: List<File>) {
        // Missing files are skipped: of three files with one deleted, two URIs are shared, and
        // only when none remain is the toast shown.
        var uriList = ArrayList<Uri>()
        for (file in fileList) {
            if (file.exists()) {
                // From Android 7, a file URI handed to another app throws FileUriExposedException.
                // getUriForFile in turn throws IllegalArgumentException for a file outside the
                // provider's configured paths.
                if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                    uriList.add(
                        FileProvider.getUriForFile(
                            context,
                            FrogApp.fileProvider(),
                            file
                        )
                    )
                } else {
                    uriList.add(Uri.fromFile(file))
                }
            }
        }

        if (uriList.count() == 0) {
            ToastUtil.makeToast(R.string.share_file_not_exist)
            return
        }

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE//设置分享行为
        shareIntent.type = "image/*, text/plain"//设置分享内容的类型
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        // This custom key sits beside the standard subject extra, and only receivers that look for
        // this name read it.
        shareIntent.putExtra("Kdescription", content)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
        val intent = Intent.createChooser(shareIntent, FrogApp.getFrogAppInstance().getString(R.string.share_file_title))
        context.startActivity(intent)
    }

    private fun shareSinglePic(
        context: Context,
        title: String,
        content: String,
        file: File
    ) {
        if (file.exists()) {
            val share = Intent(Intent.ACTION_SEND)
            if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                share.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        context,
                        FrogApp.fileProvider(),
                        file
                    )
                )
                // Lets the receiving app open the content URI, which it could not read otherwise.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            share.putExtra(Intent.EXTRA_SUBJECT, title)
            share.putExtra("Kdescription", content)
            share.type = "image/*, text/plain"
            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val intent = Intent.createChooser(share, FrogApp.getFrogAppInstance().getString(R.string.share_file_title))
            context.startActivity(intent)
        } else {
            ToastUtil.makeToast(R.string.share_file_not_exist)
        }
    }

    fun shareTextBySystem(
        context: Context,
        title: String,
        content: String,
        file: File
    ) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "*/*"
        val fileUri = if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            val uri = FileProvider.getUriForFile(
                context,
                FrogApp.fileProvider(),
                file
            )
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uri
        } else {
            Uri.fromFile(file)
        }

        // 将刚才文件的路径通过intent传回系统
        if (fileUri == null) {
            ToastUtil.makeToast(R.string.share_file_not_exist)
            return
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra("Kdescription", content)
        // Sets the stream here for both branches, so the pre-24 file URI is attached too; on 24
        // and later it rewrites the same URI.
        intent.putExtra(
            Intent.EXTRA_STREAM,
            fileUri
        )

        val share: Intent = Intent.createChooser(intent, FrogApp.getFrogAppInstance().getString(R.string.export_share_txt_title))
        // Starting an activity from a non-Activity context requires NEW_TASK, so it is set on the
        // chooser intent that is actually started.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // ClipData is where the system looks for URIs to grant along with the read permission
        // flag.
        intent.clipData = ClipData.newRawUri("", fileUri)
        context.startActivity(share)
        XLog.e("shareTextBySystem sssss")
    }
}
