package app.log;

import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

public class LogUtils2 {
    /**
     * Joins the parts with no added separators and logs them under tag. For example, ("code:
     * ", 5, ", msg: ", "x", "T") logs "code: 5, msg: x" under tag T.
     */
    public static void logError(String codeLabel, int errorCode, String messageLabel, String errorMsg, String tag){
        TUILog.e(tag, codeLabel + errorCode + messageLabel + errorMsg);
    }

    public static StringBuilder newLogBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
