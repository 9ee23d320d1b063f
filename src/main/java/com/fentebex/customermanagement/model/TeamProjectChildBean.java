/*
 * One project row for a list with several view types. It holds the project's customer, employee,
 * money, stage and dates as plain fields.
 */
package com.fentebex.customermanagement.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamProjectChildBean implements MultiItemEntity {

    public int employee_id;
    public String sign_date;
    public int project_id;
    public int customer_id;
    public String business_body;
    /**
     * project_money is a long, so it holds whole amounts only.
     */
    public long project_money;
    public String contract_date;
    public String project_remarks;
    public String service_body;
    public String product;
    public String payment_type;
    public String deal_chance;
    public String project_stage;
    public String create_time;
    public String project_body;
    public String project_name;
    public String employee_name;
    public String create_date;
    public String customer_name;

    /**
     * Returns view type 1, the same value that TeamMissionChildBean returns.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
