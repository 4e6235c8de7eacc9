/*
 * Drives a Recorder subclass of SubscriberRes with raw response bodies through deliver and with
 * one real HTTP call through HttpUtils.Login. Each test counts the onSuccess and completeDialog
 * calls and reads Robolectric's toast record. Every case builds a fresh Recorder, so counters
 * never carry over between cases.
 */
package com.ixvafen.yutianyuan.network;

import android.os.Looper;
import android.view.View;

import com.ixvafen.yutianyuan.beans.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SubscriberRes's rules: success gives onSuccess the typed data (null when absent), every other
 * outcome shows the message and runs completeDialog instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriberResTest {

    /**
     * Callbacks only record and count, so the tests can prove that exactly one of the two paths
     * ran, and ran once.
     */
    private static class Recorder extends SubscriberRes<LoginBean> {
        LoginBean data;
        int successes;
        int completes;

        Recorder() {
            // The superclass needs a View, and a bare View on the Robolectric application is
            // enough here.
            super(new View(RuntimeEnvironment.getApplication()));
        }

        @Override
        public void onSuccess(LoginBean data) {
            this.data = data;
            successes++;
        }

        @Override
        public void completeDialog() {
            completes++;
        }
    }

    @Test
    public void successReadsTheTypedDataOrNull() {
        Recorder typed = new Recorder();
        typed.deliver("{\"code\":200,\"msg\":\"成功\",\"data\":{\"user_id\":7,\"login_name\":\"13800138000\"}}");
        assertEquals(7, typed.data.user_id);
        assertEquals(1, typed.successes);
        assertEquals(0, typed.completes);

        Recorder empty = new Recorder();
        // A 200 body with no "data" key must still reach onSuccess, with null data.
        empty.deliver("{\"code\":200,\"msg\":\"成功\"}");
        assertEquals(1, empty.successes);
        assertNull(empty.data);
    }

    @Test
    public void errorsShowTheMessageAndCompleteTheDialog() {
        Recorder refused = new Recorder();
        refused.deliver("{\"code\":400,\"msg\":\"密码错误\"}");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, refused.successes);
        assertEquals(1, refused.completes);

        Recorder garbled = new Recorder();
        // A body that is not JSON must end in completeDialog rather than throw out of deliver.
        garbled.deliver("<html>busy</html>");
        assertEquals(0, garbled.successes);
        assertEquals(1, garbled.completes);
    }

    @Test
    public void aServerThatCannotBeReachedCompletesTheDialog() throws Exception {
        int port;
        // Binding port 0 and closing at once leaves a port with no listener, so the connection is
        // refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // SERVER is static, so this address stays set for any later test in the same JVM.
        HttpUtils.SERVER = "http://127.0.0.1:" + port + "/";
        Recorder recorder = new Recorder();
        HttpUtils.Login(recorder, new HashMap<String, Object>());
        long end = System.currentTimeMillis() + 15000;
        // The failure is posted to the main looper, so the loop idles that looper every 20 ms
        // until completeDialog has run, or 15 s have passed.
        while (recorder.completes == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, recorder.completes);
        assertEquals(0, recorder.successes);
        assertTrue(ShadowToast.showedToast("网络连接失败"));
    }
}
