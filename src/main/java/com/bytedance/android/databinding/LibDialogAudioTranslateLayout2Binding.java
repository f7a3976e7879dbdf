/*
 * Exposes backImg, endBtn, sourceTextTv and targetTextTv from lib_dialog_audio_translate_layout_2
 * as typed fields under a FrameLayout root. inflate builds the tree and passes it to bind, which
 * looks up the four IDs in order. bind constructs the binding only if none of them is null;
 * otherwise it throws, naming the first missing ID.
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

public final class LibDialogAudioTranslateLayout2Binding implements ViewBinding {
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

  private LibDialogAudioTranslateLayout2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull TextView endBtn, @NonNull TextView sourceTextTv,
      @NonNull TextView targetTextTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.endBtn = endBtn;
    this.sourceTextTv = sourceTextTv;
    this.targetTextTv = targetTextTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogAudioTranslateLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogAudioTranslateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.lib_dialog_audio_translate_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogAudioTranslateLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same four IDs are also looked up by LibDialogAudioTranslateLayoutBinding, so each of
      // the two layouts must define all of them for its own bind to succeed.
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

      // The root cast means a root that is not a FrameLayout throws ClassCastException after all
      // four lookups pass.
      return new LibDialogAudioTranslateLayout2Binding((FrameLayout) rootView, backImg, endBtn,
          sourceTextTv, targetTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
