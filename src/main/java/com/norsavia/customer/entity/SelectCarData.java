package com.norsavia.customer.entity;

/** A seat class and how many cars of it are chosen. */
public class SelectCarData {

    private String name;
    private int num;

    public SelectCarData(String name, int num) {
        this.name = name;
        this.num = num;
    }

    public String getName() { return name; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
}
