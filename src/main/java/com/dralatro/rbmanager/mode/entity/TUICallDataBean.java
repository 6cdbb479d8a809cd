/*
 * Holds everything that describes one call: the TUICalling type and role, who started it, the user
 * IDs or group it reaches, the signalling payload and a user signature, plus room, name, avatar,
 * role and call-type values. Either constructor fills the object in one step. After that, every
 * field except usersig can be replaced through its setter, and classes in the same package can
 * also read the package-private fields directly.
 */
package com.dralatro.rbmanager.mode.entity;

import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.model.impl.base.SignallingData;

public class TUICallDataBean {

    TUICalling.Type type;

    TUICalling.Role role;

    String sponsorID;

    boolean isFromGroup;

    /**
     * The array is kept by reference, so the constructor or setUserIDs shares it with the caller,
     * and later edits to that array show through here.
     */
    String[] userIDs;

    String groupID;

    SignallingData signallingData;

    /**
     * Final and without a setter, so it stays whatever the constructor that built the object was
     * given.
     */
    private final String usersig;

    int roomID;

    String dralatroName;

    String dralatroAvatar;

    String parnetAvatar;

    String parentName;

    String roleName;

    int roleId;

    int dralatroCallType;

    /**
     * Full form: sets all sixteen fields, and the parameter roomId lands in the roomID field.
     * Argument order matters because neighbours share types: dralatroName, dralatroAvatar,
     * parnetAvatar, parentName and roleName are all Strings, and roomId, roleId and
     * dralatroCallType are all ints, so swapping two of them still compiles but stores values in
     * the wrong fields.
     */
    public TUICallDataBean(TUICalling.Type type, TUICalling.Role role, String sponsorID, boolean isFromGroup, String[] userIDs, String groupID, SignallingData signallingData, String usersig
    , int roomId, String dralatroName, String dralatroAvatar, String parnetAvatar, String parentName,String roleName, int roleId, int dralatroCallType) {
        this.type = type;
        this.role = role;
        this.sponsorID = sponsorID;
        this.isFromGroup = isFromGroup;
        this.userIDs = userIDs;
        this.groupID = groupID;
        this.signallingData = signallingData;
        this.usersig = usersig;
        this.roomID = roomId;
        this.dralatroName = dralatroName;
        this.dralatroAvatar = dralatroAvatar;
        this.parnetAvatar = parnetAvatar;
        this.parentName = parentName;
        this.roleName = roleName;
        this.roleId = roleId;
        this.dralatroCallType = dralatroCallType;
    }

    /**
     * Short form: roomID, roleId and dralatroCallType stay 0 and the name, avatar and roleName
     * strings stay null until their setters run.
     */
    public TUICallDataBean(TUICalling.Type type, TUICalling.Role role, String sponsorID, boolean isFromGroup, String[] userIDs, String groupID, SignallingData signallingData, String usersig) {
        this.type = type;
        this.role = role;
        this.sponsorID = sponsorID;
        this.isFromGroup = isFromGroup;
        this.userIDs = userIDs;
        this.groupID = groupID;
        this.signallingData = signallingData;
        this.usersig = usersig;
    }

    public int getRoomID() {
        return roomID;
    }

    public void setRoomID(int roomID) {
        this.roomID = roomID;
    }

    public String getDralatroName() {
        return dralatroName;
    }

    public void setDralatroName(String dralatroName) {
        this.dralatroName = dralatroName;
    }

    public String getDralatroAvatar() {
        return dralatroAvatar;
    }

    public void setDralatroAvatar(String dralatroAvatar) {
        this.dralatroAvatar = dralatroAvatar;
    }

    public String getParnetAvatar() {
        return parnetAvatar;
    }

    public void setParnetAvatar(String parnetAvatar) {
        this.parnetAvatar = parnetAvatar;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getDralatroCallType() {
        return dralatroCallType;
    }

    public void setDralatroCallType(int dralatroCallType) {
        this.dralatroCallType = dralatroCallType;
    }

    /**
     * The only accessor for usersig, since the field has no setter.
     */
    public String getUsersig() {
        return usersig;
    }

    public TUICalling.Type getType() {
        return type;
    }

    public void setType(TUICalling.Type type) {
        this.type = type;
    }

    public TUICalling.Role getRole() {
        return role;
    }

    public void setRole(TUICalling.Role role) {
        this.role = role;
    }

    public String getSponsorID() {
        return sponsorID;
    }

    public void setSponsorID(String sponsorID) {
        this.sponsorID = sponsorID;
    }

    /**
     * Boolean getter without a get prefix; setFromGroup writes the same isFromGroup field.
     */
    public boolean isFromGroup() {
        return isFromGroup;
    }

    public void setFromGroup(boolean fromGroup) {
        isFromGroup = fromGroup;
    }

    public String[] getUserIDs() {
        return userIDs;
    }

    /**
     * Replaces the stored reference; passing null makes getUserIDs return null.
     */
    public void setUserIDs(String[] userIDs) {
        this.userIDs = userIDs;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public SignallingData getSignallingData() {
        return signallingData;
    }

    public void setSignallingData(SignallingData signallingData) {
        this.signallingData = signallingData;
    }

}
