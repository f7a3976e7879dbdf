package com.bytedance.android.libui.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * True when at least one of the permissions is not granted.
     */
    fun lacksPermissions(context: Context, vararg permissions: String) = permissions.any {
        ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * A permission can be requested at runtime only when the app's manifest asks for it.
     */
    fun canRequestPermission(context: Context, permission: String): Boolean {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        return info.requestedPermissions?.contains(permission) == true
    }
}
