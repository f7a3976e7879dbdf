/*
 * Builds a home screen that opens camera, quick-text, record-history and audio translation
 * screens, and lists saved translation records below them. The companion holds language code and
 * display-name pairs, sorted once when the class loads. Each onResume reads the records from
 * preferences, splits each one into a source and target pair, and shows either the list or an
 * empty view. Camera and gallery access first show a confirm dialog, then go through one of two
 * permission launchers registered in init. Both launchers share one denial counter and both flows
 * share one dialog field, so a showing dialog blocks any new one.
 */
package com.bytedance.android.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bytedance.android.activity.CameraActivity
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.activity.PhotoAlbumActivity
import com.bytedance.android.activity.TranslationAudioActivity
import com.bytedance.android.activity.TranslationRecordActivity
import com.bytedance.android.databinding.ApackAdapterTranslateRecordItemBinding
import com.bytedance.android.databinding.FragmentHomeConnectBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.GenericAdapter
import com.bytedance.android.libui.utils.PermissionUtils
import com.bytedance.android.libui.utils.PreferenceStore
import com.bytedance.android.libui.utils.WeiXinCleanHelper
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import org.json.JSONArray
import org.json.JSONObject

class AuditFragmentHome : AppBaseFragment<FragmentHomeConnectBinding>() {

