/* Stand-in back end: the paths of one area of the app, answered from the stub server's state. */
package com.renvonor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Home, takings, bills, messages and members. State: "home_notices" (title, content, createDate
 * epoch ms), "home_guides" (title, dsc, source, image, link), "home_ads" (image, link),
 * "home_qrcodes" (account id -> the text of its receiving QR code), "home_payments" (one per
 * payment: the BillBean fields plus merchantId, storeId, storeSonId and payer) and "home_members"
 * (nickName, openId, conNum, conMoney, beTime epoch ms, portrait). Accounts come from core's
 * "accounts": type 1 sees its merchant's payments, 2 its store's, 3 its own.
 */
final class HomeBillRoutes {

    private static final int PAGE_SIZE = 10;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private HomeBillRoutes() {
    }

    static void register(StubServer server) {
        server.on("/app/notice_list", req -> {
            List<JsonObject> notices = newestFirst(server.list("home_notices"), "createDate");
            return StubServer.json("code", 1, "message", "",
                    "obj", notices.isEmpty() ? null : notices.get(0).get("title").getAsString());
        });
        server.on("/app/allNotice", req -> page(newestFirst(server.list("home_notices"), "createDate"),
                req.intParam("pageNum", 1), "code", "hasNext"));
        server.on("/app/business_strategy_list", req ->
                StubServer.json("code", 1, "message", "", "list", server.list("home_guides")));
        server.on("/appSeller/adIndex.do", req ->
                StubServer.json("flag", 0, "reason", "", "data", StubServer.json("list", server.list("home_ads"))));
        server.on("/appShops/getShopsAppTransactionalInfo", req -> {
            JsonObject account = CoreRoutes.byId(server, req.intParam("id", -1));
            if (account == null) {
                return StubServer.json("code", 0, "message", "账号不存在");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            BigDecimal amount = BigDecimal.ZERO;
            int count = 0;
            Set<String> payers = new HashSet<>();
            for (JsonObject p : payments(server, account)) {
                if (p.get("transDate").getAsString().startsWith(today)) {
                    amount = amount.add(p.get("transMoney").getAsBigDecimal());
                    count++;
                    payers.add(p.get("payer").getAsString());
                }
            }
            return StubServer.json("code", 1, "message", "", "obj", StubServer.json(
                    "transactionAmount", amount.setScale(2).toPlainString(),
                    "transactionCount", count, "consumerCount", payers.size()));
        });
        server.on("/appShops/getAppShopsQrcode", req -> {
            JsonObject codes = server.state.getAsJsonObject("home_qrcodes");
            String id = req.param("id");
            if (codes == null || id == null || !codes.has(id)) {
                return StubServer.json("code", 0, "message", "暂无收款码");
            }
            return StubServer.json("code", 1, "message", "", "obj", StubServer.json("value", codes.get(id).getAsString()));
        });
        server.on("/wxMall/msAppPay", req -> pay(server, req));
        server.on("/appShops/getAppShopsTransOrderInfo", req -> bills(server, req));
        server.on("/appShops/getAppShopsStoreList", req -> {
            JsonObject account = CoreRoutes.byId(server, req.intParam("id", -1));
            JsonArray list = new JsonArray();
            for (JsonElement e : server.list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (account != null && a.get("type").getAsInt() == 2 && same(a, account, "merchantId")) {
                    list.add(StubServer.json("id", a.get("storeId").getAsInt(), "name", a.get("name").getAsString()));
                }
            }
            return StubServer.json("code", 1, "message", "", "list", list);
        });
        server.on("/appShops/getAppShopsStoreSonList", req -> {
            JsonObject account = CoreRoutes.byId(server, req.intParam("id", -1));
            JsonArray list = new JsonArray();
            for (JsonElement e : server.list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (account != null && a.get("type").getAsInt() == 3 && (account.get("type").getAsInt() == 1
                        ? same(a, account, "merchantId") : same(a, account, "storeId"))) {
                    list.add(StubServer.json("id", a.get("storeSonId").getAsInt(), "name", a.get("name").getAsString()));
                }
            }
            return StubServer.json("code", 1, "message", "", "list", list);
        });
        server.on("/appShops/gatheringMoneyList", req -> {
            JsonObject account = CoreRoutes.byId(server, req.intParam("id", -1));
            if (account == null) {
                return StubServer.json("code", 0, "message", "账号不存在");
            }
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject p : payments(server, account)) {
                messages.add(StubServer.json("title", "收款" + p.get("transMoney").getAsString() + "元",
                        "createDate", millis(p.get("transDate").getAsString()),
                        "content", p.get("storeSonName").getAsString() + "收款" + p.get("transMoney").getAsString()
                                + "元，订单号" + p.get("orderCode").getAsString()));
            }
            return page(messages, req.intParam("pageNum", 1), "code", "hasNext");
        });
        server.on("/appSeller/sellerUserCount.do", req -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int total = 0, fresh = 0, once = 0, twice = 0, third = 0, four = 0;
            for (JsonElement e : server.list("home_members")) {
                JsonObject m = e.getAsJsonObject();
                total++;
                if (new SimpleDateFormat("yyyy-MM-dd").format(new Date(m.get("beTime").getAsLong())).equals(today)) {
                    fresh++;
                }
                int n = m.get("conNum").getAsInt();
                if (n == 1) {
                    once++;
                } else if (n == 2) {
                    twice++;
                } else if (n == 3) {
                    third++;
                } else if (n >= 4) {
                    four++;
                }
            }
            return StubServer.json("flag", 1, "reason", "", "data", StubServer.json("newUser", fresh,
                    "totalUser", total, "onceUser", once, "twiceUser", twice, "thirdUser", third, "fourUser", four));
        });
        server.on("/appSeller/sellerUserInfo.do", req -> {
            String orderBy = "conMoney".equals(req.param("orderBy")) ? "conMoney" : "beTime";
            List<JsonObject> members = newestFirst(server.list("home_members"), orderBy);
            if ("ASC".equals(req.param("order"))) {
                java.util.Collections.reverse(members);
            }
            int pageSize = Math.max(1, req.intParam("pageSize", PAGE_SIZE));
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(members.size(), pageNum * pageSize); i++) {
                list.add(members.get(i));
            }
            return StubServer.json("flag", 1, "reason", "", "data",
                    StubServer.json("ishasmore", pageNum * pageSize < members.size(), "list", list));
        });
    }

    /**
     * A cashier's scan: the auth code's first digit names the wallet (1 WeChat, 2-3 Alipay, 9 QQ),
     * as the payment networks number them.
     */
    private static Object pay(StubServer server, StubServer.Request req) {
        JsonObject cashier = null;
        for (JsonElement e : server.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("type").getAsInt() == 3 && a.get("storeSonId").getAsString().equals(req.param("storeSonId"))) {
                cashier = a;
            }
        }
        if (cashier == null) {
            return StubServer.json("code", 0, "message", "请使用收银员账号收款");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(req.param("money")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return StubServer.json("code", 0, "message", "金额异常");
        }
        if (money.signum() <= 0) {
            return StubServer.json("code", 0, "message", "金额异常");
        }
        String code = req.param("authCode") == null ? "" : req.param("authCode");
        int payType = code.matches("1\\d{17}") ? 0 : code.matches("[23]\\d{15,23}") ? 1 : code.matches("9\\d{17}") ? 2 : -1;
        if (payType < 0) {
            return StubServer.json("code", 0, "message", "付款码无效");
        }
        JsonObject store = null;
        for (JsonElement e : server.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("type").getAsInt() == 2 && same(a, cashier, "storeId")) {
                store = a;
            }
        }
        int id = server.nextId("home_payments");
        Date now = new Date();
        String orderCode = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", id);
        String amount = money.toPlainString();
        server.list("home_payments").add(StubServer.json("id", id, "orderCode", orderCode, "payType", payType,
                "transMoney", amount, "payMoney", amount, "huiValue", "0", "huiMoney", "0.00",
                "subsidyMoney", "0.00", "accountedMoney", amount, "balanceMoney", amount,
                "transDate", new SimpleDateFormat(TIME).format(now),
                "merchantId", cashier.get("merchantId").getAsString(), "storeId", cashier.get("storeId").getAsString(),
                "storeName", store == null ? "" : store.get("name").getAsString(),
                "storeSonId", cashier.get("storeSonId").getAsString(), "storeSonName", cashier.get("name").getAsString(),
                "payer", code));
        return StubServer.json("code", 1, "message", "支付成功", "obj", StubServer.json("payMoney", amount,
                "payTime", new SimpleDateFormat(TIME).format(now), "orderCode", orderCode));
    }

    /** The account's payments, newest first, narrowed by the filters the bill screen sends. */
    private static Object bills(StubServer server, StubServer.Request req) {
        JsonObject account = CoreRoutes.byId(server, req.intParam("id", -1));
        if (account == null) {
            return StubServer.json("code", 0, "message", "账号不存在");
        }
        long start = req.param("orderStartTime") == null ? Long.MIN_VALUE : millis(req.param("orderStartTime"));
        long end = req.param("orderEndTime") == null ? Long.MAX_VALUE : millis(req.param("orderEndTime"));
        List<JsonObject> bills = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject p : payments(server, account)) {
            long at = millis(p.get("transDate").getAsString());
            if (at >= start && at <= end && matches(req, p, "payType") && matches(req, p, "storeId")
                    && matches(req, p, "storeSonId")) {
                bills.add(p);
                total = total.add(p.get("transMoney").getAsBigDecimal());
            }
        }
        JsonObject answer = page(bills, req.intParam("pageNum", 1), "code", "hasNext");
        answer.add("obj", StubServer.json("totalMoney", total.setScale(2).toPlainString(), "totalCount", bills.size()));
        return answer;
    }

    private static boolean matches(StubServer.Request req, JsonObject payment, String name) {
        return req.param(name) == null || payment.get(name).getAsString().equals(req.param(name));
    }

    /** The payments an account may see, newest first. */
    private static List<JsonObject> payments(StubServer server, JsonObject account) {
        List<JsonObject> mine = new ArrayList<>();
        int type = account.get("type").getAsInt();
        for (JsonElement e : server.list("home_payments")) {
            JsonObject p = e.getAsJsonObject();
            if (type == 1 ? same(p, account, "merchantId") : type == 2 ? same(p, account, "storeId")
                    : same(p, account, "storeSonId")) {
                mine.add(p);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject p) -> millis(p.get("transDate").getAsString())).reversed());
        return mine;
    }

    private static List<JsonObject> newestFirst(JsonArray array, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get(key).getAsBigDecimal()).reversed());
        return list;
    }

    /** One page of ten: {code: 1, message, list, hasNext}. */
    private static JsonObject page(List<JsonObject> all, int pageNum, String codeKey, String nextKey) {
        pageNum = Math.max(1, pageNum);
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * PAGE_SIZE; i < Math.min(all.size(), pageNum * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        return StubServer.json(codeKey, 1, "message", "", "list", list, nextKey, pageNum * PAGE_SIZE < all.size());
    }

    /** Reads "2017-1-5 9:30", "2017-01-05 09:30:00" and the like: the numbers in order. */
    static long millis(String time) {
        Matcher m = Pattern.compile("\\d+").matcher(time);
        int[] parts = new int[6];
        for (int i = 0; i < 6 && m.find(); i++) {
            parts[i] = Integer.parseInt(m.group());
        }
        try {
            return new SimpleDateFormat(TIME).parse(String.format("%04d-%02d-%02d %02d:%02d:%02d",
                    parts[0], parts[1], parts[2], parts[3], parts[4], parts[5])).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return a.has(key) && b.has(key) && a.get(key).getAsString().equals(b.get(key).getAsString());
    }
}
