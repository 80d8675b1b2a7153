/*
 * Hosts a web page in Compose and turns the page's file-upload requests into an Android picker
 * whose result goes back to the page. WebScreenWithLogic supplies a desktop user agent and the
 * upload handler. If camera or storage permission is missing, it parks the request, shows a
 * confirm dialog, asks for permissions through JlPermission, and only then opens the picker. The
 * picker is launched through an activity-result launcher, whose handler turns the returned Intent
 * or the recorded camera file into URIs for the stored ValueCallback. WebScreen owns the single
 * WebView, its title, the phone/PC user-agent toggle and back navigation through the page history.
 */
package com.weldadex.frog.splash.cp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebView.WebViewTransport
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import com.weldadex.base.cp.rememberSnackbar
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.TopBarWithRightButton
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.splash.CreateChooserIntentUtils
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.permission.JlPermission
import com.weldadex.frog.utils.permission.JlPermissionUtil
import com.weldadex.frog.utils.permission.PermissionCallback
import com.weldadex.frog.utils.permission.PermissionItem
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Wraps WebScreen with the upload and permission flow; the callback, camera path and parked
 * request live in remembered state, so they survive recomposition between the page's request and
 * the picker's result.
 */
@Composable
fun WebScreenWithLogic(
    initialUrl: String,
    initialPcMode: Boolean,
    onBackClick: () -> Unit
) {
    // Draws nothing unless the context is a ComponentActivity, because both the result launcher
    // and the permission request below need that activity.
    val activity = LocalContext.current as? ComponentActivity ?: return
    val showSnackbar = rememberSnackbar()
    // Set by the chooser utility when it prepares a camera capture file, and read back in the
    // result handler when the picker returns no data URI.
    var cameraFilePath by remember { mutableStateOf<String?>(null) }
    // Holds the page's pending upload callback from the moment of the request until a result,
    // denial or dismissal consumes it; each path clears it after calling it once.
    val filePathCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val showConfirm = remember { mutableStateOf(false) }
    // These two keep the request's WebView and parameters while the dialog and permission prompts
    // are open, so the picker can be built once the last permission is granted.
    val pendingWebView = remember { mutableStateOf<WebView?>(null) }
    val pendingParams = remember { mutableStateOf<WebChromeClient.FileChooserParams?>(null) }

    val fileChooserLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (filePathCallback.value == null) return@rememberLauncherForActivityResult
        // Cancelled or failed picks answer the page with null, which ends the upload without a
        // file.
        if (result.resultCode != Activity.RESULT_OK) {
            filePathCallback.value?.onReceiveValue(null)
            filePathCallback.value = null
            return@rememberLauncherForActivityResult
        }
        val data = result.data
        // With no data Intent, the only source left is the camera file; if no camera path was
        // recorded either, the page gets null.
        val uri = if (data == null) {
            if (cameraFilePath != null) arrayOf(
                getFileUri(
                    activity,
                    cameraFilePath!!
                )
            ) else null
        } else {
            val path = data.dataString
            val clipData = data.clipData
            // Multiple selection wins over the single data string: a clip of 3 items yields an
            // array of 3 URIs, and dataString is then ignored.
            if (clipData != null) {
                Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
            } else if (path != null) {
                arrayOf(Uri.parse(path))
            } else if (cameraFilePath != null) {
                arrayOf(getFileUri(activity, cameraFilePath!!))
            } else null
        }
        // The callback is cleared after delivery, and the camera path is reset too, so a later
        // pick cannot reuse an old capture file.
        filePathCallback.value?.onReceiveValue(uri)
        filePathCallback.value = null
        cameraFilePath = null
    }

    // The dialog stays up while showConfirm is true; confirming starts the permission request, and
    // dismissing cancels the parked upload with null.
    if (showConfirm.value) {
        CommonConfirmDialog(
            title = stringResource(R.string.login_warm_tip),
            content = stringResource(R.string.permission_manage_get_web),
            onConfirm = {
                showConfirm.value = false
                val permissionList = arrayListOf(
                    PermissionItem(
                        "android.permission.CAMERA",
                        activity.getString(R.string.permission_camera),
                        R.drawable.permission_ic_camera
                    ),
                    PermissionItem(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        activity.getString(R.string.permission_read),
                        R.drawable.permission_ic_storage
                    ),
                    PermissionItem(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        activity.getString(R.string.permission_write),
                        R.drawable.permission_ic_storage
                    )
                )
                JlPermission.create(activity)
                    .addPermissions(permissionList)
                    .checkPermission(object : PermissionCallback {
                        // Any single denied permission cancels the whole upload.
                        override fun onDeny(permission: String, position: Int) {
                            showSnackbar("获取权限失败")
                            filePathCallback.value?.onReceiveValue(null)
                            filePathCallback.value = null
                        }

                        // The callback is reported per permission with its list index.
                        override fun onGuarantee(permission: String, position: Int) {
                            // Only the grant of the last item opens the picker, so with 3 items
                            // the picker opens when position 2 is granted. It also stops if the
                            // parked WebView or params were cleared.
                            if (position == permissionList.size - 1) {
                                val wv = pendingWebView.value ?: return
                                val params = pendingParams.value ?: return
                                val callback = filePathCallback.value
                                showFileChooser(
                                    wv,
                                    callback!!,
                                    params,
                                    { cameraFilePath = it },
                                    { fileChooserLauncher.launch(it) },
                                )
                            }
                        }
                    })
            },
            onDismissRequest = {
                showConfirm.value = false
                filePathCallback.value?.onReceiveValue(null)
                filePathCallback.value = null
            },
        )
    }

    // Passes a Windows desktop Chrome user agent for PC mode; the upload lambda below always
    // returns true, so WebView waits for the callback.
    WebScreen(
        initialUrl = initialUrl,
        initialPcMode = initialPcMode,
        pcUa = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
        onBackClick = onBackClick,
        onShowFileChooser = { webView, callback, params ->
            if (!JlPermissionUtil.checkPermission(
                    activity,
                    "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                // At least one permission is missing, so the request is parked and the dialog is
                // shown instead of the picker.
                filePathCallback.value = callback
                pendingWebView.value = webView
                pendingParams.value = params
                showConfirm.value = true
                return@WebScreen true
            }
            showFileChooser(
                webView = webView,
                filePathCallback = callback,
                params = params,
                setCameraFilePath = {
                    cameraFilePath = it
                    filePathCallback.value = callback
                },
                launchFileChooser = { fileChooserLauncher.launch(it) },
            )
        }
    )
}

