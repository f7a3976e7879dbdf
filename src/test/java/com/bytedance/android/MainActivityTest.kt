/*
 * Builds MainActivity after AppTest.startServer and checks that the home fragment fills the
 * container and the home tab is selected. It saves a PNG of the screen under target/ and prints
 * its path. It then clicks the four tabs in turn, idling the looper each time, and checks which
 * fragment the container holds and that selection moved to the last tab.
 */
package com.bytedance.android

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.fragment.AuditMyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithFourTabsAndEachTabShowsItsFragment() {
        AppTest.startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding
        // Looked up afresh on each call, so it reflects whatever fragment the last applied
        // transaction put in the container.
        fun shown() = activity.supportFragmentManager.findFragmentById(binding.fragmentContainer.id)

        assertTrue(shown() is AuditFragmentHome)
        assertTrue(binding.tabHome.isSelected)
        File("target").mkdirs()
        val screen = File("target/screen.png").absoluteFile
        // drawToBitmap needs a laid-out view, which setup() provides; PNG is lossless, so the
        // quality argument of 100 has no effect.
        screen.outputStream().use { binding.root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $screen")

        binding.tabAssistant.performClick()
        // Idling runs any fragment change the click posted, before the container is queried.
        ShadowLooper.idleMainLooper()
        assertTrue(shown() is AuditFragmentAssistant)
        binding.tabTool.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shown() is AuditFragmentTool)
        binding.tabMy.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shown() is AuditMyFragment)
        assertTrue(binding.tabMy.isSelected)
        // Selecting the My tab clears the home tab's selection, so only one tab is selected at a
        // time.
        assertEquals(false, binding.tabHome.isSelected)
    }
}
