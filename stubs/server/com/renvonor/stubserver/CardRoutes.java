/* Stand-in back end: the paths of one area of the app, answered from the stub server's state. */
package com.renvonor.stubserver;

import static com.renvonor.stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Coupons (card hub). "card_coupons" holds the merchants' coupons (id, merchantId, storeId, name,
 * couponCfg DJQ/LPQ/ZKQ, validityCfg, validityDay, validityStarttime, validityEndtime, statusCfg
 * WTF/TFZ, totalCount, countLimit, useExplain, amount, discount, useOverAmount);
 * "card_user_coupons" the coupons users received (id, code, templateId, openId, receiveDate ms,
 * validated); "card_deliveries" the coupons in delivery (id, cardId, cfg SQ/GZH, sort, storeIds);
 * "card_probabilities" the draw probabilities of the three business-district ranks.
 */
final class CardRoutes {

    static final int PAGE_SIZE = 10;

    private CardRoutes() {
    }

    static void register(StubServer server) {
        server.on("/appShops/appShopsCardQuanList", req -> {
            JsonObject account = CoreRoutes.byId(server, req.intParam("id", 0));
            if (account == null) {
                return reply(0, "账号不存在");
            }
            return page(reply(1, "查询成功"), coupons(server, account, false), req.intParam("pageNum", 1),
                    PAGE_SIZE);
        });
        server.on("/appShops/cardQuanChooseDeliveryList", req -> {
            JsonObject account = CoreRoutes.byId(server, req.intParam("id", 0));
            if (account == null) {
                return reply(0, "账号不存在");
            }
            return page(reply(1, "查询成功"), coupons(server, account, true), req.intParam("pageNum", 1),
                    req.intParam("pageSize", PAGE_SIZE));
        });
        server.on("/appShops/lookCardQuanInfo", req -> {
            JsonObject card = ownCard(server, req);
            if (card == null) {
                return reply(0, "卡券不存在");
            }
            JsonArray rows = new JsonArray();
            rows.add(row("卡券名称", str(card, "name")));
            rows.add(row("卡券类型", kindName(str(card, "couponCfg"))));
            if ("DJQ".equals(str(card, "couponCfg"))) {
                rows.add(row("优惠金额", str(card, "amount") + "元"));
            } else if ("ZKQ".equals(str(card, "couponCfg"))) {
                rows.add(row("折扣", str(card, "discount") + "折"));
            }
            if (!"LPQ".equals(str(card, "couponCfg"))) {
                rows.add(row("使用条件", "满" + str(card, "useOverAmount") + "元可用"));
            }
            rows.add(row("发放总量", str(card, "totalCount") + "张"));
            rows.add(row("每人限领", str(card, "countLimit") + "张"));
            rows.add(row("有效时间", "DAY_LIMIT".equals(str(card, "validityCfg"))
                    ? "领券后" + str(card, "validityDay") + "天内有效"
                    : str(card, "validityStarttime") + "至" + str(card, "validityEndtime")));
            rows.add(row("状态", "TFZ".equals(str(card, "statusCfg")) ? "投放中" : "未投放"));
            JsonObject answer = reply(1, "查询成功");
            answer.addProperty("obj", str(card, "useExplain"));
            answer.add("list", rows);
            return answer;
        });
        server.on("/appShops/delAppShopsCardQuan", req -> {
            JsonObject card = ownCard(server, req);
            if (card == null) {
                return reply(0, "卡券不存在");
            }
            server.list("card_coupons").remove(card);
            removeDeliveries(server, card.get("id").getAsInt());
            return reply(1, "删除成功");
        });
        server.on("/appShops/addAppShopsCardQuan", req -> {
            String name = req.param("name");
            String merchantId = req.param("merchantId");
            if (name == null || name.isEmpty() || merchantId == null || merchantId.isEmpty()) {
                return reply(0, "卡券信息不完整");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", server.nextId("card_coupons"));
            for (String key : new String[]{"merchantId", "storeId", "name", "couponCfg", "validityCfg",
                    "validityDay", "validityStarttime", "validityEndtime", "statusCfg", "totalCount",
                    "countLimit", "useExplain", "amount", "discount", "useOverAmount", "cardType"}) {
                if (req.param(key) != null) {
                    card.addProperty(key, req.param(key));
                }
            }
            server.list("card_coupons").add(card);
            return reply(1, "创建成功");
        });
        server.on("/appSellerCardCoupon/validateCardCouponList.do", req -> {
            List<JsonObject> redeemed = new ArrayList<>();
            for (JsonElement e : server.list("card_user_coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("validated") && c.get("validated").getAsBoolean()) {
                    redeemed.add(userCoupon(server, c));
                }
            }
            redeemed.sort((a, b) -> Long.compare(b.get("validateDate").getAsLong(), a.get("validateDate").getAsLong()));
            int pageNum = req.intParam("pageNum", 1);
            int size = req.intParam("pageSize", PAGE_SIZE);
            JsonObject data = new JsonObject();
            data.addProperty("ishasmore", pageNum * size < redeemed.size());
            data.add("list", slice(redeemed, pageNum, size));
            return flag(1, "查询成功", data);
        });
        server.on("/appSellerCardCoupon/coupon/scanner.do", req -> {
            String code = req.param("code");
            for (JsonElement e : server.list("card_user_coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "code").equals(code)) {
                    if (c.has("validated") && c.get("validated").getAsBoolean()) {
                        return flag(0, "该券已核销", null);
                    }
                    c.addProperty("validated", true);
                    c.addProperty("validateDate", System.currentTimeMillis());
                    return flag(1, "核销成功", null);
                }
            }
            return flag(0, "券码无效", null);
        });
        server.on("/appShops/cardQuanDrawProbability", req -> {
            JsonObject answer = reply(1, "查询成功");
            answer.add("list", server.list("card_probabilities"));
            return answer;
        });
        server.on("/appSellerCardCoupon/selfDeliveryList.do", req -> {
            String cfg = req.param("cfg");
            JsonArray list = new JsonArray();
            int[] ranks = new int[4];
            for (JsonObject d : deliveries(server)) {
                if (!str(d, "cfg").equals(cfg)) {
                    continue;
                }
                JsonObject card = card(server, d.get("cardId").getAsInt());
                int sort = d.get("sort").getAsInt();
                if (sort >= 1 && sort <= 4) {
                    ranks[sort - 1]++;
                }
                list.add(StubServer.json("couponCfg", kindNumber(str(card, "couponCfg")),
                        "id", card.get("id").getAsInt(), "name", str(card, "name"), "sort", sort));
            }
            JsonObject data = StubServer.json("firstRank", ranks[0], "secondRank", ranks[1],
                    "thirdRank", ranks[2], "fourthRank", ranks[3]);
            data.add("list", list);
            return flag(1, "查询成功", data);
        });
        server.on("/appSellerCardCoupon/selfDelivery.do", req -> deliver(server, req, "SQ"));
        server.on("/appSellerCardCoupon/directDelivery.do", req -> deliver(server, req, "GZH"));
        server.on("/appSellerCardCoupon/delDelivery.do", req -> {
            int cardId = req.intParam("cardCouponTemplateId", 0);
            if (!removeDeliveries(server, cardId)) {
                return flag(0, "该卡券未在投放中", null);
            }
            return flag(1, "已撤销投放", null);
        });
        server.on("/appSellerCardCoupon/delivery.do", req -> {
            JsonArray list1 = new JsonArray();
            JsonArray list2 = new JsonArray();
            List<JsonObject> all = deliveries(server);
            for (JsonObject d : all) {
                JsonObject card = card(server, d.get("cardId").getAsInt());
                int given = 0;
                for (JsonElement e : server.list("card_user_coupons")) {
                    if (e.getAsJsonObject().get("templateId").getAsInt() == card.get("id").getAsInt()) {
                        given++;
                    }
                }
                long total = num(card, "totalCount");
                JsonObject item = StubServer.json("id", card.get("id").getAsInt(), "name", str(card, "name"),
                        "couponCfg", kindNumber(str(card, "couponCfg")), "totalCount", total,
                        "countLimit", num(card, "countLimit"), "useExplain", str(card, "useExplain"),
                        "storeName", storeName(server, card), "statusCfg", 1,
                        "validityCfg", "DAY_LIMIT".equals(str(card, "validityCfg")) ? 1 : 0,
                        "validityDay", num(card, "validityDay"));
                if ("SQ".equals(str(d, "cfg"))) {
                    item.addProperty("surplusCount", Math.max(0, total - given));
                    list1.add(item);
                } else {
                    list2.add(item);
                }
            }
            int pageNum = req.intParam("pageNum", 1);
            int size = req.intParam("pageSize", PAGE_SIZE);
            JsonObject data = new JsonObject();
            data.addProperty("deliveryCount", all.size());
            data.add("list1", slice(toList(list1), pageNum, size));
            data.add("list2", slice(toList(list2), pageNum, size));
            return flag(1, "查询成功", data);
        });
    }

    /** Puts the coupons ("id:rank,...") in delivery to the stores ("id,..."): all of them or none. */
    private static JsonObject deliver(StubServer server, StubServer.Request req, String cfg) {
        String stores = req.param("storeIds");
        if (stores == null || stores.isEmpty()) {
            return flag(0, "请选择门店", null);
        }
        List<JsonObject> added = new ArrayList<>();
        for (String entry : (req.param("cardCouponTemplateIds") + "").split(",")) {
            String[] idRank = entry.split(":");
            JsonObject card = idRank[0].matches("\\d+") ? card(server, Integer.parseInt(idRank[0])) : null;
            if (card == null) {
                return flag(0, "卡券不存在", null);
            }
            added.add(StubServer.json("cardId", card.get("id").getAsInt(), "cfg", cfg,
                    "sort", idRank.length > 1 ? Integer.parseInt(idRank[1]) : 1, "storeIds", stores));
        }
        for (JsonObject d : added) {
            d.addProperty("id", server.nextId("card_deliveries"));
            server.list("card_deliveries").add(d);
            card(server, d.get("cardId").getAsInt()).addProperty("statusCfg", "TFZ");
        }
        return flag(1, "投放成功", null);
    }

    /** The coupons of the account's merchant, newest first; only those not in delivery if asked. */
    private static List<JsonObject> coupons(StubServer server, JsonObject account, boolean notDelivered) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement e : server.list("card_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "merchantId").equals(str(account, "merchantId"))
                    && (!notDelivered || !"TFZ".equals(str(c, "statusCfg")))) {
                own.add(c);
            }
        }
        own.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return own;
    }

    private static JsonObject ownCard(StubServer server, StubServer.Request req) {
        JsonObject account = CoreRoutes.byId(server, req.intParam("id", 0));
        JsonObject card = card(server, req.intParam("cardId", 0));
        if (account == null || card == null || !str(card, "merchantId").equals(str(account, "merchantId"))) {
            return null;
        }
        return card;
    }

    static JsonObject card(StubServer server, int id) {
        for (JsonElement e : server.list("card_coupons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Deliveries whose coupon still exists, by rank. */
    private static List<JsonObject> deliveries(StubServer server) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.list("card_deliveries")) {
            if (card(server, e.getAsJsonObject().get("cardId").getAsInt()) != null) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        return list;
    }

    /** Takes a coupon out of delivery; it is back to 未投放. */
    private static boolean removeDeliveries(StubServer server, int cardId) {
        boolean removed = false;
        JsonArray list = server.list("card_deliveries");
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getAsJsonObject().get("cardId").getAsInt() == cardId) {
                list.remove(i);
                removed = true;
            }
        }
        JsonObject card = card(server, cardId);
        if (removed && card != null) {
            card.addProperty("statusCfg", "WTF");
        }
        return removed;
    }

    private static JsonObject userCoupon(StubServer server, JsonObject c) {
        JsonObject out = c.deepCopy();
        JsonObject card = card(server, c.get("templateId").getAsInt());
        out.addProperty("templateCouponName", card == null ? "" : str(card, "name"));
        out.addProperty("templateCouponCfg", card == null ? 0 : kindNumber(str(card, "couponCfg")));
        out.addProperty("storeName", card == null ? "" : storeName(server, card));
        out.addProperty("validateCfg", 1);
        out.remove("validated");
        return out;
    }

    /** The shop the coupon was made for, else its merchant. */
    private static String storeName(StubServer server, JsonObject card) {
        String merchant = "";
        for (JsonElement e : server.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("type").getAsInt() == 2 && !str(a, "storeId").isEmpty()
                    && str(a, "storeId").equals(str(card, "storeId"))) {
                return str(a, "name");
            }
            if (a.get("type").getAsInt() == 1 && str(a, "merchantId").equals(str(card, "merchantId"))) {
                merchant = str(a, "name");
            }
        }
        return merchant;
    }

    /** 0 代金券, 1 礼品券, 2 折扣券: the numbers the delivery screens read. */
    private static int kindNumber(String couponCfg) {
        return "DJQ".equals(couponCfg) ? 0 : "LPQ".equals(couponCfg) ? 1 : 2;
    }

    private static String kindName(String couponCfg) {
        return "DJQ".equals(couponCfg) ? "代金券" : "LPQ".equals(couponCfg) ? "礼品券" : "折扣券";
    }

    private static JsonObject row(String key, String value) {
        return StubServer.json("key", key, "value", value);
    }

    static JsonObject page(JsonObject answer, List<JsonObject> all, int pageNum, int size) {
        answer.addProperty("hasNext", pageNum * size < all.size());
        answer.add("list", slice(all, pageNum, size));
        return answer;
    }

    static JsonArray slice(List<JsonObject> all, int pageNum, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * size); i < Math.min(all.size(), pageNum * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static long num(JsonObject o, String key) {
        try {
            return Long.parseLong(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Envelope {code, message}. */
    static JsonObject reply(int code, String message) {
        return StubServer.json("code", code, "message", message);
    }

    /** Envelope {flag, reason, data}. */
    private static JsonObject flag(int flag, String reason, JsonObject data) {
        JsonObject answer = StubServer.json("flag", flag, "reason", reason);
        answer.add("data", data);
        return answer;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
