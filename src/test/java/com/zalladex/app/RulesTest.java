/*
 * Tests the app's rules that need no screen: the request sign, the joining of dictation words,
 * random expressions, and the bookkeeping of gold and presents.
 */
package com.zalladex.app;

import static org.junit.Assert.*;

import com.zalladex.app.apputils.JsonParser;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.framework.Sign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Builds a LinkedHashMap from alternating name and value arguments, keeping the order given so
	 * the sign test can show that the order does not matter.
	 */
	private static Map<String, Object> pairs(String... namesAndValues) {
		Map<String, Object> pairs = new LinkedHashMap<String, Object>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			pairs.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return pairs;
	}

	@Test
	public void signIsTheMd5OfTheSortedPairsAndTheKey() {
		String sign = Sign.buildParams(pairs("user_id", "u1", "question", "你好", "status", "0"), "K");
		assertEquals("bac36ab14ee92391c4af12a9dd9e3733", sign);
		// The same pairs in another order give the same sign; changing a value, a name or the key
		// changes it.
		assertEquals(sign, Sign.buildParams(pairs("status", "0", "question", "你好", "user_id", "u1"), "K"));
		assertNotEquals(sign, Sign.buildParams(pairs("user_id", "u1", "question", "你好", "status", "1"), "K"));
		assertNotEquals(sign, Sign.buildParams(pairs("user_id", "u1", "question", "你好", "state", "0"), "K"));
		assertNotEquals(sign, Sign.buildParams(pairs("user_id", "u1", "question", "你好", "status", "0"), "L"));
	}

	@Test
	public void dictationWordsAreJoinedInOrderAndAnUnreadableResultIsEmpty() {
		assertEquals("今天天气好", JsonParser.parseIatResult(
				"{\"ws\":[{\"cw\":[{\"w\":\"今天\"}]},{\"cw\":[{\"w\":\"天气\"}]},{\"cw\":[{\"w\":\"好\"}]}]}"));
		// One word entry with an empty cw list makes the whole result empty, not just that word;
		// text that is not JSON also gives an empty string.
		assertEquals("", JsonParser.parseIatResult("{\"ws\":[{\"cw\":[{\"w\":\"今天\"}]},{\"cw\":[]}]}"));
		assertEquals("", JsonParser.parseIatResult("不是JSON"));
	}

	@Test
	public void noAnswerExpressionIsOneOfTheThree() {
		Set<String> shown = new HashSet<String>();
		// Sixty draws leave about a 3 × (2/3)^60 chance, roughly 1e-10, that one of the three
		// expressions never shows; the set must be exactly those three.
		for (int i = 0; i < 60; i++) {
			shown.add(SecretaryUtil.getExpression(SecretaryUtil.getRandomExpression()));
		}
		assertEquals(new HashSet<String>(Arrays.asList("chat_normal", "chat_happy", "chat_unhappy")), shown);
	}

	@Test
	public void goldAndTasksMoveOnlyForward() {
		SecretaryUtil.resetDailyTask();
		SecretaryUtil.setGold(200);
		// Spending more than is held fails and leaves the gold alone; spending exactly all of it
		// succeeds and leaves 0.
		assertFalse(SecretaryUtil.minusGold(201));
		assertTrue(SecretaryUtil.minusGold(200));
		assertEquals(0, SecretaryUtil.getGold());

		// A draw before the task is finished pays nothing. After taskFinish, the first draw pays
		// 50, while a second draw or a repeated finish changes nothing, leaving present state 1.
		SecretaryUtil.drawPresent("chat_task");
		assertEquals(0, SecretaryUtil.getGold());
		SecretaryUtil.taskFinish("chat_task");
		SecretaryUtil.drawPresent("chat_task");
		SecretaryUtil.drawPresent("chat_task");
		SecretaryUtil.taskFinish("chat_task");
		assertEquals(50, SecretaryUtil.getGold());
		assertEquals(1, SecretaryUtil.getPresentState("chat_task"));
	}
}
