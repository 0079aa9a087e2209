package com.zendatix.chehei.application;

/**
 * The shipping address chosen for an order: ChooseAddressItemClickListener, AddressLoadCallback
 * and AddressLoadCallback2 write it, OrderConfirmationActivity and FKOilCardTransactActivity read
 * it. Session values live only in static fields, so they last only as long as the process.
 */
public class SessionStore {
    private static SessionStore instance;
    private static String addressId;
    private static String defaultFlag;
    private static String tel;
    private static String address;
    private static String receiver;

    public static String getAddressId() {
        return addressId;
    }

    public static void setAddressId(String addressId) {
        SessionStore.addressId = addressId;
    }

    /** "0" marks the default address. */
    public static String getDefaultFlag() {
        return defaultFlag;
    }

    public static void setDefaultFlag(String defaultFlag) {
        SessionStore.defaultFlag = defaultFlag;
    }

    /** The receiver's phone. */
    public static String getTel() {
        return tel;
    }

    public static void setTel(String tel) {
        SessionStore.tel = tel;
    }

    /** Area and street. */
    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        SessionStore.address = address;
    }

    /** The receiver's name. */
    public static String getReceiver() {
        return receiver;
    }

    public static void setReceiver(String receiver) {
        SessionStore.receiver = receiver;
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
        setAddressId("");
        setDefaultFlag("");
        setTel("");
        setAddress("");
        setReceiver("");
    }
}
