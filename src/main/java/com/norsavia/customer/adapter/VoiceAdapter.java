package com.norsavia.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.MessageBean;

import java.util.List;

// Voice clips of an order; a tap hands the row's icon and clip URL to the listener.
public class VoiceAdapter extends BaseAdapter {
    private Context context;
    private List<MessageBean> models;
    private onItemClickLister onItemClickLister;

    public interface onItemClickLister {
        void onItemClick(ImageView imageView, String voicePath, int position);
    }

    public VoiceAdapter(Context context, List<MessageBean> models) {
        this.context = context;
        this.models = models;
    }

    public void setOnItemClickLister(onItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.voice_item, viewGroup, false);
        }
        final ImageView iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
        ((TextView) view.findViewById(R.id.tv_second)).setText(models.get(i).second + "\"");
        view.findViewById(R.id.ll_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick(iv_voice, models.get(i).path, i);
                }
            }
        });
        return view;
    }
}
