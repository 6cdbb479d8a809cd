/*
 * Adds nothing to AgentWeb's MiddlewareWebClientBase; every callback keeps the base behavior.
 */
package com.dralatro.rbmanager.mode.client;

import com.just.agentweb.MiddlewareWebClientBase;

public class MiddlewareWebViewClient extends MiddlewareWebClientBase {
}
