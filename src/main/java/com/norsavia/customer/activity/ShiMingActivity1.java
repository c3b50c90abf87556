/*
 * Builds a company verification form: it inflates the layout, binds its views through ButterKnife,
 * sets up the status bar and title, and wires four listeners. The two row taps and radioGroup1
 * each record a choice in usertype, either "2" or "1", and copy the current name and shenfen text
 * into either the legal or the agent pair of fields. The submit handler only checks the five text
 * fields for blank input and shows a toast for each blank one. All listeners share and overwrite
 * the same usertype and captured-string fields.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.utils.ToastUtil;

public class ShiMingActivity1 extends BaseActivity {

    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.button1)
    RadioButton radioButton1;
    @BindView(R.id.button2)
    RadioButton radioButton2;
    @BindView(R.id.name_shiming)
    EditText name;
    @BindView(R.id.phone_shiming)
    EditText phone;
    @BindView(R.id.shenfen_shiming)
    EditText shenfen;
    @BindView(R.id.gongsi_shiming)
    EditText gongsi;
    @BindView(R.id.daima_shiming)
    EditText daima;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.button3)
    RadioButton radioButton3;
    @BindView(R.id.button4)
    RadioButton radioButton4;
    @BindView(R.id.tijiao_shiing)
    TextView button;
    @BindView(R.id.ll_faren)
    LinearLayout ll_faren;
    @BindView(R.id.ll_dailiren)
    LinearLayout ll_dailiren;
    @BindView(R.id.cb_faren)
    CheckBox cb_faren;
    @BindView(R.id.cb_dailiren)
    CheckBox cb_dailiren;

    /**
     * Starts at "2", the same value the ll_faren row and radioButton1 set, so it has that value
     * until the user picks the other option.
     */
    String usertype = "2";
    /**
     * These four hold copies of the name and shenfen text taken at the moment an option is picked.
     * Editing the fields afterwards does not update them until an option is picked again.
     */
    String legalName = "";
    String legalIdNo = "";
    String agentName = "";
    String agentIdNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiyerenzheng_layout);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).init();
        initTitle(R.string.qiyerenzheng);
        initBack();
        ll_faren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already checked row only unchecks it. usertype and the captured
                // strings keep their last values.
                if (cb_faren.isChecked()) {
                    cb_faren.setChecked(false);
                } else {
                    cb_faren.setChecked(true);
                    // Checking one box always unchecks the other, so at most one of cb_faren and
                    // cb_dailiren is checked.
                    cb_dailiren.setChecked(false);
                    usertype = "2";
                    legalName = name.getText().toString();
                    legalIdNo = shenfen.getText().toString();
                }
            }
        });

        ll_dailiren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_dailiren.isChecked()) {
                    cb_dailiren.setChecked(false);
                } else {
                    cb_faren.setChecked(false);
                    cb_dailiren.setChecked(true);
                    usertype = "1";
                    agentName = name.getText().toString();
                    agentIdNo = shenfen.getText().toString();
                }
            }
        });

        // Any checked id other than radioButton1, including -1 when the group is cleared, falls
        // into the agent branch and sets usertype to "1".
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radioButton1.getId()) {
                    usertype = "2";
                    legalName = name.getText().toString();
                    legalIdNo = shenfen.getText().toString();
                } else {
                    usertype = "1";
                    agentName = name.getText().toString();
                    agentIdNo = shenfen.getText().toString();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five checks are independent and none returns early, so a form with all five
                // blank queues five toasts. Trimming makes whitespace-only input count as blank.
                if (name.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(ShiMingActivity1.this, "姓名不能为空");
                }
                if (phone.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(ShiMingActivity1.this, "电话不能为空");
                }
                if (shenfen.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(ShiMingActivity1.this, "证件不能为空");
                }
                if (gongsi.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(ShiMingActivity1.this, "公司名不能为空");
                }
                if (daima.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(ShiMingActivity1.this, "组织结构代码或社会统一信用代码不能为空");
                }
            }
        });
    }


}
