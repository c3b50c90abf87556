/*
 * Binds the payment records of a MyMoneyEntity to a RecyclerView, reading every row from
 * myMoneyEntity.getList().getArray() by position. Each row shows the order number behind a fixed
 * label, the time, and the amount prefixed with the record's type, coloured by that type. A click
 * callback can be stored through setOnDataClickListener.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.MyMoneyEntity;

// 查询更多支付记录的适配器
public class MymoneyAdapter extends RecyclerView.Adapter<MymoneyAdapter.plannebusViewHolder> {

    private MyMoneyEntity myMoneyEntity;
    private Context context;
    private OnDataClickListener onDataClickListener;

    public MymoneyAdapter(Context context, MyMoneyEntity myMoneyEntity) {
        this.context = context;
        this.myMoneyEntity = myMoneyEntity;
    }
    /**
     * Callback taking a row's position and view; setOnDataClickListener keeps a single listener,
     * replacing any earlier one.
     */
    public interface OnDataClickListener {
        void OnDataClick(int position, View view);
    }

    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    @Override
    public plannebusViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating against the parent with attachToRoot false lets the item keep its layout
        // params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.moneyhistory_item, parent, false);
        return new plannebusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(plannebusViewHolder holder, int position) {
        holder.payhistory.setText("订单编号：" + myMoneyEntity.getList().getArray().get(position).getOrdernumber());
        holder.paytime.setText(myMoneyEntity.getList().getArray().get(position).getTime());
        // Both branches set the colour because a recycled holder keeps the colour of its last
        // binding. Type "+" with amount 50 shows "+50" in #ff0000; any other type, such as "-",
        // shows "-50" in the black colour resource.
        if (myMoneyEntity.getList().getArray().get(position).getType().equals("+")){
            holder.paymoney.setTextColor(Color.parseColor("#ff0000"));
            holder.paymoney.setText(myMoneyEntity.getList().getArray().get(position).getType() + myMoneyEntity.getList().getArray().get(position).getOperate_money());
        }else {
            holder.paymoney.setTextColor(context.getResources().getColor(R.color.black));
            holder.paymoney.setText(myMoneyEntity.getList().getArray().get(position).getType() + myMoneyEntity.getList().getArray().get(position).getOperate_money());
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the array inside the entity, so the entity and its nested list must be
        // non-null whenever RecyclerView asks.
        return myMoneyEntity.getList().getArray().size();
    }

    public class plannebusViewHolder extends RecyclerView.ViewHolder {
        TextView payhistory;
        TextView paytime;
        TextView paymoney;
        public plannebusViewHolder(View view) {
            super(view);
            payhistory = view.findViewById(R.id.payhistory);
            paytime = view.findViewById(R.id.paytime);
            paymoney = view.findViewById(R.id.paymoney);
        }
    }

}
