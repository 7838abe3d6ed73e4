/*
 * Exercises the shop dialogs opened from the main screen's buttons: presents, backgrounds,
 * costumes and skills, plus the food list. Each test starts from the first-start gold of 100. Rows
 * are fetched again after every tap, because row() reopens the dialog and builds a new view.
 */
package com.zalladex.app;

import static com.zalladex.app.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.hht.lucky.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.adapter.FoodListAdapter;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void claimingTheLoginPresentPaysAndAnUndoneOneIsRefused() {
		MainActivity main = start();
		// Row 0 is the login present, claimable at once because starting finishes login_task;
		// claiming adds 200, taking gold from 100 to 300.
		View login = row(main, R.id.imageButtonPresent, 0);
		assertEquals("领取", text(login, R.id.btn_draw));
		login.findViewById(R.id.btn_draw).performClick();
		assertEquals("300", text(main.getWindow().getDecorView(), R.id.lb_gold));
		assertEquals("金币+200", text(customToast(), R.id.lb_toast_gold));
		assertEquals("已领取", text(row(main, R.id.imageButtonPresent, 0), R.id.btn_draw));

		// Row 2's task is not done, so the claim is refused with a message and gold stays at 300.
		row(main, R.id.imageButtonPresent, 2).findViewById(R.id.btn_draw).performClick();
		assertEquals("您还没有完成相应的任务哦~", message());
		assertEquals(300, SecretaryUtil.getGold());
	}

	@Test
	public void boughtBackgroundIsChosenAndKeptOnTheNextStart() {
		MainActivity main = start();
		// Claims the login present directly to reach 300 gold; background 1 costs 200, which
		// leaves 100.
		SecretaryUtil.drawPresent("login_task");
		row(main, R.id.imageButtonBg, 1).findViewById(R.id.btn_buy).performClick();
		assertEquals("您确定要购买吗？", message());
		confirm();
		assertEquals("购买成功", message());
		assertEquals(100, SecretaryUtil.getGold());

		View bg = row(main, R.id.imageButtonBg, 1);
		// An owned background's button offers use. Using it marks the background as in use,
		// finishes bg_task and sets bg01 as the character view's background.
		assertEquals("使用", text(bg, R.id.btn_buy));
		bg.findViewById(R.id.btn_buy).performClick();
		assertEquals("使用中", text(row(main, R.id.imageButtonBg, 1), R.id.btn_buy));
		assertEquals(0, PhoneUtil.loadInt("bg_task"));
		assertEquals(R.drawable.bg01, shadowOf(character(main).getBackground()).getCreatedFromResId());

		// A new MainActivity starts with the chosen background, so the choice was saved.
		assertEquals(R.drawable.bg01, shadowOf(character(start()).getBackground()).getCreatedFromResId());
	}

	@Test
	public void costumeNeedsEnoughGoldAndAnOwnedOneIsWorn() {
		MainActivity main = start();
		row(main, R.id.imageButtonCostume, 1).findViewById(R.id.btn_buy).performClick();
		confirm();
		// With 100 gold, costume 1 cannot be bought, so gold is unchanged and the costume stays
		// unowned.
		assertEquals("您的金币值不足~", message());
		assertEquals(100, SecretaryUtil.getGold());
		assertFalse(SecretaryUtil.isOwned("model_01"));

		SecretaryUtil.ownCostume("model_01");
		main = start();
		// Once owned, a tap wears the costume without asking: current model 1, chothes_task done,
		// and clothes01 as the view's top compound drawable.
		row(main, R.id.imageButtonCostume, 1).findViewById(R.id.btn_buy).performClick();
		assertEquals(1, SecretaryUtil.getCurrentModel());
		assertEquals(0, PhoneUtil.loadInt("chothes_task"));
		assertEquals(R.drawable.clothes01,
				shadowOf(character(main).getCompoundDrawables()[1]).getCreatedFromResId());
	}

	@Test
	public void boughtSkillPlaysItsMotion() {
		MainActivity main = start();
		// Skill 2 costs all of the 100 starting gold. Tapping it again once it is owned plays
		// motion 2, which the character view writes as action 2.
		row(main, R.id.imageButtonHumour, 2).findViewById(R.id.btn_buy).performClick();
		confirm();
		assertEquals("购买成功", message());
		assertEquals(0, SecretaryUtil.getGold());

		row(main, R.id.imageButtonHumour, 2).findViewById(R.id.btn_buy).performClick();
		assertEquals("action 2", character(main).getText().toString());
		assertEquals(0, PhoneUtil.loadInt("skill_task"));
	}

	@Test
	public void foodListHasTheSixDailyFoods() {
		// Built straight from the application context, with no screen. Row 2's name and
		// explanation give that food's time window and gold cost.
		FoodListAdapter foods = new FoodListAdapter(RuntimeEnvironment.getApplication());
		assertEquals(6, foods.getCount());
		View steak = foods.getView(2, null, null);
		assertEquals("牛排", text(steak, R.id.lb_food_name));
		assertEquals("11:00 ~ 13:00\n使用消耗30金币", text(steak, R.id.lb_food_explain));
	}
}
