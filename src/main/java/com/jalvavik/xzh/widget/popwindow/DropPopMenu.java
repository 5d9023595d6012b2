/*
 * Builds a drop-down popup from a vertical LinearLayout: a TriangleView above a ListView whose
 * MenuAdapter reads the shared menuList on every redraw. For this reason setMenuList,
 * setItemTextColor and setNowTermId each call notifyDataSetChanged after changing state the rows
 * depend on. Sizes are given in dp and converted with the display density in the constructor. The
 * popup is focusable and outside-touchable, so a touch outside or the back key closes it.
 */
package com.jalvavik.xzh.widget.popwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ClassInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚点下方弹出的学期菜单：顶部一个小三角指向锚点，下面按学期名列出 ClassInfo，当前学期（id 等于 setNowTermId 的值）打勾并用主题色。
 * 点一项后菜单关闭，再回调 OnItemClickListener。
 */
public class DropPopMenu {
    private final Context context;
    private final PopupWindow popupWindow;
    private final TriangleView triangleView;
    private final ListView listView;
    private final MenuAdapter adapter;
    /**
     * Owned copy of the entries; the adapter and the click handler both index into it, so a list
     * position is an index here.
     */
    private final List<ClassInfo> menuList = new ArrayList<>();
    private int itemTextColor = Color.BLACK;
    private String nowTermId;
    private OnItemClickListener onItemClickListener;

    public DropPopMenu(Context context) {
        this.context = context;
        // Converts dp to pixels, e.g. at density 2 the triangle is 24x12 px, its margin 32 px and
        // the popup 320 px wide.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);

        triangleView = new TriangleView(context);
        LinearLayout.LayoutParams triangleParams = new LinearLayout.LayoutParams((int) (12 * density), (int) (6 * density));
        // The tip sits at half the triangle's width, so with this margin it points 16 + 6 = 22dp
        // in from the popup's left edge.
        triangleParams.leftMargin = (int) (16 * density);
        contentView.addView(triangleView, triangleParams);

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes first, so the popup is already gone when the listener runs.
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    // No header views are added, so position maps directly to menuList.
                    onItemClickListener.onItemClick(parent, view, position, id, menuList.get(position));
                }
            }
        });
        contentView.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Fixed 160dp width; the height wraps the list, so it grows with the number of entries.
        popupWindow = new PopupWindow(contentView, (int) (160 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so outside touches can dismiss the popup; it is
        // transparent, so only the list background and the triangle are visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTriangleIndicatorViewColor(int color) {
        triangleView.setColor(color);
    }

    /**
     * 菜单列表的背景。
     */
    public void setBackgroundResource(int resId) {
        // Only the list gets this background; the triangle's fill is set separately with
        // setTriangleIndicatorViewColor.
        listView.setBackgroundResource(resId);
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setNowTermId(String nowTermId) {
        // Null marks no row as current.
        this.nowTermId = nowTermId;
        adapter.notifyDataSetChanged();
    }

    /**
     * null 当作空列表。
     */
    public void setMenuList(List<ClassInfo> list) {
        // Clears before copying, so a null or empty list leaves the menu empty and show will not
        // open it.
        menuList.clear();
        if (list != null) {
            menuList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 在 anchor 下方弹出；没有可选的学期时不弹出。
     */
    public void show(View anchor) {
        if (menuList.isEmpty()) {
            return;
        }
        // With no offsets the popup opens below the anchor, aligned to its left edge, so the tip
        // points about 22dp in from that edge.
        popupWindow.showAsDropDown(anchor);
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, ClassInfo data);
    }

    private class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menuList.size();
        }

        @Override
        public ClassInfo getItem(int position) {
            return menuList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so the text, the color and the check mark's visibility are
            // all set again below, and no state carries over from an earlier entry.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_menu, parent, false);
            }
            TextView tvTitle = convertView.findViewById(R.id.tv_title);
            ImageView ivSelect = convertView.findViewById(R.id.iv_select);
            ClassInfo item = menuList.get(position);
            tvTitle.setText(item.getTerm_name());
            // The current row is the one whose id equals nowTermId; with a null nowTermId no row
            // matches.
            boolean now = nowTermId != null && nowTermId.equals(item.getId());
            tvTitle.setTextColor(now ? context.getResources().getColor(R.color.theme_color) : itemTextColor);
            ivSelect.setVisibility(now ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * 向上的实心三角。
     */
    private static class TriangleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * One path is reused and reset on each draw, so no path is allocated per frame.
         */
        private final Path path = new Path();

        TriangleView(Context context) {
            super(context);
            // White until setColor is called.
            paint.setColor(Color.WHITE);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            path.reset();
            // Tip at the top centre, base along the bottom edge, e.g. a 24x12 view gives the
            // points (12,0), (24,12) and (0,12).
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
