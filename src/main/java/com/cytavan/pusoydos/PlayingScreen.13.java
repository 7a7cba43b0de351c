package com.cytavan.pusoydos;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {
    LinearLayout bottomLayout2;
    public int currentTurn;
    int dimColor;
    private ArrayList<Card> dealtCardsI;
    public final int maxPlayers;
    Button hintButton;
    int indexA;
    LinearLayout actionLayout;
    Button playButton3;
    Button clearButton;
    Button flushButton;
    Button fullHouseButton;
    Button straightButton;
    Button straightFlushButton;
    TextView messageText;
    public final int playerIndex;
    ImageView[] cardViews3;
    ArrayList<Card> bottomHand;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> flushGroups;
    ArrayList<ArrayList<Card>> groupsC;
    ArrayList<ArrayList<Card>> groupsE;
    ArrayList<ArrayList<Card>> forKindGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> tripleCandidates;
    ArrayList<ArrayList<Card>> combinations2;
    ArrayList<Card> playableCards;
    ArrayList<Card> foundSets;

    private ArrayList<Card> selectedCards3;
    boolean myTurn;
    public static Handler handler;

    boolean gameOver;
    /**
     * Orders cards by getSortOrder, lowest first. Because the comparator is raw, any argument that
     * is not a Card throws ClassCastException.
     */
    public final class CardComparator implements Comparator{
        @Override
        public final int compare(Object obj, Object obj1) {
            Card card = (Card)obj;
            Card card1 = (Card)obj1;
            int i = card.getSortOrder();
            int j = card1.getSortOrder();
            return Integer.valueOf(i).compareTo(Integer.valueOf(j));
        }
    }

    /**
     * Updates card tints, the buttons and the no-play message for the current selection. The
     * branch is chosen by how many cards are selected: 1, 2, 3, 5 or none.
     */
    final void applyTint() {
        Logger.info((new StringBuilder(">>>> UttarCrads Size >>> ")).append(selectedCards3.size()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isStraight >>>> ")).append(PreferenceManager.isStraight()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isFlush >>>> ")).append(PreferenceManager.isFlush()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isFullHouse >>>> ")).append(PreferenceManager.isFullHouse()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isForAkind >>>> ")).append(PreferenceManager.isFourOfAKind()).toString());
        Logger.debug((new StringBuilder(">>> mycard  isStraightFlush >>>> ")).append(PreferenceManager.isStraightFlush()).toString());

        // A selection of 4 or more than 5 cards matches no branch, so nothing changes while it is
        // this player's turn.
        if (myTurn) {
            Logger.info(">>>> Appluytint Perform >>>> ");
            if (selectedCards3.size() == 1) {
                combinations2.clear();
                // 8 is the value of View.GONE.
                actionLayout.setVisibility(8);
                Logger.info(">>>> applyTint Size 1 Perform >>> ");
                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    for (int n = 0; n < selectedCards3.size(); n++) {
                        // A hand card ranked below the selected card is enabled but never
                        // collected. For example, selected rank 10 against hand rank 7 only
                        // enables slot aa.
                        if (selectedCards3.get(n).getRank() > bottomHand.get(aa).getRank()) {
                            Logger.info((new StringBuilder(">>>> CardValue ApplyTint 111 >>>> ")).append(bottomHand.get(aa).cardValue).toString());
                            enableCardSlot(aa);
                            actionLayout.setEnabled(false);
                        } else if (selectedCards3.get(n).getRank() == bottomHand.get(aa).getRank()) {
                            if (selectedCards3.get(n).getSuitValue() > bottomHand.get(aa).getSuitValue()) {
                                Logger.info((new StringBuilder(">>>> CardValue ApplyTint 222 >>>> ")).toString());
                                enableCardSlot(aa);
                            } else {
                                // The hand card has the same rank and an equal or higher suit, so
                                // it is collected as able to beat the single selected card. Every
                                // slot is enabled either way; only dealtCardsI decides the play
                                // button.
                                Logger.info((new StringBuilder(">>>> CardValue ApplyTint 333 >>>> ")).toString());
                                dealtCardsI.add(bottomHand.get(aa));
                                enableCardSlot(aa);
                                Logger.debug((new StringBuilder(">>> OneCard 111 >>> ")).append(dealtCardsI).toString());
                            }
                        } else {
                            Logger.info((new StringBuilder(">>>> CardValue ApplyTint 444 >>>> ")).toString());
                            dealtCardsI.add(bottomHand.get(aa));
                            enableCardSlot(aa);
                            Logger.debug((new StringBuilder(">>> OneCard 222 >>> ")).append(dealtCardsI).toString());
                        }
                    }
                }
                // dealtCardsI is only ever added to in this method, so this size check also counts
                // entries left from earlier calls.
                if (dealtCardsI.size() > 0) {
                    resetPlayButton();
                    messageText.setVisibility(View.GONE);
                } else {
                    disablePlayButton();
                    // Every card view is dimmed, not just those in the hand, and the message is
                    // brought in front of them.
                    for (int aa = 0; aa < cardViews3.length; aa++) {
                        dimCard(aa);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }
                Logger.debug((new StringBuilder(">>> OneCard >>> ")).append(dealtCardsI).toString());
                return;
            }
            if (selectedCards3.size() == 2) {
                combinations2.clear();
                playButton3.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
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
                        if (((Card) tempSet.get(aa)).getRank() < selectedCards3.get(1).getRank()) {
                            lessThanFirst.add(tempSet.get(aa));
                            Logger.debug((new StringBuilder(">>>>11 iiii TempArray less>>>>  ")).append(lessThanFirst).toString());
                        } else if (((Card) tempSet.get(aa)).getRank() == selectedCards3.get(1).getRank()) {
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
                if (equalRankCards.size() == 2 && selectedCards3.get(1).getSuitValue() > ((Card) equalRankCards.get(1)).getSuitValue()) {
                    for (int aa = 0; aa < equalRankCards.size(); aa++) {
                        for (int n = 0; n < tempSet.size(); n++) {
                            if (((Card) equalRankCards.get(aa)).getId().equals(((Card) tempSet.get(n)).getId())) {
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
                        for (int aa = 0; aa < cardViews3.length; aa++) {
                            dimCard(aa);
                        }
                        messageText.setVisibility(View.VISIBLE);
                        messageText.bringToFront();
                    }
                } else {
                    disablePlayButton();
                    for (int aa = 0; aa < cardViews3.length; aa++) {
                        dimCard(aa);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }

                // remember the hand index of the first remaining candidate
                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    if (tempSet.size() > 0 && bottomHand.get(aa) == tempSet.get(0)) {
                        indexA = aa;
                        break;
                    }
                }
                return;
            }
            if (selectedCards3.size() == 3) {
                combinations2.clear();
                clearButton.setVisibility(View.GONE);
                hintButton.setVisibility(View.GONE);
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
                        if (((Card) remainingCandidates.get(aa)).getRank() < selectedCards3.get(2).getRank()) {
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
                        for (int aa = 0; aa < cardViews3.length; aa++) {
                            dimCard(aa);
                        }
                        Logger.debug((new StringBuilder(">>>> No playable Perform >>> ")).toString());
                        messageText.setVisibility(View.VISIBLE);
                        messageText.bringToFront();
                    }
                } else {
                    disablePlayButton();
                    for (int aa = 0; aa < cardViews3.length; aa++) {
                        dimCard(aa);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }

                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    if (remainingCandidates.size() > 0 && bottomHand.get(aa) == remainingCandidates.get(0)) {
                        indexA = aa;
                        break;
                    }
                }
                return;
            }
            if (selectedCards3.size() == 5) {
                combinations2.clear();
                Logger.info((new StringBuilder(">>>> applyTint Size 5 Perform >>> ")).toString());
                playButton3.setVisibility(View.GONE);
                hintButton.setVisibility(View.GONE);

                for (int aa = 0; aa < bottomHand.size(); aa++) {
                    enableCardSlot(aa);
                }

                // Only the first true flag is used, checked in this order: straight, flush, full
                // house, four of a kind, straight flush. Each branch adds only its own category
                // and the categories that rank above it.
                if (PreferenceManager.isStraight()) {
                    Logger.debug((new StringBuilder(">>>> UUU Istraight Perform >>>> ")).toString());
                    selectStraightBeats(selectedCards3);
                    findFullHouses(bottomHand, true);
                    findFourCardCombos(bottomHand, true);
                    findSameColorGroups(bottomHand, true);
                    sortIntoFlushes(bottomHand, true);

                    if (straightGroups.size() > 0) {
                        for (int aa = 0; aa < straightGroups.size(); aa++) {
                            // Each group is copied into combinations2, so later clearing or
                            // refilling of the group lists does not change what was collected
                            // here.
                            combinations2.add(new ArrayList(straightGroups.get(aa)));
                        }
                    }
                    if (flushGroups.size() > 0) {
                        for (int aa = 0; aa < flushGroups.size(); aa++) {
                            combinations2.add(new ArrayList(flushGroups.get(aa)));
                        }
                    }
                    if (forKindGroups.size() > 0) {
                        for (int aa = 0; aa < forKindGroups.size(); aa++) {
                            combinations2.add(new ArrayList(forKindGroups.get(aa)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int aa = 0; aa < fullHouseGroups.size(); aa++) {
                            combinations2.add(new ArrayList(fullHouseGroups.get(aa)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            combinations2.add(new ArrayList(straightFlushGroups.get(aa)));
                        }
                    }
                } else if (PreferenceManager.isFlush()) {
                    Logger.debug((new StringBuilder(">>>> UUU IsFlush Perform >>>> ")).toString());
                    findSameColorGroups(bottomHand, true);
                    filterFlushGroups(selectedCards3);
                    findFullHouses(bottomHand, true);
                    findFourCardCombos(bottomHand, true);

                    if (flushGroups.size() > 0) {
                        for (int aa = 0; aa < flushGroups.size(); aa++) {
                            combinations2.add(new ArrayList(flushGroups.get(aa)));
                        }
                    }
                    if (forKindGroups.size() > 0) {
                        for (int aa = 0; aa < forKindGroups.size(); aa++) {
                            combinations2.add(new ArrayList(forKindGroups.get(aa)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int aa = 0; aa < fullHouseGroups.size(); aa++) {
                            combinations2.add(new ArrayList(fullHouseGroups.get(aa)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            combinations2.add(new ArrayList(straightFlushGroups.get(aa)));
                        }
                    }
                } else if (PreferenceManager.isFullHouse()) {
                    Logger.debug((new StringBuilder(">>>> UUU IsFullHouse Perform >>>> ")).toString());
                    showFullHouseOptions(bottomHand, selectedCards3);
                    findFourCardCombos(bottomHand, true);
                    findSameColorGroups(bottomHand, true);

                    if (fullHouseGroups.size() > 0) {
                        for (int aa = 0; aa < fullHouseGroups.size(); aa++) {
                            combinations2.add(new ArrayList(fullHouseGroups.get(aa)));
                        }
                    }
                    if (forKindGroups.size() > 0) {
                        for (int aa = 0; aa < forKindGroups.size(); aa++) {
                            combinations2.add(new ArrayList(forKindGroups.get(aa)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            combinations2.add(new ArrayList(straightFlushGroups.get(aa)));
                        }
                    }
                } else if (PreferenceManager.isFourOfAKind()) {
                    Logger.debug((new StringBuilder(">>>> UUU IsForAKind Perform >>>> ")).toString());
                    filterFourOfAKind(selectedCards3);
                    findSameColorGroups(bottomHand, true);
                    if (forKindGroups.size() > 0) {
                        for (int aa = 0; aa < forKindGroups.size(); aa++) {
                            combinations2.add(new ArrayList(forKindGroups.get(aa)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            combinations2.add(new ArrayList(straightFlushGroups.get(aa)));
                        }
                    }
                } else if (PreferenceManager.isStraightFlush()) {
                    Logger.debug((new StringBuilder(">>>> UUU IstraightFlush Perform >>>> ")).toString());
                    selectStraightFlushBeats(selectedCards3);
                    if (straightFlushGroups.size() > 0) {
                        for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                            combinations2.add(new ArrayList(straightFlushGroups.get(aa)));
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
                    for (int aa = 0; aa < cardViews3.length; aa++) {
                        dimCard(aa);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }
                return;
            }
            // With nothing selected, every category is searched over the full hand. Groups are
            // added to combinations2 in this order: straight flush, full house, four of a kind,
            // flush, straight, then tripleCandidates, groupsC and groupsE.
            if (selectedCards3.size() <= 0) {
                combinations2.clear();
                groupIntoSingles(bottomHand);
                findCombinations(bottomHand, true);
                findSameRankSets(bottomHand);
                findStraightGroups(bottomHand, true);
                sortIntoFlushes(bottomHand, true);
                findSameColorGroups(bottomHand, true);
                findFullHouses(bottomHand, true);
                findFourCardCombos(bottomHand, true);

                if (straightFlushGroups.size() > 0) {
                    for (int aa = 0; aa < straightFlushGroups.size(); aa++) {
                        combinations2.add(new ArrayList(straightFlushGroups.get(aa)));
                    }
                }
                if (fullHouseGroups.size() > 0) {
                    for (int aa = 0; aa < fullHouseGroups.size(); aa++) {
                        combinations2.add(new ArrayList(fullHouseGroups.get(aa)));
                    }
                }
                if (forKindGroups.size() > 0) {
                    for (int aa = 0; aa < forKindGroups.size(); aa++) {
                        combinations2.add(new ArrayList(forKindGroups.get(aa)));
                    }
                }
                if (flushGroups.size() > 0) {
                    for (int aa = 0; aa < flushGroups.size(); aa++) {
                        combinations2.add(new ArrayList(flushGroups.get(aa)));
                    }
                }
                if (straightGroups.size() > 0) {
                    for (int aa = 0; aa < straightGroups.size(); aa++) {
                        combinations2.add(new ArrayList(straightGroups.get(aa)));
                    }
                }
                if (tripleCandidates.size() > 0) {
                    for (int aa = 0; aa < tripleCandidates.size(); aa++) {
                        combinations2.add(new ArrayList(tripleCandidates.get(aa)));
                    }
                }
                if (groupsC.size() > 0) {
                    for (int aa = 0; aa < groupsC.size(); aa++) {
                        combinations2.add(new ArrayList(groupsC.get(aa)));
                    }
                }
                if (groupsE.size() > 0) {
                    for (int aa = 0; aa < groupsE.size(); aa++) {
                        combinations2.add(new ArrayList(groupsE.get(aa)));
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
            // cardViews3 must have at least that many entries.
            for (int u = 0; u < bottomHand.size(); u++) {
                cardViews3[u].setColorFilter(dimColor);
                cardViews3[u].setEnabled(false);
                cardViews3[u].setClickable(false);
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
                if (inputCards.get(0).getSuitValue() < replacementFlushGroups.get(i).get(0).getSuitValue()) {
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

}
