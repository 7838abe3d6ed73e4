/*
 * Static helpers shared by the screen tests through static imports. The dialog helpers all read
 * ShadowDialog's latest dialog, so they act on whatever dialog was shown last. waitFor polls a
 * condition while running the main looper.
 */
package com.zalladex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hht.lucky.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.live.base.LAppView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** What the tests see and tap on the app's screens. */
class Screen {

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static LAppView character(MainActivity main) {
		// The character view is taken as the first child of live2DLayout and cast to LAppView.
		return (LAppView) ((ViewGroup) main.findViewById(R.id.live2DLayout)).getChildAt(0);
	}

	/** The row at position in the list of the choose dialog that tapping button opens. */
	static View row(MainActivity main, int button, int position) {
		main.findViewById(button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's content must hold a ListView as its first child. The row is built fresh by
		// the adapter with no view to reuse, so it reflects the adapter's current data.
		ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		return list.getAdapter().getView(position, null, list);
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static String message() {
		return text(dialog().getWindow().getDecorView(), R.id.lb_message);
	}

	static void confirm() {
		dialog().findViewById(R.id.btn_positive).performClick();
	}

	static View customToast() {
		return ShadowToast.getLatestToast().getView();
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		// Tries at most 200 times with 20 ms sleeps, about four seconds, idling the main looper
		// between checks so posted callbacks run; the final assert fails the test if the condition
		// never held.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}
}
