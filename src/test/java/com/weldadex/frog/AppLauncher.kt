package com.weldadex.frog

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendServer
import stub.engines.EngineServer
import java.io.File

/**
 * The start: `mvn -Prun-app test`. Runs the app under Robolectric as a device would: the Application
 * from the merged manifest, its content providers, then the MAIN/LAUNCHER activity; prints what
 * happened and the texts on screen, and writes a PNG of the screen to target/screenshots/.
 * The backend and engines stand-ins are started first and the app pointed at them (frog.server,
 * frog.engines).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val server = BackendServer.start()
            System.setProperty("frog.server", server.url())
            println("APP: backend stand-in at ${server.url()} (frog.server)")
            val engines = EngineServer.start()
            System.setProperty("frog.engines", engines.url())
            println("APP: engines stand-in at ${engines.url()} (frog.engines)")
            System.getProperty("frog.screen")?.let { println("APP: the screen stand-in shows $it (frog.screen)") }
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("APP: application=${app.javaClass.name} (onCreate ran)")
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            println("APP: provider ${it.name} (${it.authority})")
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("APP: no MAIN/LAUNCHER activity in the build yet; the Application alone was started")
            return
        }
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, Intent(launch)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        println("APP: launcher ${cls.name} resumed")
        val view = activity.window.decorView
        // Every window on screen, the activity's and its dialogs', bottom to top.
        val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
            .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }
        windows.flatMap { texts(it) }.forEach { println("APP TEXT: $it") }
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach {
            // A dialog's window sits in the middle of the screen.
            canvas.save()
            canvas.translate((bitmap.width - it.width) / 2f, (bitmap.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        val png = File(dir, "${cls.simpleName}.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("APP: screenshot ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is RootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
}
