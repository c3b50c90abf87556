/*
 * Holds a reference-order list reply: a status code, a message and a list of summary records. Each
 * record keeps a single image string rather than the detail record's image list. A missing list
 * reads as null rather than empty.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Reference-order list (VirtualOrder/order_list). */
public class CankaoListBean {

    private int rescode;
    private String resmsg;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public List<DataBean> getData() { return data; }

    /**
     * All values are Strings, so days and start_time need parsing before use as numbers or dates.
     */
    public static class DataBean {
        private String id, offer, image, from_city, to_city, route, seat_num, brand, source, days,
                start_time;

        public String getId() { return id; }
        public String getOffer() { return offer; }
        public String getImage() { return image; }
        public String getFrom_city() { return from_city; }
        public String getTo_city() { return to_city; }
        public String getRoute() { return route; }
        public String getSeat_num() { return seat_num; }
        public String getBrand() { return brand; }
        public String getSource() { return source; }
        public String getDays() { return days; }
        public String getStart_time() { return start_time; }
    }
}
