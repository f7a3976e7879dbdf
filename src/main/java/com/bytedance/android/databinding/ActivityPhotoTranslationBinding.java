/*
 * Binds the activity_photo_translation layout, a RelativeLayout holding two ImageViews, a
 * ConstraintLayout, two TextViews and a plain View. inflate builds the hierarchy and passes its
 * root to bind, which resolves the six children by id once and keeps them in final fields. A
 * missing child raises a NullPointerException naming its id.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ActivityPhotoTranslationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView remakeBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ActivityPhotoTranslationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImg, @NonNull ConstraintLayout myTitle, @NonNull ImageView photoImage,
      @NonNull TextView remakeBtn, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.myTitle = myTitle;
    this.photoImage = photoImage;
    this.remakeBtn = remakeBtn;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached hierarchy whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent, when given, only
    // contributes layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_photo_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoTranslationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception path reports the id that failed.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = (ImageView) rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = (ConstraintLayout) rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = (ImageView) rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.remakeBtn;
      TextView remakeBtn = (TextView) rootView.findViewById(id);
      if (remakeBtn == null) {
        break missingId;
      }

      // R.id.title and R.id.view are constants shared with other layouts; the search covers only
      // this rootView's subtree, so only this layout's views match.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityPhotoTranslationBinding((RelativeLayout) rootView, backImg, myTitle,
          photoImage, remakeBtn, title, view);
    }
    // Reachable only through a break; turns the numeric id into its package:type/name resource
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
