/*
 * Drives the account screens under Robolectric: SMS log-in, registration and password reset,
 * started from the logged-out home screen or built directly. Each test types into fields and
 * presses buttons, then checks the toast text, whether the loading dialog is still showing, and
 * what the test server and the stored preferences hold afterwards. server.fail(call) makes a later
 * request to that call fail, and in each case here the next attempt succeeds, so one test reaches
 * both the network-error path and the recovery path.
 */
package com.norsavia.customer;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norsavia.customer.activity.InputCodeActivity;
import com.norsavia.customer.activity.LoginActivity;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.ui.regist.RegistActivity;
import com.norsavia.customer.ui.updatapwd.UpdataPwd;
import com.norsavia.customer.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.norsavia.customer.StartJobsTest.next;
import static com.norsavia.customer.StartJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends JobTestBase {
    private static final String PHONE = "13912345678";

    /**
     * Preferences of the application context. userid and username are read here to tell whether a
     * log-in or registration took effect, with "" meaning no user is stored.
     */
    private static SpUtils sp() {
        return SpUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Advances the main looper's clock by this many seconds and runs whatever falls due; idle(0)
     * only runs tasks already posted, such as the result of a local check.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Home's fabu while logged out opens the log-in screen. */
    private static LoginActivity openLogin() {
        // isfirst1 is cleared before the home screen starts; pressing fabu with no stored user
        // then leads to LoginActivity, which next() asserts and builds.
        sp().putBoolean("isfirst1", false);
        MainActivity main = start();
        main.findViewById(R.id.fabu).performClick();
        return next(main, LoginActivity.class);
    }

    /**
     * Id of the server's record for this phone; a successful log-in or registration stores it as
     * both userid and username.
     */
    private String userId(String phone) {
        return server.user(phone).get("id").getAsString();
    }

    /**
     * Covers the resend countdown, a wrong code, one network failure and then a success.
     */
    @Test
    public void logInWithSmsCode() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, PHONE);
        login.findViewById(R.id.btn_next).performClick();
        InputCodeActivity input = next(login, InputCodeActivity.class);
        TextView resend = input.findViewById(R.id.tv_num);
        // Right after the code is requested, the resend label counts down and cannot be pressed;
        // 60 simulated seconds later it reads 重新发送 again.
        await(() -> resend.getText().toString().endsWith("s后重新发送"));
        assertFalse(resend.isClickable());
        idle(60);
        assertEquals("重新发送", resend.getText().toString());
        resend.performClick();
        await(() -> resend.getText().toString().endsWith("s后重新发送"));
        String code = server.smsCode(PHONE);
        // Picks a code that surely differs from the real one: if the server sent 0000 the test
        // types 1111, otherwise 0000. Typing alone submits the code; no button is pressed.
        type(input, R.id.et_input, code.equals("0000") ? "1111" : "0000");
        awaitToast("验证码错误");
        assertEquals("", sp().getString("userid", ""));
        // The next phone_login request fails, so the correct code first yields 网络错误; typing it
        // again succeeds and finishes the screen.
        server.fail("login/phone_login");
        type(input, R.id.et_input, code);
        awaitToast("网络错误");
        type(input, R.id.et_input, code);
        awaitToast("登录成功");
        assertEquals(userId(PHONE), sp().getString("userid", ""));
        assertEquals(userId(PHONE), sp().getString("username", ""));
        assertTrue(input.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
    }

    /** Asks for the code, types it and submits; the fields are filled. */
    private void register(RegistActivity reg) {
        reg.findViewById(R.id.btn_reister_getphone_yzm1).performClick();
        // Waits until the server has issued a code and the loading dialog has closed, so the code
        // can be read back and typed.
        await(() -> server.smsCode(PHONE) != null && !ShadowDialog.getLatestDialog().isShowing());
        type(reg, R.id.yzm_input_password_et, server.smsCode(PHONE));
        reg.findViewById(R.id.next_btn1).performClick();
    }

    /**
     * Each press of next_btn1 reports the first empty field in the order phone, code, password,
     * confirmation. The loop checks that toast and then fills that field, so after four rounds
     * every field is set.
     */
    @Test
    public void registerChecksInOrderThenRegisters() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_regist).performClick();
        RegistActivity reg = next(login, RegistActivity.class);
        int[] fields = {R.id.yzm_input_phone_et, R.id.yzm_input_password_et, R.id.regist_input_pwd_et, R.id.regist_input_pwd2_et};
        String[] values = {PHONE, "0000", "abc123", "abc123"};
        String[] toasts = {"请输入手机号！", "请输入验证码！", "密码不能为空", "两次密码不一致，请重新输入"};
        for (int i = 0; i < toasts.length; i++) {
            reg.findViewById(R.id.next_btn1).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(reg, fields[i], values[i]);
        }
        // No code has been requested yet, so 0000 is refused: the toast is 验证码错误, no dialog is
        // left open and no user is created.
        reg.findViewById(R.id.next_btn1).performClick();
        awaitToast("验证码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.user(PHONE));

        // A five-digit phone is stopped by the check before any request; idle(0) runs the posted
        // result and no dialog appears.
        type(reg, R.id.yzm_input_phone_et, "12345");
        reg.findViewById(R.id.btn_reister_getphone_yzm1).performClick();
        idle(0);
        assertEquals("请检查手机号是否输入正确", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(reg, R.id.yzm_input_phone_et, PHONE);
        server.fail("login/verification");
        reg.findViewById(R.id.btn_reister_getphone_yzm1).performClick();
        awaitToast("网络错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Counts toasts so the failed enroll can be shown to produce exactly one toast, 网络错误. The
        // code is still in its field, so pressing next again enrolls with password abc123 and logs
        // the new user in.
        int toastsShown = ShadowToast.shownToastCount();
        server.fail("login/enroll");
        register(reg);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(toastsShown + 1, ShadowToast.shownToastCount());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.next_btn1).performClick();
        awaitToast("注册成功");
        assertEquals("abc123", server.user(PHONE).get("password").getAsString());
        assertEquals(userId(PHONE), sp().getString("userid", ""));
        assertEquals(userId(PHONE), sp().getString("username", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A phone already on the server is refused with 手机号已注册, and no user is stored.
     */
    @Test
    public void registeredPhoneIsRefused() {
        server.addUser(PHONE);
        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(reg, R.id.yzm_input_phone_et, PHONE);
        type(reg, R.id.regist_input_pwd_et, "abc123");
        type(reg, R.id.regist_input_pwd2_et, "abc123");
        register(reg);
        awaitToast("手机号已注册");
        assertEquals("", sp().getString("userid", ""));
    }

    /**
     * Reset flow: local phone check, code sent, missing code, wrong code, one failed request, then
     * success.
     */
    @Test
    public void resetPassword() {
        server.addUser(PHONE);
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_forget).performClick();
        UpdataPwd reset = next(login, UpdataPwd.class);
        // This number fails the phone check on this screen, while PHONE passes it.
        type(reset, R.id.yzm_input_phone_et, "16612345678");
        reset.findViewById(R.id.btn_reister_getphone_yzm1).performClick();
        idle(1);
        assertEquals("请检查手机号是否输入正确", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.yzm_input_phone_et, PHONE);
        reset.findViewById(R.id.btn_reister_getphone_yzm1).performClick();
        idle(1);
        awaitToast("验证码已发送");
        type(reset, R.id.pwd2, "new456");
        // With no code typed, the toast 输入的验证码不正确 is already there right after the press, without
        // waiting.
        reset.findViewById(R.id.next_btn1).performClick();
        assertEquals("输入的验证码不正确", ShadowToast.getTextOfLatestToast());
        String code = server.smsCode(PHONE);
        type(reset, R.id.yzm_input_password_et, code.equals("0000") ? "1111" : "0000");
        reset.findViewById(R.id.next_btn1).performClick();
        awaitToast("验证码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(reset.isFinishing());
        // The user added by addUser has an empty password, and a refused code leaves it unchanged.
        assertEquals("", server.user(PHONE).get("password").getAsString());
        type(reset, R.id.yzm_input_password_et, code);
        server.fail("login/password_edit");
        reset.findViewById(R.id.next_btn1).performClick();
        awaitToast("网络错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The loading dialog shows right after the press and closes once 密码修改成功 arrives; after
        // that the screen finishes and the server holds new456.
        reset.findViewById(R.id.next_btn1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        awaitToast("密码修改成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(reset.isFinishing());
        assertEquals("new456", server.user(PHONE).get("password").getAsString());
    }
}
