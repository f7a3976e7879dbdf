/*
 * A SQLite-backed ContentProvider is registered under MediaStore's authority, so the album and
 * photo screens query image rows and open image streams much as on a device. addImage inserts a
 * row with a display name and date taken, then registers its URI with the shadow resolver to
 * return one fixed 60×40 single-colour PNG. The tests cover three things. The first is the album's
 * single-choice selection and the URI it hands to PhotoTranslationActivity. The second is the
 * photo translation path, where the test expects the shown image to turn into the colour-inverted
 * version and, after AppTest.stopServer, a failure toast with the original kept. The third is the
 * camera screen's preview binding, its all-files-access prompt and the remake button.
 */
package com.bytedance.android

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.provider.Settings
import android.util.Size
import android.view.SurfaceView
import android.view.View
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.activity.CameraActivity
import com.bytedance.android.activity.PhotoAlbumActivity
import com.bytedance.android.activity.PhotoTranslationActivity
import com.bytedance.android.databinding.ItemsImageLayoutBinding
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class PhotoTest {

    /**
     * The same resolver inserts the rows and registers their streams in addImage.
     */
    private val resolver = RuntimeEnvironment.getApplication().contentResolver

    /** MediaStore's image rows as a device would hold them, sorted as asked; the images are PNGs of one colour. */
    private class ImageStore : ContentProvider() {
        /**
         * create(null) opens an in-memory database; the columns use MediaStore's own names, so the
         * app's projection and sort strings work against it unchanged.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("create table images(${Media._ID} integer primary key, ${Media.DISPLAY_NAME} text, ${Media.DATE_TAKEN} integer)")
        }

        override fun onCreate() = true
        /**
         * Projection, selection, arguments and sort order pass straight to SQLite, so ordering by
         * date taken descending behaves as on a device.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            db.query("images", projection, selection, args, null, null, sort)

        /**
         * The returned URI is the table URI plus the new row id; with an integer primary key the
         * rowid is the _ID, so the first insert in a test yields ".../1".
         */
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, db.insert("images", null, values).toString())
        override fun getType(uri: Uri) = "image/png"
        /**
         * Updates and deletes change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    private val color = Color.rgb(200, 30, 60)
    /**
     * Every one of the 60×40 pixels is the one colour, and PNG is lossless, so any decoded pixel
     * of an unscaled copy equals color exactly, with full alpha from Color.rgb.
     */
    private val png = ByteArrayOutputStream().also {
        Bitmap.createBitmap(IntArray(60 * 40) { color }, 60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Before
    fun setUp() {
        // The provider is registered before each test, so each test starts with its own image
        // rows.
        Robolectric.setupContentProvider(ImageStore::class.java, MediaStore.AUTHORITY)
    }

    /**
     * The !! fails the test if the provider returns no URI; the stream supplier makes every open
     * of that URI return the same PNG bytes.
     */
    private fun addImage(name: String, taken: Long): Uri = resolver.insert(Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply { put(Media.DISPLAY_NAME, name); put(Media.DATE_TAKEN, taken) })!!
        .also { shadowOf(resolver).registerInputStreamSupplier(it) { ByteArrayInputStream(png) } }

    /**
     * Binds each child the list holds, so the result covers only rows that were laid out.
     */
    private fun rows(list: RecyclerView) = AppTest.rowsOf(list).map { ItemsImageLayoutBinding.bind(it) }

    @Test
    fun albumListsNewestFirstAndPassesTheOneChosenImage() {
        // Dates go in as 1000, 3000 and 2000, out of insertion order, so rows coming out as
        // newest, middle, old shows the album sorts by date taken.
        val old = addImage("old.png", 1_000)
        val newest = addImage("newest.png", 3_000)
        addImage("middle.png", 2_000)
        val activity = Robolectric.buildActivity(PhotoAlbumActivity::class.java).setup().get()
        val binding = activity.binding
        // Clicks the translate button and pops the next started intent, which is null when nothing
        // is chosen.
        fun go(): Intent? {
            binding.gotoPhotoTranslation.performClick()
            return shadowOf(activity).nextStartedActivity
        }
        fun checked() = rows(binding.photoRecyclerView).map { it.checkedStatus.isChecked }

        assertEquals(3, rows(binding.photoRecyclerView).size)
        // With no image chosen, the button starts nothing.
        assertNull(go())
        rows(binding.photoRecyclerView)[0].root.performClick()
        assertEquals("1", binding.checkedText.text.toString())
        assertEquals(listOf(true, false, false), checked())
        // A second tap on the same row clears the choice, and the counter drops from 1 to 0.
        rows(binding.photoRecyclerView)[0].root.performClick()
        assertEquals("0", binding.checkedText.text.toString())
        assertEquals(listOf(false, false, false), checked())
        assertNull(go())

        // Row 2 is old.png, date 1000; its URI string travels as the PHOTO_URI extra.
        rows(binding.photoRecyclerView)[2].root.performClick()
        assertEquals(old.toString(), go()!!.getStringExtra(PhotoTranslationActivity.PHOTO_URI))
        // Ticking another row's box moves the choice there.
        rows(binding.photoRecyclerView)[0].checkedStatus.performClick()
        // Row 2's tick is gone, so only one image is ever chosen.
        assertEquals(listOf(true, false, false), checked())
        assertEquals("1", binding.checkedText.text.toString())
        val intent = go()!!
        assertEquals(PhotoTranslationActivity::class.java.name, intent.component!!.className)
        assertEquals(newest.toString(), intent.getStringExtra(PhotoTranslationActivity.PHOTO_URI))
    }

    /**
     * The URI goes in as a string extra under PHOTO_URI, the form the album passes it in.
     */
    private fun open(uri: Uri) = Robolectric.buildActivity(PhotoTranslationActivity::class.java,
        Intent().putExtra(PhotoTranslationActivity.PHOTO_URI, uri.toString())).setup().get()

    /**
     * Reads the middle pixel of whatever bitmap the view currently holds, so it works for both the
     * original and a differently sized result.
     */
    private fun centre(activity: PhotoTranslationActivity) =
        (activity.binding.photoImage.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun photoTranslationShowsTheTranslatedImageOrToastsFailure() {
        AppTest.startServer()
        val uri = addImage("a.png", 1_000)
        val activity = open(uri)
        // Right after setup the view already shows the loaded original.
        assertEquals(color, centre(activity))
        // The xor flips the three colour bytes and keeps alpha: rgb(200, 30, 60) becomes rgb(55,
        // 225, 195).
        val inverted = color xor 0x00FFFFFF
        // The result arrives off the main thread, so the test polls instead of idling once.
        AppTest.waitUntil { centre(activity) == inverted }
        // What was sent is the view's rendering, at the view's size.
        val shown = (activity.binding.photoImage.drawable as BitmapDrawable).bitmap
        assertEquals(activity.binding.photoImage.width to activity.binding.photoImage.height, shown.width to shown.height)

        // The finally restarts the server even if an assertion fails, so later tests still find it
        // running.
        AppTest.stopServer()
        try {
            val failing = open(uri)
            AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "翻译失败" }
            // On failure the view keeps the original image.
            assertEquals(color, centre(failing))
        } finally {
            AppTest.startServer()
        }
    }

    @Test
    fun cameraBindsItsPreviewAndOpensTheAlbumOrTheAllFilesAccessPrompt() {
        // One back-facing camera with LIMITED hardware level, sensor orientation 90 and 320×240
        // outputs gives CameraX enough to bind a preview.
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(back).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            // Output sizes by the HAL's formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YUV_420_888.
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .apply { for (format in 0x21..0x23) addOutputSize(format, Size(320, 240)) }.build())
        }
        val app = RuntimeEnvironment.getApplication()
        // Registered as camera "0" before the activity is built, so the camera is present when
        // CameraX initialises.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        val binding = activity.binding
        // The provider future completes off the main thread; the test waits until it is done so
        // get() does not block.
        val camera = ProcessCameraProvider.getInstance(activity).let { AppTest.waitUntil { it.isDone }; it.get() }
        // single() fails unless exactly one camera is known; waiting for OPEN shows the activity's
        // binding opened it.
        AppTest.waitUntil { camera.availableCameraInfos.single().cameraState.value?.type == CameraState.Type.OPEN }
        // The bound Preview asked the PreviewView for a surface.
        assertTrue((0 until binding.previewView.childCount).any { binding.previewView.getChildAt(it) is SurfaceView })

        // Without all-files access the album button asks first; confirming opens the settings page,
        // or toasts where no settings page answers.
        ShadowEnvironment.addExternalDir("sdcard")
        // Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package, which decides
        // whether the album button prompts first.
        fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        // IGNORED leaves access ungranted, so the album button must prompt.
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        // The second click while the dialog shows must reuse it rather than open another;
        // confirming then leads to settings or the toast.
        fun confirmPrompt() {
            binding.openPhotoAlbum.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is ConfirmDialog && dialog.isShowing)
            binding.openPhotoAlbum.performClick()
            assertSame(dialog, ShadowDialog.getLatestDialog())
            dialog.findViewById<View>(R.id.confirmBtn).performClick()
        }
        confirmPrompt()
        // No activity answers the settings intent yet, so confirming only toasts.
        assertEquals("请打开设置，授予所有文件查看权限", ShadowToast.getTextOfLatestToast())
        // Registering a ResolveInfo for this exact action and package URI makes the settings
        // intent resolvable on the next prompt.
        val settings = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AllFilesAccess" }
        })
        confirmPrompt()
        // Comparing action and data checks that the intent names this app's package page.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(settings.action to settings.data, started.action to started.data)

        // With access ALLOWED, the button skips the prompt and opens the album directly.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        binding.openPhotoAlbum.performClick()
        assertEquals(PhotoAlbumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // As after a photo was taken: the photo and remake show instead of the preview.
        val views = listOf(binding.previewView, binding.cameraLayout, binding.photoImage, binding.remakeBtn)
        // Indexes 0 and 1, the preview and camera layout, are hidden, and the photo and remake
        // button are shown, matching the state after a capture.
        views.forEachIndexed { i, view -> view.visibility = if (i < 2) View.GONE else View.VISIBLE }
        binding.remakeBtn.performClick()
        // Remake reverses that state, bringing back the preview and camera layout and hiding the
        // photo and remake button.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), views.map { it.visibility })
    }
}
