// Stand-in for SmallBang (xyz.hanks:smallbang:1.2.2): not served by the registry; only the members this project calls.
package xyz.hanks.library.bang;

import android.content.Context;

public class Utils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
