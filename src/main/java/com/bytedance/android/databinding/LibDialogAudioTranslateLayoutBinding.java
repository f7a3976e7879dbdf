/*
 * Exposes backImg, endBtn, sourceTextTv, targetTextTv and titleTv from
 * lib_dialog_audio_translate_layout as typed fields under a FrameLayout root. Its lookups match
 * those of LibDialogAudioTranslateLayout2Binding for the first four views and add titleTv at the
 * end. inflate builds the tree and hands it to bind, which constructs the binding only after all
 * five lookups return non-null views.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibDialogAudioTranslateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView endBtn;

  @NonNull
  public final TextView sourceTextTv;

  @NonNull
  public final TextView targetTextTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that only bind, which has checked every view, creates instances.
   */
  private LibDialogAudioTranslateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull TextView endBtn, @NonNull TextView sourceTextTv,
      @NonNull TextView targetTextTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.endBtn = endBtn;
    this.sourceTextTv = sourceTextTv;
    this.targetTextTv = targetTextTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogAudioTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogAudioTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout, not the parent, comes back as root; a true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.lib_dialog_audio_translate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogAudioTranslateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = (ImageView) rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.endBtn;
      TextView endBtn = (TextView) rootView.findViewById(id);
      if (endBtn == null) {
        break missingId;
      }

      id = R.id.sourceTextTv;
      TextView sourceTextTv = (TextView) rootView.findViewById(id);
      if (sourceTextTv == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = (TextView) rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      // Checked last, so a layout that provides only the first four IDs fails here, with
      // R.id.titleTv named in the exception message.
      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new LibDialogAudioTranslateLayoutBinding((FrameLayout) rootView, backImg, endBtn,
          sourceTextTv, targetTextTv, titleTv);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
