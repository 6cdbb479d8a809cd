// Stand-in for the Flutter engine embedding (io.flutter:flutter_embedding_release): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/** Runs no Dart code (there is no Flutter module here); it keeps the native handler of each channel. */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }
}
