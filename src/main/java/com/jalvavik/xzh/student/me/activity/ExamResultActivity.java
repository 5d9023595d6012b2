/*
 * Shows one exam's result. start passes the title and exam id as extras and initParam reads them
 * back. initData registers this activity as the ExamViewModel's ExamView, shows the loading state
 * and requests the paper, so the outcome arrives in paperInfo, Error or showEmptyLayout. paperInfo
 * shows the score of the first attempt in the list and binds one row per paper question, each with
 * a nested list of its options and the student's choices marked.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.AnswerDTO;
import com.jalvavik.xzh.base.bean.ExamInfo;
import com.jalvavik.xzh.base.bean.ExamListBean;
import com.jalvavik.xzh.base.bean.ExamPaperBean;
import com.jalvavik.xzh.base.bean.ExamResultDetail;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.databinding.ActivityResultExamBinding;
import com.jalvavik.xzh.student.adapter.ExamResultItemAdapter;
import com.jalvavik.xzh.student.listener.ExamView;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An exam's result: the score of the latest attempt (attempts come newest first, as on
 * ExamSureActivity) and every question with the options, the chosen ones marked.
 */
public class ExamResultActivity extends BaseActivity<ActivityResultExamBinding, ExamViewModel> implements ExamView {

    private String title;
    private String exam_id;

    /**
     * Both extras must be set here, because initParam reads them back by the same keys; a missing
     * one leaves its field null.
     */
    public static void start(Context context, String title, String exam_id) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("exam_id", exam_id);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        title = getIntent().getStringExtra("title");
        exam_id = getIntent().getStringExtra("exam_id");
    }

    @Override
    public ExamViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(
                SchoolmasterApp.getInstance())).get(ExamViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_result_exam;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle);
        binding.headTitle.setTitle("考试结果");
        binding.headTitle.setBackButton(R.mipmap.icon_back_dark, v -> finish());
        binding.tvTitle.setText(title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registered before getExamPaper so that the result callbacks reach this activity.
        viewModel.setView(this);
        binding.emptyLayout.showLoading();
        viewModel.getExamPaper(exam_id);
    }

    @Override
    public void paperInfo(ExamPaperBean examPaperBean) {
        List<ExamPaperBean.ExamResultDTO> results = examPaperBean.getExamResult();
        // Without an attempt or a paper there is nothing to show, so the empty state replaces the
        // loading one.
        if (results == null || results.isEmpty() || examPaperBean.getPaper() == null) {
            binding.emptyLayout.showEmpty();
            return;
        }
        ExamPaperBean.ExamResultDTO result = results.get(0);
        binding.tvScore.setText(result.getScore() + "分");
        // Maps each question id to that question's submitted answer, a JSON array of option id
        // strings; if a question id appears twice in the details, the later answer wins.
        Map<String, String> chosen = new HashMap<>();
        if (result.getExamResultDetail() != null) {
            for (ExamResultDetail detail : result.getExamResultDetail()) {
                chosen.put(detail.getQuestion_id(), detail.getAnswer());
            }
        }
        binding.recyclerView.setAdapter(new BaseQuickAdapter<PaperQuestionDTO, BaseViewHolder>(R.layout.item_result_exam, examPaperBean.getPaper().getPaperQuestion()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PaperQuestionDTO item) {
                // Questions are numbered from 1 by adapter position, so the third row reads "3."
                // followed by the question text.
                holder.setText(R.id.tv_question, (holder.getAdapterPosition() + 1) + "." + item.getQuestion().getQuestion());
                List<AnswerDTO> options = new Gson().fromJson(item.getQuestion().getAnswer(), new TypeToken<List<AnswerDTO>>() {
                }.getType());
                // picked stays null for a question with no submitted answer, so none of its
                // options is marked.
                List<String> picked = null;
                String answer = chosen.get(item.getQuestion_id());
                if (answer != null) {
                    picked = new Gson().fromJson(answer, new TypeToken<List<String>>() {
                    }.getType());
                }
                if (options != null) {
                    for (AnswerDTO option : options) {
                        // An option is chosen when its id is in the answer list: with the answer
                        // ["2","4"], options 2 and 4 are selected and every other option is set
                        // unselected.
                        option.setSelect(picked != null && picked.contains(option.getId()));
                    }
                }
                RecyclerView answers = holder.getView(R.id.recyclerView);
                // Each bind gives the nested list a new layout manager and a new adapter built
                // from the freshly parsed options.
                answers.setLayoutManager(new LinearLayoutManager(getContext()));
                answers.setAdapter(new ExamResultItemAdapter(options));
            }
        });
        // The content replaces the loading state only after the adapter is set.
        binding.emptyLayout.showContent();
    }

    @Override
    public void Error() {
        binding.emptyLayout.showError();
    }

    @Override
    public void showEmptyLayout() {
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void examList(List<ExamListBean> list) {
    }

    @Override
    public void examInfo(ExamInfo examInfo) {
    }
}
