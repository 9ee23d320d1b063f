/*
 * A team header row that holds its task rows as expandable sub-items in a list with several view
 * types.
 */
package com.fentebex.customermanagement.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * AbstractExpandableItem stores the TeamMissionChildBean sub-items and whether the header is
 * expanded.
 */
public class TeamMissionGroupBean extends AbstractExpandableItem<TeamMissionChildBean>
        implements MultiItemEntity{

    public String team_name;
    public int team_id;
    /**
     * task_sum is a long set apart from the sub-item list, so nothing keeps it equal to the number
     * of sub-items.
     */
    public long task_sum;
    public boolean isBlank;

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks this header as the top of the expand hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
