/*
 * Holds one scrip's depth snapshot: day and yearly rates, buy and sell totals, trade count,
 * circuit limits and net change, with the depth levels in vBestRates.
 */
package com.omnesys.mw.classes;

import java.io.Serializable;
import java.util.Vector;

/** Market depth (MBO/MBP) of one scrip. */
public class CMboMbp implements Serializable {
    private static final long serialVersionUID = 1L;

    public double dCloseRate;
    public double dOpenRate;
    public double dHighRate;
    public double dLowRate;
    public double dYearlyHighPrice;
    public double dYearlyLowPrice;
    public double dLastTradeRate;
    public double dTotBuyQty;
    public double dTotSellQty;
    public long iNoOfTrades;
    public double iAvgTradePrice;
    public double iLowerCktLimit;
    public double iUpperCktLimit;
    public int iNetChange;
    public String sCreditValue;
    /**
     * This is a raw Vector, so each reader must cast its elements.
     */
    public Vector vBestRates;
}
