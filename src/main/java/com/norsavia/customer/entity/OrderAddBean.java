package com.norsavia.customer.entity;

/** Reply of order_add (data = order id) and user_authentication. */
public class OrderAddBean {

    private int rescode;
    private String data;

    public int getRescode() { return rescode; }
    public String getData() { return data; }
}
