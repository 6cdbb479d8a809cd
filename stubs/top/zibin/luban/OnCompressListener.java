/* Stand-in for Luban (top.zibin:Luban:1.1.8): not served by the registry; only the members this project calls. */
package top.zibin.luban;

import java.io.File;

/** Hears a compression's start and its outcome, on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
