/* Stand-in back end: the paths of one area of the app, answered from the stub server's state. */
package com.renvonor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Store services: the service tab's ads ("service_ads": image, link), service applications
 * ("service_applies": merchantId = the account id, apply 1-5, type, dsc, status 1-3, applyTime),
 * and the finance-support form, one record per sellerId ("service_supports", the JrzcBean fields);
 * each submit of it also adds that merchant's finance application (apply 4).
 * Its photos go to /appSeller/fileUpload.do, which WxdcRoutes serves for both areas.
 */
final class ServiceRoutes {

    private static final String[] SUPPORT_FIELDS = {"businessImages", "idcardImages", "personIdcard",
            "doortopImages", "storeImages", "placeContract", "addressContract", "contractProve",
            "businessProve", "assetsProve", "marriageProve", "address", "phoneNum", "useInfo",
            "emergencyContact", "emergencyPhone", "emergencyRelation", "emergencyContactSecond",
            "emergencyPhoneSecond", "emergencyRelationSecond"};

    private ServiceRoutes() {
    }

    static void register(StubServer server) {
        server.on("/appSeller/adSupprot.do", req ->
                flag(0, "", StubServer.json("list", server.list("service_ads"))));
        server.on("/app/service_app_add", req -> {
            if (CoreRoutes.byId(server, req.intParam("merchantId", -1)) == null) {
                return StubServer.json("code", 0, "message", "商户不存在");
            }
            int apply = req.intParam("apply", 0);
            if (apply < 1 || apply > 5) {
                return StubServer.json("code", 0, "message", "服务类型错误");
            }
            JsonArray applies = server.list("service_applies");
            applies.add(StubServer.json("id", server.nextId("service_applies"),
                    "merchantId", req.param("merchantId"), "mType", req.param("mType"), "apply", apply,
                    "type", req.intParam("type", 1), "dsc", req.param("dsc"), "status", 1,
                    "applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return StubServer.json("code", 1, "message", "申请成功");
        });
        server.on("/app/service_app_list", req -> {
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 10));
            JsonArray mine = new JsonArray();
            JsonArray applies = server.list("service_applies");
            for (int i = applies.size() - 1; i >= 0; i--) {
                JsonObject a = applies.get(i).getAsJsonObject();
                if (a.get("merchantId").getAsString().equals(req.param("id"))) {
                    mine.add(a);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                page.add(mine.get(i));
            }
            return StubServer.json("code", 1, "message", "", "hasNext", pageNum * pageSize < mine.size(),
                    "list", page);
        });
        server.on("/appSeller/getSupportInfo.do", req -> {
            JsonObject record = support(server, req.param("sellerId"));
            return record == null ? flag(1, "暂无申请信息", null) : flag(0, "", record);
        });
        server.on("/appSeller/insertSupport.do", req -> {
            String sellerId = req.param("sellerId");
            JsonObject record = support(server, sellerId);
            if (record == null) {
                record = StubServer.json("id", server.nextId("service_supports"), "applyId", 0, "sellerId", sellerId);
                server.list("service_supports").add(record);
            }
            for (String field : SUPPORT_FIELDS) {
                record.addProperty(field, req.param(field) == null ? "" : req.param(field));
            }
            server.list("service_applies").add(StubServer.json("id", server.nextId("service_applies"),
                    "merchantId", sellerId, "apply", 4, "type", 1, "dsc", req.param("useInfo"), "status", 1,
                    "applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return flag(0, "提交成功", null);
        });
    }

    private static JsonObject flag(int flag, String reason, Object data) {
        return StubServer.json("flag", flag, "reason", reason, "data", data);
    }

    private static JsonObject support(StubServer server, String sellerId) {
        for (JsonElement e : server.list("service_supports")) {
            if (e.getAsJsonObject().get("sellerId").getAsString().equals(sellerId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
