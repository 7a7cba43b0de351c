/*
 * Robolectric tests of the table's opening, the deal and the player's own turn: raising cards,
 * which plays Play allows, Tips and the combination buttons, Play, Pass and Reset. Its static
 * helpers also serve GameFlowTest. table and dealt open the screen and wait out the intro. fill
 * and myTurn rewrite hands and the play to beat in place, then start seat 1's turn through the
 * private startSeatTurn. tap and press click on-screen views after idling past the screen's tap
 * gaps, and kind judges a card set's combination apart from the screen.
 */
package com.cytavan.pusoydos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.Card;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The game table and the player's own turn, as DashBoard's Play opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class PlayingScreenTest {

    /** A new player; the table's static handler from an earlier test is dropped. */
    @Before
    public void newPlayer() throws Exception {
        // The private static prefs field is nulled by reflection before init, so each test's init
        // starts from a null field rather than the one the previous test left.
        Field prefs = PreferenceManager.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        PlayingScreen.handler = null;
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due; idle(0) runs only
     * the tasks already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the table as DashBoard's Play does: the stored boot amount becomes the table's boot. */
    static PlayingScreen table() {
        ScreenScaler.getInstance().bootValue = PreferenceManager.getBootAmount();
        return Robolectric.buildActivity(PlayingScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayingScreen.class)).setup().get();
    }

    /** Opens the table and waits for the intro and the deal: the player leads the first round. */
    static PlayingScreen dealt() {
        PlayingScreen s = table();
        // 8 s of looper time covers the intro and the deal; the assert fails if the player's turn
        // has not started by then.
        idle(8000);
        assertTrue(s.myTurn);
        return s;
    }

    static ArrayList<Card> cards(String names) {
        ArrayList<Card> list = new ArrayList<>();
        // A blank string gives an empty list. Names split on one or more spaces, and each "S-8"
        // becomes suit "S", rank 8; a rank that is not a number throws NumberFormatException.
        for (String name : names.trim().isEmpty() ? new String[0] : names.trim().split(" +")) {
            Card card = new Card();
            card.suit = name.split("-")[0];
            card.rank = Integer.parseInt(name.split("-")[1]);
            list.add(card);
        }
        return list;
    }

    /**
     * Joins getName of each card with single spaces, giving "" for an empty list; the format
     * matches the names cards parses.
     */
    static String names(List<Card> cards) {
        StringBuilder text = new StringBuilder();
        for (Card card : cards) {
            text.append(text.length() == 0 ? "" : " ").append(card.getName());
        }
        return text.toString();
    }

    /** Replaces a hand's cards in place (other names of the same list keep seeing it). */
    static void fill(List<Card> hand, String names) {
        hand.clear();
        hand.addAll(cards(names));
    }

    @SuppressWarnings("unchecked")
    static ArrayList<Card> toBeat(PlayingScreen s) throws Exception {
        // Returns the screen's live private list, not a copy, so fill(toBeat(s), …) changes the
        // play the table shows to beat.
        Field f = PlayingScreen.class.getDeclaredField("cardsToBeat");
        f.setAccessible(true);
        return (ArrayList<Card>) f.get(s);
    }

    /** Gives the player a hand (sorted, as dealt), puts the play to beat on the table and starts the player's turn. */
    static void myTurn(PlayingScreen s, String hand, String last) throws Exception {
        fill(s.bottomHand, hand);
        // The views are redrawn before the turn starts, so they hold the new hand when the turn
        // begins.
        s.redrawCards();
        fill(toBeat(s), last);
        Method turn = PlayingScreen.class.getDeclaredMethod("startSeatTurn", int.class);
        turn.setAccessible(true);
        // Seat 1 is the player; dealt checks currentTurn is 1 on the first turn. An exception
        // thrown inside startSeatTurn arrives wrapped in InvocationTargetException.
        turn.invoke(s, 1);
    }

    static View card(PlayingScreen s, int slot) {
        // Slot 0 maps to the view id named my_card_1. An unknown name gives id 0, and findViewById
        // then returns null.
        return s.findViewById(s.getResources().getIdentifier("my_card_" + (slot + 1), "id", s.getPackageName()));
    }

    /** Taps a view as a player could: only one that is on screen. */
    static void click(View view) {
        // isShown is true only if the view and all its parents are visible and it is attached, so
        // hidden buttons cannot be clicked by a test.
        assertTrue(view + " is not on screen", view.isShown());
        view.performClick();
    }

    /** Taps the hand's card with that name, as a player does (taps closer than 100 ms are dropped). */
    static void tap(PlayingScreen s, String name) {
        // Idles 150 ms, past the 100 ms gap, then clicks the view at the index of the first card
        // with that name.
        idle(150);
        for (int i = 0; i < s.bottomHand.size(); i++) {
            if (s.bottomHand.get(i).getName().equals(name)) {
                click(card(s, i));
                return;
            }
        }
        throw new AssertionError(name + " not in hand " + names(s.bottomHand));
    }

    /** Taps a table button more than a second after the last one (closer taps are dropped). */
    static void press(PlayingScreen s, int id) {
        // 1.1 s keeps taps past the one-second gap; idle(0) afterwards runs the work the click
        // posted.
        idle(1100);
        click(s.findViewById(id));
        idle(0);
    }

    static boolean playOn(PlayingScreen s) {
        return s.findViewById(R.id.btn_play).isEnabled();
    }

    /**
     * The resource id the ImageView's drawable was created from, read through its shadow.
     */
    static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static String text(PlayingScreen s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    /** The names of the raised cards, in hand order. */
    static String raised(PlayingScreen s) {
        ArrayList<Card> up = new ArrayList<>();
        for (int i = 0; i < s.bottomHand.size(); i++) {
            // selectedFlags runs parallel to bottomHand, index for index.
            if (s.selectedFlags[i]) {
                up.add(s.bottomHand.get(i));
            }
        }
        return names(up);
    }

    /** Raises the named cards, tells whether Play came on, and lowers them again. */
    static boolean allows(PlayingScreen s, String names) {
        // Each name is tapped twice, raising then lowering it. The earlier selection is restored
        // only if none of these cards was raised before and no name repeats.
        for (String name : names.split(" ")) {
            tap(s, name);
        }
        boolean on = playOn(s);
        for (String name : names.split(" ")) {
            tap(s, name);
        }
        return on;
    }

    /** The kind of a set of cards, judged here from its ranks and suits. */
    static String kind(String names) {
        List<Card> set = cards(names);
        // Counts are indexed by rank, 0 to 14, and the suits are collected to spot a single-suit
        // set.
        int[] count = new int[15];
        HashSet<String> suits = new HashSet<>();
        for (Card card : set) {
            count[card.rank]++;
            suits.add(card.suit);
        }
        int most = 0;
        int pairs = 0;
        for (int n : count) {
            most = Math.max(most, n);
            pairs += n == 2 ? 1 : 0;
        }
        boolean run = false;
        // The windows run from low 1 to low 10; rank 1 reads the count at 14, so 14-2-3-4-5 and 10
        // to 14 both count as runs. For "F-3 S-4 L-5 K-6 F-7", the window at 3 finds one card at
        // each of 3 to 7.
        for (int low = 1; low <= 10; low++) {
            boolean all = true;
            for (int r = low; r < low + 5; r++) {
                // Each rank in the window needs exactly one card, so a set with two cards of one
                // rank never counts as a run.
                all &= count[r == 1 ? 14 : r] == 1;
            }
            run |= all;
        }
        // Below five cards only a same-rank set is named, by its size; two cards of different
        // ranks give "?".
        if (set.size() < 5) {
            return most == set.size() ? new String[]{"", "single", "pair", "triple"}[most] : "?";
        }
        // Five or more cards are tested strongest kind first. "K-3 K-4 K-5 K-6 K-7" is a straight
        // flush, never a flush or straight, and "F-8 S-8 L-8 F-3 S-3" (most 3, one pair) is a full
        // house.
        return run && suits.size() == 1 ? "straight flush" : most == 4 ? "four" : most == 3 && pairs == 1
                ? "full house" : suits.size() == 1 ? "flush" : run ? "straight" : "?";
    }

    @Test
    public void tableOpensWithTheSeatsAndTheBoot() {
        // The boot is stored before table(), which copies it into ScreenScaler when the screen
        // opens.
        PreferenceManager.setBootAmount(50);
        PreferenceManager.setUserName("Tess");
        PlayingScreen s = table();
        assertEquals("50", text(s, R.id.boot_value_text));
        List<String> bots = Arrays.asList(ScreenScaler.botNames);
        int[] names = {R.id.right_user_name, R.id.top_user_name, R.id.left_user_name};
        int[] avatars = {R.id.right_user_image, R.id.top_user_image, R.id.left_user_image};
        HashSet<String> seen = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            String name = text(s, names[i]);
            assertTrue(name, bots.contains(name));
            seen.add(name);
            // Each computer seat's avatar is the image at its name's index in botNames.
            assertEquals(ScreenScaler.avatarImages[bots.indexOf(name)], image(s.findViewById(avatars[i])));
        }
        assertEquals("three different players", 3, seen.size());
        assertEquals(PreferenceManager.formatName("Tess"), text(s, R.id.bottom_user_name));
        assertEquals(PreferenceManager.getAvatarResource(), image(s.findViewById(R.id.bottom_user_image)));
    }

    @Test
    public void dealGivesThirteenEachAndThePlayerLeads() throws Exception {
        PlayingScreen s = dealt();
        // Four hands of 13 that give 52 distinct names show a full deck with no card dealt twice.
        HashSet<String> deck = new HashSet<>();
        for (List<Card> hand : Arrays.asList(s.bottomHand, s.rightHand, s.topHand, s.leftHand)) {
            assertEquals(13, hand.size());
            for (Card card : hand) {
                deck.add(card.getName());
            }
        }
        assertEquals(52, deck.size());
        // The hand is sorted (3 low, 2 high) and each view shows the card at its index.
        for (int i = 0; i < 13; i++) {
            if (i > 0) {
                assertTrue(names(s.bottomHand), s.bottomHand.get(i - 1).compareTo(s.bottomHand.get(i)) < 0);
            }
            assertEquals(View.VISIBLE, card(s, i).getVisibility());
            assertEquals(names(s.bottomHand) + " @" + i,
                    s.cardImageIds[Arrays.asList(s.cardNames).indexOf(s.bottomHand.get(i).getName())], image(card(s, i)));
        }
        // A new player's first games get the arranged hand: a straight flush, two aces and two 2s.
        String hand = " " + names(s.bottomHand) + " ";
        // The padded hand lets "-14 " and "-2 " match whole ranks only. Splitting with limit -1
        // keeps empty trailing pieces, so the piece count is occurrences + 1, and > 2 means at
        // least two.
        assertTrue(hand, hand.split("-14 ", -1).length > 2 && hand.split("-2 ", -1).length > 2);
        boolean run = false;
        for (String suit : new String[]{"S", "F", "K", "L"}) {
            // Windows start at 3 to 9. Only when all five cards of a suit's window are in the hand
            // does kind call them a straight flush; fewer cards give a single, pair or "?".
            for (int low = 3; low <= 9; low++) {
                String five = "";
                for (int r = low; r < low + 5; r++) {
                    five += hand.contains(" " + suit + "-" + r + " ") ? suit + "-" + r + " " : "";
                }
                run |= kind(five).equals("straight flush");
            }
        }
        assertTrue(hand, run);
        // The first round is dealt from seat 4, so the player leads: a free lead, Tips on, Play off.
        assertEquals(1, s.currentTurn);
        assertTrue(toBeat(s).isEmpty());
        assertTrue(s.findViewById(R.id.btn_tips).isEnabled());
        assertFalse(playOn(s));
        assertEquals(View.VISIBLE, s.findViewById(R.id.bottom_user_turn_bg).getVisibility());
    }

    @Test
    public void tappingACardRaisesItAndTappingAgainLowersIt() {
        PlayingScreen s = dealt();
        String name = s.bottomHand.get(12).getName();
        int k = Arrays.asList(s.cardNames).indexOf(name);
        // The layout height before the tap; raising adds 20 to it and lowering restores it.
        int height = card(s, 12).getLayoutParams().height;
        // The last view shows the hand's last card, the one a tap raises.
        assertEquals(s.cardImageIds[k], image(card(s, 12)));
        tap(s, name);
        assertEquals(name, raised(s));
        assertEquals(s.raisedCardImageIds[k], image(card(s, 12)));
        assertEquals(height + 20, card(s, 12).getLayoutParams().height);
        tap(s, name);
        assertEquals("", raised(s));
        assertEquals(s.cardImageIds[k], image(card(s, 12)));
        assertEquals(height, card(s, 12).getLayoutParams().height);
        // Reset lowers the raised cards and turns Play off; it does not redeal.
        String hand = names(s.bottomHand);
        long played = PreferenceManager.getGamesPlayed();
        tap(s, name);
        assertTrue(playOn(s));
        press(s, R.id.btn_reset);
        // After Reset, the unchanged hand and games-played count show no redeal happened.
        idle(3000);
        assertEquals("", raised(s));
        assertFalse(playOn(s));
        assertEquals(hand, names(s.bottomHand));
        assertEquals(played, PreferenceManager.getGamesPlayed());
    }

    @Test
    public void aSingleBeatsByRankThenSuit() throws Exception {
        PlayingScreen s = dealt();
        // Suits go F, S, L, K from low to high.
        myTurn(s, "S-8 F-9 L-9 F-10 K-2", "S-9");
        // Against S-9: S-8 is a lower rank and F-9 the same rank with a lower suit, while L-9,
        // F-10 and K-2 all beat it.
        assertFalse(allows(s, "S-8"));
        assertFalse(allows(s, "F-9"));
        assertTrue(allows(s, "L-9"));
        assertTrue(allows(s, "F-10"));
        assertTrue(allows(s, "K-2"));
        assertFalse("two cards against a single", allows(s, "L-9 F-10"));
    }

    @Test
    public void pairsAndTriplesBeatOnlyHigherSetsOfTheirSize() throws Exception {
        PlayingScreen s = dealt();
        // Against F-9 S-9, L-9 K-9 wins on suit at the same rank; the reverse at 830 shows the 9s
        // lower by suit cannot answer.
        myTurn(s, "F-8 S-8 L-9 K-9 F-10 K-10 S-12", "F-9 S-9");
        assertFalse(allows(s, "F-8 S-8"));
        assertTrue("same rank, higher suits", allows(s, "L-9 K-9"));
        assertTrue(allows(s, "F-10 K-10"));
        assertFalse("not a pair", allows(s, "F-10 S-12"));
        assertFalse("a triple against a pair", allows(s, "F-8 S-8 L-9"));
        myTurn(s, "F-8 S-8 F-9 S-9 S-12", "L-9 K-9");
        assertFalse("same rank, lower suits", allows(s, "F-9 S-9"));
        myTurn(s, "F-6 S-6 L-6 K-7 F-8 S-8 K-8 F-12", "F-7 S-7 L-7");
        assertFalse(allows(s, "F-6 S-6 L-6"));
        assertTrue(allows(s, "F-8 S-8 K-8"));
        assertFalse("not a triple", allows(s, "F-8 S-8 K-7"));
    }

    @Test
    public void fiveCardsBeatTheSameKindHigherOrAStrongerKind() throws Exception {
        PlayingScreen s = dealt();
        // The computer seat that threw the last five cards stored their kind.
        PreferenceManager.setStraight(true);
        // The stored straight flag matches the table's F-3 to F-7. The hand holds the run F-4 to
        // F-8 and a spade flush.
        myTurn(s, "S-3 F-4 S-5 L-6 K-7 F-8 L-9 S-10 S-12 S-13", "F-3 S-4 L-5 K-6 F-7");
        assertTrue(allows(s, "F-4 S-5 L-6 K-7 F-8"));
        assertTrue("a flush beats a straight", allows(s, "S-3 S-5 S-10 S-12 S-13"));
        // F-4 S-5 L-9 S-12 S-13 is neither a run nor one suit, so Play stays off.
        assertFalse(allows(s, "F-4 S-5 L-9 S-12 S-13"));
        PreferenceManager.setStraight(false);
        PreferenceManager.setFlush(true);
        // The straight flag is cleared first, so only the flush is stored for the flush on the
        // table.
        myTurn(s, "S-3 F-4 S-5 L-6 K-7 F-8 L-9 S-10 S-12 S-13", "L-3 L-5 L-8 L-10 L-12");
        assertFalse("a straight does not beat a flush", allows(s, "F-4 S-5 L-6 K-7 F-8"));
        assertTrue(allows(s, "S-3 S-5 S-10 S-12 S-13"));
    }

    @Test
    public void playThrowsTheRaisedCardsAndPassesTheTurn() throws Exception {
        PlayingScreen s = dealt();
        myTurn(s, "F-3 S-3 K-5 L-7 F-9 S-11 L-12", "");
        tap(s, "F-3");
        assertTrue("a single", playOn(s));
        tap(s, "S-3");
        tap(s, "K-5");
        assertFalse("3-3-5 is no combination", playOn(s));
        tap(s, "K-5");
        assertTrue("a pair", playOn(s));
        press(s, R.id.btn_play);
        assertEquals("K-5 L-7 F-9 S-11 L-12", names(s.bottomHand));
        // The thrown pair becomes the play to beat in the order it was raised.
        assertEquals("F-3 S-3", names(toBeat(s)));
        // 900 ms lets the thrown cards reach the player's row as two views.
        idle(900);
        ViewGroup row = s.findViewById(R.id.leftCards);
        assertEquals(2, row.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(s.cardImageIds[Arrays.asList(s.cardNames).indexOf(i == 0 ? "F-3" : "S-3")],
                    shadowOf(row.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        assertFalse(s.myTurn);
        assertEquals(View.VISIBLE, s.findViewById(R.id.right_user_turn_bg).getVisibility());
        assertEquals(View.INVISIBLE, s.findViewById(R.id.bottom_user_turn_bg).getVisibility());
    }

    @Test
    public void passShowsThePassLabelAndPassesTheTurn() throws Exception {
        PlayingScreen s = dealt();
        myTurn(s, "F-3 S-5 K-7 L-9", "F-4");
        press(s, R.id.btn_pass);
        assertEquals(View.VISIBLE, s.findViewById(R.id.text_bottom_pass).getVisibility());
        assertFalse(s.myTurn);
        for (int i = 0; i < 4; i++) {
            // The first four views match the four-card hand; each is disabled once the turn has
            // passed.
            assertFalse(card(s, i).isEnabled());
        }
        idle(1000);
        assertEquals(View.VISIBLE, s.findViewById(R.id.right_user_turn_bg).getVisibility());
        assertEquals(4, s.bottomHand.size());
    }

    @Test
    public void tipsCyclesThroughThePlayableCombinations() throws Exception {
        PlayingScreen s = dealt();
        // On a free lead with F-5 S-5 K-9, Tips offers the pair first, then the singles from
        // lowest, and wraps back to the pair on the fifth press.
        myTurn(s, "F-5 S-5 K-9", "");
        ArrayList<String> offered = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            press(s, R.id.btn_tips);
            offered.add(raised(s));
            assertTrue(playOn(s));
        }
        assertEquals(Arrays.asList("F-5 S-5", "F-5", "S-5", "K-9", "F-5 S-5"), offered);
    }

    @Test
    public void eachComboButtonRaisesAGroupOfItsKind() throws Exception {
        PlayingScreen s = dealt();
        // This hand holds every kind: the pair L-4 K-4, four 9s, the run L-4 to L-8 that is also a
        // straight flush, hearts enough for a flush, and a full house from the 9s.
        myTurn(s, "K-3 L-4 K-4 L-5 L-6 L-7 L-8 F-9 S-9 L-9 K-9 K-11 K-13", "");
        Object[][] buttons = {{R.id.btn_Pair, "pair"}, {R.id.btn_triple, "triple"}, {R.id.btn_four, "four"},
            {R.id.btn_straight, "straight"}, {R.id.btn_flush, "flush"}, {R.id.btn_full_house, "full house"},
            {R.id.btn_straight_flush, "straight flush"}};
        for (Object[] button : buttons) {
            assertEquals(button[1] + " button", View.VISIBLE, s.findViewById((Integer) button[0]).getVisibility());
            press(s, (Integer) button[0]);
            // A straight flush is also five in a run and five of one suit.
            assertTrue(button[1] + ": " + raised(s), kind(raised(s)).contains((String) button[1]));
            assertTrue(playOn(s));
        }
    }

    @Test
    public void withNothingPlayableTheHandDimsAndPlayStaysOff() throws Exception {
        PlayingScreen s = dealt();
        // K-2 is the highest single, so no card in this hand beats it.
        myTurn(s, "F-3 S-5 L-9 K-14", "K-2");
        assertEquals(View.VISIBLE, s.findViewById(R.id.text_no_playable).getVisibility());
        for (int i = 0; i < 4; i++) {
            assertFalse(card(s, i).isEnabled());
            // A color filter on each card is the dimming the test looks for.
            assertTrue(((ImageView) card(s, i)).getColorFilter() != null);
        }
        assertFalse(playOn(s));
        press(s, R.id.btn_tips);
        assertEquals("", raised(s));
        assertFalse(playOn(s));
    }

    @Test
    public void theKindPlayedIsTheKindOfTheRaisedCards() throws Exception {
        PlayingScreen s = dealt();
        // Tips sets the kind anew for each group it raises.
        myTurn(s, "F-3 S-4 L-5 K-6 F-7 S-9 S-11 S-12 S-13", "");
        // Fourteen presses walk through Tips' groups; with every group, isStraight and isFlush are
        // true only for the matching kind.
        for (int i = 0; i < 14; i++) {
            press(s, R.id.btn_tips);
            String kind = kind(raised(s));
            assertEquals(kind, kind.equals("straight"), s.isStraight);
            assertEquals(kind, kind.equals("flush"), s.isFlush);
        }
        // After the straight button, a flush raised by hand is played as a flush.
        PreferenceManager.setStraight(true);
        myTurn(s, "F-4 S-5 L-6 K-7 F-8 S-9 S-11 S-12 S-13", "F-3 S-4 L-5 K-6 F-7");
        // The straight button raises a straight; its cards are lowered and the spade flush is
        // raised by hand, so Play shows the flush logo for the raised cards, not the button's
        // kind.
        press(s, R.id.btn_straight);
        for (String name : raised(s).split(" ")) {
            tap(s, name);
        }
        for (String name : "S-5 S-9 S-11 S-12 S-13".split(" ")) {
            tap(s, name);
        }
        press(s, R.id.btn_play);
        assertEquals(R.drawable.flushlogo, shadowOf(s.findViewById(R.id.image_back).getBackground()).getCreatedFromResId());
    }

    @Test
    public void tipsRaisesNothingWhenNoPairOrTripleBeatsTheLastPlay() throws Exception {
        PlayingScreen s = dealt();
        myTurn(s, "F-3 S-3 L-3 K-9", "");
        // The first turn is a free lead. The second puts a pair of 14s on the table and the third
        // three of them; the 3s in the hand are below both.
        myTurn(s, "F-3 S-3 L-3 K-9", "F-14 S-14");
        press(s, R.id.btn_tips);
        assertEquals("", raised(s));
        assertFalse(playOn(s));
        myTurn(s, "F-3 S-3 L-3 K-9", "F-14 S-14 L-14");
        press(s, R.id.btn_tips);
        assertEquals("", raised(s));
        assertFalse(playOn(s));
    }

    @Test
    public void tipsOffersEachBeatingStraightOnce() throws Exception {
        PlayingScreen s = dealt();
        PreferenceManager.setStraight(true);
        // The hand's runs F-4 to F-8 and S-5 to S-9 both beat F-3 to F-7, and Tips alternates
        // between them.
        myTurn(s, "F-4 S-5 L-6 K-7 F-8 S-9 K-12", "F-3 S-4 L-5 K-6 F-7");
        ArrayList<String> offered = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            press(s, R.id.btn_tips);
            offered.add(raised(s));
        }
        assertEquals(Arrays.asList("F-4 S-5 L-6 K-7 F-8", "S-5 L-6 K-7 F-8 S-9", "F-4 S-5 L-6 K-7 F-8"), offered);
    }

    @Test
    public void aFullHouseMayTakeAnyThreeOfFourOfARank() throws Exception {
        PlayingScreen s = dealt();
        PreferenceManager.setFullHouse(true);
        // With four 4s and a pair of 9s, any three 4s make a full house above 3s over 5s.
        myTurn(s, "F-4 S-4 L-4 K-4 F-9 S-9 K-12", "F-3 S-3 L-3 F-5 S-5");
        assertTrue(allows(s, "F-4 L-4 K-4 F-9 S-9"));
        assertTrue(allows(s, "F-4 S-4 K-4 F-9 S-9"));
    }

    @Test
    public void aStraightFlushTappedOnALeadIsPlayedAsAStraightFlush() throws Exception {
        PlayingScreen s = dealt();
        // Tapping L-7 to L-11 by hand on a free lead, not through Tips, still yields the straight
        // flush logo on Play.
        myTurn(s, "F-3 L-7 L-8 L-9 L-10 L-11 K-13", "");
        for (String name : "L-7 L-8 L-9 L-10 L-11".split(" ")) {
            tap(s, name);
        }
        press(s, R.id.btn_play);
        assertEquals(R.drawable.straightflushlogo, shadowOf(s.findViewById(R.id.image_back).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aStraightFlushWithAnotherCardOfItsRanksInTheHandIsNoStraight() throws Exception {
        PlayingScreen s = dealt();
        String five = "K-3 K-4 K-5 K-6 K-7";
        // The extra F-5 and S-5 share ranks with the five kings-suit cards; the tapped five are
        // still judged a straight flush, not a straight.
        myTurn(s, "K-3 K-4 F-5 S-5 K-5 K-6 K-7 L-8 F-14 L-14 K-14 F-2 S-2", "");
        for (String name : five.split(" ")) {
            tap(s, name);
        }
        assertTrue(playOn(s));
        assertTrue(s.isStraightFlush);
        assertFalse(s.isStraight);
        for (String name : five.split(" ")) {
            tap(s, name);
        }
        // Facing a straight (thrown highest first) that only the straight flush beats, the
        // straight button is not left up with no straight to raise.
        PreferenceManager.setStraight(true);
        // The hand's plain run K-3 K-4 K-5 K-6 F-7 tops out at the same F-7 as the table's, and
        // the straight button stays GONE; the straight flush K-3 to K-7 still beats it.
        myTurn(s, "K-3 K-4 K-5 K-6 F-7 K-7 F-9", "F-7 L-6 L-5 S-4 F-3");
        assertEquals(View.GONE, s.findViewById(R.id.btn_straight).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.btn_straight_flush).getVisibility());
        for (String name : five.split(" ")) {
            tap(s, name);
        }
        assertTrue(playOn(s));
        assertTrue(s.isStraightFlush);
        assertFalse(s.isStraight);
    }

    @Test
    public void facingAFlushAStraightFlushInTheHandIsPlayable() throws Exception {
        PlayingScreen s = dealt();
        PreferenceManager.setFlush(true);
        // A seat throws its flush highest first; no flush of the player's beats it.
        myTurn(s, "S-3 L-3 F-4 S-4 S-5 S-6 S-7 K-10 S-12 F-14 L-14 L-2 K-2", "K-14 K-8 K-6 K-5 K-3");
        assertEquals(View.GONE, s.findViewById(R.id.text_no_playable).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.btn_straight_flush).getVisibility());
        // The spade straight flush S-3 to S-7 is raised and Play comes on, though no plain flush
        // of the player's beats the table's.
        assertTrue(allows(s, "S-3 S-4 S-5 S-6 S-7"));
    }
}
