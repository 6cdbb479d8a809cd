/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

public class NoProcReqCountModel {
}
