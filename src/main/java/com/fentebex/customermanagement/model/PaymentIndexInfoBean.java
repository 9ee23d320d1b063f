/*
 * Holds an outstanding money total and a list of purchase rows, each with amounts, supplier,
 * number, status and a boolean is_check flag. ListBean is Serializable and bases both equality and
 * hashing on id alone. Rows can therefore be found or deduplicated in collections by id, whatever
 * their other values.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class PaymentIndexInfoBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public double money; //待付金额
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable{
            public int id;
            public double money;  //已付金额
            public double sum_money;   //采购总额
            public double earnest_money;  //定金金额
            public String create_date;
            public String supplier_name;  //供应商名称
            public int purchase_id;
            public String purchase_number;  //采购单编号
            public double input_money;
            public String number;
            public int supplier_id;
            public int status;
            public String employee_name;
            public boolean is_check;


            /**
             * Equality ignores every field but id, so rows {id 5, money 10} and {id 5, money 20}
             * are equal; a HashSet keeps only the first, and List.contains or remove matches by id
             * alone.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // getClass is compared rather than using instanceof, so an instance of a subclass
                // never equals a plain ListBean.
                if (o == null || getClass() != o.getClass()) return false;
                ListBean bean = (ListBean) o;
                return id == bean.id;
            }

            /**
             * hashCode hashes the same single field as equals, which keeps the two consistent;
             * changing id while a row sits in a HashSet makes later lookups miss it.
             */
            @Override
            public int hashCode() {
                return Objects.hash(id);
            }


        }
    }
}
