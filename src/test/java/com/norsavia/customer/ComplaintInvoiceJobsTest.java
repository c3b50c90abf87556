/*
 * Runs the complaint and invoice screens under Robolectric against the test server, with one
 * logged-in user per test. Records are seeded either with server helpers (orders of a given
 * order_type, answered complaints, issued invoices) or through api(), which sends a GET to the
 * server's app endpoints. Results are read back the same way with first(). Screens are reached
 * from the My tab or the orders tab; each next screen is built from the intent the previous one
 * started, and picker screens hand their result back through receiveResult. Rule tests walk each
 * form's validation toasts in order, and failure tests make one request fail and check the toast
 * and the closed dialog.
 */
package com.norsavia.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsavia.customer.activity.AddAddressActivity;
import com.norsavia.customer.activity.AddTaitouActivity;
import com.norsavia.customer.activity.AddressListActivity;
import com.norsavia.customer.activity.FapiaoActivity;
import com.norsavia.customer.activity.FapiaoDetailActivity;
import com.norsavia.customer.activity.FapiaoListActivity;
import com.norsavia.customer.activity.HistoryFapiaoListActivity;
import com.norsavia.customer.activity.LoginActivity;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.activity.TaitouListActivity;
import com.norsavia.customer.activity.TousuActivity;
import com.norsavia.customer.activity.TousuDetailActivity;
import com.norsavia.customer.activity.TousuListActivity;
import com.norsavia.customer.fragment.JingxingzhongFragment;
import com.norsavia.customer.fragment.MyFragment;
import com.norsavia.customer.fragment.OrderFragment;
import com.norsavia.customer.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComplaintInvoiceJobsTest extends JobTestBase {
    /**
     * Id of the user logged in for this test. main() or order(), whichever runs first, sets it, so
     * both use the same account.
     */
    private String user;

    private MainActivity main() {
        // isfirst1 is cleared before MainActivity is built, as the account tests also do.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isfirst1", false);
        if (user == null) user = logIn("13900000013");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Adds an order for the current user with motorcade 101 and money 800, then sets its
     * order_type. The tests use 6 for an order shown on the orders tab's second tab, and 9 for an
     * invoiceable trip.
     */
    private String order(String type) {
        if (user == null) user = logIn("13900000013");
        Map<String, String> f = new HashMap<>();
        f.put("user_id", user);
        f.put("order_form", "2");
        f.put("motorcade_id", "101");
        f.put("money", "800");
        String id = server.addOrder(f);
        server.setOrderType(id, type);
        return id;
    }

    /** What another client of the stand-in server posts (records that exist before a job starts) or reads back. */
    private static JsonObject api(String path, String... kv) throws Exception {
        // Each pair becomes &key=value, with only the values URL-encoded as UTF-8, so the URL
        // reads path?&user_id=...; with no pairs it ends in ?. The whole body is decoded as UTF-8
        // and must be a JSON object.
        StringBuilder q = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        try (InputStream in = new URL("http://api.example/index.php/app/" + path + "?" + q).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private JsonObject first(String path) throws Exception {
        // Entry 0 of this user's list. job22 shows this is the entry added last. An empty list
        // makes it throw.
        return api(path, "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static <T> T frag(FragmentManager fm, Class<T> c) {
        // First fragment of the given class in this manager; if there is none, the test fails with
        // an AssertionError naming the class.
        for (Fragment f : fm.getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c);
    }

    /** Clicks an entry of the My tab and builds the screen it starts. */
    private <A extends Activity> A fromMyTab(int entry, Class<A> c) {
        // rl_3 switches MainActivity to the My tab before its fragment's entry can be clicked; the
        // intent that entry started is then used to build the target screen.
        MainActivity main = main();
        main.findViewById(R.id.rl_3).performClick();
        frag(main.getSupportFragmentManager(), MyFragment.class).getView().findViewById(entry).performClick();
        return Robolectric.buildActivity(c, started(main, c)).setup().get();
    }

    private static Adapter loaded(ListView l, int n) {
        // Waits for an exact count, so callers also use it to wait for an empty list (n = 0).
        await(() -> l.getAdapter() != null && l.getAdapter().getCount() == n);
        return l.getAdapter();
    }

    private static View row(ListView l, int n, int i) {
        // Binds item i into a fresh view with no convertView. Clicks on its children reach the
        // listeners the adapter set in getView, and performItemClick can take it as the row.
        return loaded(l, n).getView(i, null, l);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity a, Class<?> c) {
        Intent i;
        // Skips started intents without a component, then asserts that the first one with a
        // component targets c.
        do i = shadowOf(a).getNextStartedActivity(); while (i.getComponent() == null);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** My tab → 发票 → the one invoiceable trip chosen → 下一步: the invoice form. */
    private FapiaoActivity invoiceForm(String orderId) {
        FapiaoListActivity list = fromMyTab(R.id.dingdanfapiao, FapiaoListActivity.class);
        // FapiaoListActivity's list id is swipeTarget, unlike the swipe_target of the other lists.
        // Row 0 is the one invoiceable trip, and its id must reach the form as order_id.
        row(list.findViewById(R.id.swipeTarget), 1, 0).findViewById(R.id.ll_item).performClick();
        list.findViewById(R.id.tv_next).performClick();
        Intent i = started(list, FapiaoActivity.class);
        assertEquals(orderId, i.getStringExtra("order_id"));
        return Robolectric.buildActivity(FapiaoActivity.class, i).setup().get();
    }

    /** Opens a picker list from the form (picker mode) and builds it. */
    private static <A extends Activity> ActivityController<A> openPicker(Activity form, int opener, Class<A> c) {
        form.findViewById(opener).performClick();
        IntentForResult req = shadowOf(form).getNextStartedActivityForResult();
        // from = 1 marks picker mode; if the extra is absent, the default 0 fails this check.
        assertEquals(1, req.intent.getIntExtra("from", 0));
        return Robolectric.buildActivity(c, req.intent).setup();
    }

    /** Taps the first row of the picker and hands its result to the form, as the system does. */
    private static void pick(Activity form, Activity picker, int rowView) {
        ListView l = picker.findViewById(R.id.swipe_target);
        // Tapping the row finishes the picker with a result; receiveResult delivers its code and
        // intent to the form as if the system had returned from it.
        loaded(l, 1).getView(0, null, l).findViewById(rowView).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A pull to refresh whose list request fails: the header stops spinning and a toast says so. */
    private void failedRefresh(ListView l, String call, String toast) {
        server.fail(call);
        OrderJobsTest.refresh(l);
        // The header label leaves 正在刷新... once the failed request returns, which marks the end of
        // the refresh.
        await(() -> !"正在刷新...".equals(((TextView) ((View) l.getParent()).findViewById(R.id.swipe_refresh_header)).getText().toString()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(toast));
    }

    private static String photo(int n) throws Exception {
        // Writes a JPEG of (40 + n) × 30 pixels to the cache dir as pick_n.jpg; n = 2 gives 42 ×
        // 30, so each n yields a different file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick_" + n + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40 + n, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    /**
     * Native graphics mode, so photo() encodes real bitmaps for this test.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job21_fileComplaintFromOrder() throws Exception {
        MainActivity main = main();
        String id = order("6");
        main.findViewById(R.id.rl_2).performClick();
        OrderFragment of = frag(main.getSupportFragmentManager(), OrderFragment.class);
        ((TabLayout) of.getView().findViewById(R.id.tab)).getTabAt(1).select();
        ListView orders = frag(of.getChildFragmentManager(), JingxingzhongFragment.class).getView().findViewById(R.id.swipe_target);
        // The type-6 order shows on the orders tab's second tab, and its complaint button starts
        // TousuActivity for it.
        row(orders, 1, 0).findViewById(R.id.ll_tousu).performClick();
        TousuActivity t = Robolectric.buildActivity(TousuActivity.class, started(main, TousuActivity.class)).setup().get();

        // After these two taps the stored flags read driver 1 and else 0, while complaintRules,
        // which taps neither, stores else 1.
        t.findViewById(R.id.ll_driver).performClick();
        t.findViewById(R.id.ll_else).performClick();
        type(t, R.id.et_text, "司机迟到半小时");
        t.findViewById(R.id.btnMuilt).performClick();
        IntentForResult picker = shadowOf(t).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 4; i++) paths.add(photo(i));
        // Returns four picked photos as select_result; the add button then hides, and the grid
        // holds five cells, one more than the photos.
        shadowOf(t).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        GridView grid = t.findViewById(R.id.gridView);
        assertEquals(View.GONE, t.findViewById(R.id.btnMuilt).getVisibility());
        assertEquals(5, grid.getAdapter().getCount());

        // Cell 1 opens the preview with the photo list. Dropping one photo there leaves three, and
        // deleting cell 0 leaves two photos in three cells; both are stored as comma-separated
        // Uploads/complaint paths.
        grid.getAdapter().getView(1, null, grid).performClick();
        IntentForResult preview = shadowOf(t).getNextStartedActivityForResult();
        ArrayList<String> kept = preview.intent.getStringArrayListExtra("photo_paths");
        kept.remove(1);
        shadowOf(t).receiveResult(preview.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("preview_result", kept));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.child_delete).performClick();
        assertEquals(3, grid.getAdapter().getCount());

        t.findViewById(R.id.confirm).performClick();
        awaitToast("投诉成功");
        assertTrue(t.isFinishing());
        JsonObject c = first("Complain/complain_list");
        assertEquals(id, c.get("order_id").getAsString());
        assertEquals("司机迟到半小时", c.get("content").getAsString());
        assertTrue(c.get("img").getAsString().matches("Uploads/complaint/u\\d+\\.jpg,Uploads/complaint/u\\d+\\.jpg"));
        assertEquals("1 0 0 0", c.get("c_driver").getAsString() + " " + c.get("c_car").getAsString() + " "
                + c.get("c_service").getAsString() + " " + c.get("c_else").getAsString());
    }

    @Test
    public void complaintRules() throws Exception {
        String id = order("5");
        TousuActivity t = Robolectric.buildActivity(TousuActivity.class, new Intent().putExtra("order_id", id)).setup().get();
        // Whitespace-only text counts as empty: a toast appears and no complaint is stored.
        type(t, R.id.et_text, "   ");
        t.findViewById(R.id.confirm).performClick();
        assertEquals("请输入具体投诉内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api("Complain/complain_list", "user_id", user).getAsJsonArray("data").size());

        // An unknown stored user id is refused with 用户不存在，请重新登录; the screen stays open and its
        // dialog closes. Restoring the id lets the same text go through with no photos, so img is
        // empty.
        SpUtils.getInstance(t).putString("userid", "999");
        type(t, R.id.et_text, "车内有异味");
        t.findViewById(R.id.confirm).performClick();
        awaitToast("用户不存在，请重新登录");
        assertFalse(t.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        SpUtils.getInstance(t).putString("userid", user);
        t.findViewById(R.id.confirm).performClick();
        awaitToast("投诉成功");
        JsonObject c = first("Complain/complain_list");
        assertEquals("", c.get("img").getAsString());
        assertEquals("1", c.get("c_else").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void complaintSendFailures() throws Exception {
        TousuActivity t = Robolectric.buildActivity(TousuActivity.class, new Intent().putExtra("order_id", order("6"))).setup().get();
        type(t, R.id.et_text, "司机迟到半小时");
        t.findViewById(R.id.btnMuilt).performClick();
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo(0), photo(1)));
        shadowOf(t).receiveResult(shadowOf(t).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        // The first try fails at the photo upload and the second at complain_add, with a toast
        // containing 500; the third stores both photo paths.
        server.fail("pic/complaint_pic");
        t.findViewById(R.id.confirm).performClick();
        awaitToast("图片上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.fail("complain/complain_add");
        t.findViewById(R.id.confirm).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        t.findViewById(R.id.confirm).performClick();
        awaitToast("投诉成功");
        assertTrue(first("Complain/complain_list").get("img").getAsString().matches("Uploads/complaint/u\\d+\\.jpg,Uploads/complaint/u\\d+\\.jpg"));
    }

    @Test
    public void job22_trackComplaints() throws Exception {
        String id = order("7");
        // Two complaints are posted, and the later one, 司机绕路, is answered. The app lists it first
        // as 已处理 and the older one as 待处理.
        api("Complain/complain_add", "user_id", user, "content", "空调坏了", "img", "", "order_id", id, "type", "1");
        api("Complain/complain_add", "user_id", user, "content", "司机绕路", "img", "", "order_id", id, "type", "1");
        server.answerComplaint(first("Complain/complain_list").get("id").getAsString(), "已核实，退还差价50元");
        TousuListActivity list = fromMyTab(R.id.tousu, TousuListActivity.class);
        ListView l = list.findViewById(R.id.swipe_target);
        assertEquals("已处理", ((TextView) row(l, 2, 0).findViewById(R.id.tv_result)).getText().toString());
        assertEquals("待处理", ((TextView) row(l, 2, 1).findViewById(R.id.tv_result)).getText().toString());
        l.performItemClick(row(l, 2, 0), 0, 0);
        TousuDetailActivity d = Robolectric.buildActivity(TousuDetailActivity.class, started(list, TousuDetailActivity.class)).setup().get();
        assertEquals("司机绕路", text(d, R.id.tv_content));
        assertEquals("已核实，退还差价50元", text(d, R.id.tv_result));
        assertTrue(text(d, R.id.tv_time).startsWith("20"));
        failedRefresh(l, "complain/complain_list", "500");
        // After switching to another user a refresh empties the list, so the list follows the
        // stored user.
        logIn("13900000014");
        OrderJobsTest.refresh(l);
        await(() -> l.getCount() == 0);
    }

    @Test
    public void job23_requestCompanyInvoiceByMail() throws Exception {
        String id = order("9");
        // A company title and a mailing address are seeded so that each picker has one row to
        // pick.
        api("Invoice/user_invoice_add", "user_id", user, "invoice_title", "北方旅行社有限公司", "tax_number", "91110000123456789X",
                "company_address_phone", "北京市海淀区1号 010-12345678", "company_bank_num", "工商银行 6222000011112222");
        api("Address/user_address_add", "user_id", user, "linkman", "李雷", "phone", "13912345678", "address", "北京市东城区2号");
        FapiaoActivity form = invoiceForm(id);
        // The form shows the order's total_money as stored on the server.
        assertEquals("￥" + server.order(id).get("total_money").getAsString(), text(form, R.id.tv_money));
        pick(form, openPicker(form, R.id.rl_taitou, TaitouListActivity.class).get(), R.id.rl_item);
        pick(form, openPicker(form, R.id.rl_address, AddressListActivity.class).get(), R.id.ll_item);
        assertEquals("北方旅行社有限公司", text(form, R.id.tv_taitou));
        type(form, R.id.et_note, "请尽快寄出");
        form.findViewById(R.id.tv_confirm).performClick();
        awaitToast("提交成功！");
        assertTrue(form.isFinishing());
        assertTrue(server.order(id).has("invoice_id"));
        JsonObject v = first("Invoice/user_invoice_log");
        // The logged invoice has status 2 and post 2, with the title's tax number and bank, the
        // address's contact, and the note.
        assertEquals("2 91110000123456789X 工商银行 6222000011112222 2 李雷 13912345678 北京市东城区2号 请尽快寄出",
                String.join(" ", s(v, "status"), s(v, "tax_number"), s(v, "company_bank_num"), s(v, "post"), s(v, "linkman"),
                        s(v, "phone"), s(v, "address"), s(v, "remark")));
    }

    /**
     * Value of key k as a string; a missing key makes it throw.
     */
    private static String s(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    @Test
    public void invoiceRules() throws Exception {
        String id = order("9");
        FapiaoListActivity list = fromMyTab(R.id.ll_fapiao, FapiaoListActivity.class);
        // Tapping the only trip twice deselects it, so next reports 请选择发票！.
        View item = row(list.findViewById(R.id.swipeTarget), 1, 0).findViewById(R.id.ll_item);
        item.performClick();
        item.performClick();
        list.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择发票！", ShadowToast.getTextOfLatestToast());

        FapiaoActivity form = invoiceForm(id);
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择抬头信息！", ShadowToast.getTextOfLatestToast());
        // ll_gr switches to a personal title typed into et_taitou. ll_ziqu chooses pick-up, which
        // loads the fleet's address, so no mailing address is asked for.
        form.findViewById(R.id.ll_gr).performClick();
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_taitou, "张三");
        form.findViewById(R.id.ll_ziqu).performClick();
        await(() -> !text(form, R.id.tv_company_address).isEmpty());
        assertEquals("北京市朝阳区望京路8号", text(form, R.id.tv_company_address));
        form.findViewById(R.id.tv_confirm).performClick();
        awaitToast("提交成功！");
        JsonObject v = first("Invoice/user_invoice_log");
        // A personal pick-up invoice logs status 1 and post 1 with the fleet's name, address,
        // contact and phone, and has no linkman or tax_number.
        assertEquals("1 张三 1 北京顺达客运 北京市朝阳区望京路8号 王经理 13800001001", String.join(" ", s(v, "status"), s(v, "title"),
                s(v, "post"), s(v, "motorcade_name"), s(v, "motorcade_address"), s(v, "motorcade_linkman"), s(v, "motorcade_phone")));
        assertFalse(v.has("linkman") || v.has("tax_number"));
    }

    @Test
    public void job24_manageInvoiceTitles() throws Exception {
        // Picker opened from a new invoice form; the title list starts empty, and add starts
        // AddTaitouActivity with flag 0.
        ActivityController<TaitouListActivity> c = openPicker(invoiceForm(order("9")), R.id.rl_taitou, TaitouListActivity.class);
        TaitouListActivity list = c.get();
        ListView l = list.findViewById(R.id.swipe_target);
        loaded(l, 0);
        list.findViewById(R.id.add_address).performClick();
        Intent add = started(list, AddTaitouActivity.class);
        assertEquals(0, add.getIntExtra("flag", -1));
        AddTaitouActivity a = Robolectric.buildActivity(AddTaitouActivity.class, add).setup().get();
        type(a, R.id.tv_taitou, "北方旅行社");
        type(a, R.id.tv_shuihao, "91110000123456789X");
        type(a, R.id.tv_phone, "北京市海淀区1号 010-12345678");
        type(a, R.id.tv_account, "工商银行 6222000011112222");
        a.findViewById(R.id.btn_add).performClick();
        awaitToast("添加成功！");
        assertTrue(a.isFinishing());

        // pause().resume() reloads the list after the add screen finishes.
        c.pause().resume();
        assertEquals("税号：91110000123456789X", ((TextView) row(l, 1, 0).findViewById(R.id.tv_shuihao)).getText().toString());
        // Edit opens the same screen filled with the title's values; after 修改成功 and a reload, the
        // row shows the new name.
        row(l, 1, 0).findViewById(R.id.btnEdit).performClick();
        AddTaitouActivity e = Robolectric.buildActivity(AddTaitouActivity.class, started(list, AddTaitouActivity.class)).setup().get();
        assertEquals("工商银行 6222000011112222", text(e, R.id.tv_account));
        type(e, R.id.tv_taitou, "北方旅行社有限公司");
        e.findViewById(R.id.btn_add).performClick();
        awaitToast("修改成功！");
        c.pause().resume();
        await(() -> "北方旅行社有限公司".equals(((TextView) row(l, 1, 0).findViewById(R.id.tv_name)).getText().toString()));

        // Deleting the only title empties the list; a failed list reload afterwards toasts 500.
        row(l, 1, 0).findViewById(R.id.btnDelete).performClick();
        awaitToast("删除成功");
        loaded(l, 0);
        failedRefresh(l, "invoice/user_invoice_list", "500");
    }

    @Test
    public void invoiceTitleRules() {
        // Without a user, add opens LoginActivity. After log-in, each press names the first empty
        // field in the order title, tax number, address and phone, then bank and account.
        AddTaitouActivity a = Robolectric.buildActivity(AddTaitouActivity.class).setup().get();
        a.findViewById(R.id.btn_add).performClick();
        started(a, LoginActivity.class);
        logIn("13900000013");
        String[] toasts = {"请填写抬头！", "请填写税号！", "请填写地址和电话！", "请填写开户行和账号！"};
        int[] ids = {R.id.tv_taitou, R.id.tv_shuihao, R.id.tv_phone, R.id.tv_account};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(R.id.btn_add).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(a, ids[i], "x" + i);
        }
        // An unknown user id gives 用户不存在. With invoice/user_invoice_add failing, the toast
        // contains 500 and the screen stays open.
        SpUtils.getInstance(a).putString("userid", "999");
        a.findViewById(R.id.btn_add).performClick();
        awaitToast("用户不存在，请重新登录");
        server.fail("invoice/user_invoice_add");
        a.findViewById(R.id.btn_add).performClick();
        await(() -> ShadowToast.getTextOfLatestToast().contains("500"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void job25_manageMailingAddresses() throws Exception {
        ActivityController<AddressListActivity> c = openPicker(invoiceForm(order("9")), R.id.rl_address, AddressListActivity.class);
        AddressListActivity list = c.get();
        ListView l = list.findViewById(R.id.swipe_target);
        View none = list.findViewById(R.id.ll_nodata);
        // With no addresses, ll_nodata shows.
        await(() -> none.getVisibility() == View.VISIBLE);
        list.findViewById(R.id.add_address).performClick();
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class, started(list, AddAddressActivity.class)).setup().get();
        type(a, R.id.tv_name, "李雷");
        type(a, R.id.tv_phone, "13912345678");
        type(a, R.id.tv_address, "北京市东城区2号");
        a.findViewById(R.id.btn_add).performClick();
        awaitToast("添加成功！");
        assertTrue(a.isFinishing());

        c.pause().resume();
        View r = row(l, 1, 0);
        assertEquals("李雷 13912345678 北京市东城区2号", ((TextView) r.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) r.findViewById(R.id.tv_phone)).getText() + " " + ((TextView) r.findViewById(R.id.tv_address)).getText());
        assertEquals(View.GONE, none.getVisibility());
        // The failed refresh toasts 加载地址列表失败. The row r, built before it, still deletes its
        // address, after which the empty view returns and the list hides.
        failedRefresh(l, "address/user_address_list", "加载地址列表失败");
        r.findViewById(R.id.btnDelete).performClick();
        awaitToast("删除成功");
        await(() -> none.getVisibility() == View.VISIBLE);
        assertFalse(l.isShown());
    }

    @Test
    public void addressRules() {
        // Without a user, add opens LoginActivity; after log-in the order is name, phone, address.
        // Add is not pressed after the last field is filled, so the screen stays open.
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        a.findViewById(R.id.btn_add).performClick();
        started(a, LoginActivity.class);
        logIn("13900000013");
        String[] toasts = {"请填写姓名！", "请填写手机号！", "请填写地址！"};
        int[] ids = {R.id.tv_name, R.id.tv_phone, R.id.tv_address};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(R.id.btn_add).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(a, ids[i], "x" + i);
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void job26_invoiceHistory() throws Exception {
        String a = order("9"), b = order("9");
        // Order a gets a personal pick-up request, which issueInvoice marks issued; order b gets a
        // company mail request. History lists b first as 未开具 and a second as 已开具.
        api("Invoice/invoice_add", "user_id", user, "order_id", a, "motorcade_id", "101", "money", "800", "status", "1", "title", "张三",
                "post", "1", "motorcade_name", "北京顺达客运", "motorcade_address", "北京市朝阳区望京路8号", "motorcade_linkname", "王经理",
                "motorcade_phone", "13800001001", "remark", "");
        server.issueInvoice(first("Invoice/user_invoice_log").get("id").getAsString());
        api("Invoice/invoice_add", "user_id", user, "order_id", b, "motorcade_id", "101", "money", "800", "status", "2", "title", "北方旅行社",
                "tax_number", "91110000123456789X", "post", "2", "linkman", "李雷", "phone", "13912345678", "address", "北京市东城区2号", "remark", "");
        FapiaoListActivity fl = fromMyTab(R.id.dingdanfapiao, FapiaoListActivity.class);
        fl.findViewById(R.id.img_set).performClick();
        HistoryFapiaoListActivity h = Robolectric.buildActivity(HistoryFapiaoListActivity.class, started(fl, HistoryFapiaoListActivity.class)).setup().get();
        ListView l = h.findViewById(R.id.listview);
        assertEquals("未开具", ((TextView) row(l, 2, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("已开具", ((TextView) row(l, 2, 1).findViewById(R.id.tv_status)).getText().toString());
        String[][] shown = {{"企业单位", "邮寄", "北方旅行社", "李雷"}, {"个人/非企业单位", "自取", "张三", "王经理"}};
        // Company rows show title and contact in tv_taitou and tv_name, and personal rows in
        // et_taitou and tv_linkman_name; the contact view must be visible for each type.
        int[][] ids = {{R.id.tv_taitou, R.id.tv_name}, {R.id.et_taitou, R.id.tv_linkman_name}};
        for (int i = 0; i < 2; i++) {
            l.performItemClick(row(l, 2, i), i, i);
            FapiaoDetailActivity d = Robolectric.buildActivity(FapiaoDetailActivity.class, started(h, FapiaoDetailActivity.class)).setup().get();
            assertEquals(String.join(" ", shown[i]), String.join(" ", text(d, R.id.tv_type), text(d, R.id.tv_type1),
                    text(d, ids[i][0]), text(d, ids[i][1])));
            assertTrue(d.findViewById(ids[i][1]).isShown());
        }
    }
}