    companion object {
        /**
         * Pairs a language code with its Chinese display name. The apply block sorts the list in
         * place once, when the companion is first used, so every reader sees the sorted order.
         */
        val LANGUAGE_LIST = arrayListOf(
            Pair("zh", "中文(简体)"),
            Pair("zh-Hant", "中文(繁体)"),
            Pair("zh-Hant-hk", "中文(香港繁体)"),
            Pair("zh-Hant-tw", "中文(台湾繁体)"),
            Pair("tn", "札那语"),
            Pair("vi", "越南语"),
            Pair("iu", "伊努克提图特语"),
            Pair("it", "意大利语"),
            Pair("id", "印尼语"),
            Pair("hi", "印地语"),
            Pair("en", "英语"),
            Pair("ho", "希里莫图语"),
            Pair("he", "希伯来语"),
            Pair("es", "西班牙语"),
            Pair("el", "现代希腊语"),
            Pair("uk", "乌克兰语"),
            Pair("ur", "乌尔都语"),
            Pair("tk", "土库曼语"),
            Pair("tr", "土耳其语"),
            Pair("ti", "提格里尼亚语"),
            Pair("ty", "塔希提语"),
            Pair("tl", "他加禄语"),
            Pair("to", "汤加语"),
            Pair("th", "泰语"),
            Pair("ta", "泰米尔语"),
            Pair("te", "泰卢固语"),
            Pair("sl", "斯洛文尼亚语"),
            Pair("sk", "斯洛伐克语"),
            Pair("ss", "史瓦帝语"),
            Pair("eo", "世界语"),
            Pair("sm", "萨摩亚语"),
            Pair("sg", "桑戈语"),
            Pair("st", "塞索托语"),
            Pair("sv", "瑞典语"),
            Pair("ja", "日语"),
            Pair("tw", "契维语"),
            Pair("qu", "奇楚瓦语"),
            Pair("pt", "葡萄牙语"),
            Pair("pa", "旁遮普语"),
            Pair("no", "挪威语"),
            Pair("nb", "挪威布克莫尔语"),
            Pair("nr", "南恩德贝勒语"),
            Pair("my", "缅甸语"),
            Pair("bn", "孟加拉语"),
            Pair("mn", "蒙古语"),
            Pair("mh", "马绍尔语"),
            Pair("mk", "马其顿语"),
            Pair("ml", "马拉亚拉姆语"),
            Pair("mr", "马拉提语"),
            Pair("ms", "马来语"),
            Pair("lu", "卢巴卡丹加语"),
            Pair("ro", "罗马尼亚语"),
            Pair("lt", "立陶宛语"),
            Pair("lv", "拉脱维亚语"),
            Pair("lo", "老挝语"),
            Pair("kj", "宽亚玛语"),
            Pair("hr", "克罗地亚语"),
            Pair("kn", "坎纳达语"),
            Pair("ki", "基库尤语"),
            Pair("cs", "捷克语"),
            Pair("ca", "加泰隆语"),
            Pair("nl", "荷兰语"),
            Pair("ko", "韩语"),
            Pair("ht", "海地克里奥尔语"),
            Pair("gu", "古吉拉特语"),
            Pair("ka", "格鲁吉亚语"),
            Pair("kl", "格陵兰语"),
            Pair("km", "高棉语"),
            Pair("lg", "干达语"),
            Pair("kg", "刚果语"),
            Pair("fi", "芬兰语"),
            Pair("fj", "斐济语"),
            Pair("fr", "法语"),
            Pair("ru", "俄语"),
            Pair("ng", "恩敦加语"),
            Pair("de", "德语"),
            Pair("tt", "鞑靼语"),
            Pair("da", "丹麦语"),
            Pair("ts", "聪加语"),
            Pair("cv", "楚瓦什语"),
            Pair("fa", "波斯语"),
            Pair("bs", "波斯尼亚语"),
            Pair("pl", "波兰语"),
            Pair("bi", "比斯拉玛语"),
            Pair("nd", "北恩德贝勒语"),
            Pair("ba", "巴什基尔语"),
            Pair("bg", "保加利亚语"),
            Pair("az", "阿塞拜疆语"),
            Pair("ar", "阿拉伯语"),
            Pair("af", "阿非利堪斯语"),
            Pair("sq", "阿尔巴尼亚语"),
            Pair("ab", "阿布哈兹语"),
            Pair("os", "奥塞梯语"),
            Pair("ee", "埃维语"),
            Pair("et", "爱沙尼亚语"),
            Pair("ay", "艾马拉语"),
            Pair("lzh", "中文（文言文）"),

            Pair("am", "阿姆哈拉语"),
            Pair("ckb", "中库尔德语"),
            Pair("cy", "威尔士语"),
            Pair("gl", "加利西亚语"),
            Pair("ha", "豪萨语"),
            Pair("hy", "亚美尼亚语"),
            Pair("ig", "伊博语"),
            Pair("kmr", "北库尔德语"),
            Pair("ln", "林加拉语"),
            Pair("nso", "北索托语"),
            Pair("ny", "齐切瓦语"),
            Pair("om", "奥洛莫语"),
            Pair("sn", "绍纳语"),
            Pair("so", "索马里语"),
            Pair("sr", "塞尔维亚语"),
            Pair("sw", "斯瓦希里语"),
            Pair("xh", "科萨语"),
            Pair("yo", "约鲁巴语"),
            Pair("zu", "祖鲁语"),
            Pair("bo", "藏语"),
            Pair("nan", "闽南语"),
            Pair("wuu", "吴语"),
            Pair("yue", "粤语"),
            Pair("cmn", "西南官话"),
            Pair("ug", "维吾尔语"),
            Pair("fuv", "尼日利亚富拉语"),
            Pair("hu", "匈牙利语"),
            Pair("kam", "坎巴语"),
            Pair("luo", "肯尼亚语"),
            Pair("rw", "基尼阿万达语"),
            Pair("umb", "卢欧语"),
            Pair("wo", "沃洛夫语"),
        ).apply {
            // Each comparison builds fresh output formats and converts both names in full. For
            // example, "法语" becomes "fayu" and "英语" becomes "yingyu", so French sorts before
            // English.
            if (size > 1) {
                // order by the romanized form of the display name
                sortWith { o1, o2 ->
                    compareValues(
                        PinyinHelper.toHanYuPinyinString(o1.second, HanyuPinyinOutputFormat().apply { restoreDefault() }, "", false),
                        PinyinHelper.toHanYuPinyinString(o2.second, HanyuPinyinOutputFormat().apply { restoreDefault() }, "", false)
                    )
                }
            }
        }

        /**
         * Returns the shared mutable list itself, so a caller that adds, removes or reorders
         * entries changes the list for every other caller.
         */
        fun languages() = LANGUAGE_LIST
    }

    /**
     * Holds the last permission dialog from either the camera flow or the gallery flow; its
     * isShowing check keeps a second dialog from stacking on top.
     */
    private var appOpsPermissionDialog: ConfirmDialog? = null
    /**
     * Counts denials from either launcher in memory; it is written to preferences only when it
     * reaches exactly 2.
     */
    private var permissionsFrequency = 0

