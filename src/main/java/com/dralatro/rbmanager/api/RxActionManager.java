/*
 * Contract for tracking Rx subscriptions by tag, cancelling them singly or all together.
 */
package com.dralatro.rbmanager.api;

import rx.Subscription;

public interface RxActionManager<T> {
	public void add(T tag, Subscription subscription);
	
	public void remove(T tag);
	
	public void cancel(T tag);
	
	public void cancelAll();

}
