/*
 * Exercises the headmaster's screens under Robolectric against the test backend. It covers the
 * approvals screen with its leave and make-up lists by status, the detail screen where an
 * application is approved or refused, and the "me" tab with the term's class cards, class progress
 * and per-task results. It also covers contacts and reminders, credit and group ranking, and
 * settings. Helpers find a fragment by class and arguments and bind its view, so tests assert on
 * generated binding fields. The approve and refuse tests first give a seeded student an account
 * and a login hash, then read that student's applications and messages back from the backend to
 * check the decision reached him.
 */
package com.jalvavik.xzh.headmaster.mme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvavik.xzh.AppTestBase;
import com.jalvavik.xzh.MainActivity;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.databinding.ActivityApplyClassBinding;
import com.jalvavik.xzh.databinding.ActivityMeContactBinding;
import com.jalvavik.xzh.databinding.ActivityMustdetailBinding;
import com.jalvavik.xzh.databinding.ActivityResultdetailBinding;
import com.jalvavik.xzh.databinding.ActivitySettingBinding;
import com.jalvavik.xzh.databinding.ActivityTeacherBukeBinding;
import com.jalvavik.xzh.databinding.ActivityTeacherScoreBinding;
import com.jalvavik.xzh.databinding.FgMemBinding;
import com.jalvavik.xzh.databinding.FgTeacherTabBinding;
import com.jalvavik.xzh.databinding.FragmentMelistBinding;
import com.jalvavik.xzh.databinding.FragmentTablistExpandBinding;
import com.jalvavik.xzh.databinding.FragmentTabteacherBinding;
import com.jalvavik.xzh.headmaster.activity.ApplyResponseActivity;
import com.jalvavik.xzh.headmaster.activity.MustDetailActivity;
import com.jalvavik.xzh.headmaster.activity.ResultDetailActivity;
import com.jalvavik.xzh.headmaster.activity.StudentScoreActivity;
import com.jalvavik.xzh.headmaster.activity.TApplyDetailActivity;
import com.jalvavik.xzh.headmaster.tabfrgment.MClassRankFragment;
import com.jalvavik.xzh.student.me.Ui;
import com.jalvavik.xzh.student.me.activity.AboutUsActivity;
import com.jalvavik.xzh.student.me.activity.ContactActivity;
import com.jalvavik.xzh.student.me.activity.PhotoActivity;
import com.jalvavik.xzh.student.me.activity.SettingActivity;
import com.jalvavik.xzh.student.me.fragment.RankListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.function.Predicate;

public class MasterMeTest extends AppTestBase {

