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

public class PlayingScreen extends BaseActivity implements View.OnClickListener {


    ArrayList<Card> bottomHand;

    private ArrayList<Card> dealtCardsB;

    ArrayList<Card> rightHand;

    ArrayList<Card> leftHand;

    ArrayList<Card> topHand;

    private ArrayList<Card> dealtCardsG;
    final String[] cardNames;
    final int[] cardImageIds;
    CardDeck audioHelper;
    LinearLayout bidPanel;
    LinearLayout firstRow;
    ImageView deckImage;
    LinearLayout bottomLayout2;
    LinearLayout bottomLayout3;
    LinearLayout actionLayout;

    TextView bottomNameText;
    TextView leftNameText;
    TextView topNameText;
    TextView rightNameText;

    FrameLayout boardFrame;

    ImageView avatarView22;
    ImageView avatarView12;
    ImageView avatarView3;
    ImageView bottomUserImage;

    ImageView leftAnimCard;
    ImageView topAnimCard;
    ImageView rightAnimCard;
    ImageView bottomAnimCard;

    ImageView backCardA;
    ImageView backCardB;
    ImageView backCardC;
    ImageView backCardD;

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
    LinearLayout actionPanel;
    LinearLayout beatLayout;
    int comboCountB;
    int comboCountC;
    public static Handler handler;
    public final int playerIndex;
    public final int maxPlayers;
    boolean[] selectedFlags;
    int betUnit;


    int cardCount;

    ArrayList<Card> selectedCards;
    ArrayList<Card> selectedCards2;

    ImageView[] cardViews3;

    private int[] cardLeftMargins;

    int cardHeight;

    int cardWidth;


    int bottomRounds;

    private float cardHeight2;

    private float cardWidth2;


    ArrayList<ArrayList<Card>> combinations2;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;

