/*
 * Binds each push message to one list row. The constructor gives the base adapter the row layout,
 * and convert copies the bean's title, time and content into that row's three text views.
 */
package com.norsavia.customer.ui.message_push.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.MessageEntity;

import java.util.List;

// Push-message rows (title, time, content) on the item_cst_swipe layout.
public class Message_pushAdapter extends CommonAdapter<MessageEntity.ListBean> {

    public Message_pushAdapter(Context context, List<MessageEntity.ListBean> list) {
        super(context, list, R.layout.item_cst_swipe);
    }

    @Override
    public void convert(ViewHolder holder, MessageEntity.ListBean bean, int position) {
        holder.setText(R.id.message_title, bean.getTitle());
        holder.setText(R.id.message_time, bean.getTime());
        holder.setText(R.id.message_cotent_, bean.getContent());
    }
}
