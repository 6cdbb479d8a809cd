/*
 * Assigns integer ids to the five bindable variable names, starting at zero.
 */
package com.evbelor.hiprintsdk;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int composingAdapter = 2;

  public static final int pageSizeAdapter = 3;

  public static final int printerVM = 4;
}
