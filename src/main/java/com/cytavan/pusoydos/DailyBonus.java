/*
 * Shows a seven-day chip bonus ladder and pays out today's reward. onCreate decides whether the
 * stored streak survives, based on the day of year of the last collection, then picks today's slot
 * and draws the ladder. Tapping collect, or sending message 99999 to the static handler for double
 * the amount, advances the stored slot, adds the chips, and records the collection day and time.
 * It then plays effects, notifies DashBoard.handler with 7777 and finishes after one second. The
 * streak slot is shared through the ScreenScaler instance and PreferenceManager.
 */
package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.CardDeck;
import com.utils.Fonts;
import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class DailyBonus extends BaseActivity implements OnClickListener {
	ScreenScaler gameState = ScreenScaler.getInstance();

	TextView[] congratsViews = new TextView[7];
	ImageView[] middleViews = new ImageView[7];

	TextView[] innerChipViews = new TextView[7];
	TextView[] dayLabelViews = new TextView[7];
	/**
	 * Parallel tables indexed by streak slot 0 to 6; rewardTexts supplies the chip labels and,
	 * parsed in onCreate, rewardChips, while rewardAmounts only feeds the collect button text.
	 */
	String[] rewardTexts = {"100", "250", "500", "1000", "1500", "2000", "2500"};
	int[] rewardAmounts = {100,250,500, 1000, 1500, 2000, 2500};

	Button collectButton;
	/**
	 * onCreate always sets todayIndex equal to streakDay.
	 */
	int todayIndex;
	int streakDay;
	
	/**
	 * Assigned in onCreate, and the collect path also uses it to delay finish, so it must exist
	 * before any collection.
	 */
	public static Handler handler;
	CardDeck coinSound;

	/**
	 * Written from the Timer's background thread on every tick.
	 */
	private long timerRemaining;
	Timer timer = new Timer();
	private Animation chipAnimation;
	long rewardChips;

	Fonts helper;
	long lastClickTime = 0;

	@SuppressLint("SetTextI18n")
	private void refreshDayViews() {
		collectButton.setText("Collect " + rewardAmounts[todayIndex] + " Chips");
		for (int i = 0; i <= streakDay; i++) {
			if (i == todayIndex) {
				congratsViews[i].setVisibility(View.VISIBLE);
				dayLabelViews[i].setVisibility(View.VISIBLE);
				dayLabelViews[i].setText("Today");
				if(streakDay != 6) {
					dayLabelViews[i + 1].setText("Tomorrow");
					dayLabelViews[i + 1].setVisibility(View.VISIBLE);
				} else {
					dayLabelViews[0].setText("Tomorrow");
					dayLabelViews[0].setVisibility(View.VISIBLE);
				}
				middleViews[i].setBackgroundResource(R.drawable.dailyrewardbk);
				innerChipViews[i].setBackgroundResource(R.drawable.btn);
			} else {
				middleViews[i].setBackgroundResource(R.drawable.dailyrewardbk);
				dayLabelViews[i].setText("Collected");
				innerChipViews[i].setBackgroundResource(R.drawable.btn);

			}

		}

	}
	
	/**
	 * The empty override disables the back key, so the screen only closes through the delayed
	 * finish after a collection.
	 */
	@Override
	public void onBackPressed() {
		
	}
	@Override
	public void onClick(View v) {
		// elapsedRealtime is monotonic, so a tap within 2000 ms of the previous one is dropped and
		// quick repeat taps cannot pay twice.
		if(SystemClock.elapsedRealtime() - lastClickTime < 2000){
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();

		if (v == collectButton) {

			ScreenScaler.refresh();
			playCoinBurst();
			coinSound.playCoinSound();
			// The slot advances and wraps from 6 to 0, so the collection after the seventh day
			// starts the ladder again.
			gameState.bonusDay = gameState.bonusDay + 1;
			if (gameState.bonusDay > 6) {
				gameState.bonusDay = 0;
			}
			PreferenceManager.setBonusDay(gameState.bonusDay);
			// startChips is read before the reward is added; with rewardChips 500, the timer
			// starts from the old total and adds 125 per tick.
			long startChips = PreferenceManager.getChips();
			long chipIncrement = rewardChips / 4;
			PreferenceManager.setChips(PreferenceManager.getChips() + rewardChips);
			PreferenceManager.setBonusDay(gameState.bonusDay);
			// onCreate compares this stored day of year to decide whether to keep or reset the
			// streak.
			PreferenceManager.setLastBonusDay(gameState.dayOfYear);
			DashBoard.refresh();
			PreferenceManager.markBonusCollected();

			PreferenceManager.setBonusDayOfMonth(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
			PreferenceManager.saveBonusTime();
			startTimer(startChips, chipIncrement);
			// Runs on the static handler built in onCreate, one second after the effects start.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
					overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
				}
			}, 1000);
			if (DashBoard.handler != null) {
				Message msg = new Message();
				msg.what = 7777;
				// obj is set to true only on slot 1 while the streak reward is unshown; otherwise
				// it stays null.
				msg.arg1 = (int) rewardChips;
				if(streakDay == 1 && !PreferenceManager.isStreakRewardShown()) {
					Logger.info(">>> 3 Day 222 9999 >>> " + PreferenceManager.isStreakRewardShown());
					msg.obj = true;
				}
				
				DashBoard.handler.sendMessage(msg);
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailybonus);

		helper = new Fonts(this);
	
		chipAnimation = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.freechipanim22);
		coinSound = CardDeck.getInstance(getApplicationContext());
		for (int i = 0; i < dayLabelViews.length; i++) {
			dayLabelViews[i] = (TextView) findViewById(getResources().getIdentifier("todaytxt" + (i + 1), "id", getPackageName()));

		}

		//congrats text
		congratsViews[0] = (TextView) findViewById(R.id.tvCongras1);
		congratsViews[1] = (TextView) findViewById(R.id.tvCongras2);
		congratsViews[2] = (TextView) findViewById(R.id.tvCongras3);
		congratsViews[3] = (TextView) findViewById(R.id.tvCongras4);
		congratsViews[4] = (TextView) findViewById(R.id.tvCongras5);
		congratsViews[5] = (TextView) findViewById(R.id.tvCongras6);
		congratsViews[6] = (TextView) findViewById(R.id.tvCongras7);

		//chip inner box text
		innerChipViews[0] = (TextView) findViewById(R.id.tvinnerchip1);
		innerChipViews[1] = (TextView) findViewById(R.id.tvinnerchip2);
		innerChipViews[2] = (TextView) findViewById(R.id.tvinnerchip3);
		innerChipViews[3] = (TextView) findViewById(R.id.tvinnerchip4);
		innerChipViews[4] = (TextView) findViewById(R.id.tvinnerchip5);
		innerChipViews[5] = (TextView) findViewById(R.id.tvinnerchip6);
		innerChipViews[6] = (TextView) findViewById(R.id.tvinnerchip7);

		//top chip box
		middleViews[0] = (ImageView) findViewById(R.id.ivmiddlemain1);
		middleViews[1] = (ImageView) findViewById(R.id.ivmiddlemain2);
		middleViews[2] = (ImageView) findViewById(R.id.ivmiddlemain3);
		middleViews[3] = (ImageView) findViewById(R.id.ivmiddlemain4);
		middleViews[4] = (ImageView) findViewById(R.id.ivmiddlemain5);
		middleViews[5] = (ImageView) findViewById(R.id.ivmiddlemain6);
		middleViews[6] = (ImageView) findViewById(R.id.ivmiddlemain7);

		for (int i = 0; i < rewardTexts.length; i++) {
			congratsViews[i].setTypeface(Fonts.typeface, Typeface.BOLD_ITALIC);
			congratsViews[i].setVisibility(View.INVISIBLE);
			
			innerChipViews[i].setTypeface(Fonts.typeface);
			innerChipViews[i].setText(rewardTexts[i] + " Chips");
		}

		for (int i = 0; i < dayLabelViews.length; i++) {
			dayLabelViews[i].setTypeface(Fonts.typeface, Typeface.BOLD_ITALIC);
		}

		collectButton = (Button) findViewById(R.id.btncollect);
		collectButton.setTypeface(Fonts.typeface);
		collectButton.setOnClickListener(this);
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// collects a doubled reward
				if (msg.what == 99999) {
				// Repeats the collect sequence after 50 ms with the amount doubled: for
				// rewardChips 2500 it adds 5000 chips and the timer steps by 1250.
				handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							ScreenScaler.refresh();
							playCoinBurst();
							coinSound.playCoinSound();
							gameState.bonusDay = gameState.bonusDay + 1;

							if (gameState.bonusDay > 6) {
								gameState.bonusDay = 0;
							}
							PreferenceManager.setBonusDay(gameState.bonusDay);
							long startChips = PreferenceManager.getChips();
							long chipIncrement = (rewardChips * 2) / 4;
							PreferenceManager.setChips(PreferenceManager.getChips() + rewardChips * 2);
							PreferenceManager.setBonusDay(gameState.bonusDay);
							PreferenceManager.setLastBonusDay(gameState.dayOfYear);
							DashBoard.refresh();

							PreferenceManager.markBonusCollected();

							PreferenceManager.setBonusDayOfMonth(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
							PreferenceManager.saveBonusTime();
							startTimer(startChips, chipIncrement);
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									
									finish();
									overridePendingTransition(R.anim.none,
											R.anim.to_lefttoright);
								}
							}, 1000);
							if (DashBoard.handler != null) {
								Message msg = new Message();
								msg.what = 7777;
								msg.arg1 = (int) rewardChips * 2;
								if(streakDay == 1 && !PreferenceManager.isStreakRewardShown()) {
									Logger.info(">>> 3 Day 222 9999 >>> " + PreferenceManager.isStreakRewardShown());
									msg.obj = true;
								}
								DashBoard.handler.sendMessage(msg);
							}

						}
					}, 50);
				}
				// Returning false lets the Handler also pass the message to its own handleMessage.
				return false;
			}
		});

		// Day bonus streak logic: reset the streak unless the last bonus was taken yesterday
		int lastCollectedDay=PreferenceManager.getLastBonusDay();

		// The streak continues when nothing was collected before (stored day 0) or the last
		// collection was yesterday. That includes the year wrap: day 1 after day 365 of a non-leap
		// previous year, or after day 366. A gap of zero days, or of two or more, resets the slot
		// to 0 and saves it.
		if (lastCollectedDay == 0 || gameState.dayOfYear - lastCollectedDay==1|| 
					(gameState.dayOfYear==1&&lastCollectedDay==365&&!new java.util.GregorianCalendar().isLeapYear(gameState.year - 1))
					||(gameState.dayOfYear==1&&lastCollectedDay==366)) {

		} else {
			gameState.bonusDay=0;
			PreferenceManager.setBonusDay(gameState.bonusDay);

		}

		streakDay = PreferenceManager.getBonusDay();
		// Collect counts on from gameState.bonusDay, so it starts at the stored slot too.
		gameState.bonusDay = streakDay;
		// A stored 7 is clamped to the last slot, so indexes into the seven-element arrays stay
		// within 0 to 6.
		if (streakDay == 7) {
			streakDay = 6;
			gameState.bonusDay = streakDay;
		}
		todayIndex = streakDay;
		// The reward is parsed from the label table; slot 3 gives 1000.
		rewardChips = Long.valueOf(rewardTexts[todayIndex]);
		refreshDayViews();

	}

    final void playCoinBurst()
	{
		{
			// dust burst first, coin bursts follow after a short delay
			new com.e.a.d(this, 4, R.drawable.dust).a(-0.025f,0.025f, -0.06f,-0.08f).a(0.00001f, 30).a().a(new com.e.a.b.AlphaModifier()).a
			(new com.e.a.b.c(0.5f, 1.5f, 1250L));
		}
		
		// The coin step is scheduled 150 ms later on a Handler of the calling thread, then
		// forwarded to the UI thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					
						// Runs streakDay + 1 times, so slot 0 starts one coin effect and slot 6
						// starts seven.
						for (int i = 0; i <= streakDay; i++) {
							com.e.a.d obj = new com.e.a.d(DailyBonus.this, 10, R.drawable.coin_icon)
							.a(-0.2f, 0.2f, -0.2f,0.04f).a(0.00006f, 90).a();
		
							obj.k.add(new com.e.a.a.d());
							LinearInterpolator	fadeInterpolator = new LinearInterpolator();	
							com.e.a.b.AlphaModifier	fadeAnimation = new com.e.a.b.AlphaModifier(obj.e - 250, obj.e,	fadeInterpolator);  
							obj.j.add(fadeAnimation);
							obj.a(new com.e.a.b.c(0.0f, 0.75f, 750L));
						
						}
						  
					}
				});
			}
		}, 150L);
		
	}
	

	/**
	 * Cancels any earlier Timer first so only one runs. After 300 ms it adds increment to
	 * timerRemaining every 100 ms; start 1000 with increment 250 gives 1250 at the first tick and
	 * 1500 at the second.
	 */
	final void startTimer(long start, long increment) {

		timerRemaining = start;

		Logger.debug("MSG Show Message Timer => 2 " + timerRemaining);
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		try {
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override public void run() {
					runOnUiThread(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override public void run() {
						}
					});
					timerRemaining = timerRemaining + increment;
				}
			}, 300, 100);
		} catch (Exception e) {
			e.printStackTrace();
			// If scheduling throws, the new timer is cancelled.
			if (timer != null) {
				timer.cancel();
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		collectButton.setBackgroundResource(0);
		// Cancelling stops the ticks once the activity is destroyed.
		if (timer != null)timer.cancel();

	}
	
	@SuppressLint("SetTextI18n")
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the chip total from preferences whenever the screen returns to the foreground.
		gameState.chips = PreferenceManager.getChips();
		
	}
}
