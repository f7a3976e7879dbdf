/*
 * Opened through start, which puts the page address and the title into intent extras. onCreate
 * reads both back, sets the title text and loads the address into the WebView.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.bytedance.android.libui.R

/**
 * Shows a web page under a title bar whose back button closes the screen.
 */
class LibWebViewActivity : Activity() {

    /**
     * start writes the extras under these keys and onCreate reads them, so both sides use the same
     * names.
     */
    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, LibWebViewActivity::class.java).putExtra(URL, url).putExtra(TITLE, title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_act_web_view)
        findViewById<TextView>(R.id.title).text = intent.getStringExtra(TITLE)
        // A missing url extra becomes an empty string for loadUrl. A missing title extra leaves
        // the title text empty.
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra(URL) ?: "")
        findViewById<TextView>(R.id.backBtn).setOnClickListener { finish() }
    }
}
