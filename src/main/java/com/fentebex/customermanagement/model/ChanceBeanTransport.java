/*
 * Wraps a ChanceBean list in a Serializable holder; the constructor stores the given reference,
 * not a copy.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class ChanceBeanTransport implements Serializable {
    public List<ChanceBean> listBean;

    public ChanceBeanTransport(List<ChanceBean> listBean) {
        this.listBean = listBean;
    }
}
