package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The users the backend stand-in knows: each has an id and the secret its requests are signed with. */
public final class Users {

    /** One account. */
    public static final class User {
        public final int id;
        /** The secret of the latest login; requests signed with an earlier one come from a device logged out by it. */
        public String secret;
        public final List<String> oldSecrets = new ArrayList<>();
        public String tel = "";
        public String password = "";
        public String nickName = "";
        public String portrait = "";
        public int usablePoint;
        /**
         * The user's cars, whichever flow added them (J19 new flow, J20 old flow): each holds at least
         * "carId" (an int, unique across users) and "carNo" (the plate); each flow keeps its own fields beside.
         */
        public final List<JsonObject> cars = new ArrayList<>();
        /** The user's addresses (J18): each holds at least "addressId" (an int, unique across users). */
        public final List<JsonObject> addresses = new ArrayList<>();
        /** What changed usablePoint, oldest first: {"point": change, "remark": why, "time": millis}. */
        public final List<JsonObject> pointRecords = new ArrayList<>();
        /** The device of an anonymous account (no phone); empty for the others. */
        public String uuid = "";

        User(int id, String secret) {
            this.id = id;
            this.secret = secret;
        }

        /** Changes the usable points and writes the record of it. */
        public synchronized void addPoints(int change, String remark) {
            usablePoint += change;
            JsonObject r = new JsonObject();
            r.addProperty("point", change);
            r.addProperty("remark", remark);
            r.addProperty("time", System.currentTimeMillis());
            pointRecords.add(r);
        }
    }

    private final Map<Integer, User> byId = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;
    private int nextDeviceId = -10001;
    private int nextItemId = 1;

    /** A new account with a fresh secret. */
    public synchronized User create() {
        User u = new User(nextId++, newSecret());
        byId.put(u.id, u);
        return u;
    }

    /** A login on a new device: the user gets a new secret, which ends the session of the old one. */
    public synchronized void login(User u) {
        u.oldSecrets.add(u.secret);
        u.secret = newSecret();
    }

    /** A logout: the user gets a new secret that no device holds, which ends the session of the old one. */
    public synchronized void logout(User u) {
        u.secret = newSecret();
    }

    /**
     * The account of a device that logs in without phone or password (the app's anonymous login):
     * one a device, under a negative id, which the app counts as no user logged in (userId <= 0)
     * while it signs its requests and journeys with the secret.
     */
    public synchronized User device(String uuid) {
        for (User u : byId.values()) {
            if (u.uuid.equals(uuid)) {
                return u;
            }
        }
        User u = new User(nextDeviceId--, newSecret());
        u.uuid = uuid;
        byId.put(u.id, u);
        return u;
    }

    /** A new id for a stored item (a car, an address, an order): unique across users. */
    public synchronized int nextItemId() {
        return nextItemId++;
    }

    private String newSecret() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder secret = new StringBuilder();
        for (byte x : b) {
            secret.append(String.format("%02x", x));
        }
        return secret.toString();
    }

    public synchronized User get(int id) {
        return byId.get(id);
    }

    public synchronized User byTel(String tel) {
        for (User u : byId.values()) {
            if (!tel.isEmpty() && tel.equals(u.tel)) {
                return u;
            }
        }
        return null;
    }
}
