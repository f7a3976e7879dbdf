/*
 * Binds the apack_adapter_translate_record_item layout, whose LinearLayout root holds a source and
 * a target TextView. inflate creates the row and delegates to bind, which finds both TextViews
 * once so callers can set their text without repeated lookups; either one missing causes a
 * NullPointerException naming its id.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ApackAdapterTranslateRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sourceTextTv;

  @NonNull
  public final TextView targetTextTv;

  private ApackAdapterTranslateRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sourceTextTv, @NonNull TextView targetTextTv) {
    this.rootView = rootView;
    this.sourceTextTv = sourceTextTv;
    this.targetTextTv = targetTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApackAdapterTranslateRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApackAdapterTranslateRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated row take the parent's layout params even when
    // attachToParent is false; attaching only happens through addView.
    View root = inflater.inflate(R.layout.apack_adapter_translate_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApackAdapterTranslateRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // sourceTextTv is checked before targetTextTv, so if both are absent the message names
    // sourceTextTv.
    missingId: {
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

      // The root cast throws ClassCastException unless bind receives this layout's LinearLayout
      // root.
      return new ApackAdapterTranslateRecordItemBinding((LinearLayout) rootView, sourceTextTv,
          targetTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
