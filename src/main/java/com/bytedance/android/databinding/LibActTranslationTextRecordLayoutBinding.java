/*
 * Binds six views of lib_act_translation_text_record_layout, under a LinearLayout root, to public
 * final fields: two ImageViews, two TextViews, a FrameLayout and an androidx RecyclerView. inflate
 * creates the tree and calls bind, which resolves each ID in order. bind either constructs the
 * binding with all six non-null views or throws a NullPointerException naming the first absent ID.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibActTranslationTextRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final ImageView deleteModeBtn;

  @NonNull
  public final FrameLayout deleteModeLayout;

  @NonNull
  public final TextView notDataView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind with all six fields already checked to be non-null.
   */
  private LibActTranslationTextRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView deleteBtn, @NonNull ImageView deleteModeBtn,
      @NonNull FrameLayout deleteModeLayout, @NonNull TextView notDataView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.deleteModeBtn = deleteModeBtn;
    this.deleteModeLayout = deleteModeLayout;
    this.notDataView = notDataView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActTranslationTextRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActTranslationTextRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while
    // attachToRoot false keeps root pointing at the inflated layout; attaching, if requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_act_translation_text_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActTranslationTextRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id; for example, if deleteModeLayout is absent, the block
    // is left with id equal to R.id.deleteModeLayout, and notDataView and recyclerView are never
    // looked up.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = (TextView) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteModeBtn;
      ImageView deleteModeBtn = (ImageView) rootView.findViewById(id);
      if (deleteModeBtn == null) {
        break missingId;
      }

      id = R.id.deleteModeLayout;
      FrameLayout deleteModeLayout = (FrameLayout) rootView.findViewById(id);
      if (deleteModeLayout == null) {
        break missingId;
      }

      id = R.id.notDataView;
      TextView notDataView = (TextView) rootView.findViewById(id);
      if (notDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new LibActTranslationTextRecordLayoutBinding((LinearLayout) rootView, backBtn,
          deleteBtn, deleteModeBtn, deleteModeLayout, notDataView, recyclerView);
    }
    // Runs only after a break; the resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
