/*
 * Runs the main screen of a Live2D character app. onCreate builds the layout around the Live2D
 * view and wires the toolbar buttons to four choose dialogs for presents, clothes, backgrounds and
 * skills. It also seeds default player data through SecretaryUtil and creates the speech
 * recognizer. Typed or spoken input ends in getAnswer, which posts a signed request and shows the
 * reply in resultDialog with an expression; mHandler closes that dialog after a delay. Purchases,
 * rewards and finished tasks change gold and ownership through SecretaryUtil, and refreshAll then
 * redraws the gold label and the dialogs.
 */
package com.zalladex.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdk.setup.core.SdkSetup;

import com.google.gson.Gson;
import com.hht.lucky.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.zalladex.app.adapter.BgListAdapter;
import com.zalladex.app.adapter.ClothesListAdapter;
import com.zalladex.app.adapter.PresentListAdapter;
import com.zalladex.app.adapter.SkillListAdapter;
import com.zalladex.app.apputils.CommonUtil;
import com.zalladex.app.apputils.Constants;
import com.zalladex.app.apputils.JsonParser;
import com.zalladex.app.apputils.PathMaker;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.Utilities;
import com.zalladex.app.model.Bg;
import com.zalladex.app.model.Clothes;
import com.zalladex.app.model.Memory;
import com.zalladex.app.model.Present;
import com.zalladex.app.model.Skill;
import com.zalladex.app.thirdparty.org.miscwidgets.interpolator.EasingType;
import com.zalladex.app.thirdparty.org.miscwidgets.interpolator.ExpoInterpolator;
import com.zalladex.app.thirdparty.org.miscwidgets.widget.Panel;
import com.zalladex.app.widget.BgChooseDialog;
import com.zalladex.app.widget.ClothesChooseDialog;
import com.zalladex.app.widget.CustomDialog;
import com.zalladex.app.widget.PresentChooseDialog;
import com.zalladex.app.widget.SkillChooseDialog;
import com.zalladex.app.widget.SpeakDialog;
import com.zalladex.framework.Sign;
import com.zalladex.live.base.LAppDefine;
import com.zalladex.live.base.LAppLive2DManager;
import com.zalladex.live.base.LAppView;
import com.zalladex.live.utils.FileManager;
import com.zalladex.live.utils.SoundManager;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;

