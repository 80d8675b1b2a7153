package stub.device

import android.accessibilityservice.AccessibilityService
import android.graphics.Rect
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for the device's accessibility side (the system's accessibility manager and the windows
 * of other apps), on Robolectric's ShadowAccessibilityService and ShadowAccessibilityNodeInfo:
 * [connect] creates the app's service through Robolectric's service setup and connects it as the
 * system does once the user enables it; [show] makes a window of [packageName] whose node tree
 * holds the given texts (TextViews with their bounds on the screen) the active window, and sends
 * the window-content-changed event the service reads it on; [key] hands it a device key's press.
 */
object AccessibilityStandIn {

    fun <T : AccessibilityService> connect(service: Class<T>): T {
        val created = Robolectric.buildService(service).create().get()
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(created)
        return created
    }

    fun show(service: AccessibilityService, packageName: String, texts: List<Pair<String, Rect>>) {
        val root = node(packageName, "android.widget.FrameLayout", null, Rect(0, 0, 320, 470))
        texts.forEach { (text, bounds) -> shadowOf(root).addChild(node(packageName, "android.widget.TextView", text, bounds)) }
        shadowOf(service).setRootInActiveWindow(root)
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply {
            this.packageName = packageName
            className = "android.widget.FrameLayout"
            contentChangeTypes = AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            text.addAll(texts.map { it.first })
        })
    }

    /** A device key (a game controller's) pressed and let go, through the key filter the service asks for; whether it kept the press. */
    fun key(service: AccessibilityService, code: Int): Boolean {
        val onKey = AccessibilityService::class.java.getDeclaredMethod("onKeyEvent", KeyEvent::class.java).apply { isAccessible = true }
        return listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { onKey.invoke(service, KeyEvent(it, code)) as Boolean }.first()
    }

    private fun node(packageName: String, className: String, text: String?, bounds: Rect) =
        AccessibilityNodeInfo.obtain().apply {
            this.packageName = packageName
            this.className = className
            this.text = text
            setBoundsInScreen(bounds)
            isVisibleToUser = true
        }
}
