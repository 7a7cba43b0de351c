package com.cytavan.pusoydos;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.CardDeck;
import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;
import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import com.utils.Fonts;
import com.utils.SquareProgressView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.HashMap;
import com.utils.HandEvaluator;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import com.c.a.i;
import com.c.a.k;
import java.util.Arrays;
import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;
import android.app.Dialog;
import com.utils.GameSession;
import android.content.Context;
import android.os.Vibrator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.Window;
import android.view.WindowManager;

/**
 * Main game screen for Pusoy Dos.
 * Game table screen. Every view is positioned in code from the screen size rather than from fixed
 * layout values.
 * Game table screen. initViews wires nearly every view to this activity's onClick; the hand cards
 * use the separate clickListener and touchListener.
 * Activity that also handles its own view clicks. The code here finds full-house hands in a list
 * of cards.
 * Game table screen. It lays out the cards played by the top and left seats, moves the turn glow
 * between seats, and searches a hand for five-card straights and same-code runs.
 * Game screen. Combo detection matches the raised cards in raisedCards against the precomputed
 * group lists. It copies the first complete match into selectedCards and sets one is* flag.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {



    ArrayList<Card> bottomHand;

    private ArrayList<Card> fullDeck;

    ArrayList<Card> rightHand;

    ArrayList<Card> leftHand;

    ArrayList<Card> topHand;

    private ArrayList<Card> bottomDealtCards;
    final String[] cardNames;
    final int[] cardImageIds;
    CardDeck audioHelper;
    LinearLayout bottomThrowRow;
    LinearLayout leftThrowRow;
    ImageView deckImage;
    LinearLayout layoutBottomPlayed;
    LinearLayout layoutLeftPlayed;
    LinearLayout actionLayout;

    TextView bottomNameText;
    TextView leftNameText;
    TextView topNameText;
    TextView rightNameText;

    FrameLayout boardFrame;

    ImageView topUserImage;
    ImageView leftUserImage;
    ImageView rightUserImage;
    ImageView bottomUserImage;

    ImageView leftAnimCard;
    ImageView topAnimCard;
    ImageView rightAnimCard;
    ImageView bottomAnimCard;

    ImageView topTurnCard;
    ImageView leftTurnCard;
    ImageView rightTurnCard;
    ImageView bottomTurnCard;

    private int bottomBound;
    private int centerX;
    private int baseY;
    private int leftCardX;
    private int rightCardX;
    private int leftCardY;
    private int rightCardY;
    private int topCardY;

    boolean isPaused;
    int animDoneCount;
    boolean isRoundActive;
    boolean hasPlayed;
    int animDuration;
    LinearLayout rightThrowRow;
    LinearLayout topThrowRow;
    int straightIndex;
    int tipIndex;
    public static Handler handler;
    public final int playerIndex;
    public final int maxPlayers;
    boolean[] selectedFlags;
    int bottomCardsLeft;


    int leftCardsLeft;

    ArrayList<Card> selectedCards;
    ArrayList<Card> raisedCards;

    ImageView[] handCardImages;

    private int[] cardLeftMargins;

    int cardHeight;

    int cardWidth;


    int straightFlushIndex;

    private float handCardHeight;

    private float handCardWidth;


    ArrayList<ArrayList<Card>> tipGroups;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;


    ArrayList<Card> checkedCards;

    private ImageView backButtonImage;

    /**
     * Parallel to cardNames: index k holds the raised-card image for cardNames[k].
     */
    final int[] raisedCardImageIds;

	TextView bottomPointText, rightPointText, leftPointText, topPointText;

	Button passButton;

	Button chipsButton;

	private FrameLayout chipsFrame;

	ImageView topCardTopImage, rightCardRightImage, bottomCardImage, avatarImageCA, avatarImageCB, avatarImageCC, avatarImageCD;

	private ProgressBar topPicLoader, leftPicLoader, rightPicLoader, bottomPicLoader;

	private TextView bottomUserName, topUserName, leftUserName, rightUserName, rightUserBids, leftUserBids, topUserBids,
			bottomUserBids;

	private ImageView bottomUserBootAmount, topUserBootAmount;

	ImageView cardViewA, cardViewB, cardViewC, cardViewD, cardViewE, cardViewF, cardImageCG, cardImageCH, cardImageCI, topCardHide, leftCardHide, cardIconSide, cardIconBottom, rightGlowView, bottomAvatar, topGlowView, leftGlowView;

	RelativeLayout leftUserFrame, bottomUserFrame, topUserFrame, bottomPanel;

	private ImageView imgDeck;

	private int rightCardLeftMargin, bottomCardY, rightCardTopMargin;

	private ImageView leftUserBootAmount, rightUserBootAmount;

	LinearLayout bootValueFrame;

	TextView chatText;

	private TextView maintenanceText;

	TextView bootValueText;

	private ImageView betAmountChip;

	private LinearLayout chatLayout;

	private TextView infoUpperText, infoLowerText;

	private ImageView chatIcon;

	private LinearLayout topUserCardRow, leftUserCardRow, rightUserCardRow;

	Button btnMenu;

	LinearLayout layoutRightPlayed, layoutTopPlayed;

	int[] stepRightX, stepLeftX;

	private ImageView[] bottomFrameCards, bottomPanelCards, topFrameCards, leftFrameCards, leftPlayedViews,
			topPlayedViews, rightPlayedViews;

	ScreenScaler screenMetrics;

	private int bottomInset;

	public int currentTurn;
	int dealerSeat, roundCount;

	ImageView topCard, middleCard, middleCard2, topCardTop, leftCardLeft, rightCardRight, playerSpecialLogo, playerComboLogo, rightSpecialLogo, leftSpecialLogo, leftComboLogo, rightComboLogo, bottomCard, topCardBack, leftCardBack, rightCardBack, bottomCardBack, rightDealerIcon, topDealerIcon, leftDealerIcon, bottomDealerIcon, topSpecialLogo, topComboLogo, rightCard, leftCard, rightTurnBg, bottomTurnBg, topTurnBg, leftTurnBg;
	private FrameLayout cardArea;
	private TextView tableInfoText, pointValueText, pointValueTitleText, labelColumn, bootValueTitleText, topBidSelected, leftBidSelected, rightBidSelected, bottomBidSelected;
	TextView rightPassText, rightPassLabel, topPassText, bottomPassText, messageText;

	private SquareProgressView bottomUserProgress, leftUserProgress, rightUserProgress,
			topUserProgress;

	Button pairComboButton, fourKindComboButton, tripleButton, flushButton, straightButton, fullHouseButton, playButton, resetButton, tipsButton, straightFlushButton;

	LinearLayout throwsCardLeft, bottomLayout, topSpreadRow, throwsCardNewRight, leftRowFirst, controlsLayout;
	RelativeLayout rightUserFrame;
	ImageView[] my_cards;

	View.OnTouchListener touchListener;
	View.OnClickListener clickListener;

	private ImageView[] coinImages;
	private Animation fadeInAnimation, fadeOutAnimation;

    ImageView bottomComboLogo, bottomSpecialLogo;
    int leftAvatarIndex, rightAvatarIndex, topAvatarIndex;
    int remainingCards;
    boolean autoPlay, myTurn, isStraight, isStraightFlush, isFourOfAKind, isFlush, isFullHouse;
    ArrayList<HashMap<String, BigDecimal>> chipHistory;
    long delayMillis;
    ImageView[] bottomCardViews;

    int dimColor;
    boolean isVisible;


    ArrayList<Card> bottomCards;

    Random random;

    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> fourKindGroups;
    ArrayList<ArrayList<Card>> flushGroups;

    private ArrayList<Card> dealtCardsF;
    private ArrayList<Card> cardsToBeat;
    HandEvaluator cardAnalyzer;
    int roundNumber;
    AnimationDrawable flashAnimation;
    TextView leftPassText;
    LinearLayout thrownCardsFrame;
    ImageView rightTurnGlow;
    ImageView topTurnGlow;
    ImageView leftTurnGlow;
    private i pulseRestoreAnimator;
    private i pulseGrowAnimator;
    public final int minPlayers;
    boolean gameOver;
    boolean firstTurn;
    long[] delayTimes;
    long[] timeStamps;
    ArrayList<Card> handCards;
    ArrayList<Card> topSpreadCards;
    ArrayList<Card> leftSpreadCards;
    int firstCandidateIndex;
    int singleIndex;
    ArrayList<Card> rightThrownCards;
    ArrayList<Card> topThrownCards;
    ArrayList<Card> leftThrownCards;
    int pairIndex;
    int tripleIndex;
    int fullHouseIndex;
    int flushIndexS;
    int flushIndexF;
    int flushIndexK;
    int flushIndexL;
    private ArrayList<Card> beatingSingles;
    private String currentColor;
    private boolean dealt;
    /**
     * Time of the last accepted card click, from SystemClock.elapsedRealtime().
     */
    private long lastCardClickTime;
    private ArrayList<Card> displayedCards;
    private int flushIndex;
    private int fourKindIndex;
	int rowIndex;
	ImageView comboLogoView;
	ImageView specialLogoView;
	LinearLayout beatOverlay;
	LinearLayout logoLayout;
	ArrayList<ArrayList<Card>> pairGroups;
	ImageView turnIndicator;
	private i restoreAnimator;
	private i enlargeAnimator;
	CardDeck cardDeck;
	ArrayList<Card> currentCombo;
	ArrayList<Card> lastThrownCards;
	private ImageView[] thrownCardViews;
	private ArrayList<Card> playedCards;
	private ArrayList<Card> thrownCards;
   int roundIndex;
   LinearLayout comboBackgroundLayout;
   LinearLayout comboHeartBeatLayout;
   LinearLayout thrownCardsLayout;
   LinearLayout heartBeatLayout;
   ImageView hintArrowView;
   ArrayList<ArrayList<Card>> counterGroups;
   Timer countdownTimer;
   ArrayList<ArrayList<Card>> pairCandidates;
   ArrayList<ArrayList<Card>> tripleCandidates;
   ArrayList<Card> lastPlayedCards;
   int countdownSeconds;

	ArrayList<ArrayList <Card>> candidateGroups;
	ArrayList<ArrayList <Card>> combinationGroups;
	ArrayList<Card> currentTriple;
	public final int limitHigh;
	public final int limitLow;
	ImageView firstShowCardsView;
	ImageView secondShowCardsView;
	ImageView bigLogoView;
	final int[] cardImages;
	ScreenScaler screenScaler;
	private ImageView[] leftCardViews;
	ImageView[] rightCardViews;
	ArrayList<Card> leftPlayerCards;
	private ArrayList<Card> leftPlayedCards, tableCards;
	ArrayList<Card> rightSpreadCards;
	LinearLayout rightSpreadLayout;
	LinearLayout rightPairLayout;
	LinearLayout leftSpreadLayout;
	ArrayList<ArrayList<Card>> combinations;

    ArrayList<Card> playableCards;
    ArrayList<ArrayList<Card>> tenPairs;
    ArrayList<Card> currentGroup;
    TextView leftCountText, rightCountText, topCountText;
    ImageView[] seatCardsRight, leftSpreadViews;
    LinearLayout leftPairLayout, layoutAllViews;
    ArrayList<ArrayList<Card>> foundStraights, straightCandidates;
    ImageView seatTwoAvatar, seatOneAvatar, seatThreeAvatar, seatFourAvatar;
    LinearLayout resultLayout;
    TextView infoText;
    ArrayList<Card> currentStraight, currentStraightCopy;
    ArrayList<Card> sameSuitRun, straightFlushCards;
    int currentSeat;
    ArrayList<ArrayList<Card>> singleCandidates;
    ArrayList<Card> foundSets;
    // Same view as flushButton (R.id.btn_flush).
    Button flushComboButton;
    int bottomCardCount;
    int topCardCount;
    int rightCardCount;
    int leftCardCount;
    boolean doublePoints;
    ArrayList<Card> flushWindow;
    private ArrayList<Card> kCards;
    private ArrayList<Card> lCards;
    private ArrayList<Card> sCards;
    private ArrayList<Card> fCards;
    TextView leftLabel;
    TextView topLabel;
    TextView rightLabel;
    TextView bottomLabel;
    Button menuButton;
    ImageView leftBootAmountView;
    ImageView bottomBootAmountView;
    ImageView topBootAmountView;
    ImageView rightBootAmountView;
    ImageView cardIconLeft;
    ImageView discardImage;
    ImageView bottomProfileImage;
    ImageView rightProfileImage;
    ImageView topProfileImage;
    ImageView leftProfileImage;
    ImageView bottomPassIcon;
    ImageView rightPassIcon;
    ImageView topPassIcon;
    ImageView leftPassIcon;
    ImageView bottomReadyIcon;
    ImageView rightReadyIcon;
    ImageView topReadyIcon;
    ImageView leftReadyIcon;
    ImageView handBackBottom;
    ImageView handBackRight;
    ImageView handBackTop;
    ImageView handBackLeft;
    RelativeLayout playerFrameBottom;
    RelativeLayout playerFrameRight;
    RelativeLayout playerFrameTop;
    RelativeLayout playerFrameLeft;
    LinearLayout infoPanel;
    TextView infoPanelText;
    Timer sessionTimer;
    Dialog exitDialog;
    LinearLayout cardContainer;
    // Same view as pairComboButton (R.id.btn_Pair).
    Button pairButton;
    // Same view as tripleButton (R.id.btn_triple).
    Button tripleComboButton;
    // Same view as fourKindComboButton (R.id.btn_four).
    Button fourKindButton;
    public final int playerSeat;
    int passCount;
    ArrayList<ArrayList<Card>> singleGroups;
    ImageView[] handCardViews;
    private ImageView[] playedCardViews;
    private ImageView[] previousCardViews;
    ArrayList<Card> previousCards;
    boolean isRestarting;
    GameSession gameSession;
    ImageView[] rightSpreadViews;
    ImageView[] topSpreadViews;
    LinearLayout topSpreadLayout;
    LinearLayout rightExtraLayout;
    LinearLayout topExtraLayout;
    ImageView topSpreadMarker;
    ImageView rightSpreadMarker;
    ImageView topHandBack;
    ImageView rightHandBack;
    LinearLayout containerLayout;
    LinearLayout optionsLayout;
	LinearLayout leftRowSecond;
	ImageView indicatorView;
	ImageView arrowView;
	ImageView leftIndicatorView;
	ImageView glowView;
	ImageView highlightView;
	ImageView pointerView;
	ImageView markerView;
	ImageView[] btnPlayCards;
	ArrayList<Card> leftSeatCards;
    Button cross;
    JSONArray jsonCards;
    ArrayList<ArrayList<Card>> rightSeatPiles;
    ArrayList<ArrayList<Card>> leftSeatPiles;
    ArrayList<ArrayList<Card>> topSeatPiles;
    ImageView bottomGlowView;
    Timer countdownTimer2;
    int introStage;
    int scoreA;
    int topCardsLeft;
    int rightCardsLeft;
    ArrayList<ArrayList<Card>> bottomPiles;
    private boolean blockTouch;
	ImageView leftDealerView, bottomDealerView, topDealerView, rightDealerView;
	ImageView bottomCardHide;

	// avatar images of the players
	ImageView leftAvatar, topAvatar, rightAvatar;
	public final int MAX_PLAYER_COUNT;
	boolean gameRunning;
	ArrayList<ArrayList<Card>> rightPiles;
	ArrayList<ArrayList<Card>> leftPiles;
	ArrayList<ArrayList<Card>> topPiles;
	private ImageView[] slotImageViews;
	private ImageView[] overlayImageViews;
    int bottomPassCount;
    int seatIndex;
    ArrayList<HashMap<String, BigDecimal>> scoreRows;
    long lastClickTime;
    boolean isMyTurn;


    /**
     * Sets up the deck arrays, the card lists and the screen scaler before onCreate runs. Some
     * parts of the screen use another name for the same list or view array; those names are
     * pointed at one object here.
     */
    public PlayingScreen() {
        screenMetrics = ScreenScaler.getInstance();
        screenScaler = screenMetrics;
        random = new Random();
        gameSession = new GameSession();
        playerIndex = 1;
        playerSeat = 1;
        minPlayers = 4;
        maxPlayers = 4;
        MAX_PLAYER_COUNT = 4;
        limitLow = 0;
        limitHigh = 13;
        delayMillis = 1000L;
        // The first round is dealt from seat 4, so the player leads it; each new round moves the
        // dealer on by one.
        dealerSeat = 4;
        dimColor = Color.argb(140, 0, 0, 0);
        cardNames = new String[]{"S-2", "S-3", "S-4", "S-5", "S-6", "S-7", "S-8", "S-9", "S-10", "S-11", "S-12", "S-13", "S-14",
                "F-2", "F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13", "F-14",
                "K-2", "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13", "K-14",
                "L-2", "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13", "L-14"};
        cardImageIds = new int[]{R.drawable.card_s_2, R.drawable.card_s_3, R.drawable.card_s_4, R.drawable.card_s_5, R.drawable.card_s_6, R.drawable.card_s_7, R.drawable.card_s_8, R.drawable.card_s_9, R.drawable.card_s_10, R.drawable.card_s_11, R.drawable.card_s_12, R.drawable.card_s_13, R.drawable.card_s_14,
                R.drawable.card_f_2, R.drawable.card_f_3, R.drawable.card_f_4, R.drawable.card_f_5, R.drawable.card_f_6, R.drawable.card_f_7, R.drawable.card_f_8, R.drawable.card_f_9, R.drawable.card_f_10, R.drawable.card_f_11, R.drawable.card_f_12, R.drawable.card_f_13, R.drawable.card_f_14,
                R.drawable.card_k_2, R.drawable.card_k_3, R.drawable.card_k_4, R.drawable.card_k_5, R.drawable.card_k_6, R.drawable.card_k_7, R.drawable.card_k_8, R.drawable.card_k_9, R.drawable.card_k_10, R.drawable.card_k_11, R.drawable.card_k_12, R.drawable.card_k_13, R.drawable.card_k_14,
                R.drawable.card_l_2, R.drawable.card_l_3, R.drawable.card_l_4, R.drawable.card_l_5, R.drawable.card_l_6, R.drawable.card_l_7, R.drawable.card_l_8, R.drawable.card_l_9, R.drawable.card_l_10, R.drawable.card_l_11, R.drawable.card_l_12, R.drawable.card_l_13, R.drawable.card_l_14};
        raisedCardImageIds = new int[]{R.drawable.card_s_2_up, R.drawable.card_s_3_up, R.drawable.card_s_4_up, R.drawable.card_s_5_up, R.drawable.card_s_6_up, R.drawable.card_s_7_up, R.drawable.card_s_8_up, R.drawable.card_s_9_up, R.drawable.card_s_10_up, R.drawable.card_s_11_up, R.drawable.card_s_12_up, R.drawable.card_s_13_up, R.drawable.card_s_14_up,
                R.drawable.card_f_2_up, R.drawable.card_f_3_up, R.drawable.card_f_4_up, R.drawable.card_f_5_up, R.drawable.card_f_6_up, R.drawable.card_f_7_up, R.drawable.card_f_8_up, R.drawable.card_f_9_up, R.drawable.card_f_10_up, R.drawable.card_f_11_up, R.drawable.card_f_12_up, R.drawable.card_f_13_up, R.drawable.card_f_14_up,
                R.drawable.card_k_2_up, R.drawable.card_k_3_up, R.drawable.card_k_4_up, R.drawable.card_k_5_up, R.drawable.card_k_6_up, R.drawable.card_k_7_up, R.drawable.card_k_8_up, R.drawable.card_k_9_up, R.drawable.card_k_10_up, R.drawable.card_k_11_up, R.drawable.card_k_12_up, R.drawable.card_k_13_up, R.drawable.card_k_14_up,
                R.drawable.card_l_2_up, R.drawable.card_l_3_up, R.drawable.card_l_4_up, R.drawable.card_l_5_up, R.drawable.card_l_6_up, R.drawable.card_l_7_up, R.drawable.card_l_8_up, R.drawable.card_l_9_up, R.drawable.card_l_10_up, R.drawable.card_l_11_up, R.drawable.card_l_12_up, R.drawable.card_l_13_up, R.drawable.card_l_14_up};
        cardImages = cardImageIds;
        bottomHand = new ArrayList<>();
        fullDeck = new ArrayList<>();
        rightHand = new ArrayList<>();
        leftHand = new ArrayList<>();
        topHand = new ArrayList<>();
        bottomDealtCards = new ArrayList<>();
        selectedCards = new ArrayList<>();
        raisedCards = new ArrayList<>();
        tipGroups = new ArrayList<>();
        straightGroups = new ArrayList<>();
        straightFlushGroups = new ArrayList<>();
        checkedCards = new ArrayList<>();
        chipHistory = new ArrayList<>();
        bottomCards = new ArrayList<>();
        fullHouseGroups = new ArrayList<>();
        fourKindGroups = new ArrayList<>();
        flushGroups = new ArrayList<>();
        dealtCardsF = new ArrayList<>();
        cardsToBeat = new ArrayList<>();
        topSpreadCards = new ArrayList<>();
        leftSpreadCards = new ArrayList<>();
        beatingSingles = new ArrayList<>();
        displayedCards = new ArrayList<>();
        pairGroups = new ArrayList<>();
        currentCombo = new ArrayList<>();
        playedCards = new ArrayList<>();
        counterGroups = new ArrayList<>();
        pairCandidates = new ArrayList<>();
        tripleCandidates = new ArrayList<>();
        candidateGroups = new ArrayList<>();
        currentTriple = new ArrayList<>();
        rightSpreadCards = new ArrayList<>();
        combinations = new ArrayList<>();
        playableCards = new ArrayList<>();
        tenPairs = new ArrayList<>();
        currentGroup = new ArrayList<>();
        foundStraights = new ArrayList<>();
        straightCandidates = new ArrayList<>();
        currentStraight = new ArrayList<>();
        currentStraightCopy = new ArrayList<>();
        sameSuitRun = new ArrayList<>();
        straightFlushCards = new ArrayList<>();
        foundSets = new ArrayList<>();
        flushWindow = new ArrayList<>();
        kCards = new ArrayList<>();
        lCards = new ArrayList<>();
        sCards = new ArrayList<>();
        fCards = new ArrayList<>();
        singleGroups = new ArrayList<>();
        bottomPiles = new ArrayList<>();
        rightPiles = new ArrayList<>();
        leftPiles = new ArrayList<>();
        topPiles = new ArrayList<>();
        scoreRows = new ArrayList<>();
        // The right seat's hand, the left seat's hand, each seat's last throw and the play to beat
        // go by other names in some parts.
        handCards = rightHand;
        leftPlayerCards = leftHand;
        // The pairs and the singles of the hand, as findCombinations and groupIntoSingles keep them.
        combinationGroups = pairCandidates;
        singleCandidates = singleGroups;
        rightSeatPiles = rightPiles;
        leftSeatPiles = leftPiles;
        topSeatPiles = topPiles;
        leftSeatCards = leftHand;
        rightThrownCards = lastThrownCards = new ArrayList<>();
        topThrownCards = lastPlayedCards = new ArrayList<>();
        leftThrownCards = thrownCards = new ArrayList<>();
        leftPlayedCards = new ArrayList<>();
        // The play to beat.
        tableCards = cardsToBeat;
        selectedFlags = new boolean[13];
        cardLeftMargins = new int[13];
        my_cards = new ImageView[13];
        handCardImages = my_cards;
        handCardViews = my_cards;
        coinImages = new ImageView[4];
        stepRightX = new int[13];
        stepLeftX = new int[13];
        bottomFrameCards = new ImageView[13];
        bottomPanelCards = new ImageView[13];
        topFrameCards = new ImageView[13];
        leftFrameCards = new ImageView[13];
        // The seats' card rows: top, left and right.
        topPlayedViews = new ImageView[13];
        leftPlayedViews = new ImageView[13];
        rightPlayedViews = new ImageView[13];
        slotImageViews = topPlayedViews;
        overlayImageViews = rightPlayedViews;
        thrownCardViews = rightPlayedViews;
        leftCardViews = leftPlayedViews;
        rightSpreadViews = new ImageView[13];
        topSpreadViews = new ImageView[13];
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCardClicked(PlayingScreen.this, view);
            }
        };
    }

    /**
     * Orders cards by getSeq() ascending. Integer.compareTo avoids the overflow a subtraction
     * could give.
     */
    public final class CardComparator implements Comparator {
        @Override
        public final int compare(Object A, Object B) {
            Card cardA = (Card) A;
            Card cardB = (Card) B;
            final int rankA = cardA.getSeq();
            final int rankB = cardB.getSeq();
            return Integer.valueOf(rankA).compareTo(rankB);
        }
    }

    /**
     * Orders by the rank field, highest first, because the operands are swapped.
     */
    public final class DescendingRankComparator implements Comparator {
        @Override
        public final int compare(Object A, Object B) {
            Card cardA = (Card) A;
            Card cardB = (Card) B;
            final int rankA = cardA.rank;
            final int rankB = cardB.rank;
            return Integer.valueOf(rankB).compareTo(rankA);
        }
    }

    /**
     * Clears any running animation on each back card before hiding it.
     */
    private void clearCardAnimations() {
        if (bottomTurnCard.getAnimation() != null) {
            bottomTurnCard.clearAnimation();
        }
        if (leftTurnCard.getAnimation() != null) {
            leftTurnCard.clearAnimation();
        }
        if (topTurnCard.getAnimation() != null) {
            topTurnCard.clearAnimation();
        }
        if (rightTurnCard.getAnimation() != null) {
            rightTurnCard.clearAnimation();
        }
        bottomTurnCard.setVisibility(View.GONE);
        leftTurnCard.setVisibility(View.GONE);
        topTurnCard.setVisibility(View.GONE);
        rightTurnCard.setVisibility(View.GONE);
    }


    private void enableButtons() {
        backButtonImage.setEnabled(true);
        bottomUserImage.setEnabled(true);
        leftUserImage.setEnabled(true);
        topUserImage.setEnabled(true);
        rightUserImage.setEnabled(true);
    }


    /**
     * fullDeck and the hands are appended to, not cleared here. They must start empty for each
     * hand to end at 13.
     */
    private void setupDeck() {
        // Build the full deck from the card names
        for (int i = 0; i < cardNames.length; i++) {
            fullDeck.add(parseCard(cardNames[i]));
        }

        Logger.log(">>>>>>   full deck array = " + fullDeck);

        Collections.shuffle(fullDeck);

        Logger.log(">>>>>>   full deck array,,,,,,,shuffled= " + fullDeck);
        distributeCards();

        // Sort each hand.
        leftHand = sortCards(leftHand);
        topHand = sortCards(topHand);
        rightHand = sortCards(rightHand);
        bottomHand = sortCards(bottomHand);

        Logger.log(">>>> MyCardsArray >>>> " + bottomHand);
    }

    private void distributeCards() {
        // A plain deal happens only when game type is not 3 and more than 5 games are recorded.
        // Otherwise bottomDealtCards is built by hand below.
        if (PreferenceManager.getGameType() != 3 && PreferenceManager.getGamesPlayed() > 5) {
            for (int i = 0; i < fullDeck.size(); i++) {
                // Sorts out the cards evenly to each ArrayList
                if (bottomDealtCards.size() < 13) {
                    bottomDealtCards.add(fullDeck.get(i));
                } else if (leftHand.size() < 13) {
                    Logger.debug("Card user Left::: " + fullDeck.get(i));
                    leftHand.add(fullDeck.get(i));
                } else if (rightHand.size() < 13) {
                    Logger.debug("Card user Right::: " + fullDeck.get(i));
                    rightHand.add(fullDeck.get(i));
                } else if (topHand.size() < 13) {
                    Logger.debug("Card user Top::: " + fullDeck.get(i));
                    topHand.add(fullDeck.get(i));
                }

            }
            return;

        }

        // Early games: give the player a straight flush of five cards and a few strong cards
        int rankA;
        final String[] straightFlushNames = new String[5];
        Random rnd = new Random();

        // rankA is 3 to 12, so the test for 13 below never matches. For 10 to 12 the run goes down
        // (12 gives 12, 11, 10, 9, 8); otherwise it goes up (9 gives 9 to 13). Every rank
        // therefore stays within 3 to 13.
        rankA = rnd.nextInt(10) + 3;

        int rankB = rnd.nextInt(10);

        int rankC = rnd.nextInt(10);

        int rankD = rnd.nextInt(10);

        int rankE = rnd.nextInt(10);

        int[] ranks = new int[5];

        if (rankA == 13 || rankA == 12 || rankA == 11 || rankA == 10) {
            rankB = rankA - 1;
            rankC = rankA - 2;
            rankD = rankA - 3;
            rankE = rankA - 4;

        } else {
            rankB = rankA + 1;
            rankC = rankA + 2;
            rankD = rankA + 3;
            rankE = rankA + 4;
        }

        // The values drawn for rankB to rankE above are always replaced before this point. Only
        // the order of the five slots differs from the run.
        ranks[0] = rankB;
        ranks[1] = rankA;
        ranks[2] = rankC;
        ranks[3] = rankD;
        ranks[4] = rankE;


        for (int i = 0; i < 5; i++) {
            Logger.debug(">>>MM VVV " + i + " >>> " + ranks[i]);
        }


        // All five cards share one suit prefix chosen from four. Names take the form prefix plus
        // rank, for example a rank of 7 gives prefix + "7".
        Random rnd1 = new Random();
        int colorNo = rnd1.nextInt(4);
        if (colorNo == 0) {
            straightFlushNames[4] = "S-";
            straightFlushNames[3] = "S-";
            straightFlushNames[2] = "S-";
            straightFlushNames[1] = "S-";
            straightFlushNames[0] = "S-";
        } else if (colorNo == 1) {
            straightFlushNames[4] = "F-";
            straightFlushNames[3] = "F-";
            straightFlushNames[2] = "F-";
            straightFlushNames[1] = "F-";
            straightFlushNames[0] = "F-";
        } else if (colorNo == 2) {
            straightFlushNames[4] = "K-";
            straightFlushNames[3] = "K-";
            straightFlushNames[2] = "K-";
            straightFlushNames[1] = "K-";
            straightFlushNames[0] = "K-";
        } else if (colorNo == 3) {
            straightFlushNames[4] = "L-";
            straightFlushNames[3] = "L-";
            straightFlushNames[2] = "L-";
            straightFlushNames[1] = "L-";
            straightFlushNames[0] = "L-";
        }


        straightFlushNames[0] += ranks[0];
        straightFlushNames[1] += ranks[1];
        straightFlushNames[2] += ranks[2];
        straightFlushNames[3] += ranks[3];
        straightFlushNames[4] += ranks[4];

        // Each chosen card is added to bottomDealtCards and removed from the remaining deck, using a
        // freshly parsed Card each time.
        for (int i = 0; i < 5; i++) {
            bottomDealtCards.add(parseCard(straightFlushNames[i]));
            fullDeck.remove(parseCard(straightFlushNames[i]));
        }

        // Two cards come from cardSeqColors(14) and two from cardSeqColors(2). Each is
        // moved from the remaining deck into bottomDealtCards.
        final String[] suitSequence = cardSeqColors(14);

        for (int i = 0; i < 2; i++) {
            bottomDealtCards.add(parseCard(suitSequence[i]));
            fullDeck.remove(parseCard(suitSequence[i]));
        }

        final String[] suitSequenceB = cardSeqColors(2);

        for (int i = 0; i < 2; i++) {
            bottomDealtCards.add(parseCard(suitSequenceB[i]));
            fullDeck.remove(parseCard(suitSequenceB[i]));
        }
        // Each removal shifts the remaining deck left, so this loop takes the cards that were at
        // positions 0, 2, 4 and 6 before it started. With the 5 straight-flush cards and the 2
        // plus 2 below, this brings bottomDealtCards to 13 cards.
        for (int i = 0; i < 4; i++) {
            bottomDealtCards.add(fullDeck.get(i));
            fullDeck.remove(fullDeck.get(i));
        }
        Logger.debug(">>> VVV Card user ::: " + bottomDealtCards);

        // The 13 cards taken above are out of the deck, so 39 should remain. Reshuffling keeps the
        // removals from leaving a pattern in the deal.
        Collections.shuffle(fullDeck);

        // Left takes positions 0 to 12, right 13 to 25 and top 26 to 38. This needs at least 39
        // cards left in fullDeck.
        for (int i = 0; i < 13; i++) {

            leftHand.add(fullDeck.get(i));
            rightHand.add(fullDeck.get(i + 13));
            topHand.add(fullDeck.get(i + 26));
        }
        Logger.debug("Card user Left::: " + leftHand);
        Logger.debug("Card user Right::: " + rightHand);
        Logger.debug("Card user Top::: " + topHand);
    }


    /**
     * Returns two different values in 0 to 3. On a tie, 3 gives (3, 2) and any other value v gives
     * (v + 1, v).
     */
    private static int[] pickRandomPair() {
        Random rnd = new Random();
        int rankA = rnd.nextInt(4);
        int rankB = rnd.nextInt(4);
        int[] ret = new int[2];
        if (rankA == rankB) {
            if (rankB == 3) {
                rankB--;
            } else {
                rankA++;
            }
        }
        ret[0] = rankA;
        ret[1] = rankB;
        return ret;
    }


    private void showTipsHand() {
        // selectedCards and checkedCards are cleared here, but raisedCards keeps earlier
        // entries.
        selectedCards.clear();
        checkedCards.clear();
        layoutHandCards();

        Logger.debug(">>> Tipss Counter Start >>>> " + tipIndex);
        Logger.debug(">>> TipsArray >>>> " + tipGroups);

        int base = tipIndex;
        // If the counter is at or beyond the list size, nothing is selected and the counter is not
        // reset.
        if (base < tipGroups.size()) {
            for (int i = 0; i < tipGroups.get(base).size(); i++) {
                for (int j = 0; j < bottomHand.size(); j++) {
                    // Cards are matched by name. The index j ties selectedFlags, cardLeftMargins
                    // and handCardImages to the same hand position.
                    if (tipGroups.get(base).get(i).getName().equals(bottomHand.get(j).getName())) {
                        selectedCards.add(bottomHand.get(j));
                        checkedCards.add(bottomHand.get(j));
                        raisedCards.add(bottomHand.get(j));
                        selectedFlags[j] = true;
                        countUpCards();
                        // A selected card is drawn 20 px wider and taller at its own left margin,
                        // bottom-aligned, so it stands out from the row.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
                        params.leftMargin = cardLeftMargins[j];
                        params.gravity = ((Gravity.BOTTOM));
                        handCardImages[j].setLayoutParams(params);


                        handCardImages[j].setVisibility(View.VISIBLE);
                        for (int k = 0; k < cardNames.length; k++) {
                            if (bottomHand.get(j).getName().equals(cardNames[k])) {
                                handCardImages[j].setImageResource(raisedCardImageIds[k]);
                            }
                        }

                    }
                }

            }

            Logger.debug(">>> PairCards Tips >>>> " + selectedCards);
            Logger.debug(">>> CheckCrads Tips >>>> " + checkedCards);

            // The counter wraps to 0 after the last group, so repeated taps cycle through every
            // group in turn.
            if (tipIndex == tipGroups.size() - 1) {
                tipIndex = 0;
            } else {
                tipIndex++;
            }
        }
    }

    private void highlightStraightFlush() {
        layoutHandCards();
        selectedCards.clear();
        Logger.debug(">>> StratightFlush Counter Start >>>> " + straightFlushIndex);
        int base = straightFlushIndex;

        // Same cycling rule as the tips: an index past the end does nothing, and the last group
        // wraps to 0.
        if (base < straightFlushGroups.size()) {
            for (int i = 0; i < straightFlushGroups.get(base).size(); i++) {
                for (int j = 0; j < bottomHand.size(); j++) {
                    if (straightFlushGroups.get(base).get(i).getName().equals(bottomHand.get(j).getName())) {
                        selectedCards.add(bottomHand.get(j));
                        raisedCards.add(bottomHand.get(j));
                        selectedFlags[j] = true;
                        countUpCards();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
                        params.leftMargin = cardLeftMargins[j];
                        params.gravity = ((Gravity.BOTTOM));
                        handCardImages[j].setLayoutParams(params);
                        handCardImages[j].setVisibility(View.VISIBLE);
                        for (int k = 0; k < cardNames.length; k++) {
                            if (bottomHand.get(j).getName().equals(cardNames[k])) {
                                handCardImages[j].setImageResource(raisedCardImageIds[k]);
                            }
                        }
                    }
                }
            }
            if (straightFlushIndex == straightFlushGroups.size() - 1) {
                straightFlushIndex = 0;
            } else {
                straightFlushIndex++;
            }
        }
    }

    private void highlightStraight() {
        selectedCards.clear();
        layoutHandCards();
        Logger.debug(">>> Stratight Counter Start >>>> " + straightIndex);

        final int base = straightIndex;

        // Same cycling rule for straights, with straightIndex as the counter.
        if (base < straightGroups.size()) {
            for (int i = 0; i < straightGroups.get(base).size(); i++) {
                for (int j = 0; j < bottomHand.size(); j++) {
                    if (straightGroups.get(base).get(i).getName().equals(bottomHand.get(j).getName())) {
                        selectedCards.add(bottomHand.get(j));
                        raisedCards.add(bottomHand.get(j));
                        selectedFlags[j] = true;
                        countUpCards();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
                        params.leftMargin = cardLeftMargins[j];
                        params.gravity = ((Gravity.BOTTOM));
                        handCardImages[j].setLayoutParams(params);

                        handCardImages[j].setVisibility(View.VISIBLE);
                        for (int k = 0; k < cardNames.length; k++) {
                            if (bottomHand.get(j).getName().equals(cardNames[k])) {
                                handCardImages[j].setImageResource(raisedCardImageIds[k]);
                            }
                        }

                    }
                }
            }
            Logger.debug(">>> Stratight  iiiii >>>> " + base);
            if (straightIndex == straightGroups.size() - 1) {
                straightIndex = 0;
            } else {
                straightIndex++;
            }
        }
    }

    private void cardDistribute() {
        hasPlayed = true;

        // All passed flags are cleared so a new deal starts with every seat active.
        PreferenceManager.setBottomPassed(false);
        PreferenceManager.setLeftPassed(false);
        PreferenceManager.setRightPassed(false);
        PreferenceManager.setTopPassed(false);
        PreferenceManager.setRoundPassed(false);

        for (int i = 0; i < handCardImages.length; i++) {
            handCardImages[i].setVisibility(View.GONE);
        }

        Logger.log("_ANIMATION method called");

        topThrowRow.setVisibility(View.GONE);
        leftThrowRow.setVisibility(View.GONE);
        rightThrowRow.setVisibility(View.GONE);
        bottomThrowRow.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        // The last game's plays leave the table with it.
        layoutBottomPlayed.setVisibility(View.GONE);
        layoutBottomPlayed.removeAllViews();
        rightSpreadLayout.setVisibility(View.GONE);
        topSpreadLayout.setVisibility(View.GONE);
        leftSpreadLayout.setVisibility(View.GONE);

        // A fresh list replaces the previous bottomDealtCards, so its size checks start at zero.
        bottomDealtCards = new ArrayList<>();


        // setupDeck runs before the games-played count is raised below, so distributeCards sees
        // the count from before this deal.
        setupDeck();

        clearCardAnimations();

        AnimationSet animSet = new AnimationSet(true);

        // The bottom card shrinks to a tenth about its centre while moving down by bottomBound
        // minus baseY.
        Animation scaleAnim = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setFillAfter(true);
        scaleAnim.setDuration(animDuration);
        animSet.addAnimation(scaleAnim);

        float bottom = bottomBound - baseY;
        Animation translate = new TranslateAnimation(0, 0, 0, bottom);
        translate.setDuration(135);
        animSet.addAnimation(translate);
        animSet.setFillAfter(false);

        // Setting the duration on the set applies 135 ms to every child. The scale therefore also
        // runs 135 ms, whatever animDuration holds.
        animSet.setDuration(135);

        float top = topCardY - baseY;
        TranslateAnimation moveToTop = new TranslateAnimation(0, 0, 0, top);
        // The other three cards run 90 ms, so they finish before the bottom card's 135 ms.
        moveToTop.setDuration(90);
        moveToTop.setFillAfter(false);


        AnimationSet animLeftSet = new AnimationSet(true);
        // Left and right cards turn a quarter turn in opposite directions while moving from the
        // centre to their seat.
        Animation rotateLeft = new RotateAnimation(0.0F, -90.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateLeft.setDuration(90);
        animLeftSet.addAnimation(rotateLeft);

        AnimationSet animRightSet = new AnimationSet(true);
        Animation rotateRight = new RotateAnimation(0.0F, 90.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateRight.setDuration(90);
        animRightSet.addAnimation(rotateRight);

        // Offsets are relative to the deck position at centerX and baseY.
        float xPos = leftCardX - centerX;
        float yPos = leftCardY - baseY;
        Animation moveToLeft = new TranslateAnimation(0, xPos, 0, yPos);
        moveToLeft.setDuration(90);
        animLeftSet.addAnimation(moveToLeft);
        animLeftSet.setFillAfter(false);
        animLeftSet.setDuration(90);

        float xPos1 = rightCardX - centerX;
        float yPos1 = rightCardY - baseY;
        Animation moveToRight = new TranslateAnimation(0, xPos1, 0, yPos1);
        moveToRight.setDuration(90);
        animRightSet.addAnimation(moveToRight);
        animRightSet.setFillAfter(false);
        animRightSet.setDuration(90);

        int gamesPlayed = (int) PreferenceManager.getGamesPlayed();

        PreferenceManager.setGamesPlayed((long) (gamesPlayed + 1));

        // Checked after the increment, so the flag is set on the deal that makes the count 8.
        if (PreferenceManager.getGamesPlayed() == 8) {
            Logger.debug(">>> Google SignIn Pop Up");

            ScreenScaler.showSignInPopup = true;
        }

        Logger.log("_PlayingFrame cardDistribute 5337");
        boardFrame.invalidate();


        if (topAnimCard.getAnimation() != null) {
            topAnimCard.clearAnimation();
        }
        if (rightAnimCard.getAnimation() != null) {
            rightAnimCard.clearAnimation();
        }
        if (bottomAnimCard.getAnimation() != null) {
            bottomAnimCard.clearAnimation();
        }
        if (leftAnimCard.getAnimation() != null) {
            leftAnimCard.clearAnimation();
        }
        leftAnimCard.setAnimation(null);
        leftAnimCard.setVisibility(View.VISIBLE);

        rightAnimCard.setAnimation(null);
        rightAnimCard.setVisibility(View.VISIBLE);

        bottomAnimCard.setAnimation(null);
        bottomAnimCard.setVisibility(View.VISIBLE);

        topAnimCard.setAnimation(null);
        topAnimCard.setVisibility(View.VISIBLE);

        Logger.log("_BACK_CARD : 6180");

        topAnimCard.setVisibility(View.VISIBLE);

        bottomAnimCard.setVisibility(View.VISIBLE);

        rightAnimCard.setVisibility(View.VISIBLE);
        leftAnimCard.setVisibility(View.VISIBLE);

        isPaused = false;
        animDoneCount = 0;
        Logger.log("isAnimStop : cardDistribute : " + isPaused);


        // Starts the card distribution anim
        audioHelper.playDealSound();
        bottomAnimCard.startAnimation(animSet);
        leftAnimCard.startAnimation(animLeftSet);
        topAnimCard.startAnimation(moveToTop);
        rightAnimCard.startAnimation(animRightSet);
        Logger.log("_DEALING_CARDS ");

        // Only the bottom card's translate drives the deal loop. Each end either starts the next
        // round on all four cards or finishes dealing.
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation unused) {
                bottomAnimCard.bringToFront();
            }

            @Override
            public void onAnimationEnd(Animation unused) {

                Logger.log("_ANIMATION bottom end");
                // Animations are cleared before views are hidden, since a view still running an
                // animation can keep being drawn.
                if (bottomAnimCard.getAnimation() != null) {
                    bottomAnimCard.clearAnimation();
                }
                if (rightAnimCard.getAnimation() != null) {
                    rightAnimCard.clearAnimation();
                }
                if (leftAnimCard.getAnimation() != null) {
                    leftAnimCard.clearAnimation();
                }
                if (topAnimCard.getAnimation() != null) {
                    topAnimCard.clearAnimation();
                }

                animDoneCount++;

                // A pause ends the loop here. The counter resets, all four cards and the deck
                // image are hidden, and no further round is started.
                if (!isPaused) {


                    // Dealing stops once the bottom hand holds 13 cards. Bid selection begins only
                    // from this branch.
                    if (bottomHand.size() >= 13) {
                        if (bottomAnimCard.getAnimation() != null) {
                            bottomAnimCard.clearAnimation();
                        }
                        if (rightAnimCard.getAnimation() != null) {
                            rightAnimCard.clearAnimation();
                        }
                        if (leftAnimCard.getAnimation() != null) {
                            leftAnimCard.clearAnimation();
                        }
                        if (topAnimCard.getAnimation() != null) {
                            topAnimCard.clearAnimation();
                        }
                        bottomAnimCard.setVisibility(View.GONE);
                        topAnimCard.setVisibility(View.GONE);
                        rightAnimCard.setVisibility(View.GONE);
                        leftAnimCard.setVisibility(View.GONE);
                        deckImage.setVisibility(View.GONE);

                        Logger.log(">>>>>    mycard array full and start bid-selectiion....at 1");

                        startBidSelection(PlayingScreen.this);
                        return;
                    }

                    audioHelper.playDealSound();

                    // The next round is dealt before the four animations restart, so the size
                    // check above sees the new count on the following end.
                    drawNextCard(PlayingScreen.this);
                    // Starts the card distribution anim
                    bottomAnimCard.startAnimation(animSet);
                    leftAnimCard.startAnimation(animLeftSet);
                    topAnimCard.startAnimation(moveToTop);
                    rightAnimCard.startAnimation(animRightSet);
                } else {

                    animDoneCount = 0;

                    if (bottomAnimCard.getAnimation() != null) {
                        bottomAnimCard.clearAnimation();
                    }
                    if (rightAnimCard.getAnimation() != null) {
                        rightAnimCard.clearAnimation();
                    }
                    if (leftAnimCard.getAnimation() != null) {
                        leftAnimCard.clearAnimation();
                    }
                    if (topAnimCard.getAnimation() != null) {
                        topAnimCard.clearAnimation();
                    }
                    bottomAnimCard.setVisibility(View.GONE);
                    topAnimCard.setVisibility(View.GONE);
                    rightAnimCard.setVisibility(View.GONE);
                    leftAnimCard.setVisibility(View.GONE);
                    deckImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(final Animation unused) {

            }

        });

    }

    private boolean isLargeScreen() {
        // Keeps only the size bits of screenLayout. Both large and extra-large count as large.
        final int screenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        return (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE);
    }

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

		handCardHeight = parentCardHeight;
		handCardWidth = parentCardWidth;

		int topCenterX = screenMetrics.screenWidth / 2 - parentCardHeight;
		// Starts below the 40/720 top band plus one card height, adds half the space left above
		// bottomBound, then subtracts half a parent card height. At 1280x720 with bottomBound 660:
		// 40 + 175 + 445/2 (int, 222) - 77 = 360.
		int topCenterY = (int) ((screenMetrics.screenHeight * 40 / 720) + cardHeight
                + (bottomBound - (screenMetrics.screenHeight * 40 / 720) - cardHeight) / 2 - handCardHeight / 2.0f);

		LayoutParams centerLp = new FrameLayout.LayoutParams(parentCardWidth, parentCardHeight);
		centerLp.leftMargin = topCenterX;
		centerLp.topMargin = topCenterY;
		bottomCardImage.setLayoutParams(centerLp);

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

		// A left margin equal to the full screen width puts rightCardRightImage's left edge on the right
		// edge of the screen, outside the visible area, at topCenterY.
		int topY = screenMetrics.screenWidth;
		LayoutParams params2 = new FrameLayout.LayoutParams(parentCardWidth,
				parentCardHeight);
		params2.leftMargin = topY;
		params2.topMargin = topCenterY;
		rightCardRightImage.setLayoutParams(params2);

		double rightEdge = screenMetrics.screenWidth - screenMetrics.screenWidth * 100 / 1280;
		// screenWidth * 80 / 1280 is truncated as an int before the division by 1.5. At 1280 wide:
		// 1180 - 53.33 gives rightCardLeftMargin 1126.
		double leftOffset = screenMetrics.screenWidth * 80 / 1280 / 1.5;
		rightCardLeftMargin = (int) (rightEdge - leftOffset);
		rightCardTopMargin = bottomCardY;

		int widthA2 = screenMetrics.screenWidth * 80 / 1280;
		int heightA2 = screenMetrics.screenWidth * 100 / 1280;
		LayoutParams params3 = new FrameLayout.LayoutParams(widthA2, heightA2);
		params3.leftMargin = rightCardLeftMargin;
		params3.topMargin = rightCardTopMargin;
		cardViewD.setLayoutParams(params3);

		// Upper Half
		double centerLeftX = screenMetrics.screenWidth / 2;
		// screenWidth / 2 is truncated as an int before conversion, so odd widths lose half a
		// pixel.
		int topStartX = (int) (centerLeftX - indent);

		int topY2 = (int) (handCardHeight / 2.0f + handCardHeight / 2020.0f + topCenterY);
		LayoutParams params4 = new FrameLayout.LayoutParams(parentCardWidth, parentCardHeight);
		params4.leftMargin = topStartX;
		params4.topMargin = topY2;
		cardViewA.setLayoutParams(params4);

		// Places the view 0.55 card heights above topCenterY, e.g. 360 + 69.3 - 154 gives 275.
		int xTop = (int) (topCenterY + (handCardHeight / 2.0f - handCardHeight / 20.0f) - handCardHeight);
		LayoutParams containerParams = new LayoutParams(parentCardWidth,
				parentCardHeight);
		containerParams.topMargin = xTop;
		containerParams.leftMargin = topStartX;
		topCardTopImage.setLayoutParams(containerParams);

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

		// cardLeftMargins must have at least handCardImages.length entries. Positions step by indent
		// from width/5.7, so at 1280 wide they are 224, 310, 397 and so on.
		for (int i = 1; i < cardLeftMargins.length; i++) {
			cardLeftMargins[i] = (int) (cardLeftMargins[0] + i * indent);

		}

		for (int i = 0; i < handCardImages.length; i++) {
			LayoutParams paramsx = new FrameLayout.LayoutParams(parentCardWidth, parentCardHeight);
			paramsx.leftMargin = cardLeftMargins[i];
			// Gravity.BOTTOM pins these cards to the bottom of their frame; only leftMargin
			// spreads them horizontally.
			paramsx.gravity = Gravity.BOTTOM;
			handCardImages[i].setLayoutParams(paramsx);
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

		topTurnCard.setLayoutParams(paramsz1);
		leftTurnCard.setLayoutParams(paramsz2);
		rightTurnCard.setLayoutParams(paramsz3);
		bottomTurnCard.setLayoutParams(paramsz4);
		topTurnCard.setBackgroundResource(R.drawable.back_card);
		leftTurnCard.setBackgroundResource(R.drawable.back_card);
		rightTurnCard.setBackgroundResource(R.drawable.back_card);
		bottomTurnCard.setBackgroundResource(R.drawable.back_card);

		// stepRightX steps right from 281/1280 of the width and stepLeftX steps left from
		// 900/1280, both by 30/1280. At 1280 wide A is 281, 311, 341 and B is 900, 870, 840.
		// stepLeftX must be at least as long as stepRightX.
		stepRightX[0] = screenMetrics.screenWidth * 281 / 1280;
		stepLeftX[0] = screenMetrics.screenWidth * 900 / 1280;

		int offset = (screenMetrics.screenWidth * 30 / 1280);
		for (int i = 1; i < stepRightX.length; i++) {
			stepLeftX[i] = stepLeftX[i - 1] - offset;
			stepRightX[i] = stepRightX[i - 1] + offset;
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

		// leftPlayedViews and rightPlayedViews must be at least as long as topPlayedViews, or this loop
		// throws ArrayIndexOutOfBoundsException. The first card has no margin, and each later one
		// gets a negative left margin of half a card width so the row overlaps, e.g. -45 px at a
		// 1280 width.
		for (int i = 0; i < topPlayedViews.length; i++) {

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

			topPlayedViews[i] = new ImageView(getApplicationContext());
			leftPlayedViews[i] = new ImageView(getApplicationContext());
			rightPlayedViews[i] = new ImageView(getApplicationContext());

			// The three views at index i share this params object.
			topPlayedViews[i].setLayoutParams(PlayerCardParams);
			leftPlayedViews[i].setLayoutParams(PlayerCardParams);
			rightPlayedViews[i].setLayoutParams(PlayerCardParams);
			topPlayedViews[i].setBackgroundResource(R.drawable.card_c_1);
			leftPlayedViews[i].setBackgroundResource(R.drawable.card_c_1);
			rightPlayedViews[i].setBackgroundResource(R.drawable.card_c_1);

			topUserCardRow.addView(topPlayedViews[i]);
			leftUserCardRow.addView(leftPlayedViews[i]);
			rightUserCardRow.addView(rightPlayedViews[i]);
			// GONE views take no room in their rows until made visible.
			topPlayedViews[i].setVisibility(View.GONE);
			leftPlayedViews[i].setVisibility(View.GONE);
			rightPlayedViews[i].setVisibility(View.GONE);

		}

		// topUserCardRow is centred at the top, 20/720 of the height down; the side rows below sit
		// 225/720 down against the left and right edges.
		FrameLayout.LayoutParams lnr_card = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lnr_card.topMargin = screenMetrics.screenHeight * 20 / 720;
		topUserCardRow.setLayoutParams(lnr_card);

		FrameLayout.LayoutParams deckparam = (FrameLayout.LayoutParams) imgDeck
				.getLayoutParams();
		// The deck image is square, 140 px at 1280 wide.
		deckparam.height = deckparam.width = screenMetrics.screenWidth * 140 / 1280;

		playercardParamsA = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT);
		playercardParamsA.topMargin = screenMetrics.screenHeight * 225 / 720;
		playercardParamsA.leftMargin = screenMetrics.screenWidth * 20 / 1280;
		leftUserCardRow.setLayoutParams(playercardParamsA);

		playercardParamsD = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT);
		playercardParamsD.topMargin = screenMetrics.screenHeight * 225 / 720;
		playercardParamsD.rightMargin = screenMetrics.screenWidth * 20 / 1280;
		rightUserCardRow.setLayoutParams(playercardParamsD);

		RelativeLayout.LayoutParams cardCountTextParams = (RelativeLayout.LayoutParams) bottomPointText
				.getLayoutParams();
		cardCountTextParams.leftMargin = screenMetrics.screenWidth * 90 / 1280;
		cardCountTextParams.bottomMargin = screenMetrics.screenHeight * 200 / 720;

		RelativeLayout.LayoutParams bottomPlayerParams = (RelativeLayout.LayoutParams) bottomUserFrame
				.getLayoutParams();
		bottomPlayerParams.height = cardHeight;
		bottomPlayerParams.width = cardWidth;
		bottomPlayerParams.leftMargin = screenMetrics.screenWidth * 40 / 1280;
		bottomPlayerParams.bottomMargin = screenMetrics.screenHeight * 30 / 720;

		LayoutParams rightPlayerParams = (LayoutParams) topUserFrame.getLayoutParams();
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

		LayoutParams topLeftParams = (LayoutParams) leftGlowView.getLayoutParams();
		topLeftParams.height = TopLeftSizeH;
		topLeftParams.width = TopLeftSizeW;

		topLeftParams.leftMargin = screenMetrics.screenWidth * 12 / 1280;

		LayoutParams topMiddleParams = (LayoutParams) topGlowView.getLayoutParams();
		topMiddleParams.height = TopLeftSizeH;
		topMiddleParams.width = TopLeftSizeW;
		topMiddleParams.topMargin = screenMetrics.screenHeight * -5 / 720;

		LayoutParams topRightParams = (LayoutParams) rightGlowView.getLayoutParams();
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

		LinearLayout.LayoutParams chatUpperTextparam = (LinearLayout.LayoutParams) infoUpperText
				.getLayoutParams();
		chatUpperTextparam.topMargin = screenMetrics.screenHeight * 15 / 720;

		LinearLayout.LayoutParams chatLowerTextparam = (LinearLayout.LayoutParams) infoLowerText
				.getLayoutParams();
		chatLowerTextparam.topMargin = screenMetrics.screenHeight * 15 / 720;

		LayoutParams bottomPlayerLastCardParams = (LayoutParams) leftUserFrame.getLayoutParams();
		bottomPlayerLastCardParams.height = cardHeight;
		bottomPlayerLastCardParams.width = cardWidth;
		bottomPlayerLastCardParams.rightMargin = screenMetrics.screenWidth * 28 / 1280;

		int progressBarMargin = screenMetrics.screenWidth * 15 / 1280;
		rightPicLoader.setPadding(progressBarMargin, progressBarMargin, progressBarMargin, progressBarMargin);
		leftPicLoader.setPadding(progressBarMargin, progressBarMargin, progressBarMargin, progressBarMargin);
		topPicLoader.setPadding(progressBarMargin, progressBarMargin, progressBarMargin, progressBarMargin);
		bottomPicLoader.setPadding(progressBarMargin, progressBarMargin, progressBarMargin, progressBarMargin);

		// Player Avatars

		RelativeLayout.LayoutParams topLeftAvatarParams = (RelativeLayout.LayoutParams) rightUserImage
				.getLayoutParams();
		RelativeLayout.LayoutParams topRightAvatarParams = (RelativeLayout.LayoutParams) topUserImage
				.getLayoutParams();
		RelativeLayout.LayoutParams topMiddleAvatarParams = (RelativeLayout.LayoutParams) leftUserImage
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

		leftPointText.getLayoutParams();
		leftPointText.setGravity(Gravity.CENTER);

		topPointText.getLayoutParams();
		topPointText.setGravity(Gravity.CENTER);

		rightPointText.getLayoutParams();
		rightPointText.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams countLabelAParams = (RelativeLayout.LayoutParams) rightUserBids
				.getLayoutParams();
		countLabelAParams.height = screenMetrics.scaleHeight(40);
		countLabelAParams.topMargin = screenMetrics.scaleHeight(5);
		rightUserBids.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		rightUserBids.setPadding(0, 0, 0, screenMetrics.scaleHeight(2));

		RelativeLayout.LayoutParams bottomUserBidParams = (RelativeLayout.LayoutParams) bottomUserBids
				.getLayoutParams();
		bottomUserBidParams.height = screenMetrics.scaleHeight(40);
		bottomUserBidParams.topMargin = screenMetrics.scaleHeight(5);
		bottomUserBids.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		bottomUserBids.setPadding(0, 0, 0, screenMetrics.scaleHeight(2));

		RelativeLayout.LayoutParams countLabelCParams = (RelativeLayout.LayoutParams) topUserBids
				.getLayoutParams();
		countLabelCParams.height = screenMetrics
				.scaleHeight(40);
		countLabelCParams.topMargin = screenMetrics.scaleHeight(5);
		topUserBids.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		topUserBids.setPadding(0, 0, 0, screenMetrics.scaleHeight(2));

		RelativeLayout.LayoutParams countLabelBParams = (RelativeLayout.LayoutParams) leftUserBids
				.getLayoutParams();
		countLabelBParams.height = screenMetrics
				.scaleHeight(40);
		countLabelBParams.topMargin = screenMetrics.scaleHeight(5);
		leftUserBids.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		leftUserBids.setPadding(0, 0, 0, screenMetrics.scaleHeight(2));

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
		// arrays must be at least bottomFrameCards.length long.
		for (int i = 0; i < bottomFrameCards.length; i++) {
			bottomFrameCards[i] = new ImageView(getApplicationContext());
			bottomFrameCards[i].setLayoutParams(playerCardParams);
			bottomUserFrame.addView(bottomFrameCards[i]);
			// INVISIBLE, unlike GONE, keeps each view's space in its frame, so the layout does not
			// shift when cards are shown.
			bottomFrameCards[i].setVisibility(View.INVISIBLE);

			bottomPanelCards[i] = new ImageView(getApplicationContext());
			bottomPanelCards[i].setLayoutParams(playerCardParams);
			bottomPanel.addView(bottomPanelCards[i]);
			bottomPanelCards[i].setVisibility(View.INVISIBLE);

			topFrameCards[i] = new ImageView(getApplicationContext());
			topFrameCards[i].setLayoutParams(playerCardParams);
			topUserFrame.addView(topFrameCards[i]);
			topFrameCards[i].setVisibility(View.INVISIBLE);

			leftFrameCards[i] = new ImageView(getApplicationContext());
			leftFrameCards[i].setLayoutParams(playerCardParams);
			leftUserFrame.addView(leftFrameCards[i]);
			leftFrameCards[i].setVisibility(View.INVISIBLE);
		}

		leftUserFrame.invalidate();
		bottomUserFrame.invalidate();
		topUserFrame.invalidate();
		bottomPanel.invalidate();

		RelativeLayout.LayoutParams player3LblParams = (RelativeLayout.LayoutParams) rightUserName
				.getLayoutParams();
		player3LblParams.topMargin = screenMetrics.screenHeight * 5 / 720;

		RelativeLayout.LayoutParams userLblParams = (RelativeLayout.LayoutParams) bottomUserName
				.getLayoutParams();
		userLblParams.topMargin = screenMetrics.screenHeight * 5 / 720;

		RelativeLayout.LayoutParams player2LblParams = (RelativeLayout.LayoutParams) leftUserName
				.getLayoutParams();
		player2LblParams.topMargin = screenMetrics.screenHeight * 5 / 720;

		RelativeLayout.LayoutParams player4LblParams = (RelativeLayout.LayoutParams) topUserName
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
		leftCardHide.setLayoutParams(parb);

		FrameLayout.LayoutParams parc = new FrameLayout.LayoutParams(
				(int) smallCashH, (int) smallCashW);
		int modeX = screenMetrics.screenWidth / 2 + (playedCardW) / 12;
		// Reduces to yPos2/2 - smallCashW/2, e.g. 64.2 - 45 gives 19, so this icon sits near the
		// top of the screen.
		double modeY = parentCardHeight - (parentCardHeight - yPos2) - smallCashW/2 - (yPos2 / 2);
		parc.leftMargin = modeX;
		parc.topMargin = (int) modeY;
		topCardHide.setLayoutParams(parc);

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

		RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) rightUserBootAmount
				.getLayoutParams();
		playerParams.width = dummyLogoWidth;
		playerParams.height = dummyLogoWidth;

		RelativeLayout.LayoutParams slotParamsB = (RelativeLayout.LayoutParams) topUserBootAmount
				.getLayoutParams();
		slotParamsB.width = dummyLogoWidth;
		slotParamsB.height = dummyLogoWidth;

		RelativeLayout.LayoutParams playerParams4 = (RelativeLayout.LayoutParams) leftUserBootAmount
				.getLayoutParams();
		playerParams4.width = dummyLogoWidth;
		playerParams4.height = dummyLogoWidth;


		RelativeLayout.LayoutParams brightParams = (RelativeLayout.LayoutParams) bottomUserBootAmount
				.getLayoutParams();
		brightParams.width = dummyLogoWidth;
		brightParams.height = dummyLogoWidth;


		LinearLayout.LayoutParams betChipLayoutParams = (LinearLayout.LayoutParams) betAmountChip
				.getLayoutParams();
		betChipLayoutParams.width = (int) (screenMetrics.scaleTextSize(25.0F));
		// The chip keeps a 21:20 width-to-height shape.
		betChipLayoutParams.height = (int) (screenMetrics.scaleTextSize(25.0F) * 20.0F) / 21;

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

		int chipsButtonWidth = screenMetrics.screenWidth * 280 / 1280;
		int chipsButtonHeight = (chipsButtonWidth * 83 / 280);

		FrameLayout.LayoutParams chipsButtonParams = new FrameLayout.LayoutParams(
				chipsButtonWidth, chipsButtonHeight, Gravity.CENTER);


		chipsButton.setLayoutParams(chipsButtonParams);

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
        maintenanceText.setLayoutParams(chatTextLayoutParams);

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


		FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) layoutLeftPlayed.getLayoutParams();
		lp3.bottomMargin = screenMetrics.scaleHeight(150);
		FrameLayout.LayoutParams lpRight = (FrameLayout.LayoutParams) layoutRightPlayed.getLayoutParams();
		lpRight.bottomMargin = screenMetrics.scaleHeight(150);
		FrameLayout.LayoutParams lpUp = (FrameLayout.LayoutParams) layoutTopPlayed.getLayoutParams();
		lpUp.leftMargin = screenMetrics.scaleHeight(20);
		// This loop overwrites the entries made in the loop above. Afterwards leftPlayedViews,
		// rightPlayedViews and topPlayedViews refer to the views in layoutLeftPlayed, layoutRightPlayed and
		// layoutTopPlayed, while the earlier views stay attached to topUserCardRow, leftUserCardRow
		// and rightUserCardRow, hidden.
		for (int j = 0; j < leftPlayedViews.length; j++) {
			leftPlayedViews[j] = new ImageView(this);
			rightPlayedViews[j] = new ImageView(this);
			topPlayedViews[j] = new ImageView(this);

			layoutLeftPlayed.addView(leftPlayedViews[j]);
			layoutRightPlayed.addView(rightPlayedViews[j]);
			layoutTopPlayed.addView(topPlayedViews[j]);

			// A new LayoutParams per index keeps the negative margin off the first card. Each
			// later card overlaps the previous one by half its width, 40 of 80 scaled units.
			LinearLayout.LayoutParams cardsParams = new LinearLayout.LayoutParams(
					screenMetrics.scaleWidth(80), screenMetrics.scaleHeight(90));
			if (j != 0) {
				cardsParams.leftMargin = -screenMetrics.scaleWidth(40);
			}
			leftPlayedViews[j].setLayoutParams(cardsParams);
			rightPlayedViews[j].setLayoutParams(cardsParams);
			topPlayedViews[j].setLayoutParams(cardsParams);
		}

	}

	/**
	 * Looks up, hides, sizes and styles every table view, wires the listeners, and schedules the
	 * delayed start. my_cards, coinImages, screenMetrics, clickListener and touchListener must be
	 * set before this runs. The content view holding these ids must already be in place, or
	 * findViewById returns null and the first call on that view throws.
	 */
	@SuppressLint({ "ClickableViewAccessibility", "SetTextI18n" })
	private void initViews() {

		leftThrowRow = (LinearLayout) findViewById(R.id.lnr_throws_card_left);
		playerComboLogo = (ImageView) findViewById(R.id.image_back);
		playerSpecialLogo = (ImageView) findViewById(R.id.image_backbigtwo);
		controlsLayout = (LinearLayout) findViewById(R.id.lnr_controls);
		bottomThrowRow = (LinearLayout) findViewById(R.id.lnr_throws_card);
		bottomLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new);
		topComboLogo = (ImageView) findViewById(R.id.image_back_top);
		topSpecialLogo = (ImageView) findViewById(R.id.image_backbigtwo_top);
		topSpreadRow = (LinearLayout) findViewById(R.id.lnr_throws_card_new_top);
		topThrowRow = (LinearLayout) findViewById(R.id.lnr_throws_card_top);
		rightThrowRow = (LinearLayout) findViewById(R.id.lnr_throws_card_right);
		rightComboLogo = (ImageView) findViewById(R.id.image_back_right);
		rightSpecialLogo = (ImageView) findViewById(R.id.image_backbigtwo_right);
		throwsCardNewRight = (LinearLayout) findViewById(R.id.lnr_throws_card_new_right);
		throwsCardLeft = (LinearLayout) findViewById(R.id.lnr_throws_card_left);
		leftComboLogo = (ImageView) findViewById(R.id.image_back_left);
		leftSpecialLogo = (ImageView) findViewById(R.id.image_backbigtwo_left);
		leftRowFirst = (LinearLayout) findViewById(R.id.lnr_throws_card_new_left);

		rightPassText = (TextView) findViewById(R.id.text_right_pass);
		rightPassLabel = (TextView) findViewById(R.id.text_right_pass);
		topPassText = (TextView) findViewById(R.id.text_top_pass);
		bottomPassText = (TextView)findViewById(R.id.text_bottom_pass);

		// The pass labels start GONE and take no layout space until the game shows them.
		rightPassText.setVisibility(View.GONE);
		rightPassLabel.setVisibility(View.GONE);
		topPassText.setVisibility(View.GONE);
		bottomPassText.setVisibility(View.GONE);

		// The played-card rows and their back images start GONE, so nothing is drawn on the table
		// before the first deal.
		playerComboLogo.setVisibility(View.GONE);
		playerSpecialLogo.setVisibility(View.GONE);
		bottomThrowRow.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		controlsLayout.setVisibility(View.GONE);
		leftThrowRow.setVisibility(View.GONE);
		topThrowRow.setVisibility(View.GONE);
		topSpreadRow.setVisibility(View.GONE);
		topComboLogo.setVisibility(View.GONE);
		topSpecialLogo.setVisibility(View.GONE);
		rightThrowRow.setVisibility(View.GONE);
		throwsCardNewRight.setVisibility(View.GONE);
		rightSpecialLogo.setVisibility(View.GONE);
		rightComboLogo.setVisibility(View.GONE);
		throwsCardLeft.setVisibility(View.GONE);
		leftRowFirst.setVisibility(View.GONE);
		leftSpecialLogo.setVisibility(View.GONE);
		leftComboLogo.setVisibility(View.GONE);

		// bringToFront raises the view only within its own parent, so this row draws over its
		// siblings there.
		leftThrowRow.bringToFront();
		messageText = (TextView) findViewById(R.id.text_no_playable);

		messageText.setVisibility(View.GONE);
		// Raised so the message draws above sibling views in the same parent when it is shown.
		messageText.bringToFront();
		passButton = (Button) findViewById(R.id.btn_pass);
		playButton = (Button) findViewById(R.id.btn_play);
		resetButton = (Button) findViewById(R.id.btn_reset);
		tipsButton = (Button) findViewById(R.id.btn_tips);
		pairComboButton = (Button) findViewById(R.id.btn_Pair);
		tripleButton = (Button) findViewById(R.id.btn_triple);
		fourKindComboButton = (Button) findViewById(R.id.btn_four);
		flushButton = (Button) findViewById(R.id.btn_flush);
		fullHouseButton = (Button) findViewById(R.id.btn_full_house);
		straightButton = (Button) findViewById(R.id.btn_straight);
		straightFlushButton = (Button) findViewById(R.id.btn_straight_flush);
		pairComboButton.setVisibility(View.GONE);
		tripleButton.setVisibility(View.GONE);
		fourKindComboButton.setVisibility(View.GONE);
		flushButton.setVisibility(View.GONE);
		fullHouseButton.setVisibility(View.GONE);
		straightButton.setVisibility(View.GONE);
		straightFlushButton.setVisibility(View.GONE);

		bottomPointText = (TextView) findViewById(R.id.bottom_point);
		topPointText = (TextView) findViewById(R.id.top_point);
		leftPointText = (TextView) findViewById(R.id.left_point);
		rightPointText = (TextView) findViewById(R.id.right_point);

		bottomPointText.setVisibility(View.GONE);
		topPointText.setVisibility(View.GONE);
		leftPointText.setVisibility(View.GONE);
		rightPointText.setVisibility(View.GONE);

		layoutBottomPlayed = (LinearLayout) findViewById(R.id.leftCards);
		layoutLeftPlayed = (LinearLayout) findViewById(R.id.rightCards);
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
		topTurnCard = (ImageView) findViewById(R.id.top_card_turn);
		leftTurnCard = (ImageView) findViewById(R.id.left_card_turn);
		rightTurnCard = (ImageView) findViewById(R.id.right_card_turn);
		bottomTurnCard = (ImageView) findViewById(R.id.bottom_card_turn);
		topCardBack = (ImageView) findViewById(R.id.top_card_hide);
		leftCardBack = (ImageView) findViewById(R.id.left_card_hide);
		rightCardBack = (ImageView) findViewById(R.id.right_card_hide);
		bottomCardBack = (ImageView) findViewById(R.id.bottom_card_hide);

		bootValueFrame = (LinearLayout) findViewById(R.id.boot_value_frame);
		bootValueText = (TextView) findViewById(R.id.boot_value_text);
		bootValueTitleText = (TextView) findViewById(R.id.boot_value_text_title);
		labelColumn = (TextView) findViewById(R.id.lable_col);
		betAmountChip = (ImageView) findViewById(R.id.bet_amount_chip);

		pointValueText = (TextView) findViewById(R.id.point_value_text);
		pointValueTitleText = (TextView) findViewById(R.id.point_value_text_title);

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
		topCardBack.setBackgroundResource(R.drawable.back_card);
		leftCardBack.setBackgroundResource(R.drawable.back_card);
		rightCardBack.setBackgroundResource(R.drawable.back_card);
		bottomCardBack.setBackgroundResource(R.drawable.back_card);

		middleCard.setVisibility(View.GONE);
		middleCard2.setVisibility(View.GONE);
		topAnimCard.setVisibility(View.GONE);
		leftAnimCard.setVisibility(View.GONE);
		rightAnimCard.setVisibility(View.GONE);
		bottomAnimCard.setVisibility(View.GONE);
		rightCardBack.setVisibility(View.GONE);
		bottomCardBack.setVisibility(View.GONE);
		leftCardBack.setVisibility(View.GONE);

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
		topUserFrame = (RelativeLayout) findViewById(R.id.top_user_frame);
		topUserImage = (ImageView) findViewById(R.id.top_user_image);
		topPicLoader = (ProgressBar) findViewById(R.id.top_pic_loader);
		topUserName = (TextView) findViewById(R.id.top_user_name);
		topUserProgress = (SquareProgressView) findViewById(R.id.top_user_progress);
		topUserBootAmount = (ImageView) findViewById(R.id.top_user_boot_amount);

		leftTurnBg = (ImageView) findViewById(R.id.left_user_turn_bg);
		leftUserFrame = (RelativeLayout) findViewById(R.id.left_user_frame);
		leftUserImage = (ImageView) findViewById(R.id.left_user_image);
		leftPicLoader = (ProgressBar) findViewById(R.id.left_pic_loader);
		leftUserName = (TextView) findViewById(R.id.left_user_name);
		leftUserProgress = (SquareProgressView) findViewById(R.id.left_user_progress);
		leftUserBootAmount = (ImageView) findViewById(R.id.left_user_boot_amount);

		rightTurnBg = (ImageView) findViewById(R.id.right_user_turn_bg);
		rightUserFrame = (RelativeLayout) findViewById(R.id.right_user_frame);
		rightUserImage = (ImageView) findViewById(R.id.right_user_image);
		rightPicLoader = (ProgressBar) findViewById(R.id.right_pic_loader);
		rightUserName = (TextView) findViewById(R.id.right_user_name);
		rightUserProgress = (SquareProgressView) findViewById(R.id.right_user_prgoress);
		topUserProgress = (SquareProgressView) findViewById(R.id.top_user_progress);
		bottomUserProgress = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);
		imgDeck = (ImageView) findViewById(R.id.ic_star);

		rightUserProgress.setColor(getResources().getColor(
				R.color.user_progressbar));
		topUserProgress.setColor(getResources().getColor(
				R.color.user_progressbar));
		leftUserProgress.setColor(getResources().getColor(
				R.color.user_progressbar));
		bottomUserProgress.setColor(getResources().getColor(
				R.color.user_progressbar));

		// Ring strokes are 3 dp on large screens and 2 dp otherwise. The same rule applies to all
		// four seats.
		if (isLargeScreen())
			topUserProgress.setWidthInDp(3);
		else
			topUserProgress.setWidthInDp(2);
		if (isLargeScreen())
			rightUserProgress.setWidthInDp(3);
		else
			rightUserProgress.setWidthInDp(2);

		if (isLargeScreen())
			leftUserProgress.setWidthInDp(3);
		else
			leftUserProgress.setWidthInDp(2);
		if (isLargeScreen())
			bottomUserProgress.setWidthInDp(3);
		else
			bottomUserProgress.setWidthInDp(2);

		rightUserBids = (TextView) findViewById(R.id.right_user_bids);
		leftUserBids = (TextView) findViewById(R.id.left_user_bids);
		topUserBids = (TextView) findViewById(R.id.top_user_bids);
		// Bid counts for the three other seats start empty.
		rightUserBids.setText("");
		leftUserBids.setText("");
		topUserBids.setText("");
		rightUserBootAmount = (ImageView) findViewById(R.id.right_user_boot_amount);

		bottomUserFrame.setVisibility(View.VISIBLE);
		topUserFrame.setVisibility(View.VISIBLE);
		leftUserFrame.setVisibility(View.VISIBLE);
		rightUserFrame.setVisibility(View.VISIBLE);

		maintenanceText = (TextView) findViewById(R.id.maintenance_text);
		maintenanceText.setVisibility(View.GONE);

		leftUserCardRow = (LinearLayout) findViewById(R.id.left_user_card_linear);
		topUserCardRow = (LinearLayout) findViewById(R.id.top_user_card_linear);
		rightUserCardRow = (LinearLayout) findViewById(R.id.right_user_card_linear);

		chipsFrame = (FrameLayout) findViewById(R.id.chips_frame);

		backButtonImage = (ImageView) findViewById(R.id.back_btn);

		chipsButton = (Button) findViewById(R.id.chip_btn);
		chatText = (TextView) findViewById(R.id.private_lable);
		btnMenu = (Button) findViewById(R.id.skip);
		tableInfoText = (TextView) findViewById(R.id.tv_table_info);
		infoUpperText = (TextView) findViewById(R.id.info1);
		infoLowerText = (TextView) findViewById(R.id.info2);
		chatIcon = (ImageView) findViewById(R.id.table_horizontal_line);

		topBidSelected = (TextView) findViewById(R.id.txtBidSelectedTop);
		bottomBidSelected = (TextView) findViewById(R.id.txtBidSelectedBottom);
		leftBidSelected = (TextView) findViewById(R.id.txtBidSelectedLeft);
		rightBidSelected = (TextView) findViewById(R.id.txtBidSelectedRight);
		enableButtons();

		// Other parts of this screen reach the same views under other names.
		actionLayout = (LinearLayout) findViewById(R.id.lnr_Pair_buttons);
		leftPassText = (TextView) findViewById(R.id.text_left_pass);
		cardIconBottom = (ImageView) findViewById(R.id.bottom_card_hide);
		bottomCardHide = cardIconBottom;
		leftCardHide = (ImageView) findViewById(R.id.left_card_hide);
		cardIconLeft = leftCardHide;
		topCardHide = (ImageView) findViewById(R.id.top_card_hide);
		cardIconSide = (ImageView) findViewById(R.id.right_card_hide);
		bottomPanel = bottomUserFrame;
		layoutRightPlayed = (LinearLayout) findViewById(R.id.rightPlayedCards);
		topCardTopImage = topCardTop;
		rightCardRightImage = rightCardRight;
		bottomCardImage = bottomCard;
		cardViewA = leftCardLeft;
		cardViewB = topCard;
		cardViewC = leftCard;
		cardViewD = rightCard;
		cardViewE = leftAnimCard;
		cardViewF = topAnimCard;
		cardImageCI = rightAnimCard;
		deckImage = middleCard;
		cardImageCG = middleCard;
		cardImageCH = middleCard2;
		// The seats' turn glows, bottom, left, top and right.
		bottomAvatar = bottomTurnBg;
		seatOneAvatar = bottomTurnBg;
		bottomGlowView = bottomTurnBg;
		leftAvatar = leftTurnBg;
		leftTurnGlow = leftTurnBg;
		pointerView = leftTurnBg;
		leftGlowView = leftTurnBg;
		topAvatar = topTurnBg;
		topTurnGlow = topTurnBg;
		hintArrowView = topTurnBg;
		topGlowView = topTurnBg;
		rightAvatar = rightTurnBg;
		rightTurnGlow = rightTurnBg;
		turnIndicator = rightTurnBg;
		rightGlowView = rightTurnBg;
		// Dealer marks.
		avatarImageCA = leftDealerIcon;
		avatarImageCB = bottomDealerIcon;
		avatarImageCC = topDealerIcon;
		avatarImageCD = rightDealerIcon;
		leftDealerView = leftDealerIcon;
		bottomDealerView = bottomDealerIcon;
		topDealerView = topDealerIcon;
		rightDealerView = rightDealerIcon;
		// Played cards and their logos: the player's, the right, top and left seats'.
		bottomComboLogo = playerComboLogo;
		bottomSpecialLogo = playerSpecialLogo;
		heartBeatLayout = bottomLayout;
		rightPairLayout = rightThrowRow;
		rightSpreadLayout = throwsCardNewRight;
		rightExtraLayout = rightThrowRow;
		thrownCardsFrame = throwsCardNewRight;
		logoLayout = rightThrowRow;
		// The combination logos are pointed at the throwing seat's views by each throw.
		secondShowCardsView = rightSpecialLogo;
		rightCountText = rightPointText;
		rightHandBack = rightCardRight;
		rightSpreadMarker = rightCard;
		layoutAllViews = topSpreadRow;
		topSpreadLayout = topSpreadRow;
		topExtraLayout = topThrowRow;
		beatOverlay = topSpreadRow;
		thrownCardsLayout = topThrowRow;
		topCountText = topPointText;
		topHandBack = topCardTop;
		topSpreadMarker = topCard;
		leftPairLayout = leftThrowRow;
		leftSpreadLayout = leftRowFirst;
		leftRowSecond = leftThrowRow;
		comboHeartBeatLayout = leftRowFirst;
		comboBackgroundLayout = leftThrowRow;
		bigLogoView = leftSpecialLogo;
		leftCountText = leftPointText;
		leftIndicatorView = leftCardLeft;
		flushComboButton = flushButton;
		tripleComboButton = tripleButton;
		// The views releaseScreen clears when the table closes.
		menuButton = btnMenu;
		pairButton = pairComboButton;
		fourKindButton = fourKindComboButton;
		handBackBottom = bottomCard;
		handBackRight = rightCard;
		handBackTop = topCard;
		handBackLeft = leftCard;
		playerFrameBottom = bottomUserFrame;
		playerFrameRight = rightUserFrame;
		playerFrameTop = topUserFrame;
		playerFrameLeft = leftUserFrame;
		leftBootAmountView = leftUserBootAmount;
		bottomBootAmountView = bottomUserBootAmount;
		topBootAmountView = topUserBootAmount;
		rightBootAmountView = rightUserBootAmount;
		bottomLabel = bottomUserName;
		rightLabel = rightUserName;
		topLabel = topUserName;
		leftLabel = leftUserName;
		discardImage = middleCard2;
		bottomProfileImage = bottomUserImage;
		rightProfileImage = rightUserImage;
		topProfileImage = topUserImage;
		leftProfileImage = leftUserImage;
		bottomPassIcon = cardIconBottom;
		rightPassIcon = cardIconSide;
		topPassIcon = topCardHide;
		leftPassIcon = leftCardHide;
		bottomReadyIcon = bottomDealerIcon;
		rightReadyIcon = rightDealerIcon;
		topReadyIcon = topDealerIcon;
		leftReadyIcon = leftDealerIcon;
		infoPanel = chatLayout;
		infoPanelText = chatText;


		// The first turn is decided from dealerSeat before the delayed start is posted.
		decideFirstTurn(dealerSeat);

		// The handler is static and created only on first use, so later instances of this screen
		// share it. A Handler built with no argument binds to the looper of the thread that
		// creates it.
		if (handler == null)
			handler = new Handler();
		// redrawCards runs 1500 ms later on the handler's looper. When that is the thread
		// calling initViews, it can never start before this method returns, so the coins,
		// animations and listeners set below already exist. The anonymous Runnable keeps this
		// activity reachable until it runs.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				redrawCards();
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
		topUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(23)));
		leftUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(23)));
		rightUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(23)));
		bottomUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(23)));
		rightUserBids.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(25)));
		bottomUserBids.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(25)));
		topUserBids.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(25)));
		leftUserBids.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(25)));
		// Follows screen height rather than width, like labelColumn and the four bid-selected
		// labels.
		chipsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleHeight(32)));
		bottomPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(25)));

		topPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(26)));
		leftPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenMetrics.scaleWidth(26)));
		rightPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(26)));

		tipsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(40)));
		playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(40)));
		passButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(40)));
		resetButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(40)));

		pairComboButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(30)));
		fourKindComboButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(22)));
		tripleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(30)));
		fullHouseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(25)));
		straightFlushButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(20)));
		straightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(25)));
		flushButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(30)));

		tableInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(50)));
		infoUpperText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(30)));
		infoLowerText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(30)));

		bootValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(28)));
		labelColumn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleHeight(24)));
		bootValueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(28)));
		pointValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(28)));
		pointValueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(28)));
		chatText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenMetrics.scaleWidth(22)));
		maintenanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleWidth(25)));
		btnMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenMetrics.scaleWidth(35)));

		topBidSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleHeight(30)));
		leftBidSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleHeight(30)));
		rightBidSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleHeight(30)));
		bottomBidSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(screenMetrics.scaleHeight(30)));

		topUserName.setTypeface(Fonts.gameFont, Typeface.BOLD);
		leftUserName.setTypeface(Fonts.gameFont, Typeface.BOLD);
		rightUserName.setTypeface(Fonts.gameFont, Typeface.BOLD);
		bottomUserName.setTypeface(Fonts.gameFont, Typeface.BOLD);

		pairComboButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		fourKindComboButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		tripleButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		flushButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		fullHouseButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		straightFlushButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		straightButton.setTypeface(Fonts.gameFont, Typeface.BOLD);
		flushButton.setTypeface(Fonts.gameFont, Typeface.BOLD);

		rightUserBids.setTypeface(Fonts.gameFont, Typeface.BOLD);
		bottomUserBids.setTypeface(Fonts.gameFont, Typeface.BOLD);
		leftUserBids.setTypeface(Fonts.gameFont, Typeface.BOLD);
		topUserBids.setTypeface(Fonts.gameFont, Typeface.BOLD);
		chipsButton.setTypeface(Fonts.gameFont, Typeface.BOLD);

		chatText.setTypeface(Fonts.gameFont);
		tableInfoText.setTypeface(Fonts.gameFont);
		infoUpperText.setTypeface(Fonts.gameFont);
		infoLowerText.setTypeface(Fonts.gameFont);

		bootValueText.setTypeface(Fonts.gameFont, Typeface.BOLD);
		labelColumn.setTypeface(Fonts.gameFont, Typeface.BOLD);
		bootValueTitleText.setTypeface(Fonts.gameFont, Typeface.BOLD);
		pointValueText.setTypeface(Fonts.gameFont, Typeface.BOLD);
		pointValueTitleText.setTypeface(Fonts.gameFont, Typeface.BOLD);
		maintenanceText.setTypeface(Fonts.gameFont);
		btnMenu.setTypeface(Fonts.gameFont);
		topBidSelected.setTypeface(Fonts.gameFont);
		leftBidSelected.setTypeface(Fonts.gameFont);
		rightBidSelected.setTypeface(Fonts.gameFont);
		bottomBidSelected.setTypeface(Fonts.gameFont);

		layoutAllViews();

		// Fixed display names for the three opponent seats.
		topUserName.setText("CallBreak");
		rightUserName.setText("CrazyTwo");
		leftUserName.setText("Pop Bubble");

		// Kept INVISIBLE, not GONE, so each seat keeps its layout space while the icon is hidden.
		bottomUserBootAmount.setVisibility(View.INVISIBLE);
		topUserBootAmount.setVisibility(View.INVISIBLE);
		leftUserBootAmount.setVisibility(View.INVISIBLE);
		rightUserBootAmount.setVisibility(View.INVISIBLE);

		boardFrame.setVisibility(View.GONE);

		// These labels get click listeners below while INVISIBLE. An INVISIBLE view receives no
		// touches, so the listeners only take effect once a label is made visible.
		topBidSelected.setVisibility(View.INVISIBLE);
		bottomBidSelected.setVisibility(View.INVISIBLE);
		leftBidSelected.setVisibility(View.INVISIBLE);
		rightBidSelected.setVisibility(View.INVISIBLE);
		backButtonImage.setOnClickListener(this);
		// The button shows the chip balance and opens the chip store.
		chipsButton.setOnClickListener(this);

		bottomUserImage.setOnClickListener(this);
		leftUserImage.setOnClickListener(this);
		topUserImage.setOnClickListener(this);
		rightUserImage.setOnClickListener(this);

		tripleButton.setOnClickListener(this);
		pairComboButton.setOnClickListener(this);
		fourKindComboButton.setOnClickListener(this);
		flushButton.setOnClickListener(this);
		straightFlushButton.setOnClickListener(this);
		straightButton.setOnClickListener(this);
		fullHouseButton.setOnClickListener(this);
		tipsButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		passButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		btnMenu.setOnClickListener(this);

		topBidSelected.setOnClickListener(this);
		leftBidSelected.setOnClickListener(this);
		bottomBidSelected.setOnClickListener(this);
		rightBidSelected.setOnClickListener(this);

		// Every card gets the same click and touch listeners. If either field is still null here,
		// passing it just leaves that card with no listener.
		for (int i = 0; i < my_cards.length; i++) {
			my_cards[i].setOnClickListener(clickListener);
			my_cards[i].setOnTouchListener(touchListener);
		}
		// Chip balance of the active slot. Appending "" turns the number into the button's text.
		chipsButton.setText(PreferenceManager.getChips() + "");

		// This second call comes after every visibility change and listener above, so its result
		// is the button state the screen starts with.
		enableButtons();
	}

	/**
	 * Sorts descending by getRank, because the keys are compared in reverse order. Scores 5, 9, 2
	 * sort as 9, 5, 2.
	 */
	public final class ScoreDescComparator implements Comparator {
		@Override
		public final int compare(Object c1, Object c2) {
			Card card1 = (Card) c1;
			Card card2 = (Card) c2;
			int key1 = card1.getRank();
			int key2 = card2.getRank();
			return Integer.valueOf(key2).compareTo(key1);
		}
	}


    @SuppressLint("SetTextI18n")
    private void showAvatars() {
        // Indexes 0 to 59 require avatarImages and avatarNames to have at least 60 entries. The
        // loops below draw again until the three seats get different avatars.
        leftAvatarIndex = random.nextInt(60);
        Logger.debug(">>>>>avatra image number = RI1=" + leftAvatarIndex);
        leftUserImage.setImageResource(ScreenScaler.avatarImages[leftAvatarIndex]);
        leftUserImage.setVisibility(View.VISIBLE);
        leftUserName.setText("" + ScreenScaler.botNames[leftAvatarIndex]);
        do {
            topAvatarIndex = random.nextInt(60);
        } while (topAvatarIndex == leftAvatarIndex);
        Logger.debug(">>>>>avatra image number = RI2=" + topAvatarIndex);
        topUserImage.setImageResource(ScreenScaler.avatarImages[topAvatarIndex]);
        topUserImage.setVisibility(View.VISIBLE);
        topUserName.setText("" + ScreenScaler.botNames[topAvatarIndex]);
        do {
            rightAvatarIndex = random.nextInt(60);
        } while (topAvatarIndex == rightAvatarIndex || rightAvatarIndex == leftAvatarIndex);
        Logger.debug(">>>>>avatra image number = RI3=" + rightAvatarIndex);
        rightUserImage.setImageResource(ScreenScaler.avatarImages[rightAvatarIndex]);
        rightUserImage.setVisibility(View.VISIBLE);
        rightUserName.setText("" + ScreenScaler.botNames[rightAvatarIndex]);
        // An empty stored path means no profile picture. If the file cannot be decoded or scaled,
        // the exception is caught and the view keeps whatever it showed before.
        if (PreferenceManager.getProfileImagePath().equals("")) {
            bottomUserImage.setImageResource(PreferenceManager.getAvatarResource());
        } else {
            try {
                Bitmap b = BitmapFactory.decodeFile(PreferenceManager.getProfileImagePath());
                // The picture is forced to 256x256 without filtering, so its aspect ratio is not
                // kept.
                Bitmap resized = Bitmap.createScaledBitmap(b, 256, 256, false);
                bottomUserImage.setImageBitmap(resized);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        bottomUserName.setText("" + PreferenceManager.formatName(PreferenceManager.getUserName()));
        bottomUserImage.setVisibility(View.VISIBLE);
    }

    private void showHandLogo() {
        audioHelper.onCardsThrown();
        currentTurn = 1;
        Logger.debug(">>>>>>>>    check card ............ThrowCard= " + selectedCards);
        // showPlayedCards hands the turn on only while this flag is true and then clears it, so
        // the hand-off runs once per throw.
        isVisible = true;
        cardsToBeat.clear();
        Logger.debug(">>> mycard pairCrads 3333>>>> " + selectedCards);
        bottomCard.setVisibility(View.GONE);
        ArrayList<Integer> bottomSpread = new ArrayList<>();
        for (int i = 0; i < selectedCards.size(); i++) {
            for (int j = 0; j < bottomHand.size(); j++) {
                // Cards are matched by reference, not by name, so selectedCards must hold the very
                // Card objects taken from bottomHand; a different object with the same name is not
                // found. Each match is recorded three times: its hand index, the played list
                // cardsToBeat and dealtCardsF.
                if (selectedCards.get(i) == bottomHand.get(j)) {
                    Logger.debug("<<<<<< BottomSpread 44:: " + bottomSpread.size());
                    bottomSpread.add(j);
                    cardsToBeat.add(bottomHand.get(j));
                    dealtCardsF.add(bottomHand.get(j));
                    Logger.debug("<<<<<< BottomSpread 55:: " + bottomSpread);
                }
            }
        }
        // Remove the thrown cards from the hand
        for (int j = 0; j < selectedCards.size(); j++) {
            for (int i = 0; i < bottomHand.size(); i++) {
                // Same reference match as above: a card leaves bottomHand only if that exact
                // object was selected.
                if (bottomHand.get(i) == selectedCards.get(j)) {
                    bottomHand.remove(i);
                }
            }
        }

        ImageView comboLogo, specialLogo;

        // The logo depends on how many cards were thrown. One card shows a logo only for "K-2".
        // Three always show the three-of-a-kind logo. Five show the first set flag in the order
        // straight, four of a kind, flush, straight flush, full house. Two or four cards show
        // none.
        if (selectedCards.size() == 1) {
            if (selectedCards.get(0).getName().equals("K-2")) {
                specialLogo = bottomSpecialLogo;
                specialLogo.setBackgroundResource(R.drawable.bigtwologo);
                specialLogo.setVisibility(View.VISIBLE);
                specialLogo.bringToFront();
                // The view brought to front last ends on top. Here the thrown cards cover the
                // logo, while in the three-card, straight, flush, straight-flush and full-house
                // branches the logo is raised last and sits above them.
                bottomLayout.bringToFront();
                comboLogo = bottomComboLogo;
                comboLogo.setVisibility(View.GONE);
            }
        } else if (selectedCards.size() == 3) {
            comboLogo = bottomComboLogo;
            comboLogo.setBackgroundResource(R.drawable.threeakindlogo);
            comboLogo.setVisibility(View.VISIBLE);
            bottomLayout.bringToFront();
            comboLogo.bringToFront();
            specialLogo = bottomSpecialLogo;
            specialLogo.setVisibility(View.GONE);
        } else if (selectedCards.size() == 5) {
            if (isStraight) {
                comboLogo = bottomComboLogo;
                comboLogo.setBackgroundResource(R.drawable.straightlogo);
                comboLogo.setVisibility(View.VISIBLE);
                bottomSpecialLogo.setVisibility(View.GONE);
                bottomLayout.bringToFront();
                comboLogo.bringToFront();
            } else if (isFourOfAKind) {
                specialLogo = bottomSpecialLogo;
                specialLogo.setBackgroundResource(R.drawable.fourakindlogo);
                specialLogo.setVisibility(View.VISIBLE);
                bottomComboLogo.setVisibility(View.GONE);
                specialLogo.bringToFront();
                bottomLayout.bringToFront();
            } else if (isFlush) {
                comboLogo = bottomComboLogo;
                comboLogo.setBackgroundResource(R.drawable.flushlogo);
                comboLogo.setVisibility(View.VISIBLE);
                bottomSpecialLogo.setVisibility(View.GONE);
                bottomLayout.bringToFront();
                comboLogo.bringToFront();
            } else if (isStraightFlush) {
                comboLogo = bottomComboLogo;
                comboLogo.setBackgroundResource(R.drawable.straightflushlogo);
                comboLogo.setVisibility(View.VISIBLE);
                bottomSpecialLogo.setVisibility(View.GONE);
                bottomLayout.bringToFront();
                comboLogo.bringToFront();
            } else if (isFullHouse) {
                comboLogo = bottomComboLogo;
                comboLogo.setBackgroundResource(R.drawable.fullhouselogo);
                comboLogo.setVisibility(View.VISIBLE);
                bottomSpecialLogo.setVisibility(View.GONE);
                bottomLayout.bringToFront();
                comboLogo.bringToFront();
            }
        }
        renderBottomCards();
    }

    // Picks the seat that starts bidding from the dealer's seat
    static void startBidSelection(PlayingScreen screen) {
        Logger.info(">>>>> @startBidSelection dealer = " + screen.dealerSeat);
        int dealer = screen.dealerSeat;
        // Dealer seat to first bidder: 4 gives 1, 1 or 5 gives 4, 2 gives 3, 3 gives 2, and any
        // other seat, including 0, gives 0.
        int bidder = 3;
        if (dealer == 4) {
            bidder = 1;
        } else if (screen.dealerSeat != 1 && screen.dealerSeat != 5) {
            if (screen.dealerSeat != 2) {
                bidder = screen.dealerSeat == 3 ? 2 : 0;
            }
        } else {
            bidder = 4;
        }
        // The deal is over: the seats' counts show from here and go down with each throw.
        screen.showCardCounts();
        screen.startSeatTurn(bidder);
    }

    private void renderBottomCards() {
        bottomLayout.removeAllViews();
        Logger.debug("<<<<<< bottomSpread pairCrads: " + selectedCards);
        // This only appends, so bottomCards keeps every card played through this method and the
        // whole list is redrawn each time.
        bottomCards.addAll(selectedCards);
        // showPlayedCards writes into this array by the same index, so this array must be at least
        // as long as bottomCards whenever that method runs.
        bottomCardViews = new ImageView[bottomCards.size()];
        Logger.debug("<<<<<< bottomSpread 3333: " + bottomCards.size());

        for (int i = 0; i < bottomCards.size(); i++) {
            bottomCardViews[i] = new ImageView(this);
            // Card size is scaled from a 1280-pixel-wide reference, multiplying before dividing so
            // integer division loses less. At a width of 1920: w = 80*1920/1280 = 120 and h =
            // 100*120/80 = 150, keeping the 4:5 shape.
            int w = (80 * screenMetrics.screenWidth / 1280);
            int h = ((100 * w) / 80);

            if (i == 0) {
                Logger.debug("<<<<<< bottomSpread 2222: ");
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, h);
                bottomCardViews[i].setLayoutParams(p);
            } else {
                Logger.debug("<<<<<< bottomSpread 4444: ");
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w,
                        h);
                // Each card after the first overlaps the previous one by half a card width; at a
                // width of 1920 the margin is -60 against a card 120 wide.
                p.leftMargin = -(40 * screenMetrics.screenWidth / 1280);
                bottomCardViews[i].setLayoutParams(p);
            }

            // A card is shown only if its name equals an entry of cardNames. A name with no match
            // leaves its view unadded, so nothing is drawn for that card.
            for (int j = 0; j < cardNames.length; j++) {
                if (bottomCards.get(i).getName().equals(cardNames[j])) {
                    bottomCardViews[i].setBackgroundResource(cardImageIds[j]);
                    bottomLayout.addView(bottomCardViews[i]);
                    Logger.debug("<<<<<< bottomSpread 5555: " + bottomLayout);
                }
            }
            Logger.debug("<<<< bottomSpread CARD ADDED: ");
        }
        redrawCards();
        // A zero delay runs the animations on a later turn of this thread's message loop, after
        // the current work that added the views has finished. new Handler() binds to the calling
        // thread's looper, so this must be called on a looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView currentTurnIndicator;
                playHeartBeat(PlayingScreen.this, bottomLayout);
                // Whichever logo showHandLogo left visible is animated; bottomComboLogo is used even
                // when neither is visible.
                if (bottomSpecialLogo.getVisibility() == View.VISIBLE) {
                    currentTurnIndicator = bottomSpecialLogo;
                } else {
                    currentTurnIndicator = bottomComboLogo;
                }
                pulseCardView(PlayingScreen.this, currentTurnIndicator);
            }
        }, 0L);
    }

    // Moves the next card of the draw pile into the hand
    static void drawNextCard(PlayingScreen screen) {
        // Cards come from the front of the draw pile; with an empty pile only the redraw happens.
        if (screen.bottomDealtCards.size() > 0) {
            screen.bottomHand.add(screen.bottomDealtCards.get(0));
            screen.bottomDealtCards.remove(0);
        }
        screen.redrawCards();
    }

    private void detectHandTypes() {
        showTipsHand();
        Logger.debug(">>> CheckCards >>> " + checkedCards);
        loop:
        for (int i = 0; i < straightGroups.size(); i++) {
            int counterrr = 0;
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                int finalArraynew = straightGroups.get(i).size();
                Logger.debug(">>> FinalArraynew Size >>> " + finalArraynew);
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(straightGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Straight Perform >>> ");
                        counterrr++;
                        Logger.debug(">>> Counterrr 111 >>> " + counterrr);
                        if (counterrr == finalArraynew) {
                            Logger.debug(">>> isstraight Perform >>> ");
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            // Straights, four of a kind and straight flushes order the selection
                            // by rank, highest first. Flushes order it by score, highest first.
                            // Full houses leave it unsorted.
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            isStraight = true;
                            Logger.debug(">>> PairCards Tips 11 >>>> " + selectedCards);
                            break loop;
                        }
                    }
                }
            }
        }
        // Each hand type below is checked independently of the ones before, so one selection can
        // set several flags; showHandLogo decides which one is shown.
        int counter1;
        loop:
        for (int i = 0; i < flushGroups.size(); i++) {
            counter1 = 0;
            for (int j = 0; j < flushGroups.get(i).size(); j++) {
                int finalflushs = flushGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(flushGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Flush Perform >>> ");
                        counter1++;
                        if (counter1 == finalflushs) {
                            isFlush = true;
                            Collections.sort(selectedCards, new ScoreDescComparator());
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < fourKindGroups.size(); i++) {
            counter1 = 0;
            for (int j = 0; j < fourKindGroups.get(i).size(); j++) {
                int forkind = fourKindGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(fourKindGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Straight Perform >>> ");
                        counter1++;
                        if (counter1 == forkind) {
                            isFourOfAKind = true;
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            break loop;
                        }
                    }
                }
            }
        }
        loop:
        for (int i = 0; i < fullHouseGroups.size(); i++) {
            counter1 = 0;
            for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                int fullhouse = fullHouseGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(fullHouseGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> FullHouse Perform >>> ");
                        counter1++;
                        if (counter1 == fullhouse) {
                            isFullHouse = true;
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < straightFlushGroups.size(); i++) {
            int straightFlushMatches = 0;
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                int straightFlush = straightFlushGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> StraightFlush Perform >>> ");
                        straightFlushMatches++;
                        if (straightFlushMatches == straightFlush) {
                            isStraightFlush = true;
                            // A straight flush is also a straight and a flush; it is played as
                            // the stronger hand.
                            isStraight = false;
                            isFlush = false;
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            break loop;
                        }
                    }
                }
            }

        }
        enableSubmitButton();
    }

    static void startBiddingAtTwo(PlayingScreen screen) {
        screen.startSeatTurn(2);
    }

    /**
     * Runs the same five checks with the same sorts as detectHandTypes.
     */
    private void detectHandTypesAlt() {
        showTipsHand();
        Logger.debug(">>> CheckCards >>> " + checkedCards);

        loop:
        for (int i = 0; i < straightGroups.size(); i++) {
            int counterrr = 0;
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                int finalArraynew = straightGroups.get(i).size();

                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(straightGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Straight Perform >>> ");
                        counterrr++;

                        if (counterrr == finalArraynew) {
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            isStraight = true;
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < flushGroups.size(); i++) {
            int counter1 = 0;
            for (int j = 0; j < flushGroups.get(i).size(); j++) {
                int finalflushs = flushGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(flushGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Flush Perform >>> ");
                        counter1++;
                        if (counter1 == finalflushs) {
                            isFlush = true;
                            Collections.sort(selectedCards, new ScoreDescComparator());
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < fourKindGroups.size(); i++) {
            int counter1 = 0;
            for (int j = 0; j < fourKindGroups.get(i).size(); j++) {
                int forkind = fourKindGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(fourKindGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Straight Perform >>> ");
                        counter1++;
                        if (counter1 == forkind) {
                            isFourOfAKind = true;
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            break loop;
                        }
                    }
                }
            }
        }
        loop:
        for (int i = 0; i < fullHouseGroups.size(); i++) {
            int counter1 = 0;
            for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                int fullhouse = fullHouseGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(fullHouseGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> FullHouse Perform >>> ");
                        counter1++;
                        if (counter1 == fullhouse) {
                            isFullHouse = true;
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < straightFlushGroups.size(); i++) {
            int straightFlushMatches = 0;
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                int straightFlush = straightFlushGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> StraightFlush Perform >>> ");
                        straightFlushMatches++;
                        if (straightFlushMatches == straightFlush) {
                            isStraightFlush = true;
                            // Played as the stronger hand, as detectHandTypes does.
                            isStraight = false;
                            isFlush = false;
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            break loop;
                        }
                    }
                }
            }
        }
        enableSubmitButton();
    }

    // Lays the played cards out on the table and hands the turn on
    static void showPlayedCards(PlayingScreen screen) {
        // Both rows are cleared, but the cards are rebuilt only into layoutBottomPlayed, so
        // bottomLayout stays empty.
        screen.layoutBottomPlayed.removeAllViews();
        screen.bottomLayout.removeAllViews();
        Logger.debug("<<<<<< bottomSpread pairCrads: " + screen.selectedCards);
        Logger.debug("<<<<<< bottomSpread 3333: " + screen.bottomCards.size());
        for (int i = 0; i < screen.bottomCards.size(); i++) {
            screen.bottomCardViews[i] = new ImageView(screen);
            int w = (80 * screen.screenMetrics.screenWidth / 1280);
            int h = ((100 * w) / 80);

            if (i == 0) {
                Logger.debug("<<<<<< bottomSpread 2222: ");
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, h);
                screen.bottomCardViews[i].setLayoutParams(p);
            } else {
                Logger.debug("<<<<<< bottomSpread 4444: ");
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, h);
                p.leftMargin = -(40 * screen.screenMetrics.screenWidth / 1280);
                screen.bottomCardViews[i].setLayoutParams(p);
            }

            for (int j = 0; j < screen.cardNames.length; j++) {
                if (screen.bottomCards.get(i).getName().equals(screen.cardNames[j])) {
                    screen.bottomCardViews[i].setBackgroundResource(screen.cardImageIds[j]);
                    screen.layoutBottomPlayed.addView(screen.bottomCardViews[i]);
                    Logger.debug("<<<<<< bottomSpread 5555: " + screen.layoutBottomPlayed);
                }
            }
            Logger.debug("<<<< bottomSpread CARD ADDED: ");
        }
        // Only the first call after a throw hands the turn on; later calls just lay the cards out
        // again and schedule the delayed task.
        if (screen.isVisible) {
            screen.isVisible = false;
            screen.myTurn = false;
            screen.layoutBottomPlayed.setVisibility(View.VISIBLE);
            screen.layoutBottomPlayed.bringToFront();
            screen.bottomThrowRow.setVisibility(View.GONE);
            screen.actionLayout.setVisibility(View.GONE);
            try {
                screen.bottomPointText.setText("" + screen.bottomHand.size());
                screen.bottomCardsLeft = screen.bottomHand.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dim and lock the cards left in the hand
            for (int i = 0; i < screen.bottomHand.size(); i++) {
                // handCardImages is indexed by hand position, so it needs at least as many entries as
                // bottomHand.
                screen.handCardImages[i].setColorFilter(screen.dimColor);
                screen.handCardImages[i].setEnabled(false);
                screen.handCardImages[i].setClickable(false);
            }
            screen.redrawCards();
            screen.boardFrame.invalidate();
            PrintStream out = System.out;
            // An empty hand ends the game; otherwise the turn passes on through startSeatTurn(2).
            if (screen.bottomHand.size() <= 0) {
                screen.finishRound();
            } else {
                screen.startSeatTurn(2);
            }
        }
        // This is scheduled on every call, after 90% of delayMillis; for example, 1000 ms gives
        // 1000 - 100 = 900 ms.
        new Handler().postDelayed(new RedrawCardsTask(screen), screen.delayMillis - screen.delayMillis / 10L);
    }

    private static Card parseCard(String cardStr) {
        Card card = new Card();
        Logger.debug(">>>> String Crads " + cardStr);
        try {
            // Expects "suit-rank", so "K-2" gives suit "K" and rank 2, and any parts after the
            // second are ignored. A missing dash or a non-numeric rank throws, is caught, and null
            // is returned, so callers must handle null.
            String[] parts = cardStr.split("-");
            Logger.debug(">>>> String 111 " + parts[0] + "...... " + parts[1]);
            card.suit = parts[0];
            Logger.debug(">>>> String Crads22221 " + card.toString());
            card.rank = Integer.parseInt(parts[1]);
            Logger.debug(">>>> String Crads11111 " + card.toString());
            return card;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Selects the cards to play from the given hand.
     * <p>
     * <b>Selection behavior:</b>
     * <ul>
     *   <li>1 selected card → a matching single card</li>
     *   <li>2 selected cards → a matching pair</li>
     *   <li>3 selected cards → a matching triple</li>
     *   <li>5 selected cards → the last played five-card hand type is tried first,
     *       then the other five-card hands</li>
     *   <li>no selected cards → the first hand found in the order straight flush,
     *       four of a kind, full house, flush, straight, triple, pair, else the first card</li>
     * </ul>
     *
     * @param cardList The list of cards in the hand
     * @return ArrayList of cards to play, or empty list if no match found
     */
    private ArrayList<Card> selectCardsToPlay(ArrayList<Card> cardList) {
        Logger.info(">>>>>> UttarCradsNew >>>> " + cardsToBeat);
        ArrayList<Card> returnList = new ArrayList<>();
        // Straights and flushes come back directly as lists, unlike the types below that are read
        // from fields after the call.
        ArrayList<Card> straightThrowArray = cardAnalyzer.findStraights(cardList);
        ArrayList<Card> flushThrowArray = cardAnalyzer.findFlushes(cardList);

        //** straightflush start block **//
        cardAnalyzer.findStraightFlushes(cardList);
        ArrayList<Card> finalStraightFlushThrowArray = new ArrayList<>();
        if (cardAnalyzer.straightFlushes.size() > 0) {
            finalStraightFlushThrowArray.addAll(cardAnalyzer.straightFlushes.get(0));
        }
        Logger.debug(">>> ReturnData finalStraightFlushThrowArray >>> " + finalStraightFlushThrowArray);
        //* straightflush end block **//

        //** fullhouse start block **//
        cardAnalyzer.findFullHouses(cardList);
        ArrayList<Card> finalFullHouseThrowArray = new ArrayList<>();
        if (cardAnalyzer.fullHouses.size() > 0) {
            finalFullHouseThrowArray.addAll(cardAnalyzer.fullHouses.get(0));
        }
        Logger.debug(">>> ReturnData finalFullHouseThrowArray >>> " + finalFullHouseThrowArray);
        //* fullhouse end block **//
        ArrayList<Card> forOfAKindThrowArray = cardAnalyzer.findFourOfAKind(cardList);

        //**tripple start**//
        cardAnalyzer.findTriples(cardList);
        ArrayList<Card> finalTrpleThrowArray = new ArrayList<>();
        if (cardAnalyzer.tripleCards.size() > 0) {
            finalTrpleThrowArray.addAll(cardAnalyzer.tripleCards.get(0));
        }
        Logger.debug(">>> 33 finalTrpleThrowArray >>> " + finalTrpleThrowArray);
        //**tripple end**//

        //** pair start **//
        cardAnalyzer.findPairs(cardList);
        ArrayList<Card> finalpairThrowArray = new ArrayList<>();
        if (cardAnalyzer.pairCards.size() > 0) {
            finalpairThrowArray.addAll(cardAnalyzer.pairCards.get(0));
        }
        Logger.debug(">>> 22 finalpairThrowArray >>> " + finalpairThrowArray);
        //* pair end */

        Logger.info(">>>>>> VV fullHouse 111 >>>> " + finalFullHouseThrowArray);
        Logger.info(">>>>>> VV straight 111 >>>> " + straightThrowArray);
        Logger.info(">>>>>> VV straightFlush 111 >>>> " + finalStraightFlushThrowArray);
        Logger.info(">>>>>> VV Flush 111 >>>> " + flushThrowArray);
        Logger.info(">>>>>> VV ForAKind 111 >>>> " + forOfAKindThrowArray);

        // The size of the selected set picks the kind of reply. A size of 4, a size above 5, or
        // five cards with no match all reach the return below with an empty list. A selected list
        // that is null throws here, even though the log line above prints it.
        if (cardsToBeat.size() > 0) {
            if (cardsToBeat.size() == 1) {
                // Singles, pairs and triples clear every stored five-card flag. The in-memory type
                // fields are left as they were, so a later five-card lead still follows the last
                // five-card type returned.
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Logger.info(">>>>>> single Card if perform >>>> ");
                returnList = HandEvaluator.suggestSingle(cardList, cardsToBeat);
            } else if (cardsToBeat.size() == 2) {
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Logger.info(">>>>>> pair Card if perform >>>> ");
                // Find the robot's pair response
                cardAnalyzer.suggestPair(cardList, cardsToBeat);
                 returnList = new ArrayList<>();
                // The pair is read as the first two entries, so a non-empty robotPairs must hold
                // at least two cards. With exactly one card, get(1) throws
                // IndexOutOfBoundsException.
                if (cardAnalyzer.robotPairs.size() > 0) {
                    returnList.add(cardAnalyzer.robotPairs.get(0));
                    returnList.add(cardAnalyzer.robotPairs.get(1));
                }
                Logger.debug(">>> ReturnData robotPairCaards >>> " + returnList);
            } else if (cardsToBeat.size() == 3) {
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Logger.info(">>>>>> Triple Card if perform >>>> ");
                // Find the robot's triple response
                cardAnalyzer.suggestTriple(cardList, cardsToBeat);
                returnList = new ArrayList<>();
                // Same rule as the pair case: a non-empty robotTriples needs at least three
                // entries, or get(2) throws.
                if (cardAnalyzer.robotTriples.size() > 0) {
                    returnList.add(cardAnalyzer.robotTriples.get(0));
                    returnList.add(cardAnalyzer.robotTriples.get(1));
                    returnList.add(cardAnalyzer.robotTriples.get(2));
                }
                Logger.debug(">>> ReturnData robotPairCaards Triple>>> " + returnList);
            } else if (cardsToBeat.size() == 5) {

                // Only one of the five type flags is set by any return in this method, so this
                // chain picks the type returned by the last five-card call. If no flag is set, as
                // after a single, pair or triple lead, no five-card reply is tried and the result
                // is empty.
                if (isStraight) {
                    ArrayList<Card> ss = cardAnalyzer.matchStraight(cardList, cardsToBeat);
                    Logger.info(">>>>>> VV Five Cards isStraight if perform >>>> ");
                    if (ss.size() > 0) {
                        isStraight = true;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV StraightNew 222 >>>> " + ss);
                        PreferenceManager.setStraight(true);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return ss;
                    } else if (flushThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = true;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV Flush 222 >>>> " + flushThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(false);
                        return flushThrowArray;
                    } else if (forOfAKindThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV ForAKind 222 >>>> " + forOfAKindThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return forOfAKindThrowArray;
                    } else if (finalFullHouseThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV fullHouse 222 >>>> " + finalFullHouseThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);
                        return finalFullHouseThrowArray;
                    } else if (finalStraightFlushThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        Logger.info(">>>>>> VV straightFlush 222 >>>> " + finalStraightFlushThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return finalStraightFlushThrowArray;
                    }
                } else if (isFlush) {
                    Logger.info(">>>>>> VV Five Cards isFlush  perform >>>> ");
                    ArrayList<Card> ss = cardAnalyzer.matchFlush(cardList, cardsToBeat);
                    Logger.info(">>>>>> VV Flushnew 333111 >>>> " + ss);
                    if (ss.size() > 0) {
                        isStraight = false;
                        isFlush = true;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV Flush 333 >>>> " + ss);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(false);
                        return ss;
                    } else if (forOfAKindThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV ForAKind 333 >>>> " + forOfAKindThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return forOfAKindThrowArray;
                    } else if (finalFullHouseThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV fullHouse 333 >>>> " + finalFullHouseThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);
                        return finalFullHouseThrowArray;
                    } else if (finalStraightFlushThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        Logger.info(">>>>>> VV straightFlush 333 >>>> " + finalStraightFlushThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return finalStraightFlushThrowArray;
                    }
                } else if (isFullHouse) {
                    Logger.info(">>>>>> VV Five Cards isFullHouse  perform >>>> ");
                    ArrayList<Card> ss = cardAnalyzer.matchFullHouse(cardList, cardsToBeat);
                    Logger.info(">>>>>> VV fullHouse 555 >>>> " + ss);
                    if (ss.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV fullHouse 555 >>>> " + ss);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);
                        return ss;
                    } else if (forOfAKindThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV ForAKind 333 >>>> " + forOfAKindThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return forOfAKindThrowArray;
                    } else if (finalStraightFlushThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        Logger.info(">>>>>> VV straightFlush 555 >>>> " + finalStraightFlushThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return finalStraightFlushThrowArray;
                    }
                } else if (isFourOfAKind) {
                    Logger.info(">>>>>> VV Five Cards isForAkind  perform >>>> ");
                    ArrayList<Card> ss = cardAnalyzer.matchFourOfAKind(cardList, cardsToBeat);
                    Logger.info(">>>>>> VV ForAKind 444000 >>>> " + ss);
                    if (ss.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;
                        Logger.info(">>>>>> VV ForAKind 444 >>>> " + ss);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return ss;
                    } else if (finalStraightFlushThrowArray.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        Logger.info(">>>>>> VV straightFlush 444 >>>> " + finalStraightFlushThrowArray);
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return finalStraightFlushThrowArray;
                    }
                } else if (isStraightFlush) {
                    Logger.info(">>>>>> VV Five Cards isStraightFlush  perform >>>> ");
                    ArrayList<Card> ss = cardAnalyzer.matchStraightFlush(cardList, cardsToBeat);
                    Logger.info(">>>>>> VV straightflushNew 666 >>>> " + ss);
                    if (ss.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return ss;
                    }
                }
            }
            // This is reached for single, pair and triple replies, and for any five-card lead that
            // returned nothing above. An empty list means no reply was found.
            Logger.info(">>>>>> CardsssssNew...11 >>>> " + returnList + ">>>> sizeeeee >>> " + returnList.size());
            return returnList;
        }
        Logger.info(">>>>>> if perform >>>> ");
        // With nothing selected, the strongest type the hand holds is played: straight flush, four
        // of a kind, full house, flush, straight, triple, pair, then a single card. Each five-card
        // branch stores its type in memory and in preferences so the next five-card lead is
        // matched against it.
        if (finalStraightFlushThrowArray.size() > 0) {
            isStraight = false;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;
            isStraightFlush = true;
            Logger.info(">>>>>> straightFlush perform >>>> ");
            PreferenceManager.setStraightFlush(true);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setStraight(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            return finalStraightFlushThrowArray;
        } else if (forOfAKindThrowArray.size() > 0) {
            isStraight = false;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = true;
            isStraightFlush = false;
            Logger.info(">>>>>> ForAKind perform >>>> ");
            // isFourOfAKind was set just above, so this stores true.
            PreferenceManager.setFourOfAKind(isFourOfAKind);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setStraight(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            return forOfAKindThrowArray;
        } else if (finalFullHouseThrowArray.size() > 0) {
            isStraight = false;
            isFlush = false;
            isFullHouse = true;
            isFourOfAKind = false;
            isStraightFlush = false;
            Logger.info(">>>>>> fullHouse perform >>>> ");
            PreferenceManager.setFullHouse(true);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setStraight(false);
            PreferenceManager.setFlush(false);
            return finalFullHouseThrowArray;
        } else if (flushThrowArray.size() > 0) {
            Logger.info(">>>>>> Flush perform >>>> ");
            isStraight = false;
            isFlush = true;
            isFullHouse = false;
            isFourOfAKind = false;
            isStraightFlush = false;
            PreferenceManager.setFlush(true);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setStraight(false);
            PreferenceManager.setFullHouse(false);
            return flushThrowArray;
        } else if (straightThrowArray.size() > 0) {
            Logger.info(">>>>>> straight perform >>>> ");
            isStraight = true;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;
            isStraightFlush = false;
            PreferenceManager.setStraight(true);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            return straightThrowArray;
        } else if (finalTrpleThrowArray.size() > 0) {
            Logger.info(">>>>>> ThreeAKind perform >>>> ");
            PreferenceManager.setStraight(false);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            return finalTrpleThrowArray;
        } else if (finalpairThrowArray.size() > 0) {
            PreferenceManager.setStraight(false);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            Logger.info(">>>>>> Pair perform >>>> ");
            return finalpairThrowArray;
        } else {
            Logger.info(">>>>>> one perform >>>> ");
            PreferenceManager.setStraight(false);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            returnList = new ArrayList<>();
            // The cardList must not be empty, or get(0) throws IndexOutOfBoundsException. Which
            // card is played depends on the order the caller gives the list.
            returnList.add(cardList.get(0));
            return returnList;
        }
    }

    /**
     * Runs one seat's turn. Seats follow each other 2 (right), 3 (top), 4 (left), 1 (bottom). When
     * a seat has nothing to play, the next seat is started here after 1000 ms. When it plays, this
     * method posts only the throw and the auto action, not the next seat. Seat 1 schedules nothing
     * and waits for input.
     */
    private void startSeatTurn(final int turnid) {

        Logger.log(">>>>>>===turn of === seat Number ====== " + turnid + "=======");
        // Each seat first hides the pass marker left by the seat before it. This seat's own pass
        // shows rightPassText, which seat 3 hides in turn.
        if (turnid == 2) {

            if (bottomPassText.getVisibility() == View.VISIBLE) {
                bottomPassText.setVisibility(View.GONE);

            }

            showTurnGlow(rightTurnGlow);
            Logger.log(">>> Right Turn >>>>");
            Logger.log(">>>> UttarCards bottom >>>> " + cardsToBeat);

            // This seat's previous play is cleared from its area before a new play is chosen.
            rightThrowRow.removeAllViews();
            rightSpreadCards.clear();
            rightThrowRow.setVisibility(View.GONE);

            Logger.log(">>>> RightThrown >>>> " + rightThrownCards);
            if (cardsToBeat.size() > 0 && rightThrownCards.size() > 0) {
                Logger.log(">>>> sdcfgvkfvflvugfiug >>> ");
                for (int j = 0; j < rightThrownCards.size(); j++) {
                    for (int k = 0; k < cardsToBeat.size(); k++) {
                        if (rightThrownCards.get(j).equals(cardsToBeat.get(k))) {
                            // Removing at k shifts the later cards down one place, so k is set to
                            // -1 and the k++ restarts the scan at 0. Every card equal to the
                            // thrown one is removed and none is skipped. Afterwards cardsToBeat
                            // holds no card that is also in rightThrownCards.
                            cardsToBeat.remove(k);
                            k = -1;
                        }
                    }
                }

            }

            final ArrayList<Card> cards = selectCardsToPlay(rightHand);
            if (cards.size() == 5) {
                int r1 = cards.get(0).rank;
                int r2 = cards.get(1).rank;
                int r3 = cards.get(2).rank;
                int r4 = cards.get(3).rank;
                int r5 = cards.get(4).rank;

                // Only this exact order, with rank 14 first, is matched. The same five ranks in
                // any other order are left as they are. CardComparator sorts ascending, so
                // 14,5,4,3,2 becomes 14,2,3,4,5 (the ace's seq is 1).
                if (r1 == 14 && r2 == 5 && r3 == 4 && r4 == 3 && r5 == 2) {
                    // Ace-low straight (A-5-4-3-2): reorder the cards by their order value
                    Collections.sort(cards, new CardComparator());
                }
            }


            Logger.log(">>>> cardtothrow 2222 >>>> " + cards);
            if (cards.size() > 0) {
                // Cleared before the throw is posted, so cardsToBeat is already empty during
                // the 1000 ms wait.
                cardsToBeat.clear();

                Logger.log(">>>>>>>>> Current-Color= " + currentColor + " and thrown-card  = " + cards);
                try {
                    // The throw runs 1000 ms later on handler, and the autoPlay action runs after
                    // it. Exceptions are only printed, so if posting fails, nothing further is
                    // started from here.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            throwCards(PlayingScreen.this, cards);
                            if (autoPlay) {
                                performAutoAction3(PlayingScreen.this);
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Pass path. The marker stays until seat 3 hides it. The auto action runs before
                // the next seat is started.
                rightPassText.setVisibility(View.VISIBLE);

                rightThrowRow.setVisibility(View.GONE);

                try {
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            if (autoPlay) {
                                performAutoAction3(PlayingScreen.this);
                            }
                            startSeatTurn(3);

                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else if (turnid == 3) {
            if (rightPassText.getVisibility() == View.VISIBLE) {
                rightPassText.setVisibility(View.GONE);

            }


            Logger.log(">>> Top Turn >>>>");
            Logger.log(">>>> UttarCards Right >>>> " + cardsToBeat);
            showTurnGlow(topTurnGlow);
            topThrowRow.removeAllViews();
            topSpreadCards.clear();
            topThrowRow.setVisibility(View.GONE);
            if (cardsToBeat.size() > 0 && topThrownCards.size() > 0) {
                Logger.log(">>>> sdcfgvkfvflvugfiug >>> ");
                for (int j = 0; j < topThrownCards.size(); j++) {
                    for (int k = 0; k < cardsToBeat.size(); k++) {
                        if (topThrownCards.get(j).equals(cardsToBeat.get(k))) {
                            // Same restart-after-remove scan as for the right seat: k = -1 makes
                            // the next pass start again at 0.
                            cardsToBeat.remove(k);
                            k = -1;
                        }
                    }
                }

            }


            final ArrayList<Card> cards = selectCardsToPlay(topHand);
            if (cards.size() == 5) {
                int r1 = cards.get(0).rank;
                int r2 = cards.get(1).rank;
                int r3 = cards.get(2).rank;
                int r4 = cards.get(3).rank;
                int r5 = cards.get(4).rank;

                if (r1 == 14 && r2 == 5 && r3 == 4 && r4 == 3 && r5 == 2) {
                    // Ace-low straight (A-5-4-3-2): reorder the cards by their order value
                    Collections.sort(cards, new CardComparator());
                }
            }
            if (cards.size() > 0) {
                cardsToBeat.clear();

                Logger.log(">>>>>>>>> Current-Color= " + currentColor + " and thrown-card  = " + cards);
                try {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                throwTopCards(PlayingScreen.this, cards);
                                if (autoPlay) {
                                    performAutoAction4(PlayingScreen.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                topPassText.setVisibility(View.VISIBLE);
                topThrowRow.setVisibility(View.GONE);
                try {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                if (autoPlay) {
                                    performAutoAction4(PlayingScreen.this);
                                }
                                startSeatTurn(4);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (turnid == 4) {
            if (topPassText.getVisibility() == View.VISIBLE) {
                topPassText.setVisibility(View.GONE);

            }

            Logger.log(">>> Left Turn >>>>");
            Logger.log(">>>> UttarCards Top >>>> " + cardsToBeat);
            showTurnGlow(leftTurnGlow);

            leftThrowRow.setVisibility(View.GONE);
            leftThrowRow.removeAllViews();
            leftSpreadCards.clear();
            if (cardsToBeat.size() > 0 && leftThrownCards.size() > 0) {
                Logger.log(">>>> sdcfgvkfvflvugfiug >>> ");
                for (int j = 0; j < leftThrownCards.size(); j++) {
                    for (int k = 0; k < cardsToBeat.size(); k++) {
                        if (leftThrownCards.get(j).equals(cardsToBeat.get(k))) {
                            // Same restart-after-remove scan: k = -1 makes the next pass start
                            // again at 0.
                            cardsToBeat.remove(k);
                            k = -1;
                        }
                    }
                }

            }

            final ArrayList<Card> cards = selectCardsToPlay(leftHand);
            if (cards.size() == 5) {
                int r1 = cards.get(0).rank;
                int r2 = cards.get(1).rank;
                int r3 = cards.get(2).rank;
                int r4 = cards.get(3).rank;
                int r5 = cards.get(4).rank;

                if (r1 == 14 && r2 == 5 && r3 == 4 && r4 == 3 && r5 == 2) {
                    // Ace-low straight (A-5-4-3-2): reorder the cards by their order value
                    Collections.sort(cards, new CardComparator());
                }
            }
            if (cards.size() > 0) {
                cardsToBeat.clear();

                Logger.log(">>>>>>>>> Current-Color= " + currentColor + " and thrown-card  = " + cards);
                try {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            spreadLeftCards(PlayingScreen.this, cards);
                            if (autoPlay) {
                                performAutoAction5(PlayingScreen.this);
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                leftPassText.setVisibility(View.VISIBLE);
                leftThrowRow.setVisibility(View.GONE);
                try {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                if (autoPlay) {
                                    performAutoAction5(PlayingScreen.this);
                                }
                                startSeatTurn(1);
                                // Set visible only after seat 1's turn has been set up.
                                layoutBottomPlayed.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (turnid == 1) {
            if (leftPassText.getVisibility() == View.VISIBLE) {
                leftPassText.setVisibility(View.GONE);

            }

            Logger.log(">>> Bottom Turn >>>>");
            Logger.log(">>>> UttarCards Left >>>> " + cardsToBeat);
            Logger.log(">>>> UttarCards Left Size >>>> " + cardsToBeat.size());
            vibrateIfEnabled();

            if (Profile.handler != null) {
                Profile.handler.sendEmptyMessage(2009);
            }

            showTurnGlow(bottomAvatar);

            bottomThrowRow.removeAllViews();
            bottomCards.clear();
            bottomThrowRow.setVisibility(View.GONE);

            bottomComboLogo.setVisibility(View.GONE);
            bottomSpecialLogo.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            pairComboButton.setVisibility(View.GONE);
            tripleButton.setVisibility(View.GONE);
            fourKindComboButton.setVisibility(View.GONE);
            flushButton.setVisibility(View.GONE);
            fullHouseButton.setVisibility(View.GONE);
            straightFlushButton.setVisibility(View.GONE);
            straightButton.setVisibility(View.GONE);
            // At the start of each bottom turn playButton is disabled and tipsButton is enabled,
            // with all combo buttons hidden.
            playButton.setEnabled(false);
            playButton.setClickable(false);
            playButton.setBackgroundResource(R.drawable.playdisable);
            tipsButton.setEnabled(true);
            tipsButton.setClickable(true);
            tipsButton.setBackgroundResource(R.drawable.btn);
            controlsLayout.setVisibility(View.VISIBLE);

            // onCardClicked needs myTurn true and dealt false before it will toggle a card. The
            // counters below start again at zero on every bottom turn.
            currentTurn = 1;
            myTurn = true;
            dealt = false;
            firstCandidateIndex = 0;
            straightFlushIndex = 0;
            flushIndex = 0;
            fourKindIndex = 0;
            fullHouseIndex = 0;
            straightIndex = 0;
            singleIndex = 0;
            beatingSingles.clear();
            tipGroups.clear();
            pairCandidates.clear();
            tripleCandidates.clear();
            tipIndex = 0;
            pairIndex = 0;
            tripleIndex = 0;
            flushIndexK = 0;
            flushIndexS = 0;
            flushIndexF = 0;
            flushIndexL = 0;

            Logger.log(">>>> ThrownCards >>> " + displayedCards);

            if (cardsToBeat.size() > 0) {
                Logger.log(">>>> sdcfgvkfvflvugfiug >>> ");
                for (int j = 0; j < displayedCards.size(); j++) {
                    for (int k = 0; k < cardsToBeat.size(); k++) {
                        if (displayedCards.get(j).equals(cardsToBeat.get(k))) {
                            // Same restart-after-remove scan, here against displayedCards: k = -1
                            // makes the next pass start again at 0.
                            cardsToBeat.remove(k);
                            k = -1;
                        }
                    }
                }

            }

            // No card is raised when the turn starts. selectedFlags is indexed like handCardImages and
            // bottomHand.
            for (int j = 0; j < selectedFlags.length; j++) {
                selectedFlags[j] = false;
            }

            applyTint();

        }
    }

    /**
     * Only one glow shows at a time. All four views are hidden and their view animations
     * cancelled, and the previous flashAnimation is stopped before the new one starts.
     * bottomAvatar serves as the glow view for seat 1.
     */
    private void showTurnGlow(ImageView imageView) {
        rightTurnGlow.setVisibility(View.INVISIBLE);
        bottomAvatar.setVisibility(View.INVISIBLE);
        leftTurnGlow.setVisibility(View.INVISIBLE);
        topTurnGlow.setVisibility(View.INVISIBLE);

        if (rightTurnGlow.getAnimation() != null) {
            rightTurnGlow.getAnimation().cancel();
            rightTurnGlow.getAnimation().reset();
            rightTurnGlow.clearAnimation();
        }

        if (flashAnimation != null) {
            flashAnimation.stop();
        }

        if (leftTurnGlow.getAnimation() != null) {
            leftTurnGlow.getAnimation().cancel();
            leftTurnGlow.getAnimation().reset();
            leftTurnGlow.clearAnimation();
        }

        if (topTurnGlow.getAnimation() != null) {
            topTurnGlow.getAnimation().cancel();
            topTurnGlow.getAnimation().reset();
            topTurnGlow.clearAnimation();
        }

        if (bottomAvatar.getAnimation() != null) {
            bottomAvatar.getAnimation().cancel();
            bottomAvatar.getAnimation().reset();
            bottomAvatar.clearAnimation();
        }
        imageView.setBackgroundResource(R.drawable.user_glow_animation);
        imageView.setVisibility(View.VISIBLE);
        // getBackground() is cast to AnimationDrawable, so user_glow_animation must be an
        // animation-list drawable or this throws ClassCastException. The reference is kept so the
        // next call can stop it.
        flashAnimation = (AnimationDrawable) imageView.getBackground();
        flashAnimation.start();
    }

    /**
     * Toggles a bottom-hand card between lowered and raised, then checks the selection again. A
     * click counts only on the player's turn, while dealt is false, and on an enabled card view.
     * Any exception is printed and the rest of the click is dropped, even if part of the state has
     * already changed.
     */
    static void onCardClicked(final PlayingScreen playingScreen, final View view) {
        try {
            Logger.log("_CARD_CLICK : clicked");

            // Ignore clicks that arrive within 100 ms of the previous one
            if (SystemClock.elapsedRealtime() - playingScreen.lastCardClickTime < 100L)
                return;
            // The time is updated only for accepted clicks. Example: clicks at 1000, 1060 and 1120
            // ms. The click at 1060 is ignored, and the click at 1120 is accepted because it is
            // measured from 1000. elapsedRealtime is monotonic, so changes to the wall clock do
            // not affect this window.
            playingScreen.lastCardClickTime = SystemClock.elapsedRealtime();


            for (int i = 0; i < playingScreen.handCardImages.length; i++) {

                if (view == playingScreen.handCardImages[i] && !playingScreen.dealt && playingScreen.myTurn && playingScreen.handCardImages[i].isEnabled()) {

                    int j = i;
                    Logger.debug(">>>> mycard Upcards flag >>>> " + playingScreen.selectedFlags[i]);
                    if (playingScreen.selectedFlags[i]) {

                        Logger.debug(">>> mycard index String >>> " + playingScreen.bottomHand.get(i).getName());
                        for (int j2 = 0; j2 < playingScreen.raisedCards.size(); ++j2) {
                            if (playingScreen.bottomHand.get(i).getName().equals(playingScreen.raisedCards.get(j2).getName())) {
                                playingScreen.raisedCards.remove(j2);
                            }
                        }
                        for (int j2 = 0; j2 < playingScreen.selectedCards.size(); ++j2) {
                            if (playingScreen.bottomHand.get(i).getName().equals(playingScreen.selectedCards.get(j2).getName())) {
                                playingScreen.selectedCards.remove(j2);
                            }
                        }

                        Logger.log(">>>>>>>  mycard Upcards 111 >>>> " + playingScreen.raisedCards);
                        // cardNames, cardImageIds and raisedCardImageIds are parallel arrays. The index
                        // of a card's name picks its lowered image here and its raised image in
                        // raisedCardImageIds. A name missing from cardNames gives -1, and the array
                        // access then throws.
                        int index = Arrays.asList(playingScreen.cardNames).indexOf(playingScreen.bottomHand.get(i).getName());
                        Logger.debug(">>> mycard Index 1111 " + index);
                        playingScreen.handCardImages[j].setImageResource(playingScreen.cardImageIds[index]);
                        playingScreen.selectedFlags[i] = false;


                        // Restores the normal size at the same left margin. cardLeftMargins is
                        // indexed like handCardImages.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) playingScreen.handCardWidth, (int) playingScreen.handCardHeight);
                        params.leftMargin = playingScreen.cardLeftMargins[i];
                        params.gravity = Gravity.BOTTOM;
                        playingScreen.handCardImages[i].setLayoutParams(params);

                    } else {

                        playingScreen.raisedCards.add(playingScreen.bottomHand.get(j));
                        Logger.log(">>>>>>>  mycard Upcards >>>> " + playingScreen.raisedCards);


                        for (int k = 0; k < playingScreen.cardNames.length; k++) {

                            int index = Arrays.asList(playingScreen.cardNames).indexOf(playingScreen.bottomHand.get(j).getName());
                            playingScreen.handCardImages[j].setImageResource(playingScreen.raisedCardImageIds[index]);
                            playingScreen.selectedFlags[i] = true;


                            // Selected cards are drawn 20 px larger
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) playingScreen.handCardWidth + 20, (int) playingScreen.handCardHeight + 20);
                            // Gravity.BOTTOM keeps the bottom edge fixed, so the extra 20 px
                            // extend the card upward and to the right. For example, a 100×140 card
                            // becomes 120×160 at the same leftMargin.
                            params.leftMargin = playingScreen.cardLeftMargins[i];
                            params.gravity = Gravity.BOTTOM;
                            playingScreen.handCardImages[i].setLayoutParams(params);
                        }

                    }
                    playingScreen.countUpCards();

                    // The dispatch depends on the size of cardsToBeat: 0, 1, 2, 3 or 5. Any
                    // other size only toggles the card. For 1, 2, 3 and 5, the count from
                    // countUpCards() must equal that size, or tipsButton is disabled.
                    if (playingScreen.cardsToBeat.size() == 0) {
                        Logger.debug(">>> mycard Size 0 Perform >>>> ");
                        playingScreen.showTips();


                    } else if (playingScreen.cardsToBeat.size() == 1) {
                        Logger.debug(">>> mycard Size 1 Perform >>>> ");
                        playingScreen.resetComboFlags();

                        if (playingScreen.countUpCards() == 1) {


                            // Each raised card whose name also appears in beatingSingles is added to
                            // selectedCards. The submit button is enabled on each match.
                            for (int m = 0; m < playingScreen.beatingSingles.size(); ++m) {
                                for (int l2 = 0; l2 < playingScreen.raisedCards.size(); ++l2) {
                                    if (playingScreen.beatingSingles.get(m).getName().equals(playingScreen.raisedCards.get(l2).getName())) {
                                        playingScreen.selectedCards.add(playingScreen.raisedCards.get(l2));

                                        playingScreen.enableSubmitButton();


                                    }
                                }
                            }

                        } else {
                            playingScreen.disablePlayButton2();
                        }

                    } else if (playingScreen.cardsToBeat.size() == 2) {
                        Logger.debug(">>> mycard Size 2 Perform >>>> ");
                        playingScreen.resetComboFlags();

                        if (playingScreen.countUpCards() == 2) {

                            playingScreen.checkPairTips();

                        } else {
                            playingScreen.disablePlayButton2();
                        }


                    } else if (playingScreen.cardsToBeat.size() == 3) {
                        Logger.debug(">>> mycard Size 3 Perform >>>> ");
                        playingScreen.resetComboFlags();

                        if (playingScreen.countUpCards() == 3) {
                            playingScreen.checkTriplePlay();

                        } else {
                            playingScreen.disablePlayButton2();
                        }

                    } else if (playingScreen.cardsToBeat.size() == 5) {
                        // selectedCards is emptied before the five-card checks. Only the first
                        // true flag is acted on, tested in the order straight, flush, full house,
                        // four of a kind, straight flush. If none is true, nothing else happens.
                        playingScreen.selectedCards.clear();
                        // The kind flags come from the cards raised now.
                        playingScreen.resetComboFlags();
                        Logger.debug(">>> mycard Size 5 Perform isStraight >>>> " + PreferenceManager.isStraight());
                        Logger.debug(">>> mycard Size 5 Perform isFlush >>>> " + PreferenceManager.isFlush());
                        Logger.debug(">>> mycard Size 5 Perform isFullHouse >>>> " + PreferenceManager.isFullHouse());
                        Logger.debug(">>> mycard Size 5 Perform isForAkind >>>> " + PreferenceManager.isFourOfAKind());
                        Logger.debug(">>> mycard Size 5 Perform isStraightFlush >>>> " + PreferenceManager.isStraightFlush());

                        if (playingScreen.countUpCards() == 5) {
                            Logger.debug(">>> mycard getCountUpCrad Perform >>>> ");
                            if (PreferenceManager.isStraight()) {
                                Logger.debug(">>> mycard isStraight Perform >>>> ");
                                playingScreen.detectAllCombos();


                            } else if (PreferenceManager.isFlush()) {
                                Logger.debug(">>> mycard getFlush Perform >>>> ");
                                playingScreen.performBestHand();


                            } else if (PreferenceManager.isFullHouse()) {
                                Logger.debug(">>> mycard getFullHouse Perform >>>> ");
                                playingScreen.detectBestCombo();

                            } else if (PreferenceManager.isFourOfAKind()) {
                                Logger.debug(">>> mycard getForAKind Perform >>>> ");
                                playingScreen.detectFallbackCombo();

                            } else if (PreferenceManager.isStraightFlush()) {
                                Logger.debug(">>> mycard getStraightFlush Perform >>>> ");
                                playingScreen.performStraightFlush();

                            }


                        } else {
                            playingScreen.disablePlayButton2();

                        }


                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both animators are stored in the screen's fields, so each call replaces the ones kept from
     * the previous pulse. pulseThrownLayout uses the same two fields.
     */
    static void pulseCardView(PlayingScreen screen, ImageView view) {
        Logger.debug(">>> HeartBeat Perform >>> ");
        screen.pulseRestoreAnimator = i.a(view, new k[]{k.a("scaleX", new float[]{1.0F}), k.a("scaleY", new float[]{1.0F})});
        screen.pulseRestoreAnimator.b(100L);
        screen.pulseRestoreAnimator.g = 300L;
        screen.pulseRestoreAnimator.h = 1;
        screen.pulseRestoreAnimator.i = 2;
        screen.pulseGrowAnimator = i.a(view, new k[]{k.a("scaleX", new float[]{1.5F}), k.a("scaleY", new float[]{1.5F})});
        screen.pulseGrowAnimator.b(500L);
        screen.pulseGrowAnimator.g = 10L;
        screen.pulseGrowAnimator.h = 1;
        screen.pulseGrowAnimator.i = 2;
        com.c.a.c animatorSet = new com.c.a.c();
        animatorSet.a(screen.pulseRestoreAnimator).a(screen.pulseGrowAnimator);
        animatorSet.a();
        screen.pulseGrowAnimator.a(new NoOpTweenListener(screen));
    }

    static void pulseThrownLayout(PlayingScreen screen, LinearLayout layout) {
        // The frame and panel are made visible before the pulse starts, so the pulse is not played
        // on a hidden view.
        screen.thrownCardsFrame.setVisibility(View.VISIBLE);
        screen.rightThrowRow.setVisibility(View.VISIBLE);
        Logger.debug(">>> HeartBeat Perform >>> ");
        screen.pulseRestoreAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.0F}), k.a("scaleY", new float[]{1.0F})});
        screen.pulseRestoreAnimator.b(100L);
        screen.pulseRestoreAnimator.g = 300L;
        screen.pulseRestoreAnimator.h = 1;
        screen.pulseRestoreAnimator.i = 2;
        screen.pulseGrowAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.5F}), k.a("scaleY", new float[]{1.5F})});
        screen.pulseGrowAnimator.b(500L);
        screen.pulseGrowAnimator.g = 10L;
        screen.pulseGrowAnimator.h = 1;
        screen.pulseGrowAnimator.i = 2;
        com.c.a.c animatorSet = new com.c.a.c();
        animatorSet.a(screen.pulseRestoreAnimator).a(screen.pulseGrowAnimator);
        animatorSet.a();
        screen.pulseGrowAnimator.a(new ShowRightSpreadListener(screen));
    }

	// Pulses the given layout: back to normal size, then enlarged
	static void startHeartBeat(PlayingScreen screen, LinearLayout layout, ArrayList list) {
		screen.topThrowRow.setVisibility(View.VISIBLE);
		screen.beatOverlay.setVisibility(View.VISIBLE);
		Logger.log(">>> HeartBeat Perform >>> ");
		screen.restoreAnimator = i.a(layout, new k[] { k.a("scaleX", new float[] { 1.0F }),
				k.a("scaleY", new float[] { 1.0F }) });
		screen.restoreAnimator.b(100L);
		screen.restoreAnimator.g = 300L;
		screen.restoreAnimator.h = 1;
		screen.restoreAnimator.i = 2;
		screen.enlargeAnimator = i.a(layout, new k[] { k.a("scaleX", new float[] { 1.5F }),
				k.a("scaleY", new float[] { 1.5F }) });
		screen.enlargeAnimator.b(500L);
		screen.enlargeAnimator.g = 10L;
		screen.enlargeAnimator.h = 1;
		screen.enlargeAnimator.i = 2;
		com.c.a.c animatorSet = new com.c.a.c();
		animatorSet.a(screen.restoreAnimator).a(screen.enlargeAnimator);
		animatorSet.a();
		screen.enlargeAnimator.a(new ShowTopSpreadListener(screen, list));
	}

	// Moves the thrown cards out of the hand, shows them and the logo of their combination
	static void throwCards(PlayingScreen screen, ArrayList list) {
		// Each seat's logos show at its own place: the right seat's views here.
		screen.comboLogoView = screen.firstShowCardsView = screen.rightComboLogo;
		screen.specialLogoView = screen.rightSpecialLogo;
		screen.audioHelper.onCardsThrown();
		screen.currentTurn = 4;
		if (screen.turnIndicator.getAnimation() != null) {
			screen.turnIndicator.clearAnimation();
		}
		screen.turnIndicator.setVisibility(View.GONE);
		screen.lastThrownCards.clear();
		ArrayList<Integer> indices = new ArrayList<Integer>();
		for (int t = 0; t < list.size(); t++) {
			for (int h = 0; h < screen.handCards.size(); h++) {
				// Matches by reference, not by name or value, so only the very Card objects held
				// in handCards are moved. thrownCards and playedCards are never cleared here and
				// keep growing across throws; only lastThrownCards is reset first.
				if (list.get(t) == screen.handCards.get(h)) {
					Logger.log("<<<<<< RightSpread 44:: " + indices.size());
					indices.add(Integer.valueOf(h));
					screen.cardsToBeat.add(screen.handCards.get(h));
					screen.playedCards.add(screen.handCards.get(h));
					screen.lastThrownCards.add(screen.handCards.get(h));
					Logger.log("<<<<<< RightSpread 55:: " + indices);
				}
			}
		}
		Logger.log("<<<<<< uttarCards in throw right:: " + screen.thrownCards);

		// Runs after the copy loop above, so the three lists already hold the cards before they
		// leave handCards.
		for (int t = 0; t < list.size(); t++) {
			for (int h = 0; h < screen.handCards.size(); h++) {
				if (screen.handCards.get(h) == list.get(t)) {
					screen.handCards.remove(h);
				}
			}
		}

		// cardNames and cardImageIds must stay parallel, with the image for cardNames[n] at
		// cardImageIds[n]. thrownCardViews is indexed by position in list, so it needs at least
		// list.size() views. A name with no match leaves that view's previous background in place.
		for (int t = 0; t < list.size(); t++) {
			for (int n = 0; n < screen.cardNames.length; n++) {
				if (((Card) list.get(t)).getName().equals(screen.cardNames[n])) {
					screen.thrownCardViews[t].setBackgroundResource(screen.cardImageIds[n]);
				}
			}
		}

		// Only a lone "K-2" gets the special logo; a single card of any other name shows no logo
		// change.
		if (list.size() == 1 && ((Card) list.get(0)).getName().equals("K-2")) {
			screen.specialLogoView.setBackgroundResource(R.drawable.bigtwologo);
			screen.specialLogoView.setVisibility(View.VISIBLE);
			screen.specialLogoView.bringToFront();
			screen.logoLayout.bringToFront();
			screen.comboLogoView.setVisibility(View.GONE);
		} else if (list.size() == 3) {
			screen.comboLogoView.setBackgroundResource(R.drawable.threeakindlogo);
			screen.comboLogoView.setVisibility(View.VISIBLE);
			screen.logoLayout.bringToFront();
			screen.comboLogoView.bringToFront();
			screen.specialLogoView.setVisibility(View.GONE);
		} else if (list.size() == 5) {
			// Four of a kind wins over the other five-card flags unless isStraight is also set.
			if (screen.isFourOfAKind && !screen.isStraight) {
				screen.specialLogoView.setBackgroundResource(R.drawable.fourakindlogo);
				screen.specialLogoView.setVisibility(View.VISIBLE);
				screen.comboLogoView.setVisibility(View.GONE);
				screen.specialLogoView.bringToFront();
				screen.logoLayout.bringToFront();
			} else if (screen.isStraight || screen.isFlush || screen.isStraightFlush || screen.isFullHouse) {
				int logoId;
				// The order of these checks decides the logo when several flags are true. For
				// example, with isStraight and isStraightFlush both set, the straight logo shows.
				if (screen.isStraight) {
					logoId = R.drawable.straightlogo;
				} else if (screen.isFlush) {
					logoId = R.drawable.flushlogo;
				} else if (screen.isStraightFlush) {
					logoId = R.drawable.straightflushlogo;
				} else {
					logoId = R.drawable.fullhouselogo;
				}
				screen.comboLogoView.setBackgroundResource(logoId);
				screen.comboLogoView.setVisibility(View.VISIBLE);
				screen.specialLogoView.setVisibility(View.GONE);
				screen.logoLayout.bringToFront();
				screen.comboLogoView.bringToFront();
			}
		}
		// Runs last, so it sees handCards with the thrown cards already removed and the logos
		// already set.
		screen.spreadRightCards(list);
	}

	/**
	 * Rebuilds pairGroups on every call. Each group is [icard, c] for one other card of the same
	 * rank, and icard itself is skipped by identity. For example, icard 7 with two other 7s in
	 * cards gives two groups; with none, pairGroups is left empty.
	 */
	private void findPairs(ArrayList<Card> cards, Card icard) {
		ArrayList<Card> pairs = new ArrayList<Card>();
		pairGroups = new ArrayList<ArrayList<Card>>();
		for (Card c : cards) {
			Logger.log(">>> Counter3 card MMMMVVVVV>>>> same " + c + ">>> iCard " + icard);

				if (icard.rank == c.rank && icard != c) {
				pairs = new ArrayList<Card>();

				pairs.add(icard);
				pairs.add(c);
				pairGroups.add(pairs);

			}
			Logger.log(">>> Counter3 card MMMMVVVVV>>>> PairArry " + pairGroups);

		}

	}

	/**
	 * iCards must not be empty, because its first card is the value to beat.
	 */
	private void showFullHouseOptions(ArrayList<Card> cards, ArrayList<Card> iCards) {
		findFullHouses(cards, true);

		actionLayout.setVisibility(View.GONE);
		fullHouseButton.setVisibility(View.GONE);
		// fullHouseGroups is copied and then cleared so the filter below can refill it in place.
		ArrayList<ArrayList<Card>> tempGroupFull = new ArrayList<ArrayList<Card>>();
		tempGroupFull.addAll(fullHouseGroups);
		fullHouseGroups.clear();

		for (int j = 0; j < tempGroupFull.size(); j++) {

			// Only groups whose first card's value is strictly higher are kept; an equal value is
			// dropped.
			if (iCards.get(0).getRank() < tempGroupFull.get(j).get(0).getRank()) {

				fullHouseGroups.add(new ArrayList<Card>(tempGroupFull.get(j)));
				Logger.log(">>> FullHouse Second newCards 111 >>> " + fullHouseGroups);
			}

		}
		// The full house button shows only when at least one group beats iCards. The action layout
		// is hidden first, so it stays hidden otherwise.
		if (fullHouseGroups.size() > 0) {
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fullHouseButton.setVisibility(View.VISIBLE);

		}
		Logger.log(">>> FullHouse Second cradsForFullHouse 222 >>> " + fullHouseGroups);

	}

	/**
	 * Builds every five-card four-of-a-kind in cards: the first four cards of a rank plus each
	 * card of another rank as the fifth. Ranks are scanned 3 through 14, then 2, and fourKindGroups
	 * keeps that order, so groups built on twos always come last. For example, four 9s in a
	 * 13-card hand give 9 groups, one per other card.
	 */
	private void findFourCardCombos(ArrayList<Card> cards, boolean askUser) {
		// Both lists are cleared on entry, so groups from an earlier call never carry over.
		currentCombo.clear();
		fourKindGroups.clear();
		ArrayList<Card> aces = new ArrayList<Card>();
		ArrayList<Card> kings = new ArrayList<Card>();
		ArrayList<Card> queens = new ArrayList<Card>();
		ArrayList<Card> jacks = new ArrayList<Card>();
		ArrayList<Card> tens = new ArrayList<Card>();
		ArrayList<Card> nines = new ArrayList<Card>();
		ArrayList<Card> eights = new ArrayList<Card>();
		ArrayList<Card> sevens = new ArrayList<Card>();
		ArrayList<Card> sixs = new ArrayList<Card>();
		ArrayList<Card> fives = new ArrayList<Card>();
		ArrayList<Card> fours = new ArrayList<Card>();
		ArrayList<Card> threes = new ArrayList<Card>();
		ArrayList<Card> twos = new ArrayList<Card>();

		for (int a = 0; a < cards.size(); a++) {
			if (cards.get(a).rank == 3) {
				threes.add(cards.get(a));
			}
		}
		if (threes.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < threes.size(); p++) {
				currentCombo.add(threes.get(p));
				if (currentCombo.size() == 4) {

					// This step is reached only when the fourth card of the rank has just been
					// added.
					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							// Each group is stored as a copy, so removing the fifth card from
							// currentCombo afterwards leaves the stored group intact.
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 3 " + currentCombo);
						}
					}

				}
			}

			// The action layout and clear button are shown for ranks 3 through 14 whatever askUser
			// is.
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Three >>> " + threes);

		for (int b = 0; b < cards.size(); b++) {
			if (cards.get(b).rank == 4) {
				fours.add(cards.get(b));
			}
		}

		if (fours.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < fours.size(); p++) {
				currentCombo.add(fours.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 4 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Four >>> " + fours);

		for (int c = 0; c < cards.size(); c++) {
			if (cards.get(c).rank == 5) {
				fives.add(cards.get(c));
			}
		}

		if (fives.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < fives.size(); p++) {
				currentCombo.add(fives.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 5 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Five >>> " + fives);

		for (int d = 0; d < cards.size(); d++) {
			if (cards.get(d).rank == 6) {
				sixs.add(cards.get(d));
			}
		}

		if (sixs.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < sixs.size(); p++) {
				currentCombo.add(sixs.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 6 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Six >>> " + sixs);

		for (int e = 0; e < cards.size(); e++) {
			if (cards.get(e).rank == 7) {
				sevens.add(cards.get(e));
			}
		}

		if (sevens.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < sevens.size(); p++) {
				currentCombo.add(sevens.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 7 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Seven >>> " + sevens);

		for (int f = 0; f < cards.size(); f++) {
			if (cards.get(f).rank == 8) {
				eights.add(cards.get(f));
			}
		}

		if (eights.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < eights.size(); p++) {
				currentCombo.add(eights.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 8 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Eight >>> " + eights);

		for (int h = 0; h < cards.size(); h++) {
			if (cards.get(h).rank == 9) {
				nines.add(cards.get(h));
			}
		}

		if (nines.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < nines.size(); p++) {
				currentCombo.add(nines.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 9 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Nine >>> " + nines);

		for (int ii = 0; ii < cards.size(); ii++) {
			if (cards.get(ii).rank == 10) {
				tens.add(cards.get(ii));
			}
		}

		if (tens.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < tens.size(); p++) {
				currentCombo.add(tens.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 10 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Ten >>> " + tens);

		for (int j = 0; j < cards.size(); j++) {
			if (cards.get(j).rank == 11) {
				jacks.add(cards.get(j));
			}
		}
		if (jacks.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < jacks.size(); p++) {
				currentCombo.add(jacks.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 11 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Jack >>> " + jacks);

		for (int q = 0; q < cards.size(); q++) {
			if (cards.get(q).rank == 12) {
				queens.add(cards.get(q));
			}
		}
		Logger.log(">>> Queeen Size >>> " + queens.size()+ "" +
				"Queen " + queens.toString());
		if (queens.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < queens.size(); p++) {
				currentCombo.add(queens.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 12 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}

		Logger.log(">>> Queeen >>> " + queens);

		for (int k = 0; k < cards.size(); k++) {
			if (cards.get(k).rank == 13) {
				kings.add(cards.get(k));
			}
		}

		if (kings.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < kings.size(); p++) {
				currentCombo.add(kings.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 13 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}

		Logger.log(">>> King >>> " + kings);

		for (int l = 0; l < cards.size(); l++) {
			if (cards.get(l).rank == 14) {
				aces.add(cards.get(l));
			}
		}
		if (aces.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < aces.size(); p++) {
				currentCombo.add(aces.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 1 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourKindComboButton.setVisibility(View.VISIBLE);
		}

		Logger.log(">>> Ace >>> " + aces);

		for (int m = 0; m < cards.size(); m++) {
			if (cards.get(m).rank == 2) {
				twos.add(cards.get(m));
			}
		}
		if (twos.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < twos.size(); p++) {
				currentCombo.add(twos.get(p));
				if (currentCombo.size() == 4) {
					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							fourKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 2 " + currentCombo);
						}
					}

				}
			}
			// askUser gates the layout only for twos, while the groups of twos are still added to
			// fourKindGroups either way.
			if (askUser) {
				actionLayout.bringToFront();
				actionLayout.setVisibility(View.VISIBLE);
				fourKindComboButton.setVisibility(View.VISIBLE);
			}

		}

		Logger.log(">>> Two 444 >>> " + twos);
		// After the scan, currentCombo still holds the four cards of the last rank that had four
		// or more; it is empty if no rank did.
		Logger.log(">>> ReturnData Four>>> " + currentCombo);
		Logger.log(">>> " + " FourCards " + " >>> " + fourKindGroups);

	}

   @SuppressLint("SetTextI18n")
   void startTurnTimer(boolean withCountdown) {
      this.topUserImage.setVisibility(View.VISIBLE);
      this.leftUserImage.setVisibility(View.VISIBLE);
      this.rightUserImage.setVisibility(View.VISIBLE);
      this.bottomUserImage.setVisibility(View.VISIBLE);
      // Any earlier countdown is cancelled first, so two timers never decrement countdownSeconds
      // at the same time.
      if (this.countdownTimer != null) {
         this.countdownTimer.cancel();
         this.countdownTimer = null;
      }

      if (this.dealtCardsF != null) {
         this.dealtCardsF.clear();
      }

      this.cardArea.invalidate();
      // Without a countdown the deal happens immediately, on the calling thread.
      if (withCountdown) {
         this.countdownTimer = new Timer();
         // With a zero initial delay the first decrement happens at once, so a start value of 5
         // reaches 0 on the fifth tick, about 4 seconds later. The decrement runs on the timer
         // thread, but the zero check and the deal run on the UI thread.
         this.countdownTimer.scheduleAtFixedRate(new TimerTask() {
            public final void run() {
               PlayingScreen screen = PlayingScreen.this;
               --screen.countdownSeconds;
               PlayingScreen.this.runOnUiThread(new Runnable() {
                  public final void run() {
                     // The timer is cancelled before dealing so that no further ticks are
                     // scheduled after the count reaches zero.
                     if (PlayingScreen.this.countdownSeconds <= 0) {
                        if (PlayingScreen.this.countdownTimer != null) {
                           PlayingScreen.this.countdownTimer.cancel();
                           PlayingScreen.this.countdownTimer = null;
                        } else {
                           // A later tick's check, posted before the cancel: the cards are dealt.
                           return;
                        }

                        PlayingScreen.this.cardDistribute();
                     }

                  }
               });
            }
         }, 0L, 1000L);
      } else {
         this.cardDistribute();
      }

   }

   // Removes every group of mainGroups whose five cards all appear in some group of otherGroups.
   private static void removeDuplicateGroups(ArrayList<ArrayList<Card>> mainGroups, ArrayList<ArrayList<Card>> otherGroups) {
      // A pair of groups counts as a match when exactly five name pairs are equal. With five cards
      // per group and no repeated names, that means every card matches.
      if (mainGroups.size() > 0 && otherGroups.size() > 0) {

         for (int i = 0; i < mainGroups.size(); i++) {
            for (int j = 0; j < otherGroups.size(); j++) {
               int matchCount = 0;
               for (int a = 0; a < mainGroups.get(i).size(); a++) {
                  for (int b = 0; b < otherGroups.get(j).size(); b++) {
                     if (mainGroups.get(i).get(a).getName().equals(otherGroups.get(j).get(b).getName())) {
                        ++matchCount;
                     }
                  }
               }
               if (matchCount == 5) {
                  // After a removal, the index steps back so the element shifted into slot i is
                  // still checked. The break stops the removed group from being compared again.
                  mainGroups.remove(i);
                  --i;
                  break;
               }
            }
         }
      }
   }

   // Keeps only four-card groups whose card at index 1 has a strictly higher rank than the played
   // cards' card at index 1, so an equal rank is dropped. Both lists need at least two cards.
   private void filterFourOfAKind(ArrayList<Card> playedCards) {
      findFourCardCombos(this.bottomHand, true);

      // The action buttons are hidden first and shown again only if at least one group beats the
      // played cards.
      this.actionLayout.setVisibility(View.GONE);
      this.fourKindComboButton.setVisibility(View.GONE);
      // The groups are copied before clearing, because the loop reads from the copy while
      // fourKindGroups is refilled.
      ArrayList previousGroups = new ArrayList();
      previousGroups.addAll(this.fourKindGroups);
      this.fourKindGroups.clear();

      for(int groupIndex = 0; groupIndex < previousGroups.size(); ++groupIndex) {
         if (((Card)playedCards.get(1)).rank < ((Card)((ArrayList)previousGroups.get(groupIndex)).get(1)).rank) {
            this.fourKindGroups.add(new ArrayList((Collection)previousGroups.get(groupIndex)));
            Logger.debug(">>> FourCards Second newCards 111 >>> " + this.fourKindGroups);
         }
      }

      if (this.fourKindGroups.size() > 0) {
         LinearLayout layout = this.actionLayout;
         layout.bringToFront();
         this.actionLayout.setVisibility(View.VISIBLE);
         Button button = this.fourKindComboButton;
         button.setVisibility(View.VISIBLE);
      }

      Logger.debug(">>> FullHouse Second cradsForFullHouse 222 >>> " + this.fullHouseGroups);
   }

   // Collects the cards that share target's rank, excluding target itself by identity.
   // counterGroups is replaced with a single group, which is empty when there is no match.
   private void collectCounterCards(ArrayList<Card> cards, Card target) {
      ArrayList sameRank = new ArrayList();
      this.counterGroups = new ArrayList();

      for (Card d : cards) {
         if (d.rank == target.rank && d != target) {
            sameRank.add(d);
         }
      }

      this.counterGroups.add(sameRank);
      Logger.debug(">>> Counter3 jjj3>>> " + this.counterGroups);
   }

   private void enableCardSlot(int slot) {
      this.handCardImages[slot].clearColorFilter();
      this.handCardImages[slot].setEnabled(true);
      this.handCardImages[slot].setClickable(true);
   }

   // Chooses the hint check by the number of cards: 1, 2, 3 or 5. Any other count, including 4,
   // disables the play button.
   private void showTips() {
      if (this.countUpCards() == 1) {
         this.resetComboFlags();
         this.selectedCards.addAll(this.raisedCards);
         Logger.debug(">>> mycard paircards >>> " + this.selectedCards);
         this.enableSubmitButton();
      } else if (this.countUpCards() == 2) {
         this.resetComboFlags();
         Logger.debug(">>> mycard PaircardForTips >>> " + this.pairCandidates);
         if (this.pairCandidates.size() > 0) {
            this.checkPairTips();
         } else {
            this.disablePlayButton2();
         }
      } else if (this.countUpCards() == 3) {
         this.resetComboFlags();
         Logger.debug(">>> mycard TripleCardsForTips >>> " + this.tripleCandidates);
         if (this.tripleCandidates.size() > 0) {
            this.checkTriplePlay();
         } else {
            this.disablePlayButton2();
         }
      } else if (this.countUpCards() == 5) {
         this.resetComboFlags();
         this.detectAllCombos();
      } else {
         this.disablePlayButton2();
      }

   }

   // Pulses the given layout: scales back to normal size, then grows to 1.5x.
   static void playHeartBeat(PlayingScreen screen, LinearLayout layout) {
      screen.heartBeatLayout.setVisibility(View.VISIBLE);
      Logger.debug(">>> HeartBeat Perform >>> ");
      screen.restoreAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.0F}), k.a("scaleY", new float[]{1.0F})});
      screen.restoreAnimator.b(100L);
      screen.restoreAnimator.g = 300L;
      screen.restoreAnimator.h = 1;
      screen.restoreAnimator.i = 2;
      screen.enlargeAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.5F}), k.a("scaleY", new float[]{1.5F})});
      screen.enlargeAnimator.b(500L);
      screen.enlargeAnimator.g = 10L;
      screen.enlargeAnimator.h = 1;
      screen.enlargeAnimator.i = 2;
      com.c.a.c animatorSet = new com.c.a.c();
      animatorSet.a(screen.restoreAnimator).a(screen.enlargeAnimator);
      animatorSet.a();
      screen.enlargeAnimator.a(new ShowPlayedCardsListener(screen));
   }

   // Works like playHeartBeat but also shows the combo layouts, and passes cards on to the end
   // listener.
   static void playComboHeartBeat(PlayingScreen screen, LinearLayout layout, ArrayList cards) {
      screen.comboHeartBeatLayout.setVisibility(View.VISIBLE);
      screen.comboBackgroundLayout.setVisibility(View.VISIBLE);
      Logger.debug(">>> HeartBeat Perform >>> ");
      screen.restoreAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.0F}), k.a("scaleY", new float[]{1.0F})});
      screen.restoreAnimator.b(100L);
      screen.restoreAnimator.g = 300L;
      screen.restoreAnimator.h = 1;
      screen.restoreAnimator.i = 2;
      screen.enlargeAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.5F}), k.a("scaleY", new float[]{1.5F})});
      screen.enlargeAnimator.b(500L);
      screen.enlargeAnimator.g = 10L;
      screen.enlargeAnimator.h = 1;
      screen.enlargeAnimator.i = 2;
      com.c.a.c animatorSet = new com.c.a.c();
      animatorSet.a(screen.restoreAnimator).a(screen.enlargeAnimator);
      animatorSet.a();
      screen.enlargeAnimator.a(new ShowLeftSpreadListener(screen, cards));
   }

   // Moves the cards played by the top player from their hand to the table and shows the combo logo.
   static void throwTopCards(PlayingScreen screen, ArrayList cards) {
      // The top seat's logos show at its own place.
      screen.comboLogoView = screen.topComboLogo;
      screen.specialLogoView = screen.topSpecialLogo;
      screen.audioHelper.onCardsThrown();
      screen.currentTurn = 3;
      if (screen.hintArrowView.getAnimation() != null) {
         screen.hintArrowView.clearAnimation();
      }
      screen.hintArrowView.setVisibility(View.GONE);
      screen.lastPlayedCards.clear();
      ArrayList thrownIndexes = new ArrayList<>();
      for (int cardIndex = 0; cardIndex < cards.size(); cardIndex++) {
         for (int handIndex = 0; handIndex < screen.topHand.size(); handIndex++) {
            if (cards.get(cardIndex) == screen.topHand.get(handIndex)) {
               Logger.debug("<<<<<< TopSpread 44:: " + thrownIndexes.size());
               thrownIndexes.add(Integer.valueOf(handIndex));
               screen.cardsToBeat.add(screen.topHand.get(handIndex));
               screen.lastPlayedCards.add(screen.topHand.get(handIndex));
               screen.dealtCardsF.add(screen.topHand.get(handIndex));
               Logger.debug("<<<<<< TopSpread 55:: ".concat(String.valueOf(thrownIndexes)));
            }
         }
      }
      Logger.debug("<<<<<< uttarCards in throw top:: " + screen.topThrownCards);
      for (int cardIndex = 0; cardIndex < cards.size(); cardIndex++) {
         for (int handIndex = 0; handIndex < screen.topHand.size(); handIndex++) {
            if (screen.topHand.get(handIndex) == cards.get(cardIndex)) {
               screen.topHand.remove(handIndex);
            }
         }
      }
      // Card images are indexed by the card's position in cards, so cards must not be longer than
      // topPlayedViews.
      for (int cardIndex = 0; cardIndex < cards.size(); cardIndex++) {
         for (int nameIndex = 0; nameIndex < screen.cardNames.length; nameIndex++) {
            if (((Card) cards.get(cardIndex)).getName().equals(screen.cardNames[nameIndex])) {
               screen.topPlayedViews[cardIndex].setBackgroundResource(screen.cardImageIds[nameIndex]);
            }
         }
      }
      ImageView hiddenLogo;
      // A single "K-2" uses the special logo and hides the combo logo.
      if (cards.size() == 1 && ((Card) cards.get(0)).getName().equals("K-2")) {
         screen.specialLogoView.setBackgroundResource(R.drawable.bigtwologo);
         screen.specialLogoView.setVisibility(View.VISIBLE);
         screen.specialLogoView.bringToFront();
         screen.thrownCardsLayout.bringToFront();
         hiddenLogo = screen.comboLogoView;
         hiddenLogo.setVisibility(View.GONE);
      } else if (cards.size() != 3) {
         if (cards.size() == 5) {
            ImageView logoView;
            int logoResId;
            // The flags are checked in this order. If several are set, straight wins over four of
            // a kind, and flush wins over straight flush.
            if (screen.isStraight) {
               logoView = screen.comboLogoView;
               logoResId = R.drawable.straightlogo;
            } else {
               // Four of a kind shows the special logo and returns early after displaying the
               // cards.
               if (screen.isFourOfAKind) {
                  screen.specialLogoView.setBackgroundResource(R.drawable.fourakindlogo);
                  screen.specialLogoView.setVisibility(View.VISIBLE);
                  screen.comboLogoView.setVisibility(View.GONE);
                  screen.specialLogoView.bringToFront();
                  screen.thrownCardsLayout.bringToFront();
                  screen.showTopSpread(cards);
                  return;
               }
               if (screen.isFlush) {
                  logoView = screen.comboLogoView;
                  logoResId = R.drawable.flushlogo;
               } else if (screen.isStraightFlush) {
                  logoView = screen.comboLogoView;
                  logoResId = R.drawable.straightflushlogo;
               } else {
                  // Five cards with no combo flag set are shown with the logos left unchanged.
                  if (!screen.isFullHouse) {
                     screen.showTopSpread(cards);
                     return;
                  }
                  logoView = screen.comboLogoView;
                  logoResId = R.drawable.fullhouselogo;
               }
            }
            logoView.setBackgroundResource(logoResId);
            screen.comboLogoView.setVisibility(View.VISIBLE);
            screen.specialLogoView.setVisibility(View.GONE);
            screen.thrownCardsLayout.bringToFront();
            screen.comboLogoView.bringToFront();
         }
      } else {
         screen.comboLogoView.setBackgroundResource(R.drawable.threeakindlogo);
         screen.comboLogoView.setVisibility(View.VISIBLE);
         screen.thrownCardsLayout.bringToFront();
         screen.comboLogoView.bringToFront();
         hiddenLogo = screen.specialLogoView;
         hiddenLogo.setVisibility(View.GONE);
      }
      screen.showTopSpread(cards);
   }

	/**
	 * The button only looks and acts active when all three are set: enabled state, clickability
	 * and the normal background drawable.
	 */
	private void enableSubmitButton() {
		// A hint that found no group raises nothing, and nothing is not a play.
		if (selectedCards.isEmpty()) {
			return;
		}
		playButton.setEnabled(true);
		playButton.setClickable(true);
		playButton.setBackgroundResource(R.drawable.btn);
	}
	
	/**
	 * Greys the card with dimColor and stops it taking touches. index must be within handCardImages,
	 * or an ArrayIndexOutOfBoundsException is thrown.
	 */
	private void dimCard(int  index) {
		handCardImages[index].setColorFilter(dimColor);
		handCardImages[index].setEnabled(false);
		handCardImages[index].setClickable(false);
	}
	
	/**
	 * Fills fullHouseGroups with full houses found in cards. Each is three cards of one rank plus
	 * two cards of other ranks taken from a single candidate group. Ranks are scanned 3 through
	 * 13, then 14, then 2, so results come out in that rank order. When autoMatches is set and at
	 * least one group is found, the full-house action is shown. An empty cards list finds no
	 * groups and leaves the action untouched.
	 */
	private void findFullHouses (ArrayList<Card> cards , boolean autoMatches) {
		// These working lists are fields reused across calls. Clearing them first keeps results
		// and candidates from an earlier hand out of this one.
		fullHouseGroups.clear();
		currentTriple.clear();
		candidateGroups.clear();
		findCombinations(cards, false); 
		// addAll copies only the outer list. The inner groups are shared with combinationGroups,
		// so changing one here would change it there too.
		candidateGroups.addAll(combinationGroups);

		ArrayList<Card> kings = new  ArrayList<Card>();
		ArrayList<Card> queens = new ArrayList<Card>();
		ArrayList<Card> aces = new ArrayList<Card>();
		ArrayList<Card> nines = new ArrayList<Card>();
		ArrayList<Card> tens = new ArrayList<Card>();
		ArrayList<Card> jacks = new ArrayList<Card>();
		ArrayList<Card> eights = new ArrayList<Card>();
		ArrayList<Card>sevens = new ArrayList<Card>();
		ArrayList<Card> sixes = new ArrayList<Card>();
		ArrayList<Card> fives = new ArrayList<Card>();
		ArrayList<Card>fours = new ArrayList<Card>();
		ArrayList<Card> threes = new ArrayList<Card>();
		ArrayList<Card> twos = new ArrayList<Card>();
		

		
		for (int i = 0; i < cards.size(); i++)    // Collect the threes
		{
			if (cards.get(i).rank == 3)  {
				threes.add(cards.get(i));
			}
		}

		// Four of a rank wrap round, so that the windows below give all four triples.
		if (threes.size() == 4) threes.addAll(new ArrayList<Card>(threes.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (threes.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			// Triples are sliding windows of consecutive cards of this rank. With four threes a,
			// b, c, d wrapped round to a, b, c, d, a, b the windows are abc, bcd, cda and dab.
			for (int i = 0; i < threes.size(); i++) {
				currentTriple.add(threes.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					// Each candidate group is tried on its own against the same triple.
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							// Cards of the triple's own rank are skipped, so the added cards never
							// share the triple's rank.
							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));
								
								
							}
						}

						Logger.debug(">>> FullHouseString 3 >>> "+currentTriple );

						// Only a group that adds exactly two cards of other ranks produces a full
						// house.
						if (currentTriple.size() == 5) 

						{

							// Stores a copy, because currentTriple is reused and trimmed right
							// after this.
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							// After the first remove, the fifth card shifts down to index 3.
							// Removing index 3 twice drops both added cards and leaves the triple
							// for the next group.
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					// Together with the loop's i++, the next window starts one card after the
					// first card of the window just finished.
					i -=2;

					// Empties the window so the next one is built from scratch.
					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				// counter counts finished windows, so stopping at size - 2 ends after the last
				// full window. With exactly three cards of the rank, this stops after one window.
				if (counter == threes.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Three >>> " + threes);

		// Each later rank block repeats the same window search, using its own rank value and its
		// own list.
		for (int i = 0; i < cards.size(); i++)    // Collect the fours
		{
			if (cards.get(i).rank == 4)  {
				fours.add(cards.get(i));
			}
		}

		if (fours.size() == 4) fours.addAll(new ArrayList<Card>(fours.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (fours.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < fours.size(); i++) {
				currentTriple.add(fours.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 4 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 4 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == fours.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Four >>> " + fours);

		for (int i = 0; i < cards.size(); i++)    // Collect the fives
		{
			if (cards.get(i).rank == 5)  {
				fives.add(cards.get(i));
			}
		}

		if (fives.size() == 4) fives.addAll(new ArrayList<Card>(fives.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (fives.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < fives.size(); i++) {
				currentTriple.add(fives.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 5 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 5 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == fives.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Five >>> " + fives);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the sixes
		{
			if (cards.get(i).rank == 6)  {
				sixes.add(cards.get(i));
			}
		}

		if (sixes.size() == 4) sixes.addAll(new ArrayList<Card>(sixes.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (sixes.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < sixes.size(); i++) {
				currentTriple.add(sixes.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 6 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 6 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == sixes.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Six >>> " + sixes);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the sevens
		{
			if (cards.get(i).rank == 7)  {
				sevens.add(cards.get(i));
			}
		}

		if (sevens.size() == 4) sevens.addAll(new ArrayList<Card>(sevens.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (sevens.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < sevens.size(); i++) {
				currentTriple.add(sevens.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 7 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 7 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == sevens.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Seven >>> " + sevens);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the eights
		{
			if (cards.get(i).rank == 8)  {
				eights.add(cards.get(i));
			}
		}

		if (eights.size() == 4) eights.addAll(new ArrayList<Card>(eights.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (eights.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < eights.size(); i++) {
				currentTriple.add(eights.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 8 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 8 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == eights.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Eight >>> " + eights);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the nines
		{
			if (cards.get(i).rank == 9)  {
				nines.add(cards.get(i));
			}
		}

		if (nines.size() == 4) nines.addAll(new ArrayList<Card>(nines.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (nines.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < nines.size(); i++) {
				currentTriple.add(nines.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 9 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 9 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == nines.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Nine >>> " + nines);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the tens
		{
			if (cards.get(i).rank == 10)  {
				tens.add(cards.get(i));
			}
		}

		if (tens.size() == 4) tens.addAll(new ArrayList<Card>(tens.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (tens.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < tens.size(); i++) {
				currentTriple.add(tens.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 10 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 10 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == tens.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Ten >>> " + tens);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the jacks
		{
			if (cards.get(i).rank == 11)  {
				jacks.add(cards.get(i));
			}
		}

		if (jacks.size() == 4) jacks.addAll(new ArrayList<Card>(jacks.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (jacks.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < jacks.size(); i++) {
				currentTriple.add(jacks.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 11 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 11  >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == jacks.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Jack >>> " + jacks);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the queens
		{
			if (cards.get(i).rank == 12)  {
				queens.add(cards.get(i));
			}
		}
		Logger.debug(">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());

		if (queens.size() == 4) queens.addAll(new ArrayList<Card>(queens.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (queens.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < queens.size(); i++) {
				currentTriple.add(queens.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 12 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 12 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == queens.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Queeen >>> " + queens);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the kings
		{
			if (cards.get(i).rank == 13)  {
				kings.add(cards.get(i));
			}
		}

		if (kings.size() == 4) kings.addAll(new ArrayList<Card>(kings.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (kings.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < kings.size(); i++) {
				currentTriple.add(kings.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 13 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 13 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == kings.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> King >>> " + kings);

		// Aces are rank 14 and are scanned after kings.
		for (int i = 0; i < cards.size(); i++)    // Collect the aces
		{
			if (cards.get(i).rank == 14)  {
				aces.add(cards.get(i));
			}
		}

		if (aces.size() == 4) aces.addAll(new ArrayList<Card>(aces.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (aces.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < aces.size(); i++) {
				currentTriple.add(aces.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 1 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 1 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == aces.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Ace >>> " + aces);


		// Twos are rank 2 and are scanned last, after aces.
		for (int i = 0; i < cards.size(); i++)    // Collect the twos
		{
			if (cards.get(i).rank == 2)  {
				twos.add(cards.get(i));
			}
		}

		if (twos.size() == 4) twos.addAll(new ArrayList<Card>(twos.subList(0, 2)));
		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (twos.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < twos.size(); i++) {
				currentTriple.add(twos.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 2 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 2 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == twos.size() -2) {
					break;
				}
			}
		}


		// Shows the full-house choice only when it was asked for and at least one group exists.
		// bringToFront keeps actionLayout above its sibling views.
		if (autoMatches && fullHouseGroups.size() > 0) {
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fullHouseButton.setVisibility(View.VISIBLE);
		}


		Logger.debug(">>> Two 333 >>> " + twos);


		Logger.debug(">>> cradsForFullHouse >>> " + fullHouseGroups);
		
	}

	/* the left player throws the given cards onto the table */
	static void spreadLeftCards(PlayingScreen screen, ArrayList<Card> list) {
		// The left seat's logos show at its own place.
		screen.comboLogoView = screen.firstShowCardsView = screen.leftComboLogo;
		screen.audioHelper.onCardsThrown();
		screen.currentTurn = 2;
		screen.turnIndicator.setVisibility(View.GONE);
		if (screen.turnIndicator.getAnimation() != null) {
			screen.turnIndicator.clearAnimation();
		}
		screen.thrownCards.clear();
		ArrayList<Integer> indices = new ArrayList<Integer>();
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < screen.leftPlayerCards.size(); j++) {
				// Cards are matched by reference, so the list must hold the very Card objects from
				// leftPlayerCards. Equal but separate copies are not moved to the table.
				if (list.get(i) == screen.leftPlayerCards.get(j)) {
					Logger.log("<<<<<< LeftSpread 44:: " + indices.size());
					indices.add(Integer.valueOf(j));
					screen.tableCards.add(screen.leftPlayerCards.get(j));
					screen.thrownCards.add(screen.leftPlayerCards.get(j));
					screen.leftPlayedCards.add(screen.leftPlayerCards.get(j));
					Logger.log("<<<<<< LeftSpread 55:: " + indices);
				}
			}
		}
		Logger.log("<<<<<< uttarCards in throw left:: " + screen.tableCards);
		// Removal runs only after the copy loop, so the indices found above refer to the full
		// hand.
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < screen.leftPlayerCards.size(); j++) {
				if (screen.leftPlayerCards.get(j) == list.get(i)) {
					screen.leftPlayerCards.remove(j);
				}
			}
		}
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < screen.cardNames.length; j++) {
				if (list.get(i).getName().equals(screen.cardNames[j])) {
					// leftCardViews is indexed by position in the list, so it needs at least
					// list.size() views.
					screen.leftCardViews[i].setBackgroundResource(screen.cardImages[j]);
				}
			}
		}

		// A lone "K-2" gets the big logo. Three cards get the three-of-a-kind logo. Other sizes
		// except five leave both logos as they were.
		if (list.size() == 1 && list.get(0).getName().equals("K-2")) {
			screen.bigLogoView.setBackgroundResource(R.drawable.bigtwologo);
			screen.bigLogoView.setVisibility(View.VISIBLE);
			screen.bigLogoView.bringToFront();
			screen.leftSpreadLayout.bringToFront();
			screen.comboLogoView.setVisibility(View.GONE);
		} else if (list.size() == 3) {
			screen.comboLogoView.setBackgroundResource(R.drawable.threeakindlogo);
			screen.comboLogoView.setVisibility(View.VISIBLE);
			screen.leftSpreadLayout.bringToFront();
			screen.comboLogoView.bringToFront();
			screen.bigLogoView.setVisibility(View.GONE);
		} else if (list.size() == 5) {
			// The first flag that is set decides the logo, so the order of these checks matters
			// when several flags are true.
			int logo;
			if (screen.isStraight) {
				logo = R.drawable.straightlogo;
			} else if (screen.isFourOfAKind) {
				// Four of a kind uses bigLogoView instead of comboLogoView, hides
				// firstShowCardsView and returns after showing the cards.
				screen.bigLogoView.setBackgroundResource(R.drawable.fourakindlogo);
				screen.bigLogoView.setVisibility(View.VISIBLE);
				screen.firstShowCardsView.setVisibility(View.GONE);
				screen.bigLogoView.bringToFront();
				screen.leftSpreadLayout.bringToFront();
				screen.showLeftSpread(list);
				return;
			} else if (screen.isFlush) {
				logo = R.drawable.flushlogo;
			} else if (screen.isStraightFlush) {
				logo = R.drawable.straightflushlogo;
			} else if (screen.isFullHouse) {
				logo = R.drawable.fullhouselogo;
			} else {
				screen.showLeftSpread(list);
				return;
			}
			screen.comboLogoView.setBackgroundResource(logo);
			screen.comboLogoView.setVisibility(View.VISIBLE);
			screen.bigLogoView.setVisibility(View.GONE);
			screen.leftSpreadLayout.bringToFront();
			screen.comboLogoView.bringToFront();
		}
		screen.showLeftSpread(list);
	}

	private void spreadRightCards(final ArrayList<Card> rightPlayerCardList) {

		rightSpreadLayout.removeAllViews();
		rightPairLayout.removeAllViews();

		// rightSpreadCards is not cleared here, so views are built for every card added so far.
		rightSpreadCards.addAll(rightPlayerCardList);

		rightCardViews = new ImageView[rightSpreadCards.size()];
		Logger.log("<<<<<< RightSpread 3333: "+rightSpreadCards.size());
		int spreadWidth;
		int spreadHeight;

		for (int i = 0; i < rightSpreadCards.size(); i++) {
			rightCardViews[i] = new ImageView(getApplicationContext());

			if (i == 0) {
				// Card width is 70/1280 of the screen width, and the height keeps a 70:90 ratio. A
				// 1920 px screen gives 105 x 135.
				spreadWidth = (screenScaler.screenWidth * 70) / 1280;
				spreadHeight = (spreadWidth * 90 ) / 70;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						spreadWidth, spreadHeight);
				rightCardViews[i].setLayoutParams(params);
			} else {
				spreadWidth = (screenScaler.screenWidth * 70) / 1280;
				spreadHeight = (spreadWidth * 90 ) / 70;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						spreadWidth, spreadHeight);
				// later cards overlap the previous one
				spreadWidth = (screenScaler.screenWidth * 40) / 1280;
				// The negative margin is 40/1280 of the width, so on 1920 px each later card
				// covers 60 px of the previous one and 45 px stays visible.
				params.leftMargin= -spreadWidth;
				rightCardViews[i].setLayoutParams(params);
			}

			for (int j = 0; j < cardNames.length; j++) {
				if (rightSpreadCards.get(i).getName().equals(cardNames[j])) {
					rightCardViews[i].setBackgroundResource(cardImages[j]);
					// Singles and pairs go to rightPairLayout, except a single "K-2", which goes
					// to rightSpreadLayout. Each add empties the other layout.
					if (rightCardViews.length == 2 || rightCardViews.length == 1 ) {
						if(rightCardViews.length == 1 && rightSpreadCards.get(i).getName().equals("K-2") ){
							rightSpreadLayout.addView(rightCardViews[i]);
							rightPairLayout.removeAllViews();
						}else {
							rightPairLayout.addView(rightCardViews[i]);
							rightSpreadLayout.removeAllViews();
						}

					} else {
						rightSpreadLayout.addView(rightCardViews[i]);
						rightPairLayout.removeAllViews();

					}

					Logger.log("<<<<<< rightSpread 5555: "
							+ rightSpreadLayout);
				}
			}
		}

		// A zero delay still queues the animation on this thread's looper, so it runs after this
		// method returns.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(rightSpreadCards.size() == 2 || rightSpreadCards.size() == 1){
					pulseThrownLayout(PlayingScreen.this, rightPairLayout);
				}else{
				pulseThrownLayout(PlayingScreen.this, rightSpreadLayout);
				}

				// The second show-cards view is animated when visible, otherwise the first.
				if(secondShowCardsView.getVisibility() == View.VISIBLE){
					pulseCardView(PlayingScreen.this, secondShowCardsView);
				}else {
					pulseCardView(PlayingScreen.this, firstShowCardsView);
				}

			}
		}, 0L);

	}

	/* generates all the possible combinations */
	private void generateCombinations(ArrayList<Card> firstFiveArrays, ArrayList<Card> playerAllCardHand) {

		ArrayList<Card> newArray;
		ArrayList<Card> tempFlushArrayS ;
		tempFlushArrayS = new ArrayList<Card>(playerAllCardHand);
		Logger.log(">>>> VVVVV Flush flush >>> " + firstFiveArrays + " >>> " + "temp" + " >>> " + tempFlushArrayS );
		// Removes the base cards from a copy of the hand, matching by equals, and leaves the
		// caller's hand untouched.
		for (int i = 0; i < firstFiveArrays.size(); i++) {

			for (int j = 0; j < tempFlushArrayS.size(); j++) {

				if (firstFiveArrays.get(i).equals(tempFlushArrayS.get(j))) {

					tempFlushArrayS.remove(j);

				}

			}

		}
		Logger.log(">>>> VVVVV Flush tempFlushArrayS >>> " + tempFlushArrayS);
		newArray = new ArrayList<Card>(firstFiveArrays);
		Logger.log(">>>> VVVVV Flush newArray >>> " + newArray);
		// Each position except the last is swapped in turn with each leftover card, and a copy is
		// appended to combinations. Five base cards and three leftovers give 4 x 3 = 12 entries.
		for (int i = 0; i < newArray.size() - 1; i++) {
			for (int j = 0; j < tempFlushArrayS.size(); j++) {

				newArray.set(i, tempFlushArrayS.get(j));
				Logger.log(">>>> VVVVV Flush newArray 111 >>> " + newArray);
				combinations.add(new ArrayList<Card>(newArray));
				Logger.log(">>>> VVVVV Flush ReturnArray >>> " + combinations );

			}
			// The base cards are restored so that each entry differs from them in only one
			// position.
			newArray.clear();
			 newArray.addAll(firstFiveArrays);
			 Logger.log(">>>> VVVVV Flush newArray 11 >>> " + newArray);

		}
		Logger.log(">>>> VVVVV Flush ReturnArray Final >>> " + combinations);

	}

    // Collects every rank held at least twice and gathers the pairs found for each of them.
    private void findCombinations(ArrayList<Card> yourCards, boolean completCheck) {
        // All four result lists are emptied first, so each call rebuilds them from yourCards
        // alone. pairGroups and counterGroups are not reset here.
        playableCards.clear();
        tenPairs.clear();
        pairCandidates.clear();
        currentGroup.clear();
        ArrayList twos = new ArrayList();
        ArrayList threes = new ArrayList();
        ArrayList fours = new ArrayList();
        ArrayList fives = new ArrayList();
        ArrayList sixes = new ArrayList();
        ArrayList sevens = new ArrayList();
        ArrayList eights = new ArrayList();
        ArrayList nines = new ArrayList();
        ArrayList tens = new ArrayList();
        ArrayList elevens = new ArrayList();
        ArrayList twelves = new ArrayList();
        ArrayList thirteens = new ArrayList();
        ArrayList fouteens = new ArrayList();

        // Ranks are scanned from 3 up to 14 and rank 2 comes last, so playableCards and pairCandidates
        // list cards in that order, with twos after aces.
        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 3) {
                threes.add(yourCards.get(i));
            }
        }

        // A rank counts only when two or more of its cards are held. A lone card adds nothing to
        // playableCards or pairCandidates, and it does not show the action layout.
        if (threes.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(threes);
            for (int j = 0; j < threes.size(); j++) {
                // Each card of the rank is passed to findPairs in turn. Whatever that leaves in
                // pairGroups is checked against pairCandidates below and then merged into it.
                findPairs(threes, (Card) threes.get(j));

                // The first batch to arrive goes into pairCandidates with no check, because there is
                // nothing yet to compare it against.
                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    // matchCount counts code matches over every pairing of a
                                    // candidate card with a stored card. When codes within a group
                                    // are distinct, this equals the number of cards the two groups
                                    // share. For example, a candidate of 3♠ and 3♥ against a
                                    // stored 3♥ and 3♠ gives 2, but against a stored 3♠ and 3♦ it
                                    // gives 1.
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            // The rule is exactly two shared cards, not at least two. A candidate
                            // sharing one card, or three or more cards, with a stored group is
                            // kept.
                            if (matchCount == 2) {
                                // Removing an element shifts the rest left. Decrementing makes the
                                // outer loop's increment land on the element that moved into this
                                // slot, so none is skipped.
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                // The break is required because pairTemp may now be -1 or point at
                                // a different group. Continuing the inner loop would read
                                // pairGroups.get(pairTemp) with the wrong index.
                                break;
                            }
                        }
                    }
                }
                // addAll stores references to the inner lists rather than copies, so any later
                // change to one of those lists also shows up in pairCandidates.
                pairCandidates.addAll(pairGroups);
            }
            // The UI is touched only when completCheck is true; 0 is View.VISIBLE. Here the threes
            // block shows the layout after the pair search, while the other ranks do it before.
            // The order has no effect on the lists that are built.
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
        }
        Logger.log(">>> Three >>> " + threes);

        // The blocks below repeat the threes logic for ranks 4 through 14 and then 2. A change to
        // the pair search, the repeat check or the UI step has to be made in every copy, or ranks
        // will behave differently.
        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 4) {
                fours.add(yourCards.get(i));
            }
        }
        if (fours.size() >= 2) {
            // Cleared the same way in every rank block. Nothing in this method reads currentGroup
            // after the clear.
            currentGroup.clear();
            playableCards.addAll(fours);
            // Any rank with a pair shows the action layout and hint button. They are never hidden
            // here, so a call that finds nothing leaves them as they were.
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < fours.size(); j++) {
                findPairs(fours, (Card) fours.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    // Repeats are checked only against groups already in pairCandidates, including pairs
                    // from earlier ranks and from earlier cards of this rank.
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Four >>> " + fours);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 5) {
                fives.add(yourCards.get(i));
            }
        }
        if (fives.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(fives);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < fives.size(); j++) {
                findPairs(fives, (Card) fives.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Five >>> " + fives);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 6) {
                sixes.add(yourCards.get(i));
            }
        }
        if (sixes.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(sixes);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < sixes.size(); j++) {
                findPairs(sixes, (Card) sixes.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Six >>> " + sixes);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 7) {
                sevens.add(yourCards.get(i));
            }
        }
        if (sevens.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(sevens);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < sevens.size(); j++) {
                findPairs(sevens, (Card) sevens.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Seven >>> " + sevens);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 8) {
                eights.add(yourCards.get(i));
            }
        }
        if (eights.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(eights);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < eights.size(); j++) {
                findPairs(eights, (Card) eights.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Eight >>> " + eights);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 9) {
                nines.add(yourCards.get(i));
            }
        }
        if (nines.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(nines);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < nines.size(); j++) {
                findPairs(nines, (Card) nines.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Nine >>> " + nines);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 10) {
                tens.add(yourCards.get(i));
            }
        }
        if (tens.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(tens);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < tens.size(); j++) {
                findPairs(tens, (Card) tens.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        if (tens.size() == 2) {
            tenPairs.add(tens);
        }
        Logger.log(">>> Ten >>> " + tens);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 11) {
                elevens.add(yourCards.get(i));
            }
        }
        if (elevens.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(elevens);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < elevens.size(); j++) {
                findPairs(elevens, (Card) elevens.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Jack >>> " + elevens);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 12) {
                twelves.add(yourCards.get(i));
            }
        }
        Logger.log(">>> Queeen Size >>> "+twelves.size() +"Queen "+twelves.toString());
        if (twelves.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(twelves);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < twelves.size(); j++) {
                findPairs(twelves, (Card) twelves.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Queeen >>> " + twelves);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 13) {
                thirteens.add(yourCards.get(i));
            }
        }
        if (thirteens.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(thirteens);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < thirteens.size(); j++) {
                findPairs(thirteens, (Card) thirteens.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> King >>> " + thirteens);

        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 14) {
                fouteens.add(yourCards.get(i));
            }
        }
        if (fouteens.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(fouteens);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < fouteens.size(); j++) {
                findPairs(fouteens, (Card) fouteens.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Ace >>> " + fouteens);

        // Twos are gathered last so that they follow the aces in playableCards and pairCandidates.
        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 2) {
                twos.add(yourCards.get(i));
            }
        }
        if (twos.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(twos);
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                pairComboButton.setVisibility(0);
            }
            for (int j = 0; j < twos.size(); j++) {
                findPairs(twos, (Card) twos.get(j));

                if ((pairGroups.size() > 0) && (pairCandidates.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < pairCandidates.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) pairCandidates.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getName().equals(((Card) ((ArrayList) pairCandidates.get(counterPairs)).get(sz)).getName())) {
                                        matchCount++;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                pairGroups.remove(pairTemp);
                                pairTemp--;
                                break;
                            }
                        }
                    }
                }
                pairCandidates.addAll(pairGroups);
            }
        }
        Logger.log(">>> Two >>> " + twos);
        // counterGroups is logged as other code left it; this method never changes it.
        Logger.log(">>> ReturnData >>> " + playableCards);
        Logger.log(">>> Counter3 PairCardsForTips >>> " + pairCandidates);
        Logger.log(">>> Counter3 FinalFlushArray >>> " + counterGroups);
    }

    /**
     * Sets enabled, clickable and the default background together, so the button both works and
     * looks active again.
     */
    private void resetPlayButton() {
        tipsButton.setEnabled(true);
        tipsButton.setClickable(true);
        tipsButton.setBackgroundResource(R.drawable.btn);
    }

    // Sorts cards by sequence value, lowest first
    public final class AscendingSeqComparator implements Comparator {
        @Override
        public final int compare(Object o, Object o1) {
            Card card1 = (Card) o;
            Card card2 = (Card) o1;
            int seq1 = card1.getSeq();
            int seq2 = card2.getSeq();
            return Integer.valueOf(seq1).compareTo(Integer.valueOf(seq2));
        }
    }

    /**
     * Appends cards to topSpreadCards, which is never cleared here, and then redraws the whole
     * spread from it. The number of views is the running total, not cards.size().
     */
    private void showTopSpread(ArrayList<Card> cards) {
        layoutAllViews.removeAllViews();
        topThrowRow.removeAllViews();

        topSpreadCards.addAll(cards);
        seatCardsRight = new ImageView[topSpreadCards.size()];

        Logger.log("<<<<<< TopSpread 3333: " + topSpreadCards.size());

        for (int i = 0; i < topSpreadCards.size(); i++) {
            // Creating Image Views dynamically as per the size of the array
            seatCardsRight[i] = new ImageView(getApplicationContext());

            // Card size scales with screen width from a 70x90 base at 1280 px. At 1920 px this
            // gives width 105 and height 135, with integer division rounding down.
            int width = screenMetrics.screenWidth * 70 / 1280;
            int height = width * 90 / 70;
            LinearLayout.LayoutParams layoutParams;
            if (i == 0) {
                layoutParams = new LinearLayout.LayoutParams(width, height);
            } else {
                layoutParams = new LinearLayout.LayoutParams(width, height);
                // Each card after the first overlaps the one before it by 40/1280 of the screen
                // width. At 1280 px that is 40 px, so 30 px of each card stays visible.
                layoutParams.leftMargin = -(screenMetrics.screenWidth * 40 / 1280);
            }
            seatCardsRight[i].setLayoutParams(layoutParams);

            // Pick the card image matching the card code
            for (int j = 0; j < cardNames.length; j++) {
                if (topSpreadCards.get(i).getName().equals(cardNames[j])) {
                    seatCardsRight[i].setBackgroundResource(cardImageIds[j]);

                    // One or two cards go to topThrowRow, except a lone card coded K-2, which goes
                    // to layoutAllViews like larger sets. Each add empties the other layout, so
                    // only one of the two holds cards.
                    if ((seatCardsRight.length == 2) || ((seatCardsRight.length == 1) && !topSpreadCards.get(i).getName().equals("K-2"))) {
                        topThrowRow.addView(seatCardsRight[i]);
                        layoutAllViews.removeAllViews();
                    } else {
                        layoutAllViews.addView(seatCardsRight[i]);
                        topThrowRow.removeAllViews();
                    }
                }
            }
        }

        // Posted with zero delay, so it runs after the current message, once the views added above
        // are in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((topSpreadCards.size() == 2) || (topSpreadCards.size() == 1)) {
                    startHeartBeat(PlayingScreen.this, topThrowRow, cards);
                } else {
                    startHeartBeat(PlayingScreen.this, layoutAllViews, cards);
                }

                // The pulse goes to topSpecialLogo when it is visible, otherwise to topComboLogo.
                if (topSpecialLogo.getVisibility() == View.VISIBLE) {
                    pulseCardView(PlayingScreen.this, topSpecialLogo);
                } else {
                    pulseCardView(PlayingScreen.this, topComboLogo);
                }
            }
        }, 0);

    }

    /**
     * For each card, collects that card plus the cards with the same suit field whose rank is one
     * to four below it. For a 9, that window covers ranks 8, 7, 6 and 5. Exactly five collected
     * cards form a group, which is stored in straightFlushGroups, and its cards are also appended
     * to straightFlushCards. sameSuitRun must be empty on entry, because it is only cleared after each
     * card.
     */
    private void findSameColorGroups(ArrayList<Card> card, boolean action) {
        straightFlushCards.clear();
        straightFlushGroups.clear();

        for (int i = 0; i < card.size(); i++) {

            Logger.log(">>> TestArraySameColor 3333>>>> " + sameSuitRun);
            sameSuitRun.add(card.get(i));

            // Collect the cards of the same color whose rank is up to four below the current card
            for (int j = 0; j < card.size(); j++) {
                int checkRank = card.get(j).rank;
                int range1 = card.get(i).rank - 1;
                int range2 = card.get(i).rank - 2;
                int range3 = card.get(i).rank - 3;
                int range4 = card.get(i).rank - 4;
                // For an ace, look upwards from its sequence value instead
                if (card.get(i).rank == 14) {
                    range1 = card.get(i).getSeq() + 1;
                    range2 = card.get(i).getSeq() + 2;
                    range3 = card.get(i).getSeq() + 3;
                    range4 = card.get(i).getSeq() + 4;
                }

                String initialColor = card.get(i).suit;
                String firstColor = card.get(j).suit;
                Logger.log(">>> TestArraySameColor FirstColor>>>> " + firstColor);
                Logger.log(">>> TestArraySameColor InitialClor>>>> " + initialColor);
                if ((range1 == checkRank || range2 == checkRank || range3 == checkRank || range4 == checkRank) && (initialColor.contentEquals(firstColor))) {
                    sameSuitRun.add(card.get(j));
                    Logger.log(">>> TestArraySameColor 111>>>> " + sameSuitRun);
                }
            }

            // Five cards in a row of the same color make a group
            Logger.log(">>> TestArraySameColor size >>>> " + sameSuitRun.size());
            // The count must be exactly five. Any extra matching card pushes it past five, and
            // then no group is stored.
            if (sameSuitRun.size() == 5) {
                straightFlushGroups.add(new ArrayList<Card>(sameSuitRun));
                straightFlushCards.addAll(sameSuitRun);
            }

            Logger.log(">>> FinalArraySameColor 2222>>>> " + straightFlushCards);
            Logger.log(">>> TestArraySameColor 2222>>>> " + sameSuitRun);
            Logger.log(">>> FinalArraySameColornew 2222>>>> " + straightFlushGroups);
            sameSuitRun.clear();
        }

        // Aces once more, this time as the high end of a straight
        for (int i = 0; i < card.size(); i++) {
            if (card.get(i).rank == 14) {
                sameSuitRun.add(card.get(i));
                for (int j = 0; j < card.size(); j++) {
                    int checkRank = card.get(j).rank;
                    int range1 = card.get(i).rank - 1;
                    int range2 = card.get(i).rank - 2;
                    int range3 = card.get(i).rank - 3;
                    int range4 = card.get(i).rank - 4;

                    String initialColor = card.get(i).suit;
                    String firstColor = card.get(j).suit;

                    if ((range1 == checkRank || range2 == checkRank || range3 == checkRank || range4 == checkRank) && (initialColor.contentEquals(firstColor))) {
                        sameSuitRun.add(card.get(j));
                        Logger.log(">>> TestArraySameColor aaa>>>> " + sameSuitRun);
                    }
                }

                Logger.log(">>> TestArraySameColor size aaa>>>> " + sameSuitRun.size());
                if (sameSuitRun.size() == 5) {
                    straightFlushGroups.add(new ArrayList<Card>(sameSuitRun));
                    straightFlushCards.addAll(sameSuitRun);
                }

                Logger.log(">>> FinalArraySameColor aaa2222>>>> " + straightFlushCards);
                Logger.log(">>> TestArraySameColor aaa2222>>>> " + sameSuitRun);
                Logger.log(">>> FinalArraySameColornew aaa2222>>>> " + straightFlushGroups);
                sameSuitRun.clear();
            }
        }

        // This only shows the button. Nothing here hides it, so an earlier visible state stays
        // when no group is found.
        if (action && straightFlushGroups.size() > 0) {

            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            straightFlushButton.setVisibility(View.VISIBLE);

        }
        Logger.log(">>> FinalArraySameColornew >>>> " + straightFlushGroups);

    }

    // Returns two card codes of the given sequence value in randomly chosen suits
    private static String[] cardSeqColors(int seq) {
        String[] codes = new String[2];
        int[] suits = pickRandomPair();
        if (suits[0] == 0) {
            codes[0] = "K-";
        } else if (suits[0] == 1) {
            codes[0] = "F-";
        } else if (suits[0] == 2) {
            codes[0] = "S-";
        } else if (suits[0] == 3) {
            codes[0] = "L-";
        }
        if (suits[1] == 0) {
            codes[1] = "K-";
        } else if (suits[1] == 1) {
            codes[1] = "F-";
        } else if (suits[1] == 2) {
            codes[1] = "S-";
        } else if (suits[1] == 3) {
            codes[1] = "L-";
        }
        codes[0] = codes[0] + seq;
        codes[1] = codes[1] + seq;
        Logger.log(">>> VVV CardSeqColor[0]>>>::: " + codes[0] + " >>> cardSeqColor[1] >>> " + codes[1]);
        return codes;
    }

    private void disablePlayButton() {
        playButton.setEnabled(false);
        playButton.setClickable(false);
        playButton.setBackgroundResource(R.drawable.playdisable);
    }

    /**
     * A seat above 4 wraps once by subtracting 4: 6 becomes 2 and 5 becomes 1. Seats 2 to 4 get
     * the glow and then startSeatTurn after 1.5 s. Seat 1 ends the round.
     */
    private void showSeatResult(int seat) {
        if (seat > 4) {
            seat -= 4;
        }
        if (seat != 1 && seat != 5) {
            if (seat == 2) {
                showTurnGlow(seatTwoAvatar);
            } else if (seat == 3) {
                showTurnGlow(seatThreeAvatar);
            } else if (seat == 4) {
                showTurnGlow(seatFourAvatar);
            }
            if (handler == null) {
                handler = new Handler();
            }
            // currentSeat is read when the delay ends, not when the runnable is posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startSeatTurn(currentSeat);
                }
            }, 1500L);
            return;
        }
        // Round end: reset the seat views, show each hand's remaining count, then call startSeatTurn
        // before finishRound.
        clearTurnIndicators(this);
        showTurnGlow(seatOneAvatar);
        stopTimers();
        resultLayout.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        showCardCounts();
        startSeatTurn(currentSeat);
        finishRound();
    }

    /** Shows how many cards the right, top and left seats hold. */
    private void showCardCounts() {
        topCountText.setVisibility(View.VISIBLE);
        leftCountText.setVisibility(View.VISIBLE);
        rightCountText.setVisibility(View.VISIBLE);
        topCountText.setText("" + topHand.size());
        leftCountText.setText("" + leftHand.size());
        rightCountText.setText("" + rightHand.size());
    }

    /**
     * Same as showTopSpread but for the left seat. leftSpreadCards also accumulates across calls.
     */
    private void showLeftSpread(ArrayList<Card> cards) {
        leftSpreadLayout.removeAllViews();
        leftPairLayout.removeAllViews();

        for (int i = 0; i < cards.size(); i++) {
            leftSpreadCards.add(cards.get(i));
        }
        leftSpreadViews = new ImageView[leftSpreadCards.size()];

        Logger.log("<<<<<< LeftSpread 3333: " + leftSpreadCards.size());

        for (int i = 0; i < leftSpreadCards.size(); i++) {
            // Creating Image Views dynamically as per the size of the array
            leftSpreadViews[i] = new ImageView(getApplicationContext());

            int width = screenMetrics.screenWidth * 70 / 1280;
            int height = width * 90 / 70;
            LinearLayout.LayoutParams layoutParams;
            if (i == 0) {
                layoutParams = new LinearLayout.LayoutParams(width, height);
            } else {
                layoutParams = new LinearLayout.LayoutParams(width, height);
                layoutParams.leftMargin = -(screenMetrics.screenWidth * 40 / 1280);
            }
            leftSpreadViews[i].setLayoutParams(layoutParams);

            // Pick the card image matching the card code
            for (int j = 0; j < cardNames.length; j++) {
                if (leftSpreadCards.get(i).getName().equals(cardNames[j])) {
                    leftSpreadViews[i].setBackgroundResource(cardImageIds[j]);

                    if ((leftSpreadViews.length == 1 && !leftSpreadCards.get(i).getName().equals("K-2")) || leftSpreadViews.length == 2) {
                        leftPairLayout.addView(leftSpreadViews[i]);
                        leftSpreadLayout.removeAllViews();
                    } else {
                        leftSpreadLayout.addView(leftSpreadViews[i]);
                        leftPairLayout.removeAllViews();
                    }
                }
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((leftSpreadCards.size() == 2) || (leftSpreadCards.size() == 1)) {
                    playComboHeartBeat(PlayingScreen.this, leftPairLayout, cards);
                } else {
                    playComboHeartBeat(PlayingScreen.this, leftSpreadLayout, cards);
                }

                // The pulse goes to leftSpecialLogo when it is visible, otherwise to leftComboLogo.
                if (leftSpecialLogo.getVisibility() == View.VISIBLE) {
                    pulseCardView(PlayingScreen.this, leftSpecialLogo);
                } else {
                    pulseCardView(PlayingScreen.this, leftComboLogo);
                }
            }
        }, 0);
    }

    /**
     * For each card, builds a run of up to five distinct ranks at or below it. Runs whose five
     * codes are not all equal are kept in foundStraights, which becomes straightGroups. foundStraights
     * is replaced with a new list on every call.
     */
    private void findStraightGroups(ArrayList<Card> card, boolean action) {
        foundStraights = new ArrayList<ArrayList<Card>>();
        straightGroups.clear();

        for (int i = 0; i < card.size(); i++) {

            Logger.log(">>> Straight TestArray 3333>>>> " + currentStraight);
            currentStraight.add(card.get(i));
            currentStraightCopy.add(card.get(i));

            // Collect cards whose rank is up to four below the current card, one card per rank
            for (int j = 0; j < card.size(); j++) {
                int checkRank = card.get(j).rank;
                int range1 = card.get(i).rank - 1;
                int range2 = card.get(i).rank - 2;
                int range3 = card.get(i).rank - 3;
                int range4 = card.get(i).rank - 4;
                // For an ace, look upwards from its sequence value instead
                if (card.get(i).rank == 14) {
                    range1 = card.get(i).getSeq() + 1;
                    range2 = card.get(i).getSeq() + 2;
                    range3 = card.get(i).getSeq() + 3;
                    range4 = card.get(i).getSeq() + 4;
                }

                if (range1 == checkRank || range2 == checkRank || range3 == checkRank || range4 == checkRank) {
                    boolean check = true;
                    // Only the first card found for each rank, in hand order, is taken. A second
                    // card of the same rank is skipped, so a run never repeats a rank.
                    for (int l = 0; l < currentStraight.size(); l++) {
                        if (card.get(j).rank == currentStraight.get(l).rank) {
                            check = false;
                        }
                    }

                    if (check) {
                        currentStraight.add(card.get(j));
                        currentStraightCopy.add(card.get(j));
                    }

                    Logger.log(">>> Straight TestArray 111>>>> " + currentStraight);
                }
            }

            // Five cards in a row that are not all of one color make a straight
            if (currentStraight.size() == 5) {

                // A single differing code is enough to pass. Five cards with one code are skipped
                // here; findSameColorGroups collects those runs.
                boolean isnotSameColor = !(currentStraight.get(0).suit.equals(currentStraight.get(1).suit) &&
                        currentStraight.get(0).suit.equals(currentStraight.get(2).suit) && currentStraight.get(0).suit.equals(currentStraight.get(3).suit) &&
                        currentStraight.get(0).suit.equals(currentStraight.get(4).suit));

                if (!isnotSameColor) {
                    Logger.log(">>> Straight TestArray ifCheck Perform >>>> ");
                }

                if (isnotSameColor) {
                    straightCandidates = new ArrayList<ArrayList<Card>>();

                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    Collections.sort(currentStraight, new DescendingRankComparator());

                    // The list itself is stored, not a copy. That is why currentStraight is
                    // replaced with a new list below rather than cleared.
                    straightCandidates.add(currentStraight);
                    Logger.log(">>> Straight TestArray MMMMVVVVV 11 >>>> " + straightCandidates);

                    // expandStraightCombos receives the full hand and works on straightCandidates.
                    expandStraightCombos(card);
                    Logger.log(">>> Straight TestArray MMMMVVVVV 22 >>>> " + straightCandidates);

                    // Drop candidates that are already among the found straights
                    if (straightCandidates.size() > 0 && foundStraights.size() > 0) {
                        for (int k = 0; k < straightCandidates.size(); k++) {
                            for (int m = 0; m < foundStraights.size(); m++) {
                                int count = 0;
                                for (int n = 0; n < straightCandidates.get(k).size(); n++) {
                                    for (int j2 = 0; j2 < foundStraights.get(m).size(); j2++) {
                                        if (straightCandidates.get(k).get(n).getName().equals(
                                                foundStraights.get(m).get(j2).getName())) {
                                            ++count;
                                        }
                                    }
                                }

                                // Five code matches against one stored straight mean the same five
                                // cards. After the removal, --k rechecks the element that shifted
                                // into slot k, and break moves on to the next candidate.
                                if (count == 5) {
                                    straightCandidates.remove(k);
                                    --k;
                                    break;
                                }
                            }
                        }
                    }
                    Logger.log(">>> Straight TestArray MMMMVVVVV 33 >>>> " + straightCandidates);
                    foundStraights.addAll(straightCandidates);
                    Logger.log(">>> Straight TestArray MMMMVVVVV>>>> " + foundStraights);
                }
            }

            Logger.log(">>> Straight TestArray size >>>> " + currentStraight.size());
            Logger.log(">>> Straight FinalArraynew 2222>>>> " + straightGroups);
            Logger.log(">>> Straight TestArray 2222>>>> " + currentStraight);

            // Clear the Current List for another card if iteration started //
            currentStraight = new ArrayList<Card>();
            currentStraightCopy = new ArrayList<Card>();
        }

        // Aces once more, this time as the high end of a straight
        for (int i = 0; i < card.size(); i++) {

            if (card.get(i).rank == 14) {

                currentStraight.add(card.get(i));
                currentStraightCopy.add(card.get(i));
                for (int j = 0; j < card.size(); j++) {
                    int checkRank = card.get(j).rank;
                    int range1 = card.get(i).rank - 1;
                    int range2 = card.get(i).rank - 2;
                    int range3 = card.get(i).rank - 3;
                    int range4 = card.get(i).rank - 4;

                    if (range1 == checkRank || range2 == checkRank || range3 == checkRank || range4 == checkRank) {
                        boolean check = true;
                        for (int k = 0; k < currentStraight.size(); k++) {
                            if (card.get(j).rank == currentStraight.get(k).rank) {
                                check = false;
                            }
                        }

                        if (check) {
                            currentStraight.add(card.get(j));
                            currentStraightCopy.add(card.get(j));
                        }

                        Logger.log(">>> Straight TestArray aaa>>>> " + currentStraight);
                    }
                }

                if (currentStraight.size() == 5) {
                    boolean isnotSameColor = !(currentStraight.get(0).suit.equals(currentStraight.get(1).suit) &&
                            currentStraight.get(0).suit.equals(currentStraight.get(2).suit) && currentStraight.get(0).suit.equals(currentStraight.get(3).suit) &&
                            currentStraight.get(0).suit.equals(currentStraight.get(4).suit));

                    if (!isnotSameColor) {
                        Logger.log(">>> Straight TestArray ifCheck Perform >>>> ");
                    }

                    if (isnotSameColor) {
                        straightCandidates = new ArrayList<ArrayList<Card>>();

                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort(currentStraight, new DescendingRankComparator());

                        straightCandidates.add(currentStraight);

                        expandStraightCombos(card);

                        if (straightCandidates.size() > 0 && foundStraights.size() > 0) {
                            for (int k = 0; k < straightCandidates.size(); k++) {
                                for (int m = 0; m < foundStraights.size(); m++) {
                                    int count = 0;
                                    for (int n = 0; n < straightCandidates.get(k).size(); n++) {
                                        for (int j2 = 0; j2 < foundStraights.get(m).size(); j2++) {
                                            if (straightCandidates.get(k).get(n).getName().equals(
                                                    foundStraights.get(m).get(j2).getName())) {
                                                ++count;
                                            }
                                        }
                                    }

                                    if (count == 5) {
                                        straightCandidates.remove(k);
                                        --k;
                                        break;
                                    }
                                }
                            }
                        }

                        // This pass stores copies of the candidate lists.
                        for (ArrayList<Card> arrList : straightCandidates) {
                            foundStraights.add(new ArrayList<Card>(arrList));
                        }

                        Logger.log(">>> Straight TestArray MMMMVVVVV>>>> " + foundStraights);
                    }

                }

                Logger.log(">>> Straight TestArray size aaa>>>> " + currentStraight.size());
                Logger.log(">>> Straight FinalArraynew 2222aaa>>>> " + straightGroups);
                Logger.log(">>> Straight TestArray 2222aaa>>>> " + currentStraight);

                // Clear the Current List for another card if iteration started //
                currentStraight = new ArrayList<Card>();
                currentStraightCopy = new ArrayList<Card>();
            }
        }

        straightGroups = new ArrayList<ArrayList<Card>>();
        // straightGroups becomes the same list object as foundStraights. The list created on the
        // line above is discarded.
        straightGroups = foundStraights;

        // As with the same-code search, the button is only shown here and never hidden.
        if (action && straightGroups.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            straightButton.setVisibility(View.VISIBLE);

        }
        Logger.log(">>> Straight FinalArraynew >>>> " + straightGroups);

    }

    /**
     * Updates card tints, the buttons and the no-play message for the current selection. The
     * branch is chosen by how many cards are selected: 1, 2, 3, 5 or none.
     */
    final void applyTint() {
        Logger.info((new StringBuilder(">>>> UttarCrads Size >>> ")).append(cardsToBeat.size()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isStraight >>>> ")).append(PreferenceManager.isStraight()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isFlush >>>> ")).append(PreferenceManager.isFlush()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isFullHouse >>>> ")).append(PreferenceManager.isFullHouse()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isForAkind >>>> ")).append(PreferenceManager.isFourOfAKind()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isStraightFlush >>>> ")).append(PreferenceManager.isStraightFlush()).toString());

        // A selection of 4 or more than 5 cards matches no branch, so nothing changes while it is
        // this player's turn.
        if (myTurn) {
            Logger.info(">>>> Appluytint Perform >>>> ");
            if (cardsToBeat.size() == 1) {
                tipGroups.clear();
                // 8 is the value of View.GONE.
                actionLayout.setVisibility(8);
                Logger.info(">>>> applyTint Size 1 Perform >>> ");
                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    for (int n = 0; n < cardsToBeat.size(); n++) {
                        // A hand card ranked below the selected card is enabled but never
                        // collected. For example, selected rank 10 against hand rank 7 only
                        // enables slot aa.
                        if (cardsToBeat.get(n).getRank() > bottomHand.get(aa).getRank()) {
                            Logger.info((new StringBuilder(">>>> CardValue ApplyTint 111 >>>> ")).append(bottomHand.get(aa).getRank()).toString());
                            enableCardSlot(aa);
                            actionLayout.setEnabled(false);
                        } else if (cardsToBeat.get(n).getRank() == bottomHand.get(aa).getRank()) {
                            if (cardsToBeat.get(n).getSuitRank() > bottomHand.get(aa).getSuitRank()) {
                                Logger.info((new StringBuilder(">>>> CardValue ApplyTint 222 >>>> ")).toString());
                                enableCardSlot(aa);
                            } else {
                                // The hand card has the same rank and an equal or higher suit, so
                                // it is collected as able to beat the single selected card. Every
                                // slot is enabled either way; only beatingSingles decides the play
                                // button.
                                Logger.info((new StringBuilder(">>>> CardValue ApplyTint 333 >>>> ")).toString());
                                beatingSingles.add(bottomHand.get(aa));
                                enableCardSlot(aa);
                                Logger.debug((new StringBuilder(">>> OneCard 111 >>> ")).append(beatingSingles).toString());
                            }
                        } else {
                            Logger.info((new StringBuilder(">>>> CardValue ApplyTint 444 >>>> ")).toString());
                            beatingSingles.add(bottomHand.get(aa));
                            enableCardSlot(aa);
                            Logger.debug((new StringBuilder(">>> OneCard 222 >>> ")).append(beatingSingles).toString());
                        }
                    }
                }
                // beatingSingles is only ever added to in this method, so this size check also counts
                // entries left from earlier calls.
                if (beatingSingles.size() > 0) {
                    resetPlayButton();
                    messageText.setVisibility(View.GONE);
                } else {
                    disablePlayButton();
                    // Every card view is dimmed, not just those in the hand, and the message is
                    // brought in front of them.
                    for (int aa = 0; aa < handCardImages.length; aa++) {
                        dimCard(aa);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }
                Logger.debug((new StringBuilder(">>> OneCard >>> ")).append(beatingSingles).toString());
                return;
            }
            if (cardsToBeat.size() == 2) {
                tipGroups.clear();
                tripleButton.setVisibility(View.GONE);
                fourKindComboButton.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fullHouseButton.setVisibility(View.GONE);
                straightButton.setVisibility(View.GONE);
                straightFlushButton.setVisibility(View.GONE);

                // enable all card slots
                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    enableCardSlot(aa);
                }

                Logger.info((new StringBuilder(">>>> applyTint Size 2 Perform >>> ")).toString());
                ArrayList lessThanFirst = new ArrayList();
                ArrayList equalRankCards = new ArrayList();
                ArrayList tempSet = new ArrayList();
                // The work is done on a copy, so bottomHand and its slot indices stay unchanged.
                tempSet.addAll(bottomHand);
                Logger.debug((new StringBuilder(">>>>11 iiii TempArray Start>>>>  ")).append(tempSet).toString());

                // categorize cards by rank relative to the second selected card
                if (tempSet.size() > 0) {
                    for (int aa = 0; aa < tempSet.size(); aa++) {
                        // The second selected card is the reference for a pair. Cards below its
                        // rank are collected by reference and removed from the copy below.
                        if (((Card) tempSet.get(aa)).getRank() < cardsToBeat.get(1).getRank()) {
                            lessThanFirst.add(tempSet.get(aa));
                            Logger.debug((new StringBuilder(">>>>11 iiii TempArray less>>>>  ")).append(lessThanFirst).toString());
                        } else if (((Card) tempSet.get(aa)).getRank() == cardsToBeat.get(1).getRank()) {
                            equalRankCards.add(tempSet.get(aa));
                            Logger.debug((new StringBuilder(">>>>11 iiii TempArray equal>>>>  ")).append(equalRankCards).toString());
                        }
                    }
                }

                // remove cards ranked lower than the second selected card
                if (lessThanFirst.size() > 0) {
                    Logger.debug((new StringBuilder(">>>>11 iiii TempArray perorm>>>>  ")).toString());
                    for (int aa = 0; aa < tempSet.size(); aa++) {
                        for (int n = 0; n < lessThanFirst.size(); n++) {
                            // Matching uses == identity, so only the same Card objects taken from
                            // tempSet are removed.
                            if (lessThanFirst.get(n) == tempSet.get(aa)) {
                                tempSet.remove(aa);
                                Logger.debug((new StringBuilder(">>>>11 iiii TempArray remove>>>>  ")).append(tempSet).toString());
                            }
                        }
                    }
                }

                // drop the equal-rank pair when the selected card has the higher suit
                if (equalRankCards.size() == 2 && cardsToBeat.get(1).getSuitRank() > ((Card) equalRankCards.get(1)).getSuitRank()) {
                    for (int aa = 0; aa < equalRankCards.size(); aa++) {
                        for (int n = 0; n < tempSet.size(); n++) {
                            if (((Card) equalRankCards.get(aa)).getName().equals(((Card) tempSet.get(n)).getName())) {
                                tempSet.remove(n);
                            }
                        }
                        Logger.debug((new StringBuilder(">>>>11 iiii TempArray cgg>>>>  ")).append(tempSet).toString());
                    }
                }

                Logger.debug((new StringBuilder(">>>>11 iiii TempArray last>>>>  ")).append(tempSet).toString());

                // find playable cards from remaining set
                if (tempSet.size() > 0) {
                    // findCombinations fills playableCards from the filtered copy; an empty result
                    // disables play and dims every card.
                    findCombinations(tempSet, true);
                    if (playableCards.size() > 0) {
                        resetPlayButton();
                        messageText.setVisibility(View.GONE);
                    } else {
                        Logger.debug((new StringBuilder(">>>> No playable Perform 11>>> ")).toString());
                        disablePlayButton();
                        for (int aa = 0; aa < handCardImages.length; aa++) {
                            dimCard(aa);
                        }
                        messageText.setVisibility(View.VISIBLE);
                        messageText.bringToFront();
                    }
                } else {
                    disablePlayButton();
                    for (int aa = 0; aa < handCardImages.length; aa++) {
                        dimCard(aa);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }

                // remember the hand index of the first remaining candidate
                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    if (tempSet.size() > 0 && bottomHand.get(aa) == tempSet.get(0)) {
                        firstCandidateIndex = aa;
                        break;
                    }
                }
                return;
            }
            if (cardsToBeat.size() == 3) {
                tipGroups.clear();
                fourKindComboButton.setVisibility(View.GONE);
                pairComboButton.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fullHouseButton.setVisibility(View.GONE);
                straightButton.setVisibility(View.GONE);
                straightFlushButton.setVisibility(View.GONE);

                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    enableCardSlot(aa);
                }

                Logger.info((new StringBuilder(">>>> applyTint Size 3 Perform >>> ")).toString());
                ArrayList remainingCandidates = new ArrayList();
                ArrayList cardsBelow = new ArrayList();
                remainingCandidates.addAll(bottomHand);
                Logger.debug((new StringBuilder(">>>>11 iiii TempArray Start 333>>>>  ")).append(remainingCandidates).toString());

                if (remainingCandidates.size() > 0) {
                    for (int aa = 0; aa < remainingCandidates.size(); aa++) {
                        // The third selected card is the reference for a triple. Only lower ranks
                        // are dropped, and equal ranks stay with no suit check.
                        if (((Card) remainingCandidates.get(aa)).getRank() < cardsToBeat.get(2).getRank()) {
                            cardsBelow.add(remainingCandidates.get(aa));
                            Logger.debug((new StringBuilder(">>>>11 iiii TempArray less 3333>>>>  ")).append(cardsBelow).toString());
                        }
                    }
                }

                if (cardsBelow.size() > 0) {
                    Logger.debug((new StringBuilder(">>>>11 iiii TempArray perorm 3333>>>>  ")).toString());
                    for (int aa = 0; aa < remainingCandidates.size(); aa++) {
                        for (int n = 0; n < cardsBelow.size(); n++) {
                            if (cardsBelow.get(n) == remainingCandidates.get(aa)) {
                                remainingCandidates.remove(aa);
                                Logger.debug((new StringBuilder(">>>>11 iiii TempArray remove 3333>>>>  ")).append(remainingCandidates).toString());
                            }
                        }
                    }
                }

                if (remainingCandidates.size() > 0) {
                    // findSameRankSets fills foundSets, which decides whether play is enabled.
                    findSameRankSets(remainingCandidates);
                    if (foundSets.size() > 0) {
                        resetPlayButton();
                        messageText.setVisibility(View.GONE);
                    } else {
                        disablePlayButton();
                        for (int aa = 0; aa < handCardImages.length; aa++) {
                            dimCard(aa);
                        }
                        Logger.debug((new StringBuilder(">>>> No playable Perform >>> ")).toString());
                        messageText.setVisibility(View.VISIBLE);
                        messageText.bringToFront();
                    }
                } else {
                    disablePlayButton();
                    for (int aa = 0; aa < handCardImages.length; aa++) {
                        dimCard(aa);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }

                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    if (remainingCandidates.size() > 0 && bottomHand.get(aa) == remainingCandidates.get(0)) {
                        firstCandidateIndex = aa;
                        break;
                    }
                }
                return;
            }
            if (cardsToBeat.size() == 5) {
                tipGroups.clear();
                Logger.info((new StringBuilder(">>>> applyTint Size 5 Perform >>> ")).toString());
                tripleButton.setVisibility(View.GONE);
                pairComboButton.setVisibility(View.GONE);

                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    enableCardSlot(aa);
                }

                // Only the first true flag is used, checked in this order: straight, flush, full
                // house, four of a kind, straight flush. Each branch adds only its own category
                // and the categories that rank above it.
                if (PreferenceManager.isStraight()) {
                    Logger.debug((new StringBuilder(">>>> UUU Istraight Perform >>>> ")).toString());
                    selectStraightBeats(cardsToBeat);
                    findFullHouses(bottomHand, true);
                    findFourCardCombos(bottomHand, true);
                    findSameColorGroups(bottomHand, true);
                    dropStraightFlushesFromStraights();
                    sortIntoFlushes(bottomHand, true);

                    if (straightGroups.size() > 0) {
                        for (int aa = 0; aa < straightGroups.size(); aa++) {
                            // Each group is copied into tipGroups, so later clearing or
                            // refilling of the group lists does not change what was collected
                            // here.
                            tipGroups.add(new ArrayList(straightGroups.get(aa)));
                        }
                    }
                    if (flushGroups.size() > 0) {
                        for (int aa = 0; aa < flushGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(flushGroups.get(aa)));
                        }
                    }
                    if (fourKindGroups.size() > 0) {
                        for (int aa = 0; aa < fourKindGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(fourKindGroups.get(aa)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int aa = 0; aa < fullHouseGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(fullHouseGroups.get(aa)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(straightFlushGroups.get(aa)));
                        }
                    }
                } else if (PreferenceManager.isFlush()) {
                    Logger.debug((new StringBuilder(">>>> UUU IsFlush Perform >>>> ")).toString());
                    findSameColorGroups(bottomHand, true);
                    filterFlushGroups(cardsToBeat);
                    findFullHouses(bottomHand, true);
                    findFourCardCombos(bottomHand, true);
                    // filterFlushGroups hid the row, so the straight flushes show it again.
                    findSameColorGroups(bottomHand, true);

                    if (flushGroups.size() > 0) {
                        for (int aa = 0; aa < flushGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(flushGroups.get(aa)));
                        }
                    }
                    if (fourKindGroups.size() > 0) {
                        for (int aa = 0; aa < fourKindGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(fourKindGroups.get(aa)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int aa = 0; aa < fullHouseGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(fullHouseGroups.get(aa)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(straightFlushGroups.get(aa)));
                        }
                    }
                } else if (PreferenceManager.isFullHouse()) {
                    Logger.debug((new StringBuilder(">>>> UUU IsFullHouse Perform >>>> ")).toString());
                    showFullHouseOptions(bottomHand, cardsToBeat);
                    findFourCardCombos(bottomHand, true);
                    findSameColorGroups(bottomHand, true);

                    if (fullHouseGroups.size() > 0) {
                        for (int aa = 0; aa < fullHouseGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(fullHouseGroups.get(aa)));
                        }
                    }
                    if (fourKindGroups.size() > 0) {
                        for (int aa = 0; aa < fourKindGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(fourKindGroups.get(aa)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(straightFlushGroups.get(aa)));
                        }
                    }
                } else if (PreferenceManager.isFourOfAKind()) {
                    Logger.debug((new StringBuilder(">>>> UUU IsForAKind Perform >>>> ")).toString());
                    filterFourOfAKind(cardsToBeat);
                    findSameColorGroups(bottomHand, true);
                    if (fourKindGroups.size() > 0) {
                        for (int aa = 0; aa < fourKindGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(fourKindGroups.get(aa)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(straightFlushGroups.get(aa)));
                        }
                    }
                } else if (PreferenceManager.isStraightFlush()) {
                    Logger.debug((new StringBuilder(">>>> UUU IstraightFlush Perform >>>> ")).toString());
                    selectStraightFlushBeats(cardsToBeat);
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            tipGroups.add(new ArrayList(straightFlushGroups.get(aa)));
                        }
                    }
                }

                // The outcome of the five-card branch depends only on whether actionLayout is
                // visible. Helpers such as filterFlushGroups hide it first and show it only when
                // they keep a group. If no PreferenceManager flag is true, nothing changes it, so
                // the previous visibility decides.
                if (actionLayout.getVisibility() == View.VISIBLE) {
                    resetPlayButton();
                    Logger.debug((new StringBuilder(">>> pair button visible perform >>> ")).toString());
                    messageText.setVisibility(View.GONE);
                } else {
                    Logger.debug((new StringBuilder(">>> pair button Gone perform >>> ")).toString());
                    disablePlayButton();
                    for (int aa = 0; aa < handCardImages.length; aa++) {
                        dimCard(aa);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }
                return;
            }
            // With nothing selected, every category is searched over the full hand. Groups are
            // added to tipGroups in this order: straight flush, full house, four of a kind,
            // flush, straight, then tripleCandidates, pairCandidates and singleCandidates.
            if (cardsToBeat.size() <= 0) {
                tipGroups.clear();
                groupIntoSingles(bottomHand);
                findCombinations(bottomHand, true);
                findSameRankSets(bottomHand);
                findStraightGroups(bottomHand, true);
                // The straight flushes come first, so sortIntoFlushes leaves them out of the flushes.
                findSameColorGroups(bottomHand, true);
                dropStraightFlushesFromStraights();
                sortIntoFlushes(bottomHand, true);
                findFullHouses(bottomHand, true);
                findFourCardCombos(bottomHand, true);

                if (straightFlushGroups.size() > 0) {
                    for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                        tipGroups.add(new ArrayList(straightFlushGroups.get(aa)));
                    }
                }
                if (fullHouseGroups.size() > 0) {
                    for (int aa = 0; aa < fullHouseGroups.size(); aa++) {
                        tipGroups.add(new ArrayList(fullHouseGroups.get(aa)));
                    }
                }
                if (fourKindGroups.size() > 0) {
                    for (int aa = 0; aa < fourKindGroups.size(); aa++) {
                        tipGroups.add(new ArrayList(fourKindGroups.get(aa)));
                    }
                }
                if (flushGroups.size() > 0) {
                    for (int aa = 0; aa < flushGroups.size(); aa++) {
                        tipGroups.add(new ArrayList(flushGroups.get(aa)));
                    }
                }
                if (straightGroups.size() > 0) {
                    for (int aa = 0; aa < straightGroups.size(); aa++) {
                        tipGroups.add(new ArrayList(straightGroups.get(aa)));
                    }
                }
                if (tripleCandidates.size() > 0) {
                    for (int aa = 0; aa < tripleCandidates.size(); aa++) {
                        tipGroups.add(new ArrayList(tripleCandidates.get(aa)));
                    }
                }
                if (pairCandidates.size() > 0) {
                    for (int aa = 0; aa < pairCandidates.size(); aa++) {
                        tipGroups.add(new ArrayList(pairCandidates.get(aa)));
                    }
                }
                if (singleCandidates.size() > 0) {
                    for (int aa = 0; aa < singleCandidates.size(); aa++) {
                        tipGroups.add(new ArrayList(singleCandidates.get(aa)));
                    }
                }

                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    enableCardSlot(aa);
                }
                Logger.info((new StringBuilder(">>>> applyTint Size 0 Perform >>> ")).toString());
                return;
            }
        } else {
            Logger.info(">>>> Appluytint Perform >>>> ");
            // Off turn, the first bottomHand.size() card views are dimmed and made unclickable.
            // handCardImages must have at least that many entries.
            for (int u = 0; u < bottomHand.size(); u++) {
                handCardImages[u].setColorFilter(dimColor);
                handCardImages[u].setEnabled(false);
                handCardImages[u].setClickable(false);
            }
        }
    }

    /**
     * Maps the round number to the seat that starts the round: 1 goes to 2, 2 to 3, 3 to 4, 4 to 1
     * and 5 to 2. Any other value starts at seat 0.
     */
    private void decideFirstTurn(int roundNum) {
        Logger.debug((new StringBuilder(">>>> DecideFirstTurn >>>>> ")).toString());
        int turnSeat = 0;
        if (roundNum == 4) {
            turnSeat = 1;
        } else if (roundNum == 5 || roundNum == 1) {
            turnSeat = 2;
        } else if (roundNum == 2) {
            turnSeat = 3;
        } else if (roundNum == 3) {
            turnSeat = 4;
        }

        startSeatTurn(turnSeat);
    }

    /**
     * Takes the straight flushes out of straightGroups, as sortIntoFlushes takes them out of the
     * flushes, so five raised cards of one suit are judged a straight flush. With no straight
     * left, the straight button goes.
     */
    private void dropStraightFlushesFromStraights() {
        removeDuplicateGroups(straightGroups, straightFlushGroups);
        if (straightGroups.isEmpty()) {
            straightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds flushGroups from the whole hand and keeps only the groups whose lead card beats the
     * lead card of inputCards, by higher rank or by equal rank with higher suit.
     */
    private void filterFlushGroups(ArrayList<Card> inputCards) {
        sortIntoFlushes(bottomHand, true);
        // The layout and flush button are hidden first so they end up visible only if at least one
        // flush survives the filter.
        actionLayout.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        // The groups are copied out before flushGroups is cleared, so the loop reads the old
        // groups while flushGroups is refilled with the survivors.
        ArrayList<ArrayList<Card>> replacementFlushGroups = new ArrayList<>();
        replacementFlushGroups.addAll(flushGroups);
        flushGroups.clear();
        for (int i = 0; i < replacementFlushGroups.size(); i++) {
            // Only the first card of the selected hand and of each group is compared. inputCards
            // and every group must be non-empty. For example, if the selected first card has rank
            // 9 and suit 2, a group led by rank 9 suit 3 is kept, one led by rank 9 suit 1 is
            // dropped, and one led by rank 11 is kept.
            if (inputCards.get(0).getRank() == replacementFlushGroups.get(i).get(0).getRank()) {
                if (inputCards.get(0).getSuitRank() < replacementFlushGroups.get(i).get(0).getSuitRank()) {
                    flushGroups.add(new ArrayList<>(replacementFlushGroups.get(i)));
                    Logger.debug((new StringBuilder(">>> Flush Second FinalFlushArrayNew 111 >>> ")).append(flushGroups).toString());
                }
            } else if (inputCards.get(0).getRank() < replacementFlushGroups.get(i).get(0).getRank()) {
                flushGroups.add(new ArrayList<>(replacementFlushGroups.get(i)));
                Logger.debug((new StringBuilder(">>> Flush Second FinalFlushArrayNew 222 >>> ")).append(flushGroups).toString());
            }
        }

        if (flushGroups.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);
        }
        Logger.debug((new StringBuilder(">>> Flush Second FinalFlushArrayNew 333 >>> ")).append(flushGroups).toString());
    }

    /**
     * Rebuilds flushGroups from the given cards. Cards are split by suit letter K, F, S or L, with
     * case ignored, and five-card groups are collected for every suit holding at least five. Suits
     * are handled in the order S, F, L, K, so flushGroups and its cycling in selectNextFlushGroup
     * follow that order. shouldDisplay shows the action row only when at least one group remains;
     * an empty result hides nothing.
     */
    private void sortIntoFlushes(ArrayList<Card> flushCardsSource, boolean shouldDisplay) {
        kCards.clear();
        fCards.clear();
        lCards.clear();
        sCards.clear();
        flushGroups.clear();
        // Every call windows each suit from its first card again.
        flushIndexS = flushIndexF = flushIndexK = flushIndexL = 0;
        int groupIndex;
        int index;
        // split the cards by suit letter
        for (index = 0; index < flushCardsSource.size(); ++index) {
            ArrayList suitCards;
            if (flushCardsSource.get(index).suit.equalsIgnoreCase("K")) {
                suitCards = kCards;
            } else if (flushCardsSource.get(index).suit.equalsIgnoreCase("F")) {
                suitCards = fCards;
            } else if (flushCardsSource.get(index).suit.equalsIgnoreCase("S")) {
                suitCards = sCards;
            } else if (flushCardsSource.get(index).suit.equalsIgnoreCase("L")) {
                suitCards = lCards;
            } else {
                // A card with any other suit letter never counts toward a flush.
                continue;
            }
            suitCards.add(flushCardsSource.get(index));
        }
        Logger.debug(">>>> VVV TempFlush K " + kCards);
        Logger.debug(">>>> VVV TempFlush F " + fCards);
        Logger.debug(">>>> VVV TempFlush L " + lCards);
        Logger.debug(">>>> VVV TempFlush S " + sCards);
        int flushSize;
        // A suit with exactly five cards gives a single group; six or more go through the
        // windowing below.
        if (sCards.size() >= 5) {
            flushSize = sCards.size();
            if (flushSize == 5) {
                Collections.sort(sCards, new ScoreDescComparator());
                flushGroups.add(new ArrayList(sCards));
                Logger.debug(">>>> VVV TempFlush S11 " + flushGroups);
            } else {
                flushWindow.clear();

                // Each window of five starts at one offset, from flushIndexS up to the last card,
                // and wraps around circularly. With six spades at positions 0 to 5 the windows are
                // {0,1,2,3,4}, {1,2,3,4,5}, {2,3,4,5,0} and so on up to {5,0,1,2,3}. flushIndexS
                // is 0 again at each call, so a later call with the same spades adds the windows
                // for them.
                for (index = flushIndexS; index < sCards.size(); ++index) {
                    flushWindow.add(sCards.get(index));
                    Logger.debug(">>>> VVV TempFlush S 222 " + flushWindow + ">>> Flush " + flushIndexS + ">>> iiii " + index);
                    // wrap around to the start until five cards are collected
                    if (flushWindow.size() < 5 && index == sCards.size() - 1) {
                        Logger.debug(">>>> VVV TempFlush S iii -1");
                        index = -1;
                    }

                    // Every finished window is sorted by descending score and expanded by
                    // generateCombinations against the whole suit. It is then passed with the
                    // groups already collected to removeDuplicateGroups and appended. combinations
                    // is replaced with a new list for each window.
                    if (flushWindow.size() == 5) {
                        int start;
                        combinations = new ArrayList();
                        Collections.sort(flushWindow, new ScoreDescComparator());
                        combinations.add(new ArrayList(flushWindow));
                        generateCombinations(flushWindow, sCards);
                        removeDuplicateGroups(combinations, flushGroups);
                        for (groupIndex = 0; groupIndex < combinations.size(); ++groupIndex) {
                            Collections.sort(combinations.get(groupIndex), new ScoreDescComparator());
                            flushGroups.add(combinations.get(groupIndex));
                        }

                        // Setting index back to the old start makes the loop's ++index land on the
                        // new flushIndexS, so the next window begins one card later. When the
                        // window starting at the last card completes, index becomes the size and
                        // the loop ends.
                        start = flushIndexS;
                        ++flushIndexS;
                        index = start;
                        Logger.debug(">>>> VVV TempFlush S 333 " + combinations + ">>>> Flushhhh " + flushIndexS + " >>>> FinalFlushReturnArry >> " + flushGroups);
                        // A fresh list, so the next window starts empty.
                        flushWindow = new ArrayList();
                    }
                }
            }
        }

        // Same windowing as for S, using flushIndexF as the persistent start offset.
        if (fCards.size() >= 5) {
            flushSize = fCards.size();
            if (flushSize == 5) {
                Collections.sort(fCards, new ScoreDescComparator());
                flushGroups.add(new ArrayList(fCards));
                Logger.debug(">>>> VVV TempFlush F11 " + flushGroups);
            } else {
                flushWindow.clear();
                for (index = flushIndexF; index < fCards.size(); ++index) {
                    flushWindow.add(fCards.get(index));
                    Logger.debug(">>>> VVV TempFlush F 222 " + flushWindow + ">>> Flush " + flushIndexF + ">>> iii " + index);
                    if (flushWindow.size() < 5 && index == fCards.size() - 1) {
                        Logger.debug(">>>> VVV TempFlush F iii -1");
                        index = -1;
                    }
                    if (flushWindow.size() == 5) {
                        int start;
                        combinations = new ArrayList();
                        Collections.sort(flushWindow, new ScoreDescComparator());
                        combinations.add(new ArrayList(flushWindow));
                        generateCombinations(flushWindow, fCards);
                        removeDuplicateGroups(combinations, flushGroups);

                        for (groupIndex = 0; groupIndex < combinations.size(); ++groupIndex) {
                            Collections.sort(combinations.get(groupIndex), new ScoreDescComparator());
                            flushGroups.add(combinations.get(groupIndex));
                        }

                        start = flushIndexF;
                        ++flushIndexF;
                        index = start;
                        Logger.debug(">>>> VVV TempFlush F 333 " + combinations + ">>>> Flushhhh " + flushIndexF + " >>> FinalFlusf >> " + flushGroups);
                        flushWindow = new ArrayList();
                    }
                }
            }

        }

        // Same windowing as for S, using flushIndexL as the persistent start offset.
        if (lCards.size() >= 5) {
            flushSize = lCards.size();
            if (flushSize == 5) {
                Collections.sort(lCards, new ScoreDescComparator());
                flushGroups.add(new ArrayList(lCards));
                Logger.debug(">>>> VVV TempFlush L11 " + flushGroups);
            } else {
                flushWindow.clear();
                for (index = flushIndexL; index < lCards.size(); ++index) {
                    flushWindow.add(lCards.get(index));
                    Logger.debug(">>>> VVV TempFlush L 222 " + flushWindow + ">>> Flush " + flushIndexL + ">>>> iiii " + index);
                    if (flushWindow.size() < 5 && index == lCards.size() - 1) {
                        Logger.debug(">>>> VVV TempFlush L iii -1");
                        index = -1;
                    }
                    if (flushWindow.size() == 5) {
                        int start;
                        combinations = new ArrayList();
                        Collections.sort(flushWindow, new ScoreDescComparator());
                        combinations.add(new ArrayList(flushWindow));
                        generateCombinations(flushWindow, lCards);
                        removeDuplicateGroups(combinations, flushGroups);

                        for (groupIndex = 0; groupIndex < combinations.size(); ++groupIndex) {
                            Collections.sort(combinations.get(groupIndex), new ScoreDescComparator());
                            flushGroups.add(combinations.get(groupIndex));
                        }

                        start = flushIndexL;
                        ++flushIndexL;
                        index = start;
                        Logger.debug(">>>> VVV TempFlush L 333 " + combinations + ">>>> Flushhhh " + flushIndexL + " >>> FinalFlushReturnArry >> " + flushGroups);
                        flushWindow = new ArrayList();
                    }
                }
            }

        }

        // Same windowing as for S, using flushIndexK as the persistent start offset.
        if (kCards.size() >= 5) {
            flushSize = kCards.size();
            if (flushSize == 5) {
                Collections.sort(kCards, new ScoreDescComparator());
                flushGroups.add(new ArrayList(kCards));
                Logger.debug(">>>> VVV TempFlush K11 " + flushGroups);
            } else {
                flushWindow.clear();
                for (index = flushIndexK; index < kCards.size(); ++index) {
                    flushWindow.add(kCards.get(index));
                    Logger.debug(">>>> VVV TempFlush K 222 " + flushWindow + ">>> Flush " + flushIndexK + ">>> iii " + index);
                    if (flushWindow.size() < 5 && index == kCards.size() - 1) {
                        Logger.debug(">>>> VVV TempFlush K iii -1");
                        index = -1;
                    }
                    if (flushWindow.size() == 5) {
                        int start;
                        combinations = new ArrayList();
                        Collections.sort(flushWindow, new ScoreDescComparator());
                        combinations.add(new ArrayList(flushWindow));
                        generateCombinations(flushWindow, kCards);
                        removeDuplicateGroups(combinations, flushGroups);

                        for (groupIndex = 0; groupIndex < combinations.size(); ++groupIndex) {
                            Collections.sort(combinations.get(groupIndex), new ScoreDescComparator());
                            flushGroups.add(combinations.get(groupIndex));
                        }

                        start = flushIndexK;
                        ++flushIndexK;
                        index = start;
                        Logger.debug(">>>> VVV TempFlush K 333 " + combinations + ">>>> Flushhhh " + flushIndexK + ">>> FinalFlushReturnArry >>> " + flushGroups);
                        flushWindow = new ArrayList();
                    }
                }
            }
        }

        Logger.debug(">>>> VVV TempFlush FinalFlushReturnArry 111 " + flushGroups);
        // This runs after all four suits, so every collected flush group is checked against
        // straightFlushGroups in one pass.
        removeDuplicateGroups(flushGroups, straightFlushGroups);
        Logger.debug(">>>> VVV TempFlush FinalFlushReturnArry Final " + flushGroups);
        if (shouldDisplay && flushGroups.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            flushComboButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Ends the game delayMillis / 2 later on the shared static handler: builds the seats' piles
     * and the K-2 double, scores the game, then hides the counts, clears the play to beat and each
     * seat's last throw, and resets the screen. The next deal comes from the score screen (message 1017), and
     * cardDistribute hides the last game's rows. An exception while posting, including a null
     * handler, is printed, and nothing runs.
     */
    final void finishRound() {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Logger.log(">>>>>>------------- total uttarcards  = " + cardsToBeat);
                    buildRows();
                    // doublePoints is set only when the last play was the single card "K-2". This
                    // check must come before cardsToBeat is cleared below.
                    doublePoints = false;
                    if (cardsToBeat.size() == 1) {
                        for (int i1 = 0; i1 < cardsToBeat.size(); i1++) {
                            if (cardsToBeat.get(i1).getName().equals("K-2")) {
                                doublePoints = true;
                            }
                        }
                    }
                    // The scores read this game's piles and double.
                    finishGame(PlayingScreen.this);
                    bottomPointText.setVisibility(View.GONE);
                    topPointText.setVisibility(View.GONE);
                    leftPointText.setVisibility(View.GONE);
                    rightPointText.setVisibility(View.GONE);
                    // Cleared after the "K-2" check, so the next play starts from an empty list.
                    cardsToBeat.clear();
                    // Each seat's last throw is cut from the play to beat at its turn, so the
                    // next game starts with none.
                    lastThrownCards.clear();
                    lastPlayedCards.clear();
                    thrownCards.clear();
                    displayedCards.clear();
                    resetScreen();
                    Logger.log(">>>>>>---------leftCards  = " + leftCardCount);
                    Logger.log(">>>>>>---------rightCards  = " + rightCardCount);
                    Logger.log(">>>>>>---------topCards  = " + topCardCount);
                    Logger.log(">>>>>>---------bottomCards  = " + bottomCardCount);
                }
            }, (delayMillis / 2L));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Each call raises the card at singleIndex of myCards in the bottom hand and then advances singleIndex,
     * wrapping to 0 after the last card. Earlier selections are not cleared here. If singleIndex is not
     * below myCards.size(), nothing is selected and singleIndex stays as it is.
     */
    private void selectNextSingle(ArrayList<Card> myCards) {

        Card tempCard = null;
        layoutHandCards();
        Logger.debug(">>>> lastValueForOne >>>>  " + singleIndex);
        Logger.debug(">>>>MyCardsArray " + myCards);
        if (singleIndex < myCards.size()) {
            tempCard = myCards.get(singleIndex);
            // selectedFlags, handCardImages and cardLeftMargins are all indexed by position in
            // bottomHand.
            for (int i1 = 0; i1 < bottomHand.size(); i1++) {
                if (tempCard.getName().equals(bottomHand.get(i1).getName())) {
                    selectedCards.add(bottomHand.get(i1));
                    raisedCards.add(bottomHand.get(i1));
                    selectedFlags[i1] = true;
                    countUpCards();
                    // A selected card is drawn 20 px larger in each direction at its usual left
                    // margin, anchored to the bottom, with its image from raisedCardImageIds.
                    FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
                    param1.leftMargin = cardLeftMargins[i1];
                    param1.gravity = Gravity.BOTTOM;
                    handCardImages[i1].setLayoutParams(param1);
                    handCardImages[i1].setVisibility(View.VISIBLE);
                    // cardNames and raisedCardImageIds are parallel arrays; the image at the index of
                    // the matching name is used.
                    for (int i = 0; i < cardNames.length; i++) {
                        if (bottomHand.get(i1).getName().equals(cardNames[i])) {
                            handCardImages[i1].setImageResource(raisedCardImageIds[i]);
                        }
                    }
                }
            }
            if (singleIndex == myCards.size() - 1) {
                singleIndex = 0;
            } else {
                singleIndex++;
            }
        }
    }

    /**
     * Cycles through fullHouseGroups with fullHouseIndex, raising one group per call. selectedCards
     * is cleared first, but raisedCards keeps growing across calls.
     */
    private void selectNextFullHouse() {
        selectedCards.clear();
        layoutHandCards();
        int tempValue = fullHouseIndex;
        if (tempValue < fullHouseGroups.size()) {
            for (int a = 0; a < fullHouseGroups.get(tempValue).size(); a++) {
                for (int s = 0; s < bottomHand.size(); s++) {
                    if (fullHouseGroups.get(tempValue).get(a).getName().equals(bottomHand.get(s).getName())) {
                        selectedCards.add(bottomHand.get(s));
                        raisedCards.add(bottomHand.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        handCardImages[s].setLayoutParams(param1);
                        handCardImages[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (bottomHand.get(s).getName().equals(cardNames[i])) {
                                handCardImages[s].setImageResource(raisedCardImageIds[i]);
                            }
                        }
                    }
                }
            }
            // Wraps to the first group after the last. If the counter is at or past the list size,
            // the method does nothing and the counter is left unchanged.
            if (fullHouseIndex == fullHouseGroups.size() - 1) {
                fullHouseIndex = 0;
            } else {
                fullHouseIndex++;
            }
        }
    }

    /**
     * Position s in myCards is used to index bottomHand, selectedFlags, handCardImages and
     * cardLeftMargins. myCards must therefore hold the same cards in the same order as bottomHand.
     * selectedCards is not cleared here, and tripleIndex cycles through tripleCandidates.
     */
    private void selectNextTripleGroup(ArrayList<Card> myCards) {
        layoutHandCards();

        int tempValue = tripleIndex;
        if (tempValue < tripleCandidates.size()) {
            for (int a = 0; a < tripleCandidates.get(tempValue).size(); a++) {
                for (int s = 0; s < myCards.size(); s++) {
                    if (tripleCandidates.get(tempValue).get(a).getName().equals(myCards.get(s).getName())) {
                        selectedCards.add(myCards.get(s));
                        raisedCards.add(bottomHand.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        handCardImages[s].setLayoutParams(param1);
                        handCardImages[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (myCards.get(s).getName().equals(cardNames[i])) {
                                handCardImages[s].setImageResource(raisedCardImageIds[i]);
                            }
                        }

                    }
                }


            }
            Logger.debug(">>> PairCards Tips >>>> " + selectedCards);
            if (tripleIndex == tripleCandidates.size() - 1) {
                tripleIndex = 0;
            } else {
                tripleIndex++;
            }
        }
    }


    /**
     * Cycles through flushGroups with flushIndex, which is separate from the per-suit window
     * offsets used while building the groups.
     */
    private void selectNextFlushGroup() {
        layoutHandCards();
        selectedCards.clear();
        Logger.debug(">>> Stratight Counter Start >>>> " + flushIndex);
        int tempValue = flushIndex;
        if (tempValue < flushGroups.size()) {
            for (int a = 0; a < flushGroups.get(tempValue).size(); a++) {
                for (int s = 0; s < bottomHand.size(); s++) {
                    if (flushGroups.get(tempValue).get(a).getName().equals(bottomHand.get(s).getName())) {
                        selectedCards.add(bottomHand.get(s));
                        raisedCards.add(bottomHand.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        handCardImages[s].setLayoutParams(param1);
                        handCardImages[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (bottomHand.get(s).getName().equals(cardNames[i])) {
                                handCardImages[s].setImageResource(raisedCardImageIds[i]);
                            }
                        }
                    }
                }
            }
            if (flushIndex == flushGroups.size() - 1) {
                flushIndex = 0;
            } else {
                flushIndex++;
            }
        }

    }

    /**
     * Same position rule as selectNextTripleGroup: myCards must match bottomHand's order.
     * pairIndex cycles through pairCandidates, and earlier selections are kept.
     */
    private void selectNextPair(ArrayList<Card> myCards) {
        layoutHandCards();
        int tempValue = pairIndex;
        if (tempValue < pairCandidates.size()) {
            for (int a = 0; a < pairCandidates.get(tempValue).size(); a++) {
                for (int s = 0; s < myCards.size(); s++) {
                    if (pairCandidates.get(tempValue).get(a).getName().equals(myCards.get(s).getName())) {
                        selectedCards.add(myCards.get(s));
                        raisedCards.add(myCards.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        handCardImages[s].setLayoutParams(param1);
                        handCardImages[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (myCards.get(s).getName().equals(cardNames[i])) {
                                handCardImages[s].setImageResource(raisedCardImageIds[i]);
                            }
                        }

                    }
                }


            }
            Logger.debug(">>> PairCards Tips >>>> " + selectedCards);
            Logger.debug(">>> mycard PairCards Tips >>>> " + raisedCards);
            if (pairIndex == pairCandidates.size() - 1) {
                pairIndex = 0;
            } else {
                pairIndex++;
            }
        }

    }

    /**
     * Cycles through fourKindGroups with fourKindIndex, clearing selectedCards but not
     * raisedCards.
     */
    private void selectNextQuadGroup() {
        layoutHandCards();
        selectedCards.clear();
        Logger.debug(">>> Stratight Counter Start >>>> " + fourKindIndex);
        int tempValue = fourKindIndex;
        if (tempValue < fourKindGroups.size()) {
            for (int a = 0; a < fourKindGroups.get(tempValue).size(); a++) {
                for (int s = 0; s < bottomHand.size(); s++) {
                    if (fourKindGroups.get(tempValue).get(a).getName().equals(bottomHand.get(s).getName())) {
                        selectedCards.add(bottomHand.get(s));
                        raisedCards.add(bottomHand.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        handCardImages[s].setLayoutParams(param1);
                        handCardImages[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (bottomHand.get(s).getName().equals(cardNames[i])) {
                                handCardImages[s].setImageResource(raisedCardImageIds[i]);
                            }
                        }
                    }
                }
            }
            if (fourKindIndex == fourKindGroups.size() - 1) {
                fourKindIndex = 0;
            } else {
                fourKindIndex++;
            }
        }
    }

    // Stops timers, animations and dialogs and releases the drawables held by the screen's views.
    static void releaseScreen(PlayingScreen screen) {
        // Marks the session stopped before the timers and handler are torn down.
        screen.gameSession.isStopped = true;
        if (screen.countdownTimer != null) {
            screen.countdownTimer.cancel();
            screen.countdownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (screen.cardIconLeft.getAnimation() != null) {
            // The handler is static and shared by every instance, so removing all its callbacks
            // also drops messages queued by any other screen before the field is cleared.
            screen.cardIconLeft.clearAnimation();
        }
        if (screen.topCardHide.getAnimation() != null) {
            screen.topCardHide.clearAnimation();
        }
        if (screen.cardIconBottom.getAnimation() != null) {
            screen.cardIconBottom.clearAnimation();
        }
        if (screen.leftCardHide.getAnimation() != null) {
            screen.leftCardHide.clearAnimation();
        }
        // A failure while dismissing the exit dialog is only logged, so teardown still reaches the
        // timer and view cleanup below.
        try {
            if (screen.exitDialog != null && screen.exitDialog.isShowing()) {
                PreferenceManager.dismissDialog(screen.exitDialog);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Seats and the session timer are cleared only when the screen is not restarting, so a
        // restart keeps the seat assignments and the running session timer.
        if (!screen.isRestarting) {
            Logger.log("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
            screen.gameSession.firstSeat = "";
            screen.gameSession.secondSeat = "";
            screen.gameSession.thirdSeat = "";
            screen.gameSession.fourthSeat = "";
            handler = null;
            screen.isRestarting = false;
            if (screen.sessionTimer != null) {
                screen.sessionTimer.cancel();
                screen.sessionTimer = null;
            }
        } else {
            Logger.log("WWWWWWWWWWWWWWW onDestroy ELSEEEEEEEEEEEEEEE ");
        }
        // Resource id 0 removes the drawable from each view. An exception here skips every later
        // reset and leaves both listeners set, because the nulling sits at the end of the same
        // try.
        try {
            screen.chipsButton.setBackgroundResource(0);
            screen.menuButton.setBackgroundResource(0);
            screen.passButton.setBackgroundResource(0);
            screen.pairComboButton.setBackgroundResource(0);
            screen.playButton.setBackgroundResource(0);
            screen.fourKindComboButton.setBackgroundResource(0);
            screen.leftTurnCard.setBackgroundResource(0);
            screen.rightTurnCard.setBackgroundResource(0);
            screen.bottomTurnCard.setBackgroundResource(0);
            screen.topTurnCard.setBackgroundResource(0);
            screen.handBackTop.setBackgroundResource(0);
            screen.handBackLeft.setBackgroundResource(0);
            screen.handBackBottom.setBackgroundResource(0);
            screen.handBackRight.setBackgroundResource(0);
            screen.playerFrameTop.setBackgroundResource(0);
            screen.playerFrameBottom.setBackgroundResource(0);
            screen.playerFrameLeft.setBackgroundResource(0);
            screen.playerFrameRight.setBackgroundResource(0);
            screen.bottomBootAmountView.setImageResource(0);
            screen.topBootAmountView.setImageResource(0);
            screen.rightBootAmountView.setImageResource(0);
            screen.leftBootAmountView.setImageResource(0);
            screen.straightButton.setBackgroundResource(0);
            screen.fourKindButton.setBackgroundResource(0);
            screen.straightFlushButton.setBackgroundResource(0);
            screen.fullHouseButton.setBackgroundResource(0);
            screen.flushButton.setBackgroundResource(0);
            screen.pairButton.setBackgroundResource(0);
            screen.tripleComboButton.setBackgroundResource(0);
            screen.bottomLabel.setBackgroundResource(0);
            screen.rightLabel.setBackgroundResource(0);
            screen.leftLabel.setBackgroundResource(0);
            screen.topLabel.setBackgroundResource(0);
            screen.topCardTopImage.setBackgroundResource(0);
            screen.rightCardRightImage.setBackgroundResource(0);
            screen.bottomCardImage.setBackgroundResource(0);
            screen.topTurnCard.setBackgroundResource(0);
            screen.deckImage.setBackgroundResource(0);
            screen.discardImage.setBackgroundResource(0);
            screen.bottomProfileImage.setImageResource(0);
            screen.rightProfileImage.setImageResource(0);
            screen.topProfileImage.setImageResource(0);
            screen.leftProfileImage.setImageResource(0);
            screen.bottomPassIcon.setBackgroundResource(0);
            screen.rightPassIcon.setBackgroundResource(0);
            screen.topPassIcon.setBackgroundResource(0);
            screen.leftPassIcon.setBackgroundResource(0);
            screen.bottomReadyIcon.setBackgroundResource(0);
            screen.rightReadyIcon.setBackgroundResource(0);
            screen.topReadyIcon.setBackgroundResource(0);
            screen.leftReadyIcon.setBackgroundResource(0);
            screen.infoPanel.setBackgroundResource(0);
            screen.infoPanelText.setBackgroundResource(0);
            Logger.log("WWWWWW : ended");
            screen.clickListener = null;
            screen.touchListener = null;
            return;
        } catch (Exception e1) {
            try {
                e1.printStackTrace();
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
    }

  /**
   * Puts each card into its own one-element list, in hand order. An empty hand leaves singleGroups
   * empty. Both shared lists are cleared first, so earlier results are discarded.
   */
  private void groupIntoSingles(ArrayList<Card> ar)
  {
      currentGroup.clear();
      singleGroups.clear();
      for(int i = 0; i < ar.size(); i++)
      {
          currentGroup.add(ar.get(i));
          // Stores a copy of the group, because currentGroup is cleared on the next line and
          // reused for every card.
          singleGroups.add(new ArrayList(currentGroup));
          currentGroup.clear();
      }

  }

    /**
     * Collects every card whose rank occurs three or more times, checking ranks 3 through 14 and
     * then 2, so twos always come last in both result lists. Ranks outside 2..14 are ignored. The
     * returned list is the shared field foundSets, cleared on every call, so callers must copy it
     * if they need it after the next call.
     */
    private ArrayList<Card> findSameRankSets(ArrayList<Card> oppHand) {

            foundSets.clear();
            currentGroup.clear();
            tripleCandidates.clear();

            ArrayList<Card> countSet = new ArrayList<Card>();
            ArrayList<Card> countSet4 = new ArrayList<Card>();
            ArrayList<Card> countSet5 = new ArrayList<Card>();
            ArrayList<Card> countSet6 = new ArrayList<Card>();
            ArrayList<Card> countSet7 = new ArrayList<Card>();
            ArrayList<Card> countSet8 = new ArrayList<Card>();
            ArrayList<Card> countSet9 = new ArrayList<Card>();
            ArrayList<Card> countSet10 = new ArrayList<Card>();
            ArrayList<Card> countSet11 = new ArrayList<Card>();
            ArrayList<Card> countSet12 = new ArrayList<Card>();
            ArrayList<Card> countSet13 = new ArrayList<Card>();
            ArrayList<Card> countSet14 = new ArrayList<Card>();
            ArrayList<Card> countSet15 = new ArrayList<Card>();

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 3)
                    countSet.add(oppHand.get(i));
            }
            if(countSet.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet);
                // A rank with exactly three cards is stored as one candidate. With more cards,
                // collectCounterCards runs once per card, and whatever counterGroups then holds is
                // appended each time. Four sevens therefore mean four calls and four appends.
                if(countSet.size() == 3)
                {
                    tripleCandidates.add(countSet);
                }
                else
                {
                    for(int m = 0; m< countSet.size(); m++)
                    {
                        collectCounterCards(countSet, countSet.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                // The action layout and this button are only ever shown here, never hidden, so
                // they stay visible until other code hides them.
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Three >>> " + countSet);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 4)
                    countSet4.add(oppHand.get(i));
            }
            if(countSet4.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet4);
                if(countSet4.size() == 3)
                {
                    tripleCandidates.add(countSet4);
                }
                else
                {
                    for(int m = 0; m< countSet4.size(); m++)
                    {
                        collectCounterCards(countSet4, countSet4.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Four >>> " + countSet4);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 5)
                    countSet5.add(oppHand.get(i));
            }
            if(countSet5.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet5);
                if(countSet5.size() == 3)
                {
                    tripleCandidates.add(countSet5);
                }
                else
                {
                    for(int m = 0; m< countSet5.size(); m++)
                    {
                        collectCounterCards(countSet5, countSet5.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Five >>> " + countSet5);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 6)
                    countSet6.add(oppHand.get(i));
            }
            if(countSet6.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet6);
                if(countSet6.size() == 3)
                {
                    tripleCandidates.add(countSet6);
                }
                else
                {
                    for(int m = 0; m< countSet6.size(); m++)
                    {
                        collectCounterCards(countSet6, countSet6.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Six >>> " + countSet6);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 7)
                    countSet7.add(oppHand.get(i));
            }
            if(countSet7.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet7);
                if(countSet7.size() == 3)
                {
                    tripleCandidates.add(countSet7);
                }
                else
                {
                    for(int m = 0; m< countSet7.size(); m++)
                    {
                        collectCounterCards(countSet7, countSet7.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Seven >>> " + countSet7);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 8)
                    countSet8.add(oppHand.get(i));
            }
            if(countSet8.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet8);
                if(countSet8.size() == 3)
                {
                    tripleCandidates.add(countSet8);
                }
                else
                {
                    for(int m = 0; m< countSet8.size(); m++)
                    {
                        collectCounterCards(countSet8, countSet8.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Eight >>> " + countSet8);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 9)
                    countSet9.add(oppHand.get(i));
            }
            if(countSet9.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet9);
                if(countSet9.size() == 3)
                {
                    tripleCandidates.add(countSet9);
                }
                else
                {
                    for(int m = 0; m< countSet9.size(); m++)
                    {
                        collectCounterCards(countSet9, countSet9.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Nine >>> " + countSet9);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 10)
                    countSet10.add(oppHand.get(i));
            }
            if(countSet10.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet10);
                if(countSet10.size() == 3)
                {
                    tripleCandidates.add(countSet10);
                }
                else
                {
                    for(int m = 0; m< countSet10.size(); m++)
                    {
                        collectCounterCards(countSet10, countSet10.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Ten >>> " + countSet10);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 11)
                    countSet11.add(oppHand.get(i));
            }
            if(countSet11.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet11);
                if(countSet11.size() == 3)
                {
                    tripleCandidates.add(countSet11);
                }
                else
                {
                    for(int m = 0; m< countSet11.size(); m++)
                    {
                        collectCounterCards(countSet11, countSet11.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Jack >>> " + countSet11);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 12)
                    countSet12.add(oppHand.get(i));
            }
            Logger.debug(">>> Queeen Size >>> "+countSet12.size() + "Queen " + countSet12.toString());
            if(countSet12.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet12);
                if(countSet12.size() == 3)
                {
                    tripleCandidates.add(countSet12);
                }
                else
                {
                    for(int m = 0; m< countSet12.size(); m++)
                    {
                        collectCounterCards(countSet12, countSet12.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Queeen >>> "  + countSet12);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 13)
                    countSet13.add(oppHand.get(i));
            }
            if(countSet13.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet13);
                if(countSet13.size() == 3)
                {
                    tripleCandidates.add(countSet13);
                }
                else
                {
                    for(int m = 0; m< countSet13.size(); m++)
                    {
                        collectCounterCards(countSet13, countSet13.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> King >>> "  + countSet13);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 14)
                    countSet14.add(oppHand.get(i));
            }
            if(countSet14.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet14);
                if(countSet14.size() == 3)
                {
                    tripleCandidates.add(countSet14);
                }
                else
                {
                    for(int m = 0; m< countSet14.size(); m++)
                    {
                        collectCounterCards(countSet14, countSet14.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Ace >>> " + countSet14);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 2)
                    countSet15.add(oppHand.get(i));
            }
            // Rank 2 is checked after the ace, so any twos found are appended after all other
            // ranks.
            if(countSet15.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet15);
                if(countSet15.size() == 3)
                {
                    tripleCandidates.add(countSet15);
                }
                else
                {
                    for(int m = 0; m< countSet15.size(); m++)
                    {
                        collectCounterCards(countSet15, countSet15.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                tripleComboButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Two 333 >>> " + countSet15);

            Logger.debug(">>> ReturnData Ttriple>>> " + foundSets);
            Logger.debug(">>> TripleCardsForTips >>> " + tripleCandidates);
            return foundSets;
    }

    /**
     * Clears the whole selection, then places one view per card in the bottom hand. handCardViews
     * and cardLeftMargins must have at least bottomHand.size() entries. Views past the hand size
     * are neither hidden nor moved here.
     */
    private void layoutHandCards() {

        selectedCards.clear();
        raisedCards.clear();
        for(int j = 0; j < selectedFlags.length; j ++) {
            selectedFlags[j] = false;
        }

        for(int i = 0; i < bottomHand.size(); i++) {

            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams((int)cardWidth, (int)cardHeight);
            params3.leftMargin = cardLeftMargins[i];
            // 80 is Gravity.BOTTOM, which pins each card to the bottom edge of its frame;
            // leftMargin alone sets the horizontal spread.
            params3.gravity = 80;
            handCardViews[i].setLayoutParams(params3);
            handCardViews[i].setVisibility(View.VISIBLE);

            // cardNames and cardImageIds are parallel arrays. A card whose name is not found keeps
            // whatever image its view already showed.
            for (int j = 0; j < cardNames.length; j++) {
                if(bottomHand.get(i).getName().equals(cardNames[j]))
					handCardViews[i].setImageResource(cardImageIds[j]);
            }
        }
    }

    /**
     * Hides every slot first, so slots left over from a larger earlier play do not stay on screen.
     * Each card name must appear in cardNames, because indexOf returns -1 otherwise and indexing
     * cardImageIds with -1 throws. previousCards may hold at most as many cards as there are
     * views.
     */
    static void showPreviousCards(PlayingScreen screen) {
        for (int i = 0; i < screen.previousCardViews.length; i++) {
            screen.previousCardViews[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < screen.previousCards.size(); i++) {
            int indexOf = Arrays.asList(screen.cardNames).indexOf(screen.previousCards.get(i).getName());
            screen.previousCardViews[i].setBackgroundResource(screen.cardImageIds[indexOf]);
            screen.previousCardViews[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts raised cards over the full flag array, not only the slots that hold cards, so flags
     * past the hand size still count unless they were reset.
     */
    private int countUpCards() {
        int mCount = 0;
        for(int c = 0; c < selectedFlags.length; c++) {
            Logger.debug(" <<< Upcard Count >>> "+selectedFlags[c]);
            if(selectedFlags[c])
                mCount++;
        }
        Logger.debug(">>>> mycard Count >>>> " + mCount);
        return mCount;
    }

    /**
     * Keeps only the straight flushes of the bottom hand that beat the given one
     * and, if any remain, shows the straight flush button.
     *
     * @param completedStraightFlush the straight flush to beat
     */
    private void selectStraightFlushBeats(ArrayList<Card> completedStraightFlush) {
        // Runs before the copy below, so the copy sees whatever this call leaves in
        // straightFlushGroups.
        findSameColorGroups(bottomHand, true);
        actionLayout.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);

        // Save current straight flush candidates
        ArrayList<ArrayList<Card>> savedFlushGroups = new ArrayList<>();
        // The copy is taken before the clear so the loop can read every candidate while
        // straightFlushGroups refills with winners only. Inner lists are shared with the copy, and
        // each winner is added as a list of its own.
        savedFlushGroups.addAll(straightFlushGroups);

        // Clear results before new checks
        straightFlushGroups.clear();

        Logger.debug(">>> Straightflush Second newCards 000 >>> " + savedFlushGroups);

        for (int i = 0; i < savedFlushGroups.size(); i++) {
            Logger.debug(">>> Straightflush Second First >>> ");
            for (int j = 0; j < savedFlushGroups.get(i).size(); j++) {
                Logger.debug(">>> Straightflush Second >>> ");
                // A group is kept only when strictly higher than the target; every tie ends in
                // continue. With equal top scores of 14, the second card's rank decides, then the
                // top card's suit rank. With equal top scores below 14, only the top card's suit
                // rank decides. With different top scores the higher wins, e.g. a group led by
                // score 12 beats a target led by 10.
                if (completedStraightFlush.get(0).getRank() ==
                        savedFlushGroups.get(i).get(0).getRank()) {
                    Logger.debug(">>> Straightflush Second Third >>> ");
                    // From here get(1) is read on both lists, so when both top scores are 14 the
                    // target and the group each need at least two cards.
                    if (completedStraightFlush.get(0).getRank() == 14) {
                        Logger.debug(">>> Straightflush Second Forth >>> ");
                        if (completedStraightFlush.get(1).rank ==
                                savedFlushGroups.get(i).get(1).rank) {
                            Logger.debug(">>> Straightflush Second Fifth >>> ");
                            if (completedStraightFlush.get(0).getSuitRank() >=
                                    savedFlushGroups.get(i).get(0).getSuitRank()) {
                                continue;
                            }
                            straightFlushGroups.add(new ArrayList<>(savedFlushGroups.get(i)));
                            Logger.debug(">>> Straightflush Second FinalArraySameColornew 111 >>> " +
                                    straightFlushGroups);
                        } else {
                            if (completedStraightFlush.get(1).rank >=
                                    savedFlushGroups.get(i).get(1).rank) {
                                continue;
                            }
                            straightFlushGroups.add(new ArrayList<>(savedFlushGroups.get(i)));
                            Logger.debug(">>> Straightflush Second FinalArraySameColornew 222 >>> " +
                                    straightFlushGroups);
                        }
                    } else {
                        Logger.debug(">>> Straightflush Second Six >>> ");
                        if (completedStraightFlush.get(0).getSuitRank() >=
                                savedFlushGroups.get(i).get(0).getSuitRank()) {
                            continue;
                        }
                        straightFlushGroups.add(new ArrayList<>(savedFlushGroups.get(i)));
                        Logger.debug(">>> Straightflush Second FinalArraySameColornew 333 >>> " +
                                straightFlushGroups);
                    }
                } else {
                    if (completedStraightFlush.get(0).getRank() >=
                            savedFlushGroups.get(i).get(0).getRank()) {
                        continue;
                    }
                    straightFlushGroups.add(new ArrayList<>(savedFlushGroups.get(i)));
                    Logger.debug(">>> Straightflush Second FinalArraySameColornew 555 >>> " +
                            straightFlushGroups);
                }
                // Each group is judged once: the checks above do not depend on j.
                break;
            }
        }
        // Only when at least one candidate beats the target are the layout and button shown;
        // otherwise they stay hidden from the lines above.
        if (straightFlushGroups.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            straightFlushButton.setVisibility(View.VISIBLE);
        }
        Logger.debug(">>> Straightflush Second FinalArraySameColornew 444 >>> " +
                straightFlushGroups);
    }

    /**
     * Expands straight combinations by replacing cards with other cards of the same rank.
     *
     * @param allCards all available cards of this player
     * @return possible straight combos
     */
    private ArrayList<ArrayList<Card>> expandStraightCombos(
            ArrayList<Card> allCards) {

        boolean[] usedFlags = new boolean[5];

        // For each combo and each position, every other card of the same rank is swapped in. The
        // first position that yields anything new restarts the whole pass over the grown list.
        for (ArrayList<Card> combo : straightCandidates) {
            Logger.debug(">>> Straight TestArray MMMMVVVVV>>>> 1 " + combo);
            for (int i = 0; i < combo.size(); i++) {
                Card targetCard = combo.get(i);
                Logger.debug(">>> Straight TestArray MMMMVVVVV>>>> 2 " + targetCard);
                ArrayList<Card> matches = new ArrayList<>();

                for (Card sameCard : allCards) {
                    Logger.debug(">>> Straight TestArray MMMMVVVVV>>>> same " + sameCard + ">>> iCard " + targetCard);
                    // != compares references, so only this card object itself is skipped. Any
                    // other card of that rank, whatever its suit, becomes a replacement. E.g.
                    // combo 9-8-7-6-5 with a second 7 in allCards yields 9-8-7'-6-5 as well.
                    if ((targetCard.rank == sameCard.rank) && (targetCard != sameCard)) {
                        matches.add(sameCard);
                    }
                }
                Logger.debug(">>> Straight TestArray MMMMVVVVV>>>> 3 " + matches);
                if (matches.size() > 0) {
                    usedFlags[i] = true;
                    boolean added = false;
                    for (Card replacement : matches) {
                        // clone is shallow: the new list shares Card objects with combo, and combo
                        // itself stays as it was.
                        ArrayList<Card> newCombo = (ArrayList<Card>) combo.clone();
                        newCombo.remove(targetCard);
                        newCombo.add(replacement);

                        // The property selects the legacy merge sort in java.util.Arrays, which
                        // tolerates comparators that break the ordering contract.
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        DescendingRankComparator comparator = new DescendingRankComparator();
                        Collections.sort(newCombo, comparator);
                        Logger.debug(">>> Straight TestArray MMMMVVVVV>>>> 11111 " + straightCandidates);
                        // contains compares lists element by element with equals and in order.
                        // Sorting by rank first makes a replacement that gives the same cards in
                        // another order count as already present.
                        if (!straightCandidates.contains(newCombo)) {
                            straightCandidates.add(newCombo);
                            added = true;
                        }
                        Logger.debug(">>> Straight TestArray MMMMVVVVV>>>> 22222 " + straightCandidates);
                    }
                    // New combos were added: start over so they get expanded too
                    if (added) {
                        // Recursion happens only after a new combo was added, and a finite hand
                        // has finitely many distinct combos, so it ends. Returning right away also
                        // stops the enclosing for-each from stepping on after straightCandidates
                        // changed, which would throw ConcurrentModificationException.
                        straightCandidates = expandStraightCombos(allCards);
                        Logger.debug(">>> Straight TestArray MMMMVVVVV>>>> 33333 " + straightCandidates);
                        return straightCandidates;
                    }
                }
            }
        }
        return straightCandidates;
    }

    /**
     * Checks triple candidates against the player's cards and enables the submit button
     * as soon as one triple matches; disables it after each candidate that does not.
     */
    private void checkTriplePlay() {
        // Candidates are tried in order. The first whose three cards are all found by name in
        // raisedCards enables submit and stops, leaving those three cards in selectedCards.
        // Each failing candidate calls disablePlayButton2. With no candidates neither button call
        // is made.
        for (int iFour = 0; iFour < tripleCandidates.size(); iFour++) {
            selectedCards.clear();
            int matchCount = 0;
            for (int j = 0; j < tripleCandidates.get(iFour).size(); j++) {
                for (int k = 0; k < raisedCards.size(); k++) {
                    if (tripleCandidates.get(iFour).get(j).getName().equals(raisedCards.get(k).getName())) {
                        Logger.info(">>>>>>>  mycard Count increse T >>> " + matchCount);
                        matchCount = matchCount + 1;
                        selectedCards.add(raisedCards.get(k));
                        Logger.info(">>>>>>>  mycard Count increse 11 T >>> " + matchCount + " >>> OPAircards " + selectedCards);
                        // break makes each candidate card count at most once, taking the first
                        // selected card with that name.
                        break;
                    }
                }
            }

            if (matchCount == 3) {
                Logger.info(">>>>>>>  mycard Count 2222 T >>> ");
                enableSubmitButton();
                return;
            }
            disablePlayButton2();
        }
    }

    /**
     * Selects the first hand found among the player's selected cards.
     * Checks Flush, FourOfAKind, FullHouse, and StraightFlush in this order.
     */
    private void performBestHand() {

        // Order matters: flush, four of a kind, full house, straight flush. The first group whose
        // every card is found by name in raisedCards sets its flag, enables submit and returns,
        // so later kinds are not checked.
        if (flushGroups.size() > 0) {

            //   Flush Checking
            Logger.debug(">>> mycard FinalFlushArrayNew >>> " + flushGroups);

            for (int fl = 0; fl < flushGroups.size(); fl++) {
                selectedCards.clear();
                int flushMatchCount = 0;
                for (int fl1 = 0; fl1 < flushGroups.get(fl).size(); fl1++) {
                    int mListSize = flushGroups.get(fl).size();

                    for (int fl2 = 0; fl2 < raisedCards.size(); fl2++) {
                        if (raisedCards.get(fl2).getName().equals(flushGroups.get(fl).get(fl1).getName())) {
                            Logger.debug(">>> mycard Flush Perform Fl >>> ");
                            flushMatchCount = flushMatchCount + 1;
                            selectedCards.add(raisedCards.get(fl2));

                            // A match count equal to the group size means the whole group is among
                            // the selected cards. selectedCards then holds them in group order
                            // until the sort.
                            if (flushMatchCount == mListSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                ScoreDescComparator comparator = new ScoreDescComparator();
                                // Flushes go highest score first. Four of a kind and straight
                                // flushes are sorted by rank instead, and a full house keeps its
                                // group order.
                                Collections.sort(selectedCards, comparator);
                                isFlush = true;
                                enableSubmitButton();
                                Logger.debug(">>> mycard isFlush Perform Fl >>> " +
                                        isFlush);

                                return;
                            }
                        }
                    }
                }

                if (flushMatchCount == 5) {
                    Logger.info(">>>>>>>  mycard Count 2222 Fl >>> ");
                    break;
                }
            }
        }

        if (fourKindGroups.size() > 0) {

            //   Four of a Kind Checking
            Logger.debug(">>> mycard FourCards >>> " + fourKindGroups);

            for (int fourKind = 0; fourKind < fourKindGroups.size(); fourKind++) {
                selectedCards.clear();
                int fourKindMatchCount = 0;
                for (int fourKind1 = 0; fourKind1 < fourKindGroups.get(fourKind).size(); fourKind1++) {
                    int mListSize = fourKindGroups.get(fourKind).size();

                    for (int fourKind2 = 0; fourKind2 < raisedCards.size(); fourKind2++) {
                        if (raisedCards.get(fourKind2).getName().equals(fourKindGroups.get(fourKind).get(fourKind1).getName())) {
                            Logger.debug(">>>  mycard FourCards Perform F4>>> ");
                            fourKindMatchCount = fourKindMatchCount + 1;
                            selectedCards.add(raisedCards.get(fourKind2));

                            if (fourKindMatchCount == mListSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                DescendingRankComparator comparator = new DescendingRankComparator();
                                Collections.sort(selectedCards, comparator);
                                isFourOfAKind = true;
                                enableSubmitButton();
                                Logger.debug(">>>  mycard isFourCards Perform F4>>> " +
                                        isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                if (fourKindMatchCount == 5) {
                    Logger.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }

        if (fullHouseGroups.size() > 0) {

            //   FullHouse Checking
            Logger.debug(">>> mycard cradsForFullHouse >>> " + fullHouseGroups);

            for (int fh = 0; fh < fullHouseGroups.size(); fh++) {
                selectedCards.clear();
                int fullHouseMatchCount = 0;
                for (int fh1 = 0; fh1 < fullHouseGroups.get(fh).size(); fh1++) {
                    int mListSize = fullHouseGroups.get(fh).size();

                    for (int fh2 = 0; fh2 < raisedCards.size(); fh2++) {
                        if (raisedCards.get(fh2).getName().equals(fullHouseGroups.get(fh).get(fh1).getName())) {
                            Logger.debug(">>> mycard FullHouse Perform >>> ");
                            fullHouseMatchCount = fullHouseMatchCount + 1;
                            selectedCards.add(raisedCards.get(fh2));

                            if (fullHouseMatchCount == mListSize) {
                                // No sort here, so selectedCards keeps the order of the full house
                                // group's cards.
                                isFullHouse = true;
                                enableSubmitButton();
                                Logger.debug(">>> mycard isFullHouse Perform >>> " +
                                        isFullHouse);
                                return;
                            }
                        }
                    }
                }
                if (fullHouseMatchCount == 5) {
                    Logger.info(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }

        if (straightFlushGroups.size() > 0) {
            //   Straight Flush Checking
            Logger.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);

            for (int i = 0; i < straightFlushGroups.size(); i++) {
                selectedCards.clear();
                int straightFlushMatchCount = 0;
                for (int k = 0; k < straightFlushGroups.get(i).size(); k++) {
                    int mListSize = straightFlushGroups.get(i).size();

                    for (int l = 0; l < raisedCards.size(); l++) {
                        if (raisedCards.get(l).getName().equals(straightFlushGroups.get(i).get(k).getName())) {
                            Logger.debug(">>> mycard StraightFlush Perform >>> ");
                            straightFlushMatchCount = straightFlushMatchCount + 1;
                            selectedCards.add(raisedCards.get(l));

                            if (straightFlushMatchCount == mListSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                DescendingRankComparator comparator = new DescendingRankComparator();
                                Collections.sort(selectedCards, comparator);
                                isStraightFlush = true;
                                enableSubmitButton();
                                Logger.debug(">>> mycard isStraightFlush Perform >>> " +
                                        isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                if (straightFlushMatchCount == 5) {
                    Logger.info(">>>>>>>  mycard Count 2222 SF >>> ");
                    break;
                }
            }
        }
    }

    /**
     * Lays out the right player's spread cards, updates the right card count and
     * either finishes the game or moves on to the next turn.
     */
    static void showRightSpread(PlayingScreen screen) {
        // Both layouts are emptied first so repeated calls do not stack views.
        screen.rightSpreadLayout.removeAllViews();
        screen.rightExtraLayout.removeAllViews();
        Logger.debug("<<<<<< RightSpread 3333: " + screen.rightSpreadCards.size());
        for (int i = 0; i < screen.rightSpreadCards.size(); i++) {
            screen.rightSpreadViews[i] = new ImageView(screen.getApplicationContext());
            // Sizes scale from a 1280-wide layout with integer division. On a 1920-wide screen a
            // card is 1920*70/1280 = 105 wide and 105*90/70 = 135 tall. Each card after the first
            // overlaps by 1920*40/1280 = 60.
            int cardWidth = screen.screenMetrics.screenWidth * 70 / 1280;
            int cardHeight = cardWidth * 90 / 70;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            if (i != 0) {
                // Overlap the cards after the first one
                params.leftMargin = -(screen.screenMetrics.screenWidth * 40 / 1280);
            }
            screen.rightSpreadViews[i].setLayoutParams(params);
            // A card whose name is not in cardNames gets no view added. rightSpreadViews needs at
            // least as many slots as rightSpreadCards.
            for (int j = 0; j < screen.cardNames.length; j++) {
                if (screen.rightSpreadCards.get(i).getName().equals(screen.cardNames[j])) {
                    screen.rightSpreadViews[i].setBackgroundResource(screen.cardImageIds[j]);
                    screen.rightSpreadLayout.addView(screen.rightSpreadViews[i]);
                    Logger.debug("<<<<<< rightSpread 5555: " + screen.rightSpreadLayout);
                }
            }
        }
        // The count shows the size of rightHand, not of the spread.
        screen.rightCountText.setText("" + screen.rightHand.size());
        screen.rightCardsLeft = screen.rightHand.size();
        screen.rightHandBack.setVisibility(View.GONE);
        screen.rightSpreadLayout.setVisibility(View.VISIBLE);
        screen.rightSpreadMarker.setVisibility(View.VISIBLE);
        // An empty hand ends the game and returns before startSeatTurn(3), so no further turn starts.
        if (screen.rightHand.size() <= 0) {
            screen.finishRound();
            return;
        }
        screen.startSeatTurn(3);
        screen.boardFrame.invalidate();
    }

    /**
     * Keeps only the straights of the bottom hand that beat the given one
     * and, if any remain, shows the straight button.
     *
     * @param completedStraight the straight to beat
     */
    private void selectStraightBeats(ArrayList<Card> completedStraight) {
        // Runs before the copy below, so the copy sees whatever this call leaves in
        // straightGroups.
        findStraightGroups(bottomHand, true);
        actionLayout.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);

        // Save current straight candidates
        ArrayList<ArrayList<Card>> savedStraightGroups = new ArrayList<>();
        if (straightGroups.size() > 0) {
            savedStraightGroups.addAll(straightGroups);
        }

        // Clear results before new checks
        straightGroups.clear();

        for (int i = 0; i < savedStraightGroups.size(); i++) {
            Logger.debug(">>> Straight Second First >>> ");
            for (int j = 0; j < savedStraightGroups.get(i).size(); j++) {
                Logger.debug(">>> Straight Second >>> ");

                // Same ranking as for straight flushes: strictly higher wins and ties are dropped.
                // A top score of 14 on both defers to the second card's rank, then the top card's
                // suit rank.
                if (completedStraight.get(0).getRank() ==
                        savedStraightGroups.get(i).get(0).getRank()) {
                    Logger.debug(">>> Straight Second Third >>> ");
                    if (completedStraight.get(0).getRank() == 14) {
                        Logger.debug(">>> Straight Second Forth >>> ");
                        if (completedStraight.get(1).rank ==
                                savedStraightGroups.get(i).get(1).rank) {
                            Logger.debug(">>> Straight Second Fifth >>> ");
                            if (completedStraight.get(0).getSuitRank() >=
                                    savedStraightGroups.get(i).get(0).getSuitRank()) {
                                continue;
                            }
                            straightGroups.add(new ArrayList<>(savedStraightGroups.get(i)));
                            Logger.debug(">>> Straight Second FinalArraynew 111 >>> " +
                                    straightGroups);

                        } else {

                            if (completedStraight.get(1).rank >=
                                    savedStraightGroups.get(i).get(1).rank) {
                                continue;
                            }
                            straightGroups.add(new ArrayList<>(savedStraightGroups.get(i)));
                            Logger.debug(">>> Straight Second FinalArraynew 222 >>> " +
                                    straightGroups);

                        }
                    } else {
                        Logger.debug(">>> Straight Second Six >>> ");
                        if (completedStraight.get(0).getSuitRank() >=
                                savedStraightGroups.get(i).get(0).getSuitRank()) {
                            continue;
                        }
                        straightGroups.add(new ArrayList<>(savedStraightGroups.get(i)));
                        Logger.debug(">>> Straight Second FinalArraynew 333 >>> " +
                                straightGroups);

                    }
                } else {
                    if (completedStraight.get(0).getRank() >=
                            savedStraightGroups.get(i).get(0).getRank()) {
                        continue;
                    }
                    straightGroups.add(new ArrayList<>(savedStraightGroups.get(i)));
                    Logger.debug(">>> Straight Second FinalArraynew 555 >>> " +
                            straightGroups);

                }
                // Each group is judged once: the checks above do not depend on j.
                break;
            }
        }
        if (straightGroups.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            straightButton.setVisibility(View.VISIBLE);
        }
        Logger.debug(">>> Straight Second PairCaards 444 >>> " + straightGroups);
    }

    /**
     * Sorts a card list and returns it.
     *
     * @param cardList list of cards
     * @return sorted list
     */
    private static ArrayList<Card> sortCards(ArrayList<Card> cardList) {
        // Sorts in place by Card's natural ordering and returns the same list, not a copy.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(cardList);
        return cardList;
    }

    /**
     * Performs straight flush by checking groups against player's selected cards.
     */
    private void performStraightFlush() {

        // Same check as the straight flush block of performBestHand, run alone: the first group
        // fully present in raisedCards sets isStraightFlush and enables submit.
        if (straightFlushGroups.size() > 0) {
            //   Straight Flush Checking
            Logger.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);

            for (int i = 0; i < straightFlushGroups.size(); i++) {
                selectedCards.clear();
                int straightFlushMatchCount = 0;
                for (int k = 0; k < straightFlushGroups.get(i).size(); k++) {
                    int mListSize = straightFlushGroups.get(i).size();

                    for (int l = 0; l < raisedCards.size(); l++) {
                        if (raisedCards.get(l).getName().equals(straightFlushGroups.get(i).get(k).getName())) {
                            Logger.debug(">>> mycard StraightFlush Perform >>> ");
                            straightFlushMatchCount = straightFlushMatchCount + 1;
                            selectedCards.add(raisedCards.get(l));

                            if (straightFlushMatchCount == mListSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                DescendingRankComparator comparator = new DescendingRankComparator();
                                Collections.sort(selectedCards, comparator);
                                isStraightFlush = true;
                                enableSubmitButton();
                                Logger.debug(">>> mycard isStraightFlush Perform >>> " +
                                        isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                if (straightFlushMatchCount == 5) {
                    Logger.info(">>>>>>>  mycard Count 2222 SF >>> ");
                    break;
                }
            }
        }
    }

    /**
     * Lays out the top player's spread cards, updates the top card count and
     * either finishes the game or moves on to the next turn.
     */
    static void showTopSpread(PlayingScreen screen) {
        // Both layouts are emptied first so repeated calls do not stack views.
        screen.topSpreadLayout.removeAllViews();
        screen.topExtraLayout.removeAllViews();
        Logger.debug("<<<<<< TopSpread 3333: " + screen.topSpreadCards.size());
        for (int i = 0; i < screen.topSpreadCards.size(); i++) {
            screen.topSpreadViews[i] = new ImageView(screen.getApplicationContext());
            // Same sizing as the right spread: 70/1280 of the screen width, with height in a 90:70
            // ratio.
            int cardWidth = screen.screenMetrics.screenWidth * 70 / 1280;
            int cardHeight = cardWidth * 90 / 70;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            if (i != 0) {
                // Overlap the cards after the first one
                params.leftMargin = -(screen.screenMetrics.screenWidth * 40 / 1280);
            }
            screen.topSpreadViews[i].setLayoutParams(params);
            // A card whose name is not in cardNames gets no view added. topSpreadViews needs at
            // least as many slots as topSpreadCards.
            for (int j = 0; j < screen.cardNames.length; j++) {
                if (screen.topSpreadCards.get(i).getName().equals(screen.cardNames[j])) {
                    screen.topSpreadViews[i].setBackgroundResource(screen.cardImageIds[j]);
                    screen.topSpreadLayout.addView(screen.topSpreadViews[i]);
                }
            }
        }
        // The count shows the size of topHand, not of the spread.
        screen.topCountText.setText("" + screen.topHand.size());
        screen.topCardsLeft = screen.topHand.size();
        screen.topHandBack.setVisibility(View.GONE);
        screen.topSpreadLayout.setVisibility(View.VISIBLE);
        screen.topSpreadMarker.setVisibility(View.VISIBLE);
        // An empty hand ends the game and returns before startSeatTurn(4), so no further turn starts.
        if (screen.topHand.size() <= 0) {
            screen.finishRound();
            return;
        }
        screen.startSeatTurn(4);
        screen.boardFrame.invalidate();
    }

	// Sorts cards by value, lowest first.
	public final class ValueAscComparator implements Comparator {
		@Override
		public final int compare(Object o, Object o1) {
			Card first = (Card) o;
			Card second = (Card) o1;
			int firstValue = first.getRank();
			int secondValue = second.getRank();
			return Integer.valueOf(firstValue).compareTo(Integer.valueOf(secondValue));
		}
	}

      // Selects the first four-of-a-kind, full house or straight flush group found among the raised cards.
      private void detectBestCombo() {
          // Priority is four-of-a-kind, then full house, then straight flush. The first group that
          // is fully raised wins, so a set of raised cards that matches groups of two kinds is
          // reported as the earlier kind.
          if (fourKindGroups.size() > 0) {
              Logger.debug(">>> mycard FourCards >>> " + fourKindGroups);
              for (int i = 0; i < fourKindGroups.size(); i++) {
                  // selectedCards is cleared for each group, so a partial match never carries over
                  // to the next group. If no group matches fully, no flag is set, submit stays
                  // untouched, and selectedCards keeps the partial match of the last group tried.
                  selectedCards.clear();
                  int countFour = 0;
                  for (int j = 0; j < fourKindGroups.get(i).size(); j++) {
                      int Size = fourKindGroups.get(i).size();
                      for (int k = 0; k < raisedCards.size(); k++) {
                          // A group counts as played only when every card in it is among the
                          // raised cards in raisedCards, matched by name. Raised cards outside
                          // the group don't block the match and are left out of selectedCards.
                          if (raisedCards.get(k).getName().equals(fourKindGroups.get(i).get(j).getName())) {
                              Logger.debug(">>>  mycard FourCards Perform F4>>> ");
                              countFour++;
                              selectedCards.add(raisedCards.get(k));
                              if (countFour == Size) {
                                  // This system property is process-wide, so setting it here
                                  // affects every later sort in the app, not just this one.
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isFourOfAKind = true;
                                  enableSubmitButton();
                                  Logger.debug(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                  return;
                              }
                          }
                      }
                  }
                  // This check runs only when the group above was not fully matched. The break
                  // leaves only the four-of-a-kind search; the full house search below still runs.
                  if (countFour == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                      break;
                  }
              }
          }

          if (fullHouseGroups.size() > 0) {
              Logger.debug(">>> mycard cradsForFullHouse >>> " + fullHouseGroups+ ">>> upcards >> " + raisedCards);
              for (int i = 0; i < fullHouseGroups.size(); i++) {
                  selectedCards.clear();
                  int countFull = 0;
                  for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                      int Size = fullHouseGroups.get(i).size();
                      for (int k = 0; k < raisedCards.size(); k++) {
                          if (raisedCards.get(k).getName().equals(fullHouseGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard FullHouse Perform >>> " + selectedCards);
                              countFull++;
                              selectedCards.add(raisedCards.get(k));
                              Logger.debug(">>> mycard FullHouse Perform 111 >>> " + selectedCards+ ">> sdgfuy >> " + countFull);
                              if (countFull == Size) {
                                  // Full house cards are not sorted. They stay in the order the
                                  // group lists them.
                                  isFullHouse = true;
                                  enableSubmitButton();
                                  Logger.debug(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse+ ">>> pasidf >>>" + selectedCards);
                                  return;
                              }
                          }
                      }
                  }
                  if (countFull == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 FH >>> ");
                      break;
                  }
              }
          }

          if (straightFlushGroups.size() > 0) {
              Logger.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
              for (int i = 0; i < straightFlushGroups.size(); i++) {
                  selectedCards.clear();
                  int countSf = 0;
                  for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                      int Size = straightFlushGroups.get(i).size();
                      for (int k = 0; k < raisedCards.size(); k++) {
                          if (raisedCards.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard StraightFlush Perform >>> ");
                              countSf++;
                              selectedCards.add(raisedCards.get(k));
                              if (countSf == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isStraightFlush = true;
                                  Logger.debug(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                  enableSubmitButton();
                                  return;
                              }
                          }
                      }
                  }
                  // Straight flush is the last search, so returning here ends the method just as
                  // breaking would.
                  if (countSf == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 SF >>> ");
                      return;
                  }
              }
          }
      }

      /**
       * Rebuilds the left hand display from leftHand, then hands the turn on or ends the game. It
       * touches views, so it must run on the main thread.
       */
      static void showLeftSpread(PlayingScreen screen) {
          // Both rows are cleared, but only leftRowFirst is refilled below, so leftRowSecond ends
          // up empty.
          screen.leftRowFirst.removeAllViews();
          screen.leftRowSecond.removeAllViews();
          Logger.debug("<<<<<< LeftSpread 3333: " + screen.leftSpreadCards.size());
          for (int i = 0; i < screen.leftSpreadCards.size(); i++) {
              // leftSpreadViews must hold at least leftSpreadCards.size() slots, or this store
              // throws ArrayIndexOutOfBoundsException.
              screen.leftSpreadViews[i] = new ImageView(screen.getApplicationContext());
              // card size is scaled from a 1280-wide reference layout
              int width = screen.screenMetrics.screenWidth * 70 / 1280;
              // Example: with a screen width of 1920, width = 1920*70/1280 = 105 and height =
              // 105*90/70 = 135. Integer division truncates both.
              int height = width * 90 / 70;
              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
              // Example: with a screen width of 1920, each card after the first is pulled
              // 1920*40/1280 = 60 px left over its neighbour.
              if (i != 0) {
                  // overlap the cards so they fan out
                  params.leftMargin = -(screen.screenMetrics.screenWidth * 40 / 1280);
              }
              screen.leftSpreadViews[i].setLayoutParams(params);
              // cardNames and cardImageIds are read as parallel arrays by index. A hand card whose
              // name is missing from cardNames gets a view that is never added. A name listed
              // twice would add the same view twice, which Android rejects because the view
              // already has a parent.
              for (int j = 0; j < screen.cardNames.length; j++) {
                  if (screen.leftSpreadCards.get(i).getName().equals(screen.cardNames[j])) {
                      screen.leftSpreadViews[i].setBackgroundResource(screen.cardImageIds[j]);
                      screen.leftRowFirst.addView(screen.leftSpreadViews[i]);
                  }
              }
          }
          // The count comes from leftSeatCards, the left seat's hand. It is written before the empty
          // check, so the label shows 0 when the game ends.
          screen.leftCountText.setText("" + screen.leftSeatCards.size());
          screen.leftCardsLeft = screen.leftSeatCards.size();
          // 8 and 0 are View.GONE and View.VISIBLE.
          screen.pointerView.setVisibility(8);
          screen.leftRowFirst.setVisibility(0);
          screen.leftIndicatorView.setVisibility(0);
          // With no cards left, the game ends here. The turn change and the action layout below
          // are skipped.
          if (screen.leftSeatCards.size() <= 0) {
              screen.finishRound();
              return;
          }
          // Reached only while leftSeatCards is non-empty.
          screen.startSeatTurn(1);
          screen.actionLayout.setVisibility(0);
          screen.boardFrame.invalidate();
      }

      // Selects the first four-of-a-kind or straight flush group found among the raised cards.
      private void detectFallbackCombo() {
          // Same search as detectBestCombo but without the full house step, still four-of-a-kind
          // before straight flush.
          if (fourKindGroups.size() > 0) {
              Logger.debug(">>> mycard FourCards >>> " + fourKindGroups);
              for (int i = 0; i < fourKindGroups.size(); i++) {
                  selectedCards.clear();
                  int countFour = 0;
                  for (int j = 0; j < fourKindGroups.get(i).size(); j++) {
                      int Size = fourKindGroups.get(i).size();
                      for (int k = 0; k < raisedCards.size(); k++) {
                          if (raisedCards.get(k).getName().equals(fourKindGroups.get(i).get(j).getName())) {
                              Logger.debug(">>>  mycard FourCards Perform F4>>> ");
                              countFour++;
                              selectedCards.add(raisedCards.get(k));
                              if (countFour == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isFourOfAKind = true;
                                  enableSubmitButton();
                                  Logger.debug(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                  return;
                              }
                          }
                      }
                  }
                  if (countFour == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                      // This path enables submit without setting any combo flag. The straight
                      // flush search below still runs afterwards.
                      enableSubmitButton();
                      break;
                  }
              }
          }
          if (straightFlushGroups.size() > 0) {
              Logger.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
              for (int i = 0; i < straightFlushGroups.size(); i++) {
                  selectedCards.clear();
                  int countSf = 0;
                  for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                      int Size = straightFlushGroups.get(i).size();
                      for (int k = 0; k < raisedCards.size(); k++) {
                          if (raisedCards.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard StraightFlush Perform >>> ");
                              countSf++;
                              selectedCards.add(raisedCards.get(k));
                              if (countSf == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isStraightFlush = true;
                                  enableSubmitButton();
                                  Logger.debug(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                  return;
                              }
                          }
                      }
                  }
                  if (countSf == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 SF >>> ");
                      return;
                  }
              }
          }
      }

      // Tries straight, flush, four-of-a-kind, full house and straight flush groups in turn.
      private void detectAllCombos() {
          // The order here is straight, flush, four-of-a-kind, full house, straight flush. Cards
          // that fully match a straight or flush group are reported as that, even if they would
          // also complete a straight flush group further down.
          // applyTint keeps the straight flushes out of both, so five of one suit in a run reach
          // that last test.
          if (straightGroups.size() > 0) {
              Logger.debug(">>> mycard FinalArraynew >>> " + straightGroups);
              for (int i = 0; i < straightGroups.size(); i++) {
                  selectedCards.clear();
                  int countS = 0;
                  for (int j = 0; j < straightGroups.get(i).size(); j++) {
                      int Size = straightGroups.get(i).size();
                      Logger.debug(">>> mycard FinalArraynew Size >>> " + String.valueOf(Size));
                      for (int k = 0; k < raisedCards.size(); k++) {
                          if (raisedCards.get(k).getName().equals(straightGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard Straight Perform >>> ");
                              countS++;
                              selectedCards.add(raisedCards.get(k));
                              Logger.info(">>>>>>>  mycard Count increse 11 S >>> " + countS + " >>> OPAircards " + selectedCards);
                              if (countS == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isStraight = true;
                                  enableSubmitButton();
                                  Logger.debug(">>> mycard isstraight Perform >>> " + isStraight);
                                  Logger.debug(">>> mycard PairCards  11 S >>>> " + selectedCards);
                                  return;
                              }
                          }
                      }
                  }
                  if (countS == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 S >>> ");
                      break;
                  }
              }
          }
          // Reached only if no straight group was fully raised, since a full match returns above.
          if (flushGroups.size() > 0) {
              Logger.debug(">>> mycard FinalFlushArrayNew >>> " + flushGroups + ">>> Upcard >> " + raisedCards);
              for (int i = 0; i < flushGroups.size(); i++) {
                  selectedCards.clear();
                  int countFl = 0;
                  for (int j = 0; j < flushGroups.get(i).size(); j++) {
                      int Size = flushGroups.get(i).size();
                      for (int k = 0; k < raisedCards.size(); k++) {
                          if (raisedCards.get(k).getName().equals(flushGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard Flush Perform Fl >>> " + raisedCards.get(k) + ">>> dgfdh >>> " + selectedCards);
                              countFl++;
                              selectedCards.add(raisedCards.get(k));
                              Logger.debug(">>> mycard Flush Perform Fl 111 >>> " + selectedCards);
                              if (countFl == Size) {
                                  // Flush cards are ordered by score, highest first, not by rank
                                  // like the other combos.
                                  Collections.sort(selectedCards, new ScoreDescComparator());
                                  isFlush = true;
                                  enableSubmitButton();
                                  Logger.debug(">>> mycard isFlush Perform Fl 222 >>> " + isFlush+ ">>> PairCards >>> " + selectedCards);
                                  return;
                              }
                          }
                      }
                  }
                  if (countFl == 5) {
                      Logger.debug(">>>>>>>  mycard Count 2222 Fl >>> ");
                      break;
                  }
              }
          }

          if (fourKindGroups.size() > 0) {
              Logger.debug(">>> mycard FourCards >>> " + fourKindGroups);
              for (int i = 0; i < fourKindGroups.size(); i++) {
                  selectedCards.clear();
                  int countFour = 0;
                  for (int j = 0; j < fourKindGroups.get(i).size(); j++) {
                      int Size = fourKindGroups.get(i).size();
                      for (int k = 0; k < raisedCards.size(); k++) {
                          if (raisedCards.get(k).getName().equals(fourKindGroups.get(i).get(j).getName())) {
                              Logger.debug(">>>  mycard FourCards Perform F4>>> ");
                              countFour++;
                              selectedCards.add(raisedCards.get(k));
                              if (countFour == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isFourOfAKind = true;
                                  Logger.debug(">>>  mycard isFourCards Perform F4>>> true");
                                  enableSubmitButton();
                                  return;
                              }
                          }
                      }
                  }
                  if (countFour == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                      break;
                  }
              }
          }

          if (fullHouseGroups.size() > 0) {
              Logger.debug(">>> mycard cradsForFullHouse >>> " + fullHouseGroups+ ">>> shcd >> " + raisedCards);
              for (int i = 0; i < fullHouseGroups.size(); i++) {
                  selectedCards.clear();
                  int countFull = 0;
                  for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                      int Size = fullHouseGroups.get(i).size();
                      for (int k = 0; k < raisedCards.size(); k++) {
                          if (raisedCards.get(k).getName().equals(fullHouseGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard FullHouse Perform >>> " + selectedCards);
                              countFull++;
                              selectedCards.add(raisedCards.get(k));
                              Logger.debug(">>> mycard FullHouse Perform 111 >>> " + selectedCards+ ">> sdgfuy >> " + countFull);
                              if (countFull == Size) {
                                  isFullHouse = true;
                                  Logger.debug(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse+ ">>> pasidf >>>" + selectedCards);
                                  enableSubmitButton();
                                  return;
                              }
                          }
                      }
                  }
                  if (countFull == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 FH >>> ");
                      break;
                  }
              }
          }

          if (straightFlushGroups.size() > 0) {
              Logger.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
              for (int i = 0; i < straightFlushGroups.size(); i++) {
                  selectedCards.clear();
                  int countSf = 0;
                  for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                      int Size = straightFlushGroups.get(i).size();
                      for (int k = 0; k < raisedCards.size(); k++) {
                          if (raisedCards.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard StraightFlush Perform >>> ");
                              countSf++;
                              selectedCards.add(raisedCards.get(k));
                              if (countSf == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isStraightFlush = true;
                                  Logger.debug(">>> mycard isStraightFlush Perform >>> true");
                                  enableSubmitButton();
                                  return;
                              }
                          }
                      }
                  }
                  if (countSf == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 SF >>> ");
                      return;
                  }
              }
          }
      }

      // Stops and hides every turn indicator and dims the play cards.
      static void clearTurnIndicators(PlayingScreen screen) {
          screen.optionsLayout.setVisibility(8);
          Logger.info("_MY_TURN : 8365 " + screen.myTurn);
          // Animations are cleared before the views are hidden. A view with an animation still
          // attached can keep drawing after being set to GONE.
          if (screen.pointerView.getAnimation() != null) {
              screen.pointerView.clearAnimation();
          }
          if (screen.highlightView.getAnimation() != null) {
              screen.highlightView.clearAnimation();
          }
          if (screen.markerView.getAnimation() != null) {
              screen.markerView.clearAnimation();
          }
          if (screen.glowView.getAnimation() != null) {
              screen.glowView.clearAnimation();
          }
          if (screen.leftIndicatorView.getAnimation() != null) {
              screen.leftIndicatorView.clearAnimation();
          }
          if (screen.indicatorView.getAnimation() != null) {
              screen.indicatorView.clearAnimation();
          }
          if (screen.arrowView.getAnimation() != null) {
              screen.arrowView.clearAnimation();
          }
          screen.pointerView.setVisibility(8);
          screen.highlightView.setVisibility(8);
          screen.markerView.setVisibility(8);
          screen.glowView.setVisibility(8);
          screen.glowView.setVisibility(8);
          screen.leftIndicatorView.setVisibility(8);
          screen.indicatorView.setVisibility(8);
          screen.arrowView.setVisibility(8);
          // Every slot of btnPlayCards must be filled, or this throws NullPointerException.
          for (int i = 0; i < screen.btnPlayCards.length; i++) {
              screen.btnPlayCards[i].setColorFilter(screen.dimColor);
          }
      }

      private void resetComboFlags() {
          // Only the chosen cards and the five flags are reset. raisedCards and the submit
          // button's state are left as they are.
          selectedCards.clear();
          isStraight = false;
	     isStraightFlush = false;
	     isFlush = false;
	     isFullHouse = false;
	     isFourOfAKind = false;
      }

    /**
     * Ends the game: builds the score entry of every seat, settles the chips and
     * statistics of the bottom player and shows the score screen.
     * Each remaining card is worth ten points; the total is doubled for seven or more
     * cards, for every card of rank 2 and when doublePoints is set, tripled for the F-3
     * and multiplied by four for every sequence after the first.
     */
    static void finishGame(PlayingScreen screen) {
        // Touch is blocked before anything else so no card can be played while the results are
        // being settled.
        screen.blockTouch = true;
        screen.flashAnimation.stop();
        screen.rightGlowView.setVisibility(View.INVISIBLE);
        screen.bottomGlowView.setVisibility(View.INVISIBLE);
        screen.leftGlowView.setVisibility(View.INVISIBLE);
        screen.topGlowView.setVisibility(View.INVISIBLE);
        new JSONObject();
        JSONArray results = new JSONArray();
        try {
            JSONObject bottomPlayer = new JSONObject();
            JSONArray bottomCards = new JSONArray();
            JSONArray bottomSequences = new JSONArray();
            bottomPlayer.put("pp", 0);
            bottomPlayer.put("un", screen.bottomUserName.getText().toString());
            bottomPlayer.put("chips", 1);
            bottomPlayer.put("si", 0);
            long bottomChips;
            int bottomPoints;
            if (screen.bottomHand.size() > 0) {
                for (int i = 0; i < screen.bottomHand.size(); i++) {
                    bottomCards.put(screen.bottomHand.get(i));
                }
                // The base comes from this seat's own counter, which resetRound sets to 13 and each
                // play sets to the cards left. Example: 13 * 10 = 130; seven or more
                // cards make 260; one rank-2 card makes 520; doublePoints makes 1040; three
                // entries in bottomPiles multiply by 4 twice, giving 16640 points.
                int basePoints = screen.bottomCardsLeft * 10;
                bottomPoints = screen.bottomHand.size() >= 7 ? basePoints * 2 : basePoints;
                for (int i = 0; i < screen.bottomHand.size(); i++) {
                    if (screen.bottomHand.get(i).rank == 2) {
                        bottomPoints *= 2;
                        Logger.debug(">>> bbbbbbb 111 >>>> ".concat(String.valueOf(bottomPoints)));
                    }
                }
                Logger.debug(">>> bbbbbbb >>>> ".concat(String.valueOf(bottomPoints)));
                for (int i = 0; i < screen.bottomHand.size(); i++) {
                    if (screen.bottomHand.get(i).getName().equals("F-3")) {
                        bottomPoints *= 3;
                    }
                }
                if (screen.doublePoints) {
                    bottomPoints *= 2;
                }
                Logger.debug(">>>> arrryForBottom size >>> " + screen.bottomPiles.size());
                if (screen.bottomPiles.size() > 0) {
                    for (int i = 0; i < screen.bottomPiles.size() - 1; i++) {
                        bottomPoints *= 4;
                    }
                    for (int i = 0; i < screen.bottomPiles.size(); i++) {
                        bottomSequences.put(screen.bottomPiles.get(i));
                    }
                }
                Logger.debug(">>>> arraycB1  >>> ".concat(String.valueOf(bottomSequences)));
                // Chips are the final points times the boot value. A seat with an empty hand scores
                // 0 points and 0 chips.
                bottomChips = screen.screenMetrics.bootValue * bottomPoints;
            } else {
                bottomChips = 0L;
                bottomPoints = 0;
            }
            bottomPlayer.put("point", bottomPoints);
            bottomPlayer.put("chips", bottomChips);
            bottomPlayer.put("cards", bottomCards);
            bottomPlayer.put("cardsequence", bottomSequences);

            JSONObject leftPlayer = new JSONObject();
            JSONArray leftCards = new JSONArray();
            JSONArray leftSequences = new JSONArray();
            // "pp" is the avatar index and also selects the name from botNames. "si" is the fixed
            // seat index: 0 bottom, 1 left, 2 top, 3 right.
            leftPlayer.put("pp", screen.leftAvatarIndex);
            leftPlayer.put("un", ScreenScaler.botNames[screen.leftAvatarIndex]);
            leftPlayer.put("chips", 1);
            leftPlayer.put("si", 1);
            int leftPoints;
            long leftChips;
            if (screen.leftHand.size() > 0) {
                for (int i = 0; i < screen.leftHand.size(); i++) {
                    leftCards.put(screen.leftHand.get(i));
                }
                // This follows the bottom seat's rules, but the base is leftCardsLeft and the
                // sequences come from leftSeatPiles.
                int basePoints = screen.leftCardsLeft * 10;
                leftPoints = screen.leftHand.size() >= 7 ? basePoints * 2 : basePoints;
                for (int i = 0; i < screen.leftHand.size(); i++) {
                    if (screen.leftHand.get(i).rank == 2) {
                        leftPoints *= 2;
                        Logger.debug(">>> llllll 111 >>>> ".concat(String.valueOf(leftPoints)));
                    }
                }
                Logger.debug(">>> lllllll >>>> ".concat(String.valueOf(leftPoints)));
                for (int i = 0; i < screen.leftHand.size(); i++) {
                    if (screen.leftHand.get(i).getName().equals("F-3")) {
                        leftPoints *= 3;
                    }
                }
                if (screen.doublePoints) {
                    leftPoints *= 2;
                }
                if (screen.leftSeatPiles.size() > 0) {
                    for (int i = 0; i < screen.leftSeatPiles.size() - 1; i++) {
                        leftPoints *= 4;
                    }
                    for (int i = 0; i < screen.leftSeatPiles.size(); i++) {
                        leftSequences.put(screen.leftSeatPiles.get(i));
                    }
                }
                Logger.debug(">>>> arraycL1  >>> ".concat(String.valueOf(leftSequences)));
                leftChips = leftPoints * screen.screenMetrics.bootValue;
            } else {
                leftPoints = 0;
                leftChips = 0L;
            }
            leftPlayer.put("point", leftPoints);
            leftPlayer.put("chips", leftChips);
            leftPlayer.put("cards", leftCards);
            leftPlayer.put("cardsequence", leftSequences);

            JSONObject topPlayer = new JSONObject();
            JSONArray topCards = new JSONArray();
            JSONArray topSequences = new JSONArray();
            topPlayer.put("pp", screen.topAvatarIndex);
            topPlayer.put("un", ScreenScaler.botNames[screen.topAvatarIndex]);
            topPlayer.put("chips", 1);
            topPlayer.put("si", 2);
            long topChips;
            int topPoints;
            if (screen.topHand.size() > 0) {
                for (int i = 0; i < screen.topHand.size(); i++) {
                    topCards.put(screen.topHand.get(i));
                }
                // This follows the bottom seat's rules, but the base is topCardsLeft and the sequences
                // come from topSeatPiles.
                int basePoints = screen.topCardsLeft * 10;
                topPoints = screen.topHand.size() >= 7 ? basePoints * 2 : basePoints;
                for (int i = 0; i < screen.topHand.size(); i++) {
                    if (screen.topHand.get(i).rank == 2) {
                        topPoints *= 2;
                        Logger.debug(">>> tttttt 111 >>>> ".concat(String.valueOf(topPoints)));
                    }
                }
                Logger.debug(">>> tttttt >>>> ".concat(String.valueOf(topPoints)));
                for (int i = 0; i < screen.topHand.size(); i++) {
                    if (screen.topHand.get(i).getName().equals("F-3")) {
                        topPoints *= 3;
                    }
                }
                if (screen.doublePoints) {
                    topPoints *= 2;
                }
                if (screen.topSeatPiles.size() > 0) {
                    for (int i = 0; i < screen.topSeatPiles.size() - 1; i++) {
                        topPoints *= 4;
                    }
                    for (int i = 0; i < screen.topSeatPiles.size(); i++) {
                        topSequences.put(screen.topSeatPiles.get(i));
                    }
                }
                Logger.debug(">>>> arraycT1  >>> ".concat(String.valueOf(topSequences)));
                topChips = topPoints * screen.screenMetrics.bootValue;
            } else {
                topPoints = 0;
                topChips = 0L;
            }
            topPlayer.put("point", topPoints);
            topPlayer.put("chips", topChips);
            topPlayer.put("cards", topCards);
            topPlayer.put("cardsequence", topSequences);

            JSONObject rightPlayer = new JSONObject();
            JSONArray rightCards = new JSONArray();
            JSONArray rightSequences = new JSONArray();
            rightPlayer.put("pp", screen.rightAvatarIndex);
            rightPlayer.put("un", ScreenScaler.botNames[screen.rightAvatarIndex]);
            rightPlayer.put("chips", 1);
            rightPlayer.put("si", 3);
            long rightChips;
            int rightPoints;
            if (screen.rightHand.size() > 0) {
                for (int i = 0; i < screen.rightHand.size(); i++) {
                    rightCards.put(screen.rightHand.get(i));
                }
                // This follows the bottom seat's rules, but the base is rightCardsLeft and the sequences
                // come from rightSeatPiles.
                int basePoints = screen.rightCardsLeft * 10;
                rightPoints = screen.rightHand.size() >= 7 ? basePoints * 2 : basePoints;
                for (int i = 0; i < screen.rightHand.size(); i++) {
                    if (screen.rightHand.get(i).rank == 2) {
                        rightPoints *= 2;
                        Logger.debug(">>> rrrrrr 111 >>>> ".concat(String.valueOf(rightPoints)));
                    }
                }
                Logger.debug(">>> rrrrrr >>>> ".concat(String.valueOf(rightPoints)));
                for (int i = 0; i < screen.rightHand.size(); i++) {
                    if (screen.rightHand.get(i).getName().equals("F-3")) {
                        rightPoints *= 3;
                    }
                }
                if (screen.doublePoints) {
                    rightPoints *= 2;
                }
                if (screen.rightSeatPiles.size() > 0) {
                    for (int i = 0; i < screen.rightSeatPiles.size() - 1; i++) {
                        rightPoints *= 4;
                    }
                    for (int i = 0; i < screen.rightSeatPiles.size(); i++) {
                        rightSequences.put(screen.rightSeatPiles.get(i));
                    }
                }
                Logger.debug(">>>> arraycR1  >>> ".concat(String.valueOf(rightSequences)));
                rightChips = rightPoints * screen.screenMetrics.bootValue;
            } else {
                rightPoints = 0;
                rightChips = 0L;
            }
            rightPlayer.put("point", rightPoints);
            rightPlayer.put("chips", rightChips);
            rightPlayer.put("cards", rightCards);
            rightPlayer.put("cardsequence", rightSequences);

            // The seat whose hand is empty won; the winner is listed first
            if (screen.bottomHand.size() <= 0) {
                // The winner's totalP and totalC are the sums of the other three seats. Here the
                // whole sum is added to the stored chip balance.
                bottomPlayer.put("totalP", leftPoints + rightPoints + topPoints);
                long totalChips = rightChips + leftChips + topChips;
                bottomPlayer.put("totalC", totalChips);
                // Entries run bottom, right, top, left, starting from the winner and wrapping
                // round. Every branch below keeps this same cycle.
                results.put(bottomPlayer);
                results.put(rightPlayer);
                results.put(topPlayer);
                results.put(leftPlayer);
                PreferenceManager.setChips(PreferenceManager.getChips() + totalChips);
                PreferenceManager.setLossStreak(0L);
                screen.screenMetrics.winStreak = screen.screenMetrics.winStreak + 1;
                Logger.debug(">>> GameWon >>>> " + PreferenceManager.getGamesWon());
                PreferenceManager.setGamesWon(PreferenceManager.getGamesWon() + 1L);
                if (totalChips > PreferenceManager.getHighestWin()) {
                    PreferenceManager.setHighestWin(totalChips);
                }
                long chips = PreferenceManager.getChips();
                if (chips > PreferenceManager.getHighestChips()) {
                    PreferenceManager.setHighestChips(chips);
                }
                screen.animDoneCount = 0;
                screen.chipsButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
                Logger.debug(">>> GameWon 111 >>>> " + PreferenceManager.getGamesWon());
                // The bonus is pending only on exactly the second win in a row, and only if it has
                // not been shown before.
                screen.screenMetrics.streakBonusPending = screen.screenMetrics.winStreak == 2
                        && !PreferenceManager.isStreakRewardShown();
                Logger.debug(">>> Chipssssmmm >>>> " + PreferenceManager.getChips());
            } else if (screen.rightHand.size() <= 0) {
                // When a bot wins, the stored balance loses only bottomChips. The bots' own chips
                // are not kept anywhere. Any loss also resets the win streak and the pending
                // bonus.
                rightPlayer.put("totalP", leftPoints + bottomPoints + topPoints);
                rightPlayer.put("totalC", bottomChips + leftChips + topChips);
                results.put(rightPlayer);
                results.put(topPlayer);
                results.put(leftPlayer);
                results.put(bottomPlayer);
                screen.screenMetrics.winStreak = 0;
                PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
                PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
                screen.screenMetrics.streakBonusPending = false;
                Logger.debug(">>> Chipssssrrrr >>>> " + PreferenceManager.getChips());
            } else if (screen.topHand.size() <= 0) {
                topPlayer.put("totalP", leftPoints + bottomPoints + rightPoints);
                topPlayer.put("totalC", bottomChips + leftChips + rightChips);
                results.put(topPlayer);
                results.put(leftPlayer);
                results.put(bottomPlayer);
                results.put(rightPlayer);
                screen.screenMetrics.winStreak = 0;
                PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
                PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
                screen.screenMetrics.streakBonusPending = false;
                Logger.debug(">>> Chipssssttttt >>>> " + PreferenceManager.getChips());
            } else if (screen.leftHand.size() <= 0) {
                leftPlayer.put("totalP", rightPoints + bottomPoints + topPoints);
                leftPlayer.put("totalC", bottomChips + rightChips + topChips);
                results.put(leftPlayer);
                results.put(bottomPlayer);
                results.put(rightPlayer);
                results.put(topPlayer);
                screen.screenMetrics.winStreak = 0;
                PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
                PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
                screen.screenMetrics.streakBonusPending = false;
                Logger.debug(">>> Chipsssslllll >>>> " + PreferenceManager.getChips());
            }
        } catch (JSONException e) {
            // After an exception the settlement above may not have run and results may be partial.
            // The score screen is still shown with whatever was added. If no hand is empty, no
            // branch runs and results reaches the score screen empty.
            Logger.info("_SCORE_SCREEN : exception in setting user");
        }
        if (!PreferenceManager.isPremiumUser() && !PreferenceManager.isAdsDisabled()) {
            // Keep the results until the ad has been shown
            if (DashBoard.socketClient != null && DashBoard.socketClient.isReady()) {
                DashBoard.socketClient.show("startwinner");
                screen.jsonCards = results;
                return;
            }
            // The ad is not ready, so the scores are shown at once.
            screen.showWinner(results);
            return;
        }
        screen.showWinner(results);
    }

    /**
     * The button is made both disabled and unclickable, and its background is swapped so it looks
     * inactive.
     */
    private void disablePlayButton2() {

        playButton.setEnabled(false);
        playButton.setClickable(false);
        playButton.setBackgroundResource(R.drawable.playdisable);
    }

    /**
     * For each group in pairCandidates, this collects the selected cards whose names match cards of that
     * group. The submit button is enabled and the search stops at the first group with exactly two
     * matches. Every group before it disables the play button. If pairCandidates is empty, the button
     * state is left as it was.
     */
    private void checkPairTips() {

        for (int j = 0; j < pairCandidates.size(); j++) {

            // This is cleared per group, so afterwards it holds the matches of the last group
            // examined.
            selectedCards.clear();

            int k = 0;
            int l = 0;
            while (l < pairCandidates.get(j).size()) {

                int z = 0;
                while (z < raisedCards.size()) {

                    if (pairCandidates.get(j).get(l).getName().equals(raisedCards.get(z).getName())) {

                        Logger.info(">>>>>>>  mycard Count increse >>> " + k);

                        selectedCards.add(raisedCards.get(z));
                        k++;
                        Logger.info(">>>>>>>  mycard Count increse 11  >>> " + k + " >>> OPAircards "+selectedCards);
                        // Each card of the group counts at most one selected card.
                        break;
                    }

                    Logger.debug(">>> UpcardSize Perform >>>  ");

                    z++;
                }

                Logger.debug(">>> PairCardsForTips.get(j) Perform >>>  " + String.valueOf(pairCandidates.get(j)));


                //increase the counter
                l++;

            }
            // Fewer or more than two matches do not qualify.
            if (k == 2) {
                Logger.info(">>>>>>>  mycard Count 2222 >>> ");

                enableSubmitButton();
                break;

            } else {

                disablePlayButton2();

            }

        }
    }

    /**
     * The vibration lasts 400 ms.
     */
    private void vibrateIfEnabled() {
        if (PreferenceManager.isVibrationEnabled()) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            assert v != null;
            v.vibrate(400);
        }
    }

    /**
     * This only drops the reference; the timer is not cancelled here. It always returns null.
     */
    static Timer clearTimer(PlayingScreen screen) {
        screen.countdownTimer2 = null;
        return null;
    }

    /**
     * Cancels both countdowns. A cancelled Timer takes no new tasks, so both fields are nulled.
     */
    private void stopTimers() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
            countdownTimer2 = null;
        }
    }

    /**
     * The auto actions that follow seats 2, 3 and 4 when autoPlay is on. Nothing switches autoPlay
     * on, and the seats' own turns already play for them, so these do nothing.
     */
    static void performAutoAction3(PlayingScreen screen) {
    }

    static void performAutoAction4(PlayingScreen screen) {
    }

    static void performAutoAction5(PlayingScreen screen) {
    }

    /**
     * Lays out the bottom hand from left to right. Example: width 1400 and handCardWidth 100 give
     * centreX 200 and overlap 25. Ten cards give extraPadding 3, so the first margin is 275, the
     * second 275 + (int)(100 / 1.8) = 330, and so on.
     */
    final void redrawCards() {
        Logger.info(" NNNNNNNNNN REDRAW_CARDS ");

        try {
            boardFrame.setVisibility(View.VISIBLE);
            int centreX = (int) (screenMetrics.screenWidth / 7.0);
            int overlap = (int) (handCardWidth / 4.0f);
            // Hands shorter than 13 cards are shifted right by a quarter card width per missing
            // card. Larger hands get no shift.
            int extraPadding = 13 - bottomHand.size();
            if (extraPadding < 0) {
                extraPadding = 0;
            }

            // Hide unused image views
            for (int i = bottomHand.size(); i < handCardImages.length; i++) {
                handCardImages[i].setVisibility(View.GONE);
            }

            // Calculate left margins
            if (bottomHand.size() > 0) {
                // With an empty hand the old margins are kept, but the placement loop below does
                // not run.
                cardLeftMargins = new int[bottomHand.size()];
                cardLeftMargins[0] = centreX + extraPadding * overlap;
                for (int k = 1; k < cardLeftMargins.length; k++) {
                    cardLeftMargins[k] = (cardLeftMargins[0] + (int) (handCardWidth / 1.8 * k));
                }
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        try {

            // Place cards
            for (int i = 0; i < handCardImages.length; i++) {
                if (handCardImages[i].getAnimation() != null) {
                    handCardImages[i].clearAnimation();
                }
                // Views are raised in index order, so each card is drawn over the one to its left.
                handCardImages[i].bringToFront();
            }
            boardFrame.invalidate();
            // The hand is sorted before the images are assigned, so each view shows the card at
            // its own index.
            bottomHand = sortCards(bottomHand);
            for (int i = 0; i < bottomHand.size(); i++) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) handCardWidth, (int) handCardHeight);

                layoutParams.leftMargin = cardLeftMargins[i];
                layoutParams.gravity = Gravity.BOTTOM;
                handCardImages[i].setLayoutParams(layoutParams);
                handCardImages[i].setVisibility(View.VISIBLE);
                handCardImages[i].bringToFront();
                // There is no break, so the last matching name wins. If no name matches, the view
                // keeps its previous image.
                for (int o = 0; o < cardNames.length; o++) {
                    if (bottomHand.get(i).getName().equals(cardNames[o])) {
                        handCardImages[i].setImageResource(cardImageIds[o]);
                    }
                }
            }

            boardFrame.invalidate();

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new round: refreshes the chip label and resets the per-seat scoring bases. The
     * intro plays on the first round; later rounds go straight to the turn timer.
     */
    @SuppressLint("SetTextI18n")
    final void resetRound() {
        clearCardAnimations();
        chipsButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        // These four counters are the scoring bases used by finishGame for the bottom, left, right
        // and top seats: 13 at the deal, then each seat's cards left as it plays.
        bottomCardsLeft = 13;
        leftCardsLeft = bottomCardsLeft;
        rightCardsLeft = bottomCardsLeft;
        topCardsLeft = bottomCardsLeft;
        // countdownSeconds must hold milliseconds on entry, for example 15000 becomes 15. Integer
        // division truncates, and a second call without resetting it would turn 15 into 0.
        countdownSeconds /= 1000;
        countdownSeconds = Math.round(countdownSeconds);

        resetScreen();

        // introStage goes from 0 to 1 only once, so the intro plays only for the first round.
        if (introStage == 0) {
            introStage++;
            playIntroAnimations();
        } else {
            startTurnTimer(false);
        }
    }

    /**
     * Scales the three bot avatars from nothing to full size around their centres, one after
     * another, then finishes the intro. Example: delayMillis 500 starts them at 500, 1000 and 1500
     * ms and starts the turn timer at 2000 ms.
     */
    private void playIntroAnimations() {
        Animation scaleOutAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Fill-after keeps each avatar at full size once its 800 ms animation ends.
        scaleOutAnimation.setFillAfter(true);
        scaleOutAnimation.setDuration(800L);

        // Each view gets its own Animation object, so each keeps its own start time.
        Animation scaleOutAnimation2 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleOutAnimation2.setFillAfter(true);
        scaleOutAnimation2.setDuration(800L);

        Animation scaleOutAnimation3 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleOutAnimation3.setFillAfter(true);
        scaleOutAnimation3.setDuration(800L);

        // The shared static Handler is created on the first call and posts to the Looper of the
        // thread that created it.
        if (handler == null) {
            handler = new Handler();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rightUserImage.startAnimation(scaleOutAnimation);
            }
        }, delayMillis);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                topUserImage.startAnimation(scaleOutAnimation2);
            }
        }, delayMillis * 2);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leftUserImage.startAnimation(scaleOutAnimation3);
            }
        }, delayMillis * 3);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startTurnTimer(false);
            }
        }, delayMillis * 4);
    }

	/**
	 * Returns the table to its empty state between rounds. It clears hands, stops timers and
	 * animations, and hides every seat's views.
	 */
	private void resetScreen() {

		// Unlike the four hands, fullDeck is not null-checked, so it must already exist when
		// this runs.
		if (this.fullDeck.size() > 0) {
			this.fullDeck.clear();
		}
		this.myTurn = false;

		this.dealt = false;
		if (this.bottomHand != null) {
			this.bottomHand.clear();
		}
		if (this.leftHand != null) {
			this.leftHand.clear();
		}
		if (this.topHand != null) {
			this.topHand.clear();
		}
		if (this.rightHand != null) {
			this.rightHand.clear();
		}

		topDealerView.setVisibility(ImageView.INVISIBLE);
		bottomDealerView.setVisibility(ImageView.INVISIBLE);
		leftDealerView.setVisibility(ImageView.INVISIBLE);
		rightDealerView.setVisibility(ImageView.INVISIBLE);

		// A cancelled java.util.Timer cannot take new tasks, so the field is also nulled and a
		// fresh timer is needed next round.
		if (countdownTimer2 != null) {
			countdownTimer2.cancel();
			countdownTimer2 = null;
		}
		if (imgDeck.getAnimation() != null) {
			// Errors while stopping the deck animation are ignored so the rest of the reset still
			// runs.
			try {
				Logger.log("_WINNER_SCREEN : clearing star animation");
				// The animation is cancelled and reset before it is detached from the view.
				imgDeck.getAnimation().cancel();
				imgDeck.getAnimation().reset();
				imgDeck.clearAnimation();
				Logger.log("_STAR_ANIM clearAnimation() 1369");
			} catch (Exception e) {
			}

		}
		imgDeck.setVisibility(ImageView.INVISIBLE);
		if (leftAvatar.getAnimation() != null) {
			leftAvatar.clearAnimation();
		}
		if (rightAvatar.getAnimation() != null) {
			rightAvatar.clearAnimation();
		}
		if (topAvatar.getAnimation() != null) {
			topAvatar.clearAnimation();
		}
		if (bottomAvatar.getAnimation() != null) {
			bottomAvatar.clearAnimation();
		}

		imgDeck.setVisibility(ImageView.INVISIBLE);
		topUserProgress.setVisibility(SquareProgressView.GONE);
		rightUserProgress.setVisibility(SquareProgressView.GONE);
		bottomUserProgress.setVisibility(SquareProgressView.GONE);
		leftUserProgress.setVisibility(SquareProgressView.GONE);
		rightAvatar.setVisibility(ImageView.INVISIBLE);
		leftAvatar.setVisibility(ImageView.INVISIBLE);
		topAvatar.setVisibility(ImageView.INVISIBLE);
		bottomAvatar.setVisibility(ImageView.INVISIBLE);
		this.bottomUserBids.setText("");
		this.leftUserBids.setText("");
		this.rightUserBids.setText("");
		this.topUserBids.setText("");
		this.bottomBidSelected.setVisibility(View.INVISIBLE);
		this.topBidSelected.setVisibility(View.INVISIBLE);
		this.leftBidSelected.setVisibility(View.INVISIBLE);
		this.rightBidSelected.setVisibility(View.INVISIBLE);
		if (bottomCardHide.getAnimation() != null) {
			bottomCardHide.clearAnimation();
		}
		if (leftCardHide.getAnimation() != null) {
			leftCardHide.clearAnimation();
		}
		if (topCardHide.getAnimation() != null) {
			topCardHide.clearAnimation();
		}
		if (cardIconBottom.getAnimation() != null) {
			cardIconBottom.clearAnimation();
		}
		bottomCardHide.setVisibility(View.GONE);
		leftCardHide.setVisibility(View.GONE);
		topCardHide.setVisibility(View.GONE);
		cardIconBottom.setVisibility(View.GONE);
		// The colour goes back to "N" for the next round.
		this.currentColor = "N";
		// The same cancel-then-null rule applies to the first timer.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		// The bound comes from slotImageViews alone, so leftPlayedViews and overlayImageViews must
		// have at least as many entries.
		for (int i = 0; i < this.slotImageViews.length; i++) {
			this.slotImageViews[i].setVisibility(View.GONE);
			this.leftPlayedViews[i].setVisibility(View.GONE);
			this.overlayImageViews[i].setVisibility(View.GONE);
		}
	}

	// splits each hand of five or more cards into its best card sets
	public final void buildRows() {

		// Every seat's pile list is emptied first, so a seat holding fewer than five cards ends up
		// with no piles rather than the previous call's piles.
		topPiles.clear();
		leftPiles.clear();
		rightPiles.clear();
		bottomPiles.clear();
		actionLayout.setVisibility(View.GONE);
		// This is the working copy. Cards are removed from it as sets are taken, and bottomHand
		// itself is left whole.
		ArrayList<Card> MyCards = new ArrayList<Card>();
		if (bottomHand.size() >= 5) {
			MyCards.addAll(this.bottomHand);
			Logger.debug(">>> CCCC MyCards >>> " + MyCards);
			// The search order sets priority: straight flush, four of a kind, full house, flush,
			// straight. Each later search runs only on the cards the earlier sets left behind.
			findSameColorGroups(MyCards, false);
			// Only the last group in the list is taken. The group fields are shared by all four
			// seats, so they are read right after the search on this hand.
			if (straightFlushGroups.size() > 0) {
				// The group is copied so the pile keeps its cards even when the shared group list
				// is changed by a later search.
				bottomPiles.add(new ArrayList<Card>(straightFlushGroups
						.get((straightFlushGroups.size() - 1))));
				for (int i = 0; i < straightFlushGroups
						.get((straightFlushGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < MyCards.size(); j++) {
						// Cards are matched by key() rather than by object identity.
						if (straightFlushGroups
								.get(straightFlushGroups.size() - 1).get(i)
								.getName().equals(MyCards.get(j).getName())) {
							MyCards.remove(j);
						}
						Logger.debug(">>> CCCC MyCards 111 >>> " + MyCards);
					}
				}
			}
			Logger.debug(">>> CCCC MyCards 222 >>> " + MyCards);

			// The four-card search sees only what is left after the straight flush was taken.
			findFourCardCombos(MyCards, false);
			if (fourKindGroups.size() > 0) {
				bottomPiles.add(new ArrayList<Card>(fourKindGroups
						.get((fourKindGroups.size() - 1))));
				for (int i = 0; i < fourKindGroups
						.get((fourKindGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < MyCards.size(); j++) {
						if (fourKindGroups.get(fourKindGroups.size() - 1).get(i)
								.getName().equals(MyCards.get(j).getName())) {
							MyCards.remove(j);
						}
						Logger.debug(">>> CCCC MyCards 333 >>> " + MyCards);
					}
				}
			}
			Logger.debug(">>> CCCC MyCards 444 >>> " + MyCards);

			// The full-house search runs on what remains after the straight flush and the four of
			// a kind.
			findFullHouses(MyCards, false);
			if (fullHouseGroups.size() > 0) {
				bottomPiles.add(new ArrayList<Card>(fullHouseGroups
						.get((fullHouseGroups.size() - 1))));
				for (int i = 0; i < fullHouseGroups
						.get((fullHouseGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < MyCards.size(); j++) {
						if (fullHouseGroups.get(fullHouseGroups.size() - 1)
								.get(i).getName().equals(MyCards.get(j).getName())) {
							MyCards.remove(j);
						}
						Logger.debug(">>> CCCC MyCards 555 >>> " + MyCards);
					}
				}
			}
			Logger.debug(">>> CCCC MyCards 666 >>> " + MyCards);

			// The flush search comes after the full house, so cards already in a full house are
			// not offered to a flush.
			sortIntoFlushes(MyCards, false);
			if (flushGroups.size() > 0) {
				bottomPiles.add(new ArrayList<Card>((flushGroups
						.get((flushGroups.size() - 1)))));
				for (int i = 0; i < flushGroups.get((flushGroups.size() - 1))
						.size(); i++) {
					for (int j = 0; j < MyCards.size(); j++) {
						if (flushGroups.get(flushGroups.size() - 1).get(i)
								.getName().equals(MyCards.get(j).getName())) {
							MyCards.remove(j);
						}
						Logger.debug(">>> CCCC MyCards 777 >>> " + MyCards);
					}
				}
			}

			Logger.debug(">>> CCCC MyCards 888 >>> " + MyCards);

			// Straights are searched last among the sets and take only cards no stronger set used.
			findStraightGroups(MyCards, false);
			if (straightGroups.size() > 0) {
				bottomPiles.add(new ArrayList<Card>(straightGroups
						.get((straightGroups.size() - 1))));
				for (int i = 0; i < straightGroups
						.get((straightGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < MyCards.size(); j++) {
						if (straightGroups.get(straightGroups.size() - 1)
								.get(i).getName().equals(MyCards.get(j).getName())) {
							MyCards.remove(j);
						}
						Logger.debug(">>> CCCC MyCards 999 >>> " + MyCards);
					}
				}
			}
			Logger.debug(">>> CCCC MyCards 0000 >>> " + MyCards);

			// The leftover cards form the final pile. This working list is stored itself, not
			// copied, which works because each seat gets its own new list.
			if (MyCards.size() > 0) {
				bottomPiles.add(MyCards);
			}

			Logger.debug(">>>> arrryForBottom >>> " + bottomPiles);
		}
		// The right seat goes through the same five searches in the same order, with its own
		// working copy.
		ArrayList<Card> RightCards = new ArrayList<Card>();
		if (this.rightHand.size() >= 5) {
			RightCards.addAll(this.rightHand);
			Logger.debug(">>> RRRR RightCards >>> " + RightCards);
			findSameColorGroups(RightCards, false);
			if (straightFlushGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>(straightFlushGroups
						.get((straightFlushGroups.size() - 1))));
				for (int i = 0; i < straightFlushGroups
						.get((straightFlushGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < RightCards.size(); j++) {
						if (straightFlushGroups
								.get(straightFlushGroups.size() - 1).get(i)
								.getName().equals(RightCards.get(j).getName())) {
							RightCards.remove(j);
						}
						Logger.debug(">>> RRRR RightCards 111 >>> "
								+ RightCards);
					}
				}
			}
			Logger.debug(">>> RRRR RightCards 222 >>> " + RightCards);

			findFourCardCombos(RightCards, false);
			if (fourKindGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>(fourKindGroups
						.get((fourKindGroups.size() - 1))));
				for (int i = 0; i < fourKindGroups
						.get((fourKindGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < RightCards.size(); j++) {
						if (fourKindGroups.get(fourKindGroups.size() - 1).get(i)
								.getName().equals(RightCards.get(j).getName())) {
							RightCards.remove(j);
						}
						Logger.debug(">>> RRRR RightCards 333 >>> "
								+ RightCards);
					}
				}
			}
			Logger.debug(">>> RRRR RightCards 444 >>> " + RightCards);

			findFullHouses(RightCards, false);
			if (fullHouseGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>(fullHouseGroups
						.get((fullHouseGroups.size() - 1))));
				for (int i = 0; i < fullHouseGroups
						.get((fullHouseGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < RightCards.size(); j++) {
						if (fullHouseGroups.get(fullHouseGroups.size() - 1)
								.get(i).getName().equals(RightCards.get(j).getName())) {
							RightCards.remove(j);
						}
						Logger.debug(">>> RRRR RightCards 555 >>> "
								+ RightCards);
					}
				}
			}
			Logger.debug(">>> RRRR RightCards 666 >>> " + RightCards);

			sortIntoFlushes(RightCards, false);
			if (flushGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>((flushGroups
						.get((flushGroups.size() - 1)))));
				for (int i = 0; i < flushGroups.get((flushGroups.size() - 1))
						.size(); i++) {
					for (int j = 0; j < RightCards.size(); j++) {
						if (flushGroups.get(flushGroups.size() - 1).get(i)
								.getName().equals(RightCards.get(j).getName())) {
							RightCards.remove(j);
						}
						Logger.debug(">>> RRRR RightCards 777 >>> "
								+ RightCards);
					}
				}
			}

			Logger.debug(">>> RRRR RightCards 888 >>> " + RightCards);

			findStraightGroups(RightCards, false);
			if (straightGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>(straightGroups
						.get((straightGroups.size() - 1))));
				for (int i = 0; i < straightGroups
						.get((straightGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < RightCards.size(); j++) {
						if (straightGroups.get(straightGroups.size() - 1)
								.get(i).getName().equals(RightCards.get(j).getName())) {
							RightCards.remove(j);
						}
						Logger.debug(">>> RRRR RightCards 999 >>> "
								+ RightCards);
					}
				}
			}
			Logger.debug(">>> RRRR RightCards 0000 >>> " + RightCards);

			if (RightCards.size() > 0) {
				rightPiles.add(RightCards);
			}

			Logger.debug(">>>> arrryForRight >>> " + rightPiles);
		}
		// The left seat follows the same steps as the bottom seat.
		ArrayList<Card> LeftCards = new ArrayList<Card>();
		if (this.leftHand.size() >= 5) {
			LeftCards.addAll(this.leftHand);
			Logger.debug(">>> LLLL LeftCards >>> " + LeftCards);
			findSameColorGroups(LeftCards, false);
			if (straightFlushGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>(straightFlushGroups
						.get((straightFlushGroups.size() - 1))));
				for (int i = 0; i < straightFlushGroups
						.get((straightFlushGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < LeftCards.size(); j++) {
						if (straightFlushGroups
								.get(straightFlushGroups.size() - 1).get(i)
								.getName().equals(LeftCards.get(j).getName())) {
							LeftCards.remove(j);
						}
						Logger.debug(">>> LLLL LeftCards 111 >>> " + LeftCards);
					}
				}
			}
			Logger.debug(">>> LLLL LeftCards 222 >>> " + LeftCards);

			findFourCardCombos(LeftCards, false);
			if (fourKindGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>(fourKindGroups
						.get((fourKindGroups.size() - 1))));
				for (int i = 0; i < fourKindGroups
						.get((fourKindGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < LeftCards.size(); j++) {
						if (fourKindGroups.get(fourKindGroups.size() - 1).get(i)
								.getName().equals(LeftCards.get(j).getName())) {
							LeftCards.remove(j);
						}
						Logger.debug(">>> LLLL LeftCards 333 >>> " + LeftCards);
					}
				}
			}
			Logger.debug(">>> LLLL LeftCards 444 >>> " + LeftCards);

			findFullHouses(LeftCards, false);
			if (fullHouseGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>(fullHouseGroups
						.get((fullHouseGroups.size() - 1))));
				for (int i = 0; i < fullHouseGroups
						.get((fullHouseGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < LeftCards.size(); j++) {
						if (fullHouseGroups.get(fullHouseGroups.size() - 1)
								.get(i).getName().equals(LeftCards.get(j).getName())) {
							LeftCards.remove(j);
						}
						Logger.debug(">>> LLLL LeftCards 555 >>> " + LeftCards);
					}
				}
			}
			Logger.debug(">>> LLLL LeftCards 666 >>> " + LeftCards);

			sortIntoFlushes(LeftCards, false);
			if (flushGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>((flushGroups
						.get((flushGroups.size() - 1)))));
				for (int i = 0; i < flushGroups.get((flushGroups.size() - 1))
						.size(); i++) {
					for (int j = 0; j < LeftCards.size(); j++) {
						if (flushGroups.get(flushGroups.size() - 1).get(i)
								.getName().equals(LeftCards.get(j).getName())) {
							LeftCards.remove(j);
						}
						Logger.debug(">>> LLLL LeftCards 777 >>> " + LeftCards);
					}
				}
			}

			Logger.debug(">>> LLLL LeftCards 888 >>> " + LeftCards);

			findStraightGroups(LeftCards, false);
			if (straightGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>(straightGroups
						.get((straightGroups.size() - 1))));
				for (int i = 0; i < straightGroups
						.get((straightGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < LeftCards.size(); j++) {
						if (straightGroups.get(straightGroups.size() - 1)
								.get(i).getName().equals(LeftCards.get(j).getName())) {
							LeftCards.remove(j);
						}
						Logger.debug(">>> LLLL LeftCards 999 >>> " + LeftCards);
					}
				}
			}
			Logger.debug(">>> LLLL LeftCards 0000 >>> " + LeftCards);

			if (LeftCards.size() > 0) {
				leftPiles.add(LeftCards);
			}

			Logger.debug(">>>> arrryForLeft >>> " + leftPiles);
		}
		// The top seat follows the same steps. It is the last search, so the shared group fields
		// are left holding its results.
		ArrayList<Card> TopCards = new ArrayList<Card>();
		if (this.topHand.size() >= 5) {
			TopCards.addAll(this.topHand);
			Logger.debug(">>> TTTT MyCards >>> " + TopCards);
			findSameColorGroups(TopCards, false);
			if (straightFlushGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>(straightFlushGroups
						.get((straightFlushGroups.size() - 1))));
				for (int i = 0; i < straightFlushGroups
						.get((straightFlushGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (straightFlushGroups
								.get(straightFlushGroups.size() - 1).get(i)
								.getName().equals(TopCards.get(j).getName())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 111 >>> " + TopCards);
					}
				}
			}
			Logger.debug(">>> TTTT TopCrads 222 >>> " + TopCards);

			findFourCardCombos(TopCards, false);
			if (fourKindGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>(fourKindGroups
						.get((fourKindGroups.size() - 1))));
				for (int i = 0; i < fourKindGroups
						.get((fourKindGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (fourKindGroups.get(fourKindGroups.size() - 1).get(i)
								.getName().equals(TopCards.get(j).getName())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 333 >>> " + TopCards);
					}
				}
			}
			Logger.debug(">>> TTTT TopCrads 444 >>> " + TopCards);

			findFullHouses(TopCards, false);
			if (fullHouseGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>(fullHouseGroups
						.get((fullHouseGroups.size() - 1))));
				for (int i = 0; i < fullHouseGroups
						.get((fullHouseGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (fullHouseGroups.get(fullHouseGroups.size() - 1)
								.get(i).getName().equals(TopCards.get(j).getName())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 555 >>> " + TopCards);
					}
				}
			}
			Logger.debug(">>> TTTT TopCrads 666 >>> " + TopCards);

			sortIntoFlushes(TopCards, false);
			if (flushGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>((flushGroups
						.get((flushGroups.size() - 1)))));
				for (int i = 0; i < flushGroups.get((flushGroups.size() - 1))
						.size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (flushGroups.get(flushGroups.size() - 1).get(i)
								.getName().equals(TopCards.get(j).getName())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 777 >>> " + TopCards);
					}
				}
			}

			Logger.debug(">>> TTTT TopCrads 888 >>> " + TopCards);

			findStraightGroups(TopCards, false);
			if (straightGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>(straightGroups
						.get((straightGroups.size() - 1))));
				for (int i = 0; i < straightGroups
						.get((straightGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (straightGroups.get(straightGroups.size() - 1)
								.get(i).getName().equals(TopCards.get(j).getName())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 999 >>> " + TopCards);
					}
				}
			}
			Logger.debug(">>> CCCC TopCrads 0000 >>> " + TopCards);

			if (TopCards.size() > 0) {
				topPiles.add(TopCards);
			}

			Logger.debug(">>>> arrryForTop >>> " + topPiles);
		}
	}

	/**
	 * Opens the Winner screen, passing the boot value, the user and the round-end flag.
	 */
	public final void showWinner(final Object user) {
		// The payload shape is {"data":{"boot":{"bootvalue":...}}}.
		final JSONObject jsonObject = new JSONObject();
		Intent i = new Intent(PlayingScreen.this, Winner.class);
		try {
			JSONObject sData = new JSONObject();
			sData.put("bootvalue", screenMetrics.bootValue);
			JSONObject process = new JSONObject();
			process.put("boot", sData);
			// "data" is put last, so if an earlier put fails the object sent is still empty.
			jsonObject.put("data", process);
		} catch (JSONException e) {
			// A JSON failure is only logged, and the Winner screen still starts with whatever
			// payload was built.
			Logger.log("_SCORE_SCREEN : exception in merging");
		}
		i.putExtra("jobj", jsonObject.toString());
		// user must be non-null, since toString() is called on it.
		i.putExtra("usernew", user.toString());
		// This screen always reports that the game was not played over WiFi.
		i.putExtra("IsFromWiFi", false);
		// The round-end flag is the current value of dealt, which resetScreen sets back to false.
		i.putExtra("IsRoundEnd", dealt);
		startActivity(i);
	}

	// back navigation is disabled on this screen
	@Override
	public void onBackPressed() {
	}

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        // Clicks less than one second after the last accepted click are dropped, across every view
        // this listener serves. The timestamp moves only on an accepted click, so rapid tapping
        // cannot push the window forward.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();

        if (view == cardArea) {
            return;
        } else if (view == backButtonImage) {
            audioHelper.stopSound();
            if (Profile.handler != null) Profile.handler.sendEmptyMessage(2009);
            // The dialog is built once and reused. Texts, sizes and listeners below are set again
            // on every open, so each showing reflects the current hand.
            if (exitDialog == null) {
                exitDialog = new Dialog(this, R.style.Theme_Transparent);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.setContentView(R.layout.alert);
                exitDialog.setCancelable(false);
                Window window = exitDialog.getWindow();
                window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            }
            TextView dialogTitle = exitDialog.findViewById(R.id.txt_title);
            TextView dialogMessage = exitDialog.findViewById(R.id.txt_message);
            Button dialogYesButton = exitDialog.findViewById(R.id.button1);
            Button dialogNoButton = exitDialog.findViewById(R.id.button2);
            dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.scaleTextSize(40.0f));
            dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.scaleTextSize(30.0f));
            dialogYesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.scaleTextSize(30.0f));
            dialogNoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.scaleTextSize(30.0f));
            dialogTitle.setTypeface(Fonts.typeface);
            dialogMessage.setTypeface(Fonts.typeface);
            dialogYesButton.setTypeface(Fonts.typeface);
            dialogNoButton.setTypeface(Fonts.typeface);
            dialogNoButton.setVisibility(View.VISIBLE);
            // Stays 0 when nothing has been played or the hand is empty, and the message then
            // shows a loss of 0.
            long penaltyAmount = 0;
            if (!hasPlayed) {
                dialogTitle.setText("Confirmation");
                dialogMessage.setText(this.getResources().getString(R.string.exit_message_1));
            } else {
                buildRows();
                // doublePoints is set only when the last play was the single card labelled "K-2".
                // It is cleared first, so a K-2 played earlier doubles no later penalty on this
                // screen.
                doublePoints = false;
                if (cardsToBeat.size() == 1) {
                    for (int i = 0; i < cardsToBeat.size(); i++) {
                        if (cardsToBeat.get(i).getName().equals("K-2")) {
                            doublePoints = true;
                        }
                    }
                }
                if (bottomHand.size() > 0) {
                    // Worked example with bottomCardsLeft 1, 8 cards left, one rank-2 card, no "F-3",
                    // doublePoints false and 2 piles: 10, then x2 for 7+ cards = 20, x2 for the
                    // rank-2 card = 40, x4 for the second pile = 160. That is under 1000, so the
                    // loss shown is 160 x bootValue.
                    long basePenalty = bottomCardsLeft * 10;
                    long multiplier = 1;
                    if (bottomHand.size() >= 7) multiplier = multiplier * 2;
                    basePenalty = basePenalty * multiplier;
                    for (int i = 0; i < bottomHand.size(); i++) {
                        // Each rank-2 card in hand doubles the penalty again, so two of them give
                        // x4.
                        if (bottomHand.get(i).rank == 2) {
                            basePenalty = basePenalty * 2;
                            Logger.log(">>> bbbbbbb 111 >>>> " + basePenalty);
                        }
                    }
                    Logger.log(">>> bbbbbbb >>>> " + basePenalty);
                    multiplier = 1;
                    for (int i = 0; i < bottomHand.size(); i++) {
                        // Each "F-3" card triples the penalty, so two of them give x9.
                        if (bottomHand.get(i).getName().equals("F-3")) multiplier = multiplier * 3;
                    }
                    basePenalty = basePenalty * multiplier;
                    if (doublePoints) basePenalty = basePenalty * 2;
                    Logger.log(">>>> arrryForBottom size >>> " + bottomPiles.size());
                    Logger.log(">>>> arrryForBottom  >>> " + bottomPiles);
                    if (bottomPiles.size() > 0) {
                        multiplier = 1;
                        // Gives 4 to the power of (pile count - 1): 1 pile is x1 and 3 piles are
                        // x16. With no piles the step is skipped.
                        for (int i = 0; i < bottomPiles.size() - 1; i++) {
                            multiplier = multiplier * 4;
                        }
                        basePenalty = basePenalty * multiplier;
                    }
                    Logger.log(">>> btttttttt >>> " + basePenalty);
                    // Caps the loss. Any base of 1000 or more becomes exactly 1000 x bootValue.
                    if (basePenalty >= 1000) {
                        penaltyAmount = screenMetrics.bootValue * 1000L;
                    } else {
                        penaltyAmount = basePenalty * screenMetrics.bootValue;
                    }
                    Logger.log(">>> btttttttt 11 >>> " + penaltyAmount);
                }
                dialogTitle.setText("Exit");
                dialogMessage.setText("If you leave, you will lose " + penaltyAmount + " your bet amount.\n Are you sure?");
            }
            dialogYesButton.setText("Yes");
            dialogNoButton.setText("No");

            // Dialog layout scaling
            int dialogW = 900;
            int dialogH = 520;
            ConstraintLayout.LayoutParams dialogBackLayoutParams = (ConstraintLayout.LayoutParams) exitDialog.findViewById(R.id.const_back).getLayoutParams();
            dialogBackLayoutParams.width = ScreenScaler.scaleWidth(dialogW);
            dialogBackLayoutParams.height = ScreenScaler.scaleHeight(dialogH);
            ConstraintLayout.LayoutParams dialogTitleLayoutParams = (ConstraintLayout.LayoutParams) dialogTitle.getLayoutParams();
            dialogTitleLayoutParams.topMargin = ScreenScaler.scaleHeight(10);
            ConstraintLayout.LayoutParams dialogMessageLayoutParams = (ConstraintLayout.LayoutParams) dialogMessage.getLayoutParams();
            dialogMessageLayoutParams.leftMargin = dialogMessageLayoutParams.rightMargin = ScreenScaler.scaleWidth(20);
            ConstraintLayout.LayoutParams dialogButtonsLayoutParams = (ConstraintLayout.LayoutParams) exitDialog.findViewById(R.id.const_buttons).getLayoutParams();
            dialogButtonsLayoutParams.topMargin = ScreenScaler.scaleHeight(60);
            int dialogBtnW = ScreenScaler.scaleWidth(185);
            int dialogBtnH = ScreenScaler.scaleWidth(77);
            ConstraintLayout.LayoutParams dialogBtn2LayoutParams = (ConstraintLayout.LayoutParams) dialogNoButton.getLayoutParams();
            dialogBtn2LayoutParams.width = dialogBtnW;
            dialogBtn2LayoutParams.height = dialogBtnH;
            dialogBtn2LayoutParams.leftMargin = ScreenScaler.scaleWidth(30);
            ConstraintLayout.LayoutParams dialogBtn1LayoutParams = (ConstraintLayout.LayoutParams) dialogYesButton.getLayoutParams();
            dialogBtn1LayoutParams.width = dialogBtnW;
            dialogBtn1LayoutParams.height = dialogBtnH;

            // Yes takes the penalty from the chips and leaves; No goes on with the game.
            dialogYesButton.setOnClickListener(new ExitYesListener(this, penaltyAmount));
            dialogNoButton.setOnClickListener(new ExitNoListener(this));

            // The countdown is cancelled before the dialog opens; "No" restarts it while seconds
            // are left.
            if (countdownTimer != null) countdownTimer.cancel();
            // Guards against showing the same reused dialog twice.
            if (exitDialog != null && !exitDialog.isShowing()) PreferenceManager.showDialog(exitDialog);
            backButtonImage.setVisibility(View.VISIBLE);
            enableButtons();
        } else if (view == chipsButton) {
            ScreenScaler.refresh();
            audioHelper.stopSound();
            Intent backIntent = new Intent(getApplicationContext(), Store.class);
            startActivity(backIntent);
            overridePendingTransition(R.anim.activity_transition_in, R.anim.activity_transition_out);
        } else if (view == bottomUserImage) {
            ScreenScaler.refresh();
            audioHelper.stopSound();
            Intent profileIntent = new Intent(getApplicationContext(), Profile.class);
            profileIntent.putExtra("MyProfile", true);
            profileIntent.putExtra("FromWhere", true);
            profileIntent.putExtra("user", 0);
            startActivity(profileIntent);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (view == passButton) {
            layoutHandCards();
            myTurn = false;
            dealt = true;
            for (int i = 0; i < bottomHand.size(); i++) {
                dimCard(i);
            }
            bottomPassText.setVisibility(View.VISIBLE);
            // The seats answer a five on the table by the kind its seat stored: the player's taps,
            // Tips and Reset this turn changed the kind flags.
            isStraight = PreferenceManager.isStraight();
            isFlush = PreferenceManager.isFlush();
            isFullHouse = PreferenceManager.isFullHouse();
            isFourOfAKind = PreferenceManager.isFourOfAKind();
            isStraightFlush = PreferenceManager.isStraightFlush();
            // After a one-second pause the turn passes to seat 2. A failure there is printed and
            // swallowed, so the screen stays as it was left.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        startSeatTurn(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
            layoutBottomPlayed.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
        } else if (view == playButton) {
            displayedCards.clear();
            if (selectedCards.size() == 5) {
                int rankA = selectedCards.get(0).rank;
                int rankB = selectedCards.get(1).rank;
                int rankC = selectedCards.get(2).rank;
                int rankD = selectedCards.get(3).rank;
                int rankE = selectedCards.get(4).rank;
                // A-5-4-3-2 wheel straight is reordered by sort key
                if (rankA == 14 && rankB == 5 && rankC == 4 && rankD == 3 && rankE == 2) {
                    Collections.sort(selectedCards, new CardComparator());
                }
            }
            showHandLogo();
            layoutHandCards();
            // displayedCards was emptied above and now mirrors cardsToBeat.
            displayedCards.addAll(cardsToBeat);
            layoutBottomPlayed.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
        } else if (view == resetButton) {
            isStraight = false;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;
            layoutHandCards();
            disablePlayButton();
        } else if (view == tipsButton) {
            // Acts only on this player's turn. The size of the last play picks the helper, and
            // sizes 4 or above 5 do nothing.
            if (myTurn) {
                if (cardsToBeat.size() == 1) {
                    resetComboFlags();
                    selectNextSingle(beatingSingles);
                    enableSubmitButton();
                } else if (cardsToBeat.size() == 2) {
                    resetComboFlags();
                    selectNextPair(bottomHand);
                    enableSubmitButton();
                } else if (cardsToBeat.size() == 3) {
                    resetComboFlags();
                    selectNextTripleGroup(bottomHand);
                    enableSubmitButton();
                } else if (cardsToBeat.size() == 5) {
                    resetComboFlags();
                    detectHandTypesAlt();
                } else if (cardsToBeat.size() == 0) {
                    resetComboFlags();
                    detectHandTypes();
                }
            }
        } else if (view == pairComboButton) {
            resetComboFlags();
            selectNextPair(bottomHand);
            enableSubmitButton();
        } else if (view == tripleButton) {
            resetComboFlags();
            selectNextTripleGroup(bottomHand);
            enableSubmitButton();
        } else if (view == fourKindComboButton) {
            isStraight = false;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = true;
            selectNextQuadGroup();
            enableSubmitButton();
        } else if (view == flushButton) {
            isStraight = false;
            isStraightFlush = false;
            isFlush = true;
            isFullHouse = false;
            isFourOfAKind = false;
            selectNextFlushGroup();
            // The flush selection is ordered by score, high to low.
            Collections.sort(selectedCards, new ScoreDescComparator());
            enableSubmitButton();
        } else if (view == fullHouseButton) {
            isStraight = false;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = true;
            isFourOfAKind = false;
            selectNextFullHouse();
            enableSubmitButton();
        } else if (view == straightFlushButton) {
            isStraight = false;
            isStraightFlush = true;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;
            highlightStraightFlush();
            // This sets a process-wide system property, not one scoped to this sort. It stays set
            // for every later sort in the process.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(selectedCards, new DescendingRankComparator());
            enableSubmitButton();
        } else if (view == straightButton) {
            isStraight = true;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;
            highlightStraight();
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(selectedCards, new DescendingRankComparator());
            enableSubmitButton();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);
        if (screenMetrics.screenWidth == 0 || screenMetrics.screenHeight == 0) {
            tableInfoText.setText("");
        }

        cardAnalyzer = new HandEvaluator(this);

        screenMetrics.initialized = true;

        // The handler is static, made when none is left; releaseScreen drops it with the table. Its
        // callback, TableMessageCallback, handles the score, new-round and leave messages.
        if (handler == null) {
            handler = new Handler(new TableMessageCallback(this));
        }

        // A scaling refresh failure is printed and ignored, and setup continues with whatever
        // values ScreenScaler already holds.
        try {
            ScreenScaler.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

        audioHelper = CardDeck.getInstance(getApplicationContext());
        // Keeps the display awake while this window is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();

        bootValueText.setText("" + screenMetrics.bootValue);
        resetRound();
        // Runs after resetRound, so the game starts before the saved value is loaded.
        screenMetrics.storedSetting = PreferenceManager.getStoredSetting();
        showAvatars();
        screenMetrics.useAltTable = false;
    }

    @Override
    protected void onDestroy() {
        // A table the system closes gives up the static handler, whose callback holds it. The
        // ways out of the table release it before they finish.
        if (!isFinishing()) {
            releaseScreen(this);
        }
        super.onDestroy();
    }
}
