/*
 * Shows the saved translation history as a list and lets the user choose records and delete them.
 * History is kept in preferences as a JSON object whose "jsonArray" holds one delimited string per
 * record. init loads it into TranslationRecordAdapter, and the delete button rewrites it and
 * reloads the adapter. The empty-state view is shown exactly when the adapter has no items.
 */
package com.bytedance.android.activity

import android.annotation.SuppressLint
import android.view.View
import com.bytedance.android.adapter.TranslationRecordAdapter
import com.bytedance.android.databinding.LibActTranslationTextRecordLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.PreferenceStore
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

class TranslationRecordActivity : BaseActivity<LibActTranslationTextRecordLayoutBinding>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        ImmersionBar.with(this).init()

        val adapter = TranslationRecordAdapter(this)
        binding.recyclerView.adapter = adapter
        // Before any record is saved, the default text parses to an object with an empty array, so
        // the list starts empty instead of failing.
        val jsonObject = JSONObject(PreferenceStore.getString(this, "json_translation_record", "{jsonArray:[]}"))
        val jsonArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
        adapter.updateData(jsonArray)
        binding.recyclerView.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.notDataView.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE

        binding.deleteModeBtn.setOnClickListener {
            // This only flips the mode. Chosen indices stay in checkItemList until a deletion
            // clears them.
            val newState = !adapter.deleteMode
            binding.deleteModeLayout.visibility = if (newState) View.VISIBLE else View.GONE
            adapter.deleteMode = newState
        }
        binding.deleteBtn.setOnClickListener {
            if (adapter.checkItemList.size <= 0)
                return@setOnClickListener
            // Indices in checkItemList are storage indices, because the adapter reverses only the
            // display order. They are applied directly to this freshly read array.
            val jsonObject = JSONObject(PreferenceStore.getString(this, "json_translation_record", "{jsonArray:[]}"))
            val jsonArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
            // Remove from the highest index down so earlier removals don't shift later ones
            adapter.checkItemList.sortedDescending().forEach {
                // Skips any index past the end of the array as it is read now.
                if (it < jsonArray.length())
                    jsonArray.remove(it)
            }
            val obj = JSONObject()
            obj.put("jsonArray", jsonArray)
            PreferenceStore.putString(this@TranslationRecordActivity, "json_translation_record", obj.toString())
            adapter.updateData(jsonArray)
            binding.recyclerView.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            binding.notDataView.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            // Cleared after removal because the remaining indices have shifted and would now point
            // at other records.
            adapter.checkItemList.clear()
        }
        binding.backBtn.setOnClickListener {
            finish()
        }
    }

    override fun getVB() = LibActTranslationTextRecordLayoutBinding.inflate(layoutInflater)

}
