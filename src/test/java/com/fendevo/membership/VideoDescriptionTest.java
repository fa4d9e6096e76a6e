/*
 * Follows a video from the main list into Act_VideoDescription. The intent extras fill the screen,
 * play starts a view intent, and the favorite button adds and removes a Favorites row. The main
 * activity's favorites drawer shows that row once the activity resumes.
 */
package com.fendevo.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fendevo.membership.Controllers.DbController;
import com.fendevo.membership.Model.Favorites;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class VideoDescriptionTest extends AppTest {

	static String text(Act_VideoDescription screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void tappingAVideoShowsItsDetailsAndPlaysIt() throws Exception {
		Act_MainView main = MainViewTest.startLoaded();
		ListView videos = list(main, R.id.content_frame);
		// The last row of the video list is the extra row and starts nothing.
		videos.performItemClick(null, videos.getAdapter().getCount() - 1, 0);
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		// Rows map straight to videos, so row 1 is the second video, vid002.
		videos.performItemClick(null, 1, 0);
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(Act_VideoDescription.class.getName(), details.getComponent().getClassName());

		// The screen is built from the captured intent, so it reads the extras the main activity
		// put there.
		Act_VideoDescription screen = Robolectric.buildActivity(Act_VideoDescription.class, details).setup().get();
		assertEquals("Cardio en casa", text(screen, R.id.tv_title));
		assertEquals("Veinte minutos de cardio sin equipo", text(screen, R.id.tv_description));
		assertTrue(text(screen, R.id.tv_details).contains("Vistas: 2760"));

		screen.findViewById(R.id.btn_play).performClick();
		Intent play = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// The played URI is the video's rtspF extra.
		assertEquals("rtsp://media.example/vid002/1.3gp", play.getDataString());
		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void favoriteButtonAddsAndRemovesAndTheDrawerFollows() throws Exception {
		ActivityController<Act_MainView> main = Robolectric.buildActivity(Act_MainView.class).setup();
		idleUntilNoDialog();
		View noFavorites = main.get().findViewById(R.id.tv_no_favos);
		// The empty-favorites text shows while nothing is saved.
		assertEquals(View.VISIBLE, noFavorites.getVisibility());
		list(main.get(), R.id.content_frame).performItemClick(null, 0, 0);
		Intent details = shadowOf(main.get()).getNextStartedActivity();
		// Pausing the main activity lets the later resume refresh the favorites drawer.
		main.pause();

		Act_VideoDescription screen = Robolectric.buildActivity(Act_VideoDescription.class, details).setup().get();
		Button favorite = (Button) screen.findViewById(R.id.btn_favorite);
		assertEquals(screen.getString(R.string.add_favorite), favorite.getText().toString());
		// One tap saves the row, and the label then offers removal.
		favorite.performClick();
		DbController db = new DbController(screen);
		assertTrue(db.isFavorted("vid001"));
		Favorites saved = Favorites.listAll(Favorites.class).get(0);
		assertEquals("Rutina de fuerza", saved.title);
		assertEquals("rtsp://media.example/vid001/2.3gp", saved.rtspS);
		// The stored row keeps the rtspS and parent id extras as well as the title.
		assertEquals("PL001", saved.parentId);
		assertEquals(screen.getString(R.string.remove_favorite), favorite.getText().toString());

		main.resume();
		ListView favorites = list(main.get(), R.id.uiFavorites);
		assertEquals("Rutina de fuerza", ((Favorites) favorites.getAdapter().getItem(0)).title);
		// The text becomes INVISIBLE, not GONE, once a favorite exists.
		assertEquals(View.INVISIBLE, noFavorites.getVisibility());
		favorites.performItemClick(null, 0, 0);
		// Opening a favorite passes its videoId extra on.
		assertEquals("vid001", shadowOf(main.get()).getNextStartedActivity().getStringExtra("videoId"));

		// A second tap deletes the row, and the label offers adding again.
		favorite.performClick();
		assertFalse(db.isFavorted("vid001"));
		assertEquals(screen.getString(R.string.add_favorite), favorite.getText().toString());
	}
}
