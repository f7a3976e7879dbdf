/*
 * Binds the tool fragment layout, whose frame root holds one included sub-layout found by
 * R.id.layout. That child is then bound with LibActTranslationTextLayoutBinding.bind, so the views
 * the nested layout requires are checked as well. Both inflate overloads end in bind.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibFragmentToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding rather than a plain View, so callers reach the sub-layout's views
   * through layout2.
   */
  @NonNull
  public final LibActTranslationTextLayoutBinding layout2;

  private LibFragmentToolBinding(@NonNull FrameLayout rootView,
      @NonNull LibActTranslationTextLayoutBinding layout2) {
    this.rootView = rootView;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation never attaches. The parent only supplies layout params,
    // and attaching happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFragmentToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException if a view inside the included
      // layout is missing. The error can therefore name an ID from the inner layout rather than
      // R.id.layout.
      LibActTranslationTextLayoutBinding layout2 = LibActTranslationTextLayoutBinding.bind(layout);

      // The cast requires the root of the tool layout to be a FrameLayout.
      return new LibFragmentToolBinding((FrameLayout) rootView, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
