/*
 * Gson model of a complaint-list reply: a result code, a message and one DataBean per complaint.
 * Each complaint's text, time added and result are kept as plain strings.
 */
package com.norsavia.customer.entity;

import java.io.Serializable;
import java.util.List;

/** Complaints (Complain/complain_list). */
public class TousuListBean {

    private int rescode;
    private String resmsg;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public List<DataBean> getData() { return data; }

    /**
     * Serializable, so one complaint can be put into an Intent or Bundle as a single extra.
     */
    public static class DataBean implements Serializable {
        private String content, add_time, result;

        public String getContent() { return content; }
        public String getAdd_time() { return add_time; }
        public String getResult() { return result; }
    }
}
