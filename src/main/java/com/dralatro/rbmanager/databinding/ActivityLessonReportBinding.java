/*
 * Wraps the activity_lesson_report layout and exposes twenty-two child views as typed fields,
 * among them a TabLayout, a ViewPager and four numbered pairs of message and time text views. Both
 * inflate overloads inflate the layout detached and then call bind. Bind resolves each id in a
 * fixed order and constructs the binding only when every view is found, so no field is ever null.
 * The root must be a LinearLayout, because bind casts it.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dralatro.rbmanager.R;

public final class ActivityLessonReportBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, which narrows it to LinearLayout for callers.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionInfoContent;

    /**
     * The four message views and four time views are separate fields rather than an array, so code
     * that fills them must address each by name, and a fifth row would need its own field,
     * constructor parameter and lookup in bind.
     */
    @NonNull
    public final TextView actionMsg1;

    @NonNull
    public final TextView actionMsg2;

    @NonNull
    public final TextView actionMsg3;

    @NonNull
    public final TextView actionMsg4;

    @NonNull
    public final TextView actionTime1;

    @NonNull
    public final TextView actionTime2;

    @NonNull
    public final TextView actionTime3;

    @NonNull
    public final TextView actionTime4;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final TextView courseTitle;

    @NonNull
    public final RelativeLayout failContainer;

    @NonNull
    public final LinearLayout lessonInfoContent;

    @NonNull
    public final TextView lessonName;

    /**
     * Typed only as plain View, so any view class in the layout satisfies the line lookup, and
     * callers get only View methods.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView liveDate;

    @NonNull
    public final RelativeLayout loadingContainer;

    /**
     * tabs and viewpager are only looked up here; nothing in this class connects them, so any
     * pairing of the tab strip with the pager's pages has to be done by the caller.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final RelativeLayout titleContent;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Called only from bind after all twenty-two views are found, so each assignment below stores
     * a non-null view; being private, it cannot be reached with unchecked arguments.
     */
    private ActivityLessonReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionInfoContent,
            @NonNull TextView actionMsg1, @NonNull TextView actionMsg2, @NonNull TextView actionMsg3,
            @NonNull TextView actionMsg4, @NonNull TextView actionTime1, @NonNull TextView actionTime2,
            @NonNull TextView actionTime3, @NonNull TextView actionTime4, @NonNull TextView btnReturn,
            @NonNull RelativeLayout contentContainer, @NonNull TextView courseTitle,
            @NonNull RelativeLayout failContainer, @NonNull LinearLayout lessonInfoContent,
            @NonNull TextView lessonName, @NonNull View line, @NonNull TextView liveDate,
            @NonNull RelativeLayout loadingContainer, @NonNull TabLayout tabs, @NonNull TextView teacherName,
            @NonNull RelativeLayout titleContent, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.actionInfoContent = actionInfoContent;
        this.actionMsg1 = actionMsg1;
        this.actionMsg2 = actionMsg2;
        this.actionMsg3 = actionMsg3;
        this.actionMsg4 = actionMsg4;
        this.actionTime1 = actionTime1;
        this.actionTime2 = actionTime2;
        this.actionTime3 = actionTime3;
        this.actionTime4 = actionTime4;
        this.btnReturn = btnReturn;
        this.contentContainer = contentContainer;
        this.courseTitle = courseTitle;
        this.failContainer = failContainer;
        this.lessonInfoContent = lessonInfoContent;
        this.lessonName = lessonName;
        this.line = line;
        this.liveDate = liveDate;
        this.loadingContainer = loadingContainer;
        this.tabs = tabs;
        this.teacherName = teacherName;
        this.titleContent = titleContent;
        this.viewpager = viewpager;
    }

    /**
     * Returns the view bind received, which on the inflate paths is the layout's own top view and
     * not the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived LayoutParams and stays
     * detached until the caller adds getRoot().
     */
    @NonNull
    public static ActivityLessonReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static ActivityLessonReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching stays false because LayoutInflater.inflate with true would return the parent,
        // and bind would then search and cast the wrong view; the parent is still passed so the
        // root gets matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_lesson_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching, the root is added before binding, so a missing id throws after the root
        // is already inside parent.
        return bind(root);
    }

    /**
     * Works on any tree that holds these ids; findChildViewById searches only the children of
     * rootView, and rootView itself must be a LinearLayout for the final cast.
     */
    @NonNull
    public static ActivityLessonReportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The id is stored before each lookup, so a break leaves it naming exactly the view
            // that was not found.
            id = R.id.action_info_content;
            LinearLayout actionInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (actionInfoContent == null) {
                break missingId;
            }

            // All four messages are checked before any time; if both action_msg3 and action_time1
            // are absent, action_msg3 is reported, because it comes first in this order.
            id = R.id.action_msg1;
            TextView actionMsg1 = ViewBindings.findChildViewById(rootView, id);
            if (actionMsg1 == null) {
                break missingId;
            }

            id = R.id.action_msg2;
            TextView actionMsg2 = ViewBindings.findChildViewById(rootView, id);
            if (actionMsg2 == null) {
                break missingId;
            }

            id = R.id.action_msg3;
            TextView actionMsg3 = ViewBindings.findChildViewById(rootView, id);
            if (actionMsg3 == null) {
                break missingId;
            }

            id = R.id.action_msg4;
            TextView actionMsg4 = ViewBindings.findChildViewById(rootView, id);
            if (actionMsg4 == null) {
                break missingId;
            }

            id = R.id.action_time1;
            TextView actionTime1 = ViewBindings.findChildViewById(rootView, id);
            if (actionTime1 == null) {
                break missingId;
            }

            id = R.id.action_time2;
            TextView actionTime2 = ViewBindings.findChildViewById(rootView, id);
            if (actionTime2 == null) {
                break missingId;
            }

            id = R.id.action_time3;
            TextView actionTime3 = ViewBindings.findChildViewById(rootView, id);
            if (actionTime3 == null) {
                break missingId;
            }

            id = R.id.action_time4;
            TextView actionTime4 = ViewBindings.findChildViewById(rootView, id);
            if (actionTime4 == null) {
                break missingId;
            }

            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.content_container;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.course_title;
            TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.fail_container;
            RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
            if (failContainer == null) {
                break missingId;
            }

            id = R.id.lesson_info_content;
            LinearLayout lessonInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (lessonInfoContent == null) {
                break missingId;
            }

            id = R.id.lesson_name;
            TextView lessonName = ViewBindings.findChildViewById(rootView, id);
            if (lessonName == null) {
                break missingId;
            }

            // The generic name line shares one R.id value with any other layout using that name,
            // which stays harmless here because the search is limited to rootView's tree.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.live_date;
            TextView liveDate = ViewBindings.findChildViewById(rootView, id);
            if (liveDate == null) {
                break missingId;
            }

            id = R.id.loading_container;
            RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = ViewBindings.findChildViewById(rootView, id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // Assigning to a ViewPager local casts the result, so the view declared for viewpager
            // must be a ViewPager or subclass, or a ClassCastException is thrown here; the same
            // holds for TabLayout above.
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded; arguments must match the
            // constructor's parameter order exactly, since, for example, swapping actionMsg2 and
            // actionTime2, both TextView, would still compile.
            return new ActivityLessonReportBinding((LinearLayout) rootView, actionInfoContent, actionMsg1, actionMsg2,
                    actionMsg3, actionMsg4, actionTime1, actionTime2, actionTime3, actionTime4, btnReturn,
                    contentContainer, courseTitle, failContainer, lessonInfoContent, lessonName, line, liveDate,
                    loadingContainer, tabs, teacherName, titleContent, viewpager);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/entry name and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Naming the missing view in a NullPointerException makes a layout that loses a required
        // id fail at bind time rather than later at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
