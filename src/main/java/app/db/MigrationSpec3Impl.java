package app.db;

import java.util.Collections;
import java.util.List;

/**
 * Reports, through an immutable empty list, that MigrationSpec3 needs no further spec classes.
 */
public final class MigrationSpec3Impl implements MigrationSpec3 {
    public static List<Class<?>> getEmptyMigrationSpecs() {
        return Collections.emptyList();
    }
}
