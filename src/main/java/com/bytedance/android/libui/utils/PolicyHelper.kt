package com.bytedance.android.libui.utils

import android.content.Context
import com.bytedance.android.libui.R

/**
 * Hands the address of the user agreement or the privacy policy to a callback. The addresses are
 * settings in strings.xml.
 */
object PolicyHelper {

    fun interface UrlCallback {
        fun onUrl(url: String)
    }

    fun fetchUserAgreementUrl(context: Context, callback: UrlCallback) =
        callback.onUrl(context.getString(R.string.user_agreement_url))

    fun fetchPrivacyPolicyUrl(context: Context, callback: UrlCallback) =
        callback.onUrl(context.getString(R.string.privacy_policy_url))
}
