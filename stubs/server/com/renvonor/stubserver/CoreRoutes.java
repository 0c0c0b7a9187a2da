/* Stand-in back end: the paths of one area of the app, answered from the stub server's state. */
package com.renvonor.stubserver;

import static com.renvonor.stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Core area: login, forgotten password, update check, account and signing info, feedback and the
 * store's address. Accounts live in "accounts" (id, type 1 merchant / 2 shop / 3 cashier, name,
 * mobile, password as MD5 hex, storeId, merchantId, storeSonId; a shop's "logo" is Base64).
 */
final class CoreRoutes {

    /** How long a text-message code stays usable. */
    static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    private CoreRoutes() {
    }

    static void register(StubServer server) {
        server.on("/appShops/shopsAppLogin", req -> {
            JsonObject account = byMobile(server, req.param("mobilePhone"));
            if (account == null) {
                return reply(0, "账号不存在", null);
            }
            if (!str(account, "password").equalsIgnoreCase(String.valueOf(req.param("password")))) {
                return reply(2, "密码错误", null);
            }
            return reply(1, "登录成功", StubServer.json("id", account.get("id").getAsInt(),
                    "type", account.get("type").getAsInt(), "name", str(account, "name"),
                    "storeId", str(account, "storeId"), "merchantId", str(account, "merchantId"),
                    "storeSonId", str(account, "storeSonId"), "mobile", str(account, "mobile")));
        });
        server.on("/appShops/validatAppLoginName", req -> {
            JsonObject account = byMobile(server, req.param("name"));
            if (account == null) {
                return reply(0, "账号不存在", null);
            }
            return reply(1, "查询成功", StubServer.json("id", account.get("id").getAsInt(),
                    "type", account.get("type").getAsInt(), "name", str(account, "name"),
                    "mobile", str(account, "mobile")));
        });
        server.on("/appShops/sendMobileCode", req -> {
            String mobile = req.param("mobile");
            if (byMobile(server, mobile) == null) {
                return reply(2, "手机号未注册", null);
            }
            JsonObject codes = server.state.getAsJsonObject("core_sms_codes");
            JsonObject kept = codes.getAsJsonObject(mobile);
            if (kept != null && System.currentTimeMillis() - kept.get("time").getAsLong() < CODE_MILLIS) {
                return reply(0, str(kept, "code"), null);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.add(mobile, StubServer.json("code", code, "time", System.currentTimeMillis()));
            return reply(1, code, null);
        });
        server.on("/appShops/updateShopsAppPsd", req -> {
            String mobile = req.param("mobilePhone");
            int type = req.intParam("type", 0);
            JsonObject account = byMobile(server, mobile);
            if (account == null || (type != 0 && account.get("type").getAsInt() != type)) {
                return reply(0, "账号不存在", null);
            }
            JsonObject kept = server.state.getAsJsonObject("core_sms_codes").getAsJsonObject(mobile);
            if (kept == null || System.currentTimeMillis() - kept.get("time").getAsLong() >= CODE_MILLIS
                    || !str(kept, "code").equals(req.param("code"))) {
                return reply(0, "验证码错误或已过期", null);
            }
            String password = req.param("password");
            if (password == null || password.isEmpty() || !password.equals(req.param("surePsd"))) {
                return reply(0, "两次密码不一致", null);
            }
            account.addProperty("password", password);
            server.state.getAsJsonObject("core_sms_codes").remove(mobile);
            return reply(1, "修改成功", null);
        });
        server.on("/appShops/getAppNeedUpdate", req -> {
            JsonObject latest = server.state.getAsJsonObject("core_app_version");
            String appType = req.param("appType");
            if (appType == null || !latest.has(appType)) {
                return "false";
            }
            return req.intParam("version", 0) < latest.get(appType).getAsInt() ? "true" : "false";
        });
        server.on("/appShops/getAppShopsLoginInfo", req -> {
            JsonObject account = byId(server, req.intParam("id", 0));
            if (account == null || account.get("type").getAsInt() != req.intParam("type", 0)) {
                return StubServer.json("code", 0, "message", "账号不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            switch (account.get("type").getAsInt()) {
                case 1:
                    rows.add(row("商户名称", str(account, "name")));
                    rows.add(row("商户编号", str(account, "merchantId")));
                    break;
                case 2:
                    rows.add(row("店铺门头", str(account, "logo")));
                    rows.add(row("店铺名称", str(account, "name")));
                    rows.add(row("店铺编号", str(account, "storeId")));
                    break;
                default:
                    rows.add(row("收银员", str(account, "name")));
                    rows.add(row("所属店铺", str(account, "storeId")));
                    break;
            }
            rows.add(row("登录账号", str(account, "mobile")));
            return StubServer.json("code", 1, "message", "查询成功", "list", rows);
        });
        server.on("/business/appgetPackage", req -> {
            for (JsonElement e : server.list("core_rates")) {
                JsonObject rate = e.getAsJsonObject();
                if (str(rate, "merchantId").equals(req.param("id"))) {
                    return StubServer.json("code", 1, "message", "查询成功", "obj", StubServer.json(
                            "basicRate", str(rate, "basicRate"), "money", str(rate, "money"),
                            "annexRate", str(rate, "annexRate")));
                }
            }
            return StubServer.json("code", 0, "message", "暂无签约信息");
        });
        server.on("/appShops/appimg", req -> {
            String images = req.param("imgStr");
            if (images == null || images.isEmpty()) {
                return StubServer.json("code", 0, "message", "没有图片");
            }
            JsonArray urls = new JsonArray();
            for (String data : images.split(",")) {
                int id = server.nextId("core_images");
                String url = "/upload/" + id + ".png";
                server.list("core_images").add(StubServer.json("id", id, "type", req.param("type"),
                        "url", url, "data", data));
                urls.add(url);
            }
            return StubServer.json("code", 1, "message", "上传成功", "list", urls);
        });
        server.on("/appShops/appProposal", req -> {
            String proposal = req.param("proposal");
            if (proposal == null || proposal.isEmpty()) {
                return reply(0, "反馈内容不能为空", null);
            }
            server.list("core_proposals").add(StubServer.json("id", server.nextId("core_proposals"),
                    "merchantId", req.param("merchantId"), "type", req.param("type"),
                    "proposalType", req.param("proposalType"), "proposal", proposal,
                    "image1", req.param("image1"), "image2", req.param("image2"), "image3", req.param("image3")));
            return reply(1, "提交成功，感谢您的反馈", null);
        });
        server.on("/appSeller/updateStoreAddress.do", req -> {
            String[] names = {"province", "city", "area", "address", "longitude", "latitude"};
            JsonObject address = new JsonObject();
            for (String name : names) {
                if (req.param(name) == null) {
                    return StubServer.json("flag", 0, "reason", "缺少参数" + name, "data", null);
                }
                address.addProperty(name, req.param(name));
            }
            server.state.add("core_store_address", address);
            return StubServer.json("flag", 1, "reason", "保存成功", "data", null);
        });
    }

    static JsonObject byMobile(StubServer server, String mobile) {
        for (JsonElement e : server.list("accounts")) {
            if (str(e.getAsJsonObject(), "mobile").equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject byId(StubServer server, int id) {
        for (JsonElement e : server.list("accounts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject row(String key, String value) {
        return StubServer.json("key", key, "value", value);
    }

    private static JsonObject reply(int code, String message, Object obj) {
        return StubServer.json("code", code, "message", message, "obj", obj);
    }
}
