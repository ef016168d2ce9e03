package com.hh.csipsimple.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.CsipSharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import stubserver.BackendServer;
import stubserver.Store;

/** Drives the app in Robolectric as a device would: starts activities, lets replies arrive, reads screens. */
public final class AppDriver {

    /** Rx actions scheduled and not yet run: requests on their way to the backend and replies on their way back. */
    private static final AtomicInteger PENDING = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            PENDING.incrementAndGet();
            return (Action0) () -> {
                try {
                    action.call();
                } finally {
                    PENDING.decrementAndGet();
                }
            };
        });
    }

    private AppDriver() {
    }

    /** Starts the backend stand-in and points the app at it (preference app_servers = 2). */
    public static void useBackend() {
        BackendServer.start();
        CsipSharedPreferences.putInt("app_servers", 2);
    }

    /** What a login of the seeded user with this phone leaves stored: token, phone and user_guid. */
    public static Store.User storedLogin(String phone) {
        Store.User u = BackendServer.user(phone);
        CsipSharedPreferences.putString("token", BackendServer.instance().store().issueToken(u));
        CsipSharedPreferences.putString("phone", phone);
        CsipSharedPreferences.putString("user_guid", u.id);
        return u;
    }

    /** Builds, starts and resumes the activity the intent names, then lets it settle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app started (from any screen), launched; null when none was started. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null || started.getComponent() == null) {
            return null;
        }
        return launch(started);
    }

    /** Follows started activities until one of the given class is reached (at most ten screens). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T followTo(Class<T> target) {
        for (int i = 0; i < 10; i++) {
            Activity a = next();
            if (a == null) {
                return null;
            }
            if (target.isInstance(a)) {
                return (T) a;
            }
        }
        return null;
    }

    /**
     * Runs the main looper while background replies from the backend arrive: at least 40 rounds, then on
     * until no request, reply or background task is under way (at most 200 rounds more, however loaded
     * the machine is).
     */
    public static void settle() {
        for (int i = 0, quiet = 0; i < 240 && (i < 40 || quiet < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            quiet = PENDING.get() == 0 && backgroundTasksDone() ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app's AsyncTasks (contacts upload, friends and platform users) have all run. */
    private static boolean backgroundTasksDone() {
        if (AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
        }
        return true;
    }

    /** Types into a field and clicks a view found by id. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** Drags a finger down a view from fromY to toY (up when toY is smaller) and lets it settle. */
    public static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        settle();
    }

    /** The row of a quick-adapter list's item i (counted after the list's headers), the list laid out tall. */
    public static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        return list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() + i).itemView;
    }

    /** The first visible view that shows exactly this text, or null. */
    public static View findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible text of the activity's window, one view a line. */
    public static String screen(Activity a) {
        StringBuilder sb = new StringBuilder();
        dump(a.getWindow().getDecorView(), "  ", sb);
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                sb.append(indent).append(v.getClass().getSimpleName()).append(' ').append(name(v))
                        .append(": ").append(text).append('\n');
            }
        }
        if (v instanceof android.webkit.WebView && ((android.webkit.WebView) v).getUrl() != null) {
            sb.append(indent).append("WebView ").append(name(v)).append(": ")
                    .append(((android.webkit.WebView) v).getUrl()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent, sb);
            }
        }
    }

    private static String name(View v) {
        if (v.getId() == View.NO_ID) {
            return "";
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
