// Stand-in for the TIC classroom component (TIC source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.board.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.teduboard.TEduBoardController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The classroom: IM login, classroom and whiteboard. Their services are not here, so login and joining a classroom
 * report "service unavailable" through the callback; leaving and logging out succeed.
 */
public class TICManager {
    public static final String MODULE_TIC = "TIC";
    public static final int ERR_SERVICE_UNAVAILABLE = -1;

    private static TICManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TEduBoardController mBoard = new TEduBoardController();
    private final List<TICIMStatusListener> mStatusListeners = new CopyOnWriteArrayList<>();

    public static synchronized TICManager getInstance() {
        if (sInstance == null) sInstance = new TICManager();
        return sInstance;
    }

    public void addIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.add(listener);
    }

    public void removeIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.remove(listener);
    }

    public TEduBoardController getBoardController() {
        return mBoard;
    }

    public void login(String userId, String userSig, TICCallback callback) {
        fail(callback, "IM service unavailable");
    }

    public void logout(TICCallback callback) {
        succeed(callback);
    }

    public void joinClassroom(TICClassroomOption option, TICCallback callback) {
        fail(callback, "classroom service unavailable");
    }

    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        succeed(callback);
    }

    private void fail(final TICCallback callback, final String msg) {
        if (callback == null) return;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(MODULE_TIC, ERR_SERVICE_UNAVAILABLE, msg);
            }
        });
    }

    private void succeed(final TICCallback callback) {
        if (callback == null) return;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    public interface TICCallback {
        void onSuccess(Object data);

        void onError(String module, int errCode, String errMsg);
    }

    public interface TICIMStatusListener {
        void onTICForceOffline();

        void onTICUserSigExpired();
    }
}
