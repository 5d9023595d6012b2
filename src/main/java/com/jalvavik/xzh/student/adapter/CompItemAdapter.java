/*
 * Binds one fill-in question of a paper into a text field, in a mode fixed when the adapter is
 * built. In read-only mode the field shows the content carried on the question, or a fixed
 * placeholder when that content is null or empty, and the counter row is hidden. In answering mode
 * the field loads the answer stored locally for the question id. A text watcher then writes every
 * change back through the exam answer DAO, keyed by that id, and shows the current length in the
 * counter. The watcher is kept in the field's tag so the next bind of the same field can detach
 * it.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.base.listenview.IBaseAdapterItem;
import com.jalvavik.xzh.student.adapter.common.BaseAdapterItem;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;

public class CompItemAdapter extends BaseAdapterItem implements IBaseAdapterItem<PaperQuestionDTO> {
    /**
     * True for review. The field cannot be edited and nothing is written back.
     */
    private boolean look;

    public CompItemAdapter(Context context,boolean look) {
        super(context);
        this.look=look;
        // The DAO field is assigned here even though it is declared further down. Field order in
        // the class does not affect this assignment.
        examDaoUtils = DaoUtils.getInstance().getExamDaoUtils();
    }

    @Override
    public int itemLayoutId() {
        return R.layout.item_comp;
    }

    private CommonDaoUtils<ExamAnswerRecord> examDaoUtils;

    @Override
    public void itemData(BaseViewHolder vh, PaperQuestionDTO answerBean) {
        if (answerBean == null)
            return;
        final TextView tvQuestion = vh.findView(R.id.tv_question);
        final TextView tvNum = vh.findView(R.id.tv_num);
        final EditText et = vh.findView(R.id.et);
        FrameLayout flEt = vh.findView(R.id.fl_et);
        LinearLayout llNum = vh.findView(R.id.ll_num);
        PaperQuestionDTO.QuestionDTO question = answerBean.getQuestion();
        // Numbering is the adapter position plus one, so the first question reads "1. ".
        tvQuestion.setText(vh.getAdapterPosition() + 1 + ". " + question.getQuestion());

        if(look){
            if(answerBean.getContent()!=null && !answerBean.getContent().isEmpty()){
                et.setText(answerBean.getContent());
            }else {
                et.setText("无内容");
            }

            // Both flags are cleared so the text shows but cannot be focused for editing.
            et.setFocusable(false);
            et.setClickable(false);
            llNum.setVisibility(View.GONE);
        }else {
            // A recycled field drops the watcher of the question it showed before and shows this
            // question's stored answer, or nothing.
            et.removeTextChangedListener((TextWatcher) et.getTag());
            ExamAnswerRecord saved = examDaoUtils.searchByWhere(answerBean.getQuestion_id());
            // The stored answer is set before the new watcher is attached, so loading it does not
            // trigger a save.
            et.setText(saved == null ? "" : saved.getAnswerId());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counts raw characters, spaces included, while the saved answer is trimmed.
                    // Both branches print the same number followed by a space.
                    final int textLength = s.length();
                    if (textLength == 0) {
                        tvNum.setText(0 + " ");
                    } else {
                        tvNum.setText(textLength + " ");
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the field and trims it. An empty string is also saved, so clearing the
                    // field overwrites the stored answer.
                    String answer = et.getText().toString().trim();
                    String questionId = answerBean.getQuestion_id();
                    // Looks the record up again on each change, so an existing answer for this
                    // question is edited rather than a second record being built here.
                    ExamAnswerRecord exam = examDaoUtils.searchByWhere(questionId);
                    if (exam != null) {
                        exam.setAnswerId(answer);
                    } else {
                        exam = new ExamAnswerRecord();
                        exam.setQuestionId(answerBean.getQuestion_id());
                        exam.setAnswerId(answer);
                    }
                    examDaoUtils.updateOrInsert(exam);
                }
            };
            // This tag is what the next bind of this reused field reads in order to remove the
            // watcher.
            et.setTag(watcher);
            et.addTextChangedListener(watcher);
        }


    }
}
