/*
 * Reads stored playlists, videos and favorites back from the Sugar ORM tables. getPlayLists loads
 * every stored PlayList row and fills its unstored videos list by querying Video rows whose
 * parentId equals the playlist's playId. isFavorted reports whether any Favorites row has the
 * given videoId.
 */
package com.fendevo.membership.Controllers;

import android.content.Context;

import com.fendevo.membership.Model.Favorites;
import com.fendevo.membership.Model.PlayList;
import com.fendevo.membership.Model.Video;

import java.util.ArrayList;

public class DbController {
	Context ctx;
	
	public DbController(Context ctx) {
		this.ctx = ctx;
	}
	
	/**
	 * Runs one extra query per playlist. An empty table yields an empty list, which
	 * UiPlayListsView takes as the cue to download the feed.
	 */
	public ArrayList<PlayList>getPlayLists()
	{
		ArrayList<PlayList> playLists = new ArrayList<>();
		ArrayList<PlayList> playListsWithoutVieos = (ArrayList<PlayList>) PlayList.listAll(PlayList.class);
		for(int x=0;x<playListsWithoutVieos.size();x++)
		{
			PlayList p = playListsWithoutVieos.get(x);
			p.videos = getVideos(p.playId);
			playLists.add(p);
		}
		
		return playLists;
	}
	
	public ArrayList<Video>getVideos(String parentId)
	{
		// PARENT_ID is Sugar's column for the parentId field, which ResposeProcessor sets to the
		// owning playlist's id.
		return (ArrayList<Video>) Video.find(Video.class, " PARENT_ID = ? ", parentId);
	}
	
	public Boolean isFavorted(String videoId)
	{
		ArrayList<Favorites> videos = (ArrayList<Favorites>)Favorites.find(Favorites.class, " VIDEO_ID = ? ", videoId);
		if(videos.size()>0)
			return true;
		else
			return false;
		
	}
}
