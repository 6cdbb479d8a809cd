package com.dralatro.rbmanager.util.agora;

/**
 * Builds an RTC access token for a channel and uid through Agora's authentication library.
 */
public class RtcTokenBuilder {

    public enum Role {
        Role_Attendee,
        Role_Publisher,
        Role_Subscriber,
        Role_Admin
    }

    /**
     * @param privilegeTs the moment, in seconds since the epoch, at which the token's privileges
     *                    end
     */
    public String buildTokenWithUid(String appId, String appCertificate, String channelName, int uid,
                                    Role role, int privilegeTs) {
        return new io.agora.media.RtcTokenBuilder().buildTokenWithUid(appId, appCertificate, channelName,
                uid, io.agora.media.RtcTokenBuilder.Role.valueOf(role.name()), privilegeTs);
    }
}
