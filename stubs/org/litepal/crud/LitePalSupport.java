/* Stand-in for LitePal (org.litepal.guolindev:core:3.2.3): not served by the registry; only the members this project calls. */
package org.litepal.crud;

import org.litepal.LitePal;

/** Base of a model whose rows LitePal keeps; the row id is set once the model is saved. */
public class LitePalSupport {
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or updates it once saved; false when the database refuses it (a unique or not-null column, say). */
    public boolean save() {
        return LitePal.saveModel(this);
    }

    /** Updates every row that the conditions (a where clause, then its arguments) match, or inserts this model when none does. */
    public boolean saveOrUpdate(String... conditions) {
        return LitePal.saveOrUpdateModel(this, conditions);
    }
}
