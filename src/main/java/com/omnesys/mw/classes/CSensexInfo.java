package com.omnesys.mw.classes;

import java.io.Serializable;

/** Value of one index, in hundredths. */
public class CSensexInfo implements Serializable {
    /**
     * Serialized CSensexInfo objects can be read only where this value is the same.
     */
    private static final long serialVersionUID = 1L;

    public String oToken;
    public String oName;
    public int iValue;
    public int iCloseIndex;
}
