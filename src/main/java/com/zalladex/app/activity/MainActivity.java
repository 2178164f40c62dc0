/*
 * Runs the main screen of a virtual companion: a Live2D character view, a chat bar, a side panel
 * of feature buttons, banner and interstitial ads, and chooser dialogs for presents, study
 * questions, backgrounds, food and skills. Game state such as gold, growth, owned items, answers
 * and the current model is read and written through SecretaryUtil and PhoneUtil. Most handlers
 * change that state and then call refreshAll, which redraws the gold label and growth bar,
 * rebuilds the chooser dialogs and reattaches listeners. Typed chat goes through send and
 * getAnswer to a remote endpoint, and the reply appears in a timed SpeakDialog while the character
 * plays a sound event. onCreate must build views, dialogs and listeners in a fixed order before
 * the first refreshAll.
 */
package com.zalladex.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.zalladex.app.adapter.BgListAdapter;
import com.zalladex.app.adapter.FoodListAdapter;
import com.zalladex.app.adapter.PresentListAdapter;
import com.zalladex.app.adapter.SkillListAdapter;
import com.zalladex.app.adapter.StudyListAdapter;
import com.zalladex.app.apputils.CommonUtil;
import com.zalladex.app.apputils.Constants;
import com.zalladex.app.apputils.PathMaker;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.Utilities;
import com.zalladex.app.apputils.XmlEntityParser;
import com.zalladex.app.model.Bg;
import com.zalladex.app.model.Food;
import com.zalladex.app.model.Memory;
import com.zalladex.app.model.Present;
import com.zalladex.app.model.Question;
import com.zalladex.app.model.Skill;
import com.zalladex.app.model.Study;
import com.zalladex.app.thirdparty.org.miscwidgets.interpolator.EasingType;
import com.zalladex.app.thirdparty.org.miscwidgets.interpolator.ExpoInterpolator;
import com.zalladex.app.thirdparty.org.miscwidgets.widget.Panel;
import com.zalladex.app.widget.BgChooseDialog;
import com.zalladex.app.widget.CustomDialog;
import com.zalladex.app.widget.FoodChooseDialog;
import com.zalladex.app.widget.NotesDialog;
import com.zalladex.app.widget.PresentChooseDialog;
import com.zalladex.app.widget.SkillChooseDialog;
import com.zalladex.app.widget.SpeakDialog;
import com.zalladex.app.widget.StudyChooseDialog;
import com.zalladex.framework.Sign;
import com.zalladex.live.base.LAppDefine;
import com.zalladex.live.base.LAppLive2DManager;
import com.zalladex.live.base.LAppView;
import com.zalladex.live.utils.FileManager;
import com.zalladex.live.utils.SoundManager;
import com.spreada.utils.chinese.ZHConverter;
import com.xiaolai.hht.R;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class MainActivity extends Activity {
	/**
	 * Set in the constructor, so it points at the most recently constructed activity; exit
	 * finishes that one.
	 */
	private static Activity instance = null;
	private TextView lbSay;
	private StringBuffer recognizerResult = new StringBuffer();
	private SpeakDialog resultDialog;
	/**
	 * Created in the constructor on the thread that builds the activity; it runs the delayed
	 * auto-close of resultDialog.
	 */
	private Handler mHandler = null;
	/**
	 * Holds the pending auto-close task so closeResultDialog can cancel it before posting a new
	 * one.
	 */
	private CloseResultDialogRunnable closeResultDialogRunnable = null;
	private BgChooseDialog bgChooseDialog;
	private ImageView imgGold;
	private TextView lbGold;
	private PresentChooseDialog presentChooseDialog;
	private StudyChooseDialog studyChooseDialog;
	private NotesDialog notesDialog;
	private int question_num = 0;
	private AlphaAnimation anim;
	private ProgressBar pb_grow;
	private SkillChooseDialog skillChooseDialog;
	private FoodChooseDialog foodChooseDialog;
	AdView mAdView;
	InterstitialAd mInterstitialAd;
	String expressionHome;

	/**
	 * Routes the chat bar controls by view id: the keyboard and voice icons swap input modes, and
	 * send submits the typed text. lbSay is also given this listener in initListeners, but its id
	 * matches no case, so its clicks fall to default.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_keyboard:
				keyboard();
				break;
			case R.id.btn_voice:
				voice();
				break;
			case R.id.btn_send:
				send();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Only logs the panel's resource name on open and close; nothing else reads the panel state.
	 */
	private Panel.OnPanelListener onPanelListener = new Panel.OnPanelListener() {

		public void onPanelClosed(Panel panel) {
			String resourceName = getResources().getResourceEntryName(
					panel.getId());
			Log.d("TestPanels", "Panel [" + resourceName + "] closed");
		}

		public void onPanelOpened(Panel panel) {
			String resourceName = getResources().getResourceEntryName(
					panel.getId());
			Log.d("TestPanels", "Panel [" + resourceName + "] opened");
		}
	};

	private View.OnClickListener goldClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The amount shown comes from SecretaryUtil.getGold, while the gold label itself reads
			// PhoneUtil.loadInt("gold").
			showAlert("您的當前金幣為：" + SecretaryUtil.getGold());
		}
	};

	private View.OnClickListener growClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Shows total growth followed by the four per-type values, fetched with type indices 1
			// to 4 in that order.
			showAlert("當前成長度為" + SecretaryUtil.getGrow() + "\n耿直"
					+ SecretaryUtil.getGrowType(1) + "\n天然"
					+ SecretaryUtil.getGrowType(2) + "\n腹黑"
					+ SecretaryUtil.getGrowType(3) + "\n體貼"
					+ SecretaryUtil.getGrowType(4));
		}
	};

	private View.OnClickListener presentClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// refreshAll runs right after show, so the present list is rebuilt while the dialog is
			// already visible.
			presentChooseDialog.show();
			refreshAll();
		}
	};

	private View.OnClickListener studyClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			studyChooseDialog.show();
		}
	};

	private View.OnClickListener bgClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			bgChooseDialog.show();
		}
	};

	private View.OnClickListener voiceClickListener = new View.OnClickListener() {
		public void onClick(View v) {
		}
	};

	private View.OnClickListener foodClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			foodChooseDialog.show();
		}
	};

	private View.OnClickListener skillClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			skillChooseDialog.show();
		}
	};

	private View.OnClickListener memoryClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			// Item 0 opens teaching and item 1 opens memory search; every choice then dismisses
			// the list.
			new AlertDialog.Builder(MainActivity.this)
					.setTitle(getResources().getString(R.string.memory_title))
					.setIcon(android.R.drawable.ic_dialog_info)
					.setItems(
							getResources().getTextArray(
									R.array.memory_item_list),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									if (which == 0) {
										goTeaching();
									}
									if (which == 1) {
										goMemorySearch();
									}
									dialog.dismiss();
								}
							})
					.setNegativeButton(
							getResources().getString(R.string.btn_back), null)
					.show();
		}
	};

	private View.OnClickListener settingClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			startActivity(new Intent(MainActivity.this, SettingActivity.class));
		}
	};

	public MainActivity() {
		// Runs before onCreate, so the Live2D manager and the sound system exist by the time
		// setupGUI asks the manager for its view.
		instance = this;

		if (LAppDefine.DEBUG_LOG) {
			Log.d("",
					"==============================================\n");
			Log.d("", "   Live2D kimiko  \n");
			Log.d("",
					"==============================================\n");
		}
		SoundManager.init(this);

		// Create an instance to the live2D manager
		live2DMgr = new LAppLive2DManager();
		mHandler = new Handler();
	}

	public static void exit() {
		// Releases sounds before finishing the static instance, which is null until some
		// MainActivity has been constructed.
		SoundManager.release();
		instance.finish();
	}

	public static void launch(Context c) {
		Intent intent = new Intent(c, MainActivity.class);
		c.startActivity(intent);
	}

	private LAppLive2DManager live2DMgr;

	private ImageView btnKeyboard;
	private ImageView btnVoice;
	private Button btnSend;
	private EditText txtSay;

	private View imgMask;
	private View layout;

	/**
	 * Called when the activity is first created.
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Pushed here and popped in onDestroy, so ActivityManager's stack follows this activity's
		// lifetime.
		ActivityManager.getInstance().push(this);

		// no title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The inflated custom layout is kept in the layout field and passed to PhoneUtil's gold,
		// growth and text toasts.
		LayoutInflater inflater = getLayoutInflater();
		layout = inflater.inflate(R.layout.custom, (ViewGroup) findViewById(R.id.llToast));

		// setupGUI sets the content view, so it must run before any findViewById in the init
		// methods below.
		setupGUI();

		FileManager.init(this);
		PhoneUtil.checkUser();
		// Order matters. initViews must come before initOpenAnim (imgMask) and initData (lbGold).
		// initOpenAnim and initDialog must come before initListeners, which attaches listeners to
		// anim and to the dialogs. refreshAll at the end needs the dialogs to exist.
		initViews();
		initOpenAnim();
		initData();
		initAdapters();
		initPanel();
		initDialog();
		initManager();
		initListeners();

		// Banner ad
		mAdView = (AdView) findViewById(R.id.adView);
		// The banner request is built with no extra targeting and loads right away.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Create the InterstitialAd and set the adUnitId.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Begin loading your interstitial.
		requestNewInterstitial();

		// Set the AdListener.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Each time the interstitial closes a fresh load starts, so an ad can be ready for
				// the next show call.
				requestNewInterstitial();
			}
		});

		// Runs only when every study question is answered while still in period 0. A target model
		// of 5 to 8 shows its note and resets growth and answers; a target of 1 to 4 moves to
		// period 1 and switches the character to that model; any other value does nothing. The
		// same branching runs after the last answer in showAnswerChoose.
		if (SecretaryUtil.isAllQuestionBeAnswered() && SecretaryUtil.getCurrentPeriod() == 0) {
			if (SecretaryUtil.getShouldCurrentModel() >= 5 && SecretaryUtil.getShouldCurrentModel() <= 8) {
				notesDialog = new NotesDialog(MainActivity.this, R.style.notes_dialog_theme, SecretaryUtil.getShouldCurrentModel());
				notesDialog.show();
				SecretaryUtil.setGrow(0);
				SecretaryUtil.clearAnswer();
			} else if (SecretaryUtil.getShouldCurrentModel() >= 1 && SecretaryUtil.getShouldCurrentModel() <= 4) {
				SecretaryUtil.setCurrentPeriod(1);
				SecretaryUtil.setCurrentModel(SecretaryUtil.getShouldCurrentModel());

				// Change Model which customers choose
				live2DMgr.changeModel(SecretaryUtil.getShouldCurrentModel());

				notesDialog = new NotesDialog(MainActivity.this, R.style.notes_dialog_theme, SecretaryUtil.getShouldCurrentModel());
				notesDialog.show();

			}
		}

		// Shows the interstitial only if one has already loaded; otherwise another load is
		// requested and nothing is shown now.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			requestNewInterstitial();
		}

		refreshAll();
	}

	/**
	 * Each call builds a new request and starts a new load on the same InterstitialAd.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	private void initViews() {
		lbGold = (TextView) findViewById(R.id.lb_gold);
		lbSay = (TextView) findViewById(R.id.lb_say);
		imgGold = (ImageView) findViewById(R.id.img_gold);
		imgMask = (ImageView) findViewById(R.id.img_mask);
		btnVoice = (ImageView) findViewById(R.id.btn_voice);
		btnKeyboard = (ImageView) findViewById(R.id.btn_keyboard);
		btnSend = (Button) findViewById(R.id.btn_send);
		txtSay = (EditText) findViewById(R.id.txt_say);
		pb_grow = (ProgressBar) findViewById(R.id.progressbar_grow);
	}

	/**
	 * Fills in defaults only for empty values, so names and voice the user has set survive
	 * restarts.
	 */
	private void initData() {
		if (CommonUtil.isEmpty(SecretaryUtil.getRobotName())) {
			SecretaryUtil.setRobotName("小諾");
		}
		if (CommonUtil.isEmpty(SecretaryUtil.getUserName())) {
			SecretaryUtil.setUserName("主人");
		}
		if (CommonUtil.isEmpty(SecretaryUtil.getVoice())) {
			SecretaryUtil.setVoice("none");
		}
		// The isOwned checks make these grants repeat-proof: later launches leave the owned
		// starter items unchanged.
		if (!SecretaryUtil.isOwned("model_00")) {
			SecretaryUtil.ownCostume("model_00");
		}
		if (!SecretaryUtil.isOwned("model_01")) {
			SecretaryUtil.ownCostume("model_01");
		}
		if (!SecretaryUtil.isOwned("model_03")) {
			SecretaryUtil.ownCostume("model_03");
		}
		if (!SecretaryUtil.isOwned("bg_00")) {
			SecretaryUtil.ownCostume("bg_00");
		}
		if (!SecretaryUtil.isOwned("skill_00")) {
			SecretaryUtil.ownCostume("skill_00");
		}
		SecretaryUtil.plusGrow(0);
		// When isLogin returns true, the daily task and food flags are reset before the login date
		// is saved.
		if (SecretaryUtil.isLogin()) {
			SecretaryUtil.resetDailyTask();
			SecretaryUtil.resetDailyFood();
			SecretaryUtil.setLoginDate();
		}
		lbGold.setText(PhoneUtil.loadInt("gold") + "");
		lbGold.setOnClickListener(goldClickListener);
		// The mask starts with the manager's current background image and is faded out by the
		// opening animation.
		imgMask.setBackgroundResource(live2DMgr.getBackImageId());
		pb_grow.setOnClickListener(growClickListener);
	}

	/**
	 * Reads stored gold and growth again, rebuilds all five chooser lists, then reattaches every
	 * listener. Because the dialogs must exist, it cannot run before initDialog.
	 */
	private void refreshAll() {
		lbGold.setText(PhoneUtil.loadInt("gold") + "");
		// The bar is offset by 30: a growth of 0 shows 30 and a growth of 45 shows 75, with
		// ProgressBar clamping anything past its max.
		pb_grow.setProgress(SecretaryUtil.getGrow() + 30);
		presentChooseDialog.refresh();
		studyChooseDialog.refresh();
		bgChooseDialog.refresh();
		foodChooseDialog.refresh();
		skillChooseDialog.refresh();
		// Each call replaces the previous listeners, including a new AnimationListener on anim, so
		// every view keeps one listener however often refreshAll runs.
		initListeners();
	}

	private void initOpenAnim() {
		float fromAlpha = 1f;
		float toAlpha = 0.1f;
		anim = new AlphaAnimation(fromAlpha, toAlpha);
		// The mask fades from 1 to 0.1 over 4 s. The listener set in initListeners hides it at the
		// end, and it is attached before the animation can finish.
		anim.setDuration(4000);
		imgMask.startAnimation(anim);
	}

	private void initAdapters() {

	}

	private void initPanel() {
		Panel panel = (Panel) findViewById(R.id.rightPanel);
		panel.setOnPanelListener(onPanelListener);
		// The expo ease-out interpolator makes the panel slide start fast and slow into place.
		panel.setInterpolator(new ExpoInterpolator(EasingType.Type.OUT));
	}

	/**
	 * Builds resultDialog and sizes it, then creates each chooser dialog once; the handlers in
	 * initListeners and refreshAll use these fields.
	 */
	private void initDialog() {
		resultDialog = new SpeakDialog(MainActivity.this, R.style.custom_dialog_theme);
		resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				// Dismissal from any path, including the auto-close task, stops the loading
				// animation.
				resultDialog.stopLoadingAnimation();
			}
		});
		int lbSayHeight = lbSay.getHeight();
		int width = getWindowManager().getDefaultDisplay().getWidth();
		// Example: a 1080 px wide display gives a dialog 1026 px wide and 410 px tall (1026 × 0.4
		// = 410.4, truncated).
		width = (int) (width * 0.95f);
		int height = (int) (width * 0.4f);
		Window window = resultDialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		// With gravity BOTTOM, y is an offset up from the bottom edge, so the dialog sits lbSay's
		// measured height plus 50 px above it.
		wl.y = lbSayHeight + 50;
		wl.width = width;
		wl.height = height;
		window.setAttributes(wl);

		presentChooseDialog = new PresentChooseDialog(MainActivity.this, R.style.present_dialog_theme);

		studyChooseDialog = new StudyChooseDialog(MainActivity.this, R.style.study_dialog_theme);

		bgChooseDialog = new BgChooseDialog(MainActivity.this, R.style.bg_dialog_theme);

		foodChooseDialog = new FoodChooseDialog(MainActivity.this, R.style.food_dialog_theme);

		skillChooseDialog = new SkillChooseDialog(MainActivity.this, R.style.skill_dialog_theme);
	}

	private void initManager() {

	}

	private void initListeners() {
		lbSay.setOnClickListener(clickListener);
		btnVoice.setOnClickListener(clickListener);
		btnKeyboard.setOnClickListener(clickListener);
		btnSend.setOnClickListener(clickListener);
		imgGold.setOnClickListener(goldClickListener);
		lbGold.setOnClickListener(goldClickListener);

		anim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				imgMask.setVisibility(View.GONE);
			}
		});

		presentChooseDialog.setOnItemClickListener(new PresentListAdapter.OnItemClickListener() {
			public void onItemClick(Present present) {

				// State 0 means the reward can be claimed and state −1 shows a not-finished alert;
				// any other state is ignored.
				if (present.getState() == 0) {

					// Claiming present number 0 also shows the interstitial if one is loaded, or
					// requests one.
					if (present.getNum() == 0) {
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
						} else {
							requestNewInterstitial();
						}
					}

					// The refresh runs before the toast so the label already holds the new total;
					// the toast amount is read again from getPresentGold.
					SecretaryUtil.drawPresent(present.getName());
					refreshAll();
					PhoneUtil.showToastGold(MainActivity.this, layout, "金幣+" + SecretaryUtil.getPresentGold(present.getName()), "完成任務獎勵");
				} else if (present.getState() == -1) {
					showAlert("您還沒有完成相應的任務哦~");
				}
			}
		});

		studyChooseDialog.setOnItemClickListener(new StudyListAdapter.OnItemClickListener() {
			public void onItemClick(Study study) {
				// Opens only state-0 questions that getStudyAble allows; study.getNum() indexes
				// the list parsed from question.xml, so it must fall within that list.
				if (study.getState() == 0 && SecretaryUtil.getStudyAble(study.getNum())) {
					showAnswerChoose(study.getNum(), getQuestions().get(study.getNum()));
				}
			}
		});

		bgChooseDialog.setOnItemClickListener(new BgListAdapter.OnItemClickListener() {
			public void onItemClick(final Bg bg) {

				if (bg.getNum() != SecretaryUtil.getCurrentBg()) {
					// Tapping the current background does nothing. An owned background is applied
					// at once and counts toward bg_task; an unowned one opens a purchase
					// confirmation.
					if (SecretaryUtil.isOwned(bg.getName())) {
						// 更换背景
						live2DMgr.changeBackground(bg.getNum());
						SecretaryUtil.taskFinish("bg_task");

						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
						} else {
							requestNewInterstitial();
						}

						refreshAll();
						bgChooseDialog.dismiss();
					} else {
						CustomDialog.Builder builder = new CustomDialog.Builder(MainActivity.this);
						builder.setMessage("您確定要購買嗎？");
						builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// When minusGold returns false nothing is bought and the low-gold
								// alert appears. A successful purchase only adds ownership, so the
								// user taps again to apply the background.
								if (SecretaryUtil.minusGold(bg.getGold())) {
									SecretaryUtil.ownCostume(bg.getName());
									showAlert("購買成功");
									refreshAll();
								} else {
									showAlertRecharge();
								}
							}
						});
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				}
			}
		});

		foodChooseDialog.setOnItemClickListener(new FoodListAdapter.OnItemClickListener() {
			public void onItemClick(Food food) {

				// A food already marked finished ignores the tap; otherwise it can be eaten once
				// until the daily food reset clears the flag.
				if (!SecretaryUtil.getFoodFinished(food.getKey())) {

					// Hours are compared inclusively: with a window of 11 to 13, hour 13 is
					// accepted and hour 14 gets the not-hungry line.
					if (CommonUtil.getCurrentHour() >= food.getFoodtimeStart() && CommonUtil.getCurrentHour() <= food.getFoodtimeEnd()) {

						// Gold is charged first; the finished flag, food_task, the growth gain and
						// the toast only follow a successful charge.
						if (SecretaryUtil.minusGold(food.getGold())) {
							SecretaryUtil.setFoodFinished(food.getKey());
							SecretaryUtil.taskFinish("food_task");
							SecretaryUtil.plusGrow(food.getGrow());
							PhoneUtil.showToastGrow(MainActivity.this, layout, "成長度+" + food.getGrow());
							showResultDialog(SecretaryUtil.getRandomWordsFull(), "happy");
							refreshAll();
							foodChooseDialog.dismiss();
						} else {
							showAlertRecharge();
						}
					} else {
						showResultDialog(SecretaryUtil.getRandomWordsNotHungry(), "happy");
						foodChooseDialog.dismiss();
					}
				}
			}
		});

		skillChooseDialog.setOnItemClickListener(new SkillListAdapter.OnItemClickListener() {
			public void onItemClick(final Skill skill) {
				// An owned skill plays motion number skill.getNum() from the "skill" group; an
				// unowned one goes through the same buy-then-own confirmation as backgrounds.
				if (SecretaryUtil.isOwned(skill.getKey())) {
					live2DMgr.startMotion("skill", skill.getNum());
					SecretaryUtil.taskFinish("skill_task");
					refreshAll();
					skillChooseDialog.dismiss();
				} else {
					CustomDialog.Builder builder = new CustomDialog.Builder(MainActivity.this);
					builder.setMessage("您確定要購買嗎？");
					builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (SecretaryUtil.minusGold(skill.getGold())) {
								SecretaryUtil.ownCostume(skill.getKey());
								showAlert("購買成功");
								refreshAll();
							} else {
								showAlertRecharge();
							}
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}
		});
	}

	public void keyboard() {
		showKeyboardUI();
	}

	public void voice() {
		showVoiceUI();
	}

	private void cleanText() {
		txtSay.setText("");
	}

	public void send() {
		// Hide keyboard
		PhoneUtil.hideSystemKeyBoard(findViewById(R.id.lb_say));
		// Check network
		if (!Utilities.checkNetwork(this)) {
			showResultDialog("網絡好像有些問題呢~我聽不到妳說什麼~", "happy");
		} else {
			String message = txtSay.getText().toString();
			// An empty message shows a toast and returns before cleanText, leaving the field as it
			// is; the offline and sent paths both clear it.
			if (CommonUtil.isEmpty(message)) {
				PhoneUtil.showToast(this, layout, false, "輸入消息不能為空~");
				return;
			}
			// Every typed message is sent with status "0".
			getAnswer(message, "0");
		}
		cleanText();
	}

	/**
	 * Keyboard mode hides lbSay and shows the text field and send button; showVoiceUI sets each of
	 * these views the opposite way.
	 */
	private void showKeyboardUI() {
		btnKeyboard.setVisibility(View.GONE);
		btnVoice.setVisibility(View.VISIBLE);
		btnSend.setVisibility(View.VISIBLE);
		lbSay.setVisibility(View.GONE);
		txtSay.setVisibility(View.VISIBLE);
	}

	private void showVoiceUI() {
		btnKeyboard.setVisibility(View.VISIBLE);
		btnVoice.setVisibility(View.GONE);
		btnSend.setVisibility(View.GONE);
		lbSay.setVisibility(View.VISIBLE);
		txtSay.setVisibility(View.GONE);
	}

	private void goTeaching() {
		startActivity(new Intent(MainActivity.this, TeachingActivity.class));
	}

	private void goMemorySearch() {
		startActivity(new Intent(MainActivity.this, SearchMemoryActivity.class));
	}

	/**
	 * Always auto-closes after 6000 ms, then plays the sound event that SecretaryUtil maps to the
	 * expression name.
	 */
	private void showResultDialog(String message, String expression) {
		showResultDialog(message, 6000);
		live2DMgr.soundEvent(SecretaryUtil.getExpression(expression));
	}

	private void showResultDialog(String message, int time) {
		// The text is converted to traditional Chinese before display, whatever script the server
		// or the word lists return.
		resultDialog.say(ZHConverter.convert(message, ZHConverter.TRADITIONAL));
		resultDialog.show();
		// A time of 0 leaves the dialog open until it is dismissed another way.
		if (time != 0) {
			closeResultDialog(time);
		}
	}

	/**
	 * At most one close task is pending, because each call cancels the previous one and the latest
	 * time wins. For example, a 3000 ms call followed by showResultDialog's 6000 ms call closes
	 * the dialog after 6000 ms.
	 */
	private void closeResultDialog(int time) {
		if (closeResultDialogRunnable != null) {
			mHandler.removeCallbacks(closeResultDialogRunnable);
			closeResultDialogRunnable = null;
		}
		closeResultDialogRunnable = new CloseResultDialogRunnable();
		mHandler.postDelayed(closeResultDialogRunnable, time);
	}

	private class CloseResultDialogRunnable implements Runnable {
		public void run() {
			// The isShowing check skips dialogs that were already dismissed another way.
			if (resultDialog.isShowing()) {
				resultDialog.dismiss();
			}
		}
	}

	private void getAnswer(String question, String status) {
		PhoneUtil.checkUser();
		AjaxParams params = new AjaxParams();
		params.put("user_id", SecretaryUtil.getUserId());
		params.put("question", question);
		params.put("status", status);

		// The same three fields are copied into a map for signing, so the signature covers exactly
		// the values that are posted.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", SecretaryUtil.getUserId());
		map.put("question", question);
		map.put("status", status);
		// The sign is added to params only after the map is built, so it is not part of its own
		// input.
		String sign = Sign.buildParams(map, "SIGN_KEY_PLACEHOLDER");
		params.put("sign", sign);

		FinalHttp fh = new FinalHttp();
		fh.post(PathMaker.makePath(Constants.URL_GET_ANSWER), params, new AjaxCallBack<String>() {
			@Override
			public void onLoading(long count, long current) {

			}

			@Override
			public void onSuccess(String t) {
				// Any exception, such as a body that is not Memory JSON or a null answer, falls
				// back to a random no-answer line.
				try {
					Gson gson = new Gson();
					Memory memory = gson.fromJson(t, Memory.class);
					// Every "robot_name" token in the answer becomes the configured robot name;
					// chat_task counts only for a reply that parsed.
					showResultDialog(memory.getAnswer().replace("robot_name", SecretaryUtil.getRobotName()), memory.getExpression());
					SecretaryUtil.taskFinish("chat_task");
					refreshAll();
				} catch (Exception e) {
					closeResultDialog(3000);
					showResultDialog(SecretaryUtil.getRandomWordsNoAnswer(), SecretaryUtil.getRandomExpression());
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// Network and HTTP failures take the same fallback as a reply that could not be
				// parsed.
				closeResultDialog(3000);
				showResultDialog(SecretaryUtil.getRandomWordsNoAnswer(), SecretaryUtil.getRandomExpression());
			}
		});
	}

	private void showAlert(String msg) {
		CustomDialog.Builder builder = new CustomDialog.Builder(MainActivity.this);
		builder.setMessage(msg);
		builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Both buttons only dismiss the alert.
	 */
	private void showAlertRecharge() {
		CustomDialog.Builder builder = new CustomDialog.Builder(MainActivity.this);
		builder.setMessage("您的金幣值不足~");
		builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	void setupGUI() {
		setContentView(R.layout.activity_main);
		// The Live2D view is inserted at index 0 so it is drawn under the other children of
		// live2DLayout.
		LAppView view = live2DMgr.createView(this);
		FrameLayout layout = (FrameLayout) findViewById(R.id.live2DLayout);
		layout.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		ImageButton imageButtonPresent = (ImageButton) findViewById(R.id.imageButtonPresent);
		ImageButton imageButtonStudy = (ImageButton) findViewById(R.id.imageButtonStudy);
		ImageButton imageButtonBg = (ImageButton) findViewById(R.id.imageButtonBg);
		ImageButton imageButtonFood = (ImageButton) findViewById(R.id.imageButtonFood);
		ImageButton imageButtonSkill = (ImageButton) findViewById(R.id.imageButtonSkill);
		ImageButton imageButtonMemory = (ImageButton) findViewById(R.id.imageButtonMemory);
		ImageButton imageButtonSetting = (ImageButton) findViewById(R.id.imageButtonSetting);
		imageButtonPresent.setOnClickListener(presentClickListener);
		imageButtonStudy.setOnClickListener(studyClickListener);
		imageButtonBg.setOnClickListener(bgClickListener);
		imageButtonFood.setOnClickListener(foodClickListener);
		imageButtonSkill.setOnClickListener(skillClickListener);
		imageButtonMemory.setOnClickListener(memoryClickListener);
		imageButtonSetting.setOnClickListener(settingClickListener);
	}

	private boolean isNetworkEnable() {
		return Utilities.checkNetwork(this);
	}

	private List<Question> getQuestions() {
		List<Question> questions = null;
		try {
			// Reads question.xml from the class path on every call and returns null if reading or
			// parsing throws.
			InputStream input = MainActivity.class.getClassLoader().getResourceAsStream("question.xml");
			questions = XmlEntityParser.parserQuestion(input);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return questions;
	}

	private void showAnswerChoose(final int num, final Question question) {

		// Options are listed in order 1 to 4, so the chosen index 0 to 3 maps to key_1 to key_4
		// below.
		String[] questions = { question.getAnswer_1(), question.getAnswer_2(), question.getAnswer_3(), question.getAnswer_4() };

		// A question whose stored answer is not 0 does not open again.
		if (SecretaryUtil.getAnswer(num) == 0) {
			// The title icon is resolved at run time by the drawable name "face" plus the
			// question's face value.
			new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.AlertDialogCustom)).setTitle(question.getContent())
					.setIcon(getResources().getIdentifier("face" + question.getFace(), "drawable", getPackageName()))
					.setItems(questions, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							String info = null;
							if (which == 0) {
								// Integer.valueOf throws NumberFormatException if the key is not
								// numeric text.
								SecretaryUtil.setAnswer(num, Integer.valueOf(question.getKey_1()));
								info = SecretaryUtil.getInfo(question.getKey_1());
							}
							if (which == 1) {
								SecretaryUtil.setAnswer(num, Integer.valueOf(question.getKey_2()));
								info = SecretaryUtil.getInfo(question.getKey_2());
							}
							if (which == 2) {
								SecretaryUtil.setAnswer(num, Integer.valueOf(question.getKey_3()));
								info = SecretaryUtil.getInfo(question.getKey_3());
							}
							if (which == 3) {
								SecretaryUtil.setAnswer(num, Integer.valueOf(question.getKey_4()));
								info = SecretaryUtil.getInfo(question.getKey_4());
							}
							// After the last answer, the same period-0 model switch as in onCreate
							// runs and the study dialog closes; otherwise the chosen trait's info
							// is shown with "+1".
							if (SecretaryUtil.isAllQuestionBeAnswered()) {
								if (SecretaryUtil.getCurrentPeriod() == 0) {
									if (SecretaryUtil.getShouldCurrentModel() >= 5 && SecretaryUtil.getShouldCurrentModel() <= 8) {
										notesDialog = new NotesDialog(MainActivity.this, R.style.notes_dialog_theme, SecretaryUtil
												.getShouldCurrentModel());
										notesDialog.show();
										SecretaryUtil.setGrow(0);
										SecretaryUtil.clearAnswer();
									} else if (SecretaryUtil.getShouldCurrentModel() >= 1 && SecretaryUtil.getShouldCurrentModel() <= 4) {
										SecretaryUtil.setCurrentPeriod(1);
										SecretaryUtil.setCurrentModel(SecretaryUtil.getShouldCurrentModel());
										// 更改形态
										live2DMgr.changeModel(SecretaryUtil.getShouldCurrentModel());

										notesDialog = new NotesDialog(MainActivity.this, R.style.notes_dialog_theme, SecretaryUtil
												.getShouldCurrentModel());
										notesDialog.show();
										dialog.dismiss();
									}
								}
								studyChooseDialog.dismiss();
							} else {
								showAlert(info + "+1");
							}
							// study_task and the refresh run for every answer, the last one
							// included.
							SecretaryUtil.taskFinish("study_task");
							refreshAll();
							dialog.dismiss();
						}
					}).setNegativeButton(getResources().getString(R.string.btn_cancel), null).show();
		}
	}

	/**
	 * Live2D and the banner resume and the screen refreshes before super.onResume, so gold or
	 * items changed in other activities, such as settings, show on return.
	 */
	@Override
	protected void onResume() {
		// resume Live2D
		live2DMgr.onResume();

		mAdView.resume();

		refreshAll();

		super.onResume();
	}

	@Override
	protected void onPause() {
		// pause Live2D
		live2DMgr.onPause();
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Destroys the banner and pops this activity from ActivityManager, matching the push in
		// onCreate.
		mAdView.destroy();
		ActivityManager.getInstance().pop();
		super.onDestroy();
	}
}
