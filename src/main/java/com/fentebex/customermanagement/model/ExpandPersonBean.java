/*
 * Child row of an expandable list. getItemType returns 1, which must stay different from the team
 * row's 0 so that a multi-item adapter binds the person layout.
 */
package com.fentebex.customermanagement.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandPersonBean implements MultiItemEntity {
    public String log_type;
    public String head_img;
    public String employee_name;
    public int log_id;
    public String title;
    public String create_time;
    public int employee_id;

    @Override
    public int getItemType() {
        return 1;
    }
}
