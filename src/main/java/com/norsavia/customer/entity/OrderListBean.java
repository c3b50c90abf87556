/*
 * Models an order-list response: a result code, a result message and a list of order records, each
 * a DataBean of order, route, payment and invoice fields. Both classes implement Serializable and
 * expose their fields through plain getters and setters with no checks or conversions, so values
 * pass through exactly as stored. A field that was never set stays null, or 0 for the int rescode.
 */
package com.norsavia.customer.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean also serializes the data list and each DataBean in it, so the list and its
 * elements need to be serializable as well.
 */
public class OrderListBean  implements Serializable {

    /**
     * An int, so it reads as 0 when never set; callers cannot tell that apart from a real 0 code.
     */
    private int rescode;
    private String resmsg;
    /**
     * Null until setData is called, so callers iterating getData() need a null check.
     */
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public void setResmsg(String resmsg) {
        this.resmsg = resmsg;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order record. Nearly every field is a String, including amounts, times, counts and
     * flags, so callers parse the values themselves and handle null or non-numeric text.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String user_id;
        private String linkman_name;
        private String linkman_phone;
        private String order_sun;
        private String order_form;
        /**
         * Amounts are kept as text; parsing with BigDecimal keeps them exact, so "12.50" stays
         * 12.50, while a float can round some decimal values.
         */
        private String money;
        /**
         * Times are plain text in whatever format was stored; nothing here parses or checks them.
         */
        private String start_time;
        private String end_time;
        private String from_city;
        private String from_address;
        private String to_city;
        private String to_address;
        /**
         * Counts are text, so Integer.parseInt throws NumberFormatException when given null, an
         * empty string or a non-digit value.
         */
        private String seat_num;
        private String ride_num;
        private String car_num;
        private String add_time;
        /**
         * A String, so comparisons need equals rather than ==, which compares references.
         */
        private String status;
        private String order_type;
        private String pay_type;
        /**
         * Declared as Object rather than String, so whatever object was stored comes back
         * unchanged; callers check for null and the actual type before casting.
         */
        private Object pay_time;
        private String reserve_money;
        private String motorcade_id;
        /**
         * Object like pay_time, so the same null and type checks apply before use.
         */
        private Object car_id;
        private Object driver_id;
        private String sign_type;
        private String user_remark;
        private String motorcade_remark;
        /**
         * Kept as text like the other flag fields; code testing it compares strings, not booleans.
         */
        private String is_invoice;
        private String line_id;
        private String invoice_money;
        /**
         * Stored separately from money and invoice_money; nothing in this class relates them, so
         * no total is ever computed here.
         */
        private String total_money;
        private String form_type;

        /**
         * Text flag, handled like is_invoice with string comparison.
         */
        private String is_appraise;
        private String pact_type;
        /**
         * Free text with no format checks; an unset value stays null.
         */
        private String flight;
        private String terminal;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getLinkman_phone() {
            return linkman_phone;
        }

        public void setLinkman_phone(String linkman_phone) {
            this.linkman_phone = linkman_phone;
        }

        public String getOrder_sun() {
            return order_sun;
        }

        public void setOrder_sun(String order_sun) {
            this.order_sun = order_sun;
        }

        public String getOrder_form() {
            return order_form;
        }

        public void setOrder_form(String order_form) {
            this.order_form = order_form;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getFrom_city() {
            return from_city;
        }

        public void setFrom_city(String from_city) {
            this.from_city = from_city;
        }

        public String getFrom_address() {
            return from_address;
        }

        public void setFrom_address(String from_address) {
            this.from_address = from_address;
        }

        public String getTo_city() {
            return to_city;
        }

        public void setTo_city(String to_city) {
            this.to_city = to_city;
        }

        public String getTo_address() {
            return to_address;
        }

        public void setTo_address(String to_address) {
            this.to_address = to_address;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(String seat_num) {
            this.seat_num = seat_num;
        }

        public String getRide_num() {
            return ride_num;
        }

        public void setRide_num(String ride_num) {
            this.ride_num = ride_num;
        }

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public Object getPay_time() {
            return pay_time;
        }

        public void setPay_time(Object pay_time) {
            this.pay_time = pay_time;
        }

        public String getReserve_money() {
            return reserve_money;
        }

        public void setReserve_money(String reserve_money) {
            this.reserve_money = reserve_money;
        }

        public String getMotorcade_id() {
            return motorcade_id;
        }

        public void setMotorcade_id(String motorcade_id) {
            this.motorcade_id = motorcade_id;
        }

        public Object getCar_id() {
            return car_id;
        }

        public void setCar_id(Object car_id) {
            this.car_id = car_id;
        }

        public Object getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(Object driver_id) {
            this.driver_id = driver_id;
        }

        public String getSign_type() {
            return sign_type;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }

        public String getMotorcade_remark() {
            return motorcade_remark;
        }

        public void setMotorcade_remark(String motorcade_remark) {
            this.motorcade_remark = motorcade_remark;
        }

        public String getIs_invoice() {
            return is_invoice;
        }

        public void setIs_invoice(String is_invoice) {
            this.is_invoice = is_invoice;
        }

        public String getLine_id() {
            return line_id;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public String getInvoice_money() {
            return invoice_money;
        }

        public void setInvoice_money(String invoice_money) {
            this.invoice_money = invoice_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getForm_type() {
            return form_type;
        }

        public void setForm_type(String form_type) {
            this.form_type = form_type;
        }



        public String getIs_appraise() {
            return is_appraise;
        }

        public void setIs_appraise(String is_appraise) {
            this.is_appraise = is_appraise;
        }

        public String getPact_type() {
            return pact_type;
        }

        public void setPact_type(String pact_type) {
            this.pact_type = pact_type;
        }

        public String getFlight() {
            return flight;
        }

        public void setFlight(String flight) {
            this.flight = flight;
        }

        /**
         * Returns the stored text unchanged, or null when setTerminal was never called.
         */
        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }
    }
}
