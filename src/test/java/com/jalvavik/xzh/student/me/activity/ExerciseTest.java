/*
 * Robolectric tests of the homework and plan screen ExercixeActivity: typed answers, photos from
 * the camera or from the album picker, uploads to the test server, and submission. Before each
 * test `device` clears FileProvider's cached roots, grants storage and camera permissions,
 * registers the media provider and logs in. Pictures are put in place with `picture` before a
 * screen is opened with `open`. Photos are picked through `sheet` and `albumPhoto`, and `uploaded`
 * waits until the local answer record holds a server URL. Records are keyed by paper id plus
 * question number, e.g. 10322 for question 2 of paper 1032. Results are read from DaoUtils and
 * from `api/exam/result`.
 */
package com.jalvavik.xzh.student.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.utils.DaoUtils;
import com.jalvavik.xzh.widget.imgpicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import host.MediaStoreStandIn;

public class ExerciseTest extends TaskTestBase {
    /**
     * The array has twelve elements, and the upload tests expect each file read back from the
     * server to have length 12.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0};

    private Application app;

    @Before
    public void device() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // the FileProvider keeps the storage root of the first test's device for the process
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // With these granted, the upload button goes straight to the camera-or-album sheet;
        // `storageRefusedTellsWhy` revokes write access again.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // MediaStore image URIs use the authority "media", so both the rows inserted by `picture`
        // and the picker's queries go to MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        loginAs(STUDENT);
    }

    /** A picture as a gallery leaves it: a file in the storage and its row in the media store. */
    private String picture(String name, String mime, byte[] data, long added) throws Exception {
        // `DATE_ADDED` orders the album: `albumPhoto` picks position 0, the picture with the
        // highest value, e.g. c.png (300) over a.png (100).
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        values.put(MediaStore.Images.Media.DATE_ADDED, added);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    private ExercixeActivity open(String id, String type) {
        Intent intent = new Intent(app, ExercixeActivity.class).putExtra("name", "第3课 课后练习")
                .putExtra("id", id).putExtra("type", type);
        ExercixeActivity activity = Robolectric.buildActivity(ExercixeActivity.class, intent).setup().get();
        // "1. " appears once the first question has been numbered on screen.
        waitForText(activity, "1. ");
        // a picture picked before the upload token has come is not uploaded; a user takes longer than that
        waitFor(() -> ossClient(activity) != null);
        return activity;
    }

    /**
     * Reads the private `oss` field by reflection; a missing field becomes an AssertionError, so
     * the test fails rather than waiting forever.
     */
    private static Object ossClient(ExercixeActivity activity) {
        try {
            java.lang.reflect.Field oss = ExercixeActivity.class.getDeclaredField("oss");
            oss.setAccessible(true);
            return oss.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The decor view is laid out first, because `findViewByPosition` returns null for a row that
     * has no view yet.
     */
    private EditText field(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(activity.getWindow().getDecorView());
        return list.getLayoutManager().findViewByPosition(row).findViewById(R.id.et);
    }

    private void upload(ExercixeActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(activity.getWindow().getDecorView());
        list.getLayoutManager().findViewByPosition(row).findViewById(R.id.ll_updata).performClick();
        later(100);
    }

    /** Taps the row's upload button and picks an item of the camera-or-album sheet. */
    private void sheet(ExercixeActivity activity, int row, String item) {
        upload(activity, row);
        // The sheet is taken as the latest dialog shown, so a test must open no other dialog
        // between tapping upload and this call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View root = sheet.getWindow().getDecorView();
        layout(root);
        View choice = find(root, item, false);
        android.widget.ListView items = (android.widget.ListView) choice.getParent();
        // The child index stands in for the adapter position, which holds as long as the list
        // shows its items starting from the first.
        items.performItemClick(choice, items.indexOfChild(choice), 0);
        later(100);
    }

    private ExamAnswerRecord record(String questionId) {
        return DaoUtils.getInstance().getExamDaoUtils().searchByWhere(questionId);
    }

    private String paper(String id) {
        return get("api/exam/result?id=" + id, "seed-" + STUDENT);
    }

    @Test
    public void homeworkWithTextAndAlbumPhotos() throws Exception {
        picture("a.png", "image/png", PNG, 100);
        picture("b.gif", "image/gif", "GIF89a".getBytes(), 200);
        picture("c.png", "image/png", PNG, 300);
        ExercixeActivity activity = open("1032", "exercise");
        field(activity, 0).setText("读书节、文化长廊、校训");
        field(activity, 1).setText("校园开放日");
        sheet(activity, 1, "从手机相册选择");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv);
        layout(picker.getWindow().getDecorView());
        // Three pictures exist but the grid shows two, so the GIF is left out of the picker.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_check).performClick();
        grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_check).performClick();
        // The button label counts the picks against a limit of 9.
        tap(picker, "完成(2/9)");
        assertTrue(picker.isFinishing());
        // The picker's result intent is handed back to the homework screen as the reply to the
        // intent it started.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> String.valueOf(record("10322").getContent()).contains("a.png")
                && String.valueOf(record("10322").getContent()).contains("c.png"));
        // The record's content joins the URLs with "##"; each URL is fetched by its path under the
        // server root, and its body must match the twelve-element array.
        for (String url : record("10322").getContent().split("##")) {
            assertEquals(12, get(url.substring(server.url().length()), null).length());
        }

        tap(activity, "提交");
        waitFor(activity::isFinishing);
        String paper = paper("1032");
        // The folder is the server root, then "xdjy-xzh/", then the screen's type ("exercise"
        // here, "plan" in `cameraShotIsUploaded`), then today in ISO form.
        String folder = server.url() + "xdjy-xzh/exercise/" + java.time.LocalDate.now() + "/";
        // The answer is a JSON string array of the typed text and the comma-joined photo URLs; the
        // two photos may arrive in either order.
        assertTrue(paper, paper.contains("{\"question_id\":\"10322\",\"answer\":\"[\\\"校园开放日\\\",\\\"" + folder + "c.png," + folder + "a.png\\\"]\"}")
                || paper.contains("{\"question_id\":\"10322\",\"answer\":\"[\\\"校园开放日\\\",\\\"" + folder + "a.png," + folder + "c.png\\\"]\"}"));
    }

