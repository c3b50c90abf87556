package com.norsavia.customer.ui.message_push.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.MessageEntity;

import java.util.List;

// Push-message rows (title, time, content) on the item_cst_swipe layout.
public class Message_pushAdapter extends BaseAdapter {
    private Context context;
    private List<MessageEntity.ListBean> list;

    public Message_pushAdapter(Context context, List<MessageEntity.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cst_swipe, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.message_title)).setText(list.get(position).getTitle());
        ((TextView) convertView.findViewById(R.id.message_time)).setText(list.get(position).getTime());
        ((TextView) convertView.findViewById(R.id.message_cotent_)).setText(list.get(position).getContent());
        return convertView;
    }
}
