/*
 * Team-level row of an expandable list whose children are AchieveTeamSecBean entries. It builds on
 * the adapter library's expandable item base.
 */
package com.fentebex.customermanagement.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AchieveTeamFirstBean extends AbstractExpandableItem<AchieveTeamSecBean> implements MultiItemEntity {
    public String team_name;
    public double achievement_sum;
    public int subNum;


    @Override
    public int getItemType() {
        // Type 0 separates team rows from entry rows, which report 1.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public Integer team_id;




}
