/*
 * One task row for an expandable list with several view types. type holds the task's state and is
 * kept separate from status.
 */
package com.fentebex.customermanagement.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamMissionChildBean implements MultiItemEntity {


    /**
     * type : -1已逾期0呆滞中 1 已完成 2 进行中
     */

    public int type;
    public String task_title;
    public String end_time;
    public String create_name;
    public String executors_name;
    public String copys_name;
    public int task_id;
    public int status;
    public String create_date;

    /**
     * Returns the fixed view type 1, which the adapter maps to a layout; it is distinct from the
     * group header's 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
