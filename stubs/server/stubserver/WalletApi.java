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
 * The wallet (J29), all signed (Retrofit): the balance (user/bonus/v4_0/getUserBonus: usableAmount,
 * amountToEnter), its records (getUserBonusRecord: income in, withdrawals out, newest first), a
 * withdrawal (withdraw: a whole amount above 0 and at most the usable amount, an account and a real
 * name; stored as pending, statusCode 0) and the withdrawals (getUserWithdrawRecord).
 * A user's bonus income is data the server holds (an operator's rewards): each wallet starts with
 * one reward entered and one to come; a test may set others (wallet(userId).income).
 * Register it after AppApi.
 */
public final class WalletApi {

    /** One user's wallet. */
    public static final class Wallet {
        /** Income: {"amount", "sourceName", "entered" (false: still to come), "time"}. */
        public final List<JsonObject> income = new ArrayList<>();
        /** Withdrawals: {"amount", "withdrawWay", "withdrawAccount", "realName", "statusCode", "time"}. */
        public final List<JsonObject> withdrawals = new ArrayList<>();

        /** Entered income less the withdrawals not sent back (statusCode 2). */
        public synchronized int usableAmount() {
            int sum = 0;
            for (JsonObject i : income) {
                sum += i.get("entered").getAsBoolean() ? i.get("amount").getAsInt() : 0;
            }
            for (JsonObject w : withdrawals) {
                sum -= w.get("statusCode").getAsInt() == 2 ? 0 : w.get("amount").getAsInt();
            }
            return sum;
        }

        synchronized int amountToEnter() {
            return income.stream().filter(i -> !i.get("entered").getAsBoolean()).mapToInt(i -> i.get("amount").getAsInt()).sum();
        }
    }

    private final Map<Integer, Wallet> wallets = new HashMap<>();

    public WalletApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        server.route("/pjms/user/bonus/v4_0/getUserBonus", app.signed((body, user) -> {
            Wallet w = wallet(user.id);
            JsonObject data = new JsonObject();
            data.addProperty("usableAmount", w.usableAmount());
            data.addProperty("amountToEnter", w.amountToEnter());
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/bonus/v4_0/getUserBonusRecord", app.signed((body, user) -> {
            Wallet w = wallet(user.id);
            List<JsonObject> records = new ArrayList<>();
            synchronized (w) {
                for (JsonObject i : w.income) {
                    if (i.get("entered").getAsBoolean()) {
                        records.add(record(i.get("amount").getAsInt(), 0, i.get("sourceName").getAsString(), i));
                    }
                }
                for (JsonObject x : w.withdrawals) {
                    records.add(record(x.get("amount").getAsInt(), 1, "提现", x));
                }
            }
            records.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            JsonArray list = new JsonArray();
            records.forEach(r -> {
                r.remove("time");
                list.add(r);
            });
            return AppApi.reply(0, "成功", list);
        }));
        server.route("/api/user/bonus/v4_0/withdraw", app.signed((body, user) -> {
            Wallet w = wallet(user.id);
            int amount;
            try {
                amount = Integer.parseInt(AppApi.text(body, "amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return AppApi.reply(1, "提现金额有误", null);
            }
            if (AppApi.text(body, "withdrawAccount").isEmpty() || AppApi.text(body, "realName").isEmpty()) {
                return AppApi.reply(1, "请填写提现账号和真实姓名", null);
            }
            synchronized (w) {
                if (amount > w.usableAmount()) {
                    return AppApi.reply(1, "提现金额不能大于可提现余额", null);
                }
                JsonObject x = new JsonObject();
                x.addProperty("amount", amount);
                x.addProperty("withdrawWay", AppApi.text(body, "withdrawWay"));
                x.addProperty("withdrawAccount", AppApi.text(body, "withdrawAccount"));
                x.addProperty("realName", AppApi.text(body, "realName"));
                x.addProperty("statusCode", 0);
                x.addProperty("time", System.currentTimeMillis());
                w.withdrawals.add(x);
            }
            return AppApi.reply(0, "提现申请已提交", null);
        }));
        server.route("/api/user/bonus/v4_0/getUserWithdrawRecord", app.signed((body, user) -> {
            Wallet w = wallet(user.id);
            JsonArray list = new JsonArray();
            synchronized (w) {
                for (int i = w.withdrawals.size() - 1; i >= 0; i--) {
                    JsonObject x = w.withdrawals.get(i);
                    JsonObject r = new JsonObject();
                    r.addProperty("amount", x.get("amount").getAsInt());
                    r.addProperty("createTime", time(x));
                    r.addProperty("statusCode", x.get("statusCode").getAsInt());
                    r.addProperty("withdrawAccount", x.get("withdrawAccount").getAsString());
                    list.add(r);
                }
            }
            return AppApi.reply(0, "成功", list);
        }));
    }

    /** The user's wallet; a new one starts with an invitation reward of 100 entered and a driving reward of 30 to come. */
    public synchronized Wallet wallet(int userId) {
        Wallet w = wallets.get(userId);
        if (w == null) {
            w = new Wallet();
            w.income.add(income(100, "邀请好友奖励", true));
            w.income.add(income(30, "安全驾驶奖励", false));
            wallets.put(userId, w);
        }
        return w;
    }

    public static JsonObject income(int amount, String sourceName, boolean entered) {
        JsonObject i = new JsonObject();
        i.addProperty("amount", amount);
        i.addProperty("sourceName", sourceName);
        i.addProperty("entered", entered);
        i.addProperty("time", System.currentTimeMillis());
        return i;
    }

    private static JsonObject record(int amount, int recordType, String sourceName, JsonObject from) {
        JsonObject r = new JsonObject();
        r.addProperty("amount", amount);
        r.addProperty("recordType", recordType);
        r.addProperty("sourceName", sourceName);
        r.addProperty("createTime", time(from));
        r.addProperty("time", from.get("time").getAsLong());
        return r;
    }

    private static String time(JsonObject item) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.get("time").getAsLong()));
    }
}
