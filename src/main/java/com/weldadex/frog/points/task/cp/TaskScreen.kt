/*
 * Renders a points task screen: a headline count plus two cards of reward tasks, whose reward
 * labels, button texts, enabled flags and error lines all come from TaskVm LiveData. Each task
 * button first passes needLoginCheck; if the user is logged in, it then opens a URL-input dialog,
 * an image-upload dialog, a rewarded video ad or the friend callback. The image dialog picks one
 * gallery image through getFromAlbum, which turns it into a File via uriToFile, and hands that
 * File to vm.inputFiveStarImage. All dialog visibility is held in remembered MutableState flags
 * owned by TaskScreen, and vm.initData runs once when the screen enters composition.
 */
package com.weldadex.frog.points.task.cp

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.base.imageloader.GlideEngine
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.FullScreenImageOverlay
import com.weldadex.components.TopBar
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.points.task.TaskVm
import com.weldadex.frog.utils.isMultipleColumns
import com.weldadex.frog.utils.imageFile
import com.weldadex.frog.utils.imagePngFile
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.saveToPngFile
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.io.copyTo

/**
 * Top-level task screen; the caller supplies the ViewModel, the window size class used to pick one
 * or two columns, and navigation callbacks for back, the course link and the friend task.
 */
@Composable
fun TaskScreen(
    vm: TaskVm,
    windowSizeClass: WindowSizeClass,
    onBack: () -> Unit,
    onCourseClick: () -> Unit,
    onFriendClick: () -> Unit
) {
    val context = LocalContext.current
    // Function that takes a string resource id and shows it as a snackbar; it is passed down to
    // the image dialog for its empty-selection message.
    val showSnackbar = rememberSnackbarRes()
    
    // 观察 ViewModel 的 LiveData
    val translateTimes by vm.translateTimes.observeAsState("0")
    // The initial values passed to observeAsState are what the UI shows until the LiveData emits;
    // for example the five-star badge reads "+50" on first frame.
    val fiveStarTimes by vm.fiveStarTimes.observeAsState("+50")
    val fiveStarTimesDesc by vm.fiveStarTimesDesc.observeAsState("")
    // Feeds TaskItem's enabled flag, so the button starts disabled and dimmed until the ViewModel
    // posts true.
    val fiveStarClickable by vm.fiveStarClickable.observeAsState(false)
    // Error text below the task only appears when this flag is true and fiveStarTimesError is
    // non-empty, as TaskItem checks both.
    val showFiveStarError by vm.showFiveStarError.observeAsState(false)
    val fiveStarTimesError by vm.fiveStarTimesError.observeAsState("")
    
    // Same set of five values as the five-star task, here driving the link-submission task row.
    val linkUrlTimes by vm.linkUrlTimes.observeAsState("")
    val linkUrlTimesDesc by vm.linkUrlTimesDesc.observeAsState("")
    val linkUrlTimesClickable by vm.linkUrlTimesClickable.observeAsState(false)
    val showLinkUrlError by vm.showLinkUrlError.observeAsState(false)
    val linkUrlTimesError by vm.linkUrlTimesError.observeAsState("")
    
    // Only the video and friend tasks omit error fields, so their TaskItem calls fall back to the
    // default showError = false.
    val videoTimes by vm.videoRewardTimes.observeAsState("+10")
    val videoClickable by vm.videoClickable.observeAsState(false)
    val videoDesc by vm.videoRewardTimesDesc.observeAsState("")
    val videoDetail by vm.videoRewardTimesDetail.observeAsState("")

    // Friend reward badge; the friend button itself is always enabled and has no ViewModel-driven
    // state besides this label.
    val friendTimes by vm.friendTimes.observeAsState("+20")
    
    // Compose Dialog 状态
    val showUrlDialog = remember { mutableStateOf(false) }
    // These flags use remember, so they survive recomposition but reset to false if the composable
    // leaves composition or the activity is recreated.
    val showImageDialog = remember { mutableStateOf(false) }
    val showExample = remember { mutableStateOf(false) }
    // Set to true by needLoginCheck whenever a task button is pressed while logged out.
    val showLoginDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, so initData runs once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(Unit) { vm.initData() }

    // --- Dialogs ---
    if (showUrlDialog.value) {
        // On confirm the typed text goes to the ViewModel first and only then is the dialog
        // hidden; dismissing sends nothing.
        UrlInputComposeDialog(
            onDismiss = { showUrlDialog.value = false },
            onConfirm = { 
                vm.inputSocialUrl(it)
                showUrlDialog.value = false
            }
        )
    }

    // The dialog only calls onConfirm with a non-null File, so inputFiveStarImage never receives a
    // missing selection from here.
    if (showImageDialog.value) {
        ImageUploadComposeDialog(
            showSnackbarRes = showSnackbar,
            onDismiss = { showImageDialog.value = false },
            onConfirm = {
                vm.inputFiveStarImage(it)
                showImageDialog.value = false
            }
        )
    }

    // Full-screen viewer over the ViewModel's example picture list, opened from the five-star
    // task's extra link.
    if (showExample.value) {
        FullScreenImageOverlay(
            imagesList = vm.examplePicList,
            onDismiss = { showExample.value = false }
        )
    }

    // Confirming hides the dialog before routing to the login screen, so the dialog is not shown
    // again when the user returns.
    if (showLoginDialog.value) {
        CommonConfirmDialog(
            title = stringResource(id = R.string.login_warm_tip),
            content = stringResource(id = R.string.task_login_tip),
            onConfirm = {
                showLoginDialog.value = false
                RouterManager.goLoginCp(context)
            },
            onDismissRequest = { showLoginDialog.value = false }
        )
    }

    // --- UI Content ---
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F5FA))
    ) {
        TopBar(stringResource(id = R.string.mine_task_center), onBack)

        // Chooses between the side-by-side Row below and the stacked Column; both branches build
        // the same four task rows with the same callbacks, so a change to one task must be made in
        // both places.
        val isMultiColumn = windowSizeClass.isMultipleColumns()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 50.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(24.dp))
            
            // 翻译次数板块
            Text(
                text = stringResource(id = R.string.task_translate_time),
                color = Color(0xFF333333),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // The elvis keeps the headline showing "0" if the LiveData posts null.
            Text(
                text = translateTimes ?: "0",
                color = Color.Black,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(id = R.string.task_translate_desc),
                color = Color(0xFF999999),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            
            Spacer(Modifier.height(24.dp))

            if (isMultiColumn) {
                // 平板两列布局
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) on both boxes splits the row width evenly between the two cards
                    // after the 16dp spacing.
                    Box(modifier = Modifier.weight(1f)) {
                        // listOf here receives a single lambda, so the list has one element that
                        // emits both items and the divider; TaskSection just invokes it.
                        TaskSection(
                            title = stringResource(id = R.string.task_newbie),
                            tasks = listOf {
                                // Button opens the image upload dialog only if needLoginCheck
                                // returns false, meaning the user is logged in.
                                TaskItem(
                                    icon = R.drawable.task_newbie,
                                    title = stringResource(id = R.string.task_app_store_five),
                                    description = stringResource(id = R.string.task_app_store_pic),
                                    reward = fiveStarTimes,
                                    buttonText = fiveStarTimesDesc,
                                    isButtonClickable = fiveStarClickable,
                                    showError = showFiveStarError,
                                    errorText = fiveStarTimesError,
                                    extraLink = stringResource(id = R.string.task_app_store_example),
                                    onExtraLinkClick = { showExample.value = true },
                                    onButtonClick = { if (!needLoginCheck(showLoginDialog)) showImageDialog.value = true }
                                )
                                // Divider between the two rows of the same card; the 12dp vertical
                                // padding is the only gap between items.
                                HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFFF0F0F0))
                                TaskItem(
                                    icon = R.drawable.task_link,
                                    title = stringResource(id = R.string.task_video_desc),
                                    description = stringResource(id = R.string.task_video_detail),
                                    reward = linkUrlTimes,
                                    buttonText = linkUrlTimesDesc,
                                    isButtonClickable = linkUrlTimesClickable,
                                    showError = showLinkUrlError,
                                    errorText = linkUrlTimesError,
                                    extraLink = stringResource(id = R.string.task_video_link_example),
                                    onExtraLinkClick = { onCourseClick() },
                                    onButtonClick = { if (!needLoginCheck(showLoginDialog)) showUrlDialog.value = true }
                                )
                            }
                        )
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        TaskSection(
                            title = stringResource(id = R.string.task_daily),
                            tasks = listOf {
                                // Description and button text both come from the ViewModel, unlike
                                // the other rows, whose descriptions are fixed resources.
                                TaskItem(
                                    icon = R.drawable.task_video,
                                    title = stringResource(id = R.string.task_reward_video),
                                    description = videoDetail,
                                    reward = videoTimes,
                                    buttonText = videoDesc,
                                    isButtonClickable = videoClickable,
                                    onButtonClick = { if (!needLoginCheck(showLoginDialog)) Ad.showTaskVideoAd() }
                                )
                                HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFFF0F0F0))
                                // Hard-coded isButtonClickable = true, so this button is never
                                // dimmed and always runs the login check on tap.
                                TaskItem(
                                    icon = R.drawable.task_fri,
                                    title = stringResource(id = R.string.task_reward_friend),
                                    description = stringResource(id = R.string.task_reward_friend_desc),
                                    reward = friendTimes,
                                    buttonText = stringResource(id = R.string.task_status_apply_friend),
                                    isButtonClickable = true,
                                    onButtonClick = { if (!needLoginCheck(showLoginDialog)) onFriendClick() }
                                )
                            }
                        )
                    }
                }
            } else {
                // 手机布局
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Phone layout: cards stack vertically at full width with 16dp between them,
                    // instead of sharing a row.
                    TaskSection(
                        title = stringResource(id = R.string.task_newbie),
                        tasks = listOf {
                            // Same as the tablet five-star row; the extra link opens the example
                            // overlay and the button opens the image dialog after login.
                            TaskItem(
                                icon = R.drawable.task_newbie,
                                title = stringResource(id = R.string.task_app_store_five),
                                description = stringResource(id = R.string.task_app_store_pic),
                                reward = fiveStarTimes,
                                buttonText = fiveStarTimesDesc,
                                isButtonClickable = fiveStarClickable,
                                showError = showFiveStarError,
                                errorText = fiveStarTimesError,
                                extraLink = stringResource(id = R.string.task_app_store_example),
                                onExtraLinkClick = { showExample.value = true },
                                onButtonClick = { if (!needLoginCheck(showLoginDialog)) showImageDialog.value = true }
                            )
                            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFFF0F0F0))
                            // Extra link calls onCourseClick, while the button opens the URL
                            // dialog after the login check.
                            TaskItem(
                                icon = R.drawable.task_link,
                                title = stringResource(id = R.string.task_video_desc),
                                description = stringResource(id = R.string.task_video_detail),
                                reward = linkUrlTimes,
                                buttonText = linkUrlTimesDesc,
                                isButtonClickable = linkUrlTimesClickable,
                                showError = showLinkUrlError,
                                errorText = linkUrlTimesError,
                                extraLink = stringResource(id = R.string.task_video_link_example),
                                onExtraLinkClick = { onCourseClick() },
                                onButtonClick = { if (!needLoginCheck(showLoginDialog)) showUrlDialog.value = true }
                            )
                        }
                    )
                    TaskSection(
                        title = stringResource(id = R.string.task_daily),
                        tasks = listOf {
                            // Same video-ad row as in the two-column branch.
                            TaskItem(
                                icon = R.drawable.task_video,
                                title = stringResource(id = R.string.task_reward_video),
                                description = videoDetail,
                                reward = videoTimes,
                                buttonText = videoDesc,
                                isButtonClickable = videoClickable,
                                onButtonClick = { if (!needLoginCheck(showLoginDialog)) Ad.showTaskVideoAd() }
                            )
                            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFFF0F0F0))
                            // Same friend row as in the two-column branch, calling onFriendClick
                            // once logged in.
                            TaskItem(
                                icon = R.drawable.task_fri,
                                title = stringResource(id = R.string.task_reward_friend),
                                description = stringResource(id = R.string.task_reward_friend_desc),
                                reward = friendTimes,
                                buttonText = stringResource(id = R.string.task_status_apply_friend),
                                isButtonClickable = true,
                                onButtonClick = { if (!needLoginCheck(showLoginDialog)) onFriendClick() }
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Returns true when the user is not logged in and, as a side effect, sets the given flag to show
 * the login dialog; callers act only on a false result.
 */
private fun needLoginCheck(state: MutableState<Boolean>): Boolean {
    if (!AppUserInfoManager.isLogin()) {
        state.value = true
        return true
    }
    return false
}

/**
 * Draws a white rounded card with a bold title and then invokes each composable in tasks in list
 * order.
 */
@Composable
fun TaskSection(title: String, tasks: List<@Composable () -> Unit>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(16.dp)
    ) {
        Text(
            text = title,
            color = Color.Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(16.dp))
        tasks.forEach { it() }
    }
}

