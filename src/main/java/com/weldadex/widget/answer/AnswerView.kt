/*
 * Shows a floating, movable and resizable answer panel that is added to the screen as its own
 * window and renders a page in a WebView. The window constructor inflates the layout, keeps the
 * window's LayoutParams and wires up the controls. Dragging the move handle rewrites the params'
 * x/y, and dragging the scale handle rewrites width/height; both then push the same params object
 * back through WindowManager.updateViewLayout. Tapping edit switches to an input mode with
 * different window flags, and submitting switches back and hands the typed text to the search
 * callback.
 */
package com.weldadex.widget.answer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.weldadex.frog.R
import com.weldadex.frog.databinding.AnswerViewBinding
import com.weldadex.frog.utils.dp2px
import com.weldadex.frog.utils.getEditModeFlag
import com.weldadex.frog.utils.getMoveModeFlag
import com.weldadex.frog.utils.SoftInputUtils
import com.weldadex.frog.utils.XLog

@SuppressLint("SetJavaScriptEnabled")
class AnswerView : LinearLayout {
    private lateinit var binding: AnswerViewBinding
    /**
     * These two fields mean different things per handle: the move handle stores the press point
     * inside the handle, while the scale handle stores the raw screen point where the drag began.
     * Both handlers reset them to 0 on ACTION_UP.
     */
    private var mTouchX = 0f
    private var mTouchY = 0f
    /**
     * These are the latest screen coordinates and are written only by the move handle's listener,
     * which updateViewPosition reads.
     */
    private var rawX = 0f
    private var rawY = 0f
    /**
     * The same params instance is added to the WindowManager, mutated by the drag and mode
     * handlers, and returned by getLayoutParam. Callers therefore see live changes.
     */
    private var windowsLayoutParams: WindowManager.LayoutParams? = null
    private var orientationChangeListener: (Boolean) -> Unit = {}
    private var dismiss: () -> Unit = {}
    private var searchListener: (String) -> Unit = {}
    /**
     * These hold the window size captured at the start of a resize drag, so each move event
     * applies the total drag delta to a fixed base.
     */
    private var recordWidth = 0
    private var recordHeight = 0
    /**
     * These are the lower bounds for a resize, converted from dp by dp2px, so the pixel size
     * depends on screen density.
     */
    private val MIN_WIDTH = dp2px(100f)
    private val MIN_HEIGHT = dp2px(150f)
    private lateinit var wm: WindowManager

