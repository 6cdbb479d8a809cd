/* Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4): not served by the registry; only the members this project calls. Works over android.bluetooth. */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Hears the result of an MTU request. Called on the main thread. */
public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
