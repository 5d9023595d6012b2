/*
 * Builds one ListView row per StringImgBean, showing the item's title with its icon at the left,
 * the done and undo values, and the join value with a percent sign. A tap on the row's cl_item
 * container hands the item's type to the listener given to setOnItemClickListener. With no
 * listener set, the tap does nothing.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.StringImgBean;
import com.jalvavik.xzh.base.listenview.ClickItemStringListener;

import java.util.List;

public class ListviewAdapter extends ArrayAdapter<StringImgBean> {

    private int resourceId;//定义子项布局的id
    private Context context;
    private ClickItemStringListener listener;

    public ListviewAdapter(Context context, int resource, List<StringImgBean> objects) {
        super(context, resource, objects);
        this.context=context;
        resourceId = resource;
    }

    public void setOnItemClickListener(ClickItemStringListener listener){
        this.listener=listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取当前子项的实例
        final StringImgBean item = getItem(position);
        // Each call inflates a new row from resourceId. Passing false gives the row the parent's
        // layout params without adding it to the parent, which the ListView does itself.
        View view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        LinearLayout cl_item =  view.findViewById(R.id.cl_item);

        //初始化
        TextView tv_type =  view.findViewById(R.id.tv_type);
        TextView tv_undo =  view.findViewById(R.id.tv_undo);
        TextView tv_do =  view.findViewById(R.id.tv_do);
        TextView tv_cy =  view.findViewById(R.id.tv_cy);


        //设置子项内容
        tv_type.setText(item.title);
        //设置左侧图标
        Drawable drawable= context.getResources().getDrawable(item.icon);
        // setCompoundDrawables draws the drawable with the bounds it already has, unlike the
        // WithIntrinsicBounds variant, so the bounds must be set first; here the icon is fixed at
        // 40 by 40 pixels.
        drawable.setBounds(0,0,40,40);
        tv_type.setCompoundDrawables(drawable,null,null,null);

        tv_do.setText(item.done);
        tv_undo.setText(item.undo);
        // The join value is shown with a trailing percent sign, so a join of 75 reads "75%".
        tv_cy.setText(item.join+"%");

        cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setOnItemClickListener has been called, listener is null and a tap is
                // ignored.
                if(listener!=null){
                    listener.onLickItem(item.type);
                }
            }
        });

        return view;
    }


}
