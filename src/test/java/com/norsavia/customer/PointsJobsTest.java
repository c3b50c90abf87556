/*
 * Covers the My tab's points, coupons, messages and agreement screens under Robolectric against
 * the test server. Each test enters through fromMy, which logs in, starts MainActivity, opens the
 * My tab and taps one entry. Later taps are followed with the local next, which reads the started
 * intent at once, so the click must start its screen synchronously; await only bridges server
 * replies. Server calls both seed data before the screens open and read the user's points
 * afterwards to check what the screens changed.
 */
package com.norsavia.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.norsavia.customer.activity.CouponActivity;
import com.norsavia.customer.activity.FaLvActivity;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.ui.message_push.Message_PushActivity;
import com.norsavia.customer.ui.qiandao.MyNRBActivity;
import com.norsavia.customer.ui.qiandao.jilu.QiandaoJilu;
import com.norsavia.customer.ui.qiandao.mingxi.NrbMingXi;
import com.norsavia.customer.ui.shop.NRShopActivity;
import com.norsavia.customer.ui.shop.ShopXiangqing;
import com.norsavia.customer.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Calendar;
import java.util.Scanner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointsJobsTest extends JobTestBase {
    /**
     * One phone number for every test, so server.user(PHONE) finds the user that fromMy logs in.
     */
    static final String PHONE = "13800138015";

    /** Logs in, opens the My tab and taps an entry; returns the screen it starts. */
    private <T extends Activity> T fromMy(int entry, Class<T> cls) {
        logIn(PHONE);
        // Stored before MainActivity is built, so the value is in place when it starts.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isfirst1", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_3).performClick();
        // Drops any activity started so far, so next reads the one the entry tap starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(entry).performClick();
        return next(main, cls);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // No waiting here: the intent must already be queued when this runs.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static <T extends Activity> T tap(Activity a, int id, Class<T> cls) {
        a.findViewById(id).performClick();
        return next(a, cls);
    }

    private static String text(Object v, int id) {
        // Accepts either an Activity or a View, so both screens and list rows can be read.
        View view = v instanceof Activity ? ((Activity) v).findViewById(id) : ((View) v).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void checkIn(MyNRBActivity nrb) {
        nrb.findViewById(R.id.qiandao_tv).performClick();
        // The +5 text showing means the check-in reply has arrived.
        await(() -> "+5牛币".equals(text(nrb, R.id.nrbadd_tv)));
    }

    @Test
    public void dailyCheckInOnceADay() {
        MyNRBActivity nrb = fromMy(R.id.my_nrb, MyNRBActivity.class);
        // A fresh user starts at 0 points and 0 check-in days. One check-in gives 5 points, stored
        // on the server as cowbi.
        await(() -> "0".equals(text(nrb, R.id.nrb_num)) && "0".equals(text(nrb, R.id.day_qiandao)));
        checkIn(nrb);
        await(() -> "5".equals(text(nrb, R.id.nrb_num)) && "1".equals(text(nrb, R.id.day_qiandao)));
        assertEquals(5, server.user(PHONE).get("cowbi").getAsInt());

        // A new screen built from the same intent reloads from the server, so the counts stay the
        // same. A second check-in is then refused, with no animation and no added points.
        MyNRBActivity again = Robolectric.buildActivity(MyNRBActivity.class, nrb.getIntent()).setup().get();
        await(() -> "5".equals(text(again, R.id.nrb_num)) && "1".equals(text(again, R.id.day_qiandao)));
        again.findViewById(R.id.qiandao_tv).performClick();
        awaitToast("今天已经签到过了");
        assertEquals(View.GONE, again.findViewById(R.id.qiandao_donghua).getVisibility());
        assertEquals("", text(again, R.id.nrbadd_tv));
        assertEquals(5, server.user(PHONE).get("cowbi").getAsInt());
    }

    /** The colour the calendar shows at the lower part of this day's cell. */
    private static int dayColour(View calendar, Calendar day) {
        // Draws the whole view into a bitmap so a single pixel can be read.
        Bitmap b = Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(b));
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // i is the day's cell index for a grid whose first column is Sunday: DAY_OF_WEEK of the
        // 1st minus 1 gives the blank cells before it. Example: the 1st on a Wednesday (4) and day
        // 10 give i = 3 + 9 = 12, so column 5 and row 1.
        int i = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float cell = calendar.getWidth() / 7f;
        // Cells are taken as squares a seventh of the width wide. The pixel is read half a cell
        // across and at cell × (row + 1.8) down, so row 1 is read 2.8 cells from the top.
        return b.getPixel((int) (cell * (i % 7 + 0.5f)), (int) (cell * (i / 7 + 1.8f)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendarMarksCheckInsAndMovesByMonth() {
        // Native graphics mode makes draw render real pixels that dayColour can read.
        MyNRBActivity nrb = fromMy(R.id.my_nrb, MyNRBActivity.class);
        checkIn(nrb);
        QiandaoJilu cal = tap(nrb, R.id.qiandaojilu, QiandaoJilu.class);
        Calendar c = Calendar.getInstance();
        assertEquals(String.format("%d年%02d月", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1), text(cal, R.id.txt_select_month));
        View grid = cal.findViewById(R.id.calendarView);
        // After the check-in, today's cell turns opaque 0xFF2E7D32. Another day of the month (the
        // 2nd if today is the 1st, otherwise the 1st) stays fully transparent (0).
        await(() -> dayColour(grid, c) == 0xFF2E7D32);
        Calendar other = (Calendar) c.clone();
        other.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        assertEquals(0, dayColour(grid, other));
        // Only year and month are compared, so the day is pinned to 1 before stepping back one
        // month. The two forward steps then land one month after the current one.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        cal.findViewById(R.id.img_select_last_month).performClick();
        assertEquals(String.format("%d年%02d月", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1), text(cal, R.id.txt_select_month));
        c.add(Calendar.MONTH, 2);
        cal.findViewById(R.id.img_select_next_month).performClick();
        cal.findViewById(R.id.img_select_next_month).performClick();
        assertEquals(String.format("%d年%02d月", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1), text(cal, R.id.txt_select_month));
    }

    @Test
    public void pointsShopShowsGoodsAndRedeems() {
        // The user gets 100 points before fromMy logs in with the same phone. Two 50-point
        // redemptions succeed and the third is refused, leaving 0.
        server.points(server.addUser(PHONE), 100);
        NRShopActivity shop = tap(fromMy(R.id.my_nrb, MyNRBActivity.class), R.id.nrshangcheng, NRShopActivity.class);
        RecyclerView grid = shop.findViewById(R.id.swipe_target);
        await(() -> grid.getChildCount() == 2);
        assertEquals("车载保温杯", text(grid.getChildAt(1), R.id.shop_title));
        assertEquals("50 牛币", text(grid.getChildAt(0), R.id.shop_nrb));
        grid.getChildAt(0).performClick();
        ShopXiangqing item = next(shop, ShopXiangqing.class);
        assertEquals("旅行U型颈枕", text(item, R.id.title_shop));
        assertEquals("记忆棉材质，长途乘车更舒适。", text(item, R.id.content_shop));
        assertEquals("50", text(item, R.id.nrb_shop));
        assertEquals("1/2", ((TextView) ((ViewGroup) item.findViewById(R.id.banner_shop)).getChildAt(1)).getText().toString());
        assertEquals(1, ((RecyclerView) item.findViewById(R.id.img_recy)).getAdapter().getItemCount());
        for (String answer : new String[]{"兑换成功", "兑换成功", "牛币不足"}) {
            // Toasts are cleared before each tap so each awaitToast matches only that tap's
            // answer.
            ShadowToast.reset();
            item.findViewById(R.id.nrbdh).performClick();
            awaitToast(answer);
        }
        assertEquals(0, server.user(PHONE).get("cowbi").getAsInt());
    }

    @Test
    public void couponsScreen() {
        CouponActivity coupons = fromMy(R.id.youhuiquan, CouponActivity.class);
        assertEquals("我的优惠券", text(coupons, R.id.tv_title));
        ListView list = coupons.findViewById(R.id.listview);
        // Three coupons are listed; the first row's title, amount and expiry are checked together.
        await(() -> list.getChildCount() == 3);
        assertEquals("新用户立减50元 ¥50 有效期至2030-12-31", String.join(" ", text(list.getChildAt(0), R.id.tv_title),
                text(list.getChildAt(0), R.id.tv_money), text(list.getChildAt(0), R.id.tv_time)));
        assertEquals(View.GONE, coupons.findViewById(R.id.tv_nodata).getVisibility());
    }

    /** The screen loads twice on open (direct and refresh): calls run in order here so none overtakes a delete. */
    @Test
    public void messagesListAndDelete() {
        // Runs IO-scheduled Rx work on the calling thread at once, so requests finish in the order
        // they are made.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try {
            messages();
        } finally {
            // The hook is static and global, so it is cleared even when the test fails, leaving
            // other tests the default IO scheduler.
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    private void messages() {
        String id = server.addUser(PHONE);
        server.push(id, "二号", "b");
        server.push(id, "三号", "c");
        Message_PushActivity m = fromMy(R.id.myhuodong, Message_PushActivity.class);
        ListView list = m.findViewById(R.id.swipe_target);
        // Three rows, one more than the two pushed here; the last message pushed shows first.
        await(() -> list.getChildCount() == 3);
        assertEquals("三号", text(list.getChildAt(0), R.id.message_title));

        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        await(() -> list.getChildCount() == 2);
        assertEquals("二号", text(list.getChildAt(0), R.id.message_title));

        // img_set switches into edit mode, showing check boxes and the delete label. Tapping it
        // again with both rows checked deletes them and switches back.
        TextView edit = m.findViewById(R.id.img_set);
        edit.performClick();
        assertEquals("删除", edit.getText().toString());
        await(() -> list.getChildAt(1).findViewById(R.id.checkBox).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.ll_layout).performClick();
        list.getChildAt(1).findViewById(R.id.ll_layout).performClick();
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        await(() -> list.getChildCount() == 0);

        // A fresh screen, once every message is gone, shows the no-data view and hides the edit
        // button and the list.
        Message_PushActivity again = Robolectric.buildActivity(Message_PushActivity.class, m.getIntent()).setup().get();
        await(() -> again.findViewById(R.id.ll_nodata).isShown());
        assertFalse(again.findViewById(R.id.img_set).isShown());
        assertFalse(again.findViewById(R.id.swipe_target).isShown());
    }

    @Test
    public void userAgreementPage() throws Exception {
        FaLvActivity falv = fromMy(R.id.chakanhetong, FaLvActivity.class);
        String url = shadowOf((WebView) falv.findViewById(R.id.webView)).getLastLoadedUrl();
        // Loads the page the WebView was given and reads it whole, since the \A delimiter makes
        // the stream one token, then looks for the agreement title.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("用户使用协议"));
    }

    @Test
    public void pointsHistoryFollowsCheckIns() {
        MyNRBActivity nrb = fromMy(R.id.my_nrb, MyNRBActivity.class);
        NrbMingXi empty = tap(nrb, R.id.mingxi, NrbMingXi.class);
        // A new user's history is empty. After one check-in, a newly opened history screen has one
        // +5 row and hides the no-data text.
        await(() -> empty.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        checkIn(nrb);
        NrbMingXi mingxi = tap(nrb, R.id.mingxi, NrbMingXi.class);
        RecyclerView rows = mingxi.findViewById(R.id.recyclerview);
        await(() -> rows.getChildCount() == 1);
        assertEquals("+5", text(rows.getChildAt(0), R.id.paymoney));
        assertEquals(View.GONE, mingxi.findViewById(R.id.tv_nodata).getVisibility());
    }
}
