/*
 * Builds a publisher RTC token for a channel and uid that expires one hour after it is created.
 */
package com.dralatro.rbmanager.util.agora;

public class AgoraUtils {
    private static final int expirationTimeInSeconds = 3600;

    public final static String APP_ID = "YOUR_AGORA_APP_ID";
    public final static String APP_CERTIFICATE = "YOUR_AGORA_APP_CERTIFICATE";


    public static String getToken(String channelName, int uid) {
        RtcTokenBuilder tokenBuilder = new RtcTokenBuilder();
        // The expiry is an absolute Unix time in seconds, so a clock reading of 1,000,000 s gives
        // 1,003,600.
        int timestamp = (int) (System.currentTimeMillis() / 1000 + expirationTimeInSeconds);
        return tokenBuilder.buildTokenWithUid(APP_ID, APP_CERTIFICATE, channelName, uid,
                RtcTokenBuilder.Role.Role_Publisher, timestamp);
    }

}
