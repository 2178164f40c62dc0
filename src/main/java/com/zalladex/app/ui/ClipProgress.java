/*
 * Shows two clip-image fills that a background thread grows step by step until each reaches its
 * own cap, and opens a dialog with a grow tip when either image is tapped. The worker thread only
 * changes the two counters and posts a message. The handler, tied to the thread that built the
 * view, copies the counters into the drawables' levels. Calling stop() clears the shared flag so
 * the worker loop ends.
 */
package com.zalladex.app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;
import com.zalladex.app.widget.CustomDialog;
import com.xiaolai.hht.R;

public class ClipProgress extends FrameLayout {

    /**
     * Taken from the first image in init(); its level is changed only inside the handler.
     */
    private ClipDrawable mClipGrowDrawable1;

    private ClipDrawable mClipGrowDrawable2;

    /**
     * Cap for the first counter; at 100 per pass it is reached after 100 passes.
     */
    private static final int MAX_PROGRESS1 = 10000;

    /**
     * Cap for the second counter, reached after 200 passes, so the second fill keeps rising after
     * the first has stopped, e.g. after 150 passes the counters read 10000 and 15000.
     */
    private static final int MAX_PROGRESS2 = 20000;

    /**
     * Both counters start at 0, are written by the worker thread and are read by the handler.
     */
    private int mGrowProgress1 = 0;
    private int mGrowProgress2 = 0;

    /**
     * Set in init() and cleared by stop(); volatile so the worker thread sees a change made on
     * another thread.
     */
    private volatile boolean running;

    public ClipProgress(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        // Both shorter constructors chain here, so every instance runs init() exactly once. Field
        // initializers such as the handler, listeners and runnable have already run by this point,
        // because they run right after super() returns.
        init(context);

    }

    public ClipProgress(Context context) {
        this(context, null, 0);

    }

    public ClipProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void init(Context context) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.clip_progress, null);
        // The findViewById calls below search this added child, so it must be added first.
        addView(view);

        ImageView imageViewGrow1 = (ImageView) findViewById(R.id.iv_grow_progress1);
        ImageView imageViewGrow2 = (ImageView) findViewById(R.id.iv_grow_progress2);

        // The casts expect the layout to give both images a ClipDrawable; any other drawable type
        // throws ClassCastException here.
        mClipGrowDrawable1 = (ClipDrawable) imageViewGrow1.getDrawable();
        mClipGrowDrawable2 = (ClipDrawable) imageViewGrow2.getDrawable();

        // 给ImageView添加点击事件
        imageViewGrow1.setOnClickListener(growClickListener1);
        imageViewGrow2.setOnClickListener(growClickListener2);

        // The flag is set before the thread starts so the first loop check sees true.
        running = true;
        Thread thread = new Thread(growRunnable);
        thread.start();
    }

    /**
     * Built with the no-argument Handler constructor during construction, so its messages run on
     * the constructing thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The message carries no data; the handler reads the counters when it runs, which
                // may already be one or more steps past their values when it was sent.
                case 291:
                    mClipGrowDrawable1.setLevel(mGrowProgress1);
                    mClipGrowDrawable2.setLevel(mGrowProgress2);
                    break;
                default:
                    break;
            }
        }
    };

    private OnClickListener growClickListener1 = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Both images show the same text: the tip constant followed by the current grow value.
            showAlert(StringManager.CURRENT_GROW_TIPS + SecretaryUtil.getGrow());
        }
    };
    
    private OnClickListener growClickListener2 = new OnClickListener() {

        @Override
        public void onClick(View v) {
            showAlert(StringManager.CURRENT_GROW_TIPS + SecretaryUtil.getGrow());
        }
    };

    private void showAlert(String msg) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(msg);
        // The dialog's only button just closes it.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    Runnable growRunnable = new Runnable() {
        @Override
        public void run() {
            while (running) {
                // Each pass posts the levels, raises both counters by 100, clamps them to their caps,
                // then sleeps 18 ms, about 55 passes a second.
                handler.sendEmptyMessage(291);
                mGrowProgress1 += 100;
                mGrowProgress2 += 100;
                if (mGrowProgress1 >= MAX_PROGRESS1) {
                    mGrowProgress1 = MAX_PROGRESS1;
                }

                if (mGrowProgress2 >= MAX_PROGRESS2) {
                    mGrowProgress2 = MAX_PROGRESS2;
                }

                try {
                    Thread.sleep(18);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop goes on; nothing but clearing
                    // running ends it.
                    e.printStackTrace();
                }
            }

        }
    };

    public void stop() {
        // The loop exits at its next check, after the current pass and sleep finish, so one more
        // message may still be posted.
        running = false;
    }
}
