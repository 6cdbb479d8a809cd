/*
 * Maps the choice-book screen's layout to typed view references. inflate builds the view tree from
 * activity_choice_book and hands its root to bind, which finds seven required children by id and
 * stores them, together with the root, in a binding. bind can also be called on a tree that
 * already exists. Every field is final and set once in the private constructor, so a binding keeps
 * the views it was built with. Any missing child stops construction with a NullPointerException
 * that names the missing resource.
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

import com.dralatro.rbmanager.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 选书界面的XML布局的ViewBinding映射类
 */
public final class ActivityChoiceBookBinding implements ViewBinding {

    // 当前布局layout文件
    // activity_choice_book.xml
    // 最外层为LinearLayout
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public view fields are assigned only from bind's lookups and are never null afterwards,
     * because bind builds no binding when any lookup fails.
     */
    @NonNull
    public final TextView bookInfo;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final TextView courseEnd;

    /**
     * If the layout puts a view of another class under magic_indicator, the generic lookup's
     * assignment throws a ClassCastException rather than reaching the null check.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RelativeLayout titleContent;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final ViewPager viewpager;

    /**
     * XML中的各个对应元素，作为构造方法的参数传递
     * @param rootView 根LinearLayout
     * @param bookInfo TextView
     * @param btnReturn TextView
     * @param courseEnd TextView
     * @param magicIndicator 指示器View
     * @param titleContent RelativeLayout
     * @param titleLayout LinearLayout
     * @param viewpager ViewPager
     */
    private ActivityChoiceBookBinding(@NonNull LinearLayout rootView, @NonNull TextView bookInfo,
            @NonNull TextView btnReturn, @NonNull TextView courseEnd,
            @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout titleContent,
            @NonNull LinearLayout titleLayout, @NonNull ViewPager viewpager) {
        // Only bind calls this private constructor, after all seven lookups have succeeded, so no
        // argument arrives here as null.
        this.rootView = rootView;
        this.bookInfo = bookInfo;
        this.btnReturn = btnReturn;
        this.courseEnd = courseEnd;
        this.magicIndicator = magicIndicator;
        this.titleContent = titleContent;
        this.titleLayout = titleLayout;
        this.viewpager = viewpager;
    }

    /**
     * 获取当前布局layout文件的根元素标签
     * @return LinearLayout类型
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, unchanged, which narrows ViewBinding's View
        // return type.
        return rootView;
    }

    /**
     * ActivityChoiceBookBinding的inflate方法
     * @param inflater 当前的布局的inflater（LayoutInflater）
     * @return ActivityChoiceBookBinding返回值
     */
    @NonNull
    public static ActivityChoiceBookBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-based layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    /**
     * ActivityChoiceBookBinding的inflate方法
     * @param inflater inflater
     * @param parent 父容器，可为null
     * @param attachToParent 是否将布局添加进parent
     * @return ActivityChoiceBookBinding返回值
     */
    @NonNull
    public static ActivityChoiceBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // 先不附加到parent，由attachToParent决定是否addView
        final View root = inflater.inflate(R.layout.activity_choice_book, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; null with true throws a NullPointerException.
        if (attachToParent) {           // 如果attachToParent为true
            parent.addView(root);       // addView进parent
        }
        // Binding runs after any addView, so the returned object refers to the same tree whether
        // or not it was attached.
        return bind(root);
    }

    /**
     * ActivityChoiceBookBinding类的bind方法，根据传入的View对象绑定该View中子View的指定内容
     * 并返回绑定对象
     * @param rootView 原始的View对象
     * @return 自定的ActivityChoiceBookBinding对象
     */
    @NonNull
    public static ActivityChoiceBookBinding bind(@NonNull View rootView) {
        // 依次查找必需的子View，缺少任一个时报告其id
        int id;
        // The labeled block lets each failed lookup jump past the constructor call with id still
        // holding the id that was not found; for example, if btn_return is absent, id equals
        // R.id.btn_return when the block exits.
        missingId: {
            id = R.id.book_info;        // 获取book_info对应id的子View对象
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when rootView is not a ViewGroup.
            TextView bookInfo = ViewBindings.findChildViewById(rootView, id);
            if (bookInfo == null) {
                break missingId;
            }

            id = R.id.btn_return;       // 获取btn_return对应id的子View对象
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.course_end;       // 获取course_end对应id的子View对象
            TextView courseEnd = ViewBindings.findChildViewById(rootView, id);
            if (courseEnd == null) {
                break missingId;
            }

            id = R.id.magic_indicator;      // 获取magic_indicator对应id的子View对象
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.title_content;        // 获取title_content对应id的子View对象
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.title_layout;         // 获取title_layout对应id的子View对象
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // viewpager is the last check; once it passes, rootView is cast to LinearLayout, so
            // binding a tree whose root is another type throws a ClassCastException.
            id = R.id.viewpager;         // 获取viewpager对应id的子View对象
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // 对上述获取的View进行了参数封装，创建新的ActivityChoiceBookBinding对象
            return new ActivityChoiceBookBinding((LinearLayout) rootView, bookInfo, btnReturn,
                    courseEnd, magicIndicator, titleContent, titleLayout, viewpager);
        }
        // Lookups run in written order, so when several views are absent only the first is
        // reported; getResourceName gives the package:type/entry form, e.g. a message ending in
        // :id/course_end.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