/**
 * One task row: icon on the left, a text column that takes the remaining width, and a fixed
 * 76x32dp button on the right.
 */
@Composable
fun TaskItem(
    icon: Int,
    title: String,
    description: String,
    reward: String?,
    buttonText: String?,
    isButtonClickable: Boolean,
    showError: Boolean = false,
    errorText: String? = null,
    extraLink: String? = null,
    onExtraLinkClick: () -> Unit = {},
    onButtonClick: () -> Unit
) {
    // Top alignment keeps the icon and button aligned with the title when the description, link or
    // error lines make the text column taller.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
            contentScale = ContentScale.Fit
        )
        
        // 中间文本区域：使用 weight(1f) 占满剩余空间
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Keyed on title, so a new title restarts at 15sp instead of keeping a size shrunk
                // for the previous text.
                var resizedFontSize by remember(title) { mutableStateOf(15.sp) }
                
                // 标题文本逻辑：单行显示，溢出时逐步缩小字号（不低于 10sp）
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = resizedFontSize,
                    fontWeight = FontWeight.Medium,
                    softWrap = false,
                    maxLines = 1,
                    onTextLayout = { textLayoutResult ->
                        if (textLayoutResult.didOverflowWidth) {
                            // Each overflowing layout lowers the size by 0.5sp and changes state,
                            // causing another layout; from 15sp this gives at most ten steps, 15,
                            // 14.5, ... down to 10, where the check stops further shrinking.
                            if (resizedFontSize > 10.sp) {
                                resizedFontSize = (resizedFontSize.value - 0.5f).sp
                            }
                        }
                    }
                )

                // 自适应奖励标签：宽度由内容决定
                if (!reward.isNullOrEmpty()) {
                    // Only shown when reward is non-null and non-empty; it sits after the weighted
                    // title, so the title gives up width to the badge.
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .background(Color(0xFFFFF3F8), RoundedCornerShape(4.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    ) {
                        Text(
                            text = reward,
                            color = Color(0xFFFF3666),
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                    }
                }
            }
            
            // 描述文本
            Text(
                text = description,
                modifier = Modifier.padding(top = 4.dp),
                color = Color(0xFF999999),
                fontSize = 13.sp
            )
            
            // The link row is clickable only when extraLink has text; otherwise onExtraLinkClick
            // is never reachable.
            if (!extraLink.isNullOrEmpty()) {
                Text(
                    text = extraLink,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .clickable { onExtraLinkClick() },
                    color = Color(0xFF256EFD),
                    fontSize = 13.sp
                )
            }
            
            // Requires both the flag and a non-empty message, so setting only one of them hides
            // the error.
            if (showError && !errorText.isNullOrEmpty()) {
                Text(
                    text = errorText,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.Red,
                    fontSize = 13.sp
                )
            }
        }

        // 按钮
        Button(
            onClick = onButtonClick,
            modifier = Modifier
                .width(76.dp)
                .height(32.dp)
                .alpha(if (isButtonClickable) 1.0f else 0.5f),
            enabled = isButtonClickable,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF256EFD),
                disabledContainerColor = Color(0xFF256EFD)
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // A null buttonText shows as blank; the fixed 76dp width forces longer labels onto
            // more lines.
            Text(
                text = buttonText ?: "", // 此处会自动换行
                color = Color.White,
                fontSize = 13.sp,
                textAlign = TextAlign.Center

            )
        }
    }
}

