/*
 * Shows a settings screen where the user picks either a standard floating ball or one built from
 * their own image, with a live preview of the result. The screen keeps type, image path, tint,
 * alpha and size in Compose state, loads them once from storage and writes changes back through
 * SettingDaoHelper on IO threads. Choosing the custom image takes several steps: a login check, a
 * confirm dialog, a single-image album pick, an optional copy into an app file, and a system crop.
 * The crop's result callback is what switches the type. Wide windows place the preview beside the
 * options, and narrow ones stack them.
 */
package com.weldadex.frog.setting.translate.cp

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.base.imageloader.GlideEngine
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.TopBar
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.room.config.FloatType
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.imageFile
import com.weldadex.frog.utils.imagePngFile
import com.weldadex.frog.utils.isMultipleColumns
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.saveToPngFile
import com.weldadex.frog.utils.toJson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owns all state for the screen and passes plain values down to DizPreviewArea and
 * DizSelectionContent, which report back only through the onSaveType and permission-dialog
 * lambdas. The crop launcher is registered here during composition, because
 * rememberLauncherForActivityResult ties it to this composition. getFromAlbum only receives it and
 * launches it after the user has picked and prepared an image.
 */
@Composable
fun TranslateStyleFloatDizScreen(
    windowSizeClass: WindowSizeClass,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showSnackbar = rememberSnackbarRes()
    // Path of the image for the SELF style. An empty value means no image, so the preview falls
    // back to the tinted ball and the option row shows a default icon.
    val filePathState = remember { mutableStateOf("") }
    // The crop's target file, taken as the image only once the crop has written it.
    val cropPathState = remember { mutableStateOf("") }
    // Starts as STANDARD until the load below replaces it, so the first frames can show the
    // standard preview even when SELF is stored.
    val typeState = remember { mutableIntStateOf(FloatType.STANDARD.type) }
    val showPermissionState = remember { mutableStateOf(false) }
    val tintColorState = remember { mutableIntStateOf(context.getColor(R.color.color_405BFF)) }
    val floatAlphaState = remember { mutableFloatStateOf(1f) }
    // The preview uses this as a dp size, so 64f draws a 64.dp circle. The alpha of 1f above draws
    // it fully opaque.
    val floatSizeState = remember { mutableFloatStateOf(64f) }
    val cropLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        // The style switches to SELF, with the crop's file, only when the crop returns RESULT_OK. A
        // cancelled or failed crop leaves the previous type and image unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            filePathState.value = cropPathState.value
            typeState.intValue = FloatType.SELF.type
            // The save runs off the main thread and is handed the state objects themselves, so it
            // works with the path just copied from cropPathState.
            scope.launch(Dispatchers.IO) {
                saveFloatStyleType(typeState, filePathState)
            }
        }
    }
    // 初始化
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once when the screen enters composition and not again on
        // recomposition. The load runs on IO because it reads stored settings.
        withContext(Dispatchers.IO) {
            loadFloatStyleSettings(typeState, filePathState, tintColorState, floatAlphaState, floatSizeState)
        }
    }
    
    // Updates the UI state at once, then merges the change into the stored config on IO. It reads
    // the existing entity, or uses a default FloatStyleConfig when there is no entity or its
    // config is null, then sets type and path and writes the whole object back. Fields other than
    // type and path come from the stored JSON when one exists.
    fun onSaveType(type: Int) {
        typeState.intValue = type
        scope.launch(Dispatchers.IO) {
            val entity = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_STYLE_TYPE)
            val config = entity?.config?.let { GsonUtil.fromJson(it, FloatStyleConfig::class.java) } ?: FloatStyleConfig()
            config.type = type
            // The current path is written for STANDARD too, so a previously cropped image stays
            // stored next to the type after switching away from SELF.
            config.path = filePathState.value
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_STYLE_TYPE, config.toJson()))
        }
    }
    
    fun onShowPermissionDialog() {
        showPermissionState.value = true
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F5FA)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(stringResource(R.string.translate_setting_style_diy_float)) { onBack.invoke() }
        // Both branches render the same two composables with the same arguments; only their
        // arrangement differs.
        if (windowSizeClass.isMultipleColumns()) {
            // pad
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 0.4 and 0.6 split the row's width, giving the preview pane 40 percent
                // and the options 60 percent. Only the options side scrolls.
                Column(
                    modifier = Modifier
                        .weight(0.4f)
                        .fillMaxHeight()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DizPreviewArea(typeState.intValue, filePathState.value, floatSizeState.floatValue, floatAlphaState.floatValue, tintColorState.intValue)
                }
                Column(
                    modifier = Modifier
                        .weight(0.6f)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DizSelectionContent(typeState.intValue, filePathState.value, { onSaveType(it) }, { onShowPermissionDialog() }, showSnackbar)
                }
            }
        } else {
            // phone
            DizPreviewArea(typeState.intValue, filePathState.value, floatSizeState.floatValue, floatAlphaState.floatValue, tintColorState.intValue)
            Spacer(modifier = Modifier.height(9.dp))
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DizSelectionContent(typeState.intValue, filePathState.value, { onSaveType(it) }, { onShowPermissionDialog() }, showSnackbar)
            }
        }
    }
    
    if (showPermissionState.value) {
        // Both confirm and dismiss clear the flag first, so the dialog closes before the gallery
        // opens. Confirm is the only path into getFromAlbum.
        CommonConfirmDialog(
            title = stringResource(R.string.login_warm_tip),
            content = stringResource(R.string.permission_manage_get_album),
            onConfirm = {
                showPermissionState.value = false
                getFromAlbum(context, cropLauncher, cropPathState)
            },
            onDismissRequest = {
                showPermissionState.value = false
            }
        )
    }
}

