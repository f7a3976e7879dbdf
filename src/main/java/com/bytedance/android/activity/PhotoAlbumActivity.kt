/*
 * Lists the device's images from MediaStore, newest first by date taken, in a grid where at most
 * one photo can be selected, and opens PhotoTranslationActivity for the selected one. Selection
 * lives in lastSelectedPos and photoImageUri, which updateSelection always changes together. Each
 * bind reads lastSelectedPos to set its checkbox, and updateSelection calls notifyItemChanged on
 * the affected positions so those rows rebind. The images are queried once in init, on the calling
 * thread, before the adapter is attached.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bytedance.android.bean.PhotoImageBean
import com.bytedance.android.databinding.ActivityPhotoAlbumBinding
import com.bytedance.android.databinding.ItemsImageLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.GenericAdapter
import com.gyf.immersionbar.ImmersionBar

class PhotoAlbumActivity : BaseActivity<ActivityPhotoAlbumBinding>() {

    private lateinit var photoAdapter: GenericAdapter<PhotoImageBean, ItemsImageLayoutBinding>

    private var photoImageUri: Uri? = null

    companion object {

        fun start(context: Activity, isTop: Boolean = false) {
            val intent = Intent(context, PhotoAlbumActivity::class.java)
            if (isTop) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            context.startActivity(intent)
        }

    }

    /**
     * NO_POSITION means nothing is selected; photoImageUri is set and cleared together with it.
     */
    private var lastSelectedPos = RecyclerView.NO_POSITION

    private fun getPhotoAdapter(): GenericAdapter<PhotoImageBean, ItemsImageLayoutBinding> =
        GenericAdapter<PhotoImageBean, ItemsImageLayoutBinding>(
            { cBind, item, pos ->
                cBind.root.setOnClickListener {
                    // A tap on the cell inverts the checkbox's current state and calls
                    // updateSelection directly, not through the checkbox listener.
                    updateSelection(pos, item, !cBind.checkedStatus.isChecked)
                }
                // The listener is removed before the checked state is set from lastSelectedPos, so
                // rebinding a recycled row does not fire updateSelection.
                cBind.checkedStatus.setOnCheckedChangeListener(null)
                cBind.checkedStatus.isChecked = lastSelectedPos == pos
                cBind.checkedStatus.setOnCheckedChangeListener { button, isChecked ->
                    button.post {
                        updateSelection(pos, item, isChecked)
                    }
                }
                Glide.with(cBind.image)
                    .load(item.uri)
                    .centerCrop()
                    .into(cBind.image)
            },
            ItemsImageLayoutBinding::class
        )

    /**
     * Example: with row 1 selected, checking row 3 notifies row 1, moves the selection to 3 and
     * notifies row 3. Row 1 rebinds afterwards, sees lastSelectedPos 3 and so clears its checkbox.
     * Unchecking resets both fields to nothing selected.
     */
    private fun updateSelection(pos: Int, item: PhotoImageBean, isChecked: Boolean) {
        if (isChecked) {
            photoAdapter.notifyItemChanged(lastSelectedPos)
            lastSelectedPos = pos
            photoImageUri = item.uri
            photoAdapter.notifyItemChanged(pos)
        } else {
            lastSelectedPos = RecyclerView.NO_POSITION
            photoImageUri = null
            photoAdapter.notifyItemChanged(pos)
        }
        // The counter can only read 0 or 1 because a single selection is kept.
        binding.checkedText.text = if (photoImageUri == null) "0" else "1"
    }

    private fun loadImages(): ArrayList<PhotoImageBean> {
        val images = arrayListOf<PhotoImageBean>()

        // 需要查询的字段
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN
        )

        // With no selection clause or arguments, every image in the external collection is
        // returned; a null cursor leaves the list empty.
        val query = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_TAKEN} DESC"
        )

        query?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val dateColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn)
                val date = cursor.getLong(dateColumn)

                // Each item gets a content Uri built from its row id, which is what Glide loads
                // and what is passed on for translation.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )

                images.add(PhotoImageBean(id, name, contentUri, date))
            }
        }

        return images
    }

    override fun init() {
        ImmersionBar.with(this)
            .init()
        photoAdapter = getPhotoAdapter().apply {
            submitList(loadImages())
        }
        binding.backImg.setOnClickListener {
            finish()
        }
        binding.photoRecyclerView.adapter = photoAdapter
        // Without an item animator, notifyItemChanged rebinds the row in place with no change
        // animation.
        binding.photoRecyclerView.itemAnimator = null
        binding.gotoPhotoTranslation.setOnClickListener {
            // With nothing selected, the button does nothing.
            if (photoImageUri != null) {
                PhotoTranslationActivity.start(this, photoImageUri!!)
            }
        }
    }

    override fun getVB(): ActivityPhotoAlbumBinding {
        return ActivityPhotoAlbumBinding.inflate(layoutInflater)
    }

}
