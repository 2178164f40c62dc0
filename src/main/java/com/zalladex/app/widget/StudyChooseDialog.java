/*
 * Builds a dialog listing study choices from an adapter, with a back button that closes it. Each
 * constructor inflates the layout, finds the list and button, attaches a new adapter, then wires
 * the button. A caller's item listener is kept on the current adapter only.
 */
package com.zalladex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zalladex.app.adapter.StudyListAdapter;
import com.xiaolai.hht.R;

public class StudyChooseDialog extends Dialog {

    private ListView gridView;

    private Button btnBack;

    private View contentView;

    private Context mContext;

    private StudyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set here for the one-argument constructor; the themed constructor set it
        // before.
        setContentView(contentView);
    }

    public StudyChooseDialog(Context context) {
        super(context);
        mContext = context;
        // Inflated early so the views exist when initViews runs.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_study, null);
        initViews();
        initAdapter();
        initListeners();
    }

    public StudyChooseDialog(Context context, int theme) {

        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_study, null);
        setContentView(contentView);
        initViews();
        initAdapter();
        initListeners();
    }

    private void initListeners() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initViews() {

        gridView = (ListView) contentView.findViewById(R.id.grid);
        btnBack = (Button) contentView.findViewById(R.id.btn_back);

    }

    private void initAdapter() {
        // Replaces the list's adapter with a new one each time it runs.
        adapter = new StudyListAdapter(mContext);
        gridView.setAdapter(adapter);
    }

    public void setOnItemClickListener(StudyListAdapter.OnItemClickListener itemClickListener) {
        // Because refresh() installs an adapter without this listener, call it again after each
        // refresh.
        adapter.setOnItemClickListener(itemClickListener);
    }

    public void refresh() {
        initAdapter();
    }

}
