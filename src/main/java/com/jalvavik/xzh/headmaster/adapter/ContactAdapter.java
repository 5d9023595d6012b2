/*
 * Shows contact groups as a vertical list. Each row holds a group title and a nested RecyclerView
 * of that group's members, driven by a new ItemAdapter on every bind. Clicks reported by an inner
 * ItemAdapter are passed up to the single listener held here, and the isTeacher flag is handed
 * down unchanged.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.StudentDTO;
import com.jalvavik.xzh.base.listenview.ClickItemStringListener;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<StudentDTO.XzGroupInfoDTO, BaseViewHolder> {

    private Context context;
    private ClickItemStringListener listener;
    private boolean isTeacher;
    public void setClickNoticeListener(ClickItemStringListener listener){this.listener = listener;}
    public ContactAdapter(int layoutResId, Context context, boolean isTeacher) {
        // No data list is passed here; rows come from data the caller gives the base adapter
        // later.
        super(layoutResId);
        this.context = context;
        this.isTeacher = isTeacher;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentDTO.XzGroupInfoDTO xzGroupInfoDTO) {
        if (xzGroupInfoDTO != null) {
            TextView tv_group_name = holder.findView(R.id.tv_group_name);
            RecyclerView recyclerView = holder.findView(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // With change animations off, inner rows do not cross-fade when they are updated.
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator)animator).setSupportsChangeAnimations(false);
            }
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            List xzGroupInfoDTOList = xzGroupInfoDTO.getXz_group_info();
            // A group with a member list and any name other than the one fixed name checked here
            // gets its member count appended, so group A with 3 members reads "A(3人)".
            if(xzGroupInfoDTOList!=null&&!"班主任".equals(xzGroupInfoDTO.getGroup_name())){
                tv_group_name.setText(xzGroupInfoDTO.getGroup_name()+"("+xzGroupInfoDTOList.size()+"人)");
            }else{
                tv_group_name.setText(xzGroupInfoDTO.getGroup_name());
            }
            ItemAdapter adapter = new ItemAdapter(R.layout.item_contact, xzGroupInfoDTOList, context,isTeacher);
            adapter.setClickNoticeListener(new ClickItemStringListener() {
                @Override
                public void onLickItem(String result) {
                    // The outer listener is read when the tap happens, so a listener set after
                    // binding still receives the result.
                    if(ContactAdapter.this.listener!=null){
                        listener.onLickItem(result);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

}
