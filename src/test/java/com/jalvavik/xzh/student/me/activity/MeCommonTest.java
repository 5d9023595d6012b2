/*
 * Robolectric tests of the MeCommonActivity list, built by list with a title, a type and class id
 * 31. The homework test takes one task into ExercixeActivity, fills both blanks and submits. It
 * then brings the paused list back and expects the row to open ExerciseResultActivity for paper
 * 1032. The exam test expects two entries once load-more reports End.
 */
package com.jalvavik.xzh.student.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.jalvavik.xzh.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MeCommonTest extends TaskTestBase {

    /**
     * setup() runs create, start and resume and makes the activity visible; the controller is
     * returned so a test can later pause, stop and restart the screen.
     */
    private ActivityController<MeCommonActivity> list(String title, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeCommonActivity.class)
                .putExtra("title", title).putExtra("type", type).putExtra("sclass_id", "31");
        return Robolectric.buildActivity(MeCommonActivity.class, intent).setup();
    }

    private static BaseQuickAdapter<?, ?> adapter(MeCommonActivity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void myHomeworkListOpensAndRefreshesTasks() {
        loginAs(STUDENT);
        ActivityController<MeCommonActivity> controller = list("我的作业", "exercise");
        MeCommonActivity activity = controller.get();
        waitForText(activity, "做作业");
        assertTrue(shows(activity.getWindow().getDecorView(), "未开始"));
        // The status badge is not a link: tapping it must start no activity, so
        // getNextStartedActivity stays null.
        tap(activity, "未开始");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(activity, "做作业");
        // Pausing and stopping the list as the exercise covers it lets restart().resume() below
        // replay the return, after which the row must read 查看作业.
        controller.pause().stop();
        ExercixeActivity homework = startNext(ExercixeActivity.class);
        waitForText(homework, "2. ");
        // Without this layout the exercise rows are unbound, and findViewByPosition(0) and (1)
        // would give null.
        layout(homework.getWindow().getDecorView());
        RecyclerView rows = homework.findViewById(R.id.recyclerView);
        ((EditText) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.et)).setText("读书节");
        ((EditText) rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.et)).setText("开放日");
        tap(homework, "提交");
        waitFor(homework::isFinishing);

        controller.restart().resume();
        waitForText(activity, "查看作业");
        tap(activity, "查看作业");
        assertEquals("1032", startNext(ExerciseResultActivity.class).getIntent().getStringExtra("paper_id"));
    }

    @Test
    public void aShortPageEndsThePaging() {
        loginAs(STUDENT);
        MeCommonActivity activity = list("我的考试", "exam").get();
        waitForText(activity, "开始考试");
        assertTrue(shows(activity.getWindow().getDecorView(), "已结束"));
        // The layout binds the rows before the wait for End; the two entries are then the whole of
        // the short page.
        layout(activity.getWindow().getDecorView());
        waitFor(() -> adapter(activity).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(2, adapter(activity).getData().size());
    }
}
