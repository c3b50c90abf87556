/*
 * Collects real-name details for either a person or a company, uploads one photo for the chosen
 * kind, and posts the form to one of two endpoints. select() sets flag, which submit() later reads
 * to pick the required fields and the URL. A photo comes back through onActivityResult, and
 * upload() stores the server's path for it in licenceImg or idCardImg. submit() refuses to send
 * until the matching path is non-empty, and adds the stored user id to either request.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.utils.BitmapandBase64;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** Real-name verification form, personal (ll_gr) or company (ll_qy); from = 1 edits the type given in flag1. */
public class ShiMingActivity extends BaseActivity implements View.OnClickListener {
    // views are bound by ShiMingActivity_ViewBinding
    EditText name;
    TextView et_phone;
    EditText shenfen;
    EditText et_kkdz;
    EditText et_yhkh;
    ImageView iv_img;
    ImageView iv_img1;
    EditText et_linkman;
    EditText et_phone1;
    EditText et_email;
    EditText et_khdw;
    EditText et_kkdz1;
    EditText et_yhkh1;
    TextView tv_address;
    EditText et_address;
    LinearLayout ll_gr;
    LinearLayout ll_qy;
    LinearLayout btn_gr;
    LinearLayout btn_qy;
    TextView tv_gr;
    TextView tv_qy;
    Button button;
    EditText et_company;
    EditText et_code;
    LinearLayout ll_title;

