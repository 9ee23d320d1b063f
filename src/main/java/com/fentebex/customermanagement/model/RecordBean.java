/*
 * Holds one record entry: a status, the acting employee with position and head_img, create_time,
 * images_list, and text in body and complex. It also holds id fields for travel, patch, goout,
 * borrow, adjust_rest, leave, work_overtime, purchase, purchase_return, sale, sale_return and
 * payment records; any id left unset reads 0, or null for the Object and String ones.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class RecordBean implements Serializable {

    public int status;
    public int employee_id;
    public String employee_name;
    public String position;
    public String head_img;
    public String create_time;
    public List<ImageBean> images_list;

    public int travel_id;
    public int travel_record_id;
    /**
     * Several approver ids are typed Object and sale_approver_id is a String, so their runtime
     * type depends on what fills them; check it before casting.
     */
    public Object travel_approver_id;

    public int patch_id;
    public int patch_record_id;
    public Object patch_approver_id;

    public int goout_id;
    public int goout_record_id;
    public Object goout_approver_id;

    //用品申领
    public int borrow_id;
    public int borrow_record_id;
    public int borrow_approver_id;

    public int adjust_rest_id;
    public int adjust_rest_record_id;
    public Object adjust_rest_approver_id;


    public int leave_id;
    public int leave_record_id;
    public Object leave_approver_id;


    public int  work_overtime_id;
    public int work_overtime_record_id;
    public int work_overtime_approver_id;

    public int purchase_id;
    public int purchase_return_id;
    public int purchase_record_id;
    public int purchase_return_approver_id;
    public int check_employee_id;
    public int purchase_approver_id;


    public int sale_return_id;
    public int sale_return_record_id;

    public String sale_approver_id;
    public int sale_id;
    public int sale_record_id;

    public int payment_id;
    public int payment_record_id;
    public int payment_approver_id;

    public String complex;
    public String body;
}