/**
 * Dialog with a single-line text field; onConfirm receives the raw text as typed, including an
 * empty string, with no trimming or validation here.
 */
@Composable
fun UrlInputComposeDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // Created with remember inside the dialog, so the text starts empty each time the dialog is
    // shown again.
    val url = remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(304.dp)
                .background(Color.White, RoundedCornerShape(9.dp))
                .padding(bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.task_video_apply),
                modifier = Modifier.padding(top = 32.dp),
                color = Color.Black,
                fontSize = 18.sp
            )
            // Container colour is the same when focused and unfocused, and indicator lines are
            // transparent, so focus does not change the field's look.
            TextField(
                value = url.value,
                onValueChange = { url.value = it },
                modifier = Modifier
                    .padding(top = 12.dp, start = 24.dp, end = 24.dp)
                    .width(256.dp)
                    .height(53.dp),
                placeholder = { Text("") },
                singleLine = true,
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFFF8F8F8),
                    unfocusedContainerColor = Color(0xFFF8F8F8),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            Button(
                onClick = { onConfirm(url.value) },
                modifier = Modifier
                    .padding(top = 24.dp)
                    .width(170.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF256EFD))
            ) { Text("") }
            TextButton(
                onClick = onDismiss,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .width(170.dp)
                    .height(48.dp)
            ) { Text("") }
        }
    }
}

