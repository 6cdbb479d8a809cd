/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.dralatro.rbmanager.mode.response;

public class AppMarketResponse {
}
