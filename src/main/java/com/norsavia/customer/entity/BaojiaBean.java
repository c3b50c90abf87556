/*
 * Holds the quote list that Gson parses from the reply. Each quote is Serializable so it can be
 * stored as a Serializable extra.
 */
package com.norsavia.customer.entity;

import java.io.Serializable;
import java.util.List;

/** Fleet quotes for an order (Order/look_order_offer). */
public class BaojiaBean {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String id, motorcade_name, money, invalid, end_times, end_time, remark;
        private List<String> include, exclusive;
        /**
         * Defaults to false unless the reply sets it. It is the only field with a setter, so
         * callers can toggle it locally while the parsed values stay as received.
         */
        private boolean select;

        public String getId() { return id; }
        public String getMotorcade_name() { return motorcade_name; }
        public String getMoney() { return money; }
        public String getInvalid() { return invalid; }
        public String getEnd_times() { return end_times; }
        public String getEnd_time() { return end_time; }
        public String getRemark() { return remark; }
        public List<String> getInclude() { return include; }
        public List<String> getExclusive() { return exclusive; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
