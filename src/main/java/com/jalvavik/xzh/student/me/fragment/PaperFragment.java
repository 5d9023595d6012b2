/*
 * Shows one exam question and its answer options as a one-column list. The question type and the
 * serializable question object travel in the fragment arguments and are read in initParam.
 * initData then renders the question text and parses the answer string as a JSON array for
 * AnswerItemAdapter. The adapter also receives a single-choice flag and the question id.
 */
package com.jalvavik.xzh.student.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.databinding.FrgmentPaperBinding;
import com.jalvavik.xzh.student.adapter.AnswerItemAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;

import org.json.JSONArray;
import org.json.JSONException;

public class PaperFragment extends BaseFragment<FrgmentPaperBinding,ExamViewModel>{
    private String questionType;
    private PaperQuestionDTO question;
    /**
     * The keys "questionType" and "Question" must match the ones read back in initParam.
     */
    public static PaperFragment newInstance(String type,PaperQuestionDTO question) {
        PaperFragment fragment = new PaperFragment();
        Bundle args = new Bundle();
        // 给参数赋值
        args.putString("questionType",type);
        args.putSerializable("Question", question);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.frgment_paper;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle extras = getArguments();
        if (extras != null) {
            questionType = extras.getString("questionType");
            question = (PaperQuestionDTO)extras.getSerializable("Question");
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvQuestion.setText(question.getQuestion().getQuestion());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        //将数据设置给适配器
        try {
            String answer = question.getQuestion().getAnswer();
            // With no answer text the method returns before a layout manager or adapter is
            // attached, so only the question text shows.
            if (answer==null||answer.isEmpty()){
                return;
            }
            JSONArray array = new JSONArray(answer);
            // The flag is true only when questionType is exactly "single"; null or any other value
            // gives false.
            AnswerItemAdapter mAdapter = new AnswerItemAdapter(array,"single".equals(questionType),question.getQuestion_id());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public ExamViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(ExamViewModel.class);
    }

}
