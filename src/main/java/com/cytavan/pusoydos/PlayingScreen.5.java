package com.cytavan.pusoydos;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.utils.Card;
import com.utils.HandEvaluator;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {
    public static Handler handler;
    Button hintButton;
    /**
     * These are the cards to answer. The list must be non-null before selectCardsToPlay runs, and
     * its size (0, 1, 2, 3 or 5) picks the reply kind.
     */
    private ArrayList<Card> selectedCards3;
    HandEvaluator cardAnalyzer;
    /**
     * These hold the five-card type returned last. After a five-card return at most one is true,
     * and the next five-card lead tries that type first.
     */
    boolean isStraight, isFlush, isFullHouse, isFourOfAKind, isStraightFlush;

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
        Logger.info(">>>>>> UttarCradsNew >>>> " + selectedCards3);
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
        if (selectedCards3.size() > 0) {
            if (selectedCards3.size() == 1) {
                // Singles, pairs and triples clear every stored five-card flag. The in-memory type
                // fields are left as they were, so a later five-card lead still follows the last
                // five-card type returned.
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Logger.info(">>>>>> single Card if perform >>>> ");
                returnList = HandEvaluator.suggestSingle(cardList, selectedCards3);
            } else if (selectedCards3.size() == 2) {
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Logger.info(">>>>>> pair Card if perform >>>> ");
                // Find the robot's pair response
                cardAnalyzer.suggestPair(cardList, selectedCards3);
                 returnList = new ArrayList<>();
                // The pair is read as the first two entries, so a non-empty robotPairs must hold
                // at least two cards. With exactly one card, get(1) throws
                // IndexOutOfBoundsException.
                if (cardAnalyzer.robotPairs.size() > 0) {
                    returnList.add(cardAnalyzer.robotPairs.get(0));
                    returnList.add(cardAnalyzer.robotPairs.get(1));
                }
                Logger.debug(">>> ReturnData robotPairCaards >>> " + returnList);
            } else if (selectedCards3.size() == 3) {
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Logger.info(">>>>>> Triple Card if perform >>>> ");
                // Find the robot's triple response
                cardAnalyzer.suggestTriple(cardList, selectedCards3);
                returnList = new ArrayList<>();
                // Same rule as the pair case: a non-empty robotTriples needs at least three
                // entries, or get(2) throws.
                if (cardAnalyzer.robotTriples.size() > 0) {
                    returnList.add(cardAnalyzer.robotTriples.get(0));
                    returnList.add(cardAnalyzer.robotTriples.get(1));
                    returnList.add(cardAnalyzer.robotTriples.get(2));
                }
                Logger.debug(">>> ReturnData robotPairCaards Triple>>> " + returnList);
            } else if (selectedCards3.size() == 5) {

                // Only one of the five type flags is set by any return in this method, so this
                // chain picks the type returned by the last five-card call. If no flag is set, as
                // after a single, pair or triple lead, no five-card reply is tried and the result
                // is empty.
                if (isStraight) {
                    ArrayList<Card> ss = cardAnalyzer.matchStraight(cardList, selectedCards3);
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
                    ArrayList<Card> ss = cardAnalyzer.matchFlush(cardList, selectedCards3);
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
                    ArrayList<Card> ss = cardAnalyzer.matchFullHouse(cardList, selectedCards3);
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
                    ArrayList<Card> ss = cardAnalyzer.matchFourOfAKind(cardList, selectedCards3);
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
                    ArrayList<Card> ss = cardAnalyzer.matchStraightFlush(cardList, selectedCards3);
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
     * Helper class for sorting cards by value.
     */
    public final class CardComparator implements Comparator {
        @Override
        public final int compare(Object object1, Object object2) {
            Card p1 = (Card) object1;
            Card p2 = (Card) object2;
            int v1 = p1.getValue();
            int v2 = p2.getValue();
            // Comparing the boxed values gives -1, 0 or 1 and cannot overflow the way subtracting
            // v2 from v1 could for far-apart ints. For example, 3 against 12 gives -1.
            return Integer.valueOf(v1).compareTo(Integer.valueOf(v2));
        }
    }
}
