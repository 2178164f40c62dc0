/*
 * Shows a message text with a progress bar in a dialog. say() writes the text and getSay() reads
 * it back as a String. The views are looked up in the constructor, so both can be called before
 * the dialog is shown.
 */
package com.zalladex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiaolai.hht.R;

public class SpeakDialog extends Dialog {

    private TextView result;

    private View contentView;

    private Context mContext;

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For the one-argument constructor the content becomes visible only here; the themed
        // constructor set it already.
        setContentView(contentView);
        // Looks up the same views again from the same inflated view, so the fields keep pointing
        // at the same widgets.
        initViews();
    }

    public SpeakDialog(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_speak, null);
        initViews();
    }

    public SpeakDialog(Context context, int theme) {

        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_speak, null);
        setContentView(contentView);
        initViews();
    }

    private void initViews() {

        result = (TextView) contentView.findViewById(R.id.textViewMessage);

        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
    }

    public void say(String say) {
        // Replaces any earlier text; getSay returns whatever was set last.
        result.setText(say);
    }

    public String getSay() {
        // Copies the TextView's current text into a String, so later changes to the view do not
        // alter the returned value.
        return result.getText().toString();
    }

    public void startLoadingAnimation() {
    }

    public void stopLoadingAnimation() {
    }

}
