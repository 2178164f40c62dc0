/*
 * Groups device and storage helpers: one shared loading dialog, device identifiers, hex-encoded
 * SharedPreferences access, custom toasts, keyboard control and first-run user registration. Keys
 * and values are both run through HexDataUtils.stringToHexString before writing, and values are
 * decoded on reading, so only entries written through these helpers can be read back correctly.
 * checkUser links the pieces: it makes sure an id is stored under SPKey.IMEI, and if no user id is
 * stored yet, it posts that id with a signature and saves the user id that comes back.
 */
package com.zalladex.app.apputils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalladex.app.apputils.Constants.SPKey;
import com.zalladex.app.apputils.Constants.UrlParamsters;
import com.zalladex.app.model.User;
import com.zalladex.framework.Sign;
import com.xiaolai.hht.R;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class PhoneUtil {

	/**
	 * 自定义加载框
	 */
	private static ProgressDialog progressDialog = null;
	
	/**
	 * 显示加载框
	 * 
	 * @param context
	 * @param msg
	 */
	public static void showLoading(Context context, String msg) {
		// This replaces the stored reference without closing any dialog that is already showing.
		// closeLoading can then reach only the most recent dialog.
		progressDialog = ProgressDialog.show(context, "提示", msg);
	}
	
	/**
	 * 关闭加载框
	 */
	public static void closeLoading() {
		// Setting the reference to null after dismissing makes extra calls do nothing.
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
	        progressDialog = null;
		}
	}
	
	/**
	 * 获取手机IMEI
	 * 
	 * @return
	 */
	public static String getImei() {
		// Uses the application context from AppApplication. If getDeviceId returns null or an
		// empty string, the Wi-Fi MAC address is used instead.
		TelephonyManager telephonyManager = (TelephonyManager) AppApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		if (CommonUtil.isEmpty(imei)) {
			imei = PhoneUtil.getLocalMacAddress();
		}
		return imei;
	}
	
	/**
	 * 判断是否连接wifi
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiNetworkInfo.isConnected();
	}
	
	/**
	 * 获取mac地址
	 * 
	 * @return
	 */
	public static String getLocalMacAddress() {
        WifiManager wifi = (WifiManager)AppApplication.getAppContext().getSystemService(Context.WIFI_SERVICE); 
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }
	
	/**
	 * 返回固定的IMEI码
	 */
	public static String getIMEI() {		
		// Returns the same constant on every call, whatever the device.
		return "1986533702213354";
	}
	/**
	 * 读取本地mac地址
	 * @return
	 */
	private static String loadMac() {

		// Reads from the same file and uses the same hex scheme as loadString, here for the fixed
		// MAC key.
		SharedPreferences sp = AppApplication.getAppContext()
				.getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE);
		
		String value = sp.getString(HexDataUtils.stringToHexString(Constants.SPKey.MAC, Constants.CHARSET), null);
		if(!CommonUtil.isEmpty(value)) {
			return HexDataUtils.hexStringToString(value, Constants.CHARSET);
		}
		return null;
	}
	
	/**
	 * 读取String
	 * @param key
	 * @return
	 */
	public static String loadString(String key) {
		
		SharedPreferences sp = AppApplication.getAppContext()
				.getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE);
		
		// The key is encoded before the lookup so that it matches how saveString wrote it. A
		// missing or empty stored value gives null, not an empty string.
		String value = sp.getString(HexDataUtils.stringToHexString(key, Constants.CHARSET), null);
		if(!CommonUtil.isEmpty(value)) {
			return HexDataUtils.hexStringToString(value, Constants.CHARSET);		
		}
		return null;
	}
	
	/**
	 * 保存String
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean saveString(String key, String value) {
		
		boolean result = false;
		
		// 参数空判空
		if (CommonUtil.isEmpty(key) || CommonUtil.isEmpty(value)) {
			return result;
		}
		
		// 取得SharedPreferences空间
		SharedPreferences sp = AppApplication.getAppContext()
				.getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE);
		
		// commit writes synchronously and returns whether the write succeeded.
		result = sp.edit().putString(HexDataUtils.stringToHexString(key, Constants.CHARSET), 
				HexDataUtils.stringToHexString(value, Constants.CHARSET)).commit();
		
		return result;
	}
	
	/**
	 * 获取int值
	 * @param key
	 * @return
	 */
	public static int loadInt(String key) {
		String value = loadString(key);
		// A missing value reads as 0. A stored value that is not a number makes Integer.valueOf
		// throw NumberFormatException.
		return CommonUtil.isEmpty(value) ? 0 : Integer.valueOf(value);
	}
	
	/**
	 * 设置int值
	 * @param key
	 * @return
	 */
	public static boolean saveInt(String key, int value) {
		// Stores the integer as decimal text; for example, 42 becomes "42" and is then hex-encoded
		// like any other string.
		return saveString(key, String.valueOf(value));
	}
	
	public static void toast(String msg) {
		Toast.makeText(AppApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The supplied layout must contain tvImageToast, tvTextToast and tvTitleToast. The success
	 * flag picks the icon, and the layout itself becomes the toast's view.
	 */
	public static void showToast(Context context, View layout, boolean success, String text) {
		
		ImageView iv = (ImageView)layout.findViewById(R.id.tvImageToast);
		if(success) {
			iv.setImageResource(R.drawable.ic_success);
		}else {
			iv.setImageResource(R.drawable.ic_error);
		}
		
		TextView tv = (TextView)layout.findViewById(R.id.tvTextToast);
		tv.setText(text);
		TextView title = (TextView)layout.findViewById(R.id.tvTitleToast);
		title.setText("提示");
		
		Toast toast = new Toast(context);
		
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * Uses the same layout contract as showToast, with a fixed goodwill icon and a long duration.
	 */
	public static void showToastGrow(Context context, View layout, String content) {
		ImageView iv = (ImageView)layout.findViewById(R.id.tvImageToast);
		iv.setImageResource(R.drawable.goodwill);
		TextView title = (TextView)layout.findViewById(R.id.tvTitleToast);
		title.setText("提示");
		TextView text = (TextView)layout.findViewById(R.id.tvTextToast);
		text.setText(content);
		
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * Same as showToastGrow, but with a gold icon and a title chosen by the caller.
	 */
	public static void showToastGold(Context context, View layout, String content, String initTitle) {
		
		ImageView iv = (ImageView)layout.findViewById(R.id.tvImageToast);
		iv.setImageResource(R.drawable.gold);
		
		TextView title = (TextView)layout.findViewById(R.id.tvTitleToast);
		title.setText(initTitle);
		
		TextView text = (TextView)layout.findViewById(R.id.tvTextToast);
		text.setText(content);
		
		Toast toast = new Toast(context);
		
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * 隐藏系统键盘
	 */
	public static void hideSystemKeyBoard(View v) {
		
		InputMethodManager inputMethod = (InputMethodManager) AppApplication.getAppContext()
			.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the view's window token, so the view must be attached to a window.
		inputMethod.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
		
	/**
	 * 显示系统键盘
	 */
	public static void showSystemKeyBoard(View v) {
		
		InputMethodManager inputMethod = (InputMethodManager) AppApplication.getAppContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethod.showSoftInput(v, 0);
	}
	/**
	 * 检查用户，没有用户id时注册用户
	 */
	public static void checkUser() {
		// An id is written only when none is stored yet, so the first value from
		// CommonUtil.getCurrentImei is kept for good.
		String imei = PhoneUtil.loadString(SPKey.IMEI);
		if (CommonUtil.isEmpty(imei)) {
			PhoneUtil.saveString(SPKey.IMEI, CommonUtil.getCurrentImei());
		}
		
		String user_id = PhoneUtil.loadString(SPKey.USER_ID);
		// Registration runs only while no user id is stored. The request is asynchronous, so
		// calling this again before the response arrives sends a second request.
		if (CommonUtil.isEmpty(user_id)) {
			registerUser();
		}
	}
	private static void registerUser() {
		AjaxParams params = new AjaxParams();
		// The same uuid goes into the posted parameters and into the map that is signed with
		// Url.ADD_USER. The result is then sent as its own sign parameter.
		params.put(UrlParamsters.UUID , PhoneUtil.loadString(SPKey.IMEI));
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(UrlParamsters.UUID , PhoneUtil.loadString(SPKey.IMEI));
		// 构建签名
		String sign = Sign.buildParams(map, Constants.Url.ADD_USER);
		params.put(UrlParamsters.SIGN , sign);
		
		FinalHttp fh = new FinalHttp();
		// PathMaker.makePath builds the address from the hex-encoded parts in URL_ADD_USER.
		fh.post(PathMaker.makePath(Constants.URL_ADD_USER), params, new AjaxCallBack<String>() {
			@Override
			public void onLoading(long count, long current) {
			}
			
			@Override
			public void onSuccess(String t) {
				// The response is parsed as JSON into User. Any failure in parsing or saving is
				// swallowed, so no user id is stored and the next checkUser call tries again.
				try {
					Gson g = new Gson();
					User user = g.fromJson(t, User.class);
					PhoneUtil.saveString(Constants.SPKey.USER_ID , user.getUser_id());
				} catch (Exception e) {
				}
			}
			
			// Network failures are ignored in the same way, and the next checkUser call retries.
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
			}
		});
	}
}
