/*
 * Callback contract for reporting a failure together with an integer action code.
 */
package com.dralatro.rbmanager.base;

public interface IView {
    void onError( Throwable e, int action);
}