    @Test
    public void albumAfterACancelledShotUploadsThePickedPhoto() throws Exception {
        picture("a.png", "image/png", PNG, 100);
        ExercixeActivity activity = open("1033", "plan");
        sheet(activity, 0, "拍照");
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled camera reply carries no data, and the later album pick for the same row must
        // still upload.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        albumPhoto(activity, 0);
        assertTrue(uploaded("10331").endsWith("/a.png"));
    }

    @Test
    public void photosPickedForTwoQuestionsWhileUploadingStayWithTheirQuestions() throws Exception {
        // Set before the screen opens and counted down only after both picks, so both photos are
        // chosen before this latch is released.
        server.uploads = new java.util.concurrent.CountDownLatch(1);
        picture("a.png", "image/png", PNG, 100);
        ExercixeActivity activity = open("1032", "exercise");
        albumPhoto(activity, 0);
        picture("c.png", "image/png", PNG, 300);
        albumPhoto(activity, 1);
        server.uploads.countDown();
        // At the second pick c.png is the newest picture, so row 1 gets c.png and row 0 keeps
        // a.png.
        assertTrue(uploaded("10322").endsWith("/c.png"));
        assertTrue(uploaded("10321").endsWith("/a.png"));
    }

    /** Picks the newest picture of the album for the row, as the user does in the picker. */
    private void albumPhoto(ExercixeActivity activity, int row) {
        sheet(activity, row, "从手机相册选择");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        layout(picker.getWindow().getDecorView());
        ((RecyclerView) picker.findViewById(R.id.rv)).getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_check).performClick();
        tap(picker, "完成(1/9)");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Homework 1032 with both answers typed and one album photo uploaded for question 2. */
    private ExercixeActivity answeredWithAPhoto(String first) throws Exception {
        picture("a.png", "image/png", PNG, 100);
        ExercixeActivity activity = open("1032", "exercise");
        field(activity, 0).setText(first);
        field(activity, 1).setText("校园开放日");
        albumPhoto(activity, 1);
        // The call waits for the upload, so callers start with question 2's photo already on the
        // server.
        uploaded("10322");
        return activity;
    }

    private String uploaded(String questionId) {
        // Content containing "xdjy-xzh/" is a server URL, not a local path; the extra second lets
        // work still running after the record changes finish.
        waitFor(() -> record(questionId) != null && String.valueOf(record(questionId).getContent()).contains("xdjy-xzh/"));
        later(1000);
        return record(questionId).getContent();
    }

    @Test
    public void cameraShotIsUploaded() throws Exception {
        ExercixeActivity activity = open("1033", "plan");
        sheet(activity, 0, "拍照");
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes into a content URI of the app's own FileProvider authority.
        assertEquals("com.jalvavik.xzh.provider", output.getAuthority());
        // The test plays the camera's part by writing the image at the storage root plus the URI's
        // path.
        Files.write(new File(Environment.getExternalStorageDirectory(), output.getPath()).toPath(), PNG);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        String url = uploaded("10331");
        assertTrue(url.startsWith(server.url() + "xdjy-xzh/plan/"));
        assertEquals(12, get(url.substring(server.url().length()), null).length());
    }

