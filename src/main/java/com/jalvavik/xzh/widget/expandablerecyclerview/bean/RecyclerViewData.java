/*
 * Holds one group of an expandable list as a GroupItem built from the group value, its child list
 * and an expanded flag, and gives typed access to the group value and to single children.
 */
package com.jalvavik.xzh.widget.expandablerecyclerview.bean;

import java.util.List;

public class RecyclerViewData<T,S> {
    private GroupItem groupItem;


     public RecyclerViewData(T groupData , List<S> childData, boolean expand) {
         groupItem = new GroupItem(groupData,childData,expand);
    }

     /**
      * Same as the three-argument constructor, with the group starting collapsed.
      */
     public RecyclerViewData(T groupData , List<S> childData) {
         groupItem = new GroupItem(groupData,childData,false);
    }

     public GroupItem getGroupItem(){
       return groupItem;
     }

     public void setGroupItem(GroupItem groupItem){
       this.groupItem = groupItem;
     }
     public T getGroupData(){
         return (T) groupItem.getGroupData();
     }

     /**
      * Does nothing when there is no group item or when hasChilds reports none.
      */
     public void removeChild(int position){
         if(groupItem != null && groupItem.hasChilds()){
             groupItem.getChildDatas().remove(position);
         }
     }
     /**
      * Unlike removeChild this has no null or empty guard, and the cast to S is unchecked.
      */
     public S getChild(int childPosition){
         return (S) groupItem.getChildDatas().get(childPosition);
     }

}
