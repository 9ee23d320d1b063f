/*
 * Read-only holder of a name and its letters; no setter or constructor assigns them, so both read
 * back as null unless something outside this class fills them.
 */
package com.fentebex.customermanagement.model;

public class SortModel {

    private String letters;
    private String name;

    public String getLetters() {
        return letters;
    }

    public String getName() {
        return name;
    }
}
