/*
 * Holds an int status, a string message and one DataBean of twenty string fields describing a
 * vehicle registration record, such as owner, plate, VIN, engine number and dates. All values are
 * text, so any number or date in them must be parsed by the caller, and nothing here checks format
 * or presence. Setters store values as given, getters return them, and the two toString methods
 * nest, so printing the outer object prints every field.
 */
package com.zendatix.chehei.models.PerSon;

public class DriveCardBean {

    /**
     * Unset reads 0, and nothing here ties status to whether data is present.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called, so getData().getVin() throws NullPointerException on an
     * unfilled instance.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Example: status 0, msg "ok" and no data print as DriveCardBean{status=0, msg='ok',
        // data=null}.
        return "DriveCardBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Every one of the twenty fields is a String, unlike LicenseBean in DefaltBindCarInfo, which
     * keeps carId and userId as ints. Fields with the same names in both types, such as vin,
     * plateNo and registerDate, are not linked.
     */
    public static class DataBean {

        private String curingQuality;
        private String owner;
        private String engineNo;
        private String fileNumber;
        private String address;
        /**
         * Named plateNo here, while the DataBean in DefaltBindCarInfo keeps its own value under
         * plate.
         */
        private String plateNo;
        private String testValid;
        private String towQuality;
        private String personNumber;
        private String testRecord;
        /**
         * size, like the fields ending in Quality, is text here, so convert it before comparing
         * numerically. As strings, "9" sorts after "10".
         */
        private String size;
        private String useCharacter;
        private String loadQuality;
        private String vin;
        private String model;
        /**
         * issueDate and registerDate are kept in the exact text form they were set with, and
         * nothing here parses or compares them.
         */
        private String issueDate;
        private String totalQuality;
        private String remarks;
        private String vehicleType;
        private String registerDate;

        public String getCuringQuality() {
            return curingQuality;
        }

        public String getOwner() {
            return owner;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public String getFileNumber() {
            return fileNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getTestValid() {
            return testValid;
        }

        public String getTowQuality() {
            return towQuality;
        }

        public String getPersonNumber() {
            return personNumber;
        }

        public String getTestRecord() {
            return testRecord;
        }

        public String getSize() {
            return size;
        }

        public String getUseCharacter() {
            return useCharacter;
        }

        public String getLoadQuality() {
            return loadQuality;
        }

        public String getVin() {
            return vin;
        }

        public String getModel() {
            return model;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getTotalQuality() {
            return totalQuality;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setCuringQuality(String curingQuality) {
            this.curingQuality = curingQuality;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public void setFileNumber(String fileNumber) {
            this.fileNumber = fileNumber;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setTestValid(String testValid) {
            this.testValid = testValid;
        }

        public void setTowQuality(String towQuality) {
            this.towQuality = towQuality;
        }

        public void setPersonNumber(String personNumber) {
            this.personNumber = personNumber;
        }

        public void setTestRecord(String testRecord) {
            this.testRecord = testRecord;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setUseCharacter(String useCharacter) {
            this.useCharacter = useCharacter;
        }

        public void setLoadQuality(String loadQuality) {
            this.loadQuality = loadQuality;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setTotalQuality(String totalQuality) {
            this.totalQuality = totalQuality;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        @Override
        public String toString() {
            // Prints all twenty fields in declaration order, each single-quoted. A null field
            // therefore shows as 'null' in quotes and looks the same as the text null, while an
            // empty string shows as ''.
            return "DataBean{" +
                    "curingQuality='" + curingQuality + '\'' +
                    ", owner='" + owner + '\'' +
                    ", engineNo='" + engineNo + '\'' +
                    ", fileNumber='" + fileNumber + '\'' +
                    ", address='" + address + '\'' +
                    ", plateNo='" + plateNo + '\'' +
                    ", testValid='" + testValid + '\'' +
                    ", towQuality='" + towQuality + '\'' +
                    ", personNumber='" + personNumber + '\'' +
                    ", testRecord='" + testRecord + '\'' +
                    ", size='" + size + '\'' +
                    ", useCharacter='" + useCharacter + '\'' +
                    ", loadQuality='" + loadQuality + '\'' +
                    ", vin='" + vin + '\'' +
                    ", model='" + model + '\'' +
                    ", issueDate='" + issueDate + '\'' +
                    ", totalQuality='" + totalQuality + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", vehicleType='" + vehicleType + '\'' +
                    ", registerDate='" + registerDate + '\'' +
                    '}';
        }
    }
}
