/*
 * Robolectric tests of the "my applications" screen: ApplyActivity shows leave and make-up
 * applications on two ViewPager2 pages with a TabLayout over them. Each test logs in, creates
 * applications through the test server's API and builds the activity. It then waits for a page's
 * list to fill and checks rows, taps, refresh, tab switching and paging through `list`. Rows are
 * laid out with `row`, so views exist only for positions that fit the laid-out list.
 */
package com.jalvavik.xzh.student.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.databinding.ActivityMeApplyBinding;
import com.jalvavik.xzh.student.home.ScreenTestBase;
import com.jalvavik.xzh.student.home.activity.BuKeActivity;
import com.jalvavik.xzh.student.home.activity.LeaveActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class ApplyTest extends ScreenTestBase {
    /**
     * Passed as the second argument of every student call to `post`, built like the `"seed-" +
     * MASTER` value used when the headmaster approves.
     */
    private static final String HASH = "seed-" + STUDENT;

    // My leave and make-up applications in two tabs; a row opens its application.
    @Test
    public void myApplicationsInTwoTabs() {
        loginAs(STUDENT);
        // Submits a make-up from class 102 to class 110 and keeps `data.id` from the JSON reply,
        // so the approval further down targets this application.
        String id = JsonParser.parseString(post("api/apply-buke/submit", HASH, "origin_sclass_id", "102", "new_sclass_id", "110",
                "apply_reason", "补课")).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        // Tab 0 holds the leave list; the test expects exactly two rows from the server's data
        // before anything is tapped.
        RecyclerView leaves = list(apply, 0, 2);
        View refused = row(leaves, 0);
        assertEquals("三期第4课", text(refused, R.id.tv_title));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_reson).getVisibility());
        // Only the refused row shows the reason block, so the second row must keep it `GONE`.
        assertEquals(View.GONE, row(leaves, 1).findViewById(R.id.ll_reson).getVisibility());
        refused.findViewById(R.id.item_root_layout).performClick();
        // Tapping the refused leave opens LeaveActivity for its class, 104 here.
        assertEquals("104", startNext(LeaveActivity.class).getIntent().getStringExtra("origin_class_id"));

        TabLayout tabs = ((ActivityMeApplyBinding) binding(apply)).tabLayout;
        assertEquals("补课", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Page "f1" appears only after the make-up tab is selected, and its one row is the
        // application submitted above.
        RecyclerView bukes = list(apply, 1, 1);
        View pending = row(bukes, 0);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_state).getVisibility());
        pending.findViewById(R.id.item_root_layout).performClick();
        // The origin class passed on is the 102 sent as `origin_sclass_id` in the submit call.
        assertEquals("102", startNext(BuKeActivity.class).getIntent().getStringExtra("origin_class_id"));

        // approved, a pull to refresh shows the new session's time and place in the row laid out without them
        post("api/teacher/buke-check", "seed-" + MASTER, "applyBukeId", id, "status", "2");
        ((RefreshLayout) apply.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.swipeRefresh)).autoRefresh();
        // Each poll first runs 100 ms of scheduled work, so the refresh reply can arrive and
        // rebind the row before `cl_buke` is checked again.
        waitFor(() -> {
            later(100);
            return row(bukes, 0).findViewById(R.id.cl_buke).getVisibility() == View.VISIBLE;
        });
        TextView time = row(bukes, 0).findViewById(R.id.tv_buke_time);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        // The expected text is day+20 and day+21 from today, each as `yyyy.MM.dd`, joined by " -
        // ".
        assertEquals(LocalDate.now().plusDays(20).format(day) + " - " + LocalDate.now().plusDays(21).format(day),
                time.getText().toString());
        assertEquals("杭州", text(row(bukes, 0), R.id.tv_buke_place));
        // A non-zero size shows the row was laid out again after the block became visible, not
        // only switched to `VISIBLE`.
        assertTrue(time.getWidth() > 0 && time.getHeight() > 0);

        // a swipe back to the leaves, then a tap on the make-up tab shows the make-ups again
        ViewPager2 pages = ((ActivityMeApplyBinding) binding(apply)).viewPage;
        // After moving the pager away, selecting tab 1 must move the pager back to page 1 even
        // though that tab was selected earlier.
        pages.setCurrentItem(0);
        later(500);
        tabs.getTabAt(1).select();
        assertEquals(1, pages.getCurrentItem());
    }

    // The list comes in pages of 10; a shorter page ends paging; cancelled rows do not open.
    @Test
    public void leaveListPagesByTen() {
        // The 11 new cancelled leaves plus the two seeded ones make 13 rows: a full first page of
        // 10, then a page of 3 that ends paging.
        loginAs(STUDENT);
        for (int i = 0; i < 11; i++) {
            String id = JsonParser.parseString(post("api/apply-leave/submit", HASH, "sclass_id", "105", "apply_reason", "r" + i))
                    .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
            post("api/apply-leave/cancel", HASH, "id", id);
        }
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        RecyclerView leaves = list(apply, 0, 10);
        // Laying out up to row 9, the last row of the first page, is what lets the adapter ask for
        // the next page.
        row(leaves, 9);
        waitFor(() -> adapter(leaves).getData().size() == 13);
        row(leaves, 12);
        // A condition that is already true only gives pending work a turn, so a third page request
        // would show up in the count below.
        waitFor(() -> true);
        assertEquals(13, adapter(leaves).getData().size());
        assertEquals(com.chad.library.adapter.base.loadmore.LoadMoreStatus.End,
                adapter(leaves).getLoadMoreModule().getLoadMoreStatus());
        row(leaves, 0).findViewById(R.id.item_root_layout).performClick();
        // The tapped top row must start no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so tab 0 is
     * "f0". The method waits in order for the fragment, its view and then exactly `rows` items in
     * its adapter.
     */
    private RecyclerView list(ApplyActivity apply, int tab, int rows) {
        waitFor(() -> apply.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        Fragment page = apply.getSupportFragmentManager().findFragmentByTag("f" + tab);
        waitFor(() -> page.getView() != null);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> adapter(list).getData().size() == rows);
        return list;
    }

    /**
     * Throws ClassCastException if the list's adapter is not a BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }
}
