/*
 * Gives typed, non-null references to the views of the activity_eyes_care_new layout, so callers
 * reach its buttons, radio groups, switch widgets, containers and included sub-layouts without
 * looking each one up by hand. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing root to bind, and both inflate paths end in bind. bind looks up each
 * required id in a fixed order, wraps the three included sub-layouts in their own binding objects,
 * and hands everything to the private constructor, so an instance exists only when every lookup
 * succeeded. If an id is absent, bind stops at the first gap and throws a NullPointerException
 * naming that id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * Holds one final reference per required view, taken from a single view tree at bind time; the
 * references never change afterwards, so a freshly inflated copy of the layout needs its own
 * binding object.
 */
public final class ActivityEyesCareNewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the root
     * view it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public view fields are final and assigned once in the constructor: callers may change a
     * view's state but cannot replace the reference, and no field is ever null after construction.
     */
    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final NestedScrollView contentContainer;

    @NonNull
    public final LinearLayout detailContent;

    /**
     * failContainer and loadingContainer are found independently; nothing in this class shows,
     * hides or switches between them, so any such toggling is left to the caller.
     */
    @NonNull
    public final RelativeLayout failContainer;

    @NonNull
    public final FrameLayout listRoot;

    @NonNull
    public final LinearLayout llItem11Id;

    @NonNull
    public final LinearLayout llSelfDefineContent;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final RelativeLayout loadingContainer;

    /**
     * Holds a binding object for an included sub-layout rather than a plain view; views inside
     * that sub-layout are reached through this nested binding, not through fields of this class.
     */
    @NonNull
    public final MultiHeadMessageLayoutBinding multiHeadMsgId;

    /**
     * Radio buttons and radio groups are stored as separate fields, and nothing here ties a button
     * to a group; the grouping comes from the layout hierarchy, not from this class.
     */
    @NonNull
    public final RadioButton rbDistanceSensitivityHigh;

    @NonNull
    public final RadioButton rbDistanceSensitivityLow;

    @NonNull
    public final RadioButton rbDistanceSensitivityMiddle;

    @NonNull
    public final RadioButton rbHintTypeDefine;

    @NonNull
    public final RadioButton rbHintTypeStrong;

    @NonNull
    public final RadioButton rbHintTypeWeak;

    @NonNull
    public final RadioButton rbPopWindowLarge;

    @NonNull
    public final RadioButton rbPopWindowSmall;

    @NonNull
    public final RadioButton rbPromptToneNo;

    @NonNull
    public final RadioButton rbPromptToneYes;

    /**
     * A RadioGroup reports its selection as a view id, so comparing getCheckedRadioButtonId()
     * against values such as R.id.rb_prompt_tone_yes is how a caller tells which button is
     * checked.
     */
    @NonNull
    public final RadioGroup rgDistanceSensitivity;

    @NonNull
    public final RadioGroup rgHintType;

    @NonNull
    public final RadioGroup rgPopWindow;

    @NonNull
    public final RadioGroup rgPromptTone;

    /**
     * Fields follow the lexical order of their ids, which is why rlItem10Id and rlItem11Id come
     * before rlItem1Id; this order says nothing about where the views sit on screen.
     */
    @NonNull
    public final RelativeLayout rlItem10Id;

    @NonNull
    public final RelativeLayout rlItem11Id;

    @NonNull
    public final RelativeLayout rlItem1Id;

    @NonNull
    public final RelativeLayout rlItem2Id;

    @NonNull
    public final RelativeLayout rlItem3Id;

    @NonNull
    public final RelativeLayout rlItem4Id;

    @NonNull
    public final RelativeLayout rlItem5Id;

    @NonNull
    public final RelativeLayout rlItem6Id;

    @NonNull
    public final RelativeLayout rlItem7Id;

    @NonNull
    public final RelativeLayout rlItem8Id;

    @NonNull
    public final RelativeLayout rlItem9Id;

    @NonNull
    public final RelativeLayout rlSetOpenEndTime;

    @NonNull
    public final RelativeLayout rlSettingNoticeId;

    /**
     * seekBar and seekBar1 share a binding type but wrap two separate included subtrees, so
     * changing a view through one binding leaves the other's matching view untouched.
     */
    @NonNull
    public final SeekBarRelativeLayoutBinding seekBar;

    @NonNull
    public final SeekBarRelativeLayoutBinding seekBar1;

    @NonNull
    public final LinearLayout seekbarContent;

    /**
     * The field name matches the id exactly because the id has no underscores to turn into camel
     * case.
     */
    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    /**
     * Typed as the SwitchButton class itself, so callers get that widget's own methods without a
     * cast.
     */
    @NonNull
    public final SwitchButton switchBright;

    @NonNull
    public final SwitchButton switchDisplayDaltonizer;

    @NonNull
    public final SwitchButton switchExercise;

    @NonNull
    public final SwitchButton switchMagicFacedetect;

    @NonNull
    public final SwitchButton switchNotice;

    @NonNull
    public final SwitchButton switchOverturn;

    @NonNull
    public final SwitchButton switchProximity;

    @NonNull
    public final SwitchButton switchRest;

    @NonNull
    public final SwitchButton switchSettingNotice;

    @NonNull
    public final SwitchButton switchShake;

    @NonNull
    public final SwitchButton switchTimeOpen;

    @NonNull
    public final SwitchButton switchTotal;

    /**
     * Unlike the switch fields around it, this one is typed only as View; a caller that needs more
     * than View methods must cast, and a cast to the wrong class fails at runtime.
     */
    @NonNull
    public final View switchTotalCopy;

    @NonNull
    public final SwitchButton switchWarmMode;

    @NonNull
    public final RelativeLayout titleContent;

    /**
     * Private, so bind is the only way to create an instance; it does no null checks of its own
     * and relies on bind having found every view first. Many parameters share a type, so the
     * argument list in bind must keep exactly this order, because swapping two same-typed
     * arguments would still compile but wire the wrong views into the fields.
     */
    private ActivityEyesCareNewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
            @NonNull TextView btnSave, @NonNull NestedScrollView contentContainer,
            @NonNull LinearLayout detailContent, @NonNull RelativeLayout failContainer,
            @NonNull FrameLayout listRoot, @NonNull LinearLayout llItem11Id,
            @NonNull LinearLayout llSelfDefineContent, @NonNull LinearLayout llSetting,
            @NonNull RelativeLayout loadingContainer,
            @NonNull MultiHeadMessageLayoutBinding multiHeadMsgId,
            @NonNull RadioButton rbDistanceSensitivityHigh,
            @NonNull RadioButton rbDistanceSensitivityLow,
            @NonNull RadioButton rbDistanceSensitivityMiddle, @NonNull RadioButton rbHintTypeDefine,
            @NonNull RadioButton rbHintTypeStrong, @NonNull RadioButton rbHintTypeWeak,
            @NonNull RadioButton rbPopWindowLarge, @NonNull RadioButton rbPopWindowSmall,
            @NonNull RadioButton rbPromptToneNo, @NonNull RadioButton rbPromptToneYes,
            @NonNull RadioGroup rgDistanceSensitivity, @NonNull RadioGroup rgHintType,
            @NonNull RadioGroup rgPopWindow, @NonNull RadioGroup rgPromptTone,
            @NonNull RelativeLayout rlItem10Id, @NonNull RelativeLayout rlItem11Id,
            @NonNull RelativeLayout rlItem1Id, @NonNull RelativeLayout rlItem2Id,
            @NonNull RelativeLayout rlItem3Id, @NonNull RelativeLayout rlItem4Id,
            @NonNull RelativeLayout rlItem5Id, @NonNull RelativeLayout rlItem6Id,
            @NonNull RelativeLayout rlItem7Id, @NonNull RelativeLayout rlItem8Id,
            @NonNull RelativeLayout rlItem9Id, @NonNull RelativeLayout rlSetOpenEndTime,
            @NonNull RelativeLayout rlSettingNoticeId,
            @NonNull SeekBarRelativeLayoutBinding seekBar,
            @NonNull SeekBarRelativeLayoutBinding seekBar1, @NonNull LinearLayout seekbarContent,
            @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull SwitchButton switchBright,
            @NonNull SwitchButton switchDisplayDaltonizer, @NonNull SwitchButton switchExercise,
            @NonNull SwitchButton switchMagicFacedetect, @NonNull SwitchButton switchNotice,
            @NonNull SwitchButton switchOverturn, @NonNull SwitchButton switchProximity,
            @NonNull SwitchButton switchRest, @NonNull SwitchButton switchSettingNotice,
            @NonNull SwitchButton switchShake, @NonNull SwitchButton switchTimeOpen,
            @NonNull SwitchButton switchTotal, @NonNull View switchTotalCopy,
            @NonNull SwitchButton switchWarmMode, @NonNull RelativeLayout titleContent) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.btnSave = btnSave;
        this.contentContainer = contentContainer;
        this.detailContent = detailContent;
        this.failContainer = failContainer;
        this.listRoot = listRoot;
        this.llItem11Id = llItem11Id;
        this.llSelfDefineContent = llSelfDefineContent;
        this.llSetting = llSetting;
        this.loadingContainer = loadingContainer;
        this.multiHeadMsgId = multiHeadMsgId;
        this.rbDistanceSensitivityHigh = rbDistanceSensitivityHigh;
        this.rbDistanceSensitivityLow = rbDistanceSensitivityLow;
        this.rbDistanceSensitivityMiddle = rbDistanceSensitivityMiddle;
        this.rbHintTypeDefine = rbHintTypeDefine;
        this.rbHintTypeStrong = rbHintTypeStrong;
        this.rbHintTypeWeak = rbHintTypeWeak;
        this.rbPopWindowLarge = rbPopWindowLarge;
        this.rbPopWindowSmall = rbPopWindowSmall;
        this.rbPromptToneNo = rbPromptToneNo;
        this.rbPromptToneYes = rbPromptToneYes;
        this.rgDistanceSensitivity = rgDistanceSensitivity;
        this.rgHintType = rgHintType;
        this.rgPopWindow = rgPopWindow;
        this.rgPromptTone = rgPromptTone;
        this.rlItem10Id = rlItem10Id;
        this.rlItem11Id = rlItem11Id;
        this.rlItem1Id = rlItem1Id;
        this.rlItem2Id = rlItem2Id;
        this.rlItem3Id = rlItem3Id;
        this.rlItem4Id = rlItem4Id;
        this.rlItem5Id = rlItem5Id;
        this.rlItem6Id = rlItem6Id;
        this.rlItem7Id = rlItem7Id;
        this.rlItem8Id = rlItem8Id;
        this.rlItem9Id = rlItem9Id;
        this.rlSetOpenEndTime = rlSetOpenEndTime;
        this.rlSettingNoticeId = rlSettingNoticeId;
        this.seekBar = seekBar;
        this.seekBar1 = seekBar1;
        this.seekbarContent = seekbarContent;
        this.swiperefreshlayout = swiperefreshlayout;
        this.switchBright = switchBright;
        this.switchDisplayDaltonizer = switchDisplayDaltonizer;
        this.switchExercise = switchExercise;
        this.switchMagicFacedetect = switchMagicFacedetect;
        this.switchNotice = switchNotice;
        this.switchOverturn = switchOverturn;
        this.switchProximity = switchProximity;
        this.switchRest = switchRest;
        this.switchSettingNotice = switchSettingNotice;
        this.switchShake = switchShake;
        this.switchTimeOpen = switchTimeOpen;
        this.switchTotal = switchTotal;
        this.switchTotalCopy = switchTotalCopy;
        this.switchWarmMode = switchWarmMode;
        this.titleContent = titleContent;
    }

    /**
     * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
     * LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout_ attributes on the layout's root have no parent to
     * resolve against, and the caller must attach the returned root itself, for example with
     * setContentView or addView.
     */
    @NonNull
    public static ActivityEyesCareNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout parameters for the inflated root even though the
     * inflater is never asked to attach it. When attachToParent is true, parent must be non-null,
     * because addView is then called on it directly.
     */
    @NonNull
    public static ActivityEyesCareNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the layout's own root; passing true would
        // make it return parent instead, and bind would then search parent's tree and cast parent
        // to LinearLayout.
        View root = inflater.inflate(R.layout.activity_eyes_care_new, parent, false);
        // Attaching happens after inflation and before bind; the lookups do not depend on it,
        // since they search only the tree under root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads reach this call, so every path to an instance goes through bind's
        // checks.
        return bind(root);
    }

    /**
     * Also usable on a root that was inflated elsewhere, as long as it came from this layout.
     * rootView must be a LinearLayout: the cast in the return statement runs only after all
     * lookups succeed, so a root of another class gets past every check and then fails with a
     * ClassCastException.
     */
    @NonNull
    public static ActivityEyesCareNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labelled block, and id always holds the id that
        // was tried last, so after a break it names the missing view. The success path returns
        // from inside the block, so the code after it runs only when a lookup failed.
        missingId: {
            // Lookups run in a fixed order and only the first gap is reported; if btn_return is
            // present but btn_save and content_container are both absent, the block breaks at
            // btn_save and content_container is never checked.
            id = R.id.btn_return;
            // findChildViewById searches the views below rootView and yields null when nothing
            // carries the id; that null is what sends control to the error path.
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.content_container;
            NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.detail_content;
            LinearLayout detailContent = ViewBindings.findChildViewById(rootView, id);
            if (detailContent == null) {
                break missingId;
            }

            id = R.id.fail_container;
            RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
            if (failContainer == null) {
                break missingId;
            }

            id = R.id.list_root;
            FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
            if (listRoot == null) {
                break missingId;
            }

            id = R.id.ll_item11_id;
            LinearLayout llItem11Id = ViewBindings.findChildViewById(rootView, id);
            if (llItem11Id == null) {
                break missingId;
            }

            id = R.id.ll_self_define_content;
            LinearLayout llSelfDefineContent = ViewBindings.findChildViewById(rootView, id);
            if (llSelfDefineContent == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.loading_container;
            RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            // An included sub-layout is first looked up as a plain View, since the nested
            // binding's bind needs the root of that subtree.
            id = R.id.multi_head_msg_id;
            View multiHeadMsgId = ViewBindings.findChildViewById(rootView, id);
            if (multiHeadMsgId == null) {
                break missingId;
            }
            // The nested bind runs right away, before the ids that follow are checked here, so
            // whatever it does with its own views happens before any later missing id in this
            // method is reported.
            MultiHeadMessageLayoutBinding binding_multiHeadMsgId = MultiHeadMessageLayoutBinding.bind(multiHeadMsgId);

            id = R.id.rb_distance_sensitivity_high;
            RadioButton rbDistanceSensitivityHigh = ViewBindings.findChildViewById(rootView, id);
            if (rbDistanceSensitivityHigh == null) {
                break missingId;
            }

            id = R.id.rb_distance_sensitivity_low;
            RadioButton rbDistanceSensitivityLow = ViewBindings.findChildViewById(rootView, id);
            if (rbDistanceSensitivityLow == null) {
                break missingId;
            }

            id = R.id.rb_distance_sensitivity_middle;
            RadioButton rbDistanceSensitivityMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rbDistanceSensitivityMiddle == null) {
                break missingId;
            }

            id = R.id.rb_hint_type_define;
            RadioButton rbHintTypeDefine = ViewBindings.findChildViewById(rootView, id);
            if (rbHintTypeDefine == null) {
                break missingId;
            }

            id = R.id.rb_hint_type_strong;
            RadioButton rbHintTypeStrong = ViewBindings.findChildViewById(rootView, id);
            if (rbHintTypeStrong == null) {
                break missingId;
            }

            id = R.id.rb_hint_type_weak;
            RadioButton rbHintTypeWeak = ViewBindings.findChildViewById(rootView, id);
            if (rbHintTypeWeak == null) {
                break missingId;
            }

            id = R.id.rb_pop_window_large;
            RadioButton rbPopWindowLarge = ViewBindings.findChildViewById(rootView, id);
            if (rbPopWindowLarge == null) {
                break missingId;
            }

            id = R.id.rb_pop_window_small;
            RadioButton rbPopWindowSmall = ViewBindings.findChildViewById(rootView, id);
            if (rbPopWindowSmall == null) {
                break missingId;
            }

            id = R.id.rb_prompt_tone_no;
            RadioButton rbPromptToneNo = ViewBindings.findChildViewById(rootView, id);
            if (rbPromptToneNo == null) {
                break missingId;
            }

            id = R.id.rb_prompt_tone_yes;
            RadioButton rbPromptToneYes = ViewBindings.findChildViewById(rootView, id);
            if (rbPromptToneYes == null) {
                break missingId;
            }

            id = R.id.rg_distance_sensitivity;
            RadioGroup rgDistanceSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (rgDistanceSensitivity == null) {
                break missingId;
            }

            id = R.id.rg_hint_type;
            RadioGroup rgHintType = ViewBindings.findChildViewById(rootView, id);
            if (rgHintType == null) {
                break missingId;
            }

            id = R.id.rg_pop_window;
            RadioGroup rgPopWindow = ViewBindings.findChildViewById(rootView, id);
            if (rgPopWindow == null) {
                break missingId;
            }

            id = R.id.rg_prompt_tone;
            RadioGroup rgPromptTone = ViewBindings.findChildViewById(rootView, id);
            if (rgPromptTone == null) {
                break missingId;
            }

            id = R.id.rl_item10_id;
            RelativeLayout rlItem10Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem10Id == null) {
                break missingId;
            }

            id = R.id.rl_item11_id;
            RelativeLayout rlItem11Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem11Id == null) {
                break missingId;
            }

            id = R.id.rl_item1_id;
            RelativeLayout rlItem1Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem1Id == null) {
                break missingId;
            }

            id = R.id.rl_item2_id;
            RelativeLayout rlItem2Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem2Id == null) {
                break missingId;
            }

            id = R.id.rl_item3_id;
            RelativeLayout rlItem3Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem3Id == null) {
                break missingId;
            }

            id = R.id.rl_item4_id;
            RelativeLayout rlItem4Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem4Id == null) {
                break missingId;
            }

            id = R.id.rl_item5_id;
            RelativeLayout rlItem5Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem5Id == null) {
                break missingId;
            }

            id = R.id.rl_item6_id;
            RelativeLayout rlItem6Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem6Id == null) {
                break missingId;
            }

            id = R.id.rl_item7_id;
            RelativeLayout rlItem7Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem7Id == null) {
                break missingId;
            }

            id = R.id.rl_item8_id;
            RelativeLayout rlItem8Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem8Id == null) {
                break missingId;
            }

            id = R.id.rl_item9_id;
            RelativeLayout rlItem9Id = ViewBindings.findChildViewById(rootView, id);
            if (rlItem9Id == null) {
                break missingId;
            }

            id = R.id.rl_set_open_end_time;
            RelativeLayout rlSetOpenEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rlSetOpenEndTime == null) {
                break missingId;
            }

            id = R.id.rl_setting_notice_id;
            RelativeLayout rlSettingNoticeId = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingNoticeId == null) {
                break missingId;
            }

            // seek_bar and seek_bar1 go through the same two steps, a plain lookup and then a
            // nested bind, each on its own subtree.
            id = R.id.seek_bar;
            View seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            SeekBarRelativeLayoutBinding binding_seekBar = SeekBarRelativeLayoutBinding.bind(seekBar);

            id = R.id.seek_bar1;
            View seekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar1 == null) {
                break missingId;
            }
            SeekBarRelativeLayoutBinding binding_seekBar1 = SeekBarRelativeLayoutBinding.bind(seekBar1);

            id = R.id.seekbar_content;
            LinearLayout seekbarContent = ViewBindings.findChildViewById(rootView, id);
            if (seekbarContent == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            id = R.id.switch_bright;
            // The lookup's generic result is converted to the declared type on assignment; if the
            // layout put a different view class under this id, a ClassCastException is thrown here
            // instead of the missing-id message.
            SwitchButton switchBright = ViewBindings.findChildViewById(rootView, id);
            if (switchBright == null) {
                break missingId;
            }

            id = R.id.switch_display_daltonizer;
            SwitchButton switchDisplayDaltonizer = ViewBindings.findChildViewById(rootView, id);
            if (switchDisplayDaltonizer == null) {
                break missingId;
            }

            id = R.id.switch_exercise;
            SwitchButton switchExercise = ViewBindings.findChildViewById(rootView, id);
            if (switchExercise == null) {
                break missingId;
            }

            id = R.id.switch_magic_facedetect;
            SwitchButton switchMagicFacedetect = ViewBindings.findChildViewById(rootView, id);
            if (switchMagicFacedetect == null) {
                break missingId;
            }

            id = R.id.switch_notice;
            SwitchButton switchNotice = ViewBindings.findChildViewById(rootView, id);
            if (switchNotice == null) {
                break missingId;
            }

            id = R.id.switch_overturn;
            SwitchButton switchOverturn = ViewBindings.findChildViewById(rootView, id);
            if (switchOverturn == null) {
                break missingId;
            }

            id = R.id.switch_proximity;
            SwitchButton switchProximity = ViewBindings.findChildViewById(rootView, id);
            if (switchProximity == null) {
                break missingId;
            }

            id = R.id.switch_rest;
            SwitchButton switchRest = ViewBindings.findChildViewById(rootView, id);
            if (switchRest == null) {
                break missingId;
            }

            id = R.id.switch_setting_notice;
            SwitchButton switchSettingNotice = ViewBindings.findChildViewById(rootView, id);
            if (switchSettingNotice == null) {
                break missingId;
            }

            id = R.id.switch_shake;
            SwitchButton switchShake = ViewBindings.findChildViewById(rootView, id);
            if (switchShake == null) {
                break missingId;
            }

            id = R.id.switch_time_open;
            SwitchButton switchTimeOpen = ViewBindings.findChildViewById(rootView, id);
            if (switchTimeOpen == null) {
                break missingId;
            }

            id = R.id.switch_total;
            SwitchButton switchTotal = ViewBindings.findChildViewById(rootView, id);
            if (switchTotal == null) {
                break missingId;
            }

            // Looked up as plain View, so the view's class is not checked and any view carrying
            // this id passes this step.
            id = R.id.switch_total_copy;
            View switchTotalCopy = ViewBindings.findChildViewById(rootView, id);
            if (switchTotalCopy == null) {
                break missingId;
            }

            id = R.id.switch_warm_mode;
            SwitchButton switchWarmMode = ViewBindings.findChildViewById(rootView, id);
            if (switchWarmMode == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every required id was found in the
            // tree.
            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // Casts the root and passes the nested binding objects, not the raw included views, in
            // the three sub-layout slots; the arguments follow the constructor's parameter order
            // exactly.
            return new ActivityEyesCareNewBinding((LinearLayout) rootView, btnReturn, btnSave,
                    contentContainer, detailContent, failContainer, listRoot, llItem11Id,
                    llSelfDefineContent, llSetting, loadingContainer, binding_multiHeadMsgId,
                    rbDistanceSensitivityHigh, rbDistanceSensitivityLow, rbDistanceSensitivityMiddle,
                    rbHintTypeDefine, rbHintTypeStrong, rbHintTypeWeak, rbPopWindowLarge,
                    rbPopWindowSmall, rbPromptToneNo, rbPromptToneYes, rgDistanceSensitivity,
                    rgHintType, rgPopWindow, rgPromptTone, rlItem10Id, rlItem11Id, rlItem1Id,
                    rlItem2Id, rlItem3Id, rlItem4Id, rlItem5Id, rlItem6Id, rlItem7Id, rlItem8Id,
                    rlItem9Id, rlSetOpenEndTime, rlSettingNoticeId, binding_seekBar,
                    binding_seekBar1, seekbarContent, swiperefreshlayout, switchBright,
                    switchDisplayDaltonizer, switchExercise, switchMagicFacedetect, switchNotice,
                    switchOverturn, switchProximity, switchRest, switchSettingNotice, switchShake,
                    switchTimeOpen, switchTotal, switchTotalCopy, switchWarmMode, titleContent);
        }
        // Reached only through a break. getResourceName turns the numeric id into the form
        // package:type/entry, for example com.dralatro.rbmanager:id/btn_save. This local String
        // may share the label's name because labels live in their own namespace in Java.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so no signature here declares it and callers that
        // want to recover must catch it themselves; a failure at btn_save gives the message
        // "Missing required view with ID: com.dralatro.rbmanager:id/btn_save".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
