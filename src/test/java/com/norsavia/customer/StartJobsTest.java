package com.norsavia.customer;

import android.app.Dialog;

import com.norsavia.customer.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

public class StartJobsTest extends JobTestBase {
    @Test
    public void firstStartShowsPrivacyDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
