package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID, so adding or removing a field changes the computed id and
 * older serialized copies stop reading.
 */
public class PurchaseApproverBean implements Serializable {
    /**
     * 审批状态（0：未审批，1:通过，2：不通过）
     */
    public int status;
    /**
     * 审批后内容
     */
    public String body; //审批意见
    public String imgs; //图片
    public String create_date;
    public String create_time;//创建时间
    public String create_times;//审批时间
    public int employee_id; //审批人id
    public int check_employee_id;
    public String head_img; //审批人头像
    public String employee_name; //审批人姓名
    public List<ImageBean> images_list;

    //差旅
    public int travel_approver_id;//差旅审批记录id
    public int travel_id;//差旅id

    //补卡
    public int patch_approver_id;//补卡审批记录id
    public int patch_id;//补卡id

    //外出
    public int goout_approver_id;//外出审批记录id
    public int goout_id;//外出id

    //加班
    public int work_overtime_approver_id;//加班审批记录id
    public int work_overtime_id;//加班id

    //工作调休
    public int adjust_rest_approver_id;//调休审批记录id
    public int adjust_rest_id;//调休id

    //请假
    public int leave_approver_id;//请假审批记录id
    public int leave_id;//请假id

    //体验采购单
    public int purchase_approver_id;//体验采购审批人id
    public int purchase_id;//体验采购id

    //销售
    public int sale_approver_id;//销售审批记录id
    public int sale_id;//销售id

    //退货
    public int sale_return_approver_id;//销售退货审批记录id
    public int sale_return_id;//销售退货id

    //费用报销
    public int payment_approver_id;//报销审批记录id
    public int payment_id;//费用报销id
    public int purchase_return_approver_id;//采购退货审批人id
    public int purchase_return_id;//采购退货id

    public int payment_record_id;



    /**
     * Starts at -1, outside the 0 and 1 listed, so a result that was never set can be told apart
     * from a rejection.
     */
    public int approver_result = -1;//0 代表不通过  1代表通过
    public int approver_switch;//0代表审批人 1代表抄送人



}
