package com.cytavan.pusoydos;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Logger;
import com.utils.ScreenScaler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class PlayingScreen extends BaseActivity
        implements View.OnClickListener {

    public static Handler handler;
    TextView rightCountText;
    TextView topCountText;
    ImageView[] rightSpreadViews;
    ImageView[] topSpreadViews;
    LinearLayout rightSpreadLayout;
    LinearLayout topSpreadLayout;
    LinearLayout rightExtraLayout;
    LinearLayout topExtraLayout;
    ArrayList<ArrayList<Card>> straightCandidates;
    FrameLayout boardFrame;
    ImageView topSpreadMarker;
    ImageView rightSpreadMarker;
    ImageView topHandBack;
    ImageView rightHandBack;
    LinearLayout containerLayout;
    TextView messageText;
    LinearLayout optionsLayout;
    LinearLayout actionLayout;
    Button playButton;
    Button straightButton;
    Button straightFlushButton;
    public final int maxPlayers;
    public final int playerIndex;
    /**
     * cardNames and cardImageIds are read as parallel arrays: the image at an index belongs to the
     * name at that index.
     */
    final String[] cardNames;
    final int[] cardImageIds;
    boolean gameOver;
    int topCardCount;
    int rightCardCount;
    Random random;

    // Game flags
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    boolean isFullHouse;

    ArrayList<Card> rightSpreadCards;
    ArrayList<Card> topSpreadCards;

    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> tripleCandidates;
    ArrayList<ArrayList<Card>> forKindGroups;

    /**
     * selectedCards2 is the list the hand checks search by name. selectedCards is cleared and
     * refilled from it with the cards that match.
     */
    ArrayList<Card> selectedCards;
    ArrayList<Card> selectedCards2;

    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    ArrayList<ArrayList<Card>> flushGroups;

    private ImageView[] playedCardViews;

    // Card hand arrays for each player
    ArrayList<Card> bottomHand;    // player's own hand (bottom)
    ArrayList<Card> playedCards;
    ArrayList<Card> topHand;
    ArrayList<Card> rightHand;

    // Screen scaling helper
    ScreenScaler screenMetrics;

    /**
     * Comparator for descending card score sort.
     */
    public final class ScoreDescComparator implements Comparator {
        /**
         * Higher scores come first, e.g. scores 3, 14, 9 sort to 14, 9, 3. Collections.sort is
         * stable, so equal scores keep their order. Any element that is not a Card throws
         * ClassCastException.
         */
        @Override
        public final int compare(Object o1, Object o2) {
            Card card1 = (Card) o1;
            Card card2 = (Card) o2;
            int score1 = card1.getScore();
            return Integer.valueOf(card2.getScore()).compareTo(Integer.valueOf(score1));
        }
    }

    /**
     * Comparator for descending rank sort.
     */
    public final class DescendingRankComparator implements Comparator {
        /**
         * Higher rank comes first, e.g. ranks 5, 9, 7 sort to 9, 7, 5. Equal ranks keep their
         * order.
         */
        @Override
        public final int compare(Object o1, Object o2) {
            Card card1 = (Card) o1;
            Card card2 = (Card) o2;
            int rank1 = card1.rank;
            return Integer.valueOf(card2.rank).compareTo(Integer.valueOf(rank1));
        }
    }

    // Simple comparator that sorts cards in ascending order
    public final class CardComparator implements Comparator {
        /**
         * Ascending by getSortOrder(), lowest first.
         */
        @Override
        public final int compare(Object o1, Object o2) {
            Card card1 = (Card) o1;
            Card card2 = (Card) o2;
            int val1 = card1.getSortOrder();
            int val2 = card2.getSortOrder();
            return Integer.valueOf(val1).compareTo(Integer.valueOf(val2));
        }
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
                if (completedStraightFlush.get(0).getScore() ==
                        savedFlushGroups.get(i).get(0).getScore()) {
                    Logger.debug(">>> Straightflush Second Third >>> ");
                    // From here get(1) is read on both lists, so when both top scores are 14 the
                    // target and the group each need at least two cards.
                    if (completedStraightFlush.get(0).getScore() == 14) {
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
                    if (completedStraightFlush.get(0).getScore() >=
                            savedFlushGroups.get(i).get(0).getScore()) {
                        continue;
                    }
                    straightFlushGroups.add(new ArrayList<>(savedFlushGroups.get(i)));
                    Logger.debug(">>> Straightflush Second FinalArraySameColornew 555 >>> " +
                            straightFlushGroups);
                }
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
        // selectedCards2 enables submit and stops, leaving those three cards in selectedCards.
        // Each failing candidate calls disablePlayButton2. With no candidates neither button call
        // is made.
        for (int iFour = 0; iFour < tripleCandidates.size(); iFour++) {
            selectedCards.clear();
            int matchCount = 0;
            for (int j = 0; j < tripleCandidates.get(iFour).size(); j++) {
                for (int k = 0; k < selectedCards2.size(); k++) {
                    if (tripleCandidates.get(iFour).get(j).getName().equals(selectedCards2.get(k).getName())) {
                        Logger.info(">>>>>>>  mycard Count increse T >>> " + matchCount);
                        matchCount = matchCount + 1;
                        selectedCards.add(selectedCards2.get(k));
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
     * Shows the played cards in the center card views.
     */
    static void showPlayedCards(PlayingScreen screen) {
        // Every view is hidden first so views left from an earlier, larger play do not stay on
        // screen.
        for (int i = 0; i < screen.playedCardViews.length; i++) {
            screen.playedCardViews[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < screen.playedCards.size(); i++) {
            // cardNames and cardImageIds are parallel by index. A name missing from cardNames
            // gives -1 and an ArrayIndexOutOfBoundsException. playedCards must not outnumber
            // playedCardViews.
            int indexOf = Arrays.asList(screen.cardNames).indexOf(screen.playedCards.get(i).getName());
            screen.playedCardViews[i].setBackgroundResource(screen.cardImageIds[indexOf]);
            screen.playedCardViews[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects the first hand found among the player's selected cards.
     * Checks Flush, FourOfAKind, FullHouse, and StraightFlush in this order.
     */
    private void performBestHand() {

        // Order matters: flush, four of a kind, full house, straight flush. The first group whose
        // every card is found by name in selectedCards2 sets its flag, enables submit and returns,
        // so later kinds are not checked.
        if (flushGroups.size() > 0) {

            //   Flush Checking
            Logger.debug(">>> mycard FinalFlushArrayNew >>> " + flushGroups);

            for (int fl = 0; fl < flushGroups.size(); fl++) {
                selectedCards.clear();
                int flushMatchCount = 0;
                for (int fl1 = 0; fl1 < flushGroups.get(fl).size(); fl1++) {
                    int mListSize = flushGroups.get(fl).size();

                    for (int fl2 = 0; fl2 < selectedCards2.size(); fl2++) {
                        if (selectedCards2.get(fl2).getName().equals(flushGroups.get(fl).get(fl1).getName())) {
                            Logger.debug(">>> mycard Flush Perform Fl >>> ");
                            flushMatchCount = flushMatchCount + 1;
                            selectedCards.add(selectedCards2.get(fl2));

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

        if (forKindGroups.size() > 0) {

            //   Four of a Kind Checking
            Logger.debug(">>> mycard FourCards >>> " + forKindGroups);

            for (int fourKind = 0; fourKind < forKindGroups.size(); fourKind++) {
                selectedCards.clear();
                int forKindMatchCount = 0;
                for (int fourKind1 = 0; fourKind1 < forKindGroups.get(fourKind).size(); fourKind1++) {
                    int mListSize = forKindGroups.get(fourKind).size();

                    for (int fourKind2 = 0; fourKind2 < selectedCards2.size(); fourKind2++) {
                        if (selectedCards2.get(fourKind2).getName().equals(forKindGroups.get(fourKind).get(fourKind1).getName())) {
                            Logger.debug(">>>  mycard FourCards Perform F4>>> ");
                            forKindMatchCount = forKindMatchCount + 1;
                            selectedCards.add(selectedCards2.get(fourKind2));

                            if (forKindMatchCount == mListSize) {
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
                if (forKindMatchCount == 5) {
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

                    for (int fh2 = 0; fh2 < selectedCards2.size(); fh2++) {
                        if (selectedCards2.get(fh2).getName().equals(fullHouseGroups.get(fh).get(fh1).getName())) {
                            Logger.debug(">>> mycard FullHouse Perform >>> ");
                            fullHouseMatchCount = fullHouseMatchCount + 1;
                            selectedCards.add(selectedCards2.get(fh2));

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

                    for (int l = 0; l < selectedCards2.size(); l++) {
                        if (selectedCards2.get(l).getName().equals(straightFlushGroups.get(i).get(k).getName())) {
                            Logger.debug(">>> mycard StraightFlush Perform >>> ");
                            straightFlushMatchCount = straightFlushMatchCount + 1;
                            selectedCards.add(selectedCards2.get(l));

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
        screen.rightCardCount = screen.rightHand.size();
        screen.rightHandBack.setVisibility(View.GONE);
        screen.rightSpreadLayout.setVisibility(View.VISIBLE);
        screen.rightSpreadMarker.setVisibility(View.VISIBLE);
        // An empty hand ends the game and returns before playTurn(3), so no further turn starts.
        if (screen.rightHand.size() <= 0) {
            screen.finishGame();
            return;
        }
        screen.playTurn(3);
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
                if (completedStraight.get(0).getScore() ==
                        savedStraightGroups.get(i).get(0).getScore()) {
                    Logger.debug(">>> Straight Second Third >>> ");
                    if (completedStraight.get(0).getScore() == 14) {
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
                    if (completedStraight.get(0).getScore() >=
                            savedStraightGroups.get(i).get(0).getScore()) {
                        continue;
                    }
                    straightGroups.add(new ArrayList<>(savedStraightGroups.get(i)));
                    Logger.debug(">>> Straight Second FinalArraynew 555 >>> " +
                            straightGroups);

                }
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
        // fully present in selectedCards2 sets isStraightFlush and enables submit.
        if (straightFlushGroups.size() > 0) {
            //   Straight Flush Checking
            Logger.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);

            for (int i = 0; i < straightFlushGroups.size(); i++) {
                selectedCards.clear();
                int straightFlushMatchCount = 0;
                for (int k = 0; k < straightFlushGroups.get(i).size(); k++) {
                    int mListSize = straightFlushGroups.get(i).size();

                    for (int l = 0; l < selectedCards2.size(); l++) {
                        if (selectedCards2.get(l).getName().equals(straightFlushGroups.get(i).get(k).getName())) {
                            Logger.debug(">>> mycard StraightFlush Perform >>> ");
                            straightFlushMatchCount = straightFlushMatchCount + 1;
                            selectedCards.add(selectedCards2.get(l));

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
        screen.topCardCount = screen.topHand.size();
        screen.topHandBack.setVisibility(View.GONE);
        screen.topSpreadLayout.setVisibility(View.VISIBLE);
        screen.topSpreadMarker.setVisibility(View.VISIBLE);
        // An empty hand ends the game and returns before playTurn(4), so no further turn starts.
        if (screen.topHand.size() <= 0) {
            screen.finishGame();
            return;
        }
        screen.playTurn(4);
        screen.boardFrame.invalidate();
    }
}
