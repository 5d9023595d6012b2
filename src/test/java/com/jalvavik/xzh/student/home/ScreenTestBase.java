package com.jalvavik.xzh.student.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.AppTestBase;
import com.jalvavik.xzh.MainActivity;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.adapter.HomeAdapter;
import com.jalvavik.xzh.student.me.Ui;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Steps shared by the account, home and application tests: following the app's (delayed)
 * navigation, dialogs by tag, list rows and views by their text, and a form POST to the backend.
 */
public abstract class ScreenTestBase extends AppTestBase {
    /** The home page that homeFeed opened. */
    protected HomeFragment home;

    /** Starts the next activity the app asks for, letting delayed navigation run. */
    protected <T extends Activity> T next(Class<T> expected) {
        waitFor(() -> {
            later(100);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return startNext(expected);
    }

    protected DialogFragment dialog(FragmentActivity activity, String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Lays the whole list out and returns the row at the position (see Ui.row). */
    protected static View row(RecyclerView list, int position) {
        return Ui.row(list, position);
    }

    /** Clicks the row that shows the text. */
    protected void clickRow(RecyclerView list, String text) {
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text, true) != null) {
                list.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A form POST to the backend as the app sends it (for setting up state the screens then show). */
    protected String post(String path, String hash, String... keysAndValues) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(java.net.URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("auth", "0000000000000000000000000000000000000000:0:0000000000000000");
            c.setRequestProperty("hash", hash == null ? "" : hash);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The student's main screen with the home feed loaded (rows as the adapter holds them). */
    protected RecyclerView homeFeed(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("role", "student")).setup().get();
        waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && ((HomeAdapter) list.getAdapter()).getData().size() == rows);
        return list;
    }

    /** Scrolls the class cards to the end, the top and in steps as a user does; each shown card keeps its own sign-up label. */
    protected void scrollAndCheckLabels(RecyclerView list) {
        for (int step : new int[]{9, 0, 1, 1, 1, 1, 0, 9, 1, 1, -1, -1, -1, -1, 0, 1, 1, 1, 1, 9, -1, -1, -1, -1, -1, 1, 1, 1}) {
            if (step == 0 || step == 9) {
                list.scrollToPosition(step == 0 ? 0 : list.getAdapter().getItemCount() - 1);
            } else {
                list.scrollBy(0, step * 500);
            }
            waitFor(() -> true);
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                TextView must = card.findViewById(R.id.tv_must);
                if (card.findViewById(R.id.tv_state) != null && must.getVisibility() == View.VISIBLE) {
                    org.junit.Assert.assertEquals("待上课".equals(text(card, R.id.tv_state)) ? "已报名" : "报名",
                            must.getText().toString());
                }
            }
        }
    }
}
