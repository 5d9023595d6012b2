/*
 * Lists a student's past attempts at one exam paper as an expandable list, one group per attempt,
 * with each answer detail titled by its matching question text. Callers launch it through start,
 * which passes title, paper id and type as intent extras; initParam reads them back and initData
 * builds the list and asks the view model for the paper. Results arrive through the ExamView
 * callback paperInfo, which rebuilds the groups. Pull-to-refresh repeats the same request, and
 * group clicks rotate the arrow icon to match the group's expanded state.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ExamInfo;
import com.jalvavik.xzh.base.bean.ExamListBean;
import com.jalvavik.xzh.base.bean.ExamPaperBean;
import com.jalvavik.xzh.base.bean.ExamResultDetail;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.databinding.ActivityExerciseResultBindingImpl;
import com.jalvavik.xzh.student.adapter.ExerciseExpandAdapter;
import com.jalvavik.xzh.student.listener.ExamView;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.utils.NewStatusUtil;
import com.jalvavik.xzh.widget.expandablerecyclerview.bean.RecyclerViewData;
import com.jalvavik.xzh.widget.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

public class ExerciseResultActivity extends BaseActivity<ActivityExerciseResultBindingImpl, ExamViewModel> implements
        ExamView, OnRecyclerViewListener.OnItemClickListener {

    String paper_id;
    String title;
    private String type;

    /**
     * The extra keys "title", "paper_id" and "type" must match the ones initParam reads.
     */
    public static void start(Context context, String title, String paper_id, String type) {
        Intent starter = new Intent(context, ExerciseResultActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("paper_id", paper_id);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    private ExerciseExpandAdapter exerciseAdapter;
    private List<RecyclerViewData> mData;
    /**
     * Counts the groups added during one paperInfo pass, so it can tell which group is first.
     */
    private int count = 0;

    @Override
    public ExamViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance()))
                .get(ExamViewModel.class);

    }

    @Override
    public void initParam() {
        super.initParam();
        title = getIntent().getStringExtra("title");
        paper_id = getIntent().getStringExtra("paper_id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initData() {
        super.initData();
        // Registers this activity as the callback target before getExamPaper runs, so paperInfo
        // and showEmptyLayout reach this screen.
        viewModel.setView(this);
        setBackIconMargin(this, binding.headTitleLayout);
        NewStatusUtil.setStatusBarColor(this, R.color.white);
        binding.headTitleLayout.setBackButton(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.headTitleLayout.setTitle(title);
        mData = new ArrayList<>();
        // A span count of 1 gives a single-column list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        // With change animations off, a changed item is redrawn in place instead of crossfading.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        exerciseAdapter = new ExerciseExpandAdapter(this, mData);
        //添加item点击事件
        exerciseAdapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(exerciseAdapter);
        viewModel.getExamPaper(paper_id);

        // The submit button is shown and wired only for type "exercise". It opens the exercise
        // screen for the same paper and closes this one.
        if ("exercise".equals(type)) {
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.tvSubmit.setOnClickListener(v -> {
                ExercixeActivity.start(ExerciseResultActivity.this, title, paper_id, type);
                finish();
            });
        }

        // Refresh reissues the paper request, and paperInfo stops the refresh indicator when the
        // answer arrives.
        binding.swipeRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.getExamPaper(paper_id);
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_exercise_result;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void paperInfo(ExamPaperBean data) {
        // Resetting the count and the list first means a refresh replaces the groups instead of
        // appending to them. The refresh indicator stops even when data is null.
        count = 0;
        mData.clear();
        binding.swipeRefresh.finishRefresh();
        // With null data nothing more happens and the adapter is not given the cleared list.
        if (data != null) {
            ExamPaperBean.PaperDTO paper = data.getPaper();
            // If the paper or its question list is missing, the empty layout is shown and the
            // adapter is left as it was.
            if (paper == null || paper.getPaperQuestion() == null) {
                showEmptyLayout();
                return;
            }
            List<PaperQuestionDTO> paperQuestion = paper.getPaperQuestion();
            List<ExamPaperBean.ExamResultDTO> examResult = data.getExamResult();
            // With no results, the content layout is still shown, with an empty list.
            if (examResult != null && examResult.size() > 0) {
                for (ExamPaperBean.ExamResultDTO result : examResult) {
                    List<ExamResultDetail> examResultDetail = result.getExamResultDetail();
                    if (examResultDetail == null || examResultDetail.size() <= 0) {
                        continue;
                    }

                    // The index is the position within this attempt's details, so numbering
                    // restarts for each attempt. For example, the third detail gets the prefix "3.
                    // ".
                    for (int index = 0; index < examResultDetail.size(); index++) {
                        ExamResultDetail detail = examResultDetail.get(index);

                        String questionId = detail.getQuestion_id();
                        // Each detail is compared against every paper question by id. A detail
                        // with no matching question keeps its existing title.
                        for (PaperQuestionDTO paperQuestionDTO : paperQuestion) {
                            if (questionId.equals(paperQuestionDTO.getQuestion_id())) {
                                // This local title hides the activity's title field.
                                String title = paperQuestionDTO.getQuestion().getQuestion();
                                detail.setTitle((index + 1) + ". " + title);
                            }
                        }
                    }
                    // only the first group starts expanded
                    mData.add(new RecyclerViewData(result.getCreated_at(), examResultDetail, count == 0));
                    count++;
                }

            }
            binding.emptyLayout.showContent();
            exerciseAdapter.setAllDatas(mData);

        }
    }

    @Override
    public void examList(List<ExamListBean> list) {

    }

    @Override
    public void examInfo(ExamInfo info) {

    }

    @Override
    public void Error() {

    }

    @Override
    public void showEmptyLayout() {
        this.binding.emptyLayout.showEmpty();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGroupItemClick(int position, int groupPosition, View view) {
        final ImageView imageView = view.findViewById(R.id.arrow_image);
        // An isExpand value of 1 selects the collapse rotation, and any other value selects the
        // expand rotation.
        if (exerciseAdapter.isExpand(groupPosition) == 1) {
            animateCollapse(imageView);
        } else {
            animateExpand(imageView);
        }
    }

    @Override
    public void onChildItemClick(int position, int groupPosition, int childPosition, View view) {

    }

    //展开
    private void animateExpand(View view) {
        // Turns the arrow from 360 to 180 degrees around its center over 300 ms. Because fillAfter
        // is set, the arrow stays flipped after the animation ends.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.setAnimation(rotate);
    }

    //收起动画
    private void animateCollapse(View view) {
        // Turns the arrow back from 180 to 360 degrees, which matches its unrotated position.
        RotateAnimation rotate =
                new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.setAnimation(rotate);
    }
}
