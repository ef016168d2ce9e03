package com.hh.csipsimple.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.utils.http.Navote.NavoteCallBack;
import com.hh.csipsimple.utils.http.Navote.NavoteRequestUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

/** The reply rules every backend call rests on. */
@RunWith(RobolectricTestRunner.class)
public class NavoteRequestUtilTest {

    private final List<String> calls = new ArrayList<>();
    private final NavoteCallBack recorder = new NavoteCallBack() {
        @Override
        public void onSucess(int sta, String msg, String jsonStr) {
            calls.add("ok " + sta + " " + jsonStr);
        }

        @Override
        public void onSucess(int sta, String msg, JSONObject jsonObject) {
        }

        @Override
        public void onFailed(int sta, String msg, String jsonStr) {
            calls.add("failed " + sta + " " + msg);
        }
    };

    public static class KickedOut {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onEvent(Event.tokenAbateEvent event) {
            messages.add(event.getMsg());
        }
    }

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        AppDriver.useBackend();
    }

    private static Map<String, Object> params(String... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void stateOneReachesOnSucessWithTheBody() {
        NavoteRequestUtil.RequestGET("voip/app/version", params("type", "2"), recorder);
        AppDriver.settle();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("ok 1 {") && calls.get(0).contains("\"version\""));
    }

    @Test
    public void otherStateReachesOnFailedWithTheDecodedMessage() {
        NavoteRequestUtil.RequestPost("voip/login", params("phone", "13800138000", "password", "wrong"), recorder);
        AppDriver.settle();
        assertEquals(List.of("failed 900002 密码错误"), calls);
    }

    @Test
    public void bodyThatIsNotJsonGivesMinusFour() throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL("http://shop-test.app.example:10087/api/files/note.txt").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream os = put.getOutputStream()) {
            os.write("plain text".getBytes("UTF-8"));
        }
        assertEquals(200, put.getResponseCode());
        NavoteRequestUtil.RequestGET("files/note.txt", params(), recorder);
        AppDriver.settle();
        assertEquals(List.of("failed -4 数据解析失败！"), calls);
    }

    @Test
    public void kickedOutTokenPostsTheTokenEventBeforeOnFailed() {
        KickedOut listener = new KickedOut();
        EventBus.getDefault().register(listener);
        try {
            NavoteRequestUtil.RequestPost("voip/logout", params("token", "no-such-token"), recorder);
            AppDriver.settle();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, listener.messages.size());
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("failed 10000 "));
    }
}
