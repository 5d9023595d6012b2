package com.jalvavik.xzh.student.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SurveyTest extends TaskTestBase {

    private StatisfyActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisfyActivity.class)
                .putExtra("type", "survey").putExtra("sclass_id", id);
        StatisfyActivity activity = Robolectric.buildActivity(StatisfyActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return activity;
    }

    /** Scrolls the row into view, as the user does, and returns it. */
    private static View row(StatisfyActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        layout(activity.getWindow().getDecorView());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private void rate(StatisfyActivity activity, float stars) {
        ((RatingBar) row(activity, 0).findViewById(R.id.ratingBar)).setRating(stars);
    }

    private String paper(String id) {
        return get("api/exam/result?id=" + id, "seed-" + STUDENT);
    }

    @Test
    public void answerSurveyThenItIsReadOnly() {
        loginAs(STUDENT);
        StatisfyActivity activity = open("1035");
        rate(activity, 3);
        EditText comment = row(activity, 0).findViewById(R.id.et);
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.rl_et).getVisibility());
        comment.setText("案例再多一些");
        find(row(activity, 1), "基本符合", false).performClick();
        find(row(activity, 2), "专题讲授", false).performClick();
        find(row(activity, 2), "小组研讨", false).performClick();
        find(row(activity, 2), "案例分析", false).performClick();
        find(row(activity, 2), "小组研讨", false).performClick();
        ((EditText) row(activity, 3).findViewById(R.id.et)).setText("增加\"参访\"");
        tap(activity, "提交");
        waitFor(activity::isFinishing);
        String paper = paper("1035");
        assertTrue(paper, paper.contains("\"score\":60"));
        assertTrue(paper, paper.contains("{\"question_id\":\"10351\",\"answer\":\"[\\\"3\\\",\\\"案例再多一些\\\"]\"}"));
        assertTrue(paper, paper.contains("{\"question_id\":\"10353\",\"answer\":\"[\\\"1\\\",\\\"2\\\"]\"}"));

        StatisfyActivity again = open("1035");
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
        RatingBar stars = row(again, 0).findViewById(R.id.ratingBar);
        assertEquals(3f, stars.getRating(), 0);
        assertTrue(stars.isIndicator());
        assertTrue(find(row(again, 0), "案例再多一些", false) != null);
        assertTrue(find(row(again, 1), "基本符合", false).isSelected());
        find(row(again, 1), "不符合", false).performClick();
        assertFalse(find(row(again, 1), "不符合", false).isSelected());
        assertTrue(find(row(again, 2), "案例分析", false).isSelected());
        assertFalse(find(row(again, 2), "小组研讨", false).isSelected());
        EditText text = row(again, 3).findViewById(R.id.et);
        assertEquals("增加\"参访\"", text.getText().toString());
        assertFalse(text.isFocusable());

        MeCommonActivity mine = Robolectric.buildActivity(MeCommonActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MeCommonActivity.class).putExtra("title", "满意度").putExtra("type", "survey").putExtra("sclass_id", "31")).setup().get();
        waitForText(mine, "60%");
    }

    @Test
    public void unfinishedSurveyIsNotSubmitted() {
        loginAs(STUDENT);
        StatisfyActivity activity = open("1035");
        rate(activity, 5);
        find(row(activity, 1), "基本符合", false).performClick();
        ((EditText) row(activity, 3).findViewById(R.id.et)).setText("增加参访");
        tap(activity, "提交");
        assertEquals("完成所有调研\n才可以提交哦", toast());
        assertFalse(activity.isFinishing());
        assertTrue(paper("1035").contains("\"examResult\":[]"));
    }
}
