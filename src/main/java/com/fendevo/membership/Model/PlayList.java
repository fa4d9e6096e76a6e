/*
 * A Sugar ORM record for one playlist that also holds the JSON key names ResposeProcessor reads.
 * The @Ignore members, both the key constants and the videos list, are not stored. Videos live in
 * their own table and are reattached by DbController through playId.
 */
package com.fendevo.membership.Model;

import android.content.Context;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.ArrayList;

public class PlayList extends SugarRecord<PlayList> {
	@Ignore public static String Y_PLAY_LIST_KEY_TITLE = "title";
	@Ignore public static String Y_PLAY_LIST_KEY_ID = "playlistId";
	@Ignore public static String Y_PLAY_LIST_KEY_PUBLISHED = "published";
	@Ignore public static String Y_PLAY_LIST_KEY_THUMB_ID = "thumbId";
	@Ignore public static String Y_PLAY_LIST_KEY_VIDEOS_COUNT = "videosCount";
	@Ignore public static String Y_PLAY_LIST_KEY_VIDEOS = "videos";
	
	public String title;
	/**
	 * Holds the feed's playlistId value, which is separate from Sugar's own row id.
	 */
	public String playId;
	public String published;
	public String thumbId;
	public String videosCount;
	@Ignore
	public ArrayList<Video>videos;
	
	public PlayList(Context ctx) {
		super(ctx);
	}
	
	public PlayList(Context ctx,String title, String playId,
			String published, String thumbId, String videosCount) {
		super(ctx);
		this.title = title;
		this.playId = playId;
		this.published = published;
		this.thumbId = thumbId;
		this.videosCount = videosCount;
	}

}
