/*
 * Registers an upload route and eleven signed query routes on the server, and keeps every user's
 * trips in one list that the synchronized store and trips methods guard. The upload un-gzips a
 * JSON payload and checks an HMAC-SHA1 hex over fixed fields and array lengths, keyed with the
 * user's secret. It then builds a Trip: type 1 records give its times, top speed, haversine
 * distance and coordinate addresses, and types 51 to 53 become its events. Trips under 180 seconds
 * are rejected; a stored trip credits each point task it newly completes. Each query first checks
 * an HMAC over its key-sorted, encoded values, then answers from that user's trips; failures come
 * back as a status code and message in the body.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the journey SDK's backend (com.evvirix.journey): the gzipped trip upload
 * /telemetry/procOffboardTrip, whose payload carries an HMAC "s", and the signed queries under
 * /pjms/driving/…V3. Both are checked with the user's secret, as the SDK signs them; trips are
 * stored with their events (51 acceleration, 52 braking, 53 turn) and every query is answered
 * from them. Business results come with HTTP 200 and a "status" (JourneyManager's table).
 */
public final class JourneyApi {

    /** One stored journey. Times in epoch seconds, distance in km, speeds in m/s. */
    public static final class Trip {
        /** Unique across users (Users.nextItemId): the journey's jnyId and its point card's id. */
        public int id;
        public int userId;
        public long start;
        public long end;
        public double distance;
        public double maxSpeed;
        public int calls;
        public long callSeconds;
        public int unlocks;
        /** Where it started and ended, as the geocoder stand-in names a place by its coordinates. */
        public String startAddress = "";
        public String endAddress = "";
        public final List<JsonObject> events = new ArrayList<>();
        public JsonObject payload;
        /** The journey's points (its score / 10) were taken from its point card (J10). */
        public boolean pointsTaken;
        /** The score feedback the user sent on it (J11), oldest first: {transMode, content}. */
        public final List<JsonObject> feedback = new ArrayList<>();

        public int count(int type) {
            int n = 0;
            for (JsonObject e : events) {
                n += e.get("tp").getAsInt() == type ? 1 : 0;
            }
            return n;
        }

        /** 100 less 5 a harsh event and 2 a phone call, never below 0. */
        public int score(int... types) {
            int s = 100;
            for (int t : types.length == 0 ? new int[]{51, 52, 53} : types) {
                s -= 5 * count(t);
            }
            return Math.max(0, s - (types.length == 0 ? 2 * calls : 0));
        }

        public int points() {
            return score() / 10;
        }
    }

    /** The mean score of the trips (0 for none), as every summary gives it. */
    public static int meanScore(List<Trip> trips) {
        int score = 0;
        for (Trip t : trips) {
            score += t.score();
        }
        return trips.isEmpty() ? 0 : score / trips.size();
    }

    private final StubServer server;
    private final List<Trip> trips = new ArrayList<>();

    public JourneyApi(StubServer server) {
        this.server = server;
        server.route("/telemetry/procOffboardTrip", this::upload);
        server.route("/pjms/driving/getJourneyListByDayV3", signed(JourneyApi::byDay));
        server.route("/pjms/driving/getWeekSummaryV3", signed((b, t) -> periods(t, Calendar.WEEK_OF_YEAR)));
        server.route("/pjms/driving/getMonthSummaryV3", signed((b, t) -> periods(t, Calendar.MONTH)));
        server.route("/pjms/driving/getYearSummaryV3", signed((b, t) -> periods(t, Calendar.YEAR)));
        server.route("/pjms/driving/getDaySummaryV3", signed((b, t) -> periods(t, Calendar.DAY_OF_YEAR)));
        server.route("/pjms/driving/getJourneyAdviceV3", signed(this::advice));
        server.route("/pjms/driving/getJourneyV3", signed(this::detail));
        server.route("/pjms/driving/getPagingJourneyListV3", signed(this::page));
        server.route("/pjms/driving/getJourneyListV3", signed(this::range));
        server.route("/pjms/driving/getLatestJourneyV3", signed(this::latest));
        server.route("/pjms/driving/getSummaryV3", signed(this::summary));
    }

    /** A point task the user's stored trips do: its name, its reward, and whether those trips do it. */
    public static final class Task {
        public final String name;
        public final int reward;
        private final Predicate<List<Trip>> rule;

        Task(String name, int reward, Predicate<List<Trip>> rule) {
            this.name = name;
            this.reward = reward;
            this.rule = rule;
        }