/**
 * Builds a picker Intent from the page's accepted MIME types, forwards any camera file path the
 * utility reports, launches the Intent and always reports the request as handled.
 */
private fun showFileChooser(
    webView: WebView,
    filePathCallback: ValueCallback<Array<Uri>>,
    params: WebChromeClient.FileChooserParams,
    setCameraFilePath: (String?) -> Unit,
    launchFileChooser: (Intent) -> Unit
): Boolean {
    val createChooserIntent =
        CreateChooserIntentUtils().createDefaultChooserIntent(
            webView.context,
            params.acceptTypes,
            object : CreateChooserIntentUtils.OnCameraListener {
                // The camera path is reported while the chooser Intent is being created, before
                // launchFileChooser runs.
                override fun cameraFilePath(filePath: String?) {
                    setCameraFilePath(filePath)
                }
            }
        )
    launchFileChooser(createChooserIntent)
    return true
}

/**
 * Turns the stored camera file path into a Uri that the page's callback can read.
 */
private fun getFileUri(context: Context, cameraFilePath: String): Uri {
    val file = File(cameraFilePath)
    val imageContentUri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                FrogApp.fileProvider(),
                file,
            )
        } else {
            // Older releases accept a plain file Uri.
            Uri.fromFile(file)
        }
    return imageContentUri
}


