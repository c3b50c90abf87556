/*
 * Lists trips that can be invoiced: a status code plus one record per trip with its ids, amount,
 * route ends, time, terminal and flight. Each record also carries a select flag that only local
 * code changes, so several records can be marked at once.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Trips that can be invoiced (Invoice/order_list). */
public class FapiaoBean {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String order_id, motorcade_id, total_money, order_form, form_type, time, from_city,
                form_address, to_city, to_address, terminal, flight;
        /**
         * Starts false for each record and changes only through setSelect.
         */
        private boolean select;

        public String getOrder_id() { return order_id; }
        public String getMotorcade_id() { return motorcade_id; }
        /**
         * total_money is text, so summing selected trips means parsing each value, which fails on
         * null or non-numeric text.
         */
        public String getTotal_money() { return total_money; }
        public String getOrder_form() { return order_form; }
        public String getForm_type() { return form_type; }
        public String getTime() { return time; }
        public String getFrom_city() { return from_city; }
        public String getForm_address() { return form_address; }
        public String getTo_city() { return to_city; }
        public String getTo_address() { return to_address; }
        public String getTerminal() { return terminal; }
        public String getFlight() { return flight; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
