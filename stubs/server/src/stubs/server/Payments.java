/*
 * Stands in for the pay side of the app's backend (which can't be had): the plans on sale (gold
 * top-ups, type 1; VIP plans, type 2), the cashier's pay methods, and orders over Store's users
 * (app/service/api/PayService). An order is made unpaid; only the payment provider's notice
 * (notifyPaid, which no app call reaches) marks it paid and then gives the user its gold or VIP.
 * Pay types: 3 Alipay (answers the order string for PayTask), 2 WeChat mini program (answers its
 * {appid, miniuser, minipath} JSON), 7 H5 (answers the order number; pay/pay_url gives its page,
 * pay/h5, a cashier page that shows the order unpaid and takes no payment).
 * Both pay strings are in the wire form the app's StringDecoder.unscramble reads.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Payments {
    /** The mini program the WeChat pay type opens: settings, as the real ones would be. */
    static final String MINI_APP_ID = System.getProperty("stub.pay.miniAppId", "wx-local-pay");
    static final String MINI_USER = System.getProperty("stub.pay.miniUser", "gh_local_pay");
    static final String MINI_PATH = System.getProperty("stub.pay.miniPath", "pages/appPay/index");

    static final class Order {
        String orderNo, userId, commodityId, extra;
        int type, payType;
        boolean paid;
    }

    private final Store store;
    private final String baseUrl;
    private final List<Order> orders = new ArrayList<>();
    private int nextNo = 1;

    Payments(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    static boolean handles(String path) {
        return path.startsWith("pay/");
    }

    /** Plans and the cashier are open to guests; orders need the signed-in user. */
    Object route(String path, Map<String, String> f, String token) {
        synchronized (store) {
            switch (path) {
                case "pay/pay_items": return store.payItems(number(f.get("type")));
                case "pay/h5_pay": return h5Pay(token, number(f.get("out_type")), f.get("order_no"));
                case "pay/create_order":
                    return createOrder(signedIn(token), number(f.get("pay_type")), f.get("extra"),
                            number(f.get("type")), f.get("commodity_id"));
                case "pay/pay_url":
                    return baseUrl + "pay/h5?order_no=" + order(signedIn(token), f.get("order_no")).orderNo;
                case "pay/pay_result": return payResult(signedIn(token));
                default: throw new Store.ApiError(404, "no such path: " + path);
            }
        }
    }

    /** The cashier of a pay page (out_type 1 top-up, 2 VIP): the pay methods, and the order when one is named. */
    private Object h5Pay(String token, int outType, String orderNo) {
        store.payItems(outType);
        Order o = orderNo == null || orderNo.isEmpty() ? null : order(signedIn(token), orderNo);
        return Store.json("list", store.cashier(), "order_no", o == null ? "" : o.orderNo);
    }

    private Object createOrder(Store.User u, int payType, String extra, int type, String commodityId) {
        JsonObject item = item(type, commodityId);
        boolean known = false;
        for (JsonObject counter : store.cashier()) {
            known |= counter.get("type").getAsString().equals(String.valueOf(payType));
        }
        if (!known) {
            throw new Store.ApiError(400, "unknown pay type " + payType);
        }
        Order o = new Order();
        o.orderNo = "P" + (100000 + nextNo++);
        o.userId = u.id;
        o.commodityId = commodityId;
        o.extra = extra == null ? "" : extra;
        o.type = type;
        o.payType = payType;
        orders.add(o);
        String price = item.get("price").getAsString();
        switch (payType) {
            case 3:
                return ChapterEncoder.encode("out_trade_no=" + o.orderNo + "&total_amount=" + price
                        + "&subject=" + item.get("title").getAsString());
            case 2:
                return ChapterEncoder.encode(new Gson().toJson(Store.json("appid", MINI_APP_ID,
                        "miniuser", MINI_USER, "minipath", MINI_PATH, "order_no", o.orderNo,
                        "amount", price)));
            default:
                return o.orderNo;
        }
    }

    /**
     * GET pay/h5?order_no=: the H5 order's cashier page, as the web view opens it (no app headers),
     * with the plan, its price and the order's state; 404 for an order it doesn't know.
     */
    boolean page(HttpExchange ex) throws IOException {
        if (!"/pay/h5".equals(ex.getRequestURI().getPath())) {
            return false;
        }
        String query = ex.getRequestURI().getQuery();
        String no = query == null ? "" : query.replaceFirst("^.*order_no=([^&]*).*$", "$1");
        String html = null;
        synchronized (store) {
            for (Order o : orders) {
                if (o.orderNo.equals(no)) {
                    JsonObject item = item(o.type, o.commodityId);
                    html = "<html><body><h1>Cashier</h1><p>Order " + o.orderNo + "</p><p>"
                            + item.get("title").getAsString() + ": " + item.get("price").getAsString()
                            + "</p><p>" + (o.paid ? "Paid" : "Not paid") + "</p></body></html>";
                }
            }
        }
        byte[] body = (html != null ? html : "<html><body><p>No such order</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(html != null ? 200 : 404, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return true;
    }

    /** The signed-in user's latest order: {order_no, type, status 1 paid / 0 not}. */
    private Object payResult(Store.User u) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId.equals(u.id)) {
                return Store.json("order_no", o.orderNo, "type", o.type, "status", o.paid ? 1 : 0);
            }
        }
        throw new Store.ApiError(404, "no order");
    }

    /**
     * The payment provider's notice that an order was paid (tests stand for the provider): gives
     * the gold of a top-up or makes the user VIP, once.
     */
    public void notifyPaid(String orderNo) {
        synchronized (store) {
            Order o = null;
            for (Order each : orders) {
                if (each.orderNo.equals(orderNo)) {
                    o = each;
                }
            }
            if (o == null || o.paid) {
                throw new IllegalStateException("no unpaid order " + orderNo);
            }
            o.paid = true;
            Store.User u = null;
            for (Store.User each : store.users()) {
                if (each.id.equals(o.userId)) {
                    u = each;
                }
            }
            JsonObject item = item(o.type, o.commodityId);
            if (o.type == 1) {
                u.gold += item.get("gold").getAsInt();
            } else {
                u.isvip = 2;
            }
        }
    }

    /** The orders made so far, newest last, as {order_no, user, type, pay_type, paid}. */
    public List<Map<String, Object>> orders() {
        synchronized (store) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Order o : orders) {
                out.add(Store.json("order_no", o.orderNo, "user", o.userId, "type", o.type,
                        "pay_type", o.payType, "commodity_id", o.commodityId, "paid", o.paid));
            }
            return out;
        }
    }

    private JsonObject item(int type, String commodityId) {
        for (JsonObject item : store.payItems(type)) {
            if (item.get("id").getAsString().equals(commodityId)) {
                return item;
            }
        }
        throw new Store.ApiError(404, "no plan " + commodityId + " of type " + type);
    }

    private Order order(Store.User u, String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo) && o.userId.equals(u.id)) {
                return o;
            }
        }
        throw new Store.ApiError(404, "no order " + orderNo);
    }

    private Store.User signedIn(String token) {
        Store.User u = token == null || token.isEmpty() ? null : store.userByToken(token);
        if (u == null) {
            throw new Store.ApiError(token == null || token.isEmpty() ? 401 : 402, "please log in");
        }
        return u;
    }

    private static int number(String v) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            throw new Store.ApiError(400, "not a number: " + v);
        }
    }
}
