/*
 * Shows either a microphone permission prompt or the translation view, depending on whether
 * RECORD_AUDIO is granted, and lists the saved translation history. init wires the buttons: a
 * confirm dialog that starts the system permission request, two buttons that open
 * AudioTranslateDialog for zh→en and en→zh, and a button that clears the history. onResume reads
 * the history JSON from PreferenceStore and rebuilds the list adapter. The dialogs' onDestroy
 * callbacks and the clear button all call onResume, so the list is reloaded after each change.
 * onRequestPermissionsResult swaps the layouts when permission is granted and counts denials.
 */
package com.bytedance.android.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bytedance.android.databinding.FragmentHomeAssistantBinding
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.GenericAdapter
import com.bytedance.android.libui.utils.PreferenceStore
import com.bytedance.android.picker.AudioTranslateDialog
import org.json.JSONArray
import org.json.JSONObject

class AuditFragmentAssistant : AppBaseFragment<FragmentHomeAssistantBinding>() {
    // 静态常量定义：使用TAG作为日志调试标识
    companion object {
        private const val TAG = "AssistantFragment"
    }

   
    // 权限请求对话框引用（确保同一时间只有一个对话框实例）
    private var appOpsPermissionDialog: ConfirmDialog? = null

    // 权限状态管理
    private var permissionsFrequency = 0// 记录权限请求次数

    // 工具方法：检查是否拥有麦克风权限
    private fun hasRecordAudioPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED


    // 创建视图绑定
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentHomeAssistantBinding.inflate(inflater)

    override fun init() {

        binding?.run {

            // Both layouts are driven by the same check, so exactly one of them is visible.
            requestPermissionLayout.visibility = if (!hasRecordAudioPermission()) View.VISIBLE else View.GONE
            viewLayout.visibility = if (!hasRecordAudioPermission()) View.GONE else View.VISIBLE


            // 权限申请按钮点击逻辑
            requestPerBtn.setOnClickListener {
                // 防御性判断：当对话框已显示时直接返回
                if (appOpsPermissionDialog?.isShowing == true) return@setOnClickListener

                // 创建并显示权限申请对话框
                appOpsPermissionDialog = ConfirmDialog(
                    requireContext(),
                    onPositiveClickListener = {
                        requestPermissions(
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            0
                        ) // 触发系统级权限申请流程
                    },
                    message = "需要授予录音权限，才能使用语音翻译功能"
                )
                // The dialog is kept in a field so the isShowing guard above can stop a second
                // dialog from opening while this one is on screen.
                appOpsPermissionDialog!!.show()
            }

            // 中文转英文功能入口
            speakChineseBtn.setOnClickListener {
                // "zh" is the source language and "en" the target; when the dialog calls
                // onDestroy, onResume reloads the history list.
                AudioTranslateDialog(requireContext(), "zh","en",onDestroy = {
                    onResume()
                }).show()
            }

            // 英文转中文功能入口
            speakEnglishBtn.setOnClickListener {
                // This is the reverse direction, en→zh, with the same history reload when the
                // dialog calls onDestroy.
                AudioTranslateDialog(requireContext(), "en","zh",onDestroy = {
                    onResume()
                }).show()
            }

            // 清空历史记录按钮
            clearBtn.setOnClickListener {
                 // This writes an object holding an empty "jsonArray", which is the shape onResume
                 // parses, so the list it shows afterwards is empty.
                 JSONObject().apply {
                    put("jsonArray", JSONArray())
                }.toString().also {
                    PreferenceStore.putString(requireContext(), "json_translation_audio_record", it)
                    onResume()
                }
            }
        }
    }

    override fun onResume() {
        //刷新历史数据列表
        super.onResume()
        // The default value has the same shape that clearBtn writes, so a missing record is read
        // as an empty history.
        val jsonObject = JSONObject(
            PreferenceStore.getString(
                requireContext(),
                "json_translation_audio_record",
                "{jsonArray:[]}"
            )
        )

        val jsonArray: JSONArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()

        //初始化历史记录列表
        binding?.run {
            // A new adapter is built on each resume; the wrapper passes only the binding and the
            // item to TranslationItemBinder and drops the position.
            val adapter = GenericAdapter(
                TranslationItemBindingAdapter(TranslationItemBinder),
                LibItemTranslationTextLayoutBinding::class
            )
            recyclerView.adapter = adapter
            adapter.submitList(
                List(jsonArray.length()){
                    // Kotlin's split with a String delimiter matches "[{&}]" literally, not as a
                    // regex, so "你好[{&}]Hello[{&}]zh" gives ["你好", "Hello", "zh"].
                    jsonArray.getString(it).split("[{&}]").toTypedArray()
                }.map {
                    // The infix to is left-associative, so this builds Pair(Pair(a, b), c), which
                    // is the item type the binder expects; each entry needs at least three parts.
                    it[0] to it[1] to it[2]
                }
            )
        }
    }

    // 权限申请结果处理
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // grantResults is parallel to permissions, so the result for RECORD_AUDIO is found at the
        // same index.
        if(permissions.contains(Manifest.permission.RECORD_AUDIO) &&
            grantResults[permissions.indexOf(Manifest.permission.RECORD_AUDIO)] == PackageManager.PERMISSION_GRANTED){
            Log.d(TAG, "onRequestPermissionsResult: User granted permission")
            binding?.viewLayout?.visibility = View.VISIBLE
            binding?.requestPermissionLayout?.visibility = View.GONE
        } else{
            // The counter lives only as long as this fragment instance; on the first denial it
            // becomes 1 and nothing is stored; on the second it becomes 2 and is saved; later
            // denials are not saved.
            if(++permissionsFrequency == 2) {
                PreferenceStore.putInt(requireContext(),"voice_permission",permissionsFrequency)
            }
            Log.d(TAG, "onRequestPermissionsResult: User denied permission")
            Toast.makeText(requireContext(), "语音翻译需要麦克风许可", Toast.LENGTH_LONG).show()
        }
    }
}
