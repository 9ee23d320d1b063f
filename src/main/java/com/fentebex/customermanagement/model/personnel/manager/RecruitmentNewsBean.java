/*
 * Holds a code, a msg and a list of items that reuse ResumeListBean's ListBean shape, so a change
 * to ListBean changes both beans.
 */
package com.fentebex.customermanagement.model.personnel.manager;

import java.util.List;

public class RecruitmentNewsBean {

    public int code;
    public String msg;
    public List<ResumeListBean.DataBean.ListBean> data;
}
