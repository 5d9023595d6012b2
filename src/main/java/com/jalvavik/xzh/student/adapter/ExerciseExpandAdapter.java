/*
 * Feeds an expandable list whose groups are string headings and whose children are exercise
 * results. The base adapter calls the two view factories for group and child rows and wraps each
 * view in a ResultExpandItem. The bind methods then fill those holders. Each child's answer is a
 * JSON array, which is split into the answer text and a list of picture items for the holder.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ExamResultDetail;
import com.jalvavik.xzh.base.bean.PicItem;
import com.jalvavik.xzh.student.adapter.item.ResultExpandItem;
import com.jalvavik.xzh.widget.expandablerecyclerview.adapter.BaseRecyclerViewAdapter;
import com.jalvavik.xzh.widget.expandablerecyclerview.bean.RecyclerViewData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ExerciseExpandAdapter extends BaseRecyclerViewAdapter<String, ExamResultDetail, ResultExpandItem> {

    private LayoutInflater mInflater;
    /**
     * Handed to holder.setData in each child bind. The inflater is built once from the same
     * context.
     */
    private Context context;

    public ExerciseExpandAdapter(Context context1, List<RecyclerViewData> mDataList) {
        super(context1, mDataList);
        this.context=context1;
        mInflater = LayoutInflater.from(context1);
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        // The parent is passed only so the XML layout params apply. With attachToRoot false, the
        // list attaches the view itself.
        return mInflater.inflate(R.layout.exercise_result_item, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_exercise_result, parent, false);
    }

    @Override
    public ResultExpandItem createRealViewHolder(Context context, View view, int viewType) {
        return new ResultExpandItem(context, view, viewType);
    }

    @Override
    public void onBindGroupHolder(ResultExpandItem holder, int groupPosition, int viewType, String data) {
        holder.tvName.setText(data);
    }

    @Override
    public void onBindChildpHolder(ResultExpandItem holder, int groupPosition, int childPosition, int viewType, ExamResultDetail item) {
        // A null item skips the bind.
        if (item != null) {
            //answer: [答案文字, 以逗号分隔的图片地址]

            holder.tvTitle.setText(item.getTitle());
            String answer = item.getAnswer();
            try {
                JSONArray array = new JSONArray(answer);
                List<PicItem> list=new ArrayList<>();
                String answerText="";
                // Only a two-element array is used: index 0 is the text, and index 1 is a
                // comma-separated list of image paths. For example, ["ok","a.jpg,b.jpg"] gives the
                // text "ok" and two pictures. Any other length gives empty text and no pictures,
                // and these are still passed to setData.
                if(array.length()==2){
                    answerText= array.getString(0);
                    String img = array.getString(1);
                    // An empty string gives no pictures. Splitting it would otherwise yield one
                    // empty path.
                    if(!img.isEmpty()){
                        String[] split = img.split(",");
                        for (String s : split) {
                            PicItem picItem = new PicItem();
                            // Each path is flagged as finished and successful, not still loading.
                            picItem.setIs_susses(true);
                            picItem.setIs_loading(false);
                            picItem.setPath(s);
                            list.add(picItem);
                        }
                    }
                }
                // Reached only when the answer parses. A malformed string throws JSONException,
                // the stack trace is printed, and setData is not called.
                holder.setData(context,list,answerText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



}
