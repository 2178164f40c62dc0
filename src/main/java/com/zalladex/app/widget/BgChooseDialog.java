/*
 * Builds a dialog that lists background choices through an adapter and closes on its back button.
 * Each constructor inflates the layout, looks up the list and button, attaches a fresh adapter and
 * wires the button. A caller's item listener is handed to whichever adapter is current.
 */
package com.zalladex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zalladex.app.adapter.BgListAdapter;
import com.xiaolai.hht.R;

public class BgChooseDialog extends Dialog {

    private ListView gridView;
    private Button btnBack;
    private View contentView;
    private Context mContext;

    private BgListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the one-argument constructor this is where the inflated view first becomes the
        // dialog's content; the themed constructor has already set it once.
        setContentView(contentView);
    }

    public BgChooseDialog(Context context) {
        super(context);

        mContext = context;
        // Inflated here rather than in onCreate so initViews can find the list and button right
        // away.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bg, null);
        initViews();
        initAdapter();
        initListeners();
    }

    public BgChooseDialog(Context context, int theme) {

        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bg, null);
        setContentView(contentView);
        initViews();
        initAdapter();
        initListeners();
    }

    private void initViews() {
        gridView = (ListView) contentView.findViewById(R.id.grid);
        btnBack = (Button) contentView.findViewById(R.id.btn_back);
    }

    private void initAdapter() {
        // A new adapter each call, so anything held by the previous one, including its item
        // listener, is dropped.
        adapter = new BgListAdapter(mContext);
        gridView.setAdapter(adapter);
    }

    private void initListeners() {

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setOnItemClickListener(BgListAdapter.OnItemClickListener itemClickListener) {
        // Call again after every refresh(), because refresh swaps in an adapter that has no
        // listener.
        adapter.setOnItemClickListener(itemClickListener);
    }

    public void refresh() {
        initAdapter();
    }

}
