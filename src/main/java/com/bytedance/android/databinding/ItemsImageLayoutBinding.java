package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Binding for one items_image_layout cell of the photo grid: the picture and the check box drawn
 * over its corner. The root must be a FrameLayout.
 */
public final class ItemsImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkedStatus;

  @NonNull
  public final ImageView image;

  private ItemsImageLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkedStatus,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.checkedStatus = checkedStatus;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params to the cell.
    View root = inflater.inflate(R.layout.items_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. When both views are absent, only checkedStatus is reported.
    missingId: {
      id = R.id.checkedStatus;
      // A view of another type under this ID fails with ClassCastException here, not by taking
      // the missing-ID path.
      CheckBox checkedStatus = rootView.findViewById(id);
      if (checkedStatus == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ItemsImageLayoutBinding((FrameLayout) rootView, checkedStatus, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
