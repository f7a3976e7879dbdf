package com.bytedance.android.translation

import android.graphics.Bitmap
import android.util.Base64
import com.bytedance.android.bean.TranslationImgBean
import com.bytedance.android.bean.TranslationTextBean
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Talks to the translation server. Requests run off the main thread and the callback gets null for
 * any failure: no answer, an error status or a reply it can't read. The server's address is the
 * system property translation.server.
 */
object TranslationClient {

    interface Callback {
        fun onTextResult(bean: TranslationTextBean?) {}

        fun onImageResult(bean: TranslationImgBean?) {}
    }

    private val executor = Executors.newCachedThreadPool()

    private fun serverUrl() = System.getProperty("translation.server", "http://localhost:8765")

    fun translate(text: String, targetCode: String, callback: Callback) = executor.execute {
        callback.onTextResult(post("/translate", JSONObject().put("text", text).put("target", targetCode)) { reply ->
            val list = reply.getJSONArray("translationList")
            TranslationTextBean(List(list.length()) {
                val item = list.getJSONObject(it)
                TranslationTextBean.Translation(item.getString("translation"), item.getString("detectedSourceLanguage"))
            })
        })
    }

    fun translateImage(bitmap: Bitmap, callback: Callback) {
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val body = JSONObject().put("image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        executor.execute {
            callback.onImageResult(post("/translateImage", body) { reply -> TranslationImgBean(reply.getString("image")) })
        }
    }

    /**
     * Sends the request and reads the reply, or gives null on any failure.
     */
    private fun <T> post(path: String, body: JSONObject, read: (JSONObject) -> T): T? = try {
        val connection = URL(serverUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.connectTimeout = 10_000
        connection.readTimeout = 30_000
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            read(JSONObject(connection.inputStream.bufferedReader().use { it.readText() }))
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}
