/*
 * Shows and edits the settings kept by SecretaryUtil. refresh reads every value into its label.
 * Taps on the name labels open an edit dialog, and the voice label opens the voice chooser. Each
 * change is written to SecretaryUtil first and then refresh runs, so the labels always show the
 * stored values.
 */
package com.zalladex.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalladex.app.adapter.VoiceListAdapter;
import com.zalladex.app.apputils.CommonUtil;
import com.zalladex.app.apputils.Constants;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;
import com.zalladex.app.model.Voice;
import com.zalladex.app.widget.VoiceChooseDialog;
import com.xiaolai.hht.R;

/**
 * Settings screen: the robot's and the user's names, the chat voice, the growth period and the
 * growth left to the next one.
 */
public class SettingActivity extends Activity {
	private TextView lbRobotName;
	private TextView lbUserName;
	private TextView lbVoice;
	private TextView lbPeriod;
	private TextView lbGrow;
	/**
	 * Built once in onCreate and shown again on each tap of the voice label.
	 */
	private VoiceChooseDialog voiceChooseDialog;
	private View layout;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.lb_robot_name:
				showEditDialog(Constants.EditType.ROBOT_NAME);
				break;
			case R.id.lb_user_name:
				showEditDialog(Constants.EditType.USER_NAME);
				break;
			case R.id.lb_voice:
				voiceChooseDialog.show();
				break;
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The chooser stays open after a pick, and the voice's stored name, not its label, is saved.
	 */
	private VoiceListAdapter.OnItemClickListener voiceClickListener = new VoiceListAdapter.OnItemClickListener() {
		public void onItemClick(Voice data) {
			SecretaryUtil.setVoice(data.getName());
			PhoneUtil.showToast(SettingActivity.this, layout, true, StringManager.SET_SUCCESS);
			// refresh() builds a new adapter, so the listener is set on it again.
			voiceChooseDialog.refresh();
			voiceChooseDialog.setOnItemClickListener(voiceClickListener);
			// Relabels the screen so the voice label shows the new choice.
			refresh();
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().push(this);
		setContentView(R.layout.activity_setting);
		layout = getLayoutInflater().inflate(R.layout.custom, (ViewGroup) findViewById(R.id.llToast));

		lbRobotName = (TextView) findViewById(R.id.lb_robot_name);
		lbUserName = (TextView) findViewById(R.id.lb_user_name);
		lbVoice = (TextView) findViewById(R.id.lb_voice);
		lbPeriod = (TextView) findViewById(R.id.lb_period);
		lbGrow = (TextView) findViewById(R.id.lb_grow);
		lbRobotName.setOnClickListener(clickListener);
		lbUserName.setOnClickListener(clickListener);
		lbVoice.setOnClickListener(clickListener);
		((Button) findViewById(R.id.btn_back)).setOnClickListener(clickListener);

		voiceChooseDialog = new VoiceChooseDialog(this, R.style.custom_dialog_theme);
		// Set before the first show, so a pick made the first time is handled.
		voiceChooseDialog.setOnItemClickListener(voiceClickListener);
		// Fills the labels for the first time.
		refresh();
	}

	private void refresh() {
		lbRobotName.setText("秘書名稱：" + SecretaryUtil.getRobotName());
		lbUserName.setText("主人名稱：" + SecretaryUtil.getUserName());
		lbVoice.setText("聊天語音：" + SecretaryUtil.getVoiceStr());
		lbPeriod.setText("成長階段：" + SecretaryUtil.getPeriodStr());
		// The growth left to the next period sits between the two tip texts.
		lbGrow.setText(StringManager.NEXT_GROW_TIPS + SecretaryUtil.getNextGrow() + StringManager.GROW_TIPS);
	}

	/**
	 * type is Constants.EditType.ROBOT_NAME or USER_NAME. An empty name is refused.
	 */
	private void showEditDialog(final int type) {
		// The edit field is made in code and prefilled with the current name.
		final EditText txtName = new EditText(this);
		// Any type other than ROBOT_NAME is handled as the user name, here and when saving.
		txtName.setText(type == Constants.EditType.ROBOT_NAME ? SecretaryUtil.getRobotName() : SecretaryUtil.getUserName());
		new AlertDialog.Builder(this).setView(txtName)
				.setPositiveButton(StringManager.SUBMIT, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String name = txtName.getText().toString();
						// The AlertDialog closes after the click anyway, so an empty name is
						// dropped and only a toast shows.
						if (CommonUtil.isEmpty(name)) {
							PhoneUtil.showToast(SettingActivity.this, layout, false, StringManager.MESSAGE_NULL);
							return;
						}
						if (type == Constants.EditType.ROBOT_NAME) {
							SecretaryUtil.setRobotName(name);
						} else {
							SecretaryUtil.setUserName(name);
						}
						PhoneUtil.showToast(SettingActivity.this, layout, true, StringManager.SET_SUCCESS);
						// Redraws the labels so the new name shows.
						refresh();
					}
				}).setNegativeButton(StringManager.CANCEL, null).show();
	}

	@Override
	protected void onDestroy() {
		// Balances the push in onCreate.
		ActivityManager.getInstance().pop();
		super.onDestroy();
	}
}
