/*
 * Shows the answer options on a result screen as read-only rows. Each row reads the option's word,
 * a dot and two spaces, then its title. A row is marked selected when the option is flagged, and
 * that selected state comes only from the data. The adapter has no click handling.
 */
package com.jalvavik.xzh.student.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.AnswerDTO;

import java.util.List;

public class ExamResultItemAdapter extends RecyclerView.Adapter<ExamResultItemAdapter.Holder> {

    private List<AnswerDTO> data;


    public ExamResultItemAdapter(List<AnswerDTO> data) {
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's XML layout attributes are dropped and
        // RecyclerView supplies default layout params.
        View view = View.inflate(parent.getContext(), R.layout.item_answer2, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AnswerDTO item = data.get(position);
        holder.tvAnswer.setText(item.getWord()+".  "+item.getTitle());
        holder.itemView.setTag(position);

        // The selected state is set both ways because rows are reused. It drives any
        // selected-state drawables or colours the answer text defines.
        if (item.isSelect()) {
            holder.tvAnswer.setSelected(true);
        } else {
            holder.tvAnswer.setSelected(false);
        }

    }


    @Override
    public int getItemCount() {
        // Null data gives zero rows.
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvAnswer;

        public Holder(View itemView) {
            super(itemView);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
        }
    }



}
