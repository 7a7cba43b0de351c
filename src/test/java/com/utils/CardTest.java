/*
 * Robolectric tests of Card as the card table builds it through PlayingScreen's private static
 * parseCard, reached by reflection. The tests check that names parse into suit and rank and print
 * back the same, and that equality and hashCode follow the value, so a freshly parsed card finds
 * the dealt one. They also check the natural order over a full 52-card deck, the sequence numbers
 * used for straights, and how CardComparator reorders the wheel.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytavan.pusoydos.PlayingScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Card as the table uses it: parsed from "suit-rank", equal by value, ordered 3 low, 2 high, suits F S L K. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class CardTest {

    /** PlayingScreen.parseCard, which builds every card of the deal. */
    static Card parse(String name) throws Exception {
        // parseCard is private and static, so it is made accessible and invoked with a null
        // receiver.
        Method parse = PlayingScreen.class.getDeclaredMethod("parseCard", String.class);
        parse.setAccessible(true);
        return (Card) parse.invoke(null, name);
    }

    @Test
    public void parsesSuitAndRankAndNamesItBack() throws Exception {
        Card card = parse("S-7");
        assertEquals("S", card.suit);
        assertEquals(7, card.rank);
        assertEquals("S-7", card.getName());
        assertEquals("K-14", parse("K-14").getName());
        // A name without the dash parses to null rather than throwing.
        assertNull(parse("K14"));
    }

    @Test
    public void equalsBySuitAndRankSoAParsedCopyFindsTheDealtCard() throws Exception {
        ArrayList<Card> deck = new ArrayList<>();
        deck.add(parse("L-9"));
        deck.add(parse("F-3"));
        assertEquals(parse("F-3"), deck.get(1));
        assertEquals(parse("F-3").hashCode(), deck.get(1).hashCode());
        assertNotEquals(parse("S-3"), deck.get(1));
        assertNotEquals(parse("F-4"), deck.get(1));
        // remove finds the dealt card through equals, so a new parse of the same name is enough.
        deck.remove(parse("F-3"));
        assertEquals(1, deck.size());
    }

    @Test
    public void ordersThreeLowestTwoHighestThenSuitsFSLK() throws Exception {
        ArrayList<Card> deck = new ArrayList<>();
        // The deck is built in reverse of the expected order, ranks 14 down to 2 in each suit, so
        // only the sort can put it in order.
        String[] suits = {"K", "L", "S", "F"};
        for (String suit : suits) {
            for (int rank = 14; rank >= 2; rank--) {
                deck.add(parse(suit + "-" + rank));
            }
        }
        Collections.sort(deck);
        assertEquals("F-3", deck.get(0).getName());
        // After sorting, the 52 cards run from F-3 at index 0 to K-2 at index 51.
        assertEquals("K-2", deck.get(51).getName());
        int i = 0;
        // Rank decides first, with 3 through 14 and then 2 on top. Within a rank, suits run F, S,
        // L, K.
        for (int rank : new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 2}) {
            for (String suit : new String[]{"F", "S", "L", "K"}) {
                assertEquals(suit + "-" + rank, deck.get(i++).getName());
            }
        }
        // getRank places the ace (14) below the 2, as the ordering needs.
        assertTrue(parse("S-14").getRank() < parse("F-2").getRank());
        // getSuitRank breaks ties within a rank, with F below S.
        assertTrue(parse("F-9").getSuitRank() < parse("S-9").getSuitRank());
    }

    @Test
    public void theAceStartsTheWheelAndEndsTheTopStraight() throws Exception {
        // getSeq moves the ace to 1 and keeps 2 through 13 as they are, so the ace leads the
        // wheel.
        assertEquals(1, parse("L-14").getSeq());
        assertEquals(2, parse("L-2").getSeq());
        assertEquals(13, parse("L-13").getSeq());
        // The wheel A-5-4-3-2 as thrown is reordered by sequence: A, 2, 3, 4, 5.
        ArrayList<Card> wheel = new ArrayList<>();
        for (String name : "S-14 F-5 L-4 K-3 S-2".split(" ")) {
            wheel.add(parse(name));
        }
        // CardComparator is an inner class and needs a PlayingScreen instance. A plain instance is
        // enough here, with no activity set up.
        PlayingScreen screen = new PlayingScreen();
        Collections.sort(wheel, screen.new CardComparator());
        // Sorting by sequence puts S-14 first because its seq is 1, then 2 through 5.
        assertEquals("[S-14, S-2, K-3, L-4, F-5]", wheel.toString());
    }
}
