package com.fentebex.customermanagement.model;

public class CommitProjectBean {

    public String msg;
}
