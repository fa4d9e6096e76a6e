/*
 * Tests Act_MainView end to end against the feed server from AppTest. It covers the first download
 * and its delayed save, stored playlists shown offline, and choosing playlists or searching from
 * the right drawer. It also covers the drawer and floating buttons, the options menu items, the
 * exit and no-connection alerts, and the notification handler.
 */
package com.fendevo.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendevo.membership.Controllers.DbController;
import com.fendevo.membership.Model.PlayList;
import com.fendevo.membership.Model.Video;
import com.onesignal.OneSignal;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

public class MainViewTest extends AppTest {

	/** Starts the app's launcher activity and waits until the feed is downloaded and listed. */
	static Act_MainView startLoaded() throws Exception {
		// setup runs create, start, resume and the first layout; the download then finishes in the
		// background while the HUD is up.
		Act_MainView activity = Robolectric.buildActivity(Act_MainView.class).setup().get();
		idleUntilNoDialog();
		return activity;
	}

	static String title(Act_MainView activity) {
		return ((TextView) activity.findViewById(R.id.tv_play_list_title)).getText().toString();
	}

	/** Playlists shown in the drawer, less its header and footer rows. */
	static int playListRows(Act_MainView activity) {
		ListView lv = list(activity, R.id.uiPlayListsView);
		// No adapter means nothing has been listed yet, counted as zero rows.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - 2;
	}

	static String hudMessage() {
		// Works only while the latest dialog is a ProgressHUD; other dialogs have no message view.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void startListsTheFeedAndStoresItBehindTheHud() throws Exception {
		Act_MainView activity = Robolectric.buildActivity(Act_MainView.class).setup().get();
		// The first line logged under the GAv4 tag names the screen, and it is logged during
		// setup.
		assertTrue(ShadowLog.getLogsForTag("GAv4").get(0).msg.contains("MainActivity"));
		idleUntilNoDialog();
		// The latest dialog after loading is still the loading HUD.
		assertEquals(activity.getString(R.string.loading_play_lists), hudMessage());

		assertEquals(3, playListRows(activity));
		assertEquals("Entrenamientos", title(activity));
		// The video list has one row beyond the videos, so 2 here means two videos.
		assertEquals(2, list(activity, R.id.content_frame).getAdapter().getCount() - 1);
		// Nothing is stored yet because the save is deferred, which is why this is checked before
		// the clock moves.
		assertEquals(0, PlayList.listAll(PlayList.class).size());

		// Three seconds of main-looper time bring on the save and its own HUD.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(activity.getString(R.string.saving_play_lists), hudMessage());
		idleUntilNoDialog();
		List<PlayList> stored = new DbController(activity).getPlayLists();
		assertFalse(stored.isEmpty());
		assertEquals("Entrenamientos", stored.get(0).title);
		assertEquals("vid001", stored.get(0).videos.get(0).videoId);
	}

	@Test
	public void storedPlayListsShowBeforeAnyDownload() throws Exception {
		// With the server stopped, only the stored rows can fill the lists.
		stopFeedServer();
		new PlayList(RuntimeEnvironment.getApplication(), "Guardada", "PLX", "2014", "t", "1").save();
		new Video(RuntimeEnvironment.getApplication(), "vidX", "Video guardado", "d", "2014", "60", "1",
				"2", "3", "4", "5", "6", "rtsp://a", "rtsp://b", "PLX").save();

		Act_MainView activity = Robolectric.buildActivity(Act_MainView.class).setup().get();

		ListView lv = list(activity, R.id.uiPlayListsView);
		// Position 0 is the header row, so the first playlist is at 1; the adapter is filled
		// during setup, before any idling.
		PlayList shown = (PlayList) lv.getAdapter().getItem(1);
		assertEquals("Guardada", shown.title);
		assertEquals("Video guardado", shown.videos.get(0).title);
		assertEquals("Guardada", title(activity));
		// Waits for the download attempt's HUD to close before teardown.
		idleUntilNoDialog();
	}

