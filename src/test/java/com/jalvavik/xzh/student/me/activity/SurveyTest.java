/*
 * Robolectric tests of StatisfyActivity in survey mode. open waits until the list holds the
 * expected number of questions (four by default), and row brings one into view bound. paper
 * fetches the stored result as text, and the tests search it for JSON fragments. One test answers
 * everything, then checks the stored answers and that reopening shows them read-only. One scrolls
 * a 24-question survey to check that answers stay with their rows, and one expects an incomplete
 * survey to be refused.
 */
package com.jalvavik.xzh.student.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;
import com.jalvavik.xzh.widget.HeadTitleLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SurveyTest extends TaskTestBase {

    private StatisfyActivity open(String id) {
        return open(id, 4);
    }

    private StatisfyActivity open(String id, int questions) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisfyActivity.class)
                .putExtra("type", "survey").putExtra("sclass_id", id);
        StatisfyActivity activity = Robolectric.buildActivity(StatisfyActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for the exact count, not just an adapter, means every question has arrived
        // before any row is looked up.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == questions);
        return activity;
    }

    /** Scrolls the row into view, as the user does, and returns it. */
    private static View row(StatisfyActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // scrollToPosition only asks for the jump; the layout that follows binds the row, and an
        // unbound off-screen row would give null from findViewByPosition.
        list.scrollToPosition(position);
        layout(activity.getWindow().getDecorView());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Drags the list up by the distance, as a finger does on the cards' left margin (off the option lists). */
    private static void drag(StatisfyActivity activity, int distance) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 900, 0));
        // Each move is 20 px higher and 10 ms later than the last. For example, drag(again, 800)
        // sends 41 moves, from y 900 up to 100, and lifts at 100.
        for (int y = 900; y >= 900 - distance; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 900 - distance, 0));
        layout(activity.getWindow().getDecorView());
    }

    /**
     * Row 0 is the star question in both surveys used here. Setting the rating in code still
     * reaches the bar's change listener, which the tests rely on to record the answer.
     */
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
        // Rating opens row 0's comment box; the long test checks that unrated star rows keep rl_et
        // gone.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.rl_et).getVisibility());
        comment.setText("案例再多一些");
        find(row(activity, 1), "基本符合", false).performClick();
        // Row 2 takes several choices, and the second tap on 小组研讨 clears it again. Only 专题讲授 and
        // 案例分析 remain, matching the two option ids stored for 10353.
        find(row(activity, 2), "专题讲授", false).performClick();
        find(row(activity, 2), "小组研讨", false).performClick();
        find(row(activity, 2), "案例分析", false).performClick();
        find(row(activity, 2), "小组研讨", false).performClick();
        ((EditText) row(activity, 3).findViewById(R.id.et)).setText("增加\"参访\"");
        tap(activity, "提交");
        waitFor(activity::isFinishing);
        String paper = paper("1035");
        assertTrue(paper, paper.contains("\"score\":60"));
        // The answer is a JSON array held in a string, hence the double escaping; for 10351 it
        // holds the star count 3, then the comment.
        assertTrue(paper, paper.contains("{\"question_id\":\"10351\",\"answer\":\"[\\\"3\\\",\\\"案例再多一些\\\"]\"}"));
        assertTrue(paper, paper.contains("{\"question_id\":\"10353\",\"answer\":\"[\\\"1\\\",\\\"2\\\"]\"}"));

        StatisfyActivity again = open("1035");
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
        RatingBar stars = row(again, 0).findViewById(R.id.ratingBar);
        assertEquals(3f, stars.getRating(), 0);
        // Stars that take no touch, together with the hidden submit button and the unfocusable
        // text below, make the answered survey read-only.
        assertTrue(stars.isIndicator());
        assertTrue(find(row(again, 0), "案例再多一些", false) != null);
        assertTrue(find(row(again, 1), "基本符合", false).isSelected());
        // On an answered survey a tap on another option must not select it.
        find(row(again, 1), "不符合", false).performClick();
        assertFalse(find(row(again, 1), "不符合", false).isSelected());
        assertTrue(find(row(again, 2), "案例分析", false).isSelected());
        assertFalse(find(row(again, 2), "小组研讨", false).isSelected());
        EditText text = row(again, 3).findViewById(R.id.et);
        assertEquals("增加\"参访\"", text.getText().toString());
        assertFalse(text.isFocusable());
        // scrolled to the end, the white header shows the dark title and back arrow
        drag(again, 800);
        HeadTitleLayout header = again.findViewById(R.id.headTitleLayout);
        assertEquals(0xFF333333, find(header, "课程满意度", true).getCurrentTextColor());
        assertEquals(R.mipmap.icon_back, shadowOf(header.getIvBack().getDrawable()).getCreatedFromResId());

        MeCommonActivity mine = Robolectric.buildActivity(MeCommonActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MeCommonActivity.class).putExtra("title", "满意度").putExtra("type", "survey").putExtra("sclass_id", "31")).setup().get();
        waitForText(mine, "60%");
    }

    // A long survey scrolled through: each row shows and saves only its own question's answer.
    @Test
    public void longSurveyKeepsEachAnswerWithItsQuestion() {
        loginAs(STUDENT);
        StatisfyActivity activity = open("1045", 24);
        rate(activity, 3);
        ((EditText) row(activity, 0).findViewById(R.id.et)).setText("节奏太快");
        ((EditText) row(activity, 1).findViewById(R.id.et)).setText("多些案例");
        // Even rows past the first two are star questions and odd ones are text questions. Each
        // must come up empty although scrolling reuses the views that showed rows 0 and 1.
        for (int i = 2; i < 24; i++) {
            View row = row(activity, i);
            if (i % 2 == 0) {
                assertEquals(0f, ((RatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0);
                assertEquals(View.GONE, row.findViewById(R.id.rl_et).getVisibility());
            } else {
                assertEquals("", ((EditText) row.findViewById(R.id.et)).getText().toString());
            }
        }
        ((EditText) row(activity, 23).findViewById(R.id.et)).setText("无");
        assertEquals("节奏太快", ((EditText) row(activity, 0).findViewById(R.id.et)).getText().toString());
        assertEquals("多些案例", ((EditText) row(activity, 1).findViewById(R.id.et)).getText().toString());
        // In these checks, row r of survey 1045 is question 10451 + r, so row 23 is 10474. A text
        // question stores its text as the answer id, and the star question stores its rating there
        // with the comment as content. Three records mean the untouched rows saved nothing.
        CommonDaoUtils<ExamAnswerRecord> records = DaoUtils.getInstance().getExamDaoUtils();
        assertEquals("3", records.searchByWhere("10451").getAnswerId());
        assertEquals("节奏太快", records.searchByWhere("10451").getContent());
        assertEquals("多些案例", records.searchByWhere("10452").getAnswerId());
        assertEquals("无", records.searchByWhere("10474").getAnswerId());
        assertEquals(3, records.queryAll().size());
    }

    @Test
    public void unfinishedSurveyIsNotSubmitted() {
        loginAs(STUDENT);
        StatisfyActivity activity = open("1035");
        rate(activity, 5);
        find(row(activity, 1), "基本符合", false).performClick();
        ((EditText) row(activity, 3).findViewById(R.id.et)).setText("增加参访");
        // Row 2, the multiple-choice question, is left unanswered, so the submit must be refused
        // with the toast, leaving the screen open.
        tap(activity, "提交");
        assertEquals("完成所有调研\n才可以提交哦", toast());
        assertFalse(activity.isFinishing());
        assertTrue(paper("1035").contains("\"examResult\":[]"));
    }
}
