/*
 * Records sit in PreferenceStore under KEY as a JSON object whose "jsonArray" holds strings of
 * five "[{&}]"-joined fields: source, target, source language, target language and a collected
 * flag. Each test writes the store with store before building a screen. Afterwards it checks both
 * the views and what AppTest.storedRecords reads back from the store. The screens covered are
 * TranslationRecordActivity's delete mode and empty view, CollectStudyActivity's study rounds over
 * collected records, and CollectRecordAdapter's collect toggle and copy button.
 */
package com.bytedance.android

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.activity.CollectStudyActivity
import com.bytedance.android.activity.TranslationRecordActivity
import com.bytedance.android.adapter.CollectRecordAdapter
import com.bytedance.android.adapter.TranslationRecordAdapter
import com.bytedance.android.databinding.LibItemCollectTextLayoutBinding
import com.bytedance.android.libui.utils.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RecordsTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * For example, record("r1") gives "r1[{&}]t-r1[{&}]英语[{&}]中文(简体)[{&}]0"; passing "1" as
     * collected marks it collected.
     */
    private fun record(text: String, collected: String = "0") = "$text[{&}]t-$text[{&}]英语[{&}]中文(简体)[{&}]$collected"

    /**
     * Replaces the whole stored value, so each call leaves only the records given.
     */
    private fun store(vararg records: String) =
        PreferenceStore.putString(app, KEY, JSONObject().put("jsonArray", JSONArray(records.toList())).toString())

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun deleteModeChoosesRowsByStoredIndexAndDeletesThem() {
        store(record("r0"), record("r1"), record("r2"))
        val activity = Robolectric.buildActivity(TranslationRecordActivity::class.java).setup().get()
        val binding = activity.binding
        val adapter = binding.recyclerView.adapter as TranslationRecordAdapter
        assertEquals(View.GONE, binding.notDataView.visibility)
        // The list shows the stored records in reverse, so row 0 holds the last stored record.
        assertEquals(listOf("r2", "r1", "r0"), AppTest.rowsOf(binding.recyclerView).map { it.text(R.id.sourceTextTv) })

        binding.deleteBtn.performClick()
        // Outside delete mode, the delete button removes nothing.
        assertEquals(3, AppTest.storedRecords().size)
        // Outside delete mode a tap chooses nothing.
        AppTest.rowsOf(binding.recyclerView)[0].performClick()
        assertTrue(adapter.checkItemList.isEmpty())

        binding.deleteModeBtn.performClick()
        assertEquals(View.VISIBLE, binding.deleteModeLayout.visibility)
        AppTest.rowsOf(binding.recyclerView)[0].performClick()
        // Row 0 shows r2, which sits at stored index 2; checkItemList holds stored indexes, not
        // row positions.
        assertEquals(setOf(2), adapter.checkItemList)
        // The adapter marks chosen rows through the activated state.
        assertTrue(AppTest.rowsOf(binding.recyclerView)[0].isActivated)
        AppTest.rowsOf(binding.recyclerView)[0].performClick()
        assertTrue(adapter.checkItemList.isEmpty())
        assertFalse(AppTest.rowsOf(binding.recyclerView)[0].isActivated)

        AppTest.rowsOf(binding.recyclerView)[0].performClick()
        AppTest.rowsOf(binding.recyclerView)[2].performClick()
        // Rows 0 and 2 show r2 and r0, so their stored indexes are 2 and 0.
        assertEquals(setOf(2, 0), adapter.checkItemList)
        assertEquals(listOf(true, false, true), AppTest.rowsOf(binding.recyclerView).map { it.isActivated })
        binding.deleteBtn.performClick()
        // Removing stored indexes 2 and 0 leaves only r1, and the choice set is emptied after the
        // delete.
        assertEquals(listOf(record("r1")), AppTest.storedRecords())
        assertEquals(listOf("r1"), AppTest.rowsOf(binding.recyclerView).map { it.text(R.id.sourceTextTv) })
        assertTrue(adapter.checkItemList.isEmpty())
    }

    @Test
    fun emptyStorageShowsTheEmptyView() {
        val binding = Robolectric.buildActivity(TranslationRecordActivity::class.java).setup().get().binding
        assertEquals(View.VISIBLE, binding.notDataView.visibility)
        assertEquals(View.GONE, binding.recyclerView.visibility)
    }

    @Test
    fun studiesOnlyCollectedRecordsThenCountsRelearnsAndExits() {
        // Only a and c are collected, so the round shows them in stored order and skips b.
        store(record("a", "1"), record("b"), record("c", "1"))
        val activity = Robolectric.buildActivity(CollectStudyActivity::class.java).setup().get()
        val binding = activity.binding
        // Idles first because the next text may be posted rather than set during the click.
        fun shown(): String {
            ShadowLooper.idleMainLooper()
            return binding.currentTextTv.text.toString()
        }
        fun counts() = listOf(binding.rememberTv.text.toString(), binding.noRememberTv.text.toString())

        assertEquals("a", shown())
        binding.rememberBtn.performClick()
        assertEquals("c", shown())
        binding.noRememberBtn.performClick()
        shown()
        assertEquals(View.GONE, binding.studyLayout.visibility)
        assertEquals(View.VISIBLE, binding.studyEndLayout.visibility)
        // Each count reads as answers of that kind over collected records: one remembered and one
        // not, of two.
        assertEquals(listOf("1/2", "1/2"), counts())

        // A second round starts from the first record and counts afresh.
        binding.relearnBtn.performClick()
        assertEquals(View.VISIBLE, binding.studyLayout.visibility)
        assertEquals(View.GONE, binding.studyEndLayout.visibility)
        assertEquals("a", shown())
        binding.noRememberBtn.performClick()
        assertEquals("c", shown())
        binding.noRememberBtn.performClick()
        shown()
        // The second round counted afresh: none remembered and both not remembered, of two.
        assertEquals(listOf("0/2", "2/2"), counts())

        binding.exitStudyBtn.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoCollectedRecordTheEndViewShowsNoneOfNone() {
        // With no collected record, the study ends at once and both counts read 0/0.
        store(record("b"))
        val binding = Robolectric.buildActivity(CollectStudyActivity::class.java).setup().get().binding
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.studyEndLayout.visibility)
        assertEquals("0/0", binding.rememberTv.text.toString())
        assertEquals("0/0", binding.noRememberTv.text.toString())
    }

    @Test
    fun collectAdapterShowsRecordsTogglesCollectAndCopies() {
        store(record("a"), record("b", "1"))
        // A bare Activity hosts the adapter, so it is tested apart from its own screen.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // The adapter gets the stored array; the later checks of the store show that its toggles
        // write back there.
        list.adapter = CollectRecordAdapter(activity).apply { updateData(JSONArray(AppTest.storedRecords())) }
        fun row(i: Int) = LibItemCollectTextLayoutBinding.bind(AppTest.rowsOf(list)[i])
        // Reads the resource id the collect button's drawable was created from, which tells the
        // two icons apart.
        fun icon(i: Int) = shadowOf(row(i).collectBtn.drawable).createdFromResId

        val a = row(0)
        assertEquals(listOf("a", "t-a", "英语", "中文(简体)"),
            listOf(a.currentTextTv, a.targetTextTv, a.currentLanguageTv, a.targetLanguageTv).map { it.text.toString() })
        assertEquals("b", row(1).currentTextTv.text.toString())
        // Flag "0" shows lib_collect_icon and flag "1" shows lib_collected_icon.
        assertEquals(listOf(R.mipmap.lib_collect_icon, R.mipmap.lib_collected_icon), listOf(icon(0), icon(1)))

        row(0).collectBtn.performClick()
        row(1).collectBtn.performClick()
        // Each click flips the stored fifth field, so a becomes collected and b does not.
        assertEquals(listOf(record("a", "1"), record("b")), AppTest.storedRecords())
        assertEquals(listOf(R.mipmap.lib_collected_icon, R.mipmap.lib_collect_icon), listOf(icon(0), icon(1)))

        row(1).copyBtn.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the row's target text, "t-b", on the clipboard.
        assertEquals("t-b", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private companion object {
        /**
         * This is the same key the home screen test writes records under.
         */
        const val KEY = "json_translation_record"
    }
}
