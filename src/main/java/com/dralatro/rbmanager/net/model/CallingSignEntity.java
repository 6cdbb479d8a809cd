/*
 * Payload holding the user_sig string; defaults to empty, never null.
 */
package com.dralatro.rbmanager.net.model;

public class CallingSignEntity extends Entity {
    public String user_sig = "";
}
