/*
 * Runs the app once under Robolectric and dumps its main screen as a PNG and a list of visible
 * texts. start brings up ChatServer, builds MainActivity, advances the main looper, draws the
 * decor view into a bitmap, and then hands the same view to printTexts, which walks the tree depth
 * first. The server is stopped in a finally block, so a failure while drawing or writing still
 * shuts it down.
 */
package com.zalladex.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalladex.app.activity.MainActivity;
import com.zalladex.server.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, with Robolectric as its host: runs the chat server stand-in on this machine,
 * launches MainActivity (create, start, resume, visible), saves a picture of its window to
 * target/main-screen.png and prints the texts on the main screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		ChatServer server = ChatServer.start();
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Runs the tasks posted to the main looper within five seconds of Robolectric's clock,
			// so delayed UI steps after startup have happened before the window is drawn.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			View window = main.getWindow().getDecorView();
			Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(picture));
			FileOutputStream out = new FileOutputStream("target/main-screen.png");
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("Main screen saved to target/main-screen.png; its texts:");
			printTexts(window);
		} finally {
			server.stop();
		}
	}

	/**
	 * A view that is not VISIBLE is skipped together with all its children, so text inside a
	 * hidden or gone group is never printed.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
