/*
 * Shows the details of one exam, fetched by id through ExamViewModel and delivered to examInfo,
 * and lets the student either start the exam or open its results. Whether the exam already has
 * results decides the header, the score panel and the button text. The click handler later reads
 * that text to pick the next screen. Each time the screen resumes, it empties the shared exam
 * answer store, so an attempt begun from here starts with no saved answers.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.base.bean.ExamInfo;
import com.jalvavik.xzh.base.bean.ExamListBean;
import com.jalvavik.xzh.base.bean.ExamPaperBean;
import com.jalvavik.xzh.databinding.ActivityExamsureBinding;
import com.jalvavik.xzh.student.listener.ExamView;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;
import com.jalvavik.xzh.utils.DateUtil;

import java.util.List;

public class ExamSureActivity extends BaseActivity<ActivityExamsureBinding, ExamViewModel> implements ExamView {

    private String name;
    private String id;
    private ExamInfo info;
    /**
     * Launches the screen. The name appears in the header and is passed on to the next screen; the
     * id selects the exam to load.
     */
    public static void start(Context context, String name, String id) {

        Intent intent = new Intent(context, ExamSureActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public ExamViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(
                SchoolmasterApp.getInstance())).get(ExamViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_examsure;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();

        setBackIconMargin(this, binding.headTitle, 1);
        viewModel.setView(this);
        binding.headTitle.setLeftMenu(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until examInfo has delivered the exam.
                if(info != null){
                    // The button text set in examInfo acts as the mode switch. The start label
                    // opens the answer screen with the exam id as the paper id and closes this
                    // one. Any other text opens the result screen and keeps this one in the back
                    // stack.
                    if("开始考试".equals(binding.tvBegin.getText())){
                        //进入答题界面
                        ExamListActivity.start(ExamSureActivity.this, name, info.getId());
                        finish();
                    }else{
                        //查看结果界面
                        ExamResultActivity.start(ExamSureActivity.this, name, info.getId());
                    }


                }
            }
        });
        //获取考试详情
        viewModel.getExamInfo(id);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return, including coming back from the answer or result screen, so
        // answers left in the store never carry into the next attempt.
        CommonDaoUtils<ExamAnswerRecord> examDaoUtils = DaoUtils.getInstance().getExamDaoUtils();
        if(examDaoUtils != null){
            examDaoUtils.deleteAll();
        }
    }

    @Override
    public void paperInfo(ExamPaperBean examPaperBean) {
    }

    @Override
    public void Error() {

    }

    @Override
    public void showEmptyLayout() {

    }

    @Override
    public void examInfo(ExamInfo examInfo) {
        //获取考试详情接口
        info = examInfo;
        // Start and end times are parsed with Long.parseLong before formatting; the end date uses
        // the MM.dd pattern.
        binding.tvTime.setText(DateUtil.getStrTime2(Long.parseLong(examInfo.getStart_time()), null)
                + "-" + DateUtil.getStrTime2(Long.parseLong(examInfo.getEnd_time()), "MM.dd"));

        ExamInfo.PaperDTO paper = examInfo.getPaper();
        // Name, total score and duration are shown only when the exam has a paper.
        if(paper != null){
            binding.tvCourseName.setText(paper.getName());
            binding.tvScoreTotal.setText(paper.getScore()+"分");
            binding.tvAllTime.setText(examInfo.getTime()+"分钟");
        }


        List<ExamInfo.ExamResultDTO> examResult = examInfo.getExamResult();
        if(examResult != null){
            // Any existing result means the exam was already taken. The button switches to viewing
            // the analysis, the score panel appears and the first result's score is shown.
            if(examResult.size() > 0){
                ExamInfo.ExamResultDTO examResultDTO = examResult.get(0);
                binding.tvBegin.setText("查看解析");
                //第一次考试之后进行查看成绩
                binding.headTitle.setTitle(name + " | 课后考试");
                binding.clScore.setVisibility(View.VISIBLE);
                if(examResultDTO != null){
                    binding.tvScore.setText(examResultDTO.getScore()+"分");
                }

            }else{
                //考试前确认进行考试
                binding.tvBegin.setText("开始考试");
                binding.headTitle.setTitle(name + " | 考前确认");
            }
        }

    }

    @Override
    public void examList(List<ExamListBean> data) {

    }

}
