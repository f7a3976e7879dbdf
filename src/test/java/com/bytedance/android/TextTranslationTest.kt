package com.bytedance.android

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.activity.TranslationRecordActivity
import com.bytedance.android.bean.TranslationImgBean
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.utils.PreferenceStore
import com.bytedance.android.picker.LanguagePickerDialog
import com.bytedance.android.translation.TranslationClient
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {

    private val record = "你好[{&}]hello[{&}]中文(简体)[{&}]英语[{&}]0"

    @Before
    fun server() = AppTest.startServer()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun openPicker(root: View): LanguagePickerDialog {
        root.click(R.id.targetLanguageLayout)
        return ShadowDialog.getLatestDialog() as LanguagePickerDialog
    }

    /** Picks 英语, translates 你好 and checks the result, the stored record and the list's first row. */
    private fun translateHello(context: Context, root: View) {
        val picker = openPicker(root)
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerView)
        val position = AuditFragmentHome.LANGUAGE_LIST.indexOfFirst { it.second == "英语" }
        rows.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(!picker.isShowing)
        assertEquals("英语", root.text(R.id.targetLanguageTv))

        root.findViewById<EditText>(R.id.editText).setText("你好")
        root.click(R.id.translationBtn)
        AppTest.waitUntil { root.text(R.id.targetTextTv) == "hello" }
        assertEquals("""{"jsonArray":["$record"]}""", PreferenceStore.getString(context, "json_translation_record", ""))
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        ShadowLooper.idleMainLooper()
        assertEquals("你好", list.getChildAt(0).text(R.id.sourceTextTv))
        assertEquals("hello", list.getChildAt(0).text(R.id.targetTextTv))
    }

    /** Sends two translations before either answer is handled: both records must be kept. */
    private fun translateTwiceAtOnce(root: View) {
        for (text in listOf("谢谢", "再见")) {
            root.findViewById<EditText>(R.id.editText).setText(text)
            root.findViewById<View>(R.id.translationBtn).performClick()
        }
        AppTest.waitUntil { AppTest.storedRecords().size == 3 }
        assertEquals(3, root.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun quickTranslationTranslatesStoresCopiesClearsAndNavigates() {
        val activity = Robolectric.buildActivity(FastTranslationActivity::class.java).setup().get()
        val root = activity.window.decorView
        translateHello(activity, root)

        root.click(R.id.copyBtn)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        translateTwiceAtOnce(root)
        root.click(R.id.clearBtn)
        assertEquals("", root.text(R.id.editText))
        assertEquals("", root.text(R.id.targetTextTv))

        root.click(R.id.allRecordLayout)
        assertEquals(TranslationRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        root.click(R.id.backBtn)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun blankInputDoesNothingAndAFailedRequestToasts() {
        val activity = Robolectric.buildActivity(FastTranslationActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Were it sent, blank text would get the stand-in's error status and so the failure toast.
        root.findViewById<EditText>(R.id.editText).setText("  ")
        root.click(R.id.translationBtn)
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals("none", PreferenceStore.getString(activity, "json_translation_record", "none"))

        AppTest.stopServer()
        try {
            root.findViewById<EditText>(R.id.editText).setText("你好")
            root.click(R.id.translationBtn)
            AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "翻译失败" }
            assertEquals("", root.text(R.id.targetTextTv))
            assertEquals("none", PreferenceStore.getString(activity, "json_translation_record", "none"))
        } finally {
            AppTest.startServer()
        }
    }

    @Test
    fun toolTabTranslatesAndItsListReplacesTheEmptyView() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.tabTool.performClick()
        ShadowLooper.idleMainLooper()
        val root = activity.binding.fragmentContainer
        assertTrue(root.findViewById<View>(R.id.notDataView).visibility == View.VISIBLE)
        assertTrue(root.findViewById<View>(R.id.recyclerView).visibility == View.GONE)
        translateHello(activity, root)
        assertTrue(root.findViewById<View>(R.id.notDataView).visibility == View.GONE)
        assertTrue(root.findViewById<View>(R.id.recyclerView).visibility == View.VISIBLE)
        translateTwiceAtOnce(root)

        // Leaving the tab while an answer is pending still keeps its record.
        root.findViewById<EditText>(R.id.editText).setText("世界")
        root.findViewById<View>(R.id.translationBtn).performClick()
        activity.binding.tabHome.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        AppTest.waitUntil { AppTest.storedRecords().size == 4 }
    }

    @Test
    fun languagesAreOrderedByPinyinInTheListAndThePicker() {
        val names = AuditFragmentHome.LANGUAGE_LIST.map { it.second }
        assertTrue(names.indexOf("阿拉伯语") < names.indexOf("中文(简体)"))
        val format = HanyuPinyinOutputFormat().apply { restoreDefault() }
        val pinyin = names.map { PinyinHelper.toHanYuPinyinString(it, format, "", false) }
        assertEquals(pinyin.sorted(), pinyin)

        val activity = Robolectric.buildActivity(FastTranslationActivity::class.java).setup().get()
        val picker = openPicker(activity.window.decorView)
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(names.size, rows.adapter!!.itemCount)
        assertTrue(rows.childCount > 3)
        assertEquals(names.take(rows.childCount), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        picker.findViewById<View>(R.id.backImg).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(!picker.isShowing)
    }

    @Test
    fun clientGivesNullOnAnErrorStatusAndOnAReplyItCannotRead() {
        fun translate(): TranslationTextBean? {
            val results = mutableListOf<TranslationTextBean?>()
            TranslationClient.translate("", "en", object : TranslationClient.Callback {
                override fun onTextResult(bean: TranslationTextBean?) { results += bean }
            })
            AppTest.waitUntil { results.isNotEmpty() }
            return results[0]
        }
        assertNull(translate())

        val socket = ServerSocket(0)
        val served = AtomicInteger()
        val server = System.getProperty("translation.server")
        thread {
            socket.use { s ->
                repeat(2) {
                    s.accept().use {
                        served.incrementAndGet()
                        it.getInputStream().read(ByteArray(65536))
                        it.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\n\r\nnot json".toByteArray())
                    }
                }
            }
        }
        System.setProperty("translation.server", "http://127.0.0.1:${socket.localPort}")
        try {
            assertNull(translate())
            var image: TranslationImgBean? = TranslationImgBean("")
            var done = false
            TranslationClient.translateImage(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), object : TranslationClient.Callback {
                override fun onImageResult(bean: TranslationImgBean?) { image = bean; done = true }
            })
            AppTest.waitUntil { done }
            assertNull(image)
            assertEquals(2, served.get())
        } finally {
            System.setProperty("translation.server", server)
        }
    }
}
