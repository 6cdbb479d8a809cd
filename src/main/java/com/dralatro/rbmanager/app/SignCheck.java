/*
 * Looks up this package's signing certificates through PackageManager and hashes each one with
 * SHA-1. It formats each digest the same way as the expected string and compares the two exactly.
 * A null expected value, a failed lookup or a hash error all end in false.
 */
package com.dralatro.rbmanager.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

/**
 * Compares the SHA-1 fingerprint of the certificate this package is installed with against the one
 * given (colon-separated upper-case hex). check() is true only when one of the package's signing
 * certificates matches.
 */
public class SignCheck {

    private final Context context;
    private final String sha1Fingerprint;

    public SignCheck(Context context, String sha1Fingerprint) {
        this.context = context;
        this.sha1Fingerprint = sha1Fingerprint;
    }

    public boolean check() {
        if (sha1Fingerprint == null) {
            return false;
        }
        try {
            for (Signature signature : getSignatures()) {
                if (sha1Fingerprint.equals(fingerprint(signature.toByteArray()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private Signature[] getSignatures() throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        Signature[] signatures;
        // From API 28, a package with several signers is checked against all of its current ones.
        // With a single signer the certificate history is used, so a past certificate in a
        // rotation lineage also matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            signatures = info.signingInfo == null ? null
                    : info.signingInfo.hasMultipleSigners()
                    ? info.signingInfo.getApkContentsSigners()
                    : info.signingInfo.getSigningCertificateHistory();
        } else {
            signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        }
        // A null array becomes an empty one, so the loop in check runs zero times and check
        // returns false.
        return signatures == null ? new Signature[0] : signatures;
    }

    private static String fingerprint(byte[] certificate) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(certificate);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            // b & 0xff widens each byte to 0–255, so the byte -1 prints as FF. The 20 digest bytes
            // give 20 pairs and 19 colons; for example, 0x0A then 0xFF gives 0A:FF. Lower-case
            // input never matches.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
