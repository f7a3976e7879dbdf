/*
 * Binds fragment_home_assistant, a FrameLayout root containing a RecyclerView, two LinearLayouts
 * and six TextViews. inflate produces the hierarchy and hands its root to bind, which resolves all
 * nine children by id in field order and stores them in final fields next to the root returned by
 * getRoot. Lookups happen once, so calling code reads fields instead of searching the tree again.
 * The first child not found aborts binding with a NullPointerException carrying that id's resource
 * name.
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

public final class FragmentHomeAssistantBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot returns the concrete root type without a cast by callers.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView currentTextTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView requestPerBtn;

  @NonNull
  public final LinearLayout requestPermissionLayout;

  @NonNull
  public final TextView speakChineseBtn;

  @NonNull
  public final TextView speakEnglishBtn;

  @NonNull
  public final TextView targetTextTv;

  @NonNull
  public final LinearLayout viewLayout;

  private FragmentHomeAssistantBinding(@NonNull FrameLayout rootView, @NonNull TextView clearBtn,
      @NonNull TextView currentTextTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView requestPerBtn, @NonNull LinearLayout requestPermissionLayout,
      @NonNull TextView speakChineseBtn, @NonNull TextView speakEnglishBtn,
      @NonNull TextView targetTextTv, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.currentTextTv = currentTextTv;
    this.recyclerView = recyclerView;
    this.requestPerBtn = requestPerBtn;
    this.requestPermissionLayout = requestPermissionLayout;
    this.speakChineseBtn = speakChineseBtn;
    this.speakEnglishBtn = speakEnglishBtn;
    this.targetTextTv = targetTextTv;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached hierarchy with no parent layout params; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent, which is
    // the view bind casts; parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_home_assistant, parent, false);
    // attachToParent true requires a non-null parent; a null parent throws here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAssistantBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; its value at the moment of a break is what the error reports.
    int id;
    // Each failed lookup breaks out of this block and skips construction; for example, if only
    // viewLayout is missing, eight lookups succeed and id ends as R.id.viewLayout.
    missingId: {
      id = R.id.clearBtn;
      TextView clearBtn = (TextView) rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.currentTextTv;
      TextView currentTextTv = (TextView) rootView.findViewById(id);
      if (currentTextTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.requestPerBtn;
      TextView requestPerBtn = (TextView) rootView.findViewById(id);
      if (requestPerBtn == null) {
        break missingId;
      }

      id = R.id.requestPermissionLayout;
      LinearLayout requestPermissionLayout = (LinearLayout) rootView.findViewById(id);
      if (requestPermissionLayout == null) {
        break missingId;
      }

      id = R.id.speakChineseBtn;
      TextView speakChineseBtn = (TextView) rootView.findViewById(id);
      if (speakChineseBtn == null) {
        break missingId;
      }

      id = R.id.speakEnglishBtn;
      TextView speakEnglishBtn = (TextView) rootView.findViewById(id);
      if (speakEnglishBtn == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = (TextView) rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = (LinearLayout) rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentHomeAssistantBinding((FrameLayout) rootView, clearBtn, currentTextTv,
          recyclerView, requestPerBtn, requestPermissionLayout, speakChineseBtn, speakEnglishBtn,
          targetTextTv, viewLayout);
    }
    // getResourceName yields a package:id/name string, so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
