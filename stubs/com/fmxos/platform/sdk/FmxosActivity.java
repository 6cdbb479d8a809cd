// Stand-in for Ximalaya FM open SDK (fmxos vendor aar): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.fmxos.platform.sdk;

public interface FmxosActivity {
    FmxosActivityHelper getFmxosActivityHelper();
}
