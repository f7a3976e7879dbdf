package com.bytedance.android.bean

import android.net.Uri

/**
 * One MediaStore image: its id, display name, content Uri and the time it was taken.
 */
data class PhotoImageBean(val id: Long, val name: String?, val uri: Uri, val date: Long)
