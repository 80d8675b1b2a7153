/*
 * Hosts a WebView that opens a URL passed in the launching Intent, with a toolbar to go back, show
 * the page title and switch between a fixed desktop user agent and the WebView's own default one.
 * Page navigation and load events go through myWebViewClient, and file inputs on the page go
 * through myWebChromeClient. File inputs first check camera and storage permissions, then start a
 * chooser whose result comes back in onActivityResult and is handed to the page through the stored
 * filePathCallback. Separately, translateAutoJs injects javascript: URLs that click through or
 * fill in known console pages, matched by exact URL, and InJavaScriptInfo receives values that a
 * page script reports back.
 */
package com.weldadex.frog.splash

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.weldadex.base.CBaseActivity
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.databinding.ActivityWebBinding
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.permission.JlPermission
import com.weldadex.frog.utils.permission.JlPermissionUtil
import com.weldadex.frog.utils.permission.PermissionCallback
import com.weldadex.frog.utils.permission.PermissionItem

import java.io.File

/**
 * Reads its start URL and mode from the Intent extras named by WEB_URL_LINK and PC_MODE.
 */
class WebActivity : CBaseActivity() {

    private lateinit var binding: ActivityWebBinding


    /**
     * Pending answer for the page's current file input; it is set by showFileChooser and cleared
     * by pathCallBack once it has been answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Path of the photo file the chooser prepared for the camera; getFileUri needs it, and
     * onActivityResult resets it after each chooser result.
     */
    private var cameraFilePath: String? = null

    /**
     * False from onPageStarted until onPageFinished, so it tells whether the last load has
     * completed.
     */
    private var urlFinish: Boolean = false
    private var url: String = ""
    /**
     * True means PC_UA is in use; it defaults to true when the Intent has no PC_MODE extra.
     */
    private var pcMode = true
    private val PC_UA = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36"
    /**
     * Empty until setWebViewSetting copies the WebView's default user agent into it, which lets
     * the toggle switch back from PC_UA.
     */
    private var PHONE_UA = ""

