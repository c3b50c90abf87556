/*
 * Lists voice clips with their length and reports taps to an optional listener. Each tap passes
 * the row's icon view, the clip path and the position, so the caller can act on that row.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.MessageBean;

import java.util.List;

// Voice clips of an order; a tap hands the row's icon and clip URL to the listener.
public class VoiceAdapter extends CommonAdapter<MessageBean> {
    /**
     * Null until setOnItemClickLister is called; taps before that are ignored.
     */
    private onItemClickLister onItemClickListener;

    public interface onItemClickLister {
        void onItemClick(ImageView imageView, String voicePath, int position);
    }

    public VoiceAdapter(Context context, List<MessageBean> models) {
        super(context, models, R.layout.voice_item);
    }

    public void setOnItemClickLister(onItemClickLister onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final MessageBean bean, final int position) {
        final ImageView iv_voice = holder.getView(R.id.iv_voice);
        // Length label is second followed by a double-quote mark; for example, 5 shows as 5".
        holder.setText(R.id.tv_second, bean.second + "\"");
        // A fresh listener is attached on each convert call, so a recycled row reports the bean
        // and position it currently shows. The listener field is read at tap time, so it may be
        // set after the list is filled.
        holder.setOnClickListener(R.id.ll_voice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(iv_voice, bean.path, position);
                }
            }
        });
    }
}
