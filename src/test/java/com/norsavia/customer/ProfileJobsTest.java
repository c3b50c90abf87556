/*
 * Robolectric tests of the My tab and the screens it opens: user name, contact phone, frequent
 * contacts, and personal or company verification with seals. Each test logs a user in through the
 * base class and starts MainActivity on the My tab with startMain and tab. It then drives screens
 * by clicking a view, catching the Intent that click started with started, and building that
 * activity with open. The field main holds the current MainActivity, so the instance open and
 * verify work only after myTab. Results are checked through views, toasts, shared preferences and
 * the user records held by the base class's server.
 */
package com.norsavia.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norsavia.customer.activity.AddLinkmanActivity;
import com.norsavia.customer.activity.CouponActivity;
import com.norsavia.customer.activity.FaLvActivity;
import com.norsavia.customer.activity.FapiaoListActivity;
import com.norsavia.customer.activity.HehuorenActivity;
import com.norsavia.customer.activity.InputOrderActivity;
import com.norsavia.customer.activity.LinkmanListActivity;
import com.norsavia.customer.activity.IdentifyDialogActivity;
import com.norsavia.customer.activity.LoginActivity;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.activity.RenzhengInfoActivity;
import com.norsavia.customer.activity.ShiMingActivity;
import com.norsavia.customer.activity.ShiMingActivity1;
import com.norsavia.customer.activity.TixianActivity;
import com.norsavia.customer.activity.TousuListActivity;
import com.norsavia.customer.activity.UpdataLinkMan;
import com.norsavia.customer.activity.UpdateUsernameActivity;
import com.norsavia.customer.entity.TeamBean;
import com.norsavia.customer.fragment.MyFragment;
import com.norsavia.customer.ui.message_push.Message_PushActivity;
import com.norsavia.customer.ui.qiandao.MyNRBActivity;
import com.norsavia.customer.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends JobTestBase {
    /**
     * Set by myTab. The instance helpers read the My tab from it, and tests pause and resume it to
     * make the tab reload.
     */
    ActivityController<MainActivity> main;

    /** MainActivity on its My tab; returns the tab's view. */
    View myTab() {
        main = startMain();
        return tab(main);
    }

    static ActivityController<MainActivity> startMain() {
        // Marks the privacy prompt as handled so no dialog covers the tabs. Clicking rl_3 then
        // switches the pager to its third page, index 2.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isfirst1", false);
        ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class).setup();
        m.get().findViewById(R.id.rl_3).performClick();
        return m;
    }

    static View tab(ActivityController<MainActivity> m) {
        // Searches the fragments held by MainActivity's support fragment manager and returns the
        // view of the first MyFragment; fails the test if none is attached.
        for (android.support.v4.app.Fragment f : m.get().getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) return f.getView();
        throw new AssertionError("no My tab");
    }

    /** Clicks the view and builds the activity of that class it starts. */
    static <T extends Activity> ActivityController<T> open(Activity from, View v, Class<T> cls) {
        v.performClick();
        // The click must come first, because started reads the Intent that click queued on the
        // source activity. setup then runs the new activity through create, start and resume.
        return Robolectric.buildActivity(cls, started(from, cls)).setup();
    }

    <T extends Activity> T open(int id, Class<T> cls) {
        // Needs myTab to have set main. Looks the view up in the My tab and returns the started
        // activity itself rather than its controller.
        return open(main.get(), tab(main).findViewById(id), cls).get();
    }

    static Intent started(Activity from, Class<?> cls) {
        // A one-element array is used because the lambda can only capture effectively final
        // locals.
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains every queued started Intent and keeps the last one whose component class
            // matches. Other Intents are thrown away, so a later call cannot see them, and callers
            // must ask for screens in the order they were started. await repeats this until a
            // match turns up.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    static String text(View root, int id) {
        // Assumes the id names a TextView in root. A missing id leaves a null cast, and getText
        // then throws a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Clicks and checks the toast that follows. */
    static void click(Activity a, int id, String toast) {
        // Clears earlier toasts first so awaitToast cannot match one left over from a previous
        // step.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        awaitToast(toast);
    }

    static View row(ListView lv, int i) {
        // Asks the adapter for a fresh row view (convertView null), so the row reflects the
        // adapter's current data even if the ListView has not laid it out.
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test
    public void myTabShowsUserOpensScreensAndLogsOut() {
        logIn("13800138000");
        // Partner status 2 is what makes the app store dlr 1 and show the ll_dlr block;
        // partnerAndAgentSeeTheirNotices checks the same mapping.
        server.setPartner("13800138000", "2");
        View tab = myTab();
        await(() -> SpUtils.getInstance(RuntimeEnvironment.getApplication()).getInt("dlr", 0) == 1);
        // Pausing and resuming MainActivity makes the My tab refresh after the user data has
        // loaded.
        main.pause().resume();
        await(() -> "用户8000".equals(text(tab, R.id.user_my)));
        assertTrue(tab.findViewById(R.id.ll_dlr).isShown());
        // ids and screens are parallel arrays: the click on ids[i] must start screens[i], so both
        // need the same length and order. Two views each lead to the partner, coupon and invoice
        // screens.
        int[] ids = {R.id.user_my, R.id.mydata, R.id.shiming, R.id.tixian_lin, R.id.iv_hhr, R.id.ll_shouyi, R.id.tousu, R.id.my_nrb,
                R.id.youhuiquan, R.id.ll_yhq, R.id.dingdanfapiao, R.id.ll_fapiao, R.id.myhuodong, R.id.chakanhetong};
        Class<?>[] screens = {UpdateUsernameActivity.class, UpdataLinkMan.class, ShiMingActivity.class, TixianActivity.class,
                HehuorenActivity.class, HehuorenActivity.class, TousuListActivity.class, MyNRBActivity.class, CouponActivity.class,
                CouponActivity.class, FapiaoListActivity.class, FapiaoListActivity.class, Message_PushActivity.class, FaLvActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tab.findViewById(ids[i]).performClick();
            Intent started = started(main.get(), screens[i]);
            // The earnings entry must open the partner screen on page 1; the other entry to that
            // screen is not checked for a page.
            if (ids[i] == R.id.ll_shouyi) assertEquals(1, started.getIntExtra("page", 0));
        }
        tab.findViewById(R.id.mydingdan).performClick();
        // mydingdan starts no activity; it moves the main pager to page 1.
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.vp_main)).getCurrentItem());
        // Logging out must reset the name to the login prompt, hide the logout button and the dlr
        // block, and clear the stored userid. After that, the wallet entry leads to LoginActivity.
        tab.findViewById(R.id.tuichu).performClick();
        assertEquals("登录/注册", text(tab, R.id.user_my));
        assertEquals(View.GONE, tab.findViewById(R.id.tuichu).getVisibility());
        assertFalse(tab.findViewById(R.id.ll_dlr).isShown());
        assertEquals("", SpUtils.getInstance(RuntimeEnvironment.getApplication()).getString("userid", ""));
        tab.findViewById(R.id.tixian_lin).performClick();
        started(main.get(), LoginActivity.class);

        // A second login of the same partner must set dlr again but must not start
        // IdentifyDialogActivity once more. The loop drains every Intent the new MainActivity
        // started and rejects that one.
        logIn("13800138000");
        View again = myTab();
        await(() -> SpUtils.getInstance(RuntimeEnvironment.getApplication()).getInt("dlr", 0) == 1);
        for (Intent i; (i = shadowOf(main.get()).getNextStartedActivity()) != null; )
            assertFalse(i.getComponent() != null && IdentifyDialogActivity.class.getName().equals(i.getComponent().getClassName()));
        main.pause().resume();
        assertTrue(again.findViewById(R.id.ll_dlr).isShown());
    }

    @Test
    public void changeNickname() {
        logIn("13900000001");
        View tab = myTab();
        // UpdateUsernameActivity sends the nickname and finishes on success; the My tab shows the
        // new name only after MainActivity resumes.
        UpdateUsernameActivity a = open(R.id.user_my, UpdateUsernameActivity.class);
        type(a, R.id.newphone_et, "老王");
        click(a, R.id.tijiao_up, "提交成功！");
        assertTrue(a.isFinishing());
        main.pause().resume();
        await(() -> "老王".equals(text(tab, R.id.user_my)));
    }

    @Test
    public void changeContactPhone() {
        logIn("13900000001");
        myTab();
        UpdataLinkMan a = open(R.id.mydata, UpdataLinkMan.class);
        type(a, R.id.newphone_et, "13911112222");
        click(a, R.id.tijiao_up, "修改成功");
        assertTrue(a.isFinishing());
        // The new number must reach the server's record for the logged-in user as lc_tel.
        assertEquals("13911112222", server.user("13900000001").get("lc_tel").getAsString());
    }

    @Test
    public void frequentContactsAddEditDeleteAndPick() {
        logIn("13900000001");
        // Gson's fromJson on a String reads leniently, which accepts the unquoted names and single
        // quotes here. The resulting team and flag1 1 are passed to InputOrderActivity as extras.
        TeamBean.DataBean team = new Gson().fromJson("{id:'501',motorcade_id:'101',user_id:'101',motorcade_name:'京华车队',city:'北京市',"
                + "car_model:'中巴',seat_num:'19',money:'450',mileage:'40',exceed:'5',limit_time:'0',include:['油费'],exclusive:['停车费']}", TeamBean.DataBean.class);
        InputOrderActivity input = Robolectric.buildActivity(InputOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputOrderActivity.class).putExtra("teambean", team).putExtra("flag1", 1)).setup().get();
        // The contacts list is opened from the order form so that a picked contact can return to
        // it. With no contacts yet, its empty view shows.
        ActivityController<LinkmanListActivity> listC = open(input, input.findViewById(R.id.iv_lxr), LinkmanListActivity.class);
        LinkmanListActivity list = listC.get();
        ListView lv = list.findViewById(R.id.swipe_target);
        await(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        AddLinkmanActivity add = open(list, list.findViewById(R.id.btn_add), AddLinkmanActivity.class).get();
        // The add form checks the name before the phone, and each click shows only the toast for
        // the first missing field.
        click(add, R.id.btn_add, "请填写姓名！");
        type(add, R.id.tv_name, "张三");
        click(add, R.id.btn_add, "请填写手机号！");
        type(add, R.id.tv_phone, "13912345678");
        click(add, R.id.btn_add, "添加成功！");
        assertTrue(add.isFinishing());
        // Pausing and resuming the list makes it reload so the new contact appears.
        listC.pause().resume();
        await(() -> lv.getAdapter().getCount() == 1);

        // Editing reuses AddLinkmanActivity prefilled from the row, and shows the same success
        // toast as adding.
        AddLinkmanActivity edit = open(list, row(lv, 0).findViewById(R.id.btnEdit), AddLinkmanActivity.class).get();
        assertEquals("张三", text(edit.getWindow().getDecorView(), R.id.tv_name));
        type(edit, R.id.tv_phone, "13987654321");
        click(edit, R.id.btn_add, "添加成功！");
        listC.pause().resume();
        await(() -> "13987654321".equals(text(row(lv, 0), R.id.tv_phone)));

        // Tapping a row finishes the list with a result. That result is handed to the order form
        // with receiveResult, which must fill its contact name and phone.
        row(lv, 0).findViewById(R.id.ll_item).performClick();
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        shadowOf(input).receiveResult(new Intent(input, LinkmanListActivity.class).putExtra("from", 1), shadowOf(list).getResultCode(), picked);
        assertEquals("张三", text(input.getWindow().getDecorView(), R.id.et_linkname));
        assertEquals("13987654321", text(input.getWindow().getDecorView(), R.id.et_phone));

        // A list built without an Intent is used for deletion. It must still load the one saved
        // contact, and after the delete toast it must be empty.
        LinkmanListActivity list2 = Robolectric.buildActivity(LinkmanListActivity.class).setup().get();
        ListView lv2 = list2.findViewById(R.id.swipe_target);
        await(() -> lv2.getAdapter().getCount() == 1);
        ShadowToast.reset();
        row(lv2, 0).findViewById(R.id.btnDelete).performClick();
        awaitToast("删除成功");
        await(() -> lv2.getAdapter().getCount() == 0);
    }

    /** Picks a photo through the picker for the view as the photo picker answers. */
    static void pick(Activity a, int id) throws Exception {
        // Writes a 40 by 30 pixel PNG to a temp file so the app has a real image to decode.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(id).performClick();
        // Answers the picker the click started for result with RESULT_OK and a select_result list
        // holding the file path, then waits until the view shows the image.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(f.getPath()))));
        await(() -> ((ImageView) a.findViewById(id)).getDrawable() != null);
    }

    /** Verifies the stored user through the My tab's form; returns what the tab's 实名认证 opens afterwards. */
    Intent verify(boolean company) throws Exception {
        // Relies on main from myTab. The company branch first switches the form with btn_qy, keys
        // its fields by stringified ids parsed back with parseInt, and supplies the license photo
        // in iv_img. The personal branch supplies the ID photo in iv_img1.
        ShiMingActivity a = open(R.id.shiming, ShiMingActivity.class);
        if (company) {
            a.findViewById(R.id.btn_qy).performClick();
            String[][] f = {{"" + R.id.et_company, "华运公司"}, {"" + R.id.et_code, "91110000X"}, {"" + R.id.et_linkman, "李四"},
                    {"" + R.id.et_phone1, "13700000000"}, {"" + R.id.tv_address, "北京-北京市-朝阳区"}};
            for (String[] x : f) type(a, Integer.parseInt(x[0]), x[1]);
            pick(a, R.id.iv_img);
        } else {
            type(a, R.id.name_shiming, "王五");
            type(a, R.id.et_phone, "13900000001");
            type(a, R.id.shenfen_shiming, "110101199001011234");
            pick(a, R.id.iv_img1);
        }
        click(a, R.id.tijiao_shiing, "提交成功！");
        assertTrue(a.isFinishing());
        // Once verified, the same My tab entry must open RenzhengInfoActivity instead of the form;
        // its flag extra tells which kind was stored.
        tab(main).findViewById(R.id.shiming).performClick();
        return started(main.get(), RenzhengInfoActivity.class);
    }

    @Test
    public void verificationChecks() throws Exception {
        logIn("13900000001");
        myTab();
        ShiMingActivity a = open(R.id.shiming, ShiMingActivity.class);
        // Personal checks run in the order name, phone, ID number, ID photo. Each click reports
        // only the first missing item, so filling one field moves the toast to the next.
        click(a, R.id.tijiao_shiing, "请输入真实姓名");
        type(a, R.id.name_shiming, "王五");
        click(a, R.id.tijiao_shiing, "请输入手机号");
        type(a, R.id.et_phone, "13900000001");
        click(a, R.id.tijiao_shiing, "请输入身份证号");
        type(a, R.id.shenfen_shiming, "110101199001011234");
        click(a, R.id.tijiao_shiing, "请上传身份证照片");
        a.findViewById(R.id.btn_qy).performClick();
        // Each company pass expects the message for the still-empty field, then fills that field
        // with x so the next click reaches the following check. The license photo is asked for
        // last.
        String[][] company = {{"" + R.id.et_company, "请输入公司名称"}, {"" + R.id.et_code, "请输入统一社会信用代码"},
                {"" + R.id.et_linkman, "请输入联系人"}, {"" + R.id.et_phone1, "请输入联系电话"}};
        for (String[] x : company) {
            click(a, R.id.tijiao_shiing, x[1]);
            type(a, Integer.parseInt(x[0]), "x");
        }
        click(a, R.id.tijiao_shiing, "请上传营业执照");
        // No submission may reach the server while a check fails, so the user still has no real
        // record.
        assertTrue(server.user("13900000001").get("real") == null);

        // ShiMingActivity1 checks differently: one click on an empty form shows all five messages,
        // and once every field is filled it shows no toast at all.
        ShiMingActivity1 b = Robolectric.buildActivity(ShiMingActivity1.class).setup().get();
        b.findViewById(R.id.tijiao_shiing).performClick();
        for (String t : new String[]{"姓名不能为空", "电话不能为空", "证件不能为空", "公司名不能为空", "组织结构代码或社会统一信用代码不能为空"})
            assertTrue(t, ShadowToast.showedToast(t));
        int[] fields = {R.id.name_shiming, R.id.phone_shiming, R.id.shenfen_shiming, R.id.gongsi_shiming, R.id.daima_shiming};
        for (int id : fields) type(b, id, "x");
        ShadowToast.reset();
        b.findViewById(R.id.tijiao_shiing).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void verificationDetailsAndPersonalSeal() throws Exception {
        logIn("13900000001");
        myTab();
        Intent info = verify(false);
        // flag 1 marks a personal verification here, and flag 2 a company one in
        // companyDetailsAndSeal.
        assertEquals(1, info.getIntExtra("flag", 0));
        RenzhengInfoActivity r = Robolectric.buildActivity(RenzhengInfoActivity.class, info).setup().get();
        View v = r.getWindow().getDecorView();
        await(() -> "王五".equals(text(v, R.id.name_shiming)));
        assertEquals("110101199001011234", text(v, R.id.shenfen_shiming));
        assertEquals(View.VISIBLE, r.findViewById(R.id.btn_qz).getVisibility());
        // Making the seal must hide btn_qz, put the seal image in iv_qz and store a non-empty
        // signature on the server. Reopening from the My tab still gives flag 1.
        r.findViewById(R.id.btn_qz).performClick();
        await(() -> r.findViewById(R.id.btn_qz).getVisibility() == View.GONE && ((ImageView) r.findViewById(R.id.iv_qz)).getDrawable() != null);
        assertFalse(server.user("13900000001").getAsJsonObject("real").get("signature").getAsString().isEmpty());
        tab(main).findViewById(R.id.shiming).performClick();
        assertEquals(1, started(main.get(), RenzhengInfoActivity.class).getIntExtra("flag", 0));
    }

    @Test
    public void companyDetailsAndSeal() throws Exception {
        logIn("13900000001");
        myTab();
        Intent info = verify(true);
        assertEquals(2, info.getIntExtra("flag", 0));
        RenzhengInfoActivity r = Robolectric.buildActivity(RenzhengInfoActivity.class, info).setup().get();
        View v = r.getWindow().getDecorView();
        await(() -> "华运公司".equals(text(v, R.id.et_company)));
        assertEquals("北京-北京市-朝阳区", text(v, R.id.tv_address));
        // The company address label must appear exactly once and be visible, which the text check
        // on the address field does not cover.
        ArrayList<View> label = new ArrayList<>();
        v.findViewsWithText(label, "公司地址：", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(label.size() == 1 && label.get(0).isShown());
        assertEquals("91110000X", text(v, R.id.tv_code));
        r.findViewById(R.id.btn_qz).performClick();
        await(() -> r.findViewById(R.id.btn_qz).getVisibility() == View.GONE && ((ImageView) r.findViewById(R.id.iv_qz)).getDrawable() != null);
        assertFalse(server.user("13900000001").getAsJsonObject("real").get("signature").getAsString().isEmpty());
    }
}
