/*
 * Holds serializable status text for an exchange: sExch plus one public string for each exchange
 * segment, set by whatever code builds the object.
 */
package com.omnesys.mw.classes;

import java.io.Serializable;

/** Market status of one exchange segment. */
public class CMarketStat implements Serializable {
    private static final long serialVersionUID = 1L;

    public String sExch;
    public String sNse;
    public String sBse;
    public String sNfo;
    public String sNcdex;
    public String sMcx;
    public String sCfo;
    public String sNmce;
    public String sIcx;
    public String sDgcx;
    public String sNsel;
    public String sMcxSx;
    public String sBseFo;
    public String sMcxCm;
    public String sMcxCmFo;
}
