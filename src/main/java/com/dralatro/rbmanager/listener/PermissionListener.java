/*
 * Callback pair reporting either that the requested permissions were granted or which ones were
 * denied.
 */
package com.dralatro.rbmanager.listener;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
