/*
 * Binds one contact row per XzGroupInfoBean: name, company, avatar, a dial button when a phone
 * number exists, and a status badge. What the badge and the avatar taps do depends on isTeacher
 * and on which of userId and archiveId are set. No userId gives an unregistered badge. userId with
 * archiveId lets a teacher open a web profile from the avatar. userId without archiveId gives a
 * tappable reminder badge that reports the headmaster id through the ClickItemStringListener.
 * Non-teachers never see the badge.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.base.listenview.ClickItemStringListener;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.SpHelper;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<XzGroupInfoBean, BaseViewHolder> {

    private Context context;
    private ClickItemStringListener listener;
    private boolean isTeacher;
    public void setClickNoticeListener(ClickItemStringListener listener){this.listener = listener;}

    public ItemAdapter(int layoutResId, List<XzGroupInfoBean> data, Context context, boolean isTeacher) {
        super(layoutResId, data);
        this.context = context;
        this.isTeacher = isTeacher;
        // Registers the row root for the base adapter's child-click handling.
        addChildClickViewIds(R.id.item_root_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, XzGroupInfoBean xzGroupInfoBean) {
        if (xzGroupInfoBean != null) {
            TextView tv_name = holder.findView(R.id.tv_name);
            TextView tv_company = holder.findView(R.id.tv_company);
            TextView tv_state = holder.findView(R.id.tv_state);
            ImageView iv_head = holder.findView(R.id.iv_head);
            ImageView iv_call = holder.findView(R.id.iv_call);
            // An empty phone string counts as missing. INVISIBLE keeps the icon's space, so the
            // row layout does not shift between contacts with and without a number.
            if (xzGroupInfoBean.getPhone() != null&&!xzGroupInfoBean.getPhone().isEmpty()) {
                iv_call.setVisibility(View.VISIBLE);
                iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + xzGroupInfoBean.getPhone()));
                        context.startActivity(phoneIntent);
                    }
                });
            } else {
                iv_call.setVisibility(View.INVISIBLE);
            }
            // A null name or company is cleared to empty.
            if (xzGroupInfoBean.getStu_name() != null) {
                tv_name.setText(xzGroupInfoBean.getStu_name());
            }else{
                tv_name.setText("");
            }
            if (xzGroupInfoBean.getCustomer_name() != null) {
                tv_company.setText(xzGroupInfoBean.getCustomer_name());
            }else{
                tv_company.setText("");
            }
            if (xzGroupInfoBean.getUserId() != null) {
                if(xzGroupInfoBean.getArchiveId()!=null){
                    // With an archive there is nothing to prompt, so the badge is hidden for
                    // teachers and non-teachers alike.
                    tv_state.setVisibility(View.GONE);
                    // Only teachers get the avatar shortcut; for non-teachers no listener is set
                    // here.
                    if (isTeacher){
                        iv_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The logged-in user is read from SpHelper at tap time. The page
                                // address uses that user's hash and this row's member's userId.
                                User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
                                if (user != null) {
                                    User.UserInfoDTO userInfo = user.getUserInfo();
                                    if (userInfo != null) {
                                        String url = "https://app.example/?hash=" + userInfo.getHash() + "&userId=" + xzGroupInfoBean.getUserId();
                                        WebActivity.start(context, "", url, true);
                                    }
                                }
                            }
                        });
                    }
                }else{
                    if (isTeacher){
                        // Turning off avatar clicks keeps a row with no archive from opening a
                        // profile page, such as a row recycled from one that set that listener.
                        iv_head.setClickable(false);
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setText("提醒完善");
                        tv_state.setClickable(true);
                        tv_state.setTextColor(context.getResources().getColor(R.color.white));
                        tv_state.setBackground(context.getResources().getDrawable(R.drawable.theme_bg_4dp));
                        tv_state.setClickable(true);
                        tv_state.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener!=null){
                                    // The headmaster id is turned into a string by concatenation
                                    // and handed to the listener; nothing happens when no listener
                                    // was set.
                                    listener.onLickItem(xzGroupInfoBean.getHeadmaster_id()+"");
                                }
                            }
                        });
                    }else{
                        tv_state.setVisibility(View.GONE);
                    }

                }
            }else{
                if (isTeacher){
                    // An unregistered member gets a fixed badge text that cannot be tapped, with a
                    // bordered background instead of the filled reminder style.
                    iv_head.setClickable(false);
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state.setClickable(false);
                    tv_state.setText("未注册");
                    tv_state.setClickable(false);
                    tv_state.setTextColor(context.getResources().getColor(R.color.color_C49043));
                    tv_state.setBackground(context.getResources().getDrawable(R.drawable.tran_themeline_4dp));
                }else{
                    tv_state.setVisibility(View.GONE);
                }

            }
            // The avatar is loaded for every row, whatever its registration state.
            GlideImageLoadManager.headImage(context, xzGroupInfoBean.getApp_url(), iv_head);
        }
    }

}
