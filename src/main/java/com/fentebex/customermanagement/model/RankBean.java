/*
 * Pairs one employee's name, id and head_img with a double sum_merit.
 */
package com.fentebex.customermanagement.model;

public class RankBean {
    public String employee_name;
    public int employee_id;
     public double sum_merit;
    public String head_img;
}
