/*
 * Subclasses implement doReplace. replace keeps the current matcher in a field only for that call
 * and clears it in finally, so the $ helper works only while doReplace runs.
 */
package com.dralatro.rbmanager.util.paper;

import java.util.regex.Matcher;

public abstract class AbstractReplaceCallBack implements ReplaceCallBack {

    protected Matcher matcher;

    public abstract String doReplace(String text, int matchCount, Matcher matcher);

    @Override
    public final String replace(String text, int matchCount, Matcher matcher) {
        this.matcher = matcher;
        try {
            return doReplace(text, matchCount, matcher);
        } finally {
            this.matcher = null;
        }
    }

    /**
     * Returns "" instead of null for a group that took no part in the match. Outside doReplace the
     * matcher field is null.
     */
    protected String $(int group) {
        String result = matcher.group(group);
        return result == null ? "" : result;
    }
}