import sdk.agent.core.SdkManager;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class MainActivity extends Activity
{

	/**
	 * Set in the constructor; exit() uses it to finish the most recently constructed MainActivity.
	 */
	private static Activity instance;

	/**
	 * Shows the value read from PhoneUtil.loadInt("gold"); tapping it or imgGold opens an alert
	 * with the current gold.
	 */
	private TextView lbGold;
	private ImageView imgGold;
	private TextView lbSay;
	/**
	 * Overlay painted with the Live2D manager's background image; anim fades it, and it is set to
	 * GONE when the fade ends.
	 */
	private View imgMask;
	private ImageView btnVoice;
	private ImageView btnKeyboard;
	private Button btnSend;
	private EditText txtSay;
	/**
	 * Inflated from R.layout.custom in onCreate and handed to the PhoneUtil toast helpers as their
	 * content view.
	 */
	private View layout;

	/**
	 * Alpha fade of imgMask from 1.0 to 0.1 over 4000 ms, created and started in initOpenAnim.
	 */
	private AlphaAnimation anim;

	/**
	 * Created in the constructor, so it already exists when setupGUI asks it for the Live2D view.
	 */
	private LAppLive2DManager live2DMgr;

	private PresentChooseDialog presentChooseDialog;

	private ClothesChooseDialog clothesChooseDialog;

	private BgChooseDialog bgChooseDialog;

	private SkillChooseDialog skillChooseDialog;

	private Handler mHandler = null;
	private SpeakDialog resultDialog;
	/**
	 * Holds at most one pending auto-close of resultDialog; closeResultDialog replaces it and
	 * onDestroy removes it.
	 */
	private CloseResultDialogRunnable closeResultDialogRunnable = null;

	/**
	 * Configured by setParam before each voice session; iatDialog shows the recognition UI and
	 * delivers results to recognizerDialogListener.
	 */
	private SpeechRecognizer mIat;
	private RecognizerDialog iatDialog;
	// 存储听写结果
	private StringBuffer recognizerResult = new StringBuffer();

	/**
	 * Shared by the four input controls that initListeners registers; the branch is chosen by the
	 * clicked view's id.
	 */
	private OnClickListener clickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			int id = v.getId();
			switch (id) {
			// 点击键盘
			case R.id.btn_keyboard:
				keyboard();
				break;
			// 点击语音
			case R.id.lb_say:
				// Voice input needs the network, so without it the character answers with a fixed
				// message and the recognizer is not opened.
				if (!Utilities.checkNetwork(MainActivity.this)) {
					showResultDialog("网络好像有些问题呢~我听不到你说什么~", "happy");
				} else {
					onUserStartToSay();
				}
				break;
			// 点击麦克风
			case R.id.btn_voice:
				voice();
				break;
			// 点击发送
			case R.id.btn_send:
				send();
				break;
			}
		}
	};

	private Panel.OnPanelListener onPanelListener = new Panel.OnPanelListener()
	{
		public void onPanelClosed(final Panel panel)
		{
			final String panelName = getResources().getResourceEntryName(
					panel.getId());
			Log.d("TestPanels", "Panel [" + panelName + "] closed");
		}

		public void onPanelOpened(final Panel panel)
		{
			final String panelName = getResources().getResourceEntryName(
					panel.getId());
			Log.d("TestPanels", "Panel [" + panelName + "] opened");
		}
	};
	/**
	 * Partial results pile up in recognizerResult until isLast is true; then the whole sentence
	 * goes to getAnswer with status "0", and the loading animation starts.
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener()
	{
		public void onResult(RecognizerResult results, boolean isLast)
		{
			String text = JsonParser.parseIatResult(results.getResultString());
			recognizerResult.append(text);
			if (isLast) {
				resultDialog.startLoadingAnimation();
				getAnswer(recognizerResult.toString(), "0");
			}
		}

		public void onError(SpeechError error)
		{
			// On a recognition error only a toast is shown; nothing collected so far is sent.
			PhoneUtil.toast(error.getPlainDescription(true));
		}

	};

	private InitListener mInitListener = new InitListener()
	{
		/**
		 * 初始化监听。
		 */
		public void onInit(int code)
		{
			// A code of 0 means initialization succeeded; any other code is shown to the user.
			if (code != 0) {
				PhoneUtil.toast("语音初始化失败,错误码：" + code);
			}
		}
	};

	private OnClickListener goldClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			showAlert("您的当前金币为：" + SecretaryUtil.getGold());
		}
	};

	private OnClickListener growClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			// In period 2 only the period text is shown; in any other period the current growth
			// and the growth still needed follow, each on its own line.
			if (SecretaryUtil.getCurrentPeriod() == 2) {
				showAlert(SecretaryUtil.getPeriodStr());
			} else {
				showAlert(new StringBuffer().append(
						SecretaryUtil.getPeriodStr() + "\n").append(
						"当前成长度为" + SecretaryUtil.getGrow() + "\n").append(
						"距离下一阶段还需" + SecretaryUtil.getNextGrow() + "个成长度")
						.toString());
			}
		}
	};

	private OnClickListener presentClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			presentChooseDialog.show();

			// refreshAll runs after show, so the opened dialog's list is refreshed against the
			// latest task and gold state.
			refreshAll();
		}
	};

	private OnClickListener costumeClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			clothesChooseDialog.show();
		}
	};

	private OnClickListener bgClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			bgChooseDialog.show();
		}
	};

	private OnClickListener skillClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			skillChooseDialog.show();
		}
	};

	private OnClickListener memoryClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			new AlertDialog.Builder(MainActivity.this)
					.setTitle(getResources().getString(R.string.memory_title))
					.setIcon(android.R.drawable.ic_dialog_info)
					.setItems(
							getResources().getTextArray(R.array.memory_item_list),
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									// Item 0 opens TeachingActivity and item 1 opens
									// SearchMemoryActivity; the list dialog is dismissed in either
									// case.
									if (which == 0) {
										goTeaching();
									}
									if (which == 1) {
										goMemorySearch();
									}
									dialog.dismiss();
								}
							}).setNegativeButton(
							getResources().getString(R.string.btn_back), null)
					.show();
		}
	};

	private OnClickListener settingClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			startActivity(new Intent(MainActivity.this, SettingActivity.class));
		}
	};

	/**
	 * Runs before onCreate, so the sound manager, the Live2D manager and mHandler exist before any
	 * lifecycle callback.
	 */
	public MainActivity()
	{
		if (LAppDefine.DEBUG_LOG) {
			Log.d("", "==============================================\n");
			Log.d("", "   Live2D kimiko  \n");
			Log.d("", "==============================================\n");
		}
		instance = this;
		SoundManager.init(this);
		this.live2DMgr = new LAppLive2DManager();
		mHandler = new Handler();
	}

	/**
	 * Releases sounds and finishes the activity stored in instance; a MainActivity must have been
	 * constructed first, or instance is null.
	 */
	public static void exit()
	{
		SoundManager.release();
		instance.finish();
	}

	public static void launch(Context c)
	{
		Intent intent = new Intent(c, MainActivity.class);
		c.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Pushed onto the ActivityManager stack here and popped in onDestroy.
		ActivityManager.getInstance().push(this);

		// requestWindowFeature has to come before setContentView, which setupGUI calls; Android
		// rejects the feature request after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = getLayoutInflater();
		layout = inflater.inflate(R.layout.custom,
				(ViewGroup) findViewById(R.id.llToast));

		// setupGUI sets the content view, so every findViewById in the init methods below depends
		// on it running first.
		setupGUI();

		FileManager.init(this);

		PhoneUtil.checkUser();

		// The order of these steps matters. initViews fills the fields the later steps use.
		// initOpenAnim creates anim before initListeners attaches its end listener. initDialog
		// must come before refreshAll and initListeners, because both call into the four choose
		// dialogs.
		initViews();
		initOpenAnim();
		initData();
		initAdapters();
		initPanel();
		initDialog();
		initManager();
		initListeners();
		refreshAll();

		// Starts the game analytics agent and the update check before the SDK calls that follow.
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(this);

		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.update(this);

		// 第三方SDK初始化
		SdkManager.init(this, "YOUR_APP_KEY", false);
		SdkManager.show(this);
		SdkSetup.setup(this, "YOUR_APP_KEY",
				false, 60);

	}

	private void initViews()
	{
		lbGold = (TextView) findViewById(R.id.lb_gold);
		lbSay = (TextView) findViewById(R.id.lb_say);
		imgGold = (ImageView) findViewById(R.id.img_gold);
		imgMask = (ImageView) findViewById(R.id.img_mask);
		btnVoice = (ImageView) findViewById(R.id.btn_voice);
		btnKeyboard = (ImageView) findViewById(R.id.btn_keyboard);
		btnSend = (Button) findViewById(R.id.btn_send);
		txtSay = (EditText) findViewById(R.id.txt_say);
	}

	private void initData()
	{

		// Seeds first-run defaults. Because the test is for exactly 0, a player who spends down to
		// 0 gold gets 100 again on the next start.
		if (SecretaryUtil.getGold() == 0) {
			SecretaryUtil.plusGold(100);
		}

		if (CommonUtil.isEmpty(SecretaryUtil.getRobotName())) {
			SecretaryUtil.setRobotName("小未");
		}

		if (CommonUtil.isEmpty(SecretaryUtil.getUserName())) {
			SecretaryUtil.setUserName("主人");
		}

		// Owning model_00 and bg_00 by default gives the clothes and background dialogs one owned
		// entry each from the start.
		if (!SecretaryUtil.isOwned("model_00")) {
			SecretaryUtil.ownCostume("model_00");
		}

		if (!SecretaryUtil.isOwned("bg_00")) {
			SecretaryUtil.ownCostume("bg_00");
		}

		// When isLogin reports true, the daily tasks are reset and the login date is stored.
		if (SecretaryUtil.isLogin()) {
			SecretaryUtil.resetDailyTask();
			SecretaryUtil.setLoginDate();
		}

		lbGold.setText(PhoneUtil.loadInt("gold") + "");

		lbGold.setOnClickListener(goldClickListener);
		// The mask shows the current background image, so the fade reveals the Live2D view over
		// that background.
		imgMask.setBackgroundResource(live2DMgr.getBackImageId());
	}

	/**
	 * Re-reads gold, refreshes the four choose dialogs and calls initListeners again, which
	 * re-attaches every listener. It runs from onCreate, onResume, the present button, each
	 * purchase or finished task, and each parsed answer.
	 */
	private void refreshAll()
	{
		lbGold.setText(PhoneUtil.loadInt("gold") + "");
		presentChooseDialog.refresh();
		clothesChooseDialog.refresh();
		bgChooseDialog.refresh();
		skillChooseDialog.refresh();
		initListeners();
	}

	private void initOpenAnim()
	{
		float fromAlpha = 1.0f;
		float toAlpha = 0.1f;
		anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(4000);
		// The fade starts here, and initListeners attaches its end listener later in onCreate
		// while the 4000 ms run is still in progress.
		imgMask.startAnimation(anim);
	}

	private void initAdapters()
	{
	}

	private void initPanel()
	{
		Panel rightPanel = (Panel) findViewById(R.id.rightPanel);

		rightPanel.setOnPanelListener(onPanelListener);

		// The right panel slides with an exponential ease-out; its listener only logs open and
		// close.
		rightPanel.setInterpolator(new ExpoInterpolator(EasingType.Type.OUT));
	}

	private void initDialog()
	{
		resultDialog = new SpeakDialog(this, R.style.custom_dialog_theme);

		// Stopping the loading animation on dismiss means it does not keep running into the next
		// time the dialog is shown.
		resultDialog.setOnDismissListener(new OnDismissListener()
		{
			public void onDismiss(DialogInterface dialog)
			{
				resultDialog.stopLoadingAnimation();
			}
		});

		// For a 1080-pixel-wide display, width is 1026 (1080 × 0.95) and height is 410 (1026 × 0.4
		// = 410.4, truncated by the cast).
		int windowWidth = this.getWindowManager().getDefaultDisplay().getWidth();

		int width = (int) (windowWidth * 0.95f);
		int height = (int) (width * 0.4f);

		final Window window = resultDialog.getWindow();
		final LayoutParams wl = window.getAttributes();
		// With bottom gravity, wl.y is an offset up from the bottom edge, which the posted
		// Runnable below uses to lift the dialog.
		window.setGravity(Gravity.BOTTOM);
		wl.width = width;
		wl.height = height;
		window.setAttributes(wl);

		// lbSay has no height before the first layout pass, so the offset is set after it.
		lbSay.post(new Runnable()
		{
			public void run()
			{
				// Lifts the dialog lbSay's height plus 50 pixels above the bottom edge.
				wl.y = lbSay.getHeight() + 50;
				window.setAttributes(wl);
			}
		});

		// Each choose dialog gets its own style; all four must exist before refreshAll or
		// initListeners call them.
		presentChooseDialog = new PresentChooseDialog(this,
				R.style.present_dialog_theme);
		clothesChooseDialog = new ClothesChooseDialog(this,
				R.style.clothes_dialog_theme);
		bgChooseDialog = new BgChooseDialog(this, R.style.bg_dialog_theme);
		skillChooseDialog = new SkillChooseDialog(this,
				R.style.skill_dialog_theme);
	}

	private void initManager()
	{
		// Both objects share mInitListener, so a failed initialization of either one shows the
		// error toast.
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
		iatDialog = new RecognizerDialog(MainActivity.this, mInitListener);
	}

	private void initListeners()
	{
		lbSay.setOnClickListener(clickListener);
		btnVoice.setOnClickListener(clickListener);
		btnKeyboard.setOnClickListener(clickListener);
		btnSend.setOnClickListener(clickListener);
		imgGold.setOnClickListener(goldClickListener);
		lbGold.setOnClickListener(goldClickListener);

		anim.setAnimationListener(new AnimationListener()
		{
			public void onAnimationStart(Animation animation)
			{
			}

			public void onAnimationRepeat(Animation animation)
			{
			}

			public void onAnimationEnd(Animation animation)
			{
				// GONE takes the mask out of layout, so it no longer covers the Live2D view after
				// the fade.
				imgMask.setVisibility(View.GONE);
			}
		});

		presentChooseDialog.setOnItemClickListener(new PresentListAdapter.OnItemClickListener()
		{
			public void onItemClick(Present present)
			{
				// State 0 means the reward can be claimed: it is drawn, the UI is refreshed, the
				// bonus is reported and a gold toast is shown. State -1 shows a not-finished
				// alert, and any other state does nothing.
				if (present.getState() == 0) {
					// When the present's count is 0, the SDK screen is also shown before the
					// reward is drawn.
					if (present.getNum() == 0) {
						SdkManager.show(MainActivity.this);
					}
					
					SecretaryUtil.drawPresent(present.getName());
					refreshAll();
					UMGameAgent.bonus(SecretaryUtil.getPresentGold(present.getName()),1);
					PhoneUtil.showToastGold(MainActivity.this,
							layout,
							"金币+"
									+ SecretaryUtil.getPresentGold(present.getName()),
							"完成任务奖励");
				} else if (present.getState() == -1) {
					showAlert("您还没有完成相应的任务哦~");
				}
			}
		});

		clothesChooseDialog.setOnItemClickListener(new ClothesListAdapter.OnItemClickListener()
		{
			public void onItemClick(final Clothes clothes)
			{
				// Tapping the model already worn does nothing. An owned model is applied and the
				// clothes task is marked finished; a model not yet owned opens a purchase
				// confirmation.
				if (clothes.getNum() != SecretaryUtil.getCurrentModel()) {
					if (SecretaryUtil.isOwned(clothes.getKey())) {
						live2DMgr.changeModel(clothes.getNum());
						SdkManager.show(MainActivity.this);
						SecretaryUtil.taskFinish("chothes_task");
						refreshAll();
						clothesChooseDialog.dismiss();
					} else {
						CustomDialog.Builder builder = new CustomDialog.Builder(
								MainActivity.this);
						builder.setMessage("您确定要购买吗？");
						builder.setPositiveButton("确定",
								new android.content.DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int which)
									{
										dialog.dismiss();
										// minusGold returning false leads to the recharge alert. A
										// successful purchase only grants ownership, so the model
										// is applied only on a later tap.
										if (SecretaryUtil.minusGold(clothes.getGold())) {
											SecretaryUtil.ownCostume(clothes.getKey());
											showAlert("购买成功");
											refreshAll();
											UMGameAgent.buy(clothes.getKey(), 1, clothes.getGold());
										} else {
											showAlertRecharge();
										}

									}
								});
						builder.setNegativeButton("取消",
								new android.content.DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int which)
									{
										dialog.dismiss();
									}
								});
						builder.create().show();
					}
				}
			}
		});

		bgChooseDialog.setOnItemClickListener(new BgListAdapter.OnItemClickListener()
		{
			public void onItemClick(final Bg bg)
			{
				// Same flow as clothes, but ownership is keyed by bg.getName() and the current
				// choice is compared with getCurrentBg().
				if (bg.getNum() != SecretaryUtil.getCurrentBg()) {
					if (SecretaryUtil.isOwned(bg.getName())) {
						live2DMgr.changeBackground(bg.getNum());
						SecretaryUtil.taskFinish("bg_task");
						refreshAll();
						bgChooseDialog.dismiss();
					} else {
						CustomDialog.Builder builder = new CustomDialog.Builder(
								MainActivity.this);
						builder.setMessage("您确定要购买吗？");
						builder.setPositiveButton("确定",
								new android.content.DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int which)
									{
										dialog.dismiss();
										if (SecretaryUtil.minusGold(bg.getGold())) {
											SecretaryUtil.ownCostume(bg.getName());
											showAlert("购买成功");
											refreshAll();
											UMGameAgent.buy(bg.getName(), 1, bg.getGold());
										} else {
											showAlertRecharge();
										}

									}
								});
						builder.setNegativeButton("取消",
								new android.content.DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int which)
									{
										dialog.dismiss();
									}
								});
						builder.create().show();
					}
				}
			}
		});

		skillChooseDialog.setOnItemClickListener(new SkillListAdapter.OnItemClickListener()
		{
			public void onItemClick(final Skill skill)
			{
				// Skills have no current-choice check, so each tap on an owned skill plays motion
				// skill.getNum() of the "action" group again and marks the skill task finished.
				if (SecretaryUtil.isOwned(skill.getKey())) {
					live2DMgr.startMotion("action", skill.getNum());
					SecretaryUtil.taskFinish("skill_task");
					refreshAll();
					skillChooseDialog.dismiss();
				} else {
					CustomDialog.Builder builder = new CustomDialog.Builder(
							MainActivity.this);
					builder.setMessage("您确定要购买吗？");
					builder.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog,
										int which)
								{
									dialog.dismiss();
									if (SecretaryUtil.minusGold(skill.getGold())) {
										SecretaryUtil.ownCostume(skill.getKey());
										UMGameAgent.buy(skill.getKey(), 1, skill.getGold());
										showAlert("购买成功");
										refreshAll();
									} else {
										showAlertRecharge();
									}
								}
							});
					builder.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog,
										int which)
								{
									dialog.dismiss();
								}
							});
					builder.create().show();
				}

			}
		});
	}

	public void keyboard()
	{
		showKeyboardUI();

	}

	/**
	 * Switches to voice mode, throws away any typed text and hides the soft keyboard.
	 */
	public void voice()
	{
		showVoiceUI();
		cleanText();
		PhoneUtil.hideSystemKeyBoard(findViewById(R.id.lb_say));

	}

	private void cleanText()
	{
		txtSay.setText("");
	}

	/**
	 * Empty input shows a toast and returns early. With no network the fixed message is shown and
	 * the typed text is still cleared by cleanText.
	 */
	public void send()
	{
		PhoneUtil.hideSystemKeyBoard(findViewById(R.id.lb_say));
		if (!Utilities.checkNetwork(MainActivity.this)) {
			showResultDialog("网络好像有些问题呢~我听不到你说什么~", "happy");
		} else {
			String str = txtSay.getText().toString();
			if (CommonUtil.isEmpty(str)) {
				PhoneUtil.showToast(MainActivity.this, layout, false, "输入消息不能为空~");
				return;
			}
			getAnswer(str, "0");
		}
		cleanText();
	}

	/**
	 * Keyboard mode and voice mode are mirror images: each shows exactly the controls the other
	 * hides.
	 */
	private void showKeyboardUI()
	{
		btnKeyboard.setVisibility(View.GONE);
		btnVoice.setVisibility(View.VISIBLE);
		btnSend.setVisibility(View.VISIBLE);
		lbSay.setVisibility(View.GONE);
		txtSay.setVisibility(View.VISIBLE);
	}

	private void showVoiceUI()
	{
		btnKeyboard.setVisibility(View.VISIBLE);
		btnVoice.setVisibility(View.GONE);
		btnSend.setVisibility(View.GONE);
		lbSay.setVisibility(View.VISIBLE);
		txtSay.setVisibility(View.GONE);
	}

	private void goTeaching()
	{
		startActivity(new Intent(MainActivity.this, TeachingActivity.class));
	}

	private void goMemorySearch()
	{
		startActivity(new Intent(MainActivity.this, SearchMemoryActivity.class));
	}

	private void onUserStartToSay()
	{
		// onResult appends, so the buffer is emptied before each session or the old sentence would
		// be sent with the new one.
		recognizerResult.setLength(0);
		setParam();
		// The listener is set again on each start, before the dialog is shown.
		iatDialog.setListener(recognizerDialogListener);
		iatDialog.show();
	}

	/**
	 * Called before every voice session by onUserStartToSay, so mIat must already be created by
	 * initManager.
	 */
	public void setParam()
	{
		// 清空参数
		mIat.setParameter("params", null);
		// 设置语言
		mIat.setParameter("language", "zh_cn");
		// 设置口音
		mIat.setParameter("accent", "mandarin");

		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mIat.setParameter("vad_bos", "4000");

		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
		mIat.setParameter("vad_eos", "1000");

		// 设置听写结果是否带标点符号
		mIat.setParameter("asr_ptt", "1");
	}

	// 延迟关闭回答窗口
	private void closeResultDialog(int delay)
	{
		// An earlier pending close is cancelled so each new answer gets its full delay. Example:
		// an answer at t=0 with 6000 ms and another at t=5000 with 6000 ms closes the dialog at
		// t=11000, not t=6000.
		if (closeResultDialogRunnable != null) {
			mHandler.removeCallbacks(closeResultDialogRunnable);
			closeResultDialogRunnable = null;
		}
		closeResultDialogRunnable = new CloseResultDialogRunnable();
		mHandler.postDelayed(closeResultDialogRunnable, delay);
	}

	private void showResultDialog(String msg, String expression)
	{
		// Answers close after 6000 ms by default.
		showResultDialog(msg, 6000, expression);
	}

	// 显示模型回答
	private void showResultDialog(String msg, int delay, String expression)
	{
		resultDialog.say(msg);
		// The expression name is mapped by SecretaryUtil.getExpression and played on the model as
		// a sound event along with the text.
		live2DMgr.soundEvent(SecretaryUtil.getExpression(expression));
		resultDialog.show();
		// A delay of 0 schedules no close, leaving the dialog open until it is dismissed some
		// other way.
		if (delay != 0) {
			closeResultDialog(delay);
		}
	}

	private void getAnswer(String question, String status)
	{
		// The sign is built from the same three values that are posted as form fields, and it is
		// added as one more field.
		PhoneUtil.checkUser();
		AjaxParams params = new AjaxParams();

		params.put("user_id", SecretaryUtil.getUserId());
		params.put("question", question);
		params.put("status", status);

		Map<String, Object> pairs = new HashMap<String, Object>();

		pairs.put("user_id", SecretaryUtil.getUserId());
		pairs.put("question", question);
		pairs.put("status", status);

		String sign = Sign.buildParams(pairs, "YOUR_SIGN_KEY");

		params.put("sign", sign);

		FinalHttp fh = new FinalHttp();
		// The reply is parsed into Memory; each "robot_name" in the answer is replaced with the
		// stored robot name, and the chat task is marked finished.
		fh.post(PathMaker.makePath(Constants.URL_GET_ANSWER), params,
				new AjaxCallBack<String>()
				{
					public void onLoading(long count, long current)
					{
					}

					public void onSuccess(String t)
					{
						try {
							Gson gson = new Gson();
							Memory memory = gson.fromJson(t, Memory.class);

							showResultDialog(memory.getAnswer().replace(
									"robot_name", SecretaryUtil.getRobotName()),
									memory.getExpression());

							SecretaryUtil.taskFinish("chat_task");

							refreshAll();
						} catch (Exception e) {
							showResultDialog(SecretaryUtil.getRandomWordsNoAnswer(),
									SecretaryUtil.getRandomExpression());
							closeResultDialog(3000);
						}
					}

					public void onFailure(Throwable t, int errorNo, String strMsg)
					{
						// A failed request takes the same fallback, also closing after 3000 ms.
						showResultDialog(SecretaryUtil.getRandomWordsNoAnswer(),
								SecretaryUtil.getRandomExpression());
						closeResultDialog(3000);
					}
				});
	}

	/**
	 * Shows a message with a single confirm button that only dismisses it.
	 */
	private void showAlert(String msg)
	{
		CustomDialog.Builder builder = new CustomDialog.Builder(
				MainActivity.this);
		builder.setMessage(msg);
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();

					}
				});
		builder.create().show();
	}

	/**
	 * Shown when minusGold reports too little gold; both buttons only dismiss the alert.
	 */
	private void showAlertRecharge()
	{
		CustomDialog.Builder builder = new CustomDialog.Builder(
				MainActivity.this);
		builder.setMessage("您的金币值不足~");
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();

					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();

					}
				});
		builder.create().show();
	}

	/**
	 * Inserts the Live2D view at index 0 of live2DLayout, below that layout's other children, and
	 * wires the seven toolbar buttons; imageButtonHumour opens the skill dialog.
	 */
	void setupGUI()
	{
		setContentView(R.layout.activity_main);

		LAppView v = live2DMgr.createView(this);

		FrameLayout layout = (FrameLayout) findViewById(R.id.live2DLayout);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		layout.addView(v, 0, params);

		ImageButton imageButtonPresent = (ImageButton) findViewById(R.id.imageButtonPresent);
		ImageButton imageButtonCostume = (ImageButton) findViewById(R.id.imageButtonCostume);
		ImageButton imageButtonBg = (ImageButton) findViewById(R.id.imageButtonBg);
		ImageButton imageButtonMemory = (ImageButton) findViewById(R.id.imageButtonMemory);
		ImageButton imageButtonHumour = (ImageButton) findViewById(R.id.imageButtonHumour);
		ImageButton imageButtonSetting = (ImageButton) findViewById(R.id.imageButtonSetting);
		ImageButton imageButtonGrow = (ImageButton) findViewById(R.id.imageButtonGrow);

		imageButtonPresent.setOnClickListener(presentClickListener);
		imageButtonCostume.setOnClickListener(costumeClickListener);
		imageButtonBg.setOnClickListener(bgClickListener);
		imageButtonMemory.setOnClickListener(memoryClickListener);
		imageButtonHumour.setOnClickListener(skillClickListener);
		imageButtonSetting.setOnClickListener(settingClickListener);
		imageButtonGrow.setOnClickListener(growClickListener);
	}

	@Override
	protected void onResume()
	{
		// refreshAll on each resume makes gold and the dialogs reflect any change made while the
		// activity was not in front.
		live2DMgr.onResume();
		UMGameAgent.onResume(this);

		refreshAll();

		super.onResume();
	}

	@Override
	protected void onPause()
	{
		// Pauses the Live2D view and the analytics session before the platform pause.
		live2DMgr.onPause();
		UMGameAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// The recognizer is cancelled before it is destroyed, and the answer dialog is closed with
		// its pending auto-close. The pop matches the push done in onCreate.
		mIat.cancel();
		mIat.destroy();
		mHandler.removeCallbacks(closeResultDialogRunnable);
		resultDialog.dismiss();

		ActivityManager.getInstance().pop();

		super.onDestroy();
	}

	/**
	 * Dismisses only when the dialog is still showing, so a dialog the user already closed is left
	 * alone.
	 */
	private class CloseResultDialogRunnable implements Runnable
	{
		public void run()
		{
			if (resultDialog.isShowing()) {
				resultDialog.dismiss();
			}
		}
	}

}
