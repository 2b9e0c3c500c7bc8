package com.omnesys.mw.classes;

import java.io.Serializable;

/** One level of the market by amount value view. */
public class CMbaValInfo implements Serializable {
    /**
     * Sender and receiver must agree on this value, as for the other stream classes.
     */
    private static final long serialVersionUID = 1L;

    public double dMbaValBuyPrice;
    public double dMbaValBuyCumQty;
    public double dMbaValBuyWap;
    public double dMbaValBuyTval;
    public double dMbaValBuyIC;
}
