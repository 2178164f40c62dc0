/*
 * Replacement for the afinal HTTP library's client: a form POST on a background thread, whose
 * reply body, or failure, is handed to the callback on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class FinalHttp {

	private static final int TIMEOUT = 10000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@SuppressWarnings("unchecked")
	public <T> void post(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
		// Starts a new thread for every call, whereas afinal runs its requests on its own thread
		// pool.
		new Thread(new Runnable() {
			public void run() {
				int status = 0;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(TIMEOUT);
					connection.setReadTimeout(TIMEOUT);
					connection.setDoOutput(true);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					byte[] body = params.toString().getBytes(StandardCharsets.UTF_8);
					OutputStream out = connection.getOutputStream();
					out.write(body);
					out.close();
					status = connection.getResponseCode();
					if (status / 100 != 2) {
						throw new IOException("HTTP " + status);
					}
					final String reply = read(connection.getInputStream());
					connection.disconnect();
					mainHandler.post(new Runnable() {
						public void run() {
							callBack.onLoading(reply.length(), reply.length());
							// The body is always handed over as a String whatever T is, so a
							// callback typed to anything else fails with a ClassCastException when
							// onSuccess is reached.
							callBack.onSuccess((T) reply);
						}
					});
				} catch (final IOException e) {
					final int errorNo = status;
					mainHandler.post(new Runnable() {
						public void run() {
							callBack.onFailure(e, errorNo, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) != -1) {
			buffer.write(chunk, 0, n);
		}
		in.close();
		return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
	}
}
