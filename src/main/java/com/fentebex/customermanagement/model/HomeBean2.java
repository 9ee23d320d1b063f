/*
 * Serializable group with an id, a name, an isShow flag that starts true, and a list of DataBean
 * items.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class HomeBean2 implements Serializable {

    public int id;
    public boolean isShow = true;
    public String name;
    public List<DataBean> list;

    public static class DataBean implements Serializable {

        public int menu_id;
        public int user_id;
        public String name;
        public int number;
        public String url;

        @Override
        public String toString() {
            return "DataBean{" +
                    "name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Prints only list, which in turn prints each item's name, for example
     * HomeBean2{list=[DataBean{name='A'}]}; a null list prints list=null.
     */
    @Override
    public String toString() {
        return "HomeBean2{" +
                "list=" + list +
                '}';
    }
}
