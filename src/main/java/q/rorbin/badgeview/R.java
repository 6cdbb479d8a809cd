package q.rorbin.badgeview;

/**
 * 自动生成的R文件Java代码
 */
public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        // aapt resource value: @string/app_name
        public static final int app_name = 2131820979;
    }
}
