/*
 * Mutable pair of a seat-type label and a selection flag; the flag starts false and changes only
 * through setSelect.
 */
package com.norsavia.customer.entity;

/** Seat-type filter chip. */
public class CarTypeBean {

    private String type;
    private boolean select;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
