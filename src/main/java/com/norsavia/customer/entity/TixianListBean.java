/*
 * Holds withdrawal history: a status code, a message and entries of amount, time and status, all
 * as text, so amounts need parsing before any sum.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Withdrawal records (Bill/user_getmoney_list). */
public class TixianListBean {

    private int rescode;
    private String resmsg;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String money, add_time, status;

        public String getMoney() { return money; }
        public String getAdd_time() { return add_time; }
        public String getStatus() { return status; }
    }
}
