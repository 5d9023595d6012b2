/*
 * Robolectric tests of the exam flow: ExamSureActivity opens ExamListActivity, which submits to
 * the test server and leads to ExamResultActivity. A test either opens the three-question paper
 * 1031 through `openExam` or the already-scored paper 1011 through `sure`, and then answers by
 * tapping option texts. Results are checked on the screen, in the `api/exam/info` reply and in the
 * local exam table of DaoUtils. `next` wraps each page turn in waits so the pager settles before
 * the next tap.
 */
package com.jalvavik.xzh.student.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.jalvavik.xzh.databinding.ActivityListExamBinding;
import com.jalvavik.xzh.utils.DaoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ExamTest extends TaskTestBase {

    /**
     * Logs in first, so every test that goes through here runs as the student; the header text
     * "校园文化建设 | " marks the exam details as loaded.
     */
    private ExamSureActivity sure(String examId) {
        loginAs(STUDENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamSureActivity.class)
                .putExtra("name", "校园文化建设").putExtra("id", examId);
        ExamSureActivity sure = Robolectric.buildActivity(ExamSureActivity.class, intent).setup().get();
        waitForText(sure, "校园文化建设 | ");
        return sure;
    }

    private ExamListActivity openExam() {
        tap(sure("1031"), "开始考试");
        ExamListActivity exam = startNext(ExamListActivity.class);
        // "/3" is part of the page counter, so it appears only once the three-question paper has
        // loaded.
        waitForText(exam, "/3");
        return exam;
    }

    /**
     * The 600 ms before and after the click let the page animation finish before and after the
     * turn.
     */
    private void next(ExamListActivity exam) {
        later(600);
        ((ActivityListExamBinding) binding(exam)).tvNext.performClick();
        later(600);
    }

    private String examInfo() {
        return get("api/exam/info?id=1031", "seed-" + STUDENT);
    }

    @Test
    public void takeExamAndSubmit() {
        ExamListActivity exam = openExam();
        tap(exam, "共同价值观");
        next(exam);
        tap(exam, "定期面谈");
        next(exam);
        // On the last page the next button reads 提交, so the following `next` submits instead of
        // turning the page.
        assertEquals("提交", ((ActivityListExamBinding) binding(exam)).tvNext.getText().toString());
        tap(exam, "校本教研");
        tap(exam, "外出培训");
        tap(exam, "延长工时");
        // A second tap deselects the option, so the submitted answer to question 3 leaves out
        // 延长工时.
        tap(exam, "延长工时");
        tap(exam, "师徒结对");
        next(exam);
        waitFor(exam::isFinishing);
        ExamResultActivity result = startNext(ExamResultActivity.class);
        waitForText(result, "100分");
        assertTrue(examInfo().contains("\"score\":100"));
    }

    @Test
    public void examResultShowsScoreAndChosenAnswers() {
        ExamSureActivity sure = sure("1011");
        assertTrue(shows(sure.getWindow().getDecorView(), "50分"));
        tap(sure, "查看解析");
        ExamResultActivity result = startNext(ExamResultActivity.class);
        waitForText(result, "50分");
        tap(result, "1.校长的首要职责是？");
        // A layout pass is needed after expanding the question so its option rows exist for
        // `find`.
        layout(result.getWindow().getDecorView());
        assertTrue(find(result.getWindow().getDecorView(), "制定学校发展规划", false).isSelected());
        assertTrue(find(result.getWindow().getDecorView(), "校舍出租", false).isSelected());
        assertFalse(find(result.getWindow().getDecorView(), "教学评估", false).isSelected());
    }

    @Test
    public void partialSubmitIsBlocked() {
        ExamListActivity exam = openExam();
        tap(exam, "共同价值观");
        next(exam);
        // The third `next` on the last page is a submit attempt with questions 2 and 3 unanswered.
        next(exam);
        next(exam);
        assertEquals("回答所有问题\n才可以提交哦", toast());
        assertFalse(exam.isFinishing());
        // An empty `examResult` shows nothing reached the server.
        assertTrue(examInfo().contains("\"examResult\":[]"));
    }

    @Test
    public void nextBeforeThePaperHasLoadedDoesNothing() {
        tap(sure("1031"), "开始考试");
        // The server is stopped before ExamListActivity starts, so the paper never loads and
        // `next` has no page to act on.
        server.stop();
        ExamListActivity exam = startNext(ExamListActivity.class);
        next(exam);
        assertFalse(exam.isFinishing());
    }

    @Test
    public void answersSurvivePagingAndShowInTheCatalog() {
        ExamListActivity exam = openExam();
        ActivityListExamBinding b = binding(exam);
        tap(exam, "共同价值观");
        next(exam);
        tap(exam, "定期面谈");
        b.tvPre.performClick();
        later(600);
        layout(exam.getWindow().getDecorView());
        assertTrue(find(exam.getWindow().getDecorView(), "共同价值观", false).isSelected());
        assertEquals("1", b.tvNowNum.getText().toString());
        b.ivCatory.performClick();
        layout(b.tabRecyclerView);
        // Catalog cell 1 is question 2, answered just before going back; cell 2, question 3, is
        // still unanswered.
        assertTrue(cell(b, 1).isSelected());
        assertFalse(cell(b, 2).isSelected());
        cell(b, 2).performClick();
        later(100);
        // Tapping catalog cell 2 jumps straight to question 3.
        assertEquals("3", b.tvNowNum.getText().toString());
    }

    /**
     * Works only after a layout pass of the catalog, since `findViewByPosition` returns null for a
     * position with no view.
     */
    private static android.view.View cell(ActivityListExamBinding b, int position) {
        return b.tabRecyclerView.getLayoutManager().findViewByPosition(position).findViewById(com.jalvavik.xzh.R.id.tv_num);
    }

    @Test
    public void exitDialogDropsTheAnswers() {
        ExamListActivity exam = openExam();
        tap(exam, "共同价值观");
        exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        later(100);
        DialogFragment dialog = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("ExamExitDialogFragment");
        // The exit dialog cannot be dismissed by back or an outside tap, so leaving needs the
        // explicit exit button.
        assertFalse(dialog.isCancelable());
        dialog.getView().findViewById(com.jalvavik.xzh.R.id.tv_exit).performClick();
        later(100);
        assertTrue(exam.isFinishing());
        // Exiting removes the locally stored answers as well as finishing the activity.
        assertTrue(DaoUtils.getInstance().getExamDaoUtils().queryAll().isEmpty());
    }
}
