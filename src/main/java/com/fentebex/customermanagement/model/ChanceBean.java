/*
 * One chance record with an id, name, type, money and body text, marked Serializable so it can
 * travel inside a ChanceBeanTransport.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;

public class ChanceBean implements Serializable {
    public String chance_body;
    public int chance_id;
    public double chance_money;
    public String chance_name;
    public String chance_type;
}
