/*
 * Base for the app's Robolectric tests. Each test gets a fresh FeedServer on FeedServer.PORT
 * serving FeedServer.DATA, stopped afterwards. Static helpers pump the main looper until
 * background work has ended, advance drawer animations and find views inside fragments.
 */
package com.fendevo.membership;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import feedserver.FeedServer;

/** The feed server stand-in on the port FEED_URL names, and ways to wait for the app's work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	private FeedServer server;

	@Before
	public void startFeedServer() throws Exception {
		server = new FeedServer(FeedServer.PORT, new File(FeedServer.DATA));
	}

	@After
	public void stopFeedServer() {
		// The null check and reset let a test stop the server early through this same method
		// without failing here.
		if (server != null)
			server.stop();
		server = null;
	}

	/** Runs what background threads post to the main thread until the condition holds. */
	static void idleUntil(Callable<Boolean> condition) throws Exception {
		// At most 1000 rounds of 10 ms, about ten seconds: the sleep gives worker threads time and
		// idle runs what they posted. The final assertion fails the test on timeout.
		for (int i = 0; i < 1000 && !condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	/** Until every loading dialog and HUD is gone, that is every request and save has ended. */
	static void idleUntilNoDialog() throws Exception {
		idleUntil(() -> {
			// Only dialogs still showing hold up the wait.
			for (Dialog d : ShadowDialog.getShownDialogs())
				if (d.isShowing())
					return false;
			return true;
		});
	}

	/** DrawerLayout slides only in computeScroll. */
	static void settle(DrawerLayout drawer) {
		// 60 steps of 16 ms give about a second of simulated frames.
		for (int i = 0; i < 60; i++) {
			drawer.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	static ViewGroup content(Activity activity) {
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	/** The list of the fragment whose view has this id. */
	static ListView list(Activity activity, int fragmentId) {
		// Searched within the fragment's view because each list has the same R.id.lv id, and an
		// activity-wide lookup returns the first match.
		return (ListView) activity.findViewById(fragmentId).findViewById(R.id.lv);
	}
}
