/*
 * Holds a user's stored car-insurance details in the shape of a reply envelope. The outer object
 * has a numeric status, a message and one DataBean payload. The nested DataBean has vehicle facts,
 * quote figures and three parallel groups of personal details, for the proposer, the car owner and
 * the insured person. Both classes are plain mutable holders with implicit no-argument
 * constructors, filled through setters and read through getters, and nothing is validated,
 * converted or derived between fields. The outer toString calls the inner one, so printing the
 * envelope prints the whole record.
 */
package com.zendatix.chehei.models.requestModels;

/**
 * Fields start as 0, null and null, and no setter checks its argument, so any combination can be
 * held, including any status paired with null data.
 */
public class GetUserInsureInfoBean {

    /**
     * Kept exactly as set; no code here maps particular values to success or failure.
     */
    private int status;
    /**
     * Null until set, and toString then prints msg='null', which looks the same as the four-letter
     * text null.
     */
    private String msg;
    /**
     * Null until setData is called, so callers of getData must check for null before reading any
     * record field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Produces one line such as GetUserInsureInfoBean{status=0, msg='x', data=DataBean{id=0,
        // ...}}; a null data prints as the bare word null, without quotes.
        return "GetUserInsureInfoBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created on its own without an outer GetUserInsureInfoBean; it
     * holds one flat record whose fields are all ints, a double, strings or booleans, with no
     * nested objects.
     */
    public static class DataBean {

        /**
         * Plain int keys that default to 0; nothing here links userId to a logged-in user or
         * checks that id was set.
         */
        private int id;
        private int userId;
        private String carPlateNo;                   //车牌号码
        /**
         * An int, so only whole amounts fit, unlike the premium in price, which is a double;
         * carProperty below is also an int.
         */
        private int carPrice;                          //车辆价格
        private int carProperty;                       //车辆固定资产
        private String vin;                            //车辆vin码
        private String engineNo;                       //车辆发动机号码
        /**
         * Dates here and in vehicleCertiDate are kept as strings exactly as supplied; no format is
         * parsed or checked, so comparing or sorting them needs parsing elsewhere.
         */
        private String purchaseDate;                   //签订购车合同日期
        private String invoiceDate;                    //车辆发票日期
        /**
         * A primitive boolean, so a record where it was never set reads as false, the same as an
         * explicit not-new value.
         */
        private boolean newCarStatus;                   //是否新车 true：是 false:否
        private String carModel;                       //车辆车型型号
        private String brandName;                      //品牌名称
        private String modelCode;                      //车型代码
        private String modelName;                      //车型名称
        /**
         * A double, so fractional premiums fit; toString prints it with Java's double formatting,
         * for example 1234.5, or 1000.0 for a whole amount.
         */
        private double price;                            //保费
        /**
         * The seat count exists twice, as this int and as the string carSeats; no code keeps them
         * in step, so setting one leaves the other unchanged and they can disagree.
         */
        private int seats;                              //座位数
        private String carSeats;                       //核定载客人数
        /**
         * Read by isIsLoan and written by setIsLoan; under JavaBeans naming these accessors
         * describe a property called isLoan.
         */
        private boolean isLoan;                         //是否按揭车
        /**
         * Like the other codes below, a raw int with no allowed range enforced here.
         */
        private int policyTypeId;
        /**
         * These codes default to 0, so an unset code cannot be told apart from a stored 0.
         */
        private int invoiceType;                           //发票类型
        private int bizFormatType;                         // 营业性质类型
        private int forceFormatType;                       //上年交强险投保状态
        private String email;                             // 邮箱
        private String vehicleCertiDate;                   // 车辆合格证
        /**
         * The proposer, car owner and insured person each get the same six details: name, card
         * number, card type, phone, address and native place. Nothing copies one group into
         * another, so when one person fills several roles each group must be set on its own.
         */
        private String proposerName;                      // 投保人姓名
        private String proposerCardNo;                   // 投保人证件号
        /**
         * Card number strings and their int type ids are separate fields; nothing checks that a
         * number fits the type it is paired with.
         */
        private int proposerCardTypeId;                   //证件类型
        private String proposerTel;                      //投保人电话
        private String proposerAddress;                  // 投保人详细地址
        private String proposerNation;                   //  投保人籍贯
        private String carOwnerName;                    //车主姓名
        private String carOwnerCardNo;                  //车主证件号码
        private int carOwnerCardTypeId;                  //车主证件类型
        private String carOwnerTel;                      // 车主电话
        private String carOwnerAddress;                  // 车主详细地址
        private String carOwnerNation;                   // 车主籍贯地址
        private String insuranceOwnerName;              //被保人名
        private String insuranceOwnerCardNo;            // 被保人证件号
        private int insuranceOwnerCardTypeId;            //被保人证件类型
        private String insuranceOwnerTel;                 // 被保人电话
        private String insuranceOwnerNation;             // 被保人籍贯地址
        private String insuranceOwnerAddress;            // 被保人详细地址
        /**
         * Separate from proposerAddress; both may hold different text and neither is built from
         * the other.
         */
        private String areaAddress;                       // 投保人所在地详细地址


