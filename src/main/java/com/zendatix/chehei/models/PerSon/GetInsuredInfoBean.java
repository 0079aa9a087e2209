/*
 * Holds a response of an int status, a text message and one DataBean describing a vehicle, its
 * policy settings and three parties: a proposer, a car owner and an insurance owner. Each party
 * repeats the same ten fields: name, card number, int card type id, Tel, address, nation, issuer,
 * Certi start and end dates as text, and an int Certi type. Every member is a plain field with a
 * getter and setter. Nothing is validated, converted or copied between parties, so filling the car
 * owner never fills the proposer or the insurance owner.
 */
package com.zendatix.chehei.models.PerSon;

public class GetInsuredInfoBean {

    private int status;
    private String msg;
    /**
     * Null until setData runs; toString then prints "data=null" instead of the nested fields.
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

    /**
     * The data part is printed through DataBean.toString, so a filled response nests all
     * fifty-five DataBean fields inside this string.
     */
    @Override
    public String toString() {
        return "GetInsuredInfoBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Unset fields keep Java defaults: ints are 0, booleans false and Strings null. A caller
     * therefore cannot tell an unset int from one set to 0. For example, a new DataBean reports
     * getCarPrice() as 0 and isNewCarStatus() as false before any setter is called.
     */
    public static class DataBean {

        /**
         * id and userId are separate ints, and setting one never changes the other.
         */
        private int id;
        private int userId;
        private String carPlateNo;
        /**
         * carPrice and price (declared further down) are both ints and fully independent. Nothing
         * here keeps them equal or derives one from the other, so code that updates one must
         * update the other itself if both are meant to match.
         */
        private int carPrice;
        private int carProperty;
        /**
         * vin and engineNo are plain Strings with no length or character check, so any text,
         * including an empty string or null, is stored as given.
         */
        private String vin;
        private String engineNo;
        /**
         * purchaseDate, invoiceDate, vehicleCertiDate and all Certi start and end dates are
         * Strings. No date format is parsed here, and nothing checks that a start date comes
         * before its end date.
         */
        private String purchaseDate;
        private String invoiceDate;
        /**
         * Read through isNewCarStatus rather than a get-style method, as for any boolean field
         * here.
         */
        private boolean newCarStatus;
        /**
         * carModel, brandName, modelCode and modelName are independent Strings. Nothing looks up a
         * name from a code, so setting modelCode leaves modelName unchanged.
         */
        private String carModel;
        private String brandName;
        private String modelCode;
        private String modelName;
        private int price;
        /**
         * seats and carSeats are both Strings and independent of each other. A value such as "5"
         * stays text, so any arithmetic on a seat count needs the caller to parse it first and
         * handle a null or non-numeric value.
         */
        private String seats;
        private String carSeats;
        /**
         * Because the field name already starts with "is", its accessors are named isIsLoan and
         * setIsLoan. Renaming the field and regenerating accessors would change those method names
         * for every caller.
         */
        private boolean isLoan;
        /**
         * policyTypeId, invoiceType, bizFormatType and forceFormatType are plain ints with no
         * allowed set or range checked, so any int, including a negative one, is accepted.
         */
        private int policyTypeId;
        private int invoiceType;
        private int bizFormatType;
        private int forceFormatType;
        /**
         * Stored without any format check.
         */
        private String email;
        private String vehicleCertiDate;
        /**
         * Start of the proposer group. Its ten fields match the car owner and insurance owner
         * groups name for name apart from the prefix.
         */
        private String proposerName;
        private String proposerCardNo;
        /**
         * The card type id and the Certi type are separate ints, so setting one leaves the other
         * at its own value, 0 if never set.
         */
        private int proposerCardTypeId;
        private String proposerTel;
        private String proposerAddress;
        private String proposerNation;
        private String proposerIssuer;
        private String proposerCertiEndDate;
        private String proposerCertiStartDate;
        private int proposerCertiType;
        /**
         * Start of the car owner group, with the same shape and the same lack of checks as the
         * proposer group.
         */
        private String carOwnerName;
        private String carOwnerCardNo;
        private int carOwnerCardTypeId;
        private String carOwnerTel;
        private String carOwnerAddress;
        private String carOwnerNation;
        private String carOwnerIssuer;
        private String carOwnerCertiEndDate;
        private String carOwnerCertiStartDate;
        private int carOwnerCertiType;
        /**
         * Start of the insurance owner group. Here Nation is declared before Address, unlike the
         * other two groups. Because toString follows declaration order, insuranceOwnerNation is
         * printed before insuranceOwnerAddress.
         */
        private String insuranceOwnerName;
        private String insuranceOwnerCardNo;
        private int insuranceOwnerCardTypeId;
        private String insuranceOwnerTel;
        private String insuranceOwnerNation;
        private String insuranceOwnerAddress;
        private String insuranceOwnerIssuer;
        private String insuranceOwnerCertiEndDate;
        private String insuranceOwnerCertiStartDate;
        private int insuranceOwnerCertiType;
        /**
         * Independent of the three party address fields; it is neither built from nor copied into
         * them.
         */
        private String areaAddress;

        /**
         * Each getter returns the stored value directly. String and primitive values cannot be
         * altered through what is returned, so the bean changes only through its setters.
         */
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

        public String getCarOwnerCertiEndDate() {
            return carOwnerCertiEndDate;
        }

        public String getCarOwnerCertiStartDate() {
            return carOwnerCertiStartDate;
        }

        public int getCarOwnerCertiType() {
            return carOwnerCertiType;
        }

        public String getCarOwnerIssuer() {
            return carOwnerIssuer;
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

        public int getCarPrice() {
            return carPrice;
        }

        public int getCarProperty() {
            return carProperty;
        }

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

        public String getInsuranceOwnerCertiEndDate() {
            return insuranceOwnerCertiEndDate;
        }

        public String getInsuranceOwnerCertiStartDate() {
            return insuranceOwnerCertiStartDate;
        }

        public int getInsuranceOwnerCertiType() {
            return insuranceOwnerCertiType;
        }

        public String getInsuranceOwnerIssuer() {
            return insuranceOwnerIssuer;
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

        public int getPrice() {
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

        public String getProposerCertiEndDate() {
            return proposerCertiEndDate;
        }

        public String getProposerCertiStartDate() {
            return proposerCertiStartDate;
        }

        public int getProposerCertiType() {
            return proposerCertiType;
        }

        public String getProposerIssuer() {
            return proposerIssuer;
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

        public String getSeats() {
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
         * Returns isLoan unchanged, false until setIsLoan(true) is called.
         */
        public boolean isIsLoan() {
            return isLoan;
        }

        public boolean isNewCarStatus() {
            return newCarStatus;
        }

        /**
         * Each setter assigns only its own field with no null or range check, so passing null to a
         * String setter clears that field.
         */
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

        public void setCarOwnerCertiEndDate(String carOwnerCertiEndDate) {
            this.carOwnerCertiEndDate = carOwnerCertiEndDate;
        }

        public void setCarOwnerCertiStartDate(String carOwnerCertiStartDate) {
            this.carOwnerCertiStartDate = carOwnerCertiStartDate;
        }

        public void setCarOwnerCertiType(int carOwnerCertiType) {
            this.carOwnerCertiType = carOwnerCertiType;
        }

        public void setCarOwnerIssuer(String carOwnerIssuer) {
            this.carOwnerIssuer = carOwnerIssuer;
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

        public void setInsuranceOwnerCertiEndDate(String insuranceOwnerCertiEndDate) {
            this.insuranceOwnerCertiEndDate = insuranceOwnerCertiEndDate;
        }

        public void setInsuranceOwnerCertiStartDate(String insuranceOwnerCertiStartDate) {
            this.insuranceOwnerCertiStartDate = insuranceOwnerCertiStartDate;
        }

        public void setInsuranceOwnerCertiType(int insuranceOwnerCertiType) {
            this.insuranceOwnerCertiType = insuranceOwnerCertiType;
        }

        public void setInsuranceOwnerIssuer(String insuranceOwnerIssuer) {
            this.insuranceOwnerIssuer = insuranceOwnerIssuer;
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
         * Pairs with isIsLoan above; the doubled "Is" comes from the field name itself.
         */
        public void setIsLoan(boolean isLoan) {
            this.isLoan = isLoan;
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

        public void setPrice(int price) {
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

        public void setProposerCertiEndDate(String proposerCertiEndDate) {
            this.proposerCertiEndDate = proposerCertiEndDate;
        }

        public void setProposerCertiStartDate(String proposerCertiStartDate) {
            this.proposerCertiStartDate = proposerCertiStartDate;
        }

        public void setProposerCertiType(int proposerCertiType) {
            this.proposerCertiType = proposerCertiType;
        }

        public void setProposerIssuer(String proposerIssuer) {
            this.proposerIssuer = proposerIssuer;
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

        public void setSeats(String seats) {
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

        /**
         * Builds one string of all fifty-five fields in declaration order. String values are
         * wrapped in single quotes, while ints and booleans appear bare, and a null String prints
         * as 'null'. A fresh DataBean starts as "DataBean{id=0, userId=0, carPlateNo='null',
         * carPrice=0". The output includes card numbers, Tel values and addresses for all three
         * parties, so anything that writes this string out carries those values with it.
         */
        @Override
        public String toString() {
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
                    ", seats='" + seats + '\'' +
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
                    ", proposerIssuer='" + proposerIssuer + '\'' +
                    ", proposerCertiEndDate='" + proposerCertiEndDate + '\'' +
                    ", proposerCertiStartDate='" + proposerCertiStartDate + '\'' +
                    ", proposerCertiType=" + proposerCertiType +
                    ", carOwnerName='" + carOwnerName + '\'' +
                    ", carOwnerCardNo='" + carOwnerCardNo + '\'' +
                    ", carOwnerCardTypeId=" + carOwnerCardTypeId +
                    ", carOwnerTel='" + carOwnerTel + '\'' +
                    ", carOwnerAddress='" + carOwnerAddress + '\'' +
                    ", carOwnerNation='" + carOwnerNation + '\'' +
                    ", carOwnerIssuer='" + carOwnerIssuer + '\'' +
                    ", carOwnerCertiEndDate='" + carOwnerCertiEndDate + '\'' +
                    ", carOwnerCertiStartDate='" + carOwnerCertiStartDate + '\'' +
                    ", carOwnerCertiType=" + carOwnerCertiType +
                    ", insuranceOwnerName='" + insuranceOwnerName + '\'' +
                    ", insuranceOwnerCardNo='" + insuranceOwnerCardNo + '\'' +
                    ", insuranceOwnerCardTypeId=" + insuranceOwnerCardTypeId +
                    ", insuranceOwnerTel='" + insuranceOwnerTel + '\'' +
                    ", insuranceOwnerNation='" + insuranceOwnerNation + '\'' +
                    ", insuranceOwnerAddress='" + insuranceOwnerAddress + '\'' +
                    ", insuranceOwnerIssuer='" + insuranceOwnerIssuer + '\'' +
                    ", insuranceOwnerCertiEndDate='" + insuranceOwnerCertiEndDate + '\'' +
                    ", insuranceOwnerCertiStartDate='" + insuranceOwnerCertiStartDate + '\'' +
                    ", insuranceOwnerCertiType=" + insuranceOwnerCertiType +
                    ", areaAddress='" + areaAddress + '\'' +
                    '}';
        }
    }
}
