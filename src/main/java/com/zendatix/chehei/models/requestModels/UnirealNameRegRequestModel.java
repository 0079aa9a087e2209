package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for real-name registration.
 */
public class UnirealNameRegRequestModel extends BaseRequestModel {

    /**
     * These two start as "" while the three picture fields start as null. Either way an unset
     * value is skipped in addToJSONObject.
     */
    private String userName = "";
    private String idCard = "";
    private String pic1;
    private String pic2;
    private String facePic;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        // Every field is optional here. A value counts as missing whenever StringUtils.isEmpty
        // accepts it, so empty and null are treated alike. The body can therefore be {} if nothing
        // was set, and sending "" to clear a field is not possible.
        if (!StringUtils.isEmpty(this.userName)) {
            json.put("userName", this.userName);
        }
        if (!StringUtils.isEmpty(this.idCard)) {
            json.put("idCard", this.idCard);
        }
        if (!StringUtils.isEmpty(this.pic1)) {
            json.put("pic1", this.pic1);
        }
        if (!StringUtils.isEmpty(this.pic2)) {
            json.put("pic2", this.pic2);
        }
        if (!StringUtils.isEmpty(this.facePic)) {
            json.put("facePic", this.facePic);
        }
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
     * @return the idCard
     */
    public String getIdCard() {
        return idCard;
    }

    /**
     * @param idCard the idCard to set
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * @return the pic1
     */
    public String getPic1() {
        return pic1;
    }

    /**
     * @param pic1 the pic1 to set
     */
    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    /**
     * @return the pic2
     */
    public String getPic2() {
        return pic2;
    }

    /**
     * @param pic2 the pic2 to set
     */
    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    /**
     * @return the facePic
     */
    public String getFacePic() {
        return facePic;
    }

    /**
     * @param facePic the facePic to set
     */
    public void setFacePic(String facePic) {
        this.facePic = facePic;
    }
}
