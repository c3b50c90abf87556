/*
 * Robolectric tests that drive MainActivity's Home tab and the screens it opens: the call-back
 * phone form, the dial and chat shortcuts, the headline ticker and news page, the reference-order
 * list with its filters, city picker and detail page, the date picker, and seat selection. home()
 * builds the activity and stores it in the static main, which open, pickSeats and the tests then
 * read, so each test calls home() first. Helpers take either an Activity or a View as root and act
 * on views by id. Screens started for a result are built from the caller's recorded intent, and
 * their answer is fed back to the caller with that same intent. Request failures are armed with
 * server.fail before the action that sends the request.
 */
package com.norsavia.customer;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.customer.activity.CankaoActivity;
import com.norsavia.customer.activity.CankaoDetailActivity;
import com.norsavia.customer.activity.Date_Picker;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.activity.NrbbusNews;
import com.norsavia.customer.activity.SelectCarActivity;
import com.norsavia.customer.fragment.HomeFragment;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.ui.CitySelect.CityPickerActivity;
import com.norsavia.customer.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends JobTestBase {
    /**
     * Controller of the MainActivity built by the latest home() call; null until the first call.
     */
    static ActivityController<MainActivity> main;

    /** MainActivity past the privacy dialog; the Home tab's view once its ticker and contacts have loaded. */
    static View home() {
        // Written before the activity is built, so the launch already sees the flag.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isfirst1", false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rl_1);
        View home = null;
        // Takes the view of the last HomeFragment found; with none, home stays null and the wait
        // below throws NullPointerException.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = f.getView();
        // A lambda may capture only effectively final locals, and home is reassigned in the loop,
        // hence the copy.
        View h = home;
        await(() -> ((TextView) h.findViewById(R.id.tv_call)).length() > 0 && ((ViewFlipper) h.findViewById(R.id.filpper)).getChildCount() > 0);
        return home;
    }

    static View v(Object root, int id) {
        // A root that is neither an Activity nor a View throws ClassCastException; an unknown id
        // gives null and the callers then throw.
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    static void click(Object root, int id) {
        v(root, id).performClick();
    }

    static void type(Object root, int id, String text) {
        ((TextView) v(root, id)).setText(text);
    }

    static String text(Object root, int id) {
        return ((TextView) v(root, id)).getText().toString();
    }

    /** Awaits the end of a request that server.fail made fail: the loading dialog gone and the error shown. */
    static void awaitFailure() {
        // String.valueOf turns a missing toast into "null", so the check stays false instead of
        // throwing.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500")
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    static void toast(Object root, int id, String text) {
        click(root, id);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Builds the activity the caller started last, checking its class. */
    static <T extends Activity> ActivityController<T> open(Activity caller, Class<T> c) {
        // Takes a started intent off the caller's record so it is not read twice; with none left,
        // i is null and the next line throws.
        Intent i = shadowOf(caller).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Building with the intent hands its extras to the new activity; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(c, i).setup();
    }

    static void touch(View view, int action, float y) {
        // Down time 0, event time now, x fixed at 5 px; only y differs between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
    }

    /** Drags a picker wheel by whole rows (positive: later values). */
    static void drag(View wheel, int rows) {
        touch(wheel, MotionEvent.ACTION_DOWN, 0);
        // Treats a row as 40 dp and moves the finger up for later values: rows 1 at density 2.0
        // moves to y -80 px, rows -1 moves down for an earlier value.
        touch(wheel, MotionEvent.ACTION_MOVE, -rows * 40 * wheel.getResources().getDisplayMetrics().density);
        touch(wheel, MotionEvent.ACTION_UP, 0);
    }

    /** Answers the Date_Picker the caller started last: now, moved forward by whole years; returns the date. */
    static String pickDate(Activity caller, int years) {
        // The same intent is reused below, since receiveResult matches the answer to it.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        Date_Picker p = Robolectric.buildActivity(Date_Picker.class, started).setup().get();
        drag(v(p, R.id.datepick_year), years);
        click(p, R.id.btn_confirm);
        // Date_Picker answers with result code 2, not RESULT_OK.
        assertEquals(2, shadowOf(p).getResultCode());
        shadowOf(caller).receiveResult(started, 2, shadowOf(p).getResultIntent());
        return shadowOf(p).getResultIntent().getStringExtra("date");
    }

    /** Taps the city in the CityPickerActivity the caller started last, after jumping to its letter, and returns to the caller. */
    static void pickCity(ActivityController<? extends Activity> caller, char letter, String name) {
        CityPickerActivity p = open(caller.get(), CityPickerActivity.class).get();
        View bar = v(p, R.id.side_letter_bar);
        // The bar is split into 28 equal slots with 'A' in the third; the extra 0.5 aims at a
        // slot's middle. For 'S' (index 18) on a 560 px bar: 20.5 × 560 / 28 = 410 px.
        float y = (letter - 'A' + 2.5f) * bar.getHeight() / 28;
        touch(bar, MotionEvent.ACTION_DOWN, y);
        touch(bar, MotionEvent.ACTION_UP, y);
        // Runs what the touch posted to the main thread, so the list has jumped and laid out its
        // rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) v(p, R.id.listview_all_city);
        // Only rows laid out now are searched, so the city must be on screen after the jump; rows
        // without tv_item_city_name are skipped and every match is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_item_city_name);
            if (row != null && row.getText().toString().equals(name)) row.performClick();
        }
        assertTrue(p.isFinishing());
        // Pauses and resumes the caller as on a real return from the picker, so anything it does
        // on resume runs.
        caller.pause().resume();
    }

    @Test
    public void callBack() {
        View home = home();
        // An empty field, then a ten-digit number, are each refused with a toast.
        toast(home, R.id.tv_confirm, "手机号为空！");
        type(home, R.id.yzm_input_phone_et, "1381234567");
        toast(home, R.id.tv_confirm, "请检查手机号是否输入正确");
        type(home, R.id.yzm_input_phone_et, "13812345678");
        server.fail("consult/present");
        click(home, R.id.tv_confirm);
        awaitFailure();
        // A failed submit keeps the typed number; the retry is expected to succeed and clear it.
        assertEquals("13812345678", text(home, R.id.yzm_input_phone_et));
        click(home, R.id.tv_confirm);
        awaitToast("提交成功，客服会尽快与您联系");
        assertEquals("", text(home, R.id.yzm_input_phone_et));
    }

    @Test
    public void customerService() {
        View home = home();
        click(home, R.id.ll_call);
        Intent dial = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
        // With activity checks on, startActivity throws ActivityNotFoundException for intents no
        // installed package resolves, as when the chat app is absent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        toast(home, R.id.ll_weixin, "检查到您手机没有安装微信，请安装后使用该功能");
        // The refused launch still leaves the account name on the clipboard.
        ClipboardManager cb = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("nrbus_kefu", cb.getText().toString());
        // With checks off the launch is only recorded, so its component can be read.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(home, R.id.ll_weixin);
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), shadowOf(main.get()).getNextStartedActivity().getComponent());
    }

    @Test
    public void headlines() {
        View home = home();
        ViewFlipper ticker = (ViewFlipper) v(home, R.id.filpper);
        assertEquals(2, ticker.getChildCount());
        assertEquals("五一假期包车预订开启，提前3天预订享优惠", text(ticker.getChildAt(0), R.id.textview1));
        assertEquals("机场接送服务覆盖更多城市", text(ticker.getChildAt(1), R.id.textview1));
        // The second line of the first headline must be fully visible: getLocalVisibleRect returns
        // true and the visible part is as tall as the view.
        View second = v(ticker.getChildAt(0), R.id.textview2);
        Rect seen = new Rect();
        assertTrue(second.getLocalVisibleRect(seen));
        assertEquals(second.getHeight(), seen.height());
        click(home, R.id.ll_nrtt);
        NrbbusNews news = open(main.get(), NrbbusNews.class).get();
        assertEquals(AppUrl.NEWS, shadowOf((WebView) v(news, R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void referenceOrders() {
        click(home(), R.id.ll_cankao);
        ActivityController<CankaoActivity> c = open(main.get(), CankaoActivity.class);
        CankaoActivity cankao = c.get();
        ListView list = (ListView) v(cankao, R.id.swipe_target);
        await(() -> list.getAdapter().getCount() == 4);
        server.fail("virtualorder/order_list");
        ((SwipeToLoadLayout) list.getParent()).setRefreshing(true);
        awaitFailure();
        // The header shows its finished text even after a failed refresh.
        assertEquals("刷新完成", text(cankao, R.id.swipe_refresh_header));
        click(cankao, R.id.rl_xianlu);
        await(() -> list.getAdapter().getCount() == 1);
        click(cankao, R.id.ll_city);
        pickCity(c, 'S', "上海");
        assertEquals("上海", text(cankao, R.id.tv_city));
        // Position 0 with id 0, the first laid-out row.
        list.performItemClick(list.getChildAt(0), 0, 0);
        CankaoDetailActivity d = open(cankao, CankaoDetailActivity.class).get();
        // Waits until price and service phone are filled in before checking the detail fields.
        await(() -> text(d, R.id.tv_money).length() > 0 && text(d, R.id.tv_kfphone).length() > 0);
        assertEquals("北京-承德北京—承德避暑山庄", text(d, R.id.tv_title1));
        assertEquals("￥4200", text(d, R.id.tv_money));
        assertEquals("北京顺达客运", text(d, R.id.tv_team));
        assertEquals("车很新，司机准时，全程顺利。", text(d, R.id.tv_content));
        assertEquals(View.VISIBLE, v(d, R.id.ll_pl).getVisibility());
        assertEquals(2, ((RecyclerView) v(d, R.id.rv2)).getAdapter().getItemCount());
        assertEquals("微信：nrbus_kefu", text(d, R.id.tv_wx));
        type(d, R.id.et_phone, "13912345678");
        click(d, R.id.tv_confirm);
        awaitToast("提交成功，客服会尽快与您联系");
        assertEquals("", text(d, R.id.et_phone));
    }

    @Test
    public void referenceOrdersNoMatch() {
        click(home(), R.id.ll_cankao);
        CankaoActivity cankao = open(main.get(), CankaoActivity.class).get();
        await(() -> ((ListView) v(cankao, R.id.swipe_target)).getAdapter().getCount() == 4);
        click(cankao, R.id.rl_shishi);
        await(() -> ((ListView) v(cankao, R.id.swipe_target)).getAdapter().getCount() == 1);
        GridView types = (GridView) v(cankao, R.id.gridview);
        // Position 1 with id 1, the second laid-out cell, a type that matches no order.
        types.performItemClick(types.getChildAt(1), 1, 1);
        await(() -> v(cankao, R.id.ll_nodata).getVisibility() == View.VISIBLE);
        // With no match the no-data view replaces the swipe layout.
        assertEquals(View.GONE, v(cankao, R.id.swipeToLoadLayout).getVisibility());
    }

    @Test
    public void datePickerRefusesPast() {
        // The picker offers no day before January 1st of this year: the test runs where today is another day.
        TimeZone zone = TimeZone.getDefault();
        // Etc names invert the sign: Etc/GMT+12 is UTC-12, whose date is the earliest, and
        // Etc/GMT-14 is UTC+14, 26 hours ahead. When UTC-12 shows January 1st, UTC+14 shows
        // January 2nd or 3rd, so the chosen zone always has an earlier day in this year.
        TimeZone.setDefault(TimeZone.getTimeZone(LocalDate.now(ZoneId.of("Etc/GMT+12")).getDayOfYear() > 1 ? "Etc/GMT+12" : "Etc/GMT-14"));
        try {
            View home = home();
            click(home, R.id.tv_date);
            Intent started = shadowOf(main.get()).getNextStartedActivityForResult().intent;
            Date_Picker p = Robolectric.buildActivity(Date_Picker.class, started).setup().get();
            // One row back on month and on day gives a date before today.
            drag(v(p, R.id.datepick_month), -1);
            drag(v(p, R.id.datepick_day), -1);
            toast(p, R.id.btn_confirm, "选择时间不能小于今天！");
            // The refusal is expected to reset the picker to now, read here as date and whole
            // hour, such as yyyy-MM-dd HH:00.
            String reset = String.format("%tF %<tH:00", Calendar.getInstance());
            // A refused date keeps the picker open; confirming again returns the reset value.
            assertFalse(p.isFinishing());
            click(p, R.id.btn_confirm);
            assertEquals(2, shadowOf(p).getResultCode());
            assertEquals(reset, shadowOf(p).getResultIntent().getStringExtra("date"));
        } finally {
            // Restores the zone so later tests see the original default.
            TimeZone.setDefault(zone);
        }
    }

    /** Home 座位数 → one 7-seater and two 19-seaters → back on the Home tab; returns what the row shows. */
    static String pickSeats(View home) {
        click(home, R.id.ll_zuowei);
        Intent started = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        SelectCarActivity s = Robolectric.buildActivity(SelectCarActivity.class, started).setup().get();
        ListView rows = (ListView) v(s, R.id.rlv_shopcart);
        // Row 1 reaches 2; row 3 goes up once and down twice and must not appear in the result;
        // row 0 reaches 1.
        click(rows.getChildAt(1), R.id.iv_jia);
        click(rows.getChildAt(1), R.id.iv_jia);
        click(rows.getChildAt(3), R.id.iv_jia);
        click(rows.getChildAt(3), R.id.iv_jian);
        click(rows.getChildAt(3), R.id.iv_jian);
        click(rows.getChildAt(0), R.id.iv_jia);
        assertEquals("2", text(rows.getChildAt(1), R.id.tv_num));
        click(s, R.id.btn_confirm);
        // Unlike Date_Picker, this screen answers RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        shadowOf(main.get()).receiveResult(started, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        // Read from the Home view passed in, after MainActivity has handled the result.
        return text(home, R.id.tv_zuowei);
    }

    @Test
    public void seatChoice() {
        // Seat counts show as two digits, and entries are separated by two spaces.
        assertEquals("07座-1辆  19座-2辆", pickSeats(home()));
    }
}
