package app.log;

import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

public class LogUtils2 {
    /**
     * Joins the parts with no added separators and uses str4 as the log tag. For example, ("code:
     * ", 5, ", msg: ", "x", "T") logs "code: 5, msg: x" under tag T.
     */
    public static void logError(String str1, int va, String str2, String str3, String str4){
        TUILog.e(str4, str1 + va + str2 + str3);
    }

    public static StringBuilder newLogBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
