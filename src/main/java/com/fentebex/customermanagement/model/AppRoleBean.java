/*
 * Response bean carrying a list of Role entries with a code and message.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AppRoleBean {

    public int code;
    public String msg;
    public List<Role> data;


}
