/*
 * Wraps the activity_camera layout: inflate turns it into views and hands the root to bind, which
 * looks up ten required children by id and stores them, with the root, in final fields. Callers
 * reach the RelativeLayout root through getRoot and the children, including the CameraX
 * PreviewView, through public fields, without repeated lookups. bind also works alone on a view
 * already inflated from this layout. The first child that cannot be found stops construction with
 * a NullPointerException naming its id.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout cameraLayout;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final LinearLayout openCameraLayout;

  @NonNull
  public final ImageView openPhotoAlbum;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView remakeBtn;

  @NonNull
  public final TextView targetLanguageTv;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull ConstraintLayout cameraLayout, @NonNull ConstraintLayout myTitle,
      @NonNull LinearLayout openCameraLayout, @NonNull ImageView openPhotoAlbum,
      @NonNull ImageView photoImage, @NonNull PreviewView previewView, @NonNull TextView remakeBtn,
      @NonNull TextView targetLanguageTv, @NonNull View view) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cameraLayout = cameraLayout;
    this.myTitle = myTitle;
    this.openCameraLayout = openCameraLayout;
    this.openPhotoAlbum = openPhotoAlbum;
    this.photoImage = photoImage;
    this.previewView = previewView;
    this.remakeBtn = remakeBtn;
    this.targetLanguageTv = targetLanguageTv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy whose root gets no layout params from a parent; the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater then returns the layout's
    // own root rather than parent, and that root is what bind needs; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Attaching needs a non-null parent; passing null with true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception below; lookups
    // run in field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = (ImageView) rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      ConstraintLayout cameraLayout = (ConstraintLayout) rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = (ConstraintLayout) rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.openCameraLayout;
      LinearLayout openCameraLayout = (LinearLayout) rootView.findViewById(id);
      if (openCameraLayout == null) {
        break missingId;
      }

      id = R.id.openPhotoAlbum;
      ImageView openPhotoAlbum = (ImageView) rootView.findViewById(id);
      if (openPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = (ImageView) rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.remakeBtn;
      TextView remakeBtn = (TextView) rootView.findViewById(id);
      if (remakeBtn == null) {
        break missingId;
      }

      id = R.id.targetLanguageTv;
      TextView targetLanguageTv = (TextView) rootView.findViewById(id);
      if (targetLanguageTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout, such as one of this layout's children.
      return new ActivityCameraBinding((RelativeLayout) rootView, backImg, cameraLayout, myTitle,
          openCameraLayout, openPhotoAlbum, photoImage, previewView, remakeBtn, targetLanguageTv,
          view);
    }
    // For example, if back_img is found but cameraLayout is not, id holds R.id.cameraLayout and
    // getResourceName turns it into its package:id/cameraLayout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
