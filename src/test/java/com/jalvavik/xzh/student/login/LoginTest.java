/*
 * Exercises start-up and account flows end to end. These cover the splash agreement dialog and
 * routing, verification-code login with its countdown and input checks, and routing of the
 * returned user by status and role to the main, pending or register screens. They also cover
 * registration with company suggestions, logout, and the student and headmaster main shells with
 * their badges, stored links and update prompt. Codes are read back with server.lastCode after a
 * real request, so logIn can run the whole login for any phone. Tests read the values stored in
 * SpHelper (user, hash, agreement, links) to prove what a step saved or cleared.
 */
package com.jalvavik.xzh.student.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.MainActivity;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.databinding.ActivityLoginBinding;
import com.jalvavik.xzh.databinding.ActivityMainBinding;
import com.jalvavik.xzh.databinding.ActivityRegisterBinding;
import com.jalvavik.xzh.databinding.ActivitySettingBinding;
import com.jalvavik.xzh.databinding.ActivityWebBinding;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.home.ScreenTestBase;
import com.jalvavik.xzh.student.me.activity.MessageActivity;
import com.jalvavik.xzh.student.me.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends ScreenTestBase {

    @Test
    public void studentLogsInWithTheCodeTheServerSent() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = binding(activity);
        binding.etLoginUsername.setText(STUDENT);
        // The tap requests a code for the typed phone. The test then reads back the code the
        // server issued, so the correct code is typed without being known in advance.
        binding.tvTimerCount.performClick();
        waitFor(() -> "验证码已发送，请注意查看".equals(toast()));
        binding.etLoginVerifyCode.setText(server.lastCode(STUDENT));
        // The agreement box must be ticked; without it the login tap stops at a toast, as
        // loginNeedsTheAgreementAndACode shows.
        binding.cb.setChecked(true);
        binding.llBtn.performClick();
        // The stored user appears once the login reply is handled, and only after that is the main
        // screen expected.
        waitFor(() -> SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class) != null);
        later(1000);

        MainActivity main = startNext(MainActivity.class);
        // The main screen learns the role from its "role" extra, here "student".
        assertEquals("student", main.getIntent().getStringExtra("role"));
    }

    // The agreement shows once per version code; then, without a stored user, the login screen.
    @Test
    public void launchAsksForTheAgreementOncePerVersion() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = dialog(splash, "AgreementsDialog");
        // Cancelling only shows a toast and leaves the dialog attached, so the app does not
        // continue without consent.
        click(dialog.requireView(), R.id.tv_cancle);
        assertTrue(toast().startsWith("需要获得您的同意后"));
        assertTrue(dialog.isAdded());
        click(dialog.requireView(), R.id.tv_confirm);
        // Confirming stores the agreement value 1 and continues to login, because no user is
        // stored yet.
        assertEquals(1, SpHelper.INSTANCE.decodeInt(AppConstant.agreement));
        next(LoginActivity.class);

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the agreement stored, a second splash attaches no dialog and goes to login,
        // finishing itself.
        waitFor(() -> true);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("AgreementsDialog"));
        next(LoginActivity.class);
        assertTrue(splash.isFinishing());

        // After the version code is raised to 2, the agreement value stored as 1 no longer keeps
        // the dialog away, so a third splash shows it again.
        versionCode(2);
        dialog(Robolectric.buildActivity(SplashActivity.class).setup().get(), "AgreementsDialog");
    }

    // A stored user is refreshed over the API and routed by role.
    @Test
    public void launchWithAStoredUserOpensMainByRole() {
        // The agreement is stored first so the splash skips the dialog. The stored headmaster user
        // then reaches the main screen with role "master".
        SpHelper.INSTANCE.encode(AppConstant.agreement, 1);
        loginAs(MASTER);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("master", next(MainActivity.class).getIntent().getStringExtra("role"));
    }

    // The calling code picked in the dialog changes the phone-number rule.
    @Test
    public void callingCodeChangesThePhoneRule() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = binding(login);
        // With the default calling code, the code button stays disabled for five digits and for an
        // eleven-digit number starting with 2, and becomes enabled for the student's number.
        b.etLoginUsername.setText("12345");
        assertFalse(b.tvTimerCount.isEnabled());
        b.etLoginUsername.setText("23800000001");
        assertFalse(b.tvTimerCount.isEnabled());
        b.etLoginUsername.setText(STUDENT);
        assertTrue(b.tvTimerCount.isEnabled());

        b.tvZipCode.performClick();
        RecyclerView list = dialog(login, "ZipCodeDialogFragment").requireView().findViewById(R.id.recyclerView);
        clickRow(list, "中国香港  +852");
        // After the +852 entry is picked, the same five digits enable the code button and the
        // login button is clickable.
        assertEquals("+852", b.tvZipCode.getText().toString());
        b.etLoginUsername.setText("12345");
        assertTrue(b.tvTimerCount.isEnabled());
        assertTrue(b.llBtn.isClickable());
        b.tvTimerCount.performClick();
        // The server records the code under the five typed digits, which shows that the request
        // was sent.
        waitFor(() -> server.lastCode("12345") != null);
    }

    // The code request starts a 60 s countdown, after which the code can be sent again.
    @Test
    public void requestingACodeStartsTheCountdown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = binding(login);
        // With no account typed, the tap stops at a toast before any request is made.
        b.tvTimerCount.performClick();
        assertEquals("请输入账号！", toast());
        b.etLoginUsername.setText(STUDENT);
        b.tvTimerCount.performClick();
        waitFor(() -> "验证码已发送，请注意查看".equals(toast()));
        assertNotNull(server.lastCode(STUDENT));
        // While counting down, the button shows the sent label with the remaining time and stays
        // disabled.
        assertTrue(b.tvTimerCount.getText().toString().startsWith("已发送（"));
        assertFalse(b.tvTimerCount.isEnabled());
        // Advancing 61 s, one more than the 60 s countdown, restores the resend label and
        // re-enables the button.
        later(61000);
        assertEquals("重新发送", b.tvTimerCount.getText().toString());
        assertTrue(b.tvTimerCount.isEnabled());
    }

    // The agreement box and the code are checked before anything is sent; a wrong code logs nobody in.
    @Test
    public void loginNeedsTheAgreementAndACode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = binding(login);
        b.etLoginUsername.setText(STUDENT);
        b.etLoginVerifyCode.setText("123456");
        // Both checks run before any request: the agreement first, then the empty code.
        b.llBtn.performClick();
        assertEquals("请先阅读并同意相关协议", toast());
        b.cb.setChecked(true);
        b.etLoginVerifyCode.setText("");
        b.llBtn.performClick();
        assertEquals("请输入验证码！", toast());
        b.tvTimerCount.performClick();
        waitFor(() -> server.lastCode(STUDENT) != null);
        // The typed code always differs from the issued one: if the server sent "000000", "111111"
        // is typed, otherwise "000000", so the login must be refused.
        b.etLoginVerifyCode.setText("000000".equals(server.lastCode(STUDENT)) ? "111111" : "000000");
        b.llBtn.performClick();
        long replied = System.currentTimeMillis() + 1000; // the server's refusal comes back meanwhile
        // A refusal leaves nothing visible to wait for, so the test waits one second of wall-clock
        // time and then calls later(1500) before checking.
        waitFor(() -> System.currentTimeMillis() > replied);
        later(1500);
        // A refused login stores no hash and starts no activity. peekNextStartedActivity checks
        // the queue of started intents without removing anything.
        assertNull(SpHelper.INSTANCE.decodeString(AppConstant.hash));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    // The returned user routes to the headmaster's main, the pending page or the register form.
    @Test
    public void loginRoutesByStatusAndRole() {
        // Each logIn call opens a fresh login screen, and next(...) then names the screen the
        // reply must route to.
        logIn(MASTER);
        assertEquals("master", next(MainActivity.class).getIntent().getStringExtra("role"));

        logIn(PENDING);
        RegisterActivity pending = next(RegisterActivity.class);
        assertTrue(shows(pending.getWindow().getDecorView(), "身份认证审核中"));
        // The pending account's hash, "seed-" plus its phone, is stored even though it lands on
        // the register screen.
        assertEquals("seed-" + PENDING, SpHelper.INSTANCE.decodeString(AppConstant.hash));

        // A phone with no account gets the register form with its content panel shown.
        logIn("13600000009");
        RegisterActivity form = next(RegisterActivity.class);
        assertTrue(shows(form.getWindow().getDecorView(), "完善信息"));
        assertEquals(View.VISIBLE, ((ActivityRegisterBinding) binding(form)).llContent.getVisibility());

        logIn("13700000004");
        assertTrue(shows(next(RegisterActivity.class).getWindow().getDecorView(), "身份认证失败"));

        // A failed account also lands on the register screen, and this one leaves neither a user
        // nor a hash stored.
        logIn("13700000005");
        assertTrue(shows(next(RegisterActivity.class).getWindow().getDecorView(), "身份认证失败"));
        assertNull(SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class));
        assertNull(SpHelper.INSTANCE.decodeString(AppConstant.hash));
    }

    // The agreement link opens the backend's agreement page in the web screen.
    @Test
    public void agreementLinkOpensTheWebPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView text = ((ActivityLoginBinding) binding(login)).tvAgreement;
        // The agreement text holds clickable spans. The second one, at index 1, must open the web
        // screen loading exactly AppConstant.privacyUrl.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(text);
        WebActivity web = startNext(WebActivity.class);
        assertEquals(AppConstant.privacyUrl, shadowOf(((ActivityWebBinding) binding(web)).webView).getLastLoadedUrl());
    }

    // Name + company with a suggestion from the company search; a seeded student's name links the account.
    @Test
    public void registerWithACompanySuggestion() {
        logIn("13600000009");
        RegisterActivity form = next(RegisterActivity.class);
        ActivityRegisterBinding b = binding(form);
        // Submitting checks the name first and then the company, each with its own toast.
        b.llBtn.performClick();
        assertEquals("请填写您的姓名", toast());
        b.etUsername.setText("李四");
        b.llBtn.performClick();
        assertEquals("请填写您的公司", toast());
        // The company is typed prefix by prefix. Once the text has reached the three-character
        // prefix, the suggestions must number two, and the wanted company is at position 1.
        for (String typed : new String[]{"北", "北京", "北京启"}) {
            b.etCompany.setText(typed);
        }
        waitFor(() -> b.companyView.getAdapter().getCount() == 2);
        View row = b.companyView.getAdapter().getView(1, null, b.companyView);
        assertEquals("北京启航教育科技有限公司", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // performItemClick calls the list's item listener with position 1, which copies the title
        // into the company field and empties the suggestions.
        b.companyView.performItemClick(row, 1, 1);
        assertEquals("北京启航教育科技有限公司", b.etCompany.getText().toString());
        assertEquals(0, b.companyView.getAdapter().getCount());

        b.llBtn.performClick();
        assertEquals("student", next(MainActivity.class).getIntent().getStringExtra("role"));
        // The name matches a seeded student, so the new phone is linked to that student. The info
        // read with the newly stored hash must report stu_id 502 and the chosen company.
        String info = get("api/public/info", SpHelper.INSTANCE.decodeString(AppConstant.hash));
        assertTrue(info, info.contains("\"stu_id\":\"502\"") && info.contains("北京启航教育科技有限公司"));
    }

    // With the company search out of reach, typing a company keeps the form as it is.
    @Test
    public void companySearchOutOfReachKeepsTheForm() {
        logIn("13600000009");
        ActivityRegisterBinding b = binding(next(RegisterActivity.class));
        // The server is stopped before typing, so every suggestion request fails; the field keeps
        // the last text and no suggestions appear.
        server.stop();
        for (String typed : new String[]{"北", "北京", "北京启"}) {
            b.etCompany.setText(typed);
        }
        settle();
        assertEquals("北京启", b.etCompany.getText().toString());
        assertEquals(0, b.companyView.getAdapter().getCount());
    }

    // The pending page refreshes without moving on; re-submitting with a seeded name opens the student main.
    @Test
    public void pendingPageRefreshesAndResubmits() {
        logIn(PENDING);
        RegisterActivity page = next(RegisterActivity.class);
        ActivityRegisterBinding b = binding(page);
        // Refresh answers with the review toast and stays on the page. tvSub then opens the form
        // from the pending page, and a seeded name leads to the student main screen.
        b.tvRefresh.performClick();
        waitFor(() -> toast().startsWith("人工审核中"));
        b.tvSub.performClick();
        assertEquals(View.VISIBLE, b.llContent.getVisibility());
        b.etUsername.setText("赵六");
        b.etCompany.setText("深圳智学信息技术有限公司");
        b.llBtn.performClick();
        assertEquals("student", next(MainActivity.class).getIntent().getStringExtra("role"));
    }

    // The failed page offers to submit again, on the form.
    @Test
    public void failedPageReopensTheForm() {
        logIn("13700000004");
        RegisterActivity page = next(RegisterActivity.class);
        ActivityRegisterBinding b = binding(page);
        // The failed page's button offers resubmission. Pressing it shows the form, relabels the
        // button to plain submit and hides the back button.
        assertEquals("重新提交", b.btLogin.getText().toString());
        b.llBtn.performClick();
        assertEquals(View.VISIBLE, b.llContent.getVisibility());
        assertEquals("提交", b.btLogin.getText().toString());
        assertTrue(b.headTitle.isRbackHide());
    }

    // A name that matches no student leaves the account under review.
    @Test
    public void unmatchedRegistrationShowsThePendingPage() {
        logIn("13600000009");
        RegisterActivity form = next(RegisterActivity.class);
        ActivityRegisterBinding b = binding(form);
        b.etUsername.setText("马十");
        b.etCompany.setText("某某学校");
        b.llBtn.performClick();
        // An unmatched name lands on the pending page: the form is hidden, the back button is
        // shown and no user is stored.
        waitForText(form, "人工审核中");
        assertEquals(View.GONE, b.llContent.getVisibility());
        assertFalse(b.headTitle.isRbackHide());
        assertNull(SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class));
    }

    // Leaving the register screen asks first; while the back button is hidden, back does nothing.
    @Test
    public void leavingTheRegisterScreenAsksFirst() {
        logIn("13600000009");
        RegisterActivity form = next(RegisterActivity.class);
        // On the form the back button is hidden, so the back key brings up no exit dialog.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> true);
        assertNull(form.getSupportFragmentManager().findFragmentByTag("ExitDialogFragment"));

        logIn(PENDING);
        RegisterActivity page = next(RegisterActivity.class);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // On the pending page the back key asks first. Cancel closes the dialog and keeps the
        // page; the logout text opens the same dialog, and agreeing finishes the page.
        click(dialog(page, "ExitDialogFragment").requireView(), R.id.tv_cancel);
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("ExitDialogFragment") == null);
        assertFalse(page.isFinishing());
        find(page.getWindow().getDecorView(), "退出登录", true).performClick();
        click(dialog(page, "ExitDialogFragment").requireView(), R.id.tv_agree);
        assertTrue(page.isFinishing());
    }

    // Logout removes the stored user and hash, opens login and closes the open screens.
    @Test
    public void logoutReturnsToLogin() {
        loginAs(STUDENT);
        // Both screens are open before logout, so the test can prove that logging out finishes
        // each of them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((ActivitySettingBinding) binding(settings)).tvLogout.performClick();
        click(dialog(settings, "ExitDialogFragment").requireView(), R.id.tv_agree);
        assertNull(SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class));
        assertNull(SpHelper.INSTANCE.decodeString(AppConstant.hash));
        startNext(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }

    // The student's shell: message badge on both tabs (gone once all are read), common links stored, no update prompt.
    @Test
    public void studentMainShowsBadgesAndStoresLinks() {
        loginAs(STUDENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new android.content.Intent().putExtra("role", "student")).setup().get();
        ActivityMainBinding b = binding(main);
        // The zhixingban link is stored as the server URL plus its page path.
        waitFor(() -> SpHelper.INSTANCE.decodeString(AppConstant.zhixingban) != null);
        assertEquals(server.url() + "page/zhixingban", SpHelper.INSTANCE.decodeString(AppConstant.zhixingban));
        assertEquals("", SpHelper.INSTANCE.decodeString(AppConstant.xuanxiu));
        // The two pages are found by the tags f0 and f1, and the home page's badge must show 2.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("f0");
        waitFor(() -> shows(home.requireView().findViewById(R.id.tv_num), "2"));
        b.fagNav.findViewById(R.id.ll_tab2).performClick();
        assertEquals(1, b.viewPage.getCurrentItem());
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("f1");
        // The second page may have no view until the tab switch takes effect, so getView is
        // checked before requireView, which would throw.
        waitFor(() -> me.getView() != null && shows(me.requireView().findViewById(R.id.tv_num), "2"));
        // With the default installed version, no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ((com.jalvavik.xzh.widget.HeadTitleLayout) messages.findViewById(R.id.head_title)).getBtnRight().performClick();
        waitFor(() -> home.requireView().findViewById(R.id.tv_num).getVisibility() == View.GONE);
    }

    // An installed version older than the backend's offers the update, which may be put off.
    @Test
    public void olderVersionIsOfferedTheUpdate() {
        loginAs(STUDENT);
        // Version code 0 is below the backend's, so the update dialog offers version 1.0.0 and a
        // button to put it off.
        versionCode(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(prompt, "发现新版本 1.0.0"));
        assertTrue(shows(prompt, "以后再说"));
    }

    // The headmaster's shell shows the number of applications waiting for approval.
    @Test
    public void headmasterMainShowsPendingApprovals() {
        loginAs(MASTER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new android.content.Intent().putExtra("role", "master")).setup().get();
        // Waiting for the f0 tag makes sure a page is attached before getFragments is indexed. The
        // first fragment must be the HomeFg class, with a badge of 2.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null);
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertEquals("HomeFg", home.getClass().getSimpleName());
        waitFor(() -> shows(home.requireView().findViewById(R.id.tv_num), "2"));
    }

    /**
     * Runs the whole login for any phone and returns right after the login tap; callers then check
     * where the reply routed.
     */
    private void logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = binding(login);
        b.etLoginUsername.setText(phone);
        b.tvTimerCount.performClick();
        waitFor(() -> server.lastCode(phone) != null);
        b.etLoginVerifyCode.setText(server.lastCode(phone));
        b.cb.setChecked(true);
        b.llBtn.performClick();
    }

    /** The version code the installed app reports. */
    private static void versionCode(int code) {
        // getInternalMutablePackageInfo returns the package manager's own record, so later lookups
        // see the change. Both the int field and the long version code are set, so either way of
        // reading the installed version gives the same code.
        android.content.pm.PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionCode = code;
        info.setLongVersionCode(code);
    }
}