/**
 * Stateless preview that draws a background image with a centered ball over it. The user's image,
 * clipped to a circle, is used only when type is SELF and the path is non-empty. Any other case
 * draws the tinted circle with a fixed icon; for example, SELF with an empty path still shows the
 * tinted ball.
 */
@Composable
fun DizPreviewArea(type: Int, filePath: String, floatSize: Float, floatAlpha: Float, tintColor: Int) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 15.dp, top = 4.dp, bottom = 4.dp),
            text = stringResource(R.string.translate_setting_pre),
            color = Color(0xFF999999),
            fontSize = 13.sp
        )
        // The 152.dp height is fixed, so a floatSize larger than 152 would be clipped by the box
        // rather than resizing it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(152.dp),
            contentAlignment = Alignment.Center
        ) {
            // 背景图
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(R.drawable.bg),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // 预览悬浮球
            if (type == FloatType.SELF.type && filePath.isNotEmpty()) {
                AsyncImage(
                    modifier = Modifier
                        .size(floatSize.dp)
                        .clip(CircleShape),
                    model = filePath,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    alpha = floatAlpha
                )
            } else {
                // Alpha is applied only to the circle's background color, not to the icon drawn
                // inside it. With floatAlpha 0.5 the circle is half transparent but the icon stays
                // fully opaque, whereas the SELF branch fades the whole image.
                Box(
                    modifier = Modifier
                        .size(floatSize.dp)
                        .clip(CircleShape)
                        .background(Color(tintColor).copy(alpha = floatAlpha)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        modifier = Modifier.size(28.dp),
                        painter = painterResource(R.drawable.common_recognition_3),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Two option rows, each with a radio image chosen by comparing type. The standard row calls
 * onSaveType directly. The custom row never sets the type itself; it only leads to the permission
 * dialog, and the type becomes SELF only after a successful crop.
 */
@Composable
fun DizSelectionContent(
    type: Int,
    filePath: String,
    onSaveType: (tp: Int) -> Unit,
    onShowPermissionDialog: () -> Unit,
    showSnackbar: (msgResId: Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(63.dp)
                .background(Color.White)
                .clickable { onSaveType.invoke(FloatType.STANDARD.type) }
                .padding(horizontal = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.translate_setting_style_diy_standard),
                color = Color(0xFF333333),
                fontSize = 15.sp
            )
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(if (type == FloatType.STANDARD.type) R.drawable.common_radio_select else R.drawable.common_radio_unselect),
                contentDescription = null
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE)
        )
        Spacer(modifier = Modifier.height(9.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(63.dp)
                .background(Color.White)
                .clickable {
                    // Logged-out users get a snackbar and no dialog, so the album and crop flow
                    // cannot start without a login.
                    if (!AppUserInfoManager.isLogin()) {
                        showSnackbar.invoke(R.string.translate_setting_style_diy_login_tip)
                    } else {
                        onShowPermissionDialog.invoke()
                    }
                }
                .padding(end = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .size(39.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The thumbnail depends only on filePath, not on type, so a previously cropped
                // image still shows here while STANDARD is selected.
                if (filePath.isNotEmpty()) {
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape),
                        model = filePath,
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(R.drawable.mine_default_icon),
                        contentDescription = null
                    )
                }
            }
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                text = stringResource(R.string.translate_setting_style_diy_self),
                color = Color(0xFF333333),
                fontSize = 15.sp,
                textAlign = TextAlign.End
            )
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(if (type == FloatType.SELF.type) R.drawable.common_radio_select else R.drawable.common_radio_unselect),
                contentDescription = null
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE)
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Opens a single-image picker and, on a pick, prepares a source URI and a crop target before
 * starting the crop. The context must be an Activity, or the cast throws. Cancelling the picker
 * does nothing, so cropPathState and the current style stay as they were.
 */
private fun getFromAlbum(
    context: Context,
    cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    cropPathState: MutableState<String>
) {
    PictureSelector.create(context as Activity)
        .openGallery(SelectMimeType.ofImage())
        .setSelectionMode(SelectModeConfig.SINGLE)
        .setImageEngine(GlideEngine.createGlideEngine())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // An empty result returns before any state is touched.
                val item = result.getOrNull(0) ?: return
                val name = item.fileName
                // The format depends only on the file name's extension. For example, "photo.PNG"
                // counts as PNG, while any other name is handled as JPEG.
                val isPng = name.endsWith(".png", ignoreCase = true)
                var uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.id)
                // On API 30 and above, the picked image is decoded and rewritten into an app file,
                // and the crop receives that copy's FileProvider URI instead of the MediaStore
                // one. Any exception in these steps is caught, for example from a null stream or
                // bitmap reaching the !! or from a failed write, and uri stays the MediaStore URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                        // The name comes from the current time in milliseconds, so picks made in
                        // different milliseconds get different files.
                        val fileName = "${System.currentTimeMillis()}u"
                        val imageFile = if (isPng) fileName.imagePngFile() else fileName.imageFile()
                        if (isPng) bitmap!!.saveToPngFile(imageFile) else bitmap!!.saveToFile(imageFile)
                        uri = FileProvider.getUriForFile(context, FrogApp.fileProvider(), imageFile)
                    } catch (_: Exception) {
                    }
                }
                // The crop target is a fresh timestamped file in filesDir whose extension follows
                // the source format. Its path is stored in cropPathState before cropping starts,
                // so the crop result callback can find it. Until the crop writes it, the file does
                // not exist.
                val file = File(context.filesDir, "${System.currentTimeMillis()}.${if (isPng) "png" else "jpg"}")
                // This must be set before the crop starts, because the launcher callback reads it
                // when the result arrives and knows no other way to find the file.
                cropPathState.value = file.absolutePath
                // The crop app writes through this content URI, whose authority comes from
                // FrogApp.fileProvider(). A plain file path in filesDir would not be writable by
                // another app.
                val outputUri = FileProvider.getUriForFile(context, FrogApp.fileProvider(), file)
                startPhotoCut(context, uri, outputUri, cropLauncher, isPng)
            }

            override fun onCancel() {
                
            }
        })
}

