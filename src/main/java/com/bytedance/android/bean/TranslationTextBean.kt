package com.bytedance.android.bean

/**
 * A text translation reply: each item is one translation with the source language it was detected
 * in.
 */
data class TranslationTextBean(val translationList: List<Translation>) {

    data class Translation(val translation: String, val detectedSourceLanguage: String)
}
