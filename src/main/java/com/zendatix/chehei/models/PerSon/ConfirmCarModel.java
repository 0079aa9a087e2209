/*
 * Holds a nested, mutable result made of a string status, a success flag, a message of any type
 * and a DataBean payload. The payload carries one AmountBean of string-valued amounts and a list
 * of VehicleModelsBean records. Every type here is a plain holder: values go in only through
 * setters and come back unchanged through getters. There are no checks, parsing or defaults beyond
 * Java's own, which are null for references and false or zero for primitives. The nested classes
 * are static, so each can be built on its own and then linked in by setData, setAmount and
 * setVehicleModels. The toString methods chain downward, so printing the outer object prints
 * whatever tree has been attached.
 */
package com.zendatix.chehei.models.PerSon;

import java.util.List;

public class ConfirmCarModel {

    private String status;
    /**
     * Typed as Object, so msg can hold a string, a number, a map or null. Callers must check its
     * runtime type before casting, and toString prints it through its own toString without quotes.
     */
    private Object msg;
    /**
     * Stays null until setData is called, so a chain such as getData().getAmount() throws
     * NullPointerException on an unfilled instance unless the caller checks first.
     */
    private DataBean data;
    /**
     * A primitive, so an instance whose setter was never called reports false rather than an
     * unknown state. It is kept apart from status, and nothing here ties the two together.
     */
    private boolean success;

    public String getStatus() {
        return status;
    }

