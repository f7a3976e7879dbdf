/*
 * Translates typed text into a chosen target language and keeps a history of results in
 * preferences under "json_translation_record". init wires the views: the target language code is
 * held as a tag on targetLanguageTv, and the translate button passes the input and that code to
 * translation. translation calls TranslationClient, appends one record string to the stored JSON
 * array, saves the array back and refreshes the record list. The same stored array is loaded into
 * the adapter in init, so records from earlier visits show up before any new request.
 */
package com.bytedance.android.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bytedance.android.activity.TranslationRecordActivity
import com.bytedance.android.adapter.TranslationRecordAdapter
import com.bytedance.android.translation.TranslationClient
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.databinding.LibFragmentToolBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.ClipboardHelper
import com.bytedance.android.libui.utils.PreferenceStore
import com.bytedance.android.picker.LanguagePickerDialog
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

/***
 * 工具
**/
class AuditFragmentTool: AppBaseFragment<LibFragmentToolBinding>() {

    companion object {
        private const val TAG = "ToolFragment"
    }

    /**
     * 翻译
     */
    private fun translation(currentText: String, targetLanguageCode: String) {
        // The callback may run off the main thread, so view work is posted through runOnUiThread.
        // The activity is kept from the request, as the fragment may be detached by the answer.
        val activity = requireActivity()
        // The text is sent untrimmed, even though the button only checks that the trimmed text is
        // non-empty.
        TranslationClient.translate(currentText, targetLanguageCode, object : TranslationClient.Callback {
            override fun onTextResult(result: TranslationTextBean?) {
                // If the activity is finishing, the result is dropped and no record is saved.
                if (activity.isFinishing) return
                activity.runOnUiThread {
                    // A null result only shows a toast, so failed requests leave the stored list
                    // unchanged.
                    if (result == null) {
                        Toast.makeText(activity, "翻译失败", Toast.LENGTH_SHORT).show()
                        return@runOnUiThread
                    }
                    // Only the first entry of translationList is shown and stored.
                    val bean = result.translationList.first()
                    // Reads the stored record list when the answer is handled, so answers to requests
                    // sent together each append to it. The default relies on org.json accepting the
                    // unquoted key.
                    val jsonObject = JSONObject(
                        PreferenceStore.getString(
                            activity,
                            "json_translation_record",
                            "{jsonArray:[]}"
                        )
                    )
                    val jsonArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
                    // Each record is one string of five fields joined by "[{&}]": the source text,
                    // the translation, the detected source language name, the target language name
                    // and "0". Names come from matching codes against the (code, name) pairs of
                    // AuditFragmentHome.languages(), and first() throws if no pair matches.
                    jsonArray.put(
                        "$currentText[{&}]${bean.translation}[{&}]" +
                                "${AuditFragmentHome.languages()
                                    .first { TextUtils.equals(it.first, bean.detectedSourceLanguage) }.second}[{&}]" +
                                "${AuditFragmentHome.languages()
                                    .first { TextUtils.equals(it.first, targetLanguageCode) }.second}[{&}]" +
                                "0"
                    )
                    // The whole stored value is replaced by a new object holding only the
                    // jsonArray key.
                    PreferenceStore.putString(
                        activity,
                        "json_translation_record",
                        JSONObject().apply {
                            put(
                                "jsonArray",
                                jsonArray
                            )
                        }.toString()
                    )
                    (binding?.layout2?.recyclerView?.adapter as? TranslationRecordAdapter)?.updateData(jsonArray)
                    // After a put the array has at least one entry, so this path always shows the
                    // list and hides the empty view.
                    binding?.layout2?.recyclerView?.visibility = if (jsonArray.length() > 0) View.VISIBLE else View.GONE
                    binding?.layout2?.notDataView?.visibility = if (jsonArray.length() > 0) View.GONE else View.VISIBLE
                    // If the view is gone, binding is null, so the record is still saved but no
                    // view is updated.
                    binding?.layout2?.targetTextTv?.text = bean.translation
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        // Sets up the immersive status bar for this fragment.
        ImmersionBar.with(this).init()
        binding?.let { binding ->
            binding.layout2?.run {
                // The default target is the first language whose display name contains "中文".
                // first() throws if no language matches.
                val zh = AuditFragmentHome.languages()
                    .first {
                        it.second.contains("中文")
                    }
                this.targetLanguageTv.text = zh.second
                // The tag keyed by the view's own id holds the language code, while the text holds
                // the display name. The translate button reads the code from this tag.
                this.targetLanguageTv.setTag(
                    this.targetLanguageTv.id,
                    zh.first
                )
                this.targetLanguageLayout.setOnClickListener {
                    // The dialog returns a display name, and the code is found by matching that
                    // name back in languages().
                    LanguagePickerDialog(requireContext()) {
                        this.targetLanguageTv.text = it
                        this.targetLanguageTv.setTag(
                            this.targetLanguageTv.id,
                            AuditFragmentHome.languages()
                                .first { pair ->
                                    TextUtils.equals(
                                        pair.second,
                                        it
                                    )
                                }.first
                        )
                    }.show()
                }
                this.translationBtn.setOnClickListener {
                    // Blank or whitespace-only input is ignored.
                    if (TextUtils.isEmpty(this.editText.text.toString().trim())) return@setOnClickListener
                    translation(
                        this.editText.text.toString(),
                        (this.targetLanguageTv.getTag(this.targetLanguageTv.id)) as String
                    )
                }
                // Clears only the input and output text. The target language and the stored
                // records stay as they are.
                this.clearBtn.setOnClickListener {
                    this.editText.setText("")
                    this.targetTextTv.setText("")
                }
                // The adapter is set here because the translation callback expects a
                // TranslationRecordAdapter.
                val adapter = TranslationRecordAdapter(requireContext())
                this@run.recyclerView.adapter = adapter
                // Loads the same preference key that translation writes to, so the list starts
                // with every saved record.
                adapter.updateData(
                    JSONObject(
                        PreferenceStore.getString(
                            requireContext(),
                            "json_translation_record",
                            "{jsonArray:[]}"
                        )
                    ).getJSONArray("jsonArray") ?: JSONArray()
                )
                this@run.recyclerView.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                this@run.notDataView.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
                this.copyBtn.setOnClickListener {
                    // Copies whatever targetTextTv currently shows, which is the latest
                    // translation, or empty text after clear.
                    ClipboardHelper.getInstance(requireContext())
                        .copy(this@AuditFragmentTool.binding?.layout2?.targetTextTv?.text.toString())
                    Toast.makeText(requireContext(), "已复制", Toast.LENGTH_SHORT).show()
                }
                this.allRecordLayout.setOnClickListener {
                    // Opens the separate screen that lists all records.
                    startActivity(Intent(requireContext(), TranslationRecordActivity::class.java))
                }
                // The back button is hidden on this screen.
                this.backBtn.visibility = View.GONE
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LibFragmentToolBinding {

        // Inflates without a parent container, so layout params from the container are not applied
        // here.
        return LibFragmentToolBinding.inflate(inflater)
    }
}
