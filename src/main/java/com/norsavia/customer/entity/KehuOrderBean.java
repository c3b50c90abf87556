/*
 * Holds a status code and a list of order rows. Each row pairs an order number and the ordering
 * user with two amounts, a time and a type, all as text.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Orders of a partner's customers. */
public class KehuOrderBean {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * total_money and money are separate fields; nothing here derives one from the other.
         */
        private String order_sun, order_user, total_money, money, order_time, type;

        public String getOrder_sun() { return order_sun; }
        public String getOrder_user() { return order_user; }
        public String getTotal_money() { return total_money; }
        public String getMoney() { return money; }
        public String getOrder_time() { return order_time; }
        public String getType() { return type; }
    }
}
