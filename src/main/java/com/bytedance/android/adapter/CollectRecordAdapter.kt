/*
 * Lists collected translation records and lets the user copy the translated text or toggle a
 * record's collected flag. Each element of the JSONArray is a string of five fields separated by
 * "[{&}]". bindView splits it to fill the row, and the collect button rewrites the flag in place
 * and saves the whole array back to preferences. Rows appear in array order, so a row's adapter
 * position is also its array index.
 */
package com.bytedance.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.R
import com.bytedance.android.databinding.LibItemCollectTextLayoutBinding
import com.bytedance.android.libui.utils.ClipboardHelper
import com.bytedance.android.libui.utils.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject

class CollectRecordAdapter(val context: Context) :
    RecyclerView.Adapter<CollectRecordAdapter.Holder>() {

    /**
     * Holds the very array passed to updateData, so flag edits made by the collect button also
     * change the caller's array.
     */
    private var mList: JSONArray = JSONArray()

    override fun getItemCount() = mList.length()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: JSONArray) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, i: Int) {
        val str = mList[i] as String
        holder.bindView(str)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): Holder {
        val binding = LibItemCollectTextLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")

    inner class Holder(private val binding: LibItemCollectTextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.copyBtn.setOnClickListener {
                ClipboardHelper.getInstance(context).copy(binding.targetTextTv.text.toString())
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
            }
            binding.collectBtn.setOnClickListener {
                // Record fields are joined by "[{&}]"; field 4 is the collected flag
                mList.put(adapterPosition, mList[adapterPosition].toString().split("[{&}]").toMutableList().run {
                    if (this[4] == "0") {
                        binding.collectBtn.setImageResource(R.mipmap.lib_collected_icon)
                        this[4] = "1"
                    } else {
                        binding.collectBtn.setImageResource(R.mipmap.lib_collect_icon)
                        this[4] = "0"
                    }
                    this.joinToString("[{&}]")
                })
                // The array is stored under the same key the history screen reads, replacing
                // whatever was there with this adapter's whole list.
                val obj = JSONObject()
                obj.put("jsonArray", mList)
                PreferenceStore.putString(context, "json_translation_record", obj.toString())
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindView(str: String) {
            // Kotlin's String.split treats the delimiter literally, not as a regex. A string with
            // fewer than five fields makes the index reads below throw.
            val arr = str.split("[{&}]")
            binding.currentTextTv.text = arr[0]
            binding.targetTextTv.text = arr[1]
            binding.currentLanguageTv.text = arr[2]
            binding.targetLanguageTv.text = arr[3]
            if (arr[4] == "0") {
                binding.collectBtn.setImageResource(R.mipmap.lib_collect_icon)
            } else {
                binding.collectBtn.setImageResource(R.mipmap.lib_collected_icon)
            }
        }
    }
}
