/*
 * Checks HandEvaluator on hands parsed from suit-rank names in three ways: finding every kind of
 * hand in a thirteen-card hand, suggesting the weakest single, pair or triple that beats a last
 * play, and matching a five-card play only with a higher play of the same kind. Some results are
 * returned by the call, while others are read from the evaluator's public fields right after the
 * call that fills them, so each read must follow its call.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The computer seats' card finder: every kind in a hand, and the weakest cards that beat a play. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class HandEvaluatorTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a new evaluator and
     * field results never carry from one test to another.
     */
    private final HandEvaluator evaluator = new HandEvaluator(null);

    /**
     * Parses space-separated suit-rank names: "K-13" gives suit K and rank 13, and 14 is the ace,
     * as the wheel hands show. A name without a dash, or an empty string, throws.
     */
    private static ArrayList<Card> cards(String names) {
        ArrayList<Card> list = new ArrayList<>();
        for (String name : names.split(" ")) {
            Card card = new Card();
            card.suit = name.split("-")[0];
            card.rank = Integer.parseInt(name.split("-")[1]);
            list.add(card);
        }
        return list;
    }

    private static String names(List<? extends List<Card>> groups) {
        return groups.toString();
    }

    @Test
    public void findsEveryKindWeakestFirst() {
        // Straight flush L-4..L-8, four 9s, flush of K, full house 9s over 4s, plain straights from K-3.
        ArrayList<Card> hand = cards("K-3 L-4 K-4 L-5 L-6 L-7 L-8 F-9 S-9 L-9 K-9 K-11 K-13");
        evaluator.findPairs(hand);
        assertEquals("[L-4, K-4]", evaluator.pairCards.get(0).toString());
        // The two 4s give one pair and the four 9s give 4×3/2 = 6 pairs, so there are 7 in all,
        // with the lowest rank first.
        assertEquals(7, evaluator.pairCards.size());
        // Four 9s give four triples, each leaving out one 9, taken in hand order.
        evaluator.findTriples(hand);
        assertEquals("[[F-9, S-9, L-9], [F-9, S-9, K-9], [F-9, L-9, K-9], [S-9, L-9, K-9]]",
                names(evaluator.tripleCards));
        // The weakest plain straight, 3 to 7 (L-4 and K-4 tie); the straight flushes are left out.
        assertTrue(evaluator.findStraights(hand).toString().matches("\\[L-7, L-6, L-5, [LK]-4, K-3]"));
        // Both L (six cards, 4 to 9) and K (five cards) make flushes. The weaker L flush is
        // expected, with L-8 dropped, so its top card is 9 against K-13.
        assertEquals("[L-9, L-7, L-6, L-5, L-4]", evaluator.findFlushes(hand).toString());
        evaluator.findFullHouses(hand);
        // The 9s are the first three in hand order, and the 4s are the only other pair.
        assertEquals("[F-9, S-9, L-9, L-4, K-4]", evaluator.fullHouses.get(0).toString());
        assertEquals("[F-9, S-9, L-9, K-9, K-3]", evaluator.findFourOfAKind(hand).toString());
        evaluator.findStraightFlushes(hand);
        // The cards L-4 to L-9 hold two five-card runs, listed weakest first, each with its top
        // card first.
        assertEquals("[[L-8, L-7, L-6, L-5, L-4], [L-9, L-8, L-7, L-6, L-5]]", names(evaluator.straightFlushes));
        // A-2-3-4-5 is a straight.
        assertEquals("[S-14, F-5, L-4, K-3, S-2]", evaluator.findStraights(cards("S-2 K-3 L-4 F-5 S-14 K-9")).toString());
        assertEquals("[]", evaluator.findStraights(cards("S-2 K-3 L-4 F-5 K-9")).toString());
    }

    @Test
    public void suggestsTheWeakestSingleOrSetThatBeatsTheLastPlay() {
        ArrayList<Card> hand = cards("F-8 S-9 L-9 K-9 F-10 K-10 S-2");
        // L-9 is expected rather than a 10 or the 2, so the weakest winning card is picked. S-2
        // beating K-14 shows that a 2 outranks an ace.
        assertEquals("[L-9]", HandEvaluator.suggestSingle(hand, cards("S-9")).toString());
        assertEquals("[S-2]", HandEvaluator.suggestSingle(hand, cards("K-14")).toString());
        assertEquals("[]", HandEvaluator.suggestSingle(hand, cards("K-2")).toString());
        // Results land in robotPairs, which each call replaces; the [] after a filled call shows
        // that a failed suggestion clears it.
        evaluator.suggestPair(hand, cards("F-9 S-9"));
        assertEquals("[S-9, L-9]", evaluator.robotPairs.toString());
        evaluator.suggestPair(hand, cards("L-9 K-9"));
        assertEquals("[F-10, K-10]", evaluator.robotPairs.toString());
        evaluator.suggestPair(hand, cards("L-2 K-2"));
        assertEquals("[]", evaluator.robotPairs.toString());
        evaluator.suggestTriple(hand, cards("F-7 S-7 L-7"));
        assertEquals("[S-9, L-9, K-9]", evaluator.robotTriples.toString());
        evaluator.suggestTriple(hand, cards("F-12 S-12 L-12"));
        assertEquals("[]", evaluator.robotTriples.toString());
    }

    @Test
    public void matchesAFiveCardHandOnlyWithAHigherOneOfItsKind() {
        ArrayList<Card> hand = cards("K-3 L-4 K-4 L-5 L-6 L-7 L-8 F-9 S-9 L-9 K-9 K-11 K-13");
        // Straights rank by the top card, then its suit; a straight flush is no plain straight.
        assertTrue(evaluator.matchStraight(hand, cards("F-3 S-4 F-5 S-6 S-7")).toString().startsWith("[L-7"));
        // Every 5-to-9 straight here needs L-5 to L-8, and with L-9 on top it is a straight flush.
        // No other 9 on top is expected to beat K-9.
        assertEquals("[]", evaluator.matchStraight(hand, cards("F-5 S-6 F-7 S-8 K-9")).toString());
        // Flushes rank by the strongest card.
        assertEquals("[K-13, K-11, K-9, K-4, K-3]", evaluator.matchFlush(hand, cards("S-3 S-5 S-8 S-10 S-12")).toString());
        assertEquals("[]", evaluator.matchFlush(hand, cards("S-3 S-5 S-8 S-10 S-14")).toString());
        // Full houses and fours rank by the rank of the three or the four.
        assertEquals("[F-9, S-9, L-9, L-4, K-4]", evaluator.matchFullHouse(hand, cards("F-8 S-8 K-8 F-3 S-3")).toString());
        assertEquals("[]", evaluator.matchFullHouse(hand, cards("F-10 S-10 K-10 F-3 S-3")).toString());
        assertEquals("[F-9, S-9, L-9, K-9, K-3]", evaluator.matchFourOfAKind(hand, cards("F-5 S-5 K-5 L-5 F-3")).toString());
        assertEquals("[]", evaluator.matchFourOfAKind(hand, cards("F-12 S-12 K-12 L-12 F-3")).toString());
        // The ranks are the same as the play's, so suit decides: L beats S, and the lower of the
        // two L runs is offered.
        assertEquals("[L-8, L-7, L-6, L-5, L-4]", evaluator.matchStraightFlush(hand, cards("S-4 S-5 S-6 S-7 S-8")).toString());
        // The L run from 5 to 9 has the same top rank as the play and is not expected to beat K.
        assertEquals("[]", evaluator.matchStraightFlush(hand, cards("K-5 K-6 K-7 K-8 K-9")).toString());
        // A-2-3-4-5 ranks above K-high and below A-high.
        ArrayList<Card> wheel = cards("S-2 K-3 L-4 F-5 S-14 F-10 S-11 L-12 K-13");
        // This hand also holds 10 to ace, which beats K-high as well, but the weaker wheel is
        // offered.
        assertEquals("[S-14, F-5, L-4, K-3, S-2]", evaluator.matchStraight(wheel, cards("F-9 S-10 F-11 S-12 F-13")).toString());
        assertEquals("[S-14, K-13, L-12, S-11, F-10]", evaluator.matchStraight(wheel, cards("K-14 S-5 F-4 S-3 F-2")).toString());
    }
}
