/*
 * Serializable expense entry that holds images three ways: as multipart parts, as a string list
 * and as a single URL.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

import okhttp3.MultipartBody;

public class ExpenseBean implements Serializable {

    /**
     * id is an Integer, so it can be null, whereas the int detailed_id reads 0 when unset.
     */
    public Integer id;
    public String reimbursement_category;
    public String remarks;
    public double money;
    public List<MultipartBody.Part> img_part;
    public List<String> img_temp;
    public String img_url;
    public String reasons;
    public int detailed_id;//费用明细id

}
