/*
 * Wraps a reply holding a status code and one record with a user name, an address, and a contact
 * person with phone. The record is null when absent, so check getData() before reading its fields.
 */
package com.norsavia.customer.entity;

/** Fleet invoice pickup info (Address/motorcade_address). */
public class FPTeamBean {

    private int rescode;
    private DataBean data;

    public int getRescode() { return rescode; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String user_name, address, linkman, linkman_phone;

        public String getUser_name() { return user_name; }
        public String getAddress() { return address; }
        public String getLinkman() { return linkman; }
        public String getLinkman_phone() { return linkman_phone; }
    }
}
