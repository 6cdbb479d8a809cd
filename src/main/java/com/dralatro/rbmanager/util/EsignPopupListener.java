/*
 * Callback with one method for accepting and one for declining.
 */
package com.dralatro.rbmanager.util;

public interface EsignPopupListener {
    void onAgree();

    void onRefuse();
}
