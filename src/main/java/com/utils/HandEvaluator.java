/*
 * Turns a seat's hand into candidate plays through a few private generators: sets for pairs,
 * triples and fours, straights, flushes, fullHouseList and fourList. Each generator returns every
 * choice it finds, weakest first. The public methods then take either the first entry or the first
 * entry that beats toBeat. The find and suggest methods that return void store their list in a
 * public field, so a caller reads that field right after the call, and each call replaces the list
 * rather than adding to it. The hand passed in is never reordered or changed, since every
 * generator works on copies or on new lists.
 */
package com.utils;

import com.cytavan.pusoydos.PlayingScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Finds the combinations in a computer seat's hand and the plays that beat the last play.
 * Cards rank as Card orders them (3 lowest, 2 highest, suits F, S, L, K). Every finder and match
 * method picks the weakest fitting cards, so a seat keeps its strong cards for later. Five-card
 * hands are only compared within their own kind; the kinds go straight, flush, full house, four
 * of a kind, straight flush, and PlayingScreen.selectCardsToPlay moves up through them.
 * <p>
 * Straights and straight flushes come out highest face first (A-K-Q-J-10, A-5-4-3-2); they rank
 * by the top card (the ace counts 14), then the second card, then the top card's suit, as the
 * player's straight check does. Flushes come out strongest card first and rank by that card.
 * Full houses come out triple first, fours of a kind the four first, then the fifth card.
 */
public class HandEvaluator {

    /** Filled by findStraightFlushes, weakest first. */
    public ArrayList<ArrayList<Card>> straightFlushes = new ArrayList<>();
    /** Filled by findFullHouses, weakest first. */
    public ArrayList<ArrayList<Card>> fullHouses = new ArrayList<>();
    /** Filled by findTriples, weakest first. */
    public ArrayList<ArrayList<Card>> tripleCards = new ArrayList<>();
    /** Filled by findPairs, weakest first. */
    public ArrayList<ArrayList<Card>> pairCards = new ArrayList<>();
    /** The pair found by suggestPair, or empty. */
    public ArrayList<Card> robotPairs = new ArrayList<>();
    /** The triple found by suggestTriple, or empty. */
    public ArrayList<Card> robotTriples = new ArrayList<>();

    /** The screen is the table the evaluator plays for; nothing of it is needed here. */
    public HandEvaluator(PlayingScreen screen) {
    }

    /** The weakest straight that is not a straight flush, or an empty list. */
    public ArrayList<Card> findStraights(ArrayList<Card> hand) {
        // straights(hand, false) is already sorted weakest first, so its first entry is the
        // answer. One-suit runs are left out here and come from findStraightFlushes instead.
        return first(straights(hand, false));
    }

    /** The weakest flush that is not a straight flush, or an empty list. */
    public ArrayList<Card> findFlushes(ArrayList<Card> hand) {
        // flushes drops suited cards that also run in sequence, so a straight flush never comes
        // back from here.
        return first(flushes(hand));
    }

    /** Fills straightFlushes with every straight flush of the hand. */
    public void findStraightFlushes(ArrayList<Card> hand) {
        straightFlushes = straights(hand, true);
    }

    /** Fills fullHouses with every full house of the hand. */
    public void findFullHouses(ArrayList<Card> hand) {
        fullHouses = fullHouseList(hand);
    }

    /** The weakest four of a kind with its fifth card, or an empty list. */
    public ArrayList<Card> findFourOfAKind(ArrayList<Card> hand) {
        // fourList keeps the weakest-first order of sets, so its first entry holds the lowest
        // four.
        return first(fourList(hand));
    }

    /** Fills tripleCards with every triple of the hand. */
    public void findTriples(ArrayList<Card> hand) {
        tripleCards = sets(hand, 3);
    }

    /** Fills pairCards with every pair of the hand. */
    public void findPairs(ArrayList<Card> hand) {
        // Three cards of one rank give three pairs and four give six, so listed pairs can share
        // cards.
        pairCards = sets(hand, 2);
    }