    public Object getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while Object and boolean values are not, so a null
        // status prints as status='null` and reads the same as that four-letter text. Example:
        // status "1", msg null, no data and success true give ConfirmCarModel{status='1',
        // msg=null, data=null, success=true}.
        return "ConfirmCarModel{" +
                "status='" + status + '\'' +
                ", msg=" + msg +
                ", data=" + data +
                ", success=" + success +
                '}';
    }

    /**
     * Pairs one AmountBean with a list of vehicle model records. Both start null and are set
     * independently, so either can be present without the other.
     */
    public static class DataBean {

        private AmountBean amount;
        /**
         * The list reference is stored and handed back as given, so changes made by whoever holds
         * it show up here too. It may be null or empty, and it may hold duplicates.
         */
        private List<VehicleModelsBean> vehicleModels;

        public AmountBean getAmount() {
            return amount;
        }

        public List<VehicleModelsBean> getVehicleModels() {
            return vehicleModels;
        }

        public void setAmount(AmountBean amount) {
            this.amount = amount;
        }

        public void setVehicleModels(List<VehicleModelsBean> vehicleModels) {
            this.vehicleModels = vehicleModels;
        }

        @Override
        public String toString() {
            // AmountBean keeps Object's own toString, so the amount part prints as a class name
            // and hash code rather than its fields. The vehicle list prints through the list's
            // toString, which for the standard collections shows each VehicleModelsBean in order
            // inside square brackets, or null if no list was set.
            return "DataBean{" +
                    "amount=" + amount +
                    ", vehicleModels=" + vehicleModels +
                    '}';
        }

        /**
         * Holds ten string values: a seat figure and, for each of damage, theft and ignite, a
         * default, a minimum and a maximum. They stay as text, so a numeric check such as
         * damageMin <= damageDefault <= damageMax needs parsing first. Nothing here enforces that
         * order or rejects non-numeric text.
         */
        public static class AmountBean {

            private String passengerSeats;
            private String damageDefault;
            private String damageMin;
            private String damageMax;
            private String theftDefault;
            private String theftMin;
            private String theftMax;
            private String igniteDefault;
            private String igniteMin;
            private String igniteMax;

            public String getPassengerSeats() {
                return passengerSeats;
            }

            public String getDamageDefault() {
                return damageDefault;
            }

            public String getDamageMin() {
                return damageMin;
            }

            public String getDamageMax() {
                return damageMax;
            }

            public String getTheftDefault() {
                return theftDefault;
            }

            public String getTheftMin() {
                return theftMin;
            }

            public String getTheftMax() {
                return theftMax;
            }

            public String getIgniteDefault() {
                return igniteDefault;
            }

            public String getIgniteMin() {
                return igniteMin;
            }

            public String getIgniteMax() {
                return igniteMax;
            }

            public void setPassengerSeats(String passengerSeats) {
                this.passengerSeats = passengerSeats;
            }

            public void setDamageDefault(String damageDefault) {
                this.damageDefault = damageDefault;
            }

            public void setDamageMin(String damageMin) {
                this.damageMin = damageMin;
            }

            public void setDamageMax(String damageMax) {
                this.damageMax = damageMax;
            }

            public void setTheftDefault(String theftDefault) {
                this.theftDefault = theftDefault;
            }

            public void setTheftMin(String theftMin) {
                this.theftMin = theftMin;
            }

            public void setTheftMax(String theftMax) {
                this.theftMax = theftMax;
            }

            public void setIgniteDefault(String igniteDefault) {
                this.igniteDefault = igniteDefault;
            }

            public void setIgniteMin(String igniteMin) {
                this.igniteMin = igniteMin;
            }

            public void setIgniteMax(String igniteMax) {
                this.igniteMax = igniteMax;
            }
        }

        /**
         * One vehicle model record of twenty-five fields. Six are strings (codes, names, alias and
         * year pattern), purchasePrice is a double, seatCount is an int, and the other seventeen
         * are Object, so those accept any value the setter is given.
         */
        public static class VehicleModelsBean {

            private String familyCode;
            private String familyName;
            private Object engineCapacity;
            private Object gearboxtype;
            private String vehicleAlias;
            /**
             * A double, so an unset price reads 0.0, which cannot be told apart from a real zero
             * price. Binary floating point also does not hold every decimal amount exactly: for
             * example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double purchasePrice;
            private String moldName;
            /**
             * Unset reads 0. AmountBean.passengerSeats is a separate string, and nothing here
             * keeps the two in step.
             */
            private int seatCount;
            private String moldCharacterCode;
            private Object producingArea;
            private Object vehicleBrand;
            private String yearPattern;
            private Object remark;
            private Object vehiclePower;
            private Object emptyWeight;
            private Object carryingCapacity;
            private Object deductionDueCodeJY;
            private Object modelFlag;
            private Object fuelType;
            private Object ownerName;
            /**
             * Object-typed like the other untyped fields, so a date here may arrive as text, as a
             * number or as null. Callers must inspect the runtime type before using it.
             */
            private Object firstRegisterDate;
            private Object insurerId;
            private Object hfStartTime;
            private Object hfEndTime;
            private Object currentValue;

            public String getFamilyCode() {
                return familyCode;
            }

            public String getFamilyName() {
                return familyName;
            }

            public Object getEngineCapacity() {
                return engineCapacity;
            }

            public Object getGearboxtype() {
                return gearboxtype;
            }

            public String getVehicleAlias() {
                return vehicleAlias;
            }

            public double getPurchasePrice() {
                return purchasePrice;
            }

            public String getMoldName() {
                return moldName;
            }

            public int getSeatCount() {
                return seatCount;
            }

            public String getMoldCharacterCode() {
                return moldCharacterCode;
            }

            public Object getProducingArea() {
                return producingArea;
            }

            public Object getVehicleBrand() {
                return vehicleBrand;
            }

            public String getYearPattern() {
                return yearPattern;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getVehiclePower() {
                return vehiclePower;
            }

            public Object getEmptyWeight() {
                return emptyWeight;
            }

            public Object getCarryingCapacity() {
                return carryingCapacity;
            }

            public Object getDeductionDueCodeJY() {
                return deductionDueCodeJY;
            }

            public Object getModelFlag() {
                return modelFlag;
            }

            public Object getFuelType() {
                return fuelType;
            }

            public Object getOwnerName() {
                return ownerName;
            }

            public Object getFirstRegisterDate() {
                return firstRegisterDate;
            }

            public Object getInsurerId() {
                return insurerId;
            }

            public Object getHfStartTime() {
                return hfStartTime;
            }

            public Object getHfEndTime() {
                return hfEndTime;
            }

            public Object getCurrentValue() {
                return currentValue;
            }

            public void setFamilyCode(String familyCode) {
                this.familyCode = familyCode;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public void setEngineCapacity(Object engineCapacity) {
                this.engineCapacity = engineCapacity;
            }

            public void setGearboxtype(Object gearboxtype) {
                this.gearboxtype = gearboxtype;
            }

            public void setVehicleAlias(String vehicleAlias) {
                this.vehicleAlias = vehicleAlias;
            }

            public void setPurchasePrice(double purchasePrice) {
                this.purchasePrice = purchasePrice;
            }

            public void setMoldName(String moldName) {
                this.moldName = moldName;
            }

            public void setSeatCount(int seatCount) {
                this.seatCount = seatCount;
            }

            public void setMoldCharacterCode(String moldCharacterCode) {
                this.moldCharacterCode = moldCharacterCode;
            }

            public void setProducingArea(Object producingArea) {
                this.producingArea = producingArea;
            }

            public void setVehicleBrand(Object vehicleBrand) {
                this.vehicleBrand = vehicleBrand;
            }

            public void setYearPattern(String yearPattern) {
                this.yearPattern = yearPattern;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setVehiclePower(Object vehiclePower) {
                this.vehiclePower = vehiclePower;
            }

            public void setEmptyWeight(Object emptyWeight) {
                this.emptyWeight = emptyWeight;
            }

            public void setCarryingCapacity(Object carryingCapacity) {
                this.carryingCapacity = carryingCapacity;
            }

            public void setDeductionDueCodeJY(Object deductionDueCodeJY) {
                this.deductionDueCodeJY = deductionDueCodeJY;
            }

            public void setModelFlag(Object modelFlag) {
                this.modelFlag = modelFlag;
            }

            public void setFuelType(Object fuelType) {
                this.fuelType = fuelType;
            }

            public void setOwnerName(Object ownerName) {
                this.ownerName = ownerName;
            }

            public void setFirstRegisterDate(Object firstRegisterDate) {
                this.firstRegisterDate = firstRegisterDate;
            }

            public void setInsurerId(Object insurerId) {
                this.insurerId = insurerId;
            }

            public void setHfStartTime(Object hfStartTime) {
                this.hfStartTime = hfStartTime;
            }

            public void setHfEndTime(Object hfEndTime) {
                this.hfEndTime = hfEndTime;
            }

            public void setCurrentValue(Object currentValue) {
                this.currentValue = currentValue;
            }

            @Override
            public String toString() {
                // Prints all twenty-five fields in declaration order. The six string fields are
                // single-quoted, purchasePrice prints in Double's text form (for example 125800.0
                // for 125800), and seatCount prints as an integer. Object fields print through
                // their own toString, or as null.
                return "VehicleModelsBean{" +
                        "familyCode='" + familyCode + '\'' +
                        ", familyName='" + familyName + '\'' +
                        ", engineCapacity=" + engineCapacity +
                        ", gearboxtype=" + gearboxtype +
                        ", vehicleAlias='" + vehicleAlias + '\'' +
                        ", purchasePrice=" + purchasePrice +
                        ", moldName='" + moldName + '\'' +
                        ", seatCount=" + seatCount +
                        ", moldCharacterCode='" + moldCharacterCode + '\'' +
                        ", producingArea=" + producingArea +
                        ", vehicleBrand=" + vehicleBrand +
                        ", yearPattern='" + yearPattern + '\'' +
                        ", remark=" + remark +
                        ", vehiclePower=" + vehiclePower +
                        ", emptyWeight=" + emptyWeight +
                        ", carryingCapacity=" + carryingCapacity +
                        ", deductionDueCodeJY=" + deductionDueCodeJY +
                        ", modelFlag=" + modelFlag +
                        ", fuelType=" + fuelType +
                        ", ownerName=" + ownerName +
                        ", firstRegisterDate=" + firstRegisterDate +
                        ", insurerId=" + insurerId +
                        ", hfStartTime=" + hfStartTime +
                        ", hfEndTime=" + hfEndTime +
                        ", currentValue=" + currentValue +
                        '}';
            }
        }
    }
}
