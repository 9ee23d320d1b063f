/*
 * Parent row of an expandable list that holds ExpandPersonBean children through
 * AbstractExpandableItem. It reports item type 0 against the children's 1, and level 0 as the top
 * tier.
 */
package com.fentebex.customermanagement.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandTeamBean extends AbstractExpandableItem<ExpandPersonBean>
        implements MultiItemEntity {
    public int team_id;
    public String team_name;
    public int employee_sum;
    public int finish_sum;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
