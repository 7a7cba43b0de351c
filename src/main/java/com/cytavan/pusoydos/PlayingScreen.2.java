package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Logger;
import com.utils.ScreenScaler;
import java.util.Comparator;

/**
 * Game table screen. Every view is positioned in code from the screen size rather than from fixed
 * layout values.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {

	TextView cardCountText, bottomCountText, bidText, handOneCount;

	Button passButton;

	private ImageView backButtonImage;

	Button exitButton;

	private FrameLayout chipsFrame;

	ImageView bannerImageX, bannerImageY, bannerImageZ, avatarImageCA, avatarImageCB, avatarImageCC, avatarImageCD,
			avatarView22, avatarView12, avatarView3, bottomUserImage;

	private ProgressBar progressBarA, leftPicLoader, progressBarC, bottomPicLoader;

	private TextView bottomUserName, avatarLabel2, avatarLabel1, avatarLabel3, countLabelA, countLabelB, countLabelC,
			bottomUserBids;

	private ImageView bottomUserBootAmount, iconViewB;

	ImageView cardViewA, cardViewB, cardViewC, cardViewD, cardViewE, cardViewF, cardImageCG, cardImageCH, cardImageCI,
			bottomAnimCard, backCardA, backCardB, backCardC, backCardD, cardIconRight, cardIconTop, cardIconSide,
			cardIconBottom, cardImageCS, bottomAvatar, cardImageCU, cardImageCV;

	RelativeLayout layoutA, bottomUserFrame, layoutC, bottomPanel;

	private ImageView imgDeck;

	private int bottomBound, centerX, baseY, leftCardX, marginA, bottomCardY, marginC, topCardY;

	private float cardHeight2, cardWidth2;

	private ImageView cardSlotA, cardSlotB;

	LinearLayout bootValueFrame;

	TextView chatText;

	private TextView handCountLabel;

	TextView bootValueText;

	private ImageView betAmountChip;

	private LinearLayout chatLayout;

	private TextView chatLabelB, chatLabelC;

	private ImageView chatIcon;

	private LinearLayout actionLayoutA, actionLayoutB, actionLayoutC;

	Button btnMenu;

	LinearLayout bottomLayout3, layoutRightPlayed, layoutTopPlayed;

	int cardHeight, cardWidth;

	int[] rankCountsA, rankCountsB;

	ImageView[] cardViews3;

	private ImageView[] leftPileCards, playerCardImagesB, playerCardImagesC, bottomPileCards, cardImageViews,
			cardImagesC, cardImagesD;

	private int[] cardLeftMargins;

	ScreenScaler screenMetrics;

	private int bottomInset;

	/**
	 * Sizes and positions the on-screen views for the current screen metrics
	 * and creates the card image views.
	 */
	@SuppressLint("WrongViewCast")
	private void layoutAllViews() {
		// screenMetrics, bottomInset, all view fields and the position and image arrays must be
		// set before this runs. Only a seventh of the inset is given back, e.g. height 720 and
		// inset 70 give 720 - 70 + 10 = 660.
		bottomBound = screenMetrics.screenHeight - bottomInset + (bottomInset / 7);

		// Every size below scales from a 1280x720 reference: widths by screenWidth/1280, heights
		// by screenHeight/720, and most heights are derived from the width so the artwork keeps
		// its aspect ratio. Multiplying before dividing keeps integer precision; screenWidth/1280
		// on its own would truncate to 0 or 1.
		LayoutParams titleText = (LayoutParams) findViewById(R.id.gametxt).getLayoutParams();
		// The 500:126 title shape follows the width: 1920 wide gives 750x189.
		titleText.width = screenMetrics.screenWidth * 500 / 1280;
		titleText.height = titleText.width * 126 / 500;

		// The 124:175 card shape is kept from the width, e.g. 124x175 at 1280 wide and 186x262 at
		// 1920.
		cardWidth = screenMetrics.screenWidth * 124 / 1280;
		cardHeight = cardWidth * 175 / 124;

		int parentCardWidth = (screenMetrics.screenWidth * 130) / 1280;
		// The parent card is 130x154 at 1280 wide. Its float copies below feed the centring maths.
		int parentCardHeight = (parentCardWidth * 154) / 130;

		cardHeight2 = parentCardHeight;
		cardWidth2 = parentCardWidth;

		int topCenterX = screenMetrics.screenWidth / 2 - parentCardHeight;
		// Starts below the 40/720 top band plus one card height, adds half the space left above
		// bottomBound, then subtracts half a parent card height. At 1280x720 with bottomBound 660:
		// 40 + 175 + 445/2 (int, 222) - 77 = 360.
		int topCenterY = (int) ((screenMetrics.screenHeight * 40 / 720) + cardHeight
                + (bottomBound - (screenMetrics.screenHeight * 40 / 720) - cardHeight) / 2 - cardHeight2 / 2.0f);

		LayoutParams centerLp = new FrameLayout.LayoutParams(parentCardWidth, parentCardHeight);
		centerLp.leftMargin = topCenterX;
		centerLp.topMargin = topCenterY;
		bannerImageZ.setLayoutParams(centerLp);

		// indent, 86.67 at 1280 wide, is used both as the step between fanned cards and as an
		// inset from the centre.
		double indent = parentCardWidth / 1.5;

		leftCardX = (int) indent;
		bottomCardY = (screenMetrics.screenHeight * 323) / 720;

		int cardWidthA = screenMetrics.screenWidth * 80 / 1280;
		int cardHeightA = screenMetrics.screenWidth * 100 / 1280;
		LayoutParams params = new FrameLayout.LayoutParams(cardWidthA, cardHeightA);
		params.leftMargin = leftCardX;
		params.topMargin = bottomCardY;
		cardViewC.setLayoutParams(params);

		// A left margin equal to the full screen width puts bannerImageY's left edge on the right
		// edge of the screen, outside the visible area, at topCenterY.
		int topY = screenMetrics.screenWidth;
		LayoutParams params2 = new FrameLayout.LayoutParams(parentCardWidth,
				parentCardHeight);
		params2.leftMargin = topY;
		params2.topMargin = topCenterY;
		bannerImageY.setLayoutParams(params2);

		double rightEdge = screenMetrics.screenWidth - screenMetrics.screenWidth * 100 / 1280;
		// screenWidth * 80 / 1280 is truncated as an int before the division by 1.5. At 1280 wide:
		// 1180 - 53.33 gives marginA 1126.
		double leftOffset = screenMetrics.screenWidth * 80 / 1280 / 1.5;
		marginA = (int) (rightEdge - leftOffset);
		marginC = bottomCardY;

		int widthA2 = screenMetrics.screenWidth * 80 / 1280;
		int heightA2 = screenMetrics.screenWidth * 100 / 1280;
		LayoutParams params3 = new FrameLayout.LayoutParams(widthA2, heightA2);
		params3.leftMargin = marginA;
		params3.topMargin = marginC;
		cardViewD.setLayoutParams(params3);

		// Upper Half
		double centerLeftX = screenMetrics.screenWidth / 2;
		// screenWidth / 2 is truncated as an int before conversion, so odd widths lose half a
		// pixel.
		int topStartX = (int) (centerLeftX - indent);

		int topY2 = (int) (cardHeight2 / 2.0f + cardHeight2 / 2020.0f + topCenterY);
		LayoutParams params4 = new FrameLayout.LayoutParams(parentCardWidth, parentCardHeight);
		params4.leftMargin = topStartX;
		params4.topMargin = topY2;
		cardViewA.setLayoutParams(params4);

		// Places the view 0.55 card heights above topCenterY, e.g. 360 + 69.3 - 154 gives 275.
		int xTop = (int) (topCenterY + (cardHeight2 / 2.0f - cardHeight2 / 20.0f) - cardHeight2);
		LayoutParams containerParams = new LayoutParams(parentCardWidth,
				parentCardHeight);
		containerParams.topMargin = xTop;
		containerParams.leftMargin = topStartX;
		bannerImageX.setLayoutParams(containerParams);

		// Top Card Images

		int screenMidX = screenMetrics.screenWidth / 2;
		int centerMargin = parentCardWidth / 2;
		topCardY = (screenMetrics.screenHeight * 56) / 720;
		int centeredX = screenMidX - centerMargin;
		int cardWidthB = screenMetrics.screenWidth * 80 / 1280;
		int cardHeightB = screenMetrics.screenWidth * 100 / 1280;
		LayoutParams midLeftParams = new FrameLayout.LayoutParams(cardWidthB, cardHeightB);
		midLeftParams.leftMargin = centeredX;
		midLeftParams.topMargin = topCardY;
		cardViewB.setLayoutParams(midLeftParams);

		double leftCenterDouble = screenMetrics.screenWidth / 5.7;

		cardLeftMargins[0] = (int) leftCenterDouble;

		// cardLeftMargins must have at least cardViews3.length entries. Positions step by indent
		// from width/5.7, so at 1280 wide they are 224, 310, 397 and so on.
		for (int i = 1; i < cardLeftMargins.length; i++) {
			cardLeftMargins[i] = (int) (cardLeftMargins[0] + i * indent);

		}

		for (int i = 0; i < cardViews3.length; i++) {
			LayoutParams paramsx = new FrameLayout.LayoutParams(parentCardWidth, parentCardHeight);
			paramsx.leftMargin = cardLeftMargins[i];
			// Gravity.BOTTOM pins these cards to the bottom of their frame; only leftMargin
			// spreads them horizontally.
			paramsx.gravity = Gravity.BOTTOM;
			cardViews3[i].setLayoutParams(paramsx);
		}


		centerX = screenMetrics.screenWidth / 2 - (parentCardWidth / 2);
		baseY = (screenMetrics.screenHeight / 2 - parentCardHeight / 2);

		// baseY ends up as this value, which puts the card's top edge at about the vertical
		// midpoint: 720 and 154 give 283 + 154 - 77 = 360.
		baseY = (screenMetrics.screenHeight - parentCardHeight) / 2 + parentCardHeight - (parentCardHeight / 2);

		LayoutParams imageParams1 = new FrameLayout.LayoutParams(parentCardWidth,
				parentCardHeight);
		imageParams1.leftMargin = centerX;
		imageParams1.topMargin = baseY;

		// All six card views get this one LayoutParams object, not copies, so changing a margin on
		// any of them later moves all six together.
		LayoutParams imageParams2 = imageParams1;
		LayoutParams imageParams3 = imageParams1;
		LayoutParams imageParams4 = imageParams1;
		LayoutParams imageParams5 = imageParams1;
		LayoutParams imageParams6 = imageParams1;

		cardViewE.setLayoutParams(imageParams1);
		cardViewF.setLayoutParams(imageParams2);
		cardImageCI.setLayoutParams(imageParams3);
		cardImageCG.setLayoutParams(imageParams4);
		cardImageCH.setLayoutParams(imageParams5);
		bottomAnimCard.setLayoutParams(imageParams6);

		// Centered back card

		LayoutParams paramsz1 = new FrameLayout.LayoutParams(parentCardWidth,
				parentCardHeight);
		paramsz1.leftMargin = centerX;
		paramsz1.topMargin = baseY;
		// The four back cards share one LayoutParams instance in the same way, so their positions
		// cannot differ unless each gets its own object.
		LayoutParams paramsz2 = paramsz1;
		LayoutParams paramsz3 = paramsz1;
		LayoutParams paramsz4 = paramsz1;

		backCardA.setLayoutParams(paramsz1);
		backCardB.setLayoutParams(paramsz2);
		backCardC.setLayoutParams(paramsz3);
		backCardD.setLayoutParams(paramsz4);
		backCardA.setBackgroundResource(R.drawable.back_card);
		backCardB.setBackgroundResource(R.drawable.back_card);
		backCardC.setBackgroundResource(R.drawable.back_card);
		backCardD.setBackgroundResource(R.drawable.back_card);

		// rankCountsA steps right from 281/1280 of the width and rankCountsB steps left from
		// 900/1280, both by 30/1280. At 1280 wide A is 281, 311, 341 and B is 900, 870, 840.
		// rankCountsB must be at least as long as rankCountsA.
		rankCountsA[0] = screenMetrics.screenWidth * 281 / 1280;
		rankCountsB[0] = screenMetrics.screenWidth * 900 / 1280;

		int offset = (screenMetrics.screenWidth * 30 / 1280);
		for (int i = 1; i < rankCountsA.length; i++) {
			rankCountsB[i] = rankCountsB[i - 1] - offset;
			rankCountsA[i] = rankCountsA[i - 1] + offset;
		}

		LayoutParams leftPassParams = (LayoutParams) findViewById(R.id.text_left_pass).getLayoutParams();
		leftPassParams.width = screenMetrics.screenWidth * 130 / 1280;
		leftPassParams.height = screenMetrics.screenWidth * 80 / 1280;
		leftPassParams.leftMargin = (screenMetrics.screenWidth * 200 / 1280);

		LayoutParams rightPassParams = (LayoutParams) findViewById(R.id.text_right_pass).getLayoutParams();
		rightPassParams.width = screenMetrics.screenWidth * 130 / 1280;
		rightPassParams.height = screenMetrics.screenWidth * 80 / 1280;
		rightPassParams.rightMargin = (screenMetrics.screenHeight * 200 / 720);

		LayoutParams topPassParams = (LayoutParams) findViewById(R.id.text_top_pass).getLayoutParams();
		topPassParams.width = screenMetrics.screenWidth * 130 / 1280;
		topPassParams.height = screenMetrics.screenWidth * 80 / 1280;
		topPassParams.topMargin = (screenMetrics.screenHeight * 210 / 720);

		LayoutParams bottomPassParams = (LayoutParams) findViewById(R.id.text_bottom_pass).getLayoutParams();
		bottomPassParams.width = screenMetrics.screenWidth * 130 / 1280;
		bottomPassParams.height = screenMetrics.screenWidth * 80 / 1280;
		bottomPassParams.bottomMargin = (screenMetrics.screenHeight * 160 / 720);

		LayoutParams actionHolderParams = (LayoutParams) findViewById(R.id.lnr_throws_card_new).getLayoutParams();
		actionHolderParams.bottomMargin = (screenMetrics.screenHeight * 185 / 720);

		LayoutParams leavesbackButtonParams = (LayoutParams) findViewById(R.id.image_back).getLayoutParams();
		leavesbackButtonParams.width = screenMetrics.screenWidth * 500 / 1280;
		leavesbackButtonParams.height = screenMetrics.screenHeight * 230 / 1280;
		leavesbackButtonParams.bottomMargin = (screenMetrics.screenHeight * 55 / 720);

		LayoutParams backbuttonParams = (LayoutParams) findViewById(R.id.image_backbigtwo).getLayoutParams();
		backbuttonParams.width = screenMetrics.screenWidth * 550 / 1280;
		backbuttonParams.height = screenMetrics.screenHeight * 550 / 1280;
		backbuttonParams.bottomMargin = (screenMetrics.screenHeight * 55 / 720);

		LayoutParams backButtonLayoutParams = (LayoutParams) findViewById(R.id.lnr_throws_card).getLayoutParams();
		backButtonLayoutParams.bottomMargin = (screenMetrics.screenHeight * 200 / 720);

		LayoutParams backButtonLeftParams = (LayoutParams) findViewById(R.id.lnr_throws_card_left)
				.getLayoutParams();
		backButtonLeftParams.leftMargin = (screenMetrics.screenWidth * 190 / 1280);

		LayoutParams imgPlayedCardParamsLeft = (LayoutParams) findViewById(R.id.lnr_throws_card_new_left)
				.getLayoutParams();
		imgPlayedCardParamsLeft.bottomMargin = (screenMetrics.screenHeight * 20 / 720);
		imgPlayedCardParamsLeft.leftMargin = (screenMetrics.screenWidth * 220 / 1280);
		imgPlayedCardParamsLeft.rightMargin = (screenMetrics.screenWidth * 835 / 1280);

		LayoutParams leavesbackButtonParamsLeft = (LayoutParams) findViewById(R.id.image_back_left)
				.getLayoutParams();
		leavesbackButtonParamsLeft.width = screenMetrics.screenWidth * 300 / 1280;
		leavesbackButtonParamsLeft.height = screenMetrics.screenHeight * 150 / 1280;
		leavesbackButtonParamsLeft.topMargin = (screenMetrics.screenHeight * 40 / 720);
		leavesbackButtonParamsLeft.leftMargin = (screenMetrics.screenWidth * 180 / 1280);

		LayoutParams backbuttonParamsLeft = (LayoutParams) findViewById(R.id.image_backbigtwo_left)
				.getLayoutParams();
		backbuttonParamsLeft.width = screenMetrics.screenWidth * 350 / 1280;
		backbuttonParamsLeft.height = screenMetrics.screenHeight * 350 / 1280;
		backbuttonParamsLeft.topMargin = (screenMetrics.screenHeight * 10 / 720);
		backbuttonParamsLeft.leftMargin = (screenMetrics.screenWidth * 180 / 1280);

		LayoutParams backButtonLayoutParamsRight = (LayoutParams) findViewById(R.id.lnr_throws_card_right)
				.getLayoutParams();
		backButtonLayoutParamsRight.rightMargin = (screenMetrics.screenHeight * 170 / 720);

		LayoutParams imgPlayedCardParamsRight = (LayoutParams) findViewById(R.id.lnr_throws_card_new_right)
				.getLayoutParams();
		imgPlayedCardParamsRight.bottomMargin = (screenMetrics.screenHeight * 20 / 720);
		imgPlayedCardParamsRight.rightMargin = (screenMetrics.screenHeight * 235 / 720);
		imgPlayedCardParamsRight.leftMargin = (screenMetrics.screenWidth * 840 / 1280);

		LayoutParams leavesbackButtonParamsRight = (LayoutParams) findViewById(R.id.image_back_right)
				.getLayoutParams();
		leavesbackButtonParamsRight.width = screenMetrics.screenWidth * 300 / 1280;
		leavesbackButtonParamsRight.height = screenMetrics.screenHeight * 150 / 1280;
		leavesbackButtonParamsRight.topMargin = (screenMetrics.screenHeight * 40 / 720);
		leavesbackButtonParamsRight.rightMargin = (screenMetrics.screenHeight * 180 / 720);

		LayoutParams backbuttonParamsRight = (LayoutParams) findViewById(R.id.image_backbigtwo_right)
				.getLayoutParams();
		backbuttonParamsRight.width = screenMetrics.screenWidth * 350 / 1280;
		backbuttonParamsRight.height = screenMetrics.screenHeight * 350 / 1280;
		backbuttonParamsRight.topMargin = (screenMetrics.screenHeight * 10 / 720);
		backbuttonParamsRight.rightMargin = (screenMetrics.screenHeight * 165 / 720);

		LayoutParams backButtonLayoutParamsTop = (LayoutParams) findViewById(R.id.lnr_throws_card_top)
				.getLayoutParams();
		backButtonLayoutParamsTop.topMargin = (screenMetrics.screenHeight * 200 / 720);

		LayoutParams imgPlayedCardParamsTop = (LayoutParams) findViewById(R.id.lnr_throws_card_new_top)
				.getLayoutParams();
		imgPlayedCardParamsTop.topMargin = (screenMetrics.screenHeight * 220 / 720);

		LayoutParams leavesbackButtonParamsTop = (LayoutParams) findViewById(R.id.image_back_top)
				.getLayoutParams();
		leavesbackButtonParamsTop.width = screenMetrics.screenWidth * 300 / 1280;
		leavesbackButtonParamsTop.height = screenMetrics.screenHeight * 160 / 1280;
		leavesbackButtonParamsTop.topMargin = (screenMetrics.screenHeight * 260 / 720);

		LayoutParams backbuttonParamsTop = (LayoutParams) findViewById(R.id.image_backbigtwo_top).getLayoutParams();
		backbuttonParamsTop.width = screenMetrics.screenWidth * 340 / 1280;
		backbuttonParamsTop.height = screenMetrics.screenHeight * 340 / 1280;
		backbuttonParamsTop.topMargin = (screenMetrics.screenHeight * 210 / 720);

		// Control buttons
		LayoutParams controlsParams = (LayoutParams) findViewById(R.id.lnr_controls).getLayoutParams();
		controlsParams.bottomMargin = (screenMetrics.screenHeight * 220 / 720);

		LinearLayout.LayoutParams resetButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_reset)
				.getLayoutParams();
		resetButtonParams.width = screenMetrics.screenWidth * 180 / 1280;
		// Button height is half of parentCardWidth, e.g. 65 px when that is 130, so it tracks
		// width rather than height.
		resetButtonParams.height = (parentCardWidth * 90) / 180;
		resetButtonParams.leftMargin = (screenMetrics.screenWidth * 20 / 1280);

		LinearLayout.LayoutParams passButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_pass)
				.getLayoutParams();
		passButtonParams.width = screenMetrics.screenWidth * 180 / 1280;
		passButtonParams.height = (parentCardWidth * 90) / 180;

		LinearLayout.LayoutParams confirmButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_play)
				.getLayoutParams();
		confirmButtonParams.width = screenMetrics.screenWidth * 180 / 1280;
		confirmButtonParams.height = (parentCardWidth * 90) / 180;
		confirmButtonParams.leftMargin = (screenMetrics.screenWidth * 20 / 1280);

		LinearLayout.LayoutParams tipsButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_tips)
				.getLayoutParams();
		tipsButtonParams.width = screenMetrics.screenWidth * 180 / 1280;
		tipsButtonParams.height = (parentCardWidth * 90) / 180;
		tipsButtonParams.leftMargin = (screenMetrics.screenWidth * 20 / 1280);

		LayoutParams lblNoValidCardsParam = (LayoutParams) findViewById(R.id.text_no_playable)
				.getLayoutParams();
		lblNoValidCardsParam.width = screenMetrics.screenWidth * 600 / 1280;
		lblNoValidCardsParam.height = screenMetrics.screenWidth * 70 / 1280;
		lblNoValidCardsParam.bottomMargin = (screenMetrics.screenHeight * 20 / 720);

		LayoutParams lnr_pair_button_holder_params = (LayoutParams) findViewById(R.id.lnr_Pair_buttons).getLayoutParams();
		lnr_pair_button_holder_params.bottomMargin = (screenMetrics.screenHeight * -12 / 720);
		lnr_pair_button_holder_params.leftMargin = (screenMetrics.screenWidth * 70 / 1280);
		lnr_pair_button_holder_params.bottomMargin = (screenMetrics.screenHeight * 10 / 720);

		LinearLayout.LayoutParams pairParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_Pair).getLayoutParams();
		pairParams.width = screenMetrics.screenWidth * 100 / 1280;
		pairParams.height = screenMetrics.screenWidth * 100 / 1280;

		LinearLayout.LayoutParams fourParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_four).getLayoutParams();
		fourParams.width = screenMetrics.screenWidth * 100 / 1280;
		fourParams.height = screenMetrics.screenWidth * 100 / 1280;
		fourParams.leftMargin = (screenMetrics.screenWidth * 10 / 1280);

		LinearLayout.LayoutParams tripleParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_triple).getLayoutParams();
		tripleParams.width = screenMetrics.screenWidth * 100 / 1280;
		tripleParams.height = screenMetrics.screenWidth * 100 / 1280;
		tripleParams.leftMargin = (screenMetrics.screenWidth * 10 / 1280);

		LinearLayout.LayoutParams straightParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight).getLayoutParams();
		straightParams.width = screenMetrics.screenWidth * 100 / 1280;
		straightParams.height = screenMetrics.screenWidth * 100 / 1280;
		straightParams.leftMargin = (screenMetrics.screenWidth * 10 / 1280);

		LinearLayout.LayoutParams flushParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_flush).getLayoutParams();
		flushParams.width = screenMetrics.screenWidth * 100 / 1280;
		flushParams.height = screenMetrics.screenWidth * 100 / 1280;
		flushParams.leftMargin = (screenMetrics.screenWidth * 10 / 1280);

		LinearLayout.LayoutParams straightFlushParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight_flush).getLayoutParams();
		straightFlushParams.width = screenMetrics.screenWidth * 100 / 1280;
		straightFlushParams.height = screenMetrics.screenWidth * 100 / 1280;
		straightFlushParams.leftMargin = (screenMetrics.screenWidth * 10 / 1280);

		LinearLayout.LayoutParams fullHouseParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_full_house).getLayoutParams();
		fullHouseParams.width = screenMetrics.screenWidth * 100 / 1280;
		fullHouseParams.height = screenMetrics.screenWidth * 100 / 1280;
		fullHouseParams.leftMargin = (screenMetrics.screenWidth * 10 / 1280);

		LayoutParams playercardParamsA = new FrameLayout.LayoutParams(
				screenMetrics.screenWidth * 378 / 1280, (screenMetrics.screenWidth * 378 / 1280) * 254 / 378);

		LayoutParams playercardParamsD = new FrameLayout.LayoutParams(
				screenMetrics.screenWidth * 514 / 1280, (screenMetrics.screenWidth * 514 / 1280) * 265 / 514);

		LinearLayout.LayoutParams PlayerCardParams = new LinearLayout.LayoutParams(
				(int) (screenMetrics.screenWidth * 90 / 1280), (int) (screenMetrics.screenWidth * 90 / 1280) * 123 / 90);

		// cardImageViews and cardImagesD must be at least as long as cardImagesC, or this loop
		// throws ArrayIndexOutOfBoundsException. The first card has no margin, and each later one
		// gets a negative left margin of half a card width so the row overlaps, e.g. -45 px at a
		// 1280 width.
		for (int i = 0; i < cardImagesC.length; i++) {

			if (i == 0) {
				PlayerCardParams = new LinearLayout.LayoutParams(
						(int) (screenMetrics.screenWidth * 90 / 1280),
						(int) (screenMetrics.screenWidth * 90 / 1280) * 123 / 90);
			} else {
				PlayerCardParams = new LinearLayout.LayoutParams(
						(int) (screenMetrics.screenWidth * 90 / 1280),
						(int) (screenMetrics.screenWidth * 90 / 1280) * 123 / 90);
				PlayerCardParams.leftMargin = -((screenMetrics.screenWidth * 90 / 1280) / 2);
			}

			cardImagesC[i] = new ImageView(getApplicationContext());
			cardImageViews[i] = new ImageView(getApplicationContext());
			cardImagesD[i] = new ImageView(getApplicationContext());

			// The three views at index i share this params object.
			cardImagesC[i].setLayoutParams(PlayerCardParams);
			cardImageViews[i].setLayoutParams(PlayerCardParams);
			cardImagesD[i].setLayoutParams(PlayerCardParams);
			cardImagesC[i].setBackgroundResource(R.drawable.card_c_1);
			cardImageViews[i].setBackgroundResource(R.drawable.card_c_1);
			cardImagesD[i].setBackgroundResource(R.drawable.card_c_1);

			actionLayoutA.addView(cardImagesC[i]);
			actionLayoutB.addView(cardImageViews[i]);
			actionLayoutC.addView(cardImagesD[i]);
			// GONE views take no room in their rows until made visible.
			cardImagesC[i].setVisibility(View.GONE);
			cardImageViews[i].setVisibility(View.GONE);
			cardImagesD[i].setVisibility(View.GONE);

		}

		// actionLayoutA is centred at the top, 20/720 of the height down; the side rows below sit
		// 225/720 down against the left and right edges.
		FrameLayout.LayoutParams lnr_card = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lnr_card.topMargin = screenMetrics.screenHeight * 20 / 720;
		actionLayoutA.setLayoutParams(lnr_card);

		FrameLayout.LayoutParams deckparam = (FrameLayout.LayoutParams) imgDeck
				.getLayoutParams();
		// The deck image is square, 140 px at 1280 wide.
		deckparam.height = deckparam.width = screenMetrics.screenWidth * 140 / 1280;

		playercardParamsA = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT);
		playercardParamsA.topMargin = screenMetrics.screenHeight * 225 / 720;
		playercardParamsA.leftMargin = screenMetrics.screenWidth * 20 / 1280;
		actionLayoutB.setLayoutParams(playercardParamsA);

		playercardParamsD = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT);
		playercardParamsD.topMargin = screenMetrics.screenHeight * 225 / 720;
		playercardParamsD.rightMargin = screenMetrics.screenWidth * 20 / 1280;
		actionLayoutC.setLayoutParams(playercardParamsD);

		RelativeLayout.LayoutParams cardCountTextParams = (RelativeLayout.LayoutParams) cardCountText
				.getLayoutParams();
		cardCountTextParams.leftMargin = screenMetrics.screenWidth * 90 / 1280;
		cardCountTextParams.bottomMargin = screenMetrics.screenHeight * 200 / 720;

		RelativeLayout.LayoutParams bottomPlayerParams = (RelativeLayout.LayoutParams) bottomUserFrame
				.getLayoutParams();
		bottomPlayerParams.height = cardHeight;
		bottomPlayerParams.width = cardWidth;
		bottomPlayerParams.leftMargin = screenMetrics.screenWidth * 40 / 1280;
		bottomPlayerParams.bottomMargin = screenMetrics.screenHeight * 30 / 720;

		LayoutParams rightPlayerParams = (LayoutParams) layoutC.getLayoutParams();
		rightPlayerParams.height = cardHeight;
		rightPlayerParams.width = cardWidth;
		rightPlayerParams.topMargin = screenMetrics.screenHeight * 20 / 720;

		RelativeLayout.LayoutParams bottomPanelParams = (RelativeLayout.LayoutParams) bottomPanel
				.getLayoutParams();
		bottomPanelParams.height = cardHeight;
		bottomPanelParams.width = cardWidth;
		bottomPanelParams.leftMargin = screenMetrics.screenWidth * 40 / 1280;

		int TopLeftSizeW = screenMetrics.screenWidth * 180 / 1280;
		int TopLeftSizeH = (TopLeftSizeW * 230 / 180);

		LayoutParams topLeftParams = (LayoutParams) cardImageCV.getLayoutParams();
		topLeftParams.height = TopLeftSizeH;
		topLeftParams.width = TopLeftSizeW;

		topLeftParams.leftMargin = screenMetrics.screenWidth * 12 / 1280;

		LayoutParams topMiddleParams = (LayoutParams) cardImageCU.getLayoutParams();
		topMiddleParams.height = TopLeftSizeH;
		topMiddleParams.width = TopLeftSizeW;
		topMiddleParams.topMargin = screenMetrics.screenHeight * -5 / 720;

		LayoutParams topRightParams = (LayoutParams) cardImageCS.getLayoutParams();
		topRightParams.height = TopLeftSizeH;
		topRightParams.width = TopLeftSizeW;
		topRightParams.rightMargin = -(screenMetrics.screenWidth / 1280);

		RelativeLayout.LayoutParams bottomAvatarParams = (RelativeLayout.LayoutParams) bottomAvatar
				.getLayoutParams();
		bottomAvatarParams.height = TopLeftSizeH;
		bottomAvatarParams.width = TopLeftSizeW;
		bottomAvatarParams.leftMargin = screenMetrics.screenWidth * 12 / 1280;
		bottomAvatarParams.bottomMargin = (screenMetrics.screenHeight * 5 / 720);

		Logger.log(">>>>>>>  mydata.height =  " + screenMetrics.screenHeight);
		// Only an exact screen height of 1536 gets the larger bottom margin: 10 * 1536 / 720 = 21
		// px instead of 10.
		if (screenMetrics.screenHeight == 1536)
			bottomAvatarParams.bottomMargin = (screenMetrics.screenHeight * 10 / 720);

		int chatLayoutW = screenMetrics.screenWidth * 500 / 1280;
		// The height is 42/700 of the 500-unit width, e.g. 30 px at 1280 wide.
		int chatlayoutH = (chatLayoutW * 42 / 700);

		LinearLayout.LayoutParams chatIconparam = (LinearLayout.LayoutParams) chatIcon
				.getLayoutParams();
		chatIconparam.height = chatlayoutH;
		chatIconparam.width = chatLayoutW;

		LinearLayout.LayoutParams chatUpperTextparam = (LinearLayout.LayoutParams) chatLabelB
				.getLayoutParams();
		chatUpperTextparam.topMargin = screenMetrics.screenHeight * 15 / 720;

		LinearLayout.LayoutParams chatLowerTextparam = (LinearLayout.LayoutParams) chatLabelC
				.getLayoutParams();
		chatLowerTextparam.topMargin = screenMetrics.screenHeight * 15 / 720;

		LayoutParams bottomPlayerLastCardParams = (LayoutParams) layoutA.getLayoutParams();
		bottomPlayerLastCardParams.height = cardHeight;
		bottomPlayerLastCardParams.width = cardWidth;
		bottomPlayerLastCardParams.rightMargin = screenMetrics.screenWidth * 28 / 1280;

		int progressBarMargin = screenMetrics.screenWidth * 15 / 1280;
		progressBarC.setPadding(progressBarMargin, progressBarMargin, progressBarMargin, progressBarMargin);
		leftPicLoader.setPadding(progressBarMargin, progressBarMargin, progressBarMargin, progressBarMargin);
		progressBarA.setPadding(progressBarMargin, progressBarMargin, progressBarMargin, progressBarMargin);
		bottomPicLoader.setPadding(progressBarMargin, progressBarMargin, progressBarMargin, progressBarMargin);

		// Player Avatars

		RelativeLayout.LayoutParams topLeftAvatarParams = (RelativeLayout.LayoutParams) avatarView3
				.getLayoutParams();
		RelativeLayout.LayoutParams topRightAvatarParams = (RelativeLayout.LayoutParams) avatarView22
				.getLayoutParams();
		RelativeLayout.LayoutParams topMiddleAvatarParams = (RelativeLayout.LayoutParams) avatarView12
				.getLayoutParams();
		RelativeLayout.LayoutParams bottomUserAvatarParams = (RelativeLayout.LayoutParams) bottomUserImage
				.getLayoutParams();

		int avatarW = screenMetrics.screenWidth * 100 / 1280;
		int avatarH = screenMetrics.screenHeight * 100 / 720;

		topLeftAvatarParams.height = avatarH;
		topMiddleAvatarParams.height = avatarH;
		bottomUserAvatarParams.height = avatarH;
		topRightAvatarParams.height = avatarH;

		topLeftAvatarParams.width = avatarW;
		topMiddleAvatarParams.width = avatarW;
		bottomUserAvatarParams.width = avatarW;
		topRightAvatarParams.width = avatarW;

		// A 3% top margin: a 100 px avatar gets 3 px.
		int topMrgn = (3 * avatarH) / 100;

		topLeftAvatarParams.topMargin = topMrgn;
		topMiddleAvatarParams.topMargin = topMrgn;
		bottomUserAvatarParams.topMargin = topMrgn;
		topRightAvatarParams.topMargin = topMrgn;

		bidText.getLayoutParams();
		bidText.setGravity(Gravity.CENTER);

		handOneCount.getLayoutParams();
		handOneCount.setGravity(Gravity.CENTER);

		bottomCountText.getLayoutParams();
		bottomCountText.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams countLabelAParams = (RelativeLayout.LayoutParams) countLabelA
				.getLayoutParams();
		countLabelAParams.height = screenMetrics.scaleHeight(40);
		countLabelAParams.topMargin = screenMetrics.scaleHeight(5);
		countLabelA.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		countLabelA.setPadding(0, 0, 0, screenMetrics.scaleHeight(2));

		RelativeLayout.LayoutParams bottomUserBidParams = (RelativeLayout.LayoutParams) bottomUserBids
				.getLayoutParams();
		bottomUserBidParams.height = screenMetrics.scaleHeight(40);
		bottomUserBidParams.topMargin = screenMetrics.scaleHeight(5);
		bottomUserBids.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		bottomUserBids.setPadding(0, 0, 0, screenMetrics.scaleHeight(2));

		RelativeLayout.LayoutParams countLabelCParams = (RelativeLayout.LayoutParams) countLabelC
				.getLayoutParams();
		countLabelCParams.height = screenMetrics
				.scaleHeight(40);
		countLabelCParams.topMargin = screenMetrics.scaleHeight(5);
		countLabelC.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		countLabelC.setPadding(0, 0, 0, screenMetrics.scaleHeight(2));

		RelativeLayout.LayoutParams countLabelBParams = (RelativeLayout.LayoutParams) countLabelB
				.getLayoutParams();
		countLabelBParams.height = screenMetrics
				.scaleHeight(40);
		countLabelBParams.topMargin = screenMetrics.scaleHeight(5);
		countLabelB.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		countLabelB.setPadding(0, 0, 0, screenMetrics.scaleHeight(2));

		int iPlayerCardW = screenMetrics.screenWidth * 87 / 1280;
		int iPlayerCardH = (iPlayerCardW * 105 / 87);

		FrameLayout.LayoutParams playerCardParams = new FrameLayout.LayoutParams(
				iPlayerCardW, iPlayerCardH, Gravity.LEFT | Gravity.CENTER_VERTICAL);

		RelativeLayout.LayoutParams rightImageLayoutParams = (RelativeLayout.LayoutParams) avatarImageCD
				.getLayoutParams();
		RelativeLayout.LayoutParams leftimageLayoutParams = (RelativeLayout.LayoutParams) avatarImageCA
				.getLayoutParams();
		RelativeLayout.LayoutParams topAvatarLayoutParams = (RelativeLayout.LayoutParams) avatarImageCC
				.getLayoutParams();
		RelativeLayout.LayoutParams bottomAvatarLayoutParams = (RelativeLayout.LayoutParams) avatarImageCB
				.getLayoutParams();


		int playedCardW = screenMetrics.screenWidth * 39 / 1280;
		rightImageLayoutParams.width = playedCardW;
		rightImageLayoutParams.height = playedCardW;
		bottomAvatarLayoutParams.width = playedCardW;
		bottomAvatarLayoutParams.height = playedCardW;
		topAvatarLayoutParams.width = playedCardW;
		topAvatarLayoutParams.height = playedCardW;
		leftimageLayoutParams.width = playedCardW;
		leftimageLayoutParams.height = playedCardW;

		int centerMarginTop = (screenMetrics.screenHeight * 70 / 720);
		// A negative margin pulls each small image 15/1280 of the width toward its neighbour, -15
		// px at 1280. The left image uses rightMargin where the others use leftMargin, mirroring
		// the pull.
		int leftRightMeddleCardMargin = (screenMetrics.screenWidth * -15 / 1280);
		rightImageLayoutParams.topMargin = centerMarginTop;
		topAvatarLayoutParams.topMargin = centerMarginTop;
		bottomAvatarLayoutParams.topMargin = centerMarginTop;
		leftimageLayoutParams.topMargin = centerMarginTop;

		rightImageLayoutParams.leftMargin = leftRightMeddleCardMargin;
		topAvatarLayoutParams.leftMargin = leftRightMeddleCardMargin;
		bottomAvatarLayoutParams.leftMargin = leftRightMeddleCardMargin;
		leftimageLayoutParams.rightMargin = leftRightMeddleCardMargin;

		// playerCardParams is a single instance shared by every card view in all four player
		// frames, so an offset for one card needs a new LayoutParams for that view. All four
		// arrays must be at least leftPileCards.length long.
		for (int i = 0; i < leftPileCards.length; i++) {
			leftPileCards[i] = new ImageView(getApplicationContext());
			leftPileCards[i].setLayoutParams(playerCardParams);
			bottomUserFrame.addView(leftPileCards[i]);
			// INVISIBLE, unlike GONE, keeps each view's space in its frame, so the layout does not
			// shift when cards are shown.
			leftPileCards[i].setVisibility(View.INVISIBLE);

			playerCardImagesB[i] = new ImageView(getApplicationContext());
			playerCardImagesB[i].setLayoutParams(playerCardParams);
			bottomPanel.addView(playerCardImagesB[i]);
			playerCardImagesB[i].setVisibility(View.INVISIBLE);

			playerCardImagesC[i] = new ImageView(getApplicationContext());
			playerCardImagesC[i].setLayoutParams(playerCardParams);
			layoutC.addView(playerCardImagesC[i]);
			playerCardImagesC[i].setVisibility(View.INVISIBLE);

			bottomPileCards[i] = new ImageView(getApplicationContext());
			bottomPileCards[i].setLayoutParams(playerCardParams);
			layoutA.addView(bottomPileCards[i]);
			bottomPileCards[i].setVisibility(View.INVISIBLE);
		}

		layoutA.invalidate();
		bottomUserFrame.invalidate();
		layoutC.invalidate();
		bottomPanel.invalidate();

		RelativeLayout.LayoutParams player3LblParams = (RelativeLayout.LayoutParams) avatarLabel3
				.getLayoutParams();
		player3LblParams.topMargin = screenMetrics.screenHeight * 5 / 720;

		RelativeLayout.LayoutParams userLblParams = (RelativeLayout.LayoutParams) bottomUserName
				.getLayoutParams();
		userLblParams.topMargin = screenMetrics.screenHeight * 5 / 720;

		RelativeLayout.LayoutParams player2LblParams = (RelativeLayout.LayoutParams) avatarLabel1
				.getLayoutParams();
		player2LblParams.topMargin = screenMetrics.screenHeight * 5 / 720;

		RelativeLayout.LayoutParams player4LblParams = (RelativeLayout.LayoutParams) avatarLabel2
				.getLayoutParams();
		player4LblParams.topMargin = screenMetrics.screenHeight * 5 / 720;

		// Icon Position

		float smallCashW = (int) (parentCardHeight / 1.7);
		float smallCashH = 5.0f * smallCashW / 178.0f;
		double hWBy2 = parentCardHeight / 1.5;
		double yPos2 = parentCardHeight / 1.2;

		FrameLayout.LayoutParams parA = new FrameLayout.LayoutParams(
				(int) smallCashH, (int) smallCashW * 1);

		int offsetA = playedCardW / 10;
		// At 1280 wide: 39 / 10 = 3 plus 102.67 gives a left margin of 105.
		int leftXA = (int) (offsetA + hWBy2);
		// At 1280x720 with a 154-high card: 720 - 25.67 - 45 - 64.17 gives 585.
		double topYA = (screenMetrics.screenHeight - (parentCardHeight - yPos2)
                - smallCashW/2 - (yPos2 / 2));
		parA.leftMargin = leftXA;
		parA.topMargin = (int) topYA;
		cardIconBottom.setLayoutParams(parA);

		FrameLayout.LayoutParams parb = new FrameLayout.LayoutParams(
				(int) smallCashH, (int) smallCashW);

		int offsetB = playedCardW / 2;
		float yPos3 = smallCashW / 2.0f;
		double xRight = offsetB + hWBy2;
		// screenHeight / 2 is integer division. At 720 high: 360 - 45 - 67.5 gives 247.
		double yTop = (screenMetrics.screenHeight / 2 - yPos3) - (yPos2 / 1.9);

		parb.leftMargin = (int) xRight;
		parb.topMargin = (int) yTop;
		cardIconTop.setLayoutParams(parb);

		FrameLayout.LayoutParams parc = new FrameLayout.LayoutParams(
				(int) smallCashH, (int) smallCashW);
		int modeX = screenMetrics.screenWidth / 2 + (playedCardW) / 12;
		// Reduces to yPos2/2 - smallCashW/2, e.g. 64.2 - 45 gives 19, so this icon sits near the
		// top of the screen.
		double modeY = parentCardHeight - (parentCardHeight - yPos2) - smallCashW/2 - (yPos2 / 2);
		parc.leftMargin = modeX;
		parc.topMargin = (int) modeY;
		cardIconRight.setLayoutParams(parc);

		FrameLayout.LayoutParams pard = new FrameLayout.LayoutParams(
				(int) smallCashH, (int) smallCashW);
		double D_offset = screenMetrics.screenWidth - playedCardW;
		double D_h = playedCardW / 3.2;
		// Keeps the icon one small card plus a third of one in from the right edge: 1280 - 39 -
		// 12.2 gives 1228.
		double D_xPos = D_offset - D_h;
		double D_yPos = (screenMetrics.screenHeight / 2 - yPos3) - (yPos2 / 1.9);
		pard.leftMargin = (int) D_xPos;
		pard.topMargin = (int) D_yPos;
		cardIconSide.setLayoutParams(pard);

		// Icon View

		int dummyLogoWidth = screenMetrics.screenWidth * 48 / 1280;

		RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) cardSlotB
				.getLayoutParams();
		playerParams.width = dummyLogoWidth;
		playerParams.height = dummyLogoWidth;

		RelativeLayout.LayoutParams slotParamsB = (RelativeLayout.LayoutParams) iconViewB
				.getLayoutParams();
		slotParamsB.width = dummyLogoWidth;
		slotParamsB.height = dummyLogoWidth;

		RelativeLayout.LayoutParams playerParams4 = (RelativeLayout.LayoutParams) cardSlotA
				.getLayoutParams();
		playerParams4.width = dummyLogoWidth;
		playerParams4.height = dummyLogoWidth;


		RelativeLayout.LayoutParams brightParams = (RelativeLayout.LayoutParams) bottomUserBootAmount
				.getLayoutParams();
		brightParams.width = dummyLogoWidth;
		brightParams.height = dummyLogoWidth;


		LinearLayout.LayoutParams betChipLayoutParams = (LinearLayout.LayoutParams) betAmountChip
				.getLayoutParams();
		betChipLayoutParams.width = (int) (screenMetrics.scaleSize(25.0F));
		// The chip keeps a 21:20 width-to-height shape.
		betChipLayoutParams.height = (int) (screenMetrics.scaleSize(25.0F) * 20.0F) / 21;

		// Back button
		int backbuttonW = screenMetrics.screenWidth * 84 / 1280;
		int backbuttonH = (backbuttonW * 83) / 84;

		LinearLayout.LayoutParams Paramsback = new LinearLayout.LayoutParams(
				backbuttonW, backbuttonH);
		backButtonImage.setLayoutParams(Paramsback);

		// The menu button is 2.5 back-button widths wide, 210 px at 1280, at the back button's
		// height.
		double tableRatio = (backbuttonW * 2.5);

		FrameLayout.LayoutParams tableBtnParams = new FrameLayout.LayoutParams(
				(int) tableRatio, backbuttonH, Gravity.LEFT | Gravity.TOP);

		// Both margins scale from height, giving 15 px at 720 high.
		tableBtnParams.leftMargin = screenMetrics.screenHeight * 15 / 720;
		tableBtnParams.topMargin = screenMetrics.screenHeight * 15 / 720;

		btnMenu.setLayoutParams(tableBtnParams);

		FrameLayout.LayoutParams paramsbackI = new FrameLayout.LayoutParams(
				backbuttonW, backbuttonH);
		paramsbackI.leftMargin = backbuttonW / 20;

		// Exit Button

		int exitButtonW = screenMetrics.screenWidth * 30 / 1280;
		int exitButtonH = (exitButtonW * 31 / 30);

		FrameLayout.LayoutParams exitButtonParams = new FrameLayout.LayoutParams(
				exitButtonW, exitButtonH, Gravity.TOP | Gravity.RIGHT);

		exitButtonParams.rightMargin = -(exitButtonW / 4);
		exitButtonParams.topMargin = -(exitButtonH / 4);

		// Back button2
		backbuttonW = screenMetrics.screenWidth * 84 / 1280;
		backbuttonH = (backbuttonW * 83) / 84;

		FrameLayout.LayoutParams paramsbackImg = new FrameLayout.LayoutParams(
				backbuttonW, backbuttonH);
		paramsbackImg.leftMargin = backbuttonW / 20;

		// Exit Button2

		exitButtonParams = new FrameLayout.LayoutParams(exitButtonW,
				exitButtonH, Gravity.TOP | Gravity.RIGHT);

		exitButtonParams.rightMargin = -(exitButtonW / 4);
		exitButtonParams.topMargin = -(exitButtonH / 4);

		int chipsFrameW = screenMetrics.screenWidth * 270 / 1280;
		int chipsFrameH = chipsFrameW * 83 / 270;

		LinearLayout.LayoutParams chipbgparams = new LinearLayout.LayoutParams(
				chipsFrameW, chipsFrameH);
		chipbgparams.leftMargin = screenMetrics.screenWidth * 15 / 1280;
		chipbgparams.topMargin = screenMetrics.screenWidth * 5 / 1280;

		chipsFrame.setLayoutParams(chipbgparams);

		// Exit Button

		int exitButtonWidth = screenMetrics.screenWidth * 280 / 1280;
		int exitButtonHeight = (exitButtonWidth * 83 / 280);

		FrameLayout.LayoutParams exitButtonParams2 = new FrameLayout.LayoutParams(
				exitButtonWidth, exitButtonHeight, Gravity.CENTER);


		exitButton.setLayoutParams(exitButtonParams2);

		int cashW = screenMetrics.screenWidth * 37 / 1280;
		int cashH = (cashW * 34) / 37;

		FrameLayout.LayoutParams cash_param = new FrameLayout.LayoutParams(
				cashW, cashH, Gravity.LEFT | Gravity.CENTER);

		int my_Mrgn = screenMetrics.screenWidth * 22 / 1280;
		cash_param.leftMargin = my_Mrgn;


		int playChipW = screenMetrics.screenWidth * 88 / 1280;
		int playChipH = playChipW * 89 / 88;


		LinearLayout.LayoutParams Playerchipbgparams = new LinearLayout.LayoutParams(
				playChipW, playChipH);
		my_Mrgn = playChipW / 17;

		Playerchipbgparams.leftMargin = my_Mrgn;

		LinearLayout.LayoutParams cashParams = null;
				cashParams = new LinearLayout.LayoutParams(screenMetrics.screenWidth * 84 / 1280,
				(screenMetrics.screenWidth * 84 / 1280) * 83 / 84);
		cashParams.rightMargin = screenMetrics.scaleWidth(15);

        FrameLayout.LayoutParams chatTextLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        chatTextLayoutParams.bottomMargin = screenMetrics.screenHeight * 155 / 720;
        handCountLabel.setLayoutParams(chatTextLayoutParams);

		// Boot value frame

        int bootFrameW = (screenMetrics.screenWidth * 200 / 1280);
        int bootFrameH = (bootFrameW * 80 / 200);

		FrameLayout.LayoutParams bootParams = new FrameLayout.LayoutParams(
				bootFrameW, bootFrameH, Gravity.TOP | Gravity.RIGHT);

		cashParams.rightMargin = screenMetrics.screenWidth * 15 / 1280;

		bootParams.topMargin = screenMetrics.scaleHeight(10);

		bootValueFrame.setLayoutParams(bootParams);


		LinearLayout.LayoutParams bootValueTextParams = (LinearLayout.LayoutParams) bootValueText
				.getLayoutParams();
		bootValueTextParams.width = screenMetrics.scaleWidth(220);

		// ChatLayout
        int chatTextW = screenMetrics.screenWidth * 330 / 1280;
        int chatTextH = (chatTextW * 115 / 330);
		LinearLayout.LayoutParams chatLayoutParams = (LinearLayout.LayoutParams) chatLayout
				.getLayoutParams();
		chatLayoutParams.leftMargin = screenMetrics.screenWidth * 30 / 1280;
		chatLayoutParams.topMargin = screenMetrics.scaleHeight(8);

		int p1_W = screenMetrics.screenHeight * 75 / 720;

		FrameLayout.LayoutParams p1_param = new FrameLayout.LayoutParams(
				screenMetrics.screenWidth / 2, p1_W, Gravity.CENTER);
		p1_param.topMargin = screenMetrics.screenHeight * 100 / 720;

		FrameLayout.LayoutParams p2_param = new FrameLayout.LayoutParams(
				screenMetrics.screenWidth / 2, p1_W, Gravity.CENTER);
		p2_param.topMargin = screenMetrics.screenHeight * 250 / 720;

		FrameLayout.LayoutParams play1Params = new FrameLayout.LayoutParams(
				chatTextW, chatTextH, Gravity.TOP | Gravity.LEFT);

		play1Params.leftMargin = screenMetrics.screenWidth * 804 / 1280;
		play1Params.topMargin = screenMetrics.screenHeight * 195 / 720;
		chatText.setLayoutParams(play1Params);

		int playerProfileW = screenMetrics.screenWidth * 84 / 1280;
		int playerProfileH = (playerProfileW * 83) / 84;

		LinearLayout.LayoutParams playerProfileParams = new LinearLayout.LayoutParams(
				playerProfileW, playerProfileH);
		int my_MarginValue = playerProfileW / 7;
		// Margin 1
		playerProfileParams.leftMargin = my_MarginValue;
		// Margin 2
		my_MarginValue = playerProfileH / 7;
		playerProfileParams.topMargin = my_MarginValue;
		// Margin 3
		my_MarginValue = playerProfileH / 6;
		playerProfileParams.bottomMargin = my_MarginValue;

		int profileMargin = screenMetrics.screenWidth * 10 / 1280;

		int indicatorW = screenMetrics.screenWidth * 50 / 1280;
		int indicatorWH = indicatorW;

		LinearLayout.LayoutParams playerIndicatorParams = new LinearLayout.LayoutParams(
				indicatorW, indicatorWH);

		int indicatorMriginSize = profileMargin;
		playerIndicatorParams.rightMargin = indicatorMriginSize;
		playerIndicatorParams.leftMargin = indicatorMriginSize;

		int widthLayoutSize = screenMetrics.screenWidth * 365 / 1280;

		LinearLayout.LayoutParams layoutViewAttach = new LinearLayout.LayoutParams(
				widthLayoutSize, LayoutParams.WRAP_CONTENT);


		FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) bottomLayout3.getLayoutParams();
		lp3.bottomMargin = screenMetrics.scaleHeight(150);
		FrameLayout.LayoutParams lpRight = (FrameLayout.LayoutParams) layoutRightPlayed.getLayoutParams();
		lpRight.bottomMargin = screenMetrics.scaleHeight(150);
		FrameLayout.LayoutParams lpUp = (FrameLayout.LayoutParams) layoutTopPlayed.getLayoutParams();
		lpUp.leftMargin = screenMetrics.scaleHeight(20);
		// This loop overwrites the entries made in the loop above. Afterwards cardImageViews,
		// cardImagesD and cardImagesC refer to the views in bottomLayout3, layoutRightPlayed and
		// layoutTopPlayed, while the earlier views stay attached to actionLayoutA, actionLayoutB
		// and actionLayoutC, hidden.
		for (int j = 0; j < cardImageViews.length; j++) {
			cardImageViews[j] = new ImageView(this);
			cardImagesD[j] = new ImageView(this);
			cardImagesC[j] = new ImageView(this);

			bottomLayout3.addView(cardImageViews[j]);
			layoutRightPlayed.addView(cardImagesD[j]);
			layoutTopPlayed.addView(cardImagesC[j]);

			// A new LayoutParams per index keeps the negative margin off the first card. Each
			// later card overlaps the previous one by half its width, 40 of 80 scaled units.
			LinearLayout.LayoutParams cardsParams = new LinearLayout.LayoutParams(
					screenMetrics.scaleWidth(80), screenMetrics.scaleHeight(90));
			if (j != 0) {
				cardsParams.leftMargin = -screenMetrics.scaleWidth(40);
			}
			cardImageViews[j].setLayoutParams(cardsParams);
			cardImagesD[j].setLayoutParams(cardsParams);
			cardImagesC[j].setLayoutParams(cardsParams);
		}

	}

	/**
	 * Compares two Cards by rank.
	 */
	public final class CardComparator implements Comparator {

		/**
		 * Orders by getRank() ascending only, so cards of equal rank compare as 0 and their
		 * relative order is left to the sort. Through the raw Comparator a non-Card argument
		 * throws ClassCastException and a null throws NullPointerException. Integer compareTo
		 * avoids the overflow that subtracting ranks could cause.
		 */
		@Override
		public final int compare(Object o1, Object o2) {
			Card first = (Card) o1;
			Card second = (Card) o2;
			int firstRank = first.getRank();
			int secondRank = second.getRank();
			return Integer.valueOf(firstRank).compareTo(secondRank);
		}

	}
}
