package com.omnesys.mw.classes;

import java.io.Serializable;

/** One depth level of the four-column depth table. */
public class CBestRates implements Serializable {
    /**
     * Changing this value, or a field's name or type, breaks reading existing streams.
     */
    private static final long serialVersionUID = 1L;

    public long iTotalBuyQty;
    public long iTotSellQty;
    public double iBestBuyRate;
    public double iBestSellRate;
}
