/*
 * Declares only the shape of one contract-list entry; the outer class has no fields or methods, so
 * the nested DataBean is the sole usable type.
 */
package com.norsavia.customer.entity;

/** Contract list (Contract/contract_list). */
public class HeTongListEntity {

    public static class DataBean {
        /**
         * All values are Strings; the start-side address is named form_address and must be used as
         * spelled.
         */
        private String order_form, time, total_money, form_type, from_city, form_address, to_city,
                to_address, terminal, flight;

        public String getOrder_form() { return order_form; }
        public String getTime() { return time; }
        public String getTotal_money() { return total_money; }
        public String getForm_type() { return form_type; }
        public String getFrom_city() { return from_city; }
        public String getForm_address() { return form_address; }
        public String getTo_city() { return to_city; }
        public String getTo_address() { return to_address; }
        public String getTerminal() { return terminal; }
        public String getFlight() { return flight; }
    }
}
