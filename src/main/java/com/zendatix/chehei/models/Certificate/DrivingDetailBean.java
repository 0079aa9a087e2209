package com.zendatix.chehei.models.Certificate;

/**
 * The user's stored driving licence (行驶证): its printed fields, and files = the URLs of the
 * front and back photos joined by a comma.
 */
public class DrivingDetailBean extends CommonBean {

    /**
     * Null when the reply carries no data, as on an error status; check getStatus() before reading
     * it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String plateNo;
        private String vehicleType;
        private String owner;
        private String vin;
        private String engineNo;
        /**
         * registerDate stays text as the server writes it; nothing here parses it.
         */
        private String registerDate;
        private String fileNo;
        /**
         * Split on the comma for the two photos: "front.jpg,back.jpg" gives front.jpg, then
         * back.jpg.
         */
        private String files;

        public String getPlateNo() {
            return plateNo;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getOwner() {
            return owner;
        }

        public String getVin() {
            return vin;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public String getFileNo() {
            return fileNo;
        }

        public String getFiles() {
            return files;
        }
    }
}
