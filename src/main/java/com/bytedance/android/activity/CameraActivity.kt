/*
 * Runs a back-camera preview with CameraX, saves each shot to MediaStore, shows it in an ImageView
 * and sends a bitmap of that view to TranslationClient, then replaces the photo with the Base64
 * image the callback returns. The gallery button goes through a separate permission path. On
 * Android 11 and later it needs all-files access granted in Settings. Below that it requests
 * read/write storage at runtime, and a denial count kept in memory and in PreferenceStore caps it
 * at two requests. init must register the permission launcher before any launch, and the camera
 * starts only from a posted call, once the preview view has been laid out.
 */
package com.bytedance.android.activity

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import com.bytedance.android.translation.TranslationClient
import com.bytedance.android.bean.TranslationImgBean
import com.bytedance.android.databinding.ActivityCameraBinding
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.PreferenceStore
import com.bytedance.android.libui.utils.WeiXinCleanHelper
import com.bytedance.android.libui.utils.PermissionUtils
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraActivity : BaseActivity<ActivityCameraBinding>() {

    /**
     * Stays null until the startCamera listener builds it, and takePhoto silently does nothing
     * while it is null.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned in init by setUpPermissionLauncher; registerForActivityResult has to run before the
     * activity reaches STARTED, so applyReadPermission depends on init having run first.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    // 请求读权限的次数
    private var permissionsFrequency = 0

    companion object {
        fun start(context: Activity) {
            val intent = Intent(context, CameraActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getVB(): ActivityCameraBinding {
        return ActivityCameraBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing when both storage permissions are already held; otherwise it launches one
     * combined request only if PermissionUtils allows asking for both, and shows a hint to enable
     * the permission manually if not.
     */
    private fun applyReadPermission() {
        if (PermissionUtils.lacksPermissions(
                this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            if (PermissionUtils.canRequestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionUtils.canRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            } else {
                Toast.makeText(this, "无法读取文件信息，\n请手动开启外部存储权限", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Keeps the last dialog so that repeated taps while it is showing do not stack a second one.
     */
    private var appOpsPermissionDialog: ConfirmDialog? = null
    /**
     * On Android 11 and later, holding all-files access opens the album directly; otherwise the
     * dialog's confirm action calls manageAll. Nothing re-checks on return from Settings, so the
     * user must tap again.
     */
    private fun checkPermissionAndOpenGallery() {
        if (WeiXinCleanHelper.isAtLeastAndroid11()) {
            if ((appOpsPermissionDialog != null && appOpsPermissionDialog!!.isShowing)) {
                return
            }
            if (Environment.isExternalStorageManager()) {
                PhotoAlbumActivity.start(this)
                return
            }
            val permissionDialog = ConfirmDialog(
                this, "权限获取",
                "需要授予相册权限，才能从相册中选择图片进行翻译"
            ) {
                manageAll()
            }

            permissionDialog.show()
            appOpsPermissionDialog = permissionDialog

        } else {
            requestReadWritePermission()
        }
    }

    /**
     * Callers must be on Android 11 or later; the only call sits inside the isAtLeastAndroid11
     * branch.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun manageAll() {

        //跳转权限设置界面
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        // A "package" URI built from this app's package name points the settings screen at this
        // app's own entry.
        intent.data = Uri.fromParts("package", packageName, null)
        // When no activity can handle the intent, the toast asks the user to open Settings
        // manually instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, "请打开设置，授予所有文件查看权限", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * With both permissions granted it opens the album. Otherwise it asks again only while both
     * the session count and the stored count are below 2. For example, after two denials the
     * callback has stored 2, so every later tap, even after a restart, only shows the toast.
     */
    private fun requestReadWritePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            PhotoAlbumActivity.start(this)
            return
        }
        val permissionsFrequencyPreference =
            PreferenceStore.getInt(this, "read_permissions_frequency")
        if (permissionsFrequency < 2 && permissionsFrequencyPreference < 2) {
            //如果小于2次，直接去申请权限
            applyReadPermission()
        } else {
            PreferenceStore.putInt(
                this,
                "read_permissions_frequency",
                permissionsFrequencyPreference
            )
            Toast.makeText(this, "无法读取文件信息，\n请手动开启外部存储权限", Toast.LENGTH_LONG)
                .show()
        }

    }

    /**
     * Any denied entry counts as a refusal. Persisting happens exactly when the count hits 2, and
     * that stored value is what blocks further requests in later sessions. An empty result map
     * counts as all granted, because all() is true on an empty collection.
     */
    private fun setUpPermissionLauncher() {
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val allGranted = permissions.all { it.value }
                if (allGranted) {
                    Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                    PhotoAlbumActivity.start(this)
                } else {
                    permissionsFrequency++
                    if (permissionsFrequency == 2) {
                        PreferenceStore.putInt(
                            this,
                            "read_permissions_frequency",
                            permissionsFrequency
                        )
                    }
                    Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
                }
            }

    }

    /**
     * getInstance returns a future, and the listener runs on the main executor once the provider
     * is ready. Preview and capture both target a size taken from the preview view, which is only
     * non-zero after layout, hence the posted call in init.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // 获取预览视图尺寸
            val screenWidth = binding.previewView.measuredWidth
            val screenHeight = binding.previewView.height

            // 设置预览分辨率
            val previewResolution = Size(screenWidth, screenHeight)

            // 设置预览视图
            val preview = Preview.Builder()
                .setTargetResolution(previewResolution)
                .build()
                .also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }

            // 设置图片分辨率
            val imageResolution = Size(screenWidth, screenHeight)

            // 获取默认旋转角度
            val rotation = binding.previewView.display.rotation

            // 设置拍照用例
            imageCapture = ImageCapture.Builder()
                .setTargetResolution(imageResolution) // 设置拍照分辨率
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetRotation(rotation) // 设置图片默认旋转
                .build()

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // unbindAll clears any earlier binding so a repeated call binds cleanly.
            // bindToLifecycle ties the camera to this activity's lifecycle. A failure is only
            // logged, and imageCapture stays set even though it is not bound.
            try {
                // 解绑所有用例，重新绑定
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (exc: Exception) {
                Log.e("CameraX", "绑定失败: ${exc.message}")
            }

        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * The file name comes from the current time at one-second resolution, formatted as
     * yyyyMMdd_HHmmss.
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return

        // 生成文件名
        val name = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(System.currentTimeMillis())

        // 创建输出选项
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "photo_$name.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH only exists from Android 10 (Q) on; on older versions MediaStore picks
            // the default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/CameraX-Demo")
            }
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        ).build()

        // 拍照回调
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Errors are only logged, so the UI stays on the live preview.
                override fun onError(exc: ImageCaptureException) {
                    Log.e("CameraX", "拍照失败: ${exc.message}")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // When savedUri is null, nothing changes on screen.
                    val imageUri = output.savedUri
                    imageUri?.let { uri ->
                        runOnUiThread {
                            // Swaps the live preview for the still image; remakeBtn in init
                            // reverses these four visibility changes.
                            binding.previewView.visibility = View.GONE
                            binding.cameraLayout.visibility = View.GONE
                            binding.photoImage.visibility = View.VISIBLE
                            binding.remakeBtn.visibility = View.VISIBLE
                            binding.photoImage.setImageURI(uri) // 使用 URI 更新 ImageView

                            // 翻译
                            binding.photoImage.post {
                                Toast.makeText(this@CameraActivity, "翻译中...", Toast.LENGTH_LONG)
                                    .show()
                                val bitmap = binding.photoImage.drawToBitmap(Bitmap.Config.ARGB_8888)
                                TranslationClient.translateImage(
                                    bitmap, object : TranslationClient.Callback {
                                        override fun onImageResult(bean: TranslationImgBean?) {
                                            // Moves the result onto the UI thread whichever thread
                                            // the callback arrives on, because it touches views.
                                            runOnUiThread {
                                                if (bean == null) {
                                                    Toast.makeText(
                                                        this@CameraActivity,
                                                        "翻译失败",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                    return@runOnUiThread
                                                }
                                                try {
                                                    // bean.image is read as Base64, and a decoding
                                                    // exception is caught here and shown as a
                                                    // translation failure.
                                                    val decodedBytes = Base64.decode(bean.image, Base64.DEFAULT)
                                                    val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                                                    binding.photoImage.setImageBitmap(decodedBitmap)
                                                }catch (e:Exception){
                                                    e.printStackTrace()
                                                    Toast.makeText(
                                                        this@CameraActivity,
                                                        "翻译失败",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        }

                                    }
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * setUpPermissionLauncher must stay in init, ahead of any click that can reach
     * permissionLauncher.launch.
     */
    override fun init() {
        binding.backImg.setOnClickListener {
            finish()
        }
        ImmersionBar.with(this)
            .init()
        //设置权限授予回调
        setUpPermissionLauncher()
        // Created here because it is lateinit, and onDestroy shuts it down.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // 设置点击拍照按钮
        binding.openCameraLayout.setOnClickListener {
            takePhoto()
        }

        binding.openPhotoAlbum.setOnClickListener {
            //打开相册
            checkPermissionAndOpenGallery()
        }

        // Posted so that startCamera runs after previewView has been measured and attached.
        binding.previewView.post {
            startCamera()
        }

        // Only restores visibility; the camera stays bound, so the preview resumes without calling
        // startCamera again.
        binding.remakeBtn.setOnClickListener {
            binding.previewView.visibility = View.VISIBLE
            binding.cameraLayout.visibility = View.VISIBLE
            binding.photoImage.visibility = View.GONE
            binding.remakeBtn.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Shut down before super.onDestroy so the executor does not outlive the activity.
        cameraExecutor.shutdown()
        super.onDestroy()
    }
}
