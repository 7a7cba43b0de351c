package com.cytavan.pusoydos;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.utils.Card;
import com.utils.Logger;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity implements
        View.OnClickListener {

    public static Handler handler;
    public final int maxPlayers;

    LinearLayout actionLayout;
    Button hintButton;
    Button playButton2;

    int dealerSeat;

    ArrayList<Card> playableCards;
    ArrayList<ArrayList<Card>> groupsA;
    ArrayList<ArrayList<Card>> groupsC;
    ArrayList<Card> currentGroup;
    ArrayList<ArrayList<Card>> pairGroups;
    ArrayList<ArrayList<Card>> counterGroups;

    // Collects every rank held at least twice and gathers the pairs found for each of them.
    private void findCombinations(ArrayList<Card> yourCards, boolean completCheck) {
        // All four result lists are emptied first, so each call rebuilds them from yourCards
        // alone. pairGroups and counterGroups are not reset here.
        playableCards.clear();
        groupsA.clear();
        groupsC.clear();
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

        // Ranks are scanned from 3 up to 14 and rank 2 comes last, so playableCards and groupsC
        // list cards in that order, with twos after aces.
        for (int i = 0; i < yourCards.size(); i++) {
            if (yourCards.get(i).rank == 3) {
                threes.add(yourCards.get(i));
            }
        }

        // A rank counts only when two or more of its cards are held. A lone card adds nothing to
        // playableCards or groupsC, and it does not show the action layout.
        if (threes.size() >= 2) {
            currentGroup.clear();
            playableCards.addAll(threes);
            for (int j = 0; j < threes.size(); j++) {
                // Each card of the rank is passed to findPairs in turn. Whatever that leaves in
                // pairGroups is checked against groupsC below and then merged into it.
                findPairs(threes, (Card) threes.get(j));

                // The first batch to arrive goes into groupsC with no check, because there is
                // nothing yet to compare it against.
                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    // matchCount counts code matches over every pairing of a
                                    // candidate card with a stored card. When codes within a group
                                    // are distinct, this equals the number of cards the two groups
                                    // share. For example, a candidate of 3♠ and 3♥ against a
                                    // stored 3♥ and 3♠ gives 2, but against a stored 3♠ and 3♦ it
                                    // gives 1.
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                // change to one of those lists also shows up in groupsC.
                groupsC.addAll(pairGroups);
            }
            // The UI is touched only when completCheck is true; 0 is View.VISIBLE. Here the threes
            // block shows the layout after the pair search, while the other ranks do it before.
            // The order has no effect on the lists that are built.
            if (completCheck) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(0);
                hintButton.setVisibility(0);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < fours.size(); j++) {
                findPairs(fours, (Card) fours.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    // Repeats are checked only against groups already in groupsC, including pairs
                    // from earlier ranks and from earlier cards of this rank.
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < fives.size(); j++) {
                findPairs(fives, (Card) fives.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < sixes.size(); j++) {
                findPairs(sixes, (Card) sixes.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < sevens.size(); j++) {
                findPairs(sevens, (Card) sevens.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < eights.size(); j++) {
                findPairs(eights, (Card) eights.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < nines.size(); j++) {
                findPairs(nines, (Card) nines.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < tens.size(); j++) {
                findPairs(tens, (Card) tens.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
            }
        }
        if (tens.size() == 2) {
            groupsA.add(tens);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < elevens.size(); j++) {
                findPairs(elevens, (Card) elevens.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < twelves.size(); j++) {
                findPairs(twelves, (Card) twelves.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < thirteens.size(); j++) {
                findPairs(thirteens, (Card) thirteens.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < fouteens.size(); j++) {
                findPairs(fouteens, (Card) fouteens.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
            }
        }
        Logger.log(">>> Ace >>> " + fouteens);

        // Twos are gathered last so that they follow the aces in playableCards and groupsC.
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
                hintButton.setVisibility(0);
            }
            for (int j = 0; j < twos.size(); j++) {
                findPairs(twos, (Card) twos.get(j));

                if ((pairGroups.size() > 0) && (groupsC.size() > 0)) {
                    for (int pairTemp = 0; pairTemp < pairGroups.size(); pairTemp++) {
                        for (int counterPairs = 0; counterPairs < groupsC.size(); counterPairs++) {
                            int matchCount = 0;
                            for (int m = 0; m < pairGroups.get(pairTemp).size(); m++) {
                                for (int sz = 0; sz < ((ArrayList) groupsC.get(counterPairs)).size(); sz++) {
                                    if (((Card) pairGroups.get(pairTemp).get(m)).getCode().equals(((Card) ((ArrayList) groupsC.get(counterPairs)).get(sz)).getCode())) {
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
                groupsC.addAll(pairGroups);
            }
        }
        Logger.log(">>> Two >>> " + twos);
        // counterGroups is logged as other code left it; this method never changes it.
        Logger.log(">>> ReturnData >>> " + playableCards);
        Logger.log(">>> Counter3 PairCardsForTips >>> " + groupsC);
        Logger.log(">>> Counter3 FinalFlushArray >>> " + counterGroups);
    }

    /**
     * Sets enabled, clickable and the default background together, so the button both works and
     * looks active again.
     */
    private void resetPlayButton() {
        playButton2.setEnabled(true);
        playButton2.setClickable(true);
        playButton2.setBackgroundResource(R.drawable.btn);
    }


    /**
     * This is a raw Comparator, so it casts each argument to Card. Passing anything else throws
     * ClassCastException.
     */
    public final class CardComparator implements Comparator {
        @Override
        public final int compare
                (Object card1, Object card2) {
            Card c1 = (Card) card1;
            Card c2 = (Card) card2;
            // Ordering uses getValue(), not the rank field, so the sort order follows whatever
            // getValue returns.
            int num1 = c1.getValue();
            int num2 = c2.getValue();
            // Integer.compareTo gives ascending order and returns 0 for equal values. Unlike num1
            // - num2, it cannot overflow on extreme values.
            return ((Integer) num1).compareTo(num2);
        }
    }
}
