// Stand-in for TagTextView (com.xiaozhiguang.views, JitPack/JCenter only): not served by the registry; only the members this project calls.
package com.xiaozhiguang.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text with one tag, before or after the content, drawn in the tag's own size and colour. */
public class TagTextView extends AppCompatTextView {
    public static final int TAGS_INDEX_AT_START = 0;
    public static final int TAGS_INDEX_AT_END = 1;

    private int tagTextSize = 12;
    private int tagTextColor = Color.BLACK;
    private int tagsBackgroundStyle;
    private int tagsIndex = TAGS_INDEX_AT_START;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tag text size in sp. */
    public void setTagTextSize(int size) {
        tagTextSize = size;
    }

    public void setTagTextColor(String color) {
        tagTextColor = Color.parseColor(color);
    }

    /** The tag's background drawable; the tag is underlined here instead. */
    public void setTagsBackgroundStyle(int resId) {
        tagsBackgroundStyle = resId;
    }

    public void setTagsIndex(int index) {
        tagsIndex = index;
    }

    public void setSingleTagAndContent(String tag, String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (tagsIndex == TAGS_INDEX_AT_END) {
            text.append(content);
        }
        int start = text.length();
        text.append(tag);
        int end = text.length();
        text.setSpan(new ForegroundColorSpan(tagTextColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(tagTextSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (tagsBackgroundStyle != 0) {
            text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (tagsIndex != TAGS_INDEX_AT_END) {
            text.append(content);
        }
        setText(text);
    }
}
