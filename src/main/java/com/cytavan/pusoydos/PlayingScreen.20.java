package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.CardDeck;
import com.utils.Fonts;
import com.utils.HandEvaluator;
import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Timer;

/**
 * Main game screen for Pusoy Dos.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public static Handler handler;

    // UI Components
    TextView cardCountText;
    TextView bidText;
    Button passButton;
    Button resetButton;
    Button playButton;
    Button playButton2;
    int bottomPassCount;
    int roundCount;
    int seatIndex;
    TextView bottomPassText;
    private FrameLayout cardArea;
    private ImageView backButtonImage;
    Button exitButton;
    ImageView bottomUserImage;
    TextView bootValueText;
    private TextView chatLabelA;
    Timer countdownTimer;
    CardDeck audioHelper;
    Dialog exitDialog;
    HandEvaluator cardAnalyzer;

    // Layout containers
    LinearLayout bottomLayout2;
    TextView messageText;
    LinearLayout bottomLayout3;
    LinearLayout actionLayout;

    Button hintButton;
    Button playButton3;
    Button clearButton;
    Button flushButton;
    Button straightButton;
    Button fullHouseButton;
    Button straightFlushButton;

    public final int playerIndex;
    final int[] cardImageIds;
    public int currentTurn;
    int betUnit;
    ArrayList<HashMap<String, BigDecimal>> scoreRows;

    // Which combination button was pressed last
    boolean isStraight;
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    boolean isFullHouse;

    // Core card piles
    ArrayList<Card> selectedCards;
    ArrayList<ArrayList<Card>> bottomPiles;
    boolean doublePoints;
    long lastClickTime;
    ArrayList<Card> bottomHand;
    private ArrayList<Card> selectedCards3;
    private ArrayList<Card> dealtCardsI;
    boolean isMyTurn;
    boolean hasPlayed;
    ScreenScaler screenMetrics;
    private boolean dealt;
    private ArrayList<Card> displayedCards;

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
            dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.scaleFont(40.0f));
            dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.scaleFont(30.0f));
            dialogYesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.scaleFont(30.0f));
            dialogNoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.scaleFont(30.0f));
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
                // Nothing here clears it, so once set it doubles every later penalty on this
                // screen.
                if (selectedCards3.size() == 1) {
                    for (int i = 0; i < selectedCards3.size(); i++) {
                        if (selectedCards3.get(i).getLabel().equals("K-2")) {
                            doublePoints = true;
                        }
                    }
                }
                if (bottomHand.size() > 0) {
                    // Worked example with betUnit 1, 8 cards left, one rank-2 card, no "F-3",
                    // doublePoints false and 2 piles: 10, then x2 for 7+ cards = 20, x2 for the
                    // rank-2 card = 40, x4 for the second pile = 160. That is under 1000, so the
                    // loss shown is 160 x bootValue.
                    long basePenalty = betUnit * 10;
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
                        if (bottomHand.get(i).getLabel().equals("F-3")) multiplier = multiplier * 3;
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

            dialogYesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
                    finish();
                }
            });
            dialogNoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
                }
            });

            // The countdown is cancelled before the dialog opens and is not restarted when "No" is
            // pressed.
            if (countdownTimer != null) countdownTimer.cancel();
            // Guards against showing the same reused dialog twice.
            if (exitDialog != null && !exitDialog.isShowing()) PreferenceManager.showDialog(exitDialog);
            backButtonImage.setVisibility(View.VISIBLE);
            enableButtons();
        } else if (view == exitButton) {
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
            isMyTurn = false;
            dealt = true;
            for (int i = 0; i < bottomHand.size(); i++) {
                dimCard(i);
            }
            bottomPassText.setVisibility(View.VISIBLE);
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
            bottomLayout2.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
        } else if (view == playButton) {
            layoutHandCards();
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
            // displayedCards was emptied above and now mirrors selectedCards3.
            displayedCards.addAll(selectedCards3);
            bottomLayout2.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
        } else if (view == resetButton) {
            isStraight = false;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;
            layoutHandCards();
            resetRound();
        } else if (view == playButton2) {
            // Acts only on this player's turn. The size of the last play picks the helper, and
            // sizes 4 or above 5 do nothing.
            if (isMyTurn) {
                if (selectedCards3.size() == 1) {
                    resetComboFlags();
                    selectNextSingle(dealtCardsI);
                    enableSubmitButton();
                } else if (selectedCards3.size() == 2) {
                    resetComboFlags();
                    selectNextStraightGroup(bottomHand);
                    enableSubmitButton();
                } else if (selectedCards3.size() == 3) {
                    resetComboFlags();
                    selectNextTripleGroup(bottomHand);
                    enableSubmitButton();
                } else if (selectedCards3.size() == 5) {
                    detectHandTypesAlt();
                } else if (selectedCards3.size() == 0) {
                    detectHandTypes();
                }
            }
        } else if (view == hintButton) {
            resetComboFlags();
            selectNextStraightGroup(bottomHand);
            enableSubmitButton();
        } else if (view == playButton3) {
            resetComboFlags();
            selectNextTripleGroup(bottomHand);
            enableSubmitButton();
        } else if (view == clearButton) {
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
            selectNextPairGroup();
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
            chatLabelA.setText("");
        }

        cardAnalyzer = new HandEvaluator(this);

        screenMetrics.initialized = true;

        // The handler is static and created only once, so it outlives this activity instance. Its
        // callback consumes every message and does nothing with it.
        if (handler == null) {
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    return true;
                }
            });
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
        startNewGame();
        // Runs after startNewGame, so the game starts before the saved value is loaded.
        screenMetrics.savedValue = PreferenceManager.loadPreferences();
        showAvatars();
        screenMetrics.useAltTable = false;
    }

    /**
     * Sorts by score, highest first. Equal scores compare as 0.
     */
    public final class ScoreDescComparator implements Comparator {
        @Override
        public final int compare(Object o, Object o1) {
            Card lhs = (Card) o;
            Card rhs = (Card) o1;
            int lhsScore = lhs.getScore();
            return Integer.valueOf(rhs.getScore()).compareTo(Integer.valueOf(lhsScore));
        }
    }

    /**
     * Sorts by rank, highest first, so an ace (14) comes before a 2.
     */
    public final class DescendingRankComparator implements Comparator {
        @Override
        public final int compare(Object o, Object o1) {
            Card lhs = (Card) o;
            Card rhs = (Card) o1;
            int lhsRank = lhs.rank;
            return Integer.valueOf(rhs.rank).compareTo(Integer.valueOf(lhsRank));
        }
    }

    /**
     * Sorts by sort key, lowest first. The wheel straight above uses this in place of rank order.
     */
    public final class CardComparator implements Comparator {
        @Override
        public final int compare(Object o, Object o1) {
            Card lhs = (Card) o;
            Card rhs = (Card) o1;
            int lhsKey = lhs.getSortKey();
            int rhsKey = rhs.getSortKey();
            return Integer.valueOf(lhsKey).compareTo(Integer.valueOf(rhsKey));
        }
    }
}
