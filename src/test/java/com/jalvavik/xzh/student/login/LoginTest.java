package com.jalvavik.xzh.student.login;

import static org.junit.Assert.assertEquals;

import com.jalvavik.xzh.AppTestBase;
import com.jalvavik.xzh.MainActivity;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.databinding.ActivityLoginBinding;
import com.jalvavik.xzh.manager.SpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestBase {

    @Test
    public void studentLogsInWithTheCodeTheServerSent() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = binding(activity);
        binding.etLoginUsername.setText(STUDENT);
        binding.tvTimerCount.performClick();
        waitFor(() -> "验证码已发送，请注意查看".equals(toast()));
        binding.etLoginVerifyCode.setText(server.lastCode(STUDENT));
        binding.cb.setChecked(true);
        binding.llBtn.performClick();
        waitFor(() -> SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class) != null);
        later(1000);

        MainActivity main = startNext(MainActivity.class);
        assertEquals("student", main.getIntent().getStringExtra("role"));
    }
}
