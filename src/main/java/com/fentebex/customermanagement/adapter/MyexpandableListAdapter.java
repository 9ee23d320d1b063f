/*
 * Drives a two-level list of groups and their children in which every row has a checkbox, and
 * keeps each group's checked flag in step with its children's flags. The group list is held by
 * reference, and the model objects in it store the flags that the rows read and write.
 * getGroupView recomputes the group flag from the children on each draw. The two listeners push
 * changes the other way and call notifyDataSetChanged so the rows redraw from the updated model.
 * setData swaps the list, updateFirstGroupAllCheck sets a whole group from outside, and getData
 * hands the live list back.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ChooseExecutorResult;

import java.util.List;

public class MyexpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The list passed in, or given later to setData, is read and changed in place, so any caller
     * holding the same list sees the checkbox flags change.
     */
    private  List<ChooseExecutorResult.Group> groupList;//父组
    private Context context;
    private LayoutInflater inflater;//布局

    public MyexpandableListAdapter(Context context, List<ChooseExecutorResult.Group> groupList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groupList = groupList;
    }

    @Override
    public int getGroupCount() {
        if(groupList == null){
            return 0;
        }else {
            return groupList.size();
        }

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group entry or a null child list counts as zero children, so the group row still
        // draws with nothing under it.
        if (groupList.get(groupPosition) == null || groupList.get(groupPosition).getList() == null) {
            return 0;
        } else {
            return groupList.get(groupPosition).getList().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder groupHolderTemp;
        // A new row is inflated on each call and convertView is not reused, so each holder and
        // listener belongs to exactly one position.
        convertView = inflater.inflate(R.layout.group,null);
        groupHolderTemp = new GroupHolder(convertView);
        groupHolderTemp.tvGroupName.setText(((ChooseExecutorResult.Group) getGroup(groupPosition)).getTeam_name());
        //这里是为了记录 每组是否全选，全选就打勾
        //先假设已经全部选上了，如果对应组里面有未勾选的设备，则改变设置
        if (groupList.get(groupPosition).getList() != null) {
            // flag turns true at the first unchecked child. For example, children checked,
            // unchecked, checked stops at index 1 and the group is marked unchecked. An empty
            // child list leaves flag false, so that group counts as fully checked.
            boolean flag = false;
            for (int j = 0; j < groupList.get(groupPosition).getList().size(); j++) {
                if (!groupList.get(groupPosition).getList().get(j).isChildChecked()) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                groupList.get(groupPosition).setGroupChecked(true);
            } else {
                groupList.get(groupPosition).setGroupChecked(false);
            }
        }
        //根据每组是否全选 来更改全选框
        if (groupList.get(groupPosition).isGroupChecked()) {
            groupHolderTemp.allCheckbox.setChecked(true);
        } else {
            groupHolderTemp.allCheckbox.setChecked(false);
        }
        // A click listener does not fire on the setChecked calls above, so drawing the row does
        // not change the model. By the time onClick runs the CheckBox has already toggled, so
        // isChecked reads the new state.
        groupHolderTemp.allCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = groupHolderTemp.allCheckbox.isChecked();
                //组和组内所有子项设为同一状态
                groupList.get(groupPosition).setGroupChecked(isChecked);
                if(groupList.get(groupPosition).getList()!=null){
                    for(int i = 0;i<groupList.get(groupPosition).getList().size();i++){
                        groupList.get(groupPosition).getList().get(i).setChildChecked(isChecked);
                    }
                }

                // Redraws so that every child row and this group's box are rebuilt from the
                // updated flags.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.child, null);
        final ChildHolder holder = new ChildHolder(convertView);
        holder.tvChildName.setText(((ChooseExecutorResult.Child) getChild(groupPosition,childPosition)).getEmployee_name());
        Log.i("子子子",groupList.get(groupPosition).getList().get(childPosition).isChildChecked()+"哈"+groupPosition+"呵呵"+childPosition);
        // The state is set before the listener is attached, so restoring it on the new view does
        // not write back into the model or start a refresh.
        holder.checkBox.setChecked(groupList.get(groupPosition).getList().get(childPosition).isChildChecked());
        holder.checkBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // The child's own flag is stored first so that the scan below counts it.
                groupList.get(groupPosition).getList().get(childPosition).setChildChecked(isChecked);
                if(isChecked){
                    //并且在这里面判断所有子都选上了的话那么就显示对应组的全选
                    if(groupList.get(groupPosition).getList() != null){
                        boolean flag = false;
                        for(int j = 0;j<groupList.get(groupPosition).getList().size();j++){
                            //只要其间有一个没有选上，就不用判断了直接说没有全选了
                            if(!groupList.get(groupPosition).getList().get(j).isChildChecked()){
                                flag = true;
                                break;
                            }
                        }
                        // A refresh happens only when this check completes the group. For example,
                        // with 3 children and 2 already checked, checking the third leaves flag
                        // false. Otherwise the group box is already unchecked and needs no redraw.
                        if(!flag){
                            groupList.get(groupPosition).setGroupChecked(true);
                            notifyDataSetChanged();
                        }else {
                            groupList.get(groupPosition).setGroupChecked(false);
                        }
                    }

                }else {
                    // Any uncheck breaks the full selection, so the group flag is cleared at once.
                    groupList.get(groupPosition).setGroupChecked(false);
                    if(groupList.get(groupPosition).getList()!=null){
                        int num = 0;
                        for (int i=0;i<groupList.get(groupPosition).getList().size();i++){
                            if (!groupList.get(groupPosition).getList().get(i).isChildChecked()){
                                num++;
                            }
                        }
                        // num counts unchecked children, this one included. num == 1 means the
                        // group was fully checked until now, so its box must be redrawn. For
                        // example, with 3 children all checked, the first uncheck gives 1 and
                        // refreshes, and a second uncheck gives 2 and skips the refresh.
                        if (num==1){
                            notifyDataSetChanged();
                        }
                    }

                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /* 此接口为判断是否全勾了 */
    public boolean getGroupIsAllCheck (int groupPosition) {
       // Returns the stored flag, which getGroupView and the listeners keep current; it is not
       // recomputed here.
       return groupList.get(groupPosition).isGroupChecked();
    }

    public void setData(List<ChooseExecutorResult.Group> groupList) {
        // Keeps the caller's list itself rather than a copy, then redraws every row from it.
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    /**
     * This adapter uses the RecyclerView base only to hold the row view next to the bound fields.
     */
    class GroupHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.all_checkbox)
        CheckBox allCheckbox;

        public GroupHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MyexpandableListAdapter$GroupHolder_ViewBinding.
            // The returned Unbinder is not kept, so the fields stay set for as long as the holder
            // lives.
            ButterKnife.bind(this,itemView);
        }
    }

    class ChildHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.checkBox)
        SmoothCheckBox checkBox;


        public ChildHolder(View itemView) {
            super(itemView);
            // Fills tvChildName and checkBox the same way and fails at once if the child layout
            // lacks either id.
            ButterKnife.bind(this, itemView);
        }

    }
    /**
     *  更新组用
     * @param groupPosition
     */
    public void updateFirstGroupAllCheck(int groupPosition,boolean isChecked) {
        // Does the same as a click on the group box, but uses the state passed in instead of
        // reading it from the view.
        groupList.get(groupPosition).setGroupChecked(isChecked);
        if (groupList.get(groupPosition).getList() != null) {
            for (int j = 0; j < groupList.get(groupPosition).getList().size(); j++) {
                groupList.get(groupPosition).getList().get(j).setChildChecked(isChecked);
            }
        }

        notifyDataSetChanged();
    }

    public List<ChooseExecutorResult.Group> getData(){
        // Returns the live list, so the caller reads the current group and child flags.
        return groupList;
    }
}
