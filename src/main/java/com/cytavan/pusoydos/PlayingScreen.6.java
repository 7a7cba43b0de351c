package com.cytavan.pusoydos;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c.a.i;
import com.c.a.k;
import com.utils.Card;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public static Handler handler;
    Button playButton;
    Button playButton2;
    int roundNumber;
    AnimationDrawable flashAnimation;
    TextView leftPassText;
    TextView bottomTurnLabel;
    TextView scoreText;
    TextView bottomPassText;
    ImageView avatarView1;
    ImageView avatarView2;
    LinearLayout bidPanel;
    LinearLayout firstRow;
    LinearLayout actionPanel;
    LinearLayout beatLayout;
    LinearLayout thrownCardsFrame;
    ImageView rightTurnGlow;
    ImageView bottomAvatar;
    ImageView topTurnGlow;
    ImageView leftTurnGlow;
    private float cardHeight2;
    private float cardWidth2;
    private i pulseRestoreAnimator;
    private i pulseGrowAnimator;
    LinearLayout bottomLayout2;
    TextView messageText;
    LinearLayout bottomLayout3;
    LinearLayout layoutRightPlayed;
    LinearLayout layoutTopPlayed;
    LinearLayout actionLayout;
    Button hintButton;
    Button playButton3;
    Button clearButton;
    Button flushButton;
    Button straightButton;
    Button fullHouseButton;
    Button straightFlushButton;
    public final int maxPlayers;
    public final int minPlayers;
    final String[] cardNames;
    final int[] cardImageIds;
    final int[] cardImageIds2;
    public int currentTurn;
    boolean gameOver;
    boolean autoPlay;
    Random random;
    boolean firstTurn;
    long[] delayTimes;
    long[] timeStamps;
    ArrayList<Card> bottomCards;
    ArrayList<Card> handCards;
    ArrayList<Card> topSpreadCards;
    ArrayList<Card> leftSpreadCards;
    boolean[] selectedFlags;
    ArrayList<Card> selectedCards;
    ArrayList<Card> selectedCards2;
    int indexA;
    int indexB;
    ArrayList<Card> rightThrownCards;
    ArrayList<Card> topThrownCards;
    ArrayList<Card> leftThrownCards;
    ArrayList<ArrayList<Card>> combinations2;
    int comboCountB;
    int comboCountC;
    int comboCountD;
    int comboCountE;
    int bottomRounds;
    int comboCountG;
    int flushIndexS;
    int flushIndexF;
    int flushIndexK;
    int flushIndexL;
    ImageView[] cardViews3;
    private int[] cardLeftMargins;
    ArrayList<Card> bottomHand;
    ArrayList<Card> leftHand;
    ArrayList<Card> topHand;
    ArrayList<Card> rightHand;
    private ArrayList<Card> selectedCards3;
    private ArrayList<Card> dealtCardsI;
    boolean myTurn;
    private String currentColor;
    private boolean dealt;
    /**
     * Time of the last accepted card click, from SystemClock.elapsedRealtime().
     */
    private long lastClickTime2;
    private ArrayList<Card> displayedCards;
    private int flushIndex;
    private int forAKindCount;

    /**
     * Orders cards by getRank() in ascending order. This is a raw Comparator, so both arguments
     * are cast to Card and anything else throws ClassCastException. Equal ranks return 0, and
     * Collections.sort is stable, so tied cards keep their order.
     */
    public final class CardComparator implements Comparator {
        @Override
        public final int compare(Object o, Object o2) {
            int i = ((Card) o).getRank();
            int j = ((Card) o2).getRank();
            return Integer.valueOf(i).compareTo(j);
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
        // shows bottomTurnLabel, which seat 3 hides in turn.
        if (turnid == 2) {

            if (bottomPassText.getVisibility() == View.VISIBLE) {
                bottomPassText.setVisibility(View.GONE);

            }

            showTurnGlow(rightTurnGlow);
            Logger.log(">>> Right Turn >>>>");
            Logger.log(">>>> UttarCards bottom >>>> " + selectedCards3);

            // This seat's previous play is cleared from its area before a new play is chosen.
            actionPanel.removeAllViews();
            handCards.clear();
            actionPanel.setVisibility(View.GONE);

            Logger.log(">>>> RightThrown >>>> " + rightThrownCards);
            if (selectedCards3.size() > 0 && rightThrownCards.size() > 0) {
                Logger.log(">>>> sdcfgvkfvflvugfiug >>> ");
                for (int j = 0; j < rightThrownCards.size(); j++) {
                    for (int k = 0; k < selectedCards3.size(); k++) {
                        if (rightThrownCards.get(j).equals(selectedCards3.get(k))) {
                            // Removing at k shifts the later cards down one place, so k is set to
                            // -1 and the k++ restarts the scan at 0. Every card equal to the
                            // thrown one is removed and none is skipped. Afterwards selectedCards3
                            // holds no card that is also in rightThrownCards.
                            selectedCards3.remove(k);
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
                // 14,5,4,3,2 becomes 2,3,4,5,14.
                if (r1 == 14 && r2 == 5 && r3 == 4 && r4 == 3 && r5 == 2) {
                    // Ace-low straight (A-5-4-3-2): reorder the cards by their order value
                    Collections.sort(cards, new CardComparator());
                }
            }


            Logger.log(">>>> cardtothrow 2222 >>>> " + cards);
            if (cards.size() > 0) {
                // Cleared before the throw is posted, so selectedCards3 is already empty during
                // the 1000 ms wait.
                selectedCards3.clear();

                Logger.log(">>>>>>>>> Current-Color= " + currentColor + " and thrown-card  = " + cards);
                try {
                    // The throw runs 1000 ms later on handler, and the autoPlay action runs after
                    // it. Exceptions are only printed, so if posting fails, nothing further is
                    // started from here.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            throwRightCards(PlayingScreen.this, cards);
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
                bottomTurnLabel.setVisibility(View.VISIBLE);

                actionPanel.setVisibility(View.GONE);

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
            if (bottomTurnLabel.getVisibility() == View.VISIBLE) {
                bottomTurnLabel.setVisibility(View.GONE);

            }


            Logger.log(">>> Top Turn >>>>");
            Logger.log(">>>> UttarCards Right >>>> " + selectedCards3);
            showTurnGlow(topTurnGlow);
            beatLayout.removeAllViews();
            topSpreadCards.clear();
            beatLayout.setVisibility(View.GONE);
            if (selectedCards3.size() > 0 && topThrownCards.size() > 0) {
                Logger.log(">>>> sdcfgvkfvflvugfiug >>> ");
                for (int j = 0; j < topThrownCards.size(); j++) {
                    for (int k = 0; k < selectedCards3.size(); k++) {
                        if (topThrownCards.get(j).equals(selectedCards3.get(k))) {
                            // Same restart-after-remove scan as for the right seat: k = -1 makes
                            // the next pass start again at 0.
                            selectedCards3.remove(k);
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
                selectedCards3.clear();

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
                scoreText.setVisibility(View.VISIBLE);
                beatLayout.setVisibility(View.GONE);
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
            if (scoreText.getVisibility() == View.VISIBLE) {
                scoreText.setVisibility(View.GONE);

            }

            Logger.log(">>> Left Turn >>>>");
            Logger.log(">>>> UttarCards Top >>>> " + selectedCards3);
            showTurnGlow(leftTurnGlow);

            firstRow.setVisibility(View.GONE);
            firstRow.removeAllViews();
            leftSpreadCards.clear();
            if (selectedCards3.size() > 0 && leftThrownCards.size() > 0) {
                Logger.log(">>>> sdcfgvkfvflvugfiug >>> ");
                for (int j = 0; j < leftThrownCards.size(); j++) {
                    for (int k = 0; k < selectedCards3.size(); k++) {
                        if (leftThrownCards.get(j).equals(selectedCards3.get(k))) {
                            // Same restart-after-remove scan: k = -1 makes the next pass start
                            // again at 0.
                            selectedCards3.remove(k);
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
                selectedCards3.clear();

                Logger.log(">>>>>>>>> Current-Color= " + currentColor + " and thrown-card  = " + cards);
                try {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            throwLeftCards(PlayingScreen.this, cards);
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
                firstRow.setVisibility(View.GONE);
                try {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                if (autoPlay) {
                                    performAutoAction5(PlayingScreen.this);
                                }
                                startSeatTurn(1);
                                // Set visible only after seat 1's turn has been set up.
                                bottomLayout2.setVisibility(View.VISIBLE);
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
            Logger.log(">>>> UttarCards Left >>>> " + selectedCards3);
            Logger.log(">>>> UttarCards Left Size >>>> " + selectedCards3.size());
            vibrateIfEnabled();

            if (Profile.handler != null) {
                Profile.handler.sendEmptyMessage(2009);
            }

            showTurnGlow(bottomAvatar);

            bidPanel.removeAllViews();
            bottomCards.clear();
            bidPanel.setVisibility(View.GONE);

            avatarView1.setVisibility(View.GONE);
            avatarView2.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            hintButton.setVisibility(View.GONE);
            playButton3.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            flushButton.setVisibility(View.GONE);
            fullHouseButton.setVisibility(View.GONE);
            straightFlushButton.setVisibility(View.GONE);
            straightButton.setVisibility(View.GONE);
            // At the start of each bottom turn playButton is disabled and playButton2 is enabled,
            // with all combo buttons hidden.
            playButton.setEnabled(false);
            playButton.setClickable(false);
            playButton.setBackgroundResource(R.drawable.playdisable);
            playButton2.setEnabled(true);
            playButton2.setClickable(true);
            playButton2.setBackgroundResource(R.drawable.btn);

            // onCardClicked needs myTurn true and dealt false before it will toggle a card. The
            // counters below start again at zero on every bottom turn.
            currentTurn = 1;
            myTurn = true;
            dealt = false;
            indexA = 0;
            bottomRounds = 0;
            flushIndex = 0;
            forAKindCount = 0;
            comboCountG = 0;
            comboCountB = 0;
            indexB = 0;
            dealtCardsI.clear();
            combinations2.clear();
            comboCountC = 0;
            comboCountD = 0;
            comboCountE = 0;
            flushIndexK = 0;
            flushIndexS = 0;
            flushIndexF = 0;
            flushIndexL = 0;

            Logger.log(">>>> ThrownCards >>> " + displayedCards);

            if (selectedCards3.size() > 0) {
                Logger.log(">>>> sdcfgvkfvflvugfiug >>> ");
                for (int j = 0; j < displayedCards.size(); j++) {
                    for (int k = 0; k < selectedCards3.size(); k++) {
                        if (displayedCards.get(j).equals(selectedCards3.get(k))) {
                            // Same restart-after-remove scan, here against displayedCards: k = -1
                            // makes the next pass start again at 0.
                            selectedCards3.remove(k);
                            k = -1;
                        }
                    }
                }

            }

            // No card is raised when the turn starts. selectedFlags is indexed like cardViews3 and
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
            if (SystemClock.elapsedRealtime() - playingScreen.lastClickTime2 < 100L)
                return;
            // The time is updated only for accepted clicks. Example: clicks at 1000, 1060 and 1120
            // ms. The click at 1060 is ignored, and the click at 1120 is accepted because it is
            // measured from 1000. elapsedRealtime is monotonic, so changes to the wall clock do
            // not affect this window.
            playingScreen.lastClickTime2 = SystemClock.elapsedRealtime();


            for (int i = 0; i < playingScreen.cardViews3.length; i++) {

                if (view == playingScreen.cardViews3[i] && !playingScreen.dealt && playingScreen.myTurn && playingScreen.cardViews3[i].isEnabled()) {

                    int j = i;
                    Logger.debug(">>>> mycard Upcards flag >>>> " + playingScreen.selectedFlags[i]);
                    if (playingScreen.selectedFlags[i]) {

                        Logger.debug(">>> mycard index String >>> " + playingScreen.bottomHand.get(i).getName());
                        for (int j2 = 0; j2 < playingScreen.selectedCards2.size(); ++j2) {
                            if (playingScreen.bottomHand.get(i).getName().equals(playingScreen.selectedCards2.get(j2).getName())) {
                                playingScreen.selectedCards2.remove(j2);
                            }
                        }
                        for (int j2 = 0; j2 < playingScreen.selectedCards.size(); ++j2) {
                            if (playingScreen.bottomHand.get(i).getName().equals(playingScreen.selectedCards.get(j2).getName())) {
                                playingScreen.selectedCards.remove(j2);
                            }
                        }

                        Logger.log(">>>>>>>  mycard Upcards 111 >>>> " + playingScreen.selectedCards2);
                        // cardNames, cardImageIds and cardImageIds2 are parallel arrays. The index
                        // of a card's name picks its lowered image here and its raised image in
                        // cardImageIds2. A name missing from cardNames gives -1, and the array
                        // access then throws.
                        int index = Arrays.asList(playingScreen.cardNames).indexOf(playingScreen.bottomHand.get(i).getName());
                        Logger.debug(">>> mycard Index 1111 " + index);
                        playingScreen.cardViews3[j].setImageResource(playingScreen.cardImageIds[index]);
                        playingScreen.selectedFlags[i] = false;


                        // Restores the normal size at the same left margin. cardLeftMargins is
                        // indexed like cardViews3.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) playingScreen.cardWidth2, (int) playingScreen.cardHeight2);
                        params.leftMargin = playingScreen.cardLeftMargins[i];
                        params.gravity = Gravity.BOTTOM;
                        playingScreen.cardViews3[i].setLayoutParams(params);

                    } else {

                        playingScreen.selectedCards2.add(playingScreen.bottomHand.get(j));
                        Logger.log(">>>>>>>  mycard Upcards >>>> " + playingScreen.selectedCards2);


                        for (int k = 0; k < playingScreen.cardNames.length; k++) {

                            int index = Arrays.asList(playingScreen.cardNames).indexOf(playingScreen.bottomHand.get(j).getName());
                            playingScreen.cardViews3[j].setImageResource(playingScreen.cardImageIds2[index]);
                            playingScreen.selectedFlags[i] = true;


                            // Selected cards are drawn 20 px larger
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) playingScreen.cardWidth2 + 20, (int) playingScreen.cardHeight2 + 20);
                            // Gravity.BOTTOM keeps the bottom edge fixed, so the extra 20 px
                            // extend the card upward and to the right. For example, a 100×140 card
                            // becomes 120×160 at the same leftMargin.
                            params.leftMargin = playingScreen.cardLeftMargins[i];
                            params.gravity = Gravity.BOTTOM;
                            playingScreen.cardViews3[i].setLayoutParams(params);
                        }

                    }
                    playingScreen.countUpCards();

                    // The dispatch depends on the size of selectedCards3: 0, 1, 2, 3 or 5. Any
                    // other size only toggles the card. For 1, 2, 3 and 5, the count from
                    // countUpCards() must equal that size, or playButton2 is disabled.
                    if (playingScreen.selectedCards3.size() == 0) {
                        Logger.debug(">>> mycard Size 0 Perform >>>> ");
                        playingScreen.showTips();


                    } else if (playingScreen.selectedCards3.size() == 1) {
                        Logger.debug(">>> mycard Size 1 Perform >>>> ");
                        playingScreen.resetComboFlags();

                        if (playingScreen.countUpCards() == 1) {


                            // Each raised card whose name also appears in dealtCardsI is added to
                            // selectedCards. The submit button is enabled on each match.
                            for (int m = 0; m < playingScreen.dealtCardsI.size(); ++m) {
                                for (int l2 = 0; l2 < playingScreen.selectedCards2.size(); ++l2) {
                                    if (playingScreen.dealtCardsI.get(m).getName().equals(playingScreen.selectedCards2.get(l2).getName())) {
                                        playingScreen.selectedCards.add(playingScreen.selectedCards2.get(l2));

                                        playingScreen.enableSubmitButton();


                                    }
                                }
                            }

                        } else {
                            playingScreen.disablePlayButton2();
                        }

                    } else if (playingScreen.selectedCards3.size() == 2) {
                        Logger.debug(">>> mycard Size 2 Perform >>>> ");
                        playingScreen.resetComboFlags();

                        if (playingScreen.countUpCards() == 2) {

                            playingScreen.checkPairTips();

                        } else {
                            playingScreen.disablePlayButton2();
                        }


                    } else if (playingScreen.selectedCards3.size() == 3) {
                        Logger.debug(">>> mycard Size 3 Perform >>>> ");
                        playingScreen.resetComboFlags();

                        if (playingScreen.countUpCards() == 3) {
                            playingScreen.checkTriplePlay();

                        } else {
                            playingScreen.disablePlayButton2();
                        }

                    } else if (playingScreen.selectedCards3.size() == 5) {
                        // selectedCards is emptied before the five-card checks. Only the first
                        // true flag is acted on, tested in the order straight, flush, full house,
                        // four of a kind, straight flush. If none is true, nothing else happens.
                        playingScreen.selectedCards.clear();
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
        screen.pulseGrowAnimator.a(new CardPulseListener(screen));
    }

    static void pulseThrownLayout(PlayingScreen screen, LinearLayout layout) {
        // The frame and panel are made visible before the pulse starts, so the pulse is not played
        // on a hidden view.
        screen.thrownCardsFrame.setVisibility(View.VISIBLE);
        screen.actionPanel.setVisibility(View.VISIBLE);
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
        screen.pulseGrowAnimator.a(new LayoutPulseListener(screen));
    }

}
