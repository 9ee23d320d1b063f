/*
 * Pairs a numeric log type with a display name and a mutable selection flag, all set by the one
 * constructor.
 */
package com.fentebex.customermanagement.model;

public class LogTypeBean {

    public boolean isSelect;
    public int logType;
    public String logTypeName;

    public LogTypeBean(int logType, String logTypeName, boolean isSelect) {
        this.logType = logType;
        this.logTypeName = logTypeName;
        this.isSelect = isSelect;
    }
}
