/*
 * Four lifecycle callbacks an implementer receives: init, destroy, resume and pause.
 */
package com.dralatro.aliyunplayerlib.view;

public interface ILifeCycle {
  public void onInit();
  public void onDestroy();
  public void onResume();
  public void onPause();
}
