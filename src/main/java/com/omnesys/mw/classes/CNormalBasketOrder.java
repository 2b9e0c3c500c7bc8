/*
 * Describes one basket order entirely as strings, including quantity, prices and dates, so any
 * parsing or checking happens wherever the values are used.
 */
package com.omnesys.mw.classes;

import java.io.Serializable;

/** One order of a basket. */
public class CNormalBasketOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    public String Exchange;
    public String TradingSymbol;
    public String Validity;
    public String Quantity;
    public String Price;
    public String OrderType;
    public String TriggerPrice;
    public String DisclosedQuantity;
    public String ProductCode;
    public String ValidDate;
}
