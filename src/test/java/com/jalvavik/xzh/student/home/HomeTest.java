/*
 * Drives the student's home feed under Robolectric against the test backend. Each test logs a user
 * in and calls homeFeed, which builds the student MainActivity and waits until the feed adapter
 * holds a given number of items; rows are then found by position. The tests cover class cards and
 * which buttons each state enables, a sign-up change followed by pull-to-refresh, and the header
 * avatar following an ImgPathPost on RxBus. They also cover a user without CRM info, banner and
 * shortcut clicks, the archive panel for a new account, and the feed with the server stopped.
 */
package com.jalvavik.xzh.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.MainActivity;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.bean.HomeInfo;
import com.jalvavik.xzh.base.bean.ImgPathPost;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.databinding.ActivityWebBinding;
import com.jalvavik.xzh.databinding.FrgmentHomeBinding;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.adapter.HomeAdapter;
import com.jalvavik.xzh.student.home.activity.MustClassActivity;
import com.jalvavik.xzh.student.me.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import cn.bingoogolapple.bgabanner.BGABanner;

public class HomeTest extends ScreenTestBase {

    // Banners, shortcuts, the most recent class, then every class with its state, buttons and tasks.
    @Test
    public void homeFeedShowsEachClassByState() {
        loginAs(STUDENT);
        // Nine items: banner (0), shortcuts (1), the most recent class (2) and six classes (3 to
        // 8).
        RecyclerView list = homeFeed(9);
        // Scrolling first means the row checks below run on recycled views, so stale labels would
        // show up.
        scrollAndCheckLabels(list);
        assertEquals(1, ((HomeAdapter) list.getAdapter()).getData().get(0).getItemType());
        View last = row(list, 2);
        assertEquals("开课中", text(last, R.id.tv_state));
        assertTrue(text(last, R.id.tv_sub).contains("三期第3课"));
        assertTrue(find(last, "开始考试", true) != null && find(last, "满意度", true) != null);

        // states[i] is expected at row 3 + i, so row 6 is 待上课 and row 8 is 未开课.
        String[] states = {"已上课", "待补课", "开课中", "待上课", "待报名", "未开课"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], text(row(list, 3 + i), R.id.tv_state));
        }
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_type).getVisibility());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.tv_type).getVisibility());
        // Row 4 (待补课) keeps tv_do enabled; row 6 is signed up, so only tv_select is enabled; rows
        // 7 and 8 disable tv_do, and row 8 also disables must and select.
        assertTrue(row(list, 4).findViewById(R.id.tv_do).isEnabled());
        assertEquals("已报名", text(row(list, 6), R.id.tv_must));
        assertTrue(row(list, 6).findViewById(R.id.tv_select).isEnabled());
        assertFalse(row(list, 6).findViewById(R.id.tv_do).isEnabled());
        assertEquals("报名", text(row(list, 7), R.id.tv_must));
        assertFalse(row(list, 7).findViewById(R.id.tv_do).isEnabled());
        assertFalse(row(list, 8).findViewById(R.id.tv_must).isEnabled());
        assertFalse(row(list, 8).findViewById(R.id.tv_select).isEnabled());

        // Changes the student's sign-up for class 105 on the backend; after a refresh, row 7 must
        // read 待上课 instead of 待报名.
        post("crm/get-headmaster", "seed-" + STUDENT, "action", "update_signup_confirm_attend", "stu_id", "501",
                "partner_id", "77", "sclass_id", "105");
        FrgmentHomeBinding page = DataBindingUtil.bind(home.requireView());
        page.swipeRefresh.autoRefresh();
        // Row 7 is re-read on every check because the refresh rebinds the rows.
        waitFor(() -> {
            later(100);
            return list.getAdapter() != null && "待上课".equals(text(row(list, 7), R.id.tv_state));
        });
        page.flMessage.performClick();
        startNext(MessageActivity.class);
    }

    // A new avatar (posted after an upload) replaces the one in the home header.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeHeaderFollowsANewAvatar() {
        // Native graphics mode gives the loaded image real pixels to compare.
        loginAs(STUDENT);
        homeFeed(9);
        ImageView head = ((FrgmentHomeBinding) DataBindingUtil.bind(home.requireView())).ivHead;
        // The avatar URL points at the test server, so the header loads it from there.
        RxBus.getDefault().post(new ImgPathPost(server.url() + "xdjy-xzh/seed/avatar/teacher.png"));
        // Waits until the header holds a bitmap whose pixel at (2,2) has the expected value.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(2, 2) == 0xFF3F7FBF);
    }

    // A stored user without CRM info (an account under review) pulls to refresh and opens the required courses.
    @Test
    public void userWithoutCrmInfoRefreshesAndOpensRequiredCourses() {
        loginAs(PENDING);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("role", "student")).setup().get();
        // The first fragment is taken as the home page, as homeFeed does.
        waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        View page = main.getSupportFragmentManager().getFragments().get(0).requireView();
        ((FrgmentHomeBinding) DataBindingUtil.bind(page)).swipeRefresh.autoRefresh();
        // After a second of refreshing, the main screen must still be open for a user without CRM
        // info.
        later(1000);
        assertFalse(main.isFinishing());
        waitForText(Robolectric.buildActivity(MustClassActivity.class).setup().get(), "必修课");
    }

    // The "outlink" banner opens its page; another banner does nothing.
    @Test
    public void bannerLinkOpensItsPage() throws InterruptedException {
        loginAs(STUDENT);
        BGABanner banner = row(homeFeed(9), 0).findViewById(R.id.bgaBanner);
        // Banner 1 is not the outlink, so clicking it starts nothing.
        banner.setCurrentItem(1);
        banner.getItemView(1).performClick();
        assertEquals(null, shadowOf(getApplication()).peekNextStartedActivity());
        Thread.sleep(1100); // the banner ignores a second click within a second (real time)
        // Banner 0 is the outlink; it opens WebActivity on the server's news page.
        banner.setCurrentItem(0);
        banner.getItemView(0).performClick();
        WebActivity web = startNext(WebActivity.class);
        assertEquals(server.url() + "page/news", shadowOf(((ActivityWebBinding) binding(web)).webView).getLastLoadedUrl());
    }

    // Required courses, the stored 执行班 link, and 敬请期待 for the empty 选修课 link.
    @Test
    public void shortcutsOpenCoursesAndLinks() {
        loginAs(STUDENT);
        View shortcuts = row(homeFeed(9), 1);
        // The 执行班 link is stored only after the feed's request returns, so the clicks wait for it.
        waitFor(() -> SpHelper.INSTANCE.decodeString(AppConstant.zhixingban) != null);
        // The 选修课 link is empty, so the shortcut only toasts.
        click(shortcuts, R.id.tv_select);
        assertEquals("敬请期待", toast());
        click(shortcuts, R.id.tv_do);
        WebActivity web = startNext(WebActivity.class);
        assertEquals(server.url() + "page/zhixingban", shadowOf(((ActivityWebBinding) binding(web)).webView).getLastLoadedUrl());
        click(shortcuts, R.id.tv_must);
        startNext(MustClassActivity.class);
    }

    // A student without classes and without an archive gets the archive panel, which opens the archive page.
    @Test
    public void missingArchiveOpensTheArchivePage() {
        // A freshly registered account has no classes and no archive.
        post("api/user/register", null, "phone", "13600000010", "name", "冯十", "zip", "86", "company", "合肥新知教育咨询有限公司");
        loginAs("13600000010");
        // Three items, the last being the archive panel (type 5).
        RecyclerView list = homeFeed(3);
        HomeInfo empty = ((HomeAdapter) list.getAdapter()).getData().get(2);
        assertEquals(5, empty.getItemType());
        View panel = row(list, 2).findViewById(R.id.cl_mid);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.performClick();
        WebActivity web = startNext(WebActivity.class);
        String hash = SpHelper.INSTANCE.decodeString(AppConstant.hash);
        // The archive page URL carries the stored login hash, and the flag extra is set to true.
        assertEquals("https://app-mobile.example/?hash=" + hash, web.getIntent().getStringExtra("url"));
        assertTrue(web.getIntent().getBooleanExtra("flag", false));
    }

    // With the server gone, the main screen and its pages still open: the home shows the shortcuts and the archive panel.
    @Test
    public void homeOpensWithTheServerDown() {
        loginAs(STUDENT);
        // The server stops after login, so the feed's requests fail.
        server.stop();
        // Only two items remain, shortcuts (type 3) and the archive panel (type 5), and the panel
        // stays visible.
        RecyclerView list = homeFeed(2);
        assertEquals(3, ((HomeAdapter) list.getAdapter()).getData().get(0).getItemType());
        assertEquals(5, ((HomeAdapter) list.getAdapter()).getData().get(1).getItemType());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.cl_mid).getVisibility());
        settle();
    }

    /**
     * Shorthand for the Robolectric application used by the banner test.
     */
    private static android.app.Application getApplication() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
