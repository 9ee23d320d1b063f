/*
 * Holds the first and last day of a week with no setters; the constructor stores both references
 * without copying or checking their order.
 */
package com.fentebex.customermanagement.utils;

import java.util.Date;

/**
 * 一周的起止日期 (both days included).
 */
public class WeekRange {

    private Date begin;
    private Date end;

    public WeekRange(Date begin, Date end) {
        this.begin = begin;
        this.end = end;
    }

    public Date getBegin() {
        return begin;
    }

    public Date getEnd() {
        return end;
    }
}
