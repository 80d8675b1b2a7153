/*
 * Lets the user choose how a floating window looks: a standard style, a ghost style tinted with a
 * chosen color, or a custom image that the user picks and crops. When the activity is created,
 * initSetting reads the stored FloatStyleConfig asynchronously, and only then does bindEvent
 * attach the click handlers. Clicks change the type, tintColor and filePath fields, and setSelect
 * redraws the selection markers from them. A custom image goes through login, a permission dialog,
 * the gallery, a crop activity and onActivityResult. onDestroyView writes the three fields back as
 * JSON, but only once the load has finished.
 */
package com.weldadex.frog.setting.translate

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat

import com.weldadex.base.CBaseFragment
import com.weldadex.base.imageloader.GlideEngine
import com.weldadex.base.imageloader.ImageLoader
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.databinding.TranslateStyleFloatDizFragmentBinding
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.room.config.FloatType
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.getColor
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.utils.imageFile
import com.weldadex.frog.utils.imagePngFile
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.saveToPngFile
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.widget.color.ColorSelect
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class TranslateStyleFloatDizFragment : CBaseFragment() {


    /**
     * Inflated on first access and then kept by the fragment instance, so every view this fragment
     * returns is this same binding.
     */
    private val binding by lazy { TranslateStyleFloatDizFragmentBinding.inflate(layoutInflater) }

    /**
     * Holds one FloatType's type value and stays 0 until the stored config or a click sets it.
     */
    private var type: Int = 0

    /**
     * Absolute path of the custom image; an empty value means no image has been chosen, so
     * initSetting skips loading it.
     */
    private var filePath: String = ""

    // The crop's target file, taken as filePath only once the crop has written it.
    private var cropPath: String = ""

    /**
     * Set by both load callbacks; while false, onDestroyView saves nothing, so leaving before the
     * load ends cannot overwrite the stored config with these defaults.
     */
    private var configLoaded = false

    /**
     * Disposed in onDestroyView so a late load result cannot touch views after teardown.
     */
    private var settingDisposable: Disposable? = null

    /**
     * Tint applied to the diy_1_anim drawable shown in ivFloat0; starts as a resource color and is
     * replaced by the stored value or by the color picker.
     */
    @ColorInt
    private var tintColor = getColor(R.color.color_405BFF)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the lazily built binding.
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The load runs asynchronously, so clicks wired by bindEvent can change the fields before
        // its result arrives, and that result then overwrites them.
        initSetting()
        bindEvent()
    }

    /**
     * Runs on every view teardown once the stored config has been loaded, so the current type, crop
     * path and tint are written back even when nothing changed; if the load below failed, the
     * defaults set by its error handler are
     * what get stored.
     */
    override fun onDestroyView() {
        // Disposing first stops a pending load from changing configLoaded or the fields while they
        // are being saved.
        settingDisposable?.dispose()
        if (!configLoaded) {
            super.onDestroyView()
            return
        }
        // Stored under FLOAT_STYLE_TYPE, the same key initSetting reads, so the next visit
        // restores these three values.
        val config = FloatStyleConfig()
        config.type = type
        config.path = filePath
        config.tintColor = tintColor
        val jsonStr = config.toJson()
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_STYLE_TYPE, jsonStr))
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled or failed crop leaves the type and image as they were.
            if (requestCode == REQUEST_CUT) {
                // filePath is replaced only here, after a successful crop, so a failed crop never
                // points filePath at a file that was not written.
                filePath = cropPath
                binding.ivSelf.isSelected = true
                type = FloatType.SELF.type
                ImageLoader.loadCenterCrop(binding.ivFile, File(filePath))
                setSelect()
            }
        }
    }

    private fun initSetting() {
        // The read runs on the IO scheduler and both callbacks run on the main thread, because
        // they touch views.
        settingDisposable = SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_STYLE_TYPE).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Set before parsing, so if the JSON does not parse and the lambda returns early,
                // onDestroyView still saves the current default fields.
                configLoaded = true
                val config = it.config
                val url = GsonUtil.fromJson(config, FloatStyleConfig::class.java)?: return@subscribe
                type = url.type
                tintColor = url.tintColor
                // The elvis above has already returned on null, so url is non-null here.
                filePath = url!!.path

                // The tint is applied only when the drawable resource resolves; otherwise ivFloat0
                // keeps its current image.
                ContextCompat.getDrawable(requireContext(), R.drawable.diy_1_anim)?.let { dr ->
                    DrawableCompat.setTint(dr, url.tintColor)
                    binding.ivFloat0.setImageDrawable(dr)
                }


                if (filePath.isNotEmpty()) {
                    ImageLoader.loadCenterCrop(binding.ivFile, File(url.path))

                }
                // Turns on only the marker that matches the stored type and clears none of the
                // others; a type outside these three selects nothing.
                if (url.type == FloatType.STANDARD.type) {
                    binding.ivStandard.isSelected = true
                } else if (url.type == FloatType.GHOST.type) {
                    binding.ivGohst.isSelected = true
                } else if (url.type == FloatType.SELF.type) {
                    binding.ivSelf.isSelected = true
                }

            },
                {
                    //有异常就设置为默认
                    if (!isAdded) return@subscribe
                    // Error fallback: tintColor and filePath keep their field defaults, and only
                    // the type becomes standard.
                    configLoaded = true
                    type = FloatType.STANDARD.type
                    binding.ivStandard.isSelected = true

                })

    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.ivMore.setOnClickListener {
            // The picker returns a color int; the drawable is fetched again, tinted and started if
            // it animates, while the type stays unchanged.
            ColorSelect.showColorSelect(
                requireContext(),
                getString(R.string.translate_setting_style_result_bg)
            ) {
                tintColor = it
                ContextCompat.getDrawable(requireContext(), R.drawable.diy_1_anim)?.let { dr ->
                    DrawableCompat.setTint(dr, it)
                    binding.ivFloat0.setImageDrawable(dr)
                    (dr as? Animatable)?.start()
                }


            }
        }

        // Always ends with standard selected, whatever was selected before.
        binding.llStandard.setOnClickListener {
            if (!binding.ivStandard.isSelected) {
                binding.ivStandard.isSelected = true
                type = FloatType.STANDARD.type
            }
            setSelect()
        }

        // Acts as a toggle: a second click on an already selected ghost falls back to standard.
        binding.llGhost.setOnClickListener {
            if (!binding.ivGohst.isSelected) {
                binding.ivGohst.isSelected = true
                type = FloatType.GHOST.type
            } else {
                type = FloatType.STANDARD.type
            }
            setSelect()
        }
        // Only logged-in users may pick a custom image.
        binding.llSelf.setOnClickListener {
            if (!AppUserInfoManager.isLogin()) {
                showToast(R.string.translate_setting_style_diy_login_tip)
                return@setOnClickListener
            }
            // Picking does not change the type here: setSelect below redraws from the current
            // type, so the self marker goes on only when onActivityResult switches to SELF after a
            // successful crop. A click while self is already selected reverts to standard.
            if (!binding.ivSelf.isSelected) {
                DialogUtil.showDialogPermission(activity!!, R.string.permission_manage_get_album,
                    { getFromAlbum() })

            } else {
                type = FloatType.STANDARD.type
            }
            setSelect()
        }

    }

    /**
     * Clears all three markers and turns on only the one matching type. For ghost, it also retints
     * ivFloat0 with tintColor; for self, it reloads filePath into ivFile.
     */
    private fun setSelect() {
        binding.ivStandard.isSelected = false
        binding.ivGohst.isSelected = false
        binding.ivSelf.isSelected = false
        if (type == FloatType.STANDARD.type) {
            binding.ivStandard.isSelected = true
        } else if (type == FloatType.GHOST.type) {
            binding.ivGohst.isSelected = true
            ContextCompat.getDrawable(requireContext(), R.drawable.diy_1_anim)?.let { dr ->
                DrawableCompat.setTint(dr, tintColor)
                binding.ivFloat0.setImageDrawable(dr)
            }
        } else if (type == FloatType.SELF.type) {
            binding.ivSelf.isSelected = true
            ImageLoader.loadCenterCrop(binding.ivFile, File(filePath))

        }
    }

    /**
     * Opens a single-selection image gallery; cancelling does nothing.
     */
    private fun getFromAlbum() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result returns without starting a crop.
                    val chooseM = result.getOrNull(0) ?: return
                    // Only the exact suffixes ".png" and ".PNG" count as PNG; a name ending in
                    // ".Png" is treated as JPEG for the copy and the crop output.
                    val png =
                        chooseM.fileName.endsWith(PNG_SUFFIX) || chooseM.fileName.endsWith(
                            PNG_SUFFIX_2
                        )
                    // Builds the MediaStore content URI from the picked item's id.
                    val imageUri =
                        ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            chooseM.id
                        )
                    // On API 30 and above, the image is decoded, written to an app file named with
                    // the current millis plus "u", and shared through the FileProvider. Any
                    // exception, including the one !! throws when the decode yields null, falls
                    // back to the MediaStore URI; below API 30 that URI is used directly.
                    val tImageUri =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                // copy the picked image into an app file and share it through the FileProvider
                                XLog.e("Use bitmap file")
                                val bitmap = FrogApp.frogAppInstance.contentResolver.openInputStream(
                                    imageUri
                                )?.use { BitmapFactory.decodeStream(it) }
                                val fileName = System.currentTimeMillis().toString() + "u"
                                val file = if (png) {
                                    imagePngFile(fileName)
                                } else {
                                    imageFile(fileName)
                                }
                                if (png) {
                                    bitmap!!.saveToPngFile(file)
                                } else {
                                    bitmap!!.saveToFile(file)
                                }
                                FileProvider.getUriForFile(
                                    FrogApp.frogAppInstance,
                                    FrogApp.fileProvider(),
                                    file
                                )
                            } catch (e: java.lang.Exception) {
                                imageUri
                            }

                        } else {
                            imageUri
                        }

                    // The crop writes into filesDir, using the .png or .jpg extension that matches
                    // the chosen format.
                    val file = getCutFile(png)

                    // cropPath points at the crop output before the crop runs; onActivityResult
                    // only takes it and switches the type once the crop returns RESULT_OK.
                    cropPath = file.absolutePath

                    // Exposed through the FileProvider so the crop activity can write into the
                    // app's private file.
                    val tUri = FileProvider.getUriForFile(
                        FrogApp.frogAppInstance,
                        FrogApp.fileProvider(),
                        file
                    )

                    // With no host activity, no crop starts, and cropPath is set but never taken.
                    activity?.let {
                        startPhotoCut(it, tImageUri, tUri, REQUEST_CUT, png)
                    }

                }

                override fun onCancel() {
                }
            })
    }


    /**
     * Returns false without launching when the external cache dir is unavailable; otherwise it
     * launches the crop and returns true.
     */
    private fun startPhotoCut(
        activity: Activity,
        imageUri: Uri,
        outputUri: Uri,
        requestCode: Int,
        png: Boolean
    ): Boolean {
        if (activity.externalCacheDir == null) {
            return false
        }
        // Generic crop action handled by whatever installed app resolves it; aspect 4:4 asks for a
        // square crop.
        val intent = Intent("com.android.camera.action.CROP")
        intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(imageUri, "image/*")
        intent.putExtra("crop", true)
        intent.putExtra("aspectX", 4)
        intent.putExtra("aspectY", 4)
        intent.putExtra("scale", true)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        if (png) {
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        } else {
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        }
        intent.putExtra("noFaceDetection", true) // no face detection
        // Grants read and write access on the output URI to every activity that can handle the
        // crop intent, so that app can write the result into this FileProvider file.
        val resInfoList = requireContext().packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in resInfoList) {
            val packageName = info.activityInfo.packageName
            requireContext().grantUriPermission(
                packageName,
                outputUri,
                FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        // The result comes back to onActivityResult tagged with REQUEST_CUT.
        startActivityForResult(intent, requestCode)
        return true
    }


    /**
     * Names the file by the current millis, for example 1700000000000.png when png is true, so
     * each crop gets its own file.
     */
    private fun getCutFile(png: Boolean): File {
        return if (png) {
            File(
                FrogApp.frogAppInstance.filesDir,
                System.currentTimeMillis().toString() + ".png"
            )
        } else {
            File(
                FrogApp.frogAppInstance.filesDir,
                System.currentTimeMillis().toString() + ".jpg"
            )
        }
    }

    companion object {
        /**
         * onActivityResult acts only on this request code.
         */
        private const val REQUEST_CUT = 2001
        private const val PNG_SUFFIX = ".png"
        private const val PNG_SUFFIX_2 = ".PNG"
        /**
         * Builds the fragment with an empty arguments bundle; the fragment reads nothing from its
         * arguments.
         */
        fun newInstance(): TranslateStyleFloatDizFragment {
            val args = Bundle()
            val fragment = TranslateStyleFloatDizFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
