/*
 * Text field that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text. Releasing a touch over that icon empties the field. Focus and text callbacks both go
 * through setIconVisible, and clearing the text runs onTextChanged again, which hides the icon.
 */
package com.evbelor.familyprint.release.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.evbelor.hiprintsdk.R

class DrawableClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * 控制清除图片显示与隐藏
     */
    private var clearIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_off)

    /**
     * 设置删除图片
     */
    private fun setIconVisible(visible: Boolean) {
        // Reloads the icon if the field is null when this is called.
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, R.drawable.icon_off)
        }
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are. The intrinsic-bounds setter also sizes the icon, and onTouchEvent reads that size
        // as the hit width.
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1], if (visible) clearIcon else null, compoundDrawables[3]
        )
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图片的显示与隐藏
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        setIconVisible(focused && length() > 0)
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        setIconVisible(hasFocus() && length() > 0)
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，
     * 竖直方向上就没有考虑
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Whatever sits in the right slot is treated as the clear target.
                    val drawable = compoundDrawables[2]
                    //如果右边没有图片，不再处理
                    if (drawable == null) {
                        return super.onTouchEvent(event)
                    }
                    //如果不是按下区域不再处理
                    if (event.x > width - paddingRight
                        || event.x < width - paddingRight - drawable.bounds.width()
                    ) {
                        return super.onTouchEvent(event)
                    }

                    // Emptying the text runs onTextChanged, which hides the icon. The event still
                    // reaches super below, so normal cursor and focus handling goes on.
                    this.setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
    }
}
