package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for adding a shipping address.
 */
public class ShopAddressAddRequestModel extends BaseRequestModel {
    private String address;
    private String tel;
    private String userName;
    private String area;
    /**
     * This is an int, so it is always sent and defaults to 0 when never set.
     */
    private int isdefault;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        // The string fields are sent unconditionally. A null one loses its key through org.json's
        // put rather than being sent as null. Unlike the edit request, no id is sent, so the
        // server cannot target an existing address.
        json.put("address", this.address);
        json.put("tel", this.tel);
        json.put("userName", this.userName);
        json.put("area", this.area);
        json.put("isdefault", this.isdefault);

    }

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return the tel
     */
    public String getTel() {
        return tel;
    }

    /**
     * @param tel the tel to set
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * @return the userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return the isdefault
     */
    public int getIsdefault() {
        return isdefault;
    }

    /**
     * @param isdefault the isdefault to set
     */
    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    /**
     * @return the area
     */
    public String getArea() {
        return area;
    }

    /**
     * @param area the area to set
     */
    public void setArea(String area) {
        this.area = area;
    }

}
