package com.dralatro.rbmanager.AppMarketControl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

/**
 * A class that extends from MediaController.
 *
 */

public class MyMediaController extends MediaController {
    /**
     * Every show() call, including the default-timeout ones MediaController makes itself, is
     * forced to timeout 0, so the controller hides only through hide().
     */
    public MyMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public MyMediaController(Context context) {
        super(context);
    }

    /**
     * Display controllers
     * @param timeout ignored; the controllers stay visible
     */
    @Override
    public void show(int timeout) {
        //a timeout of 0 keeps the controllers shown until hide() is called
        super.show(0);
    }
}