    private val myWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A URL that is null, empty or starts with "http" (which includes https) returns
            // false, so the WebView loads it itself. Any other scheme is handed to the system as a
            // browsable ACTION_VIEW intent, and true is returned so the WebView does not try to
            // load it.
            if (url.isNullOrEmpty() || url.startsWith("http")) {
                return false
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // The explicit component and selector are cleared, so the intent can only
                    // resolve by action, category and data.
                    intent.component = null
                    intent.selector = null
                    context?.startActivity(intent)
                } catch (e: Exception) {
                    // A failed launch, such as no app handling the scheme, is only logged. True is
                    // still returned, so the page stays where it was.
                    XLog.e("start error$e")
                }
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
        }


        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Super's framework implementation passes the request's URL to the String overload
            // above, so both paths use the same scheme rule.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            // Only main-frame failures are forwarded to the older four-argument onReceivedError.
            // Errors for images, scripts or subframes are dropped here.
            if (request.isForMainFrame) {
                onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            }
        }
    }
    private val myWebChromeClient = object : WebChromeClient() {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * This is the only constructor that inflates the binding and sets wm and windowsLayoutParams.
     * Every handler below depends on those fields.
     */
    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.answer_view,
                this,
                true
            )
        windowsLayoutParams = wp
        wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        bindEvent()
        setMoveEvent()
    }


    private fun setMoveEvent() {
        binding.ivMove.setOnTouchListener { view, event ->
            rawX = event.rawX
            rawY = event.rawY
            when (event.action) {
                // The press point inside the handle is stored so the window keeps that offset
                // under the finger. Example: raw (500, 800) with a local press point (20, 30) puts
                // the window at x=480, y=770.
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    mTouchX = event.x
                    mTouchY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    updateViewPosition()
                }
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    // The position is applied once more on release so the window lands exactly at
                    // the last reported pointer location.
                    updateViewPosition()
                    mTouchY = 0F
                    mTouchX = 0F
                }
            }
            true
        }
        binding.ivScale.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    mTouchX = event.rawX
                    mTouchY = event.rawY
                    // The starting size is copied here, so a move event computes base plus total
                    // delta rather than adding deltas cumulatively.
                    windowsLayoutParams?.let {
                        recordWidth = it.width
                        recordHeight = it.height
                    }
                    XLog.e("current MINW =$MIN_WIDTH MINH=$MIN_HEIGHT")
                    XLog.e("current w =$recordWidth height=$recordHeight")

                }
                MotionEvent.ACTION_MOVE -> {
                    val w = event.rawX - mTouchX
                    val h = event.rawY - mTouchY
                    windowsLayoutParams?.let {
                        // Example: with recordWidth 600 and a drag of +40 px, the width becomes
                        // 640. If 600 plus the delta is at or below MIN_WIDTH, the width is set to
                        // MIN_WIDTH instead.
                        if (recordWidth + w <= MIN_WIDTH) {
                            it.width = MIN_WIDTH
                        } else {
                            it.width = (recordWidth + w).toInt()
                        }
                        XLog.e("change w =$w height=$h")
                        if (recordHeight + h <= MIN_HEIGHT) {
                            it.height = MIN_HEIGHT
                        } else {
                            it.height = (recordHeight + h).toInt()
                        }
                        XLog.e("change current w =${it.width} height=${it.height}")
                        wm.updateViewLayout(this, it)
                    }
                    XLog.e("AnswerView :Y = ${(rawY - mTouchY).toInt()} X=${(rawX - mTouchX).toInt()}")
                }
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    mTouchY = 0F
                    mTouchX = 0F
                }
            }
            true
        }
    }

    private fun updateViewPosition() {
        // The position is the raw pointer minus the offset stored on ACTION_DOWN, and it is
        // applied to the window immediately.
        windowsLayoutParams?.y = (rawY - mTouchY).toInt()
        windowsLayoutParams?.x = (rawX - mTouchX).toInt()
        XLog.e("menu updateViewPosition${windowsLayoutParams?.x}y = ${windowsLayoutParams?.y}")
        XLog.e("menu updateViewPosition w=${windowsLayoutParams?.width}h = ${windowsLayoutParams?.height}")
        wm.updateViewLayout(this, windowsLayoutParams)
    }

    private fun bindEvent() {
        // The panel leaves input mode with ret=false, so closing never fires the search callback,
        // and then the owner's dismiss callback runs.
        binding.ivClose.setOnClickListener {
            showResult(false)
            dismiss()
        }
        binding.web.settings.let {
            setWebViewSetting(it)
        }
        binding.web.webViewClient = myWebViewClient
        binding.web.webChromeClient = myWebChromeClient
        binding.ivBack.setOnClickListener {
            // While the question field is shown, back only leaves input mode without searching.
            // Otherwise it steps back through the WebView history if there is any.
            if (binding.etQuestion.visibility == VISIBLE) {
                showResult(false)
            } else {
                if (binding.web.canGoBack()) {
                    binding.web.goBack()
                }
            }
        }
        binding.ivEdit.setOnClickListener {
            showSearch()
        }
        binding.tvSearch.setOnClickListener {
            showResult()
        }
        binding.etQuestion.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?,
            ): Boolean {
                // Only IME_ACTION_DONE triggers a search. Returning true consumes every editor
                // action, so other actions do nothing.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    showResult()
                }
                return true
            }

        })
    }


    private fun showSearch() {
        binding.etQuestion.visibility = VISIBLE
        binding.tvSearch.visibility = VISIBLE
        binding.tvTitle.visibility = GONE
        binding.ivEdit.visibility = GONE
        // The window flags are passed through getEditModeFlag and applied before focus is
        // requested and the keyboard is shown.
        windowsLayoutParams?.let {
            it.flags = getEditModeFlag(it.flags)
            wm.updateViewLayout(this, it)
        }
        binding.etQuestion.isFocusable = true
        binding.etQuestion.requestFocus()
        SoftInputUtils.showSoftInputKeyboard(context, binding.etQuestion)
    }

    /**
     * ret defaults to true for the search button and the keyboard action. The close and back paths
     * pass false so the window returns to move-mode flags without searching.
     */
    private fun showResult(ret: Boolean = true) {
        binding.etQuestion.visibility = GONE
        binding.tvSearch.visibility = GONE
        binding.tvTitle.visibility = VISIBLE
        binding.ivEdit.visibility = VISIBLE
        windowsLayoutParams?.let {
            it.flags = getMoveModeFlag(it.flags)
            wm.updateViewLayout(this, it)
        }

        if (ret) {
            // The text is read after the field is hidden; hiding does not clear it, so the typed
            // query is still available here.
            searchListener(binding.etQuestion.text.toString())
        }
    }


    private fun setWebViewSetting(webSettings: WebSettings) {
        // This lets a secure page load some insecure subresources instead of blocking all of them.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.blockNetworkImage = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true //将图片调整到适合WebView的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Pages may open windows from script without a user gesture, and media may autoplay
        // because mediaPlaybackRequiresUserGesture is false below.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.loadsImagesAutomatically = true;
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.allowFileAccess = true;
        // File access is on, but file URLs may not read other file or universal origins.
        webSettings.allowUniversalAccessFromFileURLs = false;
        webSettings.allowFileAccessFromFileURLs = false;
        webSettings.allowContentAccess = true;
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.textZoom = 100
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Configuration.ORIENTATION_LANDSCAPE is 2, so the listener receives true for landscape
        // and false otherwise. It runs before super.
        orientationChangeListener(2 == newConfig.orientation)
        super.onConfigurationChanged(newConfig)
    }

    fun setCloseListener(closeCb: () -> Unit) {
        this.dismiss = closeCb
    }

    fun setOrientationChangeListener(e: (Boolean) -> Unit) {
        this.orientationChangeListener = e
    }

    fun setProblem(problem: String, key: String) {
        // problem is loaded as a URL, and key is shown only as the title text.
        binding.web.loadUrl(problem)
        binding.tvTitle.text = key
    }


    fun setSearchListener(searchCb: (String) -> Unit) {
        this.searchListener = searchCb
    }

    fun getLayoutParam(): WindowManager.LayoutParams? {
        return windowsLayoutParams
    }
}
