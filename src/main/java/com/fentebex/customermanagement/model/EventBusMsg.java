/*
 * Message carrying an int tag in what and an optional payload in obj.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;

public class EventBusMsg implements Serializable{

    public int what;
    public Object obj;

    public EventBusMsg(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    /**
     * Leaves obj null; serializing such a message requires obj to be null or serializable.
     */
    public EventBusMsg(int what) {
        this.what = what;
    }
}
