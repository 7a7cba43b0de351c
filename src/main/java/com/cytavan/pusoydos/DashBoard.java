/*
 * Runs the game's main menu. onCreate opens the socket client, binds in-app billing and queries
 * owned items, connects the menu views to one onClick, and installs a static handler. It then uses
 * the date to decide whether to open the daily bonus screen and to schedule reminder alarms.
 * Messages reach the activity through that handler, through refresh(), and through codes such as
 * 1053 (redraw chips), 7777 (a collected daily reward) and Keys.finishMessage (close). onDestroy
 * nulls the handler, so senders check it for null. StatsTask stores each rewarded date, and
 * hasRewardedToday reads it back so that day does not open a fresh bonus again.
 */
package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.billing.util.BillingHelper;
import com.billing.util.BillingInventory;
import com.billing.util.BillingPurchase;
import com.billing.util.BillingResult;
import com.android.vending.billing.IInAppBillingService;
import com.resource.holder.ResourceHolder;
import com.google.android.gms.ads.MobileAds;
import com.utils.CardDeck;
import com.utils.CircularImageView;
import com.utils.DataHelper;
import com.utils.Fonts;
import com.utils.Keys;
import com.utils.Logger;
import com.utils.NotifyUser;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;
import com.utils.StatsStore;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends BaseActivity implements OnClickListener {

	/**
	 * Shared sound player obtained in onCreate. playClick runs on menu taps and on dialog buttons,
	 * and CardDeck.releaseAll is called from onDestroy.
	 */
	CardDeck clickSound;

	Animation fadeInAnimation;

	/**
	 * Dims a tapped view from full to half opacity. This single instance is reused by every menu
	 * button and dialog button.
	 */
	AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.5f);
	final int dialogRequestCode = 10001;
	/**
	 * Gates the close requested by Keys.finishMessage: the handler finishes the activity only
	 * while this is true. The exit dialog's No button sets it back to false.
	 */
	public boolean finishOnExit = false;

	ImageView[] cardImages = new ImageView[10];
	Point chipPoint1;
	Point chipPoint2;
	Point chipPoint3;
	Point chipPoint4;
	Point chipPoint5;

	/**
	 * Profile picture or avatar bitmap, reloaded on every onResume. It is static, so it is shared
	 * by all instances of this screen.
	 */
	private static Bitmap backgroundBitmap;

	TextView versionView;
	boolean soundEnabled = false;
	boolean bootChecked = false;
	int maxCardCount = 100;

	boolean pending = false;

	private boolean started;
	private Handler uiHandler = new Handler();

	AlarmManager alarmManager;
	/**
	 * Time of the last accepted tap, used by onClick to ignore taps less than 1000 ms apart.
	 * onResume may set it into the future to extend that window.
	 */
	private long lastClickTime;
	/** When releaseViews began, so its walk stops 8 s after that. */
	private long releaseStart;

	Button chipStoreButton;
	TextView videoChipsView;

	private TextView profileNameView;
	private TextView chipAmountLabel;
	private TextView chipAmountView;

	private ImageView shareButton;
	private ImageView removeAdsButton;
	private ImageView rateUsButton;

	private ImageView settingsButton;

	private CircularImageView profileImage;

	private ImageView profileFrame;
	private HorizontalScrollView scrollView;

	private ImageView playNormalButton;
	private ImageView playOnTableButton;

	private ImageView howToPlayButton;
	static Context appContext;

	/**
	 * Created in onCreate. Until then buildStatsJson skips its work and returns an empty string.
	 */
	public static DataHelper dataHelper;
	/**
	 * Share targets are kept only when their label matches one of these names, ignoring case; see
	 * shareApp.
	 */
	public static final String[] messagingAppNames = new String[] { "Messaging",
			"Gmail", "WhatsApp", "Hangouts", "Messenger", "Snapchat",
			"Instagram", "hike messenger", "Facebook" };
	ScreenScaler config = ScreenScaler.getInstance();

	/**
	 * Replaced in onCreate by a handler with the message callback, and set to null at the end of
	 * onDestroy. refresh() and the socket listener check it before sending.
	 */
	public static Handler handler = new Handler();

	ResourceHolder resourceHolder;
	int transparentColor = Color.argb(0, 0, 0, 0);

	Random random = new Random();

	RotateAnimation spinAnimation1;
	RotateAnimation spinAnimation2;
	RotateAnimation spinAnimation3;

	public static boolean refreshing = false;
	ArrayList<HashMap<String, String>> statsRows = new ArrayList<HashMap<String, String>>();
	/**
	 * Static map that buildStatsJson replaces on each call: first with an empty map, then with the
	 * current user's params when dataHelper exists.
	 */
	static HashMap<String, String> userParams = new HashMap<String, String>();

	boolean hasRewards = false;
	boolean adsEnabled = true;
	/**
	 * Static, so the game screens can use the connection this activity opens in onCreate.
	 */
	public static SocketClient socketClient;
	Bundle extras = new Bundle();
	String sharedAppLabel;
	/**
	 * Product ids. onServiceConnected copies them lowercased, and the last one is also named
	 * directly in the purchase and inventory callbacks.
	 */
	String[] inAppSkus = new String[] { "pusoydospack4", "pusoydospack3",
			"pusoydosremoveads" };

	/**
	 * Takes the value of PreferenceManager.isRatePromptShown each time the rate prompt is opened
	 * from the handler.
	 */
	boolean dailyBonusPending = false;
	StatsStore statsStore;
	/**
	 * Built once by onBackPressed and reused. Later presses only re-show it, and onDestroy
	 * dismisses it if it is open.
	 */
	Dialog backDialog = null;
	Random randomGen = new Random();

	int bootIndex = 0;
	int lastIndex = -1;
	int animationDuration = 150;
	/**
	 * Updates the chips label, through the handler's message 1053.
	 */
	public static void refresh() {
		if (handler != null) {
			handler.sendEmptyMessage(1053);
		}
	}

	public static void flushStats() {
		if (!buildStatsJson().equals("")) {

			buildStatsJson().getBytes();
		}
	}

	ServiceConnection billingConnection;

	/**
	 * Packs the user name, chip balance, game counters and level from PreferenceManager into a
	 * JSON string. It returns an empty string when dataHelper has not been created or when a
	 * JSONException is raised.
	 */
	private static String buildStatsJson() {

		JSONObject statsObject = new JSONObject();
		String jsonStr = "";
		// Resetting first means that when dataHelper is null, callers reading the static map see
		// an empty map and not the previous user's values.
		userParams = new HashMap<String, String>();
		if (dataHelper != null) {
			userParams = dataHelper.getUserParams(PreferenceManager.getId());

			try {
				userParams = dataHelper.getUserParams(PreferenceManager.getId());

				statsObject.put(Keys.userName, PreferenceManager.getUserName());
				statsObject.put(Keys.chips, PreferenceManager.getChips());
				statsObject.put(Keys.totalGames, PreferenceManager.getGamesPlayed());
				statsObject.put(Keys.gamesWon, PreferenceManager.getGamesWon());
				statsObject.put(Keys.gamesLost, PreferenceManager.getGamesLost());
				statsObject.put(Keys.level, PreferenceManager.getLevel());
				jsonStr = statsObject.toString();

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		return jsonStr;

	}

	/**
	 * Receives the outcome of the remove-ads purchase flow started from onClick. A failed result
	 * returns early and shows an error dialog only when the attempts counter equals 7.
	 */
	BillingHelper.PurchaseFinishedListener purchaseListener = new BillingHelper.PurchaseFinishedListener() {

		int attempts;

		@Override
		public void onPurchaseFinished(final BillingResult result, BillingPurchase purchase) {
			Logger.info("YYYYYYYYY:: " + result);

			if (result.isFailure()) {
				if (attempts == 7) {
					showErrorDialog("There is Some Problem Purchasing This Pack");
				}
				return;
			}

			Logger.info("YYYYYYYYY 11111111");

			// The sku is compared ignoring case. A match is only logged here; the remove-ads
			// preferences are set by inventoryListener.
			if ("pusoydosremoveads".equalsIgnoreCase(purchase.sku)) {
				Logger.info("YYYYYYYYY 22222222222 ");
			}

		}
	};
	IInAppBillingService billingService;
	BillingHelper billingHelper;
	/**
	 * Receives the inventory query started once billing setup succeeds. A null result is treated
	 * as success. If the inventory holds the remove-ads purchase, it is recorded as purchased and
	 * ads are disabled.
	 */
	BillingHelper.InventoryFinishedListener inventoryListener = new BillingHelper.InventoryFinishedListener() {

		@Override
		public void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {

			if (result != null && result.isFailure()) {
				showErrorDialog("Failed to query inventory: " + result);
				return;
			}

			try {
				// With assertions off, as they are by default, a null inventory reaches
				// hasPurchase. The resulting exception is swallowed below, leaving the ad flags
				// unchanged.
				assert inventory != null;
				if (inventory.hasPurchase("pusoydosremoveads")) {
					PreferenceManager.setRemoveAdsPurchased();
					PreferenceManager.disableAds();
				}
			} catch (Exception e) {

			}

		}
	};
	private boolean menuOpen;
	private boolean soundOn = true;

	private boolean pausing = false;
	/**
	 * Last screen name reported by the socket client. It stays empty until onScreenChanged records
	 * one of the three names it recognises.
	 */
	static String currentScreen = "";

	TextView tooltipView;
	private Timer refreshTimer = null;

	/**
	 * The order matters here. The layout is set before any findViewById, the views exist before
	 * the handler callback can touch them, and both the date fields and statsRows are loaded
	 * before hasRewardedToday reads them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dashboard);
		MobileAds.initialize(this, getResources().getString(R.string.app_id1));

		// Created on every onCreate and stored statically. Its listener maps socket events onto
		// whichever screen currentScreen names.
		socketClient = new SocketClient(this, new ScreenListener() {

			@Override
			public void onScreenChanged(String screenName) {

				// Only these three names are recorded. Any other name leaves currentScreen at its
				// previous value.
				if (screenName.equals("DashBoard_Screen")) {
					DashBoard.currentScreen = "DashBoard_Screen";
				} else if (screenName.equals("playing")) {
					DashBoard.currentScreen = "playing";
				} else if (screenName.equals("startwinner")) {
					DashBoard.currentScreen = "startwinner";
				}

			}

			@Override
			public void onSessionEvent() {

				if (currentScreen.isEmpty() == false) {
					if (currentScreen.equals("DashBoard_Screen")) {
						if (handler != null) {

							handler.sendEmptyMessage(Keys.finishMessage);
						}
					}
				}

				if (currentScreen.isEmpty() == false) {
					if (currentScreen.equalsIgnoreCase("playing")) {
						if (Winner.handler != null) {

							Winner.handler.sendEmptyMessage(3055);
						}
					}
				}

				if (TextUtils.isEmpty(currentScreen) == false) {
					if (currentScreen.equals("startwinner")) {
						if (PlayingScreen.handler != null) {

							PlayingScreen.handler.sendEmptyMessage(3055);
						}

					}
				}
			}
		});

		// Negative balances are clamped to zero before any view shows them; onResume repeats the
		// clamp.
		if (PreferenceManager.getChips() < 0) {
			PreferenceManager.setChips(0);
		}

		started = true;
		dataHelper = new DataHelper(getApplicationContext());
		appContext = this;

		// Clearing both sign-in flags here means the first onResume after creation skips the
		// sign-in popup branch.
		config.showSignInPopup = false;
		ScreenScaler.signInPopupPending = false;

		Logger.info(">>>> PreferenceManager.GetId()"
				+ PreferenceManager.getId());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		config.typeface = Fonts.typeface;
		clickSound = CardDeck.getInstance(getApplicationContext());

		config.playing = false;

		// Billing is set up in two ways: the service is bound directly, and BillingHelper is
		// started. Any exception here is logged and the screen carries on, possibly with
		// billingHelper still null, which the remove-ads tap checks.
		try {

			billingConnection = new ServiceConnection() {

				@Override
				public void onServiceConnected(ComponentName name, IBinder binder) {
					// billingService being non-null is what onDestroy checks before it calls
					// unbindService.
					billingService = IInAppBillingService.Stub.asInterface(binder);
					ArrayList<String> skuList = new ArrayList<String>();
					for (int i = 0; i < inAppSkus.length; i++) {
						skuList.add(inAppSkus[i].toLowerCase());
					}
					new Bundle();
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
					billingService = null;
				}
			};
			Intent serviceIntent = new Intent(
					"com.android.vending.billing.InAppBillingService.BIND");
			// Naming the package makes the bind intent explicit, which bindService requires for
			// services on Android 5.0 and later.
			serviceIntent.setPackage("com.android.vending");
			bindService(serviceIntent, billingConnection,
					Context.BIND_AUTO_CREATE);

			String base64EncodedPublicKey = getResources().getString(
					R.string.inapp_key);

			billingHelper = new BillingHelper(this, base64EncodedPublicKey);

			billingHelper.enableDebugLogging();
			Logger.info(">>>>>>> Starting setup.");
			// Setup completes asynchronously. Only a successful result starts the inventory query,
			// and the query's own failures are shown as an error dialog instead of propagating.
			billingHelper.startSetup(new BillingHelper.SetupFinishedListener() {
				@Override
				public void onSetupFinished(BillingResult result) {
					if (!result.isSuccess()) {
						showErrorDialog("Problem setting up in-app billing: "
								+ result);
						return;
					}

					try {
						billingHelper.queryInventoryAsync(inventoryListener);
					} catch (Exception e) {
						showErrorDialog("Problem setting up In-App Billing");
					}
				}
			});
		} catch (Exception e1) {
			Logger.info(">>>>   exception at catch in initapp  ,,,error =="
					+ e1);
			e1.printStackTrace();
		}

		// Every id below must exist in the dashboard layout. A missing view would fail at the
		// first method call on it.
		chipAmountLabel = (TextView) findViewById(R.id.txtAmount);
		chipAmountView = (TextView) findViewById(R.id.txtAmountValue);
		videoChipsView = (TextView) findViewById(R.id.txt_video_chips);
		videoChipsView.setOnClickListener(this);
		chipAmountLabel.setOnClickListener(this);
		tooltipView = (TextView) findViewById(R.id.text_tooltip);
		tooltipView.setVisibility(View.GONE);
		tooltipView.setTypeface(Fonts.typeface, Typeface.BOLD);
		// This view shows the selected boot amount. The chip balance is shown as the text of
		// chipStoreButton.
		chipAmountView.setText(PreferenceManager.getBootAmount() + "");
		shareButton = (ImageView) findViewById(R.id.Shareimg);
		removeAdsButton = (ImageView) findViewById(R.id.removeAdsImg);
		rateUsButton = (ImageView) findViewById(R.id.rateUsImg);
		profileNameView = (TextView) findViewById(R.id.profile_name);
		profileImage = (CircularImageView) findViewById(R.id.profile_image);
		profileFrame = (ImageView) findViewById(R.id.profile_frame);

		chipStoreButton = (Button) findViewById(R.id.chip_btn);
		settingsButton = (ImageView) findViewById(R.id.setting_btn);
		scrollView = (HorizontalScrollView) findViewById(R.id.hsl_view);
		playNormalButton = (ImageView) findViewById(R.id.play_normal);
		playOnTableButton = (ImageView) findViewById(R.id.play_on_table);
		howToPlayButton = (ImageView) findViewById(R.id.howtoplay);

		howToPlayButton.setVisibility(View.VISIBLE);
		versionView = (TextView) findViewById(R.id.version);
		versionView.setText(config.versionName);
		chipAmountLabel.setTypeface(Fonts.typeface, Typeface.BOLD);
		profileNameView.setTypeface(Fonts.typeface, Typeface.BOLD);
		chipStoreButton.setTypeface(Fonts.typeface, Typeface.BOLD);
		versionView.setTypeface(Fonts.typeface, Typeface.BOLD);
		videoChipsView.setTypeface(Fonts.typeface, Typeface.BOLD);

		profileImage.setOnClickListener(this);
		profileFrame.setOnClickListener(this);
		profileNameView.setOnClickListener(this);
		removeAdsButton.setOnClickListener(this);
		rateUsButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		chipStoreButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		playNormalButton.setOnClickListener(this);
		howToPlayButton.setOnClickListener(this);
		playOnTableButton.setOnClickListener(this);

		refreshProfileView();
		chipStoreButton.setText(""
				+ PreferenceManager.formatChips(PreferenceManager
						.getChips()));

		// Every UI message for this screen arrives here on the main thread. Returning false lets
		// Handler fall through to its own no-op handleMessage.
		handler = new Handler(new Handler.Callback() {
			@Override
			@SuppressLint("SetTextI18n")
			public boolean handleMessage(Message msg) {
				long a;
				// A daily reward. StatsTask records today so that hasRewardedToday returns true on
				// later launches, and arg1 is the chip count put in the message. A non-null obj
				// also opens the rate prompt; the reward dialog is created after it and so sits on
				// top.
				if (msg.what == 7777) {

					new StatsTask().execute();
					a = msg.arg1;
					if (msg.obj != null) {

						dailyBonusPending = PreferenceManager.isRatePromptShown();
						PreferenceManager.setRatePromptCount((long) ((int) PreferenceManager.getRatePromptCount() + 1));
						showMessageDialog(true, "If you love our app, please take a moment to rate it in the Play Store" ,"Rate our App");

					}

					showMessageDialog(false,
							"You Have Collect "
									+ a
									+ " Chips. Come Back Tomorrow For More..!",
							"Daily Reward");

				} else if (msg.what == 23395) {

					if (handler == null) {
						handler = new Handler();
					}

					PreferenceManager.setTooltipFlag(Boolean.FALSE);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							tooltipView.setVisibility(View.VISIBLE);
							TranslateAnimation tooltipBob = new TranslateAnimation(
									0, 0, 0, ScreenScaler.scaleHeight(20));
							tooltipBob.setDuration(800);
							tooltipBob.setRepeatCount(Animation.INFINITE);
							tooltipBob.setRepeatMode(Animation.REVERSE);

							tooltipView.startAnimation(tooltipBob);

							if (handler == null) {
								handler = new Handler();
							}
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									// The check skips the hide when the animation has already been
									// cleared.
									if (tooltipView.getAnimation() != null) {
										tooltipView.clearAnimation();
										tooltipView.setVisibility(View.GONE);
									}

								}
							}, 5000);

						}
					}, 200);

				}

				else if (msg.what == 1022) {
					JSONObject o;
					JSONObject dataObject;
					try {
						o = new JSONObject(msg.obj.toString());

						if (!o.getBoolean("err")) {
							dataObject = o.getJSONObject("data");

							PreferenceManager.setUserName(dataObject
									.getString("un"));

							PreferenceManager.setId(dataObject
									.getString("_id"));

							PreferenceManager.setChips(dataObject.getLong("chips"));

							if (dataObject.has("vtr")) {

								config.videoReward = dataObject.getInt("vtr");
							}

							if (dataObject.getInt("vi") == 1) {

								PreferenceManager.setVibrate(true);

							} else {
								PreferenceManager.setVibrate(false);

							}

							if (dataObject.getInt("su") == 1) {

								PreferenceManager.setSound(true);

							} else {
								PreferenceManager.setSound(false);

							}

							if (dataObject.getInt("noti") == 1) {

								PreferenceManager.setNotification(true);

							} else {
								PreferenceManager.setNotification(false);

							}

							Logger.info("_D_LOADER : 831");

							Intent i = new Intent(getApplicationContext(),
									DashBoard.class);

							startActivity(i);
							overridePendingTransition(
									R.anim.from_righttoleft,
									R.anim.none);

						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (msg.what == 1023) {
					Logger.info("_D_LOADER : 857");

					Intent intent = new Intent(getApplicationContext(),
							Profile.class);
					intent.putExtra("DATA", msg.obj.toString());
					intent.putExtra("MyProfile", true);
					intent.putExtra("FromWhere", false);
					startActivity(intent);
					overridePendingTransition(
							R.anim.from_righttoleft,
							R.anim.none);

				} else if (msg.what == 1053) {
					chipStoreButton.setText(""
							+ PreferenceManager.formatChips(PreferenceManager
									.getChips()));
				} else if (msg.what == 2009) {
					if (msg.arg1 == 2)
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								try {
									showOutOfChipsDialog();

								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						});

				} else if (msg.what == 3051) {

					try {
						showOutOfChipsDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (msg.what == Keys.refreshMessage) {

					try {
						long bootValue = PreferenceManager.getChips();

						config.lastRewardTime = 0;

						PrintStream out = System.out;
						if (PreferenceManager.getRateCounter() == 4
								&& PreferenceManager.isRated() == false) {
							PreferenceManager.setRateCounter(0);

							dailyBonusPending = PreferenceManager.isRatePromptShown();
							PreferenceManager.setRatePromptCount((long) ((int) PreferenceManager.getRatePromptCount() + 1));
							showMessageDialog(true, "If you love our app, please take a moment to rate it in the Play Store","Rate our App");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (msg.what == Keys.finishMessage) {
					if (finishOnExit) {
						finish();
					}
				}

				return false;
			}

		});

		fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);

		// The installed version name replaces the value shown in onCreate. It is also used in the
		// feedback e-mail subject. If the lookup fails, the earlier value stays.
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			config.versionName = packageInfo.versionName;
			versionView.setText(packageInfo.versionName + "");

		} catch (Exception e) {
			e.printStackTrace();
		}

		chipPoint1 = new Point(300, 1000);
		chipPoint2 = new Point(300, 1000);
		chipPoint3 = new Point(300, 1000);
		chipPoint4 = new Point(300, 1000);
		chipPoint5 = new Point(300, 1000);

		// Every stored reward date is loaded now, because hasRewardedToday scans this list a few
		// lines below.
		statsStore = new StatsStore(getApplicationContext());
		statsRows = statsStore.getAll();
		config.storedSetting = PreferenceManager
				.getStoredSetting();

		// Calendar.MONTH counts from 0, so the +1 stores March as 3, which is the same form
		// StatsTask writes and hasRewardedToday compares.
		Calendar cal = Calendar.getInstance();
		config.dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
		config.month = cal.get(Calendar.MONTH) + 1;
		config.year = cal.get(Calendar.YEAR);
		config.dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

		// A stored start day of 0 means no first launch has been recorded yet. The first launch
		// sets both start day and start year.
		if (PreferenceManager.getStartDay() == 0) {
			PreferenceManager.setStartDay(config.dayOfYear);
			PreferenceManager.setStartYear(config.year);
		}

		boolean rewarded = hasRewardedToday();

		// Alarms are rescheduled when the day of month differs from the last open. Only the day
		// number is compared, so the 5th of one month matches the 5th of the next.
		if (config.dayOfMonth != PreferenceManager.getLastOpenDay()) {
			PreferenceManager.setLastOpenDay(config.dayOfMonth);
			scheduleAlarms();

		}

		// A new day of the year with no reward record opens the bonus with status 0, which carries
		// no pending chips. Otherwise, an uncollected bonus with a non-zero bonus day reopens it
		// with status 1, which carries the stored pending chips.
		if (config.dayOfYear != PreferenceManager.getLastBonusDay() && rewarded == false) {
			openDailyBonus(0);
			scheduleAlarms();
		} else if ((PreferenceManager.isBonusCollected() == false)
				&& (PreferenceManager.getBonusDay() != 0)) {
			openDailyBonus(1);
		}

		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			config.versionName = info.versionName;
			versionView.setText(config.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Each play button gets the same brightening filter.
		playNormalButton.setColorFilter(brightenFilter());
		howToPlayButton.setColorFilter(brightenFilter());
		playOnTableButton.setColorFilter(brightenFilter());

		// removedAds is true only when ads are disabled and the user is premium. For example, with
		// ads disabled but not premium, removedAds is false, so adsEnabled simply follows
		// config.showAds. A premium user never gets adsEnabled true.
		boolean removedAds = PreferenceManager.isAdsDisabled();
		removedAds = removedAds && PreferenceManager.isPremiumUser();

		if (config.showAds && (removedAds == false) && !PreferenceManager.isPremiumUser()) {
			adsEnabled = true;
		} else {
			adsEnabled = false;
		}
	}

	/**
	 * Status 1 passes the stored pending chips to DailyBonus; any other status passes 0.
	 */
	private void openDailyBonus(int status) {

		int pendingChips = 0;
		if (status != 0)
			if (status == 1) {
				pendingChips = PreferenceManager
						.getPendingChips();
			}

		Intent intent = new Intent(this, DailyBonus.class);
		intent.putExtra("PendingChips", pendingChips);
		startActivity(intent);
	}

	/**
	 * Returns true when today falls before the recorded first-launch date, or when any stored
	 * reward row matches today's day, month, year and day of the year. For example, with start
	 * year equal to this year, start day 100 and today's day 90, it returns true at once. A later
	 * year skips straight to the row scan.
	 */
	private boolean hasRewardedToday() {

		if (config.year < PreferenceManager
				.getStartYear()) {
			return true;
		} else if (config.year == PreferenceManager
				.getStartYear()) {
			if (config.dayOfYear < PreferenceManager
					.getStartDay()) {
				return true;
			}
		}

		if (statsRows.size() > 0) {

			for (int i = 0; i < statsRows.size(); i++) {

				int d = Integer.valueOf(statsRows.get(i).get(config.dayKey));
				int m = Integer.valueOf(statsRows.get(i).get(config.monthKey));
				int y = Integer.valueOf(statsRows.get(i).get(config.yearKey));
				int jd = Integer.valueOf(statsRows.get(i).get(config.dayOfYearKey));

				if (config.dayOfMonth == d && config.month == m
						&& config.year == y && config.dayOfYear == jd) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * Registers both daily reminders. Because they use separate request codes, both alarms stay
	 * active.
	 */
	private void scheduleAlarms() {
		scheduleAfternoonAlarm();
		scheduleNightAlarm();
	}

	/**
	 * Daily repeating wake-up alarm at 13:00 local time that broadcasts to NotifyUser. Request
	 * code 13 keeps its PendingIntent apart from the 21:00 one, which uses the same intent. The
	 * start time is the next 13:00: today's, or tomorrow's once it has passed.
	 */
	private void scheduleAfternoonAlarm() {
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 13);
		calendar.set(Calendar.MINUTE, 0);
		// An hour already past today starts the reminder tomorrow, not at once.
		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		Intent intent = new Intent(this, NotifyUser.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 13,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Any registration under the same request code is cancelled, so the repeating alarm
		// restarts from the freshly computed start time.
		boolean alarmUp = (PendingIntent.getBroadcast(this, 13, intent,
				PendingIntent.FLAG_NO_CREATE) != null);

		if (alarmUp) {
			alarmManager.cancel(pendingIntent);
		}

		pendingIntent = PendingIntent.getBroadcast(this, 13, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
				pendingIntent);

	}

	/**
	 * Works like scheduleAfternoonAlarm, but at 21:00 with request code 21. For example, called at
	 * 22:30, today's 21:00 has passed, so the first alarm fires tomorrow at 21:00 and then every
	 * day after.
	 */
	private void scheduleNightAlarm() {
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 21);
		calendar.set(Calendar.MINUTE, 0);
		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		Intent intent = new Intent(this, NotifyUser.class);

		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 21,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		boolean alarmUp = (PendingIntent.getBroadcast(this, 21, intent,
				PendingIntent.FLAG_NO_CREATE) != null);

		if (alarmUp) {

			alarmManager.cancel(pendingIntent);
		}
		pendingIntent = PendingIntent.getBroadcast(this, 21, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
				pendingIntent);

	}

	/**
	 * Builds an identity colour matrix plus 20 on red, green and blue, with alpha unchanged. A
	 * channel value of 100 becomes 120, and 250 is clamped to 255.
	 */
	private static ColorMatrixColorFilter brightenFilter() {

		float[] tempColor = {

		1, 0, 0, 0, 20,

				0, 1, 0, 0, 20,

				0, 0, 1, 0, 20,

				0, 0, 0, 1, 0,
		};

		ColorMatrix colorMatrix;

		colorMatrix = new ColorMatrix();
		colorMatrix.set(tempColor);

		ColorMatrix filterMatrix = new ColorMatrix();
		filterMatrix.set(colorMatrix);

		return new ColorMatrixColorFilter(filterMatrix);

	}

	/**
	 * Shows the formatted user name and picture. An empty image path uses the avatar resource.
	 * Otherwise the file is decoded, scaled to 256 by 256 and also handed to config. If the decode
	 * returns null, the scale call throws, which is caught, and the view keeps its old picture.
	 */
	private void refreshProfileView() {
		profileNameView.setText(PreferenceManager
				.formatName(PreferenceManager.getUserName()));
		try {

			if (PreferenceManager.getProfileImagePath().equals("")) {

				profileImage.setImageResource(PreferenceManager.getAvatarResource());

			} else {

				Bitmap b = BitmapFactory.decodeFile(PreferenceManager
						.getProfileImagePath());
				Bitmap bitmap = Bitmap.createScaledBitmap(b, 256, 256, false);
				profileImage.setImageBitmap(bitmap);
				config.setProfileBitmap(bitmap);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Offers the share text only to installed apps whose label matches messagingAppNames. The
	 * chosen app's package is set on the send intent, which is started with request code 5. If no
	 * label matches, the dialog lists nothing.
	 */
	private void shareApp() {

		final String subject = "Join me on World's First Classic card game https://play.google.com/store/apps/details?id=com.indiancardgames.rummy";

		final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, subject);

		final java.util.List<ResolveInfo> resInfo = getPackageManager()
				.queryIntentActivities(shareIntent, 0);

		List<ResolveInfo> filteredList = new ArrayList<ResolveInfo>();

		int count;
		String label;
		// offer only the known messaging apps
		for (ResolveInfo info : resInfo) {

			label = info.loadLabel(getPackageManager()).toString();

			for (count = 0; count < messagingAppNames.length; count++) {

				if (messagingAppNames[count].equalsIgnoreCase(label)) {

					filteredList.add(info);
					break;
				}
			}

		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Share Via...");
		final ShareAdapter adapter = new ShareAdapter(this,

		filteredList.toArray());

		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int index) {

				ResolveInfo item = (ResolveInfo) adapter.getItem(index);
				assert item != null;

				// The label is kept in sharedAppLabel for use after the share returns.
				sharedAppLabel = item.activityInfo.loadLabel(getPackageManager())
						.toString();

				shareIntent.setPackage(item.activityInfo.packageName);

				startActivityForResult(shareIntent, 5);
			}
		});
		AlertDialog dialog2 = builder.create();
		dialog2.show();
	}

	/**
	 * For each row of config.bootTable, scans columns from last to first for the stored boot
	 * amount. At the first match it checks the entry value at the same position in entryTable,
	 * then moves to the next row. For example, an entry of 200 needs 1000 chips: 900 opens the
	 * out-of-chips dialog, and 1000 starts PlayingScreen.
	 */
	private void playNormal() {

		long a = PreferenceManager.getChips();

		for (int row = 0; row < config.bootTable.length; row++) {
			int col = config.bootTable[row].length - 1;

			while (col >= 0) {

				if (config.bootTable[row][col] != PreferenceManager.getBootAmount()) {
					col--;
					continue;
				}

				// a table needs five times its entry value in chips
				if ((config.entryTable[row][col] * 5L) <= a) {
					config.bootValue = PreferenceManager.getBootAmount();
					Intent i = new Intent(DashBoard.this, PlayingScreen.class);
					startActivity(i);
					overridePendingTransition(R.anim.from_righttoleft,
							R.anim.none);

				} else {

					try {

						showOutOfChipsDialog();

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				break;
			}
		}
		Logger.info(">>>>>>  a = "
				+ a + " bootValue " + config.bootValue);

	}

	/**
	 * Tries the store app's market URI first. If starting it throws, for example because nothing
	 * handles that scheme, it falls back to the web page.
	 */
	private void openPlayStore() {
		try {

			String str = "com.admob.pusoydos";
			Uri uri = Uri.parse("market://details?id=" + str);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(i);
		} catch (Exception anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ "com.admob.pusoydos")));
		}
	}

	/**
	 * Builds a new, non-cancelable dialog from the shared alert layout on every call. secondBtn
	 * shows the second button and close icon. The title then picks special cases: "Rate our App"
	 * shows only a Rate button, and "Tutorial" shows both choices. The button listeners branch on
	 * the same title.
	 */
	@SuppressLint({"SetTextI18n", "RtlHardcoded"})
	final void showMessageDialog(final boolean secondBtn, String text, String t) {

		final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert);
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
		Button btn_OK = (Button) dialog.findViewById(R.id.button1);
		Button secondButton = (Button) dialog.findViewById(R.id.button2);
		Button btn_Claim = (Button) dialog.findViewById(R.id.button3);
		ImageView closeIcon = (ImageView) dialog.findViewById(R.id.img_close);

		txt_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				config.scaleTextSize(40.0f));
		txt_message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				config.scaleTextSize(28.0f));
		btn_OK.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				config.scaleTextSize(30.0f));
		secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				config.scaleTextSize(32.0f));
		btn_Claim.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				config.scaleTextSize(32.0f));

		txt_title.setTypeface(Fonts.typeface, Typeface.BOLD);
		txt_message.setTypeface(Fonts.typeface, Typeface.BOLD);
		btn_OK.setTypeface(Fonts.typeface, Typeface.BOLD);
		secondButton.setTypeface(Fonts.typeface, Typeface.BOLD);
		btn_Claim.setTypeface(Fonts.typeface, Typeface.BOLD);

		btn_Claim.setVisibility(View.GONE);

		txt_title.setText("" + t);

		txt_message.setText("" + text);

		btn_OK.setText("Ok");
		secondButton.setText("Buy Chips");

		// Dialog sizes are design-space numbers that ScreenScaler converts to pixels: a 900 by 520
		// box with 225 by 77 buttons.
		int width = ScreenScaler.scaleWidth(900);

		int height = ScreenScaler.scaleHeight(520);

		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_back)
				.getLayoutParams();
		params.width = (int) width;
		params.height = (int) height;

		ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) txt_title.getLayoutParams();
		params3.topMargin = ScreenScaler.scaleHeight(10);

		int messageWidth = ScreenScaler.scaleWidth(800);
		ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) txt_message.getLayoutParams();
		params4.width = messageWidth;

		ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_buttons)
				.getLayoutParams();
		buttonsParams.topMargin = ScreenScaler.scaleHeight(60);

		int dialogButtonWidth = ScreenScaler.scaleWidth(225);
		int dialogButtonHeight = ScreenScaler.scaleWidth(77);

		ConstraintLayout.LayoutParams secondButtonParams = (ConstraintLayout.LayoutParams) secondButton.getLayoutParams();
		secondButtonParams.width = dialogButtonWidth;
		secondButtonParams.height = dialogButtonHeight;
		secondButtonParams.leftMargin = ScreenScaler.scaleWidth(30);

		ConstraintLayout.LayoutParams okButtonParams = (ConstraintLayout.LayoutParams) btn_OK.getLayoutParams();
		okButtonParams.width = dialogButtonWidth;
		okButtonParams.height = dialogButtonHeight;

		int close_width = ScreenScaler.scaleWidth(80);
		int close_height = ScreenScaler.scaleWidth(89);

		ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) closeIcon.getLayoutParams();
		closeParams.width = close_width;
		closeParams.height = close_height;
		closeParams.topMargin = ScreenScaler.scaleHeight(30);

		if (secondBtn) {
			secondButton.setVisibility(View.VISIBLE);
			secondButton.setText("Not Now");
			closeIcon.setVisibility(View.VISIBLE);

		} else {
			secondButton.setVisibility(View.GONE);

		}

		// These title checks run after the secondBtn branch, so the rate title hides the second
		// button even when secondBtn is true, and Tutorial shows it either way.
		if (t.equals("Rate our App")) {
			secondButton.setText("Feedback");
			secondButton.setVisibility(View.GONE);
			btn_OK.setText("Rate");
			btn_Claim.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					config.scaleTextSize(26.0f));
			secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					config.scaleTextSize(26.0f));
			btn_OK.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					config.scaleTextSize(26.0f));

		} else if (t.equalsIgnoreCase("Tutorial")) {

			secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					config.scaleTextSize(24.0f));
			btn_OK.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					config.scaleTextSize(25.0f));
			secondButton.setText("No,I Am Expert");
			secondButton.setVisibility(View.VISIBLE);
			closeIcon.setVisibility(View.GONE);
			btn_OK.setText("Yes, Sure!");

		}
		btn_OK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				clickSound.playClick();
				v.startAnimation(fadeOutAnimation);
				dialog.dismiss();

				// The "Reward" and "No Internet" titles only log when OK is pressed.
				if (t.equals("Reward")) {

					Logger.info(">>>>>>>   t =" + t);

				} else if (t.equals("No Internet")) {

					Logger.info(">>>>>>>   t....else no internet =" + t);

				} else if (t.equals("Rate our App")) {

					Logger.info(">>>>>>>   t....else =" + t);
					if (isNetworkConnected()) {
						PreferenceManager.setRated();
						openPlayStore();
					} else {
						showMessageDialog(
								false,
								"No network is available. Please check your network connections..",
								"No Internet Available");

					}

				}

				else if (t.equalsIgnoreCase("Tutorial")) {

					Intent i = new Intent(DashBoard.this, HowToPlay.class);
					startActivity(i);
					overridePendingTransition(R.anim.from_righttoleft,
							R.anim.none);

				}

			}
		});

		secondButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(fadeOutAnimation);
				dialog.dismiss();
				clickSound.playClick();
				// The rate dialog's second button opens an e-mail chooser whose subject carries
				// the version name. For other titles it posts 23395 to show the tooltip.
				if (t.equals("Rate our App")) {

					Logger.info(">>>>>>>   t....else =" + t);

					Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
							Uri.fromParts(
									"mailto",
									"feedback@mail.example",
									null));
					emailIntent.putExtra(Intent.EXTRA_SUBJECT,
							"Pusoy Dos Feedback(Android V"+config.versionName+" )");

					startActivity(Intent.createChooser(emailIntent,
							"Send email..."));

				} else {

					Message msg = new Message();
					msg.what = 23395;
					if (handler != null) {
						handler.sendMessage(msg);
					}

				}

			}
		});

		closeIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
				clickSound.playClick();
				v.startAnimation(fadeOutAnimation);

			}
		});

		// No dialog is shown while the activity is finishing, since the window it attaches to is
		// going away.
		if (isFinishing() == false) {
			// keep the dialog from taking focus so the immersive UI flags can be copied over
			dialog.getWindow().setFlags(8, 8);
			dialog.show();
			dialog.getWindow()
					.getDecorView()
					.setSystemUiVisibility(
							getWindow().getDecorView()
									.getSystemUiVisibility());

			// Clearing the same flag after the UI flags are copied lets the shown dialog take
			// focus for its buttons.
			dialog.getWindow().clearFlags(8);
		}
	}

	private Dialog secondaryDialog;
	private Dialog outOfChipsDialog;

	@SuppressLint({"SetTextI18n", "RtlHardcoded"})
	final void showOutOfChipsDialog() {

		boolean newDialog = false;
		try {
			if (outOfChipsDialog == null) {
				outOfChipsDialog = new Dialog(this, R.style.Theme_Transparent);
				outOfChipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				outOfChipsDialog.setContentView(R.layout.alert);
				outOfChipsDialog.setCancelable(false);

				outOfChipsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
				newDialog = true;
			}

			else {
				if (isFinishing() || isDestroyed()
						|| outOfChipsDialog.isShowing() == true) {
					newDialog = false;
				} else {
					newDialog = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (newDialog == false) {
			return;
		}

		TextView txt_title = (TextView) outOfChipsDialog
				.findViewById(R.id.txt_title);
		TextView txt_message = (TextView) outOfChipsDialog
				.findViewById(R.id.txt_message);

		ImageView img_Close = (ImageView) outOfChipsDialog
				.findViewById(R.id.img_close);
		Button btn_OK = (Button) outOfChipsDialog.findViewById(R.id.button1);
		txt_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				config.scaleTextSize(40.0f));
		txt_message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				config.scaleTextSize(30.0f));
		btn_OK.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				config.scaleTextSize(30.0f));

		txt_title.setTypeface(Fonts.typeface, Typeface.BOLD);
		txt_message.setTypeface(Fonts.typeface, Typeface.BOLD);
		btn_OK.setTypeface(Fonts.typeface, Typeface.BOLD);

		txt_title.setText("Out of Chips");

		txt_message.setText("You don't have enough chips! Buy Now..!");

		btn_OK.setText("Buy Chips");

		img_Close.setVisibility(View.VISIBLE);

		int width = ScreenScaler.scaleWidth(900);
		int height = ScreenScaler.scaleHeight(520);
		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) outOfChipsDialog.findViewById(
				R.id.const_back).getLayoutParams();
		params.width = width;
		params.height = height;

		ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) txt_title.getLayoutParams();

		params3.topMargin = ScreenScaler.scaleHeight(10);

		ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) txt_message.getLayoutParams();
		params4.leftMargin = params4.rightMargin = ScreenScaler.scaleWidth(20);

		ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) outOfChipsDialog.findViewById(R.id.const_buttons)
				.getLayoutParams();
		buttonsParams.topMargin = ScreenScaler.scaleHeight(40);

		int close_width = ScreenScaler.scaleWidth(80);
		int close_height = ScreenScaler.scaleWidth(89);

		ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) img_Close.getLayoutParams();
		closeParams.width = close_width;
		closeParams.height = close_height;
		closeParams.topMargin = ScreenScaler.scaleHeight(30);

		int dialogButtonWidth = ScreenScaler.scaleWidth(200);
		int dialogButtonHeight = ScreenScaler.scaleWidth(77);

		ConstraintLayout.LayoutParams okButtonParams = (ConstraintLayout.LayoutParams) btn_OK.getLayoutParams();
		okButtonParams.width = dialogButtonWidth;
		okButtonParams.height = dialogButtonHeight;

		btn_OK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				try {

					PreferenceManager.dismissDialog(outOfChipsDialog);

				} catch (Exception e) {
					e.printStackTrace();
				}

				clickSound.playClick();
				Intent i = new Intent(getApplicationContext(), Store.class);
				startActivity(i);
				overridePendingTransition(R.anim.from_righttoleft,
						R.anim.none);

			}
		});

		img_Close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					PreferenceManager.dismissDialog(outOfChipsDialog);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		PreferenceManager.showDialog(outOfChipsDialog);

		Logger.info("WWWWWWWWWWWWW DIALOG OPEN");

	}

	/**
	 * Shows the text after "Error: " in a plain alert with an OK button, unless the activity is
	 * finishing.
	 */
	final void showErrorDialog(String error) {

		String message = "Error: " + error;
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(message);
		alert.setNeutralButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();

			}
		});

		if (isFinishing() == false) {
			alert.create().show();
		}
	}

	/**
	 * Returns true as soon as any network reported by ConnectivityManager is CONNECTED. It returns
	 * false when there is no manager, the network list is null, or no network is connected.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			NetworkInfo[] ni = cm.getAllNetworkInfo();
			if (ni != null) {
				for (int n = 0; n < ni.length; n++) {
					if (ni[n].getState() == NetworkInfo.State.CONNECTED)
						return true;
				}
			}
		}

		return false;
	}

	/**
	 * super is not called, so Back never closes the screen directly; it shows an exit dialog,
	 * built once and reused like the out-of-chips one. Yes marks the app as not running, finishes
	 * and ends the process. No only closes the dialog.
	 */
	@Override
	public void onBackPressed() {

		boolean newDialog = false;
		try {
			if (backDialog == null) {
				backDialog = new Dialog(this, R.style.Theme_Transparent);

				backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				backDialog.setContentView(R.layout.alert);

				backDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
				newDialog = true;
			} else {

				if (isFinishing() || isDestroyed()
						|| backDialog.isShowing() == true) {
					newDialog = false;
				} else {
					newDialog = true;

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (newDialog) {
				TextView txt_title = (TextView) backDialog
						.findViewById(R.id.txt_title);
				TextView txt_message = (TextView) backDialog
						.findViewById(R.id.txt_message);

				Button btn_OK = (Button) backDialog.findViewById(R.id.button1);
				Button noButton = (Button) backDialog
						.findViewById(R.id.button2);
				txt_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						config.scaleTextSize(40.0f));
				txt_message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						config.scaleTextSize(30.0f));
				btn_OK.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						config.scaleTextSize(30.0f));
				noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						config.scaleTextSize(30.0f));

				txt_title.setTypeface(Fonts.typeface, Typeface.BOLD);
				txt_message.setTypeface(Fonts.typeface, Typeface.BOLD);
				btn_OK.setTypeface(Fonts.typeface, Typeface.BOLD);
				noButton.setTypeface(Fonts.typeface, Typeface.BOLD);
				txt_title.setText("Exit Game");
				noButton.setVisibility(View.VISIBLE);
				txt_message.setText("Are You Sure You Want To Quit?");

				btn_OK.setText("Yes");
				noButton.setText("No");

				int width = ScreenScaler.scaleWidth(900);
				int height = ScreenScaler.scaleHeight(520);
				ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) backDialog.findViewById(R.id.const_back)
						.getLayoutParams();
				params.width = width;
				params.height = height;

				ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) txt_title.getLayoutParams();

				params3.topMargin = ScreenScaler.scaleHeight(10);

				ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) txt_message.getLayoutParams();
				params4.leftMargin = params4.rightMargin = ScreenScaler.scaleWidth(20);

				ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) backDialog.findViewById(R.id.const_buttons)
						.getLayoutParams();
				buttonsParams.topMargin = ScreenScaler.scaleHeight(60);

				int dialogButtonWidth = ScreenScaler.scaleWidth(185);
				int dialogButtonHeight = ScreenScaler.scaleWidth(77);

				ConstraintLayout.LayoutParams secondButtonParams = (ConstraintLayout.LayoutParams) noButton.getLayoutParams();
				secondButtonParams.width = (int) dialogButtonWidth;
				secondButtonParams.height = (int) dialogButtonHeight;
				secondButtonParams.leftMargin = ScreenScaler.scaleWidth(30);

				ConstraintLayout.LayoutParams okButtonParams = (ConstraintLayout.LayoutParams) btn_OK.getLayoutParams();
				okButtonParams.width = (int) dialogButtonWidth;
				okButtonParams.height = (int) dialogButtonHeight;

				btn_OK.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(fadeOutAnimation);
						clickSound.playClick();
						PreferenceManager.dismissDialog(backDialog);
						PreferenceManager.setAppRunning(false);
                        Logger.info("_isAppisRunning : Class : "+getClass().getName()+" : onclick() "+PreferenceManager.isAppRunning());
						PreferenceManager.setAppRunning(false);
						finish();
						overridePendingTransition(R.anim.none,
								R.anim.to_lefttoright);
						android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
					}
				});

				noButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(fadeOutAnimation);
						clickSound.playClick();
						finishOnExit = false;
						backDialog.dismiss();

					}
				});

				if (isFinishing() == false) {
					backDialog.getWindow().setFlags(8, 8);
					backDialog.show();
					backDialog
							.getWindow()
							.getDecorView()
							.setSystemUiVisibility(
									getWindow().getDecorView()
											.getSystemUiVisibility());

					backDialog.getWindow().clearFlags(8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Releases resources in this order: sounds, animations, billing, timers, open dialogs, then
	 * view images. The static handler is nulled last, so later refresh() calls and socket events
	 * are dropped by their null checks.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (resourceHolder != null) {
			resourceHolder.stop();
			resourceHolder.release();
		}

		if (spinAnimation1 != null) {
			spinAnimation1.reset();
			spinAnimation1.cancel();
		}

		if (spinAnimation2 != null) {
			spinAnimation2.reset();
			spinAnimation2.cancel();
		}

		if (spinAnimation3 != null) {
			spinAnimation3.reset();
			spinAnimation3.cancel();
		}

		try {
			if (billingHelper != null) {

				billingHelper.dispose();
			}
			// Unbinding is attempted only when the billing service actually connected.
			if (billingService != null) {
				if (billingConnection != null) {
					unbindService(billingConnection);
				}
			}

			billingHelper = null;

		} catch (Exception e2) {
			e2.printStackTrace();
		}

		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer = new Timer();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (backDialog != null && backDialog.isShowing()) {
				PreferenceManager.dismissDialog(backDialog);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (outOfChipsDialog != null && outOfChipsDialog.isShowing()) {
				PreferenceManager.dismissDialog(outOfChipsDialog);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (secondaryDialog != null && secondaryDialog.isShowing()) {
				PreferenceManager.dismissDialog(secondaryDialog);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			CardDeck.releaseAll();
		} catch (Exception e) {
			e.printStackTrace();
		}

		PreferenceManager.setAppRunning(false);
        Logger.info("_isAppisRunning : Class : "+getClass().getName()+" : destroy : "+PreferenceManager.isAppRunning());
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		try {
			FrameLayout mainFrame = (FrameLayout) findViewById(R.id.main_frame);
			// releaseStart is set immediately before the walk, so the 8000 ms budget in
			// releaseViews counts from here.
			releaseStart = SystemClock.elapsedRealtime();
			releaseViews(mainFrame);
		} catch (Exception e) {
			e.printStackTrace();
		}
		handler = null;
	}

	/**
	 * Walks the view tree depth-first, last child first, clearing image and background of leaf
	 * views; group views keep their own backgrounds. The time check runs on entry to each group,
	 * so once 8000 ms have passed, the remaining groups are skipped.
	 */
	private void releaseViews(ViewGroup v) {

		long a = SystemClock.elapsedRealtime() - releaseStart;

		if (a > 8000) {

			Logger.info("_RELEASING_MEMORY : returning");
			return;
		}
		if (v == null) {
			return;
		}

		View child;
		for (int i = v.getChildCount() - 1; i >= 0; i--) {

			child = v.getChildAt(i);

			if (child instanceof ViewGroup) {
				releaseViews((ViewGroup) child);
			} else if (child != null) {
				try {
					if (child instanceof ImageView) {
						try {
							((ImageView) child).setImageResource(0);
							((ImageView) child).setImageBitmap(null);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					child.setBackgroundResource(0);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * All menu taps come through here. A tap is ignored when it comes within 1000 ms of the last
	 * accepted one, and only accepted taps move lastClickTime. For example, taps at 0, 600 and
	 * 1100 ms: 600 is dropped, and 1100 is accepted because it is 1100 ms after 0.
	 */
	@Override
	public void onClick(View v) {
		long a = SystemClock.elapsedRealtime();
		// ignore taps that come within a second of the previous one
		if (a - lastClickTime < 1000) {
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		clickSound.playClick();
		v.startAnimation(fadeOutAnimation);
		if (v == profileImage || v == profileNameView || v == profileFrame) {

			v.startAnimation(fadeOutAnimation);
			ScreenScaler.refresh();
			Logger.info(">>>>>>   profile screen clicked");
			clickSound.playClick();
			Intent i = new Intent(getApplicationContext(), Profile.class);
			i.putExtra("MyProfile", true);
			i.putExtra("FromWhere", false);
			startActivity(i);
			overridePendingTransition(R.anim.from_righttoleft,
					R.anim.none);

		} else if (v == shareButton) {

			PrintStream out = System.out;

			if (isNetworkConnected()) {
				shareApp();
			} else {
				showMessageDialog(false,
						"Please check your Internet Connection.", "No Internet");
			}
			clickSound.playClick();
		} else if (v == removeAdsButton) {
			removeAdsButton.startAnimation(fadeOutAnimation);
			ScreenScaler.refresh();
			Logger.info(">>>>>>   guide btn clicked");
			clickSound.playClick();

			// The purchase flow needs a network and a billingHelper. An already recorded
			// remove-ads purchase gets a message and no new flow.
			if (isNetworkConnected()) {

				if (PreferenceManager.isRemoveAdsPurchased()) {
					showMessageDialog(
							false,
							"You Have Already Purchase This Package\nPlease Press Restore Button",
							"Already Purchase");
				} else {
					ScreenScaler.refresh();
					try {

						if (billingHelper != null) {

							Logger.info(">>>>>   purchased clicked...helper not null ");
							billingHelper.launchPurchaseFlow(DashBoard.this,
									"pusoydosremoveads",
									purchaseListener

							);
						} else {

							Logger.info(">>>>>   purchased clicked...but helper is null");

						}
					} catch (Exception e) {

						e.printStackTrace();
					}
				}

			} else {
				showMessageDialog(
						false,
						"No Network is Available. Please Check Your Network Connections.",
						"No Internet Available");
			}

		}

		else if (v == chipStoreButton) {
			chipStoreButton.startAnimation(fadeOutAnimation);
			ScreenScaler.refresh();
			Logger.info(">>>>>>   chipstore screen clicked");
			clickSound.playClick();
			Intent i = new Intent(getApplicationContext(), Store.class);
			startActivity(i);
			overridePendingTransition(R.anim.from_righttoleft,
					R.anim.none);

		} else if (v == settingsButton) {
			settingsButton.startAnimation(fadeOutAnimation);
			ScreenScaler.refresh();
			Logger.info(">>>>>>   setting screen clicked");
			clickSound.playClick();
			Intent i = new Intent(getApplicationContext(), Setting.class);
			startActivity(i);
			overridePendingTransition(R.anim.from_righttoleft,
					R.anim.none);

		} else if (v == rateUsButton) {
			rateUsButton.startAnimation(fadeOutAnimation);
			ScreenScaler.refresh();
			Logger.info(">>>>>>   setting screen clicked");
			clickSound.playClick();
			// The dialog's Rate opens the store and marks the app rated.
			if (isNetworkConnected()) {
				showMessageDialog(true ,"If you love our app, please take a moment to rate it in the Play Store","Rate our App");
			} else {
				showMessageDialog(
						false,
						"No network is available. Please check your network connections..",
						"No Internet Available");

			}

		} else if (v == playNormalButton) {

			ScreenScaler.refresh();
			Logger.info(">>>>>>   play normal screen clicked");
			clickSound.playClick();
			playNormalButton.startAnimation(fadeOutAnimation);
			playNormal();

		}
		else if (v == chipAmountLabel) {

			chipAmountLabel.startAnimation(fadeOutAnimation);
			ScreenScaler.refresh();

			clickSound.playClick();
			Intent intent = new Intent(getApplicationContext(), PlayOnTable.class);

			startActivity(intent);
			overridePendingTransition(R.anim.from_righttoleft,R.anim.none);
		}
		else if (v == playOnTableButton) {
			playOnTableButton.startAnimation(fadeOutAnimation);
			ScreenScaler.refresh();

			clickSound.playClick();
			Intent intent = new Intent(getApplicationContext(), PlayOnTable.class);

			startActivity(intent);
			overridePendingTransition(R.anim.from_righttoleft,R.anim.none);

		}else if (v == howToPlayButton) {
			howToPlayButton.startAnimation(fadeOutAnimation);
			clickSound.playClick();
			Intent intent = new Intent(getApplicationContext(), HowToPlay.class);
			intent.putExtra("DATA", false);
			startActivity(intent);
			overridePendingTransition(R.anim.from_righttoleft,R.anim.none);
		}
		else if (v == videoChipsView) {

			clickSound.playClick();

			showMessageDialog(false,
					"No network is available. Please check your network connections..",
					"No Internet Available");


		}

	}

	/**
	 * Refreshes everything that other screens may have changed: the boot amount, the clamped chip
	 * balance, the profile and the background bitmap. A null drawable or an exception falls back
	 * to the avatar resource.
	 */
	@Override
	@SuppressLint("SetTextI18n")
	protected void onResume() {
		super.onResume();

		if (config.showSignInPopup) {

			Logger.debug(">>> Google SignIn Pop Up DashBoard 111 >>> ");

			if (ScreenScaler.signInPopupPending) {

				Logger.debug(">>> Google SignIn Pop Up DashBoard >>> ");
				ScreenScaler.signInPopupPending = false;
			}

			config.showSignInPopup = false;

		}
		chipAmountView.setText(PreferenceManager.getBootAmount() + "");

		Logger.debug(">>> Boot Amount OnResume >>> " + PreferenceManager.getBootAmount());

		if (PreferenceManager.getChips() < 0) {
			PreferenceManager.setChips(0);
		}

		if (config.resumedFromScreen) {
			config.resumedFromScreen = false;
			// Pushing the last tap 500 ms ahead blocks taps for 1500 ms after the return. For
			// example, resuming at t accepts the first tap only at t+1500 or later.
			lastClickTime = SystemClock.elapsedRealtime() + 500;
		}

		if (pending) {

			pending = false;

		}

		chipStoreButton.setText(""
				+ PreferenceManager.formatChips(PreferenceManager
						.getChips()));

		refreshProfileView();

		try {
			if (PreferenceManager.getProfileImagePath().length() > 0) {

				Drawable bgDrawable = Drawable.createFromPath(PreferenceManager
						.getProfileImagePath());

				if (bgDrawable != null) {
					backgroundBitmap = ((BitmapDrawable) bgDrawable).getBitmap();
				} else {
					backgroundBitmap = BitmapFactory.decodeResource(
							getResources(), PreferenceManager
									.getAvatarResource());
				}
			} else {
				backgroundBitmap = BitmapFactory.decodeResource(getResources(),
						PreferenceManager.getAvatarResource());
			}
		} catch (Exception e) {
			e.printStackTrace();
			backgroundBitmap = BitmapFactory.decodeResource(getResources(),
					PreferenceManager.getAvatarResource());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Run when message 7777 arrives. It inserts today's day, month, year and day of the year into
	 * statsStore off the main thread, which is the record hasRewardedToday matches. Failures are
	 * only logged.
	 */
	final class StatsTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... arg0) {

			try {

				HashMap<String, String> dailyBonus = new HashMap<String, String>();
				dailyBonus.put(config.dayKey, "" + config.dayOfMonth);
				dailyBonus.put(config.monthKey, "" + config.month);
				dailyBonus.put(config.yearKey, "" + config.year);
				dailyBonus.put(config.dayOfYearKey, "" + config.dayOfYear);

				statsStore.insert(dailyBonus);

			} catch (Exception e) {

				e.printStackTrace();
			}
			return null;

		}
	}

	/**
	 * If super.onStop throws, it is retried once. Then the UI-hidden memory trim is requested.
	 */
	@Override
	protected void onStop() {

		try {
			super.onStop();
		} catch (Exception e) {
			e.printStackTrace();
			super.onStop();
		}

		try {
			onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
