package com.jalvavik.xzh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.api.http.BaseResponse;
import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.base.api.service.HttpDataSourceImpl;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.bus.RxSubscriptions;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.Server;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Runs the app's screens under Robolectric against a fresh backend stand-in per test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    public static final String STUDENT = "13800000001";
    public static final String MASTER = "13900000001";
    public static final String PENDING = "13700000003";

    protected Server server;
    /** Errors that reached RxJava's global handler: a subscription without an error consumer. */
    private final List<Throwable> unhandled = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() {
        server = Server.start(0);
        String url = server.url();
        System.setProperty("xzh.api.url", url);
        System.setProperty("xzh.search.url", url);
        System.setProperty("xzh.oss.endpoint", url.substring(0, url.length() - 1));
        System.setProperty("xzh.oss.bucket.url", url + "xdjy-xzh/");
        // the app keeps its repository and view-model factory for the process; a test is a new process here
        ViewModelFactory.destroyInstance();
        ApiRepository.destroyInstance();
        HttpDataSourceImpl.destroyInstance();
        RxSubscriptions.clear();
        RxJavaPlugins.setErrorHandler(unhandled::add);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Lets the main thread run until the condition holds; replies arrive from the network threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run for a second and a half, for failures that show nothing; none may go unhandled. */
    protected void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        if (!unhandled.isEmpty()) {
            throw new AssertionError("unhandled error", unhandled.get(0));
        }
    }

    /** Moves the main thread's clock on, running what was posted with a delay. */
    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until the view tree shows the text. */
    protected void waitForText(Activity activity, String text) {
        waitFor(() -> shows(activity.getWindow().getDecorView(), text));
    }

    protected static boolean shows(View view, String text) {
        return find(view, text, false) != null;
    }

    /** The shown text view under root whose text is the text (exact) or contains it, or null. */
    protected static TextView find(View root, String text, boolean exact) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The data binding of a screen's layout, as the screen itself holds it. */
    protected static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the activity that the app asked for last, as the system would. */
    protected <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in as the account over the backend's API and stores the user as the login screen does. */
    protected User loginAs(String phone) {
        get("api/public/phone-code?zip=86&phone=" + phone, null);
        String json = get("api/public/login-by-phone?zip=86&phone=" + phone + "&code=" + server.lastCode(phone), null);
        BaseResponse<User> response = new Gson().fromJson(json, new TypeToken<BaseResponse<User>>() {
        }.getType());
        User user = response.getData();
        SpHelper.INSTANCE.encode(AppConstant.hash, user.getUserInfo().getHash());
        SpHelper.INSTANCE.encodeParcelable(AppConstant.user, user);
        return user;
    }

    /** A backend call as the app makes it, for reading what the server holds. */
    protected String get(String path, String hash) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestProperty("auth", "0000000000000000000000000000000000000000:0:0000000000000000");
            c.setRequestProperty("hash", hash == null ? "" : hash);
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
