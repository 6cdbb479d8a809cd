/*
 * A centred popup with one on/off option whose state lives only in preferences under
 * "voicecollection", defaulting to false. onCreate wires the close button, which notifies the
 * listener and dismisses, and the option row, which flips the stored value, writes it back and
 * redraws the icon. It then reads the stored value to draw the icon's starting state.
 * checkRadioButton only sets the icon, and it needs mIv, which onCreate assigns.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.PreUtils;

public class VoiceCollectionPopup extends CenterPopupView {

    private OnVoiceCollectionClickListener mOnVoiceCollectionClickListener;


    public VoiceCollectionPopup(Context context) {
        super(context);
    }

    public VoiceCollectionPopup(Context context, OnVoiceCollectionClickListener listener) {
        super(context);
        this.mOnVoiceCollectionClickListener = listener;
    }

    /**
     * Assigned in onCreate before checkRadioButton is first called; it is null until then.
     */
    private ImageView mIv;

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnVoiceCollectionClickListener != null) {
                    mOnVoiceCollectionClickListener.onVoiceCollectionClick();
                }
                dismiss();
            }
        });
        mIv = (ImageView) findViewById(R.id.iv_select_id);
        findViewById(R.id.ll_select_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored value on each tap instead of keeping a field, so the icon
                // always follows what was last saved.
                boolean isVoice = !PreUtils.getBoolean("voicecollection", false);
                PreUtils.putBoolean("voicecollection", isVoice);
                checkRadioButton(isVoice);
            }
        });
        // Draws the starting icon, so reopening the popup shows the last saved choice.
        boolean isVoice = PreUtils.getBoolean("voicecollection", false);
        checkRadioButton(isVoice);
    }

    /**
     * Only changes the icon's background; it does not store the value, so callers have to save it
     * themselves.
     */
    public void checkRadioButton(boolean isVoice) {
        if(isVoice){
            mIv.setBackgroundResource(R.drawable.vc_select);
        }else{
            mIv.setBackgroundResource(R.drawable.vc_unselect);
        }

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.voicecollection_popup;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();

    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }


    /**
     * The callback carries no value; the current choice can be read from the "voicecollection"
     * preference.
     */
    public interface OnVoiceCollectionClickListener {
        void onVoiceCollectionClick();

    }


}
