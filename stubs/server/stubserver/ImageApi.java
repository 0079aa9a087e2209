package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pictures the app uploads (the head picture J16, the documents J30): third/image/upload takes a
 * multipart body, the picture in part "file" and the text parts userId, channelId and signature,
 * signed as a JSON body is (AppApi.checkSigned); it stores the picture and answers the URL it is
 * served at (data.imageAccessPaths[0].path), /pjms/static/upload?name=... on the host the app sent
 * it to. Other modules keep a picture with store(), read one back with picture(url), and read a
 * multipart body with parts().
 * Register it after AppApi.
 */
public final class ImageApi {

    /** One stored picture. */
    public static final class Picture {
        public final int userId;
        public final String url;
        public final byte[] bytes;

        Picture(int userId, String url, byte[] bytes) {
            this.userId = userId;
            this.url = url;
            this.bytes = bytes;
        }
    }

    /** One part of a multipart body: a file (fileName set) or a text. */
    public static final class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final String PATH = "/pjms/static/upload";
    private final Map<String, Picture> pictures = new LinkedHashMap<>();

    public ImageApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        server.route("/pjms/third/image/upload", req -> upload(app, req));
        server.route(PATH, req -> {
            Picture p = pictures.get(req.query == null ? "" : req.query.replaceFirst("^name=", ""));
            return p == null ? "no such picture" : p.bytes;
        });
    }

    private Object upload(AppApi app, StubServer.Request req) {
        Map<String, Part> parts = parts(req);
        JsonObject signed = new JsonObject();
        for (Map.Entry<String, Part> p : parts.entrySet()) {
            if (p.getValue().fileName == null) {
                signed.addProperty(p.getKey(), p.getValue().text());
            }
        }
        Users.User user;
        try {
            user = app.checkSigned(signed);
        } catch (AppApi.Refused refused) {
            return refused.reply;
        }
        Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) {
            return AppApi.reply(1, "请选择图片", null);
        }
        JsonObject path = new JsonObject();
        path.addProperty("path", store(user.id, "https://" + req.host, file.bytes));
        JsonArray paths = new JsonArray();
        paths.add(path);
        JsonObject data = new JsonObject();
        data.add("imageAccessPaths", paths);
        return AppApi.reply(0, "上传成功", data);
    }

    /** Keeps the user's picture and gives the URL it is served at on that host ("https://app.example"). */
    public synchronized String store(int userId, String host, byte[] bytes) {
        String name = userId + "_" + (pictures.size() + 1) + ".jpg";
        String url = host + PATH + "?name=" + name;
        pictures.put(name, new Picture(userId, url, bytes));
        return url;
    }

    /** The picture served at the URL, or null. */
    public synchronized Picture picture(String url) {
        int at = url == null ? -1 : url.indexOf(PATH + "?name=");
        return at < 0 ? null : pictures.get(url.substring(at + PATH.length() + 6));
    }

    /** The parts of a multipart/form-data body, by name. */
    public static Map<String, Part> parts(StubServer.Request req) {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(req.header("Content-Type")));
        if (!boundary.find()) {
            return parts;
        }
        byte[] body = req.body;
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter has no line break before it
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        while (at >= -2) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, Arrays.copyOfRange(body, headersEnd + 4, next)));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
