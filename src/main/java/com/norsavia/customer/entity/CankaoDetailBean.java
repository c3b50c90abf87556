/*
 * Holds one reference-order reply: an int status code, a message and a single nested record with
 * the trip, vehicle, contact and text fields. No code here assigns a field, so anything left unset
 * reads as 0 or null, and a missing record makes getData() return null.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Reference-order detail (VirtualOrder/order_details). */
public class CankaoDetailBean {

    private int rescode;
    private String resmsg;
    private DataBean data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public DataBean getData() { return data; }

    /**
     * Every trip value here is a String, counts and times included, so any arithmetic or date
     * handling needs parsing by the caller, which must cope with null or non-numeric text.
     */
    public static class DataBean {
        private List<String> image;
        private String source, from_city, to_city, route, people_num, seat_num, car_num,
                start_time, user_name, user_phone, note, offer, brand, motorcade, features,
                add_time, content, status;

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this
         * record.
         */
        public List<String> getImage() { return image; }
        public String getSource() { return source; }
        public String getFrom_city() { return from_city; }
        public String getTo_city() { return to_city; }
        public String getRoute() { return route; }
        public String getPeople_num() { return people_num; }
        public String getSeat_num() { return seat_num; }
        public String getCar_num() { return car_num; }
        public String getStart_time() { return start_time; }
        public String getUser_name() { return user_name; }
        public String getUser_phone() { return user_phone; }
        public String getNote() { return note; }
        public String getOffer() { return offer; }
        public String getBrand() { return brand; }
        public String getMotorcade() { return motorcade; }
        public String getFeatures() { return features; }
        public String getAdd_time() { return add_time; }
        public String getContent() { return content; }
        public String getStatus() { return status; }
    }
}
