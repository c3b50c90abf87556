/*
 * Books trips through the booking screens under Robolectric and checks the order each flow stores
 * on the test server. Flows start from the home tab that HomeJobsTest builds, and its helpers
 * click, type, pick dates and cities, and open the activity a screen started. The checks-tests
 * walk the validation toasts in the order each form reports them. Custom trips go from home to
 * PerfectActivity, and airport trips use BaocheActivity's form. Fleet and route packages go from a
 * list to CarTeamDetailActivity, then InputOrderActivity, then ConfirmOrderActivity. stored()
 * compares the saved order field by field, and confirmDialog() presses the button of the dialog
 * that ends several flows.
 */
package com.norsavia.customer;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.customer.activity.AnriDetailActivity;
import com.norsavia.customer.activity.BaocheActivity;
import com.norsavia.customer.activity.CarTeamDetailActivity;
import com.norsavia.customer.activity.ConfirmOrderActivity;
import com.norsavia.customer.activity.InputOrderActivity;
import com.norsavia.customer.activity.LoginActivity;
import com.norsavia.customer.activity.PerfectActivity;
import com.norsavia.customer.activity.PinlunListActivity;
import com.norsavia.customer.activity.XianluDetailActivity;
import com.norsavia.customer.widget.DefineDialog;
import com.norsavia.customer.widget.YuyinDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static com.norsavia.customer.HomeJobsTest.click;
import static com.norsavia.customer.HomeJobsTest.home;
import static com.norsavia.customer.HomeJobsTest.open;
import static com.norsavia.customer.HomeJobsTest.pickCity;
import static com.norsavia.customer.HomeJobsTest.pickDate;
import static com.norsavia.customer.HomeJobsTest.text;
import static com.norsavia.customer.HomeJobsTest.toast;
import static com.norsavia.customer.HomeJobsTest.touch;
import static com.norsavia.customer.HomeJobsTest.type;
import static com.norsavia.customer.HomeJobsTest.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingJobsTest extends JobTestBase {

    /** The stored order has these fields (key, value, key, value...). */
    static void stored(JsonObject o, String... kv) {
        // Walks the varargs in pairs, using the key as the assertion message. Primitives compare
        // by their string form; arrays and objects compare by their JSON text, so voice_duration
        // is expected as [1] and include as a bracketed list. A key the order lacks makes o.get
        // return null, and the line throws.
        for (int i = 0; i < kv.length; i += 2) assertEquals(kv[i], kv[i + 1], o.get(kv[i]).isJsonPrimitive() ? o.get(kv[i]).getAsString() : o.get(kv[i]).toString());
    }

    static View dialog() {
        // Root view of the newest dialog, so its children can be found by id.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Awaits the success or notice dialog with this message and presses its 确定. */
    static void confirmDialog(String message) {
        // The dialog appears after the request returns, so this waits for a showing DefineDialog
        // before reading its message.
        await(() -> ShadowDialog.getLatestDialog() instanceof DefineDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(message, text(dialog(), R.id.tv_define_message));
        click(dialog(), R.id.btn_define_negative);
    }

    static ActivityController<BaocheActivity> baoche(int entry) {
        // Enters BaocheActivity from a home entry; the tests below use ll_shishi, ll_yueche and
        // ll_xianlu, and each leads to a different part of that screen.
        click(home(), entry);
        return open(HomeJobsTest.main.get(), BaocheActivity.class);
    }

    /** The first review's tag count once the rows up to this one are bound after it. */
    static int firstRowTags(ListView l, int last) {
        // Each getView call passes a null convertView, so every row is inflated afresh. The first
        // row's tag grid is read only after the later rows are bound, so a count changed by those
        // binds would show here.
        View first = l.getAdapter().getView(0, null, l);
        for (int i = 1; i <= last; i++) l.getAdapter().getView(i, null, l);
        return ((GridView) first.findViewById(R.id.gridview)).getAdapter().getCount();
    }

    /** Home 及时用车 → 接送机 packages of every city, cheapest first. */
    static ActivityController<AnriDetailActivity> packages() {
        // ￥380 on tv_money is the sign that the screen's data has loaded before 接送机 is pressed.
        BaocheActivity b = baoche(R.id.ll_shishi).get();
        await(() -> text(b, R.id.tv_money).equals("￥380"));
        click(b, R.id.ll_jsj);
        ActivityController<AnriDetailActivity> c = open(b, AnriDetailActivity.class);
        ListView list = (ListView) v(c.get(), R.id.listview);
        // Both packages, one per city, are listed before any filter is applied.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return c;
    }

    /**
     * Full custom trip: home fields, then destination and notes in PerfectActivity, one voice
     * note, two failed submissions and finally the stored order with order_form 4.
     */
    @Test
    public void customTripQuote() throws Exception {
        String uid = logIn("13800000001");
        View home = home();
        click(home, R.id.tv_date);
        // Index 0 for the start and 1 for the end gives a valid range; the returned strings are
        // what the order must store.
        String start = pickDate(HomeJobsTest.main.get(), 0);
        click(home, R.id.tv_date1);
        String end = pickDate(HomeJobsTest.main.get(), 1);
        click(home, R.id.ll_city1);
        pickCity(HomeJobsTest.main, 'S', "上海");
        assertEquals("上海", text(home, R.id.tv_city1));
        type(home, R.id.et_name, "张三");
        type(home, R.id.et_num, "30");
        type(home, R.id.et_phone, "13900001111");
        String seats = HomeJobsTest.pickSeats(home);
        click(home, R.id.fabu);
        ActivityController<PerfectActivity> pc = open(HomeJobsTest.main.get(), PerfectActivity.class);
        PerfectActivity p = pc.get();
        assertEquals("上海", text(p, R.id.tv_city));
        click(p, R.id.rl_mdcity);
        pickCity(pc, 'H', "杭州");
        type(p, R.id.et_startaddress, "人民广场");
        type(p, R.id.et_endaddress, "西湖");
        type(p, R.id.et_content, "需要行李舱");
        // iv_fp is tapped once, and the order later stores invoice true.
        click(p, R.id.iv_fp);
        click(p, R.id.ll_yuyin);
        YuyinDialog voice = (YuyinDialog) ShadowDialog.getLatestDialog();
        View record = voice.findViewById(R.id.tv_yuyin_record);
        // Holds the record button for 1.1 simulated seconds; the order later stores voice_duration
        // [1].
        touch(record, MotionEvent.ACTION_DOWN, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        touch(record, MotionEvent.ACTION_UP, 0);
        voice.findViewById(R.id.btn_yuyin_sure).performClick();
        // The first submission fails at the voice upload with 语音上传失败 and leaves no dialog open.
        click(p, R.id.tv_fabu);
        awaitToast("语音上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Writes these bytes into the recorded file at the path the dialog reports, then makes the
        // next voice/voice call fail. ShadowToast.reset clears the earlier toast, so the await
        // below must see a new 语音上传失败.
        Files.write(Paths.get(voice.getVoice().get(0).path), new byte[]{35, 33, 65, 77, 82, 10});
        server.fail("voice/voice");
        ShadowToast.reset();
        click(p, R.id.tv_fabu);
        awaitToast("语音上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Now the voice upload goes through and order/order_add fails once; the retry stores the
        // order and shows the review dialog.
        server.fail("order/order_add");
        click(p, R.id.tv_fabu);
        HomeJobsTest.awaitFailure();
        click(p, R.id.tv_fabu);
        confirmDialog("我们会尽快为您审核，请耐心等待");
        assertTrue(p.isFinishing());
        JsonObject o = server.orders(uid).get(0).getAsJsonObject();
        stored(o, "order_form", "4", "linkman_name", "张三", "linkman_phone", "13900001111", "ride_num", "30", "start_time", start,
                "end_time", end, "from_city", "上海", "to_city", "杭州", "from_address", "人民广场", "to_address", "西湖",
                "user_remark", "需要行李舱", "invoice", "true", "voice_duration", "[1]", "seat_num", seats);
        // The uploaded voice is stored under a server-made name of the form
        // Uploads/voice/u<digits>.amr.
        assertTrue(o.getAsJsonArray("voice").get(0).getAsString().matches("Uploads/voice/u\\d+\\.amr"));
    }

    /**
     * Before log-in, fabu opens LoginActivity. After log-in, each press names the first missing or
     * invalid home field, and then PerfectActivity checks its own addresses.
     */
    @Test
    public void customTripChecks() {
        View home = home();
        click(home, R.id.fabu);
        assertEquals(LoginActivity.class.getName(), shadowOf(HomeJobsTest.main.get()).getNextStartedActivity().getComponent().getClassName());
        logIn("13800000001");
        toast(home, R.id.fabu, "请选择开始时间！");
        click(home, R.id.tv_date);
        pickDate(HomeJobsTest.main.get(), 1);
        toast(home, R.id.fabu, "请选择结束时间！");
        click(home, R.id.tv_date1);
        // Start at index 1 and end at index 0 put the end before the start, which gives
        // 结束时间不能小于开始时间.
        pickDate(HomeJobsTest.main.get(), 0);
        toast(home, R.id.fabu, "结束时间不能小于开始时间");
        click(home, R.id.tv_date1);
        pickDate(HomeJobsTest.main.get(), 1);
        toast(home, R.id.fabu, "请输入联系人！");
        type(home, R.id.et_name, "张三");
        toast(home, R.id.fabu, "请输入乘客人数！");
        type(home, R.id.et_num, "30");
        toast(home, R.id.fabu, "请输入手机号！");
        // A three-digit phone still passes the home form and opens PerfectActivity.
        type(home, R.id.et_phone, "123");
        click(home, R.id.fabu);
        PerfectActivity p = open(HomeJobsTest.main.get(), PerfectActivity.class).get();
        toast(p, R.id.tv_fabu, "请输入出发地！");
        type(p, R.id.et_startaddress, "人民广场");
        toast(p, R.id.tv_fabu, "请输入目的地！");
    }

    /**
     * 接机 order from the 约车 entry: flight, time, contact, cities, count and address, stored with
     * order_form 5 and form_type 1.
     */
    @Test
    public void airportPickup() {
        String uid = logIn("13800000001");
        ActivityController<BaocheActivity> bc = baoche(R.id.ll_yueche);
        BaocheActivity b = bc.get();
        assertEquals(View.VISIBLE, v(b, R.id.layout_2).getVisibility());
        click(b, R.id.ll_jieji);
        type(b, R.id.et_hbh, "CA1234");
        click(b, R.id.ll_date1);
        String time = pickDate(b, 0);
        type(b, R.id.et_name1, "李四");
        type(b, R.id.et_phone2, "13900002222");
        click(b, R.id.ll_fromcity);
        pickCity(bc, 'B', "北京");
        type(b, R.id.et_num1, "6");
        click(b, R.id.ll_tocity);
        pickCity(bc, 'T', "天津");
        type(b, R.id.et_mdaddress, "天津站");
        type(b, R.id.et_content, "两件行李");
        click(b, R.id.fabu1);
        confirmDialog("我们会尽快为您审核，请耐心等待");
        assertTrue(b.isFinishing());
        stored(server.orders(uid).get(0).getAsJsonObject(), "order_form", "5", "form_type", "1", "flight", "CA1234", "start_time", time,
                "linkman_name", "李四", "linkman_phone", "13900002222", "from_city", "北京", "ride_num", "6", "to_city", "天津",
                "to_address", "天津站", "user_remark", "两件行李");
    }

    /**
     * The same form, checked field by field; switching to 送机 after the 接机 fields are filled adds
     * the terminal check and the start-address check.
     */
    @Test
    public void airportChecks() {
        ActivityController<BaocheActivity> bc = baoche(R.id.ll_yueche);
        BaocheActivity b = bc.get();
        click(b, R.id.fabu1);
        assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        String uid = logIn("13800000001");
        toast(b, R.id.fabu1, "请输入航班号！");
        type(b, R.id.et_hbh, "CA1234");
        toast(b, R.id.fabu1, "请选择开始时间！");
        click(b, R.id.ll_date1);
        String time = pickDate(b, 0);
        toast(b, R.id.fabu1, "请输入联系人姓名！");
        type(b, R.id.et_name1, "李四");
        toast(b, R.id.fabu1, "请输入手机号！");
        type(b, R.id.et_phone2, "13900002222");
        toast(b, R.id.fabu1, "请选择用车城市！");
        click(b, R.id.ll_fromcity);
        pickCity(bc, 'B', "北京");
        toast(b, R.id.fabu1, "请输入人数！");
        type(b, R.id.et_num1, "6");
        toast(b, R.id.fabu1, "请选择目的地城市！");
        click(b, R.id.ll_tocity);
        pickCity(bc, 'T', "天津");
        toast(b, R.id.fabu1, "请输入目的地地址！");
        click(b, R.id.ll_songji);
        toast(b, R.id.fabu1, "请输入机场/航站楼！");
        type(b, R.id.et_hzl, "首都机场T3");
        toast(b, R.id.fabu1, "请输入出发地地址！");
        type(b, R.id.et_cfaddress, "国贸大厦");
        click(b, R.id.fabu1);
        confirmDialog("我们会尽快为您审核，请耐心等待");
        // The 送机 order stores form_type 2 with to_city and flight empty, even though both were
        // filled while 接机 was selected.
        stored(server.orders(uid).get(0).getAsJsonObject(), "order_form", "5", "form_type", "2", "terminal", "首都机场T3", "start_time", time,
                "from_city", "北京", "from_address", "国贸大厦", "to_city", "", "flight", "");
    }

    /**
     * Fleet package from list to cancelled order, checking sort, city filter, prices, reviews and
     * the stored fields.
     */
    @Test
    public void fleetPackage() {
        String uid = logIn("13800000001");
        ActivityController<AnriDetailActivity> ac = packages();
        AnriDetailActivity a = ac.get();
        ListView list = (ListView) v(a, R.id.listview);
        assertEquals("上海申程旅游车队", text(list.getChildAt(0), R.id.tv_team));
        // Choosing the first sort option puts 北京顺达客运 first; filtering the city spinner to 北京 then
        // leaves one package.
        MaterialSpinner sort = (MaterialSpinner) v(a, R.id.spinner3);
        sort.expand();
        ListView choices = (ListView) sort.getPopupWindow().getContentView();
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        await(() -> text(list.getChildAt(0), R.id.tv_team).equals("北京顺达客运"));
        click(a, R.id.spinner1);
        pickCity(ac, 'B', "北京");
        await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        CarTeamDetailActivity t = open(a, CarTeamDetailActivity.class).get();
        // Team page for that package: price ￥450 and deposit ￥135, which is 30% of 450.
        assertEquals("报价来自：北京 接/送机包车套餐", text(t, R.id.tv_taocan));
        assertEquals("￥450", text(t, R.id.tv_money));
        assertEquals("￥135", text(t, R.id.tv_dingjin));
        assertEquals(2, ((GridView) v(t, R.id.gridview1)).getAdapter().getCount());
        // tv_more shows once the reviews load. The page lists 2 reviews and PinlunListActivity
        // lists 3, and in both the first row keeps its 3 tags after later rows bind.
        await(() -> v(t, R.id.tv_more).getVisibility() == View.VISIBLE);
        assertEquals(2, ((ListView) v(t, R.id.listview)).getAdapter().getCount());
        assertEquals(3, firstRowTags((ListView) v(t, R.id.listview), 1));
        click(t, R.id.tv_more);
        ListView reviews = (ListView) v(open(t, PinlunListActivity.class).get(), R.id.listview);
        await(() -> reviews.getAdapter() != null && reviews.getAdapter().getCount() == 3);
        assertEquals(3, firstRowTags(reviews, 2));
        click(t, R.id.ll_yuding);
        // Booking finishes the team page and opens InputOrderActivity with the package's city as
        // the start.
        assertTrue(t.isFinishing());
        ActivityController<InputOrderActivity> ic = open(t, InputOrderActivity.class);
        InputOrderActivity i = ic.get();
        assertEquals("北京", text(i, R.id.tv_cfcity));
        type(i, R.id.et_peoplenum, "15");
        type(i, R.id.et_carnum, "2");
        // Two cars at ￥450 give a 900 total. The deposit, 270, is 30% of 900, and the fee dialog's
        // balance, 630, is 900 − 270.
        assertEquals("￥450×2", text(i, R.id.tv_price));
        assertEquals("￥270", text(i, R.id.tv_money));
        click(i, R.id.ll_fee);
        assertEquals("￥630", text(dialog(), R.id.tv_weikuan));
        click(i, R.id.tv_startdate);
        String start = pickDate(i, 0);
        click(i, R.id.tv_enddate);
        String end = pickDate(i, 1);
        type(i, R.id.et_linkname, "王五");
        type(i, R.id.et_phone, "13900003333");
        click(i, R.id.rl_mdcity);
        pickCity(ic, 'T', "天津");
        assertEquals("天津", text(i, R.id.tv_city1));
        type(i, R.id.et_startaddress, "望京");
        type(i, R.id.et_endaddress, "天津站");
        type(i, R.id.et_note, "早上出发");
        click(i, R.id.iv_fp);
        click(i, R.id.tv_next);
        await(i::isFinishing);
        // ConfirmOrderActivity's first order_details request is made to fail, so pressing ll_fee
        // opens no dialog and the latest dialog stays the same object. After pause().resume() the
        // details appear.
        server.fail("order/order_details");
        ActivityController<ConfirmOrderActivity> cc = open(i, ConfirmOrderActivity.class);
        ConfirmOrderActivity co = cc.get();
        Dialog last = ShadowDialog.getLatestDialog();
        click(co, R.id.ll_fee);
        assertSame(last, ShadowDialog.getLatestDialog());
        cc.pause().resume();
        String id = co.getIntent().getStringExtra("order_id");
        // seat_num 19 and the include list are not typed in the form; they come with the chosen
        // package.
        stored(server.order(id), "user_id", uid, "order_form", "2", "form_type", "1", "motorcade_id", "101", "money", "450", "car_num", "2",
                "reserve_money", "270", "ride_num", "15", "start_time", start, "end_time", end, "linkman_name", "王五",
                "linkman_phone", "13900003333", "from_city", "北京", "to_city", "天津", "from_address", "望京", "to_address", "天津站",
                "user_remark", "早上出发", "seat_num", "19", "include", "[\"油费\",\"司机服务费\"]", "is_invoice", "0");
        await(() -> text(co, R.id.tv_orderform).equals("快速包车"));
        assertEquals("未开具", text(co, R.id.tv_fapiao));
        assertEquals("接/送机包车套餐", text(co, R.id.tv_taocan));
        assertEquals("￥270", text(co, R.id.tv_dingjin));
        // The fee dialog shows the full ￥900; cancelling sets order_type to 13 on the server.
        click(co, R.id.ll_fee);
        assertEquals("￥900", text(dialog(), R.id.tv_money));
        click(co, R.id.tv_cancel);
        awaitToast("取消成功");
        assertTrue(co.isFinishing());
        assertEquals("13", server.order(id).get("order_type").getAsString());
    }

    /**
     * The package list request fails on resume, which empties the list view. Booking while logged
     * out opens LoginActivity and keeps the team page open.
     */
    @Test
    public void fleetPackageChecks() {
        ActivityController<AnriDetailActivity> ac = packages();
        AnriDetailActivity a = ac.get();
        ListView list = (ListView) v(a, R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        CarTeamDetailActivity t = open(a, CarTeamDetailActivity.class).get();
        server.fail("emptycar/client_empty_car_list");
        ac.pause().resume();
        HomeJobsTest.awaitFailure();
        assertEquals(0, list.getChildCount());
        click(t, R.id.ll_yuding);
        assertEquals(LoginActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        assertFalse(t.isFinishing());
        logIn("13800000001");
        click(t, R.id.ll_yuding);
        InputOrderActivity i = open(t, InputOrderActivity.class).get();
        // After log-in, InputOrderActivity names the first missing field on each press; et_carnum
        // is cleared so that its own check fires.
        toast(i, R.id.tv_next, "请输入乘客人数!");
        type(i, R.id.et_peoplenum, "5");
        type(i, R.id.et_carnum, "");
        toast(i, R.id.tv_next, "请输入用车数量!");
        type(i, R.id.et_carnum, "1");
        toast(i, R.id.tv_next, "请选择用车出发时间!");
        click(i, R.id.tv_startdate);
        pickDate(i, 1);
        toast(i, R.id.tv_next, "请选择用车结束时间!");
        click(i, R.id.tv_enddate);
        pickDate(i, 0);
        toast(i, R.id.tv_next, "结束时间不能小于开始时间");
        click(i, R.id.tv_enddate);
        pickDate(i, 1);
        toast(i, R.id.tv_next, "请输入联系人姓名!");
        type(i, R.id.et_linkname, "王五");
        toast(i, R.id.tv_next, "请输入联系电话!");
        type(i, R.id.et_phone, "13900003333");
        toast(i, R.id.tv_next, "请输入出发地点!");
        type(i, R.id.et_startaddress, "望京");
        toast(i, R.id.tv_next, "请输入目的地点!");
    }

    /**
     * Route package: tapping the first province narrows three routes to one. Its detail shows a
     * single picture instead of the pager, and two fleets bidding.
     */
    @Test
    public void routeTour() {
        String uid = logIn("13800000001");
        BaocheActivity b = baoche(R.id.ll_xianlu).get();
        GridView routes = (GridView) v(b, R.id.gridview);
        RecyclerView provinces = (RecyclerView) v(b, R.id.rv);
        await(() -> routes.getAdapter() != null && routes.getAdapter().getCount() == 3 && provinces.getChildCount() > 0);
        click(provinces.getChildAt(0), R.id.ll_item);
        await(() -> routes.getAdapter().getCount() == 1);
        routes.performItemClick(routes.getChildAt(0), 0, 0);
        XianluDetailActivity x = open(b, XianluDetailActivity.class).get();
        ImageView picture = (ImageView) v(x, R.id.iv_img);
        await(() -> picture.getDrawable() != null);
        assertTrue(picture.isShown() && picture.getHeight() > 0);
        assertFalse(v(x, R.id.viewpager1).isShown());
        ListView fleets = (ListView) v(x, R.id.listview);
        await(() -> fleets.getAdapter() != null && fleets.getAdapter().getCount() == 2);
        assertEquals("一共有2个车队参与报价", text(x, R.id.tv_num));
        // The second fleet is picked, at ￥2600 from 北京. The stored reserve_money is 780, 30% of
        // 2600, and car_num 1 is stored although no car count is typed.
        fleets.performItemClick(fleets.getChildAt(1), 1, 1);
        CarTeamDetailActivity t = open(x, CarTeamDetailActivity.class).get();
        assertEquals("报价来自：北京 线路包车套餐", text(t, R.id.tv_taocan));
        assertEquals("￥2600", text(t, R.id.tv_money));
        click(t, R.id.ll_yuding);
        InputOrderActivity i = open(t, InputOrderActivity.class).get();
        assertEquals("北京", text(i, R.id.tv_cfcity));
        assertEquals("承德", text(i, R.id.tv_mdcity));
        type(i, R.id.et_peoplenum, "12");
        click(i, R.id.tv_startdate);
        String start = pickDate(i, 0);
        click(i, R.id.tv_enddate);
        pickDate(i, 1);
        type(i, R.id.et_linkname, "赵六");
        type(i, R.id.et_phone, "13900004444");
        type(i, R.id.et_startaddress, "北京站");
        type(i, R.id.et_endaddress, "避暑山庄");
        click(i, R.id.tv_next);
        await(i::isFinishing);
        ConfirmOrderActivity co = open(i, ConfirmOrderActivity.class).get();
        stored(server.order(co.getIntent().getStringExtra("order_id")), "user_id", uid, "order_form", "3", "line_id", "402",
                "motorcade_id", "101", "money", "2600", "car_num", "1", "reserve_money", "780", "from_city", "北京", "to_city", "承德",
                "seat_num", "19", "start_time", start, "linkman_name", "赵六", "include", "[\"油费\",\"过路费\",\"司机食宿\"]");
        // Submitting from ConfirmOrderActivity shows the notice dialog and finishes the screen.
        await(() -> text(co, R.id.tv_orderform).equals("线路包车"));
        assertEquals("北京到承德包车游", text(co, R.id.tv_line));
        click(co, R.id.tv_next);
        confirmDialog("订单提交成功，请等待车辆服务商确认！");
        assertTrue(co.isFinishing());
    }
}
