package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Fonts;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;
import com.utils.SquareProgressView;
import java.util.Comparator;

/**
 * Game table screen. initViews wires nearly every view to this activity's onClick; the hand cards
 * use the separate clickListener and touchListener.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {

	public int currentTurn;
	int dealerSeat, roundCount;
	public final int playerIndex;

	ImageView topCard, middleCard, middleCard2, topCardTop, leftCardLeft,
			rightCardRight, imageView22, imageView1, avatarView6, avatarView7,
			avatarView8, altTableView, bottomAnimCard, bottomUserImage,
			avatarView22, avatarView12, avatarView3, leftAnimCard,
			topAnimCard, rightAnimCard, bottomCard, backCardA, backCardB,
			backCardC, backCardD, iconImgRight, iconImgTop, iconImgBottom,
			iconImgLeft, rightDealerIcon, topDealerIcon, leftDealerIcon,
			bottomDealerIcon, avatarView4, avatarView, rightCard, leftCard,
			rightTurnBg, bottomTurnBg, topTurnBg, leftTurnBg;

	FrameLayout boardFrame;
	private FrameLayout cardArea, chipsFrame;
	private ImageView backButtonImage, imgDeck, cardSlotA, cardSlotB,
			betAmountChip, chatIcon, bottomUserBootAmount, iconViewB;
	private TextView bottomUserName, avatarLabel2, avatarLabel1, avatarLabel3,
			countLabelA, countLabelB, countLabelC, chatLabelA, chatLabelB,
			chatLabelC, nameLabelC, nameLabelD, labelColumn,
			bootValueTitleText, bottomUserBids, infoLabelA, infoLabelC,
			infoLabelD, bottomBidSelected;
	TextView cardCountText, bidText, bottomCountText, handOneCount,
			bottomTurnLabel, opponentNameText, scoreText, bottomPassText,
			chatText, bootValueText, messageText;

	private SquareProgressView bottomUserProgress, leftUserProgress, progressRing1,
			progressRing2;
	private ProgressBar progressBarA, progressBarC, leftPicLoader,
			bottomPicLoader;

	Button hintButton, clearButton, playButton3, exitButton, flushButton,
			straightButton, fullHouseButton, passButton, playButton, resetButton,
			playButton2, straightFlushButton, btnMenu;

	LinearLayout firstRow, throwsCardLeft, bidPanel, beatLayout, bottomLayout,
			handRow, throwsCardNewRight, leftRowFirst, actionPanel,
			bottomLayout2, bottomLayout3, layoutTopPlayed, controlsLayout,
			bootValueFrame;
	private LinearLayout chatLayout, actionLayoutA, actionLayoutB,
			actionLayoutC;
	RelativeLayout rightUserFrame, bottomUserFrame, layoutC, layoutA;
	ImageView[] my_cards;

	/**
	 * Static, so one handler serves every instance of this screen.
	 */
	public static Handler handler;

	int betUnit;

	ScreenScaler screenMetrics;

	View.OnTouchListener touchListener;
	View.OnClickListener clickListener;

	private ImageView[] coinImages;
	private Animation fadeInAnimation, fadeOutAnimation;

	private TextView handCountLabel;

	/**
	 * Looks up, hides, sizes and styles every table view, wires the listeners, and schedules the
	 * delayed start. my_cards, coinImages, screenMetrics, clickListener and touchListener must be
	 * set before this runs. The content view holding these ids must already be in place, or
	 * findViewById returns null and the first call on that view throws.
	 */
	@SuppressLint({ "ClickableViewAccessibility", "SetTextI18n" })
	private void initViews() {

		firstRow = (LinearLayout) findViewById(R.id.lnr_Pair_buttons);
		imageView1 = (ImageView) findViewById(R.id.image_back);
		imageView22 = (ImageView) findViewById(R.id.image_backbigtwo);
		controlsLayout = (LinearLayout) findViewById(R.id.lnr_controls);
		bidPanel = (LinearLayout) findViewById(R.id.lnr_throws_card);
		bottomLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new);
		avatarView = (ImageView) findViewById(R.id.image_back_top);
		avatarView4 = (ImageView) findViewById(R.id.image_backbigtwo_top);
		handRow = (LinearLayout) findViewById(R.id.lnr_throws_card_new_top);
		beatLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_top);
		actionPanel = (LinearLayout) findViewById(R.id.lnr_throws_card_right);
		altTableView = (ImageView) findViewById(R.id.image_back_right);
		avatarView6 = (ImageView) findViewById(R.id.image_backbigtwo_right);
		throwsCardNewRight = (LinearLayout) findViewById(R.id.lnr_throws_card_new_right);
		throwsCardLeft = (LinearLayout) findViewById(R.id.lnr_throws_card_left);
		avatarView8 = (ImageView) findViewById(R.id.image_back_left);
		avatarView7 = (ImageView) findViewById(R.id.image_backbigtwo_left);
		leftRowFirst = (LinearLayout) findViewById(R.id.lnr_throws_card_new_left);

		bottomTurnLabel = (TextView) findViewById(R.id.text_left_pass);
		opponentNameText = (TextView) findViewById(R.id.text_right_pass);
		scoreText = (TextView) findViewById(R.id.text_top_pass);
		bottomPassText = (TextView)findViewById(R.id.text_bottom_pass);

		// The pass labels start GONE and take no layout space until the game shows them.
		bottomTurnLabel.setVisibility(View.GONE);
		opponentNameText.setVisibility(View.GONE);
		scoreText.setVisibility(View.GONE);
		bottomPassText.setVisibility(View.GONE);

		// The played-card rows and their back images start GONE, so nothing is drawn on the table
		// before the first deal.
		imageView1.setVisibility(View.GONE);
		imageView22.setVisibility(View.GONE);
		bidPanel.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		controlsLayout.setVisibility(View.GONE);
		firstRow.setVisibility(View.GONE);
		beatLayout.setVisibility(View.GONE);
		handRow.setVisibility(View.GONE);
		avatarView.setVisibility(View.GONE);
		avatarView4.setVisibility(View.GONE);
		actionPanel.setVisibility(View.GONE);
		throwsCardNewRight.setVisibility(View.GONE);
		avatarView6.setVisibility(View.GONE);
		altTableView.setVisibility(View.GONE);
		throwsCardLeft.setVisibility(View.GONE);
		leftRowFirst.setVisibility(View.GONE);
		avatarView7.setVisibility(View.GONE);
		avatarView8.setVisibility(View.GONE);

		// bringToFront raises the view only within its own parent, so this row draws over its
		// siblings there.
		firstRow.bringToFront();
		messageText = (TextView) findViewById(R.id.text_no_playable);

		messageText.setVisibility(View.GONE);
		// Raised so the message draws above sibling views in the same parent when it is shown.
		messageText.bringToFront();
		passButton = (Button) findViewById(R.id.btn_pass);
		playButton = (Button) findViewById(R.id.btn_play);
		resetButton = (Button) findViewById(R.id.btn_reset);
		playButton2 = (Button) findViewById(R.id.btn_tips);
		hintButton = (Button) findViewById(R.id.btn_Pair);
		playButton3 = (Button) findViewById(R.id.btn_triple);
		clearButton = (Button) findViewById(R.id.btn_four);
		flushButton = (Button) findViewById(R.id.btn_flush);
		fullHouseButton = (Button) findViewById(R.id.btn_full_house);
		straightButton = (Button) findViewById(R.id.btn_straight);
		straightFlushButton = (Button) findViewById(R.id.btn_straight_flush);
		hintButton.setVisibility(View.GONE);
		playButton3.setVisibility(View.GONE);
		clearButton.setVisibility(View.GONE);
		flushButton.setVisibility(View.GONE);
		fullHouseButton.setVisibility(View.GONE);
		straightButton.setVisibility(View.GONE);
		straightFlushButton.setVisibility(View.GONE);

		cardCountText = (TextView) findViewById(R.id.bottom_point);
		handOneCount = (TextView) findViewById(R.id.top_point);
		bidText = (TextView) findViewById(R.id.left_point);
		bottomCountText = (TextView) findViewById(R.id.right_point);

		cardCountText.setVisibility(View.GONE);
		handOneCount.setVisibility(View.GONE);
		bidText.setVisibility(View.GONE);
		bottomCountText.setVisibility(View.GONE);

		bottomLayout2 = (LinearLayout) findViewById(R.id.leftCards);
		bottomLayout3 = (LinearLayout) findViewById(R.id.rightCards);
		layoutTopPlayed = (LinearLayout) findViewById(R.id.topCards);

		chatLayout = (LinearLayout) findViewById(R.id.roundLinear);
		chatLayout.setVisibility(View.GONE);

		cardArea = (FrameLayout) findViewById(R.id.main_frame);
		cardArea.setOnClickListener(this);
		boardFrame = (FrameLayout) findViewById(R.id.playing_frame);

		topCard = (ImageView) findViewById(R.id.top_card);
		rightCard = (ImageView) findViewById(R.id.right_card);
		leftCard = (ImageView) findViewById(R.id.left_card);
		bottomCard = (ImageView) findViewById(R.id.bottom_card);
		middleCard = (ImageView) findViewById(R.id.middle_card);
		middleCard2 = (ImageView) findViewById(R.id.middle_card2);

		leftAnimCard = (ImageView) findViewById(R.id.left_anim_card);
		topAnimCard = (ImageView) findViewById(R.id.top_anim_card);
		rightAnimCard = (ImageView) findViewById(R.id.right_anim_card);
		bottomAnimCard = (ImageView) findViewById(R.id.bottom_anim_card);
		topCardTop = (ImageView) findViewById(R.id.top_card_top);
		rightCardRight = (ImageView) findViewById(R.id.right_card_right);
		leftCardLeft = (ImageView) findViewById(R.id.left_card_left);
		backCardA = (ImageView) findViewById(R.id.top_card_turn);
		backCardB = (ImageView) findViewById(R.id.left_card_turn);
		backCardC = (ImageView) findViewById(R.id.right_card_turn);
		backCardD = (ImageView) findViewById(R.id.bottom_card_turn);
		iconImgRight = (ImageView) findViewById(R.id.top_card_hide);
		iconImgTop = (ImageView) findViewById(R.id.left_card_hide);
		iconImgBottom = (ImageView) findViewById(R.id.right_card_hide);
		iconImgLeft = (ImageView) findViewById(R.id.bottom_card_hide);

		bootValueFrame = (LinearLayout) findViewById(R.id.boot_value_frame);
		bootValueText = (TextView) findViewById(R.id.boot_value_text);
		bootValueTitleText = (TextView) findViewById(R.id.boot_value_text_title);
		labelColumn = (TextView) findViewById(R.id.lable_col);
		betAmountChip = (ImageView) findViewById(R.id.bet_amount_chip);

		nameLabelC = (TextView) findViewById(R.id.point_value_text);
		nameLabelD = (TextView) findViewById(R.id.point_value_text_title);

		topDealerIcon = (ImageView) findViewById(R.id.top_user_dealer);
		leftDealerIcon = (ImageView) findViewById(R.id.left_user_dealer);
		rightDealerIcon = (ImageView) findViewById(R.id.right_user_dealer);
		bottomDealerIcon = (ImageView) findViewById(R.id.bottom_user_dealer);

		// INVISIBLE rather than GONE keeps each dealer icon's space in the layout, so showing one
		// later does not shift the views around it.
		topDealerIcon.setVisibility(View.INVISIBLE);
		leftDealerIcon.setVisibility(View.INVISIBLE);
		rightDealerIcon.setVisibility(View.INVISIBLE);
		bottomDealerIcon.setVisibility(View.INVISIBLE);


		bootValueFrame.setVisibility(View.VISIBLE);
		// All four hidden-card views use the card back image. Three of them are hidden just below.
		iconImgRight.setBackgroundResource(R.drawable.back_card);
		iconImgTop.setBackgroundResource(R.drawable.back_card);
		iconImgBottom.setBackgroundResource(R.drawable.back_card);
		iconImgLeft.setBackgroundResource(R.drawable.back_card);

		middleCard.setVisibility(View.GONE);
		middleCard2.setVisibility(View.GONE);
		topAnimCard.setVisibility(View.GONE);
		leftAnimCard.setVisibility(View.GONE);
		rightAnimCard.setVisibility(View.GONE);
		bottomAnimCard.setVisibility(View.GONE);
		iconImgBottom.setVisibility(View.GONE);
		iconImgLeft.setVisibility(View.GONE);
		iconImgTop.setVisibility(View.GONE);

		// card views are looked up by their numbered ids my_card_1 .. my_card_N
		for (int i = 0; i < my_cards.length; i++) {
			// getIdentifier returns 0 when no view is named my_card_<n>, and findViewById then
			// yields null. So every slot up to my_cards.length needs a matching view in the
			// layout, or attaching listeners further down throws.
			my_cards[i] = (ImageView) findViewById(getResources()
					.getIdentifier("my_card_" + (i + 1), "id", getPackageName()));
		}

		bottomTurnBg = (ImageView) findViewById(R.id.bottom_user_turn_bg);
		bottomUserFrame = (RelativeLayout) findViewById(R.id.bottom_user_frame);
		bottomUserImage = (ImageView) findViewById(R.id.bottom_user_image);
		bottomPicLoader = (ProgressBar) findViewById(R.id.bottom_pic_loader);
		bottomUserName = (TextView) findViewById(R.id.bottom_user_name);
		bottomUserProgress = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);
		bottomUserBootAmount = (ImageView) findViewById(R.id.bottom_user_boot_amount);
		bottomUserBids = (TextView) findViewById(R.id.bottom_user_bids);

		topTurnBg = (ImageView) findViewById(R.id.top_user_turn_bg);
		layoutC = (RelativeLayout) findViewById(R.id.top_user_frame);
		avatarView22 = (ImageView) findViewById(R.id.top_user_image);
		progressBarA = (ProgressBar) findViewById(R.id.top_pic_loader);
		avatarLabel2 = (TextView) findViewById(R.id.top_user_name);
		progressRing2 = (SquareProgressView) findViewById(R.id.top_user_progress);
		iconViewB = (ImageView) findViewById(R.id.top_user_boot_amount);

		leftTurnBg = (ImageView) findViewById(R.id.left_user_turn_bg);
		layoutA = (RelativeLayout) findViewById(R.id.left_user_frame);
		avatarView12 = (ImageView) findViewById(R.id.left_user_image);
		leftPicLoader = (ProgressBar) findViewById(R.id.left_pic_loader);
		avatarLabel1 = (TextView) findViewById(R.id.left_user_name);
		leftUserProgress = (SquareProgressView) findViewById(R.id.left_user_progress);
		cardSlotA = (ImageView) findViewById(R.id.left_user_boot_amount);

		rightTurnBg = (ImageView) findViewById(R.id.right_user_turn_bg);
		rightUserFrame = (RelativeLayout) findViewById(R.id.right_user_frame);
		avatarView3 = (ImageView) findViewById(R.id.right_user_image);
		progressBarC = (ProgressBar) findViewById(R.id.right_pic_loader);
		avatarLabel3 = (TextView) findViewById(R.id.right_user_name);
		progressRing1 = (SquareProgressView) findViewById(R.id.right_user_prgoress);
		progressRing2 = (SquareProgressView) findViewById(R.id.top_user_progress);
		bottomUserProgress = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);
		imgDeck = (ImageView) findViewById(R.id.ic_star);

		progressRing1.setColor(getResources().getColor(
				R.color.user_progressbar));
		progressRing2.setColor(getResources().getColor(
				R.color.user_progressbar));
		leftUserProgress.setColor(getResources().getColor(
				R.color.user_progressbar));
		bottomUserProgress.setColor(getResources().getColor(
				R.color.user_progressbar));

		// Ring strokes are 3 dp on large screens and 2 dp otherwise. The same rule applies to all
		// four seats.
		if (isLargeScreen())
			progressRing2.setWidthInDp(3);
		else
			progressRing2.setWidthInDp(2);
		if (isLargeScreen())
			progressRing1.setWidthInDp(3);
		else
			progressRing1.setWidthInDp(2);

		if (isLargeScreen())
			leftUserProgress.setWidthInDp(3);
		else
			leftUserProgress.setWidthInDp(2);
		if (isLargeScreen())
			bottomUserProgress.setWidthInDp(3);
		else
			bottomUserProgress.setWidthInDp(2);

		countLabelA = (TextView) findViewById(R.id.right_user_bids);
		countLabelB = (TextView) findViewById(R.id.left_user_bids);
		countLabelC = (TextView) findViewById(R.id.top_user_bids);
		// Bid counts for the three other seats start empty.
		countLabelA.setText("");
		countLabelB.setText("");
		countLabelC.setText("");
		cardSlotB = (ImageView) findViewById(R.id.right_user_boot_amount);

		bottomUserFrame.setVisibility(View.VISIBLE);
		layoutC.setVisibility(View.VISIBLE);
		layoutA.setVisibility(View.VISIBLE);
		rightUserFrame.setVisibility(View.VISIBLE);

		handCountLabel = (TextView) findViewById(R.id.maintenance_text);
		handCountLabel.setVisibility(View.GONE);

		actionLayoutB = (LinearLayout) findViewById(R.id.left_user_card_linear);
		actionLayoutA = (LinearLayout) findViewById(R.id.top_user_card_linear);
		actionLayoutC = (LinearLayout) findViewById(R.id.right_user_card_linear);

		chipsFrame = (FrameLayout) findViewById(R.id.chips_frame);

		backButtonImage = (ImageView) findViewById(R.id.back_btn);

		exitButton = (Button) findViewById(R.id.chip_btn);
		chatText = (TextView) findViewById(R.id.private_lable);
		btnMenu = (Button) findViewById(R.id.skip);
		chatLabelA = (TextView) findViewById(R.id.tv_table_info);
		chatLabelB = (TextView) findViewById(R.id.info1);
		chatLabelC = (TextView) findViewById(R.id.info2);
		chatIcon = (ImageView) findViewById(R.id.table_horizontal_line);

		infoLabelA = (TextView) findViewById(R.id.txtBidSelectedTop);
		bottomBidSelected = (TextView) findViewById(R.id.txtBidSelectedBottom);
		infoLabelC = (TextView) findViewById(R.id.txtBidSelectedLeft);
		infoLabelD = (TextView) findViewById(R.id.txtBidSelectedRight);
		enableButtons();

		// The first turn is decided from dealerSeat before the delayed start is posted.
		decideFirstTurn(dealerSeat);

		// The handler is static and created only on first use, so later instances of this screen
		// share it. A Handler built with no argument binds to the looper of the thread that
		// creates it.
		if (handler == null)
			handler = new Handler();
		// startAfterSetupDelay runs 1500 ms later on the handler's looper. When that is the thread
		// calling initViews, it can never start before this method returns, so the coins,
		// animations and listeners set below already exist. The anonymous Runnable keeps this
		// activity reachable until it runs.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startAfterSetupDelay();
			}
		}, 1500);

		// Coins are built with the application context and added after the layout's own children,
		// so they draw above them inside cardArea. They stay hidden until shown.
		for (int i = 0; i < coinImages.length; i++) {
			coinImages[i] = new ImageView(getApplicationContext());
			coinImages[i].setImageResource(R.drawable.coin_icon);
			cardArea.addView(coinImages[i]);
			coinImages[i].setVisibility(View.GONE);
		}

		// Both slide animations are loaded once here and reused.
		fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_in_right);
		fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_in_left);

		// Sizes are raw pixels from the screen scaler, so the system applies no further density
		// scaling. Most follow screen width.
		avatarLabel2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(23)));
		avatarLabel1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(23)));
		avatarLabel3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(23)));
		bottomUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(23)));
		countLabelA.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(25)));
		bottomUserBids.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(25)));
		countLabelC.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(25)));
		countLabelB.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(25)));
		// Follows screen height rather than width, like labelColumn and the four bid-selected
		// labels.
		exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledHeight(32)));
		cardCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(25)));

		handOneCount.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(26)));
		bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenMetrics.getScaledWidth(26)));
		bottomCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(26)));

		playButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(40)));
		playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(40)));
		passButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(40)));
		resetButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(40)));

		hintButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(30)));
		clearButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(22)));
		playButton3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(30)));
		fullHouseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(25)));
		straightFlushButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(20)));
		straightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(25)));
		flushButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(30)));

		chatLabelA.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(50)));
		chatLabelB.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(30)));
		chatLabelC.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(30)));

		bootValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(28)));
		labelColumn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledHeight(24)));
		bootValueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(28)));
		nameLabelC.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(28)));
		nameLabelD.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(28)));
		chatText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenMetrics.getScaledWidth(22)));
		handCountLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledWidth(25)));
		btnMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenMetrics.getScaledWidth(35)));

		infoLabelA.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledHeight(30)));
		infoLabelC.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledHeight(30)));
		infoLabelD.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledHeight(30)));
		bottomBidSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.getScaledHeight(30)));

		avatarLabel2.setTypeface(Fonts.gameFont, Typeface.BOLD);
		avatarLabel1.setTypeface(Fonts.gameFont, Typeface.BOLD);
		avatarLabel3.setTypeface(Fonts.gameFont, Typeface.BOLD);
		bottomUserName.setTypeface(Fonts.gameFont, Typeface.BOLD);

		hintButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		clearButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		playButton3.setTypeface(Fonts.gameFont, Typeface.BOLD);
		flushButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		fullHouseButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		straightFlushButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		straightButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		flushButton.setTypeface(Fonts.gameFont, Typeface.BOLD);

		countLabelA.setTypeface(Fonts.gameFont, Typeface.BOLD);
		bottomUserBids.setTypeface(Fonts.gameFont, Typeface.BOLD);
		countLabelB.setTypeface(Fonts.gameFont, Typeface.BOLD);
		countLabelC.setTypeface(Fonts.gameFont, Typeface.BOLD);
		exitButton.setTypeface(Fonts.gameFont, Typeface.BOLD);

		chatText.setTypeface(Fonts.gameFont);
		chatLabelA.setTypeface(Fonts.gameFont);
		chatLabelB.setTypeface(Fonts.gameFont);
		chatLabelC.setTypeface(Fonts.gameFont);

		bootValueText.setTypeface(Fonts.gameFont, Typeface.BOLD);
		labelColumn.setTypeface(Fonts.gameFont, Typeface.BOLD);
		bootValueTitleText.setTypeface(Fonts.gameFont, Typeface.BOLD);
		nameLabelC.setTypeface(Fonts.gameFont, Typeface.BOLD);
		nameLabelD.setTypeface(Fonts.gameFont, Typeface.BOLD);
		handCountLabel.setTypeface(Fonts.gameFont);
		btnMenu.setTypeface(Fonts.gameFont);
		infoLabelA.setTypeface(Fonts.gameFont);
		infoLabelC.setTypeface(Fonts.gameFont);
		infoLabelD.setTypeface(Fonts.gameFont);
		bottomBidSelected.setTypeface(Fonts.gameFont);

		layoutAllViews();

		// Fixed display names for the three opponent seats.
		avatarLabel2.setText("CallBreak");
		avatarLabel3.setText("CrazyTwo");
		avatarLabel1.setText("Pop Bubble");

		// Kept INVISIBLE, not GONE, so each seat keeps its layout space while the icon is hidden.
		bottomUserBootAmount.setVisibility(View.INVISIBLE);
		iconViewB.setVisibility(View.INVISIBLE);
		cardSlotA.setVisibility(View.INVISIBLE);
		cardSlotB.setVisibility(View.INVISIBLE);

		boardFrame.setVisibility(View.GONE);

		// These labels get click listeners below while INVISIBLE. An INVISIBLE view receives no
		// touches, so the listeners only take effect once a label is made visible.
		infoLabelA.setVisibility(View.INVISIBLE);
		bottomBidSelected.setVisibility(View.INVISIBLE);
		infoLabelC.setVisibility(View.INVISIBLE);
		infoLabelD.setVisibility(View.INVISIBLE);
		backButtonImage.setOnClickListener(this);
		// The button shows the chip balance. It is made non-clickable and no listener is attached
		// to it here.
		exitButton.setClickable(false);

		bottomUserImage.setOnClickListener(this);
		avatarView12.setOnClickListener(this);
		avatarView22.setOnClickListener(this);
		avatarView3.setOnClickListener(this);

		playButton3.setOnClickListener(this);
		hintButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		flushButton.setOnClickListener(this);
		straightFlushButton.setOnClickListener(this);
		straightButton.setOnClickListener(this);
		fullHouseButton.setOnClickListener(this);
		playButton2.setOnClickListener(this);
		playButton.setOnClickListener(this);
		passButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		btnMenu.setOnClickListener(this);

		infoLabelA.setOnClickListener(this);
		infoLabelC.setOnClickListener(this);
		bottomBidSelected.setOnClickListener(this);
		infoLabelD.setOnClickListener(this);

		// Every card gets the same click and touch listeners. If either field is still null here,
		// passing it just leaves that card with no listener.
		for (int i = 0; i < my_cards.length; i++) {
			my_cards[i].setOnClickListener(clickListener);
			my_cards[i].setOnTouchListener(touchListener);
		}
		// Chip balance of the active slot. Appending "" turns the number into the button's text.
		exitButton.setText(PreferenceManager.getChipBalance(PreferenceManager.getActiveSlot()) + "");

		// This second call comes after every visibility change and listener above, so its result
		// is the button state the screen starts with.
		enableButtons();
	}


	/**
	 * Sorts cards ascending by getSortKey. As a raw Comparator it casts both arguments, so a
	 * non-Card element throws ClassCastException. Integer.compareTo avoids the overflow that
	 * subtracting two keys could hit, and equal keys compare as 0.
	 */
	public final class CardComparator implements Comparator {
		@Override
		public final int compare(Object c1, Object c2) {
			Card card1 = (Card) c1;
			Card card2 = (Card) c2;
			int key1 = card1.getSortKey();
			int key2 = card2.getSortKey();
			return Integer.valueOf(key1).compareTo(key2);
		}
	}

	/**
	 * Sorts descending by getScore, because the keys are compared in reverse order. Scores 5, 9, 2
	 * sort as 9, 5, 2.
	 */
	public final class ScoreDescComparator implements Comparator {
		@Override
		public final int compare(Object c1, Object c2) {
			Card card1 = (Card) c1;
			Card card2 = (Card) c2;
			int key1 = card1.getScore();
			int key2 = card2.getScore();
			return Integer.valueOf(key2).compareTo(key1);
		}
	}
}
