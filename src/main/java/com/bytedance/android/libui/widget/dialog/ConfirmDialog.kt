package com.bytedance.android.libui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.android.libui.R

/**
 * Asks the user to confirm: the confirm button closes the dialog and runs the action, cancel only
 * closes it. Without a title only the message shows.
 */
class ConfirmDialog(
    context: Context,
    private val title: String? = null,
    private val message: String,
    private val onPositiveClickListener: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_dialog_confirm)
        findViewById<TextView>(R.id.titleTv).apply {
            text = title
            visibility = if (title == null) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.messageTv).text = message
        findViewById<View>(R.id.cancelBtn).setOnClickListener { dismiss() }
        findViewById<View>(R.id.confirmBtn).setOnClickListener {
            dismiss()
            onPositiveClickListener()
        }
    }
}
