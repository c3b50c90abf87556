/*
 * Gson model of the fleets quoting one route: a result code, one LineBean describing the route and
 * a list of DataBean quotes. Both nested types are Serializable, so either can be put into an
 * Intent or Bundle whole. Field names must match the JSON keys, because Gson maps keys to fields
 * by name.
 */
package com.norsavia.customer.entity;

import java.io.Serializable;
import java.util.List;

/** Fleets quoting a route (Line/client_line_car_list). */
public class XianluCarBean {

    private int rescode;
    private LineBean line;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public LineBean getLine() { return line; }
    public List<DataBean> getData() { return data; }

    public static class LineBean implements Serializable {
        /**
         * Two string lists read from the route's include and exclusive keys; each stays null if
         * the JSON omits it.
         */
        private List<String> include, exclusive;
        private String from_city, to_city, mileage;

        public List<String> getInclude() { return include; }
        public List<String> getExclusive() { return exclusive; }
        public String getFrom_city() { return from_city; }
        public String getTo_city() { return to_city; }
        public String getMileage() { return mileage; }
    }

    public static class DataBean implements Serializable {
        /**
         * Money, seats and times stay strings, so a caller that calculates with them must parse
         * them first.
         */
        private String id, user_id, motorcade_name, car_model, seat_num, money, limit_time;
        private List<String> image;
        private String serve, start_time, end_time;

        public String getId() { return id; }
        public String getUser_id() { return user_id; }
        public String getMotorcade_name() { return motorcade_name; }
        public String getCar_model() { return car_model; }
        public String getSeat_num() { return seat_num; }
        public String getMoney() { return money; }
        public String getLimit_time() { return limit_time; }
        public List<String> getImage() { return image; }
        public String getServe() { return serve; }
        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
    }
}
