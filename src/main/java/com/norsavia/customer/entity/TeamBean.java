/*
 * Holds a status code, a message and one record per fleet offering a package. Each record has the
 * owner id, name, city, car model, seats, price, mileage and excess terms, description, time
 * window and limit, and lists of included and excluded items. Records are Serializable, so one can
 * be passed on by Java serialization alone.
 */
package com.norsavia.customer.entity;

import java.io.Serializable;
import java.util.List;

/** Fleets offering a package (EmptyCar/client_empty_car_list). */
public class TeamBean {

    private int rescode;
    private String resmsg;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String user_id, motorcade_name, city, car_model, seat_num, money, mileage, exceed,
                content, start_time, end_time, limit_time;
        /**
         * Serializing a record works only if the runtime lists behind include and exclusive are
         * themselves serializable.
         */
        private List<String> include, exclusive;

        public String getUser_id() { return user_id; }
        public String getMotorcade_name() { return motorcade_name; }
        public String getCity() { return city; }
        public String getCar_model() { return car_model; }
        public String getSeat_num() { return seat_num; }
        public String getMoney() { return money; }
        public String getMileage() { return mileage; }
        public String getExceed() { return exceed; }
        public String getContent() { return content; }
        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
        public String getLimit_time() { return limit_time; }
        public List<String> getInclude() { return include; }
        public List<String> getExclusive() { return exclusive; }
    }
}
