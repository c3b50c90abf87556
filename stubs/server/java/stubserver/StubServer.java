// Stands in for the app's backend: the handle tests use to start it (once per JVM) and to play the operators' side.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.function.BiFunction;

// Robolectric loads this class once per sandbox: the state lives in one Backend thread that every copy finds by name.
// Each operator step throws IllegalStateException when the order's state does not allow it.
public final class StubServer {
    private static StubServer instance;
    private final BiFunction<String, Object[], Object> backend;

    private StubServer(BiFunction<String, Object[], Object> backend) {
        this.backend = backend;
    }

    public static synchronized StubServer start() {
        if (instance == null) instance = new StubServer(Backend.shared());
        return instance;
    }

    private String call(String step, Object... args) {
        return (String) backend.apply(step, args);
    }

    /** Back to the data file: no users, orders, records or uploads. */
    public void reset() { call("reset"); }

    /** The SMS code last made for this phone (Login/verification), or null. */
    public String smsCode(String phone) { return call("smsCode", phone); }

    /** The app's next request of this call (the path after /index.php/app/, wx's "a", or a file's name) answers HTTP 500, as a failing server does. */
    public void fail(String call) { call("fail", call); }

    /** The id of the user with this phone, made if there is none. */
    public String addUser(String phone) { return call("addUser", phone); }

    /** Makes an order as Order/order_add does with these fields (user_id and order_form needed); returns its id. */
    public String addOrder(Map<String, String> fields) { return call("addOrder", fields); }

    public JsonObject order(String orderId) { return JsonParser.parseString(call("order", orderId)).getAsJsonObject(); }

    /** A user's orders, newest first. */
    public JsonArray orders(String userId) { return JsonParser.parseString(call("orders", userId)).getAsJsonArray(); }

    /** The user with this phone, or null. */
    public JsonObject user(String phone) {
        String s = call("user", phone);
        return s == null ? null : JsonParser.parseString(s).getAsJsonObject();
    }

    /** The operators' review of a new order: passed (status 1) or refused (status 2, order_type 11). */
    public void review(String orderId, boolean pass) { call("review", orderId, String.valueOf(pass)); }

    /** A fleet's quote for a quote-based order (forms 1, 4, 5); fleet and money may be null; returns the quote id. */
    public String quote(String orderId, String fleetId, String money, long validSeconds) {
        return call("quote", orderId, fleetId, money, String.valueOf(validSeconds));
    }

    public String quote(String orderId) { return call("quote", orderId, null, null, null); }

    /** The fleet confirms the order and its price: order_type 4, waiting for the deposit. */
    public void confirm(String orderId) { call("confirm", orderId); }

    /** Cars and drivers of the order's fleet are assigned to a paid order: order_type 6. */
    public void dispatch(String orderId) { call("dispatch", orderId); }

    /** The trip is over: order_type 9, ready to be rated and invoiced. */
    public void finish(String orderId) { call("finish", orderId); }

    /** The fleet turns the order down: order_type 10. */
    public void reject(String orderId) { call("reject", orderId); }

    /** The operators cancel the order (or grant the customer's request to cancel): order_type 13. */
    public void cancel(String orderId) { call("cancel", orderId); }

    /** The fleet signs the order's contract: pact_type 2. */
    public void signContract(String orderId) { call("signContract", orderId); }

    /** Any order_type (0..13), for the states no named step reaches (7, 8, 12). */
    public void setOrderType(String orderId, String orderType) { call("setOrderType", orderId, orderType); }

    public void answerComplaint(String complaintId, String result) { call("answerComplaint", complaintId, result); }

    /** Marks an invoice request as issued (type 1). */
    public void issueInvoice(String invoiceId) { call("issueInvoice", invoiceId); }

    /** The app version Versions/member offers. */
    public void setVersion(String versionCode, String versionName) { call("setVersion", versionCode, versionName); }

    /** Coins the platform gives a user (wx app_remaining_sum lists them). */
    public void points(String userId, int n) { call("points", userId, String.valueOf(n)); }

    /** A push message to a user (wx app_push_list). */
    public void push(String userId, String title, String content) { call("push", userId, title, content); }

    /** Makes the user with this phone a partner with this status ("1" partner, "2" agent), as Identity/identity reports it. */
    public void setPartner(String phone, String status) { call("setPartner", phone, status); }
}
