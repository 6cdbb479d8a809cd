/*
 * Watches for the system broadcast sent when system dialogs close, and passes it to a single
 * callback. The constructor builds the filter and receiver. startWatch registers the receiver on
 * the given context and stores the callback, and stopWatch unregisters it. Calls must be paired:
 * calling stopWatch without a prior startWatch, or twice in a row, makes Android throw
 * IllegalArgumentException for an unregistered receiver.
 */
package com.dralatro.rbmanager.AppMarketControl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyListener
{
    private Context mContext;

    private IntentFilter mFilter;

    private HomeKeyRecevier mRecevier;

    private OnHomeKeyPressListener mHomeKeyListener;

    public HomeKeyListener (Context context)
    {
        mContext = context;
        mFilter = new IntentFilter (Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mRecevier = new HomeKeyRecevier();
    }
    /**
     * The listener is stored only after registration, and a later call replaces it.
     */
    public void startWatch(OnHomeKeyPressListener listener)
    {
        if (mRecevier != null)
        {
            mContext.registerReceiver(mRecevier, mFilter);
            mHomeKeyListener = listener;
        }
    }
    public void stopWatch()
    {
        if (mRecevier != null)
        {
            mContext.unregisterReceiver(mRecevier);
        }
    }
    class HomeKeyRecevier extends BroadcastReceiver
    {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";

        final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";

        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive (Context context, Intent intent)
        {
            String action = intent.getAction();
            if (action.equals (Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            {
                String reason = intent.getStringExtra (SYSTEM_DIALOG_REASON_KEY);
                // Any non-null reason extra triggers the callback; the reason value itself is
                // never compared with the constants above.
                if (reason != null)
                {
                    if (mHomeKeyListener != null)
                    {
                        mHomeKeyListener.onHomeKeyPress();
                    }
                }
            }
        }
    }
    public interface OnHomeKeyPressListener
    {
        void onHomeKeyPress();
    }
}
