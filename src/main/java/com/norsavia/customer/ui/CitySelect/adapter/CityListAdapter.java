/*
 * Adapts the city list, plus two header rows, for a list view. Position 0 is the located city,
 * position 1 is a grid of hot cities, and any position p ≥ 2 is cities[p - 2]. setData replaces
 * the list and rebuilds the hot names from each city's hot flag, and updateLocateState sets the
 * location row's state; both then redraw. getLetterPosition maps an index-bar label to a list
 * position. Taps on any row go to the OnCityClickListener when one is set.
 */
package com.norsavia.customer.ui.CitySelect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.ui.CitySelect.bean.City;
import com.norsavia.customer.ui.CitySelect.widget.WrapHeightGridView;

import java.util.ArrayList;
import java.util.List;

/** Row 0: located city, row 1: hot cities grid, then the cities with a letter header at each new letter. */
public class CityListAdapter extends BaseAdapter {
    /**
     * States of the location row; LOCATING is the starting state and shows the locating text.
     */
    public static final int LOCATING = 111, FAILED = 666, SUCCESS = 888;

    private Context context;
    private List<City> cities = new ArrayList<>();
    private List<String> hotCities = new ArrayList<>();
    private int locateState = LOCATING;
    private String locatedCity;
    private OnCityClickListener listener;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<City> list) {
        // The list is kept as given, not copied. Its order drives both the letter headers and
        // getLetterPosition, so it must already be sorted by pinyin.
        cities = list;
        hotCities.clear();
        for (City city : list) {
            if (city.isHot()) {
                hotCities.add(city.getName());
            }
        }
        notifyDataSetChanged();
    }

    public void updateLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /** Position of the first city whose initial is this letter (or the next letter that has cities). */
    public int getLetterPosition(String letter) {
        // These two labels match SideLetterBar's first two entries and map to header rows 0 and 1.
        if (letter.equals("定位")) {
            return 0;
        }
        if (letter.equals("热门")) {
            return 1;
        }
        for (int i = 0; i < cities.size(); i++) {
            // String comparison finds the first city whose initial is at or after the letter. With
            // initials A, A, C and letter B, index 2 matches and position 4 is returned.
            if (getLetter(i).compareTo(letter) >= 0) {
                return i + 2;
            }
        }
        // No initial reaches the letter, so the last row is returned; with an empty list this is
        // 1, the hot row.
        return getCount() - 1;
    }

    private String getLetter(int index) {
        // Pinyin must be non-empty, because substring(0, 1) throws on an empty string.
        return cities.get(index).getPinyin().substring(0, 1).toUpperCase();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 and 1 each get their own type and every city row shares type 2, matching
        // getViewTypeCount, so a recycled view is reused only for the same kind of row.
        return Math.min(position, 2);
    }

    @Override
    public int getCount() {
        return cities.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // Header rows have no item and return null.
        return position < 2 ? null : cities.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (position == 0) {
            if (view == null) {
                view = inflater.inflate(R.layout.cp_item_locate, parent, false);
            }
            TextView tv = view.findViewById(R.id.tv_located_city);
            // Any state other than SUCCESS or FAILED shows the locating text.
            tv.setText(locateState == SUCCESS ? locatedCity : locateState == FAILED ? "定位失败，点击重试" : "正在定位…");
            // A new listener is set on each bind and reads locateState when tapped. Taps while
            // still locating do nothing.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    if (locateState == SUCCESS) {
                        listener.onCityClick(locatedCity);
                    } else if (locateState == FAILED) {
                        listener.onLocateClick();
                    }
                }
            });
        } else if (position == 1) {
            if (view == null) {
                view = inflater.inflate(R.layout.cp_item_hot, parent, false);
            }
            WrapHeightGridView grid = view.findViewById(R.id.gridview_hot_city);
            // The grid gets a new adapter on every bind, backed by the shared hotCities list that
            // setData refills.
            grid.setAdapter(new ArrayAdapter<>(context, R.layout.cp_item_hot_city, hotCities));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int i, long id) {
                    if (listener != null) {
                        listener.onCityClick(hotCities.get(i));
                    }
                }
            });
        } else {
            if (view == null) {
                view = inflater.inflate(R.layout.cp_item_city, parent, false);
            }
            // Captured by the click listener below; each rebind of a recycled view sets a fresh
            // listener with the new index.
            final int index = position - 2;
            TextView letter = view.findViewById(R.id.tv_item_city_letter);
            TextView name = view.findViewById(R.id.tv_item_city_name);
            letter.setText(getLetter(index));
            // The header shows on the first city and wherever the initial differs from the city
            // above. For example, initials A, A, B show headers at positions 2 and 4.
            letter.setVisibility(index == 0 || !getLetter(index - 1).equals(getLetter(index)) ? View.VISIBLE : View.GONE);
            name.setText(cities.get(index).getName());
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCityClick(cities.get(index).getName());
                    }
                }
            });
        }
        return view;
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }
}
