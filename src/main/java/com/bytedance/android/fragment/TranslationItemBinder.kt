/*
 * Binds one history entry to a list row. The inner pair supplies the original and translated text.
 * The outer second value, a language code, sets the row's alignment and tint.
 */
package com.bytedance.android.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding

object TranslationItemBinder : (LibItemTranslationTextLayoutBinding, Pair<Pair<String,String>,String>) -> Unit {
    // 实现invoke运算符重载，允许直接调用对象进行绑定操作
    override fun invoke(p1: LibItemTranslationTextLayoutBinding, p2: Pair<Pair<String, String>, String>) {
        // Calling the object runs the binding, so it can be passed wherever a (binding, item)
        // function is expected.
        bindItem(p1, p2)
    }

    // 将翻译项绑定到视图
    private fun bindItem(vb: LibItemTranslationTextLayoutBinding, item: Pair<Pair<String, String>, String>) {
        vb.currentTextTv.text = item.first.first
        vb.targetTextTv.text = item.first.second
        // 根据语言设置文本的对齐和背景颜色
        vb.root.gravity = if (TextUtils.equals(item.second, "zh")) Gravity.START else Gravity.END
        // Only an exact "zh" gets start alignment and the first tint; any other code, including an
        // empty one, gets end alignment and the second tint.
        vb.viewLayout.backgroundTintList = ColorStateList.valueOf(if (TextUtils.equals(item.second, "zh")) Color.parseColor("#FFFFE4E4") else Color.parseColor("#FFFDEFE1"))
    }
}
