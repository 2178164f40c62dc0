/*
 * Searches the taught entries by question and deletes one after a confirm dialog. search posts the
 * words and fills the list adapter from the JSON reply. Tapping an item opens the dialog, whose
 * confirm button calls delete, and a successful delete repeats the last search so the list
 * redraws. Both requests go through post, which sends the user id and the question with a sign
 * over the same two fields.
 */
package com.zalladex.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zalladex.app.adapter.MemoryListAdapter;
import com.zalladex.app.apputils.CommonUtil;
import com.zalladex.app.apputils.Constants;
import com.zalladex.app.apputils.PathMaker;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;
import com.zalladex.app.model.Knowledge;
import com.zalladex.app.widget.CustomDialog;
import com.zalladex.framework.Sign;
import com.xiaolai.hht.R;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Memory search screen: lists the taught entries whose question holds the words searched, and
 * deletes an entry after a confirmation.
 */
public class SearchMemoryActivity extends Activity {
	private EditText txtSearch;
	private MemoryListAdapter adapter;
	private View layout;
	/**
	 * Set by search only for non-empty words, and reused by delete. An item can only be tapped
	 * after a search reply has filled the list, so it is set by then.
	 */
	private String lastQuestion;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_search:
				search(txtSearch.getText().toString());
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
	 * Each button dismisses the dialog itself, since CustomDialog buttons only call their
	 * listener; only the confirm button deletes.
	 */
	private MemoryListAdapter.OnItemClickListener itemClickListener = new MemoryListAdapter.OnItemClickListener() {
		public void onItemClick(final Knowledge.knowledgeList item) {
			CustomDialog.Builder builder = new CustomDialog.Builder(SearchMemoryActivity.this);
			builder.setMessage("確定要刪除這條記憶嗎？");
			builder.setPositiveButton(StringManager.SUBMIT, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// The entry's question is the key that the delete request sends.
					delete(item.getQuestion());
				}
			});
			builder.setNegativeButton(StringManager.CANCEL, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the pop in onDestroy.
		ActivityManager.getInstance().push(this);
		setContentView(R.layout.activity_search_memory);
		// The toast view is inflated once and passed to every showToast call.
		layout = getLayoutInflater().inflate(R.layout.custom, (ViewGroup) findViewById(R.id.llToast));

		txtSearch = (EditText) findViewById(R.id.txt_search);
		txtSearch.setHint(StringManager.QUESTION);
		adapter = new MemoryListAdapter(this);
		adapter.setOnItemClickListener(itemClickListener);
		((ListView) findViewById(R.id.list_memory)).setAdapter(adapter);
		((Button) findViewById(R.id.btn_search)).setOnClickListener(clickListener);
		((Button) findViewById(R.id.btn_back)).setOnClickListener(clickListener);
	}

	private void search(String question) {
		// Empty words give a toast and no request, and lastQuestion stays as it was.
		if (CommonUtil.isEmpty(question)) {
			PhoneUtil.showToast(this, layout, false, StringManager.QUESTION_NULL);
			return;
		}
		lastQuestion = question;
		PhoneUtil.showLoading(this, StringManager.MEMORY_LOADING);
		post(Constants.URL_SEARCH_KNOWLEDGE, Constants.Url.SEARCH_KNOWLEDGE, question, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				PhoneUtil.closeLoading();
				// The reply is parsed as Knowledge, and its list replaces what the adapter showed.
				adapter.setKnowledgeList(new Gson().fromJson(t, Knowledge.class).getKnowledgeList());
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				PhoneUtil.closeLoading();
				// Every failure, whatever its cause, is shown as the no-network message.
				PhoneUtil.showToast(SearchMemoryActivity.this, layout, false, StringManager.ERROR_NO_NETWORK);
			}
		});
	}

	private void delete(String question) {
		PhoneUtil.showLoading(this, StringManager.DELETE_ING);
		post(Constants.URL_DELETE_KNOWLEDGE, Constants.Url.DELETE_KNOWLEDGE, question, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				PhoneUtil.closeLoading();
				PhoneUtil.showToast(SearchMemoryActivity.this, layout, true, StringManager.DELETE_SUCCESS);
				// Running the last search again reloads the list, so the deleted entry leaves it.
				search(lastQuestion);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				PhoneUtil.closeLoading();
				PhoneUtil.showToast(SearchMemoryActivity.this, layout, false, StringManager.DELETE_FAIL);
			}
		});
	}

	/**
	 * Posts user_id and question, signed with the request's name as PhoneUtil.registerUser signs.
	 */
	private void post(String[] url, String name, String question, AjaxCallBack<String> callBack) {
		AjaxParams params = new AjaxParams();
		params.put(Constants.UrlParamsters.USER_ID, SecretaryUtil.getUserId());
		params.put(Constants.UrlParamsters.QUESTION, question);

		// The map must hold the same fields as params, so that the sign covers exactly what is
		// posted; a field added to one must be added to the other.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(Constants.UrlParamsters.USER_ID, SecretaryUtil.getUserId());
		map.put(Constants.UrlParamsters.QUESTION, question);
		params.put(Constants.UrlParamsters.SIGN, Sign.buildParams(map, name));

		// PathMaker turns the URL array into the address.
		new FinalHttp().post(PathMaker.makePath(url), params, callBack);
	}

	@Override
	protected void onDestroy() {
		ActivityManager.getInstance().pop();
		super.onDestroy();
	}
}
