/*
 * Every call opens the same private preferences file by name. Getters fall back to the given
 * default when the key is absent. Setters use apply, so the value is visible in memory at once and
 * written to disk in the background.
 */
package com.bytedance.android.libui.utils

import android.content.Context

/**
 * The app's one key-value store, kept in SharedPreferences.
 */
object PreferenceStore {

    private fun prefs(context: Context) =
        context.getSharedPreferences("app_preference_store", Context.MODE_PRIVATE)

    fun getString(context: Context, key: String, default: String): String =
        prefs(context).getString(key, default) ?: default

    fun putString(context: Context, key: String, value: String) =
        prefs(context).edit().putString(key, value).apply()

    fun getInt(context: Context, key: String, default: Int = 0): Int = prefs(context).getInt(key, default)

    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()
}