    int flag = 1;//1个人，2企业
    /**
     * Both paths start empty and are set only by a successful upload, so submit() can use isEmpty
     * as its has-uploaded test.
     */
    String licenceImg = "";//营业执照
    String idCardImg = "";//身份证

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiming);
        ButterKnife.bind(this);
        initTitle(R.string.shiming);
        initBack();
        // With from = 1 the title row is hidden and the type is fixed by flag1: a flag1 of 1, or
        // no flag1, gives the personal form, and any other value gives the company form. Without
        // from = 1 the personal form is shown first.
        if (getIntent().getIntExtra("from", 0) == 1) {
            ll_title.setVisibility(View.GONE);
            select(getIntent().getIntExtra("flag1", 1) == 1 ? 1 : 2);
        } else {
            select(1);
        }
        btn_gr.setOnClickListener(this);
        btn_qy.setOnClickListener(this);
        iv_img.setOnClickListener(this);
        iv_img1.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    /**
     * Keeps flag and the visible section in step. A type of 1 shows ll_gr and highlights tv_gr;
     * any other value shows ll_qy and highlights tv_qy. flag stores the value exactly as passed.
     */
    private void select(int type) {
        flag = type;
        ll_gr.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        ll_qy.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        tv_gr.setTextColor(getResources().getColor(type == 1 ? R.color.colorPrimary : R.color.gray_text));
        tv_qy.setTextColor(getResources().getColor(type == 1 ? R.color.gray_text : R.color.colorPrimary));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_gr:
                select(1);
                break;
            case R.id.btn_qy:
                select(2);
                break;
            case R.id.iv_img:
            case R.id.iv_img1:
                // Both image views open the same picker, limited to one picture and with the
                // camera on. The request code, 1 or 2, records which view started it.
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true);
                intent.setMaxTotal(1);
                startActivityForResult(intent, view.getId() == R.id.iv_img ? 1 : 2);
                break;
            case R.id.tijiao_shiing:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and null data are ignored. The first selected path is used, since the
        // picker was capped at one, and the request code is passed on unchanged.
        if (resultCode == RESULT_OK && data != null) {
            upload(data.getStringArrayListExtra("select_result").get(0), requestCode);
        }
    }

    /** Sends the picture to Pic/card_pic; the reply's resmsg is its stored path. */
    private void upload(String path, final int requestCode) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, a sixteenth of the pixels, so a 4000x3000
        // photo becomes 1000x750 before Base64 encoding.
        options.inSampleSize = 4;
        final Bitmap bmp = BitmapFactory.decodeFile(path, options);
        RequestParams params = new RequestParams(AppUrl.SFZ_UPLOAD);
        params.addBodyParameter("img", "data:image/jpeg;base64," + BitmapandBase64.bitmapToBase64(bmp));
        dialog.setMessage("正在上传").show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is closed in both onSuccess and onError because onFinished is left
                // empty.
                dialog.dismiss();
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    // Request code 1 (from iv_img) fills licenceImg, and any other code fills
                    // idCardImg. The bitmap is shown only after the server accepts it, so a failed
                    // upload leaves the earlier picture and path in place.
                    if (requestCode == 1) {
                        licenceImg = successData.getResmsg();
                        iv_img.setImageBitmap(bmp);
                    } else {
                        idCardImg = successData.getResmsg();
                        iv_img1.setImageBitmap(bmp);
                    }
                } else {
                    Toast.makeText(ShiMingActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                Toast.makeText(ShiMingActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Trimmed text, so input made only of spaces counts as empty in the checks.
     */
    private String text(TextView v) {
        return v.getText().toString().trim();
    }

    /**
     * Shows msg and returns true when the field is blank. Because submit() chains these calls with
     * ||, only the first blank field is reported.
     */
    private boolean empty(TextView v, String msg) {
        if (TextUtils.isEmpty(text(v))) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void submit() {
        RequestParams params;
        // A flag of 1 sends the personal form to SHIMING; any other value sends the company form
        // to SHIMING_COMPANY. Bank fields are optional in both forms and are sent even when empty.
        if (flag == 1) {
            if (empty(name, "请输入真实姓名") || empty(et_phone, "请输入手机号") || empty(shenfen, "请输入身份证号")) {
                return;
            }
            if (TextUtils.isEmpty(idCardImg)) {
                Toast.makeText(this, "请上传身份证照片", Toast.LENGTH_SHORT).show();
                return;
            }
            params = new RequestParams(AppUrl.SHIMING);
            params.addBodyParameter("real_name", text(name));
            params.addBodyParameter("phone", text(et_phone));
            params.addBodyParameter("id_num", text(shenfen));
            params.addBodyParameter("bank_card", text(et_kkdz));
            params.addBodyParameter("bank_sn", text(et_yhkh));
            params.addBodyParameter("card_img", idCardImg);
        } else {
            if (empty(et_company, "请输入公司名称") || empty(et_code, "请输入统一社会信用代码")
                    || empty(et_linkman, "请输入联系人") || empty(et_phone1, "请输入联系电话")) {
                return;
            }
            if (TextUtils.isEmpty(licenceImg)) {
                Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                return;
            }
            // Splits the address label into province, city and area. Appending two dashes and
            // using limit -1, which keeps trailing empty parts, guarantees at least three
            // elements. For example, "P-C-A" gives [P, C, A, "", ""], "P" gives [P, "", ""], and
            // an empty label gives ["", "", ""]. With the default limit, "--" would split into no
            // elements and pca[0] would throw.
            String[] pca = (text(tv_address) + "--").split("-", -1);
            params = new RequestParams(AppUrl.SHIMING_COMPANY);
            params.addBodyParameter("company_name", text(et_company));
            params.addBodyParameter("business_sun", text(et_code));
            params.addBodyParameter("linkman", text(et_linkman));
            params.addBodyParameter("phone", text(et_phone1));
            params.addBodyParameter("email", text(et_email));
            params.addBodyParameter("bank_user", text(et_khdw));
            params.addBodyParameter("bank_card", text(et_kkdz1));
            params.addBodyParameter("bank_sn", text(et_yhkh1));
            params.addBodyParameter("province", pca[0]);
            params.addBodyParameter("city", pca[1]);
            params.addBodyParameter("area", pca[2]);
            params.addBodyParameter("address", text(et_address));
            params.addBodyParameter("shop_img", licenceImg);
        }
        // Added after the if, so both forms carry it; an empty string is sent when no userid is
        // stored.
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        dialog.setMessage("提交中...").show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                // On 200 the screen closes. Otherwise the server's resmsg is shown and the form
                // stays filled for another try.
                if (successData.getRescode() == 200) {
                    Toast.makeText(ShiMingActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ShiMingActivity.this, successData.getResmsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                Toast.makeText(ShiMingActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
