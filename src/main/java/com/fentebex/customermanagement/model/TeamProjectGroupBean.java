package com.fentebex.customermanagement.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 两级分组表项目信息
 */

public class TeamProjectGroupBean extends AbstractExpandableItem<TeamProjectChildBean> implements MultiItemEntity {
    /**
     * team_id : 1
     * team_name : 算法小组@
     * project_sum : 9
     */

    public int team_id;
    public String team_name;
    public int project_sum;

    /**
     * Every group row reports view type 0, so all groups share one row layout in the adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
