/*
 * Two-level tree node. The node and each DataBean3 child have id, pId, name and open and checked
 * flags, and the top node adds head_name and checked_all.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AppRolePro2Bean {

    public int id;
    public int pId;
    public String name;
    public boolean open;
    public boolean checked;
    public String head_name;
    public boolean checked_all;
    public List<DataBean3> data3;

    public static class DataBean3 {

        public int id;
        public int pId;
        public String name;
        public boolean open;
        public boolean checked;
    }
}
