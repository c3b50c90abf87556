/*
 * Hold-to-talk recorder dialog: pressing the record view starts a MediaRecorder writing AMR-NB
 * into the cache directory, and releasing or cancelling stops it. Clips of at least one second are
 * added to voices and listed in tvList. The caller's single click listener receives both the
 * confirm and cancel views, and getVoice returns the live list.
 */
package com.norsavia.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.MessageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Records voice notes (AMR) while the record button is held; the caller's listener handles confirm and cancel. */
public class YuyinDialog extends Dialog {
    private final List<MessageBean> voices = new ArrayList<>();
    private final TextView tvList, tvRecord;
    private MediaRecorder recorder;
    private MessageBean current;

    public YuyinDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yuyin);
        findViewById(R.id.btn_yuyin_sure).setOnClickListener(onClickListener);
        findViewById(R.id.tv_yuyin_cancel).setOnClickListener(onClickListener);
        tvList = findViewById(R.id.tv_yuyin_list);
        tvRecord = findViewById(R.id.tv_yuyin_record);
        tvRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRecord();
                }
                // Consuming every event makes the matching up or cancel reach this listener, so a
                // started recording gets its stop call.
                return true;
            }
        });
    }

    /** The clips recorded so far: path of the AMR file and its length in seconds. */
    public List<MessageBean> getVoice() {
        return voices;
    }

    private void startRecord() {
        // The start time doubles as the file-name suffix and as the base for the clip length.
        current = new MessageBean();
        current.time = SystemClock.elapsedRealtime();
        current.path = new File(getContext().getCacheDir(), "voice_" + current.time + ".amr").getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(current.path);
            recorder.prepare();
            recorder.start();
            tvRecord.setText("松开 结束");
        } catch (Exception e) {
            // On any setup failure the recorder is released and nulled, which makes the later
            // stopRecord return early.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        tvRecord.setText("按住 说话");
        // The length is truncated to whole seconds, e.g. 1.9s gives 1 and 0.8s gives 0.
        int second = (int) ((SystemClock.elapsedRealtime() - current.time) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // A failing stop() is treated like a too-short clip, so the file is deleted below.
            second = 0;
        }
        recorder.release();
        recorder = null;
        // Clips under one second are dropped: the file is deleted and nothing is added to the
        // list.
        if (second < 1) {
            new File(current.path).delete();
            Toast.makeText(getContext(), "说话时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        current.second = second;
        voices.add(current);
        // The number is read after adding, so clips are labelled from 1.
        tvList.append("语音" + voices.size() + "：" + second + "秒\n");
    }
}
