/*
 * Pairs an int key and a String value with an extra team_index, all through getters and setters.
 * The ints start at 0 and value starts at null.
 */
package com.fentebex.customermanagement.model;

public class IntKeyValue {

    private int key;
    private int team_index;
    private String value;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getTeam_index() {
        return team_index;
    }

    public void setTeam_index(int team_index) {
        this.team_index = team_index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
