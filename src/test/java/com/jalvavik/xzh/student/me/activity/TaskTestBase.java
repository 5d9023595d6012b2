package com.jalvavik.xzh.student.me.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvavik.xzh.AppTestBase;
import com.jalvavik.xzh.utils.FastClickUtil;

import org.junit.Before;

/**
 * Helpers of the student task tests: find the view that shows a text and tap it, as a user does.
 */
public abstract class TaskTestBase extends AppTestBase {

    /** The device clock starts anew with each test, the double-tap guard's last tap does not. */
    @Before
    public void forgetLastTap() throws ReflectiveOperationException {
        java.lang.reflect.Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
    }

    /** Lays the screen out (so lists bind their rows) and taps the view showing the text. */
    protected void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        View view = find(root, text, false);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // the touch lands on the text; the nearest view that listens to taps takes it, unless disabled
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.isEnabled()) {
            view.performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }
}
