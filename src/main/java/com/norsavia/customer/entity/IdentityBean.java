/*
 * Wraps a reply of a status code and one record giving an identity type and a status, both as
 * text, so any test on them is a string comparison.
 */
package com.norsavia.customer.entity;

/** Partner/agent identity (Identity/identity). */
public class IdentityBean {

    private int rescode;
    private DataBean data;

    public int getRescode() { return rescode; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String type, status;

        public String getType() { return type; }
        public String getStatus() { return status; }
    }
}
