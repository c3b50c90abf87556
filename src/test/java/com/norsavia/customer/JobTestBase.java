package com.norsavia.customer;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.norsavia.customer.utils.PlayService;
import com.norsavia.customer.utils.SpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs a job against the stand-in server (fresh state for every test). */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        server.reset();
        bindPlayService();
    }

    /** The host's part of bindService: Robolectric connects a bound service only when told its binder. */
    static void bindPlayService() {
        Application app = RuntimeEnvironment.getApplication();
        PlayService service = Robolectric.setupService(PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
    }

    /** Idles the main looper, where xUtils and RxAndroid deliver replies, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs a user in as the log-in screen does: a user on the server, its id stored. */
    protected String logIn(String phone) {
        String id = server.addUser(phone);
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", id);
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("username", id);
        return id;
    }
}
