/*
 * Holds typed references to the main screen's views, each found once by id. inflate builds the
 * view tree without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up each required view in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Binding for activity_main: the fragment container and the four tabs below it. The root must be
 * a LinearLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tabAssistant;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabMy;

  @NonNull
  public final TextView tabTool;

  /**
   * The constructor is private, so an instance comes only from bind, after every view has been
   * found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView tabAssistant,
      @NonNull TextView tabHome, @NonNull TextView tabMy, @NonNull TextView tabTool) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabAssistant = tabAssistant;
    this.tabHome = tabHome;
    this.tabMy = tabMy;
    this.tabTool = tabTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added to the parent on the next lines when
    // requested. This way bind receives the inflated root, not the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the lookups, and its id stays in id for the message below.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabAssistant;
      TextView tabAssistant = rootView.findViewById(id);
      if (tabAssistant == null) {
        break missingId;
      }

      id = R.id.tabHome;
      TextView tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabMy;
      TextView tabMy = rootView.findViewById(id);
      if (tabMy == null) {
        break missingId;
      }

      id = R.id.tabTool;
      TextView tabTool = rootView.findViewById(id);
      if (tabTool == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is some view type other than
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, tabAssistant,
          tabHome, tabMy, tabTool);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