    /** The weakest card of the hand that beats the single card toBeat, or an empty list. */
    public static ArrayList<Card> suggestSingle(ArrayList<Card> hand, ArrayList<Card> toBeat) {
        // toBeat must hold at least one card, and only its first card is read.
        ArrayList<Card> result = new ArrayList<>();
        // Sorting a copy leaves the caller's hand alone and makes the first winning card also the
        // weakest one that wins.
        ArrayList<Card> sorted = new ArrayList<>(hand);
        Collections.sort(sorted);
        for (Card card : sorted) {
            // Example: with a king to beat and a queen, an ace and a 2 in hand, the queen fails
            // and the ace is taken, because Card puts the 2 above the ace.
            if (card.compareTo(toBeat.get(0)) > 0) {
                result.add(card);
                break;
            }
        }
        return result;
    }

    /** Sets robotPairs to the weakest pair that beats the pair toBeat, or empties it. */
    public void suggestPair(ArrayList<Card> hand, ArrayList<Card> toBeat) {
        // beatingSet compares the top cards of both sets. The field is replaced even when nothing
        // wins, and an empty toBeat throws in Collections.max.
        robotPairs = beatingSet(hand, toBeat, 2);
    }

    /** Sets robotTriples to the weakest triple that beats the triple toBeat, or empties it. */
    public void suggestTriple(ArrayList<Card> hand, ArrayList<Card> toBeat) {
        robotTriples = beatingSet(hand, toBeat, 3);
    }

    /** The weakest plain straight that beats the straight toBeat, or an empty list. */
    public ArrayList<Card> matchStraight(ArrayList<Card> hand, ArrayList<Card> toBeat) {
        // compareStraights sorts its own copies, so toBeat may arrive in any card order.
        for (ArrayList<Card> straight : straights(hand, false)) {
            if (compareStraights(straight, toBeat) > 0) {
                return straight;
            }
        }
        return new ArrayList<>();
    }

    /** The weakest flush that beats the flush toBeat, by its strongest card, or an empty list. */
    public ArrayList<Card> matchFlush(ArrayList<Card> hand, ArrayList<Card> toBeat) {
        // Only the strongest card on each side decides, and the other four never matter. An empty
        // toBeat throws in Collections.max.
        Card lead = Collections.max(toBeat);
        for (ArrayList<Card> flush : flushes(hand)) {
            // Index 0 is the flush's strongest card, because flushes builds every flush from
            // suited cards sorted strongest first.
            if (flush.get(0).compareTo(lead) > 0) {
                return flush;
            }
        }
        return new ArrayList<>();
    }

    /** The weakest full house whose triple beats the triple of toBeat, or an empty list. */
    public ArrayList<Card> matchFullHouse(ArrayList<Card> hand, ArrayList<Card> toBeat) {
        // This is 0 when toBeat has no rank exactly three times. In that case the first full house
        // whose triple has a getRank above 0 is taken.
        int rank = rankOfCount(toBeat, 3);
        for (ArrayList<Card> fullHouse : fullHouseList(hand)) {
            // Index 0 belongs to the triple, since fullHouseList puts the triple first, so the
            // pair never affects the result.
            if (fullHouse.get(0).getRank() > rank) {
                return fullHouse;
            }
        }
        return new ArrayList<>();
    }

    /** The weakest four of a kind whose four beat the four of toBeat, or an empty list. */
    public ArrayList<Card> matchFourOfAKind(ArrayList<Card> hand, ArrayList<Card> toBeat) {
        int rank = rankOfCount(toBeat, 4);
        for (ArrayList<Card> four : fourList(hand)) {
            // Index 0 lies in the four, because fourList appends the fifth card after the four.
            if (four.get(0).getRank() > rank) {
                return four;
            }
        }
        return new ArrayList<>();
    }

    /** The weakest straight flush that beats the straight flush toBeat, or an empty list. */
    public ArrayList<Card> matchStraightFlush(ArrayList<Card> hand, ArrayList<Card> toBeat) {
        // This is the same walk as matchStraight but over one-suit runs only, so a plain straight
        // is never offered here.
        for (ArrayList<Card> straight : straights(hand, true)) {
            if (compareStraights(straight, toBeat) > 0) {
                return straight;
            }
        }
        return new ArrayList<>();
    }

