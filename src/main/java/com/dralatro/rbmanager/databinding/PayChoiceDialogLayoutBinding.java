package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * A view binding class for the layout {@code res/layout/pay_choice_dialog_layout.xml}.
 */
public final class PayChoiceDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view for the ID {@code btn_close}.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * The view for the ID {@code btn_pay}.
   */
  @NonNull
  public final TextView btnPay;

  /**
   * The view for the ID {@code price00}.
   */
  @NonNull
  public final TextView price00;

  /**
   * The view for the ID {@code price01}.
   */
  @NonNull
  public final TextView price01;

  /**
   * The view for the ID {@code price10}.
   */
  @NonNull
  public final TextView price10;

  /**
   * The view for the ID {@code price11}.
   */
  @NonNull
  public final TextView price11;

  /**
   * The view for the ID {@code recyclerview}.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The view for the ID {@code space}.
   */
  @NonNull
  public final View space;

  /**
   * The view for the ID {@code title_content}.
   */
  @NonNull
  public final RelativeLayout titleContent;

  /**
   * The view for the ID {@code underline}.
   */
  @NonNull
  public final View underline;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the ten
   * views is null.
   */
  private PayChoiceDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnPay, @NonNull TextView price00, @NonNull TextView price01,
      @NonNull TextView price10, @NonNull TextView price11, @NonNull RecyclerView recyclerview,
      @NonNull View space, @NonNull RelativeLayout titleContent, @NonNull View underline) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.price00 = price00;
    this.price01 = price01;
    this.price10 = price10;
    this.price11 = price11;
    this.recyclerview = recyclerview;
    this.space = space;
    this.titleContent = titleContent;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayChoiceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayChoiceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the root itself is returned. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.pay_choice_dialog_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayChoiceDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, from btn_close to underline. If several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.btn_close;
      // Assigning to ImageView casts the result, so an element of another class with this ID
      // throws ClassCastException.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // The four price views are required one by one. Removing any one of them from the layout
      // makes bind throw.
      id = R.id.price00;
      TextView price00 = ViewBindings.findChildViewById(rootView, id);
      if (price00 == null) {
        break missingId;
      }

      id = R.id.price01;
      TextView price01 = ViewBindings.findChildViewById(rootView, id);
      if (price01 == null) {
        break missingId;
      }

      id = R.id.price10;
      TextView price10 = ViewBindings.findChildViewById(rootView, id);
      if (price10 == null) {
        break missingId;
      }

      id = R.id.price11;
      TextView price11 = ViewBindings.findChildViewById(rootView, id);
      if (price11 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Any other root throws
      // ClassCastException.
      return new PayChoiceDialogLayoutBinding((RelativeLayout) rootView, btnClose, btnPay, price00,
          price01, price10, price11, recyclerview, space, titleContent, underline);
    }
    // id still holds the ID whose lookup returned null, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
