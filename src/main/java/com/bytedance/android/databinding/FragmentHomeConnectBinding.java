/*
 * Wraps fragment_home_connect: inflate creates the view tree and passes its root to bind, which
 * fetches six required children by id and keeps them, with the root, in final fields. The children
 * are three LinearLayouts, a FrameLayout, a TextView and a RecyclerView, reached through public
 * fields. A child that cannot be found ends binding with a NullPointerException naming its id,
 * while a child of the wrong type fails its cast with ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Binding for fragment_home_connect with a LinearLayout root. R.id.recyclerView is the same id
 * constant used by FragmentHomeAssistantBinding, but each bind only searches its own root.
 */
public final class FragmentHomeConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allRecordLayout;

  @NonNull
  public final FrameLayout audioTranslationLayout;

  @NonNull
  public final LinearLayout goToTranslation;

  @NonNull
  public final TextView notDataView;

  @NonNull
  public final LinearLayout photoAlbumLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind, which passes only views it has checked for null.
   */
  private FragmentHomeConnectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allRecordLayout, @NonNull FrameLayout audioTranslationLayout,
      @NonNull LinearLayout goToTranslation, @NonNull TextView notDataView,
      @NonNull LinearLayout photoAlbumLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allRecordLayout = allRecordLayout;
    this.audioTranslationLayout = audioTranslationLayout;
    this.goToTranslation = goToTranslation;
    this.notDataView = notDataView;
    this.photoAlbumLayout = photoAlbumLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which is
    // the view bind expects; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_home_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeConnectBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.allRecordLayout;
      LinearLayout allRecordLayout = (LinearLayout) rootView.findViewById(id);
      if (allRecordLayout == null) {
        break missingId;
      }

      id = R.id.audioTranslationLayout;
      FrameLayout audioTranslationLayout = (FrameLayout) rootView.findViewById(id);
      if (audioTranslationLayout == null) {
        break missingId;
      }

      id = R.id.goToTranslation;
      LinearLayout goToTranslation = (LinearLayout) rootView.findViewById(id);
      if (goToTranslation == null) {
        break missingId;
      }

      id = R.id.notDataView;
      TextView notDataView = (TextView) rootView.findViewById(id);
      if (notDataView == null) {
        break missingId;
      }

      id = R.id.photoAlbumLayout;
      LinearLayout photoAlbumLayout = (LinearLayout) rootView.findViewById(id);
      if (photoAlbumLayout == null) {
        break missingId;
      }

      // This is the last lookup, so a hierarchy lacking only recyclerView fails after the five
      // earlier checks pass.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be the LinearLayout itself; binding one of its children instead throws
      // ClassCastException.
      return new FragmentHomeConnectBinding((LinearLayout) rootView, allRecordLayout,
          audioTranslationLayout, goToTranslation, notDataView, photoAlbumLayout, recyclerView);
    }
    // For example, if notDataView is absent, the three lookups before it succeed, id is
    // R.id.notDataView, and the message ends with its package:id/notDataView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
