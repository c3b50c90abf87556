/*
 * Shows one list row per order and runs that order's follow-up actions, driven by string codes on
 * each bean: order_form, order_type, sign_type, pact_type and is_appraise. getView fills in the
 * row's labels, dates and amount, shows or hides each action button by numeric order_type ranges,
 * and attaches click listeners that capture the row's position. The listeners open other screens
 * or one of several dialogs. The price and contract dialogs read their row through the shared pos
 * field, so a listener sets pos before calling them. The contract paths post to the contract and
 * user verification endpoints through xUtils while, or before, the agreement screen opens.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.activity.BaojiaListActivity;
import com.norsavia.customer.activity.CarListActivity;
import com.norsavia.customer.activity.OrderDetailActivity;
import com.norsavia.customer.activity.PinlunActivity;
import com.norsavia.customer.activity.RenzhengInfoActivity;
import com.norsavia.customer.activity.ShiMingActivity;
import com.norsavia.customer.activity.TousuActivity;
import com.norsavia.customer.activity.ZuchexieyiActivity;
import com.norsavia.customer.entity.OrderAddBean;
import com.norsavia.customer.entity.OrderListBean;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.utils.DensityUtil;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.DefineDialog1;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Binds order rows and handles each row's actions. Dialogs share one activity and one row index,
 * pos; network callbacks act on the row their request was sent for.
 */
public class AllAdapter extends BaseAdapter {
    /**
     * Used as the context for inflating views, reading resources and colors, building every dialog
     * and starting every screen, in both click handlers and network callbacks.
     */
    private Activity activity = null;
    private LayoutInflater layoutInflator;
    /**
     * The caller's list is kept by reference, not copied. Callers that change it must call
     * notifyDataSetChanged so that positions captured by listeners and by pos still match the
     * rows.
     */
    private ArrayList<OrderListBean.DataBean> models;
    /**
     * Money formatter in the default locale, set up in the constructor: at most two fraction
     * digits and no grouping. So 1234.567 prints as 1234.57 and 1200.0 as 1200, and the decimal
     * separator follows the device locale.
     */
    NumberFormat numberFormat;


    public AllAdapter(Activity activity, ArrayList<OrderListBean.DataBean> models) {
        this.activity = activity;
        layoutInflator = LayoutInflater.from(this.activity);
        this.models = models;
        numberFormat = NumberFormat.getNumberInstance();
        // Extra digits are rounded with NumberFormat's default HALF_EVEN mode, so 0.125 prints as
        // 0.12 and 0.135 as 0.14.
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
    }

