/*
 * A text view that rewrites its own text with manual line breaks so that every line fits the
 * padded width, instead of leaving the wrapping to the view. The rewrite happens in onMeasure,
 * only when both measure specs are exact and the view already has a size. autoSplitText keeps each
 * source line that fits as it is, and breaks an overflowing line character by character just
 * before the character that would overflow. setAutoSplitEnabled turns the rewrite off while
 * leaving normal measuring intact.
 */
package com.dralatro.rbmanager.modeule.reminder.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSplitTextView extends AppCompatTextView {
    private boolean mEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the first layout, getWidth and getHeight are 0 and there is no usable width, so
        // the rewrite is skipped on that pass.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && getWidth() > 0 && getHeight() > 0) {
            if (mEnabled) {
                String newText = autoSplitText(this);
                // For empty text, autoSplitText returns an empty string, so setText is not called.
                if (!TextUtils.isEmpty(newText)) {
                    // Running the split again on text it already produced gives the same result,
                    // because every line then fits and is kept unchanged.
                    setText(newText);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString(); //原始文本
        final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String [] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // a character wider than the whole line still goes on its own line
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Together with the loop's ++cnt, this measures the overflowing character
                        // again as the first character of the new line. With a width of 100 and
                        // characters 40 wide: 40 fits, 80 fits, 120 overflows, so a break is added
                        // and that character restarts the line at 40.
                        --cnt;
                    }
                }
            }
            // A break is added after every source line, including the last one; the step below
            // strips that final break again.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // For an empty text, the single empty line yields "\n", and removing it gives "". Text
            // that ended with "\n" keeps the break, because split dropped its trailing empty line.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

}
