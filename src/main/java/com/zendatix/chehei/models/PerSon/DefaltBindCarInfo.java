/*
 * Holds a mutable record of one bound car: an int status, a string message and a DataBean. The
 * DataBean carries plate, city, insurance expiry text, an int car id and a default flag, plus a
 * BindInfoBean that groups an OwnerBean and a LicenseBean. Each level is a plain holder whose
 * setters store the value and whose getters return it. Until set, values keep Java defaults: null
 * for objects, 0 for ints and false for the flag. No class here overrides toString, so printing
 * any of them gives a class name and hash code rather than field values. A car id appears at three
 * levels, and nothing here keeps those copies equal.
 */
package com.zendatix.chehei.models.PerSon;

public class DefaltBindCarInfo {

    private DataBean data;
    private String msg;
    /**
     * Unlike the string status in ConfirmCarModel, this status is an int, so an unset value reads
     * 0.
     */
    private int status;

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

    public static class DataBean {

        /**
         * Kept as text in whatever format the setter was given, so compare or sort expiry values
         * only after parsing them.
         */
        private String insureExpireTime;
        private String cityName;
        private String cityCode;
        /**
         * Read through isIsDefault and written through setIsDefault. JavaBeans-style introspection
         * derives the property name isDefault from both methods, which matches this field.
         */
        private boolean isDefault;
        /**
         * Unset reads 0, so a zero id cannot be told apart from one that was never set.
         */
        private int carId;
        /**
         * Null until setBindInfo is called, and the owner and license inside it may each still be
         * null after that.
         */
        private BindInfoBean bindInfo;
        private String ownerName;
        private String plate;

        public String getInsureExpireTime() {
            return insureExpireTime;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public int getCarId() {
            return carId;
        }

        public BindInfoBean getBindInfo() {
            return bindInfo;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getPlate() {
            return plate;
        }

        public void setInsureExpireTime(String insureExpireTime) {
            this.insureExpireTime = insureExpireTime;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setBindInfo(BindInfoBean bindInfo) {
            this.bindInfo = bindInfo;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        /**
         * Groups owner details and registration details, which are set independently. Nothing
         * cross-checks the carId or userId held in each, so the two parts can disagree if filled
         * from different sources.
         */
        public static class BindInfoBean {

            private OwnerBean owner;
            private LicenseBean license;

            public OwnerBean getOwner() {
                return owner;
            }

            public LicenseBean getLicense() {
                return license;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public void setLicense(LicenseBean license) {
                this.license = license;
            }

            /**
             * Holds owner identity and contact strings, int carId and userId values that default
             * to 0, and an Object ownerIdType whose runtime type depends on what was set.
             */
            public static class OwnerBean {

                private String cardNo;
                private int carId;
                private String name;
                /**
                 * This userId and the carId above are independent of DataBean.carId and of the
                 * LicenseBean copies.
                 */
                private int userId;
                private String ownerPhone;
                private String address;
                private Object ownerIdType;

                public String getCardNo() {
                    return cardNo;
                }

                public int getCarId() {
                    return carId;
                }

                public String getName() {
                    return name;
                }

                public int getUserId() {
                    return userId;
                }

                public String getOwnerPhone() {
                    return ownerPhone;
                }

                public String getAddress() {
                    return address;
                }

                public Object getOwnerIdType() {
                    return ownerIdType;
                }

                public void setCardNo(String cardNo) {
                    this.cardNo = cardNo;
                }

                public void setCarId(int carId) {
                    this.carId = carId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setOwnerPhone(String ownerPhone) {
                    this.ownerPhone = ownerPhone;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setOwnerIdType(Object ownerIdType) {
                    this.ownerIdType = ownerIdType;
                }
            }

            /**
             * Holds registration details as text, including plate, VIN, engine number, model and
             * two dates, plus int carId and userId. The dates stay as strings in whatever format
             * they were set.
             */
            public static class LicenseBean {

                /**
                 * Here owner is a plain string, whereas BindInfoBean.owner is an OwnerBean.
                 * Likewise, plateNo here and plate on DataBean are separate fields.
                 */
                private String owner;
                private String engineNo;
                private int carId;
                private String personNumber;
                private String address;
                private String plateNo;
                private String model;
                private String registerDate;
                private int userId;
                private String issueDate;
                private String useCharacter;
                private String vin;
                private String vehicleType;

                public String getOwner() {
                    return owner;
                }

                public String getEngineNo() {
                    return engineNo;
                }

                public int getCarId() {
                    return carId;
                }

                public String getPersonNumber() {
                    return personNumber;
                }

                public String getAddress() {
                    return address;
                }

                public String getPlateNo() {
                    return plateNo;
                }

                public String getModel() {
                    return model;
                }

                public String getRegisterDate() {
                    return registerDate;
                }

                public int getUserId() {
                    return userId;
                }

                public String getIssueDate() {
                    return issueDate;
                }

                public String getUseCharacter() {
                    return useCharacter;
                }

                public String getVin() {
                    return vin;
                }

                public String getVehicleType() {
                    return vehicleType;
                }

                public void setOwner(String owner) {
                    this.owner = owner;
                }

                public void setEngineNo(String engineNo) {
                    this.engineNo = engineNo;
                }

                public void setCarId(int carId) {
                    this.carId = carId;
                }

                public void setPersonNumber(String personNumber) {
                    this.personNumber = personNumber;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setPlateNo(String plateNo) {
                    this.plateNo = plateNo;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public void setRegisterDate(String registerDate) {
                    this.registerDate = registerDate;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setIssueDate(String issueDate) {
                    this.issueDate = issueDate;
                }

                public void setUseCharacter(String useCharacter) {
                    this.useCharacter = useCharacter;
                }

                public void setVin(String vin) {
                    this.vin = vin;
                }

                public void setVehicleType(String vehicleType) {
                    this.vehicleType = vehicleType;
                }
            }
        }
    }
}
