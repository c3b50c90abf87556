/*
 * Wraps a status code and one record with a user name and a portrait string. The record and its
 * fields may be null, so check getData() first.
 */
package com.norsavia.customer.entity;

/** User/member reply: the stored user's name and avatar URL. */
public class MyInfoBean {
    private int rescode;
    private DataBean data;

    public int getRescode() {
        return rescode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_name;
        private String portrait;

        public String getUser_name() {
            return user_name;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
