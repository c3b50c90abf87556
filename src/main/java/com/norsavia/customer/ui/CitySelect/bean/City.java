package com.norsavia.customer.ui.CitySelect.bean;

/** A city in the picker; equal by name, so the picker's HashSet drops duplicates. */
public class City {

    private int id;
    private String name, pinyin;
    private boolean hot;

    public City(int id, String name, String pinyin, boolean hot) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.hot = hot;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getPinyin() { return pinyin; }
    public boolean isHot() { return hot; }

    @Override
    public boolean equals(Object o) { return o instanceof City && name.equals(((City) o).name); }

    @Override
    public int hashCode() { return name.hashCode(); }
}
