package com.omnesys.mw.classes;

import java.io.Serializable;
import java.util.Vector;

/** Market by amount (value view) of one scrip. */
public class CMbaValue implements Serializable {
    private static final long serialVersionUID = 1L;

    public double iIdealprice;
    /**
     * Every element of vValue must be Serializable for this object to serialize.
     */
    public Vector vValue;
}