/**
 * Dialog that lets the user pick one image and confirm it; selection goes through a permission
 * explanation dialog, then getFromAlbum, and the chosen File is held locally until confirm.
 */
@Composable
fun ImageUploadComposeDialog(
    showSnackbarRes: (Int) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (File) -> Unit
) {
    val context = LocalContext.current
    // Null until a pick finishes; it decides both the preview contents and whether confirm submits
    // or shows a snackbar.
    val selectedFile = remember { mutableStateOf<File?>(null) }
    val showPermissionDialog = remember { mutableStateOf(false) }

    // Tapping the upload box raises this explanation dialog first; the gallery opens only from its
    // confirm.
    if (showPermissionDialog.value) {
        CommonConfirmDialog(
            title = stringResource(id = R.string.login_warm_tip),
            content = stringResource(id = R.string.task_permission_manage_get_album),
            onConfirm = {
                showPermissionDialog.value = false
                getFromAlbum(context) { _, file -> selectedFile.value = file }
            },
            onDismissRequest = { showPermissionDialog.value = false }
        )
    }

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(304.dp)
                .background(Color.White, RoundedCornerShape(9.dp))
                .padding(bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.task_app_store_input),
                modifier = Modifier.padding(top = 22.dp),
                color = Color.Black,
                fontSize = 18.sp
            )

            // 图片上传区
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(120.dp)
                    .background(Color(0xFFF8F8F8), RoundedCornerShape(8.dp))
                    .clickable { showPermissionDialog.value = true },
                contentAlignment = Alignment.Center
            ) {
                // Placeholder icon and hint while nothing is picked; once a file exists, Coil
                // loads it from the File, cropped to fill the 120dp box.
                if (selectedFile.value == null) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(id = R.drawable.task_add),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Text(
                            text = stringResource(id = R.string.task_app_store_input_select),
                            modifier = Modifier.padding(top = 4.dp),
                            color = Color(0xFF666666),
                            fontSize = 12.sp
                        )
                    }
                } else {
                    AsyncImage(
                        model = selectedFile.value,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // Confirm never passes null: without a selection it shows the empty-image snackbar and
            // leaves the dialog open.
            Button(
                onClick = {
                    val file = selectedFile.value
                    if (file == null) {
                        showSnackbarRes(R.string.task_image_url_empty)
                    } else {
                        onConfirm(file)
                    }
                },
                modifier = Modifier
                    .padding(top = 14.dp)
                    .width(170.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF256EFD))
            ) { Text("") }
            TextButton(
                onClick = onDismiss,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .width(170.dp)
                    .height(48.dp)
            ) { Text("") }
        }
    }
}

