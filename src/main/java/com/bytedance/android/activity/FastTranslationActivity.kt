/*
 * Translates typed text into a language picked from AuditFragmentHome.languages() and keeps a
 * history of results in preferences under "json_translation_record". init sets up the views first.
 * The picked language's first value is stored as a tag on targetLanguageTv, and the translate
 * button sends it to translation together with the input text. The history list is also loaded
 * from the stored JSON into TranslationRecordAdapter. When TranslationClient answers, the callback
 * re-reads the stored history, appends one record, writes the whole object back, and refreshes
 * both the list and the output text.
 */
package com.bytedance.android.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.bytedance.android.adapter.TranslationRecordAdapter
import com.bytedance.android.translation.TranslationClient
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.databinding.LibActTranslationTextLayoutBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.ClipboardHelper
import com.bytedance.android.libui.utils.PreferenceStore
import com.bytedance.android.picker.LanguagePickerDialog
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

class FastTranslationActivity : BaseActivity<LibActTranslationTextLayoutBinding>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        ImmersionBar.with(this)
            .init()
        // The default target is the first entry whose shown name contains 中文. The pair's second
        // value is displayed, and its first value is the one sent with the request.
        val language = AuditFragmentHome.languages().first { it.second.contains("中文") }
        binding.targetLanguageTv.text = language.second
        binding.targetLanguageTv.setTag(binding.targetLanguageTv.id, language.first)
        binding.targetLanguageLayout.setOnClickListener {
            LanguagePickerDialog(this) {
                binding.targetLanguageTv.text = it
                // The picker returns only a shown name, so the value to send is found again by
                // matching that name against each entry's second value.
                binding.targetLanguageTv.setTag(
                    binding.targetLanguageTv.id,
                    AuditFragmentHome.languages().first { l -> TextUtils.equals(l.second, it) }.first
                )
            }.show()
        }
        binding.translationBtn.setOnClickListener {
            // Blank or whitespace-only input is ignored, but non-blank input is sent untrimmed,
            // with its leading and trailing spaces.
            if (TextUtils.isEmpty(binding.editText.text.toString().trim())) {
                return@setOnClickListener
            }
            translation(
                binding.editText.text.toString(),
                binding.targetLanguageTv.getTag(binding.targetLanguageTv.id) as String
            )
        }
        binding.clearBtn.setOnClickListener {
            // Clears only the two text fields; the stored history and the list stay as they are.
            binding.editText.setText("")
            binding.targetTextTv.setText("")
        }
        binding.recyclerView.adapter = TranslationRecordAdapter(this)
        // The stored form is an object holding one array under "jsonArray", and the default string
        // gives an empty list on first launch.
        val jsonArray = JSONObject(
            PreferenceStore.getString(this, "json_translation_record", "{jsonArray:[]}")
        ).getJSONArray("jsonArray")
        (binding.recyclerView.adapter as TranslationRecordAdapter)
            .updateData(jsonArray ?: JSONArray())
        binding.copyBtn.setOnClickListener {
            ClipboardHelper.getInstance(this@FastTranslationActivity).copy(binding.targetTextTv.text.toString())
            Toast.makeText(this@FastTranslationActivity, "已复制", Toast.LENGTH_SHORT).show()
        }
        binding.allRecordLayout.setOnClickListener {
            startActivity(Intent(this, TranslationRecordActivity::class.java))
        }
        binding.backBtn.setOnClickListener {
            this.finish()
        }
    }

    override fun getVB(): LibActTranslationTextLayoutBinding {
        return LibActTranslationTextLayoutBinding.inflate(layoutInflater)
    }

    private fun translation(currentText: String, targetLanguageCode: String) {
        TranslationClient.translate(
            currentText,
            targetLanguageCode,
            object : TranslationClient.Callback {

                override fun onTextResult(bean: TranslationTextBean?) {
                    // Checked on the callback's thread before posting, so no UI work is queued
                    // once the activity is finishing.
                    if (isFinishing) {
                        return
                    }
                    runOnUiThread {
                        if (bean == null) {
                            Toast.makeText(
                                this@FastTranslationActivity,
                                "翻译失败",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            // Only the first result entry is shown and recorded. Each record holds
                            // the input, the translation, the shown names of the detected source
                            // and target languages, then 0. For input "Hi" translated to "T" from
                            // name "A" to name "B", the record reads Hi[{&}]T[{&}]A[{&}]B[{&}]0.
                            val translation = bean.translationList.first()
                            // Stored records are re-read when the answer is handled, so answers to
                            // requests sent together each append to the list as it stands now.
                            val jsonArray = JSONObject(
                                PreferenceStore.getString(this@FastTranslationActivity, "json_translation_record", "{jsonArray:[]}")
                            ).getJSONArray("jsonArray") ?: JSONArray()
                            // Record fields are joined with "[{&}]"
                            jsonArray.put(
                                currentText +
                                        "[{&}]" +
                                        translation.translation +
                                        "[{&}]" +
                                        AuditFragmentHome.languages().first {
                                            TextUtils.equals(it.first, translation.detectedSourceLanguage)
                                        }.second +
                                        "[{&}]" +
                                        AuditFragmentHome.languages().first {
                                            // The target name comes from the language this request
                                            // was sent with, not from the current picker, so
                                            // changing the language while waiting does not alter
                                            // it.
                                            TextUtils.equals(it.first, targetLanguageCode)
                                        }.second +
                                        "[{&}]" +
                                        0
                            )
                            // The whole history is rewritten on each result, and the same array
                            // then feeds the adapter so the list matches what was saved; new
                            // records go at the end.
                            PreferenceStore.putString(this@FastTranslationActivity, "json_translation_record", JSONObject().apply {
                                put("jsonArray", jsonArray)
                            }.toString())
                            (binding.recyclerView.adapter as TranslationRecordAdapter).updateData(jsonArray)
                            binding.targetTextTv.text = translation.translation
                        }
                    }
                }

            }
        )
    }

}
