/*
 * Binds the translation result item layout. Its linear root holds collect and copy image views,
 * source and target text views, a CheckBox stored as radioBtn, and an inner linear container named
 * viewLayout. The two inflate overloads inflate the layout without attaching it, then delegate to
 * bind. bind runs six lookups in order and throws a NullPointerException naming the first ID that
 * is absent.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibItemTranslationTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final TextView currentTextTv;

  /**
   * Typed as CheckBox despite its name. The lookup below casts to CheckBox, so the view with this
   * ID in the layout must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox radioBtn;

  @NonNull
  public final TextView targetTextTv;

  @NonNull
  public final LinearLayout viewLayout;

  private LibItemTranslationTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectBtn, @NonNull ImageView copyBtn, @NonNull TextView currentTextTv,
      @NonNull CheckBox radioBtn, @NonNull TextView targetTextTv,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.copyBtn = copyBtn;
    this.currentTextTv = currentTextTv;
    this.radioBtn = radioBtn;
    this.targetTextTv = targetTextTv;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only resolves layout params. Attaching happens solely
    // through the addView branch.
    View root = inflater.inflate(R.layout.lib_item_translation_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemTranslationTextLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path can report which view was missing. For
    // example, a missing viewLayout leaves id at R.id.viewLayout after five successful lookups.
    int id;
    missingId: {
      id = R.id.collectBtn;
      ImageView collectBtn = rootView.findViewById(id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.currentTextTv;
      TextView currentTextTv = rootView.findViewById(id);
      if (currentTextTv == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      CheckBox radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // Built only after all six children were found. The cast requires the root to be a
      // LinearLayout.
      return new LibItemTranslationTextLayoutBinding((LinearLayout) rootView, collectBtn, copyBtn,
          currentTextTv, radioBtn, targetTextTv, viewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