// 辅助 Helper 方法：从相册选取一张图片并转为缓存文件
private fun getFromAlbum(context: Context, onResult: (Uri, File) -> Unit) {
    // Requires context to be an Activity, since the cast fails otherwise; opens the gallery in
    // single-image mode with Glide rendering thumbnails.
    PictureSelector.create(context as Activity)
        .openGallery(SelectMimeType.ofImage())
        .setSelectionMode(SelectModeConfig.SINGLE)
        .setImageEngine(GlideEngine.createGlideEngine())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // An empty result list returns without calling onResult.
                val item = result.getOrNull(0) ?: return
                val fileName = item.fileName
                // The extension check is case-insensitive, so "IMG.PNG" also counts as PNG and is
                // re-encoded as PNG below.
                val isPng = fileName.endsWith(".png", ignoreCase = true)
                // Start from the MediaStore content URI built from the picked item's id; this is
                // the URI used below Android 11 or if the re-encode below throws.
                var selectedUri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.id)
                // On Android 11 and up the image is decoded and re-encoded into an app file, then
                // exposed through the app's FileProvider, so uriToFile reads that copy instead of
                // the media store entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        val contentResolver: ContentResolver = (context as Activity).contentResolver
                        // A null stream or failed decode leaves bitmap null; the !! below then
                        // throws, the catch swallows it and selectedUri stays the MediaStore URI.
                        val bitmap = contentResolver.openInputStream(selectedUri)?.use { BitmapFactory.decodeStream(it) }
                        // Current time in milliseconds plus "u" names the saved copy, so two picks
                        // in different milliseconds get different names.
                        val saveName = System.currentTimeMillis().toString() + "u"
                        val natureFile = if (isPng) {
                            imagePngFile(saveName)
                        } else {
                            imageFile(saveName)
                        }
                        if (isPng) {
                            bitmap!!.saveToPngFile(natureFile)
                        } else {
                            bitmap!!.saveToFile(natureFile)
                        }
                        // Only reached when saving succeeded, so selectedUri is replaced only by a
                        // URI for a file that was written.
                        selectedUri = FileProvider.getUriForFile(
                            FrogApp.frogAppInstance,
                            FrogApp.fileProvider(),
                            natureFile
                        )
                    } catch (_: Exception) {
                    }
                }
                // Copies whatever selectedUri now points to into the cache dir; if that fails,
                // onResult is not called and the dialog keeps its previous selection.
                val selectedFile = uriToFile(context, selectedUri)
                selectedFile?.let { onResult(selectedUri, it) }
            }

            override fun onCancel() {}
        })
}

/**
 * Copies a content URI's bytes into a file in the app cache dir and returns it, or null on any
 * exception, which is printed.
 */
fun uriToFile(context: Context, uri: Uri): File? {
    return try {
        val contentResolver: ContentResolver = context.contentResolver
        // The file name is the URI's last path segment; for a MediaStore URI such as
        // .../images/media/42 that gives a cache file named "42", and FileOutputStream overwrites
        // an existing file of that name.
        val fileName = uri.lastPathSegment ?: "tempFile"
        val file = File(context.cacheDir, fileName)
        val inputStream: InputStream? = contentResolver.openInputStream(uri)
        val outputStream = FileOutputStream(file)
        // If openInputStream returns null, nothing is copied and an empty file is still returned.
        inputStream?.copyTo(outputStream)
        inputStream?.close()
        outputStream.close()
        file
    } catch (e: Exception) {
        // Any error while opening or copying ends here, and the caller receives null instead of a
        // file.
        e.printStackTrace()
        null
    }
}
