package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.VideoBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a launcher would: the application, then the manifest's
 * launcher activity, and writes a screenshot of that first screen to target/screenshots/.
 * The video backend stand-in runs meanwhile on 127.0.0.1:80 over the media folder given as
 * -Dmedia=FOLDER (none: an empty one). Run by the README's start command (mvn test -Dtest=Launch).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Defaults to target/media; mkdirs lets the folder be new and empty.
        File media = new File(System.getProperty("media", "target/media"));
        media.mkdirs();
        // Started before the launcher activity, so that screen's first requests can reach it.
        VideoBackend backend = new VideoBackend(media, 80);
        // Follows the manifest's launcher entry, so the screenshot is of whichever activity is
        // declared there.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, as a real launch would.
        Activity activity = Robolectric.buildActivity(first, launch).setup().get();
        // Runs queued main-thread work before drawing, so posted updates show in the screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view has a size only once setup has made it visible; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + first.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(RuntimeEnvironment.getApplication().getClass().getSimpleName() + " started "
                + first.getSimpleName() + "; screenshot: " + out.getAbsolutePath());
        backend.stop();
    }
}
