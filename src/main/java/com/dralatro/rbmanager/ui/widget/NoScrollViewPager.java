/*
 * A ViewPager subclass that only passes both constructors through to ViewPager. It adds no
 * behaviour of its own, so paging and touch handling are those of ViewPager.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }
}
