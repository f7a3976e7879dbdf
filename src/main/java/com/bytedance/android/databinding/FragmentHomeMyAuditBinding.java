/*
 * Binds fragment_home_my_audit, whose ConstraintLayout root contains five TextViews, a
 * FrameLayout, an ImageView, a LinearLayout, a nested ConstraintLayout and a plain View. inflate
 * builds that tree and passes its root to bind, which resolves the ten children by id in field
 * order and stores them in final fields. Several of these fields have names ending in Layout but
 * are cast to TextView, so the layout must declare TextViews under those ids. The first missing id
 * aborts binding with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class FragmentHomeMyAuditBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout like myTitle, but getRoot returns this outer view, not myTitle.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUsLayout;

  @NonNull
  public final FrameLayout goIcp;

  @NonNull
  public final TextView helpAndFeedbackLayout;

  @NonNull
  public final ImageView ivOpenDrawer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final TextView privacyPolicyLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userServiceAgreementLayout;

  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, after checking all ten views for null.
   */
  private FragmentHomeMyAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutUsLayout, @NonNull FrameLayout goIcp,
      @NonNull TextView helpAndFeedbackLayout, @NonNull ImageView ivOpenDrawer,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout myTitle,
      @NonNull TextView privacyPolicyLayout, @NonNull TextView title,
      @NonNull TextView userServiceAgreementLayout, @NonNull View view) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.goIcp = goIcp;
    this.helpAndFeedbackLayout = helpAndFeedbackLayout;
    this.ivOpenDrawer = ivOpenDrawer;
    this.linearLayout = linearLayout;
    this.myTitle = myTitle;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.title = title;
    this.userServiceAgreementLayout = userServiceAgreementLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMyAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, which bind
    // casts; parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_home_my_audit, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyAuditBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.about_us_layout;
      // The view under about_us_layout must be a TextView or a subclass of it, or this cast throws
      // ClassCastException.
      TextView aboutUsLayout = (TextView) rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.go_icp;
      FrameLayout goIcp = (FrameLayout) rootView.findViewById(id);
      if (goIcp == null) {
        break missingId;
      }

      id = R.id.help_and_feedback_layout;
      TextView helpAndFeedbackLayout = (TextView) rootView.findViewById(id);
      if (helpAndFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.iv_open_drawer;
      ImageView ivOpenDrawer = (ImageView) rootView.findViewById(id);
      if (ivOpenDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = (ConstraintLayout) rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      TextView privacyPolicyLayout = (TextView) rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      // R.id.title and R.id.view are also read by ActivityPhotoTranslationBinding; the search
      // covers only this rootView's subtree, so the two bindings never see each other's views.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_service_agreement_layout;
      TextView userServiceAgreementLayout = (TextView) rootView.findViewById(id);
      if (userServiceAgreementLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All ten children are non-null by this point; the root cast still requires a
      // ConstraintLayout.
      return new FragmentHomeMyAuditBinding((ConstraintLayout) rootView, aboutUsLayout, goIcp,
          helpAndFeedbackLayout, ivOpenDrawer, linearLayout, myTitle, privacyPolicyLayout, title,
          userServiceAgreementLayout, view);
    }
    // For example, with go_icp absent, about_us_layout is found, id becomes R.id.go_icp and the
    // message names go_icp; the ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