    /**
     * Counts the items in the adapter's data list rather than laid-out children, so rows scrolled
     * off screen still count; the list's adapter must be a BaseQuickAdapter or the cast throws.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The binding of the first fragment of the class that matches, once it has a view. */
    private <F extends Fragment, T extends ViewDataBinding> T page(FragmentActivity activity, Class<F> type, Predicate<F> which) {
        // A one-element array because the lambda passed to waitFor cannot assign a local variable
        // of the enclosing method.
        Object[] page = new Object[1];
        waitFor(() -> {
            later(20);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment without a view is skipped because there is nothing to bind yet; the
                // class check comes before the cast so the predicate only ever sees an F, and the
                // first match in the manager's order wins.
                if (type.isInstance(f) && f.getView() != null && which.test(type.cast(f))) {
                    page[0] = DataBindingUtil.bind(f.getView());
                    return true;
                }
            }
            return false;
        });
        // Unchecked cast: if the caller's binding type does not match the fragment's layout, the
        // ClassCastException surfaces at the caller's assignment, not here.
        return (T) page[0];
    }

    /** The application list of a kind (1 leave, 2 make-up) and status once it has rows. */
    private FragmentTabteacherBinding applications(FragmentActivity activity, int type, String status) {
        // In these tests status "1" holds pending applications, "2" approved ones (its tab reads
        // 已通过) and "3" refused ones.
        FragmentTabteacherBinding b = page(activity, TabListTeacherFg.class, f -> f.getArguments().getInt("type") == type
                && status.equals(f.getArguments().getString("status")));
        // Waits for at least one row so callers can read row 0 straight away.
        waitFor(() -> rows(b.recyclerView) > 0);
        return b;
    }

    /**
     * Logs in before building the activity, with empty class_id and term_name extras; with those,
     * the term label reads 全部 in the first test.
     */
    private ApplyResponseActivity approvals() {
        loginAs(MASTER);
        return Robolectric.buildActivity(ApplyResponseActivity.class, new Intent()
                .putExtra("class_id", "").putExtra("term_name", "")).setup().get();
    }

    /** Picks the term in the menu that the view opens (once the terms have loaded). */
    private void pickTerm(View tvTerm, String term) {
        // Array holder so the lambda can hand the popup back out.
        PopupWindow[] menu = new PopupWindow[1];
        waitFor(() -> {
            // Clicks again on every attempt, because the menu only opens once the terms have
            // loaded; the check passes when the newest popup is showing.
            tvTerm.performClick();
            menu[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return menu[0] != null && menu[0].isShowing();
        });
        // Relies on the popup's content being a ViewGroup whose second child (index 1) is the
        // list; a change to the menu layout breaks this cast.
        ListView list = (ListView) ((android.view.ViewGroup) menu[0].getContentView()).getChildAt(1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row for each position just to read
            // its text; every matching item is clicked, not only the first.
            if (shows(list.getAdapter().getView(i, null, list), term)) {
                list.performItemClick(null, i, i);
            }
        }
    }

    /** Gives the seeded student an account by registering his name, as the register screen does. */
    private String register(String phone, String name) throws Exception {
        get("api/user/register?zip=86&phone=" + phone + "&name=" + URLEncoder.encode(name, "UTF-8"), null);
        // hashOf logs in with server.lastCode, so the phone-code request made here has to come
        // before it.
        return get("api/public/phone-code?zip=86&phone=" + phone, null);
    }

    private String messagesOf(String hash) {
        // Returns the raw JSON of the first ten messages seen by the holder of the hash; callers
        // search it with contains.
        return get("api/message/index?page=1&size=10", hash);
    }

    private String hashOf(String phone) {
        // Logs the phone in with the last code the test server recorded for it.
        String json = get("api/public/login-by-phone?zip=86&phone=" + phone + "&code=" + server.lastCode(phone), null);
        // (?s) lets the dot span newlines; the greedy leading .* makes this pick the last "hash"
        // value, and if nothing matches, the whole body comes back unchanged.
        return json.replaceAll("(?s).*\"hash\":\"([^\"]+)\".*", "$1");
    }

    /** Answers the open approve/refuse dialog with the reason. */
    private void answer(TApplyDetailActivity detail, String reason) {
        // The dialog is looked up once, without waiting, after later(20); if it has not been added
        // by then, dialog is null and the next line throws.
        later(20);
        Fragment dialog = detail.getSupportFragmentManager().findFragmentByTag("ApplyResponseDialogFragment");
        ((android.widget.EditText) dialog.getView().findViewById(R.id.et)).setText(reason);
        // tv_agree confirms the dialog for both approve and refuse; the refuse test uses the same
        // path.
        dialog.getView().findViewById(R.id.tv_agree).performClick();
        // The detail screen finishing is the sign that the decision was sent.
        waitFor(detail::isFinishing);
    }

    @Test
    public void reviewLeaveAndMakeUpByStatus() {
        ApplyResponseActivity apply = approvals();
        ActivityApplyClassBinding b = binding(apply);
        // With an empty term_name extra the picker shows 全部.
        assertEquals("全部", b.tvTerm.getText().toString());
        // Row 0 of pending leave (type 1, status "1") must show the seeded student and his reason.
        View row = Ui.row(applications(apply, 1, "1").recyclerView, 0);
        assertTrue(shows(row, "赵六") && shows(row, "身体不适"));
        // The leave page's own tab bar switches between its status lists; tab 1 is the approved
        // list.
        FgTeacherTabBinding leaveTabs = page(apply, ApplyTFragment.class, f -> f.getArguments().getInt("type") == 1);
        assertEquals("已通过", leaveTabs.tabLayout.getTabAt(1).getText());
        leaveTabs.tabLayout.getTabAt(1).select();
        assertEquals(1, leaveTabs.viewPage.getCurrentItem());
        // The seed holds two approved leave applications.
        assertEquals(2, rows(applications(apply, 1, "2").recyclerView));
        // The bottom navigation's second tab moves the outer pager to the make-up page (index 1).
        b.fagNav.findViewById(R.id.ll_tab2).performClick();
        assertEquals(1, b.viewPage.getCurrentItem());
        assertTrue(shows(Ui.row(applications(apply, 2, "1").recyclerView, 0), "周八"));
    }

    @Test
    public void termPickerReloadsTheApplicationLists() {
        ApplyResponseActivity apply = approvals();
        ActivityApplyClassBinding b = binding(apply);
        // The binding is captured before picking a term; the test relies on the same fragment
        // reloading its list in place rather than being replaced.
        FragmentTabteacherBinding pending = applications(apply, 1, "1");
        pickTerm(b.tvTerm, "2023秋季班");
        assertEquals("2023秋季班", b.tvTerm.getText().toString());
        // The autumn term has no pending leave, so the list hides and the empty layout shows 暂无数据.
        waitFor(() -> pending.recyclerView.getVisibility() == View.GONE && shows(pending.emptyLayout, "暂无数据"));
        pickTerm(b.tvTerm, "2024春季班");
        // Picking the spring term again must bring the rows back.
        waitFor(() -> pending.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue(shows(Ui.row(pending.recyclerView, 0), "赵六"));
    }

    @Test
    public void approveAPendingLeaveAndTheStudentSeesIt() throws Exception {
        // The student needs an account and a hash before the approval, so that his applications
        // and messages can be read afterwards.
        register("13800000004", "赵六");
        String hash = hashOf("13800000004");
        ApplyResponseActivity apply = approvals();
        FragmentTabteacherBinding pending = applications(apply, 1, "1");
        Ui.row(pending.recyclerView, 0).findViewById(R.id.item_root_layout).performClick();
        TApplyDetailActivity detail = startNext(TApplyDetailActivity.class);
        ActivityTeacherBukeBinding d = binding(detail);
        assertEquals("赵六", d.tvName.getText().toString());
        assertEquals("身体不适", d.tvReson.getText().toString());
        d.tvAgree.performClick();
        // Approval is sent with an empty reason.
        answer(detail, "");
        // The backend's record of leave 104 for this student now carries status "2", as the
        // student's own list does below.
        assertEquals("2", server.leaveStatus("13800000004", 104));
        assertTrue(get("api/apply-leave/index?page=1&size=10", hash).contains("\"status\":\"2\""));
        assertTrue(messagesOf(hash).contains("请假申请已通过"));
        // The approved application leaves the pending list, which then hides.
        waitFor(() -> pending.recyclerView.getVisibility() == View.GONE);
    }

    @Test
    public void refuseAMakeUpWithAReasonAndTheDecisionShows() throws Exception {
        register("13800000006", "周八");
        String hash = hashOf("13800000006");
        ApplyResponseActivity apply = approvals();
        Ui.row(applications(apply, 2, "1").recyclerView, 0).findViewById(R.id.item_root_layout).performClick();
        TApplyDetailActivity detail = startNext(TApplyDetailActivity.class);
        ActivityTeacherBukeBinding d = binding(detail);
        // The detail screen titles itself 补课审批 when opened from a make-up application.
        assertEquals("补课审批", find(d.headTitle, "补课审批", true).getText().toString());
        d.tvRefuse.performClick();
        answer(detail, "名额已满");
        // A refusal message carries the reason after the colon.
        assertTrue(messagesOf(hash).contains("补课申请未通过：名额已满"));
        assertTrue(get("api/apply-buke/index?page=1&size=10", hash).contains("\"check_reason\":\"名额已满\""));

        // The refused application is now in the status "3" list; opening it shows a read-only
        // detail with no action buttons, the reason and a decision time.
        Ui.row(applications(apply, 2, "3").recyclerView, 0).findViewById(R.id.item_root_layout).performClick();
        ActivityTeacherBukeBinding refused = binding(startNext(TApplyDetailActivity.class));
        assertEquals(View.GONE, refused.llBottom.getVisibility());
        assertEquals("名额已满", refused.tvRepReson.getText().toString());
        assertTrue(refused.tvRepTime.getText().length() > 0);
    }

    private FgMemBinding masterMe() {
        loginAs(MASTER);
        // The role extra "master" makes MainActivity show the headmaster's tabs; any MeFg with a
        // view is taken.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("role", "master")).setup().get();
        FgMemBinding me = page(main, MeFg.class, f -> true);
        // Waits for the class cards so the tests can search them.
        waitFor(() -> rows(me.recyclerView) > 0);
        return me;
    }

    /**
     * Returns the first card whose text contains the name, or fails the test with an
     * AssertionError.
     */
    private View card(RecyclerView list, String name) {
        for (int i = 0; i < rows(list); i++) {
            if (shows(Ui.row(list, i), name)) {
                return Ui.row(list, i);
            }
        }
        throw new AssertionError("no card " + name);
    }

    @Test
    public void myClassesForATerm() {
        FgMemBinding me = masterMe();
        assertEquals("2024春季班", me.tvTerm.getText().toString());
        // The spring term seeds six class cards.
        assertEquals(6, rows(me.recyclerView));
        View future = card(me.recyclerView, "三期第5课");
        assertTrue(shows(future, "未开课"));
        future.findViewById(R.id.cl_item).performClick();
        // Tapping a class that has not started yields only a toast.
        assertEquals("还未开课", toast());
        card(me.recyclerView, "三期第3课").findViewById(R.id.tv_photo).performClick();
        // The photo button passes the card's class id, 31 for 三期第3课.
        assertEquals("31", startNext(PhotoActivity.class).getIntent().getStringExtra("class_id"));
        me.tvApply.performClick();
        assertEquals("2024春季班", startNext(ApplyResponseActivity.class).getIntent().getStringExtra("term_name"));

        // After switching to the autumn term, three cards load, and the score button then passes
        // that term's class id 30.
        pickTerm(me.tvTerm, "2023秋季班");
        waitFor(() -> rows(me.recyclerView) == 3);
        me.tvScore.performClick();
        assertEquals("30", startNext(StudentScoreActivity.class).getIntent().getStringExtra("class_id"));
    }

    @Test
    public void classProgressDetail() {
        FgMemBinding me = masterMe();
        card(me.recyclerView, "三期第3课").findViewById(R.id.cl_item).performClick();
        MustDetailActivity detail = startNext(MustDetailActivity.class);
        ActivityMustdetailBinding b = binding(detail);
        // Waits for the adapter because the progress list is filled asynchronously.
        waitFor(() -> b.lv.getAdapter() != null);
        assertEquals("5", b.tvBm.getText().toString());
        View exam = b.lv.getAdapter().getView(0, null, b.lv);
        // one of the 6 members has taken the exam: 1 done, 5 to do, 16%
        assertTrue(shows(exam, "考试") && shows(exam, "5") && shows(exam, "16%"));
        exam.findViewById(R.id.cl_item).performClick();
        // The exam row opens the per-task results with type "exam".
        assertEquals("exam", startNext(ResultDetailActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void perTaskResults() {
        FgMemBinding me = masterMe();
        card(me.recyclerView, "三期第3课").findViewById(R.id.tv_exam).performClick();
        ResultDetailActivity results = startNext(ResultDetailActivity.class);
        ActivityResultdetailBinding b = binding(results);
        // Both the not-done count and the adapter are awaited, since they arrive separately.
        waitFor(() -> b.tvUndo.getText().length() > 0 && b.expandView.getExpandableListAdapter() != null);
        assertEquals("1", b.tvDone.getText().toString());
        ExpandableListView groups = b.expandView;
        // Group 0 is expanded when the screen opens.
        assertTrue(groups.isGroupExpanded(0));
        assertEquals("70", b.tvHight.getText().toString());
        assertEquals("70", b.tvAverage.getText().toString());
        assertEquals("5", b.tvUndo.getText().toString());
        // Child (1,1) is the member who took the exam, with score 70, and child (1,0) is a member
        // who has not.
        View done = groups.getExpandableListAdapter().getChildView(1, 1, false, null, groups);
        assertTrue(shows(done, "李四") && shows(done, "70"));
        assertTrue(shows(groups.getExpandableListAdapter().getChildView(1, 0, false, null, groups), "未完成"));
    }

    @Test
    public void contactsRemindTheClassToCompleteTheArchive() {
        FgMemBinding me = masterMe();
        me.tvMember.performClick();
        ContactActivity contacts = startNext(ContactActivity.class);
        ActivityMeContactBinding b = binding(contacts);
        // The header joins a fixed prefix and the term name.
        assertEquals("校长汇 2024春季班", b.tvTerm.getText().toString());
        waitFor(() -> rows(b.recyclerView) > 0);
        assertEquals("班级人数：6", b.tvTime.getText().toString());
        b.tvCall.performClick();
        // tvCall reminds the whole class; the toast is polled because it appears once the request
        // returns.
        waitFor(() -> "已提醒".equals(toast()));
        // The seeded student's inbox must now hold the reminder.
        assertTrue(messagesOf("seed-" + STUDENT).contains("完善档案提醒"));
    }

    @Test
    public void anArchivedMembersAvatarOpensHisOwnPage() throws Exception {
        register("13800000002", "李四");
        // Takes the numeric user id from the login response's userInfo; the avatar link must end
        // with it.
        String id = get("api/public/login-by-phone?zip=86&phone=13800000002&code=" + server.lastCode("13800000002"), null)
                .replaceAll("(?s).*\"userInfo\":\\{\"id\":(\\d+),.*", "$1");
        contactsMember("李四").findViewById(R.id.iv_head).performClick();
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.endsWith("&userId=" + id));
    }

    @Test
    public void approvalsWithoutTheNetworkShowTheErrorAndDoNotCrash() {
        loginAs(MASTER);
        // The server is stopped before the activity is built, so its first loads fail.
        server.stop();
        ApplyResponseActivity apply = Robolectric.buildActivity(ApplyResponseActivity.class, new Intent()
                .putExtra("class_id", "").putExtra("term_name", "")).setup().get();
        FragmentTabteacherBinding pending = page(apply, TabListTeacherFg.class, f -> f.getArguments().getInt("type") == 1
                && "1".equals(f.getArguments().getString("status")));
        // The pending list reports 加载失败 in its empty layout instead of crashing.
        waitFor(() -> shows(pending.emptyLayout, "加载失败"));
        settle();
    }

    @Test
    public void remindOneStudentToCompleteTheArchive() {
        // The per-member reminder button reaches the same inbox as the class-wide one.
        find(contactsMember("张三"), "提醒完善", true).performClick();
        waitFor(() -> "已提醒".equals(toast()));
        assertTrue(messagesOf("seed-" + STUDENT).contains("完善档案提醒"));
    }

    /** Logs the headmaster in and opens the contacts of class 31; the member row that shows the name. */
    private View contactsMember(String name) {
        loginAs(MASTER);
        // Opens class 31 of the spring term directly, without going through the me tab.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, new Intent()
                .putExtra("class_id", "31").putExtra("term_name", "2024春季班")).setup().get();
        ActivityMeContactBinding b = binding(contacts);
        waitFor(() -> rows(b.recyclerView) > 0);
        // Outer rows are groups, each with its own nested member list; the first member row
        // showing the name in any group is returned.
        for (int g = 0; g < rows(b.recyclerView); g++) {
            RecyclerView members = Ui.row(b.recyclerView, g).findViewById(R.id.recyclerView);
            for (int m = 0; m < rows(members); m++) {
                if (shows(Ui.row(members, m), name)) {
                    return Ui.row(members, m);
                }
            }
        }
        throw new AssertionError("no member shows " + name);
    }

    @Test
    public void creditAndGroupRanking() {
        FgMemBinding me = masterMe();
        me.tvScore.performClick();
        StudentScoreActivity score = startNext(StudentScoreActivity.class);
        ActivityTeacherScoreBinding b = binding(score);
        FragmentMelistBinding rank = page(score, RankListFragment.class, f -> true);
        // Six members are ranked, and the bottom panel stays hidden for the headmaster.
        waitFor(() -> rows(rank.recyclerView) == 6);
        assertEquals(View.GONE, rank.clBottom.getVisibility());
        assertEquals(2, b.tabLayout.getTabCount());
        b.tabLayout.getTabAt(1).select();
        FragmentTablistExpandBinding groups = page(score, MClassRankFragment.class, f -> true);
        waitFor(() -> groups.expandView.getExpandableListAdapter() != null);
        // The seed forms three groups; group 2's header shows 二组(2人).
        assertEquals(3, groups.expandView.getExpandableListAdapter().getGroupCount());
        assertTrue(shows(groups.expandView.getExpandableListAdapter().getGroupView(2, false, null, groups.expandView), "二组(2人)"));
    }

    @Test
    public void officersHaveAGroupEachAndTheTabsFollowASwipe() {
        // Must run before the screen opens so the officer is part of the loaded ranking.
        server.makeOfficer("李四");
        FgMemBinding me = masterMe();
        me.tvScore.performClick();
        StudentScoreActivity score = startNext(StudentScoreActivity.class);
        ActivityTeacherScoreBinding b = binding(score);
        b.tabLayout.getTabAt(1).select();
        FragmentTablistExpandBinding groups = page(score, MClassRankFragment.class, f -> true);
        waitFor(() -> groups.expandView.getExpandableListAdapter() != null);
        // With one officer the first two groups are each headed 班委(1人), as the test name says
        // officers get a group each.
        assertTrue(shows(groups.expandView.getExpandableListAdapter().getGroupView(0, false, null, groups.expandView), "班委(1人)"));
        assertTrue(shows(groups.expandView.getExpandableListAdapter().getGroupView(1, false, null, groups.expandView), "班委(1人)"));
        // After a pager move and a wait, selecting tab 1 again must still move the pager back to
        // page 1.
        b.viewPage.setCurrentItem(0);
        later(500);
        b.tabLayout.getTabAt(1).select();
        assertEquals(1, b.viewPage.getCurrentItem());
    }

    @Test
    public void settingsOfAHeadmasterHideTheStudentRows() {
        FgMemBinding me = masterMe();
        me.ivHead.performClick();
        SettingActivity settings = startNext(SettingActivity.class);
        ActivitySettingBinding b = binding(settings);
        // For a headmaster, the clEdit and clYs rows are hidden while logout stays visible.
        assertEquals(View.GONE, b.clEdit.getVisibility());
        assertEquals(View.GONE, b.clYs.getVisibility());
        assertEquals(View.VISIBLE, b.tvLogout.getVisibility());
        b.clAbout.performClick();
        startNext(AboutUsActivity.class);
    }
}