    /**
     * Camera request launcher; lateinit, so launching it before init has run throws.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Gallery read/write request launcher; set up in init alongside the camera launcher.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Registers both launchers before setting any click listener, because listeners and dialogs
     * launch them. AndroidX also requires registration before the fragment is started.
     */
    override fun init() {
        setUpLauncher()
        setUpPermissionLauncher()
        // If binding is null, no listeners are set and the buttons do nothing.
        binding?.run {
            photoAlbumLayout.setOnClickListener {
                checkPermissionsAndTakePhoto()
            }
            goToTranslation.setOnClickListener {
                startActivity(Intent(requireActivity(), FastTranslationActivity::class.java))

            }
            allRecordLayout.setOnClickListener {
                startActivity(Intent(requireActivity(), TranslationRecordActivity::class.java))
            }
            audioTranslationLayout.setOnClickListener {
                startActivity(Intent(requireActivity(), TranslationAudioActivity::class.java))
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeConnectBinding {
        // The one-argument inflate uses no parent, so layout_* attributes on the root view are not
        // resolved against the container.
        return FragmentHomeConnectBinding.inflate(inflater)
    }

    /**
     * Runs on every resume, so records saved while another screen was open appear when the user
     * returns here.
     */
    override fun onResume() {
        super.onResume()
        // The default "{jsonArray:[]}" relies on org.json accepting unquoted keys, and it parses
        // to an empty array on first launch.
        val jsonArray = JSONObject(
            PreferenceStore.getString(
                requireContext(),
                "json_translation_record",
                "{jsonArray:[]}"
            )
        ).getJSONArray("jsonArray") ?: JSONArray()
        binding?.run {
            // A new adapter is created on every resume and replaces the previous one, so no list
            // state from the last visit is kept.
            val recordAdapter = GenericAdapter(
                { vb: ApackAdapterTranslateRecordItemBinding, t: Pair<String, String>, _: Int ->
                    vb.sourceTextTv.text = t.first
                    vb.targetTextTv.text = t.second
                },
                ApackAdapterTranslateRecordItemBinding::class
            )
            recyclerView.adapter = recordAdapter
            recordAdapter.apply {
                val recordList = arrayListOf<Pair<String, String>>()
                for (index in 0 until jsonArray.length()) {
                    val record = jsonArray.getString(index)
                    // Kotlin's split(String) treats "[{&}]" as a literal separator, not a regex:
                    // "hello[{&}]你好" gives ["hello", "你好"]. An entry without the separator yields
                    // one element, and fields[1] then throws.
                    val fields = record.split("[{&}]")
                    recordList.add(Pair(fields[0], fields[1]))
                }
                submitList(recordList)
                // Exactly one of the list and the empty-state view is visible at a time.
                recyclerView.isVisible = recordList.isNotEmpty()
                notDataView.isVisible = recordList.isEmpty()
            }
        }
    }

    /**
     * Opens the camera right away when all needed permissions are held; otherwise it explains the
     * need in a dialog and requests only after the user confirms.
     */
    private fun checkPermissionsAndTakePhoto() {
        // API 28 and below also ask for write access to external storage; API 29 and above ask for
        // the camera alone.
        val requestPermissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            //request permissions for write external
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA
            )
        }
        if (checkSelfPermission(requestPermissions)) {
            CameraActivity.start(requireActivity())
        } else {
            // Returns with no effect while any dialog stored in the shared field is still showing,
            // including one from the gallery flow.
            if (appOpsPermissionDialog?.isShowing == true) return
            val dialog =
                ConfirmDialog(requireActivity(), "权限获取”", "需要授予相机权限，才能正常使用拍照翻译功能") {
                    // The result goes to the callback set in setUpLauncher, which starts the
                    // camera only if every permission was granted.
                    requestPermissionLauncher.launch(requestPermissions)
                }
            dialog.show()
            appOpsPermissionDialog = dialog
        }
    }

    private fun setUpLauncher() {
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val allow = permissions.values.all { it }
            if (allow) {
                Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                CameraActivity.start(requireActivity())
            } else {
                // Shares the counter with the gallery launcher, so one camera denial plus one
                // gallery denial also reaches 2 and persists it.
                permissionsFrequency++
                if (permissionsFrequency == 2) {
                    PreferenceStore.putInt(
                        requireActivity(),
                        "read_permissions_frequency",
                        permissionsFrequency
                    )
                }
                Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
            }
        }
    }

