package com.norsavia.customer.entity;

/** Reply of the e-signature (Eqb/...) steps; data is an id, url or image path. */
public class EQBDATA {

    private int rescode;
    private String resmsg, data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public String getData() { return data; }
}
