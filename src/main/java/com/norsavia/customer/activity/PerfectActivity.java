/*
 * Shows trip details passed in the starting intent, lets the user pick departure and destination
 * cities, type addresses and a note, toggle an invoice switch and record voice clips, then submits
 * everything as one order. Submitting requires a stored user id and both addresses. Voice clips
 * are then uploaded one at a time, and each success posts a message to mHandler. mHandler either
 * starts the next upload or, after the last one, joins the returned paths and durations into
 * comma-separated strings and calls confirmOrder; with no clips, confirmOrder runs at once with
 * empty voice fields. The cities come from preferences read in onResume, and a 200 rescode from
 * the order request opens a dialog whose buttons close the screen.
 */
package com.norsavia.customer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.MessageBean;
import com.norsavia.customer.entity.OrderAddBean;
import com.norsavia.customer.entity.VoiceData;
import com.norsavia.customer.ui.CitySelect.CityPickerActivity;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.DefineDialog1;
import com.norsavia.customer.widget.YuyinDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.xutils.common.Callback;
import org.xutils.x;

public class PerfectActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_fp)
    ImageView iv_fp;
    /**
     * 0 means the invoice switch is off, 1 means on. confirmOrder sends it as is_invoice and maps
     * it to invoice_money.
     */
    int isInvoice = 0;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.rl_cfcity)
    RelativeLayout rl_cfcity;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rl_mdcity)
    RelativeLayout rl_mdcity;
    @BindView(R.id.tv_city1)
    TextView tv_city1;
    @BindView(R.id.et_startaddress)
    EditText et_startaddress;
    @BindView(R.id.et_endaddress)
    EditText et_endaddress;
    /**
     * Set in onResume from preferences and sent unchanged as from_city and to_city. Each is an
     * empty string when nothing is stored under its key.
     */
    String fromCity;
    String toCity;
    @BindView(R.id.ll_yuyin)
    LinearLayout ll_yuyin;
    /**
     * Recreated on each showYuyinDialog call, so onClickListener always reads from the most
     * recently created instance.
     */
    YuyinDialog yuyinDialog;
    /**
     * Clips chosen in the voice dialog. The list starts empty, and its size decides whether a
     * submit uploads anything. It is replaced, not appended to, when the dialog is confirmed.
     */
    List<MessageBean> messageBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfect);
        initTitle(R.string.perfect);
        initBack();
        // Binding must happen before any view field is touched, and the setText calls below depend
        // on it.
        ButterKnife.bind(this);
        // A missing extra comes back as null. In that case the date line below shows the text
        // null, because of the string concatenation.
        starttime = getIntent().getStringExtra("starttime");
        endtime = getIntent().getStringExtra("endtime");
        name = getIntent().getStringExtra("name");
        num = getIntent().getStringExtra("num");
        phone = getIntent().getStringExtra("phone");
        tv_date.setText(starttime + "-" + endtime);
        tv_name.setText(name);
        tv_num.setText(num);
        tv_phone.setText(phone);
        // Each tap flips isInvoice between 0 and 1 and swaps the icon to match. The icon therefore
        // shows the value confirmOrder will send.
        iv_fp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInvoice == 0) {
                    isInvoice = 1;
                    iv_fp.setBackgroundResource(R.mipmap.fp_open);
                } else {
                    isInvoice = 0;
                    iv_fp.setBackgroundResource(R.mipmap.fp_close);
                }
            }
        });
        rl_cfcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PerfectActivity.this, CityPickerActivity.class);
                // flag tells the picker which city is being chosen: 1 for departure here, 2 for
                // destination below. No activity result is read; onResume rereads the city
                // preferences instead.
                intent.putExtra("flag",1);
                startActivity(intent);
            }
        });
        rl_mdcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PerfectActivity.this, CityPickerActivity.class);
                intent.putExtra("flag",2);
                startActivity(intent);
            }
        });

        ll_yuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYuyinDialog();
            }
        });
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored user id sends the user to login and submits nothing. The user
                // has to tap again after logging in.
                if (TextUtils.isEmpty(SpUtils.getInstance(PerfectActivity.this).getString("userid", ""))) {
                    Intent intent = new Intent(PerfectActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Both addresses are checked after trimming, so whitespace-only input counts
                    // as empty. The cities and the note are not checked.
                    if (TextUtils.isEmpty(et_startaddress.getText().toString().trim())) {
                        Toast.makeText(PerfectActivity.this, "请输入出发地！", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(et_endaddress.getText().toString().trim())) {
                        Toast.makeText(PerfectActivity.this, "请输入目的地！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The progress dialog stays up until the order request ends or a voice upload
                    // fails, and each of those paths dismisses it.
                    dialog.setMessage("正在提交").show();
                    if (messageBeans.size() != 0) {
                        // Resetting the counter and both buffers means a repeated tap, such as
                        // after a failed upload, starts again from the first clip. Without the
                        // reset, new paths would be appended to those of the earlier attempt.
                        count = 0;
                        buffer.setLength(0);
                        buffer_second.setLength(0);
                        uploadVoiceFile(messageBeans.get(count).path);
                    } else{
                        // With no clips, the voice fields are sent as empty strings rather than
                        // null or the values from an earlier submission.
                        voice = "";
                        voice_duration = "";
                        confirmOrder();
                    }
                }
            }
        });
    }
    /**
     * Each call builds a fresh dialog. Confirming it replaces messageBeans with the dialog's
     * clips.
     */
    public void showYuyinDialog() {
        yuyinDialog = new YuyinDialog(PerfectActivity.this, onClickListener);
        yuyinDialog.show();
    }
    /**
     * Server path of the most recent successful upload. mHandler reads it before the next upload
     * can overwrite it.
     */
    String voicePath;
    /**
     * Index of the clip being uploaded. After each success it equals the number of clips finished
     * so far.
     */
    int count = 0;
    /**
     * Uploads one clip and, on rescode 200, stores its server path in voicePath and advances count. A
     * failed request or any other rescode stops the chain with a message, and confirmOrder is
     * never reached.
     */
    public void uploadVoiceFile(String path){
        AsyncHttpClient client = new AsyncHttpClient();// 实例化AsyncHttpClient
        RequestParams params = new RequestParams();
        try {
            params.put("file",new File(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        client.post("https://coach-service.example/index.php/app/Voice/voice",params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded as UTF-8 and parsed as VoiceData. Only rescode and
                // voice_path are used.
                String response = new String(responseBody,StandardCharsets.UTF_8);
                VoiceData data = new Gson().fromJson(response+"",VoiceData.class);
                if (data.getRescode() == 200) {
                    voicePath = data.getVoice_path();
                    count++;
                    // With three clips, the first success sets count to 1, so what 0 requests clip
                    // 1, and the second success does the same with count 2. After the third
                    // success count equals 3, so what 1 finishes the chain. A single clip goes
                    // straight to what 1.
                    if(count == messageBeans.size()){
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }else{
                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(PerfectActivity.this, "语音上传失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                dialog.dismiss();
                Toast.makeText(PerfectActivity.this, "语音上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_yuyin_sure:
                    // Confirming takes the dialog's clip list. Cancelling keeps whatever list was
                    // chosen before.
                    messageBeans = yuyinDialog.getVoice();
                    yuyinDialog.dismiss();
                    break;
                case R.id.tv_yuyin_cancel:
                    yuyinDialog.dismiss();
                    break;
            }
        }
    };
    // what 0: upload the next voice file; what 1: all files uploaded, submit the order
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // voicePath is still this upload's path, because the next upload only starts below.
                    // Each entry is followed by a comma.
                    buffer.append(voicePath).append(",");
                    // count was already advanced, so count-1 is the clip whose path is in voicePath.
                    buffer_second.append(messageBeans.get(count-1).second).append(",");
                    // count now points at the next clip. That clip exists, because count was below
                    // the list size when what 0 was sent.
                    uploadVoiceFile(messageBeans.get(count).path);
                    break;
                case 1:
                    // The last entry gets no trailing comma. For example, clips with paths a, b, c
                    // and durations 3, 5, 2 yield voice "a,b,c" and voice_duration "3,5,2".
                    buffer.append(voicePath);
                    buffer_second.append(messageBeans.get(count-1).second);
                    voice = buffer.toString();
                    voice_duration = buffer_second.toString();
                    Log.e("voice",voice);
                    confirmOrder();
                    break;
            }
        }
    };

    /**
     * Copied from the starting intent in onCreate and sent with the order.
     */
    String starttime;
    String endtime;
    String name;
    String num;
    String phone;
    String note;
    /**
     * Comma-separated clip paths and durations set by mHandler, or empty strings set by the
     * no-clip branch.
     */
    String voice;
    String voice_duration;
    /**
     * Accumulate paths and durations across the upload chain. They are cleared on each submit tap.
     */
    private StringBuffer buffer = new StringBuffer();
    private StringBuffer buffer_second = new StringBuffer();
    /**
     * Builds the order body from the fields, the current edit texts and preferences, then posts
     * it. It reads voice and voice_duration, so it must run only after mHandler or the no-clip
     * branch has set them.
     */
    public void confirmOrder() {

        note = et_content.getText().toString().trim();
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams("https://coach-service.example/index.php/app/Order/order_add");
        // motorcade_id, line_id, car_num, money and reserve_money are sent empty. order_form is
        // fixed at "4" for every order from this screen.
        params.addBodyParameter("motorcade_id", "");
        params.addBodyParameter("line_id", "");
        params.addBodyParameter("user_id", SpUtils.getInstance(PerfectActivity.this).getString("userid", ""));
        params.addBodyParameter("order_form", "4");
        params.addBodyParameter("linkman_name", name);
        params.addBodyParameter("linkman_phone", phone);
        params.addBodyParameter("ride_num", num);
        params.addBodyParameter("car_num", "");
        params.addBodyParameter("money", "");
        params.addBodyParameter("reserve_money", "");
        // Switch off sends "0" and switch on sends an empty string. is_invoice below is the switch
        // itself, "0" or "1".
        if (isInvoice == 0) {
            params.addBodyParameter("invoice_money", "0");
        } else {
            params.addBodyParameter("invoice_money", "");
        }
        params.addBodyParameter("is_invoice", isInvoice + "");
        params.addBodyParameter("user_remark", note);
        params.addBodyParameter("start_time", starttime);
        params.addBodyParameter("end_time", endtime);
        params.addBodyParameter("from_city", fromCity);
        params.addBodyParameter("from_address", et_startaddress.getText().toString().trim());
        params.addBodyParameter("to_city", toCity);
        params.addBodyParameter("to_address", et_endaddress.getText().toString().trim());
        // seat_num is read from the starting intent at send time, unlike the other extras, which
        // are kept in fields.
        params.addBodyParameter("seat_num", getIntent().getStringExtra("seat_num"));
        params.addBodyParameter("voice", voice);
        params.addBodyParameter("voice_duration", voice_duration);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // Only rescode 200 opens the success dialog. Any other rescode just closes the
                // progress dialog without a message.
                OrderAddBean orderAddBean = new Gson().fromJson(result + "", OrderAddBean.class);
                if (orderAddBean.getRescode() == 200) {
                    successDialog(PerfectActivity.this);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                // The shown error text is the exception's toString.
                Toast.makeText(PerfectActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        fromCity = SpUtils.getInstance(this).getString("yongche_city", "");
        toCity = SpUtils.getInstance(this).getString("end_city", "");
        tv_city.setText(fromCity);
        tv_city1.setText(toCity);
    }

    /**
     * Both buttons close the dialog and finish the screen, so either choice leaves the order
     * screen after a success.
     */
    public void successDialog(Activity activity) {
        DefineDialog1 dialog = new DefineDialog1.Builder(activity).setTitle("提交成功").setMessage("我们会尽快为您审核，请耐心等待")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PerfectActivity.this.finish();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PerfectActivity.this.finish();
                    }
                })

                .create();
        // Non-cancelable, so neither back nor an outside tap closes it. Only a button does, which
        // keeps finish() the only way out.
        dialog.setCancelable(false);

        dialog.show();
    }
}
