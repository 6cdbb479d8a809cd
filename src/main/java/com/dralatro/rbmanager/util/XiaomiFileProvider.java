/*
 * Declares its own FileProvider subclass, inheriting all behaviour unchanged.
 */
package com.dralatro.rbmanager.util;

import androidx.core.content.FileProvider;

public class XiaomiFileProvider extends FileProvider {
}
