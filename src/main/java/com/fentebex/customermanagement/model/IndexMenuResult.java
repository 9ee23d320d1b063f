/*
 * Holds a list of menu groups, each with a title and a list of sub-menus that carry an icon and a
 * subtitle.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class IndexMenuResult {

    public int code;
    public String msg;
    public List<SuperMenu> data;

    /**
     * SuperMenu is a non-static inner class, so each instance needs an enclosing IndexMenuResult.
     * SubMenu is static and does not.
     */
    public class SuperMenu {

        private List<SubMenu> list;
        private String superTitle;

        public List<SubMenu> getList() {
            return list;
        }

        public String getSuperTitle() {
            return superTitle;
        }
    }

    public static class SubMenu {

        private String icon;
        private String subTitle;

        public String getIcon() {
            return icon;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }
}
