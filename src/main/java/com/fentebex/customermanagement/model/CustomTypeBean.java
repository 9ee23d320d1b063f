package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomTypeBean {

    public int code;
    public String msg;
    public List<String> data;
}
