/* Stand-in for AgentWeb (com.just.agentweb:agentweb:4.1.x): not served by the registry; only the members this project calls. */
package com.just.agentweb;

/** Asked before a page's action that needs permissions; true stops the action. */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
