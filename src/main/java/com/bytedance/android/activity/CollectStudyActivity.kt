/*
 * Runs a flash-card round over the translation records stored under "json_translation_record".
 * Each record is a string split on the literal "[{&}]" token, and records whose fifth field is "0"
 * are dropped. Each button tap advances nextIndex, and the remember button also counts a hit. Past
 * the last card an end screen shows the counts, and the index is reset for another round.
 */
package com.bytedance.android.activity

import android.annotation.SuppressLint
import android.view.View
import com.bytedance.android.databinding.LibActCollectStudyLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.PreferenceStore
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

class CollectStudyActivity : BaseActivity<LibActCollectStudyLayoutBinding>() {

    private var nextIndex = 0
    private lateinit var jsonArray: JSONArray
    private var rememberCount = 0

    @SuppressLint("SetTextI18n")
    private fun setNextIndex(index: Int) {
        // Runs posted, so the text and layout changes apply after the current frame. Example: with
        // 3 cards and 2 remembered, the end screen shows "2/3" and "1/3".
        binding.root.post {
            if (index < jsonArray.length()) {
                this.nextIndex = index
                // Kotlin's split with a String argument matches the literal token, not a regex;
                // field 0 is the text shown on the card.
                binding.currentTextTv.text = jsonArray.get(index).toString().split("[{&}]")[0]
            } else {
                binding.studyLayout.visibility = View.GONE
                binding.studyEndLayout.visibility = View.VISIBLE
                binding.rememberTv.text = "${rememberCount}/${jsonArray.length()}"
                binding.noRememberTv.text = "${jsonArray.length() - rememberCount}/${jsonArray.length()}"
                // 列表为空时不再重置，避免无限循环
                if (jsonArray.length() > 0) {
                    // Resets nextIndex and preloads card 0 behind the hidden study layout, so
                    // relearnBtn only has to show it again.
                    setNextIndex(0)
                }

            }

        }
    }

    override fun getVB(): LibActCollectStudyLayoutBinding {
        return LibActCollectStudyLayoutBinding.inflate(layoutInflater)
    }

    override fun init() {
        ImmersionBar.with(this)
            .init()

        binding.backBtn.setOnClickListener { finish() }
        binding.exitStudyBtn.setOnClickListener { finish() }
        jsonArray =
            JSONObject(PreferenceStore.getString(this, "json_translation_record", "{jsonArray:[]}")).getJSONArray("jsonArray")
                ?: JSONArray()

        // Iterating downward keeps the indexes of elements not yet visited stable while remove
        // shifts later ones.
        for (i in jsonArray.length() - 1 downTo 0) {
            val elementStatus = jsonArray.get(i).toString().split("[{&}]")[4]
            if (elementStatus == "0") {
                jsonArray.remove(i)
            }
        }
        binding.rememberBtn.setOnClickListener {
            rememberCount++
            setNextIndex(nextIndex + 1)
        }

        binding.noRememberBtn.setOnClickListener {
            setNextIndex(nextIndex + 1)
        }


        // Resets only the remember count; nextIndex was already set back to 0 when the end screen
        // appeared.
        binding.relearnBtn.setOnClickListener {
            rememberCount = 0
            binding.studyLayout.visibility = View.VISIBLE
            binding.studyEndLayout.visibility = View.GONE
        }

        setNextIndex(0)
    }
}
