package com.omnesys.mw.classes;

import java.io.Serializable;

/** One depth level: rate, quantity and number of orders. */
public class CMbpInfo implements Serializable {
    /**
     * Keep this identical wherever the class is serialized or deserialized.
     */
    private static final long serialVersionUID = 1L;

    public double iPrice;
    public int iQty;
    public int siNoofOrders;
}
