/*
 * One reimbursement record: the amount as a double, category, reasons, remarks and a list of
 * ImageBean attachments.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ReimbursementBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ImageBean> imagesList;
        public double money;
        public String reasons;
        public String reimbursement_category;
        public String remarks;
    }
}
