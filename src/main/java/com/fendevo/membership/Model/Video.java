/*
 * A Sugar ORM record for one video, with the static JSON key names ResposeProcessor uses to read
 * each field from the feed. Every stored value is the string form of what the JSON held. parentId
 * ties a video to PlayList.playId, which is how DbController.getVideos regroups stored videos.
 * UiVideosList and UiFavorites send these fields, under their Java names, as intent extras to
 * Act_VideoDescription.
 */
package com.fendevo.membership.Model;

import android.content.Context;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

public class Video  extends SugarRecord<Video> {
	@Ignore public static String Y_VIDEOKEY_TITLE = "title";
	@Ignore public static String Y_VIDEOKEY_DESCRIPTION = "description";
	@Ignore public static String Y_VIDEOKEY_PUBLISHED = "published";
	@Ignore public static String Y_VIDEOKEY_DURATION = "duration";
	/**
	 * The feed key is lowercase "videoid", while the stored field is videoId.
	 */
	@Ignore public static String Y_VIDEOKEY_ID = "videoid";
	@Ignore public static String Y_VIDEOKEY_FAVORITES_COUNT = "favoriteCount";
	@Ignore public static String Y_VIDEOKEY_VIEW_COUNT = "viewCount";
	@Ignore public static String Y_VIDEOKEY_DIS_LIKES_COUNT = "numDislikes";
	@Ignore public static String Y_VIDEOKEY_LIKES_COUNT = "numLikes";
	@Ignore public static String Y_VIDEOKEY_RATING = "rating";
	@Ignore public static String Y_VIDEOKEY_RATERS_COUNT = "numRaters";
	@Ignore public static String Y_VIDEOKEY_RTSP1 = "rtsp1";
	@Ignore public static String Y_VIDEOKEY_RTSP2 = "rtsp2";
	
	public String videoId;
	public String title;
	public String description;
	public String published;
	public String duration;
	public String favoCount;
	public String viewCount;
	public String dislikesCount;
	public String likesCount;
	public String rating;
	public String ratersCount;
	/**
	 * rtspF and rtspS receive the feed's rtsp1 and rtsp2 values, in that order.
	 */
	public String rtspF;
	public String rtspS;
	public String parentId;

	public Video(Context ctx) {
		super(ctx);
	}
	
	public Video(Context ctx,String videoId, String title,
			String description, String published, String duration,
			String favoCount, String viewCount, String dislikesCount,
			String likesCount, String rating, String ratersCount,
			String rtsp_f, String rtsp_s,String parent_id) {
		super(ctx);
		this.videoId = videoId;
		this.title = title;
		this.description = description;
		this.published = published;
		this.duration = duration;
		this.favoCount = favoCount;
		this.viewCount = viewCount;
		this.dislikesCount= dislikesCount;
		this.likesCount = likesCount;
		this.rating= rating;
		this.ratersCount = ratersCount;
		rtspF = rtsp_f;
		rtspS = rtsp_s;
		parentId = parent_id;
	}

}
