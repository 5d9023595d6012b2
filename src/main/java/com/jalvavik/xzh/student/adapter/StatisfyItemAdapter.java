/*
 * Binds one star-rating question row, with a comment box. In look mode it shows the DTO's stored
 * star count and comment, and disables both controls. Otherwise it restores any draft answer for
 * the question from the local ExamAnswerRecord store, keyed by question id. It then attaches a
 * rating listener and a text watcher that save each change back to that record, creating the
 * record if none exists. Because rows are recycled, each bind first detaches the previous
 * question's listeners.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.base.listenview.IBaseAdapterItem;
import com.jalvavik.xzh.student.adapter.common.BaseAdapterItem;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;

public class StatisfyItemAdapter extends BaseAdapterItem implements IBaseAdapterItem<PaperQuestionDTO> {
    private Context context;
    private boolean look;
    /**
     * Only created when not in look mode; only the non-look branch of itemData uses it.
     */
    private CommonDaoUtils<ExamAnswerRecord> examDaoUtils;

    public StatisfyItemAdapter(Context context, boolean look) {
        super(context);
        this.look = look;
        if (!look) {
            examDaoUtils = DaoUtils.getInstance().getExamDaoUtils();
        }
    }

    private StatisfyItemAdapter.OnSelectPicClickListener clickListener;


    /**
     * 考试项目点击事件
     */
    public interface OnSelectPicClickListener {
        void clickListener(int position);
    }

    @Override
    public void itemData(BaseViewHolder holder, PaperQuestionDTO answerBean) {
        if (answerBean == null) {
            return;
        }
        TextView tv_title = holder.findView(R.id.tv_title);
        RatingBar ratingBar = holder.findView(R.id.ratingBar);
        RelativeLayout rl_et = holder.findView(R.id.rl_et);
        EditText et = holder.findView(R.id.et);
        // Used only for numbering: adapter position 2 gives the title "3. ".
        int position = holder.getAdapterPosition();
        PaperQuestionDTO.QuestionDTO question = answerBean.getQuestion();
        // With no question object, the title keeps its previous text.
        if (question != null) {
            tv_title.setText((position + 1) + ". " + question.getQuestion());
        }
        if (look) {
            et.setEnabled(false);
            et.clearFocus();
            // The comment box is hidden when there is no stored comment.
            if (answerBean.getContent() == null || answerBean.getContent().isEmpty()) {
                rl_et.setVisibility(View.GONE);
            } else {
                rl_et.setVisibility(View.VISIBLE);
                et.setText(answerBean.getContent());

            }
            // getStar is parsed as a float. Float.parseFloat throws on a null or non-numeric
            // string.
            ratingBar.setRating(Float.parseFloat(answerBean.getStar()));
            // As an indicator, the bar no longer accepts touches.
            ratingBar.setIsIndicator(true);
        } else {
            // A recycled row first drops the listeners of the question it showed before and starts
            // unanswered, so neither fires into that question's record.
            ratingBar.setOnRatingBarChangeListener(null);
            // The tag holds the watcher added on the previous bind (see the setTag below).
            // Removing it before setText("") keeps the reset from saving an empty comment into the
            // old question's record.
            et.removeTextChangedListener((TextWatcher) et.getTag());
            ratingBar.setRating(0);
            rl_et.setVisibility(View.GONE);
            et.setText("");
            // Records are looked up by the question id of the bean currently bound.
            ExamAnswerRecord answerRecord = examDaoUtils.searchByWhere(answerBean.getQuestion_id());
            if (answerRecord != null) {
                if (answerRecord.getQuestionId().equals(answerBean.getQuestion_id())) {
                    if (answerRecord.getAnswerId() != null) {
                        // answerId stores the star count as a string, for example "3".
                        ratingBar.setRating(Float.parseFloat(answerRecord.getAnswerId()));
                        // "3" shows the comment box and "4" hides it. This matches the listener's
                        // progress <= 3 rule for whole-star ratings.
                        if (Float.parseFloat(answerRecord.getAnswerId()) < 4) {
                            rl_et.setVisibility(View.VISIBLE);
                            if (answerRecord.getContent() != null) {
                                et.setText(answerRecord.getContent());
                            }
                        } else {
                            rl_et.setVisibility(View.GONE);

                        }
                    } else {
                        ratingBar.setRating(0);
                    }

                }
            }

            //星级
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The rating is truncated, so 3.5 counts as 3 and shows the comment box.
                    int progress = (int) ratingBar.getRating();
                    if (progress <= 3) {
                        rl_et.setVisibility(View.VISIBLE);
                    } else {
                        rl_et.setVisibility(View.GONE);
                    }
                    // answerBean is captured by this bind. The listener is cleared on the next
                    // bind, so saves only go to the question now shown.
                    String question_id = answerBean.getQuestion_id();
                    ExamAnswerRecord answerRecord1 = examDaoUtils.searchByWhere(question_id);
                    if (answerRecord1 != null) {
                        // An existing record keeps its comment and only its star count changes.
                        answerRecord1.setAnswerId(progress + "");
                    } else {
                        answerRecord1 = new ExamAnswerRecord();
                        answerRecord1.setQuestionId(answerBean.getQuestion_id());
                        answerRecord1.setAnswerId(progress + "");

                    }
                    // Saves the record, inserting it if the lookup found none.
                    examDaoUtils.updateOrInsert(answerRecord1);
                }
            });
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads from the EditText and trims, so a comment of only spaces is saved as
                    // "".
                    String trim = et.getText().toString().trim();
                    String question_id = answerBean.getQuestion_id();
                    // The text watcher reloads the record before each save, so it keeps the star
                    // count the rating listener wrote.
                    ExamAnswerRecord answerRecord1 = examDaoUtils.searchByWhere(question_id);
                    if (answerRecord1 != null) {
                        answerRecord1.setContent(trim);
                    } else {
                        answerRecord1 = new ExamAnswerRecord();
                        answerRecord1.setQuestionId(answerBean.getQuestion_id());
                        answerRecord1.setContent(trim);

                    }
                    examDaoUtils.updateOrInsert(answerRecord1);
                }
            };
            // Kept on the view so the next bind of this recycled row can remove it.
            et.setTag(watcher);
            et.addTextChangedListener(watcher);

        }

    }

    @Override
    public int itemLayoutId() {
        return R.layout.item_statisfy;
    }


}
