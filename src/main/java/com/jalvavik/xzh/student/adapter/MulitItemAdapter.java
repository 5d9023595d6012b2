/*
 * Renders one choice question in a question list: a numbered title tagged as single or multiple
 * choice, with the options listed under it in one column. The options come from the question's
 * answer field parsed as a JSON array. They are passed, with the choice mode, the question id and
 * the entry's content, to StatisfyMuiltItemAdapter, which binds the options themselves.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.base.listenview.IBaseAdapterItem;
import com.jalvavik.xzh.student.adapter.common.BaseAdapterItem;

import org.json.JSONArray;

public class MulitItemAdapter extends BaseAdapterItem implements IBaseAdapterItem<PaperQuestionDTO> {
    private boolean look;

    public MulitItemAdapter(Context context, boolean look) {
        super(context);
        this.look = look;
    }

    @Override
    public int itemLayoutId() {
        return R.layout.item_mulit;
    }

    @Override
    public void itemData(BaseViewHolder holder, PaperQuestionDTO data) {
        if (data == null) {
            return;
        }
        TextView tvQuestion = holder.findView(R.id.tv_question);
        RecyclerView recyclerView = holder.findView(R.id.recyclerView);


        PaperQuestionDTO.QuestionDTO questionBean = data.getQuestion();
        // Numbering follows the holder's adapter position: position 0 with type "single" and
        // question "Q" shows "1. Q[ 单选 ]".
        int position = holder.getAdapterPosition();
        String type = questionBean.getType();
        boolean singleChoice = false;
        switch (type) {
            // 单选
            case "single":
            case "surveySingle":
                singleChoice = true;
                break;
            // 多选
            case "multiple":
            case "surveyMultiple":
                singleChoice = false;
                break;
            // Any other type is treated as multiple choice and labelled 多选.
            default:
                break;
        }
        tvQuestion.setText((position + 1) + ". " + questionBean.getQuestion() + "[ " + (singleChoice ? "单选" : "多选") + " ]");
        try {
            // If the answer text is not a valid JSON array, the exception is swallowed and no new
            // layout manager or adapter is set.
            JSONArray jsonArray = new JSONArray(questionBean.getAnswer());
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
            StatisfyMuiltItemAdapter adapter = new StatisfyMuiltItemAdapter(jsonArray, singleChoice, data.getQuestion_id(), data.getContent());
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }
}
