/*
 * Holds a check-in reply's status code and message, 0 and null if unset.
 */
package com.norsavia.customer.entity;

/** Daily check-in reply. */
public class QiandaoEntity {

    private int rescode;
    private String resmsg;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
}
