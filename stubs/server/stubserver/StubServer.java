package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (every host the code names): an HTTPS server on port 443 of the address
 * in the system property stub.ip (default 127.0.0.1), with the key pair that stubs/server/make-keys.sh
 * makes (property stub.keystore). State is in memory. Each part of the API is a module that registers
 * its paths here; a path is answered the same on every host.
 */
public final class StubServer {

    /** What a path answers: a JsonElement (sent as JSON), a String or a byte[]. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One request as a handler sees it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(HttpExchange exchange, byte[] body) {
            this.method = exchange.getRequestMethod();
            String h = exchange.getRequestHeaders().getFirst("Host");
            this.host = h == null ? "" : h.replaceFirst(":\\d+$", "");
            this.path = exchange.getRequestURI().getPath();
            this.query = exchange.getRequestURI().getRawQuery();
            this.headers = exchange.getRequestHeaders();
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; an empty body is an empty object. */
        public JsonObject json() {
            String t = text().trim();
            return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t).getAsJsonObject();
        }
    }

    private static StubServer running;

    public final Users users = new Users();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Class<?>, Object> modules = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Map<String, String> lastBodies = new HashMap<>();
    private HttpsServer server;

    private StubServer() {
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            StubServer s = new StubServer();
            s.listen();
            running = s;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on " + System.getProperty("stub.ip", "127.0.0.1") + ":443");
        Thread.currentThread().join();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public <T> T module(Class<T> type) {
        return type.cast(modules.get(type));
    }

    /** Paths requested so far, in order. */
    public synchronized List<String> requested() {
        return new ArrayList<>(log);
    }

    /** The body last sent to the path, or null. */
    public synchronized String lastBody(String path) {
        return lastBodies.get(path);
    }

    private void add(Object module) {
        modules.put(module.getClass(), module);
    }

    private void listen() throws Exception {
        // The API's modules, each registering its paths.
        add(new AppApi(this));
        add(new JourneyApi(this));
        add(new ImageApi(this));
        add(new ProfileApi(this));
        add(new StartApi(this));
        add(new OcrApi(this));
        add(new HomeApi(this));
        add(new AddressApi(this));
        add(new CarApi(this));
        add(new ViolationApi(this));
        add(new InsureApi(this));
        add(new LogisticsApi(this));
        add(new OilApi(this));
        add(new PointsApi(this));
        add(new WalletApi(this));
        add(new ShopApi(this));
        add(new CouponApi(this));
        add(new CertificateApi(this));
        add(new ServiceOrderApi(this));
        add(new DeviceApi(this));
        add(new MessageApi(this));
        add(new CampaignApi(this));
        add(new WebApi(this));

        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // the JDK's TLS tables load now: loaded after Robolectric adds Conscrypt as a provider they fail
        ssl.createSSLEngine();

        InetAddress ip = InetAddress.getByAddress(parseIp(System.getProperty("stub.ip", "127.0.0.1")));
        server = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
    }

    private static byte[] parseIp(String text) {
        String[] parts = text.split("\\.");
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            b[i] = (byte) Integer.parseInt(parts[i]);
        }
        return b;
    }

    private void serve(HttpExchange exchange) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(buf);
            }
            Request req = new Request(exchange, buf.toByteArray());
            synchronized (this) {
                log.add(req.path);
                lastBodies.put(req.path, req.text());
            }
            Handler h = routes.get(req.path);
            int code = 200;
            Object reply;
            if (h == null) {
                code = 404;
                reply = "no such path: " + req.path;
            } else {
                try {
                    reply = h.handle(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    code = 500;
                    reply = String.valueOf(e);
                }
            }
            byte[] out;
            String type;
            if (reply instanceof byte[]) {
                out = (byte[]) reply;
                type = "application/octet-stream";
            } else if (reply instanceof JsonElement) {
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else {
                out = String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }
}