    // With the server gone, the homework screen still opens.
    @Test
    public void homeworkOpensWithTheServerDown() {
        server.stop();
        ExercixeActivity activity = Robolectric.buildActivity(ExercixeActivity.class, new Intent(app, ExercixeActivity.class)
                .putExtra("name", "第3课 课后练习").putExtra("id", "1032").putExtra("type", "exercise")).setup().get();
        settle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void partialHomeworkIsNotSubmitted() {
        ExercixeActivity activity = open("1032", "exercise");
        field(activity, 0).setText("读书节");
        tap(activity, "提交");
        assertEquals("回答所有问题\n才可以提交哦", toast());
        assertFalse(activity.isFinishing());
        // The toast and the empty `examResult` show the half-filled homework never reached the
        // server.
        assertTrue(paper("1032").contains("\"examResult\":[]"));
    }

    // A paper of 30 questions: every row is numbered, and a row the user scrolls to shows only its own answer.
    @Test
    public void longPaperKeepsEachAnswerWithItsQuestion() {
        ExercixeActivity activity = open("1041", "exercise");
        field(activity, 0).setText("家长开放日");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Each of rows 1 to 29 must come up empty after scrolling, so text typed in row 0 never
        // appears in a reused row view.
        for (int row = 1; row < 30; row++) {
            list.scrollToPosition(row);
            assertEquals("", field(activity, row).getText().toString());
        }
        assertTrue(shows(activity.getWindow().getDecorView(), "30. 家校共育第30题"));
        list.scrollToPosition(0);
        assertEquals("家长开放日", field(activity, 0).getText().toString());
        // For a typed answer the record keeps the text in `answerId`.
        assertEquals("家长开放日", record("10411").getAnswerId());
    }

    @Test
    public void removedPhotoIsNotSubmitted() throws Exception {
        ExercixeActivity activity = answeredWithAPhoto("读书节");
        RecyclerView photos = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(1).findViewById(R.id.grid_view);
        // Removes question 2's only photo from its grid.
        photos.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_close).performClick();
        later(1000);
        tap(activity, "提交");
        waitFor(activity::isFinishing);
        // With the photo removed, the submitted array holds the text and an empty string where the
        // URL list would be.
        assertTrue(paper("1032").contains("{\"question_id\":\"10322\",\"answer\":\"[\\\"校园开放日\\\",\\\"\\\"]\"}"));
    }

    @Test
    public void answersStayWithTheirQuestionsWhenPhotosAreAdded() throws Exception {
        ExercixeActivity activity = answeredWithAPhoto("读书节");
        albumPhoto(activity, 0);
        uploaded("10321");
        // Adding a photo to row 0 must leave both typed texts in their own rows.
        assertEquals("读书节", field(activity, 0).getText().toString());
        assertEquals("校园开放日", field(activity, 1).getText().toString());
        tap(activity, "提交");
        waitFor(activity::isFinishing);
        String paper = paper("1032");
        assertTrue(paper, paper.contains("\"10321\",\"answer\":\"[\\\"读书节\\\""));
        assertTrue(paper, paper.contains("\"10322\",\"answer\":\"[\\\"校园开放日\\\""));
    }

    @Test
    public void storageRefusedTellsWhy() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.pm.PermissionGroupInfo storage = new android.content.pm.PermissionGroupInfo();
        storage.name = "android.permission-group.STORAGE";
        // The fake storage group gets a label and an icon so that a lookup of the group finds a
        // complete entry when the reason dialog is built.
        storage.labelRes = android.R.string.untitled;
        storage.icon = android.R.drawable.ic_menu_gallery;
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(storage);
        ExercixeActivity activity = open("1033", "plan");
        upload(activity, 0);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Refusing the request brings up a dialog giving the reason; cancelling it repeats the
        // reason as a toast.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        later(100);
        Dialog reason = ShadowDialog.getLatestDialog();
        layout(reason.getWindow().getDecorView());
        assertNotNull(find(reason.getWindow().getDecorView(), "该功能需要存储权限", false));
        find(reason.getWindow().getDecorView(), "取消", false).performClick();
        later(100);
        assertEquals("该功能需要存储权限", toast());
    }

    @Test
    public void submittedHomeworkShowsAndCanBeRetried() throws Exception {
        // The quotes in the answer check that they survive JSON escaping on the way to the server
        // and back onto the screen.
        ExercixeActivity activity = answeredWithAPhoto("我们的口号是\"读书节\"");
        tap(activity, "提交");
        waitFor(activity::isFinishing);

        Intent intent = new Intent(app, ExerciseResultActivity.class).putExtra("title", "第3课 课后练习")
                .putExtra("paper_id", "1032").putExtra("type", "exercise");
        ExerciseResultActivity result = Robolectric.buildActivity(ExerciseResultActivity.class, intent).setup().get();
        waitForText(result, "2. 上传一张学校文化活动的照片");
        assertTrue(shows(result.getWindow().getDecorView(), "1. 结合本课内容"));
        assertTrue(shows(result.getWindow().getDecorView(), "我们的口号是\"读书节\""));
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // Row 0 of the result list is a header showing today's date, so question 2's photo grid
        // sits in row 2.
        RecyclerView photos = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.grid_view);
        assertEquals(1, photos.getAdapter().getItemCount());
        assertTrue(find(list.getLayoutManager().findViewByPosition(0), java.time.LocalDate.now().toString(), false) != null);
        list.getLayoutManager().findViewByPosition(0).performClick();
        later(500);
        layout(result.getWindow().getDecorView());
        // Tapping the header folds the list down to that one row.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(result, "重新提交");
        assertTrue(result.isFinishing());
        // Retrying finishes the result screen and opens the homework screen again.
        startNext(ExercixeActivity.class);
    }
}
