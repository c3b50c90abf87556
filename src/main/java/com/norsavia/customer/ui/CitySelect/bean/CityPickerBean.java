package com.norsavia.customer.ui.CitySelect.bean;

import java.util.List;

/** Root of assets/city.json: {"data": {"areas": [...]}}. */
public class CityPickerBean {

    public DataBean data;

    public static class DataBean {
        public List<AreasBean> areas;
    }
}
