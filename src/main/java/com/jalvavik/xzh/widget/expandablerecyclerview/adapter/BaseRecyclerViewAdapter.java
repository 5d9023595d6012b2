/*
 * Keeps allDatas, one RecyclerViewData per group, and showingDatas, the flattened rows the
 * RecyclerView shows. setShowingDatas rebuilds the rows from the groups' expand flags. A tap on a
 * group row flips its flag and splices its children into or out of showingDatas, with matching
 * notifyItemRange calls, so the rows stay in step with the flags without a full rebuild. Group and
 * child indices are worked out from row positions by counting GroupItem entries. Subclasses supply
 * the row views and holders and do the binding.
 */
package com.jalvavik.xzh.widget.expandablerecyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.widget.expandablerecyclerview.bean.GroupItem;
import com.jalvavik.xzh.widget.expandablerecyclerview.bean.RecyclerViewData;
import com.jalvavik.xzh.widget.expandablerecyclerview.holder.BaseViewHolder;
import com.jalvavik.xzh.widget.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of groups (T) whose children (S) show below them while the group is expanded. A tap on a
 * group row expands or collapses it. The rows shown are the groups, each followed by its children
 * when expanded.
 */
public abstract class BaseRecyclerViewAdapter<T, S, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context ctx;
    /**
     * The caller's list is kept as is. The adapter changes its GroupItems' expand flags in place,
     * and after changing the list itself the caller must call setAllDatas to rebuild the rows.
     */
    private List<RecyclerViewData> allDatas;
    /**
     * One entry per row: the GroupItem of a group row, or the child's data of a child row.
     */
    private List<Object> showingDatas = new ArrayList<>();
    private OnRecyclerViewListener.OnItemClickListener itemClickListener;

    public BaseRecyclerViewAdapter(Context ctx, List<RecyclerViewData> datas) {
        this.ctx = ctx;
        this.allDatas = datas;
        setShowingDatas();
    }

    public abstract View getGroupView(ViewGroup parent);

    public abstract View getChildView(ViewGroup parent);

    public abstract VH createRealViewHolder(Context ctx, View view, int viewType);

    public abstract void onBindGroupHolder(VH holder, int groupPos, int viewType, T groupData);

    public abstract void onBindChildpHolder(VH holder, int groupPos, int childPos, int viewType, S childData);

    public void setOnItemClickListener(OnRecyclerViewListener.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Rebuilds the rows from the current expand flags and redraws everything, so groups that are
     * open stay open.
     */
    public void setAllDatas(List<RecyclerViewData> datas) {
        this.allDatas = datas;
        setShowingDatas();
        notifyDataSetChanged();
    }

    /**
     * 1 when the group at groupPosition is expanded, 0 when not.
     */
    public int isExpand(int groupPosition) {
        // Takes a group index, not a row position, and throws when that index is out of range.
        return allDatas.get(groupPosition).getGroupItem().isExpand() ? 1 : 0;
    }

    private void setShowingDatas() {
        showingDatas.clear();
        if (allDatas == null) {
            return;
        }
        for (RecyclerViewData data : allDatas) {
            GroupItem groupItem = data.getGroupItem();
            showingDatas.add(groupItem);
            // Children follow their group directly; for example, an expanded group A with 2
            // children and a collapsed group B give the rows [A, a1, a2, B].
            if (groupItem.isExpand() && groupItem.hasChilds()) {
                showingDatas.addAll(groupItem.getChildDatas());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A row's kind is decided by type, so a child whose data is itself a GroupItem would be
        // treated as a group.
        return showingDatas.get(position) instanceof GroupItem ? BaseViewHolder.VIEW_TYPE_PARENT : BaseViewHolder.VIEW_TYPE_CHILD;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == BaseViewHolder.VIEW_TYPE_PARENT ? getGroupView(parent) : getChildView(parent);
        return createRealViewHolder(ctx, view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Object item = showingDatas.get(position);
        // Computed for both kinds of row; for a child row it is the group whose children it
        // belongs to.
        int groupPosition = groupPositionOf(position);
        if (item instanceof GroupItem) {
            onBindGroupHolder(holder, groupPosition, BaseViewHolder.VIEW_TYPE_PARENT, (T) ((GroupItem) item).getGroupData());
            // Each bind sets a new listener, which replaces the one from any earlier position.
            // holder.groupView must exist, which needs getGroupViewResId to name a view in the
            // group layout.
            holder.groupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows move when other groups open or close, so the positions are taken at
                    // the time of the tap. The listener is told before the group changes, so it
                    // still sees the old state through isExpand.
                    int viewPosition = holder.getAdapterPosition();
                    if (viewPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int groupPos = groupPositionOf(viewPosition);
                    if (itemClickListener != null) {
                        itemClickListener.onGroupItemClick(viewPosition, groupPos, holder.groupView);
                    }
                    // This is the row at tap time; when earlier groups have opened or closed since
                    // the bind, it differs from the bound position.
                    GroupItem groupItem = (GroupItem) showingDatas.get(viewPosition);
                    if (groupItem.isExpand()) {
                        // viewPosition is the group's own row, so its children occupy the rows
                        // right after it.
                        collapseGroup(viewPosition, groupItem);
                    } else {
                        expandGroup(viewPosition, groupItem);
                    }
                }
            });
        } else {
            // For example, with rows [A, a1, a2, B], row 2 belongs to group 0, whose row is 0, so
            // childPosition is 1.
            int childPosition = position - viewPositionOfGroup(groupPosition) - 1;
            onBindChildpHolder(holder, groupPosition, childPosition, BaseViewHolder.VIEW_TYPE_CHILD, (S) item);
            holder.childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int viewPosition = holder.getAdapterPosition();
                    // Without a listener a child tap does nothing, while a group tap still toggles
                    // the group.
                    if (viewPosition == RecyclerView.NO_POSITION || itemClickListener == null) {
                        return;
                    }
                    int groupPos = groupPositionOf(viewPosition);
                    int childPos = viewPosition - viewPositionOfGroup(groupPos) - 1;
                    itemClickListener.onChildItemClick(viewPosition, groupPos, childPos, holder.childView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return showingDatas.size();
    }

    private void expandGroup(int viewPosition, GroupItem groupItem) {
        groupItem.setExpand(true);
        if (groupItem.hasChilds()) {
            List childDatas = groupItem.getChildDatas();
            // Inserts the group's child objects as rows right after the group, in the order of its
            // list.
            showingDatas.addAll(viewPosition + 1, childDatas);
            notifyItemRangeInserted(viewPosition + 1, childDatas.size());
        }
    }

    private void collapseGroup(int viewPosition, GroupItem groupItem) {
        groupItem.setExpand(false);
        if (groupItem.hasChilds()) {
            int count = groupItem.getChildDatas().size();
            // Removes as many rows as the group has children now, so the child list must keep its
            // size while the group is expanded.
            showingDatas.subList(viewPosition + 1, viewPosition + 1 + count).clear();
            notifyItemRangeRemoved(viewPosition + 1, count);
        }
    }

    /**
     * The index of the group that the row at viewPosition is, or belongs to.
     */
    private int groupPositionOf(int viewPosition) {
        // Counts the group rows at or before viewPosition, starting from -1, so a group's own row
        // gives its own index; with rows [A, a1, a2, B], row 3 gives 1.
        int groupPosition = -1;
        for (int i = 0; i <= viewPosition; i++) {
            if (showingDatas.get(i) instanceof GroupItem) {
                groupPosition++;
            }
        }
        return groupPosition;
    }

    /**
     * Returns the row of the groupPosition-th group, or -1 when there are fewer groups than that.
     */
    private int viewPositionOfGroup(int groupPosition) {
        int count = -1;
        for (int i = 0; i < showingDatas.size(); i++) {
            if (showingDatas.get(i) instanceof GroupItem) {
                count++;
                if (count == groupPosition) {
                    return i;
                }
            }
        }
        return -1;
    }
}
