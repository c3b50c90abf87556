/*
 * Drives the customer app's order screens end to end under Robolectric against the test server.
 * Each test seeds orders through server calls, then opens the Order tab of one MainActivity and
 * clicks through rows, dialogs and follow-on screens, checking both what is shown and the order
 * fields the server records afterwards. The seeding helpers build on each other (order, confirmed,
 * paid, dispatched), and each returns the order id. page keeps the single MainActivity in the main
 * field, so every list in a test comes from the same fragment. row, next, detail and prompt wait
 * for server replies by idling the main looper instead of asserting at once.
 */
package com.norsavia.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.customer.activity.BaojiaDetailActivity;
import com.norsavia.customer.activity.BaojiaListActivity;
import com.norsavia.customer.activity.CancelOrderActivity;
import com.norsavia.customer.activity.CarInfoActivity;
import com.norsavia.customer.activity.CarListActivity;
import com.norsavia.customer.activity.ConfirmOrderActivity;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.activity.OrderDetailActivity;
import com.norsavia.customer.activity.PinlunActivity;
import com.norsavia.customer.activity.RenzhengInfoActivity;
import com.norsavia.customer.activity.ShiMingActivity;
import com.norsavia.customer.activity.ZuchexieyiActivity;
import com.norsavia.customer.entity.OrderListBean;
import com.norsavia.customer.fragment.OrderFragment;
import com.norsavia.customer.ui.alipay.AlipayActivity;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.DefineDialog;
import com.norsavia.customer.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends JobTestBase {
    /**
     * Id of the user logged in before each test; order puts it on every seeded order.
     */
    String uid;
    /**
     * Built by the first page call and reused by every later one; null until then.
     */
    MainActivity main;

    @Before
    public void loggedIn() {
        // Stored before any screen is built, so the value is already in place when MainActivity
        // starts in page.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isfirst1", false);
        // Grants these runtime permissions up front so the app's permission checks pass during the
        // tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        uid = logIn("13912345678");
    }

    /** An order of this user made as Order/order_add does: form, then field/value pairs. */
    String order(String form, String... kv) {
        // Base fields shared by every seeded order. The pairs in kv are applied after them, so
        // they can overwrite any of these; for example, order("4", "money", "1200") keeps the base
        // addresses and adds money 1200.
        Map<String, String> m = new HashMap<>();
        m.put("user_id", uid);
        m.put("order_form", form);
        m.put("from_city", "北京");
        m.put("from_address", "望京");
        m.put("to_city", "天津");
        m.put("to_address", "滨海");
        m.put("start_time", "2030-05-01 08:00");
        m.put("end_time", "2030-05-02 18:00");
        // kv is read two entries at a time, key then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        // The server returns the new order's id, which callers use to change or read the order
        // later.
        return server.addOrder(m);
    }

    /** A fleet's day-hire package, confirmed by the fleet: waiting for the deposit (order_type 4). */
    String confirmed() {
        String id = order("2", "motorcade_id", "101", "money", "1000", "form_type", "2", "invoice_money", "0");
        server.confirm(id);
        return id;
    }

    /** Deposit paid (order_type 5); the payment itself is job 16's test. */
    String paid() {
        String id = confirmed();
        // Sets the state directly on the server instead of going through the pay screen.
        server.setOrderType(id, "5");
        return id;
    }

    /**
     * Paid, then dispatched by the server; such an order lists as in progress on page 1 and offers
     * the car and contract buttons.
     */
    String dispatched() {
        String id = paid();
        server.dispatch(id);
        return id;
    }

    /** Starts the app once, opens the Order tab and the page of this tab index; returns its list. */
    ListView page(int tab) {
        // main is built only once. Clicking rl_2 opens the Order tab, and later calls only switch
        // tabs on that same screen.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rl_2).performClick();
        }
        OrderFragment orders = null;
        // If several OrderFragment instances are attached, the last one found wins; if none is
        // found, orders stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof OrderFragment) orders = (OrderFragment) f;
        ((TabLayout) orders.getView().findViewById(R.id.tab)).getTabAt(tab).select();
        ViewPager pager = orders.getView().findViewById(R.id.viewpager);
        // getItem(tab) must hand back the page fragment already on screen, since its view is read;
        // the list is the swipe_target inside the page's SwipeToLoadLayout.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.swipe_target);
    }

    View row(ListView list, int n) {
        // Waits until the adapter holds more than n rows, so row(list, 2) waits for at least
        // three.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > n);
        // getView with no recycled view builds a fresh row from the adapter's current data; clicks
        // on it reach the listeners the adapter sets on it.
        return list.getAdapter().getView(n, null, list);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The message of the prompt shown last (awaiting one shown after a reply). */
    static String prompt() {
        // Waits for a DefineDialog to become the latest dialog, because some prompts only appear
        // after a server reply.
        await(() -> ShadowDialog.getLatestDialog() instanceof DefineDialog);
        return text(dialog(), R.id.tv_define_message);
    }

    String field(String id, String key) {
        return server.order(id).get(key).getAsString();
    }

    /** A pull to refresh, once the last one's header has gone back. */
    static void refresh(ListView list) {
        // One second of looper time lets the previous pull's header finish going back;
        // setRefreshing(true) then starts a new pull on the list's parent layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SwipeToLoadLayout) list.getParent()).setRefreshing(true);
    }

    /** Builds the activity this one starts next, awaiting the reply that starts it. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        // peek waits without consuming. getNextStartedActivity then takes the intent off the
        // queue, so a later next sees the activity started after it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // The activity is built from the very intent the app sent, so its extras reach onCreate.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    OrderDetailActivity detail(ListView list, int n) {
        list.performItemClick(row(list, n), n, n);
        OrderDetailActivity detail = next(main, OrderDetailActivity.class);
        // An order number in the detail screen means the order_details reply has arrived.
        await(() -> !text(decor(detail), R.id.tv_ordernum).isEmpty());
        return detail;
    }

    @Test
    public void myOrdersByStatus() {
        // Lists show newest first: after these two orders, the quoting one is row 0 and the
        // confirmed one is row 1.
        confirmed();
        String quoting = order("4", "money", "1200", "voice", "Uploads/voice/a.amr", "voice_duration", "7");
        server.review(quoting, true);
        ListView list = page(0);
        assertEquals("待报价", text(row(list, 0), R.id.tv_status));
        assertEquals("待支付", text(row(list, 1), R.id.tv_status));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list.getParent();
        // A new order followed by a load-more grows the list to three rows. Another order followed
        // by a refresh grows it to four, with the last order at row 0.
        order("2", "motorcade_id", "101", "money", "800");
        swipe.setLoadingMore(true);
        row(list, 2);
        order("3", "motorcade_id", "101", "money", "900");
        swipe.setRefreshing(true);
        row(list, 3);
        assertEquals("线路包车", text(row(list, 0), R.id.tv_type));

        // With four orders, row 2 is the quoting form 4 order. Its start address joins from_city
        // and from_address with a dash.
        View d = decor(detail(list, 2));
        assertEquals("实时报价", text(d, R.id.tv_orderform));
        assertEquals("北京-望京", text(d, R.id.tv_startaddress));
        assertEquals("等待车队报价", text(d, R.id.tv_status));
        d.findViewById(R.id.ll_fee).performClick();
        // The fee dialog shows money 1200 and a deposit of 360 for it.
        assertEquals("￥1200", text(dialog(), R.id.tv_danjia));
        assertEquals("￥360", text(dialog(), R.id.tv_dingjin));
        // The order's voice path is shown under the server's base address. Registering a 7000 ms
        // clip for that URL lets the shadow media player prepare and play it.
        String clip = "https://api.example/Uploads/voice/a.amr";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(7000, 0));
        ListView clips = d.findViewById(R.id.message_list);
        View item = clips.getAdapter().getView(0, null, clips);
        // voice_duration 7 is shown in seconds followed by a quote mark.
        assertEquals("7\"", text(item, R.id.tv_second));
        item.findViewById(R.id.ll_voice).performClick();
        // An animation on the icon shows that playback started.
        assertNotNull(item.findViewById(R.id.iv_voice).getAnimation());
    }

    /** Each row's status and the buttons it offers: 详 报 车 投 合 评. */
    String rows(ListView list, int count) {
        // Waiting for the last row and then asserting the exact count makes the check fail if the
        // page holds extra rows.
        row(list, count - 1);
        assertEquals(count, list.getAdapter().getCount());
        StringBuilder b = new StringBuilder();
        int[] ids = {R.id.ll_xiangqing, R.id.ll_baojia, R.id.ll_cheliang, R.id.ll_tousu, R.id.ll_hetong, R.id.ll_pinjia};
        for (int i = 0; i < count; i++) {
            View r = row(list, i);
            b.append(i == 0 ? "" : " ").append(text(r, R.id.tv_status)).append(':');
            // Each visible button adds its letter. For a row whose car, complaint and contract
            // buttons show, the status is followed by 车投合.
            for (int j = 0; j < ids.length; j++) if (r.findViewById(ids[j]).getVisibility() == View.VISIBLE) b.append("详报车投合评".charAt(j));
        }
        return b.toString();
    }

    @Test
    public void pagesSplitOrdersByState() {
        // Six orders are created in this order: unreviewed, rejected, waiting for the deposit, in
        // progress, finished and cancelled. Page 3 therefore lists them in reverse.
        order("4");
        server.review(order("4"), false);
        confirmed();
        dispatched();
        server.finish(dispatched());
        server.cancel(confirmed());
        // Page 3 holds every state. Pages 2, 1 and 0 show only finished, in-progress, and unpaid
        // plus unreviewed orders, so rejected and cancelled orders appear on page 3 alone.
        assertEquals("已取消: 已完成:车合评 进行中:车投合 待支付:详报车投 审核不通过: 未审核:报", rows(page(3), 6));
        reloadFails(page(3));
        assertEquals("已完成:车合评", rows(page(2), 1));
        reloadFails(page(2));
        assertEquals("进行中:车投合", rows(page(1), 1));
        reloadFails(page(1));
        assertEquals("待支付:详报车投 未审核:报", rows(page(0), 2));
        reloadFails(page(0));
    }

    /** A pull whose reload fails: the header stops and the user is told. */
    void reloadFails(ListView list) {
        // Marks order_list to fail on the server before the pull.
        server.fail("order/order_list");
        refresh(list);
        awaitToast("网络错误");
        // The header reads done after a failed reload too, so a failed pull does not leave the
        // header stuck.
        assertEquals("刷新完成", text((View) list.getParent(), R.id.swipe_refresh_header));
        // Clears toasts so a later awaitToast cannot match this one.
        ShadowToast.reset();
    }

    @Test
    public void loggedOutSeesEmptyView() {
        // An empty stored user id counts as logged out: the page shows its no-data view and hides
        // the list's layout.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "");
        ListView list = page(0);
        assertEquals(View.VISIBLE, ((View) list.getParent().getParent()).findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(View.GONE, ((View) list.getParent()).getVisibility());
        // Page 2 is built while logged out. After logging back in and visiting pages 1 and 2, its
        // refresh must load again.
        ListView done = page(2);
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", uid);
        page(1);
        page(2);
        refresh(done);
        // The header leaving its refreshing text marks the end of the pull. No toast and a visible
        // list mean the reload succeeded.
        await(() -> !"正在刷新...".equals(text((View) done.getParent(), R.id.swipe_refresh_header)));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ((View) done.getParent()).getVisibility());
    }

    @Test
    public void detailButtonsWaitForTheOrder() {
        confirmed();
        ListView list = page(0);
        // With details failing, the order never loads. The fee, next and cancel buttons must then
        // do nothing: no dialog opens and no activity starts.
        server.fail("order/order_details");
        list.performItemClick(row(list, 0), 0, 0);
        OrderDetailActivity detail = next(main, OrderDetailActivity.class);
        for (int id : new int[]{R.id.ll_fee, R.id.tv_next, R.id.tv_cancel}) decor(detail).findViewById(id).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void acceptQuote() {
        String id = order("4");
        server.review(id, true);
        // The last argument of quote sets how long the quote stays valid. Here 3600 gives a
        // countdown under one hour, while 0 in quoteRules shows the quote as expired.
        server.quote(id, "101", "2000", 3600);
        ListView list = page(0);
        assertEquals("等待确认报价", text(row(list, 0), R.id.tv_status));
        row(list, 0).findViewById(R.id.ll_baojia).performClick();
        BaojiaListActivity quotes = next(main, BaojiaListActivity.class);
        View q = decor(quotes);
        // tv_num reading 1 means the quotes reply is in.
        await(() -> "1".equals(text(q, R.id.tv_num)));
        ListView ql = q.findViewById(R.id.swipeTarget);
        View item = ql.getAdapter().getView(0, null, ql);
        assertEquals("￥2000", text(item, R.id.tv_money));
        item.findViewById(R.id.ll_xiangqing).performClick();
        View dv = decor(next(quotes, BaojiaDetailActivity.class));
        assertEquals("北京顺达客运", text(dv, R.id.tv_team));
        assertEquals("￥2000", text(dv, R.id.tv_money));
        assertEquals(2, ((GridView) dv.findViewById(R.id.gridview)).getAdapter().getCount());
        // After one second, the countdown, written with full-width colons, must read between
        // 0：50：00 and 0：59：59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(dv, R.id.tv_date), text(dv, R.id.tv_date).matches("0：5\\d：\\d\\d"));
        // ll_img selects the quote. tv_next accepts it, which sets order_type 3 and the quoted
        // money on the server and closes the list.
        item.findViewById(R.id.ll_img).performClick();
        q.findViewById(R.id.tv_next).performClick();
        awaitToast("报价成功！");
        assertEquals("3", field(id, "order_type"));
        assertEquals("2000", field(id, "money"));
        assertTrue(quotes.isFinishing());
    }

    @Test
    public void quoteRules() {
        confirmed();
        String expired = order("4");
        server.review(expired, true);
        server.quote(expired, "101", "1500", 0);
        server.review(order("4"), true);
        // Rows, newest first: row 0 is reviewed without quotes, row 1 has the expired quote, row 2
        // is waiting for the deposit.
        ListView list = page(0);
        row(list, 0).findViewById(R.id.ll_baojia).performClick();
        assertEquals("暂无车队报价，请耐心等待~", prompt());
        row(list, 2).findViewById(R.id.ll_baojia).performClick();
        // An unpaid order's quote button opens a pay dialog instead, with a deposit of 300 for
        // money 1000.
        assertEquals("（订单未支付）", text(dialog(), R.id.tv_pay));
        assertEquals("￥300", text(dialog(), R.id.tv_dingjin));
        row(list, 1).findViewById(R.id.ll_baojia).performClick();
        View q = decor(next(main, BaojiaListActivity.class));
        await(() -> "1".equals(text(q, R.id.tv_num)));
        // Submitting before any quote is selected is refused with a toast.
        q.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择报价！", ShadowToast.getTextOfLatestToast());
        ListView ql = q.findViewById(R.id.swipeTarget);
        View item = ql.getAdapter().getView(0, null, ql);
        assertEquals("￥1500  （已失效）", text(item, R.id.tv_money));
        // Selecting the expired quote and submitting is refused too, and the order stays at
        // order_type 2.
        item.findViewById(R.id.ll_img).performClick();
        q.findViewById(R.id.tv_next).performClick();
        assertEquals("此报价已失效！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", field(expired, "order_type"));
    }

    /** Order tab → 详情 → 去支付 → the payment screen. */
    AlipayActivity toPay() {
        row(page(0), 0).findViewById(R.id.ll_xiangqing).performClick();
        OrderDetailActivity detail = next(main, OrderDetailActivity.class);
        await(() -> !text(decor(detail), R.id.tv_ordernum).isEmpty());
        assertEquals("等待客户支付", text(decor(detail), R.id.tv_status));
        decor(detail).findViewById(R.id.tv_next).performClick();
        // Going to pay finishes the detail screen, so the pay screen is read from the detail's
        // started intents.
        assertTrue(detail.isFinishing());
        return next(detail, AlipayActivity.class);
    }

    @Test
    public void payDepositRefusedByWeChatStandIn() {
        String id = confirmed();
        AlipayActivity pay = toPay();
        // Pay starts WXPayEntryActivity. Built from the started intent as it is, that screen shows
        // the payment error toast, and the order stays at order_type 4.
        decor(pay).findViewById(R.id.tv_next).performClick();
        next(pay, WXPayEntryActivity.class);
        assertEquals("微信支付错误，请清理微信缓存再试", ShadowToast.getTextOfLatestToast());
        assertEquals("4", field(id, "order_type"));
    }

    @Test
    public void payDepositWithCouponWhenWeChatAnswersPaid() {
        String id = confirmed();
        AlipayActivity pay = toPay();
        View p = decor(pay);
        // The deposit is 300 for money 1000. The one usable coupon, picked at index 1 of the
        // dialog list, lowers it to 250.
        assertEquals("¥300.00", text(p, R.id.alipay_money));
        await(() -> "1张可用".equals(text(p, R.id.tv_num)));
        p.findViewById(R.id.rl_hongbao).performClick();
        ListView coupons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        coupons.performItemClick(coupons.getAdapter().getView(1, null, coupons), 1, 1);
        assertEquals("¥250.00", text(p, R.id.alipay_money));
        p.findViewById(R.id.tv_next).performClick();
        // WeChat's answer, set to paid here in the test: the stand-in itself always answers unpaid.
        Intent answer = shadowOf(pay).getNextStartedActivity().putExtra("wxapi_err_code", 0);
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        // The order reaches order_type 5 only after the payment reply, which records coupon 901
        // and the 250 actually paid.
        await(() -> "5".equals(field(id, "order_type")));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("901", field(id, "coupon_id"));
        assertEquals("250", field(id, "pay_money"));
    }

    /** 取消订单 → 确定 → the cancel screen's confirmation. */
    void cancel(OrderDetailActivity detail) {
        decor(detail).findViewById(R.id.tv_cancel).performClick();
        assertEquals("确定取消订单吗？", prompt());
        // In this prompt, the negative button is the one that confirms the cancel and opens the
        // cancel screen.
        dialog().findViewById(R.id.btn_define_negative).performClick();
        decor(next(detail, CancelOrderActivity.class)).findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void cancelOrder() {
        String id = confirmed();
        ListView list = page(0);
        cancel(detail(list, 0));
        awaitToast("取消成功");
        // An unpaid order cancels at once as order_type 13 and drops off page 0 after a refresh.
        assertEquals("13", field(id, "order_type"));
        refresh(list);
        await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void cancelPaidOrderIsARequest() {
        String id = paid();
        // A paid order lists on page 1. Cancelling it only files a request, giving order_type 12.
        cancel(detail(page(1), 0));
        awaitToast("已提交取消申请");
        assertEquals("12", field(id, "order_type"));
    }

    @Test
    public void cancelRightAfterBookingAndRefusals() {
        String booked = order("2", "motorcade_id", "101", "money", "1000");
        // ConfirmOrderActivity gets the new order's id in order_id, can cancel it straight away,
        // and then closes itself.
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("order_id", booked)).setup().get();
        decor(confirm).findViewById(R.id.tv_cancel).performClick();
        awaitToast("取消成功");
        assertEquals("13", field(booked, "order_type"));
        assertTrue(confirm.isFinishing());

        String done = dispatched();
        server.finish(done);
        // A finished order's cancel is refused, and the order keeps order_type 9.
        cancel(detail(page(2), 0));
        awaitToast("订单已结束，不能取消");
        assertEquals("9", field(done, "order_type"));
    }

    @Test
    public void carsAndDrivers() {
        dispatched();
        row(page(1), 0).findViewById(R.id.ll_cheliang).performClick();
        CarListActivity cars = next(main, CarListActivity.class);
        ListView cl = decor(cars).findViewById(R.id.swipe_target);
        await(() -> cl.getAdapter().getCount() == 1);
        assertEquals("53座大巴(可座乘客52人)", text(cl.getAdapter().getView(0, null, cl), R.id.tv_title));
        // A failing look_car reload must still end the pull. The car row from the first load stays
        // and opens its details.
        server.fail("order/look_car");
        refresh(cl);
        HomeJobsTest.awaitFailure();
        assertEquals("刷新完成", text(decor(cars), R.id.swipe_refresh_header));
        cl.performItemClick(cl.getAdapter().getView(0, null, cl), 0, 0);
        View v = decor(next(cars, CarInfoActivity.class));
        assertEquals("张师傅", text(v, R.id.tv_name));
        assertEquals("京A·D1234", text(v, R.id.tv_chepai));
        assertEquals("北京顺达客运", text(v, R.id.tv_team));
        // The pager's second child is a text reading 1/4, the first of four pictures.
        assertEquals("1/4", ((TextView) ((ViewGroup) v.findViewById(R.id.viewpager1)).getChildAt(1)).getText().toString());
    }

    @Test
    public void carsBeforeDispatch() {
        paid();
        confirmed();
        // Newest first, page 3 lists the unpaid order at row 0 and the paid one at row 1.
        ListView list = page(3);
        row(list, 0).findViewById(R.id.ll_cheliang).performClick();
        assertEquals("您还没有支付订金，快去支付吧~", prompt());
        // A paid but undispatched order shows a confirm dialog and does not open the car list.
        row(list, 1).findViewById(R.id.ll_cheliang).performClick();
        assertNotNull(dialog().findViewById(R.id.ll_confirm));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The row's 合同签署 → 线上签署 or 线下签署. */
    void sign(ListView list, int n, int way) {
        row(list, n).findViewById(R.id.ll_hetong).performClick();
        // way is the id of the chosen option in the signing dialog.
        dialog().findViewById(way).performClick();
    }

    @Test
    public void signContractOffline() {
        String id = dispatched();
        ListView list = page(1);
        assertEquals("合同签署", text(row(list, 0), R.id.tv_hetong));
        sign(list, 0, R.id.ll_xia);
        ZuchexieyiActivity contract = next(main, ZuchexieyiActivity.class);
        // Offline signing passes flag 2, shows the download button and records sign_type 2 on the
        // server.
        assertEquals("2", contract.getIntent().getStringExtra("flag"));
        assertEquals("下载合同", text(decor(contract), R.id.tv_sign));
        await(() -> "2".equals(field(id, "sign_type")));
    }

    @Test
    public void onlineContractFollowsVerification() throws Exception {
        paid();
        String id = dispatched();
        // Row 0 is the dispatched order; row 1 is the paid one not yet dispatched.
        ListView list = page(1);
        sign(list, 0, R.id.ll_shang);
        // With no verification on record, online signing opens the verification form first.
        ShiMingActivity form = next(main, ShiMingActivity.class);
        View f = decor(form);
        f.findViewById(R.id.btn_qy).performClick();
        ((EditText) f.findViewById(R.id.et_company)).setText("顺风旅游有限公司");
        ((EditText) f.findViewById(R.id.et_code)).setText("91110105MA01");
        ((EditText) f.findViewById(R.id.et_linkman)).setText("王五");
        ((EditText) f.findViewById(R.id.et_phone1)).setText("13912345678");
        // The picker started by iv_img is answered with a real 40 by 30 PNG file path under
        // select_result, which the form loads into iv_img.
        f.findViewById(R.id.iv_img).performClick();
        File png = File.createTempFile("licence", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        await(() -> ((ImageView) f.findViewById(R.id.iv_img)).getDrawable() != null);
        f.findViewById(R.id.tijiao_shiing).performClick();
        awaitToast("提交成功！");

        sign(list, 0, R.id.ll_shang);
        // After the form is submitted, the same path opens the verification info screen with the
        // saved company.
        RenzhengInfoActivity info = next(main, RenzhengInfoActivity.class);
        View v = decor(info);
        await(() -> "顺风旅游有限公司".equals(text(v, R.id.et_company)));
        v.findViewById(R.id.btn_qz).performClick();
        await(() -> v.findViewById(R.id.btn_qz).getVisibility() == View.GONE);

        sign(list, 1, R.id.ll_shang);
        // The undispatched row is refused with a prompt.
        assertEquals("线上签署电子合同需要车辆服务商派车后才可签署", prompt());
        // The row view is built before the next tap so it can be clicked while the first reply is
        // still pending. Only the first tap's order reaches the contract screen.
        View other = row(list, 1);
        sign(list, 0, R.id.ll_shang);
        other.findViewById(R.id.ll_hetong).performClick(); // another row's 合同 before the reply
        ZuchexieyiActivity contract = next(main, ZuchexieyiActivity.class);
        assertEquals(id, contract.getIntent().getStringExtra("order_id"));
        assertEquals("1", contract.getIntent().getStringExtra("flag"));
        // Online signing passes flag 1 and records sign_type 1.
        await(() -> "1".equals(field(id, "sign_type")));
        decor(contract).findViewById(R.id.tv_sign).performClick();
        awaitToast("签署成功");
        refresh(list);
        // After the user signs, the refreshed row's pact_type is 1 and the contract button asks
        // the user to wait. Once the server marks the fleet's signature, the button shows the
        // view-contract text.
        await(() -> "1".equals(((OrderListBean.DataBean) list.getAdapter().getItem(0)).getPact_type()));
        row(list, 0).findViewById(R.id.ll_hetong).performClick();
        assertEquals("请耐心等待车队签署合同", prompt());
        server.signContract(id);
        refresh(list);
        await(() -> "查看合同".equals(text(row(list, 0), R.id.tv_hetong)));
    }

    @Test
    public void rateFinishedTrip() {
        String id = dispatched();
        server.finish(id);
        ListView list = page(2);
        assertEquals("已完成", text(row(list, 0), R.id.tv_status));
        row(list, 0).findViewById(R.id.ll_pinjia).performClick();
        View v = decor(next(main, PinlunActivity.class));
        GridView tags = v.findViewById(R.id.gridview);
        // Picking the second tag and submitting sets is_appraise to 1. After a refresh, the rate
        // button is hidden.
        tags.performItemClick(tags.getAdapter().getView(1, null, tags), 1, 1);
        v.findViewById(R.id.tv_submit).performClick();
        awaitToast("评价成功");
        assertEquals("1", field(id, "is_appraise"));
        refresh(list);
        await(() -> row(list, 0).findViewById(R.id.ll_pinjia).getVisibility() == View.GONE);
    }
}
