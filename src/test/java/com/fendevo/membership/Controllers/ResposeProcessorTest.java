/*
 * Exercises ResposeProcessor's parsing: getVideos with a JSON array of videos and a parent id, and
 * getPlayLists with a raw response string.
 */
package com.fendevo.membership.Controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendevo.membership.Model.Video;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResposeProcessorTest {

	private static JSONObject video(String id) throws Exception {
		JSONObject video = new JSONObject();
		// Every key maps to its own name, "-" and the id, so for id v1 the title key gives
		// "title-v1" as the assertions expect; the id key is added last.
		for (String key : new String[] {Video.Y_VIDEOKEY_TITLE, Video.Y_VIDEOKEY_DESCRIPTION,
				Video.Y_VIDEOKEY_PUBLISHED, Video.Y_VIDEOKEY_DURATION, Video.Y_VIDEOKEY_FAVORITES_COUNT,
				Video.Y_VIDEOKEY_VIEW_COUNT, Video.Y_VIDEOKEY_DIS_LIKES_COUNT, Video.Y_VIDEOKEY_LIKES_COUNT,
				Video.Y_VIDEOKEY_RATING, Video.Y_VIDEOKEY_RATERS_COUNT, Video.Y_VIDEOKEY_RTSP1,
				Video.Y_VIDEOKEY_RTSP2})
			video.put(key, key + "-" + id);
		return video.put(Video.Y_VIDEOKEY_ID, id);
	}

	@Test
	public void aMissingKeyEndsThePlayListsVideosButKeepsTheEarlierOnes() throws Exception {
		JSONObject broken = video("v2");
		broken.remove(Video.Y_VIDEOKEY_RTSP2);
		// The broken entry sits second, so the result shows whether parsing keeps, skips or stops
		// at it.
		JSONArray videos = new JSONArray().put(video("v1")).put(broken).put(video("v3"));

		ArrayList<Video> parsed = ResposeProcessor.getVideos(videos, "PL9", RuntimeEnvironment.getApplication());
		// Only v1 comes back, since v3 after the missing key is dropped too; the parent id given
		// here is stored on the video.
		assertEquals(1, parsed.size());
		assertEquals("v1", parsed.get(0).videoId);
		assertEquals("title-v1", parsed.get(0).title);
		assertEquals("rtsp2-v1", parsed.get(0).rtspS);
		assertEquals("PL9", parsed.get(0).parentId);
	}

	@Test
	public void aResponseThatIsNotJsonGivesNoPlayLists() {
		// A body that is not JSON yields an empty list, not an exception.
		assertTrue(ResposeProcessor.getPlayLists("<html>502</html>", RuntimeEnvironment.getApplication()).isEmpty());
	}
}
