/*
 * Checks how VideoDatabaseHelper lists and deletes saved-video rows. Rows are built through video,
 * read back through rows, which keeps only this test's db- ids, and deleted by video id.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved-video rows that the Saved tab lists. */
@RunWith(RobolectricTestRunner.class)
public class VideoDatabaseHelperTest {

    /**
     * Title and path derive from the id, e.g. db-c gets title "title db-c" and path
     * /videos/db-c.mp4.
     */
    static VideoModel video(String id, String thumbnail) {
        return new VideoModel.VideoModelBuilder().withVideoId(id).withTitle("title " + id)
                .withThumbImage(thumbnail).withVideoPath("/videos/" + id + ".mp4").build();
    }

    /** The rows of this test only: the helper's database is shared by every test in the JVM. */
    static ArrayList<VideoModel> rows(VideoDatabaseHelper helper) {
        ArrayList<VideoModel> rows = helper.getVideos();
        rows.removeIf(row -> !row.getVideoId().startsWith("db-"));
        return rows;
    }

    @Test
    public void listsNewestFirstSkipsRowsWithoutThumbnailAndDeletesEveryRowOfAVideo() {
        VideoDatabaseHelper helper = new VideoDatabaseHelper(RuntimeEnvironment.getApplication());
        // Four inserts: db-a twice and db-b with an empty thumbnail. Newest first the list is db-a
        // (fourth insert), db-c, db-a (first insert), three rows, since a repeated id is kept as
        // its own row and db-b is left out.
        helper.insertVideo(video("db-a", "http://x/a.png"));
        helper.insertVideo(video("db-b", ""));
        helper.insertVideo(video("db-c", "http://x/c.png"));
        helper.insertVideo(video("db-a", "http://x/a.png"));
        ArrayList<VideoModel> rows = rows(helper);
        assertEquals(3, rows.size());
        assertEquals("db-a", rows.get(0).getVideoId());
        assertEquals("db-c", rows.get(1).getVideoId());
        assertEquals("/videos/db-c.mp4", rows.get(1).getVideoPath());
        // Deleting by id removes both db-a rows, leaving only db-c.
        helper.deleteVideo("db-a");
        rows = rows(helper);
        assertEquals(1, rows.size());
        assertEquals("title db-c", rows.get(0).getTitle());
        // Removes db-c so later listings of the shared database no longer include it.
        helper.deleteVideo("db-c");
    }
}
