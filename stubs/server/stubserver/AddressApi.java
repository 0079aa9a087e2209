package stubserver;

import static stubserver.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shipping addresses (J18), kept in Users.User.addresses: the signed
 * user/v3_0/find/findAddressList, addAddressInfo, updateAddressInfo and delAddressInfo.
 * A stored address is {addressId, userName, tel, area, address, isDefault}, with the shop form's
 * remark (comment) once it sends one; isDefault "0" marks the
 * default one, as the app reads it. At most one address is the default: the first one added is,
 * and one saved as default (isdefault 0) takes the mark from the others. The list comes default
 * first (the order forms use the first address), each as {id, userName, tel, area, address,
 * isDefault}; beside it the shop form's fields (success, and the first address's userName, tel,
 * address, policyNo, comment). A change or a delete names the address by id and touches only the
 * user's own (another user's id: status 1, 地址不存在); an update without id (the shop form) changes
 * the address it loaded, the first one. A receiver, an 11-digit mobile number and an address are
 * required.
 * Register it after AppApi.
 */
public final class AddressApi {

    private final Users users;

    public AddressApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        users = server.users;
        String base = "/pjms/user/v3_0/find/";
        server.route(base + "findAddressList", app.signed((body, user) -> list(user)));
        server.route(base + "addAddressInfo", app.signed((body, user) -> {
            JsonObject address = new JsonObject();
            String wrong = fill(address, body);
            if (wrong != null) {
                return reply(1, wrong);
            }
            synchronized (user) {
                address.addProperty("addressId", users.nextItemId());
                address.addProperty("isDefault", user.addresses.isEmpty() ? "0" : "1");
                user.addresses.add(address);
                setDefault(user, address, body);
            }
            return reply(0, "保存成功");
        }));
        server.route(base + "updateAddressInfo", app.signed((body, user) -> {
            synchronized (user) {
                int id = body.has("id") ? body.get("id").getAsInt() : 0;
                List<JsonObject> own = sorted(user);
                JsonObject address = id == 0 && !own.isEmpty() ? own.get(0) : find(user, id);
                if (address == null) {
                    return reply(1, "地址不存在");
                }
                JsonObject changed = address.deepCopy();
                String wrong = fill(changed, body);
                if (wrong != null) {
                    return reply(1, wrong);
                }
                for (String key : changed.keySet()) {
                    address.add(key, changed.get(key));
                }
                setDefault(user, address, body);
            }
            return reply(0, "修改成功");
        }));
        server.route(base + "delAddressInfo", app.signed((body, user) -> {
            synchronized (user) {
                JsonObject address = find(user, body.has("id") ? body.get("id").getAsInt() : 0);
                if (address == null) {
                    return reply(1, "地址不存在");
                }
                user.addresses.remove(address);
            }
            return reply(0, "删除成功");
        }));
    }

    /** The fields the body gives, checked; the message of the first wrong one, or null. */
    private static String fill(JsonObject address, JsonObject body) {
        for (String key : new String[]{"userName", "tel", "area", "address", "comment"}) {
            JsonElement value = body.get(key);
            if (value != null && !value.isJsonNull()) {
                address.addProperty(key, value.getAsString().trim());
            }
        }
        if (text(address, "userName").isEmpty()) {
            return "收货人不能为空";
        }
        if (!text(address, "tel").matches("1\\d{10}")) {
            return "手机号码格式不正确";
        }
        if (text(address, "address").isEmpty()) {
            return "详细地址不能为空";
        }
        if (!address.has("area")) {
            address.addProperty("area", "");
        }
        return null;
    }

    /** Saved as default (isdefault 0): the address takes the mark from the user's others. */
    private static void setDefault(Users.User user, JsonObject address, JsonObject body) {
        if (body.has("isdefault") && body.get("isdefault").getAsInt() == 0) {
            for (JsonObject other : user.addresses) {
                other.addProperty("isDefault", other == address ? "0" : "1");
            }
        }
    }

    private static JsonObject find(Users.User user, int id) {
        for (JsonObject a : user.addresses) {
            if (a.get("addressId").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    /** The user's addresses, the default first. */
    private static List<JsonObject> sorted(Users.User user) {
        List<JsonObject> list = new ArrayList<>(user.addresses);
        list.sort((a, b) -> text(a, "isDefault").compareTo(text(b, "isDefault")));
        return list;
    }

    private static JsonObject list(Users.User user) {
        JsonArray data = new JsonArray();
        List<JsonObject> own;
        synchronized (user) {
            own = sorted(user);
        }
        for (JsonObject a : own) {
            JsonObject row = new JsonObject();
            row.add("id", a.get("addressId"));
            for (String key : new String[]{"userName", "tel", "area", "address", "isDefault"}) {
                row.add(key, a.get(key));
            }
            data.add(row);
        }
        JsonObject reply = AppApi.reply(0, own.isEmpty() ? "暂无收货地址" : "成功", data);
        reply.addProperty("success", !own.isEmpty());
        if (!own.isEmpty()) {
            JsonObject first = own.get(0);
            reply.addProperty("userName", text(first, "userName"));
            reply.addProperty("tel", text(first, "tel"));
            reply.addProperty("address", text(first, "address"));
            reply.addProperty("policyNo", text(first, "userName"));
            reply.addProperty("comment", text(first, "comment"));
        }
        return reply;
    }

    /** A reply with the flag the shop form reads ("success") beside the status. */
    private static JsonObject reply(int status, String msg) {
        JsonObject reply = AppApi.reply(status, msg, null);
        reply.addProperty("success", status == 0);
        return reply;
    }
}
