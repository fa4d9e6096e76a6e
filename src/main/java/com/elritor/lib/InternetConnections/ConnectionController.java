/*
 * Runs one HTTP GET per call on a new thread and hands the outcome back through the main looper.
 * Options and the listener are set first. startGetConnectoin then calls the started callback at
 * once on the calling thread. Later it calls exactly one of done or error on the main thread,
 * after any loading dialog is dismissed. The constructor's code tags every callback.
 */
package com.elritor.lib.InternetConnections;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elritor.lib.ui.ProgressHUD;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Makes a GET on a background thread and reports it on the main thread, each callback carrying
 * the code given to the constructor.
 */
public class ConnectionController {

	public interface onConnectionController {
		public void onConnectionStarted(int code, String response);

		public void onConnectionDone(int code, String response, HttpResponse httpResponse);

		public void onConnectionError(int code, String response);
	}

	private final Context ctx;
	private final int code;
	private boolean showLoadingDialog;
	private String loadingDialogMSG;
	/**
	 * Defaults to true; cancelling the dialog only closes it, and the request still runs to the
	 * end.
	 */
	private boolean loadingDialogCancelable = true;
	private onConnectionController listener;

	public ConnectionController(Context ctx, int code) {
		this.ctx = ctx;
		this.code = code;
	}

	public void setShowLoadingDialog(boolean showLoadingDialog) {
		this.showLoadingDialog = showLoadingDialog;
	}

	public void setLoadingDialogMSG(String loadingDialogMSG) {
		this.loadingDialogMSG = loadingDialogMSG;
	}

	public void setLoadingDialogCancelableStatus(boolean cancelable) {
		this.loadingDialogCancelable = cancelable;
	}

	public void setOnConnectionDone(onConnectionController listener) {
		this.listener = listener;
	}

	/**
	 * Starts the GET of url. The loading dialog, when asked for, stays up until the response or
	 * the failure arrives.
	 */
	public void startGetConnectoin(final String url) {
		if (listener != null)
			listener.onConnectionStarted(code, url);
		final Dialog dialog = showLoadingDialog
				? ProgressHUD.show(ctx, loadingDialogMSG, true, loadingDialogCancelable, null) : null;
		final Handler mainThread = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {

			@Override
			public void run() {
				String body = null;
				String error = null;
				HttpResponse response = null;
				// Any status code counts as done; only an exception, such as a refused connection,
				// leads to the error callback. The client closes once the body has been read into
				// a string.
				try (CloseableHttpClient client = HttpClients.createDefault()) {
					response = client.execute(new HttpGet(url));
					body = EntityUtils.toString(response.getEntity(), "UTF-8");
				} catch (Exception e) {
					// String.valueOf turns a null message into the text "null", so failure is set
					// after every exception and the error branch is chosen.
					error = String.valueOf(e.getMessage());
				}
				final String done = body, failure = error;
				final HttpResponse httpResponse = response;
				mainThread.post(new Runnable() {

					@Override
					public void run() {
						if (dialog != null)
							dialog.dismiss();
						// The listener is read at delivery time; with none set, the dialog is
						// still dismissed and the result dropped.
						if (listener == null)
							return;
						if (failure == null)
							listener.onConnectionDone(code, done, httpResponse);
						else
							listener.onConnectionError(code, failure);
					}
				});
			}
		}).start();
	}
}
