/*
 * Binds report_dialog_layout, whose root is a RelativeLayout, to seven typed child references: an
 * ImageView, two TextViews, a LinearLayout, a RecyclerView, a nested RelativeLayout and a plain
 * View. The inflate overloads inflate the layout, optionally attach it, and call bind, which
 * callers may also use on a view they already inflated. bind resolves the children one by one in a
 * fixed order, returning a binding only when all seven exist; otherwise it throws and names the
 * first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ReportDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGiveup;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout lyPay;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final View underline;

  private ReportDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGiveup, @NonNull TextView btnPay, @NonNull LinearLayout lyPay,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout titleContent,
      @NonNull View underline) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGiveup = btnGiveup;
    this.btnPay = btnPay;
    this.lyPay = lyPay;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; the addView below attaches once
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      // A null result ends the block; a view that has the id but is not an ImageView throws a
      // ClassCastException at this assignment instead.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_giveup;
      TextView btnGiveup = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveup == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      // Lookups stop at the first miss: if btn_pay is absent, ly_pay, recyclerview, title_content
      // and underline are never searched, and the error names btn_pay.
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ly_pay;
      LinearLayout lyPay = ViewBindings.findChildViewById(rootView, id);
      if (lyPay == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.underline;
      // Because the target type is View, this lookup can fail only by absence, never by a type
      // mismatch.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root, unlike the LinearLayout roots used by most of
      // the other bindings.
      return new ReportDialogLayoutBinding((RelativeLayout) rootView, btnClose, btnGiveup, btnPay,
          lyPay, recyclerview, titleContent, underline);
    }
    // Only a break reaches here, so id is the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
