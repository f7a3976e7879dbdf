/*
 * On send, reads the typed feedback. If it is empty the screen shows a toast and stays open.
 * Otherwise it starts a SENDTO intent addressed to the feedback_email string, with the help title
 * as subject and the feedback as body.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.bytedance.android.libui.R

/**
 * Shows help text and a feedback box; sending hands the feedback to a mail app.
 */
class LibHelpAndFeedbackActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_act_help_feedback)
        findViewById<TextView>(R.id.backBtn).setOnClickListener { finish() }
        findViewById<TextView>(R.id.sendBtn).setOnClickListener {
            // The text is trimmed, so input made only of spaces counts as empty and triggers the
            // toast instead of a send.
            val feedback = findViewById<EditText>(R.id.feedbackEdit).text.toString().trim()
            if (feedback.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A mailto Uri with ACTION_SENDTO lets only apps that handle that scheme answer. The
            // screen stays open behind the mail app.
            startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.lib_help_and_feedback))
                    .putExtra(Intent.EXTRA_TEXT, feedback)
            )
        }
    }
}
