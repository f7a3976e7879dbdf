/*
 * Finds the binding class's static inflate method once by reflection and calls it for each new
 * row. The row's parent is passed in with attach false. onBindViewHolder hands the row's binding,
 * item and position to the bind lambda. submitList replaces the whole list and redraws every row.
 */
package com.bytedance.android.libui.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * A list adapter for any row binding: rows are inflated through the binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) and filled by bind(binding, item, position).
 */
class GenericAdapter<T, VB : ViewBinding>(
    private val bind: (VB, T, Int) -> Unit,
    bindingClass: KClass<VB>
) : RecyclerView.Adapter<GenericAdapter.Holder<VB>>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private var items: List<T> = emptyList()

    /**
     * Because the lookup runs at construction, a binding class without this exact signature fails
     * here with NoSuchMethodException rather than at the first row.
     */
    private val inflate = bindingClass.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> {
        @Suppress("UNCHECKED_CAST")
        return Holder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
    }

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        bind(holder.binding, items[position], position)
    }
}
