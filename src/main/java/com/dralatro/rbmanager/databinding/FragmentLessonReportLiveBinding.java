/*
 * Collects typed references to twenty-five required views of the fragment_lesson_report_live
 * layout under a ScrollView root. The inflate overloads create the tree from that layout and pass
 * its root to bind. bind looks each view up by ID in a fixed order and stops at the first one
 * absent; otherwise it hands all of them, with the cast root, to the private constructor. Callers
 * thus get either a fully populated object or an exception naming the missing view, never a
 * binding with a null field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentLessonReportLiveBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView rather than plain View, so callers can use ScrollView
   * methods on it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bg1 and bg2 are RelativeLayouts while content1 and content2 are LinearLayouts. Changing their
   * tags in the layout requires matching field types, or the typed assignments in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout bg1;

  @NonNull
  public final RelativeLayout bg2;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final TextView teacherComment;

  @NonNull
  public final ImageView teacherHead;

  @NonNull
  public final TextView teacherName;

  /**
   * The text fields come in groups of four (Five, Four) and two (One, Two, Three), and the names
   * follow the IDs, e.g. textFive3 maps to text_five3.
   */
  @NonNull
  public final TextView textFive1;

  @NonNull
  public final TextView textFive2;

  @NonNull
  public final TextView textFive3;

  @NonNull
  public final TextView textFive4;

  @NonNull
  public final TextView textFour1;

  @NonNull
  public final TextView textFour2;

  @NonNull
  public final TextView textFour3;

  @NonNull
  public final TextView textFour4;

  @NonNull
  public final TextView textOne1;

  @NonNull
  public final TextView textOne2;

  @NonNull
  public final TextView textThree1;

  @NonNull
  public final TextView textThree2;

  @NonNull
  public final TextView textTwo1;

  @NonNull
  public final TextView textTwo2;

  /**
   * The four yuanzhuImg fields map to IDs with an underscore before the digit, yuanzhu_img_1 to
   * yuanzhu_img_4, unlike the text_* IDs.
   */
  @NonNull
  public final ImageView yuanzhuImg1;

  @NonNull
  public final ImageView yuanzhuImg2;

  @NonNull
  public final ImageView yuanzhuImg3;

  @NonNull
  public final ImageView yuanzhuImg4;

  /**
   * Private, with twenty-six parameters in the same order bind passes them. Adding a view means
   * updating the field list, this signature and the call in bind together.
   */
  private FragmentLessonReportLiveBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout bg1, @NonNull RelativeLayout bg2, @NonNull LinearLayout content1,
      @NonNull LinearLayout content2, @NonNull TextView teacherComment,
      @NonNull ImageView teacherHead, @NonNull TextView teacherName, @NonNull TextView textFive1,
      @NonNull TextView textFive2, @NonNull TextView textFive3, @NonNull TextView textFive4,
      @NonNull TextView textFour1, @NonNull TextView textFour2, @NonNull TextView textFour3,
      @NonNull TextView textFour4, @NonNull TextView textOne1, @NonNull TextView textOne2,
      @NonNull TextView textThree1, @NonNull TextView textThree2, @NonNull TextView textTwo1,
      @NonNull TextView textTwo2, @NonNull ImageView yuanzhuImg1, @NonNull ImageView yuanzhuImg2,
      @NonNull ImageView yuanzhuImg3, @NonNull ImageView yuanzhuImg4) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.content1 = content1;
    this.content2 = content2;
    this.teacherComment = teacherComment;
    this.teacherHead = teacherHead;
    this.teacherName = teacherName;
    this.textFive1 = textFive1;
    this.textFive2 = textFive2;
    this.textFive3 = textFive3;
    this.textFive4 = textFive4;
    this.textFour1 = textFour1;
    this.textFour2 = textFour2;
    this.textFour3 = textFour3;
    this.textFour4 = textFour4;
    this.textOne1 = textOne1;
    this.textOne2 = textOne2;
    this.textThree1 = textThree1;
    this.textThree2 = textThree2;
    this.textTwo1 = textTwo1;
    this.textTwo2 = textTwo2;
    this.yuanzhuImg1 = yuanzhuImg1;
    this.yuanzhuImg2 = yuanzhuImg2;
    this.yuanzhuImg3 = yuanzhuImg3;
    this.yuanzhuImg4 = yuanzhuImg4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonReportLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonReportLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the new root itself
    // rather than parent, which bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lesson_report_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonReportLiveBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the message names the view that
    // was not found.
    int id;
    // All twenty-five null checks break out of this block to the same throw, keeping one error
    // path.
    missingId: {
      id = R.id.bg1;
      // Lookups run in the order of the constructor's parameters, so a layout missing both bg1 and
      // content2 reports only bg1.
      RelativeLayout bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      RelativeLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.teacher_comment;
      TextView teacherComment = ViewBindings.findChildViewById(rootView, id);
      if (teacherComment == null) {
        break missingId;
      }

      id = R.id.teacher_head;
      ImageView teacherHead = ViewBindings.findChildViewById(rootView, id);
      if (teacherHead == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      // textFive1 to textFive4 are checked before textFour1 and textOne1, so the order follows the
      // field names alphabetically, not the numbers in them.
      id = R.id.text_five1;
      TextView textFive1 = ViewBindings.findChildViewById(rootView, id);
      if (textFive1 == null) {
        break missingId;
      }

      id = R.id.text_five2;
      TextView textFive2 = ViewBindings.findChildViewById(rootView, id);
      if (textFive2 == null) {
        break missingId;
      }

      id = R.id.text_five3;
      TextView textFive3 = ViewBindings.findChildViewById(rootView, id);
      if (textFive3 == null) {
        break missingId;
      }

      id = R.id.text_five4;
      TextView textFive4 = ViewBindings.findChildViewById(rootView, id);
      if (textFive4 == null) {
        break missingId;
      }

      id = R.id.text_four1;
      TextView textFour1 = ViewBindings.findChildViewById(rootView, id);
      if (textFour1 == null) {
        break missingId;
      }

      id = R.id.text_four2;
      TextView textFour2 = ViewBindings.findChildViewById(rootView, id);
      if (textFour2 == null) {
        break missingId;
      }

      id = R.id.text_four3;
      TextView textFour3 = ViewBindings.findChildViewById(rootView, id);
      if (textFour3 == null) {
        break missingId;
      }

      id = R.id.text_four4;
      TextView textFour4 = ViewBindings.findChildViewById(rootView, id);
      if (textFour4 == null) {
        break missingId;
      }

      id = R.id.text_one1;
      TextView textOne1 = ViewBindings.findChildViewById(rootView, id);
      if (textOne1 == null) {
        break missingId;
      }

      id = R.id.text_one2;
      TextView textOne2 = ViewBindings.findChildViewById(rootView, id);
      if (textOne2 == null) {
        break missingId;
      }

      id = R.id.text_three1;
      TextView textThree1 = ViewBindings.findChildViewById(rootView, id);
      if (textThree1 == null) {
        break missingId;
      }

      id = R.id.text_three2;
      TextView textThree2 = ViewBindings.findChildViewById(rootView, id);
      if (textThree2 == null) {
        break missingId;
      }

      id = R.id.text_two1;
      TextView textTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (textTwo1 == null) {
        break missingId;
      }

      id = R.id.text_two2;
      TextView textTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (textTwo2 == null) {
        break missingId;
      }

      id = R.id.yuanzhu_img_1;
      ImageView yuanzhuImg1 = ViewBindings.findChildViewById(rootView, id);
      if (yuanzhuImg1 == null) {
        break missingId;
      }

      id = R.id.yuanzhu_img_2;
      ImageView yuanzhuImg2 = ViewBindings.findChildViewById(rootView, id);
      if (yuanzhuImg2 == null) {
        break missingId;
      }

      id = R.id.yuanzhu_img_3;
      ImageView yuanzhuImg3 = ViewBindings.findChildViewById(rootView, id);
      if (yuanzhuImg3 == null) {
        break missingId;
      }

      id = R.id.yuanzhu_img_4;
      ImageView yuanzhuImg4 = ViewBindings.findChildViewById(rootView, id);
      if (yuanzhuImg4 == null) {
        break missingId;
      }

      // The root cast to ScrollView happens last, so a layout with every ID present but a
      // different root type fails with ClassCastException rather than the missing-view exception.
      return new FragmentLessonReportLiveBinding((ScrollView) rootView, bg1, bg2, content1,
          content2, teacherComment, teacherHead, teacherName, textFive1, textFive2, textFive3,
          textFive4, textFour1, textFour2, textFour3, textFour4, textOne1, textOne2, textThree1,
          textThree2, textTwo1, textTwo2, yuanzhuImg1, yuanzhuImg2, yuanzhuImg3, yuanzhuImg4);
    }
    // getResourceName gives the ID's full name, so the message is the fixed prefix followed by a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
