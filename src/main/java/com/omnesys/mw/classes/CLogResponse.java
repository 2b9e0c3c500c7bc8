/*
 * Carries one order-log message as public, serializable fields, all held as strings, so
 * quantities, prices and status arrive as text rather than numbers.
 */
package com.omnesys.mw.classes;

import java.io.Serializable;

/** Order-log message about one of the client's orders. */
public class CLogResponse implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized objects readable while the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    public String Qty;
    public String sDiscQty;
    public String sFillsize;
    public String sBlQty;
    public String sExchnage;
    public String sStatus;
    public String sAccountId;
    public String sNestOrderNo;
    public String sNestOrderReqId;
    public String sTradingSymbol;
    public String sPriceType;
    public String sTransactionType;
    public String Price;
    public String sOrderDuration;
    public String sTrigPrice;
    public String sFillPrice;
    public String sProduct;
    public String sCustomerFirm;
    public String sBoe;
    public String sText;
    public String sFillId;
}
