/*
 * Renders the answer-sheet grid of question numbers, highlighting those the local exam answer
 * store has a non-empty answer for. setStateChange() loads every ExamAnswerRecord from the DAO and
 * redraws all cells, and convert() matches each question against those records. Taps are passed to
 * the OnItemClickListener as zero-based indices.
 */
package com.jalvavik.xzh.student.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;

import java.util.List;

public class PaperCatoryAdapter extends BaseQuickAdapter<PaperQuestionDTO, BaseViewHolder> {
    /**
     * Stays null until setStateChange() runs, so before that no cell is highlighted.
     */
    private List<ExamAnswerRecord> examAnswerRecords;

    public PaperCatoryAdapter(int layoutResId, List<PaperQuestionDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperQuestionDTO item) {
        TextView tvNum = helper.getView(R.id.tv_num);
        // The cell is deselected on every bind, so a reused cell does not keep an earlier
        // highlight.
        tvNum.setSelected(false);
        if (examAnswerRecords != null && examAnswerRecords.size() > 0) {
            for (ExamAnswerRecord examAnswerRecord : examAnswerRecords) {
                // Because && binds tighter than ||, a record counts as answered when its question
                // id matches and either its answerId or its content is non-empty. Each
                // non-matching record scanned before the match sets black text.
                if (examAnswerRecord.getQuestionId().equals(item.getQuestion_id())
                        && (examAnswerRecord.getAnswerId() != null && !examAnswerRecord.getAnswerId().isEmpty()
                        || examAnswerRecord.getContent() != null && !examAnswerRecord.getContent().isEmpty())) {
                    tvNum.setTextColor(Color.parseColor("#ffffffff"));
                    tvNum.setSelected(true);
                    // answered: keep the highlight
                    break;
                } else {
                    tvNum.setTextColor(Color.parseColor("#ff000000"));
                }
            }
        }
        // position is displayed as is, and the tap reports position - 1. For example, a cell
        // showing "3" reports index 2.
        tvNum.setText(item.position + "");
        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickListener(item.position - 1);
                }
            }
        });
    }

    /**
     * Call this after answers are saved, so every cell is rebound against the fresh records. If
     * the DAO helper is null, nothing is reloaded or redrawn.
     */
    public void setStateChange() {
       CommonDaoUtils<ExamAnswerRecord> commonDaoUtils = DaoUtils.getInstance().getExamDaoUtils();
        if (commonDaoUtils != null) {
            examAnswerRecords = commonDaoUtils.queryAll();
            notifyDataSetChanged();
        }
    }

    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void clickListener(int position);
    }

    public void setOnItemClickeListener(OnItemClickListener onItemClickeListener) {
        this.clickListener = onItemClickeListener;
    }

}
