/*
 * Reads versionName from the app's own PackageInfo and formats it into the lib_version string for
 * the version line. The back button only finishes the screen.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.bytedance.android.libui.R

/**
 * Shows the app's name and version.
 */
class LibAboutUsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_act_about_us)
        findViewById<TextView>(R.id.versionTv).text =
            getString(R.string.lib_version, packageManager.getPackageInfo(packageName, 0).versionName)
        findViewById<TextView>(R.id.backBtn).setOnClickListener { finish() }
    }
}
