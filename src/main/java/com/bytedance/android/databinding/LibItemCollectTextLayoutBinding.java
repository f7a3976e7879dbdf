/*
 * Binds a list item layout with a linear root. It holds a bottom row, collect and copy image
 * views, and four text views for the source and target language and text. bind looks up the seven
 * children in a fixed order and stops at the first one missing, then throws a NullPointerException
 * naming that resource. Both inflate overloads inflate the item layout without attaching it and
 * then delegate to bind.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibItemCollectTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final TextView currentLanguageTv;

  @NonNull
  public final TextView currentTextTv;

  @NonNull
  public final TextView targetLanguageTv;

  @NonNull
  public final TextView targetTextTv;

  private LibItemCollectTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView collectBtn,
      @NonNull ImageView copyBtn, @NonNull TextView currentLanguageTv,
      @NonNull TextView currentTextTv, @NonNull TextView targetLanguageTv,
      @NonNull TextView targetTextTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.collectBtn = collectBtn;
    this.copyBtn = copyBtn;
    this.currentLanguageTv = currentLanguageTv;
    this.currentTextTv = currentTextTv;
    this.targetLanguageTv = targetLanguageTv;
    this.targetTextTv = targetTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemCollectTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemCollectTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. addView runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lib_item_collect_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemCollectTextLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order and stop at the first miss. If both copyBtn and
    // targetTextTv were absent, only copyBtn would be reported, because the break happens before
    // the later IDs are assigned.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // findViewById is generic, so assigning to LinearLayout adds a cast. A view with this ID of
      // another type throws ClassCastException rather than taking the missing-view path.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.currentLanguageTv;
      TextView currentLanguageTv = rootView.findViewById(id);
      if (currentLanguageTv == null) {
        break missingId;
      }

      id = R.id.currentTextTv;
      TextView currentTextTv = rootView.findViewById(id);
      if (currentTextTv == null) {
        break missingId;
      }

      id = R.id.targetLanguageTv;
      TextView targetLanguageTv = rootView.findViewById(id);
      if (targetLanguageTv == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the item layout's root to
      // be a LinearLayout.
      return new LibItemCollectTextLayoutBinding((LinearLayout) rootView, bottomLayout, collectBtn,
          copyBtn, currentLanguageTv, currentTextTv, targetLanguageTv, targetTextTv);
    }
    // id still holds the ID that failed, which getResourceName turns into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
