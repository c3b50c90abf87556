/*
 * Screen for adding or editing a contact (name, phone and remark) on the server. onCreate reads
 * prefilled values and a mode flag from the launching Intent, fills the form and wires the button.
 * The button handler checks login and the required fields, then calls addlinkman. addlinkman posts
 * a create request when the flag is 0 and an update request for any other value, and closes the
 * screen on a 200 reply. The handler overwrites name, phone and note from the form just before
 * addlinkman reads them, so those fields carry the data from one step to the next.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddLinkmanActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.btn_add)
    Button btn_add;

    /**
     * These hold the Intent extras at first and are replaced with trimmed form text on each tap. A
     * missing extra gives null, which setText shows as an empty field.
     */
    String name;
    String phone;
    String note;

    /**
     * 0 selects create mode and any other value selects edit mode. The flag picks both the title
     * and which request addlinkman sends. A missing extra defaults to 0.
     */
    int flag=0;
    /**
     * Record id, sent only in edit mode.
     */
    String id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_linkman);
        ButterKnife.bind(this);
        initBack();
        name = getIntent().getStringExtra("name");
        phone=getIntent().getStringExtra("phone");
        note=getIntent().getStringExtra("note");
        flag=getIntent().getIntExtra("flag",0);
        id=getIntent().getStringExtra("id");
        if (flag==0){
            initTitle(R.string.addlinkman);
        }else{
            initTitle(R.string.editlinkman);
        }

        tv_name.setText(name);
        tv_phone.setText(phone);
        tv_note.setText(note);

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name=tv_name.getText().toString().trim();
                phone=tv_phone.getText().toString().trim();
                note=tv_note.getText().toString().trim();

                // An empty stored user id means nobody is logged in, so the user is sent to
                // LoginActivity and no request is made.
                String userid = SpUtils.getInstance(AddLinkmanActivity.this).getString("userid", "");
                if (TextUtils.isEmpty(userid)){
                    Intent i = new Intent(AddLinkmanActivity.this,LoginActivity.class);
                    startActivity(i);
                    return;
                }
                // Name and then phone are required, in that order. The note may be empty.
                if(TextUtils.isEmpty(name)){
                    Toast.makeText(AddLinkmanActivity.this,"请填写姓名！",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(phone)){
                    Toast.makeText(AddLinkmanActivity.this,"请填写手机号！",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    addlinkman();
                }
            }
        });


    }

    public void addlinkman(){
        RequestParams params;
        if (flag==0) {
            // Create mode ties the record to the stored user id. Edit mode identifies the record
            // by its id instead.
            params = new RequestParams("https://transit.example/index.php/app/UserLinkman/linkman_add");
            params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        }else {
            params = new RequestParams("https://transit.example/index.php/app/UserLinkman/linkman_save");
            params.addBodyParameter("id", id);
        }
        // These three parameters are sent the same way in both modes.
        params.addBodyParameter("linkman", name);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("remark", note);


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(AddLinkmanActivity.this,ex.toString(),Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFinished() {

            }
            @Override
            public void onSuccess(String result) {
                // A rescode other than 200 leaves the screen open and shows no message.
                SuccessData successData = new Gson().fromJson(""+result, SuccessData.class);
                if (successData.getRescode()==200){
                    Toast.makeText(AddLinkmanActivity.this,"添加成功！",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

    }
}
