/*
 * Describes one scrip with its identity, naming, contract terms and unit texts, as public fields
 * that travel through Java serialization.
 */
package com.omnesys.mw.classes;

import java.io.Serializable;

/** A scrip (security) of a market watch. */
public class CScripInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String oScripNo;
    public String oExchange;
    public String oScripName;
    public String sSeries;
    public String sTradingSym;
    public String oSymbol;
    public int iExpiryDate;
    public int iStrikePrice;
    public int iMultiplier;
    /**
     * This is a short, unlike the int fields around it; the serialized form depends on each
     * field's type.
     */
    public short shPrecision;
    public String sOptionType;
    public int iBoardLotQty;
    public String sContract_Id;
    public String s_cmb_symbl;
    public String trg;
    public String sTradeUnits;
    public String sPriceUnits;
    public String sPriceQuoteUnits;
}
