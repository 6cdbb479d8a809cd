/*
 * Empty Serializable base that the control beans extend, so they are Serializable too.
 */
package com.dralatro.aliyunplayerlib.control;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