    /**
     * Returns true only if every permission is granted; an empty array gives true.
     */
    private fun checkSelfPermission(permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * On Android 11 and above, access depends on all-files access granted in system settings;
     * below that, it uses runtime read and write permissions.
     */
    private fun checkPermissionAndOpenGallery() {
        if (WeiXinCleanHelper.isAtLeastAndroid11()) {
            // This guard comes before the access check, so while a dialog is showing the album
            // does not open even if access is already held.
            if (appOpsPermissionDialog?.isShowing == true) return
            if (Environment.isExternalStorageManager()) {
                PhotoAlbumActivity.start(requireActivity())
            } else {
                val dialog = ConfirmDialog(requireContext(),
                    "权限获取",
                    "需要授予相册权限，才能从相册中选择图片进行翻译") {
                    // manageAll needs API 30, and it is only reached inside the Android 11 branch.
                    manageAll()
                }
                dialog.show()
                appOpsPermissionDialog = dialog
            }
        } else {
            requestReadWritePermission()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun manageAll() {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        // A package URI aims the settings screen at this app's own entry rather than the list of
        // all apps.
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        // When no activity can handle the intent, the toast asks the user to find the setting by
        // hand.
        if (intent.resolveActivity(requireActivity().packageManager)
            != null
        ) {
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(),
                "请打开设置，授予所有文件查看权限", Toast.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * Opens the album when both storage permissions are granted; otherwise it decides between a
     * manual-settings toast and a new request.
     */
    private fun requestReadWritePermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            PhotoAlbumActivity.start(requireActivity())
        } else {
            // This local value shadows the field; the check below reads both the stored count and
            // the in-memory field.
            val permissionsFrequency =
                PreferenceStore.getInt(requireContext(), "read_permissions_frequency")
            // For example, after two denials in this session the field is 2, so the toast is shown
            // and no request is made, even if storage still holds 0.
            if (permissionsFrequency >= 2 || this.permissionsFrequency >= 2) {
                // Writes back the value read from storage, not the in-memory field.
                PreferenceStore.putInt(
                    requireContext(),
                    "read_permissions_frequency",
                    permissionsFrequency
                )
                Toast.makeText(
                    activity,
                    "无法读取文件信息，\n请手动开启外部存储权限", Toast.LENGTH_LONG
                ).show()
                return
            }
            // Reached only when neither count is at 2 or more.
            applyReadPermission()
        }
    }

    /**
     * Same flow as setUpLauncher, but a full grant opens the photo album instead of the camera.
     */
    private fun setUpPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val allow = permissions.values.all { it }
            if (allow) {
                Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                PhotoAlbumActivity.start(requireActivity())
            } else {
                // The same shared counter as the camera launcher; it is persisted only on the
                // denial that makes it 2.
                permissionsFrequency++
                if (permissionsFrequency == 2) {
                    PreferenceStore.putInt(
                        requireContext(),
                        "read_permissions_frequency",
                        permissionsFrequency
                    )
                }
                Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
            }
        }
    }

    /**
     * Does nothing when PermissionUtils.lacksPermissions is false. A dialog appears only if both
     * permissions can still be requested; otherwise the manual-settings toast is shown.
     */
    private fun applyReadPermission() {
        if (PermissionUtils.lacksPermissions(
                requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            if (PermissionUtils.canRequestPermission(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                )
                && PermissionUtils.canRequestPermission(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val dialog = ConfirmDialog(
                    requireContext(),
                    "权限获取",
                    "需要授予相册权限，才能从相册中选择图片进行翻译"
                ) {
                    // The result arrives in the callback from setUpPermissionLauncher, which opens
                    // the album only when both permissions are granted.
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    )
                }
                dialog.show()
                // Stored in the shared field so that the camera and gallery guards see it while it
                // is showing.
                appOpsPermissionDialog = dialog
            } else {
                Toast.makeText(
                    activity,
                    "无法读取文件信息，\n请手动开启外部存储权限", Toast.LENGTH_LONG
                ).show()
            }
        }
    }


}
