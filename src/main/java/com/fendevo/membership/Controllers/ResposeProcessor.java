/*
 * Turns the JSON feed text into PlayList objects, each carrying its parsed Video list; nothing is
 * saved here. getPlayLists walks the "feed" array and hands each entry's videos array to getVideos
 * with the playlist id. That id becomes every video's parentId, so DbController can later regroup
 * stored videos under their playlist.
 */
package com.fendevo.membership.Controllers;

import android.content.Context;

import com.fendevo.membership.Model.PlayList;
import com.fendevo.membership.Model.Video;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResposeProcessor {

	public ResposeProcessor() {
	}
	
	
	public static ArrayList<PlayList>getPlayLists(String respose,Context ctx)
	{
		
		ArrayList<PlayList> playLists = new ArrayList<PlayList>();
		// A missing key or malformed entry throws JSONException and ends the loop, but playlists
		// parsed before it are still returned. A response that is not a JSON object with a "feed"
		// array gives an empty list.
		try {
			JSONObject obj = new JSONObject(respose);
			JSONArray array = obj.getJSONArray("feed");
			for(int x=0;x<array.length();x++)
			{
				obj = array.getJSONObject(x);
				// Every value is coerced with toString, so a count of 12 is stored as "12" and a
				// JSON null becomes the text "null".
				String id = obj.get(PlayList.Y_PLAY_LIST_KEY_ID).toString();
				String title = obj.get(PlayList.Y_PLAY_LIST_KEY_TITLE).toString();
				String published = obj.get(PlayList.Y_PLAY_LIST_KEY_PUBLISHED).toString();
				String thimbId = obj.get(PlayList.Y_PLAY_LIST_KEY_THUMB_ID).toString();
				String videosCount = obj.get(PlayList.Y_PLAY_LIST_KEY_VIDEOS_COUNT).toString();
				ArrayList<Video>vides = getVideos(obj.getJSONArray(PlayList.Y_PLAY_LIST_KEY_VIDEOS),id,ctx);
				PlayList p = new PlayList(ctx, title, id, published, thimbId, videosCount);
				p.videos = vides;
				playLists.add(p);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return playLists;
	}
	
	public static ArrayList<Video>getVideos(JSONArray vids,String parentId,Context ctx)
	{
		ArrayList<Video> videos = new ArrayList<>();
		// This method catches its own exceptions, so a bad video only cuts short that playlist's
		// video list: the videos parsed so far are returned and the playlist is still added.
		try {
			for(int x=0;x<vids.length();x++)
			{
				JSONObject obj = vids.getJSONObject(x);
				String title = obj.get(Video.Y_VIDEOKEY_TITLE).toString();
				String description = obj.get(Video.Y_VIDEOKEY_DESCRIPTION).toString();
				String published = obj.get(Video.Y_VIDEOKEY_PUBLISHED).toString();
				String duration = obj.get(Video.Y_VIDEOKEY_DURATION).toString();
				String id = obj.get(Video.Y_VIDEOKEY_ID).toString();
				String favoCount = obj.get(Video.Y_VIDEOKEY_FAVORITES_COUNT).toString();
				String viewCount = obj.get(Video.Y_VIDEOKEY_VIEW_COUNT).toString();
				String disLikesCount = obj.get(Video.Y_VIDEOKEY_DIS_LIKES_COUNT).toString();
				String likesCount = obj.get(Video.Y_VIDEOKEY_LIKES_COUNT).toString();
				String ratingCount = obj.get(Video.Y_VIDEOKEY_RATING).toString();
				String ratersCount = obj.get(Video.Y_VIDEOKEY_RATERS_COUNT).toString();
				String rtsp1 = obj.get(Video.Y_VIDEOKEY_RTSP1).toString();
				String rtsp2 = obj.get(Video.Y_VIDEOKEY_RTSP2).toString();
				
				
				Video v = new Video(ctx, id, title, description, published, duration, favoCount, viewCount, disLikesCount, likesCount, ratingCount, ratersCount, rtsp1, rtsp2,parentId);
				videos.add(v);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return videos;
	}

}
