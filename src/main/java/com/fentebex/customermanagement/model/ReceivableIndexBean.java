/*
 * Holds a page of receivable rows with a total money and totalPage. Each Serializable ListBean
 * holds amounts, a create_date and an is_check flag, and defines equality by id alone.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 0 客户应收款。
 */
public class ReceivableIndexBean {
    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public int totalPage;

        public double money;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public int id;
            public String number;
            public double money;
            public double sum_money;
            //真实回款额度
            public double earnest_money;
            //回款额度
            public double input_money;
            /**
             * 判断本条数据是否选中
             */
            public boolean is_check;
            public String create_date;

            /**
             * Two rows are equal when their classes match exactly and their ids match, so rows
             * with id 7 but different money or is_check count as the same, and a HashSet keeps
             * only one of them.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass())
                    return false;
                ListBean listBean = (ListBean) o;
                return id == listBean.id;
            }

            @Override
            public int hashCode() {
                return Objects.hash(id);
            }
        }
    }
}
