/* Stand-in back end: the paths of one area of the app, answered from the stub server's state. */
package com.renvonor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * WeChat ordering (wxdc) of the one seller whose store this is (the requests carry no seller id):
 * the store info with its audit ("wxdc_store" approved, "wxdc_store_check" the submission under
 * review, status 0 审核中 / 2 审核失败), dish types "wxdc_types" (id, typeName, level, enable),
 * dishes "wxdc_dishes", orders "wxdc_orders" (with their details) and uploaded pictures
 * "wxdc_uploads". Replies are {flag, reason, data}; flag 0 is a failure.
 */
final class WxdcRoutes {

    private static final String[] STORE_FIELDS = {"storeName", "storeLogo", "storeInfo", "trafficBeginTime", "trafficEndTime"};

    private WxdcRoutes() {
    }

    static void register(StubServer server) {
        // store info: the audit state is the flag (0 审核中, 1 通过, 2 审核失败, 3 未提交)
        server.on("/appSeller/queryFqStore.do", req -> storeReply(server, "store", "store"));
        server.on("/appSeller/updateStoreInfoByStatus.do", req -> storeReply(server, "fqStoreCheck", "fqStore"));
        server.on("/appSeller/submitStoreInfo.do", req -> submitStore(server, req));
        server.on("/appSeller/updateStoreInfo.do", req -> submitStore(server, req));
        server.on("/appSeller/fileUpload.do", req -> {
            String file = req.param("file");
            if (file == null || file.isEmpty()) {
                return reply(0, "上传失败", null);
            }
            int id = server.nextId("wxdc_uploads");
            String src = "/upload/wxdc/" + id + ".png";
            server.list("wxdc_uploads").add(StubServer.json("id", id, "src", src, "file", file));
            return reply(1, "上传成功", StubServer.json("src", src));
        });

        // dish types
        server.on("/appSeller/productTypeList.do", req -> {
            List<JsonObject> types = sorted(server.list("wxdc_types"));
            int size = Math.max(1, req.intParam("pageSize", 10));
            int from = Math.min(types.size(), (Math.max(1, req.intParam("pageNum", 1)) - 1) * size);
            int to = Math.min(types.size(), from + size);
            return reply(1, "查询成功", StubServer.json("list", types.subList(from, to), "ishasmore", to < types.size()));
        });
        server.on("/appSeller/addOrUpdateProductType.do", req -> {
            String name = req.param("typeName");
            if (name == null || name.trim().isEmpty()) {
                return reply(0, "请输入菜系名称", null);
            }
            if (req.param("id") == null) {
                JsonObject type = StubServer.json("id", server.nextId("wxdc_types"), "typeName", name,
                        "level", maxLevel(server.list("wxdc_types"), null) + 1, "enable", 1);
                server.list("wxdc_types").add(type);
                return reply(1, "添加成功", null);
            }
            JsonObject type = byId(server.list("wxdc_types"), req.param("id"));
            if (type == null) {
                return reply(0, "菜系不存在", null);
            }
            type.addProperty("typeName", name);
            type.addProperty("level", req.intParam("level", type.get("level").getAsInt()));
            type.addProperty("enable", req.intParam("enable", type.get("enable").getAsInt()));
            return reply(1, "修改成功", null);
        });
        server.on("/appSeller/changeProductTypeStatus.do", req -> setAll(server, "wxdc_types", req.param("ids"), "enable", req.param("enable")));
        server.on("/appSeller/productTypeSortByLevel.do", req -> sort(server, "wxdc_types", req.param("ids")));

        // dishes
        server.on("/appSeller/productList.do", req -> {
            List<JsonObject> types = sorted(server.list("wxdc_types"));
            if (types.isEmpty()) {
                return reply(0, "请先添加菜系", null);
            }
            String type = req.param("productType");
            long typeId = type == null ? types.get(0).get("id").getAsLong() : toLong(type);
            JsonArray typesOut = new JsonArray();
            for (JsonObject t : types) {
                typesOut.add(StubServer.json("id", t.get("id").getAsLong(), "typeName", t.get("typeName").getAsString()));
            }
            List<JsonObject> dishes = new ArrayList<>();
            for (JsonObject d : sorted(server.list("wxdc_dishes"))) {
                if (d.get("productType").getAsLong() == typeId) {
                    dishes.add(d);
                }
            }
            return reply(1, "查询成功", StubServer.json("productType", typesOut, "list", dishes));
        });
        server.on("/appSeller/changeProductStatus.do", req -> setAll(server, "wxdc_dishes", req.param("ids"), "status", req.param("status")));
        server.on("/appSeller/productSortByLevel.do", req -> sort(server, "wxdc_dishes", req.param("ids")));
        server.on("/appSeller/addProduct.do", req -> saveDish(server, req, null));
        server.on("/appSeller/updateProduct.do", req -> {
            JsonObject dish = byId(server.list("wxdc_dishes"), req.param("prodId"));
            return dish == null ? reply(0, "菜品不存在", null) : saveDish(server, req, dish);
        });

        // orders: newest first, filtered by the month ("yyyy-MM") or day ("yyyy-MM-dd") begun
        server.on("/appSeller/orderList.do", req -> {
            String begin = req.param("createTimeBegin");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : server.list("wxdc_orders")) {
                JsonObject o = e.getAsJsonObject();
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(o.get("createTime").getAsLong()));
                if (begin == null || begin.isEmpty() || day.startsWith(begin)) {
                    orders.add(o);
                }
            }
            orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            int size = Math.max(1, req.intParam("pageSize", 10));
            int from = Math.min(orders.size(), (Math.max(1, req.intParam("pageNum", 1)) - 1) * size);
            int to = Math.min(orders.size(), from + size);
            JsonArray list = new JsonArray();
            for (JsonObject o : orders.subList(from, to)) {
                list.add(StubServer.json("id", o.get("id").getAsLong(), "createTime", o.get("createTime").getAsLong(),
                        "deskNo", o.get("deskNo"), "totalAmount", o.get("totalAmount"), "orderNo", o.get("orderNo")));
            }
            return reply(1, "查询成功", StubServer.json("list", list, "ishasmore", to < orders.size()));
        });
        server.on("/appSeller/orderDetail.do", req -> {
            JsonObject o = byId(server.list("wxdc_orders"), req.param("id"));
            if (o == null) {
                return reply(0, "订单不存在", null);
            }
            JsonObject order = o.deepCopy();
            JsonElement details = order.remove("details");
            return reply(1, "查询成功", StubServer.json("order", order, "details", details));
        });
    }

    private static JsonObject storeReply(StubServer server, String checkKey, String storeKey) {
        JsonElement check = server.state.get("wxdc_store_check");
        if (check != null && check.isJsonObject()) {
            JsonObject c = check.getAsJsonObject();
            return reply(c.get("status").getAsInt(), "审核状态", StubServer.json(checkKey, c));
        }
        JsonElement store = server.state.get("wxdc_store");
        if (store != null && store.isJsonObject()) {
            return reply(1, "审核通过", StubServer.json(storeKey, store));
        }
        return reply(3, "未提交店铺信息", null);
    }

    /** Create and edit both go to review: the submission waits as "wxdc_store_check", status 0. */
    private static JsonObject submitStore(StubServer server, StubServer.Request req) {
        String[] params = {req.param("storename"), req.param("storelogo"), req.param("storeinfo"),
                req.param("trafficBeginTime"), req.param("trafficEndTime")};
        if (params[0] == null || params[0].isEmpty() || params[1] == null || params[1].isEmpty()) {
            return reply(0, "请填写完整信息", null);
        }
        JsonObject check = new JsonObject();
        for (int i = 0; i < STORE_FIELDS.length; i++) {
            check.addProperty(STORE_FIELDS[i], params[i] == null ? "" : params[i]);
        }
        check.addProperty("status", 0);
        server.state.add("wxdc_store_check", check);
        return reply(1, "提交成功，请等待审核", null);
    }

    private static JsonObject saveDish(StubServer server, StubServer.Request req, JsonObject dish) {
        String name = req.param("productName");
        if (name == null || name.isEmpty()) {
            return reply(0, "请输入菜品名称", null);
        }
        JsonObject type = byId(server.list("wxdc_types"), req.param("productType"));
        if (type == null) {
            return reply(0, "请选择菜品分类", null);
        }
        double price;
        int stock;
        try {
            price = Double.parseDouble(req.param("price").trim());
            stock = Integer.parseInt(req.param("stock").trim());
        } catch (RuntimeException e) {
            return reply(0, "价格或库存格式不正确", null);
        }
        long typeId = type.get("id").getAsLong();
        if (dish == null) {
            dish = StubServer.json("id", server.nextId("wxdc_dishes"), "status", 1,
                    "level", maxLevel(server.list("wxdc_dishes"), typeId) + 1);
            server.list("wxdc_dishes").add(dish);
        } else {
            dish.addProperty("level", req.intParam("level", dish.get("level").getAsInt()));
        }
        dish.addProperty("productName", name);
        dish.addProperty("price", price);
        dish.addProperty("stock", stock);
        dish.addProperty("productInfo", req.param("productInfo") == null ? "" : req.param("productInfo"));
        dish.addProperty("productType", typeId);
        dish.addProperty("productImages", req.param("productImages") == null ? "" : req.param("productImages"));
        return reply(1, "保存成功", null);
    }

    /** ids as the app joins them ("3 ,7 ,9"); value "0" or "1". */
    private static JsonObject setAll(StubServer server, String list, String ids, String field, String value) {
        if (!"0".equals(value) && !"1".equals(value)) {
            return reply(0, "状态不正确", null);
        }
        List<JsonObject> items = pick(server.list(list), ids);
        if (items == null || items.isEmpty()) {
            return reply(0, "没有找到要修改的项", null);
        }
        for (JsonObject item : items) {
            item.addProperty(field, Integer.parseInt(value));
        }
        return reply(1, "1".equals(value) ? "上架成功" : "下架成功", null);
    }

    /** The ids in their new order get levels 1, 2, 3 ... (an empty order changes nothing). */
    private static JsonObject sort(StubServer server, String list, String ids) {
        List<JsonObject> items = pick(server.list(list), ids);
        if (items == null) {
            return reply(0, "排序失败", null);
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).addProperty("level", i + 1);
        }
        return reply(1, "排序成功", null);
    }

    private static List<JsonObject> pick(JsonArray list, String ids) {
        List<JsonObject> items = new ArrayList<>();
        if (ids == null || ids.trim().isEmpty()) {
            return items;
        }
        for (String id : ids.split(",")) {
            JsonObject item = byId(list, id);
            if (item == null) {
                return null;
            }
            items.add(item);
        }
        return items;
    }

    private static List<JsonObject> sorted(JsonArray list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list) {
            items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.comparingInt((JsonObject o) -> o.get("level").getAsInt())
                .thenComparingLong(o -> o.get("id").getAsLong()));
        return items;
    }

    private static int maxLevel(JsonArray list, Long typeId) {
        int max = 0;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (typeId == null || o.get("productType").getAsLong() == typeId) {
                max = Math.max(max, o.get("level").getAsInt());
            }
        }
        return max;
    }

    private static JsonObject byId(JsonArray list, String id) {
        long wanted = toLong(id);
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsLong() == wanted) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static JsonObject reply(int flag, String reason, Object data) {
        return StubServer.json("flag", flag, "reason", reason, "data", data);
    }
}
