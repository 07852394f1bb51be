/*
 * Exercises the video list screens against a VideoBackend serving media written to a temporary
 * folder, or against a bare HttpServer that replaces it with a fixed reply. Before each test,
 * startBackend writes five small .mp4 files and five copies of one PNG for each of the seven keys
 * and serves them on port 80; stopBackend stops it afterwards. Because replies arrive off the main
 * thread, waitFor alternates idling the main looper with short sleeps until a condition holds, and
 * the spinner helpers check that every progress dialog shown has closed. Tests cover category
 * rows, failure and retry, cancellation on destroy, playing and saving a clip, and the saved list.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.earnmoney.cashmoney.videostatus.earncash.earnspin.R;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.Category;
import com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.Display;

import backend.VideoBackend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The video jobs, against the backend stand-in on 127.0.0.1:80 with media made here. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Seven list names; the first six match the Category tabs in pager order, and Full_Screen
     * feeds the latest grid on VideoStatus.
     */
    static final String[] KEYS = {"english", "gujarati", "marathi", "hindis", "punjabi", "bhojpuri", "Full_Screen"};
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    VideoBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Read relative to the module directory; every thumbnail is a copy of this one drawable.
        byte[] thumbnail = Files.readAllBytes(new File("src/main/res/drawable/ad_1.png").toPath());
        for (String key : KEYS) {
            File list = folder.newFolder("media", key);
            for (int i = 1; i <= 5; i++) {
                // Each clip's bytes are the text "<key> video <i>", which the save test reads back
                // to tell which clip was downloaded.
                Files.write(new File(list, key + "_clip_" + i + ".mp4").toPath(), (key + " video " + i).getBytes());
                Files.write(new File(list, key + "_clip_" + i + ".png").toPath(), thumbnail);
            }
        }
        // Tests that swap in another server stop this one first, because port 80 can only be bound
        // once.
        backend = new VideoBackend(new File(folder.getRoot(), "media"), 80);
    }

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    /**
     * Polls up to 300 times with 20 ms sleeps, about six seconds, idling the main looper each time
     * so results posted from background threads get delivered; the final assertion fails if done
     * never became true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * True once no dialog shown so far is still showing; used as a waitFor condition, while
     * noSpinnerLeft asserts the same thing at once.
     */
    static boolean spinnersEnded() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    static void noSpinnerLeft() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    /**
     * Returns the first fragment of the given class attached to the activity's fragment manager,
     * or null when there is none.
     */
    static <T extends androidx.fragment.app.Fragment> T page(VideoStatus status, Class<T> page) {
        for (androidx.fragment.app.Fragment fragment : status.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return page.cast(fragment);
        }
        return null;
    }

    @Test
    public void categoriesBecomeRowsThatOpenTheirLanguageTab() throws Exception {
        VideoStatus status = Robolectric.buildActivity(VideoStatus.class).setup().get();
        RecyclerView rows = status.findViewById(R.id.mRecyclerView);
        // Seven rows, one per key, once the category reply arrives.
        waitFor(() -> rows.getAdapter().getItemCount() == KEYS.length);
        noSpinnerLeft();
        // rows come in the reply's key order: Full_Screen, bhojpuri, english, gujarati, hindis, marathi, punjabi
        View row = MainScreenTest.row(rows, 6);
        assertEquals("punjabi", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.findViewById(R.id.llClick).performClick();
        Intent open = shadowOf(status).getNextStartedActivity();
        assertEquals(Category.class.getName(), open.getComponent().getClassName());
        Category category = Robolectric.buildActivity(Category.class, open).setup().get();
        assertEquals(4, ((ViewPager) category.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void withTheBackendStoppedListsShowNoInternetAndTryAgain() throws Exception {
        // With nothing listening, the category load fails and shows the no-internet panel; a
        // Category screen is also opened so its failing loads must close their spinners too.
        backend.stop();
        VideoStatus status = Robolectric.buildActivity(VideoStatus.class).setup().get();
        View noInternet = status.findViewById(R.id.llInternetNetwork);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
        Robolectric.buildActivity(Category.class).setup();
        waitFor(VideoJobsTest::spinnersEnded);
        // Restarting the backend and tapping the retry image reloads and hides the panel.
        backend = new VideoBackend(new File(folder.getRoot(), "media"), 80);
        noInternet.findViewById(R.id.imgInternetNetwork).performClick();
        waitFor(() -> noInternet.getVisibility() == View.GONE);
        noSpinnerLeft();
    }

    /** Stops the backend and answers every request with body after delay milliseconds. */
    HttpServer answer(String body, int delay) throws Exception {
        // The backend is stopped first so this server can bind the same port.
        backend.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        // Every path gets the same body after the delay; body.length() serves as the byte length,
        // which holds for the ASCII bodies these tests pass.
        server.createContext("/", exchange -> {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        // A cached pool lets slow replies overlap instead of queuing behind each other.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    @Test
    public void anAnswerThatFailsToParseShowsNoInternetAndSwipeReloads() throws Exception {
        // An HTML body does not parse as the expected reply and is handled like a network failure.
        HttpServer broken = answer("<html>error</html>", 0);
        VideoStatus status = Robolectric.buildActivity(VideoStatus.class).setup().get();
        View noInternet = status.findViewById(R.id.llInternetNetwork);
        try {
            waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
        } finally {
            // Stopped in finally so a failed wait does not leave port 80 bound for later tests.
            broken.stop(0);
        }
        backend = new VideoBackend(new File(folder.getRoot(), "media"), 80);
        // onRefresh is the swipe-to-refresh path; with the backend back it must fill all seven
        // rows and hide the panel.
        page(status, CategoryFragment.class).onRefresh();
        RecyclerView rows = status.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == KEYS.length && noInternet.getVisibility() == View.GONE);
    }

    @Test
    public void answersWithoutTheirListsEndEverySpinner() throws Exception {
        // Two replies without lists: success 0 with a message, and success 1 with no keys. Both
        // must end the spinners on VideoStatus and on every Category tab, and the 0 reply must
        // also show the no-internet panel.
        for (String body : new String[]{"{\"success\":\"0\",\"message\":\"none\"}", "{\"success\":\"1\"}"}) {
            HttpServer server = answer(body, 0);
            try {
                VideoStatus status = Robolectric.buildActivity(VideoStatus.class).setup().get();
                waitFor(VideoJobsTest::spinnersEnded);
                if (body.contains("\"0\"")) {
                    assertEquals(View.VISIBLE, status.findViewById(R.id.llInternetNetwork).getVisibility());
                }
                Category category = Robolectric.buildActivity(Category.class).setup().get();
                for (int tab = 0; tab < 6; tab++) {
                    ((ViewPager) category.findViewById(R.id.pager)).setCurrentItem(tab, false);
                    waitFor(VideoJobsTest::spinnersEnded);
                }
            } finally {
                server.stop(0);
            }
        }
    }

    @Test
    public void leavingTheVideoListsBeforeTheirAnswerCancelsIt() throws Exception {
        // Replies after 2000 ms; both screens are destroyed long before that.
        HttpServer slow = answer("{\"success\":\"1\",\"english\":[],\"gujarati\":[]}", 2000);
        try {
            ActivityController<Category> controller = Robolectric.buildActivity(Category.class).setup();
            RecyclerView english = controller.get().findViewById(R.id.sadR);
            RecyclerView gujarati = controller.get().findViewById(R.id.GujaratiR);
            // Destroying Category before the reply arrives must cancel its loads.
            controller.pause().stop().destroy();
            ActivityController<VideoStatus> status = Robolectric.buildActivity(VideoStatus.class).setup();
            // Kept so that, after the wait, the late reply can be shown not to have touched this
            // panel.
            View latestNoInternet = page(status.get(), FullScreenVideoFragment.class).getView().findViewById(R.id.llInternetNetwork);
            status.pause().stop().destroy();
            noSpinnerLeft();
            // Idles for about three seconds, past the 2000 ms delay, so any reply still pending
            // would have been delivered by now.
            for (int i = 0; i < 150; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // No adapter was ever set and the panel stayed hidden, so the replies were dropped.
            assertNull(english.getAdapter());
            assertNull(gujarati.getAdapter());
            assertEquals(View.GONE, latestNoInternet.getVisibility());
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void latestGridPlaysAVideoAndSavingListsItAmongSavedVideos() throws Exception {
        VideoStatus status = Robolectric.buildActivity(VideoStatus.class).setup().get();
        ViewPager pager = status.findViewById(R.id.pager);
        // Tab 1 is the latest grid, fed by the Full_Screen list.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = page(status, FullScreenVideoFragment.class).getView().findViewById(R.id.mRecyclerView);
        // the grid repeats its videos as its end is reached
        waitFor(() -> grid.getAdapter().getItemCount() >= 5 && grid.getAdapter().getItemCount() % 5 == 0);
        // Laying out the grid creates its children so the first one can be tapped.
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        Intent play = shadowOf(status).getNextStartedActivity();
        VideoModel video = (VideoModel) play.getSerializableExtra("video_id");
        // Any of the five Full_Screen clips may come first, so the clip number is matched as one
        // digit.
        assertTrue(video.getVideoPath(), video.getVideoPath().matches("http://backend.example/media/Full_Screen/Full_Screen_clip_\\d.mp4"));

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(video.getTitle(), ((TextView) player.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(video.getVideoPath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        // Save downloads the clip into the file FileUtils names after the path's last segment and
        // records a database row once done.
        player.findViewById(R.id.save).performClick();
        String name = video.getVideoPath().substring(video.getVideoPath().lastIndexOf('/') + 1);
        File saved = FileUtils.getFileByName(name);
        waitFor(() -> new VideoDatabaseHelper(app).getVideos().size() == 1);
        // name.charAt(length - 5) is the digit just before .mp4, e.g. Full_Screen_clip_3.mp4 gives
        // 3, so the file must hold "Full_Screen video 3".
        assertEquals("Full_Screen video " + name.charAt(name.length() - 5), new String(Files.readAllBytes(saved.toPath())));

        // back returns to the first tab, then the saved tab lists the video
        status.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // The is_download_fragment extra opens VideoStatus on its saved-videos tab.
        Intent savedTab = new Intent(app, VideoStatus.class).putExtra("is_download_fragment", true);
        VideoStatus again = Robolectric.buildActivity(VideoStatus.class, savedTab).setup().get();
        RecyclerView savedList = again.findViewById(R.id.recyclerViewVideo);
        waitFor(() -> savedList.getAdapter().getItemCount() == 1);
        View row = MainScreenTest.row(savedList, 0);
        row.findViewById(R.id.layoutItemClicked).performClick();
        VideoModel local = (VideoModel) shadowOf(again).getNextStartedActivity().getSerializableExtra("video_id");
        // A saved video plays from its local file path, not the server path.
        assertEquals(saved.getAbsolutePath(), local.getVideoPath());

        row.findViewById(R.id.imgShareWhatsappListItem).performClick();
        Intent share = shadowOf(again).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is a content URI, not a file URI.
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        row.findViewById(R.id.imgDeleteVideo).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming delete must empty the list, remove the file and its database row, and show
        // the panel for the now empty list.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, savedList.getAdapter().getItemCount());
        assertFalse(saved.exists());
        assertEquals(0, new VideoDatabaseHelper(app).getVideos().size());
        assertEquals(View.VISIBLE, again.findViewById(R.id.llInternetNetwork).getVisibility());
    }

    @Test
    public void swipingAgainWhileSavedVideosLoadListsEachOnce() {
        // Inserted so the saved count is nonzero; saved counts every row already present.
        new VideoDatabaseHelper(app).insertVideo(VideoDatabaseHelperTest.video("swipe", "http://x/swipe.png"));
        int saved = new VideoDatabaseHelper(app).getVideos().size();
        List<Runnable> loads = new ArrayList<>();
        // AsyncTask work is captured instead of run, so the load from creation and the one from
        // the refresh queue up side by side.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        try {
            VideoStatus status = Robolectric.buildActivity(VideoStatus.class, new Intent(app, VideoStatus.class).putExtra("is_download_fragment", true)).setup().get();
            page(status, VideoListFragment.class).new RefreshListener().onRefresh();
            assertEquals(2, loads.size());
            // Running both queued loads and idling must list each video once, saved rows in total,
            // not twice.
            loads.forEach(Runnable::run);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(saved, ((RecyclerView) status.findViewById(R.id.recyclerViewVideo)).getAdapter().getItemCount());
        } finally {
            // Restores the executor and removes the inserted row even when an assertion failed.
            ShadowPausedAsyncTask.reset();
            new VideoDatabaseHelper(app).deleteVideo("swipe");
        }
    }

    @Test
    public void languageTabsShowTheirVideosAndOpenDisplay() throws Exception {
        Category category = Robolectric.buildActivity(Category.class).setup().get();
        ViewPager pager = category.findViewById(R.id.pager);
        // List view ids of the six tabs in pager order.
        int[] lists = {R.id.sadR, R.id.GujaratiR, R.id.MarathiR, R.id.loveR, R.id.navaratriR, R.id.TamilR};
        for (int tab = 0; tab < 6; tab++) {
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = category.findViewById(lists[tab]);
            // Each tab lists the five clips of KEYS[tab].
            waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
            View cell = MainScreenTest.row(grid, 0);
            cell.performClick();
            Intent display = shadowOf(category).getNextStartedActivity();
            assertEquals(Display.class.getName(), display.getComponent().getClassName());
            assertTrue(display.getStringExtra("Video").contains("/media/" + KEYS[tab] + "/" + KEYS[tab] + "_clip_"));
            // The title view id differs with each tab's cell layout.
            assertEquals(display.getStringExtra("Title"), ((TextView) cell.findViewById(
                    new int[]{R.id.splay, R.id.gplay, R.id.mplay, R.id.lplay, R.id.splay, R.id.splay}[tab])).getText().toString());
            // while the list changes its cells have no position: a tap opens nothing, and the cells recycle
            grid.getAdapter().notifyDataSetChanged();
            cell.performClick();
            assertNull(shadowOf(category).getNextStartedActivity());
            MainScreenTest.row(grid, 4);
        }
        noSpinnerLeft();
        // the first tab's view was dropped on the way; made again, it lists its videos once
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView english = category.findViewById(R.id.sadR);
        waitFor(() -> english.getAdapter() != null);
        assertEquals(5, english.getAdapter().getItemCount());
        noSpinnerLeft();
        // Display is started directly with hand-built Video and Title extras; it must show the
        // title and hand that URI to its VideoView.
        Intent display = new Intent(app, Display.class).putExtra("Video", "http://videoserver.example/media/english/english_clip_1.mp4").putExtra("Title", "english clip 1");
        Display player = Robolectric.buildActivity(Display.class, display).setup().get();
        assertEquals("english clip 1", ((TextView) player.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://videoserver.example/media/english/english_clip_1.mp4", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
    }
}
