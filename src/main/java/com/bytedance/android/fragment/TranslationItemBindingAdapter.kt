package com.bytedance.android.fragment

import androidx.viewbinding.ViewBinding

/**
 * Adapts a two-argument bind function to the (binding, item, position) form that the adapter
 * calls, ignoring the position.
 */
class TranslationItemBindingAdapter<VB : ViewBinding, T : Any>(
    private val bind: (VB, T) -> Unit  // 数据绑定回调，参数为视图绑定实例和目标数据对象
) : (VB, T, Int) -> Unit  {
    override fun invoke(vb: VB, t: T, position: Int) {
        bindView(vb, t, position)
    }

    private fun bindView(vb: VB, t: T, position: Int) {
        bind(vb, t)  // 执行实际数据绑定操作
    }
}
