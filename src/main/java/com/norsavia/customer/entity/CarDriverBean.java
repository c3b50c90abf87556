/*
 * Carries the dispatch reply for an order: a status code, a message, and a fleet name held once at
 * the top level rather than per car. It also holds one record per dispatched car and driver. The
 * nested records are Serializable, so each can go through Java serialization on its own, apart
 * from the outer reply.
 */
package com.norsavia.customer.entity;

import java.io.Serializable;
import java.util.List;

/** Cars and drivers dispatched for an order (Order/look_car). */
public class CarDriverBean {

    private int rescode;
    private String resmsg, motorcade;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public String getMotorcade() { return motorcade; }
    public List<DataBean> getData() { return data; }

    /**
     * Serialization succeeds only if the runtime list behind img is itself serializable.
     */
    public static class DataBean implements Serializable {
        private List<String> img;
        private String driver_name, driver_phone, licence, seat_num, brand, features, driver_photo,
                driver_driving_age, driver_weixin;

        public List<String> getImg() { return img; }
        public String getDriver_name() { return driver_name; }
        public String getDriver_phone() { return driver_phone; }
        public String getLicence() { return licence; }
        public String getSeat_num() { return seat_num; }
        public String getBrand() { return brand; }
        public String getFeatures() { return features; }
        public String getDriver_photo() { return driver_photo; }
        public String getDriver_driving_age() { return driver_driving_age; }
        public String getDriver_weixin() { return driver_weixin; }
    }
}
