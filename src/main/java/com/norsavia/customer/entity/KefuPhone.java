/*
 * Wraps a reply of a status code and one record of three contact strings: wx_number, tel and
 * phone. The record and each string may be null.
 */
package com.norsavia.customer.entity;

/** Customer-service contacts (Index/information). */
public class KefuPhone {

    private int rescode;
    private DataBean data;

    public int getRescode() { return rescode; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String wx_number, tel, phone;

        public String getWx_number() { return wx_number; }
        public String getTel() { return tel; }
        public String getPhone() { return phone; }
    }
}
