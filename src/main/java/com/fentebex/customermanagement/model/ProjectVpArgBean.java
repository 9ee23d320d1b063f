/*
 * Pairs a team id with an employee id; both read 0 until set.
 */
package com.fentebex.customermanagement.model;

public class ProjectVpArgBean {

    public int teamId,employeeId;
}
