/*
 * Shows the channel's playlists, loading them from the local database or, when none are stored,
 * downloading the feed. onViewCreated reads through DbController; getFeedFromInternet starts a GET
 * whose result arrives in onConnectionDone. That method parses the feed with ResposeProcessor,
 * shows it, opens the first playlist through the listener and later saves it on a background
 * thread. The list has the search header at position 0 and an ad view as its footer.
 */
package com.fendevo.membership.Ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elritor.lib.InternetConnections.ConnectionController;
import com.elritor.lib.ui.ProgressHUD;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fendevo.membership.Adapters.PlayListAdapter;
import com.fendevo.membership.Controllers.DbController;
import com.fendevo.membership.Controllers.ResposeProcessor;
import com.fendevo.membership.Model.PlayList;
import com.fendevo.membership.Model.Video;
import com.fendevo.membership.R;

import java.util.ArrayList;

import org.apache.http.HttpResponse;

public class UiPlayListsView extends ModelFragment implements ConnectionController.onConnectionController {
	ListView lv;
	View footer;
	ArrayList<PlayList> feed = new ArrayList<>();
	private onPlayListViewListener listener;
	EditText ed;
	TextView tv_channel_name;
	DbController db;
	
	/**
	 * Either path hands onChoosePlayListWithVideos a playlist whose videos list is already filled,
	 * by DbController or by ResposeProcessor.
	 */
	public interface onPlayListViewListener
	{
		public void onSearchStarted(String word);
		public void onChoosePlayListWithVideos(PlayList playList);
		
		 
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the header row, position feed.size() + 1 the footer
		if (position > 0 && position -1 != feed.size()) {
			PlayList p = feed.get(position - 1);
			if (listener != null)
				listener.onChoosePlayListWithVideos(p);
		}

	}


	@Override
	public void onConnectionStarted(int code, String response) {
		
	}


	
	@Override
	public View initViews(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ui_play_list_view, null);
		// Created here because onViewCreated, which runs after onCreateView, reads from it.
		db = new DbController(ac);
		View header = inflater.inflate(R.layout.modl_play_list_view_header, null);
		footer =  inflater.inflate(R.layout.modl_play_list_view_footer, null);
		lv = (ListView) v.findViewById(R.id.lv);
		lv.setOnItemClickListener(this);
		lv.addHeaderView(header);
		lv.addFooterView(refreshAdView());
		
		ed  = (EditText) header.findViewById(R.id.ed_search);
		ed.addTextChangedListener(txtWatcher);
		tv_channel_name = (TextView) header.findViewById(R.id.tv_channel_name);
		tv_channel_name.setTypeface(Typeface.createFromAsset(ac.getAssets(),"fonts/font.otf"));
		return v;
	}
	/**
	 * Builds a medium-rectangle ad with the ad unit id from resources and starts loading it. It
	 * becomes the footer row, which onItemClick skips.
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
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Only an empty table triggers a download; otherwise no network call is made, and stored
		// playlists are shown until getFeedFromInternet is called again.
		feed = db.getPlayLists();
		if(feed.size() == 0)
		{
			getFeedFromInternet();
		}
		else
		{
			PlayListAdapter ad = new PlayListAdapter(ac, R.layout.model_row_play_list, feed);
			lv.setAdapter(ad);
		}

		
	}
	
	public void getFeedFromInternet()
	{
		ConnectionController connection = new ConnectionController(ac,1000);
		connection.setLoadingDialogCancelableStatus(false);
		connection.setShowLoadingDialog(true);
		connection.setOnConnectionDone(this);
		connection.setLoadingDialogMSG(ac.getString(R.string.loading_play_lists));
		// The request URL is FEED_URL with the CHANNEL_ID resource appended as the id query
		// parameter.
		String link = getString(R.string.FEED_URL)+"?id="+getString(R.string.CHANNEL_ID);
		connection.startGetConnectoin(link);
		
	}


	@Override
	public void onConnectionDone(int code, String response, HttpResponse httpResponse) {
		// The parsed feed is shown and its first playlist opened at once; storing starts 3000 ms
		// later. Stored playlists and videos are cleared only now, so a failed download keeps
		// them, and the database stays empty until saveData finishes.
		PlayList.deleteAll(PlayList.class);	
		Video.deleteAll(Video.class);
		feed = ResposeProcessor.getPlayLists(response, ac);
		PlayListAdapter ad = new PlayListAdapter(ac, R.layout.model_row_play_list, feed);
		lv.setAdapter(ad);
		// showFirstPlayList calls the listener without checking it, so a listener must be set
		// before a download completes.
		showFirstPlayList();
		
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				saveData();
				
			}
		}, 3000);

	}
	
	private void saveData()
	{
		final ProgressHUD mProgressHUD = ProgressHUD.show(ac, ac.getString(R.string.saving_play_lists),true,false,null);
	
		// Captures the current list, so the thread saves the feed as it was when saving began even
		// if feed is reassigned later.
		final ArrayList<PlayList> feedToSave = feed;
		Thread t = new Thread(new Runnable() {
			
			@Override
			public void run() {
				for(int x=0;x<feedToSave.size();x++)
				{
					PlayList p = feedToSave.get(x);
					p.save();
					for(int y=0;y<p.videos.size();y++)
					{
						Video v = p.videos.get(y);
						v.save();
					}
				}
				Log.d("saveData();", "finished");
				// The rows are written off the UI thread, and only the progress dialog's dismissal
				// returns to the UI thread, where views may be touched.
				ac.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mProgressHUD.dismiss();
						
					}
				});

				
			}
		});
		
		t.start();
	}

	@Override
	public void onConnectionError(int code, String response) {
		
	}




	
	public onPlayListViewListener getListener() {
		return listener;
	}
	
	public void setListener(onPlayListViewListener listener) {
		this.listener = listener;
	}
	
	TextWatcher txtWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// A search fires when the text is longer than one character and ends in a newline. All
			// newlines are stripped, the field is reset to the stripped word, and the word is
			// passed on: "cats\n" becomes "cats", while a lone "\n" is ignored. setText runs this
			// watcher again, but the new text no longer ends in a newline, so it stops there.
			// Without a listener, the newline stays in the field.
			String word = ed.getText().toString();
			if (word.length()>1 && word.charAt(word.length()-1)=='\n') {
				word = word.replace("\n", "");
				if (listener != null) {
					ed.setText(word);
					listener.onSearchStarted(word);
				}
			}
			
			
		}
	};
	
	public void showFirstPlayList()
	{
		// Does nothing for a null or empty feed.
		if(feed!= null && feed.size()>0)
		{
			listener.onChoosePlayListWithVideos(feed.get(0));
		}
	}
	
}
