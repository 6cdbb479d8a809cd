/*
 * Callbacks the event list presenter uses to deliver a response or an error.
 */
package com.dralatro.rbmanager.modeule.eventsquare;

public interface IEventSquareView {
    void onError(Throwable e, int where);
    void onGetEventSquareSuccess(EventSquareResponse response);

}