	@Test
	public void choosingAPlayListShowsItsVideosAndClosesTheDrawer() throws Exception {
		Act_MainView activity = startLoaded();
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		// The playlist drawer opens from the right; settle lets it finish sliding.
		drawer.openDrawer(Gravity.RIGHT);
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));

		ListView lv = list(activity, R.id.uiPlayListsView);
		// Position 2 is the second playlist, after the header.
		lv.performItemClick(null, 2, 0);
		settle(drawer);

		assertEquals("Nutricion", title(activity));
		Video first = (Video) list(activity, R.id.content_frame).getAdapter().getItem(0);
		assertEquals("Desayuno proteico", first.title);
		assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
	}

	@Test
	public void headerAndFooterRowsChooseNothing() throws Exception {
		Act_MainView activity = startLoaded();
		ListView lv = list(activity, R.id.uiPlayListsView);
		// The header at 0 and the footer at the last position are clicked after a real choice,
		// which must stay in place.
		lv.performItemClick(null, 2, 0);
		lv.performItemClick(null, 0, 0);
		lv.performItemClick(null, lv.getAdapter().getCount() - 1, 0);
		assertEquals("Nutricion", title(activity));
	}

	@Test
	public void searchShowsTheMatchingVideos() throws Exception {
		Act_MainView activity = startLoaded();
		EditText search = (EditText) activity.findViewById(R.id.uiPlayListsView).findViewById(R.id.ed_search);
		// The trailing newline, as the Enter key would type it, starts the search and is removed
		// from the field.
		search.setText("RUTINA\n");
		assertEquals("RUTINA", search.getText().toString());
		idleUntilNoDialog();

		assertEquals(activity.getString(R.string.Search_Result), title(activity));
		ListView videos = list(activity, R.id.content_frame);
		// Search results also carry the extra row; vid004 is the second match.
		assertEquals(2, videos.getAdapter().getCount() - 1);
		assertEquals("vid004", ((Video) videos.getAdapter().getItem(1)).videoId);
	}

	@Test
	public void onlyAWordEndedByEnterStartsASearch() throws Exception {
		Act_MainView activity = startLoaded();
		EditText search = (EditText) activity.findViewById(R.id.uiPlayListsView).findViewById(R.id.ed_search);
		search.setText("rutina");
		// A lone newline after the word is replaced stays in the field and brings up no HUD, so no
		// search ran.
		search.setText("\n");
		assertEquals("\n", search.getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Entrenamientos", title(activity));
	}

	@Test
	public void buttonsOpenTheDrawersAndTheFloatingButtonTheMenu() throws Exception {
		Act_MainView activity = startLoaded();
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		activity.findViewById(R.id.btn_menu).performClick();
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
		assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
		drawer.closeDrawers();
		settle(drawer);

		activity.findViewById(R.id.btn_favos).performClick();
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
		assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));

		// The options menu panel opens as a new window, so counting the window manager's views
		// detects it.
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
		int before = windows.getViews().size();
		// Child 1 of the content frame is the floating button, added after the layout at child 0.
		content(activity).getChildAt(1).performClick();
		assertEquals("the options menu's panel", before + 1, windows.getViews().size());
	}

	@Test
	public void optionsMenuItems() throws Exception {
		Act_MainView activity = startLoaded();

		// Refresh shows the HUD again and reloads the same three playlists.
		shadowOf(activity).clickMenuItem(R.id.refresh);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		idleUntilNoDialog();
		assertEquals(3, playListRows(activity));

		shadowOf(activity).clickMenuItem(R.id.compartir);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text carries the app's package name.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.fendevo.membership"));

		shadowOf(activity).clickMenuItem(R.id.envivo);
		Intent live = shadowOf(activity).getNextStartedActivity();
		assertEquals(YouTubeLive.class.getName(), live.getComponent().getClassName());
		// Launching YouTubeLive with the captured intent checks the URL its WebView loads.
		YouTubeLive liveScreen = Robolectric.buildActivity(YouTubeLive.class, live).setup().get();
		WebView web = (WebView) content(liveScreen).getChildAt(0);
		assertEquals("https://www.youtube.com/embed/live_stream?channel=" + activity.getString(R.string.CHANNEL_ID),
				shadowOf(web).getLastLoadedUrl());

		shadowOf(activity).clickMenuItem(R.id.contact_us);
		assertEquals(Act_AboutApp.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		Act_MainView activity = startLoaded();
		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		// The button's click and the dismissal run through the main looper, hence the idle before
		// checking the dialog and activity.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noConnectionOffersToExit() throws Exception {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// Clearing both network types makes the activity see no connection during setup.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Act_MainView activity = Robolectric.buildActivity(Act_MainView.class).setup().get();

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("NO INTERNET CONNECTION", shadowOf(alert).getMessage().toString());
		// The neutral button leaves the app by finishing the activity.
		alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		idleUntilNoDialog();
	}

	@Test
	public void openedNotificationLogsItsData() throws Exception {
		startLoaded();
		// The handler is read from OneSignal's static field and called directly, as if a
		// notification had been opened.
		OneSignal.NotificationOpenedHandler handler = ReflectionHelpers.getStaticField(OneSignal.class,
				"notificationOpenedHandler");
		handler.notificationOpened("hola", new JSONObject("{\"actionSelected\":\"b1\",\"promo\":\"x\"}"), true);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OneSignalExample");
		// The first log holds the chosen action, the second the additional data as JSON.
		assertTrue(logs.get(0).msg.contains("b1"));
		assertTrue(logs.get(1).msg.contains("\"promo\":\"x\""));
	}
}
