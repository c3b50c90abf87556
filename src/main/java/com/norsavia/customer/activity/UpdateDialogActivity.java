/*
 * Dialog-style screen that shows the name and change text of a new version, both passed as intent
 * extras. When the user confirms, it makes sure read and write access to external storage is held
 * before finishing with RESULT_OK. onCreate looks up the views, fills them from the extras and
 * then attaches one shared click listener. The confirm path either finishes at once or asks for
 * the missing permissions, and onRequestPermissionsResult finishes only when every requested
 * permission is granted. The close icon finishes without setting a result here.
 */
package com.norsavia.customer.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UpdateDialogActivity extends BaseActivity {

    TextView tv_update_content;
    TextView tv_title;
    Button btn_update_id_ok;
    ImageView iv_close;
    private String updateContent;
    private String versionName;
    private int versionCode;
    /**
     * One listener serves both buttons by branching on the clicked view's id; any other id is
     * ignored.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_update_id_ok:
                    requestStoragePermissions();
                    break;
                case R.id.iv_close:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updateapk_dialog);
        initViews();
        // initDatas must run after initViews because it writes into the text views that initViews
        // looked up.
        initDatas();
        initClick();

    }

    public void initViews() {
        tv_update_content = findViewById(R.id.tv_update_content);
        btn_update_id_ok = findViewById(R.id.btn_update_id_ok);
        iv_close = findViewById(R.id.iv_close);
        tv_title = findViewById(R.id.tv_title);

    }

    public void initDatas() {
        versionCode = getIntent().getIntExtra("versionCode", 0);
        updateContent = getIntent().getStringExtra("updateContent");
        versionName = getIntent().getStringExtra("versionName");
        tv_update_content.setText(updateContent);
        // A missing versionName extra is null, and string concatenation then shows it as the text
        // null after the prefix.
        tv_title.setText("发现新版本" + versionName);
    }

    public void initClick() {
        btn_update_id_ok.setOnClickListener(listener);
        iv_close.setOnClickListener(listener);
    }

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 0;

    public void requestStoragePermissions() {
        // Runtime permission checks exist only from API 23. Below that the screen finishes with
        // RESULT_OK at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Collects only the permissions not yet granted, so the system prompt asks for just
            // those. For example, with write granted and read denied, the array holds only
            // READ_EXTERNAL_STORAGE.
            List<String> permissionList = new ArrayList<>();
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!permissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), REQUEST_PERMISSION);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else {//系统版本小于23无需动态申请权限
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode  是我们自己定义的权限请求码
     * @param permissions  是我们请求的权限名称数组
     * @param grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应着权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Counts the granted entries, and sets the result and finishes only when the count reaches
        // permissions.length. For example, two requested and both granted finishes on the second
        // entry. One denial leaves the screen open with no result set. An empty array, as when the
        // request is interrupted, skips the loop and also leaves the screen open.
        switch (requestCode) {
            case REQUEST_PERMISSION:
                int grantedCount = 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        grantedCount++;
                        if (grantedCount == permissions.length) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        System.out.println("Permissions --> Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        System.out.println("Permissions --> Permission Denied: " + permissions[i]);
                    }
                }
                break;
            default:
                // Request codes this activity did not issue go to the base class handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
