package com.norsavia.customer.ui.CitySelect.bean;

import java.util.List;

/** A province of city.json with its cities. */
public class AreasBean {

    public int id, is_hot;
    public String name;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {
        public int id, is_hot;
        public String name;
    }
}
