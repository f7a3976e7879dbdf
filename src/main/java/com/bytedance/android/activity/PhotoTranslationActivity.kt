/*
 * Shows a photo passed in by Uri and replaces it with a translated image. start puts the Uri in
 * the intent as a string under PHOTO_URI, and init parses it back and displays it. Once the view
 * is laid out, the ImageView's drawn contents are sent to TranslationClient.translateImage. The
 * Base64 image in the reply is decoded and set in place of the photo.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.core.view.drawToBitmap
import com.bytedance.android.translation.TranslationClient
import com.bytedance.android.bean.TranslationImgBean
import com.bytedance.android.databinding.ActivityPhotoTranslationBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class PhotoTranslationActivity : BaseActivity<ActivityPhotoTranslationBinding>() {

    companion object {

        const val PHOTO_URI = "photo_uri"

        fun start(context: Activity, photoUri: Uri) {
            val intent = Intent(context, PhotoTranslationActivity::class.java)
            intent.putExtra(PHOTO_URI, photoUri.toString())
            context.startActivity(intent)
        }

    }

    override fun init() {
        binding.backImg.setOnClickListener {
            finish()
        }
        ImmersionBar.with(this)
            .init()
        binding.photoImage.setImageURI(Uri.parse(intent.getStringExtra(PHOTO_URI)))
        // Posted so the ImageView has been measured and drawn before drawToBitmap copies it. The
        // bitmap sent is the view's rendered content at its on-screen size, not the original file.
        binding.photoImage.post {
            Toast.makeText(this@PhotoTranslationActivity, "翻译中...", Toast.LENGTH_LONG).show()
            TranslationClient.translateImage(
                binding.photoImage.drawToBitmap(),
                object : TranslationClient.Callback {

                    override fun onImageResult(bean: TranslationImgBean?) {
                        runOnUiThread {
                            if (bean == null) {
                                Toast.makeText(this@PhotoTranslationActivity, "翻译失败", Toast.LENGTH_SHORT).show()
                                return@runOnUiThread
                            }
                            // A reply whose image is not valid Base64 throws here and is reported
                            // with the same failure toast as a null reply.
                            try {
                                val byteArray = Base64.decode(bean.image, Base64.DEFAULT)
                                val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                                binding.photoImage.setImageBitmap(bitmap)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(this@PhotoTranslationActivity, "翻译失败", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                }
            )
        }
    }

    override fun getVB(): ActivityPhotoTranslationBinding {
        return ActivityPhotoTranslationBinding.inflate(layoutInflater)
    }

}