    /**
     * Orders cards by getOrder() ascending. Integer.compareTo avoids the overflow a subtraction
     * could give.
     */
    public final class CardComparator implements Comparator {
        @Override
        public final int compare(Object A, Object B) {
            Card cardA = (Card) A;
            Card cardB = (Card) B;
            final int rankA = cardA.getOrder();
            final int rankB = cardB.getOrder();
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


    ArrayList<Card> checkedCards;

    private ImageView backButtonImage;

    /**
     * Clears any running animation on each back card before hiding it.
     */
    private void clearCardAnimations() {
        if (backCardD.getAnimation() != null) {
            backCardD.clearAnimation();
        }
        if (backCardB.getAnimation() != null) {
            backCardB.clearAnimation();
        }
        if (backCardA.getAnimation() != null) {
            backCardA.clearAnimation();
        }
        if (backCardC.getAnimation() != null) {
            backCardC.clearAnimation();
        }
        backCardD.setVisibility(View.GONE);
        backCardB.setVisibility(View.GONE);
        backCardA.setVisibility(View.GONE);
        backCardC.setVisibility(View.GONE);
    }


    private void enableButtons() {
        backButtonImage.setEnabled(true);
        bottomUserImage.setEnabled(true);
        avatarView12.setEnabled(true);
        avatarView22.setEnabled(true);
        avatarView3.setEnabled(true);
    }


    /**
     * dealtCardsB and the hands are appended to, not cleared here. They must start empty for each
     * hand to end at 13.
     */
    private void setupDeck() {
        // Build the full deck from the card names
        for (int i = 0; i < cardNames.length; i++) {
            dealtCardsB.add(parseCard(cardNames[i]));
        }

        Logger.log(">>>>>>   full deck array = " + dealtCardsB);

        Collections.shuffle(dealtCardsB);

        Logger.log(">>>>>>   full deck array,,,,,,,shuffled= " + dealtCardsB);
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
        // Otherwise dealtCardsG is built by hand below.
        if (PreferenceManager.getGameType() != 3 && PreferenceManager.getGamesPlayed() > 5) {
            for (int i = 0; i < dealtCardsB.size(); i++) {
                // Sorts out the cards evenly to each ArrayList
                if (dealtCardsG.size() < 13) {
                    dealtCardsG.add(dealtCardsB.get(i));
                } else if (leftHand.size() < 13) {
                    Logger.debug("Card user Left::: " + dealtCardsB.get(i));
                    leftHand.add(dealtCardsB.get(i));
                } else if (rightHand.size() < 13) {
                    Logger.debug("Card user Right::: " + dealtCardsB.get(i));
                    rightHand.add(dealtCardsB.get(i));
                } else if (topHand.size() < 13) {
                    Logger.debug("Card user Top::: " + dealtCardsB.get(i));
                    topHand.add(dealtCardsB.get(i));
                }

            }
            return;

        }

        // Early games: give the player a straight flush of five cards and a few strong cards
        int rankA;
        final String[] suitSequence2 = new String[5];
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
            suitSequence2[4] = "S-";
            suitSequence2[3] = "S-";
            suitSequence2[2] = "S-";
            suitSequence2[1] = "S-";
            suitSequence2[0] = "S-";
        } else if (colorNo == 1) {
            suitSequence2[4] = "F-";
            suitSequence2[3] = "F-";
            suitSequence2[2] = "F-";
            suitSequence2[1] = "F-";
            suitSequence2[0] = "F-";
        } else if (colorNo == 2) {
            suitSequence2[4] = "K-";
            suitSequence2[3] = "K-";
            suitSequence2[2] = "K-";
            suitSequence2[1] = "K-";
            suitSequence2[0] = "K-";
        } else if (colorNo == 3) {
            suitSequence2[4] = "L-";
            suitSequence2[3] = "L-";
            suitSequence2[2] = "L-";
            suitSequence2[1] = "L-";
            suitSequence2[0] = "L-";
        }


        suitSequence2[0] += ranks[0];
        suitSequence2[1] += ranks[1];
        suitSequence2[2] += ranks[2];
        suitSequence2[3] += ranks[3];
        suitSequence2[4] += ranks[4];

        // Each chosen card is added to dealtCardsG and removed from the remaining deck, using a
        // freshly parsed Card each time.
        for (int i = 0; i < 5; i++) {
            dealtCardsG.add(parseCard(suitSequence2[i]));
            dealtCardsB.remove(parseCard(suitSequence2[i]));
        }

        // Two cards come from buildCardSeqColor(14) and two from buildCardSeqColor(2). Each is
        // moved from the remaining deck into dealtCardsG.
        final String[] suitSequence = buildCardSeqColor(14);

        for (int i = 0; i < 2; i++) {
            dealtCardsG.add(parseCard(suitSequence[i]));
            dealtCardsB.remove(parseCard(suitSequence[i]));
        }

        final String[] suitSequenceB = buildCardSeqColor(2);

        for (int i = 0; i < 2; i++) {
            dealtCardsG.add(parseCard(suitSequenceB[i]));
            dealtCardsB.remove(parseCard(suitSequenceB[i]));
        }
        // Each removal shifts the remaining deck left, so this loop takes the cards that were at
        // positions 0, 2, 4 and 6 before it started. With the 5 straight-flush cards and the 2
        // plus 2 below, this brings dealtCardsG to 13 cards.
        for (int i = 0; i < 4; i++) {
            dealtCardsG.add(dealtCardsB.get(i));
            dealtCardsB.remove(dealtCardsB.get(i));
        }
        Logger.debug(">>> VVV Card user ::: " + dealtCardsG);

        // The 13 cards taken above are out of the deck, so 39 should remain. Reshuffling keeps the
        // removals from leaving a pattern in the deal.
        Collections.shuffle(dealtCardsB);

        // Left takes positions 0 to 12, right 13 to 25 and top 26 to 38. This needs at least 39
        // cards left in dealtCardsB.
        for (int i = 0; i < 13; i++) {

            leftHand.add(dealtCardsB.get(i));
            rightHand.add(dealtCardsB.get(i + 13));
            topHand.add(dealtCardsB.get(i + 26));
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
        // selectedCards and checkedCards are cleared here, but selectedCards2 keeps earlier
        // entries.
        selectedCards.clear();
        checkedCards.clear();
        layoutHandCards();

        Logger.debug(">>> Tipss Counter Start >>>> " + comboCountC);
        Logger.debug(">>> TipsArray >>>> " + combinations2);

        int base = comboCountC;
        // If the counter is at or beyond the list size, nothing is selected and the counter is not
        // reset.
        if (base < combinations2.size()) {
            for (int i = 0; i < combinations2.get(base).size(); i++) {
                for (int j = 0; j < bottomHand.size(); j++) {
                    // Cards are matched by name. The index j ties selectedFlags, cardLeftMargins
                    // and cardViews3 to the same hand position.
                    if (combinations2.get(base).get(i).getName().equals(bottomHand.get(j).getName())) {
                        selectedCards.add(bottomHand.get(j));
                        checkedCards.add(bottomHand.get(j));
                        selectedCards2.add(bottomHand.get(j));
                        selectedFlags[j] = true;
                        countUpCards();
                        // A selected card is drawn 20 px wider and taller at its own left margin,
                        // bottom-aligned, so it stands out from the row.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
                        params.leftMargin = cardLeftMargins[j];
                        params.gravity = ((Gravity.BOTTOM));
                        cardViews3[j].setLayoutParams(params);


                        cardViews3[j].setVisibility(View.VISIBLE);
                        for (int k = 0; k < cardNames.length; k++) {
                            if (bottomHand.get(j).getName().equals(cardNames[k])) {
                                cardViews3[j].setImageResource(cardImageIds2[k]);
                            }
                        }

                    }
                }

            }

            Logger.debug(">>> PairCrads Tips >>>> " + selectedCards);
            Logger.debug(">>> CheckCrads Tips >>>> " + checkedCards);

            // The counter wraps to 0 after the last group, so repeated taps cycle through every
            // group in turn.
            if (comboCountC == combinations2.size() - 1) {
                comboCountC = 0;
            } else {
                comboCountC++;
            }
        }
    }

    private void highlightStraightFlush() {
        layoutHandCards();
        selectedCards.clear();
        Logger.debug(">>> StratightFlush Counter Start >>>> " + bottomRounds);
        int base = bottomRounds;

        // Same cycling rule as the tips: an index past the end does nothing, and the last group
        // wraps to 0.
        if (base < straightFlushGroups.size()) {
            for (int i = 0; i < straightFlushGroups.get(base).size(); i++) {
                for (int j = 0; j < bottomHand.size(); j++) {
                    if (straightFlushGroups.get(base).get(i).getName().equals(bottomHand.get(j).getName())) {
                        selectedCards.add(bottomHand.get(j));
                        selectedCards2.add(bottomHand.get(j));
                        selectedFlags[j] = true;
                        countUpCards();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
                        params.leftMargin = cardLeftMargins[j];
                        params.gravity = ((Gravity.BOTTOM));
                        cardViews3[j].setLayoutParams(params);
                        cardViews3[j].setVisibility(View.VISIBLE);
                        for (int k = 0; k < cardNames.length; k++) {
                            if (bottomHand.get(j).getName().equals(cardNames[k])) {
                                cardViews3[j].setImageResource(cardImageIds2[k]);
                            }
                        }
                    }
                }
            }
            if (bottomRounds == straightFlushGroups.size() - 1) {
                bottomRounds = 0;
            } else {
                bottomRounds++;
            }
        }
    }

    private void highlightStraight() {
        selectedCards.clear();
        layoutHandCards();
        Logger.debug(">>> Stratight Counter Start >>>> " + comboCountB);

        final int base = comboCountB;

        // Same cycling rule for straights, with comboCountB as the counter.
        if (base < straightGroups.size()) {
            for (int i = 0; i < straightGroups.get(base).size(); i++) {
                for (int j = 0; j < bottomHand.size(); j++) {
                    if (straightGroups.get(base).get(i).getName().equals(bottomHand.get(j).getName())) {
                        selectedCards.add(bottomHand.get(j));
                        selectedCards2.add(bottomHand.get(j));
                        selectedFlags[j] = true;
                        countUpCards();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
                        params.leftMargin = cardLeftMargins[j];
                        params.gravity = ((Gravity.BOTTOM));
                        cardViews3[j].setLayoutParams(params);

                        cardViews3[j].setVisibility(View.VISIBLE);
                        for (int k = 0; k < cardNames.length; k++) {
                            if (bottomHand.get(j).getName().equals(cardNames[k])) {
                                cardViews3[j].setImageResource(cardImageIds2[k]);
                            }
                        }

                    }
                }
            }
            Logger.debug(">>> Stratight  iiiii >>>> " + base);
            if (comboCountB == straightGroups.size() - 1) {
                comboCountB = 0;
            } else {
                comboCountB++;
            }
        }
    }

    /**
     * Parallel to cardNames: index k holds the raised-card image for cardNames[k].
     */
    final int[] cardImageIds2;

    private void cardDistribute() {
        hasPlayed = true;

        // All passed flags are cleared so a new deal starts with every seat active.
        PreferenceManager.setBottomPassed(false);
        PreferenceManager.setLeftPassed(false);
        PreferenceManager.setRightPassed(false);
        PreferenceManager.setTopPassed(false);
        PreferenceManager.setRoundPassed(false);

        for (int i = 0; i < cardViews3.length; i++) {
            cardViews3[i].setVisibility(View.GONE);
        }

        Logger.log("_ANIMATION method called");

        beatLayout.setVisibility(View.GONE);
        firstRow.setVisibility(View.GONE);
        actionPanel.setVisibility(View.GONE);
        bidPanel.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);

        // A fresh list replaces the previous dealtCardsG, so its size checks start at zero.
        dealtCardsG = new ArrayList<>();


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
        TranslateAnimation translateB = new TranslateAnimation(0, 0, 0, top);
        // The other three cards run 90 ms, so they finish before the bottom card's 135 ms.
        translateB.setDuration(90);
        translateB.setFillAfter(false);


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
        Animation transCardG = new TranslateAnimation(0, xPos, 0, yPos);
        transCardG.setDuration(90);
        animLeftSet.addAnimation(transCardG);
        animLeftSet.setFillAfter(false);
        animLeftSet.setDuration(90);

        float xPos1 = rightCardX - centerX;
        float yPos1 = rightCardY - baseY;
        Animation transCardI = new TranslateAnimation(0, xPos1, 0, yPos1);
        transCardI.setDuration(90);
        animRightSet.addAnimation(transCardI);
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
        topAnimCard.startAnimation(translateB);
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

                        startBidSelection();
                        return;
                    }

                    audioHelper.playDealSound();

                    // The next round is dealt before the four animations restart, so the size
                    // check above sees the new count on the following end.
                    dealNextRound();
                    // Starts the card distribution anim
                    bottomAnimCard.startAnimation(animSet);
                    leftAnimCard.startAnimation(animLeftSet);
                    topAnimCard.startAnimation(translateB);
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

}
