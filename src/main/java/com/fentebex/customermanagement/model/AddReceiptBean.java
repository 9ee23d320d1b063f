/*
 * Serializable holder pairing an id and a name with a list of rows from ReceivableIndexBean's
 * data.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class AddReceiptBean implements Serializable {

    //应收单号===》采购单号
    public List<ReceivableIndexBean.DataBean.ListBean> list;//采购单号
    public int id;
    public String name;

}
