/*
 * Checks the main screen's first-start state and its buttons: gold, default names, owned items,
 * the day's task flags, the growth dialog, the panel handle and MainActivity.launch. Robolectric
 * gives each test fresh app state, so the first start() in a test is always a first start.
 */
package com.zalladex.app;

import static com.zalladex.app.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hht.lucky.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.activity.SettingActivity;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void firstStartSetsUpTheDayAndASecondKeepsIt() {
		MainActivity main = start();
		assertEquals("100", text(main.getWindow().getDecorView(), R.id.lb_gold));
		assertEquals("小未", SecretaryUtil.getRobotName());
		assertEquals("主人", SecretaryUtil.getUserName());
		assertTrue(SecretaryUtil.isOwned("model_00") && SecretaryUtil.isOwned("bg_00"));
		// Starting finishes login_task (0) but leaves chat_task open (-1).
		assertEquals(0, PhoneUtil.loadInt("login_task"));
		assertEquals(-1, PhoneUtil.loadInt("chat_task"));
		assertFalse(SecretaryUtil.getUserId().isEmpty());

		// After five seconds of looper time, the delayed hiding of img_mask has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.GONE, main.findViewById(R.id.img_mask).getVisibility());

		main.findViewById(R.id.img_gold).performClick();
		assertEquals("您的当前金币为：100", message());

		// A second start must not reset the day: gold stays at 100 and the finished chat_task
		// stays 0.
		SecretaryUtil.taskFinish("chat_task");
		start();
		assertEquals(100, SecretaryUtil.getGold());
		assertEquals(0, PhoneUtil.loadInt("chat_task"));
	}

	@Test
	public void growthButtonShowsThePeriodAndCounts() {
		start().findViewById(R.id.imageButtonGrow).performClick();
		assertEquals("幼年阶段\n当前成长度为0\n距离下一阶段还需30个成长度", message());
	}

	@Test
	public void touchingTheCharacterFinishesTheTouchTask() {
		MainActivity main = start();
		character(main).performClick();
		assertEquals(0, PhoneUtil.loadInt("touch_task"));
		// Position 5 of the present list is the touch task's row, and its button turns to the
		// claim label once the task is done.
		assertEquals("领取", text(row(main, R.id.imageButtonPresent, 5), R.id.btn_draw));
	}

	@Test
	public void panelHandleOpensAndClosesThePanel() {
		ViewGroup panel = (ViewGroup) start().findViewById(R.id.rightPanel);
		View content = panel.getChildAt(1);
		assertEquals(View.GONE, content.getVisibility());
		// Child 0 of rightPanel is the handle and child 1 the content; each click toggles the
		// content between GONE and VISIBLE.
		panel.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, content.getVisibility());
		panel.getChildAt(0).performClick();
		assertEquals(View.GONE, content.getVisibility());
	}

	@Test
	public void launchOpensTheMainScreen() {
		Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// launch only starts the activity, so the test reads the target of the recorded intent.
		MainActivity.launch(settings);
		assertEquals(MainActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
