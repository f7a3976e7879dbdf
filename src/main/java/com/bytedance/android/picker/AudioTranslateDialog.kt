/*
 * Runs a loop. listen starts recognition, partial results update the source text, and a final
 * result either restarts listening when blank or goes to translate. translate sends the text off
 * and listens again at once. The answer arrives on another thread and is posted to the main
 * thread, where keep shows it and appends it to the stored JSON record. beginTime is shared by
 * listen and translate, which copies it before listening restarts.
 */
package com.bytedance.android.picker

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.bytedance.android.bean.TranslationResult
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.databinding.LibDialogAudioTranslateLayoutBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.utils.PreferenceStore
import com.bytedance.android.translation.TranslationClient
import org.json.JSONObject

/**
 * Listens for speech in the source language and translates each final result to the target. Each
 * pair is appended to json_translation_audio_record as "text[{&}]translation[{&}]sourceCode". It
 * keeps listening until the end or back button closes it; closing calls onDestroy.
 */
class AudioTranslateDialog(
    context: Context,
    private val sourceCode: String,
    private val targetCode: String,
    private val onDestroy: () -> Unit = {}
) : Dialog(context) {

    // Inflated when the dialog is constructed, so the views exist before onCreate sets the root as
    // content.
    private val binding = LibDialogAudioTranslateLayoutBinding.inflate(LayoutInflater.from(context))
    // One recognizer serves the whole dialog and is destroyed when the dialog is dismissed.
    private val recognizer = SpeechRecognizer.createSpeechRecognizer(context)
    // Set each time listening starts. translate reads it as the start time of the utterance it is
    // about to send.
    private var beginTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The window is as wide as the screen and as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.titleTv.text = "${languageName(sourceCode)} → ${languageName(targetCode)}"
        binding.endBtn.setOnClickListener { dismiss() }
        binding.backImg.setOnClickListener { dismiss() }
        // Runs on every dismissal, whether from either button or the back key, so each path frees
        // the recognizer and calls onDestroy.
        setOnDismissListener {
            recognizer.destroy()
            onDestroy()
        }
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onPartialResults(partialResults: Bundle) {
                // Partial results only update the shown source text. Nothing is translated or
                // stored until onResults.
                firstResult(partialResults)?.let { binding.sourceTextTv.text = it }
            }

            override fun onResults(results: Bundle) {
                val text = firstResult(results)
                // A null or blank final result restarts listening without translating, so silence
                // leaves no record.
                if (text.isNullOrBlank()) {
                    listen()
                } else {
                    binding.sourceTextTv.text = text
                    translate(text, System.currentTimeMillis())
                }
            }

            // Any error code shows a short toast and restarts listening, so the loop keeps going
            // until the dialog is dismissed.
            override fun onError(error: Int) {
                Toast.makeText(context, "识别失败", Toast.LENGTH_SHORT).show()
                listen()
            }

            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        listen()
    }

    // first throws NoSuchElementException when the code is absent, so sourceCode and targetCode
    // must both be codes in LANGUAGE_LIST.
    private fun languageName(code: String) = AuditFragmentHome.LANGUAGE_LIST.first { it.first == code }.second

    // Takes the top-ranked hypothesis. It gives null when the bundle has no result list or the
    // list is empty.
    private fun firstResult(bundle: Bundle) =
        bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    private fun listen() {
        beginTime = System.currentTimeMillis()
        // Partial results are requested so that the source line updates while the user is still
        // speaking.
        recognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceCode)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        )
    }

    private fun translate(text: String, endTime: Long) {
        // Copied here because listen() below resets beginTime before the answer arrives, so the
        // result keeps this utterance's start.
        val begin = beginTime
        TranslationClient.translate(text, targetCode, object : TranslationClient.Callback {
            override fun onTextResult(bean: TranslationTextBean?) {
                // The callback runs on the client's worker thread. post moves the view and storage
                // work onto the main thread.
                binding.root.post {
                    val translation = bean?.translationList?.firstOrNull()
                    // A failed request gives a null bean, and the toast also shows for an empty
                    // translation list. In both cases nothing is stored.
                    if (translation == null) {
                        Toast.makeText(context, "翻译失败", Toast.LENGTH_SHORT).show()
                    } else {
                        keep(TranslationResult(text, translation.translation, begin, endTime, true))
                    }
                }
            }
        })
        // Listening restarts straight away without waiting for the answer, so the next utterance
        // can be heard while the request is in flight.
        listen()
    }

    private fun keep(result: TranslationResult) {
        binding.targetTextTv.text = result.translatedText
        // Reads the stored object, or the default with an empty jsonArray (org.json accepts the
        // unquoted key), appends one entry and writes the whole object back. For example, source
        // "hola", translation "hello" and sourceCode "es" give the entry "hola[{&}]hello[{&}]es".
        val record = JSONObject(PreferenceStore.getString(context, "json_translation_audio_record", "{jsonArray:[]}"))
        record.getJSONArray("jsonArray")
            .put("${result.sourceText}[{&}]${result.translatedText}[{&}]$sourceCode")
        PreferenceStore.putString(context, "json_translation_audio_record", record.toString())
    }
}