    private static ArrayList<Card> first(ArrayList<ArrayList<Card>> groups) {
        return groups.isEmpty() ? new ArrayList<Card>() : groups.get(0);
    }

    /** The cards of the hand with the given face rank, weakest suit first. */
    private static ArrayList<Card> ofRank(ArrayList<Card> hand, int rank) {
        ArrayList<Card> cards = new ArrayList<>();
        for (Card card : hand) {
            // This compares the face field, where the ace is 14, and not the strength that getRank
            // gives.
            if (card.rank == rank) {
                cards.add(card);
            }
        }
        // Sorting in Card order puts a set's strongest card at its last index, which sets and
        // beatingSet read.
        Collections.sort(cards);
        return cards;
    }

    /** The strength (Card.getRank) of the rank that appears count times in cards. */
    private static int rankOfCount(ArrayList<Card> cards, int count) {
        for (Card card : cards) {
            // The count must match exactly. Example: 8-8-8-K-K with count 3 returns the 8's
            // getRank, while K-K-K-K-9 with count 3 finds nothing and returns 0.
            if (ofRank(cards, card.rank).size() == count) {
                return card.getRank();
            }
        }
        return 0;
    }

    /** Every choice of size cards of one rank, weakest first: by rank, then by the top suit. */
    private static ArrayList<ArrayList<Card>> sets(ArrayList<Card> hand, int size) {
        ArrayList<ArrayList<Card>> result = new ArrayList<>();
        for (int rank = 2; rank <= 14; rank++) {
            combine(ofRank(hand, rank), size, 0, new ArrayList<Card>(), result);
        }
        // The loop runs by face number, which is not Card's order, so this sort is what makes the
        // list weakest first. The last card of each set is its strongest, so comparing last cards
        // orders sets by rank and then by top suit.
        Collections.sort(result, new Comparator<ArrayList<Card>>() {
            @Override
            public int compare(ArrayList<Card> a, ArrayList<Card> b) {
                return a.get(a.size() - 1).compareTo(b.get(b.size() - 1));
            }
        });
        return result;
    }

    /** The weakest set of size cards that beats toBeat (by rank, then top suit), or empty. */
    private static ArrayList<Card> beatingSet(ArrayList<Card> hand, ArrayList<Card> toBeat, int size) {
        Card top = Collections.max(toBeat);
        for (ArrayList<Card> set : sets(hand, size)) {
            // Index size-1 is the set's strongest card. Example: against a pair of 9s, another
            // pair of 9s wins only if its higher card is above toBeat's higher card, while a pair
            // of a higher rank wins whatever its suits.
            if (set.get(size - 1).compareTo(top) > 0) {
                return set;
            }
        }
        return new ArrayList<>();
    }

    /** Adds to result every choice of size cards from cards, keeping their order. */
    private static void combine(ArrayList<Card> cards, int size, int from, ArrayList<Card> chosen,
                                ArrayList<ArrayList<Card>> result) {
        // chosen is one shared list that is changed in place, so each finished choice is copied
        // before the backtracking below removes its cards.
        if (chosen.size() == size) {
            result.add(new ArrayList<>(chosen));
            return;
        }
        // Starting at from keeps the picks in list order and never takes a card twice. Four cards
        // with size 2 give 6 pairs, and fewer cards than size give nothing.
        for (int i = from; i < cards.size(); i++) {
            chosen.add(cards.get(i));
            combine(cards, size, i + 1, chosen, result);
            chosen.remove(chosen.size() - 1);
        }
    }

