/*
 * Gson fills rescode and the card list by field name, and nothing here validates them. data is
 * null when the reply lacks it, and rescode is then 0.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Bank cards of the user (Bill/user_bank_list). */
public class BillBean {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id, bank_type, bank_num;

        public String getId() { return id; }
        public String getBank_type() { return bank_type; }
        public String getBank_num() { return bank_num; }
    }
}
