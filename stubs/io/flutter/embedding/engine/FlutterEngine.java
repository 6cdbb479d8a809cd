// Stand-in for the Flutter engine embedding (io.flutter:flutter_embedding_release): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
