// Stand-in for FlutterBoost (com.idlefish.flutterboost:flutter_boost): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.idlefish.flutterboost;

import java.util.Map;

public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final int requestCode;

    private FlutterBoostRouteOptions(Builder builder) {
        pageName = builder.pageName;
        arguments = builder.arguments;
        requestCode = builder.requestCode;
    }

    public String pageName() {
        return pageName;
    }

    public static class Builder {
        private String pageName;
        private Map<String, Object> arguments;
        private int requestCode;

        public Builder pageName(String pageName) { this.pageName = pageName; return this; }
        public Builder arguments(Map<String, Object> arguments) { this.arguments = arguments; return this; }
        public Builder requestCode(int requestCode) { this.requestCode = requestCode; return this; }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(this);
        }
    }
}
