/*
 * Drives the student's class screens end to end against the test server: the required-course list,
 * signing up from the home feed, leave and make-up applications through their submit, change,
 * cancel and reapply states, and how those screens behave once the server is stopped. Each test
 * logs in as the seeded student, acts through the view bindings, and then checks the toast, the
 * list rows and often the server's own records through direct API calls signed with HASH.
 * leaveScreen and bukeScreen open a screen for a class that already has an application, and
 * pickSession drives the session dialog that every make-up submit needs.
 */
package com.jalvavik.xzh.student.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.databinding.ActivityBukeBinding;
import com.jalvavik.xzh.databinding.ActivityLeaveBinding;
import com.jalvavik.xzh.databinding.ActivityMustclassBinding;
import com.jalvavik.xzh.databinding.ActivitySignupBinding;
import com.jalvavik.xzh.student.adapter.MustAdapter;
import com.jalvavik.xzh.student.home.ScreenTestBase;
import com.jalvavik.xzh.student.me.activity.ExamSureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ClassActionsTest extends ScreenTestBase {
    /**
     * Auth value for the direct get and post calls, so they act as the logged-in student. It has
     * the same "seed-" plus phone form that LoginTest expects to find stored as the hash after a
     * login.
     */
    private static final String HASH = "seed-" + STUDENT;

    @Before
    public void logIn() {
        // Runs before every test, so every screen below opens as the student.
        loginAs(STUDENT);
    }

    // The required courses as class cards; a task of the running class opens its screen.
    @Test
    public void requiredCoursesListTheClasses() {
        MustClassActivity must = Robolectric.buildActivity(MustClassActivity.class).setup().get();
        RecyclerView list = ((ActivityMustclassBinding) binding(must)).recyclerView;
        // The cards arrive after a network reply, so all six must be present before any row is
        // read. The casts assume the list's adapter is a MustAdapter.
        waitFor(() -> ((MustAdapter) list.getAdapter()).getData().size() == 6);
        scrollAndCheckLabels(list);
        // Entry i is the state text expected on row i, so the six cards cover six different states
        // in a fixed order.
        String[] states = {"已上课", "待补课", "开课中", "待上课", "待报名", "未开课"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], text(row(list, i), R.id.tv_state));
        }
        // Row 3, the card in the fourth state, must report its sign-up as done.
        assertEquals("已报名", text(row(list, 3), R.id.tv_must));
        // The exam task is found by its text on row 2, the running class. Its parent, not the text
        // view, carries the click that opens the exam screen, and that screen must receive the
        // exam id 1031.
        View exam = find(row(list, 2), "开始考试", true);
        ((View) exam.getParent()).performClick();
        assertEquals("1031", startNext(ExamSureActivity.class).getIntent().getStringExtra("id"));
    }

    // Sign up from the home card; the class then shows as signed up.
    @Test
    public void signUpFromHome() {
        RecyclerView home = homeFeed(9);
        // Row 6 is already signed up, so its button only shows a toast and opens nothing. Row 7 is
        // the card that leads to the sign-up screen.
        click(row(home, 6), R.id.tv_must);
        assertEquals("您已报名", toast());
        click(row(home, 7), R.id.tv_must);
        SignUpActivity signUp = startNext(SignUpActivity.class);
        ActivitySignupBinding b = binding(signUp);
        // The submit waits until the screen has loaded its location, and the course line must then
        // start with the lecturer prefix.
        waitFor(() -> "上海".equals(b.tvPosition.getText().toString()));
        assertTrue(b.tvCourse.getText().toString().startsWith("周教授 | "));
        b.btLogin.performClick();
        // After the sign-up screen finishes, the home feed must update on its own: row 7 moves to
        // the waiting state and its button reads as signed up.
        waitFor(signUp::isFinishing);
        assertEquals("报名成功", toast());
        waitFor(() -> "待上课".equals(text(row(home, 7), R.id.tv_state)));
        assertEquals("已报名", text(row(home, 7), R.id.tv_must));
        // Only entries 3 to 5 are read, and entry i is checked against feed row 3 + i. Rows 6 and
        // 7 must read as signed up, and row 8 must still offer sign-up; for example, i = 5
        // compares "报名" with row 8.
        String[] must = {null, null, null, "已报名", "已报名", "报名"};
        for (int i = 3; i < must.length; i++) {
            assertEquals(must[i], text(row(home, 3 + i), R.id.tv_must));
        }
        // The server's class list for class 31 is read directly. Its entry at index 4 lines up
        // with feed row 7 under the same offset of 3 used above, and its bm flag must now be 1.
        JsonArray list = JsonParser.parseString(get("crm/get-headmaster?action=get_student_class_list&stu_id=501&class_id=31",
                HASH)).getAsJsonObject().getAsJsonArray("data");
        assertEquals(1, list.get(4).getAsJsonObject().getAsJsonObject("state").get("bm").getAsInt());
    }

    // Apply for leave for a class not yet started; an empty reason is refused first.
    @Test
    public void applyForLeave() {
        RecyclerView home = homeFeed(9);
        // Row 7's select button opens the leave screen for that class, which has not started yet.
        click(row(home, 7), R.id.tv_select);
        LeaveActivity leave = startNext(LeaveActivity.class);
        ActivityLeaveBinding b = binding(leave);
        // Typing starts only once the form panel is visible and the location has loaded.
        waitFor(() -> b.rlLeave.getVisibility() == View.VISIBLE && "上海".equals(b.tvPosition.getText().toString()));
        // A reason of only spaces counts as empty, so this submit is refused with a toast and the
        // screen stays open.
        b.et.setText("   ");
        b.btLogin.performClick();
        assertEquals("请填写补课说明", toast());
        b.et.setText("公司有会议");
        // The counter tracks the typed reason: its five characters show as "5 ", with a trailing
        // space.
        assertEquals("5 ", b.tvNum.getText().toString());
        b.btLogin.performClick();
        waitFor(leave::isFinishing);
        assertEquals("提交成功", toast());
        // Status "1" is what the server records for a freshly submitted leave on class 105.
        assertEquals("1", server.leaveStatus(STUDENT, 105));
    }

    // A pending leave can be changed and cancelled; a refused one shows why and can be applied for again.
    @Test
    public void leaveStatusChangeCancelAndReapply() {
        // The leave is created through the API rather than the UI, so the screen opens straight
        // into its state panel showing this reason.
        post("api/apply-leave/submit", HASH, "sclass_id", "105", "apply_reason", "出差");
        ActivityLeaveBinding b = leaveScreen("105");
        assertEquals("出差", b.tvReason.getText().toString());
        b.tvChange.performClick();
        b.et.setText("出差两天");
        b.btLogin.performClick();
        // The change is made from the state panel of a screen that is already open, so success is
        // detected by the toast alone.
        waitFor(() -> "修改成功".equals(toast()));
        assertTrue(get("api/apply-leave/info?sclassId=105", HASH).contains("出差两天"));
        // A new screen is opened for the cancel. Afterwards the server's status for class 105 must
        // be "4".
        leaveScreen("105").tvCancel.performClick();
        waitFor(() -> "撤销成功".equals(toast()));
        assertEquals("4", server.leaveStatus(STUDENT, 105));

        // Class 104 carries a refused leave, and its state panel shows the refusal reason. Change
        // is blocked with a toast, while the cancel button reopens the form, so a new leave can be
        // submitted and ends in status "1" again.
        b = leaveScreen("104");
        assertEquals("课程重要，请按时参加", b.tvReson.getText().toString());
        b.tvChange.performClick();
        assertEquals("联系班主任", toast());
        b.tvCancel.performClick();
        assertEquals(View.VISIBLE, b.rlLeave.getVisibility());
        b.et.setText("家里有急事");
        b.btLogin.performClick();
        waitFor(() -> "提交成功".equals(toast()));
        assertEquals("1", server.leaveStatus(STUDENT, 104));
    }

    // Apply for a make-up class: a session must be picked, then the reason is sent with it.
    @Test
    public void applyForAMakeUpClass() {
        RecyclerView home = homeFeed(9);
        // Row 4's action button opens the make-up screen for original class 102, which the info
        // queries below also use.
        click(row(home, 4), R.id.tv_do);
        BuKeActivity buke = startNext(BuKeActivity.class);
        ActivityBukeBinding b = binding(buke);
        waitFor(() -> b.rlBuke.getVisibility() == View.VISIBLE && "杭州".equals(b.tvPosition.getText().toString()));
        // A reason alone is not enough: without a picked session the submit is refused and the
        // screen stays.
        b.et.setText("补上第2课");
        b.btLogin.performClick();
        assertEquals("请选择补课时间", toast());
        pickSession(buke, 0);
        b.btLogin.performClick();
        waitFor(buke::isFinishing);
        assertEquals("提交成功", toast());
        String info = get("api/apply-buke/info?originSclassId=102", HASH);
        // Session row 0 maps to new class 110, and the new application has status "1". The info
        // string is passed as the assertion message, so a failure shows the whole reply.
        assertTrue(info, info.contains("\"new_sclass_id\":\"110\"") && info.contains("\"status\":\"1\""));
        // Once the screen closes, the home row's action button changes to the applied text.
        waitFor(() -> "已申请".equals(text(row(home, 4), R.id.tv_do)));
    }

    // A pending make-up can move to another session and be cancelled; a refused one can be applied for again.
    @Test
    public void makeUpStatusChangeCancelAndReapply() {
        // The pending make-up is created through the API, so the screen opens into its state panel
        // with this reason.
        post("api/apply-buke/submit", HASH, "origin_sclass_id", "102", "new_sclass_id", "110", "apply_reason", "补课");
        BuKeActivity buke = bukeScreen();
        ActivityBukeBinding b = binding(buke);
        assertEquals("补课", b.tvReason.getText().toString());
        b.tvChange.performClick();
        // After change is tapped a different session is picked. Row 1 maps to new class 111, which
        // the info query then reports.
        pickSession(buke, 1);
        b.et.setText("改到第3课");
        b.btLogin.performClick();
        waitFor(() -> "修改成功".equals(toast()));
        assertTrue(get("api/apply-buke/info?originSclassId=102", HASH).contains("\"new_sclass_id\":\"111\""));
        ((ActivityBukeBinding) binding(bukeScreen())).tvCancel.performClick();
        waitFor(() -> "撤销成功".equals(toast()));
        // After the cancel, the info query answers with null data.
        assertTrue(get("api/apply-buke/info?originSclassId=102", HASH).contains("\"data\":null"));

        // The new application's id is read from the submit reply because the headmaster's check
        // call needs it.
        String id = JsonParser.parseString(post("api/apply-buke/submit", HASH, "origin_sclass_id", "102",
                "new_sclass_id", "110", "apply_reason", "补课")).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        // Signed with the headmaster's hash, status "3" refuses the application with a reason. A
        // reopened screen then labels its cancel button for reapplying, and that button leads back
        // to the form.
        post("api/teacher/buke-check", "seed-" + MASTER, "applyBukeId", id, "status", "3", "reason", "名额已满");
        buke = bukeScreen();
        b = binding(buke);
        assertEquals("重新申请", b.tvCancel.getText().toString());
        b.tvCancel.performClick();
        pickSession(buke, 0);
        b.et.setText("再次申请");
        b.btLogin.performClick();
        waitFor(() -> "提交成功".equals(toast()));
        assertTrue(get("api/apply-buke/info?originSclassId=102", HASH).contains("再次申请"));
    }

    // With the server gone, changing or cancelling a leave or a make-up, or opening a make-up, fails and the screens stay.
    @Test
    public void leaveAndMakeUpScreensSurviveTheServerDown() {
        post("api/apply-leave/submit", HASH, "sclass_id", "105", "apply_reason", "出差");
        post("api/apply-buke/submit", HASH, "origin_sclass_id", "102", "new_sclass_id", "110", "apply_reason", "补课");
        // Two leave screens and two make-up screens are opened while the server is still up, so
        // each one can start a different request after it stops. The change edits are prepared
        // before the stop.
        ActivityLeaveBinding changed = leaveScreen("105");
        ActivityLeaveBinding cancelled = leaveScreen("105");
        BuKeActivity bukeChanged = bukeScreen();
        BuKeActivity bukeCancelled = bukeScreen();
        ActivityBukeBinding b = binding(bukeChanged);
        b.tvChange.performClick();
        pickSession(bukeChanged, 1);
        b.et.setText("改到第3课");
        changed.tvChange.performClick();
        changed.et.setText("出差两天");
        // Every tap from here on talks to a stopped server.
        server.stop();
        changed.btLogin.performClick();
        cancelled.tvCancel.performClick();
        b.btLogin.performClick();
        ((ActivityBukeBinding) binding(bukeCancelled)).tvCancel.performClick();
        // A make-up screen opened now must also stay open, even though it cannot load its data.
        BuKeActivity opened = Robolectric.buildActivity(BuKeActivity.class,
                new Intent().putExtra("origin_class_id", "102")).setup().get();
        settle();
        // None of the five screens may be finishing.
        assertFalse(bukeChanged.isFinishing() || bukeCancelled.isFinishing() || opened.isFinishing()
                || ((Activity) changed.getRoot().getContext()).isFinishing()
                || ((Activity) cancelled.getRoot().getContext()).isFinishing());
        assertFalse("修改成功".equals(toast()) || "撤销成功".equals(toast()));
    }

    /**
     * Opens the leave screen for the given class and waits for its state panel, so callers seed a
     * leave for that class first.
     */
    private ActivityLeaveBinding leaveScreen(String sclassId) {
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class,
                new Intent().putExtra("origin_class_id", sclassId)).setup().get();
        ActivityLeaveBinding b = binding(leave);
        waitFor(() -> b.clLeaveState.getVisibility() == View.VISIBLE);
        return b;
    }

    /**
     * Same as leaveScreen but for a make-up, always for original class 102.
     */
    private BuKeActivity bukeScreen() {
        BuKeActivity buke = Robolectric.buildActivity(BuKeActivity.class,
                new Intent().putExtra("origin_class_id", "102")).setup().get();
        ActivityBukeBinding b = binding(buke);
        waitFor(() -> b.clBukeState.getVisibility() == View.VISIBLE);
        return buke;
    }

    /** Opens the session picker once the sessions are loaded and picks the row. */
    private void pickSession(BuKeActivity buke, int position) {
        ActivityBukeBinding b = binding(buke);
        // The tap is repeated on every poll, and the main looper is idled so the dialog's fragment
        // transaction runs before its tag is looked up.
        waitFor(() -> {
            b.tvTime.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return buke.getSupportFragmentManager().findFragmentByTag("ZipCodeDialogFragment") != null;
        });
        RecyclerView sessions = dialog(buke, "ZipCodeDialogFragment").requireView().findViewById(R.id.recyclerView);
        String label = text(row(sessions, position), R.id.tv_city_code);
        // The row label must contain the year character.
        assertTrue(label.contains("年"));
        row(sessions, position).performClick();
        waitFor(() -> buke.getSupportFragmentManager().findFragmentByTag("ZipCodeDialogFragment") == null);
        // Only the first four characters are compared, since the time field and the row label may
        // differ after them.
        assertEquals(label.substring(0, 4), b.tvTime.getText().toString().substring(0, 4));
    }
}
