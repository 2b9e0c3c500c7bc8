package com.omnesys.mw.classes;

import java.io.Serializable;

/** One level of the market by amount quantity view. */
public class CMbaQtyInfo implements Serializable {
    /**
     * Deserialization fails with InvalidClassException when this differs from the writer's value.
     */
    private static final long serialVersionUID = 1L;

    public double dMbaBuyPrice;
    public double dMbaBuyCumQty;
    public double dMbaBuyWap;
    public double dMbaBuyTval;
    public double dMbaBuyIC;
}
