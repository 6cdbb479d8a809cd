// Stand-in for FlutterBoost (com.idlefish.flutterboost:flutter_boost): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
