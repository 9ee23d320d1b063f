/*
 * Three-level tree: this node holds DataBean2 children, and each DataBean2 holds DataBean3 leaves.
 * Every level shares the id, pId, name, open and checked fields.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AppRoleProBean {

    public int id;
    public int pId;
    public String name;
    public boolean open;
    public boolean checked;
    public List<DataBean2> data2;

    /**
     * A separate type from AppRolePro2Bean.DataBean3, despite the same name and fields.
     */
    public static class DataBean3 {

        public int id;
        public int pId;
        public String name;
        public boolean open;
        public boolean checked;
    }

    public static class DataBean2 {

        public int id;
        public int pId;
        public String name;
        public boolean open;
        public boolean checked;
        public String head_name;
        public List<DataBean3> data3;
    }



}
