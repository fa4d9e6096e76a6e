/*
 * Checks the failure path of ConnectionController against a local port where the request cannot
 * succeed. The started and error callbacks must arrive in that order with the constructor's code,
 * and the loading dialog must be open at once and gone afterwards.
 */
package com.elritor.lib.InternetConnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.apache.http.HttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectionControllerTest {
	/**
	 * Records callbacks in order, so one assertion checks both their sequence and their codes.
	 */
	private final StringBuilder calls = new StringBuilder();

	@Test
	public void nothingListeningEndsInAnErrorWithTheDialogGone() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ConnectionController connection = new ConnectionController(activity, 7);
		connection.setShowLoadingDialog(true);
		connection.setLoadingDialogMSG("Cargando");
		connection.setOnConnectionDone(new ConnectionController.onConnectionController() {
			@Override
			public void onConnectionStarted(int code, String response) {
				calls.append("started ").append(code).append(';');
			}

			@Override
			public void onConnectionDone(int code, String response, HttpResponse httpResponse) {
				calls.append("done;");
			}

			@Override
			public void onConnectionError(int code, String response) {
				assertNotNull(response);
				calls.append("error ").append(code).append(';');
			}
		});
		connection.startGetConnectoin("http://localhost:1/feed");
		// The dialog is shown synchronously inside startGetConnectoin, before the worker thread
		// starts.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Polls for up to about ten seconds, 1000 rounds of 10 ms, running what the worker posted
		// to the main looper; the error callback runs only when the looper is idled.
		for (int i = 0; i < 1000 && !calls.toString().contains("error"); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("started 7;error 7;", calls.toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
