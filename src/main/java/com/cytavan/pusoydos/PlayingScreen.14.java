package com.cytavan.pusoydos;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.Logger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public static Handler handler;
    //Play Count Indicator
    TextView cardCountText;
    TextView bidText;
    TextView bottomCountText;
    TextView handOneCount;
    ArrayList<ArrayList<Card>> combinations;
    private float cardHeight2;
    private float cardWidth2;
    Timer countdownTimer;
    LinearLayout bottomLayout2;
    LinearLayout actionLayout;
    Button doneButton;
    public final int playerIndex;
    public final int maxPlayers;
    final String[] cardNames;
    final int[] cardImageIds;
    final int[] cardImageIds2;
    public int currentTurn;
    int bottomCardCount;
    int topCardCount;
    int rightCardCount;
    int leftCardCount;
    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> groupsC;
    ArrayList<ArrayList<Card>> tripleCandidates;
    ArrayList<ArrayList<Card>> forKindGroups;
    /**
     * One flag per position in bottomHand, set when the card at that position is raised by one of
     * the selectNext methods.
     */
    boolean[] selectedFlags;
    ArrayList<Card> selectedCards;
    ArrayList<Card> selectedCards2;
    int indexB;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    int comboCountD;
    int comboCountE;
    int comboCountG;
    boolean doublePoints;
    ArrayList<Card> bestHandB;
    int flushIndexS;
    int flushIndexF;
    int flushIndexK;
    int flushIndexL;
    ArrayList<ArrayList<Card>> flushGroups;
    ImageView[] cardViews3;
    private int[] cardLeftMargins;
    ArrayList<Card> bottomHand;
    private ArrayList<Card> selectedCards3;
    long delayMillis;
    private int flushIndex;
    private int forAKindCount;
    private ArrayList<Card> kCards;
    private ArrayList<Card> lCards;
    private ArrayList<Card> sCards;
    private ArrayList<Card> fCards;

    /**
     * Orders cards by getScore from highest to lowest, and equal scores compare equal. Because
     * this is a raw Comparator, a non-Card argument fails the cast.
     */
    public final class ScoreDescComparator implements Comparator {

        @Override
        public final int compare(Object context, Object opposite) {
            Card first = (Card) context;
            Card second = (Card) opposite;
            int firstScore = first.getScore();
            int secondScore = second.getScore();
            return Integer.valueOf(secondScore).compareTo(Integer.valueOf(firstScore));
        }
    }

    /**
     * Orders cards by getValue from lowest to highest.
     */
    public final class CardComparator implements Comparator {
        @Override
        public final int compare(Object context, Object opposite) {
            Card first = (Card) context;
            Card second = (Card) opposite;
            int firstValue = first.getValue();
            int secondValue = second.getValue();
            return Integer.valueOf(firstValue).compareTo(Integer.valueOf(secondValue));
        }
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
                bestHandB.clear();

                // Each window of five starts at one offset, from flushIndexS up to the last card,
                // and wraps around circularly. With six spades at positions 0 to 5 the windows are
                // {0,1,2,3,4}, {1,2,3,4,5}, {2,3,4,5,0} and so on up to {5,0,1,2,3}. flushIndexS
                // is a field and is not reset in this method, so after a full pass it equals
                // sCards.size(). A later call with the same number of spades then adds no windows
                // for them.
                for (index = flushIndexS; index < sCards.size(); ++index) {
                    bestHandB.add(sCards.get(index));
                    Logger.debug(">>>> VVV TempFlush S 222 " + bestHandB + ">>> Flush " + flushIndexS + ">>> iiii " + index);
                    // wrap around to the start until five cards are collected
                    if (bestHandB.size() < 5 && index == sCards.size() - 1) {
                        Logger.debug(">>>> VVV TempFlush S iii -1");
                        index = -1;
                    }

                    // Every finished window is sorted by descending score and expanded by
                    // generateCombinations against the whole suit. It is then passed with the
                    // groups already collected to removeDuplicateGroups and appended. combinations
                    // is replaced with a new list for each window.
                    if (bestHandB.size() == 5) {
                        int start;
                        combinations = new ArrayList();
                        Collections.sort(bestHandB, new ScoreDescComparator());
                        combinations.add(new ArrayList(bestHandB));
                        generateCombinations(bestHandB, sCards);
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
                        bestHandB = new ArrayList();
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
                bestHandB.clear();
                for (index = flushIndexF; index < fCards.size(); ++index) {
                    bestHandB.add(fCards.get(index));
                    Logger.debug(">>>> VVV TempFlush F 222 " + bestHandB + ">>> Flush " + flushIndexF + ">>> iii " + index);
                    if (bestHandB.size() < 5 && index == fCards.size() - 1) {
                        Logger.debug(">>>> VVV TempFlush F iii -1");
                        index = -1;
                    }
                    if (bestHandB.size() == 5) {
                        int start;
                        combinations = new ArrayList();
                        Collections.sort(bestHandB, new ScoreDescComparator());
                        combinations.add(new ArrayList(bestHandB));
                        generateCombinations(bestHandB, fCards);
                        removeDuplicateGroups(combinations, flushGroups);

                        for (groupIndex = 0; groupIndex < combinations.size(); ++groupIndex) {
                            Collections.sort(combinations.get(groupIndex), new ScoreDescComparator());
                            flushGroups.add(combinations.get(groupIndex));
                        }

                        start = flushIndexF;
                        ++flushIndexF;
                        index = start;
                        Logger.debug(">>>> VVV TempFlush F 333 " + combinations + ">>>> Flushhhh " + flushIndexF + " >>> FinalFlusf >> " + flushGroups);
                        bestHandB = new ArrayList();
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
                bestHandB.clear();
                for (index = flushIndexL; index < lCards.size(); ++index) {
                    bestHandB.add(lCards.get(index));
                    Logger.debug(">>>> VVV TempFlush L 222 " + bestHandB + ">>> Flush " + flushIndexL + ">>>> iiii " + index);
                    if (bestHandB.size() < 5 && index == lCards.size() - 1) {
                        Logger.debug(">>>> VVV TempFlush L iii -1");
                        index = -1;
                    }
                    if (bestHandB.size() == 5) {
                        int start;
                        combinations = new ArrayList();
                        Collections.sort(bestHandB, new ScoreDescComparator());
                        combinations.add(new ArrayList(bestHandB));
                        generateCombinations(bestHandB, lCards);
                        removeDuplicateGroups(combinations, flushGroups);

                        for (groupIndex = 0; groupIndex < combinations.size(); ++groupIndex) {
                            Collections.sort(combinations.get(groupIndex), new ScoreDescComparator());
                            flushGroups.add(combinations.get(groupIndex));
                        }

                        start = flushIndexL;
                        ++flushIndexL;
                        index = start;
                        Logger.debug(">>>> VVV TempFlush L 333 " + combinations + ">>>> Flushhhh " + flushIndexL + " >>> FinalFlushReturnArry >> " + flushGroups);
                        bestHandB = new ArrayList();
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
                bestHandB.clear();
                for (index = flushIndexK; index < kCards.size(); ++index) {
                    bestHandB.add(kCards.get(index));
                    Logger.debug(">>>> VVV TempFlush K 222 " + bestHandB + ">>> Flush " + flushIndexK + ">>> iii " + index);
                    if (bestHandB.size() < 5 && index == kCards.size() - 1) {
                        Logger.debug(">>>> VVV TempFlush K iii -1");
                        index = -1;
                    }
                    if (bestHandB.size() == 5) {
                        int start;
                        combinations = new ArrayList();
                        Collections.sort(bestHandB, new ScoreDescComparator());
                        combinations.add(new ArrayList(bestHandB));
                        generateCombinations(bestHandB, kCards);
                        removeDuplicateGroups(combinations, flushGroups);

                        for (groupIndex = 0; groupIndex < combinations.size(); ++groupIndex) {
                            Collections.sort(combinations.get(groupIndex), new ScoreDescComparator());
                            flushGroups.add(combinations.get(groupIndex));
                        }

                        start = flushIndexK;
                        ++flushIndexK;
                        index = start;
                        Logger.debug(">>>> VVV TempFlush K 333 " + combinations + ">>>> Flushhhh " + flushIndexK + ">>> FinalFlushReturnArry >>> " + flushGroups);
                        bestHandB = new ArrayList();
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
            doneButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs in two delayed stages on the shared static handler. After delayMillis / 2 it clears the
     * table, and delayMillis + 300 ms after that it calls resumeAfterTableCleared. With
     * delayMillis at 1000, the stages fire at 500 ms and 1800 ms. An exception while posting,
     * including a null handler, is printed, and the stages it would have posted do not run.
     */
    final void finishRound() {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Logger.log(">>>>>>------------- total uttarcards  = " + selectedCards3);
                    buildRows();
                    // doublePoints is set only when the last play was the single card "K-2". This
                    // check must come before selectedCards3 is cleared below.
                    if (selectedCards3.size() == 1) {
                        for (int i1 = 0; i1 < selectedCards3.size(); i1++) {
                            if (selectedCards3.get(i1).getId().equals("K-2")) {
                                doublePoints = true;
                            }
                        }
                    }
                    cardCountText.setVisibility(View.GONE);
                    handOneCount.setVisibility(View.GONE);
                    bidText.setVisibility(View.GONE);
                    bottomCountText.setVisibility(View.GONE);
                    // Cleared after the "K-2" check, so the next play starts from an empty list.
                    selectedCards3.clear();
                    afterTableCleared();
                    Logger.log(">>>>>>---------leftCards  = " + leftCardCount);
                    Logger.log(">>>>>>---------rightCards  = " + rightCardCount);
                    Logger.log(">>>>>>---------topCards  = " + topCardCount);
                    Logger.log(">>>>>>---------bottomCards  = " + bottomCardCount);
                    try {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resumeAfterTableCleared();
                            }
                        }, (delayMillis + 300L));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }, (delayMillis / 2L));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Each call raises the card at indexB of myCards in the bottom hand and then advances indexB,
     * wrapping to 0 after the last card. Earlier selections are not cleared here. If indexB is not
     * below myCards.size(), nothing is selected and indexB stays as it is.
     */
    private void selectNextSingle(ArrayList<Card> myCards) {

        Card tempCard = null;
        layoutHandCards();
        Logger.debug(">>>> lastValueForOne >>>>  " + indexB);
        Logger.debug(">>>>MyCardsArray " + myCards);
        if (indexB < myCards.size()) {
            tempCard = myCards.get(indexB);
            // selectedFlags, cardViews3 and cardLeftMargins are all indexed by position in
            // bottomHand.
            for (int i1 = 0; i1 < bottomHand.size(); i1++) {
                if (tempCard.getId().equals(bottomHand.get(i1).getId())) {
                    selectedCards.add(bottomHand.get(i1));
                    selectedCards2.add(bottomHand.get(i1));
                    selectedFlags[i1] = true;
                    countUpCards();
                    // A selected card is drawn 20 px larger in each direction at its usual left
                    // margin, anchored to the bottom, with its image from cardImageIds2.
                    FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
                    param1.leftMargin = cardLeftMargins[i1];
                    param1.gravity = Gravity.BOTTOM;
                    cardViews3[i1].setLayoutParams(param1);
                    cardViews3[i1].setVisibility(View.VISIBLE);
                    // cardNames and cardImageIds2 are parallel arrays; the image at the index of
                    // the matching name is used.
                    for (int i = 0; i < cardNames.length; i++) {
                        if (bottomHand.get(i1).getId().equals(cardNames[i])) {
                            cardViews3[i1].setImageResource(cardImageIds2[i]);
                        }
                    }
                }
            }
            if (indexB == myCards.size() - 1) {
                indexB = 0;
            } else {
                indexB++;
            }
        }
    }

    /**
     * Cycles through fullHouseGroups with comboCountG, raising one group per call. selectedCards
     * is cleared first, but selectedCards2 keeps growing across calls.
     */
    private void selectNextPairGroup() {
        selectedCards.clear();
        layoutHandCards();
        int tempValue = comboCountG;
        if (tempValue < fullHouseGroups.size()) {
            for (int a = 0; a < fullHouseGroups.get(tempValue).size(); a++) {
                for (int s = 0; s < bottomHand.size(); s++) {
                    if (fullHouseGroups.get(tempValue).get(a).getId().equals(bottomHand.get(s).getId())) {
                        selectedCards.add(bottomHand.get(s));
                        selectedCards2.add(bottomHand.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        cardViews3[s].setLayoutParams(param1);
                        cardViews3[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (bottomHand.get(s).getId().equals(cardNames[i])) {
                                cardViews3[s].setImageResource(cardImageIds2[i]);
                            }
                        }
                    }
                }
            }
            // Wraps to the first group after the last. If the counter is at or past the list size,
            // the method does nothing and the counter is left unchanged.
            if (comboCountG == fullHouseGroups.size() - 1) {
                comboCountG = 0;
            } else {
                comboCountG++;
            }
        }
    }

    /**
     * Position s in myCards is used to index bottomHand, selectedFlags, cardViews3 and
     * cardLeftMargins. myCards must therefore hold the same cards in the same order as bottomHand.
     * selectedCards is not cleared here, and comboCountE cycles through tripleCandidates.
     */
    private void selectNextTripleGroup(ArrayList<Card> myCards) {
        layoutHandCards();

        int tempValue = comboCountE;
        if (tempValue < tripleCandidates.size()) {
            for (int a = 0; a < tripleCandidates.get(tempValue).size(); a++) {
                for (int s = 0; s < myCards.size(); s++) {
                    if (tripleCandidates.get(tempValue).get(a).getId().equals(myCards.get(s).getId())) {
                        selectedCards.add(myCards.get(s));
                        selectedCards2.add(bottomHand.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        cardViews3[s].setLayoutParams(param1);
                        cardViews3[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (myCards.get(s).getId().equals(cardNames[i])) {
                                cardViews3[s].setImageResource(cardImageIds2[i]);
                            }
                        }

                    }
                }


            }
            Logger.debug(">>> PairCrads Tips >>>> " + selectedCards);
            if (comboCountE == tripleCandidates.size() - 1) {
                comboCountE = 0;
            } else {
                comboCountE++;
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
                    if (flushGroups.get(tempValue).get(a).getId().equals(bottomHand.get(s).getId())) {
                        selectedCards.add(bottomHand.get(s));
                        selectedCards2.add(bottomHand.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        cardViews3[s].setLayoutParams(param1);
                        cardViews3[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (bottomHand.get(s).getId().equals(cardNames[i])) {
                                cardViews3[s].setImageResource(cardImageIds2[i]);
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
     * comboCountD cycles through groupsC, and earlier selections are kept.
     */
    private void selectNextStraightGroup(ArrayList<Card> myCards) {
        layoutHandCards();
        int tempValue = comboCountD;
        if (tempValue < groupsC.size()) {
            for (int a = 0; a < groupsC.get(tempValue).size(); a++) {
                for (int s = 0; s < myCards.size(); s++) {
                    if (groupsC.get(tempValue).get(a).getId().equals(myCards.get(s).getId())) {
                        selectedCards.add(myCards.get(s));
                        selectedCards2.add(myCards.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        cardViews3[s].setLayoutParams(param1);
                        cardViews3[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (myCards.get(s).getId().equals(cardNames[i])) {
                                cardViews3[s].setImageResource(cardImageIds2[i]);
                            }
                        }

                    }
                }


            }
            Logger.debug(">>> PairCrads Tips >>>> " + selectedCards);
            Logger.debug(">>> mycard PairCrads Tips >>>> " + selectedCards2);
            if (comboCountD == groupsC.size() - 1) {
                comboCountD = 0;
            } else {
                comboCountD++;
            }
        }

    }

    /**
     * Cycles through forKindGroups with forAKindCount, clearing selectedCards but not
     * selectedCards2.
     */
    private void selectNextQuadGroup() {
        layoutHandCards();
        selectedCards.clear();
        Logger.debug(">>> Stratight Counter Start >>>> " + forAKindCount);
        int tempValue = forAKindCount;
        if (tempValue < forKindGroups.size()) {
            for (int a = 0; a < forKindGroups.get(tempValue).size(); a++) {
                for (int s = 0; s < bottomHand.size(); s++) {
                    if (forKindGroups.get(tempValue).get(a).getId().equals(bottomHand.get(s).getId())) {
                        selectedCards.add(bottomHand.get(s));
                        selectedCards2.add(bottomHand.get(s));
                        selectedFlags[s] = true;
                        countUpCards();
                        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
                        param1.leftMargin = cardLeftMargins[s];
                        param1.gravity = Gravity.BOTTOM;
                        cardViews3[s].setLayoutParams(param1);
                        cardViews3[s].setVisibility(View.VISIBLE);
                        for (int i = 0; i < cardNames.length; i++) {
                            if (bottomHand.get(s).getId().equals(cardNames[i])) {
                                cardViews3[s].setImageResource(cardImageIds2[i]);
                            }
                        }
                    }
                }
            }
            if (forAKindCount == forKindGroups.size() - 1) {
                forAKindCount = 0;
            } else {
                forAKindCount++;
            }
        }
    }


}
