/*
 * Each tab is paired with a constructor reference to its fragment rather than an instance, so
 * every tap builds a fresh fragment and swaps it into the container. The first tab is clicked from
 * code at startup so that a fragment shows at once.
 */
package com.bytedance.android.activity

import com.bytedance.android.databinding.ActivityMainBinding
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.fragment.AuditMyFragment
import com.bytedance.android.libui.ui.activity.BaseActivity

/**
 * The launcher: the four home fragments as tabs, the home tab first.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun getVB() = ActivityMainBinding.inflate(layoutInflater)

    override fun init() {
        val tabs = listOf(
            binding.tabHome to ::AuditFragmentHome,
            binding.tabAssistant to ::AuditFragmentAssistant,
            binding.tabTool to ::AuditFragmentTool,
            binding.tabMy to ::AuditMyFragment
        )
        tabs.forEach { (tab, fragment) ->
            tab.setOnClickListener {
                // Sets selected only on the tapped tab and clears it on the other three, so
                // exactly one tab looks selected.
                tabs.forEach { it.first.isSelected = it.first == tab }
                supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment()).commit()
            }
        }
        // Runs the first tab's listener. Without this call the container stays empty until the
        // user taps a tab.
        tabs.first().first.performClick()
    }
}
