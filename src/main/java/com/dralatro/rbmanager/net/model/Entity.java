/*
 * Empty Serializable base that the calling payload entities extend.
 */
package com.dralatro.rbmanager.net.model;

import java.io.Serializable;

public class Entity implements Serializable {

}
