/*
 * Holds only a status code and a message, 0 and null when unset.
 */
package com.norsavia.customer.entity;

/** Generic rescode/resmsg reply. */
public class SuccessData {

    private int rescode;
    private String resmsg;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
}
