/*
 * Binds XzGroupInfoBean student rows with name, customer name and avatar. The state string given
 * to the constructor applies to every row and decides whether a call icon and a reminder label
 * appear, and which label is shown. iv_call and tv_state are registered as child click views, so
 * their taps go through the library's child-click callback.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;

import java.util.List;

public class ThomeCommonAdapter extends BaseQuickAdapter<XzGroupInfoBean, BaseViewHolder>
        implements LoadMoreModule{

    private Context context;
    private String state;

    public ThomeCommonAdapter(int layoutResId, List<XzGroupInfoBean> data, Context context,String state) {
        super(layoutResId, data);
        this.context=context;
        this.state=state;
        addChildClickViewIds(R.id.iv_call,R.id.tv_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, XzGroupInfoBean item) {
        if (item==null)
            return;


        TextView tv_name=helper.findView(R.id.tv_name);
        TextView tv_company=helper.findView(R.id.tv_company);
        ImageView iv_head=helper.findView(R.id.iv_head);
        ImageView iv_call=helper.findView(R.id.iv_call);
        TextView tv_state=helper.findView(R.id.tv_state);

        // For "signed", "absent" and "bk", both the call icon and the label are hidden. Any other
        // state, including null, shows them.
        if ("signed".equals(state)||"absent".equals(state)||"bk".equals(state)){
            iv_call.setVisibility(View.GONE);
            tv_state.setVisibility(View.GONE);
        }else {

            // With no phone, the call icon is INVISIBLE rather than GONE, so it still takes up its
            // space in the row.
            if (item.getPhone()==null||item.getPhone().isEmpty()){
                iv_call.setVisibility(View.INVISIBLE);
            }else {
                iv_call.setVisibility(View.VISIBLE);
            }

            tv_state.setVisibility(View.VISIBLE);

            // "not_signed" gets the first label. Every other state that reaches this point gets
            // the second.
            if ("not_signed".equals(state)){
                tv_state.setText("提醒报名");
            }else {
                tv_state.setText("提醒补课");
            }

            // The text color and background are set on every bind along with the label.
            tv_state.setTextColor(context.getResources().getColor(R.color.color_c49043));
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.tran_themeline_4dp));
        }

        tv_name.setText(item.getStu_name());
        tv_company.setText(item.getCustomer_name());
        GlideImageLoadManager.headImage(context, item.getApp_url(),iv_head);
    }
}
