/*
 * Builds the full signed journey upload. Each location, speed and accel section writes into its
 * own JSON object, and those objects become three arrays; the matrix becomes nested arrays. Device
 * and account fields come from the static JourneyConfig holders, which writeJson creates empty if
 * they are absent, so calling it changes shared state. Last, a string made from the same scalar
 * values plus the array lengths is HMAC-signed with the configured secret key and stored under
 * "s".
 */
package com.evvirix.journey.payload;

import com.evvirix.journey.util.HmacUtil;
import com.evvirix.journey.model.JourneyConfigData;
import com.evvirix.journey.model.PhoneInfoData;
import com.evvirix.journey.utils.JourneyConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JourneyPayload extends JsonSection {

    public ArrayList<LocationSection> locations = new ArrayList<>();
    public ArrayList<SpeedSampleSection> speedSamples = new ArrayList<>();
    public ArrayList<AccelSampleSection> accelSamples = new ArrayList<>();
    public double[][] matrix;

    @Override
    public void writeJson(JSONObject jo) throws JSONException {

        // A null list is replaced by an empty one on the field itself, so its array is written as
        // [] and later calls see the empty list.
        if(locations==null) locations = new ArrayList<>();

        JSONObject m;
        JSONArray mt = new JSONArray();
        // Each element gets a fresh object. A section with no sample leaves its object empty, and
        // the empty object is still added to the array.
        for(LocationSection l : locations) {
            m = new JSONObject();
            l.writeJson(m);
            mt.put(m);
        }

        if(speedSamples==null) speedSamples = new ArrayList<>();

        JSONArray ss = new JSONArray();
        for(SpeedSampleSection s : speedSamples) {
            m = new JSONObject();
            s.writeJson(m);
            ss.put(m);
        }

        if(accelSamples==null) accelSamples = new ArrayList<>();

        JSONArray as = new JSONArray();
        for(AccelSampleSection a : accelSamples) {
            m = new JSONObject();
            a.writeJson(m);
            as.put(m);
        }

        // matrix rows as nested arrays

        JSONArray mA = new JSONArray();

        // A null matrix yields an empty array. Otherwise each row becomes an inner array, so
        // {{1.0,2.0},{3.0}} becomes [[1.0,2.0],[3.0]].
        if (matrix != null) {
            for (double[] matrix1 : matrix) {
                JSONArray innerArray = new JSONArray();
                for (double vector : matrix1) {
                    innerArray.put(vector);
                }
                mA.put(innerArray);
            }
        }

        if(JourneyConfig.phoneInfoData==null) JourneyConfig.phoneInfoData = new PhoneInfoData();
        if(JourneyConfig.journeyConfigData==null) JourneyConfig.journeyConfigData = new JourneyConfigData();

        jo.put("cC", JourneyConfig.phoneInfoData.callCount);
        jo.put("cT", JourneyConfig.phoneInfoData.callDuration / 1000L);
        jo.put("callMatrix", ss);
        jo.put("chId", JourneyConfig.journeyConfigData.channelId);
        jo.put("dId", JourneyConfig.phoneInfoData.imei);
        jo.put("dOS", JourneyConfig.phoneInfoData.platform);
        jo.put("dTp", JourneyConfig.phoneInfoData.deviceModel);
        jo.put("graMatrix", as);
        jo.put("laMod", mA);
        jo.put("mT", mt);
        jo.put("pNo", JourneyConfig.journeyConfigData.licenseNum);
        jo.put("sdV", JourneyConfig.phoneInfoData.sdkVersion);
        jo.put("syV", JourneyConfig.phoneInfoData.osVersion);
        jo.put("uC", JourneyConfig.phoneInfoData.unlockCount);
        jo.put("uId", JourneyConfig.journeyConfigData.userId);
        jo.put("vin", JourneyConfig.journeyConfigData.vin);

        // build sign string

        String sign = "" + JourneyConfig.phoneInfoData.callCount
                + (JourneyConfig.phoneInfoData.callDuration / 1000L) + ss.length() + JourneyConfig.journeyConfigData.channelId +
                JourneyConfig.phoneInfoData.imei + JourneyConfig.phoneInfoData.platform + JourneyConfig.phoneInfoData.deviceModel +
                as.length() + mA.length() + mt.length()
                + JourneyConfig.journeyConfigData.licenseNum + JourneyConfig.phoneInfoData.sdkVersion
                + JourneyConfig.phoneInfoData.osVersion + JourneyConfig.phoneInfoData.unlockCount + JourneyConfig.journeyConfigData.userId
                + JourneyConfig.journeyConfigData.vin;

        // The sign string follows the put order above, with each array reduced to its length, so a
        // key that is added, removed or moved must change in both places. The leading "" makes
        // every + a concatenation: integer counts 3 and 45 give "345", not 48, and a null string
        // becomes "null".
        String ret = HmacUtil.sign(sign, JourneyConfig.journeyConfigData.secretKey);
        jo.put("s", ret);
    }

}
