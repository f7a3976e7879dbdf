/*
 * AuditFragmentAssistant, the voice translation screen, is tested both inside
 * TranslationAudioActivity and as MainActivity's assistant tab. The first test denies RECORD_AUDIO
 * and answers the in-screen prompt twice with a denial and then with a grant. It checks the toast,
 * the stored voice_permission value, and which of the two layouts shows. The second speaks Chinese
 * and then English through Robolectric's speech recognizer shadow and waits for each translation
 * to show in the dialog. It then checks the stored audio record string, the side each conversation
 * row sits on, and that clear empties both the list and the store.
 */
package com.bytedance.android

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.activity.TranslationAudioActivity
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.libui.utils.PreferenceStore
import com.bytedance.android.picker.AudioTranslateDialog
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
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpeechTranslationTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Packs one candidate under RESULTS_RECOGNITION, the form recognizer callbacks deliver results
     * in.
     */
    private fun results(text: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    private fun text(dialog: AudioTranslateDialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /** The rows' root gravity (horizontal part) and texts, after a layout pass. */
    private fun rows(list: RecyclerView): List<Pair<Int, String>> {
        // Keeps only the horizontal part of the row's gravity, so START and END compare regardless
        // of vertical gravity; the cast fails if a row's root is not a LinearLayout.
        return AppTest.rowsOf(list).map {
            val row = it as LinearLayout
            val current = row.findViewById<TextView>(R.id.currentTextTv).text
            val target = row.findViewById<TextView>(R.id.targetTextTv).text
            (row.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) to "$current=$target"
        }
    }

    @Test
    fun microphonePromptInTranslationAudioActivity() {
        // Denying before the activity is built makes the fragment open on the permission prompt.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(TranslationAudioActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(activity.binding.frameLayout.id)
        val binding = (fragment as AuditFragmentAssistant).binding!!
        assertEquals(View.VISIBLE, binding.requestPermissionLayout.visibility)
        assertEquals(View.GONE, binding.viewLayout.visibility)

        // Each answer clicks the request button, confirms the dialog, checks that exactly
        // RECORD_AUDIO was requested, then delivers the given result by hand and idles.
        fun answer(result: Int) {
            binding.requestPerBtn.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            ShadowLooper.idleMainLooper()
        }
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals("语音翻译需要麦克风许可", ShadowToast.getTextOfLatestToast())
        assertEquals(0, PreferenceStore.getInt(app, "voice_permission"))
        // Clearing toasts proves that the second denial shows its own toast.
        ShadowToast.reset()
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals("语音翻译需要麦克风许可", ShadowToast.getTextOfLatestToast())
        assertEquals(2, PreferenceStore.getInt(app, "voice_permission"))
        assertEquals(View.GONE, binding.viewLayout.visibility)

        // The shadow grant makes the fragment's own permission check agree with the granted result
        // delivered next.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(View.VISIBLE, binding.viewLayout.visibility)
        assertEquals(View.GONE, binding.requestPermissionLayout.visibility)
    }

    @Test
    fun speakBothWaysInAssistantTabThenClear() {
        AppTest.startServer()
        // Granting before start lets the assistant tab open straight on its working layout.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.tabAssistant.performClick()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id)
        val binding = (fragment as AuditFragmentAssistant).binding!!
        assertEquals(View.VISIBLE, binding.viewLayout.visibility)
        assertEquals(emptyList<Any>(), rows(binding.recyclerView))

        binding.speakChineseBtn.performClick()
        ShadowLooper.idleMainLooper()
        var dialog = ShadowDialog.getLatestDialog() as AudioTranslateDialog
        assertEquals("中文(简体) → 英语", text(dialog, R.id.titleTv))
        // The dialog creates the recognizer; its last intent asks for language "zh" when speaking
        // Chinese.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals("zh", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Partial results update the source text only.
        recognizer.triggerOnPartialResults(results("你"))
        assertEquals("你", text(dialog, R.id.sourceTextTv))
        // A recogniser error toasts and keeps nothing; listening goes on.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast())
        // The default equals the expected text, so the check passes while nothing is stored under
        // the audio record key.
        assertEquals("{jsonArray:[]}", PreferenceStore.getString(app, "json_translation_audio_record", "{jsonArray:[]}"))
        recognizer.triggerOnResults(results("你好"))
        // The translation arrives off the main thread, so the test polls for it.
        AppTest.waitUntil { text(dialog, R.id.targetTextTv) == "hello" }
        assertEquals("你好", text(dialog, R.id.sourceTextTv))
        // Each audio record joins source, target and a language code with "[{&}]".
        assertEquals("{\"jsonArray\":[\"你好[{&}]hello[{&}]zh\"]}",
            PreferenceStore.getString(app, "json_translation_audio_record", ""))
        // The end button closes the dialog, destroys the recognizer and adds the row; Chinese
        // speech sits on the START side.
        dialog.findViewById<View>(R.id.endBtn).performClick()
        assertEquals(listOf(Gravity.START to "你好=hello"), rows(binding.recyclerView))
        assertTrue(recognizer.isDestroyed && !dialog.isShowing)

        binding.speakEnglishBtn.performClick()
        ShadowLooper.idleMainLooper()
        dialog = ShadowDialog.getLatestDialog() as AudioTranslateDialog
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results("good morning"))
        AppTest.waitUntil { text(dialog, R.id.targetTextTv) == "早上好" }
        // Closing with the back image also keeps the row, and English speech sits on the END side.
        dialog.findViewById<View>(R.id.backImg).performClick()
        assertEquals(listOf(Gravity.START to "你好=hello", Gravity.END to "good morning=早上好"), rows(binding.recyclerView))

        binding.clearBtn.performClick()
        // Clear empties both the list and the stored array.
        assertEquals(emptyList<Any>(), rows(binding.recyclerView))
        assertEquals("{\"jsonArray\":[]}", PreferenceStore.getString(app, "json_translation_audio_record", ""))
    }
}
