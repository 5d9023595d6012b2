/*
 * Binds the home row shown for the empty-class case. Its middle block, cl_mid, is hidden when the
 * archive's isShow is true and shown otherwise. Tapping the block opens a web page whose query
 * carries the hash stored in SpHelper. The last bound cl_mid is kept in a field so that
 * setClmidVisble can toggle it later without a rebind. Its argument has the same sense as isShow:
 * true hides the block.
 */
package com.jalvavik.xzh.student.adapter.item;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.bean.HomeInfo;
import com.jalvavik.xzh.base.listenview.IBaseAdapterItem;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.adapter.common.BaseAdapterItem;

public class ClassHomeEmptyItem extends BaseAdapterItem implements IBaseAdapterItem<HomeInfo> {

    private View clMid;

    public ClassHomeEmptyItem(Context context) {
        super(context);
    }


    @Override
    public int itemLayoutId() {
        return R.layout.item_home_empty_class;
    }

    @Override
    public void itemData(BaseViewHolder holder, HomeInfo homeInfo) {
        // A null HomeInfo or a null archive leaves the row as it was last bound, including any
        // earlier click listener.
        if (homeInfo == null || homeInfo.getArchiveBean() == null) {return;}

        clMid = holder.getView(R.id.cl_mid);
        //设置档案信息的隐藏
        if (homeInfo.getArchiveBean().isShow) {
            clMid.setVisibility(View.GONE);
        } else {
            clMid.setVisibility(View.VISIBLE);
        }


        clMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hash is read when the block is tapped rather than at bind time, so a value
                // saved after binding is still used.
                String hash = SpHelper.INSTANCE.decodeString(AppConstant.hash);
                WebActivity.start(context, "", "https://app-mobile.example/?hash=" + hash, true);
            }
        });
    }

    public void setClmidVisble(boolean visble) {
        // Before the first itemData call the field is null, and this method does nothing.
        if (clMid != null) {
            if (visble) {
                clMid.setVisibility(View.GONE);
            } else {
                clMid.setVisibility(View.VISIBLE);
            }
        }
    }

}
