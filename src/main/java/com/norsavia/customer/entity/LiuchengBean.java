/*
 * A progress step with a settable name and time and a read-only select flag that starts false.
 */
package com.norsavia.customer.entity;

/** One step of the order-progress list. */
public class LiuchengBean {

    private String name, time;
    private boolean select;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public boolean isSelect() { return select; }
}
