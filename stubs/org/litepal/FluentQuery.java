/* Stand-in for LitePal (org.litepal.guolindev:core:3.2.3): not served by the registry; only the members this project calls. */
package org.litepal;

import java.util.List;

/** A query on the conditions given to LitePal.where(...). */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, LitePal.clause(conditions), LitePal.args(conditions));
    }
}
