/*
 * Task screen where a logged-in user earns points by uploading a picture, submitting a link,
 * watching a video ad or opening the friend page, with example and tutorial shortcuts beside them.
 * Each earning button first passes needLoginCheck, which shows a login prompt instead when the
 * user is not logged in. For the picture task, showApplyPic opens a dialog, getFromAlbum stores
 * the chosen image in upLoadImageUri and previews it, and confirm copies that URI into a cache
 * file with uriToFile before handing the file to the view model.
 */
package com.weldadex.frog.points.task

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider

import com.weldadex.base.CBaseFragment
import com.weldadex.base.imageloader.GlideEngine
import com.weldadex.base.preview.PreviewHelper
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.FragmentTaskBinding
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.points.PointsActivity
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.imageFile
import com.weldadex.frog.utils.imagePngFile
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.saveToPngFile
import com.weldadex.widget.dialog.ImageUploadDialog
import com.weldadex.widget.dialog.UrlInputDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

class TaskFragment : CBaseFragment() {
    companion object {
        /**
         * Both cases are checked because endsWith is case-sensitive; a name such as a.Png matches
         * neither and is handled as non-PNG.
         */
        private const val PNG_SUFFIX = ".png"
        private const val PNG_SUFFIX_2 = ".PNG"

        @JvmStatic
        fun newInstance(): TaskFragment {
            val args = Bundle().apply {
            }
            return TaskFragment().apply {
                arguments = args
            }
        }
    }

    private val binding by lazy { FragmentTaskBinding.inflate(layoutInflater) }

    private val vm by lazy { getViewModel(TaskVm::class.java) }

    /**
     * Kept as a field so the picker callback can put the chosen image into the dialog that is
     * still open.
     */
    private var imageUploadDialog : ImageUploadDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.vm = vm
        bindEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so task data reloads whenever the screen comes back into view.
        vm.initData()
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.tvApply.setOnClickListener {
            // needLoginCheck returns true when it has shown the login prompt instead, so the
            // action runs only for a logged-in user.
            if (!needLoginCheck()) {
                showApplyPic()
            }
        }
        binding.tvLinkApply.setOnClickListener {
            if (!needLoginCheck()) {
                showApplyUrl()
            }
        }
        binding.tvVideoApply.setOnClickListener {
            if (!needLoginCheck()) {
                Ad.showTaskVideoAd()
            }
        }
        binding.tvFriendApply.setOnClickListener {
            if (!needLoginCheck()) {
                (activity as? PointsActivity)?.showFriendFragment()
            }
        }
        binding.tvExample.setOnClickListener {
            PreviewHelper.showPreview(requireActivity(), vm.examplePicList, 0, false)
        }
        binding.tvCourse.setOnClickListener {
            RouterManager.goCourse(requireContext())
        }
    }

    private fun showApplyPic() {
        // A new dialog replaces the field on each tap, so the picker and button callbacks act on
        // the latest one.
        imageUploadDialog = ImageUploadDialog(requireActivity())
        imageUploadDialog?.setClickListener(
            add = {
                DialogUtil.showDialogPermission(activity!!, R.string.task_permission_manage_get_album, {
                    // The album is opened from the permission dialog's callback rather than
                    // directly.
                    getFromAlbum()
                })
            },
            confirm = {
                imageUploadDialog?.dismiss()
                val uri = upLoadImageUri
                if (uri == null) {
                    // Confirming with no picked image only shows a toast; the dialog has already
                    // been dismissed.
                    showToast(R.string.task_image_url_empty)
                } else {
                    val file = uriToFile(requireContext(), uri)
                    // If copying fails, uriToFile returns null and nothing is submitted, with no
                    // message to the user.
                    if (file != null) {
                        vm.inputFiveStarImage(file)
                    }
                }
            },
            cancel = {
                imageUploadDialog?.dismiss()
            }
        )
        imageUploadDialog?.show()
    }


    /**
     * Set by the picker callback and read on confirm. Nothing clears it, so it keeps the last pick
     * even when the dialog is reopened.
     */
    private var upLoadImageUri: Uri? = null

    private fun getFromAlbum() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result leaves the previous URI unchanged.
                    val media = result.getOrNull(0) ?: return
                    val isPng =
                        media.fileName.endsWith(PNG_SUFFIX) || media.fileName.endsWith(PNG_SUFFIX_2)
                    val uri: Uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        media.id
                    )
                    // On API 30+ the picked image is copied into an app file exposed via FileProvider
                    upLoadImageUri =
                        if (Build.VERSION.SDK_INT >= 30) {
                            // Decodes the picked image and saves it again to a new app file named
                            // from the current millis plus u, using the PNG helpers when the name
                            // ended in .png and the plain helpers otherwise.
                            try {
                                XLog.e("Use bitmap file")
                                val contentResolver =
                                    FrogApp.getFrogAppInstance().contentResolver
                                val bitmap = contentResolver.openInputStream(
                                    uri
                                ).use { BitmapFactory.decodeStream(it) }
                                val name = "${System.currentTimeMillis()}u"
                                val picFile =
                                    if (isPng) imagePngFile(name) else imageFile(name)
                                if (isPng) {
                                    bitmap.saveToPngFile(picFile)
                                } else {
                                    bitmap.saveToFile(picFile)
                                }
                                FileProvider.getUriForFile(
                                    FrogApp.getFrogAppInstance(),
                                    FrogApp.fileProvider(),
                                    picFile
                                )
                            } catch (e: Exception) {
                                uri
                            }
                        } else {
                            uri
                        }

                    // The dialog previews a cache copy made by uriToFile; the same URI is copied
                    // again on confirm.
                    upLoadImageUri?.let {
                        val file = uriToFile(requireContext(), it)
                        if (file != null) {
                            imageUploadDialog?.setImage(file)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Copies the URI's content byte for byte into the cache directory under its last path segment,
     * or tempFile when it has none, overwriting any file of that name. Returns null on any
     * exception; if the resolver gives no stream, the empty file is still returned.
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        return try {
            val contentResolver = context.contentResolver
            val file = File(
                context.cacheDir,
                uri.lastPathSegment ?: "tempFile"
            ) // 临时文件

            val inputStream = contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)
            inputStream?.copyTo(outputStream)
            inputStream?.close()
            outputStream.close()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun showApplyUrl() {
        val dialog = UrlInputDialog(requireContext())

        dialog.setClickListener({
            // The raw input text goes to the view model before the dialog closes.
            vm.inputSocialUrl(dialog.getInputUrl())
            dialog.dismiss()
        }, {
            dialog.dismiss()
        })

        dialog.show()
    }

    private fun needLoginCheck() : Boolean {
        if (!AppUserInfoManager.isLogin()) {
            // The second callback is empty; only the first one opens the login screen.
            DialogUtil.showDialog(requireActivity(), getString(R.string.task_login_tip),{
                RouterManager.goLogin(requireContext())
            }, {

            })
            return true
        }
        return false
    }
}
