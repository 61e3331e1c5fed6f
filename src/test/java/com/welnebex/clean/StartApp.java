/*
 * Runs MainActivity under Robolectric with native graphics, replays optional taps, and saves the
 * drawn window as a PNG. start() moves the paused clock through pass() in 10 ms steps, so frames
 * and delayed work run as they would over that time. It then applies the -Dtaps list a second
 * apart, prints the shown fragment's class, and draws the decor view into a bitmap. The other
 * tests call tap() to send a real touch through the window.
 */
package com.welnebex.clean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welnebex.clean.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: prints the page shown and saves the window as
 * target/screen.png. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Frames run only as the clock is moved on, so the start shows the app as it is after that time.
        ShadowChoreographer.setPaused(true);
        // visible() attaches the window, so its views get a size for layout, drawing and touches.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The -Dmillis property sets how long the app runs before the taps; it defaults to 1000
        // ms.
        pass(Long.getLong("millis", 1000));
        // -Dtaps=go,ni taps the shown views of those ids in turn, a second apart ("back" presses back).
        for (String name : System.getProperty("taps", "").split(",")) {
            if (name.equals("back")) {
                activity.onBackPressed();
            } else if (!name.isEmpty()) {
                // getIdentifier returns 0 for an unknown name. No view has that id, so tap() then
                // throws.
                tap(activity, activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            }
            pass(1000);
        }
        System.out.println("Shown page: " + activity.getShownFragment().getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out at the window's own size brings the view tree up to date before
        // it is drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        // The bitmap has the window's size and a full 8-bit alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    static void pass(long millis) {
        // The time is split into whole 10 ms steps, rounded up: 15 gives two steps and 0 gives
        // none.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Taps the middle of the shown page's view of that id as a finger does: the window's touch goes to
     * whatever shows there.
     */
    static void tap(MainActivity activity, int id) {
        // Pending work runs first, so the view is found in its current place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = activity.getShownFragment().getView().findViewById(id);
        int[] at = new int[2];
        // getLocationInWindow gives the view's position in the window, the coordinates the root
        // view's dispatchTouchEvent uses.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap. Dispatched from the root,
        // they reach whatever view lies on top at that point, as a finger's touch would.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The wait lets the tap's click and any transaction it posts run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
