/*
 * Shows the user's favorite videos and opens the detail screen for one when it is tapped. The
 * fragment does not load favorites itself: a caller passes the list to showVideos. That call must
 * come after the view is built, because it uses lv and tv_no_favos. onItemClick reads from the
 * feed that showVideos stored.
 */
package com.fendevo.membership.Ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendevo.membership.Act_VideoDescription;
import com.fendevo.membership.Adapters.FavoritesListAdapter;
import com.fendevo.membership.Model.Favorites;
import com.fendevo.membership.R;

import java.util.ArrayList;

public class UiFavorites extends ModelFragment {
	TextView tv_title,tv_no_favos;
	ListView lv;
	ArrayList<Favorites> feed;

	@Override
	public View initViews(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ui_favorites, null);
		lv = (ListView) v.findViewById(R.id.lv);
		lv.setOnItemClickListener(this);
		
		tv_title = (TextView) v.findViewById(R.id.tv_title);
		tv_no_favos = (TextView) v.findViewById(R.id.tv_no_favos);
		
		tv_title.setTypeface(Typeface.createFromAsset(ac.getAssets(),"fonts/font.otf"));
		tv_no_favos.setTypeface(Typeface.createFromAsset(ac.getAssets(),"fonts/font.otf"));
		return v;
	}
	
	public void showVideos(ArrayList<Favorites> videos)
	{
		// An empty list shows the no-favorites text. INVISIBLE hides it but keeps its layout
		// space.
		if(videos.size() == 0)
		{
			tv_no_favos.setVisibility(View.VISIBLE);
		}
		else{
			tv_no_favos.setVisibility(View.INVISIBLE);
		}
		feed = videos;
		// The playlist row layout is reused for favorite rows.
		FavoritesListAdapter ad = new FavoritesListAdapter(ac, R.layout.model_row_play_list, feed);
		lv.setAdapter(ad);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent n = new Intent(ac, Act_VideoDescription.class);
		// No header or footer is added to lv, so position maps straight into feed; for example,
		// position 2 opens feed.get(2).
		Favorites video = feed.get(position);
		n.putExtra("videoId", video.videoId);
		n.putExtra("title", video.title);
		n.putExtra("description", video.description);
		n.putExtra("published", video.published);
		n.putExtra("duration", video.duration);
		n.putExtra("favoCount", video.favoCount);
		n.putExtra("viewCount", video.viewCount);
		n.putExtra("dislikesCount", video.dislikesCount);
		n.putExtra("likesCount", video.likesCount);
		n.putExtra("rating", video.rating);
		n.putExtra("ratersCount", video.ratersCount);
		n.putExtra("rtspF", video.rtspF);
		n.putExtra("rtspS", video.rtspS);
		n.putExtra("parentId", video.parentId);
		ac.startActivity(n);

		
	}

}
