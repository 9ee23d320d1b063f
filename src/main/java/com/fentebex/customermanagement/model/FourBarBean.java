/*
 * Flat row with team and employee ids, an overall sum and money_sum, and four money and count
 * pairs: chengdan, shidan, qiatanzhong and chengjiao.
 */
package com.fentebex.customermanagement.model;

public class FourBarBean {

    public int team_id;
    public String team_name;
    public int sum;
    public double money_sum;
    public int project_sum;
    public int employee_id;
    public String employee_name;
    public double money_chengdan;
    public double money_shidan;
    public double money_qiatanzhong;
    public double money_chengjiao;
    public int chengdan_sum;
    public int shidan_sum;
    public int qiatanzhong_sum;
    public int chengjiao_sum;

}