// WebView 主界面
@Composable
fun WebScreen(
    initialUrl: String,
    initialPcMode: Boolean,
    pcUa: String,
    onBackClick: () -> Unit,
    onShowFileChooser: (
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) -> Boolean
) {
    // The title is updated both when the page reports one and when loading finishes, and empty
    // values are ignored in both places.
    var pageTitle by remember { mutableStateOf("") }
    var pcMode by remember { mutableStateOf(initialPcMode) }
    var webView by remember { mutableStateOf<WebView?>(null) }
    // The WebView's default user agent, captured at setup so PC mode can be switched off again.
    var userAgent by remember { mutableStateOf("") }
    // A mutable box shared by the WebViewClient's redirect checks; the client keeps the box from
    // the composition in which the factory ran.
    val hasGesture = Ref.BooleanRef()

    // System back walks the page history first and leaves the screen only when there is nothing to
    // go back to.
    val onBack: () -> Unit = {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            onBackClick()
        }
    }

    BackHandler(enabled = true, onBack = onBack)

    // Flips the mode, swaps the user agent and reloads, because a new user agent only reaches the
    // server on the next request.
    fun togglePcMode() {
        pcMode = !pcMode
        // When the flip leaves pcMode false, the captured default agent is restored; otherwise the
        // desktop agent is set.
        webView?.settings?.userAgentString = if (!pcMode) userAgent else pcUa
        webView?.reload()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top-bar back button calls onBackClick directly, so unlike system back it skips the
        // page history.
        TopBarWithRightButton(
            title = pageTitle,
            rightButtonText = if (pcMode) stringResource(R.string.web_mode_phone) else stringResource(R.string.web_mode_pc),
            onBack = onBackClick,
            onRightButtonClick = { togglePcMode() },
        )

        // The factory runs once when the view is first created, so the settings and the initial
        // load below are not repeated on recomposition.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Publishing the instance to state lets back handling and the mode toggle
                    // reach the view.
                    webView = this
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // Enable WebView debugging (for Chrome Inspect)
                    WebView.setWebContentsDebuggingEnabled(true)
                    // Cookie configuration
                    CookieManager.getInstance().let { cookieManager ->
                        cookieManager.setAcceptCookie(true)
                        // Third-party cookie acceptance is set per WebView, hence this instance is
                        // passed in.
                        cookieManager.setAcceptThirdPartyCookies(this, true)
                    }
                    settings.apply {
                        // Basic functionality
                        @SuppressLint("SetJavaScriptEnabled")
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        databaseEnabled = true

                        // Mixed content & HTTP handling
                        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                        // Display optimizations
                        useWideViewPort = true
                        // Together with the wide viewport this honours the page's viewport meta
                        // tag and zooms out to fit the width.
                        loadWithOverviewMode = true
                        // Permission settings
                        allowFileAccess = true
                        allowContentAccess = true
                        // Scripts may call window.open; the resulting window requests are answered
                        // in onCreateWindow below.
                        javaScriptCanOpenWindowsAutomatically = true
                        setSupportMultipleWindows(false)

                        // Zoom control
                        setSupportZoom(true)
                        builtInZoomControls = true
                        // Pinch zoom stays on while the on-screen zoom buttons stay hidden.
                        displayZoomControls = false
                        // Must read the default agent before the PC override below, or the toggle
                        // could never restore it.
                        userAgent = settings.userAgentString
                        if (pcMode) {
                            settings.userAgentString = pcUa // Force PC UA string
                        }
                        // Cache strategy
                        @Suppress("DEPRECATION")
                        cacheMode = WebSettings.LOAD_DEFAULT

                        // Font size adjustment
                        textZoom = 100

                    }
                    // Logs page events, routes non-web schemes to other apps and aborts on
                    // certificate errors.
                    webViewClient = object : WebViewClient() {
                        // Before page load starts
                        override fun onPageStarted(
                            view: WebView?,
                            url: String?,
                            favicon: Bitmap?
                        ) {
                            super.onPageStarted(view, url, favicon)
                            XLog.d("WebView: Start loading: $url")
                        }

                        // Web links stay in the WebView. Any other scheme is handed to the system,
                        // but only when a user gesture has been seen.
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // A request without a URL is left to WebView.
                            val url = request?.url?.toString() ?: return false

                            // 记录重定向URL
                            XLog.e(
                                "WebView: Redirecting to: $url --hasGesture:${request.hasGesture()}",
                            )
                            // The flag latches: a tap gives a redirect with a gesture, a server
                            // then redirects to a custom scheme without one, and the latched true
                            // still lets that scheme open.
                            if (!hasGesture.element) {
                                hasGesture.element = request.hasGesture()
                            }
                            // Any URL starting with "http", covering both http and https, keeps
                            // loading in place.
                            if (url.startsWith("http")) {
                                return false // 继续加载 HTTP/HTTPS 链接
                            } else { // 非 HTTP 链接（如 alipays://）交由系统处理
                                try {
                                    // Without a recorded gesture, the custom-scheme URL is
                                    // silently dropped.
                                    if (hasGesture.element) {
                                        context.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(url)
                                            )
                                        )
                                        // Reset after launching, so one tap opens at most one
                                        // external app.
                                        hasGesture.element = false
                                    }
                                } catch (e: Exception) {
                                    XLog.e("WebView: Failed to open custom scheme: $url, error: $e")
                                }

                            }

                            // Non-web URLs are never loaded by the WebView itself, whether or not
                            // an app was launched.
                            return true

                        }

                        // After page load finishes
                        override fun onPageFinished(view: WebView, url: String?) {
                            super.onPageFinished(view, url)
                            XLog.d("WebView: Load Finished: $url")
                            // A page without a title keeps the previous title in the top bar.
                            if (!view.title.isNullOrEmpty()) pageTitle = view.title ?: ""
                        }

                        // Error handling
                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                            XLog.e("WebView Error: Code=${error?.errorCode}, Description=${error?.description}, URL=${request?.url}")
                        }

                        // Any certificate error cancels the load instead of proceeding.
                        override fun onReceivedSslError(
                            view: WebView?,
                            handler: SslErrorHandler?,
                            error: SslError?
                        ) {
                            XLog.w("WebView SSL Error: $error")
                            handler?.cancel()
                        }
                    }
                    // Forwards file uploads to the caller, answers window.open, tracks titles and
                    // logs console output.
                    webChromeClient = object : WebChromeClient() {
                        // Handle file uploads
                        override fun onShowFileChooser(
                            webView: WebView,
                            filePathCallback: ValueCallback<Array<Uri>>,
                            fileChooserParams: FileChooserParams
                        ): Boolean {
                            // The returned Boolean tells WebView whether the request is being
                            // handled and the callback will be called later.
                            return onShowFileChooser(webView, filePathCallback, fileChooserParams)
                        }

                        /**
                         * 处理 window.open
                         */
                        override fun onCreateWindow(
                            view: WebView?,
                            isDialog: Boolean,
                            isUserGesture: Boolean,
                            resultMsg: Message?
                        ): Boolean {
                            // If the message does not carry a WebViewTransport, nothing is
                            // attached but the message is still sent.
                            val newWebView = resultMsg?.obj as? WebViewTransport
                            newWebView?.setWebView(view)
                            resultMsg?.sendToTarget()
                            // Reports the new-window request as handled, with this same view
                            // attached as its target.
                            return true
                        }

                        // Keeps the top-bar title in step with titles the page reports during
                        // loading.
                        override fun onReceivedTitle(view: WebView?, webTitle: String?) {
                            super.onReceivedTitle(view, webTitle)
                            if (!webTitle.isNullOrEmpty()) pageTitle = webTitle
                        }

                        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                            XLog.d("WebView JS Console: ${consoleMessage?.message()}")
                            // Returning true marks the message as consumed after it has been
                            // written to XLog.
                            return true
                        }

                    }

                    // Load the initial URL
                    loadUrl(initialUrl)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)

        )
    }
}
