/*
 * Replacement for the afinal HTTP library's callback. FinalHttp calls it on the main thread.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	/**
	 * FinalHttp calls this once, after the whole reply has arrived; afinal's callback also has
	 * onStart and a progress switch.
	 */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	/**
	 * errorNo is the HTTP status, or 0 when no reply came.
	 */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
