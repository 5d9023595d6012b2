/*
 * Shows one class's detail: a header with teacher, class name, place and dates, sign-up and
 * make-up figures, then a list of task types with their counts. initData registers the activity as
 * the view model's TeacherMeClassView and asks for the class detail. setClassmiddleInfo fills the
 * header, stores total_num and title, and requests the type list, which arrives in getBottomList.
 * Tapping a row opens ResultDetailActivity with that row's type, the class id and the stored
 * title; getTopiNfo and setResultList are empty here.
 */
package com.jalvavik.xzh.headmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.StringImgBean;
import com.jalvavik.xzh.base.bean.StudentDTO;
import com.jalvavik.xzh.base.bean.TClassNum;
import com.jalvavik.xzh.base.bean.TClassTypeBean;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.base.listenview.ClickItemStringListener;
import com.jalvavik.xzh.base.listenview.TeacherMeClassView;
import com.jalvavik.xzh.databinding.ActivityMustdetailBinding;
import com.jalvavik.xzh.headmaster.adapter.ListviewAdapter;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.utils.AppUtils;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MustDetailActivity extends BaseActivity<ActivityMustdetailBinding, MeVM> implements TeacherMeClassView {
    /**
     * Class id from the launch intent, used for both view model requests and passed on to
     * ResultDetailActivity.
     */
    private String sclass_id;

    /**
     * Header text built in setClassmiddleInfo; it becomes the title of the result screen.
     */
    private String title;
    /**
     * Class size as a string, set in setClassmiddleInfo and used by getBottomList as the base for
     * every row's counts.
     */
    private String total_num;

    public static void start(Context context, String sclass_id) {
        Intent intent = new Intent(context, MustDetailActivity.class);
        intent.putExtra("class_id", sclass_id);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        sclass_id = getIntent().getStringExtra("class_id");

    }

    @Override
    public MeVM initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(MeVM.class);
    }

    @Override
    public void initData() {
        super.initData();

        setBackIconMargin(this, binding.headTitle, 1);

        // Registering the view before getClassDetail lets the detail answer reach
        // setClassmiddleInfo.
        viewModel.setMeDetailView(this);
        binding.headTitle.setLeftMenu(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewModel.getClassDetail(sclass_id);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mustdetail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void getTopiNfo(TClassNum tClassNum) {

    }

    @Override
    public void getBottomList(List<TClassTypeBean> list) {
        List<StringImgBean> showlist = new ArrayList<>();
        for (TClassTypeBean tClassTypeBean : list) {
            // The remaining count is total minus the type's count, e.g. total 10 and num 3 give 7;
            // both strings go through Integer.parseInt, which throws NumberFormatException on
            // non-integer text.
            String num = String.valueOf(Integer.parseInt(total_num) - Integer.parseInt(tClassTypeBean.getNum()));
            String percent;
            // The division throws ArithmeticException when the divisor is zero, so a
            // total of "0" yields "0" instead.
            if ("0".equals(total_num)) {
                percent = "0";
            } else {
                // Integer arithmetic truncates: num 3 of total 10 gives 30, while num 1 of total 3
                // gives 33.
                percent = String.valueOf(Integer.parseInt(tClassTypeBean.getNum()) * 100 / Integer.parseInt(total_num));

            }

            // Only these five type keys become rows, and any other type is dropped; the key is
            // stored in the row so a tap can pass it on.
            switch (tClassTypeBean.getType()) {
                case "transition":
                    showlist.add(new StringImgBean("转训", R.mipmap.icon_me_transform, num, tClassTypeBean.getNum(), percent, tClassTypeBean.getType()));
                    break;
                case "survey":
                    showlist.add(new StringImgBean("满意度", R.mipmap.icon_statisfy_home, num, tClassTypeBean.getNum(), percent, tClassTypeBean.getType()));
                    break;
                case "plan":
                    showlist.add(new StringImgBean("方案", R.mipmap.icon_me_plan, num, tClassTypeBean.getNum(), percent, tClassTypeBean.getType()));
                    break;
                case "exam":
                    showlist.add(new StringImgBean("考试", R.mipmap.icon_me_exam, num, tClassTypeBean.getNum(), percent, tClassTypeBean.getType()));
                    break;
                case "exercise":
                    showlist.add(new StringImgBean("作业", R.mipmap.icon_me_homework, num, tClassTypeBean.getNum(), percent, tClassTypeBean.getType()));
                    break;
            }

        }

        ListviewAdapter adapter = new ListviewAdapter(this, R.layout.item_list_t, showlist);
        binding.lv.setAdapter(adapter);
        // The adapter reports the tapped row's type string, which tells ResultDetailActivity which
        // results to load.
        adapter.setOnItemClickListener(new ClickItemStringListener() {
            @Override
            public void onLickItem(String type) {
                ResultDetailActivity.start(MustDetailActivity.this, type, sclass_id, title);
            }
        });

    }

    @Override
    public void setResultList(StudentDTO studentDTO) {

    }

    @Override
    public void setClassmiddleInfo(ThomeList thomeList) {
        // The type list is requested only from here, once the detail has arrived; total_num,
        // assigned just below, is the base getBottomList reads.
        viewModel.getClassInfoList(sclass_id);
        total_num = thomeList.getTotal_num();
        // Teacher name, a bar, then the class name run through StringUtils.getTitle; the result
        // labels both the header and tvCourse and is kept for the next screen.
        title = thomeList.getTeacher_name() + " | " + StringUtils.getTitle(thomeList.getSclass_name());
        binding.headTitle.setTitle(title);
        binding.tvCourse.setText(title);
        String position = "";
        if (!StringUtils.isTrimEmpty(thomeList.getCity_name())) {
            position = thomeList.getCity_name();
        }

        String date = "";
        // Dates appear only when both start and end are non-zero, and the bar is added only when a
        // city is also present, so a city alone has no trailing separator.
        if (thomeList.getSclass_start_date() != 0 && thomeList.getSclass_end_date() != 0) {
            if (!position.isEmpty()) {
                position += " | ";

            }
            // The start date uses the helper's format for a null pattern, while the end date uses
            // MM.dd.
            date = DateUtil.getStrTime2(thomeList.getSclass_start_date(), null) + "-" + DateUtil.getStrTime2(thomeList.getSclass_end_date(), "MM.dd");
        }

        binding.tvPosition.setText(position + date);

        GlideImageLoadManager.originImage(MustDetailActivity.this, thomeList.getProduct_image(), binding.ivHead);
        binding.tvNum.setText(thomeList.getTotal_num());

        binding.tvBm.setText(thomeList.getSigned_num());
        binding.tvUbm.setText(thomeList.getNot_signed_num());
        if ("0".equals(thomeList.getTotal_num())) {//分母为0时为0
            binding.tvCyl.setText("0%");
        } else {
            // Signed over total is scaled by 100 and cast to int, which drops any fraction; a
            // quotient of 0.5 shows as 50%.
            double percent = AppUtils.chuFa(Float.parseFloat(thomeList.getSigned_num()), Float.parseFloat(thomeList.getTotal_num()), 2);
            double p = percent * 100;
            binding.tvCyl.setText(((int) p) + "%");
        }

        binding.tvLeave.setText(thomeList.getAbsent_num());
        binding.tvBuke.setText(thomeList.getBk_num());
        binding.tvUbk.setText(thomeList.getWait_bk_num());
        // A missing make-up percentage shows as a slash rather than as null followed by a percent
        // sign.
        if (thomeList.getPercent() != null) {
            binding.tvBkcyl.setText(thomeList.getPercent() + "%");
        } else {
            binding.tvBkcyl.setText("/");
        }

    }


}
