/*
 * Serializable holder pairing one supplier with a list of rows from PaymentIndexInfoBean's data.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class AddPaymentBean implements Serializable {



    public List<PaymentIndexInfoBean.DataBean.ListBean> list;//采购单号
    public int supplier_id;//供应商id
    public String supplier_name;//供应商名称
}
