package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parcel tracking behind third/v3_0/crazyOil/viewLogistic (signed; a courier's data, KDNiao's
 * reply shape: data{Success, Traces[]{AcceptStation, AcceptTime}}), for the parcels the modules send
 * (send / trace); a parcel it doesn't know answers Success false.
 * Register it after AppApi.
 */
public final class LogisticsApi {

    /** The traces of each parcel, by shipper code and number. */
    private final Map<String, List<JsonObject>> parcels = new HashMap<>();
    private int nextNo = 1;

    public LogisticsApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        server.route("/pjms/third/v3_0/crazyOil/viewLogistic", app.signed((body, user) -> {
            JsonObject data = new JsonObject();
            JsonArray traces = new JsonArray();
            synchronized (this) {
                List<JsonObject> parcel = parcels.get(AppApi.text(body, "shipperCode") + "/" + AppApi.text(body, "logisticCode"));
                data.addProperty("Success", parcel != null);
                if (parcel != null) {
                    parcel.forEach(t -> traces.add(t.deepCopy()));
                }
            }
            data.add("Traces", traces);
            return AppApi.reply(0, "成功", data);
        }));
    }

    /** A new parcel with the shipper, its first trace the station given; returns its number. */
    public synchronized String send(String shipperCode, String station) {
        String no = String.format("SF%010d", nextNo++);
        parcels.put(shipperCode + "/" + no, new ArrayList<>());
        trace(shipperCode, no, station);
        return no;
    }

    /** Adds a trace (now) to a parcel. */
    public synchronized void trace(String shipperCode, String logisticCode, String station) {
        JsonObject t = new JsonObject();
        t.addProperty("AcceptStation", station);
        t.addProperty("AcceptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        parcels.get(shipperCode + "/" + logisticCode).add(t);
    }
}
