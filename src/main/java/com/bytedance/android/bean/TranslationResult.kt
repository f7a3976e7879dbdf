/*
 * Holds one translation's source and translated text, begin and end times, and a definite flag.
 */
package com.bytedance.android.bean

data class TranslationResult(
    val sourceText: String,
    val translatedText: String,
    val beginTime: Long,
    val endTime: Long,
    val definite: Boolean
)
