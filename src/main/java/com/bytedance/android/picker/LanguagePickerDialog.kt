/*
 * Builds an inline adapter over the names taken from LANGUAGE_LIST, with one simple_list_item_1
 * row per name. A row tap dismisses first and then hands that name to onPicked. The back image
 * closes the dialog without any pick.
 */
package com.bytedance.android.picker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.databinding.LibDiaologLanguageLayoutBinding
import com.bytedance.android.fragment.AuditFragmentHome

/**
 * Lists the language names in LANGUAGE_LIST's order; a tap hands the name back and closes the
 * dialog.
 */
class LanguagePickerDialog(context: Context, private val onPicked: (String) -> Unit) : Dialog(context) {

    private val binding = LibDiaologLanguageLayoutBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The dialog fills the whole window, both width and height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.backImg.setOnClickListener { dismiss() }
        // Only the names are kept, so a caller receives a display name, not a code, and must look
        // the code up itself if it needs one.
        val names = AuditFragmentHome.LANGUAGE_LIST.map { it.second }
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = names.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = names[position]
                // The listener is set again on each bind, replacing the one left from the row's
                // earlier position when rows are recycled.
                holder.itemView.setOnClickListener {
                    dismiss()
                    onPicked(names[position])
                }
            }
        }
    }
}
