/*
 * getInstance builds a new helper on each call and keeps the application context, not the
 * caller's. copy replaces the primary clip with a plain-text clip labelled "text".
 */
package com.bytedance.android.libui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
class ClipboardHelper private constructor(private val context: Context) {

    companion object {
        fun getInstance(context: Context) = ClipboardHelper(context.applicationContext)
    }

    fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
