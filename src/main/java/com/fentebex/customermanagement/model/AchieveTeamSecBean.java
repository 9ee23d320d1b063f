/*
 * Entry row under a team in the expandable achievement list, holding one employee's amount on a
 * project.
 */
package com.fentebex.customermanagement.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AchieveTeamSecBean implements MultiItemEntity {

    public int achievement_id;
    public int project_id;
    public int employee_id;
    public double money;
    public String head_img;
    public String create_date;
    public String create_time;
    public String employee_name;
    public String project_name;
    public String customer_name;




    @Override
    public int getItemType() {
        // Type 1 separates it from the team rows, which return 0.
        return 1;
    }
}
