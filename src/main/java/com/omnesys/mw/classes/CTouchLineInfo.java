/*
 * Carries one scrip's touchline as a serializable snapshot: best buy and sell, last trade, day
 * rates, feed time, cumulative trades and open interest.
 */
package com.omnesys.mw.classes;

import java.io.Serializable;

/** Touchline (best rates and last trade) of one scrip. */
public class CTouchLineInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String oScripNo;
    public String oExchange;
    public String sTrdToTrd;
    public byte bNetChgInd;
    public int iBuyQty;
    public double iBuyRate;
    public int iSellQty;
    public double iSellRate;
    public double iLTRate;
    public int iLTQty;
    public double iCloseRate;
    public double iOpenRate;
    public double iHiRate;
    public double iLoRate;
    public long lFeedTime;
    public long iCumTrade;
    public int iNetChange;
    public long iOpenInterest;
    /**
     * These totals are strings, unlike the numeric quantities above them.
     */
    public String iTotalBuyQuantity;
    public String iTotalSellQuantity;
}
