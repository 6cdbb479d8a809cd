/*
 * Tip overlay contract: switch among loading, hidden, mobile-network and error states, and report
 * an int status.
 */
package com.dralatro.aliyunplayerlib.view;

public interface ITipsView {
  public void setLoading();

  public void setHide();

  public void setMobileNet();

  public void setErrorNoVidsts();

  public int getStatus();
}
