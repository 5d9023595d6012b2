/*
 * Runs one exam attempt. It requests a paper by id through ExamViewModel, which delivers it to
 * paperInfo. It then shows one PaperFragment per question in a horizontal ViewPager2, with a
 * 5-column catalog grid for jumping between questions. The position field tracks the current page
 * and is written by the Next and Previous buttons and by the page callback, so swipes and taps
 * stay in step. On the last page, Next reads every record from the shared exam answer store
 * obtained from DaoUtils, turns them into JSON strings and submits only when each question has
 * one. Confirming the exit dialog or destroying the screen empties that store.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.NewBaseDialogFragment;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.base.bean.ExamInfo;
import com.jalvavik.xzh.base.bean.ExamListBean;
import com.jalvavik.xzh.base.bean.ExamPaperBean;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.base.listenview.DialogDismissListener;
import com.jalvavik.xzh.base.listenview.DialogResultListener;
import com.jalvavik.xzh.databinding.ActivityListExamBinding;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.adapter.PaperCatoryAdapter;
import com.jalvavik.xzh.student.listener.ExamView;
import com.jalvavik.xzh.student.me.fragment.ExamExitDialogFragment;
import com.jalvavik.xzh.student.me.fragment.PaperFragment;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;
import com.jalvavik.xzh.utils.DensityUtil;
import com.jalvavik.xzh.utils.DisplayUtil;
import com.jalvavik.xzh.utils.FastClickUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ExamListActivity  extends BaseActivity<ActivityListExamBinding, ExamViewModel> implements ExamView {


    String title;
    /**
     * Question count as a decimal string. It is null until paperInfo sets it, which is why Next
     * ignores taps before then; every use parses it with Integer.parseInt.
     */
    String total;
    String paper_id;
    private BaseViewPagerAdapter adapter;
    /**
     * Zero-based index of the page shown. Next, Previous and the page callback all read or write
     * it.
     */
    private int position;
    private List<PaperQuestionDTO> questionList;
    private PaperCatoryAdapter paperCatoryAdapter;
    private CommonDaoUtils<ExamAnswerRecord> examDaoUtils;
    private String exam_id;
    /**
     * Attempt start in whole seconds since the epoch, sent together with the submit time in the
     * same unit.
     */
    private long startTime;

    /**
     * Launches the exam screen. The title is used for the heading and the submit call; paper_id is
     * used both to load and to submit the paper.
     */
    public static void start(Context context, String title, String paper_id){
        Intent intent = new Intent(context, ExamListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("paper_id", paper_id);
        context.startActivity(intent);
    }

    @Override
    public ExamViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(
                SchoolmasterApp.getInstance())).get(ExamViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_list_exam;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        title = getIntent().getStringExtra("title");
        paper_id = getIntent().getStringExtra("paper_id");
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setView(this);
        setBackIconMargin(this, binding.headTitleLayout);
        binding.ivBack.setOnClickListener(v -> showBack());

        // Each attempt starts on the first question.
        position = 0;

        startTime = System.currentTimeMillis()/1000;

        binding.tvTitle.setText("《" + title + "》课后考试");
        binding.tvNum.setText("/" + total);

        examDaoUtils = DaoUtils.getInstance().getExamDaoUtils();

        GridLayoutManager manager = new GridLayoutManager(this, 5);
        paperCatoryAdapter = new PaperCatoryAdapter(R.layout.item_catory, null);
        // Tapping a catalog cell jumps the pager to that question and closes the catalog overlay;
        // the page callback then brings position up to date.
        paperCatoryAdapter.setOnItemClickeListener(new PaperCatoryAdapter.OnItemClickListener() {
            @Override
            public void clickListener(int position) {
                binding.viewpage.setCurrentItem(position);
                binding.rlCatory.setVisibility(View.GONE);
            }
        });

        binding.tabRecyclerView.setLayoutManager(manager);
        binding.tabRecyclerView.setAdapter(paperCatoryAdapter);
        adapter = new BaseViewPagerAdapter(this);
        binding.viewpage.setAdapter(adapter);
        binding.viewpage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // The paper arrives later in paperInfo, which fills the pager and catalog; until then both
        // adapters are empty.
        viewModel.getExamPaper(paper_id);

        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(getDrawable(R.mipmap.pic_exam_tip));
        // Tip shown below the catalog icon when submission is tried with unanswered questions. Its
        // sizes are in pixels, and touching outside it dismisses it.
        PopupWindow popupWindow = new PopupWindow(imageView, 156, 56);
        popupWindow.setOutsideTouchable(true);

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps so a double tap cannot skip a page or submit twice, and taps
                // before the paper has loaded.
                if (FastClickUtil.isFastClick() || total == null) {
                    return;
                }
                // Before the last page, Next only advances. With total 5, positions 0 to 3 move
                // forward, and position 4 falls through to submission.
                if(position+1 < Integer.parseInt(total)){
                    position ++;
                    binding.viewpage.setCurrentItem(position);
                }else {
                    if(examDaoUtils != null){
                        // Each stored record becomes at most one JSON object. Records with neither
                        // an answer id nor content are skipped and so count as unanswered.
                        List<ExamAnswerRecord> examlist = examDaoUtils.queryAll();
                        List<String> answerList = new ArrayList<>();
                        for (ExamAnswerRecord examAnswerRecord : examlist) {
                            String answerId = examAnswerRecord.getAnswerId();
                            String content = examAnswerRecord.getContent();
                            if(answerId != null && !answerId.isEmpty()){
                                // Option ids are joined with ## and empty pieces are dropped, so
                                // answerId a##b##c for question 7 gives
                                // {"question_id":"7","answer":["a","b","c"]}.
                                String[] split = answerId.split("##");
                                String answerStr = "";
                                // An answerId made only of separators, such as ####, splits to an
                                // empty array; the raw string is then sent as the single answer.
                                if(split.length == 0){
                                    answerList.add("{\"question_id\":\"" + examAnswerRecord.getQuestionId() + "\","+ "\"answer\":[\"" + answerId + "\"]" + "}");
                                }else {
                                    for (String s : split) {
                                        if(!s.isEmpty()){
                                            if(answerStr.isEmpty()){
                                                answerStr =  "\"" + s + "\"";
                                            }else{
                                                answerStr = answerStr + ",\"" + s + "\"";
                                            }
                                        }
                                    }
                                    answerList.add("{\"question_id\":\"" + examAnswerRecord.getQuestionId() + "\","+ "\"answer\":[" + answerStr + "]" + "}");
                                }
                            }else{
                                if(content != null && !content.isEmpty()){
                                    // Free-text answers go through JSONObject.quote, so quotes and
                                    // line breaks in the text still form a valid JSON string.
                                    answerList.add("{\"question_id\":\"" + examAnswerRecord.getQuestionId() + "\","+ "\"answer\":[" + JSONObject.quote(content) + "]" + "}");
                                }
                            }
                        }
                        // Submission needs exactly one entry per question. With total 5 and only 4
                        // entries, the tip and toast appear and nothing is sent.
                        if(answerList.size() != Integer.parseInt(total)){
                            popupWindow.showAsDropDown(binding.ivCatory, -80, 0);
                            ToastUtils.showShort("回答所有问题\n" +
                                    "才可以提交哦");
                        }else {
                            // String.valueOf on the list uses its toString, which wraps the
                            // entries in brackets and separates them with a comma and space,
                            // forming a JSON array. Both times are in seconds.
                            viewModel.submitAnswer2(ExamListActivity.this, title, paper_id, ""+startTime, ""+System.currentTimeMillis()/1000, String.valueOf(answerList));
                        }
                    }
                }
            }
        });

        // onPageScrolled fires while swiping and after setCurrentItem. It keeps the button label,
        // the type text and the position field matching the visible page, and it relies on total
        // and questionList already being set.
        binding.viewpage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The last page shows the submit label instead of the next label.
                if(position + 1 == Integer.parseInt(total)){
                    binding.tvNext.setText("提交");
                }else{
                    binding.tvNext.setText("下一题");
                }
                PaperQuestionDTO paperQuestionDTO = questionList.get(position);
                String type = paperQuestionDTO.getQuestion().getType();
                setTypeName(type, position);
            }
        });
        binding.tvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous stops at the first page.
                if(position - 1 >= 0){
                    position = position - 1;
                    binding.viewpage.setCurrentItem(position);
                }

            }
        });

        binding.ivCatory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon toggles the catalog overlay and refreshes the adapter's state each time
                // the overlay is opened.
                if(binding.rlCatory.getVisibility() == View.VISIBLE){
                    binding.rlCatory.setVisibility(View.GONE);
                }else{
                    binding.rlCatory.setVisibility(View.VISIBLE);
                    paperCatoryAdapter.setStateChange();
                }
            }
        });
        // Tapping the overlay view itself closes it.
        binding.rlCatory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.rlCatory.getVisibility() == View.VISIBLE){
                    binding.rlCatory.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Stores the questions for the page callback and numbers them from 1. It builds one fragment
     * per question using that question's type, then feeds the same list to both the pager and the
     * catalog. It needs at least one question, which paperInfo checks.
     */
    private void setPaper(List<PaperQuestionDTO> questions) {

        questionList = questions;
        //赋值习题的position
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).position = i+1;
            fragments.add(PaperFragment.newInstance(questions.get(i).getQuestion().getType(), questions.get(i)));
        }
        adapter.setData(fragments);
        paperCatoryAdapter.setNewInstance(questions);
        setTypeName(questions.get(0).getQuestion().getType());
    }

    /**
     * Labels the current question as single or multiple choice, or blank for any other type, and
     * shows the 1-based number taken from the position field.
     */
    private void setTypeName(String type) {
        String name = "";
        if ("single".equals(type)) {
            name = "单选题";
        } else if ("multiple".equals(type)) {
            name = "多选题";
        }
        binding.tvType.setText(name);
        binding.tvNowNum.setText(String.valueOf(position+1));

    }

    /**
     * Uses the same labels as the other overload, but first stores the given page index as the
     * current position, so the buttons continue from a swiped page.
     */
    private void setTypeName(String type, int position) {
        this.position = position;
        String name = "";
        if ("single".equals(type)) {
            name = "单选题";
        } else if ("multiple".equals(type)) {
            name = "多选题";
        }
        binding.tvType.setText(name);
        binding.tvNowNum.setText(String.valueOf(position+1));

    }

    @Override
    public void paperInfo(ExamPaperBean examPaperBean) {
        // A missing or empty question list leaves the screen unchanged and total null, so Next
        // keeps ignoring taps.
        if(examPaperBean != null){
            List<PaperQuestionDTO> paperQuestionDTOList = examPaperBean.getPaper().getPaperQuestion();
            if(paperQuestionDTOList != null && paperQuestionDTOList.size() > 0){
                PaperQuestionDTO paperQuestionDTO = paperQuestionDTOList.get(0);
                String type = paperQuestionDTO.getQuestion().getType();

                setTypeName(type);
                binding.tvNum.setText("/" + paperQuestionDTOList.size());
                // total is set before setPaper fills the pager, so the page callback and the Next
                // button can parse it.
                total = String.valueOf(paperQuestionDTOList.size());
                exam_id = examPaperBean.getId();
                setPaper(paperQuestionDTOList);
            }


        }
    }

    @Override
    public void Error() {

    }

    @Override
    public void showEmptyLayout() {

    }

    @Override
    public void examInfo(ExamInfo examInfo) {

    }

    @Override
    public void examList(List<ExamListBean> data) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared answer store so a later attempt does not pick up these answers.
        if(examDaoUtils != null){
            examDaoUtils.deleteAll();
        }
    }

    /**
     * Pager adapter over a ready-made fragment list. createFragment hands back the stored instance
     * for each position, and the count is 0 until setData is called.
     */
    public class BaseViewPagerAdapter extends FragmentStateAdapter {

        private List<Fragment> fragments;

        public BaseViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setData(List<Fragment> fragments) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key opens the exit dialog instead of closing the screen; returning
        // true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows a non-cancelable exit confirmation 326dp wide and three quarters of the screen high.
     * When it reports a result, the stored answers are cleared and the screen finishes, so nothing
     * from this attempt is kept.
     */
    public void showBack() {

        NewBaseDialogFragment dialogFragment;
        dialogFragment = ExamExitDialogFragment.newBuilder()
                .setSize(DensityUtil.dip2px(this, 326), DisplayUtil.getScreenHeight() * 3 / 4)
                .setGravity(Gravity.CENTER)
                .build()
                .setDialogDismissListener(new DialogDismissListener() {
                    @Override
                    public void dismiss(DialogFragment dialog) {

                    }
                })
                .setDialogResultListener(new DialogResultListener<String>() {
                    @Override
                    public void result(String data) {
                        if(examDaoUtils != null){
                            examDaoUtils.deleteAll();
                        }
                        dismissDialog();
                        finish();

                    }
                });
        dialogFragment.show(getSupportFragmentManager(), "ExamExitDialogFragment");
        dialogFragment.setCancelable(false);


    }
}
