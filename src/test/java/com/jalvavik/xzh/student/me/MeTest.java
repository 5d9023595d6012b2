/*
 * Tests the student's "me" page and the screens it opens: the profile card and shortcuts, avatar
 * upload through the permission prompt, picker and upload endpoint, class contacts, album,
 * credits, paged messages, settings and about. studentMe logs in, builds the student main screen
 * and keeps the bindings of its me and home fragments in the fields me and home. Later assertions
 * read those fields after other screens have changed data. pickPhoto feeds picker results back,
 * and server replies are checked against the stored user and the views.
 */
package com.jalvavik.xzh.student.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.jalvavik.xzh.AppTestBase;
import com.jalvavik.xzh.MainActivity;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.databinding.ActivityAboutBinding;
import com.jalvavik.xzh.databinding.ActivityMeContactBinding;
import com.jalvavik.xzh.databinding.ActivityMeCreditBinding;
import com.jalvavik.xzh.databinding.ActivityMePhotoBinding;
import com.jalvavik.xzh.databinding.ActivitySettingBinding;
import com.jalvavik.xzh.databinding.ActivityUsereditBinding;
import com.jalvavik.xzh.databinding.FragmentMelistBinding;
import com.jalvavik.xzh.databinding.FrgmentMeBinding;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.student.home.HomeFragment;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.me.activity.AboutUsActivity;
import com.jalvavik.xzh.student.me.activity.ContactActivity;
import com.jalvavik.xzh.student.me.activity.CreditActivity;
import com.jalvavik.xzh.student.me.activity.MessageActivity;
import com.jalvavik.xzh.student.me.activity.PhotoActivity;
import com.jalvavik.xzh.student.me.activity.SettingActivity;
import com.jalvavik.xzh.student.me.activity.UserEditActivity;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.widget.imgpicker.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class MeTest extends AppTestBase {

    /**
     * Binding made from the MeFragment's existing view. It is set only by studentMe, so tests that
     * skip that helper leave it null.
     */
    private FrgmentMeBinding me;
    /**
     * The HomeFragment of the same main screen, kept so the upload test can check its avatar as
     * well.
     */
    private Fragment home;

    /** The student's main screen with its "me" page. */
    private MainActivity studentMe() {
        return studentMe(STUDENT);
    }

    /**
     * Logs in as the given phone and builds the main screen with role "student" before scanning
     * its fragments.
     */
    private MainActivity studentMe(String phone) {
        loginAs(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("role", "student");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Each attached fragment is matched by type. JUnit builds a new test instance for every
        // test, so both fields start out null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = DataBindingUtil.bind(f.getView());
            } else if (f instanceof HomeFragment) {
                home = f;
            }
        }
        return main;
    }

    /**
     * Counts the items in the adapter's data, not the laid-out rows. It assumes a BaseQuickAdapter
     * and throws a ClassCastException for any other adapter.
     */
    private static int rows(androidx.recyclerview.widget.RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls walk through the
     * started activities in order.
     */
    private Intent lastStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void profileCardAndShortcuts() {
        studentMe();
        assertEquals("张三", me.tvName.getText().toString());
        assertEquals("校长汇三期 | 校长", me.tvPosition.getText().toString());
        assertTrue(Ui.image(me.ivHead).contains("avatar/501.png"));
        // This student's archive is unfilled, so the archive banner shows. The homework shortcut
        // opens the common screen with type "exercise".
        waitFor(() -> me.clMid.getVisibility() == View.VISIBLE);
        me.tvHomework.performClick();
        assertEquals("exercise", startNext(com.jalvavik.xzh.student.me.activity.MeCommonActivity.class).getIntent().getStringExtra("type"));
        // The view made by the adapter is clicked directly, so its own click listener starts the
        // tel: intent rather than a list item listener.
        me.lvItem.getAdapter().getView(1, null, me.lvItem).performClick();
        assertEquals("tel:400-000-0000", lastStarted().getDataString());
    }

    @Test
    public void archiveBannerHidesOnceTheArchiveIsFilled() throws Exception {
        // 李四 has filled in his archive; registering his name links this phone to him
        get("api/user/register?zip=86&phone=13800000009&name=" + java.net.URLEncoder.encode("李四", "UTF-8"), null);
        // The phone has just been registered under a seeded name whose archive is filled, so after
        // login the banner disappears.
        studentMe("13800000009");
        waitFor(() -> me.clMid.getVisibility() == View.GONE);
    }

    @Test
    public void uploadAnAvatarAndTheMePageShowsIt() throws Exception {
        studentMe();
        me.ivHead.performClick();
        UserEditActivity edit = startNext(UserEditActivity.class);
        ActivityUsereditBinding b = binding(edit);
        assertEquals("张三", b.tvName.getText().toString());
        assertEquals("校长汇三期", b.className.getText().toString());
        b.ivHead.performClick();
        later(100);
        // asked for storage before the picker opens; the user allows it
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(edit).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric does not answer the prompt by itself, so the grant is delivered by calling
        // the callback with the request code the activity used.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        later(100);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Eight known bytes are uploaded so that the served object can be compared with them
        // below.
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8};
        File photo = pickPhoto(edit, pick, bytes);

        // Waits until the stored user's avatar no longer names the seeded 501.png.
        waitFor(() -> !SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class).getUserInfo().getAvatar().contains("501.png"));
        String avatar = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class).getUserInfo().getAvatar();
        // The new avatar URL starts with the server URL and the avatar folder, and ends with the
        // temp file's name. createTempFile gives each photo a unique name, so every upload yields
        // a new URL.
        assertTrue(avatar, avatar.startsWith(server.url() + "xdjy-xzh/avatar/") && avatar.endsWith(photo.getName()));
        assertTrue(get("api/public/info", "seed-" + STUDENT).contains(avatar));
        // The object is fetched by its path relative to the server URL and must hold the eight
        // bytes.
        assertEquals(new String(bytes), get(avatar.substring(server.url().length()), null));
        // The me page, the edit screen and the home page must all show the new URL.
        assertTrue(Ui.image(me.ivHead).contains(avatar));
        assertTrue(Ui.image(b.ivHead).contains(avatar));
        assertTrue(Ui.image(((com.jalvavik.xzh.databinding.FrgmentHomeBinding) DataBindingUtil.bind(home.getView())).ivHead).contains(avatar));
    }

    @Test
    public void aFailedUploadKeepsTheOldAvatar() throws Exception {
        UserEditActivity edit = avatarEdit();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The upload endpoint is pointed at a local address where the upload fails. The failure
        // toast appears and the server still lists the old avatar.
        System.setProperty("xzh.oss.endpoint", "http://127.0.0.1:9");
        pickPhoto(edit, pick, new byte[]{1, 2, 3});
        waitFor(() -> "头像上传失败".equals(toast()));
        assertTrue(get("api/public/info", "seed-" + STUDENT).contains("avatar/501.png"));
    }

    // The server goes away after an upload lands: saving that avatar, and starting another upload, fail and the old avatar stays.
    @Test
    public void anAvatarTheServerCantTakeKeepsTheOld() throws Exception {
        UserEditActivity edit = avatarEdit();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        File photo = pickPhoto(edit, pick, new byte[]{1, 2, 3});
        // The object key follows the avatar URL shape above, with today's date in yyyy-MM-dd
        // computed from seconds since the epoch.
        String object = "xdjy-xzh/avatar/" + DateUtil.getStrTime2(System.currentTimeMillis() / 1000, "yyyy-MM-dd") + "/" + photo.getName();
        // Polls the server for up to 15 s until the object holds the three bytes, idling the main
        // looper and sleeping 20 ms each round so the app's callbacks can run.
        for (long end = System.currentTimeMillis() + 15000; get(object, null).length() != 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(300); // the upload's answer reaches the app; the avatar is saved once the main thread runs
        // From here on the server is stopped; the second pick reuses the same picker request.
        server.stop();
        pickPhoto(edit, pick, new byte[]{1, 2, 3});
        settle();
        assertTrue(SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class).getUserInfo().getAvatar().contains("501.png"));
    }

    /** The student's edit screen with storage allowed, after a tap on the avatar has opened the picker. */
    private UserEditActivity avatarEdit() {
        loginAs(STUDENT);
        // Granting storage up front lets the avatar tap open the picker directly, so the picker is
        // the next started-for-result intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        ((ActivityUsereditBinding) binding(edit)).ivHead.performClick();
        return edit;
    }

    /** Answers the picker with a new photo of the bytes, as the picker returns it; the photo's file. */
    private File pickPhoto(UserEditActivity edit, ShadowActivity.IntentForResult pick, byte[] bytes) throws java.io.IOException {
        // The bytes go into a fresh temp file. receiveResult maps pick.intent back to its request
        // code, so the edit screen's result handler gets RESULT_OK with the path in the imagesList
        // extra.
        File photo = File.createTempFile("crop", ".jpg");
        Files.write(photo.toPath(), bytes);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("imagesList", picked));
        return photo;
    }

    @Test
    public void classContacts() {
        // One more student is made a class officer before the page opens, so the contact list
        // contains officer rows.
        server.makeOfficer("周八");
        studentMe();
        Ui.row(me.recyclerView, 0).performClick();
        ContactActivity contacts = startNext(ContactActivity.class);
        ActivityMeContactBinding b = binding(contacts);
        assertEquals("校长汇三期", b.tvTerm.getText().toString());
        waitFor(() -> rows(b.recyclerView) > 0);
        View teacher = Ui.row(b.recyclerView, 0);
        // Row 0 is the headmaster, and its call icon starts a tel: intent with the headmaster's
        // number.
        assertTrue(shows(teacher, "班主任") && shows(teacher, "李老师"));
        teacher.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:13900000001", lastStarted().getDataString());
        // Rows 1 and 2 both show an officer group of one person, and row 2 hides its state text.
        assertTrue(shows(Ui.row(b.recyclerView, 1), "班委(1人)") && shows(Ui.row(b.recyclerView, 2), "班委(1人)"));
        assertEquals(View.GONE, Ui.row(b.recyclerView, 2).findViewById(R.id.tv_state).getVisibility());
    }

    @Test
    public void contactsWithoutAClassAskNothing() {
        loginAs(STUDENT);
        // Class id "0" gives a toast right after setup. After 500 ms the list still has no items,
        // so nothing filled it.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class,
                new Intent().putExtra("class_id", "0")).setup().get();
        assertEquals("您当前暂未分配班级", toast());
        later(500);
        assertEquals(0, rows(((ActivityMeContactBinding) binding(contacts)).recyclerView));
    }

    @Test
    public void classAlbum() {
        studentMe();
        Ui.row(me.recyclerView, 1).performClick();
        PhotoActivity photos = startNext(PhotoActivity.class);
        ActivityMePhotoBinding b = binding(photos);
        // Two albums load. Opening row 1 passes its title and a URL with album id 701 to the web
        // screen.
        waitFor(() -> rows(b.recyclerView) == 2);
        View album = Ui.row(b.recyclerView, 1);
        assertTrue(shows(album, "王教授 | 学校战略规划与发展"));
        // a short first page ends the paging: the footer shows the end and page 2 is never asked for
        later(500);
        assertEquals(LoadMoreStatus.End, ((BaseQuickAdapter<?, ?>) b.recyclerView.getAdapter()).getLoadMoreModule().getLoadMoreStatus());
        album.performClick();
        WebActivity page = startNext(WebActivity.class);
        assertEquals("三期第1课 课堂风采相册", page.getIntent().getStringExtra("title"));
        assertEquals(server.url() + "page/album?id=701", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void creditsDialRankingAndDetails() {
        studentMe();
        Ui.row(me.recyclerView, 2).performClick();
        CreditActivity credits = startNext(CreditActivity.class);
        ActivityMeCreditBinding b = binding(credits);
        // The header is read only once the student's name appears in the title.
        waitFor(() -> "张三".equals(b.tvTitle.getText().toString()));
        assertEquals("校长汇三期", b.tvSub.getText().toString());
        // The ranking page shows its bottom panel with rank 5 and score 2. There are two tabs, and
        // selecting tab 1 shows the credit details list.
        FragmentMelistBinding rank = page(credits, 0);
        assertEquals(View.VISIBLE, rank.clBottom.getVisibility());
        assertEquals("5", rank.tvRanking.getText().toString());
        assertEquals("2", rank.tvScore.getText().toString());
        assertEquals(2, b.tabLayout.getTabCount());
        b.tabLayout.getTabAt(1).select();
        FragmentMelistBinding detail = page(credits, 1);
        assertTrue(shows(Ui.row(detail.recyclerView, 0), "学分"));
    }

    /** The page of a view pager once its list has rows. */
    private FragmentMelistBinding page(androidx.fragment.app.FragmentActivity activity, int index) {
        // A one-element array lets the lambda hand the binding back. Each poll runs later(20),
        // looks the page up by the tag "f" plus index and binds its view, and the wait ends only
        // when that page's list has items.
        FragmentMelistBinding[] page = new FragmentMelistBinding[1];
        waitFor(() -> {
            later(20);
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + index);
            page[0] = f == null || f.getView() == null ? null : DataBindingUtil.bind(f.getView());
            return page[0] != null && rows(page[0].recyclerView) > 0;
        });
        return page[0];
    }

    @Test
    public void messagesLoadTheNextPageAtTheEnd() {
        loginAs(STUDENT);
        // Eight reminders sent with the headmaster's hash add to the student's messages. The first
        // page holds 10, and reaching row 9, the last one loaded, must load the next page and
        // bring the count to 11.
        for (int i = 0; i < 8; i++) {
            get("api/teacher/remind?type=start&headmasterId=9001&userId=&courseName=", "seed-" + MASTER);
        }
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ActivityMePhotoBinding b = binding(messages);
        waitFor(() -> rows(b.recyclerView) == 10);
        Ui.row(b.recyclerView, 9);
        waitFor(() -> rows(b.recyclerView) == 11);
    }

    @Test
    public void settingsOpenTheirScreens() {
        studentMe();
        // Row 0 of the same adapter opens settings, where the edit entry is visible. The privacy
        // entry opens the system app details screen, and the about entry opens its own screen.
        me.lvItem.getAdapter().getView(0, null, me.lvItem).performClick();
        SettingActivity settings = startNext(SettingActivity.class);
        ActivitySettingBinding b = binding(settings);
        assertEquals(View.VISIBLE, b.clEdit.getVisibility());
        b.clEdit.performClick();
        startNext(UserEditActivity.class);
        b.clYs.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, lastStarted().getAction());
        b.clAbout.performClick();
        startNext(AboutUsActivity.class);
    }

    @Test
    public void aboutUs() {
        loginAs(STUDENT);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ActivityAboutBinding b = binding(about);
        // About shows "V 1.0.0". cl1 starts the same tel: intent as the me page, and cl3 and cl4
        // open the user and privacy pages; the server serves the privacy page itself.
        assertEquals("V 1.0.0", b.tvVersion.getText().toString());
        b.cl1.performClick();
        assertEquals("tel:400-000-0000", lastStarted().getDataString());
        b.cl3.performClick();
        // the page URLs are read once per process; these tests share one process with many stand-ins
        assertTrue(lastStarted().getStringExtra("url").endsWith("/page/user"));
        b.cl4.performClick();
        assertTrue(lastStarted().getStringExtra("url").endsWith("/page/privacy"));
        assertTrue(get("page/privacy", null).contains("隐私政策"));
    }

    @Test
    public void readOneThenAllAndTheBadgeFollows() {
        studentMe();
        me.flMessage.performClick();
        MessageActivity messages = startNext(MessageActivity.class);
        ActivityMePhotoBinding b = binding(messages);
        // Three messages load, and row 2 is already read with no notice dot. Opening it changes
        // nothing, while opening unread row 0 leaves one unread, so the me badge shows 1 and the
        // server agrees. Mark-all then hides the badge and row 1's dot.
        waitFor(() -> rows(b.recyclerView) == 3);
        View read = Ui.row(b.recyclerView, 2);
        assertEquals(View.GONE, read.findViewById(R.id.iv_notice).getVisibility());
        read.performClick();
        Ui.row(b.recyclerView, 0).performClick();
        waitFor(() -> "1".equals(me.tvNum.getText().toString()));
        assertTrue(get("api/message/unread-num", "seed-" + STUDENT).contains("\"num\":\"1\""));
        find(b.headTitle, "全标已读", true).performClick();
        waitFor(() -> me.tvNum.getVisibility() == View.GONE);
        waitFor(() -> Ui.row(b.recyclerView, 1).findViewById(R.id.iv_notice).getVisibility() == View.GONE);
    }
}
