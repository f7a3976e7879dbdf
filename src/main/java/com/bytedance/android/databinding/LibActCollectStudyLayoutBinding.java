/*
 * Binds the views of layout lib_act_collect_study_layout to typed public fields so callers can use
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each of the eleven required children by ID, casts it and passes them with
 * the FrameLayout root to the private constructor. A binding is created only after every lookup
 * has succeeded; otherwise bind throws first. All fields are final, so a binding stays tied to the
 * one tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibActCollectStudyLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as FrameLayout rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView currentTextTv;

  @NonNull
  public final TextView exitStudyBtn;

  @NonNull
  public final TextView noRememberBtn;

  @NonNull
  public final TextView noRememberTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView relearnBtn;

  @NonNull
  public final TextView rememberBtn;

  @NonNull
  public final TextView rememberTv;

  @NonNull
  public final LinearLayout studyEndLayout;

  @NonNull
  public final LinearLayout studyLayout;

  private LibActCollectStudyLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView currentTextTv, @NonNull TextView exitStudyBtn,
      @NonNull TextView noRememberBtn, @NonNull TextView noRememberTv,
      @NonNull TextView progressTv, @NonNull TextView relearnBtn, @NonNull TextView rememberBtn,
      @NonNull TextView rememberTv, @NonNull LinearLayout studyEndLayout,
      @NonNull LinearLayout studyLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.currentTextTv = currentTextTv;
    this.exitStudyBtn = exitStudyBtn;
    this.noRememberBtn = noRememberBtn;
    this.noRememberTv = noRememberTv;
    this.progressTv = progressTv;
    this.relearnBtn = relearnBtn;
    this.rememberBtn = rememberBtn;
    this.rememberTv = rememberTv;
    this.studyEndLayout = studyEndLayout;
    this.studyLayout = studyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActCollectStudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActCollectStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is always left to the check below, and when attachToParent is true a null parent fails there
    // on addView.
    View root = inflater.inflate(R.layout.lib_act_collect_study_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActCollectStudyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out with id still set to that ID; for
    // example, if backBtn is found but currentTextTv is not, only R.id.currentTextTv is reported
    // and later views are never checked.
    missingId: {
      id = R.id.backBtn;
      // A view with this ID whose class is not ImageView makes the cast throw ClassCastException
      // instead of taking the missing-view path.
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.currentTextTv;
      TextView currentTextTv = (TextView) rootView.findViewById(id);
      if (currentTextTv == null) {
        break missingId;
      }

      id = R.id.exitStudyBtn;
      TextView exitStudyBtn = (TextView) rootView.findViewById(id);
      if (exitStudyBtn == null) {
        break missingId;
      }

      id = R.id.noRememberBtn;
      TextView noRememberBtn = (TextView) rootView.findViewById(id);
      if (noRememberBtn == null) {
        break missingId;
      }

      id = R.id.noRememberTv;
      TextView noRememberTv = (TextView) rootView.findViewById(id);
      if (noRememberTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = (TextView) rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.relearnBtn;
      TextView relearnBtn = (TextView) rootView.findViewById(id);
      if (relearnBtn == null) {
        break missingId;
      }

      id = R.id.rememberBtn;
      TextView rememberBtn = (TextView) rootView.findViewById(id);
      if (rememberBtn == null) {
        break missingId;
      }

      id = R.id.rememberTv;
      TextView rememberTv = (TextView) rootView.findViewById(id);
      if (rememberTv == null) {
        break missingId;
      }

      id = R.id.studyEndLayout;
      LinearLayout studyEndLayout = (LinearLayout) rootView.findViewById(id);
      if (studyEndLayout == null) {
        break missingId;
      }

      id = R.id.studyLayout;
      LinearLayout studyLayout = (LinearLayout) rootView.findViewById(id);
      if (studyLayout == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so binding a root of another type throws
      // ClassCastException even when every child was found.
      return new LibActCollectStudyLayoutBinding((FrameLayout) rootView, backBtn, currentTextTv,
          exitStudyBtn, noRememberBtn, noRememberTv, progressTv, relearnBtn, rememberBtn,
          rememberTv, studyEndLayout, studyLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
