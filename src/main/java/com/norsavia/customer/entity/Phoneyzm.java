/*
 * Holds a message and a code string; it has no status code field.
 */
package com.norsavia.customer.entity;

/** SMS verification code reply. */
public class Phoneyzm {

    private String resmsg, code;

    public String getResmsg() { return resmsg; }
    public String getCode() { return code; }
}
