// Stand-in for the Flutter engine embedding (io.flutter:flutter_embedding_release): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package io.flutter.plugin.common;

/** Where channels meet the Dart side; here it only holds the native handler of each channel. */
public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
