/*
 * Runs an accessibility service that reads text from the active window's node tree, translates it
 * through a remote API backed by CacheManager, and drives floating overlays: a ball, a menu, two
 * area pickers, an error tip and a live comment panel. onAccessibilityEvent filters repeated
 * window events, then either translates the whole screen in a cancellable job or sends the nodes
 * inside recordRect to dataChannel. The loop started in initLiveDisplay merges those batches,
 * drops texts seen in the last pass, splits names from messages, translates cache misses and
 * updates the panel on Main. The flags analyze, appModePause and selectView gate events, and
 * clearInfo tears everything down.
 */
package com.weldadex.frog.accessibility

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.Surface
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.api.ApiException
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.api.handleNonNull
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.cache.CacheManager
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.diy.DiyTranslateResultManager
import com.weldadex.frog.event.EventManager
import com.weldadex.frog.google.GoogleOfflineTranslate
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.room.config.FloatType
import com.weldadex.frog.service.RuleManager
import com.weldadex.frog.service.StandardModeHelper
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.ShowTimeManager
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.copy2Clipboard
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.utils.position.PositionRecordManager
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.widget.ChoiceBorderWindowOpenHelper
import com.weldadex.widget.FastModeFlagViewOpenHelper
import com.weldadex.widget.FloatWindowOpenHelper
import com.weldadex.widget.SelectWindowOpenHelper
import com.weldadex.widget.errorhelper.ErrorTipHelper
import com.weldadex.widget.live.LiveDisplayItem
import com.weldadex.widget.live.LiveDisplayViewOpenHelper
import com.weldadex.widget.live.LiveHistoryManager
import com.weldadex.widget.menu.FloatMenu
import com.weldadex.widget.menu.FloatMenuHelper
import com.weldadex.widget.menu.MenuView
import com.weldadex.widget.rect.RectViewInfo
import com.weldadex.widget.rect.live.LiveViewOpenHelper
import com.weldadex.widget.toast.MToastHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.math.min
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements LifecycleOwner by forwarding onCreate, onStart and onDestroy to mDispatcher, each
 * before the matching super call, so lifecycle observers see the service's states in order.
 */
class AccessTranslateService : AccessibilityService(), LifecycleOwner {

    /**
     * Holds Rx subscriptions from initFloatStyle and the error helpers. clearInfo disposes it, and
     * RxJava's CompositeDisposable disposes anything added after that at once, so an error tip
     * posted after teardown does not run.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val mDispatcher: ServiceLifecycleDispatcher =
        ServiceLifecycleDispatcher(this)
    /**
     * Wall-clock millis set when a full-screen translation starts and again around the request, so
     * the logged useTime covers only the request; the ball click sets it to 0 on resume.
     */
    internal var lastEventTime = 0L
    private val floatWindowOpenHelper: FloatWindowOpenHelper =
        FloatWindowOpenHelper()
    private val floatMenuViewHelper: FloatMenuHelper =
        FloatMenuHelper()
    private val selectWindowOpenHelper: SelectWindowOpenHelper =
        SelectWindowOpenHelper()
    private val choiceBorderWindowOpenHelper: ChoiceBorderWindowOpenHelper =
        ChoiceBorderWindowOpenHelper()
    /**
     * Shown in initFloatWindow to catch touches outside the overlays; such a touch closes the live
     * view if it is showing.
     */
    private val outTouchViewOpenHelper: FastModeFlagViewOpenHelper =
        FastModeFlagViewOpenHelper()
    /**
     * Selected area in screen pixels for area mode. An empty Rect means no area, and recycle then
     * skips area filtering because its width and height are not above 1.
     */
    protected var recordRect = Rect()
    /**
     * Retrofit service whose only use here is the translateTextGas call in translateAppInfo.
     */
    private val api = Retrofit2Helper.createService(TranslateApi::class.java)
    /**
     * Dispatchers.Default scope without a SupervisorJob; the full-screen translation job runs
     * here, and clearInfo cancels its children rather than the scope, so the scope stays usable.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Default)
    /**
     * Stays -1 until the observer registered in initStatusOffSet reports a value. recycle
     * subtracts it from node bounds to move them into overlay coordinates, and the area branch
     * adds it back to recordRect in ROTATION_0.
     */
    protected var statusbarOffset = -1
    /**
     * One tip view is shared by every error path; each caller sets its texts and listeners again
     * before showView, so the last caller's buttons win.
     */
    private val errorTipHelper = ErrorTipHelper()
    /**
     * Last node list of the full-screen path, guarded by synchronized(this) in
     * checkIsLastTranslateNode and cleared on pause so the first event after resume counts as new.
     */
    private val lastTranslateNode = arrayListOf<RectViewInfo>()
    /**
     * Main-dispatched scope with a SupervisorJob, so a failing child such as one area walk does
     * not cancel the live loop launched on the same scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Capacity Int.MAX_VALUE equals Channel.UNLIMITED, so send in the area walk does not suspend;
     * the live loop empties the buffer with tryReceive.
     */
    private val dataChannel =
        Channel<ChannelData>(Int.MAX_VALUE)
    /**
     * Node list of the previous live pass; checkLastQueryList compares texts against it to keep
     * comments already shown off the panel.
     */
    private val liveLastTranslateNode = arrayListOf<RectViewInfo>()
    /**
     * Taken from the app context and used here only to read the display rotation in getRotation.
     */
    private val windowManager = FrogApp.frogAppInstance.getSystemService(WINDOW_SERVICE) as WindowManager
    /**
     * Key under which PositionRecordManager saves the ball position and the selected area per
     * rotation for this service.
     */
    private val POSITION_TAG = "ACCESSIBILITY_SERVICE"

    companion object {
        const val ACCESSIBILITY_CLOSE = "close_accessibility"
        /**
         * Set true in onServiceConnected and false in clearInfo; the ball click checks it before
         * toggling pause.
         */
        var connected = false
    }

    override val lifecycle: Lifecycle
        get() = mDispatcher.lifecycle

