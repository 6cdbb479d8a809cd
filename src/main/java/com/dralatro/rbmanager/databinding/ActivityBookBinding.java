/*
 * Wraps the activity_book layout: it holds its LinearLayout root and nine child views, among them
 * a barcode-scan image, a grade selector with its text, a RecyclerView inside a
 * SwipeRefreshLayout, and title and action texts. Callers get an instance from inflate, which
 * inflates the layout and forwards the tree to bind, or from bind on a tree they already have.
 * bind finds all nine views before constructing, so every public field of a returned binding is
 * non-null and stays the same view for the binding's lifetime.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeScan;

  @NonNull
  public final TextView bookSave;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout gradeSelect;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvGrade;

  /**
   * Private; bind calls it only after every argument has been found and checked for null.
   */
  private ActivityBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcodeScan,
      @NonNull TextView bookSave, @NonNull TextView btnReturn, @NonNull LinearLayout gradeSelect,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView title, @NonNull RelativeLayout titleContent, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.barcodeScan = barcodeScan;
    this.bookSave = bookSave;
    this.btnReturn = btnReturn;
    this.gradeSelect = gradeSelect;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.title = title;
    this.titleContent = titleContent;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's LinearLayout root, which
    // bind casts. Attaching here would return parent instead.
    View root = inflater.inflate(R.layout.activity_book, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id set to that view's id.
    // For example, a layout that has barcode_scan, book_save and btn_return but lacks grade_select
    // stops at the fourth lookup; recyclerview and the views after it are never searched.
    missingId: {
      id = R.id.barcode_scan;
      ImageView barcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScan == null) {
        break missingId;
      }

      id = R.id.book_save;
      TextView bookSave = ViewBindings.findChildViewById(rootView, id);
      if (bookSave == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.grade_select;
      LinearLayout gradeSelect = ViewBindings.findChildViewById(rootView, id);
      if (gradeSelect == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The lookup only matches the id, so the view found must also be a RecyclerView; a different
      // view type under this id fails with ClassCastException rather than the missing-view error.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBookBinding((LinearLayout) rootView, barcodeScan, bookSave, btnReturn,
          gradeSelect, recyclerview, swiperefreshlayout, title, titleContent, tvGrade);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
