/*
 * Process-wide user profile persisted as JSON in user.sdf through the BaseModel save and load
 * cycle. getInstance creates the single object on first use and loads it at once; load reads the
 * file, lets parseLoadedObject copy the parsed fields into the live instance, then posts an
 * EmptyHolder on the default EventBus so subscribers can react. logout swaps in a fresh instance,
 * writes its empty state over the file and reloads it, which posts the event again. Setters change
 * memory only; nothing reaches the file until save is called.
 */
package com.zendatix.chehei.models;

import com.zendatix.chehei.common.EmptyHolder;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UserModel extends BaseModel {

    /**
     * Set by the constructor on every instance, including the one logout creates, so all of them
     * read and write this same file.
     */
    private static final String USER_FILENAME = "user.sdf";

    /**
     * Replaced by logout, so code that kept an older reference keeps a detached object that no
     * longer matches the file.
     */
    private static UserModel sInstance;

    // object properties
    private String mSecretKey = "";

    // properties representing user database fields
    private String mCulture;
    private String mUsername;
    private String mFirstName;
    private String mLastName;
    private String mGender;
    private String mNotifyuser;
    private String mAddress; // 账户地址
    private String mPostcode; // 账户的邮编
    private String mTimezone; // 账户时区
    private String mCarType;
    private String identifyCar;
    private Date mCreatedDate;
    private Date mDateOfBirth; // Birthday
    private String mImageUrl; // Path to user's avatar
    /**
     * An int, so it stays 0 when never set.
     */
    private int userId;

    public String getUsableGiveMoney() {
        return usableGiveMoney;
    }

    private String usableGiveMoney;

    public String getUsableIntegral() {
        return usableIntegral;
    }

    private String usableIntegral;

    private String mDeviceToken; // 设备推送标志

    // demographic fields
    private int mLocationDemographic;
    /**
     * Like mLocationDemographic above, these ints are written by save but not copied in
     * parseLoadedObject, so load leaves this instance's current values, 0 on a fresh object, in
     * place.
     */
    private int mAgeDemographic;
    private int mCarTypeDemographic;
    private int mGenderDemographic;

    private String isBind;
    private String mDeviceIMEI;

    /**
     * Private, and binds the instance to user.sdf; without a file name every BaseModel operation
     * would do nothing.
     */
    private UserModel() {
        setFilename(USER_FILENAME);
    }

    /**
     * Synchronized so concurrent first calls create and load only one instance; the load and its
     * event post finish before the lock is released.
     */
    public static synchronized UserModel getInstance() {
        if (sInstance == null) {

            sInstance = new UserModel();
            // The file read and the EventBus post happen on whichever thread first calls
            // getInstance.
            sInstance.load();
        }

        return sInstance;
    }

    /**
     * Reads through getInstance rather than this, so on a detached instance it formats the current
     * shared user. Joins the non-empty address and postcode with a newline: address "Road 5" with
     * postcode "100000" gives "Road 5\n100000", only the postcode gives "100000".
     */
    public String formattedAddress() {
        ArrayList<String> address = new ArrayList<>();
        // Gather the raw values
        if (!StringUtils.isEmpty(UserModel.getInstance().getAddress())) {
            address.add(UserModel.getInstance().getAddress());
        }
        if (!StringUtils.isEmpty(UserModel.getInstance().getPostcode())) {
            address.add(UserModel.getInstance().getPostcode());
        }
        // join address string with newlines
        String finalAddress = StringUtils.join(address, "\n");

        // Turns an empty join result into "", the value returned when neither part is set.
        if (StringUtils.isEmpty(finalAddress)) {
            finalAddress = "";
        }
        return finalAddress;
    }

    public String getAddress() {
        return mAddress;
    }

    // ====================
    // ====== GETTERS =====
    // ====================

    public int getAgeDemographic() {
        return mAgeDemographic;
    }

    public String getCarType() {
        return mCarType;
    }

    public int getCarTypeDemographic() {
        return mCarTypeDemographic;
    }

    public Date getCreatedDate() {
        return mCreatedDate;
    }

    public String getCulture() {
        return mCulture;
    }

    public Date getDateOfBirth() {
        return mDateOfBirth;
    }

    public String getDeviceIMEI() {
        return mDeviceIMEI;
    }

    /**
     * Returns "" whenever StringUtils.isEmpty rejects the stored value, otherwise the value
     * itself.
     */
    public String getFirstName() {
        if (StringUtils.isEmpty(mFirstName)) {
            return "";
        } else {
            return mFirstName;
        }
    }

    /**
     * Adds a space only after a non-empty first name, appends a non-empty last name, then trims:
     * first "A" and last "B" give "A B", first "A" alone gives "A" once the trailing space is
     * trimmed, last "B" alone gives "B".
     */
    public String getFullName() {
        String firstName = "";
        if (!StringUtils.isEmpty(mFirstName)) {
            firstName = mFirstName + " ";
        }
        if (!StringUtils.isEmpty(mLastName)) {
            firstName = firstName + mLastName;
        }

        // Remove spaces around string
        firstName = firstName.trim();

        return firstName;
    }

    public String getGender() {
        return mGender;
    }

    public int getGenderDemographic() {
        return mGenderDemographic;
    }

    public String getIdentifyCar() {
        return identifyCar;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getIsBind() {
        return isBind;
    }

    public String getLastName() {
        if (StringUtils.isEmpty(mLastName)) {
            return "";
        } else {
            return mLastName;
        }
    }

    public int getLocationDemographic() {
        return mLocationDemographic;
    }

    public String getNotifyuser() {
        return mNotifyuser;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public String getTimezone() {
        return mTimezone;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getmDeviceToken() {
        return mDeviceToken;
    }

    /**
     * The event is posted once super.load returns, whether or not a file was read or a parse error
     * made BaseModel delete it, so subscribers hear about every load that completes.
     */
    @Override
    public void load() {
        // Parent loader
        super.load();
        // Notify registered event handlers
        EventBus.getDefault().post(new EmptyHolder());
    }

    /**
     * Resets the user model and saves the empty state locally.
     */
    public void logout() {
        // Order matters: save first writes the fresh instance's empty profile over user.sdf, so
        // the load that follows reads back that empty profile instead of the previous user, then
        // posts the change event.
        sInstance = new UserModel();
        sInstance.save();
        sInstance.load();

    }

    // ===============================
    // ====== PARSING METHODS ========
    // ===============================

    @Override
    public void parseLoadedObject(BaseModel source) {
        // The cast holds because BaseModel.load parses with getClass(), which is UserModel here;
        // only the fields listed below are copied.
        final UserModel userModel = (UserModel) source;
        mSecretKey = userModel.getSecretKey();
        // Profile fields
        mUsername = userModel.getUsername();
        // Copied through getFirstName and getLastName, so stored values that StringUtils.isEmpty
        // rejects arrive here as "".
        mFirstName = userModel.getFirstName();
        mLastName = userModel.getLastName();
        mGender = userModel.getGender();
        mAddress = userModel.getAddress();
        mPostcode = userModel.getPostcode();
        mTimezone = userModel.getTimezone();
        mCulture = userModel.getCulture();
        mCarType = userModel.getCarType();
        mNotifyuser = userModel.getNotifyuser();
        mDateOfBirth = userModel.getDateOfBirth();
        mImageUrl = userModel.getImageUrl();
        mCreatedDate = userModel.getCreatedDate();
        mDeviceIMEI = userModel.getDeviceIMEI();
        mDeviceToken = userModel.getmDeviceToken();
        userId = userModel.getUserId();
        usableGiveMoney = userModel.getUsableGiveMoney();
        usableIntegral = userModel.getUsableIntegral();
        identifyCar = userModel.getIdentifyCar();
        isBind = userModel.getIsBind();
    }

    // ===============================
    // ====== SETTERS ================
    // ===============================

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setAgeDemographic(int ageDemographic) {
        mAgeDemographic = ageDemographic;
    }

    public void setCarType(String carType) {
        mCarType = carType;
    }

    public void setCarTypeDemographic(int carTypeDemographic) {
        mCarTypeDemographic = carTypeDemographic;
    }

    public void setCreatedDate(Date createdDate) {
        mCreatedDate = createdDate;
    }

    public void setCulture(String culture) {
        mCulture = culture;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        mDateOfBirth = dateOfBirth;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        this.mDeviceIMEI = deviceIMEI;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public void setGenderDemographic(int genderDemographic) {
        mGenderDemographic = genderDemographic;
    }

    public void setIdentifyCar(String identifyCar) {
        this.identifyCar = identifyCar;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setLocationDemographic(int locationDemographic) {
        mLocationDemographic = locationDemographic;
    }

    public void setNotifyuser(String notifyuser) {
        mNotifyuser = notifyuser;
    }

    public void setPostcode(String postcode) {
        mPostcode = postcode;
    }

    public void setSecretKey(String secretKey) {
        mSecretKey = secretKey;
    }

    public void setTimezone(String timezone) {
        mTimezone = timezone;
    }

    public void setUsableGiveMoney(String usableGiveMoney) {
        this.usableGiveMoney = usableGiveMoney;
    }

    public void setUsableIntegral(String usableIntegral) {
        this.usableIntegral = usableIntegral;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public void setmDeviceToken(String mDeviceToken) {
        this.mDeviceToken = mDeviceToken;
    }

    /**
     * Fixed false result; it reads no field.
     */
    public boolean requiresConfiguration() {
        return false;
    }
}
