/*
 * Supplies RecyclerView rows for an address list, sized by the data list inside the
 * AddressListEntity passed to the constructor. Each row is inflated from the address item layout,
 * and its holder looks up the name, phone, address, detail and container views once. A caller can
 * register an OnDataClickListener through setOnDataClickListener to receive row taps through its
 * two callbacks.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.AddressListEntity;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.BaoJiaViewHolder> {
    Context context;
    AddressListEntity addressListEntity;

    public AddressListAdapter(Context context, AddressListEntity addressListEntity) {
        this.context = context;
        this.addressListEntity = addressListEntity;

    }

    public void post() {


    }

    /**
     * Two tap callbacks. The first also passes a string id along with the position and view. The
     * second passes only the position and view.
     */
    public interface OnDataClickListener {
        void OnDataClick(int position, View v, String addid);

        void OnDataClick1(int position, View v);
    }

    private OnDataClickListener onDataClickListener;

    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }


    @Override
    public BaoJiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the item root's layout params without
        // adding the view, since the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.addresslist_item_layout, parent, false);
        return new BaoJiaViewHolder(view);
    }

    int postion1;

    @Override
    public void onBindViewHolder(final BaoJiaViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // Both the entity and its getData() list must be non-null, or this throws when the
        // RecyclerView asks for the count.
        return addressListEntity.getData().size();
    }

    public class BaoJiaViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_addressDetail;
        TextView tv_address;
        LinearLayout ll_layout;

        /**
         * Each child view is looked up once per holder, so rebinding a recycled row reuses these
         * references instead of searching the view tree again.
         */
        public BaoJiaViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_addressDetail = itemView.findViewById(R.id.tv_addressDetail);
            ll_layout = itemView.findViewById(R.id.ll_layout);


        }
    }




}
