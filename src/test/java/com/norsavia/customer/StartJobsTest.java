/*
 * Robolectric tests of what happens as MainActivity starts: tab and swipe navigation, the
 * first-run privacy consent, the update offer and download, and the notice shown to partners and
 * agents. start grants runtime permissions up front, and next takes the next started Intent,
 * checks its class and builds that activity. The isfirst1 preference decides whether the privacy
 * dialog appears, so tests not about it set it to false first.
 */
package com.norsavia.customer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norsavia.customer.activity.IdentifyDialogActivity;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.activity.UpdateDialogActivity;
import com.norsavia.customer.activity.WebViewActivity;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.PrivacyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartJobsTest extends JobTestBase {
    private static SpUtils sp() {
        return SpUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The host grants the start's permission requests, so only the app's own screens are started. */
    static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the next started Intent is for another class, and throws a NullPointerException
        // if nothing was started, so callers await first when the start is asynchronous.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAndSwipesSwitchPagesAndRadioButtonsFollow() {
        sp().putBoolean("isfirst1", false);
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.vp_main);
        int[] tabs = {R.id.rl_1, R.id.rl_2, R.id.rl_3}, radios = {R.id.rb_1, R.id.rb_2, R.id.rb_3};
        // Steps 0 to 2 click the tabs for pages 1, 2 and 0, and steps 3 and 4 swipe the pager to 2
        // and then 1. After each step, only the radio button at that page index may be checked, so
        // the buttons must follow both clicks and swipes.
        int[] pages = {1, 2, 0, 2, 1};
        for (int step = 0; step < pages.length; step++) {
            int page = pages[step];
            if (step < 3) main.findViewById(tabs[page]).performClick();
            else pager.setCurrentItem(page);
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < 3; i++) assertEquals(i == page, ((RadioButton) main.findViewById(radios[i])).isChecked());
        }
        // A separate MainActivity is created and destroyed. Afterwards the application must show
        // exactly one unbound service connection, so destroy must unbind the service it bound.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void privacyConsent() {
        MainActivity main = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Leaving with btn_exit closes the dialog and finishes MainActivity but keeps isfirst1
        // true, so the next start asks again.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertTrue(sp().getBoolean("isfirst1", false));

        main = start();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        Spanned s = (Spanned) tips.getText();
        // The tips text must carry two clickable spans: first the terms of use, then the privacy
        // policy, each covering its title in 《》. Clicking one opens WebViewActivity with that
        // title and the matching page on the service host.
        ClickableSpan[] links = s.getSpans(0, s.length(), ClickableSpan.class);
        String[][] pages = {{"用户使用协议", "agreement"}, {"隐私政策", "privacy"}};
        for (int i = 0; i < 2; i++) {
            assertEquals("《" + pages[i][0] + "》", s.subSequence(s.getSpanStart(links[i]), s.getSpanEnd(links[i])).toString());
            links[i].onClick(tips);
            WebViewActivity web = next(main, WebViewActivity.class);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(pages[i][0], text(web, R.id.tv_title));
            assertEquals("http://service.example/index.php/home/Index/" + pages[i][1],
                    shadowOf((WebView) web.findViewById(R.id.altercontract_web)).getLastLoadedUrl());
        }
        // Agreeing closes the dialog with a toast and stores isfirst1 false. A third start then
        // adds no PrivacyDialog, so only the dialogs from the first two starts are counted.
        dialog.findViewById(R.id.btn_enter).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("您已同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(sp().getBoolean("isfirst1", true));
        assertFalse(main.isFinishing());
        start();
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog).count());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        sp().putBoolean("isfirst1", false);
        MainActivity main = start();
        // At the server's current version the check still stores an updateUrl, but it starts no
        // activity for result.
        await(() -> !sp().getString("updateUrl", "").isEmpty());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Once the server reports the newer version 2 named 1.1, start offers UpdateDialogActivity
        // for result, with the version name in its title and the change notes in its content.
        server.setVersion("2", "1.1");
        MainActivity main2 = start();
        await(() -> shadowOf(main2).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult offer = shadowOf(main2).getNextStartedActivityForResult();
        UpdateDialogActivity update = Robolectric.buildActivity(UpdateDialogActivity.class, offer.intent).setup().get();
        assertEquals("发现新版本1.1", text(update, R.id.tv_title));
        assertTrue(text(update, R.id.tv_update_content).contains("新增线路包车"));
        // Denying storage first makes the update button request both storage permissions. The
        // grant is then replayed through onRequestPermissionsResult, which must finish the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        update.findViewById(R.id.btn_update_id_ok).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(update).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), List.of(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        update.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(update.isFinishing());
        // The dialog's result is passed back to MainActivity with receiveResult, which then shows
        // a confirm dialog. Confirming starts the download and then an install Intent.
        shadowOf(main2).receiveResult(offer.intent, shadowOf(update).getResultCode(), null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(main2).peekNextStartedActivity() != null);
        Intent install = shadowOf(main2).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must exist and begin with 'P', since an APK is a ZIP archive and its
        // data starts with PK.
        assertEquals('P', Files.readAllBytes(new File(install.getData().getPath()).toPath())[0]);
    }

    @Test
    public void partnerAndAgentSeeTheirNotices() {
        sp().putBoolean("isfirst1", false);
        int[] notices = {R.mipmap.gx_hhr, R.mipmap.gx_dlr};
        // Status 1 gives the partner notice image and stores dlr 0; status 2 gives the agent image
        // and stores dlr 1. Each pass uses its own phone number.
        for (int status = 1; status <= 2; status++) {
            String phone = "1380000000" + status;
            server.setPartner(phone, "" + status);
            logIn(phone);
            MainActivity main = start();
            // The notice activity starts asynchronously, so the test waits for it before next
            // reads it.
            await(() -> shadowOf(main).peekNextStartedActivity() != null);
            IdentifyDialogActivity notice = next(main, IdentifyDialogActivity.class);
            assertEquals(notices[status - 1], shadowOf(notice.findViewById(R.id.rl_img).getBackground()).getCreatedFromResId());
            assertEquals(status - 1, sp().getInt("dlr", 0));
        }
    }
}
