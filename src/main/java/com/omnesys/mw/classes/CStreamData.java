package com.omnesys.mw.classes;

import java.io.Serializable;

/** Message that the market-data server sends: a message code and its object. */
public class CStreamData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int iMsgCode;
    /**
     * Must be Serializable, or writing the whole CStreamData fails.
     */
    public Object oStreamObj;
}
