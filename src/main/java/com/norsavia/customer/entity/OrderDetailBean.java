/*
 * Holds an order-detail reply: a status code and one record. The record covers the order's
 * identity and times, route, flight and passenger counts, the fleet and car, mileage and excess
 * terms, route text and image, the contact, and several money amounts. Four list fields add
 * included and excluded items and voice clips with their durations.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Order detail (Order/order_details). */
public class OrderDetailBean {

    private int rescode;
    private DataBean data;

    public int getRescode() { return rescode; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id, order_sun, add_time, order_form, order_type, form_type, start_time,
                end_time, from_city, from_address, to_city, to_address, flight, terminal, ride_num,
                seat_num, car_num, user_remark, is_invoice, motorcade_name, car_model, mileage,
                exceed, line_text, line_image, linkman_name, linkman_phone, money, reserve_money,
                invoice_money, total_money;
        /**
         * include, exclusive and voice are lists of text; each getter returns the stored list
         * itself, so changes through it alter the record.
         */
        private List<String> include, exclusive, voice;
        /**
         * voice_duration is the record's only typed numeric data, held as boxed Integers. Nothing
         * here ties its length or order to voice, so a caller pairing the two by index must check
         * both sizes first.
         */
        private List<Integer> voice_duration;

        public String getId() { return id; }
        public String getOrder_sun() { return order_sun; }
        public String getAdd_time() { return add_time; }
        public String getOrder_form() { return order_form; }
        public String getOrder_type() { return order_type; }
        public String getForm_type() { return form_type; }
        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
        public String getFrom_city() { return from_city; }
        public String getFrom_address() { return from_address; }
        public String getTo_city() { return to_city; }
        public String getTo_address() { return to_address; }
        public String getFlight() { return flight; }
        public String getTerminal() { return terminal; }
        public String getRide_num() { return ride_num; }
        public String getSeat_num() { return seat_num; }
        public String getCar_num() { return car_num; }
        public String getUser_remark() { return user_remark; }
        /**
         * is_invoice is text, not a boolean, so tests on it compare strings.
         */
        public String getIs_invoice() { return is_invoice; }
        public String getMotorcade_name() { return motorcade_name; }
        public String getCar_model() { return car_model; }
        public String getMileage() { return mileage; }
        public String getExceed() { return exceed; }
        public String getLine_text() { return line_text; }
        public String getLine_image() { return line_image; }
        public String getLinkman_name() { return linkman_name; }
        public String getLinkman_phone() { return linkman_phone; }
        public String getMoney() { return money; }
        public String getReserve_money() { return reserve_money; }
        public String getInvoice_money() { return invoice_money; }
        public String getTotal_money() { return total_money; }
        public List<String> getInclude() { return include; }
        public List<String> getExclusive() { return exclusive; }
        public List<String> getVoice() { return voice; }
        public List<Integer> getVoice_duration() { return voice_duration; }
    }
}