    @Override
    public int getCount() {
        // getCount is the only member that checks for null. Once it reports a size above zero,
        // getItem, getView and the click handlers index the list directly.
        if (models == null) {
            return 0;
        } else {
            return models.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift when rows are inserted or removed. Handlers that
        // need the order's identity read getId() from the bean instead.
        return position;
    }


    /**
     * Caches a row's child views on the convertView's tag, so findViewById runs only when a row is
     * first inflated, not each time a recycled view is rebound.
     */
    class ViewHolder {
        TextView tv_type;
        TextView tv_status;
        TextView tv_xianlu;
        TextView tv_money;
        TextView tv_address;
        TextView tv_address1;
        TextView tv_date;
        LinearLayout ll_xiangqing;
        LinearLayout ll_baojia;
        LinearLayout ll_cheliang;
        LinearLayout ll_tousu;
        LinearLayout ll_pinjia;
        TextView tv_price;
        LinearLayout ll_hetong;
        TextView tv_hetong;
        LinearLayout ll_cfd;
        LinearLayout ll_hbh;
        TextView tv_hbh;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated with no parent, so the root's layout_* attributes from
            // all_adapter are not applied and the ListView supplies default layout params.
            convertView = layoutInflator.inflate(R.layout.all_adapter, null);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_xianlu = convertView.findViewById(R.id.tv_xianlu);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            holder.tv_address1 = convertView.findViewById(R.id.tv_address1);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.ll_xiangqing = convertView.findViewById(R.id.ll_xiangqing);
            holder.ll_baojia = convertView.findViewById(R.id.ll_baojia);
            holder.ll_cheliang = convertView.findViewById(R.id.ll_cheliang);
            holder.ll_tousu = convertView.findViewById(R.id.ll_tousu);
            holder.ll_pinjia = convertView.findViewById(R.id.ll_pinjia);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.ll_hetong = convertView.findViewById(R.id.ll_hetong);
            holder.tv_hetong = convertView.findViewById(R.id.tv_hetong);
            holder.ll_cfd = convertView.findViewById(R.id.ll_cfd);
            holder.ll_hbh = convertView.findViewById(R.id.ll_hbh);
            holder.tv_hbh = convertView.findViewById(R.id.tv_hbh);

            convertView.setTag(holder);
        } else {
            // A recycled view still shows its previous row. Each visibility toggle below sets both
            // states so nothing carries over, and the listeners are replaced for the same reason.
            holder = (ViewHolder) convertView.getTag();
        }

        // 订单类型
        if (models.get(position).getOrder_form().equals("1")) {
            // order_form codes "1" to "5" each map to one fixed type label. For any other code
            // this label is left as the view last had it.
            holder.tv_type.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            holder.tv_type.setText("快速包车");
        } else if (models.get(position).getOrder_form().equals("3")) {
            holder.tv_type.setText("线路包车");
        } else if (models.get(position).getOrder_form().equals("4")) {
            holder.tv_type.setText("实时报价");
        } else if (models.get(position).getOrder_form().equals("5")) {
            holder.tv_type.setText("接机送机");
        }


        // status is checked before order_type. Status "0" shows 未审核, or 已取消 when order_type is
        // "13". Status "2" always shows 审核不通过. Any other status falls through to the order_type
        // chain; for example status "1" with order_type "4" shows 待支付.
        if (models.get(position).getStatus().equals("0")) {
            if (!models.get(position).getOrder_type().equals("13")) {
                holder.tv_status.setText("未审核");
                // Colors are ARGB ints. Gray text on light gray is used for unreviewed, rejected
                // and cancelled states, green on pale green only for order_type "9", and red on
                // pale red for the rest.
                holder.tv_status.setTextColor(0xff666666);
                holder.tv_status.setBackgroundColor(0xffeeeeee);
            } else {
                holder.tv_status.setText("已取消");
                holder.tv_status.setTextColor(0xff666666);
                holder.tv_status.setBackgroundColor(0xffeeeeee);
            }
        } else if (models.get(position).getStatus().equals("2")) {
            holder.tv_status.setText("审核不通过");
            holder.tv_status.setTextColor(0xff666666);
            holder.tv_status.setBackgroundColor(0xffeeeeee);
        } else {
            // For order_type "0"/"1" and for "2", forms "1", "4" and "5" get one label and every
            // other form gets another. So form "3" with order_type "2" shows 已预定, while form "4"
            // shows 等待确认报价.
            if (models.get(position).getOrder_type().equals("0") || models.get(position).getOrder_type().equals("1")) {
                if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4") || models.get(position).getOrder_form().equals("5")) {
                    holder.tv_status.setText("待报价");
                    holder.tv_status.setTextColor(0xffff0000);
                    holder.tv_status.setBackgroundColor(0xffffebeb);
                } else {
                    holder.tv_status.setText("待确认");
                    holder.tv_status.setTextColor(0xffff0000);
                    holder.tv_status.setBackgroundColor(0xffffebeb);
                }

            } else if (models.get(position).getOrder_type().equals("2")) {
                if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4") || models.get(position).getOrder_form().equals("5")) {
                    holder.tv_status.setText("等待确认报价");
                    holder.tv_status.setTextColor(0xffff0000);
                    holder.tv_status.setBackgroundColor(0xffffebeb);
                } else {
                    holder.tv_status.setText("已预定");
                    holder.tv_status.setTextColor(0xffff0000);
                    holder.tv_status.setBackgroundColor(0xffffebeb);
                }
            } else if (models.get(position).getOrder_type().equals("3")) {
                holder.tv_status.setText("确定报价");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            } else if (models.get(position).getOrder_type().equals("4")) {
                holder.tv_status.setText("待支付");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            } else if (models.get(position).getOrder_type().equals("5")) {
                holder.tv_status.setText("等待车队派车");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            } else if (models.get(position).getOrder_type().equals("6")) {
                // Every branch under order_type "6" sets 进行中, so this label does not depend on
                // sign_type or pact_type. The shared colors are applied once after the branches.
                if (models.get(position).getSign_type().equals("1")) {
                    if (models.get(position).getPact_type().equals("0")) {
                        holder.tv_status.setText("进行中");
                    } else if (models.get(position).getPact_type().equals("1")) {
                        holder.tv_status.setText("进行中");
                    } else {
                        holder.tv_status.setText("进行中");

                    }
                } else if (models.get(position).getSign_type().equals("2")) {
                    holder.tv_status.setText("进行中");
                } else {
                    holder.tv_status.setText("进行中");
                }

                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            } else if (models.get(position).getOrder_type().equals("7")) {
                holder.tv_status.setText("进行中");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            } else if (models.get(position).getOrder_type().equals("8")) {
                holder.tv_status.setText("进行中");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            } else if (models.get(position).getOrder_type().equals("9")) {
                holder.tv_status.setText("已完成");
                holder.tv_status.setTextColor(0xff00be3a);
                holder.tv_status.setBackgroundColor(0xffd3fce3);
            } else if (models.get(position).getOrder_type().equals("10")) {
                holder.tv_status.setText("已拒接");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            }  else if (models.get(position).getOrder_type().equals("11")) {
                holder.tv_status.setText("订单未通过审核");
                holder.tv_status.setTextColor(0xff666666);
                holder.tv_status.setBackgroundColor(0xffeeeeee);
            } else if (models.get(position).getOrder_type().equals("12")) {
                holder.tv_status.setText("申请取消订单");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            }else if (models.get(position).getOrder_type().equals("13")) {
                holder.tv_status.setText("已取消");
                holder.tv_status.setTextColor(0xff666666);
                holder.tv_status.setBackgroundColor(0xffeeeeee);
            }

        }

        // 行程
        if (models.get(position).getOrder_form().equals("1")) {
            // The route label depends on order_form and, for forms "2" and "5", on form_type. Form
            // "3" joins the two cities, so from_city "A" and to_city "B" give "A-B包车游".
            holder.tv_xianlu.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            if (models.get(position).getForm_type().equals("1")) {
                holder.tv_xianlu.setText("接送机");
            } else if (models.get(position).getForm_type().equals("2")) {
                holder.tv_xianlu.setText("按日包车");
            } else {
                holder.tv_xianlu.setText("往返包车");
            }
        } else if (models.get(position).getOrder_form().equals("3")) {
            holder.tv_xianlu.setText(models.get(position).getFrom_city() + "-" + models.get(position).getTo_city() + "包车游");
        } else if (models.get(position).getOrder_form().equals("4")) {
            holder.tv_xianlu.setText("实时报价");
        } else if (models.get(position).getOrder_form().equals("5")) {
            if (models.get(position).getForm_type().equals("1")) {
                holder.tv_xianlu.setText("接机");
            } else {
                holder.tv_xianlu.setText("送机");
            }

        }

        // Form "5" rows with form_type "2" show only the terminal as the destination. Every other
        // row shows to_city and to_address joined by a dash.
        if (models.get(position).getOrder_form().equals("5") && models.get(position).getForm_type().equals("2")) {
            holder.tv_address1.setText(models.get(position).getTerminal());
        } else {
            holder.tv_address1.setText(models.get(position).getTo_city() + "-" + models.get(position).getTo_address());
        }

        // 时间
        if (models.get(position).getOrder_form().equals("5")) {
            // Form "5" shows only start_time. The other forms show a range, start_time followed by
            // 至 and end_time.
            holder.tv_date.setText(models.get(position).getStart_time());
        } else {
            holder.tv_date.setText(models.get(position).getStart_time() + "至" + models.get(position).getEnd_time());
        }

        // Form "5" with form_type "1" swaps the departure line for the flight number line.
        // tv_address is written only in the other branch because its container is hidden here.
        if (models.get(position).getOrder_form().equals("5") && models.get(position).getForm_type().equals("1")) {
            holder.ll_cfd.setVisibility(View.GONE);
            holder.ll_hbh.setVisibility(View.VISIBLE);
            holder.tv_hbh.setText(models.get(position).getFlight());
        } else {
            holder.ll_cfd.setVisibility(View.VISIBLE);
            holder.ll_hbh.setVisibility(View.GONE);
            holder.tv_address.setText(models.get(position).getFrom_city() + "-" + models.get(position).getFrom_address());
        }


        // 价格
        if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4") || models.get(position).getOrder_form().equals("5")) {
            // For forms "1", "4" and "5", an order_type below 3 shows --.-- in place of an amount.
            // From 3 up, and for every other form, the amount is reserve_money plus invoice_money,
            // so "300" and "18.5" print 318.5. Both strings must parse as floats or parseFloat
            // throws.
            if (Integer.parseInt(models.get(position).getOrder_type()) < 3) {
                holder.tv_money.setText("--.--");
            } else {
                holder.tv_money.setText(numberFormat.format(Float.parseFloat(models.get(position).getReserve_money()) + Float.parseFloat(models.get(position).getInvoice_money())));
            }

            // The price button's label also depends on the form: forms "1", "4" and "5" get 查看报价,
            // the rest get 查看车价. Its click handler below follows the same split.
            holder.tv_price.setText("查看报价");
        } else {
            holder.tv_money.setText(numberFormat.format(Float.parseFloat(models.get(position).getReserve_money()) + Float.parseFloat(models.get(position).getInvoice_money())));
            holder.tv_price.setText("查看车价");
        }


        // Buttons follow order_type as an integer: details only at 4, complaint at 4–8, cars at
        // 4–9, quote at 4 and below, contract at 5–9, and review at 9 when is_appraise is "0". So
        // type 6 shows complaint, cars and contract. order_type must be a decimal string, or
        // parseInt throws NumberFormatException.
        if (Integer.parseInt(models.get(position).getOrder_type()) == 4) {
            holder.ll_xiangqing.setVisibility(View.VISIBLE);
        } else {
            holder.ll_xiangqing.setVisibility(View.GONE);
        }


        if (Integer.parseInt(models.get(position).getOrder_type()) == 9) {
            if (models.get(position).getIs_appraise().equals("0")) {
                holder.ll_pinjia.setVisibility(View.VISIBLE);
            } else {
                holder.ll_pinjia.setVisibility(View.GONE);
            }
        } else {
            holder.ll_pinjia.setVisibility(View.GONE);
        }

        if (Integer.parseInt(models.get(position).getOrder_type()) > 3 && Integer.parseInt(models.get(position).getOrder_type()) <9) {
            holder.ll_tousu.setVisibility(View.VISIBLE);
        } else {
            holder.ll_tousu.setVisibility(View.GONE);
        }

        if (Integer.parseInt(models.get(position).getOrder_type()) >= 4 && Integer.parseInt(models.get(position).getOrder_type()) <= 9) {
            holder.ll_cheliang.setVisibility(View.VISIBLE);
        } else {
            holder.ll_cheliang.setVisibility(View.GONE);
        }

        if (Integer.parseInt(models.get(position).getOrder_type()) > 4) {
            holder.ll_baojia.setVisibility(View.GONE);
        } else {
            holder.ll_baojia.setVisibility(View.VISIBLE);
        }

        if (Integer.parseInt(models.get(position).getOrder_type()) > 4 && Integer.parseInt(models.get(position).getOrder_type()) < 10) {
            holder.ll_hetong.setVisibility(View.VISIBLE);
        } else {
            holder.ll_hetong.setVisibility(View.GONE);
        }

        // The contract button's text, color and background depend only on pact_type: "2" gets
        // 查看合同, anything else gets 合同签署. They are set even while the button is hidden, so they are
        // ready when a later bind shows it.
        if (!models.get(position).getPact_type().equals("2")) {
            holder.tv_hetong.setText("合同签署");
            holder.tv_hetong.setTextColor(activity.getResources().getColor(R.color.white));
            holder.ll_hetong.setBackgroundResource(R.mipmap.btn_yellow1);
        } else {
            holder.tv_hetong.setText("查看合同");
            holder.tv_hetong.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.ll_hetong.setBackgroundResource(R.drawable.btn_bg_yellow);
        }


        // Each bind creates new listeners that capture the final position, so a recycled view acts
        // on the row it now shows rather than the one it was inflated for.
        holder.ll_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The id goes into a Bundle added with putExtras. It ends up in the same extras
                // map as the putExtra calls the other screens use, under the key order_id.
                bundle.putSerializable("order_id", models.get(position).getId());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        holder.ll_cheliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is visible only for order_type 4–9. Type "4" shows the
                // unpaid-deposit notice, "5" shows the arrangement dialog, and 6–9 open the car
                // list for this order.
                if (models.get(position).getOrder_type().equals("4")) {
                    payDialog(activity);
                } else {
                    if(models.get(position).getOrder_type().equals("5")){
                        anPaiDialog();
                    }else{
                        Intent intent = new Intent(activity, CarListActivity.class);
                        intent.putExtra("order_id", models.get(position).getId());
                        activity.startActivity(intent);
                    }
                }
            }
        });

        holder.ll_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TousuActivity.class);
                intent.putExtra("order_id", models.get(position).getId());
                activity.startActivity(intent);
            }
        });

        holder.ll_baojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price button is visible only for order_type 4 and below. For forms "1", "4"
                // and "5": types 0–1 show the no-quotes notice, 2 opens the quote list, and 3–4
                // show the price breakdown. Every other form always shows the breakdown. pos is
                // set first because chejiaDialog reads models.get(pos).
                if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4") || models.get(position).getOrder_form().equals("5")) {
                    if (Integer.parseInt(models.get(position).getOrder_type()) < 2) {
                        baojiaDialog(activity);
                    } else if (Integer.parseInt(models.get(position).getOrder_type()) == 2) {
                        Intent intent = new Intent(activity, BaojiaListActivity.class);
                        intent.putExtra("order_id", models.get(position).getId());
                        activity.startActivity(intent);
                    } else if (Integer.parseInt(models.get(position).getOrder_type()) > 2) {
                        pos = position;
                        chejiaDialog();
                    }
                } else {
                    pos = position;
                    chejiaDialog();
                }
            }
        });

        holder.ll_hetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos must be set before any branch, because hetongDialog and isRenzheng read it.
                // The models.get(pos) calls below therefore read the same row as
                // models.get(position).
                pos = position;

                // Routing by sign_type: "0" offers a choice between the two signing paths, and "1"
                // shows a wait notice for order_type "5" or pact_type "1", otherwise it opens the
                // agreement screen with flag "1". Any other sign_type opens it with flag "2".
                if (models.get(position).getSign_type().equals("0")) {
                    hetongDialog();
                } else if (models.get(position).getSign_type().equals("1")) {
                    if(models.get(pos).getOrder_type().equals("5")){
                        qianshuDialog(activity);
                    }else{
                        if(models.get(position).getPact_type().equals("1")){
                            qianshuDialog1(activity);
                        }else{
                            Intent intent = new Intent(activity, ZuchexieyiActivity.class);
                            // The agreement screen gets total_money as price, the order id, and
                            // flag "1" for the sign_type "1" path. The same three extras are built
                            // in hetongDialog and isRenzheng.
                            intent.putExtra("price", models.get(pos).getTotal_money());
                            intent.putExtra("order_id", models.get(pos).getId());
                            intent.putExtra("flag", "1");
                            activity.startActivity(intent);
                        }


                    }

                } else {
                    Intent intent = new Intent(activity, ZuchexieyiActivity.class);
                    intent.putExtra("price", models.get(pos).getTotal_money());
                    intent.putExtra("order_id", models.get(pos).getId());
                    intent.putExtra("flag", "2");
                    activity.startActivity(intent);
                }
            }
        });

        holder.ll_pinjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(activity,PinlunActivity.class);
                intent.putExtra("order_id", models.get(position).getId());
                activity.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the most recent dialog from chejiaDialog, hetongDialog or anPaiDialog, each of which
     * overwrites it. Their close handlers cancel whatever this field holds when clicked, which is
     * their own dialog as long as no other one was opened since.
     */
    Dialog bottomDialog;
    /**
     * Row index shared by chejiaDialog, hetongDialog and isRenzheng, which read models.get(pos)
     * instead of taking a parameter (isRenzheng when it sends its request). Click handlers must
     * assign it before calling any of them. It keeps the last clicked row until another click
     * changes it.
     */
    int pos = 0;
    /**
     * Shows the price breakdown for models.get(pos) as a dialog that fills the screen width.
     * Touching outside it or tapping the close glyph cancels it.
     */
    private void chejiaDialog() {
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.chejia_dialog, null);
        bottomDialog.setContentView(contentView);
        // setContentView has already attached contentView with layout params, so the cast finds
        // params to change. Width becomes the screen width in pixels, and the bottom margin
        // becomes 8dp converted by DensityUtil.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dip2px(activity, 8);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_danjia = contentView.findViewById(R.id.tv_danjia);
        TextView tv_fapiao = contentView.findViewById(R.id.tv_fapiao);
        TextView tv_dingjin = contentView.findViewById(R.id.tv_dingjin);
        TextView tv_weikuan = contentView.findViewById(R.id.tv_weikuan);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_pay = contentView.findViewById(R.id.tv_pay);

        // Only order_type "5" gets the paid note in gray. Every other type gets the unpaid note in
        // red.
        if(models.get(pos).getOrder_type().equals("5")){
            tv_pay.setText("（订单已支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.gray_text));
        }else{
            tv_pay.setText("（订单未支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.red));
        }


        // The total line repeats the row's amount, reserve_money plus invoice_money, so 300 and
        // 18.5 show ￥318.5.
        tv_all.setText("￥" + numberFormat.format(Float.parseFloat(models.get(pos).getReserve_money()) + Float.parseFloat(models.get(pos).getInvoice_money())));
        // The unit price is concatenated as a raw float, not passed through numberFormat, so "350" appears
        // as "￥350.0".
        tv_danjia.setText("￥" + Float.parseFloat(models.get(pos).getMoney()));
        tv_fapiao.setText("￥" + numberFormat.format( Float.parseFloat(models.get(pos).getInvoice_money())));
        tv_dingjin.setText("￥" + numberFormat.format(Float.parseFloat(models.get(pos).getReserve_money())));
        // The balance is total_money minus reserve_money minus invoice_money. For 1000, 300 and 50
        // that is ￥650, computed in float and then rounded to at most two decimals.
        tv_weikuan.setText("￥" + numberFormat.format( Float.parseFloat(models.get(pos).getTotal_money()) - Float.parseFloat(models.get(pos).getReserve_money()) - Float.parseFloat(models.get(pos).getInvoice_money())));
        tv_money.setText("￥" + numberFormat.format( Float.parseFloat(models.get(pos).getTotal_money())));


        TextView tv_close = contentView.findViewById(R.id.tv_close);
        // The close view draws its glyph from the asset font iconfont.ttf. The font is loaded from
        // assets each time a dialog opens.
        Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "iconfont.ttf");
        tv_close.setTypeface(fontFace);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

    }

    /**
     * Offers the two signing paths for a sign_type "0" row at pos. The first checks the user's
     * verification through isRenzheng, and the second posts sign_type "2" and opens the agreement
     * screen with flag "2".
     */
    private void hetongDialog() {
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.hetong_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dip2px(activity, 8);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        LinearLayout ll_shang = contentView.findViewById(R.id.ll_shang);
        LinearLayout ll_xia = contentView.findViewById(R.id.ll_xia);

        TextView tv_close = contentView.findViewById(R.id.tv_close);
        Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "iconfont.ttf");
        tv_close.setTypeface(fontFace);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

        ll_shang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRenzheng captures pos when called, so cancelling the dialog right after does
                // not affect the request, which is still pending.
                isRenzheng();
                bottomDialog.cancel();
            }
        });
        ll_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectHetong returns once the post is queued, so the agreement screen opens
                // without waiting for the server's reply.
                selectHetong(pos, "2");
                Intent intent = new Intent(activity, ZuchexieyiActivity.class);
                intent.putExtra("price", models.get(pos).getTotal_money());
                intent.putExtra("order_id", models.get(pos).getId());
                intent.putExtra("flag", "2");
                activity.startActivity(intent);
                bottomDialog.cancel();
            }
        });
    }

    /**
     * Shown from the car button for order_type "4". Neither button does more than dismiss, and
     * setCancelable(false) is applied before show.
     */
    public void payDialog(Activity mContext) {
        DefineDialog1 dialog = new DefineDialog1.Builder(mContext).setTitle("温馨提示").setMessage("您还没有支付订金，快去支付吧~")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shown for order_type "5" rows on the sign_type "1" contract path, both from the click
     * handler and from a 200 reply in isRenzheng. Both buttons only dismiss.
     */
    public void qianshuDialog(Activity mContext) {
        DefineDialog1 dialog = new DefineDialog1.Builder(mContext).setTitle("温馨提示").setMessage("线上签署电子合同需要车辆服务商派车后才可签署")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shown on the sign_type "1" contract path when pact_type is "1" and order_type is not "5".
     * Both buttons only dismiss.
     */
    public void qianshuDialog1(Activity mContext) {
        DefineDialog1 dialog = new DefineDialog1.Builder(mContext).setTitle("温馨提示").setMessage("请耐心等待车队签署合同")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.show();
    }



    /**
     * Shown from the car button for order_type "5". The layout's confirm area and an outside touch
     * are the only ways this adapter closes it.
     */
    private void anPaiDialog() {
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.anpai_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dip2px(activity, 8);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        LinearLayout ll_confirm = contentView.findViewById(R.id.ll_confirm);
        ll_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
    }

    /**
     * Shown from the price button for forms "1", "4" and "5" while order_type is 0 or 1. Both
     * buttons only dismiss.
     */
    public void baojiaDialog(Activity mContext) {
        DefineDialog1 dialog = new DefineDialog1.Builder(mContext).setTitle("温馨提示").setMessage("暂无车队报价，请耐心等待~")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Posts the chosen sign_type for the row at this index. The order id is read when the request
     * is built.
     */
    public void selectHetong(final int row, final String sign_type) {
        //请求数据
        RequestParams params = new RequestParams("https://api.example/index.php/app/Order/contract");
        params.addBodyParameter("order_id", models.get(row).getId());
        params.addBodyParameter("sign_type", sign_type);

        // xUtils runs this post asynchronously, so selectHetong returns before any callback. Both
        // callers go on to start the agreement screen right away.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed into SuccessData and its rescode is read. No callback here
                // updates the list or notifies the activity.
                SuccessData bean = new Gson().fromJson("" + result, SuccessData.class);
                int type = bean.getRescode();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Checks the stored user's verification before the sign_type "1" path. It then acts on the row
     * at pos when the request is sent, whichever row is clicked meanwhile.
     */
    public void isRenzheng() {
        final int row = pos;
        //请求数据
        RequestParams params = new RequestParams("https://api.example/index.php/app/user/user_authentication");
        // The user id is read from SpUtils under the key userid at the moment the request is
        // built.
        params.addBodyParameter("user_id", SpUtils.getInstance(activity).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                OrderAddBean bean = new Gson().fromJson("" + result, OrderAddBean.class);
                int type = bean.getRescode();
                // rescode 200 continues signing: order_type "5" shows the wait notice, anything
                // else posts sign_type "1" and opens the agreement screen with flag "1". 50 opens
                // ShiMingActivity with from set to 0, and 100 opens RenzhengInfoActivity. Any
                // other code does nothing.
                if (type == 200) {
                    // row is looked up again when the reply arrives. If the list changed in the
                    // meantime, this index reads whichever order now sits there.
                    if(models.get(row).getOrder_type().equals("5")){
                        qianshuDialog(activity);
                    }else{
                        selectHetong(row, "1");
                        Intent intent = new Intent(activity, ZuchexieyiActivity.class);
                        intent.putExtra("price", models.get(row).getTotal_money());
                        intent.putExtra("order_id", models.get(row).getId());
                        intent.putExtra("flag", "1");
                        activity.startActivity(intent);
                    }
                } else if (type == 50) {
                    Intent intent = new Intent(activity, ShiMingActivity.class);
                    intent.putExtra("from", 0);
                    activity.startActivity(intent);
                } else if (type == 100) {
                    Intent intent = new Intent(activity, RenzhengInfoActivity.class);
                    // data must be a decimal integer string here, or parseInt throws inside the
                    // callback.
                    intent.putExtra("flag", Integer.parseInt(bean.getData()));
                    activity.startActivity(intent);
                }
            }

            // A failed or cancelled request ends with nothing shown, and the contract dialog was
            // already cancelled when the request was sent.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