        public boolean done(List<Trip> trips) {
            return rule.test(trips);
        }
    }

    /** The point tasks the trips decide (the me tab's and the points page's): the first journey, one scored 90 or more. */
    public static final List<Task> TASKS = List.of(
            new Task("开始首次行程", 10, trips -> !trips.isEmpty()),
            new Task("单天内一次驾驶行为综合评分不小于90分", 20, trips -> trips.stream().anyMatch(t -> t.score() >= 90)));

    /** Stores a trip (an upload, or a test's) under a new id; each point task it completes credits its reward once. */
    public synchronized void store(Trip trip) {
        List<Trip> earlier = trips(trip.userId);
        trip.id = server.users.nextItemId();
        trips.add(trip);
        List<Trip> now = trips(trip.userId);
        Users.User u = server.users.get(trip.userId);
        for (Task task : TASKS) {
            if (u != null && !task.done(earlier) && task.done(now)) {
                u.addPoints(task.reward, task.name);
            }
        }
    }

    /** The stored trips of a user, oldest first. */
    public synchronized List<Trip> trips(int userId) {
        List<Trip> list = new ArrayList<>();
        for (Trip t : trips) {
            if (t.userId == userId) {
                list.add(t);
            }
        }
        return list;
    }

    static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static String hmac(String data, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "null" : e.getAsString();
    }

