/*
 * Holds a status code and a list of a partner's customers, each with a name, a portrait string and
 * an order count.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Partner's customers (User/partner_list). */
public class PartnerListBean {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * order_count is text and needs parsing to be used as a number.
         */
        private String user_name, order_count, portrait;

        public String getUser_name() { return user_name; }
        public String getOrder_count() { return order_count; }
        public String getPortrait() { return portrait; }
    }
}