    override fun onCreate() {
        // Must come before super.onCreate so the dispatcher posts ON_CREATE to observers before
        // the service body runs.
        mDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    /**
     * Init order matters: initSetting and initFloatWindow configure the ball before it is added at
     * the end, and initLiveDisplay starts the consumer that area-mode events feed. The ball is
     * removed first if showing so showView adds it afresh, and it is added only when overlay
     * permission is granted.
     */
    override fun onServiceConnected() {
        super.onServiceConnected()
        XLog.e("AccessTranslateService onServiceConnected")
        EventManager.postEvent("AccessTranslateService", "onServiceConnected")
        connected = true
        PreferenceUtil.save(PreferenceKey.USER_SYSTEM_ACCESSIBILITY_SHOW.key, true)
        initSetting()
        initFloatWindow()
        initStatusOffSet()
        initFloatMenu()
        initSelectViewHelper()
        initLiveDisplay()
        // A touch outside the error tip closes it.
        errorTipHelper.setOutTouchListener {
            errorTipHelper.removeView()
        }
        if (floatWindowOpenHelper.isShow()) {
            floatWindowOpenHelper.removeView()
        }
        if (Settings.canDrawOverlays(this)) {
            floatWindowOpenHelper.showView()
        }
    }

    /**
     * Shared teardown that both onUnbind and onDestroy call, so it can run twice in one lifetime.
     * It removes every overlay, cancels the current job and the children of both scopes, and
     * disposes the Rx container.
     */
    private fun clearInfo() {
        XLog.e("AccessTranslateService clearInfo")
        connected = false
        liveViewOpenHelper.removeView()
        floatWindowOpenHelper.removeView()
        selectWindowOpenHelper.removeView()
        choiceBorderWindowOpenHelper.removeView()
        liveDisplayViewOpenHelper.removeView()
        outTouchViewOpenHelper.removeView()
        floatMenuViewHelper.removeView()
        errorTipHelper.removeView()
        job?.cancel()
        // Cancels the children of coroutineScope, which include the live loop from initLiveDisplay
        // and any area walks launched there.
        coroutineScope.coroutineContext.cancelChildren()
        serviceScope.coroutineContext.cancelChildren()
        compositeDisposable.dispose()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        clearInfo()
        XLog.e("AccessTranslateService onUnbind")
        return super.onUnbind(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) {
        // Forwards ON_START to lifecycle observers before the framework handles the start.
        mDispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        XLog.e("AccessTranslateService onStartCommand")
        // A start intent carrying ACCESSIBILITY_CLOSE set to true turns the service off; any other
        // intent only gets the default start result.
        if (intent != null && intent.getBooleanExtra(ACCESSIBILITY_CLOSE, false)) {
            closeSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Copy made with AccessibilityEvent.obtain, because the system may recycle the event passed to
     * onAccessibilityEvent; used to drop an identical follow-up event.
     */
    private var lastEvent: AccessibilityEvent? = null
    private var job: Job? = null
    /**
     * True while a full-screen translation or an area walk is in progress; startAnalyze sets it,
     * stopAnalyze clears it, and events arriving while it is set are dropped.
     */
    private var analyze = false
    private var appModePause = false
    private var selectView = false
    private val MIN_EVENT_TIME = 100
    /**
     * Handles an event only when not paused, not choosing an area and the active window has a root
     * node, and only for content, state or windows change events. Area mode walks recordRect and
     * feeds the live loop; otherwise the whole tree is walked and translated.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        XLog.e("AccessTranslateService access $event mainLoop = ${Looper.getMainLooper().thread == Thread.currentThread()}")
        val node = rootInActiveWindow
        if (!appModePause && !selectView && node != null) {
            if (event != null && (event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED || event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || event.eventType == AccessibilityEvent.TYPE_WINDOWS_CHANGED)) {
                // Drops an event equal to the previous one in type, package, change types, class,
                // text and description; e.g. two CONTENT_CHANGED events from the same TextView
                // with the same text give one walk. For the first event the ?. comparisons yield
                // null against a value, so it passes before the null check.
                if ((lastEvent?.eventType == event.eventType) && (lastEvent?.packageName == event.packageName) && (lastEvent?.contentChangeTypes == event.contentChangeTypes) && (lastEvent?.className == event.className && (lastEvent?.text == event.text && (lastEvent?.contentDescription == event.contentDescription))) && lastEvent != null) {
                    XLog.e("AccessTranslateService filter same event")
                    return
                }
                // Stored before the analyze check, so an event skipped because work is in progress
                // still becomes the reference for the next duplicate test.
                lastEvent = AccessibilityEvent.obtain(event)
                XLog.e("AccessTranslateService analyze= $analyze  appModePause = $appModePause")
                if (analyze) {
                    return
                }
                // Area mode: only nodes intersecting recordRect are collected and handed to the
                // live loop, and the full-screen translation below is skipped for this event.
                if (SettingValueHelper.appRealTimeMode == AppRealTimeMode.AREA_SCREEN.type) {
                    startAnalyze()
                    // Runs on IO although launched from the Main scope, so the tree walk happens
                    // off the main thread; stopAnalyze is posted back to Main when the batch is
                    // sent.
                    coroutineScope.launch(Dispatchers.IO) {
                        // Copies recordRect so the shift below leaves the stored area unchanged.
                        // In ROTATION_0 it moves down by statusbarOffset to match screen bounds;
                        // e.g. an area with top 100 and an offset of 60 tests nodes from top 160.
                        val selectRect = Rect(recordRect)
                        if (getRotation() == Surface.ROTATION_0) {
                            selectRect.top += statusbarOffset
                            selectRect.bottom += statusbarOffset
                        }
                        val find = arrayListOf<RectViewInfo>()
                        recycle(node, find, selectRect)
                        XLog.e("dataChannel send data:${find.size}")
                        // One timestamped batch per walk; send does not suspend because of the
                        // unlimited capacity, and an empty list is sent too.
                        dataChannel.send(ChannelData(find, System.currentTimeMillis()))
                        withContext(Dispatchers.Main) {
                            stopAnalyze()
                        }
                    }
                    return
                } else if (liveDisplayViewOpenHelper.isShow()) {
                    liveDisplayViewOpenHelper.removeView()
                }
                val find = arrayListOf<RectViewInfo>()
                recycle(node, find, null)
                // Translates only when the walk found text and the list differs from the previous
                // one; checkIsLastTranslateNode also stores the new list as the previous one.
                if (find.isNotEmpty() && !checkIsLastTranslateNode(find)) {
                    startAnalyze()
                    lastEventTime = System.currentTimeMillis()
                    // Kept in job so pause, closeSelf and clearInfo can cancel it; the flow is
                    // cache lookup, one remote call for the misses, then display on Main.
                    job = serviceScope.launch {
                        SystemInfo.initData(FrogApp.frogAppInstance)
                        XLog.e("AccessTranslateService switch launch")
                        // Fills text on cached nodes in place and returns the source strings still
                        // missing.
                        val needQueryList = getNeedQueryListFromCache(find)
                        // Starts as an empty list so a screen whose texts are all cached still
                        // reaches showTranslateResult; translateAppInfo returns null when the
                        // request fails.
                        var result: ArrayList<ITranslator.TranslateResult>? = arrayListOf()
                        lastEventTime = System.currentTimeMillis()
                        if (needQueryList.isNotEmpty()) {
                            XLog.e("AccessTranslateService start translateAppInfo")
                            result = translateAppInfo(needQueryList)
                            result?.forEach {
                                XLog.e("AccessTranslateService req src:${it.src} dst:${it.dst} useTime:${(System.currentTimeMillis() - lastEventTime)}")
                            }
                            lastEventTime = System.currentTimeMillis()
                        }
                        XLog.e("AccessTranslateService start dispatchers")
                        withContext(Dispatchers.Main) {
                            // match the translations to the current nodes, show them in the live
                            // overlay and cache them; the tree is walked again on the main thread,
                            // so the overlay uses node bounds from the time the results arrive
                            showTranslateResult(Ref.ObjectRef<ArrayList<ITranslator.TranslateResult>>().apply { element = result }, node)
                        }
                    }
                } else {
                    XLog.e("AccessTranslateService checkIsLastTranslateNode isEmpty:${find.isEmpty()}")
                }
            }
        } else {
            XLog.e("AccessTranslateService filter pause:${appModePause}selectView:${selectView}isAppInForeground:${FrogApp.isAppInForeground()}node:${node == null}")
        }
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        // A game controller's bound keys go to the floating ball.
        return StandardModeHelper.onGameKey(event) || super.onKeyEvent(event)
    }

    override fun onInterrupt() {

    }

    /**
     * Caches each node's translated text under the key of its source text, so a later
     * getNeedQueryListFromCache finds it without a request.
     */
    internal fun setRecord(rcdList: List<RectViewInfo>) {
        rcdList.forEach {
            CacheManager.put(getCacheKey(it.srcText), it.text)
        }
    }

    /**
     * The key joins the text with the source language index, target language index and platform
     * type, so changing any of them misses the cache; e.g. text Hi with indexes 1 and 2 on
     * platform 3 gives Hi:srcLang1:lang2platform:3.
     */
    private fun getCacheKey(srcText: String): String {
        return "${srcText}:srcLang${SettingValueHelper.accessibilitySrcLanguage.index}:lang${SettingValueHelper.accessibilityDstLanguage.index}platform:${SettingValueHelper.memberTranslatePlatform.type}"
    }

    /**
     * Splits a node list into cache hits, whose text is set in place, and misses, returned as
     * source strings in node order; a text that occurs twice in the list is returned twice.
     */
    internal fun getNeedQueryListFromCache(lastList: ArrayList<RectViewInfo>): ArrayList<String> {
        val list = arrayListOf<String>()
        lastList.forEach {
            val res = CacheManager.getString(getCacheKey(it.srcText), null)
            if (res == null) {
                list.add(it.srcText)
            } else {
                it.text = res
            }
        }
        return list
    }

    /**
     * Returns true when the new list matches the stored one element by element on srcText and
     * rect.left, otherwise stores the new list and returns false. An empty input returns true and
     * leaves the stored list unchanged. E.g. stored [A at left 10, B at 40] and new [A at 10, B at
     * 50] gives false; a pure vertical move with the same texts gives true.
     */
    private fun checkIsLastTranslateNode(lastList: ArrayList<RectViewInfo>): Boolean {
        synchronized(this) {
            if (lastList.size == lastTranslateNode.size) {
                var isLast = true
                for (i in 0 until lastList.size) {
                    val element = lastList[i]
                    if (element.srcText != lastTranslateNode[i].srcText || element.rect.left != lastTranslateNode[i].rect.left) {
                        isLast = false
                        XLog.e("AccessTranslateService eq:${element.srcText} l:${lastTranslateNode[i].srcText}")
                        XLog.e("AccessTranslateService eq:${element.rect.left} l:${lastTranslateNode[i].rect.left}")
                        break
                    }
                }
                if (!isLast) {
                    lastTranslateNode.clear()
                    lastTranslateNode.addAll(lastList)
                }
                return isLast
            } else if (lastList.size == 0) {
                return true
            } else {
                lastTranslateNode.clear()
                lastTranslateNode.addAll(lastList)
                return false
            }
        }
    }


    /**
     * Sends all strings in one request with the current languages, newline filter flag and
     * platform, then pairs srcList and dstList by index up to the shorter length. E.g. 3 sources
     * and 2 targets give 2 results, and a missing words value becomes an empty string. Any
     * exception is caught, shown through showError and turned into a null result.
     */
    private suspend fun translateAppInfo(nodeList: ArrayList<String>): ArrayList<ITranslator.TranslateResult>? {
        try {
            val srcLang = SettingValueHelper.accessibilitySrcLanguage.index
            val dstLang = SettingValueHelper.accessibilityDstLanguage.index
            val platform = SettingValueHelper.memberTranslatePlatform.type
            val words = arrayListOf<String>()
            words.addAll(nodeList)
            api.translateTextGas(
                TranslateApi.TranslateTextReq(
                    words,
                    srcLang,
                    dstLang,
                    SelectControl.isFilterNewLine,
                    platform
                )
            ).handleNonNull().apply {
                val list = arrayListOf<ITranslator.TranslateResult>()
                val dstSize = this.dstList?.size ?: 0;
                val srcSize = this.srcList?.size ?: 0;
                val size = min(srcSize, dstSize)
                for (i in 0 until size) {
                    val src = this.srcList?.getOrNull(i)?.words ?: ""
                    val dst = this.dstList?.getOrNull(i)?.words ?: ""
                    list.add(ITranslator.TranslateResult(src, dst))
                }
                return list
            }
        } catch (e: Exception) {
            // An ApiException with errorCode 1012 shows the float_app_realtime_area_area_empty
            // text with the pay prompt; any other error shows its own message without it.
            if (e is ApiException && e.errorCode == 1012L) {
                showError(getString(R.string.float_app_realtime_area_area_empty), true)
            } else {
                showError(e.message ?: "", false)
            }
        }
        return null
    }

    /**
     * True when the whole string consists of digits and the listed operator and punctuation
     * characters, e.g. 12,345 or (3+4)*2, so such texts are not sent for translation. A letter or
     * space makes it false, and the regex is rebuilt on each call.
     */
    private fun isNumberAndSymbolOnly(input: String): Boolean {
        val regex = Regex("^[0-9+\\-*/%=()&|!^~,.]+$")
        return regex.matches(input)
    }

    /**
     * Depth-first walk that appends qualifying visible descendants of info to list in tree order,
     * with bounds shifted into overlay coordinates. info itself is never added, only its children
     * and deeper nodes. A node whose bounds lie off screen, have zero width, or miss selectRect
     * stops the walk of its whole subtree.
     */
    internal fun recycle(
        info: AccessibilityNodeInfo?,
        list: ArrayList<RectViewInfo>,
        selectRect: Rect?
    ) {
        val rect = Rect()
        info?.getBoundsInScreen(rect)
        // Rejects nodes ending above or left of the screen and zero-width nodes; e.g. bounds
        // (0,-50,100,-1) end above the top and are dropped with all their children.
        if (info == null || rect.bottom < 0 || rect.right < 0 || rect.left == rect.right) {
            XLog.e("AccessTranslateService filter area :${info?.text}")
            return
        }
        // Area filtering applies only when the area is at least 2 by 2 pixels, so the empty Rect
        // left by resetRecordAndFloatPosition makes the area walk cover the whole tree.
        if (selectRect != null && selectRect.width() > 1 && selectRect.height() > 1) {
            if (!areRectIntersecting(selectRect, rect)) {
                XLog.e("AccessTranslateService area filter  :${info.text} rect:$rect")
                return
            }
        }
        val childCount = info.childCount
        for (i in 0 until childCount) {
            // getChild can return null, for example when the child left the tree since childCount
            // was read; such slots are skipped.
            val node = info.getChild(i)
            if (node != null) {
                // Invisible children and those without a class name are skipped together with all
                // their descendants.
                if (node.isVisibleToUser && node.className != null) {
                    val text = node.text
                    val className = node.className
                    // Blank or number-only texts are skipped, and the class test is by substring,
                    // so any class name containing TextView, android.view.View, EditText or Button
                    // qualifies, e.g. android.view.ViewGroup through android.view.View.
                    if (!text.isNullOrBlank() && !isNumberAndSymbolOnly(text.toString())
                        && className != null && (className.contains("TextView")
                                || className.contains("android.view.View")
                                || className.contains("EditText")
                                || className.contains("Button"))
                    ) {
                        val rect1 = Rect()
                        node.getBoundsInScreen(rect1)
                        // Same bound test as for the parent: nodes ending above or left of the
                        // screen and zero-width nodes are dropped.
                        if (rect1.bottom < 0 || rect1.right < 0 || rect1.left == rect1.right) {
                            continue
                        }
                        // Per-node area test, so a parent that overlaps the area can still hold
                        // children that lie outside it.
                        if (selectRect != null && selectRect.width() > 1 && selectRect.height() > 1) {
                            if (!areRectIntersecting(selectRect, rect1)) {
                                XLog.e("AccessTranslateService area filter  :${node.text} rect:$rect1")
                                continue
                            }
                        }
                        // When height exceeds width, nodes starting past the right or bottom edge
                        // are dropped and the rest move up by statusbarOffset. Otherwise top is
                        // compared with screenWidth and left with screenHeight, and the shift is
                        // leftward; e.g. left 200 with an offset of 60 becomes 140.
                        if (SystemInfo.screenHeight > SystemInfo.screenWidth) {
                            if (rect1.top > SystemInfo.screenHeight || rect1.left > SystemInfo.screenWidth) {
                                continue
                            } else {
                                rect1.offset(0, -statusbarOffset)
                            }
                        } else {
                            if (rect1.top > SystemInfo.screenWidth || rect1.left > SystemInfo.screenHeight) {
                                continue
                            } else {
                                rect1.offset(-statusbarOffset, 0)
                            }
                        }
                        XLog.e("AccessTranslateService node Text： ${node.text}" + "rect: $rect1" + "className:${node.className}")
                        // The stored source has CR and LF removed and outer whitespace trimmed, so
                        // a text of two lines, hello and world, becomes helloworld; that string is
                        // what gets sent to the API and used in the cache key.
                        val rectViewInfo = RectViewInfo().apply {
                            this.rect.set(rect1)
                            srcText = node.text.toString()
                                .replace("\n", "")
                                .replace("\r", "")
                                .trimStart()
                                .trimEnd()
                        }
                        list.add(rectViewInfo)
                    }
                    // Recurses into every visible child that has children, whether or not it held
                    // text itself, so text inside layouts is found; the recursive call checks this
                    // child's bounds and area again.
                    if (node.childCount > 0) {
                        recycle(node, list, selectRect)
                    }
                } else {
                    XLog.e("AccessTranslateService node isVisibleToUser :${node.className}")
                }

            }
        }
    }

    /**
     * Rect.intersects needs an overlap of positive area, so rectangles that only touch at an edge
     * do not count.
     */
    private fun areRectIntersecting(rect1: Rect, rect2: Rect): Boolean {
        return Rect.intersects(rect1, rect2)
    }


    private val toastHelper: MToastHelper =
        MToastHelper()


    internal val liveViewOpenHelper: LiveViewOpenHelper =
        LiveViewOpenHelper()
    /**
     * A separate FastModeFlagViewOpenHelper from outTouchViewOpenHelper, used here only to observe
     * the status bar offset.
     */
    private val fastModeFlagViewOpenHelper =
        FastModeFlagViewOpenHelper()
    /**
     * Live comment panel fed by the loop in initLiveDisplay; the full-screen path removes it.
     */
    internal val liveDisplayViewOpenHelper: LiveDisplayViewOpenHelper =
        LiveDisplayViewOpenHelper()

    /**
     * Sets the panel's export action and starts the consumer of dataChannel on IO while the
     * channel is open for receiving. Each pass takes everything buffered, merges it, drops texts
     * seen last pass, splits names from messages, translates cache misses and posts the rows to
     * the panel on Main.
     */
    private fun initLiveDisplay() {
        liveDisplayViewOpenHelper.setExportFileListener {
            LiveHistoryManager.saveLiveRecord(it)
            toastHelper.setToastAndShow("已经保存至直播评论记录", 5)
        }
        coroutineScope.launch(Dispatchers.IO) {
            while (!dataChannel.isClosedForReceive) {
                val batch = mutableListOf<ChannelData>()
                while (true) {
                    // Drains without waiting; inserting at index 0 puts the newest batch first, so
                    // when listRmDuplicates keeps the first copy of a text it keeps the newest
                    // node and bounds. E.g. batches sent at times 1 and 2 are merged as [2, 1].
                    val receiveData = dataChannel.tryReceive().getOrNull() ?: break
                    batch.add(0, receiveData)
                }
                if (batch.isEmpty()){
                    continue
                }
                XLog.e("dataChannel Processing batch of ${batch.size}")
                val queryList = listRmDuplicates(batch)
                if (queryList.isEmpty()){
                    continue
                }
                // Compares with the previous pass by text only, so a comment still on screen is
                // not shown twice; the whole merged list, not only the new items, becomes the
                // reference for the next pass.
                val filterList = checkLastQueryList(queryList)
                XLog.e("dataChannel queryList size:${queryList.size} filterList size:${filterList.size}")
                if (filterList.isEmpty()){
                    continue
                }
                // Must run before the cache lookup, which keys on srcTextContent set here.
                splitLiveContent(filterList)
                // Cache hits get their text set in place; only the misses go into the request
                // below.
                val list = getNeedQueryLiveListFromCache(filterList)
                if (list.isNotEmpty()) {
                    val result = translateAppInfo(list)
                    // A null or empty reply ends this pass before anything is displayed, while
                    // liveLastTranslateNode already holds this pass's texts.
                    if (result == null || result.isEmpty()) {
                        continue
                    }
                    // Caches each pair under its src, which for the live loop is the message
                    // content without the name prefix.
                    setLiveRecord(result)
                    result.forEach {
                        XLog.e("AccessTranslateService req src:${it.src} dst:${it.dst}")
                    }
                    // Matches results to rows by exact content text; a row with no matching src
                    // reads its translation from the cache, or gets an empty string when there is
                    // none.
                    for (i in filterList.indices) {
                        val srcText = filterList[i].srcTextContent
                        val info = result.firstOrNull { srcText == it.src }
                        if (info != null) {
                            filterList[i].text = info.dst
                        } else {
                            val cacheKey = getCacheKey(srcText)
                            filterList[i].text = CacheManager.getString(cacheKey, "") ?: ""
                        }
                    }
                }
                // Rows are built for every new item; when no request was needed, each text came
                // from the cache lookup above.
                val displayList = arrayListOf<LiveDisplayItem>()
                val srcTextColor = SettingValueHelper.ocrTextColor
                val dstTextColor = SettingValueHelper.translateColor
                val textSize = SettingValueHelper.textSize
                val bgColor = SettingValueHelper.bgWithAlpha
                // Source lines are hidden when the DIY config is set to translate only.
                val showSrc = !DiyTranslateResultManager.getConfigInfo().translateOnly
                for (i in filterList.indices) {
                    val item = filterList[i]
                    val display = LiveDisplayItem().apply {
                        this.showSrcText = showSrc
                        this.srcText = item.srcText
                        this.srcTextColor = srcTextColor
                        // The name prefix stays in front of the translation; e.g. srcTextName
                        // User1: with text Hello shows User1:Hello.
                        this.dstText = "${item.srcTextName}${item.text}"
                        this.dstTextColor = dstTextColor
                        this.textSize = textSize
                    }
                    displayList.add(display)
                }
                // View changes must happen on Main; the colors, size and background are read once
                // per pass on IO.
                withContext(Dispatchers.Main) {
                    updateLiveDisplay(bgColor, displayList)
                }
            }
        }
    }

    /**
     * 列表去重，保留第一个
     */
    private fun listRmDuplicates(batch: List<ChannelData>): List<RectViewInfo> {
        // Merges into batch[0].queryList in place, so that list is both changed and returned.
        // Later batches add only items whose srcText is not yet present, and the set is rebuilt
        // from the merged list for each batch. E.g. [A,B] and [B,C] give [A,B,C] with B from the
        // first batch; duplicates within the first batch remain.
        if (batch.isEmpty()){
            return emptyList()
        }
        val queryList = batch[0].queryList
        for (i  in 1 until batch.size) {
            val srcTextList = queryList.map { it.srcText }.toMutableSet()
            queryList.addAll(batch[i].queryList.filter { srcTextList.add(it.srcText) })
        }
        return queryList
    }

    /**
     * 查看是否是上次查找的
     */
    private fun checkLastQueryList(queryList: List<RectViewInfo>): List<RectViewInfo> {
        // On the first pass everything counts as new and becomes the reference. Later, e.g.
        // previous [A,B] and current [B,C] returns [C] and stores [B,C].
        if (liveLastTranslateNode.isEmpty()) {
            liveLastTranslateNode.addAll(queryList)
            return queryList
        }
        val srcTextList = liveLastTranslateNode.map { it.srcText }.toMutableSet()
        val newList = queryList.filter { !srcTextList.contains(it.srcText) }
        liveLastTranslateNode.clear()
        liveLastTranslateNode.addAll(queryList)
        return newList
    }

    /**
     * Splits each text at the first full-width colon, or if there is none at the first ASCII
     * colon, into a name kept with its colon and a trimmed content; e.g. User1: hi gives name
     * User1: and content hi. Without a colon the name is empty and the content is the whole text.
     * The full-width colon wins, so a:b then full-width colon then c splits before c.
     */
    private fun splitLiveContent(filterList: List<RectViewInfo>) {
        filterList.forEach {
            var index = it.srcText.indexOf('：')
            if (index != -1) {
                it.srcTextName = "${it.srcText.substring(0, index).trim()}："
                it.srcTextContent = it.srcText.substring(index + 1).trim()
            } else {
                index = it.srcText.indexOf(':')
                if (index != -1) {
                    it.srcTextName = "${it.srcText.substring(0, index).trim()}:"
                    it.srcTextContent = it.srcText.substring(index + 1).trim()
                } else {
                    it.srcTextName = ""
                    it.srcTextContent = it.srcText
                }
            }
        }
    }

    /**
     * Like getNeedQueryListFromCache but keyed and queried by srcTextContent, so the same message
     * from different names shares one cache entry.
     */
    private fun getNeedQueryLiveListFromCache(lastList: List<RectViewInfo>): ArrayList<String> {
        val list = arrayListOf<String>()
        lastList.forEach {
            val res = CacheManager.getString(getCacheKey(it.srcTextContent), null)
            if (res == null) {
                list.add(it.srcTextContent)
            } else {
                it.text = res
            }
        }
        return list
    }

    /**
     * Keys by the returned src, which the live loop sends as srcTextContent.
     */
    private fun setLiveRecord(rcdList: List<ITranslator.TranslateResult>) {
        rcdList.forEach {
            CacheManager.put(getCacheKey(it.src), it.dst)
        }
    }

    /**
     * Both area pickers follow one flow: remove the picker, clear selectView so events resume,
     * then store the rect or just bring the ball back. A null rect is treated as a cancel even
     * when the choice was confirmed.
     */
    private fun initSelectViewHelper() {
        selectWindowOpenHelper.setChoiceListener { opt, rect ->
            selectWindowOpenHelper.removeView()
            selectView = false
            if (opt && rect != null) {
                confirmSelectView(rect)
            } else {
                cancelSelectView()
            }
        }
        selectWindowOpenHelper.setOnOrientationChangeListener {
            orientationChange()
        }

        choiceBorderWindowOpenHelper.setChoiceListener { opt, rect ->
            choiceBorderWindowOpenHelper.removeView()
            selectView = false
            if (opt && rect != null) {
                confirmSelectView(rect)
            } else {
                cancelSelectView()
            }
        }
        choiceBorderWindowOpenHelper.setOnOrientationChangeListener {
            orientationChange()
        }
    }

    /**
     * Stores the rect for area mode and saves it for the current rotation, so
     * resetRecordAndFloatPosition can restore it after a rotation or a new connection.
     */
    protected fun confirmSelectView(rect: Rect, fullScreen: Boolean = false) {
        floatWindowOpenHelper.showView()
        recordRect = rect
        PositionRecordManager.saveSelectRect(getRotation(), rect, POSITION_TAG)
    }

    /**
     * Registers a callback that may report later; until then statusbarOffset stays -1. An
     * exception from the registration is ignored and leaves that default.
     */
    private fun initStatusOffSet() {
        try {
            fastModeFlagViewOpenHelper.getObserverOffset {
                statusbarOffset = it
                XLog.e("getStatus bar offset =$it")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Cancel only brings the ball back; recordRect keeps its earlier value.
     */
    private fun cancelSelectView() {
        floatWindowOpenHelper.showView()
    }

    /**
     * Wires the ball: a click toggles pause, a long press swaps the ball for the menu at the same
     * place, and moves are saved per rotation. resetRecordAndFloatPosition restores the saved area
     * and position before the size and alpha are applied.
     */
    private fun initFloatWindow() {
        initFloatStyle()
        floatWindowOpenHelper.setOnclickListener {
            // showError with a resource id also pauses translation, so this path leaves the
            // service paused.
            if (!connected) {
                showError(R.string.accessibility_info)
                return@setOnclickListener
            }
            if (appModePause) {
                lastEventTime = 0L
                appModeResume()
            } else {
                appModePause()
            }
        }
        floatWindowOpenHelper.setOnLongClickListener {
            // The ball is removed while the menu is up; dismissMenu shows it again.
            floatWindowOpenHelper.removeView()
            // The menu opens at the ball's current position, sized from the ball size setting.
            floatMenuViewHelper.setFloatXAndY(
                floatWindowOpenHelper.getCurrentX(),
                floatWindowOpenHelper.getCurrentY(),
                PixValueUtil.dip.valueOf(SettingValueHelper.floatSize)
            )
            floatMenuViewHelper.setAlpha(SettingValueHelper.floatAlpha)
            floatMenuViewHelper.showView()
            return@setOnLongClickListener true
        }
        floatWindowOpenHelper.setPositionMoveListener { x, y ->
            saveFloatPosition(x, y)
        }
        floatWindowOpenHelper.setOnOrientationChangeListener {
            orientationChange()
        }
        resetRecordAndFloatPosition()
        floatWindowOpenHelper.changeFloatSize(SettingValueHelper.floatSize)
        floatWindowOpenHelper.setAlpha(SettingValueHelper.floatAlpha)
        outTouchViewOpenHelper.setOutSideTouchListener {
            XLog.e("AutoComicModeHelper setOutSideTouchListener show:${liveViewOpenHelper.isShow}")
            if (liveViewOpenHelper.isShow) {
                liveViewOpenHelper.removeView()
            }
        }
        outTouchViewOpenHelper.showView()
    }

    /**
     * Most menu actions persist a SettingEntity through SettingDaoHelper and close the menu; the
     * switches instead call SelectControl, CovetTextControl or ShowTimeManager directly, and
     * onExitTranslate turns the service off.
     */
    private fun initFloatMenu() {
        floatMenuViewHelper.setAppModeMenu()
        floatMenuViewHelper.setMenuListener(object : MenuView.MenuSelectListener {
            override fun onExit() {
                dismissMenu()
            }

            override fun onModeSelect(menu: FloatMenu) {
            }

            override fun onSpecialSelect(menuType: FloatMenu) {
            }

            // Opens an area picker and sets selectView, which blocks event handling until the
            // picker reports a choice.
            override fun onAreaSelect() {
                showSelectView()
                dismissMenu()
            }

            // Language choices are stored as the LanguageType index in string form.
            override fun onOcrLanguageSelect(languageType: LanguageType) {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.ACCESS_SRC_LANGUAGE,
                        languageType.index.toString()
                    )
                )
                dismissMenu()
            }

            override fun onTranslateSelect(languageType: LanguageType) {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.ACCESS_DST_LANGUAGE,
                        languageType.index.toString()
                    )
                )
                dismissMenu()
            }

            override fun onExitTranslate() {
                closeSelf()
            }

            override fun onMemberOcrSelect(menu: FloatMenu) {

            }

            // Each paid platform needs a super member, a remaining count, or for some platforms an
            // account in ConfigUtil; otherwise a pay prompt is shown and the stored platform stays
            // unchanged. The two offline platforms are set without a check, and other menus do
            // nothing.
            override fun onMemberTranslateSelect(menu: FloatMenu) {
                dismissMenu()
                when (menu) {
                    FloatMenu.MEMBER_SETTING_TRANSLATE_BAIDU -> {
                        // The empty branch means allowed; the else returns from
                        // onMemberTranslateSelect before the platform is written.
                        if (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount() || ConfigUtil.baiduOcrAccountInfo != null) {
                        } else {
                            showErrorInfo(
                                getString(R.string.float_member_setting_pay_register),
                                true
                            )
                            return
                        }
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.BAIDU.type.toString()
                            )
                        )
                    }

                    FloatMenu.MEMBER_SETTING_TRANSLATE_YOUDAO -> {
                        // No account alternative here: only membership or a remaining count allows
                        // it, and the prompt uses float_member_setting_pay.
                        if (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()) {
                        } else {
                            showErrorInfo(
                                getString(R.string.float_member_setting_pay),
                                true
                            )
                            return
                        }
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.YOUDAO.type.toString()
                            )
                        )
                    }

                    FloatMenu.MEMBER_SETTING_TRANSLATE_TX -> {
                        if (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount() || ConfigUtil.tencentTranslateAccount != null) {
                        } else {
                            showErrorInfo(
                                getString(R.string.float_member_setting_pay_register),
                                true
                            )
                            return
                        }
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.TX.type.toString()
                            )
                        )
                    }

                    FloatMenu.MEMBER_SETTING_TRANSLATE_DEEPSEEK -> {
                        if (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount() || ConfigUtil.deepSeekAccount != null) {
                        } else {
                            showErrorInfo(
                                getString(R.string.float_member_setting_pay_register),
                                true
                            )
                            return
                        }
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.DEEP_SEEK.type.toString()
                            )
                        )
                    }