        public String getAreaAddress() {
            return areaAddress;
        }

        public int getBizFormatType() {
            return bizFormatType;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCarOwnerAddress() {
            return carOwnerAddress;
        }

        public String getCarOwnerCardNo() {
            return carOwnerCardNo;
        }

        public int getCarOwnerCardTypeId() {
            return carOwnerCardTypeId;
        }

        public String getCarOwnerName() {
            return carOwnerName;
        }

        public String getCarOwnerNation() {
            return carOwnerNation;
        }

        public String getCarOwnerTel() {
            return carOwnerTel;
        }

        public String getCarPlateNo() {
            return carPlateNo;
        }

        /**
         * Returns the whole-number car price, which is 0 when never set.
         */
        public int getCarPrice() {
            return carPrice;
        }

        public int getCarProperty() {
            return carProperty;
        }

        /**
         * String form of the seat count, returned as stored and independent of getSeats.
         */
        public String getCarSeats() {
            return carSeats;
        }

        public String getEmail() {
            return email;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public int getForceFormatType() {
            return forceFormatType;
        }

        public int getId() {
            return id;
        }

        public String getInsuranceOwnerAddress() {
            return insuranceOwnerAddress;
        }

        public String getInsuranceOwnerCardNo() {
            return insuranceOwnerCardNo;
        }

        public int getInsuranceOwnerCardTypeId() {
            return insuranceOwnerCardTypeId;
        }

        public String getInsuranceOwnerName() {
            return insuranceOwnerName;
        }

        public String getInsuranceOwnerNation() {
            return insuranceOwnerNation;
        }

        public String getInsuranceOwnerTel() {
            return insuranceOwnerTel;
        }

        /**
         * Returns the stored text unchanged; no date parsing happens on the way out.
         */
        public String getInvoiceDate() {
            return invoiceDate;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getModelName() {
            return modelName;
        }

        public int getPolicyTypeId() {
            return policyTypeId;
        }

        /**
         * Returns the premium as a double; no rounding is applied here.
         */
        public double getPrice() {
            return price;
        }

        public String getProposerAddress() {
            return proposerAddress;
        }

        public String getProposerCardNo() {
            return proposerCardNo;
        }

        public int getProposerCardTypeId() {
            return proposerCardTypeId;
        }

        public String getProposerName() {
            return proposerName;
        }

        public String getProposerNation() {
            return proposerNation;
        }

        public String getProposerTel() {
            return proposerTel;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public int getSeats() {
            return seats;
        }

        public int getUserId() {
            return userId;
        }

        public String getVehicleCertiDate() {
            return vehicleCertiDate;
        }

        public String getVin() {
            return vin;
        }

        /**
         * Returns false until setIsLoan(true) has been called.
         */
        public boolean isIsLoan() {
            return isLoan;
        }

        public boolean isNewCarStatus() {
            return newCarStatus;
        }

        public void setAreaAddress(String areaAddress) {
            this.areaAddress = areaAddress;
        }

        public void setBizFormatType(int bizFormatType) {
            this.bizFormatType = bizFormatType;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public void setCarOwnerAddress(String carOwnerAddress) {
            this.carOwnerAddress = carOwnerAddress;
        }

        public void setCarOwnerCardNo(String carOwnerCardNo) {
            this.carOwnerCardNo = carOwnerCardNo;
        }

        public void setCarOwnerCardTypeId(int carOwnerCardTypeId) {
            this.carOwnerCardTypeId = carOwnerCardTypeId;
        }

        public void setCarOwnerName(String carOwnerName) {
            this.carOwnerName = carOwnerName;
        }

        public void setCarOwnerNation(String carOwnerNation) {
            this.carOwnerNation = carOwnerNation;
        }

        public void setCarOwnerTel(String carOwnerTel) {
            this.carOwnerTel = carOwnerTel;
        }

        public void setCarPlateNo(String carPlateNo) {
            this.carPlateNo = carPlateNo;
        }

        public void setCarPrice(int carPrice) {
            this.carPrice = carPrice;
        }

        public void setCarProperty(int carProperty) {
            this.carProperty = carProperty;
        }

        /**
         * Changes only the text form of the seat count; seats is left as it was.
         */
        public void setCarSeats(String carSeats) {
            this.carSeats = carSeats;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public void setForceFormatType(int forceFormatType) {
            this.forceFormatType = forceFormatType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInsuranceOwnerAddress(String insuranceOwnerAddress) {
            this.insuranceOwnerAddress = insuranceOwnerAddress;
        }

        public void setInsuranceOwnerCardNo(String insuranceOwnerCardNo) {
            this.insuranceOwnerCardNo = insuranceOwnerCardNo;
        }

        public void setInsuranceOwnerCardTypeId(int insuranceOwnerCardTypeId) {
            this.insuranceOwnerCardTypeId = insuranceOwnerCardTypeId;
        }

        public void setInsuranceOwnerName(String insuranceOwnerName) {
            this.insuranceOwnerName = insuranceOwnerName;
        }

        public void setInsuranceOwnerNation(String insuranceOwnerNation) {
            this.insuranceOwnerNation = insuranceOwnerNation;
        }

        public void setInsuranceOwnerTel(String insuranceOwnerTel) {
            this.insuranceOwnerTel = insuranceOwnerTel;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        /**
         * The parameter is named loan, so the bare name isLoan refers to the field; renaming the
         * parameter to isLoan without adding this. would assign the parameter to itself and leave
         * the field unchanged.
         */
        public void setIsLoan(boolean loan) {
            isLoan = loan;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setNewCarStatus(boolean newCarStatus) {
            this.newCarStatus = newCarStatus;
        }

        public void setPolicyTypeId(int policyTypeId) {
            this.policyTypeId = policyTypeId;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProposerAddress(String proposerAddress) {
            this.proposerAddress = proposerAddress;
        }

        public void setProposerCardNo(String proposerCardNo) {
            this.proposerCardNo = proposerCardNo;
        }

        public void setProposerCardTypeId(int proposerCardTypeId) {
            this.proposerCardTypeId = proposerCardTypeId;
        }

        public void setProposerName(String proposerName) {
            this.proposerName = proposerName;
        }

        public void setProposerNation(String proposerNation) {
            this.proposerNation = proposerNation;
        }

        public void setProposerTel(String proposerTel) {
            this.proposerTel = proposerTel;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        /**
         * Changes only the int count; carSeats keeps whatever text it had.
         */
        public void setSeats(int seats) {
            this.seats = seats;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVehicleCertiDate(String vehicleCertiDate) {
            this.vehicleCertiDate = vehicleCertiDate;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        @Override
        public String toString() {
            // Appends all fields in declaration order. Strings are wrapped in single quotes while
            // numbers and booleans are not, so an empty string prints as '' and null as 'null'.
            // The output carries the card numbers, phones and addresses of all three parties.
            return "DataBean{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", carPlateNo='" + carPlateNo + '\'' +
                    ", carPrice=" + carPrice +
                    ", carProperty=" + carProperty +
                    ", vin='" + vin + '\'' +
                    ", engineNo='" + engineNo + '\'' +
                    ", purchaseDate='" + purchaseDate + '\'' +
                    ", invoiceDate='" + invoiceDate + '\'' +
                    ", newCarStatus=" + newCarStatus +
                    ", carModel='" + carModel + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", modelCode='" + modelCode + '\'' +
                    ", modelName='" + modelName + '\'' +
                    ", price=" + price +
                    ", seats=" + seats +
                    ", carSeats='" + carSeats + '\'' +
                    ", isLoan=" + isLoan +
                    ", policyTypeId=" + policyTypeId +
                    ", invoiceType=" + invoiceType +
                    ", bizFormatType=" + bizFormatType +
                    ", forceFormatType=" + forceFormatType +
                    ", email='" + email + '\'' +
                    ", vehicleCertiDate='" + vehicleCertiDate + '\'' +
                    ", proposerName='" + proposerName + '\'' +
                    ", proposerCardNo='" + proposerCardNo + '\'' +
                    ", proposerCardTypeId=" + proposerCardTypeId +
                    ", proposerTel='" + proposerTel + '\'' +
                    ", proposerAddress='" + proposerAddress + '\'' +
                    ", proposerNation='" + proposerNation + '\'' +
                    ", carOwnerName='" + carOwnerName + '\'' +
                    ", carOwnerCardNo='" + carOwnerCardNo + '\'' +
                    ", carOwnerCardTypeId=" + carOwnerCardTypeId +
                    ", carOwnerTel='" + carOwnerTel + '\'' +
                    ", carOwnerAddress='" + carOwnerAddress + '\'' +
                    ", carOwnerNation='" + carOwnerNation + '\'' +
                    ", insuranceOwnerName='" + insuranceOwnerName + '\'' +
                    ", insuranceOwnerCardNo='" + insuranceOwnerCardNo + '\'' +
                    ", insuranceOwnerCardTypeId=" + insuranceOwnerCardTypeId +
                    ", insuranceOwnerTel='" + insuranceOwnerTel + '\'' +
                    ", insuranceOwnerNation='" + insuranceOwnerNation + '\'' +
                    ", insuranceOwnerAddress='" + insuranceOwnerAddress + '\'' +
                    ", areaAddress='" + areaAddress + '\'' +
                    '}';
        }
    }
}
