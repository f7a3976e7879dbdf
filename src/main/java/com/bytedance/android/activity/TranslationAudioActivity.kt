/*
 * Hosts AuditFragmentAssistant inside frameLayout, adding it in init with a single fragment
 * transaction, under an immersive bar and with a back button that finishes the activity.
 */
package com.bytedance.android.activity

import android.annotation.SuppressLint
import com.bytedance.android.databinding.LibActTranslationAudioLayoutBinding
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class TranslationAudioActivity : BaseActivity<LibActTranslationAudioLayoutBinding>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        ImmersionBar.with(this)
            .init()
        val fragment = AuditFragmentAssistant()
        // commit is asynchronous, so the fragment is attached after init has returned.
        supportFragmentManager.beginTransaction()
            .add(binding.frameLayout.id, fragment)
            .show(fragment)
            .commit()
        binding.backImg.setOnClickListener {
            finish()
        }
    }

    override fun getVB(): LibActTranslationAudioLayoutBinding {
        return LibActTranslationAudioLayoutBinding.inflate(layoutInflater)
    }

}
