package com.omnesys.mw.classes;

import java.io.Serializable;

/** An index that the market-data server offers. */
public class CIndexStruct implements Serializable {
    /**
     * Kept fixed so serialized instances stay readable after compatible field additions.
     */
    private static final long serialVersionUID = 1L;

    public String s_INDEX_NAME;
    public String s_EXCH_SEG;
    public String s_SYMBOL;
}
