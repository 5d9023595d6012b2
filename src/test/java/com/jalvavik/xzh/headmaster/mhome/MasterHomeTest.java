/*
 * Drives the headmaster screens against the test backend. Each test logs in as the master account,
 * opens MainActivity with the role extra "master" or THomeActivity with a tab and class id, and
 * then polls with waitFor until server replies reach the views. Helpers find a pager page's
 * binding by fragment tag, the home fragment's binding and an account's stored messages. Checks
 * cover texts, list rows, the activity started next with its extras, toasts, and server state
 * after reminders or approvals.
 */
package com.jalvavik.xzh.headmaster.mhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvavik.xzh.AppTestBase;
import com.jalvavik.xzh.MainActivity;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ReadMessageFresh;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.databinding.ActivityThomeBinding;
import com.jalvavik.xzh.databinding.FgHomemBinding;
import com.jalvavik.xzh.databinding.FragmentTablistExpandBinding;
import com.jalvavik.xzh.databinding.FragmentTablistNos2Binding;
import com.jalvavik.xzh.databinding.FragmentTablistTBinding;
import com.jalvavik.xzh.headmaster.activity.ApplyResponseActivity;
import com.jalvavik.xzh.headmaster.activity.THomeActivity;
import com.jalvavik.xzh.student.me.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

public class MasterHomeTest extends AppTestBase {

    /**
     * Counts the adapter's data rather than the laid-out children, so rows not yet on screen are
     * included; the adapter must be a BaseQuickAdapter.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The binding of the fragment that a view pager shows under the tag once it has a view. */
    private <T extends ViewDataBinding> T page(FragmentActivity activity, String tag) {
        // A one-slot array lets the lambda hand the binding out, since captured locals must be
        // effectively final.
        Object[] page = new Object[1];
        waitFor(() -> {
            // Advances the main clock on every poll so that delayed posts, such as page creation,
            // get to run.
            later(20);
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // Assigning inside the condition keeps the binding once found; a null bind result
            // keeps the wait going.
            return f != null && f.getView() != null && (page[0] = DataBindingUtil.bind(f.getView())) != null;
        });
        // Unchecked cast to the caller's binding type; the wrong tag shows up as a
        // ClassCastException at the caller.
        return (T) page[0];
    }

