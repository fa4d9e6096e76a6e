/*
 * Shows the videos of a playlist chosen elsewhere and opens Act_VideoDescription for a tapped
 * video. The host calls showVideos, after the view is built, with a PlayList whose videos list is
 * filled; until then feed is null. The menu and favorites buttons are forwarded to an
 * OnUiVideosListListener set by the host. An ad view sits below the list as its footer.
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

import com.elritor.lib.ui.ButtonWithHover;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fendevo.membership.Act_VideoDescription;
import com.fendevo.membership.Adapters.VideoListAdapter;
import com.fendevo.membership.Model.PlayList;
import com.fendevo.membership.Model.Video;
import com.fendevo.membership.R;

import java.util.ArrayList;

public class UiVideosList extends ModelFragment implements View.OnClickListener {
	private OnUiVideosListListener listener;
	ListView lv;
	ArrayList<Video> feed;
	ButtonWithHover btn_menu,btn_favos;
	TextView tv_play_list_title;
	
	/**
	 * Callbacks for the menu and favorites buttons; onClick skips them when no listener is set.
	 */
	public interface OnUiVideosListListener {
		public void openMenu();
		public void openFavos();
		
	}

	@Override
	public View initViews(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ui_video_list, null);
		lv = (ListView) v.findViewById(R.id.lv);
		lv.setOnItemClickListener(this);
		// The ad footer makes the list one row longer than feed, which onItemClick accounts for.
		lv.addFooterView(refreshAdView());
		
		btn_menu = (ButtonWithHover) v.findViewById(R.id.btn_menu);
		btn_favos = (ButtonWithHover) v.findViewById(R.id.btn_favos);
		btn_menu.setOnClickListener(this);
		btn_favos.setOnClickListener(this);
		
		tv_play_list_title = (TextView) v.findViewById(R.id.tv_play_list_title);
		tv_play_list_title.setTypeface(Typeface.createFromAsset(ac.getAssets(),"fonts/font.otf"));
		return v;
	}
	/**
	 * Same setup as in UiPlayListsView: a medium-rectangle ad with the ad unit id from resources,
	 * which starts loading at once.
	 */
	private AdView refreshAdView() {
		AdView adView = new AdView(ac);
        adView.setAdUnitId(getString(R.string.AD_UNIT_ID));
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        
        AdRequest adRequest =new AdRequest.Builder().addTestDevice("6BB9B521A84B9832FC3DB36D7167AA72").build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
	    return adView;
	  }
	
	
	/**
	 * Replaces the title and adapter on each call. feed is assigned the playlist's own videos
	 * list, so item clicks read from the same list the adapter shows.
	 */
	public void showVideos(PlayList playList)
	{
		tv_play_list_title.setText(playList.title);
		feed = playList.videos;
		VideoListAdapter ad = new VideoListAdapter(ac, R.layout.model_row_video_list, feed);
		lv.setAdapter(ad);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent n = new Intent(ac, Act_VideoDescription.class);
		// No header row, so position indexes feed directly; the ad footer row at feed.size()
		// opens nothing. The extra names match those UiFavorites sends.
		if (position == feed.size())
			return;
		Video video = feed.get(position);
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

	@Override
	public void onClick(View v) {
		// The two buttons are told apart by view id; both are registered in initViews, and any
		// other id does nothing.
		switch (v.getId()) {
		case R.id.btn_menu:
			if(listener != null)
				listener.openMenu();
			break;
		case R.id.btn_favos:
			if(listener!=  null)
				listener.openFavos();
			break;

		default:
			break;
		}
		
	}

	public OnUiVideosListListener getListener() {
		return listener;
	}

	public void setListener(OnUiVideosListListener listener) {
		this.listener = listener;
	}
	
	
	

}
