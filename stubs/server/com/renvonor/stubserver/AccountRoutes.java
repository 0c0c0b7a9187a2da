/* Stand-in back end: the paths of one area of the app, answered from the stub server's state. */
package com.renvonor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Marketing account, withdrawals, subsidies, settlement and bank card, each kept per login account
 * id ("accountId", or "id" for the one-per-account records): "acct_market" (balanceAmount,
 * totalWithdraw, freezeAmount, totalIncome), "acct_withdrawals" (createDate, amount, status,
 * description), "acct_subsidies" (withdrawDate, storeName, amount, storeId), "acct_settlements"
 * (storeId, storeName, closeDate, closeAmount, accountsAmount, amountCount, dataList),
 * "acct_bankcards" (bankName, cardName, cardNo).
 */
final class AccountRoutes {

    static final int PAGE_SIZE = 10;

    private AccountRoutes() {
    }

    static void register(StubServer server) {
        server.on("/appShops/getAccountMerchantInfo", req -> {
            JsonObject market = byId(server.list("acct_market"), req.intParam("id", 0));
            if (market == null) {
                return CardRoutes.reply(0, "未开通营销账户");
            }
            JsonObject answer = CardRoutes.reply(1, "查询成功");
            answer.add("obj", market);
            return answer;
        });
        server.on("/appShops/getAccountWithdrawLog", req -> {
            int id = req.intParam("id", 0);
            JsonObject market = byId(server.list("acct_market"), id);
            if (market == null) {
                return CardRoutes.reply(0, "未开通营销账户");
            }
            JsonObject answer = CardRoutes.reply(1, "查询成功");
            answer.add("obj", StubServer.json("balanceAmount", StubServer.str(market, "balanceAmount")));
            return CardRoutes.page(answer, newestFirst(server.list("acct_withdrawals"), id),
                    req.intParam("pageNum", 1), PAGE_SIZE);
        });
        server.on("/appShops/getQuestionAccountWithdraw", req -> {
            int id = req.intParam("id", 0);
            JsonObject market = byId(server.list("acct_market"), id);
            if (market == null) {
                return CardRoutes.reply(0, "未开通营销账户");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.param("amount").trim());
            } catch (RuntimeException e) {
                return CardRoutes.reply(0, "提现金额有误");
            }
            BigDecimal balance = new BigDecimal(StubServer.str(market, "balanceAmount"));
            if (amount.compareTo(BigDecimal.ONE) < 0) {
                return CardRoutes.reply(0, "提现金额不能少于1元");
            }
            if (amount.compareTo(balance) > 0) {
                return CardRoutes.reply(0, "可提现余额不足");
            }
            amount = amount.setScale(2, RoundingMode.HALF_UP);
            market.addProperty("balanceAmount", balance.subtract(amount).setScale(2).toPlainString());
            market.addProperty("totalWithdraw", new BigDecimal(StubServer.str(market, "totalWithdraw"))
                    .add(amount).setScale(2).toPlainString());
            JsonArray records = server.list("acct_withdrawals");
            records.add(StubServer.json("id", server.nextId("acct_withdrawals"), "accountId", id,
                    "createDate", CardRoutes.now(), "amount", amount.toPlainString(), "status", "NOT_AUDIT",
                    "description", ""));
            return CardRoutes.reply(1, "提现申请已提交，预计1-3个工作日到账");
        });
        server.on("/appShops/getSubsidyMoneyLogList", req -> {
            int id = req.intParam("id", 0);
            List<JsonObject> list = newestFirst(server.list("acct_subsidies"), id);
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject s : list) {
                total = total.add(new BigDecimal(StubServer.str(s, "amount")));
            }
            JsonObject answer = CardRoutes.reply(1, "查询成功");
            answer.add("obj", StubServer.json("totalIncome", total.setScale(2).toPlainString()));
            return CardRoutes.page(answer, list, req.intParam("pageNum", 1), PAGE_SIZE);
        });
        server.on("/appShops/settlement/index", req -> {
            int id = req.intParam("id", 0);
            if (CoreRoutes.byId(server, id) == null) {
                return StubServer.json("status", "fail", "data", null);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : newestFirst(server.list("acct_settlements"), id)) {
                rows.add(StubServer.json("id", s.get("id").getAsInt(), "storeName", StubServer.str(s, "storeName"),
                        "closeDate", StubServer.str(s, "closeDate"), "closeAmount", StubServer.str(s, "closeAmount"),
                        "accountsAmount", StubServer.str(s, "accountsAmount")));
            }
            int pageNum = req.intParam("pageNum", 1);
            JsonObject data = StubServer.json("message", "每日23:00结算，结算金额次日到账",
                    "hasNext", pageNum * PAGE_SIZE < rows.size());
            data.add("dataList", CardRoutes.slice(rows, pageNum, PAGE_SIZE));
            return StubServer.json("status", "success", "data", data);
        });
        server.on("/appShops/settlement/details", req -> {
            JsonObject s = byId(server.list("acct_settlements"), req.intParam("id", 0));
            if (s == null) {
                return StubServer.json("status", "fail", "data", null);
            }
            JsonObject data = StubServer.json("storeId", s.get("storeId").getAsInt());
            data.add("amountCount", s.get("amountCount"));
            data.add("dataList", s.get("dataList"));
            return StubServer.json("status", "success", "data", data);
        });
        server.on("/appShops/getAppShopsMerchantInfo", req -> {
            JsonObject card = byId(server.list("acct_bankcards"), req.intParam("id", 0));
            if (card == null) {
                return CardRoutes.reply(0, "未绑定银行卡");
            }
            JsonObject answer = CardRoutes.reply(1, "查询成功");
            answer.add("obj", card);
            return answer;
        });
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account's records, newest (highest id) first. */
    private static List<JsonObject> newestFirst(JsonArray list, int accountId) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("accountId").getAsInt() == accountId) {
                own.add(e.getAsJsonObject());
            }
        }
        own.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return own;
    }
}
