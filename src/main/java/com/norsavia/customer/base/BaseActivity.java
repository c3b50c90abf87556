/*
 * Gives subclasses a loading dialog created in onCreate and helpers that fill the title and wire
 * the back arrow of the current content view. It also offers a static mainland-format mobile
 * number check.
 */
package com.norsavia.customer.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.utils.loading.LoadingDialog;

/** Base of the app's activities: title bar helpers and the shared loading dialog. */
public class BaseActivity extends AppCompatActivity {

    protected LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so subclasses can use dialog only once their own
        // super.onCreate call has returned.
        dialog = new LoadingDialog(this);
    }

    /**
     * Both helpers search the current content view, so they must run after setContentView. A
     * layout without the id is skipped silently.
     */
    protected void initTitle(int resId) {
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(resId);
        }
    }

    protected void initBack() {
        View back = findViewById(R.id.img_back);
        if (back == null) {
            return;
        }
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static boolean isChinaPhoneLegal(String str) {
        // Accepts exactly 11 digits: a three-digit prefix (130-139, 15x except 154, 180-189,
        // 170-178, 145 or 147) and then 8 more digits. For example, 13812345678 passes and
        // 15412345678 fails. str must be non-null.
        return str.matches("^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147)|(145))\\d{8}$");
    }
}
