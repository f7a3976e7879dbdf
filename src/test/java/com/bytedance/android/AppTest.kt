package com.bytedance.android

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.libui.utils.PreferenceStore
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

/**
 * What the tests share: the translation server's stand-in (stubs/TranslationServer.java), started
 * once on a free local port that the app is pointed at, a list's rows, the stored translation
 * records, and a wait that runs the main looper until an answer from another thread has arrived.
 */
object AppTest {

    private var server: Process? = null

    fun startServer() {
        if (server?.isAlive == true) return
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path, "stubs/TranslationServer.java", port.toString()
        ).redirectErrorStream(true).start()
        process.inputStream.bufferedReader().readLine()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        System.setProperty("translation.server", "http://127.0.0.1:$port")
        server = process
    }

    fun stopServer() {
        server?.destroy()
        server?.waitFor()
        server = null
    }

    /** Lays a list out at a phone's size, so that its rows exist, and returns them. */
    fun rowsOf(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The translation records as stored, oldest first. */
    fun storedRecords(): List<String> {
        val stored = PreferenceStore.getString(RuntimeEnvironment.getApplication(), "json_translation_record", "{jsonArray:[]}")
        val array = JSONObject(stored).getJSONArray("jsonArray")
        return (0 until array.length()).map { array.getString(it) }
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }
}
