/*
 * Robolectric drives the home screen inside MainActivity in two tests. The first writes
 * translation records to PreferenceStore after setup and checks that a pause and resume swaps the
 * empty view for a list showing each record's source and target text. The second clicks each entry
 * and reads the activity it started. For the camera entry, the test denies CAMERA, which leads to
 * a confirm dialog and a permission request. The test then delivers a granted result itself and
 * expects CameraActivity to start. After each click the main looper is idled so that work posted
 * by the click runs before the assertions.
 */
package com.bytedance.android

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.android.activity.CameraActivity
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.activity.TranslationAudioActivity
import com.bytedance.android.activity.TranslationRecordActivity
import com.bytedance.android.libui.utils.PreferenceStore
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Every lookup goes through the fragment container, so ids resolve inside the home fragment's
     * views rather than anywhere in the activity.
     */
    private fun home(activity: MainActivity) = activity.findViewById<View>(R.id.fragmentContainer)

    @Test
    fun listsStoredRecordsWhenItResumesOrShowsItsEmptyView() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = home(controller.get())
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertTrue(root.findViewById<View>(R.id.notDataView).isVisible)
        assertEquals(false, list.isVisible)

        // Each record is one string of five fields joined by "[{&}]": source text, target text,
        // source language, target language, and a collected flag; the assertion below expects rows
        // to show the first two fields, in stored order.
        PreferenceStore.putString(
            controller.get(), "json_translation_record",
            """{"jsonArray":["a[{&}]b[{&}]英语[{&}]中文(简体)[{&}]0","你好[{&}]hello[{&}]中文(简体)[{&}]英语[{&}]0"]}"""
        )
        // The records were stored after setup, so the first load found none; pausing and resuming
        // makes the fragment read the store again.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertTrue(list.isVisible)
        assertEquals(false, root.findViewById<View>(R.id.notDataView).isVisible)
        // Reading the RecyclerView's children directly works only because both rows fit on screen
        // and were laid out after the looper idled.
        val rows = (0 until list.childCount).map {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.sourceTextTv).text.toString() to
                row.findViewById<TextView>(R.id.targetTextTv).text.toString()
        }
        assertEquals(listOf("a" to "b", "你好" to "hello"), rows)
    }

    @Test
    fun entriesOpenTheirScreensAndTheCameraAsksForItsPermissionFirst() {
        val app = RuntimeEnvironment.getApplication()
        // CAMERA must be denied before the activity is built, so the camera entry sees it missing
        // when clicked.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = home(activity)
        // Each call pops the next started intent from the shadow's queue, so it returns only what
        // its own click started, or null when the click started nothing.
        fun opens(id: Int): String? {
            root.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(FastTranslationActivity::class.java.name, opens(R.id.goToTranslation))
        assertEquals(TranslationRecordActivity::class.java.name, opens(R.id.allRecordLayout))
        assertEquals(TranslationAudioActivity::class.java.name, opens(R.id.audioTranslationLayout))

        // Without CAMERA the camera entry opens nothing but the confirm dialog.
        assertEquals(null, opens(R.id.photoAlbumLayout))
        // The cast fails the test if the latest dialog is not a ConfirmDialog.
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.confirmBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(false, dialog.isShowing)
        // The recorded request carries the request code and permissions the activity asked for;
        // they are fed back unchanged so the activity matches its own code.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // The shadow grant comes first so that any later permission check by the activity agrees
        // with the granted result delivered by hand just below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        ShadowLooper.idleMainLooper()
        // No safe call on nextStartedActivity here: a missing start fails the test with an
        // exception instead of a mismatch.
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
