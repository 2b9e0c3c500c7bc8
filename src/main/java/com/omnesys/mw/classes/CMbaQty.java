package com.omnesys.mw.classes;

import java.io.Serializable;
import java.util.Vector;

/** Market by amount (quantity view) of one scrip. */
public class CMbaQty implements Serializable {
    private static final long serialVersionUID = 1L;

    public double iIdealprice;
    /**
     * Every element must be Serializable too, or writing the object fails.
     */
    public Vector vQty;
}
