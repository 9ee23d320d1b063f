/*
 * Holds a user's profile: employee and enterprise identity, team, position, session_id, the menu
 * list and role ids. Some fields are public and read directly, others private behind getters, and
 * only duty, employee_id, employee_name, head_img, phone, position, team_id and team_name have
 * setters. The class is Serializable, so the menu and role lists are written with it and their
 * element types must be Serializable too.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    public int approvar_number;
    private String business_type;
    private int charge;
    private String duty;
    /**
     * employee_id and enterprise_id are public as well as having getters, so they can be changed
     * directly; only employee_id also has a setter.
     */
    public int employee_id;
    private String employee_name;
    public int enterprise_id;
    public String enterprise_name;
    private String finance_type;
    private String head_img;
    public List<HomeBean2> menu;
    public String phone;
    private String position;
    private int power_type;
    /**
     * session_id, phone, menu and userRoleList are public fields read and written directly;
     * session_id has no getter.
     */
    public String session_id;
    private int team_id;
    private String team_index;
    private String team_name;
    public List<UserRoleListBean> userRoleList;
    /**
     * user_id, charge, power_type, business_type, finance_type and team_index have getters but no
     * setters, so nothing in this class assigns them.
     */
    private int user_id;

    public String getBusiness_type() {
        return business_type;
    }

    public int getCharge() {
        return charge;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getFinance_type() {
        return finance_type;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPower_type() {
        return power_type;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getTeam_index() {
        return team_index;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Each role entry carries only role_id; it is Serializable so userRoleList can be written
     * along with the profile.
     */
    public static class UserRoleListBean implements Serializable {

        public int role_id;
    }
}
