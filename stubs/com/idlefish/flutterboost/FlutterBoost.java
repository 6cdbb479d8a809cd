// Stand-in for FlutterBoost (com.idlefish.flutterboost:flutter_boost): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.idlefish.flutterboost;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts Flutter pages. This app carries no Flutter module, so there are no pages to open (open only logs) and no
 * Flutter side sends events; the engine and the native event listeners are kept.
 */
public class FlutterBoost {
    private static final FlutterBoost sInstance = new FlutterBoost();

    private final FlutterEngine engine = new FlutterEngine();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public static FlutterBoost instance() {
        return sInstance;
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public void open(FlutterBoostRouteOptions options) {
        Log.w("FlutterBoost", "no Flutter page " + options.pageName());
    }

    public ListenerRemover addEventListener(final String key, final EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) listeners.put(key, list = new ArrayList<>());
        list.add(listener);
        final List<EventListener> forKey = list;
        return new ListenerRemover() {
            @Override
            public void remove() {
                forKey.remove(listener);
            }
        };
    }
}
