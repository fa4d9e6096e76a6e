/*
 * A Sugar ORM record for a video the user marked as a favorite. It has the same fields as Video,
 * so it can be built from one and shown by UiFavorites. DbController.isFavorted looks rows up by
 * videoId, and UiFavorites sends each field as an intent extra.
 */
package com.fendevo.membership.Model;

import android.content.Context;

import com.orm.SugarRecord;

public class Favorites extends SugarRecord<Favorites> {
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
	public String rtspF;
	public String rtspS;
	public String parentId;
	
	
	public Favorites(Context ctx) {
		super(ctx);
	}
	
	/**
	 * rtsp_f and rtsp_s fill rtspF and rtspS, in the same argument order as Video's constructor.
	 */
	public Favorites(Context ctx,String videoId, String title,
			String description, String published, String duration,
			String favoCount, String viewCount, String dislikesCount,
			String likesCount, String rating, String ratersCount, String rtsp_f, String rtsp_s,String parent_id) {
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
