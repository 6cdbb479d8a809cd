/*
 * Integer ids for data-binding variables; 0 stands for all bindings.
 */
package com.dralatro.rbmanager;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int composingAdapter = 2;

  public static final int pageSizeAdapter = 3;

  public static final int printerVM = 4;
}
