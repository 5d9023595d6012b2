/*
 * Inflates each listed layout under Robolectric and checks that data binding returns the expected
 * generated class, with every public final view field filled. This catches layouts whose bound ids
 * or binding expressions no longer match. A second test wires the login layout to a LoginViewModel
 * and checks that the code field and the password value follow each other in both directions.
 */
package com.jalvavik.xzh.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Each row pairs a layout resource with the exact binding class expected for it; adding a
     * layout means adding a row here and raising the count checked below.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_about, ActivityAboutBindingImpl.class},
            {R.layout.activity_apply_class, ActivityApplyClassBindingImpl.class},
            {R.layout.activity_buke, ActivityBukeBindingImpl.class},
            {R.layout.activity_examsure, ActivityExamsureBindingImpl.class},
            {R.layout.activity_exercise, ActivityExerciseBindingImpl.class},
            {R.layout.activity_exercise_result, ActivityExerciseResultBindingImpl.class},
            {R.layout.activity_leave, ActivityLeaveBindingImpl.class},
            {R.layout.activity_list_exam, ActivityListExamBindingImpl.class},
            {R.layout.activity_login, ActivityLoginBindingImpl.class},
            {R.layout.activity_main, ActivityMainBindingImpl.class},
            {R.layout.activity_me_apply, ActivityMeApplyBindingImpl.class},
            {R.layout.activity_me_contact, ActivityMeContactBindingImpl.class},
            {R.layout.activity_me_credit, ActivityMeCreditBindingImpl.class},
            {R.layout.activity_me_photo, ActivityMePhotoBindingImpl.class},
            {R.layout.activity_me_recycle, ActivityMeRecycleBindingImpl.class},
            {R.layout.activity_mustclass, ActivityMustclassBindingImpl.class},
            {R.layout.activity_mustdetail, ActivityMustdetailBindingImpl.class},
            {R.layout.activity_register, ActivityRegisterBindingImpl.class},
            {R.layout.activity_result_exam, ActivityResultExamBindingImpl.class},
            {R.layout.activity_resultdetail, ActivityResultdetailBindingImpl.class},
            {R.layout.activity_setting, ActivitySettingBindingImpl.class},
            {R.layout.activity_signup, ActivitySignupBindingImpl.class},
            {R.layout.activity_splash, ActivitySplashBindingImpl.class},
            {R.layout.activity_statisfy, ActivityStatisfyBindingImpl.class},
            {R.layout.activity_teacher_buke, ActivityTeacherBukeBindingImpl.class},
            {R.layout.activity_teacher_score, ActivityTeacherScoreBindingImpl.class},
            {R.layout.activity_thome, ActivityThomeBindingImpl.class},
            {R.layout.activity_useredit, ActivityUsereditBindingImpl.class},
            {R.layout.activity_web, ActivityWebBindingImpl.class},
            {R.layout.fg_homem, FgHomemBindingImpl.class},
            {R.layout.fg_mem, FgMemBindingImpl.class},
            {R.layout.fg_teacher_tab, FgTeacherTabBindingImpl.class},
            {R.layout.fragment_melist, FragmentMelistBindingImpl.class},
            {R.layout.fragment_tablist, FragmentTablistBindingImpl.class},
            {R.layout.fragment_tablist_expand, FragmentTablistExpandBindingImpl.class},
            {R.layout.fragment_tablist_nos, FragmentTablistNosBindingImpl.class},
            {R.layout.fragment_tablist_nos2, FragmentTablistNos2BindingImpl.class},
            {R.layout.fragment_tablist_t, FragmentTablistTBindingImpl.class},
            {R.layout.fragment_tabteacher, FragmentTabteacherBindingImpl.class},
            {R.layout.frgment_home, FrgmentHomeBindingImpl.class},
            {R.layout.frgment_me, FrgmentMeBindingImpl.class},
            {R.layout.frgment_nav, FrgmentNavBindingImpl.class},
            {R.layout.frgment_paper, FrgmentPaperBindingImpl.class},
    };

    /**
     * Inflates through the app theme so that theme attributes used in the layouts resolve as they
     * do on the app's screens.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyLayoutInflatesIntoItsBindingWithEveryBoundView() throws Exception {
        // Guards the table against rows being dropped or added without updating the expected count
        // of 43.
        assertEquals(43, LAYOUTS.length);
        for (Object[] row : LAYOUTS) {
            // No parent and no attach, so only the layout itself is inflated.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            // Exact class equality; a subclass or another generated variant fails.
            assertEquals(row[1], binding.getClass());
            // The view fields are read from the superclass of the Impl class, so fields declared
            // on the Impl itself are not checked.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only public final instance fields count; static and non-public fields are
                // skipped.
                if (Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers)) {
                    // The message names the class and the field, so a failure shows which view
                    // came back null.
                    assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void loginCodeFieldAndPasswordFollowEachOther() {
        ActivityLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication(), null);
        binding.setVariable(2, viewModel);
        // Applies the bindings now, so the edit text is wired to the view model before the text is
        // set.
        binding.executePendingBindings();

        binding.etLoginVerifyCode.setText("123456");
        // The view-to-model direction is read straight away with no looper step.
        assertEquals("123456", viewModel.password.get());

        viewModel.password.set("654321");
        // The model-to-view update is run through the main looper, so the looper is idled before
        // the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("654321", binding.etLoginVerifyCode.getText().toString());
    }
}
