/*
 * Shares one file through the system chooser, exposing it to the receiving app through a
 * FileProvider content URI that carries a temporary read grant.
 */
package com.dralatro.rbmanager.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a file to the apps that can send it (the system share sheet).
 */
public class ShareUtils {

    private static final String AUTHORITY = "com.dralatro.rbmanager.fileprovider";

    public static void shareFile(Context context, String path) {
        File file = new File(path);
        // FileProvider throws IllegalArgumentException unless this authority matches a provider
        // declared in the manifest and the file lies under one of its configured paths.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent send = new Intent(Intent.ACTION_SEND);
        // The extension is checked case-insensitively, so "Report.PDF" is sent as application/pdf.
        send.setType(path.toLowerCase().endsWith(".pdf") ? "application/pdf" : "*/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, file.getName());
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
