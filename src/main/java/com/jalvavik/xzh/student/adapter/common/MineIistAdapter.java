/*
 * Builds rows for a ListView from StringImgBean entries, each showing an icon and a title. The
 * divider is hidden on the last row, and row clicks are passed to a ClickItemListener with the row
 * position.
 */
package com.jalvavik.xzh.student.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.StringImgBean;
import com.jalvavik.xzh.base.listenview.ClickItemListener;

import java.util.List;

public class MineIistAdapter extends ArrayAdapter<StringImgBean> {
    /**
     * The row layout given to the constructor, inflated for each row in getView.
     */
    private int resourceId;
    private ClickItemListener listener;
    /**
     * 调用ArrayAdapter的构造函数
     * @param context
     * @param resource
     * @param objects
     */
    public MineIistAdapter(Context context, int resource, List<StringImgBean> objects) {
        super(context, resource, objects);
        this.resourceId = resource;
    }

    /**
     * 列表的点击事件
     */
    public void setOnItemClickListener(ClickItemListener listener){
        this.listener =  listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringImgBean imgBean = getItem(position);
        // Inflates a fresh row on every call. parent only supplies layout params, since the row is
        // not attached to it.
        View view = LayoutInflater.from(getContext()).inflate(resourceId, parent,false);
        ConstraintLayout cl_item = view.findViewById(R.id.cl_item);
        ImageView mine_item_icon = view.findViewById(R.id.iv_icon);
        TextView tv_title= view.findViewById(R.id.tv_title);
        View divider = view.findViewById(R.id.view);
        mine_item_icon.setImageResource(imgBean.icon);
        tv_title.setText(imgBean.title);
        // With five entries, only position 4 hides its divider.
        if(position == getCount()-1){
            divider.setVisibility(View.GONE);
            }else {
            divider.setVisibility(View.VISIBLE);
        }
        cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after rows were built
                // still receives clicks.
                if(listener !=null){
                    listener.onLickItem(position);
                }
            }
        });
        return view;
    }


}
