/*
 * Lets the user file a complaint about an order: they write text, toggle four category flags and
 * attach up to nine photos picked through a photo-picker library. On submit, the photos upload one
 * at a time. toUploadFile posts a downsampled base64 JPEG, and its callback increments count and
 * posts a message to mHandler. mHandler either uploads the next path or joins the returned paths
 * and calls tousu(). tousu() posts the text, the joined image string, the four "0"/"1" flags and
 * the order_id from the launching Intent, then closes the screen on a 200 reply. imagePaths is
 * shared by the grid adapter, the picker and the upload chain, which reads it by index, so its
 * size and order should hold steady until tousu() runs.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.utils.BitmapandBase64;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TousuActivity extends BaseActivity {
    @BindView(R.id.btnMuilt)
    Button btnMuilt;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.ll_car)
    LinearLayout ll_car;
    @BindView(R.id.ll_driver)
    LinearLayout ll_driver;
    @BindView(R.id.ll_else)
    LinearLayout ll_else;
    @BindView(R.id.ll_serve)
    LinearLayout ll_serve;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.tv_else)
    TextView tv_else;
    @BindView(R.id.tv_serve)
    TextView tv_serve;
    /**
     * Selected local file paths in picker order; GridAdapter holds this same list object, so
     * removals in the grid change what gets uploaded.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    private static final int REQUEST_CAMERA_CODE = 11;
    private static final int REQUEST_PREVIEW_CODE = 22;
    String order_id;
    /**
     * Index of the next image to upload, reset to 0 on each submit; after the k-th successful
     * upload it equals k.
     */
    private int count=0;
    /**
     * Collects the server paths returned for uploaded images, comma-separated; it is cleared on
     * each submit so a retry does not append to an earlier attempt's paths.
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Holds the resmsg of the latest successful upload; the upload callback writes it just before
     * posting to mHandler, which reads it when appending to buffer.
     */
    private String uploadedPath;
    /**
     * Value sent as "img" by tousu(): the joined upload paths, or an empty string when no photo is
     * attached.
     */
    private String image;
    /**
     * Each category flag is the string "0" or "1" and is sent as is; c_else alone starts at "1",
     * the other three at "0".
     */
    private String c_driver="0";
    private String c_car="0";
    private String c_service="0";
    private String c_else="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tousu_layout);
        initTitle(R.string.tousu);
        initBack();
        ButterKnife.bind(this);
        // getStringExtra gives null when the launching Intent lacks "order_id"; the value is
        // passed unchanged to tousu().
        order_id=getIntent().getStringExtra("order_id");
        //选择图片的按钮
        btnMuilt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(TousuActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true); // 是否显示拍照
                intent.setMaxTotal(9); // 最多选择照片数量
                // Passing the current paths lets the picker preselect them, and loadAdapter
                // replaces imagePaths with the returned list rather than adding to it.
                intent.setSelectedPaths(imagePaths); // 已选中的照片地址
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is required; the categories and photos may be left empty.
                if (TextUtils.isEmpty(et_text.getText().toString().trim())) {
                    Toast.makeText(TousuActivity.this, "请输入具体投诉内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress dialog stays up until an upload fails or tousu() gets a reply; each
                // of those callbacks dismisses it.
                dialog.setMessage("正在提交").show();
                // With photos, the chain starts at index 0 and tousu() runs only after the last
                // upload succeeds; without photos, the complaint is posted at once with an empty
                // image value.
                if (imagePaths.size() != 0) {
                    count=0;
                    buffer.setLength(0);
                    toUploadFile(imagePaths.get(count));
                } else {
                    image = "";
                    tousu();
                }
            }
        });
        //驾驶员的状态
        ll_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag between "0" and "1" and swaps the tile background and
                // text colour to match; the car, service and other tiles repeat this pattern with
                // their own flags.
                if (c_driver.equals("0")) {
                    ll_driver.setBackgroundResource(R.drawable.btn_bg_yellow);
                    tv_driver.setTextColor(getResources().getColor(R.color.colorPrimary));
                    c_driver="1";
                } else {
                    ll_driver.setBackgroundResource(R.drawable.btn_bg_black);
                    tv_driver.setTextColor(getResources().getColor(R.color.black));
                    c_driver="0";
                }
            }
        });
        //车辆设置
        ll_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (c_car.equals("0")) {
                    ll_car.setBackgroundResource(R.drawable.btn_bg_yellow);
                    tv_car.setTextColor(getResources().getColor(R.color.colorPrimary));
                    c_car="1";
                } else {
                    ll_car.setBackgroundResource(R.drawable.btn_bg_black);
                    tv_car.setTextColor(getResources().getColor(R.color.black));
                    c_car="0";
                }
            }
        });
        //服务内容
        ll_serve.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (c_service.equals("0")) {
                     ll_serve.setBackgroundResource(R.drawable.btn_bg_yellow);
                     tv_serve.setTextColor(getResources().getColor(R.color.colorPrimary));
                     c_service="1";
                 } else {
                     ll_serve.setBackgroundResource(R.drawable.btn_bg_black);
                     tv_serve.setTextColor(getResources().getColor(R.color.black));
                     c_service="0";
                 }
             }
         }
        );

        //其他问题
        ll_else.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (c_else.equals("0")) {
                     ll_else.setBackgroundResource(R.drawable.btn_bg_yellow);
                     tv_else.setTextColor(getResources().getColor(R.color.colorPrimary));
                     c_else="1";
                 } else {
                     ll_else.setBackgroundResource(R.drawable.btn_bg_black);
                     tv_else.setTextColor(getResources().getColor(R.color.black));
                     c_else="0";
                 }
             }
         }
        );

}


    /**
     * 图片逐张上传，全部上传完成后再提交投诉
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The upload callback routes each next step through this Handler, which is bound to
            // the Looper of the thread that built the activity. A what of 0 means images remain:
            // the path just returned gets a trailing comma and the image at index count is
            // uploaded. A what of 1 means count reached imagePaths.size(): the last path is
            // appended without a comma and the complaint is submitted. Three uploads returning a,
            // b and c give "a,b,c".
            switch (msg.what) {
                case 0:
                  buffer.append(uploadedPath).append(",");
                    toUploadFile(imagePaths.get(count));
                    break;
                case 1:
                    buffer.append(uploadedPath);
                    image=buffer.toString();
                  tousu();
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves imagePaths and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // After the first pick the standalone button is hidden, and later picks go
                    // through the grid's trailing add cell.
                    btnMuilt.setVisibility(View.GONE);
                    loadAdapter(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE:
                     ArrayList<String> previewPaths = data.getStringArrayListExtra("preview_result");
                    // The preview result replaces the selection only when its size differs from
                    // the current one; a list of the same size is ignored even if its order
                    // changed.
                    if (previewPaths != null && previewPaths.size() != imagePaths.size()) {
                        loadAdapter(previewPaths);
                    }
                    break;
            }

        }
    }

    /**
     * Copies paths into the existing imagePaths object instead of swapping the reference, so the
     * picker, preview and upload code keep seeing one list; each call wraps it in a new
     * GridAdapter.
     */
    private void loadAdapter(ArrayList<String> paths) {
        if (imagePaths == null) {
            imagePaths = new ArrayList<String>();
        }
        // Clearing first makes the new selection replace the old one instead of adding duplicates.
        imagePaths.clear();
        imagePaths.addAll(paths);
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Downsamples the file, sends it as a base64 JPEG data URI, and on a 200 reply advances count.
     * If the reply is not 200, or onError fires, the dialog is dismissed with a toast and no message
     * is sent, so the chain stops there and tousu() is never called.
     */
    public void toUploadFile(String pathImg) {
        String pic;
        // The image is downsampled before encoding, which keeps the base64 body far smaller than
        // the original file.
        Bitmap bmp = compressImageFromFile(pathImg);
        pic=BitmapandBase64.bitmapToBase64(bmp);
        RequestParams params = new RequestParams("https://nrbus.example/index.php/app/Pic/complaint_pic");
        // The body value is a data URI: the JPEG prefix is prepended to the raw base64 text.
        params.addBodyParameter("img", "data:image/jpeg;base64," + pic);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    uploadedPath=successData.getResmsg();
                    // count is incremented before the comparison. With two images, the first
                    // success gives count 1 and what 0 (upload the next one), and the second gives
                    // count 2, which equals the size, so what is 1 (submit).
                    count++;
                    if(count == imagePaths.size()){
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }else{
                        Message msg = new Message();
                        msg.what = 0;
                        mHandler.sendMessage(msg);
                        }
                } else {
                    dialog.dismiss();
                    Toast.makeText(TousuActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                Toast.makeText(TousuActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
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
     * Decodes the file in two passes: the first reads only the dimensions, and the second decodes
     * with an integer inSampleSize. That size brings a landscape image's width near 480 or a
     * portrait image's height near 800. For example, 3000×2000 is landscape and wider than 480, so
     * be = (int)(3000/480) = 6. A square image matches neither branch and is decoded with be = 1.
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        // outWidth and outHeight come from the bounds pass; they are -1 when the file cannot be
        // decoded, which matches neither branch and leaves be at 1.
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the sample size at least 1 whichever branch ran.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;

    }

    /**
     * Shows one cell per selected photo with a delete button, plus one trailing add cell at
     * position listUrls.size(); listUrls is the same object as imagePaths.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        public int getCount() {
            // The extra cell is the add button; getItem has no path for that position, so it is
            // only called for photo cells.
            return listUrls.size() + 1;
        }

        public String getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(TousuActivity.this).inflate(R.layout.childgrid_item1, null);
                holder.image = convertView.findViewById(R.id.child_iv);
                holder.btn = convertView.findViewById(R.id.child_delete);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The add cell reopens the picker with the current selection, and its result arrives
            // as REQUEST_CAMERA_CODE.
            if (position == listUrls.size()) {
                holder.image.setBackgroundResource(R.mipmap.addpic1);
                holder.btn.setVisibility(View.GONE);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == listUrls.size()) {
                            PhotoPickerIntent intent = new PhotoPickerIntent(TousuActivity.this);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(true); // 是否显示拍照
                            intent.setMaxTotal(9); // 最多选择照片数量
                            intent.setSelectedPaths(imagePaths); // 已选中的照片地址
                            startActivityForResult(intent, REQUEST_CAMERA_CODE);
                        }
                    }
                });
                // With nine photos selected the add cell falls at position 9 and its image is
                // hidden, matching the picker's limit of nine.
                if (position == 9) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                // A recycled view may come from the hidden add cell, so visibility is reset for
                // every photo cell.
                holder.image.setVisibility(View.VISIBLE);
                holder.btn.setVisibility(View.VISIBLE);
                Glide.with(TousuActivity.this).load(new File(getItem(position)))
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing from listUrls also removes the path from imagePaths; resetting
                        // the adapter redraws the grid and rebinds each listener with its new
                        // position.
                        listUrls.remove(position);
                        gridView.setAdapter(gridAdapter);
                    }
                });
                // Tapping a photo opens the preview at that index, and the preview's result
                // arrives as REQUEST_PREVIEW_CODE.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(TousuActivity.this);
                        intent.setCurrentItem(position);
                        intent.setPhotoPaths(imagePaths);
                        startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Caches a cell's image and delete button in the convertView tag, so recycled cells skip the
     * findViewById lookups.
     */
    public class ViewHolder {
        public ImageView image;
        public Button btn;

    }
    /**
     * Posts the complaint form. user_id comes from SpUtils under "userid" (empty if absent), img
     * is the joined upload paths or "", and type is fixed at "1". A 200 reply dismisses the dialog
     * and finishes the activity. Any other code, or a network error, dismisses the dialog and
     * shows a toast, leaving the form open for another submit.
     */
    public void tousu() {
        RequestParams params = new RequestParams("https://nrbus.example/index.php/app/Complain/complain_add");
        params.addBodyParameter("user_id", SpUtils.getInstance(TousuActivity.this).getString("userid",""));
        params.addBodyParameter("content",et_text.getText().toString().trim());
        params.addBodyParameter("img",image);
        params.addBodyParameter("c_driver",c_driver);
        params.addBodyParameter("c_car",c_car);
        params.addBodyParameter("c_service",c_service );
        params.addBodyParameter("c_else",c_else);
        params.addBodyParameter("order_id",order_id);
        params.addBodyParameter("type","1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    dialog.dismiss();
                    finish();
                    Toast.makeText(TousuActivity.this,"投诉成功", Toast.LENGTH_LONG).show();
                } else {
                    dialog.dismiss();
                    Toast.makeText(TousuActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                Toast.makeText(TousuActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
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
