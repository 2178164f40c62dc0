/*
 * Builds a dialog showing one picture and a back button that closes it. The themed constructor
 * takes a number that chooses both the picture and the button label. Values 1 to 4 use the h
 * pictures, values 5 to 8 the b pictures. The one-argument constructor only inflates and finds the
 * views, setting no picture, label or click handler.
 */
package com.zalladex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.xiaolai.hht.R;

public class NotesDialog extends Dialog {

    private Button btnBack;

    private ImageView imgBack;

    private View contentView;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For the one-argument constructor the content is set here; the themed constructor sets it
        // before this.
        setContentView(contentView);
    }

    public NotesDialog(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_notes, null);
        initViews();
        initAdapter();
    }

    /**
     * num selects the picture below and the button label in initListeners; other values keep the
     * layout's picture.
     */
    public NotesDialog(Context context, int theme, int num) {

        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_notes, null);
        setContentView(contentView);
        initViews();
        initAdapter();
        initListeners(num);
        // Worked example: num 6 takes this chain to b2, and initListeners gives the button the
        // second label since 6 is above 4. num 0 or 9 matches no branch and leaves the picture
        // unchanged.
        if (num == 1) {
            imgBack.setImageResource(R.drawable.h1);
        } else if (num == 2) {
            imgBack.setImageResource(R.drawable.h2);
        } else if (num == 3) {
            imgBack.setImageResource(R.drawable.h3);
        } else if (num == 4) {
            imgBack.setImageResource(R.drawable.h4);
        } else if (num == 5) {
            imgBack.setImageResource(R.drawable.b1);
        } else if (num == 6) {
            imgBack.setImageResource(R.drawable.b2);
        } else if (num == 7) {
            imgBack.setImageResource(R.drawable.b3);
        } else if (num == 8) {
            imgBack.setImageResource(R.drawable.b4);
        }
    }

    private void initListeners(int num) {

        // Values from 1 to 4 get the first label; every other value, including ones outside 1 to
        // 8, gets the second.
        if (num >= 1 && num <= 4) {
            btnBack.setText("開始陪伴");
        } else {
            btnBack.setText("重新開始");
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initViews() {
        // Both lookups must run before initListeners and the picture choice, which use these
        // fields.
        btnBack = (Button) contentView.findViewById(R.id.btn_back);
        imgBack = (ImageView) contentView.findViewById(R.id.img_back);

    }

    private void initAdapter() {
    }

}
