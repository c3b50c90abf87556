/*
 * Lets the user choose how many vehicles of each seat size they need and returns the choice to the
 * calling screen as one text string. A fixed list of seatCounts entries is shown through
 * SeatCountAdapter, whose plus and minus controls change the counts in that same list. Both the
 * back control and the confirm button read the list, join the non-zero entries into a summary,
 * store it under "cartype" with RESULT_OK and finish. Because leaving by back also reports a
 * result, the caller always receives a summary, which may be empty.
 */
package com.norsavia.customer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SelectCarData;

import java.util.ArrayList;
import java.util.List;

public class SelectCarActivity extends BaseActivity {

    @BindView(R.id.rlv_shopcart)
    ListView rlv_shopcart;

    @BindView(R.id.btn_confirm)
    Button confirm;


    /**
     * The adapter rows and both exit handlers share this list, so a count changed in a row is
     * exactly what the summary reads. Entries keep their insertion order.
     */
    private List<SelectCarData> seatCounts = new ArrayList<>();
    SeatCountAdapter seatCountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_car);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        initTitle(R.string.buscount);
        // Back is wired here instead of through a shared back handler so that leaving this way
        // also hands the current selection back.
        LinearLayout imgBack = findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a name-count summary from the non-zero entries. For example, 2 of "19座"
                // and 1 of "33座" give "19座-2辆  33座-1辆" after trim() removes the final two spaces.
                // When every count is 0 the result is an empty string, still sent with RESULT_OK.
                StringBuffer type = new StringBuffer();
                for(int i = 0;i<seatCounts.size();i++){
                    if(seatCounts.get(i).getNum()!=0)
                    type.append(seatCounts.get(i).getName()+"-"+seatCounts.get(i).getNum()+"辆  ");
                }
                Intent intent=new Intent();
                intent.putExtra("cartype", type.toString().trim());
                SelectCarActivity.this.setResult(Activity.RESULT_OK,intent);
                SelectCarActivity.this.finish();
            }
        });

        // Thirteen fixed entries, each starting at 0. The list is rebuilt on every onCreate, so
        // earlier counts are not carried over.
        seatCounts.add(new SelectCarData("07座",0));
        seatCounts.add(new SelectCarData("19座",0));
        seatCounts.add(new SelectCarData("23座",0));
        seatCounts.add(new SelectCarData("26座",0));
        seatCounts.add(new SelectCarData("31座",0));
        seatCounts.add(new SelectCarData("33座",0));
        seatCounts.add(new SelectCarData("35座",0));
        seatCounts.add(new SelectCarData("37座",0));
        seatCounts.add(new SelectCarData("39座",0));
        seatCounts.add(new SelectCarData("49座",0));
        seatCounts.add(new SelectCarData("53座",0));
        seatCounts.add(new SelectCarData("54座",0));
        seatCounts.add(new SelectCarData("55座",0));

        seatCountAdapter = new SeatCountAdapter(this);
        rlv_shopcart.setAdapter(seatCountAdapter);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Produces the same summary and result as the back handler above, so the two exits
                // behave alike.
                StringBuffer type = new StringBuffer();
                for(int i = 0;i<seatCounts.size();i++){
                    if(seatCounts.get(i).getNum()!=0)
                        type.append(seatCounts.get(i).getName()+"-"+seatCounts.get(i).getNum()+"辆  ");
                }
                Intent intent=new Intent();
                intent.putExtra("cartype", type.toString().trim());
                SelectCarActivity.this.setResult(Activity.RESULT_OK,intent);
                SelectCarActivity.this.finish();
            }
        });

    }


    /**
     * 车型数量列表的适配器
     */
    class SeatCountAdapter extends BaseAdapter {
        Context context;
        LayoutInflater mInflater;

        /**
         * The inflater comes from the enclosing activity, so rows inflate with its theme.
         */
        SeatCountAdapter(Context context){
            this.context = context;
            mInflater=getLayoutInflater();
        }

        @Override
        public int getCount() {
            return seatCounts.size();
        }

        @Override
        public Object getItem(int i) {
            return seatCounts.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses convertView through the ViewHolder tag when one is passed in. The click listeners
         * are set again on every call so that a recycled row changes the entry at its current
         * position, not the one it showed before.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null){
                holder=new ViewHolder();
                convertView = mInflater.inflate( R.layout.item_selectcar, null );
                holder.tv_name = convertView.findViewById(R.id.tv_name );
                holder.tv_num = convertView.findViewById(R.id.tv_num );
                holder.iv_jian = convertView.findViewById(R.id.iv_jian);
                holder.iv_jia = convertView.findViewById(R.id.iv_jia);
                convertView.setTag( holder );
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            //分类名
            holder.tv_name.setText(seatCounts.get(position).getName());
            // The count is read from the shared list on each bind, so counts survive a row
            // scrolling out of view and back.
            holder.tv_num.setText(seatCounts.get(position).getNum()+"");

            holder.iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts never go below 0; pressing minus at 0 does nothing. Plus has no upper
                    // limit.
                    if(seatCounts.get(position).getNum()>0){
                        seatCounts.get(position).setNum(seatCounts.get(position).getNum()-1);
                        // Only this row's text is refreshed. The data has already changed in
                        // seatCounts, so a full list refresh is not needed.
                        holder.tv_num.setText(seatCounts.get(position).getNum()+"");
                    }
                }
            });

            holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        seatCounts.get(position).setNum(seatCounts.get(position).getNum()+1);
                        holder.tv_num.setText(seatCounts.get(position).getNum()+"");
                }
            });

            return convertView;
        }

        /**
         * Caches the four row views so that a recycled row needs no repeated findViewById calls.
         */
        class ViewHolder{
            TextView tv_name;
            TextView tv_num;
            ImageView iv_jian;
            ImageView iv_jia;
        }
    }
}
