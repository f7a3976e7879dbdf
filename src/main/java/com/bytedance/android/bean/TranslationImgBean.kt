package com.bytedance.android.bean

/**
 * An image translation reply: the translated image as a Base64 string.
 */
data class TranslationImgBean(val image: String)
