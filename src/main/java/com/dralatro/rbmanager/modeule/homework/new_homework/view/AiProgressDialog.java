/*
 * Shows a centered, dimmed progress dialog that cannot be cancelled, with an optional caption and
 * a Lottie animation loaded from assets. The caption comes in through the newInstance arguments,
 * is read into mProgressText in onCreate, is kept across recreation by onSaveInstanceState, and is
 * put into the view in onActivityCreated.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;

public class AiProgressDialog extends AbsBaseCircleDialog {

    private static final String SAVED_PARAMS = "progress_text";
    private String mProgressText;

    public String getmProgressText() {
        return mProgressText;
    }

    /**
     * Only changes the field; the caption view is filled from it in onActivityCreated, and the
     * current value is what gets saved with instance state.
     */
    public void setmProgressText(String mProgressText) {
        this.mProgressText = mProgressText;
    }

    public static AiProgressDialog newInstance(String progressText) {
        AiProgressDialog dialog = new AiProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString(SAVED_PARAMS, progressText);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the original arguments, so a caption changed through the
        // setter survives recreation.
        if (savedInstanceState != null) {
            mProgressText = savedInstanceState.getString(SAVED_PARAMS);
        } else {
            mProgressText = getArguments().getString(SAVED_PARAMS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_PARAMS, mProgressText);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_progress_dialog_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(true);
        setGravity(Gravity.CENTER);
        // Neither back presses nor outside touches close it, so the caller must dismiss it.
        setCanceledBack(false);
        setCanceledOnTouchOutside(false);
        View view = getView();

        // A null caption leaves whatever text the layout defines.
        if (mProgressText != null) {
            TextView textView = view.findViewById(R.id.text);
            textView.setText(mProgressText);
        }

        LottieAnimationView animationView = view.findViewById(R.id.lottie_animation_view);
        // Lets the animation JSON resolve its image assets under images/ in the app assets.
        animationView.setImageAssetsFolder("images/");
        animationView.setAnimation("images/ai_progress.json");
        animationView.playAnimation();
    }
}
