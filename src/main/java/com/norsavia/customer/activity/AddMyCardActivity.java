/*
 * Form that validates a bank card number and posts it with account details to the server. onCreate
 * starts in type "1" and wires two row clicks, each of which switches accountType and which input
 * rows are shown. A text watcher runs the Luhn check once the number reaches certain lengths and
 * shows the bank and card type from BankInfoBean. The add button checks the required fields for
 * the current type, runs the same check again, refreshes the card-type label and calls addcard.
 * addcard reads the form views directly, including the label text, so it relies on that refresh
 * happening first.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.BankInfoBean;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Form for adding a bank card. accountType "1" asks for the holder name. "2" asks for bank branch and
 * account unit. The value is sent as "type".
 */
public class AddMyCardActivity extends BaseActivity {
    @BindView(R.id.ll_gr)
    LinearLayout ll_gr;
    @BindView(R.id.ll_gs)
    LinearLayout ll_gs;
    @BindView(R.id.cb_gr)
    CheckBox cb_gr;
    @BindView(R.id.cb_gs)
    CheckBox cb_gs;
    @BindView(R.id.tv_cardtype)
    TextView tv_cardtype;
    @BindView(R.id.tv_cardnum)
    EditText et_cardnum;
    @BindView(R.id.ll_khh)
    LinearLayout ll_khh;
    @BindView(R.id.et_khh)
    EditText  et_khh;
    @BindView(R.id.ll_ckr)
    LinearLayout ll_ckr;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.ll_khdw)
    LinearLayout ll_khdw;
    @BindView(R.id.et_khdw)
    EditText et_khdw;
    @BindView(R.id.btn_add)
    Button btn_add;
    /**
     * accountType is "1" or "2" and decides which inputs are checked and sent. cardnum holds the
     * last number read from the input.
     */
    String accountType,cardnum;

    /**
     * Rebuilt from the card number each time the number passes the check. Only its bank name and
     * card type are read.
     */
    private BankInfoBean bankinfobean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addmycard_layout);
        initTitle(R.string.addmycard);
        initBack();
        ButterKnife.bind(this);
        // The default matches the first row: its box is checked, the holder-name row is shown and
        // the unit row is hidden.
        accountType="1";
        ll_ckr.setVisibility(View.VISIBLE);
        ll_khdw.setVisibility(View.GONE);
        cb_gr.setChecked(true);
        cb_gs.setChecked(false);

        ll_gr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_gr.setChecked(true);
                cb_gs.setChecked(false);
                accountType = "1";

                ll_khh.setVisibility(View.GONE);
                ll_ckr.setVisibility(View.VISIBLE);
                ll_khdw.setVisibility(View.GONE);
            }
        });
        ll_gs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_gr.setChecked(false);
                cb_gs.setChecked(true);
                accountType = "2";

                ll_khh.setVisibility(View.VISIBLE);
                ll_ckr.setVisibility(View.GONE);
                ll_khdw.setVisibility(View.VISIBLE);
            }
        });

        et_cardnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The live check runs only at 16, 17 or 19 characters, so a 15- or 18-digit number
                // is checked only on submit. The length counts untrimmed text.
                if (editable.length() == 19 || editable.length() == 17 || editable.length() == 16) {
                    cardnum=et_cardnum.getText().toString().trim();
                    // When the check fails, the label keeps its previous text.
                    if (cardnum != null && checkBankCard(cardnum)) {
                        bankinfobean = new BankInfoBean(cardnum);
                        tv_cardtype.setText(bankinfobean.getBankName()+bankinfobean.getCardType());
                    } else {
                        Toast.makeText(AddMyCardActivity.this, "卡号 " + cardnum + " 不合法,请重新输入", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in this order: card number first, then the holder name for
                // type "1", or the branch and the unit for type "2". The first empty field stops
                // the handler with a toast.
                if (TextUtils.isEmpty(et_cardnum.getText().toString().trim())){
                    Toast.makeText(AddMyCardActivity.this,"请输入银行卡号",Toast.LENGTH_LONG).show();
                    return;
                }
                if (accountType.equals("1")){
                    if (TextUtils.isEmpty(et_name.getText().toString().trim())){
                        Toast.makeText(AddMyCardActivity.this,"请输入持卡人姓名",Toast.LENGTH_LONG).show();
                        return;
                    }
                }else{
                    if (TextUtils.isEmpty(et_khh.getText().toString().trim())){
                        Toast.makeText(AddMyCardActivity.this,"请输入开户行",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(et_khdw.getText().toString().trim())){
                        Toast.makeText(AddMyCardActivity.this,"请输入开户单位",Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // The number is checked again here because the watcher may not have run for this
                // length or text. Setting the label before addcard makes the "bank_type" parameter
                // match the number being sent.
                cardnum=et_cardnum.getText().toString().trim();
                if (cardnum != null && checkBankCard(cardnum)) {
                    bankinfobean = new BankInfoBean(cardnum);
                    tv_cardtype.setText(bankinfobean.getBankName()+bankinfobean.getCardType());
                    addcard();
                } else {
                    Toast.makeText(AddMyCardActivity.this, "卡号 " + cardnum + " 不合法,请重新输入", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void addcard() {
        RequestParams params = new RequestParams("https://transit.example/index.php/app/Bill/user_bank_add");
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid",""));
        params.addBodyParameter("bank_num", et_cardnum.getText().toString().trim());
        params.addBodyParameter("type", accountType);
        // Sends the label text exactly as shown, which is the bank name followed by the card type.
        params.addBodyParameter("bank_type",tv_cardtype.getText().toString().trim());
        // Type "1" sends the holder name as bank_user. Type "2" sends the unit as bank_user and
        // the branch as bank_name.
        if (accountType .equals("1")) {
            params.addBodyParameter("bank_user", et_name.getText().toString().trim());
        }else {
            params.addBodyParameter("bank_user", et_khdw.getText().toString().trim());
            params.addBodyParameter("bank_name", et_khh.getText().toString().trim());
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(AddMyCardActivity.this,ex.toString(),Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(String json) {
                SuccessData successdata = new Gson().fromJson(""+json, SuccessData.class);
                // The server message is shown for every reply, but only code 200 closes the
                // screen.
                Toast.makeText(AddMyCardActivity.this,successdata.getResmsg(),Toast.LENGTH_SHORT).show();
                if (successdata.getRescode()==200){
                    finish();
                }
            }
        });
    }


    /**
     * 从右到左，奇数位上的数字乘以2，然后用乘积的个位数加上十位数，再对幅数求和，最后用个位是0的10减去这个和的个位数做校验码
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        // Null, blank or any non-digit input returns 'N'. A space counts as a non-digit, because
        // the pattern is matched against the untrimmed string.
        if (nonCheckCodeCardId == null
                || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // i walks from the last digit leftwards while j counts positions from the right. Positions
        // with even j, starting with the rightmost digit, are doubled, because the check digit
        // will be appended to their right. A two-digit product is reduced to the sum of its
        // digits, for example 8*2=16 becomes 1+6=7.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Example: "7992739871" sums to 67. Since 67 % 10 = 7, the code is 10 - 7 = 3 and '3' is
        // returned. A sum ending in 0 returns '0' instead of the value 10.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 判断银行卡是否可以用Luhn算法校验通过
     */
    public static boolean checkBankCard(String bankCard) {
        // Lengths outside 15 to 19 fail before any digit is examined. The callers pass trimmed
        // input text.
        if (bankCard.length() < 15 || bankCard.length() > 19) {
            return false;
        }
        // The expected code is computed from all but the last character and then compared with
        // that last character. A non-digit last character can never equal the digit returned, and
        // 'N' rejects a non-digit body.
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }
}