                    FloatMenu.MEMBER_SETTING_TRANSLATE_BAIDU_MT -> {
                        if (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()) {
                        } else {
                            showErrorInfo(
                                getString(R.string.float_member_setting_pay_register),
                                true
                            )
                            return
                        }
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.BAIDUMT.type.toString()
                            )
                        )
                    }

                    FloatMenu.MEMBER_SETTING_TRANSLATE_HW_OFFLINE -> {
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.HW_OFFLINE.type.toString()
                            )
                        )
                    }

                    FloatMenu.MEMBER_SETTING_TRANSLATE_GOOGLE_OFFLINE -> {
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.GOOGLE_OFFLINE.type.toString()
                            )
                        )
                    }
                    else -> {
                    }
                }
            }

            // The TTS switches persist 1 or 0, and the stroke switches flip open on the in-memory
            // textStrokeConfig and persist the whole config as JSON; the remaining switches call
            // their controls directly, and unknown menus do nothing.
            override fun onSwitchChange(menu: FloatMenu) {
                when (menu) {
                    FloatMenu.SWITCH_TTS_OPEN -> {
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.AUDIO_FUN_OPEN,
                                "1"
                            )
                        )
                    }

                    FloatMenu.SWITCH_TTS_CLOSE -> {
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.AUDIO_FUN_OPEN,
                                "0"
                            )
                        )
                    }

                    FloatMenu.SWITCH_STROKE_OPEN -> {
                        SettingValueHelper.textStrokeConfig.open = true
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.FLOAT_TEXT_STROKE_INFO,
                                toJson(SettingValueHelper.textStrokeConfig)
                            )
                        )
                    }

                    FloatMenu.SWITCH_STROKE_CLOSE -> {
                        SettingValueHelper.textStrokeConfig.open = false
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.FLOAT_TEXT_STROKE_INFO,
                                toJson(SettingValueHelper.textStrokeConfig)
                            )
                        )
                    }

                    FloatMenu.SWITCH_NAME_AUTO_DISMISS_OPEN -> {
                        ShowTimeManager.setIsOpenShowTime(true)
                    }

                    FloatMenu.SWITCH_NAME_AUTO_DISMISS_CLOSE -> {
                        ShowTimeManager.setIsOpenShowTime(false)
                    }

                    FloatMenu.SWITCH_FILTER_LINE_OPEN -> {
                        SelectControl.isFilterNewLine = true
                    }

                    FloatMenu.SWITCH_FILTER_LINE_CLOSE -> {
                        SelectControl.isFilterNewLine = false
                    }

                    FloatMenu.SWITCH_COVER_TEXT_SIZE_AUTO -> {
                        CovetTextControl.coverTextStyle = 1
                    }

                    FloatMenu.SWITCH_COVER_TEXT_SIZE_SET -> {
                        CovetTextControl.coverTextStyle = 2
                    }

                    else -> {}
                }
            }

            // Any menu other than APP_MODE_FULL selects area mode.
            override fun onAppModeChange(menu: FloatMenu) {
                if (menu.type == FloatMenu.APP_MODE_FULL.type) {
                    SettingDaoHelper.upDateConfig(
                        SettingEntity(
                            SettingConfigName.APP_REAL_TIME_MODE,
                            AppRealTimeMode.FULL_SCREEN.type.toString()
                        )
                    )
                } else {
                    SettingDaoHelper.upDateConfig(
                        SettingEntity(
                            SettingConfigName.APP_REAL_TIME_MODE,
                            AppRealTimeMode.AREA_SCREEN.type.toString()
                        )
                    )
                }
            }
        })
        floatMenuViewHelper.setOnOrientationChangeListener {
            orientationChange()
        }
    }

    /**
     * Must be paired with stopAnalyze or appModePause, since while analyze stays true
     * onAccessibilityEvent ignores new events.
     */
    private fun startAnalyze() {
        XLog.e("AccessTranslateService startAnalyze")
        analyze = true
        floatWindowOpenHelper.startAnim()
    }

    /**
     * Clears the busy flag and stops the ball animation; the area walk and the error tips call it
     * on Main.
     */
    internal fun stopAnalyze() {
        XLog.e("AccessTranslateService stopAnalyze")
        analyze = false
        floatWindowOpenHelper.stopAnim()
    }

    /**
     * disableSelf turns the accessibility service off from API 24; older versions fall back to
     * stopSelf.
     */
    private fun closeSelf() {
        XLog.e("closeSelf ")
        job?.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            disableSelf()
        } else {
            stopSelf()
        }
    }

    /**
     * Sets the default animated drawable at once, then loads the saved FLOAT_STYLE_TYPE off the
     * main thread and applies it on Main: missing or STANDARD keeps the default, GHOST uses
     * another animation, SELF loads an image file. A SELF entry whose file is gone is rewritten as
     * STANDARD so later loads use the default.
     */
    private fun initFloatStyle() {
        ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)?.apply {
            floatWindowOpenHelper.setDrawable(this)
        }
        compositeDisposable.add(SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_STYLE_TYPE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                val styleInfo = GsonUtil.fromJson(it.config, FloatStyleConfig::class.java)
                if (styleInfo == null) {
                    ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)
                        ?.apply {
                            floatWindowOpenHelper.setDrawable(this)
                        }
                } else if (styleInfo.type == FloatType.STANDARD.type) {
                    ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)
                        ?.apply {
                            floatWindowOpenHelper.setDrawable(this)
                        }
                } else if (styleInfo.type == FloatType.GHOST.type) {
                    ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.diy_1_anim)
                        ?.apply {
                            // A tintColor of 0 means no tint.
                            if (styleInfo.tintColor != 0) {
                                DrawableCompat.setTint(
                                    this,
                                    styleInfo.tintColor
                                )
                            }
                            floatWindowOpenHelper.setDrawable(this)
                        }
                } else if (styleInfo.type == FloatType.SELF.type) {
                    val file = File(styleInfo.path!!)
                    if (file.exists()) {
                        floatWindowOpenHelper.setRoundImage(file)
                    } else {
                        styleInfo.type = FloatType.STANDARD.type
                        SettingDaoHelper.upDateConfig(
                            SettingEntity
                                (
                                SettingConfigName.FLOAT_STYLE_TYPE,
                                toJson(styleInfo)
                            )
                        )
                        ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)
                            ?.apply {
                                floatWindowOpenHelper.setDrawable(this)
                            }
                    }
                }
            }, {
            })
        )
    }


    /**
     * The same size and alpha are applied again at the end of initFloatWindow.
     */
    private fun initSetting() {
        floatWindowOpenHelper.changeFloatSize(SettingValueHelper.floatSize)
        floatWindowOpenHelper.setAlpha(SettingValueHelper.floatAlpha)
    }

    /**
     * Dispatcher first so observers get ON_DESTROY, then clearInfo, which onUnbind may already
     * have run.
     */
    override fun onDestroy() {
        XLog.e("AccessTranslateService onDestroy")
        mDispatcher.onServicePreSuperOnDestroy()
        clearInfo()
        super.onDestroy()
    }

    /**
     * For the two offline language errors the tip offers cancel or download; both codes show the
     * downloading message and close the tip, but only the Google offline code starts a download.
     * Every other code offers two buttons that both call RouterManager.goOpenHome(1) and close the
     * tip.
     */
    private fun handleRuleError(error: RuleManager.RuleErrorCode) {
        when (error) {
            RuleManager.RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE, RuleManager.RuleErrorCode.DOWNLOAD_LANGUAGE_HW_OFFLINE -> {
                errorTipHelper.setErrorInfo(
                    error.desc,
                    getString(R.string.float_helper_error_cancel),
                    getString(R.string.float_helper_error_download),
                    ""
                )
                errorTipHelper.setFollowListener({
                    errorTipHelper.removeView()
                }, {
                    showError(R.string.float_helper_error_downloading)
                    if (error == RuleManager.RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE) {
                        // Uses editSrcLanguage and editDstLanguage as the model pair, with
                        // callbacks that report finish or the error text.
                        GoogleOfflineTranslate().downloadLanguageModel(
                            SettingValueHelper.editSrcLanguage,
                            SettingValueHelper.editDstLanguage, {
                                showError(R.string.float_helper_error_download_finish)
                            }, {
                                showError(it)
                            })
                    }
                    errorTipHelper.removeView()
                })
                errorTipHelper.showView()
            }

            else -> {
                errorTipHelper.setErrorInfo(
                    error.desc,
                    getString(R.string.float_helper_error_go_setting),
                    getString(R.string.float_helper_error_go_pay),
                    ""
                )
                errorTipHelper.setFollowListener({
                    RouterManager.goOpenHome(1)
                    errorTipHelper.removeView()
                }, {
                    RouterManager.goOpenHome(1)
                    errorTipHelper.removeView()
                })
                errorTipHelper.showView()
            }
        }
    }

    /**
     * Drops any message containing Coroutine, then hops to Main through a one-item Single to clear
     * the busy flag and show the tip. With payInfo it offers pay; otherwise it shows the converted
     * message, unless filterErrorTip is set, in which case only the busy flag is cleared.
     */
    private fun showError(error: String, payInfo: Boolean = false) {
        if (error.contains("Coroutine")) {
            return
        }
        Single.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                stopAnalyze()
                if (payInfo) {
                    errorTipHelper.setErrorInfo(
                        error,
                        getString(R.string.float_helper_error_go_pay),
                        getString(R.string.float_helper_error_go_know),
                        ""
                    )
                    errorTipHelper.setFollowListener({
                        goPay()
                        errorTipHelper.removeView()
                    }) {
                        errorTipHelper.removeView()
                    }
                    errorTipHelper.showView()
                } else {
                    if (SettingValueHelper.filterErrorTip) {
                    } else {
                        errorTipHelper.setErrorInfo(
                            convertErrorInfo(error),
                            getString(R.string.float_helper_error_go_wechat),
                            getString(R.string.float_helper_error_go_know),
                            getString(R.string.float_helper_error_title)
                        )
                        errorTipHelper.setFollowListener({
                            errorTipHelper.removeView()
                            goWechat()
                        }) {
                            errorTipHelper.removeView()
                        }
                        errorTipHelper.showView()
                    }
                }
            },{

            })
            .apply {
                // Kept in compositeDisposable so clearInfo can cancel a tip not yet shown.
                compositeDisposable.add(this)
            }
    }

    /**
     * Clearing lastTranslateNode makes the first event after resume count as new, and cancelling
     * job drops a full-screen request in progress.
     */
    private fun appModePause() {
        toastHelper.setToastAndShow(getString(R.string.accessibility_app_pause), 4)
        lastTranslateNode.clear()
        job?.cancel()
        floatWindowOpenHelper.stopAnim()
        stopAnalyze()
        appModePause = true
    }

    /**
     * Only clears the flag; the next qualifying event starts translation again.
     */
    private fun appModeResume() {
        toastHelper.setToastAndShow(getString(R.string.accessibility_app_resume), 4)
        appModePause = false
    }


    /**
     * Unlike the String version it filters nothing and pauses translation before showing the tip,
     * so the user must click the ball to resume.
     */
    private fun showError(errorRes: Int) {
        Single.just(true)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                errorTipHelper.setErrorInfo(
                    getString(errorRes),
                    getString(R.string.float_helper_error_go_wechat),
                    getString(R.string.float_helper_error_go_know),
                    getString(R.string.float_helper_error_title)
                )
                errorTipHelper.setFollowListener({
                    errorTipHelper.removeView()
                    goWechat()
                }) {
                    errorTipHelper.removeView()
                }
                appModePause()
                errorTipHelper.showView()
            }, {

            }).apply {
                compositeDisposable.add(this)
            }
    }

    private fun hideView() {
    }

    /**
     * Swaps the menu back for the ball, the reverse of the long press.
     */
    private fun dismissMenu() {
        floatMenuViewHelper.removeView()
        floatWindowOpenHelper.showView()
    }

    /**
     * selectMode 1 picks selectWindowOpenHelper and any other value the border picker; a picker
     * already showing is not added twice.
     */
    private fun showSelectView() {
        hideView()
        selectView = true
        if (SelectControl.selectMode == 1) {
            if (!selectWindowOpenHelper.isShow()) {
                selectWindowOpenHelper.showView()
            }
        } else {
            if (!choiceBorderWindowOpenHelper.isShow()) {
                choiceBorderWindowOpenHelper.showView()
            }
        }
    }


    /**
     * Copies the app name to the clipboard, then starts the launcher activity of the package
     * looked up here; any failure to start shows a toast instead.
     */
    private fun goWechat() {
        val packageManager = FrogApp.frogAppInstance.packageManager
        val launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.tencent.mm")
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.component = launchIntentForPackage?.component
        getString(R.string.app_name).copy2Clipboard()
        try {
            ContextCompat.startActivity(FrogApp.frogAppInstance, intent, null)
        } catch (e: Exception) {
            toastHelper.setToastAndShow("您还没有安装微信，请先安装软件", 5)
        }
    }

    /**
     * Same flow as showError with a String but without the Coroutine filter; the member menu uses
     * it for pay prompts.
     */
    private fun showErrorInfo(error: String, payInfo: Boolean = false) {
        Single.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                stopAnalyze()
                if (payInfo) {
                    errorTipHelper.setErrorInfo(
                        error,
                        getString(R.string.float_helper_error_go_pay),
                        getString(R.string.float_helper_error_go_know),
                        ""
                    )
                    errorTipHelper.setFollowListener({
                        goPay()
                        errorTipHelper.removeView()
                    }) {
                        errorTipHelper.removeView()
                    }
                    errorTipHelper.showView()
                } else {
                    if (SettingValueHelper.filterErrorTip) {
                    } else {
                        errorTipHelper.setErrorInfo(
                            convertErrorInfo(error),
                            getString(R.string.float_helper_error_go_wechat),
                            getString(R.string.float_helper_error_go_know),
                            getString(R.string.float_helper_error_title)
                        )
                        errorTipHelper.setFollowListener({
                            errorTipHelper.removeView()
                            goWechat()
                        }) {
                            errorTipHelper.removeView()
                        }
                        errorTipHelper.showView()
                    }
                }
            },{

            })
            .apply {
                compositeDisposable.add(this)
            }
    }

    private fun goPay() {
        RouterManager.goOpenHome(1)
    }

    /**
     * A rotation reloads the saved area and ball position for the new rotation.
     */
    private fun orientationChange() {
        resetRecordAndFloatPosition()
    }


    /**
     * Returns a Surface.ROTATION value, which is the key for saved positions and the check for the
     * status bar shift.
     */
    protected fun getRotation(): Int {
        XLog.e("Rotation checkRotation rotation:${windowManager.defaultDisplay.rotation}")
        return windowManager.defaultDisplay.rotation
    }

    protected fun saveFloatPosition(x: Int, y: Int) {
        PositionRecordManager.saveFloat(getRotation(), x, y, POSITION_TAG)
    }


    /**
     * Restores the area and ball position saved for the current rotation. With no record the area
     * is cleared and the ball is not moved. A rect that is empty or not inside the screen clears
     * the area, yet the saved ball position still applies. E.g. on a 1080 by 2340 screen
     * (100,200,600,800) is kept, while (900,200,1200,800) has left plus width 1200, not below
     * 1080, and is cleared.
     */
    private fun resetRecordAndFloatPosition() {
        val recordRotate = PositionRecordManager.getRotationConfig(getRotation(), POSITION_TAG)
        if (recordRotate == null) {
            XLog.e("resetRecordAndFloatPosition0000 :")
            choiceBorderWindowOpenHelper.resetRect()
            recordRect = Rect()
            return
        } else {
            if (recordRotate.selectRect.width() == 0 || recordRotate.selectRect.height() == 0) {
                XLog.e("resetRecordAndFloatPosition1111 :")
                choiceBorderWindowOpenHelper.resetRect()
                recordRect = Rect()
            } else {
                // Called before the bounds check reads screenWidth and screenHeight.
                SystemInfo.initData(FrogApp.frogAppInstance)

                if (recordRotate.selectRect.width() > 0 && recordRotate.selectRect.height() > 0
                    && recordRotate.selectRect.left >= 0
                    && recordRotate.selectRect.left < SystemInfo.screenWidth
                    && recordRotate.selectRect.bottom >= 0
                    && recordRotate.selectRect.bottom < SystemInfo.screenHeight
                    && recordRotate.selectRect.left + recordRotate.selectRect.width() < SystemInfo.screenWidth
                    && recordRotate.selectRect.top + recordRotate.selectRect.height() < SystemInfo.screenHeight) {
                    recordRect = recordRotate.selectRect
                    choiceBorderWindowOpenHelper.setRecordRect(recordRotate.selectRect)
                    XLog.e("resetRecordAndFloatPosition222 :$recordRect")
                } else {
                    choiceBorderWindowOpenHelper.resetRect()
                    recordRect = Rect()
                    XLog.e("resetRecordAndFloatPosition333 :")
                }
            }
        }
        // A saved position of (0,0) counts as none, so the ball keeps its place.
        if (recordRotate.floatX != 0 || recordRotate.floatY != 0) {
            floatWindowOpenHelper.setRestorePosition(recordRotate.floatX, recordRotate.floatY)
        }
    }

    /**
     * 捕获未进行错误处理的错误
     */
    private fun convertErrorInfo(sdkError: String): String {
        // Matches by substring: a message with the first marker, timed out, timeout or socket maps
        // to one network string, unless it also contains one of the two excluded names, which pass
        // unchanged. 69004 and 54004 map to their own strings; anything else returns as is. E.g.
        // socket closed gives the network string.
        var error = sdkError
        if (sdkError.contains("youxifanyizhushou") || sdkError.contains("timed out") || sdkError.contains(
                "timeout"
            ) || sdkError.contains("socket")
        ) {
            if (sdkError.contains("deepseek") || sdkError.contains("deepl")) {
                return error
            }
            return getString(R.string.error_youxifanyizhushou_and_time_out)
        } else if (sdkError.contains("69004")) {
            error = getString(R.string.error_69004)
        } else if (sdkError.contains("54004")) {
            error = getString(R.string.error_54004)
        }
        return error
    }

    /**
     * One area walk's nodes and the millis at which they were sent.
     */
    data class ChannelData(val queryList: ArrayList<RectViewInfo>, val timestamp: Long)
}
