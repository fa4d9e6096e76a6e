/*
 * Fills a detail screen from string extras of the starting intent, reading each by name through
 * extra whenever it is needed. The favorite button toggles a Favorites row keyed on the videoId
 * extra, checked through DbController.isFavorted. Its label is refreshed after each change so it
 * names the next action.
 */
package com.fendevo.membership;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elritor.lib.ui.ButtonWithHover;
import com.fendevo.membership.Controllers.DbController;
import com.fendevo.membership.Model.Favorites;

/**
 * Shows the video given in the extras (the names UiVideosList and UiFavorites send), plays it and
 * adds it to or removes it from the favorites.
 */
public class Act_VideoDescription extends Activity implements View.OnClickListener {
	ButtonWithHover btn_back, btn_play, btn_favorite;
	TextView tv_title, tv_description, tv_details;
	DbController db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video_description);
		db = new DbController(this);
		btn_back = (ButtonWithHover) findViewById(R.id.btn_back);
		btn_play = (ButtonWithHover) findViewById(R.id.btn_play);
		btn_favorite = (ButtonWithHover) findViewById(R.id.btn_favorite);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_description = (TextView) findViewById(R.id.tv_description);
		tv_details = (TextView) findViewById(R.id.tv_details);
		tv_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));

		tv_title.setText(extra("title"));
		tv_description.setText(extra("description"));
		// A missing extra appears as the text "null" here, since string concatenation prints null
		// that way; duration gets a seconds suffix.
		tv_details.setText("Publicado: " + extra("published") + "\nDuración: " + extra("duration")
				+ " s\nVistas: " + extra("viewCount") + "\nMe gusta: " + extra("likesCount")
				+ "\nNo me gusta: " + extra("dislikesCount") + "\nFavoritos: " + extra("favoCount")
				+ "\nCalificación: " + extra("rating") + " (" + extra("ratersCount") + ")");
		showFavoriteState();

		btn_back.setOnClickListener(this);
		btn_play.setOnClickListener(this);
		btn_favorite.setOnClickListener(this);
	}

	private String extra(String name) {
		return getIntent().getStringExtra(name);
	}

	/** The favorite button tells what a tap will do. */
	private void showFavoriteState() {
		btn_favorite.setText(db.isFavorted(extra("videoId")) ? R.string.remove_favorite
				: R.string.add_favorite);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_play:
			// Hands the rtspF address to whichever app handles viewing that URI; rtspS is only
			// stored with favorites.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(extra("rtspF"))));
			break;
		case R.id.btn_favorite:
			if (db.isFavorted(extra("videoId"))) {
				// Removes every row with this video id, so any duplicates go as well.
				Favorites.deleteAll(Favorites.class, " VIDEO_ID = ? ", extra("videoId"));
			} else {
				// The argument order must match the Favorites constructor; every value comes
				// straight from the extras, the parent playlist id included.
				new Favorites(this, extra("videoId"), extra("title"), extra("description"),
						extra("published"), extra("duration"), extra("favoCount"), extra("viewCount"),
						extra("dislikesCount"), extra("likesCount"), extra("rating"),
						extra("ratersCount"), extra("rtspF"), extra("rtspS"), extra("parentId")).save();
			}
			// Re-reads the database rather than flipping the label, so the label matches what was
			// actually stored.
			showFavoriteState();
			break;
		default:
			break;
		}
	}
}