    private static FgHomemBinding home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Takes the first HomeFg among the activity's fragments, and fails if there is none.
            if (f instanceof HomeFg) {
                return DataBindingUtil.bind(f.getView());
            }
        }
        throw new AssertionError("no home page");
    }

    /**
     * Logs in first so the stored user exists before setup, then passes the tab as "position" and
     * the class id as "sclass_id".
     */
    private THomeActivity overview(int tab, String sclassId) {
        loginAs(MASTER);
        return Robolectric.buildActivity(THomeActivity.class, new Intent()
                .putExtra("position", tab).putExtra("sclass_id", sclassId)).setup().get();
    }

    private String messagesOf(String phone) {
        // Reads the message list using a hash built from the phone number, so any account's
        // messages can be checked without logging in as it.
        return get("api/message/index?page=1&size=10", "seed-" + phone);
    }

    @Test
    public void classesByMonth() {
        loginAs(MASTER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("role", "master")).setup().get();
        FgHomemBinding b = home(main);
        assertEquals("李老师", b.tvName.getText().toString());
        // The month tabs arrive with a server reply, so the test waits for at least one.
        waitFor(() -> b.tabLayout.getTabCount() > 0);
        // Picks the tab for the month 40 days ahead; %02d pads, so month 5 becomes "05月".
        String month = String.format("%02d月", LocalDate.now().plusDays(40).getMonthValue());
        for (int i = 0; i < b.tabLayout.getTabCount(); i++) {
            // Every tab title must be two digits followed by 月.
            assertTrue(String.valueOf(b.tabLayout.getTabAt(i).getText()).matches("\\d\\d月"));
            if (month.equals(String.valueOf(b.tabLayout.getTabAt(i).getText()))) {
                b.tabLayout.getTabAt(i).select();
            }
        }
        later(500);
        FragmentTablistTBinding[] list = new FragmentTablistTBinding[1];
        waitFor(() -> {
            later(20);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only the resumed TeacherTabFragment is taken, because pages for other tabs may
                // also exist.
                if (f instanceof com.jalvavik.xzh.student.home.fragment.TeacherTabFragment && f.isResumed()) {
                    list[0] = DataBindingUtil.bind(f.getView());
                }
            }
            return list[0] != null && rows(list[0].recyclerView) > 0;
        });
        for (int i = 0; i < rows(list[0].recyclerView); i++) {
            // Clicks each row whose text contains the course label; the loop does not stop at the
            // first match.
            if (shows(Ui.row(list[0].recyclerView, i), "周教授 | 三期第5课")) {
                Ui.row(list[0].recyclerView, i).findViewById(R.id.item_root_layout).performClick();
            }
        }
        // The row click opens the class overview for class 105.
        assertEquals("105", startNext(THomeActivity.class).getIntent().getStringExtra("sclass_id"));
        b.flMessage.performClick();
        // The message frame opens the approvals screen with an empty class_id.
        assertEquals("", startNext(ApplyResponseActivity.class).getIntent().getStringExtra("class_id"));
    }

    // The server goes away: a message read then asks for the approvals badge again, which fails and the screen stays.
    @Test
    public void badgeRefreshWithTheServerDownKeepsTheScreen() {
        loginAs(MASTER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("role", "master")).setup().get();
        // Lets the start-up requests finish and fails if any of them raised an error with no
        // handler.
        settle();
        server.stop();
        // With the server stopped, this event triggers a badge request that is bound to fail.
        RxBus.getDefault().post(new ReadMessageFresh());
        // settle throws if that failure reached RxJava's global error handler.
        settle();
        // The screen is still open and the badge from the earlier count is still shown.
        assertTrue(!main.isFinishing() && home(main).tvNum.getVisibility() == View.VISIBLE);
    }

    @Test
    public void approvalsBadgeDropsOnceALeaveIsDecided() {
        loginAs(MASTER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("role", "master")).setup().get();
        FgHomemBinding b = home(main);
        b.flMessage.performClick();
        ApplyResponseActivity apply = startNext(ApplyResponseActivity.class);
        RecyclerView[] pending = new RecyclerView[1];
        waitFor(() -> {
            later(20);
            for (Fragment f : apply.getSupportFragmentManager().getFragments()) {
                // Picks the page whose arguments are type 1 and status "1", the list this test
                // treats as pending.
                if (f instanceof com.jalvavik.xzh.headmaster.mme.TabListTeacherFg && f.getView() != null
                        && f.getArguments().getInt("type") == 1 && "1".equals(f.getArguments().getString("status"))) {
                    pending[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return pending[0] != null && rows(pending[0]) > 0;
        });
        Ui.row(pending[0], 0).findViewById(R.id.item_root_layout).performClick();
        com.jalvavik.xzh.headmaster.activity.TApplyDetailActivity detail = startNext(com.jalvavik.xzh.headmaster.activity.TApplyDetailActivity.class);
        detail.findViewById(R.id.tv_agree).performClick();
        // Lets the dialog's fragment transaction run so the dialog can be found by its tag.
        later(20);
        Fragment dialog = detail.getSupportFragmentManager().findFragmentByTag("ApplyResponseDialogFragment");
        // The first agree opens the dialog; this click confirms the decision.
        dialog.getView().findViewById(R.id.tv_agree).performClick();
        // leave 304 is decided; make-up 351 still waits
        waitFor(() -> b.tvNum.getVisibility() == View.VISIBLE && "1".equals(b.tvNum.getText().toString()));
    }

    @Test
    public void classOverview() {
        THomeActivity overview = overview(0, "105");
        ActivityThomeBinding b = binding(overview);
        // The course name is filled in only after the overview reply arrives.
        waitFor(() -> b.tvCourseName.getText().length() > 0);
        assertEquals("周教授 | 三期第5课", b.tvCourseName.getText().toString());
        // The first top item shows a class size of 6 and the second shows 5 not signed up.
        assertTrue(shows(Ui.row(b.topRc, 0), "6") && shows(Ui.row(b.topRc, 0), "本班人数"));
        assertTrue(shows(Ui.row(b.topRc, 1), "5") && shows(Ui.row(b.topRc, 1), "未报名"));
        Ui.row(b.topRc, 2).performClick();
        // Clicking the third top item switches the pager to index 2.
        assertEquals(2, b.viewPage.getCurrentItem());
    }

    @Test
    public void membersByGroup() {
        THomeActivity overview = overview(0, "105");
        // The pager's page at index 0 is found under the tag f0.
        FragmentTablistExpandBinding b = page(overview, "f0");
        ExpandableListView groups = b.expandView;
        waitFor(() -> groups.getExpandableListAdapter() != null);
        // Group views are built straight from the adapter and show each group's member count, 1
        // for the first group and 3 for the second.
        assertTrue(shows(groups.getExpandableListAdapter().getGroupView(0, true, null, groups), "班委(1人)"));
        assertTrue(shows(groups.getExpandableListAdapter().getGroupView(1, false, null, groups), "一组(3人)"));
        int flat = groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
        // Taps the second group at its flat list position, as a user would, which requests its
        // members.
        groups.performItemClick(null, flat, 1);
        // The children load after the click, so the test waits for them.
        waitFor(() -> groups.getExpandableListAdapter().getChildrenCount(1) > 0);
        View member = groups.getExpandableListAdapter().getChildView(1, 0, false, null, groups);
        // The first member row shows its not-signed-up state.
        assertTrue(shows(member, "张三") && shows(member, "未报名"));
    }

    @Test
    public void remindOneStudentToTakeTheMakeUp() {
        // Tab 4 of class 102; its page is tagged f4.
        THomeActivity overview = overview(4, "102");
        FragmentTablistNos2Binding b = page(overview, "f4");
        waitFor(() -> rows(b.recyclerView) > 0);
        View row = Ui.row(b.recyclerView, 0);
        assertTrue(shows(row, "张三") && shows(row, "提醒补课"));
        // The state button sends a reminder to one student; the toast confirms it, and the
        // student's messages on the server then include it.
        row.findViewById(R.id.tv_state).performClick();
        waitFor(() -> "已提醒".equals(toast()));
        assertTrue(messagesOf(STUDENT).contains("补课提醒"));
    }

    @Test
    public void remindTheWholeClassToSignUp() {
        THomeActivity overview = overview(1, "105");
        FragmentTablistNos2Binding b = page(overview, "f1");
        waitFor(() -> rows(b.recyclerView) > 0);
        assertTrue(shows(Ui.row(b.recyclerView, 0), "提醒报名"));
        // The notice button reminds the whole class at once.
        b.tvNotice.performClick();
        waitFor(() -> "已提醒".equals(toast()));
        assertTrue(messagesOf(STUDENT).contains("报名提醒"));
        FragmentTablistNos2Binding absent = page(overview, "f2");
        // The page at index 2 hides its notice button.
        assertEquals(View.GONE, absent.tvNotice.getVisibility());
    }
}
