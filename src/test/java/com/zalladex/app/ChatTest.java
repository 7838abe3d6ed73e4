/*
 * Drives chat, teaching, memory search and settings through the real activities against a
 * ChatServer that is started fresh for each test, so what one test teaches is gone in the next.
 * The helpers chain the UI steps: openMemoryItem opens the teaching or search screen from the
 * memory list, teach fills and submits the form, say types and sends words, and answer waits for
 * the SpeakDialog to show a non-empty answer. Taught answers contain robot_name, which comes back
 * replaced by the robot's current name.
 */
package com.zalladex.app;

import static com.zalladex.app.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.hht.lucky.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.activity.SearchMemoryActivity;
import com.zalladex.app.activity.SettingActivity;
import com.zalladex.app.activity.TeachingActivity;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.StringManager;
import com.zalladex.app.widget.SpeakDialog;
import com.zalladex.server.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * These are the fallback replies. A question the server has no answer for, or a server that is
	 * down, may show any one of them, so the tests check membership rather than one string.
	 */
	private static final java.util.List<String> NO_ANSWER = Arrays.asList(
			StringManager.WORDS_NO_ANSWER_00, StringManager.WORDS_NO_ANSWER_01,
			StringManager.WORDS_NO_ANSWER_02);

	/**
	 * Replaced in emptyInputNoNetworkAndNoServerAreAnswered after that test stops the server, so
	 * tearDown always stops a running one.
	 */
	private ChatServer server;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		server = ChatServer.start();
		main = start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the memory list's item from the main screen and starts the activity it asks for. */
	private Activity openMemoryItem(int which) {
		main.findViewById(R.id.imageButtonMemory).performClick();
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(list).clickOnItem(which);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Item 0 must start TeachingActivity and any other item SearchMemoryActivity; the assert
		// fails the test if the app started something else.
		Class<? extends Activity> type = which == 0 ? TeachingActivity.class : SearchMemoryActivity.class;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Robolectric only records startActivity and never launches the target, so the activity is
		// built here from the captured intent.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Sets the question, the answer and the expression spinner index, then submits. The server's
	 * result comes later, so callers wait for the success toast before relying on it.
	 */
	private void teach(Activity teaching, String question, String answer, int expression) throws Exception {
		((EditText) teaching.findViewById(R.id.txt_question)).setText(question);
		((EditText) teaching.findViewById(R.id.txt_answer)).setText(answer);
		((Spinner) teaching.findViewById(R.id.sp_expression)).setSelection(expression);
		teaching.findViewById(R.id.btn_submit).performClick();
	}

	private void waitForToast(final String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private String say(String words) throws Exception {
		main.findViewById(R.id.btn_keyboard).performClick();
		EditText txtSay = (EditText) main.findViewById(R.id.txt_say);
		txtSay.setText(words);
		// Clears Robolectric's record of the latest dialog, so answer() cannot pick up the
		// SpeakDialog of an earlier say.
		ShadowDialog.reset();
		main.findViewById(R.id.btn_send).performClick();
		// Sending empties the input box at once, before any reply has come.
		assertEquals("", txtSay.getText().toString());
		return answer();
	}

	private String answer() throws Exception {
		// The reply is not there right after sending, so this polls until the latest dialog is a
		// showing SpeakDialog whose lb_answer is non-empty.
		waitFor(() -> dialog() instanceof SpeakDialog && dialog().isShowing()
				&& !text(dialog().getWindow().getDecorView(), R.id.lb_answer).isEmpty());
		return text(dialog().getWindow().getDecorView(), R.id.lb_answer);
	}

	@Test
	public void taughtAnswerComesByKeyboardWithItsExpression() throws Exception {
		Activity teaching = openMemoryItem(0);
		teach(teaching, "你是谁", "我是robot_name", 1);
		// The submitting toast shows at once on the click; the success toast only shows after the
		// server replies.
		assertEquals(StringManager.SUBMIT_ING, ShadowToast.getTextOfLatestToast());
		waitForToast(StringManager.SUBMIT_SUCCESS);
		// Task flags read -1 while a task is open and 0 once it is done, so a successful teach
		// finishes teach_task.
		assertEquals(0, PhoneUtil.loadInt("teach_task"));

		assertEquals("我是小未", say("你是谁"));
		// The pair was taught with expression index 1, and the character view now shows the
		// chat_happy expression.
		assertEquals("chat_happy", character(main).getText().toString());
		assertEquals(0, PhoneUtil.loadInt("chat_task"));
		assertTrue(NO_ANSWER.contains(say("今天天气好吗")));
	}

	@Test
	public void teachingRefusesEmptyAndLongFields() throws Exception {
		Activity teaching = openMemoryItem(0);
		teach(teaching, "你好", "", 0);
		assertEquals(StringManager.QUESTION_ANSWER_NULL, ShadowToast.getTextOfLatestToast());
		// A 51-character question, built by replacing the 51 NUL chars of a new array, is refused
		// as too long; neither refusal finishes teach_task.
		teach(teaching, new String(new char[51]).replace('\0', '问'), "好", 0);
		assertEquals(StringManager.QUESTION_ANSWER_MORE, ShadowToast.getTextOfLatestToast());
		assertEquals(-1, PhoneUtil.loadInt("teach_task"));
	}

	@Test
	public void emptyInputNoNetworkAndNoServerAreAnswered() throws Exception {
		main.findViewById(R.id.btn_keyboard).performClick();
		main.findViewById(R.id.btn_send).performClick();
		assertEquals("输入消息不能为空~", text(customToast(), R.id.lb_toast));

		// With the server stopped, the app still answers, with one of the fallback replies.
		server.stop();
		assertTrue(NO_ANSWER.contains(say("你是谁")));

		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removing the active network gives a different, fixed reply.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("网络好像有些问题呢~我听不到你说什么~", say("你是谁"));
		// The new server goes back into the field, so tearDown has a running server to stop.
		server = ChatServer.start();
	}

	@Test
	public void closingTheMainScreenClosesTheAnswer() throws Exception {
		// Uses its own controller instead of the activity from setUp, so that it can drive pause,
		// stop and destroy.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		main = screen.get();
		say("你是谁");
		screen.pause().stop().destroy();
		// The answer dialog must be dismissed once its activity is destroyed.
		assertFalse(dialog().isShowing());
	}

	@Test
	public void voiceGetsTheSameAnswerAndAnEmptyEntryIsAnError() throws Exception {
		teach(openMemoryItem(0), "早上好", "早上好robot_name", 0);
		waitForToast(StringManager.SUBMIT_SUCCESS);

		// lb_say opens the speech dialog, here an AlertDialog whose view is an EditText, so typed
		// words take the place of speech.
		main.findViewById(R.id.lb_say).performClick();
		AlertDialog speech = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(speech).getView()).setText("早上好");
		speech.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Speech reaches the same taught answer as the keyboard, with robot_name replaced.
		assertEquals("早上好小未", answer());

		main.findViewById(R.id.lb_say).performClick();
		// Confirming with nothing typed gives an error instead of a result, and the error shows as
		// a toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("您好像没有说话哦~");
	}

	@Test
	public void searchShowsTaughtPairsAndDeletingOneForgetsIt() throws Exception {
		Activity teaching = openMemoryItem(0);
		teach(teaching, "你喜欢什么", "我喜欢你", 1);
		waitForToast(StringManager.SUBMIT_SUCCESS);
		teach(teaching, "你几岁", "我一岁", 0);
		waitForToast(StringManager.SUBMIT_SUCCESS);

		Activity search = openMemoryItem(1);
		search.findViewById(R.id.btn_search).performClick();
		// Searching with an empty question is refused before anything is sent.
		assertEquals(StringManager.QUESTION_NULL, ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.txt_question)).setText("你");
		search.findViewById(R.id.btn_search).performClick();
		final ListView list = (ListView) search.findViewById(R.id.list_memory);
		// Both taught questions contain the search text, so the list fills with two rows once the
		// server's reply arrives.
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("问句：你喜欢什么\n答句：我喜欢你\n表情：开心",
				text(list.getAdapter().getView(0, null, list), R.id.lb_title));
		assertEquals("问句：你几岁\n答句：我一岁\n表情：普通",
				text(list.getAdapter().getView(1, null, list), R.id.lb_title));

		// Tapping a row asks for confirmation; confirm presses the positive button and the pair is
		// deleted on the server, leaving one row.
		list.getAdapter().getView(0, null, list).performClick();
		confirm();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("问句：你几岁\n答句：我一岁\n表情：普通",
				text(list.getAdapter().getView(0, null, list), R.id.lb_title));
		// The deleted question now gets a fallback reply, while the other one is still answered.
		assertTrue(NO_ANSWER.contains(say("你喜欢什么")));
		assertEquals("我一岁", say("你几岁"));
	}

	@Test
	public void renamedRobotAnswersAndExitClosesTheMainScreen() throws Exception {
		teach(openMemoryItem(0), "你叫什么", "我叫robot_name", 0);
		waitForToast(StringManager.SUBMIT_SUCCESS);

		main.findViewById(R.id.imageButtonSetting).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The settings button only records its intent, so SettingActivity is built here from it.
		Activity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		EditText robotName = (EditText) settings.findViewById(R.id.txt_robot_name);
		assertEquals("小未", robotName.getText().toString());
		assertEquals("主人", text(settings.getWindow().getDecorView(), R.id.txt_user_name));
		robotName.setText("小星");
		settings.findViewById(R.id.btn_save).performClick();
		// The new name is used at once in the reply to the taught answer.
		assertEquals("我叫小星", say("你叫什么"));

		// A fresh SettingActivity reads the saved name back, so the save persisted.
		settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("小星", text(settings.getWindow().getDecorView(), R.id.txt_robot_name));
		settings.findViewById(R.id.btn_exit).performClick();
		// Exit in settings also finishes the main activity.
		assertTrue(main.isFinishing());
	}
}
