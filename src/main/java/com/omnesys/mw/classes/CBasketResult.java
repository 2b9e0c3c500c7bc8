package com.omnesys.mw.classes;

import java.io.Serializable;

/** Result of placing one order of a basket. */
public class CBasketResult implements Serializable {
    /**
     * Both sides of a serialized exchange must use this same value.
     */
    private static final long serialVersionUID = 1L;

    public String OrderNo;
    public String Exchange;
    public String TradingSym;
    public String Qty;
    public String Price;
    public String Status;
}
