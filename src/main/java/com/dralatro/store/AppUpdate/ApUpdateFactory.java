package com.dralatro.store.AppUpdate;

/**
 * Makes update checks.
 */
public class ApUpdateFactory {

    /** A check of this app that downloads in the foreground. */
    public CheckImpl createDefaultCheck() {
        return new CheckHelper();
    }
}