    /**
     * Every straight of the hand, weakest first: with sameSuit only the straight flushes, without
     * it only the straights of mixed suits. The ranks run 2-6 up to 10-A, plus A-2-3-4-5.
     */
    private static ArrayList<ArrayList<Card>> straights(ArrayList<Card> hand, boolean sameSuit) {
        ArrayList<ArrayList<Card>> result = new ArrayList<>();
        // top is the highest face of the run: 5 gives 5-4-3-2-A and 14 gives A-K-Q-J-10, ten runs
        // in all.
        for (int top = 5; top <= 14; top++) {
            ArrayList<ArrayList<Card>> choices = new ArrayList<>();
            for (int face = top; face > top - 5; face--) {
                // Face 1 occurs only when top is 5, and it stands for the ace, which is stored as
                // 14.
                choices.add(ofRank(hand, face == 1 ? 14 : face));
            }
            // A face missing from the hand leaves an empty choice list, so that run yields
            // nothing. Two 7s in 9-8-7-6-5 yield two straights.
            pickOneEach(choices, 0, new ArrayList<Card>(), sameSuit, result);
        }
        // The runs are built in face order with A-5-4-3-2 first, so this sort is what moves it
        // between the K-high and the A-high runs.
        Collections.sort(result, new Comparator<ArrayList<Card>>() {
            @Override
            public int compare(ArrayList<Card> a, ArrayList<Card> b) {
                return compareStraights(a, b);
            }
        });
        return result;
    }

    /** Adds to result each way of taking one card from every list of choices. */
    private static void pickOneEach(ArrayList<ArrayList<Card>> choices, int index, ArrayList<Card> chosen,
                                    boolean sameSuit, ArrayList<ArrayList<Card>> result) {
        if (index == choices.size()) {
            // Matching the one-suit test against sameSuit puts every run into exactly one of the
            // two lists.
            if (isOneSuit(chosen) == sameSuit) {
                ArrayList<Card> straight = new ArrayList<>(chosen);
                // Highest face first puts the ace at the front of A-5-4-3-2.
                sortByFaceDescending(straight);
                result.add(straight);
            }
            return;
        }
        for (Card card : choices.get(index)) {
            chosen.add(card);
            pickOneEach(choices, index + 1, chosen, sameSuit, result);
            chosen.remove(chosen.size() - 1);
        }
    }

    /**
     * Compares two straights: by the top card (ace 14), then the second card, then the top
     * card's suit. A-5-4-3-2 therefore ranks above K-high and below A-K-Q-J-10.
     */
    private static int compareStraights(ArrayList<Card> a, ArrayList<Card> b) {
        // The copies leave toBeat and the stored straights in their own order. Each straight needs
        // at least two cards.
        ArrayList<Card> first = new ArrayList<>(a);
        ArrayList<Card> second = new ArrayList<>(b);
        sortByFaceDescending(first);
        sortByFaceDescending(second);
        if (first.get(0).rank != second.get(0).rank) {
            return Integer.compare(first.get(0).rank, second.get(0).rank);
        }
        if (first.get(1).rank != second.get(1).rank) {
            return Integer.compare(first.get(1).rank, second.get(1).rank);
        }
        // Equal faces, such as two 9-8-7-6-5 runs, are settled by the suits of the two 9s alone.
        return Integer.compare(first.get(0).getSuitRank(), second.get(0).getSuitRank());
    }

    private static void sortByFaceDescending(ArrayList<Card> cards) {
        Collections.sort(cards, new Comparator<Card>() {
            @Override
            public int compare(Card a, Card b) {
                // Face order puts the ace (14) highest and the 2 lowest, unlike Card's order.
                // Collections.sort is stable, so equal faces keep their earlier order.
                return Integer.compare(b.rank, a.rank);
            }
        });
    }

