/*
 * Renders a sectioned navigation picker. Header rows show the section header, and each content row
 * is a text chip for one of three kinds of choice: a course or grade entry, a child entry, or a
 * semester. Each chip takes its text and look from the wrapped navBean. When the matching
 * selection flag is set it uses the pressed shape and highlight colour, otherwise the unpressed
 * shape and neutral colour. Taps on a chip go to the item child click listener.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.NavSection;

import java.util.List;

public class NavSectionAdapter extends BaseSectionQuickAdapter<NavSection, BaseViewHolder> {

    public NavSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NavSection item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavSection item) {
        helper.addOnClickListener(R.id.text);

        TextView textView = helper.getView(R.id.text);
        // Stays empty when no branch below sets it, so the chip then shows no text.
        String text = "";
        // The branches are checked in order, so dataBean takes precedence over childBean, and
        // childBean over the semester flag, when more than one is present.
        if (item.navBean.dataBean != null) {
            text = item.navBean.dataBean.getName();
            // Course and grade entries share dataBean and differ only in which selection flag is
            // read.
            if (item.navBean.isCourse) {
                if (item.navBean.isCourseSelect) {
                    textView.setTextColor(Color.parseColor("#fe6f31"));
                    textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_nav_section_pressed_shape));
                } else {
                    textView.setTextColor(Color.parseColor("#4d4e56"));
                    textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_nav_section_unpressed_shape));
                }
            } else {
                if (item.navBean.isGradeSelect) {
                    textView.setTextColor(Color.parseColor("#fe6f31"));
                    textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_nav_section_pressed_shape));
                } else {
                    textView.setTextColor(Color.parseColor("#4d4e56"));
                    textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_nav_section_unpressed_shape));
                }
            }
        } else if (item.navBean.childBean != null) {
            text = item.navBean.childBean.getName();
            if (item.navBean.isEditSelect) {
                textView.setTextColor(Color.parseColor("#fe6f31"));
                textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_nav_section_pressed_shape));
            } else {
                textView.setTextColor(Color.parseColor("#4d4e56"));
                textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_nav_section_unpressed_shape));
            }
        } else if (item.navBean.isSemester) {
            // Semester id 1 maps to the first-volume label and 2 to the second; any other id
            // leaves the text empty.
            if (item.navBean.semesterId == 1) {
                text = "上册";
            } else if (item.navBean.semesterId == 2) {
                text = "下册";
            }
            if (item.navBean.isSemesterSelect) {
                textView.setTextColor(Color.parseColor("#fe6f31"));
                textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_nav_section_pressed_shape));
            } else {
                textView.setTextColor(Color.parseColor("#4d4e56"));
                textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_nav_section_unpressed_shape));
            }
        }
        textView.setText(text);
    }
}
