/*
 * Runs the app on a simulated phone with network and a fixed memory size, and waits for start-up.
 * It then walks the view tree for texts and renders the window into a PNG.
 */
package com.garralor.magictweak

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: starts the app in its host as a phone would (mvn -B test -Dtest=AppLauncher), prints
 * the texts on the screen and saves a picture of the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun start() {
        addInternet()
        // A phone's memory: 8 GB, 3 GB of it free.
        val am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        // shl 30 multiplies by 1073741824, giving 8589934592 bytes in total and 3221225472
        // available.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 3L shl 30 })
        val activity = startApp()
        settle(3000)
        val root = activity.window.decorView
        printTexts(root)
        // The qualifiers give a 360 by 640 dp screen at xhdpi, twice the base density, so the
        // window is about 720 by 1280 pixels. Native graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target folder must already exist under the working directory; the quality argument
        // has no effect on PNG.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    private fun printTexts(view: View) {
        // A hidden or gone view is skipped along with its whole subtree, and children are visited
        // depth first in child order.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("[screen] ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
