/*
 * Shows a course satisfaction survey for one exam id, either as an editable form or, if a result
 * already exists, as a read-only view of the earlier answers. initData empties the local
 * answer-record store, asks the view model for the paper, and wires the collapsing header and the
 * submit button. The outcome comes back through the ExamView callbacks: paperInfo, Error or
 * showEmptyLayout. paperInfo sets total and startTime, and the submit handler checks total against
 * the answers rebuilt from the stored records before passing start time, end time and a JSON
 * answer array to submitAnswer.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.base.bean.ExamInfo;
import com.jalvavik.xzh.base.bean.ExamListBean;
import com.jalvavik.xzh.base.bean.ExamPaperBean;
import com.jalvavik.xzh.base.bean.ExamResultDetail;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.databinding.ActivityStatisfyBinding;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.adapter.StatifyAdapter;
import com.jalvavik.xzh.student.listener.ExamView;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;
import com.jalvavik.xzh.utils.DensityUtil;
import com.jalvavik.xzh.utils.NewStatusUtil;
import com.jalvavik.xzh.widget.AndroidBug5497Workaround;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisfyActivity extends BaseActivity<ActivityStatisfyBinding, ExamViewModel> implements ExamView {
    private int position;
    private String type;
    private String exam_id;
    /**
     * Number of questions in an unanswered paper. It stays 0 until such a paper arrives, and also
     * for an already-answered paper, so the submit handler ignores taps in both cases.
     */
    private int total;
    /**
     * Local answer-record store. It is emptied in initData and read back in full on submit.
     */
    private CommonDaoUtils<ExamAnswerRecord> examDaoUtils;
    private StatifyAdapter itemAdapter;
    /**
     * Seconds since the epoch, taken when paper info arrives; it is sent as the survey start time.
     */
    private long startTime;

    public static void start(Context context, String type, String exam_id) {
        Intent starter = new Intent(context, StatisfyActivity.class);
        starter.putExtra("type", type);
        // The exam id travels under the key "sclass_id", and initParam reads that same key, so the
        // two must change together.
        starter.putExtra("sclass_id", exam_id);
        context.startActivity(starter);
    }

    @Override
    public void initParam() {
        super.initParam();
        type = getIntent().getStringExtra("type");
        exam_id = getIntent().getStringExtra("sclass_id");
    }

    @Override
    public ExamViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance()))
            .get(ExamViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBug5497Workaround.assistActivity(this);
        setBackIconMargin(this, binding.headTitleLayout);
        viewModel.setView(this);
        binding.headTitleLayout.setBackButton(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.headTitleLayout.setTitle("课程满意度");

        examDaoUtils = DaoUtils.getInstance().getExamDaoUtils();
        // Clears records left over from earlier surveys, so the count check on submit sees only
        // answers given on this screen.
        examDaoUtils.deleteAll();

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(manager);
        // The view registered above receives the result via paperInfo, Error or showEmptyLayout.
        viewModel.getExamPaper(exam_id);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Over the first 200dp of collapse, alpha grows linearly: an offset equal to 100dp
                // gives 100/200*255 = 127.5, truncated to 127, a half-transparent white header
                // with the light back icon. Past 200dp, the header switches to opaque white with
                // dark text and the dark back icon.
                if (Math.abs(verticalOffset) <= DensityUtil.dip2px(StatisfyActivity.this, 200)) {
                    float alpha = Math.abs(verticalOffset) / (float) DensityUtil.dip2px(StatisfyActivity.this, 200) * 255;
                    binding.headTitleLayout.getIvBack().setImageResource(R.mipmap.icon_back_light);
                    binding.headTitleLayout.setHeadBackGround(Color.argb((int) alpha, 255, 255, 255));
                    binding.headTitleLayout.setTitleTextColor(Color.argb((int) alpha, 255, 255, 255));
                    binding.headTitleLayout.getBtnRight().setTextColor(Color.argb(255, 255, 255, 255));
                    NewStatusUtil.setStatusBarNoResoureColor(StatisfyActivity.this,
                        Color.argb((int) alpha, 255, 255, 255));

                } else {
                    binding.headTitleLayout
                        .setTitleTextColor(SchoolmasterApp.context().getResources().getColor(R.color.color_333333));
                    binding.headTitleLayout.getIvBack().setImageResource(R.mipmap.icon_back);
                    binding.headTitleLayout.setHeadBackGround(Color.argb(255, 255, 255, 255));
                    binding.headTitleLayout.getBtnRight()
                        .setTextColor(SchoolmasterApp.context().getResources().getColor(R.color.color_333333));
                    NewStatusUtil.setStatusBarNoResoureColor(StatisfyActivity.this,
                        Color.argb(255, 255, 255, 255));

                }
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission before a fresh paper has loaded or when the paper was already
                // answered, since total is 0 in both cases.
                if (examDaoUtils == null || total == 0) {
                    return;
                }
                List<ExamAnswerRecord> records = examDaoUtils.queryAll();
                List<String> answerList = new ArrayList<>();
                for (ExamAnswerRecord examAnswerRecord : records) {
                    String content = "";
                    // A record with a null answerId adds no entry, so it counts as unanswered in
                    // the size check below.
                    String answerId = examAnswerRecord.getAnswerId();
                    if (examAnswerRecord.getContent() != null) {
                        content = examAnswerRecord.getContent();
                    }
                    if (answerId != null) {
                        // Multi-choice ids are joined by "##". For example, "a##b##" splits to
                        // ["a","b"], because trailing empties are dropped by split, and a leading
                        // empty piece is skipped in the loop.
                        if (answerId.contains("##")) {
                            String[] ids = answerId.split("##");
                            // Only an id made wholly of "##" pairs, such as "####", splits to
                            // nothing; that raw string is then sent as the single answer.
                            if (ids.length == 0) {
                                answerList
                                    .add("{\"question_id\":\"" + examAnswerRecord.getQuestionId() + "\",\"answer\":[\""
                                        + answerId + "\"]}");
                            } else {
                                // Free text is discarded for multi-id answers, so the array holds
                                // only the ids.
                                content = "";
                                for (String id : ids) {
                                    if (!id.isEmpty()) {
                                        if (content.isEmpty()) {
                                            content = "\"" + id + "\"";
                                        } else {
                                            content = content + ",\"" + id + "\"";
                                        }
                                    }
                                }
                                // Produces, for example, {"question_id":"7","answer":["a","b"]}. A
                                // single id instead yields [id, text], with text "" when the
                                // record has none.
                                answerList.add(
                                    "{\"question_id\":\"" + examAnswerRecord.getQuestionId() + "\",\"answer\":[" + content
                                        + "]}");
                            }
                        } else {
                            // the texts are escaped so quotes in them keep the JSON valid
                            answerList.add("{\"question_id\":\"" + examAnswerRecord.getQuestionId() + "\",\"answer\":["
                                + JSONObject.quote(answerId) + "," + JSONObject.quote(content) + "]}");
                        }

                    }

                }
                // One entry is built per record with an answerId. Any count other than the
                // question count, whether fewer answers or extra records, blocks submission with a
                // prompt.
                if (answerList.size() != total) {
                    ToastUtils.showShort("完成所有调研\n才可以提交哦");
                    return;
                }

                // Both times are in seconds. String.valueOf on the list uses List.toString, which
                // wraps the entries in brackets joined by ", ", giving JSON array text.
                viewModel.submitAnswer(exam_id, startTime + "", System.currentTimeMillis() / 1000 + "",
                    String.valueOf(answerList));
            }
        });
    }

    @Override
    public void examList(List<ExamListBean> list) {

    }

    @Override
    public void paperInfo(ExamPaperBean examPaperBean) {
        startTime = System.currentTimeMillis() / 1000;
        if (examPaperBean != null) {
            // No earlier result means the survey is still open: show the submit button and an
            // editable list.
            if (examPaperBean.getExamResult() == null || examPaperBean.getExamResult().size() == 0) {
                binding.tvSubmit.setVisibility(View.VISIBLE);
                binding.desc.setText(
                    "      感谢您选择校长汇，现请您就本课程的学习作出评价，帮助我们不断的改进和提高，感谢您的支持。");
                List<PaperQuestionDTO> paperQuestionDTOList = examPaperBean.getPaper().getPaperQuestion();
                total = paperQuestionDTOList.size();
                // Views of type 1 are never pooled, so each such row gets a new holder instead of
                // a recycled one.
                binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                // The third argument is false here and true in the answered branch below; it is
                // the only difference between the two adapters.
                itemAdapter = new StatifyAdapter(null, this, false);
                binding.recyclerView.setAdapter(itemAdapter);
                binding.emptyLayout.showContent();
                if (itemAdapter != null) {
                    itemAdapter.setNewInstance(paperQuestionDTOList);
                }
            } else {
                binding.tvSubmit.setVisibility(View.GONE);
                binding.desc.setText(
                    "      感谢您选择校长汇，感谢您就本课程的学习作出评价，帮助我们不断的改进和提高，感谢您的支持。");
                // Read-only branch: total is left at 0 and the button hidden, so nothing can be
                // submitted again.
                List<PaperQuestionDTO> paperQuestionList = new ArrayList<>();
                try {
                    // Only the first result's details are used. Each question is matched to a
                    // detail by question id.
                    List<ExamPaperBean.ExamResultDTO> examResultDTOList = examPaperBean.getExamResult();
                    if (examResultDTOList != null && examResultDTOList.size() > 0) {
                        List<ExamResultDetail> examResultDetailList =
                            examResultDTOList.get(0).getExamResultDetail();
                        ExamPaperBean.PaperDTO paperDTO = examPaperBean.getPaper();
                        List<PaperQuestionDTO> paperQuestionDTOList = paperDTO.getPaperQuestion();
                        for (int i = 0; i < paperQuestionDTOList.size(); i++) {
                            PaperQuestionDTO paperQuestionDTO = paperQuestionDTOList.get(i);
                            String questionId = paperQuestionDTO.getQuestion_id();
                            for (int j = 0; j < examResultDetailList.size(); j++) {
                                if (questionId.equals(examResultDetailList.get(j).getQuestion_id())) {
                                    ExamResultDetail examResultDetail = examResultDetailList.get(j);
                                    String answer = examResultDetail.getAnswer();
                                    // Each stored answer is JSON array text. A star question
                                    // accepts [star, text] or [star]; a completion question takes
                                    // its first element; any other type keeps the raw string as
                                    // content.
                                    JSONArray json = new JSONArray(answer);
                                    if (PaperQuestionDTO.STYPE_STAR == paperQuestionDTO.getItemType()) {
                                        if (json.length() == 2) {
                                            String star = json.getString(0);
                                            String content = json.getString(1);
                                            paperQuestionDTO.setStar(star);
                                            paperQuestionDTO.setContent(content);
                                        } else if (json.length() == 1) {
                                            String star = json.getString(0);
                                            paperQuestionDTO.setStar(star);
                                        }
                                    } else if (PaperQuestionDTO.STYPE_COMP == paperQuestionDTO.getItemType()) {
                                        if (json.length() > 0) {
                                            String content = json.getString(0);
                                            paperQuestionDTO.setContent(content);
                                        }
                                    } else {
                                        paperQuestionDTO.setContent(answer);
                                    }
                                }
                            }
                            // Questions with no matching detail are still listed, with their
                            // fields unchanged.
                            paperQuestionList.add(paperQuestionDTO);
                        }

                        itemAdapter = new StatifyAdapter(null, this, true);
                        binding.recyclerView.setAdapter(itemAdapter);
                        binding.emptyLayout.showContent();
                        if (itemAdapter != null) {
                            itemAdapter.setNewInstance(paperQuestionList);
                        }
                    }
                } catch (Exception e) {
                }

            }
        } else {
            // A null paper shows the empty state and disables the app bar, as Error and
            // showEmptyLayout do for their states.
            binding.emptyLayout.showEmpty();
            binding.appBar.setEnabled(false);
        }
    }

    @Override
    public void examInfo(ExamInfo examInfo) {

    }

    @Override
    public void Error() {
        binding.emptyLayout.showError();
        binding.appBar.setEnabled(false);
    }

    @Override
    public void showEmptyLayout() {
        binding.emptyLayout.showEmpty();
        // Replaces the default empty message after switching to the empty state.
        binding.emptyLayout.setEmptyText("当前暂无满意度调研");
        binding.appBar.setEnabled(false);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_statisfy;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