    /**
     * Request code that links the startActivityForResult call in showFileChooser to the branch in
     * onActivityResult.
     */
    private val RESULT_CODE_FILE_CHOOSER = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)

        // From Lollipop on, a WebView refuses third-party cookies unless they are enabled for that
        // view, which pages that sign in across domains need.
        val instance = CookieManager.getInstance()
        instance.setAcceptThirdPartyCookies(binding.web, true)

        binding.web.webViewClient = myWebViewClient
        binding.web.webChromeClient = myWebChromeClient

        binding.ivBack.setOnClickListener { onBackPressed() }

        var intent = intent
        if (intent != null) {
            this.url = intent.getStringExtra(WEB_URL_LINK) ?: ""
            this.pcMode = intent.getBooleanExtra(PC_MODE, true)
        }
        // The label names the mode a tap switches to, not the current one: in pc mode it offers
        // phone mode.
        if (pcMode) {
            binding.tvMode.setText(R.string.web_mode_phone)
        } else {
            binding.tvMode.setText(R.string.web_mode_pc)
        }
        val settings = binding.web.settings
        // Runs after pcMode is read from the Intent, because it uses that flag to choose the
        // starting user agent.
        setWebViewSetting(settings)
        // Page scripts reach InJavaScriptInfo's annotated methods as window.small.
        binding.web.addJavascriptInterface(InJavaScriptInfo(), "small")
        // Swaps the user agent and the label together, then reloads so the server sees the new
        // agent and can serve the matching layout.
        binding.tvMode.setOnClickListener {
            if (pcMode) {
                pcMode = false
                binding.web.settings.userAgentString = PHONE_UA
                binding.tvMode.setText(R.string.web_mode_pc)
                binding.web.reload()
            } else {
                pcMode = true
                binding.web.settings.userAgentString = PC_UA
                binding.tvMode.setText(R.string.web_mode_phone)
                binding.web.reload()
            }
        }
        // An empty string is loaded if the Intent had no URL.
        binding.web.loadUrl(url)
    }

    /**
     * Turns the chooser result into the Uri array the page waits for: clipData first (several
     * picked files), then the single data URI, and last the camera file when the result carries
     * neither.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE_FILE_CHOOSER) {
            // Nothing is waiting for an answer, for example when the result was already delivered.
            if (null == filePathCallback) {
                return
            }
            // A cancelled chooser must still answer with null, or the page's file input stays
            // blocked.
            if (resultCode != Activity.RESULT_OK) {
                pathCallBack(null)
                return
            }
            var results: Array<Uri>? = null
            if (data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    // Picking two files gives a clipData with itemCount 2, so results holds both
                    // item URIs in the order they were picked.
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                } else if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                } else if (cameraFilePath != null) {
                    results = arrayOf(getFileUri())
                }
            } else if (cameraFilePath != null) {
                results = arrayOf(getFileUri())
            }
            // Results may still be null here, which the page treats as no file chosen.
            pathCallBack(results)
            // Cleared so a later gallery pick cannot be mistaken for a camera shot.
            cameraFilePath = null
        }
    }

    /**
     * Configures the WebView for pages that run scripts, use DOM storage, may mix http and https
     * content and can be zoomed; it also sets up the starting user agent.
     */
    private fun setWebViewSetting(webSettings: WebSettings) {

        //设置混合加载
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        //设置是否加载图片
        webSettings.blockNetworkImage = false

        //设置js可用
        webSettings.javaScriptEnabled = true

        //设置本地缓存
        webSettings.domStorageEnabled = true

        //把图片调整到适合webview的大小
        webSettings.useWideViewPort = true
        // 缩放至屏幕的大小
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)

        //是否使用内置缩放机制
        webSettings.builtInZoomControls = true
        //是否显示缩放按钮
        webSettings.displayZoomControls = false
        //是否可以在 JavaScript 通过 window.open() 打开窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //设置自动加载图片
        webSettings.loadsImagesAutomatically = true
        //设置编码格式
        webSettings.defaultTextEncodingName = "utf-8"
        //允许访问文件
        webSettings.allowFileAccess = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowContentAccess = true
        //设置WebView缓存模式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // Lets pages start audio or video without a tap.
        webSettings.mediaPlaybackRequiresUserGesture = false
        //default 100
        webSettings.setTextZoom(100)

        // Must run before PC_UA is applied, or the desktop agent would be saved as the phone one;
        // the empty check keeps the first value captured.
        if (PHONE_UA.isEmpty()) {
            PHONE_UA = webSettings.userAgentString
        }
        if (pcMode) {
            webSettings.userAgentString = PC_UA
        }
    }

    /**
     * Delivers results, which can be null, to the page and then drops the callback, so every file
     * request gets exactly one answer.
     */
    private fun pathCallBack(results: Array<Uri>?) {
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(results)
        }
        filePathCallback = null
    }

    /**
     * Sends non-http links to other apps, updates the title when a page finishes and passes
     * main-frame load errors on to the older error callback.
     */
    private val myWebViewClient = object : WebViewClient() {
        // Compares only the "http" prefix, so https links pass too and stay in the WebView by
        // returning false.
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            }
            // For example, a tel: link becomes an ACTION_VIEW Intent that the system gives to an
            // app that handles it; if no app handles it, the error is only logged.
            if (!url.startsWith("http")) {
                try {
                    // 以下固定写法
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    XLog.e("start error$e")
                }
                // Returning true stops the WebView from trying to load a scheme it cannot show,
                // even when starting the activity failed.
                return true
            }
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            urlFinish = false
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // Pages with no title keep the previous text in the toolbar.
            if (!view.title.isNullOrEmpty()) {
                binding.tvTitle.text = view.title
            }
            urlFinish = true
            // Records the last fully loaded URL, with null stored as an empty string.
            finishUrl = url ?: ""
            XLog.e("onPageFinished =$url")
        }

        // The base implementation passes the request's URL to the String overload above, so the
        // same scheme rule also holds on newer API levels.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // Errors from sub-resources such as images or scripts are ignored; only a failed page
            // load goes on to the four-argument overload.
            if (request.isForMainFrame) {
                onReceivedError(
                    view,
                    error.errorCode,
                    error.description.toString(),
                    request.url.toString()
                )
            }
        }
    }

    private val myWebChromeClient = object : WebChromeClient() {
        // Returning true tells the WebView that filePathCallback will be answered later, so every
        // path below must end in an answer.
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // All three permissions must already be granted for the chooser to open at once.
            if (!JlPermissionUtil.checkPermission(
                    this@WebActivity, permission.CAMERA,
                    permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // Shows an explanation first; the permissions are only requested after the user
                // clicks through that dialog.
                DialogUtil.showDialogPermission(
                    this@WebActivity,
                    R.string.permission_manage_get_web,
                    { v: View? ->
                        val list: MutableList<PermissionItem> = ArrayList()
                        list.add(
                            PermissionItem(
                                permission.CAMERA,
                                getString(R.string.permission_camera),
                                R.drawable.permission_ic_camera
                            )
                        )
                        list.add(
                            PermissionItem(
                                permission.READ_EXTERNAL_STORAGE,
                                getString(R.string.permission_read),
                                R.drawable.permission_ic_storage
                            )
                        )
                        list.add(
                            PermissionItem(
                                permission.WRITE_EXTERNAL_STORAGE,
                                getString(R.string.permission_write),
                                R.drawable.permission_ic_storage
                            )
                        )
                        // Asks for the listed permissions; the callback gets each permission with
                        // its index in the list, which the deny branch compares with the last
                        // index.
                        JlPermission.create(this@WebActivity)
                            .addPermissions(list)
                            .checkPermission(object : PermissionCallback {
                                private var opened = false

                                override fun onDeny(permission: String, position: Int) {
                                    ToastUtil.makeToast("获取权限失败")
                                    // Answered once, after the last one, when no grant opened the chooser.
                                    if (!opened && position == list.size - 1) {
                                        filePathCallback.onReceiveValue(null)
                                    }
                                }

                                // Each granted permission opens the chooser with the same callback
                                // and parameters.
                                override fun onGuarantee(permission: String, position: Int) {
                                    opened = true
                                    showFileChooser(webView, filePathCallback, fileChooserParams)
                                }
                            })
                    })
                // True here too, because the answer comes later from the chooser or from onDeny.
                return true
            }
            return showFileChooser(webView, filePathCallback, fileChooserParams)

        }
    }

    /**
     * Stores the page's callback, builds a chooser Intent for the input's accept types and starts
     * it; the result is handled in onActivityResult.
     */
    fun showFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        this.filePathCallback = filePathCallback
        // Through the listener, the helper reports the path it chose for a camera photo, which
        // getFileUri turns into a URI after the camera returns.
        val createChooserIntentUtils = CreateChooserIntentUtils()
        val intent = createChooserIntentUtils.createDefaultChooserIntent(
            webView.context,
            fileChooserParams.acceptTypes,
            object : CreateChooserIntentUtils.OnCameraListener {
                override fun cameraFilePath(filePath: String?) {
                    cameraFilePath = filePath
                }
            })
        startActivityForResult(intent, RESULT_CODE_FILE_CHOOSER)
        // Always true, because the answer is sent later through pathCallBack.
        return true
    }

    /**
     * Holds the Intent extra keys and the exact console page URLs that translateAutoJs recognises.
     */
    companion object {

        /**
         * String extra holding the URL that onCreate loads.
         */
        const val WEB_URL_LINK = "web_url_link"
        /**
         * Boolean extra; when it is missing, pc mode is used.
         */
        const val PC_MODE = "pc_mode"

        //https://console.bce.baidu.com/ai/?_=1629701190763&fromai=1#/ai/ocr/app/create
        const val OCR_REGISTER_4 =
            "https://console.bce.baidu.com/ai/?_=1629701190763&fromai=1#/ai/ocr/app/create"

        //https://console.bce.baidu.com/ai/?_=1629701190763&fromai=1#/ai/ocr/overview/index
        const val OCR_REGISTER_3 =
            "https://console.bce.baidu.com/ai/?_=1629701190763&fromai=1#/ai/ocr/overview/index"

        //https://login.bce.baidu.com/?account=&redirect=http%3A%2F%2Fconsole.bce.baidu.com%2Fai%2F%3Ffromai%3D1#/ai/ocr/overview/index
        const val OCR_REGISTER_2 =
            "https://login.bce.baidu.com/?account=&redirect=http%3A%2F%2Fconsole.bce.baidu.com%2Fai%2F%3Ffromai%3D1#/ai/ocr/overview/index"

        //https://ai.baidu.com/tech/ocr/general
        const val OCR_REGISTER_1 = "https://ai.baidu.com/tech/ocr/general"

        //https://console.bce.baidu.com/index_bce_app.html#/personQualify
        const val OCR_AUTHENTICATION_1 =
            "https://console.bce.baidu.com/index_bce_app.html#/personQualify"

        //https://console.bce.baidu.com/ai/?_=1629701190763&fromai=1#/ai/ocr/app/created~appId=YOUR_APP_ID
        const val OCR_REGISTER_5 =
            "https://console.bce.baidu.com/ai/?_=1629701190763&fromai=1#/ai/ocr/app/created~appId=YOUR_APP_ID"

        //https://console.bce.baidu.com/ai/?fromai=1#/ai/ocr/overview/index
        const val OCR_REGISTER_6 =
            "https://console.bce.baidu.com/ai/?fromai=1#/ai/ocr/overview/index"

        //https://console.bce.baidu.com/ai/?fromai=1#/ai/ocr/overview/resource/getFree
        const val OCR_REGISTER_7 =
            "https://console.bce.baidu.com/ai/?fromai=1#/ai/ocr/overview/resource/getFree"

        //https://api.fanyi.baidu.com/api/trans/product/prodinfo
        const val TRANSLATE_REGISTER_1 = "https://api.fanyi.baidu.com/api/trans/product/prodinfo"

        //https://api.fanyi.baidu.com/api/trans/product/apiapply
        const val TRANSLATE_REGISTER_2 = "https://api.fanyi.baidu.com/api/trans/product/apiapply"

        //https://api.fanyi.baidu.com/api/trans/product/identify?fr=apply
        const val TRANSLATE_REGISTER_3 =
            "https://api.fanyi.baidu.com/api/trans/product/identify?fr=apply"

        //https://api.fanyi.baidu.com/api/trans/product/apiprechoose
        const val TRANSLATE_REGISTER_4 =
            "https://api.fanyi.baidu.com/api/trans/product/apiprechoose"

        //https://api.fanyi.baidu.com/api/trans/product/apichoose#new
        const val TRANSLATE_REGISTER_5 =
            "https://api.fanyi.baidu.com/api/trans/product/apichoose#new"

        //https://api.fanyi.baidu.com/api/trans/product/apiaccess?form=1
        const val TRANSLATE_REGISTER_6 =
            "https://api.fanyi.baidu.com/api/trans/product/apiaccess?form=1"

        //https://api.fanyi.baidu.com/api/trans/product/apisuc?form=1
        const val TRANSLATE_REGISTER_7 =
            "https://api.fanyi.baidu.com/api/trans/product/apisuc?form=1"

        //https://api.fanyi.baidu.com/api/trans/product/desktop?req=detail
        const val TRANSLATE_REGISTER_8 =
            "https://api.fanyi.baidu.com/api/trans/product/desktop?req=detail"

    }

    /**
     * Picks between the two actions on pages that have two steps: 1 runs the first action and any
     * other value runs the second.
     */
    private var setp: Int = 1
    /**
     * Set by onPageFinished to the URL that last finished loading.
     */
    private var finishUrl: String = ""

    // Runs the page scripts that drive the registration flow for the given url
    private fun translateAutoJs(url: String) {
        // Matches on the whole URL string, so a different query or fragment runs no branch at all.
        when (url) {
            TRANSLATE_REGISTER_1 -> {
                if (setp == 1) {//第一步
                    // Each javascript: load runs the snippet in the current page without
                    // navigating; the click only happens if the selector finds an element.
                    binding.web.loadUrl("javascript:document.querySelector('.use-btn.popular-use-btn').click();")
                    binding.tvStepContent.setText(R.string.web_translate_register_1)
                } else {
                    binding.web.loadUrl("javascript:document.querySelector('.blue-btn.regist-btn').click();")
                    binding.tvStepContent.setText(R.string.web_translate_register_1)
                }
            }
            TRANSLATE_REGISTER_2 -> {
                binding.web.loadUrl("javascript:document.querySelector('.individual-icon').click();")
                binding.tvStepContent.setText(R.string.web_translate_register_1)
            }
            TRANSLATE_REGISTER_3 -> {
                binding.web.loadUrl("javascript:document.querySelector('.no-verify-btn').click();")
                binding.tvStepContent.setText(R.string.web_translate_register_1)
            }
            TRANSLATE_REGISTER_4 -> {
                binding.web.loadUrl("javascript:document.querySelector('.service-btn').click();")
                binding.tvStepContent.setText(R.string.web_translate_register_1)
            }
            TRANSLATE_REGISTER_5 -> {
                binding.web.loadUrl("javascript:document.querySelector('.choose-btn.popular-choose-btn').click();")
                // The two clicks are sent one after the other, in this order.
                binding.web.loadUrl("javascript:document.querySelector('.next-step').click();")
                binding.tvStepContent.setText(R.string.web_translate_register_1)
            }
            TRANSLATE_REGISTER_6 -> {
                if (setp == 1) {//第一步
                    binding.web.loadUrl("javascript:document.querySelector('.rank-bottom-btn.rank1-btn').click();")
                } else {
                    // Fills the first element named app, then agrees and submits, all in a single
                    // pass.
                    binding.web.loadUrl("javascript:var info = document.getElementsByName('app');info[0].value = '谁是App2';")
                    binding.web.loadUrl("javascript:document.querySelector('.popular-agree').click();")
                    binding.web.loadUrl("javascript:document.querySelector('.submit-btn').click();")
                }
            }

            TRANSLATE_REGISTER_7 -> {//获取数据
                binding.web.loadUrl("javascript:document.querySelector('.manager-btn').click();")

            }
            TRANSLATE_REGISTER_8 -> {
                if (setp == 1) {//第一步
                    binding.web.loadUrl("javascript:document.querySelector('.ico-left.ico-general').click();")
                } else {
                    // Reads the text of the first two paragraphs in the management card and sends
                    // them to getTranslateInfo through the small interface.
                    binding.web.loadUrl("javascript:window.small.getTranslateInfo(document.querySelectorAll('.apply-card.manage-card.cf > .card-main > p')[0].innerText,document.querySelectorAll('.apply-card.manage-card.cf > .card-main > p')[1].innerText);")
                }
            }

            OCR_REGISTER_1 -> {//进入成功
                binding.web.loadUrl("javascript:document.querySelector('.ai-link-link').click();")
            }
            OCR_REGISTER_2 -> {//进入成功
                binding.web.loadUrl("javascript:document.querySelectorAll('.con-btn>.ui-button-label')[4].click()")
                binding.web.loadUrl("javascript:document.querySelectorAll('.button-wrap > .ui-button.ui-button-x.skin-ok.skin-ok-button.ui-button-with-label')[1].click()")
            }
            OCR_REGISTER_3 -> {
                binding.web.loadUrl("javascript:document.querySelectorAll('.button-wrap > .ui-button.ui-button-x.skin-ok.skin-ok-button.ui-button-with-label')[1].click()")
            }
            // Setting value from a script fires no input event, so each field is followed by a
            // dispatched InputEvent for the page to notice the new value.
            OCR_REGISTER_4 -> {
                val builder = StringBuilder()
                builder.append("var info = document.querySelectorAll('.ui-textbox-input-area')[0].children[0];")
                    .append("info.value='游戏翻译助手1';")
                    .append("var event = new InputEvent('input');")
                    .append("info.dispatchEvent(event);")
                binding.web.loadUrl("javascript:$builder")
                binding.web.loadUrl("javascript:document.querySelectorAll('.ui-boxgroup-radio.ui-boxgroup-wrapper')[0].click();")
                // Cleared before reuse so the second script does not also contain the first.
                builder.clear()
                builder.append("var pkg = document.querySelectorAll('.ui-textbox-input-area')[2].children[0];")
                    .append("pkg.value = 'com.weldadex.frog';")
                    .append("var event = new InputEvent('input');")
                    .append("pkg.dispatchEvent(event);")
                binding.web.loadUrl(
                    "javascript:$builder"
                )

                binding.web.loadUrl("javascript:document.querySelectorAll('.ui-radio-block')[1].click();")

                builder.clear()
                builder.append("var desc = document.querySelectorAll('.ui-textbox-input-area')[3].children[0];")
                    .append("desc.value = '自己玩玩滴';")
                    .append("var event = new InputEvent('input');")
                    .append("desc.dispatchEvent(event);")
                binding.web.loadUrl("javascript:$builder")

                binding.web.loadUrl("javascript:document.querySelectorAll('.ui-button-label')[0].click();")

            }
            OCR_REGISTER_5 -> {
                binding.web.loadUrl("javascript:document.querySelectorAll('.normal-title')[1].click();")
            }
            OCR_REGISTER_6 -> {
                binding.web.loadUrl("javascript:document.querySelectorAll('.ui-button-label')[3].click();")
            }
            // Picks an option, confirms, closes a dialog, moves to the app list by changing the
            // hash route, and then clicks on through the page.
            OCR_REGISTER_7 -> {
                binding.web.loadUrl("javascript:document.querySelectorAll('.s-radio-text')[0].click();")
                binding.web.loadUrl("javascript:document.querySelectorAll('.s-button.s-button-skin-primary.res-btn')[0].click();")
                binding.web.loadUrl("javascript:document.querySelectorAll('.ui-dialog-close-icon')[1].click();")
                binding.web.loadUrl("javascript:window.location.href = '#/ai/ocr/app/list';")
                binding.web.loadUrl("javascript:document.querySelectorAll('.ui-table-cell-text .toggle-sk')[0].click();")

                binding.web.loadUrl("javascript:document.getElementById('username').click();")
                binding.web.loadUrl("javascript:document.querySelectorAll('.ui-ctrl.ui-link')[1].click()")
            }
        }

    }

    /**
     * Turns cameraFilePath into a URI the page can read; callers check that the path is not null
     * first, because File needs a real path.
     */
    private fun getFileUri(): Uri {
        val photoFile = File(cameraFilePath)
        var photoUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, FrogApp.fileProvider(), photoFile)
        } else {
            photoUri = Uri.fromFile(photoFile)
        }
        return photoUri
    }

    private class InJavaScriptInfo {

        @JavascriptInterface
        fun getTranslateInfo(key: String, secret: String) {
            XLog.e("translate key=$key")
        }

        @JavascriptInterface
        fun getOcrInfo(key: String, secret: String) {
            XLog.e("Ocr key=$key")
        }
    }
}
