package com.dralatro.rbmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The R classes kept as sources hold fixed ids: the app's resources must carry the same ids for the same names. */
public class KeptRIdsTest {
    private static final String[] KEPT = {
        "com.evbelor.hiprintsdk.R", "com.evbelor.lib.mvvm.R", "com.galnovia.R", "com.dralatro.auth.R",
        "q.rorbin.badgeview.R", "com.huawei.hms.stats.R", "com.huawei.android.hms.base.R",
        "androidx.lifecycle.runtime.R", "androidx.savedstate.ktx.R"
    };

    @Test
    public void keptIdsEqualAppIds() throws Exception {
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        for (String name : KEPT) {
            for (Class<?> type : Class.forName(name).getClasses()) {
                // aapt1 must give attr the first type id, so the 0x7f01 anim ids of the mvvm module can't be kept
                if (type.getSimpleName().equals("anim") || type.getSimpleName().equals("styleable")) continue;
                Class<?> app = Class.forName("com.dralatro.rbmanager.R$" + type.getSimpleName());
                for (Field f : type.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    checked++;
                    int kept = f.getInt(null);
                    try {
                        if (app.getField(f.getName()).getInt(null) != kept) wrong.add(name + "." + type.getSimpleName() + "." + f.getName());
                    } catch (NoSuchFieldException e) {
                        wrong.add(name + "." + type.getSimpleName() + "." + f.getName() + " (no resource)");
                    }
                }
            }
        }
        assertTrue(checked > 800);
        assertEquals("ids that differ", new ArrayList<String>(), wrong);
    }
}
