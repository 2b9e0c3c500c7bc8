package com.omnesys.mw.classes;

import java.io.Serializable;

/** Notice that the client's session was taken over by another login. */
public class cProIdResponse implements Serializable {
    /**
     * Both ends of the serialization must agree on this value.
     */
    private static final long serialVersionUID = 1L;

    public String sNewUser;
    public String sProcId;
    public String sSource;
}
