/*
 * Holds three package prices, jiesong, wangfan and rizu, all of one nested type with content,
 * mileage and money as text. Any of the three may be null on its own.
 */
package com.norsavia.customer.entity;

/** Quick package prices (EmptyCar/empty_car_menu). */
public class QuickStateEntity {

    private int rescode;
    private JiesongBean jiesong, wangfan, rizu;

    public int getRescode() { return rescode; }
    public JiesongBean getJiesong() { return jiesong; }
    public JiesongBean getWangfan() { return wangfan; }
    public JiesongBean getRizu() { return rizu; }

    public static class JiesongBean {
        private String content, mileage, money;

        public String getContent() { return content; }
        public String getMileage() { return mileage; }
        public String getMoney() { return money; }
    }
}
