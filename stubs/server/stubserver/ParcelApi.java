package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Parcel tracking (third/v3_0/crazyOil/viewLogistic, signed): the stops of a parcel, by shipper code
 * and parcel number, as the courier reports them (data a test sets with trace). The reply is the
 * courier's: {Success, Traces[]{AcceptStation, AcceptTime}}; an unknown parcel has no traces.
 * Register it after AppApi.
 */
public final class ParcelApi {

    private final Map<String, JsonArray> traces = new HashMap<>();

    public ParcelApi(StubServer server) {
        server.route("/pjms/third/v3_0/crazyOil/viewLogistic", server.module(AppApi.class).signed((body, user) -> {
            JsonObject data = new JsonObject();
            synchronized (this) {
                JsonArray stops = traces.get(body.get("shipperCode").getAsString() + "/" + body.get("logisticCode").getAsString());
                data.addProperty("Success", stops != null);
                data.add("Traces", stops == null ? new JsonArray() : stops.deepCopy());
            }
            return AppApi.reply(0, "成功", data);
        }));
    }

    /** The courier reports the parcel's stops, oldest first, one a minute up to now. */
    public synchronized void trace(String shipperCode, String logisticCode, String... stations) {
        JsonArray stops = new JsonArray();
        long time = System.currentTimeMillis() - stations.length * 60_000L;
        for (String station : stations) {
            JsonObject stop = new JsonObject();
            stop.addProperty("AcceptStation", station);
            stop.addProperty("AcceptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time += 60_000L)));
            stops.add(stop);
        }
        traces.put(shipperCode + "/" + logisticCode, stops);
    }
}
