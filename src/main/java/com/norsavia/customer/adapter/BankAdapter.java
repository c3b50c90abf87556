/*
 * Feeds an AdapterView rows for a list of bank entries. Each row shows the bank type and the last
 * four characters of the card number in full-width brackets. getView inflates the bank row layout
 * only when no recycled view is offered, and it stores the two text views in a ViewHolder kept as
 * the view tag, so recycled rows skip the lookup.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.BillBean;

import java.util.List;

public class BankAdapter extends BaseAdapter {
    /**
     * The caller's list is held by reference, so additions to it appear after the adapter is told
     * to redraw.
     */
    private List<BillBean.DataBean> list;
    private Context context;

    public BankAdapter(Context context,List<BillBean.DataBean> list){
        this.context=context;
        this.list=list;

    }

    @Override
    public int getCount() {
        // A null list throws here, because no null check guards the count.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.bank_adapter,parent,false);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        holder.tv_type.setText(list.get(position).getBank_type());
        // Shows the last four characters. For "6222021234" (length 10), substring(6) gives "1234"
        // and the row reads "（1234）". A number shorter than four characters gives a negative start
        // index, and substring throws.
        holder.tv_num.setText("（"+list.get(position).getBank_num().substring(list.get(position).getBank_num().length()-4)+"）");
        return convertView;
    }

    private class ViewHolder{
        TextView tv_type;
        TextView tv_num;

    }
}
