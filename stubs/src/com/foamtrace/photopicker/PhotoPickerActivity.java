// Stand-in for foamtrace's picker screen: picks images with the system content picker (or camera) and returns file paths under "select_result".
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MODEL = "select_model", EXTRA_CAMERA = "show_camera", EXTRA_MAX = "max_total", EXTRA_SELECTED = "default_list";

    private boolean multi() {
        return getIntent().getSerializableExtra(EXTRA_MODEL) == SelectModel.MULTI;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi());
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (multi() && selected != null) paths.addAll(selected);
        int max = multi() ? getIntent().getIntExtra(EXTRA_MAX, 9) : 1, before = paths.size();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) save(paths, clip.getItemAt(i).getUri(), null);
            } else if (paths.size() < max && (data.getData() != null || data.getParcelableExtra("data") != null)) {
                save(paths, data.getData(), data.getParcelableExtra("data"));
            }
        }
        if (paths.size() > before) setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        finish();
    }

    private void save(ArrayList<String> paths, Uri uri, Bitmap cameraPhoto) {
        File file = new File(getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (uri == null) {
                cameraPhoto.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
            paths.add(file.getPath());
        } catch (Exception e) {
            Log.w("PhotoPicker", "cannot copy " + uri, e);
        }
    }
}
