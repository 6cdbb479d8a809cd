package com.dralatro.rbmanager.ui.activity

/**
 * Log tag for this file, named after the handling screen.
 */
private const val TAG = "ScanPrintHandleActivity"