    private static boolean isOneSuit(ArrayList<Card> cards) {
        for (Card card : cards) {
            // An empty list passes as one suit, because the loop never runs.
            if (!card.suit.equals(cards.get(0).suit)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every flush of the hand that is not a straight flush, strongest card first, weakest flush
     * first: by the strongest card, then the next ones.
     */
    private static ArrayList<ArrayList<Card>> flushes(ArrayList<Card> hand) {
        ArrayList<ArrayList<Card>> result = new ArrayList<>();
        // Only these four suit strings are collected, so a card with any other suit never enters a
        // flush.
        for (String suit : new String[]{"F", "S", "L", "K"}) {
            ArrayList<Card> suited = new ArrayList<>();
            for (Card card : hand) {
                if (card.suit.equals(suit)) {
                    suited.add(card);
                }
            }
            // Sorting strongest first makes every five-card choice from combine come out strongest
            // first as well. Seven suited cards give 21 choices.
            Collections.sort(suited, Collections.reverseOrder());
            ArrayList<ArrayList<Card>> groups = new ArrayList<>();
            combine(suited, 5, 0, new ArrayList<Card>(), groups);
            for (ArrayList<Card> group : groups) {
                // Suited runs are skipped because straights(hand, true) lists them as straight
                // flushes.
                if (!isStraight(group)) {
                    result.add(group);
                }
            }
        }
        Collections.sort(result, new Comparator<ArrayList<Card>>() {
            @Override
            public int compare(ArrayList<Card> a, ArrayList<Card> b) {
                // Flushes are compared card by card by getRank, highest card first. Only when all
                // five tie does Card order on the first cards decide.
                for (int i = 0; i < a.size(); i++) {
                    if (a.get(i).getRank() != b.get(i).getRank()) {
                        return Integer.compare(a.get(i).getRank(), b.get(i).getRank());
                    }
                }
                return a.get(0).compareTo(b.get(0));
            }
        });
        return result;
    }

    /** Whether five cards run in face rank, as 2-6 up to 10-A, or are A-2-3-4-5. */
    private static boolean isStraight(ArrayList<Card> cards) {
        ArrayList<Card> sorted = new ArrayList<>(cards);
        sortByFaceDescending(sorted);
        // wheel marks A-5-4-3-2: the ace sorts first as 14, so the check starts at the 5 and skips
        // the gap from 14 to 5. Example: A,5,4,3,2 passes, and A,K,Q,J,10 is checked from the K. A
        // repeated face differs by 0, so it fails.
        boolean wheel = sorted.get(0).rank == 14 && sorted.get(1).rank == 5;
        for (int i = wheel ? 2 : 1; i < sorted.size(); i++) {
            if (sorted.get(i).rank != sorted.get(i - 1).rank - 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every full house of the hand, triple first, weakest first: by the triple, then the pair.
     * Each rank gives its weakest triple and its weakest pair.
     */
    private static ArrayList<ArrayList<Card>> fullHouseList(ArrayList<Card> hand) {
        ArrayList<ArrayList<Card>> result = new ArrayList<>();
        ArrayList<ArrayList<Card>> triples = sets(hand, 3);
        ArrayList<ArrayList<Card>> pairs = sets(hand, 2);
        for (int t = 0; t < triples.size(); t++) {
            ArrayList<Card> triple = triples.get(t);
            // sets orders by rank first, so one rank's triples sit together. Skipping all but the
            // first keeps only that rank's weakest triple.
            if (t > 0 && triples.get(t - 1).get(0).rank == triple.get(0).rank) {
                continue;
            }
            for (int p = 0; p < pairs.size(); p++) {
                ArrayList<Card> pair = pairs.get(p);
                // A pair of the triple's rank would reuse its cards. Later pairs of a rank already
                // used are skipped, so each rank gives only its weakest pair.
                if (pair.get(0).rank == triple.get(0).rank
                        || (p > 0 && pairs.get(p - 1).get(0).rank == pair.get(0).rank)) {
                    continue;
                }
                ArrayList<Card> fullHouse = new ArrayList<>(triple);
                fullHouse.addAll(pair);
                // The triple loop is outside and the pair loop inside, so the list runs by triple
                // and then by pair.
                result.add(fullHouse);
            }
        }
        return result;
    }

    /**
     * Every four of a kind of the hand, weakest first, each with the hand's weakest card of
     * another rank as its fifth card.
     */
    private static ArrayList<ArrayList<Card>> fourList(ArrayList<Card> hand) {
        ArrayList<ArrayList<Card>> result = new ArrayList<>();
        ArrayList<Card> sorted = new ArrayList<>(hand);
        // A copy in Card order makes the first card of another rank the weakest possible fifth
        // card. A hand holding only the four cards gives no entry for it.
        Collections.sort(sorted);
        for (ArrayList<Card> four : sets(hand, 4)) {
            for (Card card : sorted) {
                if (card.rank != four.get(0).rank) {
                    ArrayList<Card> group = new ArrayList<>(four);
                    group.add(card);
                    result.add(group);
                    break;
                }
            }
        }
        return result;
    }
}
