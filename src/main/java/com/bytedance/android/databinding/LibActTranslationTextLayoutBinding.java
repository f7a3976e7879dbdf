/*
 * Maps fourteen views of lib_act_translation_text_layout to public final fields under a
 * LinearLayout root. These include an EditText, a RecyclerView and several ImageView, TextView and
 * LinearLayout children. The inflate overloads create the tree and call bind, which resolves every
 * ID in a fixed order. bind stops at the first ID that is absent and otherwise passes all views to
 * the private constructor. Because every field is checked before construction, code holding a
 * binding can use any field without a null check.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibActTranslationTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allRecordLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final ImageView deleteModeBtn;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView notDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView targetLanguageImg;

  @NonNull
  public final LinearLayout targetLanguageLayout;

  @NonNull
  public final TextView targetLanguageTv;

  @NonNull
  public final TextView targetTextTv;

  @NonNull
  public final TextView translationBtn;

  /**
   * Private so that only bind, after checking all fourteen views, can create an instance.
   */
  private LibActTranslationTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allRecordLayout, @NonNull ImageView backBtn, @NonNull ImageView clearBtn,
      @NonNull ImageView copyBtn, @NonNull ImageView deleteModeBtn, @NonNull LinearLayout editLayout,
      @NonNull EditText editText, @NonNull TextView notDataView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView targetLanguageImg, @NonNull LinearLayout targetLanguageLayout,
      @NonNull TextView targetLanguageTv, @NonNull TextView targetTextTv,
      @NonNull TextView translationBtn) {
    this.rootView = rootView;
    this.allRecordLayout = allRecordLayout;
    this.backBtn = backBtn;
    this.clearBtn = clearBtn;
    this.copyBtn = copyBtn;
    this.deleteModeBtn = deleteModeBtn;
    this.editLayout = editLayout;
    this.editText = editText;
    this.notDataView = notDataView;
    this.recyclerView = recyclerView;
    this.targetLanguageImg = targetLanguageImg;
    this.targetLanguageLayout = targetLanguageLayout;
    this.targetLanguageTv = targetLanguageTv;
    this.targetTextTv = targetTextTv;
    this.translationBtn = translationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the returned view as
    // this layout's root rather than the parent; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.lib_act_translation_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActTranslationTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, it names the failing view; for
    // example, if the first three views exist and copyBtn does not, the exception names
    // R.id.copyBtn and the remaining ten are never looked up.
    missingId: {
      id = R.id.allRecordLayout;
      LinearLayout allRecordLayout = (LinearLayout) rootView.findViewById(id);
      if (allRecordLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = (ImageView) rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = (ImageView) rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.deleteModeBtn;
      ImageView deleteModeBtn = (ImageView) rootView.findViewById(id);
      if (deleteModeBtn == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = (LinearLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      // The view must be an EditText or a subclass of it; a plain TextView with this ID would be
      // found by findViewById but would fail this cast with ClassCastException.
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.notDataView;
      TextView notDataView = (TextView) rootView.findViewById(id);
      if (notDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast targets the androidx RecyclerView, so a view with this ID from another
      // RecyclerView class would throw ClassCastException.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.targetLanguageImg;
      ImageView targetLanguageImg = (ImageView) rootView.findViewById(id);
      if (targetLanguageImg == null) {
        break missingId;
      }

      id = R.id.targetLanguageLayout;
      LinearLayout targetLanguageLayout = (LinearLayout) rootView.findViewById(id);
      if (targetLanguageLayout == null) {
        break missingId;
      }

      id = R.id.targetLanguageTv;
      TextView targetLanguageTv = (TextView) rootView.findViewById(id);
      if (targetLanguageTv == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = (TextView) rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      id = R.id.translationBtn;
      TextView translationBtn = (TextView) rootView.findViewById(id);
      if (translationBtn == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of another type throws ClassCastException
      // only after all fourteen lookups succeed.
      return new LibActTranslationTextLayoutBinding((LinearLayout) rootView, allRecordLayout,
          backBtn, clearBtn, copyBtn, deleteModeBtn, editLayout, editText, notDataView, recyclerView,
          targetLanguageImg, targetLanguageLayout, targetLanguageTv, targetTextTv, translationBtn);
    }
    // getResourceName resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
