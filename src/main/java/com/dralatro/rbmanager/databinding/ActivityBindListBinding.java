/*
 * Holds typed references to the views of the activity_bind_list layout, thirty-three children plus
 * the root. The inflate overloads build that layout and pass its root to bind. bind looks each
 * child up by id, in the same order the fields are declared, and breaks out on the first absent
 * one to throw with its resource name. When all are found, it casts the root to LinearLayout and
 * passes every view to the private constructor. Instances hold no other state; fields are assigned
 * once and never change.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.suke.widget.SwitchButton;

public final class ActivityBindListBinding implements ViewBinding {
  /**
   * The root handed to bind, stored after the LinearLayout cast; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  /**
   * Typed to SwitchButton from the com.suke.widget library, the only lookup outside the platform
   * and androidx. The view with id aothers must be that class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton aothers;

  @NonNull
  public final TextView babyclass;

  @NonNull
  public final TextView babysex;

  /**
   * Shares its name with the static bind method; Java keeps field and method names apart, so
   * neither hides the other.
   */
  @NonNull
  public final LinearLayout bind;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnUnbind;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final TextView imei;

  @NonNull
  public final TextView imei1;

  @NonNull
  public final ImageView imeiCopy;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final ImageView ivPadcodeId;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final LinearLayout llClanId;

  @NonNull
  public final LinearLayout llGroupId;

  @NonNull
  public final LinearLayout llNameId;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView model1;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ImageView phoneCallBtn;

  /**
   * The lookup for this field and the swipe refresh field below only confirms that such views
   * exist in the layout; adapters and listeners are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Typed Button rather than TextView, so the view with id tips must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button tips;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvClanId;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so the only way to get an instance is through bind, which supplies arguments only
   * after checking each for null.
   */
  private ActivityBindListBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv,
      @NonNull SwitchButton aothers, @NonNull TextView babyclass, @NonNull TextView babysex,
      @NonNull LinearLayout bind, @NonNull TextView btnConfirm, @NonNull TextView btnReturn,
      @NonNull TextView btnUnbind, @NonNull RelativeLayout content,
      @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull TextView imei, @NonNull TextView imei1, @NonNull ImageView imeiCopy,
      @NonNull LinearLayout infoContent, @NonNull ImageView ivPadcodeId,
      @NonNull FrameLayout listRoot, @NonNull LinearLayout llClanId, @NonNull LinearLayout llGroupId,
      @NonNull LinearLayout llNameId, @NonNull RelativeLayout loadingContainer,
      @NonNull TextView model, @NonNull TextView model1, @NonNull TextView nickNameTv,
      @NonNull ImageView phoneCallBtn, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Button tips,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvClanId,
      @NonNull TextView tvGroupId, @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.aothers = aothers;
    this.babyclass = babyclass;
    this.babysex = babysex;
    this.bind = bind;
    this.btnConfirm = btnConfirm;
    this.btnReturn = btnReturn;
    this.btnUnbind = btnUnbind;
    this.content = content;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.imei = imei;
    this.imei1 = imei1;
    this.imeiCopy = imeiCopy;
    this.infoContent = infoContent;
    this.ivPadcodeId = ivPadcodeId;
    this.listRoot = listRoot;
    this.llClanId = llClanId;
    this.llGroupId = llGroupId;
    this.llNameId = llNameId;
    this.loadingContainer = loadingContainer;
    this.model = model;
    this.model1 = model1;
    this.nickNameTv = nickNameTv;
    this.phoneCallBtn = phoneCallBtn;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tips = tips;
    this.titleContent = titleContent;
    this.tvClanId = tvClanId;
    this.tvGroupId = tvGroupId;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityBindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater while passing false lets it build layout params for the
    // root without attaching it; attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_bind_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // The fresh root goes through the same required-view checks as any view passed to bind
    // directly.
    return bind(root);
  }

  @NonNull
  public static ActivityBindListBinding bind(@NonNull View rootView) {
    // On the first view not found, break out with its id to report it.
    int id;
    // The id variable is set before each search, so on any break it still names the view that was
    // not found. The lines after this block run only through a break, since success returns from
    // inside.
    missingId: {
      id = R.id.account_tv;
      // Because findChildViewById is generic, the type cast happens at this assignment; a view
      // with this id but of another class fails with ClassCastException rather than the
      // missing-view message.
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.aothers;
      SwitchButton aothers = ViewBindings.findChildViewById(rootView, id);
      if (aothers == null) {
        break missingId;
      }

      id = R.id.babyclass;
      TextView babyclass = ViewBindings.findChildViewById(rootView, id);
      if (babyclass == null) {
        break missingId;
      }

      id = R.id.babysex;
      TextView babysex = ViewBindings.findChildViewById(rootView, id);
      if (babysex == null) {
        break missingId;
      }

      id = R.id.bind;
      // The local named bind compiles alongside this method's own name, because Java resolves
      // variables and methods separately.
      LinearLayout bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      TextView btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.imei;
      TextView imei = ViewBindings.findChildViewById(rootView, id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.imei1;
      TextView imei1 = ViewBindings.findChildViewById(rootView, id);
      if (imei1 == null) {
        break missingId;
      }

      id = R.id.imei_copy;
      ImageView imeiCopy = ViewBindings.findChildViewById(rootView, id);
      if (imeiCopy == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.iv_padcode_id;
      ImageView ivPadcodeId = ViewBindings.findChildViewById(rootView, id);
      if (ivPadcodeId == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.ll_clan_id;
      LinearLayout llClanId = ViewBindings.findChildViewById(rootView, id);
      if (llClanId == null) {
        break missingId;
      }

      id = R.id.ll_group_id;
      LinearLayout llGroupId = ViewBindings.findChildViewById(rootView, id);
      if (llGroupId == null) {
        break missingId;
      }

      id = R.id.ll_name_id;
      LinearLayout llNameId = ViewBindings.findChildViewById(rootView, id);
      if (llNameId == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.model1;
      TextView model1 = ViewBindings.findChildViewById(rootView, id);
      if (model1 == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.phone_call_btn;
      ImageView phoneCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Checked in the same order as the fields are declared: if recyclerview and tips were both
      // absent, only recyclerview would be reported.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tips;
      Button tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_clan_id;
      TextView tvClanId = ViewBindings.findChildViewById(rootView, id);
      if (tvClanId == null) {
        break missingId;
      }

      id = R.id.tv_group_id;
      TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout and runs only after all thirty-three
      // lookups have succeeded.
      return new ActivityBindListBinding((LinearLayout) rootView, accountTv, aothers, babyclass,
          babysex, bind, btnConfirm, btnReturn, btnUnbind, content, contentContainer,
          failContainer, imei, imei1, imeiCopy, infoContent, ivPadcodeId, listRoot, llClanId,
          llGroupId, llNameId, loadingContainer, model, model1, nickNameTv, phoneCallBtn,
          recyclerview, swiperefreshlayout, tips, titleContent, tvClanId, tvGroupId, userIcon,
          userName);
    }
    // Converts the int id into a package:type/name string, e.g.
    // com.dralatro.rbmanager:id/account_tv if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a missing view surfaces at the caller of bind or inflate unless that caller
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
