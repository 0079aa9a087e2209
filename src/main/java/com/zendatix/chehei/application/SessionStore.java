package com.zendatix.chehei.application;

/**
 * Session values live only in static fields, so they last only as long as the process.
 */
public class SessionStore {
    private static SessionStore instance;
    private static String token;
    private static String userId;
    private static String phone;
    private static String avatarUrl;
    private static String userName;

    public static String getToken() {
        return token;
    }

    public static void setToken(String tokenValue) {
        SessionStore.token = tokenValue;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        SessionStore.userId = userId;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        SessionStore.phone = phone;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static void setAvatarUrl(String avatarUrl) {
        SessionStore.avatarUrl = avatarUrl;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        SessionStore.userName = userName;
    }

    /*
     * The chosen shipping address (ChooseAddressItemClickListener, AddressLoadCallback,
     * AddressLoadCallback2) is kept in the same fields: the address id as avatarUrl, its default
     * flag as token, the receiver's phone as userName, area and street as phone, the receiver's
     * name as userId. These read it back.
     */
    public static String getAddressId() {
        return avatarUrl;
    }

    public static String getDefaultFlag() {
        return token;
    }

    public static String getTel() {
        return userName;
    }

    public static String getAddress() {
        return phone;
    }

    public static String getReceiver() {
        return userId;
    }

    /**
     * The instance has no fields of its own; every getter and setter is static.
     */
    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    /**
     * Fields are reset to empty strings, not null, so callers can compare them without a null
     * check.
     */
    public static void clearAll() {
        setUserId("");
        setAvatarUrl("");
        setPhone("");
        setUserName("");
        setToken("");
    }
}
