package com.cytavan.pusoydos;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Logger;
import com.utils.ScreenScaler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Game table screen. It lays out the cards played by the top and left seats, moves the turn glow
 * between seats, and searches a hand for five-card straights and same-code runs.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this screen. showSeatResult creates it on first
     * use and reuses it after that.
     */
    public static Handler handler;
    TextView messageText, leftCountText, rightCountText, topCountText;
    Button playButton;
    ImageView[] seatCardsRight, leftSpreadViews;
    ImageView avatarView, avatarView4, avatarView7, avatarView8;
    LinearLayout leftPairLayout, beatLayout, leftSpreadLayout, layoutAllViews;
    ArrayList<ArrayList<Card>> pileHistoryA, straightCandidates;
    ImageView seatTwoAvatar, seatOneAvatar, seatThreeAvatar, seatFourAvatar;
    LinearLayout resultLayout;
    TextView infoText;
    LinearLayout actionLayout;
    Button flushButton, straightButton, straightFlushButton;
    public final int playerIndex;
    public final int maxPlayers;
    final String[] cardNames;
    final int[] cardImageIds;
    int betUnit, dealerSeat;
    Random random;
    ArrayList<Card> topSpreadCards, leftSpreadCards, currentStraight, currentStraightCopy;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<Card> candidatesA, candidatesB;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    ArrayList<Card> leftHand, topHand, rightHand;
    ScreenScaler screenMetrics;
    int currentSeat;

    // Sorts cards by rank, highest first
    public final class DescendingRankComparator implements Comparator {
        @Override
        public final int compare(Object o, Object o1) {
            Card card1 = (Card) o;
            Card card2 = (Card) o1;
            int rank1 = card1.rank;
            // The arguments are swapped so that the higher rank sorts first. For example, ranks 9
            // and 14 sort as 14, 9.
            return Integer.valueOf(card2.rank).compareTo(Integer.valueOf(rank1));
        }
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
        beatLayout.removeAllViews();

        topSpreadCards.addAll(cards);
        seatCardsRight = new ImageView[topSpreadCards.size()];

        Logger.log("<<<<<< TopSpread 3333: " + topSpreadCards.size());

        for (int i = 0; i < topSpreadCards.size(); i++) {
            // Creating Image Views dynamically as per the size of the array
            seatCardsRight[i] = new ImageView(getApplicationContext());

            // Card size scales with screen width from a 70x90 base at 1280 px. At 1920 px this
            // gives width 105 and height 135, with integer division rounding down.
            int width = screenMetrics.width * 70 / 1280;
            int height = width * 90 / 70;
            LinearLayout.LayoutParams layoutParams;
            if (i == 0) {
                layoutParams = new LinearLayout.LayoutParams(width, height);
            } else {
                layoutParams = new LinearLayout.LayoutParams(width, height);
                // Each card after the first overlaps the one before it by 40/1280 of the screen
                // width. At 1280 px that is 40 px, so 30 px of each card stays visible.
                layoutParams.leftMargin = -(screenMetrics.width * 40 / 1280);
            }
            seatCardsRight[i].setLayoutParams(layoutParams);

            // Pick the card image matching the card code
            for (int j = 0; j < cardNames.length; j++) {
                if (topSpreadCards.get(i).getCode().equals(cardNames[j])) {
                    seatCardsRight[i].setBackgroundResource(cardImageIds[j]);

                    // One or two cards go to beatLayout, except a lone card coded K-2, which goes
                    // to layoutAllViews like larger sets. Each add empties the other layout, so
                    // only one of the two holds cards.
                    if ((seatCardsRight.length == 2) || ((seatCardsRight.length == 1) && !topSpreadCards.get(i).getCode().equals("K-2"))) {
                        beatLayout.addView(seatCardsRight[i]);
                        layoutAllViews.removeAllViews();
                    } else {
                        layoutAllViews.addView(seatCardsRight[i]);
                        beatLayout.removeAllViews();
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
                    removeCard(beatLayout, cards);
                } else {
                    removeCard(layoutAllViews, cards);
                }

                // The glow goes to avatarView4 when it is visible, otherwise to avatarView.
                if (avatarView4.getVisibility() == View.VISIBLE) {
                    showTurnGlow(avatarView4);
                } else {
                    showTurnGlow(avatarView);
                }
            }
        }, 0);

    }

    /**
     * For each card, collects that card plus the cards with the same code field whose rank is one
     * to four below it. For a 9, that window covers ranks 8, 7, 6 and 5. Exactly five collected
     * cards form a group, which is stored in straightFlushGroups, and its cards are also appended
     * to candidatesB. candidatesA must be empty on entry, because it is only cleared after each
     * card.
     */
    private void findSameColorGroups(ArrayList<Card> card, boolean action) {
        candidatesB.clear();
        straightFlushGroups.clear();

        for (int i = 0; i < card.size(); i++) {

            Logger.log(">>> TestArraySameColor 3333>>>> " + candidatesA);
            candidatesA.add(card.get(i));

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

                String initialColor = card.get(i).code;
                String firstColor = card.get(j).code;
                Logger.log(">>> TestArraySameColor FirstColor>>>> " + firstColor);
                Logger.log(">>> TestArraySameColor InitialClor>>>> " + initialColor);
                if ((range1 == checkRank || range2 == checkRank || range3 == checkRank || range4 == checkRank) && (initialColor.contentEquals(firstColor))) {
                    candidatesA.add(card.get(j));
                    Logger.log(">>> TestArraySameColor 111>>>> " + candidatesA);
                }
            }

            // Five cards in a row of the same color make a group
            Logger.log(">>> TestArraySameColor size >>>> " + candidatesA.size());
            // The count must be exactly five. Any extra matching card pushes it past five, and
            // then no group is stored.
            if (candidatesA.size() == 5) {
                straightFlushGroups.add(new ArrayList<Card>(candidatesA));
                candidatesB.addAll(candidatesA);
            }

            Logger.log(">>> FinalArraySameColor 2222>>>> " + candidatesB);
            Logger.log(">>> TestArraySameColor 2222>>>> " + candidatesA);
            Logger.log(">>> FinalArraySameColornew 2222>>>> " + straightFlushGroups);
            candidatesA.clear();
        }

        // Aces once more, this time as the high end of a straight
        for (int i = 0; i < card.size(); i++) {
            if (card.get(i).rank == 14) {
                candidatesA.add(card.get(i));
                for (int j = 0; j < card.size(); j++) {
                    int checkRank = card.get(j).rank;
                    int range1 = card.get(i).rank - 1;
                    int range2 = card.get(i).rank - 2;
                    int range3 = card.get(i).rank - 3;
                    int range4 = card.get(i).rank - 4;

                    String initialColor = card.get(i).code;
                    String firstColor = card.get(j).code;

                    if ((range1 == checkRank || range2 == checkRank || range3 == checkRank || range4 == checkRank) && (initialColor.contentEquals(firstColor))) {
                        candidatesA.add(card.get(j));
                        Logger.log(">>> TestArraySameColor aaa>>>> " + candidatesA);
                    }
                }

                Logger.log(">>> TestArraySameColor size aaa>>>> " + candidatesA.size());
                if (candidatesA.size() == 5) {
                    straightFlushGroups.add(new ArrayList<Card>(candidatesA));
                    candidatesB.addAll(candidatesA);
                }

                Logger.log(">>> FinalArraySameColor aaa2222>>>> " + candidatesB);
                Logger.log(">>> TestArraySameColor aaa2222>>>> " + candidatesA);
                Logger.log(">>> FinalArraySameColornew aaa2222>>>> " + straightFlushGroups);
                candidatesA.clear();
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
        int[] suits = randomSuitIndices();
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
     * the glow and then nextTurn after 1.5 s. Seat 1 ends the round.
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
                    nextTurn(currentSeat);
                }
            }, 1500L);
            return;
        }
        // Round end: reset the seat views, show each hand's remaining count, then call nextTurn
        // before finishRound.
        resetSeatViews();
        showTurnGlow(seatOneAvatar);
        stopTimers();
        resultLayout.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        topCountText.setVisibility(View.VISIBLE);
        leftCountText.setVisibility(View.VISIBLE);
        rightCountText.setVisibility(View.VISIBLE);
        topCountText.setText("" + topHand.size());
        leftCountText.setText("" + leftHand.size());
        rightCountText.setText("" + rightHand.size());
        nextTurn(currentSeat);
        finishRound();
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

            int width = screenMetrics.width * 70 / 1280;
            int height = width * 90 / 70;
            LinearLayout.LayoutParams layoutParams;
            if (i == 0) {
                layoutParams = new LinearLayout.LayoutParams(width, height);
            } else {
                layoutParams = new LinearLayout.LayoutParams(width, height);
                layoutParams.leftMargin = -(screenMetrics.width * 40 / 1280);
            }
            leftSpreadViews[i].setLayoutParams(layoutParams);

            // Pick the card image matching the card code
            for (int j = 0; j < cardNames.length; j++) {
                if (leftSpreadCards.get(i).getCode().equals(cardNames[j])) {
                    leftSpreadViews[i].setBackgroundResource(cardImageIds[j]);

                    if ((leftSpreadViews.length == 1 && !leftSpreadCards.get(i).getCode().equals("K-2")) || leftSpreadViews.length == 2) {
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
                    removeLeftCard(leftPairLayout, cards);
                } else {
                    removeLeftCard(leftSpreadLayout, cards);
                }

                // The glow goes to avatarView7 when it is visible, otherwise to avatarView8.
                if (avatarView7.getVisibility() == View.VISIBLE) {
                    showTurnGlow(avatarView7);
                } else {
                    showTurnGlow(avatarView8);
                }
            }
        }, 0);
    }

    /**
     * For each card, builds a run of up to five distinct ranks at or below it. Runs whose five
     * codes are not all equal are kept in pileHistoryA, which becomes straightGroups. pileHistoryA
     * is replaced with a new list on every call.
     */
    private void findStraightGroups(ArrayList<Card> card, boolean action) {
        pileHistoryA = new ArrayList<ArrayList<Card>>();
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
                boolean isnotSameColor = !(currentStraight.get(0).code.equals(currentStraight.get(1).code) &&
                        currentStraight.get(0).code.equals(currentStraight.get(2).code) && currentStraight.get(0).code.equals(currentStraight.get(3).code) &&
                        currentStraight.get(0).code.equals(currentStraight.get(4).code));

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
                    if (straightCandidates.size() > 0 && pileHistoryA.size() > 0) {
                        for (int k = 0; k < straightCandidates.size(); k++) {
                            for (int m = 0; m < pileHistoryA.size(); m++) {
                                int count = 0;
                                for (int n = 0; n < straightCandidates.get(k).size(); n++) {
                                    for (int j2 = 0; j2 < pileHistoryA.get(m).size(); j2++) {
                                        if (straightCandidates.get(k).get(n).getCode().equals(
                                                pileHistoryA.get(m).get(j2).getCode())) {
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
                    pileHistoryA.addAll(straightCandidates);
                    Logger.log(">>> Straight TestArray MMMMVVVVV>>>> " + pileHistoryA);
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
                    boolean isnotSameColor = !(currentStraight.get(0).code.equals(currentStraight.get(1).code) &&
                            currentStraight.get(0).code.equals(currentStraight.get(2).code) && currentStraight.get(0).code.equals(currentStraight.get(3).code) &&
                            currentStraight.get(0).code.equals(currentStraight.get(4).code));

                    if (!isnotSameColor) {
                        Logger.log(">>> Straight TestArray ifCheck Perform >>>> ");
                    }

                    if (isnotSameColor) {
                        straightCandidates = new ArrayList<ArrayList<Card>>();

                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort(currentStraight, new DescendingRankComparator());

                        straightCandidates.add(currentStraight);

                        expandStraightCombos(card);

                        if (straightCandidates.size() > 0 && pileHistoryA.size() > 0) {
                            for (int k = 0; k < straightCandidates.size(); k++) {
                                for (int m = 0; m < pileHistoryA.size(); m++) {
                                    int count = 0;
                                    for (int n = 0; n < straightCandidates.get(k).size(); n++) {
                                        for (int j2 = 0; j2 < pileHistoryA.get(m).size(); j2++) {
                                            if (straightCandidates.get(k).get(n).getCode().equals(
                                                    pileHistoryA.get(m).get(j2).getCode())) {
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
                            pileHistoryA.add(new ArrayList<Card>(arrList));
                        }

                        Logger.log(">>> Straight TestArray MMMMVVVVV>>>> " + pileHistoryA);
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
        // straightGroups becomes the same list object as pileHistoryA. The list created on the
        // line above is discarded.
        straightGroups = pileHistoryA;

        // As with the same-code search, the button is only shown here and never hidden.
        if (action && straightGroups.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            straightButton.setVisibility(View.VISIBLE);

        }
        Logger.log(">>> Straight FinalArraynew >>>> " + straightGroups);

    }
}
