/*
 * Robolectric tests that drive a whole PlayingScreen past the player's own turn: the computer
 * seats' answers and passes, the end of a game, finishGame's scoring and chip settling, the Winner
 * screen's Play again and Leave, the exit dialog, and the buttons that open other screens. Every
 * test starts from PlayingScreenTest's reset and gets a dealt table through its static helpers. It
 * then overwrites the four hands in place and advances the main looper's clock, polling with until
 * while the seats move. Intents a screen starts are peeked at while waiting, then consumed once by
 * next, which also checks their target class.
 */
package com.cytavan.pusoydos;

import static com.cytavan.pusoydos.PlayingScreenTest.cards;
import static com.cytavan.pusoydos.PlayingScreenTest.click;
import static com.cytavan.pusoydos.PlayingScreenTest.dealt;
import static com.cytavan.pusoydos.PlayingScreenTest.fill;
import static com.cytavan.pusoydos.PlayingScreenTest.idle;
import static com.cytavan.pusoydos.PlayingScreenTest.myTurn;
import static com.cytavan.pusoydos.PlayingScreenTest.names;
import static com.cytavan.pusoydos.PlayingScreenTest.press;
import static com.cytavan.pusoydos.PlayingScreenTest.table;
import static com.cytavan.pusoydos.PlayingScreenTest.tap;
import static com.cytavan.pusoydos.PlayingScreenTest.text;
import static com.cytavan.pusoydos.PlayingScreenTest.toBeat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utils.PreferenceManager;
import com.utils.ScreenScaler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The computer seats' turns, the end of a game, the score screen and leaving the table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class GameFlowTest {

    @Before
    public void newPlayer() throws Exception {
        new PlayingScreenTest().newPlayer();
    }

    /**
     * Counts the child views of a container, here the row a seat's thrown cards are added to, so a
     * thrown pair counts as 2.
     */
    private static int rowSize(PlayingScreen s, int id) {
        return ((ViewGroup) s.findViewById(id)).getChildCount();
    }

    /**
     * Reads only the view's own visibility flag; unlike isShown it ignores whether a parent is
     * hidden.
     */
    private static boolean shows(PlayingScreen s, int id) {
        return s.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Idles in 100 ms steps until the condition holds (at most 5 s); returns the ms taken. */
    private static int until(java.util.function.BooleanSupplier done) {
        // The condition is tested before each idle, so one already true returns 0 without moving
        // the clock. Otherwise it is tested at 0, 100, … 5000 ms, 51 times, and the error comes
        // after one more 100 ms step. Callers here ignore the returned ms.
        for (int ms = 0; ms <= 5000; ms += 100) {
            if (done.getAsBoolean()) {
                return ms;
            }
            idle(100);
        }
        throw new AssertionError("timed out");
    }

    private static Intent next(android.app.Activity screen, Class<?> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next screen started; this is why the waits use peekNextStartedActivity instead. With
        // nothing started the intent is null and getComponent throws.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theSeatsPlayInTurnBeatingWithTheirKindOrPassing() throws Exception {
        PlayingScreen s = dealt();
        // The player leads F-3 S-3 on an empty table. Right's lowest pair above it is F-4 S-4 and
        // top's is S-5 F-5. Left holds three 6s and throws S-6 L-6, the two lowest by suit,
        // keeping K-6.
        fill(s.rightHand, "F-4 S-4 S-8 F-10 F-12 K-13 L-14");
        fill(s.topHand, "S-5 F-5 L-8 K-10 S-12 L-13 F-14");
        fill(s.leftHand, "L-3 K-4 L-5 S-6 L-6 K-6 F-7");
        myTurn(s, "F-3 S-3 K-5 L-7 F-9 S-11 L-12", "");
        tap(s, "F-3");
        tap(s, "S-3");
        press(s, R.id.btn_play);
        // Right beats the 3s with its weakest higher pair, then top, then left; then the player.
        until(() -> s.rightHand.size() == 5);
        // When right's hand drops to 5, top and left still hold 7: the seats throw one after
        // another, not on the same clock tick.
        assertEquals("S-8 F-10 F-12 K-13 L-14", names(s.rightHand));
        assertEquals(7, s.topHand.size());
        assertEquals(7, s.leftHand.size());
        until(() -> s.topHand.size() == 5);
        assertEquals("L-8 K-10 S-12 L-13 F-14", names(s.topHand));
        assertEquals(7, s.leftHand.size());
        until(() -> s.myTurn);
        assertEquals("L-3 K-4 L-5 K-6 F-7", names(s.leftHand));
        // Left's pair is now the play the player faces on the returning turn.
        assertEquals("S-6 L-6", names(toBeat(s)));
        // Each seat's throw shows in its row, and its card count goes down.
        assertEquals(2, rowSize(s, R.id.lnr_throws_card_new_right));
        assertEquals(2, rowSize(s, R.id.lnr_throws_card_new_top));
        assertEquals(2, rowSize(s, R.id.lnr_throws_card_new_left));
        // Each seat's count label shows its remaining cards, 7 − 2 = 5.
        assertEquals("5", text(s, R.id.right_point));
        assertEquals("5", text(s, R.id.top_point));
        // The player passes; right and top cannot beat the 6s and pass, each with its label.
        press(s, R.id.btn_pass);
        until(() -> shows(s, R.id.text_right_pass));
        until(() -> shows(s, R.id.text_top_pass));
        // Neither pass changes a hand: right's S-8 F-10 F-12 K-13 L-14 and top's L-8 K-10 S-12
        // L-13 F-14 hold no two cards of a rank, so neither has a pair to answer with.
        assertEquals(5, s.rightHand.size());
        assertEquals(5, s.topHand.size());
        // Nobody beat left's 6s, so left leads anew with any combination: its straight, its last cards.
        until(() -> s.leftHand.isEmpty());
        // Left's whole remaining hand, L-3 K-4 L-5 K-6 F-7, goes out as one straight, so its throw
        // row holds 5 views.
        assertEquals(5, rowSize(s, R.id.lnr_throws_card_new_left));
        // An empty hand ends the game: the scores show. Left's count shows in its own label, the
        // player's stays. Each seat's base is its cards left after its plays: five plain cards in
        // one pile, 5 x 10 (13 x 10 if the base stayed at the deal's 13).
        until(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEquals("0", text(s, R.id.left_point));
        assertEquals("5", text(s, R.id.bottom_point));
        JSONArray seats = new JSONArray(next(s, Winner.class).getStringExtra("usernew"));
        // usernew carries one JSON object per seat. The seat with si 1 is expected at 0 and the
        // other three at 5 × 10 = 50, checked in whatever order the array lists them.
        for (int i = 0; i < 4; i++) {
            JSONObject seat = seats.getJSONObject(i);
            assertEquals("seat " + seat.getInt("si"), seat.getInt("si") == 1 ? 0 : 50, seat.getLong("point"));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSeatAnswersFiveCardsWithItsKindHigherOrAStrongerKindOrPasses() throws Exception {
        PlayingScreen s = dealt();
        // A straight flush raised through Tips is played as one: right's straight and flush don't
        // beat it, and all pass.
        fill(s.rightHand, "F-4 S-5 S-6 K-7 S-8 S-10 S-12");
        fill(s.topHand, "F-5 K-9");
        fill(s.leftHand, "S-3 K-11");
        // L-3 to L-7 is five of one suit in a run, which Tips raises as a single group.
        myTurn(s, "L-3 L-4 L-5 L-6 L-7 F-9", "");
        press(s, R.id.btn_tips);
        assertEquals("L-3 L-4 L-5 L-6 L-7", PlayingScreenTest.raised(s));
        press(s, R.id.btn_play);
        // Waiting for the turn to leave and then come back lets all three seats answer or pass
        // before right's hand is checked.
        until(() -> !s.myTurn);
        until(() -> s.myTurn);
        assertEquals("F-4 S-5 S-6 K-7 S-8 S-10 S-12", names(s.rightHand));
        // selectCardsToPlay is private and is reached by reflection. It takes a seat's hand as an
        // ArrayList and returns the cards that seat throws; an empty list is a pass.
        java.lang.reflect.Method choose = PlayingScreen.class.getDeclaredMethod("selectCardsToPlay", ArrayList.class);
        choose.setAccessible(true);
        // The kind led, the cards led, the seat's hand, its answer (none: it passes).
        String[][] cases = {
            {"straight", "F-3 S-4 L-5 K-6 F-7", "S-5 L-6 K-7 F-8 S-9 F-12", "S-9 F-8 K-7 L-6 S-5"},
            {"straight", "F-3 S-4 L-5 K-6 F-7", "K-3 S-5 S-8 S-10 S-12 S-13", "S-13 S-12 S-10 S-8 S-5"},
            {"flush", "L-3 L-5 L-8 L-10 L-12", "S-5 L-6 K-7 F-8 S-9 F-12", ""},
            {"flush", "L-3 L-5 L-8 L-10 L-12", "F-4 S-4 F-9 S-9 K-9 K-12", "F-9 S-9 K-9 F-4 S-4"},
            {"full house", "F-8 S-8 L-8 F-3 S-3", "K-3 S-5 S-7 S-10 S-12 S-13", ""},
            {"full house", "F-8 S-8 L-8 F-3 S-3", "F-4 F-9 S-9 L-9 K-9 K-12", "F-9 S-9 L-9 K-9 F-4"},
            {"four", "F-5 S-5 L-5 K-5 F-3", "F-4 S-4 F-9 S-9 K-9 K-12", ""},
            {"four", "F-5 S-5 L-5 K-5 F-3", "L-6 L-7 L-8 L-9 L-10 K-12", "L-10 L-9 L-8 L-7 L-6"},
            {"straight flush", "S-4 S-5 S-6 S-7 S-8", "F-4 F-9 S-9 L-9 K-9 K-12", ""}};
        // Answers come highest card first: against the straight 3 to 7, the run 5 to 9 is thrown
        // as S-9 F-8 K-7 L-6 S-5. A stronger kind answers when the same kind cannot, as the spade
        // flush does against the straight, and the four 9s filled with the lowest card F-4 against
        // the full house. A weaker kind never answers: a straight against a flush, a flush against
        // a full house, a full house against a four and a four against a straight flush all pass.
        for (String[] c : cases) {
            // All five flags are assigned for every case, so exactly one is true and none carries
            // over from the previous case or from the game above.
            s.isStraight = c[0].equals("straight");
            s.isFlush = c[0].equals("flush");
            s.isFullHouse = c[0].equals("full house");
            s.isFourOfAKind = c[0].equals("four");
            s.isStraightFlush = c[0].equals("straight flush");
            // The led cards overwrite the table's own cardsToBeat list in place, while cards(c[2])
            // builds a fresh hand for each call.
            fill(toBeat(s), c[1]);
            assertEquals(c[0] + " vs " + c[2], c[3], names((List<com.utils.Card>) choose.invoke(s, cards(c[2]))));
        }
    }

    @Test
    public void aSeatAnswersTheFiveOnTheTableAfterThePlayerTriedCardsAndPassed() throws Exception {
        PlayingScreen s = dealt();
        fill(s.rightHand, "F-4 S-5 L-6 K-7 F-8 S-12");
        fill(s.topHand, "F-5 K-9");
        fill(s.leftHand, "S-3 K-11");
        // A seat's straight is on the table, its kind stored as that seat stores it.
        PreferenceManager.setStraight(true);
        s.isStraight = true;
        myTurn(s, "F-3 L-9 K-10 F-11 S-12 L-13", "S-3 L-4 K-5 F-6 S-7");
        // Raising F-3 and lowering it again runs the player's selection on this table before the
        // pass and leaves no card raised.
        tap(s, "F-3");
        tap(s, "F-3");
        press(s, R.id.btn_pass);
        until(() -> s.rightHand.size() < 6);
        // Right's run F-4 S-5 L-6 K-7 F-8 tops the table's 3 to 7, so only S-12 stays in its hand.
        assertEquals("right beats the straight with its higher one", "S-12", names(s.rightHand));
    }

    @Test
    public void finishGameScoresEverySeatAndSettlesThePlayersChips() throws Exception {
        PlayingScreen s = dealt();
        PreferenceManager.setChips(1000000);
        long chips = PreferenceManager.getChips();
        long boot = ScreenScaler.getInstance().bootValue;
        // The base is read from the dealt table before the hand is refilled; fill touches only the
        // list, not this count. With 13 cards left the base is 130.
        long base = s.bottomCardsLeft * 10;
        // The player loses to right, holding 8 cards (x2) with two 2s (x2 each), F-3 (x3), after a
        // last K-2 (doublePoints, x2), in two piles (x4).
        fill(s.bottomHand, "F-3 S-5 K-7 L-9 F-10 S-12 K-2 L-2");
        fill(s.rightHand, "");
        fill(s.topHand, "F-4 S-4");
        fill(s.leftHand, "F-6");
        // The seats' counts are fields separate from their hand lists. Left's is set to match its
        // one card, while right's and top's keep the values the deal left.
        s.leftCardsLeft = 1;
        s.doublePoints = true;
        // bottomPiles is cleared first so that only these two piles count toward the ×4.
        s.bottomPiles.clear();
        s.bottomPiles.add(cards("F-3 S-5"));
        s.bottomPiles.add(cards("K-7"));
        PlayingScreen.finishGame(s);
        // With the deal's 13 cards: 130 × 2 × 2 × 2 × 3 × 2 × 4 = 130 × 192 = 24960 points,
        // charged to the player as points × boot chips.
        long points = base * 2 * 2 * 2 * 3 * 2 * 4;
        JSONArray seats = new JSONArray(next(s, Winner.class).getStringExtra("usernew"));
        // Right, whose hand is empty, is listed first with si 3; the player is the fourth entry.
        assertEquals(3, seats.getJSONObject(0).getInt("si"));
        JSONObject player = seats.getJSONObject(3);
        assertEquals(points, player.getLong("point"));
        assertEquals(points * boot, player.getLong("chips"));
        // Top and left are expected at their card counts × 10, doubled; left's one card gives 20.
        assertEquals(s.topCardsLeft * 10 * 2, seats.getJSONObject(1).getLong("point"));
        assertEquals(10 * 2, seats.getJSONObject(2).getLong("point"));
        assertEquals(chips - points * boot, PreferenceManager.getChips());
        // The @Before reset the preferences, so this single loss makes the streak 1.
        assertEquals(1, PreferenceManager.getLossStreak());
        // Then the player wins: each seat's chips come to the player, and the stats move on.
        s.doublePoints = false;
        // An empty bottom hand makes the player the winner. Right gets a card so it no longer ends
        // the game, while top and left keep their hands and counts.
        fill(s.bottomHand, "");
        fill(s.rightHand, "S-9");
        long before = PreferenceManager.getChips();
        long won = PreferenceManager.getGamesWon();
        PlayingScreen.finishGame(s);
        Intent winner = next(s, Winner.class);
        seats = new JSONArray(winner.getStringExtra("usernew"));
        // The player collects every seat's base × boot: right's and top's counts × 10 plus left's
        // one card, 10, with no ×2 now that doublePoints is off.
        long total = (s.rightCardsLeft * 10 + s.topCardsLeft * 10 + 10) * boot;
        assertEquals(0, seats.getJSONObject(0).getInt("si"));
        assertEquals(total, seats.getJSONObject(0).getLong("totalC"));
        assertEquals(before + total, PreferenceManager.getChips());
        assertEquals(won + 1, PreferenceManager.getGamesWon());
        assertEquals(0, PreferenceManager.getLossStreak());
        // This is the first win since the reset, so the highest win equals this total and the
        // highest chips equal the new balance.
        assertEquals(total, PreferenceManager.getHighestWin());
        assertEquals(before + total, PreferenceManager.getHighestChips());
        assertEquals(boot, new JSONObject(winner.getStringExtra("jobj")).getJSONObject("data")
                .getJSONObject("boot").getLong("bootvalue"));
        // IsFromWiFi is read with a default of true, so reading false shows the extra was put as
        // false.
        assertTrue(winner.hasExtra("IsRoundEnd"));
        assertFalse(winner.getBooleanExtra("IsFromWiFi", true));
    }

    @Test
    public void winnerPlaysAgainAtTheTableOrLeavesIt() throws Exception {
        ActivityController<DashBoard> dash = Robolectric.buildActivity(DashBoard.class).setup();
        // DashBoard starts the daily bonus screen on setup; consuming that intent first leaves the
        // Play intent next in the queue.
        next(dash.get(), DailyBonus.class);
        idle(1100);
        click(dash.get().findViewById(R.id.play_normal));
        Intent play = next(dash.get(), PlayingScreen.class);
        // DashBoard is paused and stopped as it would be behind the table, and it is resumed at
        // the end to read the chips it shows then.
        dash.pause().stop();
        PlayingScreen s = Robolectric.buildActivity(PlayingScreen.class, play).setup().get();
        // The same 8 s that dealt waits covers the table's intro and deal.
        idle(8000);
        // A veteran gets a plain deal next time.
        PreferenceManager.setGamesPlayed(10);
        // An empty right hand ends the game as soon as finishGame runs.
        fill(s.rightHand, "");
        PlayingScreen.finishGame(s);
        Winner winner = Robolectric.buildActivity(Winner.class, next(s, Winner.class)).setup().get();
        click(winner.findViewById(R.id.winner_play_again));
        assertTrue(winner.isFinishing());
        idle(3000);
        // The same table deals again; the dealer moved on, so left (seat 4) leads.
        until(() -> s.leftHand.size() < 13);
        // Left's hand below 13 means the new deal happened and left has thrown. The other three
        // hands, still at 13, have not played yet.
        assertEquals(13, s.bottomHand.size());
        assertEquals(13, s.rightHand.size());
        assertEquals(13, s.topHand.size());
        // Leaving: the table closes and DashBoard shows the chips.
        PreferenceManager.setChips(4321);
        // finishGame settles chips again, so the label is compared with the balance after
        // settling, not with 4321.
        PlayingScreen.finishGame(s);
        winner = Robolectric.buildActivity(Winner.class, next(s, Winner.class)).setup().get();
        click(winner.findViewById(R.id.winner_leave));
        // A short idle lets the Leave click's posted work run before the table is checked.
        idle(100);
        assertTrue(s.isFinishing());
        dash.start().resume();
        assertEquals(PreferenceManager.formatChips(PreferenceManager.getChips()),
                ((TextView) dash.get().findViewById(R.id.chip_btn)).getText().toString());
    }

    /**
     * Opens the exit dialog with the back button, checks it is up with its third button hidden,
     * and returns it. ShadowDialog.getLatestDialog gives the most recent dialog shown in this
     * test.
     */
    private static Dialog exitDialog(PlayingScreen s) {
        press(s, R.id.back_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse("no button that does nothing", dialog.findViewById(R.id.button3).isShown());
        return dialog;
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void backAsksBeforeTheDealAndQuotesThePenaltyAfter() throws Exception {
        // table() opens without waiting for the deal, so back is pressed before any card is dealt
        // and the first message shows.
        PlayingScreen s = table();
        Dialog dialog = exitDialog(s);
        assertEquals(s.getString(R.string.exit_message_1), dialogText(dialog, R.id.txt_message));
        // button2 is the dialog's No: it closes the dialog, and the game carries on to its deal
        // and the player's first turn.
        click(dialog.findViewById(R.id.button2));
        assertFalse(dialog.isShowing());
        idle(7000);
        assertTrue("No goes on with the game", s.myTurn);
        // Five cards with a 2 (x2) and F-3 (x3), in one pile.
        myTurn(s, "F-3 S-5 K-7 L-9 K-2", "");
        // bottomCardsLeft, not the five-card hand, sets the base: with 13 left and boot b, the
        // penalty is 130 × 2 × 3 × b = 780b chips.
        long penalty = s.bottomCardsLeft * 10 * 2 * 3 * ScreenScaler.getInstance().bootValue;
        long chips = PreferenceManager.getChips();
        dialog = exitDialog(s);
        // The spaces around the number keep it from matching inside a longer number in the
        // message.
        assertTrue(dialogText(dialog, R.id.txt_message), dialogText(dialog, R.id.txt_message).contains(" " + penalty + " "));
        click(dialog.findViewById(R.id.button2));
        assertFalse(s.isFinishing());
        assertTrue(s.myTurn);
        dialog = exitDialog(s);
        // button1 confirms leaving: exactly the quoted penalty is taken from the chips and the
        // table closes.
        click(dialog.findViewById(R.id.button1));
        assertEquals(chips - penalty, PreferenceManager.getChips());
        assertTrue(s.isFinishing());
    }

    @Test
    public void afterNoOnTheExitDialogAFlushOfSixCardsOfASuitStillPlays() throws Exception {
        PlayingScreen s = dealt();
        // Six spades hold several five-card flushes; the same five must stay playable after the
        // dialog is opened and refused.
        myTurn(s, "S-3 S-5 S-7 S-9 S-11 S-13 K-4", "");
        assertTrue(PlayingScreenTest.allows(s, "S-3 S-5 S-7 S-9 S-11"));
        click(exitDialog(s).findViewById(R.id.button2));
        assertTrue(PlayingScreenTest.allows(s, "S-3 S-5 S-7 S-9 S-11"));
    }

    @Test
    public void chipButtonOpensStoreAndAvatarOpensProfile() {
        PlayingScreen s = dealt();
        press(s, R.id.chip_btn);
        next(s, Store.class);
        press(s, R.id.bottom_user_image);
        Intent profile = next(s, Profile.class);
        // Each extra is read with a default it must not have, false for the flags and -1 for the
        // user index, so the asserts show the extras were put.
        assertTrue(profile.getBooleanExtra("MyProfile", false));
        assertTrue(profile.getBooleanExtra("FromWhere", false));
        assertEquals(0, profile.getIntExtra("user", -1));
    }

    @Test
    public void thePlayersControlsShowOnlyOnThePlayersTurn() throws Exception {
        PlayingScreen s = dealt();
        View controls = s.findViewById(R.id.lnr_controls);
        // The controls are up on the player's first turn after the deal.
        assertTrue(controls.isShown());
        fill(s.rightHand, "S-4 K-9");
        fill(s.topHand, "L-5 K-10");
        fill(s.leftHand, "F-6 K-11");
        // Right's S-4 beats F-3, top's L-5 beats that, and left's F-6 beats that in turn. The
        // controls stay hidden through all three throws and return with the player's turn.
        myTurn(s, "F-3 S-9 K-12", "");
        tap(s, "F-3");
        press(s, R.id.btn_play);
        assertFalse(controls.isShown());
        until(() -> s.rightHand.size() == 1);
        assertFalse(controls.isShown());
        until(() -> s.myTurn);
        assertTrue(controls.isShown());
        // Passing hides them at once, before any seat has moved.
        press(s, R.id.btn_pass);
        assertFalse(controls.isShown());
    }

    @Test
    public void theSeatsCountsShowFromTheDealAndFollowTheThrows() {
        PlayingScreen s = dealt();
        int[] counts = {R.id.right_point, R.id.top_point, R.id.left_point};
        for (int id : counts) {
            assertTrue(s.findViewById(id).isShown());
            assertEquals("13", text(s, id));
        }
        // The sorted hand's first card is its lowest, a single that the free lead allows.
        tap(s, s.bottomHand.get(0).getName());
        press(s, R.id.btn_play);
        until(() -> s.rightHand.size() < 13);
        until(() -> s.myTurn);
        // The hand lists are in the same order as the label ids: right, top, left.
        List<List<com.utils.Card>> hands = java.util.Arrays.asList(s.rightHand, s.topHand, s.leftHand);
        for (int i = 0; i < 3; i++) {
            assertTrue(s.findViewById(counts[i]).isShown());
            assertEquals("" + hands.get(i).size(), text(s, counts[i]));
        }
    }

    @Test
    public void eachSeatsPlayAndLogoShowAtThatSeat() throws Exception {
        PlayingScreen s = dealt();
        // Only top holds three of a rank above the 3s. Right's F-4 K-9 and left's F-6 K-11 pass,
        // so only top's logo comes up.
        fill(s.rightHand, "F-4 K-9");
        fill(s.topHand, "F-5 S-5 L-5 K-10");
        fill(s.leftHand, "F-6 K-11");
        myTurn(s, "F-3 S-3 L-3 K-12", "");
        tap(s, "F-3");
        tap(s, "S-3");
        tap(s, "L-3");
        press(s, R.id.btn_play);
        // The player's cards lie in the middle of the table, not lifted towards the top seat.
        assertEquals(0, ((android.widget.FrameLayout.LayoutParams) s.findViewById(R.id.leftCards).getLayoutParams()).bottomMargin);
        until(() -> s.topHand.size() == 1);
        View top = s.findViewById(R.id.image_back_top);
        assertTrue(top.isShown());
        // The drawable's source resource identifies which kind's logo top's seat shows.
        assertEquals(R.drawable.threeakindlogo, shadowOf(top.getBackground()).getCreatedFromResId());
        assertFalse(s.findViewById(R.id.image_back_right).isShown());
    }

    @Test
    public void aGameScoresItsOwnLastPlayAndTheNextDealStartsOnAnEmptyTable() throws Exception {
        PlayingScreen s = dealt();
        // Right's S-3 is below the player's F-4, so right must answer with K-2, which top's and
        // left's cards cannot beat.
        fill(s.rightHand, "S-3 K-2");
        fill(s.topHand, "S-5 F-6");
        fill(s.leftHand, "L-7 K-8");
        myTurn(s, "F-4 S-9 L-10", "");
        tap(s, "F-4");
        press(s, R.id.btn_play);
        until(() -> s.rightHand.size() == 1);
        until(() -> s.myTurn);
        assertEquals("K-2", names(toBeat(s)));
        // Leaving is asked and refused while right's K-2 lies on the table.
        click(exitDialog(s).findViewById(R.id.button2));
        press(s, R.id.btn_pass);
        // Right leads its S-3 and wins. The last play is no K-2: the player's two cards are 2 x 10.
        until(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent scores = next(s, Winner.class);
        JSONArray seats = new JSONArray(scores.getStringExtra("usernew"));
        assertEquals(3, seats.getJSONObject(0).getInt("si"));
        // The player's S-9 and L-10 hold neither a 2 nor F-3, so the 2 × 10 base stands with no
        // multiplier.
        assertEquals(20, seats.getJSONObject(3).getLong("point"));
        // The table is cleared and waits for the score screen: no deal of its own.
        idle(5000);
        assertFalse(s.findViewById(R.id.right_point).isShown());
        assertTrue(s.bottomHand.isEmpty());
        // The Winner screen is built from the consumed intent only after the idle, so the deal
        // that follows comes from its Play again.
        Winner winner = Robolectric.buildActivity(Winner.class, scores).setup().get();
        click(winner.findViewById(R.id.winner_play_again));
        until(() -> s.findViewById(R.id.left_point).isShown());
        // The new game starts with nothing to beat and right's throw row hidden, so game 1's last
        // throws do not carry over.
        assertTrue(toBeat(s).isEmpty());
        assertFalse(s.findViewById(R.id.lnr_throws_card_new_right).isShown());
        assertEquals("13", text(s, R.id.right_point));
    }

    /**
     * Game 1: the player leads F-3 S-3 and right ends the game with its pair F-9 S-9. Winner's
     * Play again deals game 2; returns the table at the player's first turn there.
     */
    private static PlayingScreen playAgainAfterRightEndsOnAPair() throws Exception {
        PlayingScreen s = dealt();
        // Right's F-9 S-9 beats the player's 3s and empties its hand, ending game 1 on right's
        // first throw.
        fill(s.rightHand, "F-9 S-9");
        fill(s.topHand, "S-5 F-6");
        fill(s.leftHand, "L-7 K-8");
        myTurn(s, "F-3 S-3 L-10", "");
        tap(s, "F-3");
        tap(s, "S-3");
        press(s, R.id.btn_play);
        until(() -> shadowOf(s).peekNextStartedActivity() != null);
        Winner winner = Robolectric.buildActivity(Winner.class, next(s, Winner.class)).setup().get();
        idle(5000);
        click(winner.findViewById(R.id.winner_play_again));
        // The reappearing left_point label marks the new deal; the player's turn is then awaited
        // after whoever leads has thrown.
        until(() -> s.findViewById(R.id.left_point).isShown());
        until(() -> s.myTurn);
        return s;
    }

    @Test
    public void theLastGamesThrowsDoNotCutTheNextGamesPlays() throws Exception {
        PlayingScreen s = playAgainAfterRightEndsOnAPair();
        // Only right's hand is replaced. myTurn's empty table makes the player's pair of 9s a free
        // lead.
        fill(s.rightHand, "F-10 K-10 S-13");
        myTurn(s, "F-9 L-9 K-12", "");
        tap(s, "F-9");
        tap(s, "L-9");
        press(s, R.id.btn_play);
        // Right's F-10 K-10 is its only pair above the 9s; waiting on its hand shows it threw
        // against game 2's play, not game 1's F-9 S-9.
        until(() -> s.rightHand.size() < 3);
        assertEquals("right answers the pair with a pair", "F-10 K-10", names(toBeat(s)));
    }

    @Test
    public void thePlayersRowHoldsNoCardOfTheLastGame() throws Exception {
        PlayingScreen s = playAgainAfterRightEndsOnAPair();
        // leftCards is the row the player's throws go to; game 1's F-3 S-3 must be gone from it by
        // game 2's first turn.
        assertEquals(0, rowSize(s, R.id.leftCards));
    }
}
