/*
 * Decides whether a path names a video file by its extension alone. It takes the text after the
 * last dot, lowercases it and looks it up in a fixed set; the file itself is never opened.
 */
package com.dralatro.rbmanager.jixiu.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Tells a media file's kind from its name. */
public class MediaFile {
    private static final Set<String> VIDEO_TYPES = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts", "avi", "wmv", "asf", "mov", "flv", "mpg", "mpeg"));

    public static boolean isVideoFileType(String path) {
        if (path == null) {
            return false;
        }
        // A dot inside a directory name counts too: "/a.v/clip" yields "v/clip", which matches
        // nothing, and "clip." yields an empty extension.
        int dot = path.lastIndexOf('.');
        // Locale.ROOT keeps lowercasing the same on every device locale, so "CLIP.MP4" becomes
        // "mp4" and matches.
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
