/*
 * Gives typed access to the back_img ImageView and the frameLayout FrameLayout of
 * lib_act_translation_audio_layout, whose root must also be a FrameLayout. Both inflate overloads
 * delegate to bind, which checks the two IDs in order and builds the binding only when neither
 * lookup is null.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibActTranslationAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout frameLayout;

  private LibActTranslationAudioLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActTranslationAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActTranslationAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.lib_act_translation_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActTranslationAudioLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID back_img is spelled differently from the field backImg, so the layout must
      // keep exactly this ID.
      id = R.id.back_img;
      ImageView backImg = (ImageView) rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      return new LibActTranslationAudioLayoutBinding((FrameLayout) rootView, backImg, frameLayout);
    }
    // Reached only after a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