    private static int length(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key).size() : 0;
    }

    private Users.User user(String id) {
        try {
            return server.users.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** POST /telemetry/procOffboardTrip: a gzipped JourneyPayload. */
    private Object upload(StubServer.Request req) throws Exception {
        JsonObject p;
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(req.body))) {
            p = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return status(21, "json格式非法");
        }
        Users.User u = user(text(p, "uId"));
        if (u == null) {
            return status(12, "userId无效");
        }
        // the same concatenation JourneyPayload signs
        String data = text(p, "cC") + text(p, "cT") + length(p, "callMatrix") + text(p, "chId") + text(p, "dId")
                + text(p, "dOS") + text(p, "dTp") + length(p, "graMatrix") + length(p, "laMod") + length(p, "mT")
                + text(p, "pNo") + text(p, "sdV") + text(p, "syV") + text(p, "uC") + text(p, "uId") + text(p, "vin");
        if (!hmac(data, u.secret).equals(text(p, "s"))) {
            return status(1, "数据签名错误");
        }
        Trip trip = new Trip();
        trip.userId = u.id;
        trip.payload = p;
        trip.calls = p.get("cC").getAsInt();
        trip.callSeconds = p.get("cT").getAsLong();
        trip.unlocks = p.get("uC").getAsInt();
        double[] last = null;
        for (JsonElement el : p.getAsJsonArray("mT")) {
            JsonObject r = el.getAsJsonObject();
            int type = r.get("tp").getAsInt();
            if (type == 51 || type == 52 || type == 53) {
                trip.events.add(r);
            } else if (type == 1) {
                long t = r.get("saT").getAsLong();
                double[] here = {r.get("lat").getAsDouble(), r.get("lon").getAsDouble()};
                trip.start = trip.start == 0 ? t : Math.min(trip.start, t);
                trip.end = Math.max(trip.end, t);
                trip.maxSpeed = Math.max(trip.maxSpeed, r.get("spd").getAsDouble());
                trip.distance += last == null ? 0 : km(last, here);
                last = here;
                trip.startAddress = trip.startAddress.isEmpty() ? address(here) : trip.startAddress;
                trip.endAddress = address(here);
            }
        }
        if (trip.end - trip.start < 180) {
            return status(13, "行程小于3分钟");
        }
        store(trip);
        return status(0, "success");
    }

    private static String address(double[] p) {
        return String.format(Locale.CHINA, "%s%.5f° %s%.5f°", p[0] < 0 ? "南纬" : "北纬", Math.abs(p[0]),
                p[1] < 0 ? "西经" : "东经", Math.abs(p[1]));
    }

    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(h));
    }

    interface Query {
        Object answer(JsonObject body, List<Trip> trips) throws Exception;
    }

    /** Checks a SignedJourneyRequest body (user, signature) before the query runs. */
    private StubServer.Handler signed(Query query) {
        return req -> {
            JsonObject body = req.json();
            Users.User u = user(text(body, "userId"));
            if (u == null) {
                return status(12, "userId无效");
            }
            StringBuilder data = new StringBuilder();
            for (String key : new TreeSet<>(body.keySet())) {
                if (!key.equals("signature")) {
                    data.append(signValue(body.get(key).getAsJsonPrimitive()));
                }
            }
            if (!hmac(data.toString(), u.secret).equals(text(body, "signature"))) {
                return status(1, "数据签名错误");
            }
            return query.answer(body, trips(u.id));
        };
    }

    /** A value as SignedJourneyRequest signs it. */
    private static String signValue(JsonPrimitive v) throws Exception {
        if (v.isBoolean()) {
            return v.getAsBoolean() ? "True" : "False";
        }
        if (!v.isString()) {
            return v.getAsString();
        }
        String s = v.getAsString();
        if (s.contains("/Date(")) {
            s = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                    .format(new Date(Long.parseLong(s.substring(6, s.length() - 2))));
        }
        return URLEncoder.encode(s.replaceAll(" ", ""), "UTF-8");
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /** A trip's start, given as epoch seconds or as yyyy-MM-dd HH:mm:ss; -1 if neither. */
    private static long parseTime(String s) {
        try {
            return s.matches("\\d+") ? Long.parseLong(s)
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(s).getTime() / 1000;
        } catch (Exception e) {
            return -1;
        }
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    /** The fields JourneyDetailsModel reads. */
    static JsonObject details(Trip t) {
        JsonObject o = new JsonObject();
        long seconds = t.end - t.start;
        o.addProperty("sttTme", time(t.start));
        o.addProperty("endTme", time(t.end));
        o.addProperty("dur", String.valueOf(seconds / 60));
        o.addProperty("dis", Math.round(t.distance * 100) / 100.0);
        o.addProperty("disUnt", "km");
        o.addProperty("sttAds", t.startAddress);
        o.addProperty("endAds", t.endAddress);
        o.addProperty("scr", t.score());
        o.addProperty("aelScr", t.score(51));
        o.addProperty("delScr", t.score(52));
        o.addProperty("spdScr", 100);
        o.addProperty("ngtScr", 100);
        o.addProperty("araScr", 100);
        o.addProperty("durScr", seconds > 4 * 3600 ? 80 : 100);
        o.addProperty("disScr", 100);
        o.addProperty("aelCnt", t.count(51));
        o.addProperty("delCnt", t.count(52));
        o.addProperty("tunCnt", t.count(53));
        o.addProperty("oveSpdCnt", 0);
        o.addProperty("calCnt", t.calls);
        o.addProperty("calDur", t.callSeconds);
        o.addProperty("maxSpd", fmt(t.maxSpeed * 3.6));
        o.addProperty("avgSpd", fmt(seconds == 0 ? 0 : t.distance * 3600 / seconds));
        o.addProperty("pnt", String.valueOf(t.points()));
        o.addProperty("bns", "0");
        JsonArray events = new JsonArray();
        for (JsonObject e : t.events) {
            events.add(event(e));
        }
        o.add("jnyEvts", events);
        return o;
    }

    /** An uploaded record (a fix, or an event 51, 52, 53 with its values) as JourneyEventModel reads it. */
    static JsonObject event(JsonObject e) {
        JsonObject ev = new JsonObject();
        int type = e.get("tp").getAsInt();
        ev.addProperty("typ", type);
        ev.addProperty("tme", time(e.get("saT").getAsLong()));
        ev.addProperty("lat", e.get("lat").getAsDouble());
        ev.addProperty("lng", e.get("lon").getAsDouble());
        ev.addProperty("spd", e.get("spd").getAsDouble() * 3.6);
        ev.addProperty("spdUnt", "km/h");
        ev.addProperty("ori", e.get("ori").getAsDouble());
        JsonObject sub = new JsonObject();
        String value = e.get("accV").getAsString();
        String speed = fmt(e.get("spd").getAsDouble() * 3.6);
        if (type == 51) {
            sub.addProperty("aelVal", value);
            sub.addProperty("aftAelSpd", speed);
            ev.add("ael", sub);
        } else if (type == 52) {
            sub.addProperty("delVal", value);
            sub.addProperty("aftDelSpd", speed);
            ev.add("del", sub);
        } else if (type == 53) {
            sub.addProperty("pal", value);
            sub.addProperty("tunSpd", speed);
            ev.add("tun", sub);
        }
        return ev;
    }

    private static JsonObject ok() {
        return status(0, "success");
    }

    private static JsonObject withJourneys(JsonArray journeys) {
        JsonObject o = ok();
        o.add("journeys", journeys);
        return o;
    }

    static Trip find(List<Trip> trips, String startTime) {
        long start = parseTime(startTime);
        for (Trip t : trips) {
            if (t.start == start) {
                return t;
            }
        }
        return null;
    }

    /** getJourneyListByDay: the trips grouped by day, newest day first. */
    static JsonObject byDay(JsonObject body, List<Trip> trips) {
        Map<String, List<Trip>> days = new LinkedHashMap<>();
        for (int i = trips.size() - 1; i >= 0; i--) {
            days.computeIfAbsent(time(trips.get(i).start).substring(0, 10), k -> new ArrayList<>()).add(trips.get(i));
        }
        JsonArray journeys = new JsonArray();
        for (Map.Entry<String, List<Trip>> d : days.entrySet()) {
            JsonObject day = new JsonObject();
            double km = 0;
            long seconds = 0;
            JsonArray list = new JsonArray();
            for (Trip t : d.getValue()) {
                km += t.distance;
                seconds += t.end - t.start;
                list.add(details(t));
            }
            day.addProperty("dayDate", d.getKey());
            day.addProperty("dayScr", String.valueOf(meanScore(d.getValue())));
            day.addProperty("dayDis", fmt(km));
            day.addProperty("dayDur", String.valueOf(seconds / 60));
            day.addProperty("dayBns", "0");
            day.add("jnyDtl", list);
            journeys.add(day);
        }
        return withJourneys(journeys);
    }

    /** get{Week,Month,Year,Day}Summary: one JourneyDateModel per period that has trips. */
    private Object periods(List<Trip> trips, int field) {
        Map<String, List<Trip>> groups = new LinkedHashMap<>();
        Calendar c = Calendar.getInstance();
        for (Trip t : trips) {
            c.setTimeInMillis(t.start * 1000);
            groups.computeIfAbsent(c.get(Calendar.YEAR) + "-" + (field == Calendar.YEAR ? 0 : c.get(field)),
                    k -> new ArrayList<>()).add(t);
        }
        JsonArray journeys = new JsonArray();
        for (List<Trip> g : groups.values()) {
            JsonObject o = new JsonObject();
            JsonArray scores = new JsonArray();
            int score = 0;
            int accel = 0;
            int decel = 0;
            double km = 0;
            long seconds = 0;
            for (Trip t : g) {
                score += t.score();
                accel += t.count(51);
                decel += t.count(52);
                km += t.distance;
                seconds += t.end - t.start;
                JsonObject s = new JsonObject();
                s.addProperty("scr", String.valueOf(t.score()));
                scores.add(s);
            }
            o.addProperty("sttTme", time(g.get(0).start));
            o.addProperty("endTme", time(g.get(g.size() - 1).end));
            o.addProperty("scr", String.valueOf(score / g.size()));
            o.addProperty("dis", fmt(km));
            o.addProperty("dur", String.valueOf(seconds / 60));
            o.addProperty("aelCnt", String.valueOf(accel));
            o.addProperty("delCnt", String.valueOf(decel));
            o.addProperty("aelScr", String.valueOf(Math.max(0, 100 - 5 * accel)));
            o.addProperty("delScr", String.valueOf(Math.max(0, 100 - 5 * decel)));
            for (String k : new String[]{"spdScr", "durScr", "disScr", "ngtScr", "araScr"}) {
                o.addProperty(k, "100");
            }
            o.add("scrDtl", scores);
            journeys.add(o);
        }
        return withJourneys(journeys);
    }

    /** The trip's events of a kind as the advice lists them: evtTyp "1" serious (above 4.0 m/s²), else "0". */
    private static JsonArray eventList(Trip t, int type) {
        JsonArray list = new JsonArray();
        for (JsonObject e : t.events) {
            if (e.get("tp").getAsInt() == type) {
                JsonObject o = new JsonObject();
                o.addProperty("evtTyp", e.get("accV").getAsDouble() > 4.0 ? "1" : "0");
                o.addProperty("evtTme", time(e.get("saT").getAsLong()));
                o.addProperty("evtLng", e.get("lon").getAsString());
                o.addProperty("evtLat", e.get("lat").getAsString());
                o.addProperty("evtVal", e.get("accV").getAsString());
                list.add(o);
            }
        }
        return list;
    }

    /** Advice for one trip: its events by kind; above 4.0 m/s² an event counts as serious. */
    private Object advice(JsonObject body, List<Trip> trips) {
        Trip t = find(trips, text(body, "sttTme"));
        if (t == null) {
            return status(32, "startTime非法");
        }
        JsonObject o = ok();
        String[][] kinds = {{"ael", "Ael", "51"}, {"del", "Del", "52"}};
        for (String[] k : kinds) {
            JsonArray list = eventList(t, Integer.parseInt(k[2]));
            int serious = 0;
            for (JsonElement e : list) {
                serious += e.getAsJsonObject().get("evtTyp").getAsString().equals("1") ? 1 : 0;
            }
            JsonObject a = new JsonObject();
            a.addProperty("has" + k[1] + "Adv", list.size() > 0);
            a.addProperty("gnl" + k[1] + "Cnt", String.valueOf(list.size() - serious));
            a.addProperty("srs" + k[1] + "Cnt", String.valueOf(serious));
            a.addProperty("ttl" + k[1] + "Cnt", String.valueOf(list.size()));
            a.add(k[0] + "Lst", list);
            o.add(k[0] + "Adv", a);
        }
        JsonObject turn = new JsonObject();
        JsonArray turns = eventList(t, 53);
        turn.addProperty("hasTunAdv", turns.size() > 0);
        turn.addProperty("ttlTunCnt", String.valueOf(turns.size()));
        turn.add("tunLst", turns);
        o.add("tunAdv", turn);
        JsonObject speed = new JsonObject();
        speed.addProperty("hasSpdAdv", false);
        speed.addProperty("ttlDis", fmt(t.distance));
        speed.addProperty("oveSpdDis", "0.0");
        speed.addProperty("oveSpdPct", "0");
        speed.add("oveSpdLst", new JsonArray());
        o.add("spdAdv", speed);
        return o;
    }

    private Object detail(JsonObject body, List<Trip> trips) {
        Trip t = find(trips, text(body, "sttTme"));
        if (t == null) {
            return status(32, "startTime非法");
        }
        JsonObject o = ok();
        o.add("journey", details(t));
        return o;
    }

    /** getPagingJourneyList: newest first, pages from 1, at most 50 a page. */
    private Object page(JsonObject body, List<Trip> trips) {
        int no;
        int size;
        try {
            no = Integer.parseInt(text(body, "pageNo"));
        } catch (NumberFormatException e) {
            return status(22, "页数非法");
        }
        try {
            size = Integer.parseInt(text(body, "pageSize"));
        } catch (NumberFormatException e) {
            return status(23, "页条数非法");
        }
        if (no < 1) {
            return status(22, "页数非法");
        }
        if (size < 1 || size > 50) {
            return status(size < 1 ? 23 : 24, size < 1 ? "页条数非法" : "页条数超出范围");
        }
        JsonArray journeys = new JsonArray();
        for (int i = trips.size() - 1 - (no - 1) * size; i >= 0 && journeys.size() < size; i--) {
            journeys.add(details(trips.get(i)));
        }
        return withJourneys(journeys);
    }

    /** getJourneyList: the trips that start within [sttTme, endTme]. */
    private Object range(JsonObject body, List<Trip> trips) {
        long from = parseTime(text(body, "sttTme"));
        long to = parseTime(text(body, "endTme"));
        if (from < 0) {
            return status(32, "startTime非法");
        }
        if (to < 0) {
            return status(33, "endTime非法");
        }
        if (to < from) {
            return status(34, "检索时间范围非法");
        }
        JsonArray journeys = new JsonArray();
        for (Trip t : trips) {
            if (t.start >= from && t.start <= to) {
                journeys.add(details(t));
            }
        }
        return withJourneys(journeys);
    }

    private Object latest(JsonObject body, List<Trip> trips) {
        String load = text(body, "loadTrack");
        if (!load.equals("0") && !load.equals("1")) {
            return status(42, "loadTrack非法");
        }
        JsonObject o = ok();
        o.add("journey", trips.isEmpty() ? new JsonObject() : details(trips.get(trips.size() - 1)));
        return o;
    }

    /** getSummary: all trips; isExample while the user has none yet. */
    private Object summary(JsonObject body, List<Trip> trips) {
        double km = 0;
        long seconds = 0;
        int points = 0;
        for (Trip t : trips) {
            km += t.distance;
            seconds += t.end - t.start;
            points += t.points();
        }
        JsonObject o = ok();
        o.addProperty("scr", meanScore(trips));
        o.addProperty("dur", String.valueOf(seconds / 60));
        o.addProperty("dis", fmt(km));
        o.addProperty("pnt", String.valueOf(points));
        o.addProperty("bns", "0");
        o.addProperty("isExample", trips.isEmpty());
        return o;
    }
}
