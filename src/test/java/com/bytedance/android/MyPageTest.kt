/*
 * Opens the My tab of MainActivity and clicks each row, popping the intent it started from the
 * main activity's shadow. Intents that name a screen are passed to open, which builds that screen
 * with the same intent so its extras reach it. The about page's version text, each web page's
 * title and loaded asset URL, and the feedback page's checks are then asserted. The feedback page
 * toasts on blank input and otherwise starts a SENDTO mail intent. The last row starts an
 * ACTION_VIEW intent with a web URI.
 */
package com.bytedance.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.fragment.AuditMyFragment
import com.bytedance.android.libui.ui.activity.LibAboutUsActivity
import com.bytedance.android.libui.ui.activity.LibHelpAndFeedbackActivity
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.bytedance.android.libui.R as LibR

@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    /**
     * The !! fails the test if the intent has no explicit component; building with the received
     * intent rather than a new one keeps the extras the row put in.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun myTabRowsOpenTheirPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabMy.performClick()
        ShadowLooper.idleMainLooper()
        val fragment = main.supportFragmentManager.findFragmentById(main.binding.fragmentContainer.id) as AuditMyFragment
        // The binding is nullable on the fragment; it is non-null here because the fragment's view
        // exists after the looper idled.
        val my = fragment.binding!!
        // nextStartedActivity pops one intent per read, so each row click below must be paired
        // with exactly one read of this queue.
        val started = shadowOf(main)

        my.aboutUsLayout.performClick()
        val about = open(started.nextStartedActivity, LibAboutUsActivity::class.java)
        assertEquals("版本 1.0", about.findViewById<TextView>(LibR.id.versionTv).text.toString())

        // Both rows open the same LibWebViewActivity and differ only in the title and asset URL
        // they pass.
        for ((row, title, url) in listOf(
            Triple(my.userServiceAgreementLayout, "用户协议", "file:///android_asset/user_agreement.html"),
            Triple(my.privacyPolicyLayout, "隐私政策", "file:///android_asset/privacy_policy.html")
        )) {
            row.performClick()
            val page = open(started.nextStartedActivity, LibWebViewActivity::class.java)
            assertEquals(title, page.findViewById<TextView>(LibR.id.title).text.toString())
            // The WebView shadow records the last URL passed to loadUrl, so this checks what the
            // page asked to load, not what rendered.
            assertEquals(url, shadowOf(page.findViewById<WebView>(LibR.id.webView)).lastLoadedUrl)
            // The back button must finish the page itself; isFinishing turns true once finish() is
            // called.
            page.findViewById<TextView>(LibR.id.backBtn).performClick()
            assertTrue(page.isFinishing)
        }

        my.helpAndFeedbackLayout.performClick()
        val help = open(started.nextStartedActivity, LibHelpAndFeedbackActivity::class.java)
        val send = help.findViewById<TextView>(LibR.id.sendBtn)
        // Whitespace alone counts as empty input: the send click toasts and starts nothing.
        help.findViewById<EditText>(LibR.id.feedbackEdit).setText("  ")
        send.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // The help page's own shadow is read here, because the mail intent is started from that
        // activity and not from main.
        assertNull(shadowOf(help).nextStartedActivity)
        help.findViewById<EditText>(LibR.id.feedbackEdit).setText("很好用")
        send.performClick()
        val mail = shadowOf(help).nextStartedActivity
        // The feedback is sent as the EXTRA_TEXT of a SENDTO intent whose data is a mailto URI.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:feedback@translation.example"), mail.data)
        assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT))

        // This row starts from the main activity, so its intent comes off main's queue.
        my.goIcp.performClick()
        val icp = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, icp.action)
        assertEquals(Uri.parse("https://beian.miit.gov.cn/"), icp.data)
    }
}
