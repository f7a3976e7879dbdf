package com.bytedance.android.libui.utils

import android.os.Build

object WeiXinCleanHelper {

    /**
     * From Android 11 reading other apps' images needs all-files access.
     */
    fun isAtLeastAndroid11() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
