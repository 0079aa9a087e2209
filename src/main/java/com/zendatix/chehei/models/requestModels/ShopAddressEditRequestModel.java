package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for editing an existing shipping address.
 */
public class ShopAddressEditRequestModel extends BaseRequestModel {
    private String address;
    private String tel;
    private String userName;
    /**
     * This selects the address to edit. As an int it defaults to 0 and is sent even when never
     * set, so callers must set it.
     */
    private int id;
    private String area;
    private int isdefault;
    /** The remark, sent as the "comment" the address query gives back. */
    private String comment;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        // Same keys as the add request plus "id" and "comment". Null strings drop their key through
        // org.json's put, so a field cannot be cleared by sending null.
        json.put("address", this.address);
        json.put("tel", this.tel);
        json.put("userName", this.userName);
        json.put("id", this.id);
        json.put("area", this.area);
        json.put("isdefault", this.isdefault);
        json.put("comment", this.comment);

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
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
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

    /**
     * @param comment the comment to set
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

}
