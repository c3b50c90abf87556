/*
 * Robolectric tests of the partner wallet: bank cards, withdrawals and their checks, withdrawal
 * history, and the partner's customers and commissions. wallet logs the partner in, opens the
 * wallet from the My tab with the ProfileJobsTest helpers and waits for the balance. cards and
 * addForm each go one screen deeper, and list rows are read through ProfileJobsTest.row. Expected
 * amounts and list contents depend on the data served by the base class's server.
 */
package com.norsavia.customer;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norsavia.customer.activity.AddCardActivity;
import com.norsavia.customer.activity.AddMyCardActivity;
import com.norsavia.customer.activity.HehuorenActivity;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.activity.TixianActivity;
import com.norsavia.customer.activity.TixianListActivity;
import com.norsavia.customer.fragment.KehuOrderFragment;
import com.norsavia.customer.fragment.MyKehuFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.norsavia.customer.ProfileJobsTest.click;
import static com.norsavia.customer.ProfileJobsTest.open;
import static com.norsavia.customer.ProfileJobsTest.row;
import static com.norsavia.customer.ProfileJobsTest.startMain;
import static com.norsavia.customer.ProfileJobsTest.tab;
import static com.norsavia.customer.ProfileJobsTest.text;
import static com.norsavia.customer.ProfileJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WalletJobsTest extends JobTestBase {
    /**
     * PARTNER must be a user the server treats as a partner with commissions. CARD is the number
     * the add tests enter, and its last four digits show in the card list.
     */
    static final String PARTNER = "13800138000", CARD = "6222020000001234004";

    /** The partner's wallet, opened from the My tab (balance 315 from the stand-in's commissions). */
    ActivityController<TixianActivity> wallet() {
        logIn(PARTNER);
        ActivityController<MainActivity> main = startMain();
        ActivityController<TixianActivity> w = open(main.get(), tab(main).findViewById(R.id.tixian_lin), TixianActivity.class);
        // Waiting for 315 ensures the balance request has returned before any withdrawal is tried,
        // since the amount checks compare against it.
        await(() -> "315".equals(text(w.get().getWindow().getDecorView(), R.id.tv_tixian)));
        return w;
    }

    /** The card list and the add form opened from the wallet. */
    ActivityController<AddCardActivity> cards(TixianActivity w) {
        return open(w, w.findViewById(R.id.ll_mycard), AddCardActivity.class);
    }

    AddMyCardActivity addForm(AddCardActivity c) {
        return open(c, c.findViewById(R.id.btn_add), AddMyCardActivity.class).get();
    }

    @Test
    public void bankCardsListAddAndDelete() {
        ActivityController<AddCardActivity> cc = cards(wallet().get());
        AddCardActivity c = cc.get();
        ListView lv = c.findViewById(R.id.listview);
        // A fresh partner has no cards, so the empty view shows before anything is added.
        assertEquals(View.VISIBLE, c.findViewById(R.id.tv_nodata).getVisibility());
        AddMyCardActivity a = addForm(c);
        // Typing the number alone fills in the card type, before any submit.
        type(a, R.id.tv_cardnum, CARD);
        assertEquals("中国工商银行借记卡", text(a.getWindow().getDecorView(), R.id.tv_cardtype));
        type(a, R.id.et_name, "王五");
        click(a, R.id.btn_add, "添加成功");
        assertTrue(a.isFinishing());
        cc.pause().resume();
        await(() -> lv.getAdapter().getCount() == 1);
        // The list shows only the last four digits, in brackets, plus the card type.
        assertEquals("（4004）", text(row(lv, 0), R.id.tv_num));
        assertEquals("中国工商银行借记卡", text(row(lv, 0), R.id.tv_type));
        // A long press asks for confirmation. Here btn_define_negative is the button that unbinds,
        // after which the list reloads empty.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, 0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_define_negative).performClick();
        awaitToast("解绑成功");
        await(() -> lv.getAdapter().getCount() == 0);
    }

    @Test
    public void cardNumberChecks() {
        AddCardActivity c = cards(wallet().get()).get();
        AddMyCardActivity a = addForm(c);
        // The add form checks in order that a card number is present, that it is valid as typed,
        // and that a holder name is given. After ll_gs is clicked, a bank branch and an account
        // unit are also required.
        click(a, R.id.btn_add, "请输入银行卡号");
        // The next two numbers differ only in their last digit: the first is rejected as soon as
        // it is typed, and the second is accepted and gets its card type.
        type(a, R.id.tv_cardnum, "6225880000001232");
        awaitToast("卡号 6225880000001232 不合法,请重新输入");
        type(a, R.id.tv_cardnum, "6225880000001231");
        assertEquals("招商银行借记卡", text(a.getWindow().getDecorView(), R.id.tv_cardtype));
        click(a, R.id.btn_add, "请输入持卡人姓名");
        a.findViewById(R.id.ll_gs).performClick();
        click(a, R.id.btn_add, "请输入开户行");
        type(a, R.id.et_khh, "招商银行北京分行");
        click(a, R.id.btn_add, "请输入开户单位");
        type(a, R.id.et_khdw, "华运公司");
        // A 14-digit number gets past the other field checks but is rejected on submit with the
        // same invalid-number message.
        type(a, R.id.tv_cardnum, "62258800000012");
        click(a, R.id.btn_add, "卡号 62258800000012 不合法,请重新输入");
        type(a, R.id.tv_cardnum, "6225880000001231");
        click(a, R.id.btn_add, "添加成功");
        // Adding the same number again is refused, and the form stays open.
        AddMyCardActivity again = addForm(c);
        type(again, R.id.tv_cardnum, "6225880000001231");
        type(again, R.id.et_name, "王五");
        click(again, R.id.btn_add, "该银行卡已添加");
        assertFalse(again.isFinishing());
    }

    @Test
    public void withdrawToCardAndSeeHistory() {
        ActivityController<TixianActivity> wc = wallet();
        TixianActivity w = wc.get();
        AddMyCardActivity a = addForm(cards(w).get());
        type(a, R.id.tv_cardnum, CARD);
        type(a, R.id.et_name, "王五");
        click(a, R.id.btn_add, "添加成功");
        // 120 lies within the range the amount checks allow, 100 up to the balance of 315. The
        // card dialog lists the one card, and choosing it submits the request.
        type(w, R.id.et_money, "120");
        w.findViewById(R.id.my_tixian).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = d.findViewById(R.id.lv_bank);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        lv.performItemClick(row(lv, 0), 0, 0);
        awaitToast("提现申请已提交");
        assertFalse(d.isShowing());
        // The balance drops by the amount: 315 - 120 = 195.
        await(() -> "195".equals(text(w.getWindow().getDecorView(), R.id.tv_tixian)));

        TixianListActivity h = open(w, w.findViewById(R.id.ll_txjl), TixianListActivity.class).get();
        ListView hl = h.findViewById(R.id.swipe_target);
        await(() -> hl.getAdapter().getCount() == 1);
        // History shows the withdrawn amount and a pending status for the new request.
        assertEquals("提现 ¥120", text(row(hl, 0), R.id.tv_money));
        assertEquals("审核中", text(row(hl, 0), R.id.tv_status));
    }

    @Test
    public void withdrawalAmountChecks() {
        TixianActivity w = wallet().get();
        // Empty and 0 get the same message; 99.5 is under the minimum of 100; 315.01 is over the
        // balance of 315. Each case stops before the card dialog, so no dialog is ever shown.
        String[][] cases = {{"", "金额不能为0或者为空"}, {"0", "金额不能为0或者为空"}, {"99.5", "提现金额不能小于100"}, {"315.01", "提现金额不能大于315"}};
        for (String[] x : cases) {
            type(w, R.id.et_money, x[0]);
            click(w, R.id.my_tixian, x[1]);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withdrawalWithoutBalance() {
        logIn(PARTNER);
        ActivityController<MainActivity> main = startMain();
        // Failing the balance endpoint before the wallet opens leaves the balance unknown. The
        // failure shows a toast containing 500, and a withdrawal is then refused without a dialog.
        server.fail("bill/user_tally_box");
        TixianActivity w = open(main.get(), tab(main).findViewById(R.id.tixian_lin), TixianActivity.class).get();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        type(w, R.id.et_money, "120");
        click(w, R.id.my_tixian, "未获取到可提现金额");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void partnerCustomersAndCommissions() {
        logIn(PARTNER);
        ActivityController<MainActivity> main = startMain();
        HehuorenActivity h = open(main.get(), tab(main).findViewById(R.id.ll_shouyi), HehuorenActivity.class).get();
        // Both pages' lists are found up front. The orders page loads first, and the customers
        // page is waited for only after the pager moves to it.
        ListView orders = list(h, KehuOrderFragment.class), customers = list(h, MyKehuFragment.class);
        await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 2);
        assertEquals("CB202404010001", text(row(orders, 0), R.id.tv_ordernum));
        // The first order shows the first-order commission type, 5% plus 30, with 240 in tv_money;
        // the second shows only 5%.
        assertEquals("5% + 30元（首单）", text(row(orders, 0), R.id.tv_type));
        assertEquals("5%", text(row(orders, 1), R.id.tv_type));
        assertEquals("240", text(row(orders, 0), R.id.tv_money));
        ((android.support.v4.view.ViewPager) h.findViewById(R.id.viewpager)).setCurrentItem(0);
        await(() -> customers.getAdapter().getCount() == 2);
        assertEquals("刘先生", text(row(customers, 0), R.id.tv_name));
        assertEquals("3", text(row(customers, 0), R.id.tv_order));
        // Binding row 0 into the view made for row 1 must leave iv_img without a drawable, so
        // whatever row 1 put there is not carried over.
        View reused = row(customers, 1);
        customers.getAdapter().getView(0, reused, customers);
        assertNull(((ImageView) reused.findViewById(R.id.iv_img)).getDrawable());
    }

    static ListView list(HehuorenActivity h, Class<?> page) {
        // Finds the fragment of the given class among HehuorenActivity's fragments and returns its
        // swipe_target list; fails when no fragment of that class is attached.
        for (Fragment f : h.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) return f.getView().findViewById(R.id.swipe_target);
        throw new AssertionError("no page " + page);
    }
}
