/*
 * Shows translation records newest first and, while delete mode is on, lets taps choose records
 * for the activity to delete. Rows bind from a JSONArray of delimited strings. The selection is
 * kept in checkItemList as storage indices, and a chosen row is highlighted through its activated
 * state.
 */
package com.bytedance.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.databinding.ApackAdapterTranslateRecordItemBinding
import org.json.JSONArray

class TranslationRecordAdapter(val context: Context) :
    RecyclerView.Adapter<TranslationRecordAdapter.Holder>() {

    private var mList: JSONArray = JSONArray()

    /**
     * Setting a different value rebinds every row so the highlight appears or disappears. Setting
     * the same value does nothing.
     */
    var deleteMode: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (value != field)
                notifyDataSetChanged()
            field = value
        }

    /**
     * Not cleared when delete mode is turned off. The owner clears it after deleting.
     */
    val checkItemList = linkedSetOf<Int>()
    var callback: () -> Unit = {}

    override fun getItemCount() = mList.length()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: JSONArray) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, i: Int) {
        // Newest records are shown first
        val index = itemCount - 1 - i
        holder.bindView(mList[index] as String)
        // In delete mode a tap chooses or unchooses the record by its index in storage.
        holder.itemView.isActivated = deleteMode && index in checkItemList
        holder.itemView.setOnClickListener {
            if (deleteMode) {
                if (!checkItemList.remove(index)) checkItemList.add(index)
                // Rebinds only this row so its activated state follows the new selection.
                notifyItemChanged(i)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): Holder {
        val binding = ApackAdapterTranslateRecordItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")

    inner class Holder(private val binding: ApackAdapterTranslateRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindView(str: String) {
            val arr = str.split("[{&}]")
            binding.sourceTextTv.text = arr[0]
            binding.targetTextTv.text = arr[1]
        }
    }
}