/**
 * Builds an implicit crop intent for whatever activity handles the action, asking it to write the
 * result to outputUri in the source's format. The outcome arrives in the cropLauncher callback,
 * which checks only for RESULT_OK before adopting cropPathState.
 */
private fun startPhotoCut(context: Context, imageUri: Uri, outputUri: Uri, launcher: ActivityResultLauncher<Intent>, png: Boolean) {
    val intent = Intent("com.android.camera.action.CROP")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    intent.setDataAndType(imageUri, "image/*")
    intent.putExtra("crop", true)
    // Equal aspectX and aspectY ask for a square crop, which suits the circular clip used by the
    // preview and the option thumbnail.
    intent.putExtra("aspectX", 4)
    intent.putExtra("aspectY", 4)
    intent.putExtra("scale", true)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
    // The enum's toString gives its name, so the extra is either "PNG" or "JPEG", matching the
    // extension chosen for the target file.
    intent.putExtra("outputFormat", (if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG).toString())
    intent.putExtra("noFaceDetection", true)

    // The intent flags grant access only to the intent's data URI, not to a URI passed as an
    // extra. Each activity that can handle the intent is therefore granted read and write on
    // outputUri explicitly, so it can write the crop result.
    val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    for (resolveInfo in resInfoList) {
        val packageName = resolveInfo.activityInfo.packageName
        context.grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // The crop runs in another activity. Control returns to this screen only through the
    // launcher's result callback.
    launcher.launch(intent)
}
