/*
 * Holds a response's code, msg and data string, plus a nested Position with a read-only name.
 */
package com.fentebex.customermanagement.model;

public class CheckPositionResult {

    public int code;
    public String msg;
    public String data;

    public static class Position {

        private String name;

        public String getName() {
            return name;
        }
    }
}
