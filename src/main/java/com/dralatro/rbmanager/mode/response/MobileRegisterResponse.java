/*
 * Holds a registration reply with an error number and message, an access token with its expiry,
 * and the account's uid, username, real name, mobile, country code, avatar, description and a
 * registered number. Every field has both a getter and a setter, so the object can be filled or
 * adjusted piece by piece. ToString then turns the whole object into a single JSON string.
 */
package com.dralatro.rbmanager.mode.response;

import com.google.gson.Gson;

public class MobileRegisterResponse {
    /**
     * This is the only long field, so the expiry value keeps 64 bits while every other number in
     * this class is an int.
     */
    private long access_expire;
    private String access_token;
    private String avatar;
    private String country_code;
    private String desp;
    private String errmsg;
    private int errno;
    private String mobile;
    private String realname;
    private int registered;
    private String uid;
    private String username;

    public long getAccess_expire() {
        return access_expire;
    }

    public void setAccess_expire(long access_expire) {
        this.access_expire = access_expire;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getRegistered() {
        return registered;
    }

    public void setRegistered(int registered) {
        this.registered = registered;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /** The JSON form, which is what the app stores and reads back with Gson. */
    @Override
    public String toString() {
        // A fresh Gson instance is built on each call. Gson writes private fields under their own
        // names, so the JSON keys are the snake_case names such as access_token, and fields left
        // null are omitted because Gson skips nulls by default.
        return new Gson().toJson(this);
    }
}
