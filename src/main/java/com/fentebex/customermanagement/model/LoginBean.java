/*
 * Serializable response holding a code, a message and a list of UserInfo.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class LoginBean implements Serializable {

    public int code;
    public String msg;
    public List<UserInfo> data;
}
