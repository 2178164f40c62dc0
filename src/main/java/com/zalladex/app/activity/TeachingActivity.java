/*
 * Sends a taught question and answer, with an expression, to the server. submit checks that both
 * fields are filled, checks their length and checks the network before showing the loading view.
 * It then posts the user id, question, answer and expression with a sign computed over the same
 * four fields. A successful reply clears the fields and reports the teach_task key to
 * SecretaryUtil; a failure keeps the text for another try.
 */
package com.zalladex.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalladex.app.apputils.CommonUtil;
import com.zalladex.app.apputils.Constants;
import com.zalladex.app.apputils.PathMaker;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;
import com.zalladex.app.apputils.Utilities;
import com.zalladex.framework.Sign;
import com.xiaolai.hht.R;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Teaching screen: a question, its answer and an expression are sent to the server, which then
 * answers that question in chat.
 */
public class TeachingActivity extends Activity {
	private EditText txtQuestion;
	private EditText txtAnswer;
	/**
	 * Its checked button chooses the expression sent; see getExpression.
	 */
	private RadioGroup rgExpression;
	private View layout;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_submit:
				submit();
				break;
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
			}
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().push(this);
		setContentView(R.layout.activity_teaching);
		layout = getLayoutInflater().inflate(R.layout.custom, (ViewGroup) findViewById(R.id.llToast));

		txtQuestion = (EditText) findViewById(R.id.txt_question);
		txtAnswer = (EditText) findViewById(R.id.txt_answer);
		rgExpression = (RadioGroup) findViewById(R.id.rg_expression);
		txtQuestion.setHint(StringManager.QUESTION);
		txtAnswer.setHint(StringManager.ANSWER);
		((RadioButton) findViewById(R.id.rb_happy)).setText(StringManager.EXPRESSION_HAPPY);
		((RadioButton) findViewById(R.id.rb_normal)).setText(StringManager.EXPRESSION_NORMAL);
		((RadioButton) findViewById(R.id.rb_unhappy)).setText(StringManager.EXPRESSION_UNHAPPY);
		((Button) findViewById(R.id.btn_submit)).setOnClickListener(clickListener);
		((Button) findViewById(R.id.btn_back)).setOnClickListener(clickListener);
	}

	/**
	 * Maps the checked button to an expression constant. With rb_normal, or with nothing checked
	 * (id -1), the result is the normal expression.
	 */
	private String getExpression() {
		switch (rgExpression.getCheckedRadioButtonId()) {
		case R.id.rb_happy:
			return Constants.Expression.EXPRESSION_HAPPY;
		case R.id.rb_unhappy:
			return Constants.Expression.EXPRESSION_UNHAPPY;
		default:
			return Constants.Expression.EXPRESSION_NORMAL;
		}
	}

	/**
	 * Both fields are required and at most 50 characters each; nothing is sent otherwise, or
	 * without a network.
	 */
	private void submit() {
		// The text is not trimmed, so spaces count toward the length and a field of spaces is not
		// empty.
		String question = txtQuestion.getText().toString();
		String answer = txtAnswer.getText().toString();
		if (CommonUtil.isEmpty(question) || CommonUtil.isEmpty(answer)) {
			PhoneUtil.showToast(this, layout, false, StringManager.QUESTION_ANSWER_NULL);
			return;
		}
		// The limit counts String chars: a 51-char question is refused even if the answer is
		// short.
		if (question.length() > 50 || answer.length() > 50) {
			PhoneUtil.showToast(this, layout, false, StringManager.QUESTION_ANSWER_MORE);
			return;
		}
		// Checked before the loading view, so offline no request and no spinner start.
		if (!Utilities.checkNetwork(this)) {
			PhoneUtil.showToast(this, layout, false, StringManager.NO_NET);
			return;
		}
		PhoneUtil.checkUser();
		PhoneUtil.showLoading(this, StringManager.SUBMIT_ING);

		AjaxParams params = new AjaxParams();
		params.put(Constants.UrlParamsters.USER_ID, SecretaryUtil.getUserId());
		params.put(Constants.UrlParamsters.QUESTION, question);
		params.put(Constants.UrlParamsters.ANSWER, answer);
		// getExpression is called again for the map; both calls read the same radio state, so the
		// two values agree.
		params.put(Constants.UrlParamsters.EXPRESSION, getExpression());

		// The map mirrors the posted fields, so the sign covers them all.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(Constants.UrlParamsters.USER_ID, SecretaryUtil.getUserId());
		map.put(Constants.UrlParamsters.QUESTION, question);
		map.put(Constants.UrlParamsters.ANSWER, answer);
		map.put(Constants.UrlParamsters.EXPRESSION, getExpression());
		// The sign key is the add-knowledge request name.
		params.put(Constants.UrlParamsters.SIGN, Sign.buildParams(map, Constants.Url.ADD_KNOWLEDGE));

		FinalHttp fh = new FinalHttp();
		fh.post(PathMaker.makePath(Constants.URL_ADD_KNOWLEDGE), params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				PhoneUtil.closeLoading();
				PhoneUtil.showToast(TeachingActivity.this, layout, true, StringManager.SUBMIT_SUCCESS);
				// The task is marked only after the server has accepted the entry.
				SecretaryUtil.taskFinish("teach_task");
				// The fields clear only on success; after a failure the typed text stays.
				txtQuestion.setText("");
				txtAnswer.setText("");
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				PhoneUtil.closeLoading();
				// The loading view closes on both paths.
				PhoneUtil.showToast(TeachingActivity.this, layout, false, StringManager.SUBMIT_FAIL);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Balances the push in onCreate.
		ActivityManager.getInstance().pop();
		super.onDestroy();
	}
}
