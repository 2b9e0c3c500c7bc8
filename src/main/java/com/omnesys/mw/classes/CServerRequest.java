package com.omnesys.mw.classes;

import java.io.Serializable;

/** Request that the market watch sends to the market-data server. */
public class CServerRequest implements Serializable {
    /**
     * Deserializing a request needs a class with this same value.
     */
    private static final long serialVersionUID = 1L;

    public int iReqType;
    public String oAccountId;
    public int iDDInteractive;
    public String sPortfolio;
    public String sExchange;
}
