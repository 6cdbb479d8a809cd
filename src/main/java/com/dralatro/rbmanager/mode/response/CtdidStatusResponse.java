/*
 * A reply type that carries no fields and declares no methods.
 */
package com.dralatro.rbmanager.mode.response;

public class CtdidStatusResponse {
}
