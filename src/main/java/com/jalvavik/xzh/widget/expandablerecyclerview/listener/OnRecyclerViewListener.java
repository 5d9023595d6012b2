/*
 * Callback interfaces for clicks and long clicks on group and child rows, each given positions and
 * the clicked view.
 */
package com.jalvavik.xzh.widget.expandablerecyclerview.listener;

import android.view.View;

public interface OnRecyclerViewListener {

        interface OnItemClickListener {
            void onGroupItemClick(int viewPosition,int groupPosition, View view);

            void onChildItemClick(int viewPosition,int groupPosition,int childPosition, View view);
        }

        interface OnItemLongClickListener {
            /**
             * The long-click methods take groupPosition before the view position, the reverse
             * order of the click methods.
             */
            void onGroupItemLongClick(int groupPosition,int viewPosition, View view);

            void onChildItemLongClick(int groupPosition,int childPosition,int viewPositon, View view);
        }
    }
