package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public static Handler handler;
    public final int playerIndex;
    public final int maxPlayers;
    public int currentTurn;
    Button playButton;
    Button cross;
    Button exitButton;
    FrameLayout boardFrame;
    JSONArray jsonCards;
    ArrayList<Card> selectedCards;
    ArrayList<Card> selectedCards2;
    ArrayList<ArrayList<Card>> handSetsE;
    ArrayList<ArrayList<Card>> handSetsF;
    ArrayList<ArrayList<Card>> handSetsG;
    AnimationDrawable flashAnimation;
    Button clearButton;
    Button hintButton;
    int avatarIndex1;
    int avatarIndex2;
    int avatarIndex3;
    boolean autoPlay;
    ImageView avatarView;
    ImageView avatarView22;
    ImageView avatarView12;
    ImageView avatarView3;
    private TextView bottomUserName;
    ImageView cardImageCT;
    ImageView cardImageCU;
    ImageView cardImageCV;
    ImageView cardImageCS;
    boolean doublePoints;
    boolean dealt;
    LinearLayout bottomLayout2;
    LinearLayout bottomLayout3;
    private int[] cardLeftMargins;
    private float cardWidth2;
    private float cardHeight2;
    Timer countdownTimer2;
    Button fullHouseButton;
    Button straightFlushButton;
    Button flushButton;
    Button straightButton;
    int introStage;
    /**
     * Delay in milliseconds between the steps of the intro animation.
     */
    long delayMillis;
    int countdownSeconds;
    int scoreA;
    int animDoneCount;
    int betUnit;
    int cardCount;
    int countB;
    int bidCount;
    ScreenScaler screenMetrics;
    ArrayList<HashMap<String, BigDecimal>> chipHistory;
    ArrayList<ArrayList<Card>> bottomPiles;
    ImageView[] cardViews3;
    TextView cardCountText;
    ArrayList<ArrayList<Card>> groupsC;
    ArrayList<Card> bottomHand;
    ArrayList<Card> leftHand;
    ArrayList<Card> topHand;
    ArrayList<Card> rightHand;
    final String[] cardNames;
    final int[] cardImageIds;
    private boolean blockTouch;

    /**
     * Ends the game: builds the score entry of every seat, settles the chips and
     * statistics of the bottom player and shows the score screen.
     * Each remaining card is worth ten points; the total is doubled for seven or more
     * cards, for every card of rank 2 and when doublePoints is set, tripled for the F-3
     * and multiplied by four for every sequence after the first.
     */
    static void finishGame(PlayingScreen screen) {
        // Touch is blocked before anything else so no card can be played while the results are
        // being settled.
        screen.blockTouch = true;
        screen.flashAnimation.stop();
        screen.cardImageCS.setVisibility(View.INVISIBLE);
        screen.cardImageCT.setVisibility(View.INVISIBLE);
        screen.cardImageCV.setVisibility(View.INVISIBLE);
        screen.cardImageCU.setVisibility(View.INVISIBLE);
        new JSONObject();
        JSONArray results = new JSONArray();
        try {
            JSONObject bottomPlayer = new JSONObject();
            JSONArray bottomCards = new JSONArray();
            JSONArray bottomSequences = new JSONArray();
            bottomPlayer.put("pp", 0);
            bottomPlayer.put("un", screen.bottomUserName.getText().toString());
            bottomPlayer.put("chips", 1);
            bottomPlayer.put("si", 0);
            long bottomChips;
            int bottomPoints;
            if (screen.bottomHand.size() > 0) {
                for (int i = 0; i < screen.bottomHand.size(); i++) {
                    bottomCards.put(screen.bottomHand.get(i));
                }
                // The base comes from this seat's own counter, not from the number of cards left,
                // and resetRound sets every counter to 13. Example: 13 * 10 = 130; seven or more
                // cards make 260; one rank-2 card makes 520; doublePoints makes 1040; three
                // entries in bottomPiles multiply by 4 twice, giving 16640 points.
                int basePoints = screen.betUnit * 10;
                bottomPoints = screen.bottomHand.size() >= 7 ? basePoints * 2 : basePoints;
                for (int i = 0; i < screen.bottomHand.size(); i++) {
                    if (screen.bottomHand.get(i).rank == 2) {
                        bottomPoints *= 2;
                        Logger.debug(">>> bbbbbbb 111 >>>> ".concat(String.valueOf(bottomPoints)));
                    }
                }
                Logger.debug(">>> bbbbbbb >>>> ".concat(String.valueOf(bottomPoints)));
                for (int i = 0; i < screen.bottomHand.size(); i++) {
                    if (screen.bottomHand.get(i).getName().equals("F-3")) {
                        bottomPoints *= 3;
                    }
                }
                if (screen.doublePoints) {
                    bottomPoints *= 2;
                }
                Logger.debug(">>>> arrryForBottom size >>> " + screen.bottomPiles.size());
                if (screen.bottomPiles.size() > 0) {
                    for (int i = 0; i < screen.bottomPiles.size() - 1; i++) {
                        bottomPoints *= 4;
                    }
                    for (int i = 0; i < screen.bottomPiles.size(); i++) {
                        bottomSequences.put(screen.bottomPiles.get(i));
                    }
                }
                Logger.debug(">>>> arraycB1  >>> ".concat(String.valueOf(bottomSequences)));
                // Chips are the final points times chipsPerPoint. A seat with an empty hand scores
                // 0 points and 0 chips.
                bottomChips = screen.screenMetrics.chipsPerPoint * bottomPoints;
            } else {
                bottomChips = 0L;
                bottomPoints = 0;
            }
            bottomPlayer.put("point", bottomPoints);
            bottomPlayer.put("chips", bottomChips);
            bottomPlayer.put("cards", bottomCards);
            bottomPlayer.put("cardsequence", bottomSequences);

            JSONObject leftPlayer = new JSONObject();
            JSONArray leftCards = new JSONArray();
            JSONArray leftSequences = new JSONArray();
            // "pp" is the avatar index and also selects the name from botNames. "si" is the fixed
            // seat index: 0 bottom, 1 left, 2 top, 3 right.
            leftPlayer.put("pp", screen.avatarIndex1);
            leftPlayer.put("un", ScreenScaler.botNames[screen.avatarIndex1]);
            leftPlayer.put("chips", 1);
            leftPlayer.put("si", 1);
            int leftPoints;
            long leftChips;
            if (screen.leftHand.size() > 0) {
                for (int i = 0; i < screen.leftHand.size(); i++) {
                    leftCards.put(screen.leftHand.get(i));
                }
                // This follows the bottom seat's rules, but the base is cardCount and the
                // sequences come from handSetsF.
                int basePoints = screen.cardCount * 10;
                leftPoints = screen.leftHand.size() >= 7 ? basePoints * 2 : basePoints;
                for (int i = 0; i < screen.leftHand.size(); i++) {
                    if (screen.leftHand.get(i).rank == 2) {
                        leftPoints *= 2;
                        Logger.debug(">>> llllll 111 >>>> ".concat(String.valueOf(leftPoints)));
                    }
                }
                Logger.debug(">>> lllllll >>>> ".concat(String.valueOf(leftPoints)));
                for (int i = 0; i < screen.leftHand.size(); i++) {
                    if (screen.leftHand.get(i).getName().equals("F-3")) {
                        leftPoints *= 3;
                    }
                }
                if (screen.doublePoints) {
                    leftPoints *= 2;
                }
                if (screen.handSetsF.size() > 0) {
                    for (int i = 0; i < screen.handSetsF.size() - 1; i++) {
                        leftPoints *= 4;
                    }
                    for (int i = 0; i < screen.handSetsF.size(); i++) {
                        leftSequences.put(screen.handSetsF.get(i));
                    }
                }
                Logger.debug(">>>> arraycL1  >>> ".concat(String.valueOf(leftSequences)));
                leftChips = leftPoints * screen.screenMetrics.chipsPerPoint;
            } else {
                leftPoints = 0;
                leftChips = 0L;
            }
            leftPlayer.put("point", leftPoints);
            leftPlayer.put("chips", leftChips);
            leftPlayer.put("cards", leftCards);
            leftPlayer.put("cardsequence", leftSequences);

            JSONObject topPlayer = new JSONObject();
            JSONArray topCards = new JSONArray();
            JSONArray topSequences = new JSONArray();
            topPlayer.put("pp", screen.avatarIndex2);
            topPlayer.put("un", ScreenScaler.botNames[screen.avatarIndex2]);
            topPlayer.put("chips", 1);
            topPlayer.put("si", 2);
            long topChips;
            int topPoints;
            if (screen.topHand.size() > 0) {
                for (int i = 0; i < screen.topHand.size(); i++) {
                    topCards.put(screen.topHand.get(i));
                }
                // This follows the bottom seat's rules, but the base is countB and the sequences
                // come from handSetsG.
                int basePoints = screen.countB * 10;
                topPoints = screen.topHand.size() >= 7 ? basePoints * 2 : basePoints;
                for (int i = 0; i < screen.topHand.size(); i++) {
                    if (screen.topHand.get(i).rank == 2) {
                        topPoints *= 2;
                        Logger.debug(">>> tttttt 111 >>>> ".concat(String.valueOf(topPoints)));
                    }
                }
                Logger.debug(">>> tttttt >>>> ".concat(String.valueOf(topPoints)));
                for (int i = 0; i < screen.topHand.size(); i++) {
                    if (screen.topHand.get(i).getName().equals("F-3")) {
                        topPoints *= 3;
                    }
                }
                if (screen.doublePoints) {
                    topPoints *= 2;
                }
                if (screen.handSetsG.size() > 0) {
                    for (int i = 0; i < screen.handSetsG.size() - 1; i++) {
                        topPoints *= 4;
                    }
                    for (int i = 0; i < screen.handSetsG.size(); i++) {
                        topSequences.put(screen.handSetsG.get(i));
                    }
                }
                Logger.debug(">>>> arraycT1  >>> ".concat(String.valueOf(topSequences)));
                topChips = topPoints * screen.screenMetrics.chipsPerPoint;
            } else {
                topPoints = 0;
                topChips = 0L;
            }
            topPlayer.put("point", topPoints);
            topPlayer.put("chips", topChips);
            topPlayer.put("cards", topCards);
            topPlayer.put("cardsequence", topSequences);

            JSONObject rightPlayer = new JSONObject();
            JSONArray rightCards = new JSONArray();
            JSONArray rightSequences = new JSONArray();
            rightPlayer.put("pp", screen.avatarIndex3);
            rightPlayer.put("un", ScreenScaler.botNames[screen.avatarIndex3]);
            rightPlayer.put("chips", 1);
            rightPlayer.put("si", 3);
            long rightChips;
            int rightPoints;
            if (screen.rightHand.size() > 0) {
                for (int i = 0; i < screen.rightHand.size(); i++) {
                    rightCards.put(screen.rightHand.get(i));
                }
                // This follows the bottom seat's rules, but the base is bidCount and the sequences
                // come from handSetsE.
                int basePoints = screen.bidCount * 10;
                rightPoints = screen.rightHand.size() >= 7 ? basePoints * 2 : basePoints;
                for (int i = 0; i < screen.rightHand.size(); i++) {
                    if (screen.rightHand.get(i).rank == 2) {
                        rightPoints *= 2;
                        Logger.debug(">>> rrrrrr 111 >>>> ".concat(String.valueOf(rightPoints)));
                    }
                }
                Logger.debug(">>> rrrrrr >>>> ".concat(String.valueOf(rightPoints)));
                for (int i = 0; i < screen.rightHand.size(); i++) {
                    if (screen.rightHand.get(i).getName().equals("F-3")) {
                        rightPoints *= 3;
                    }
                }
                if (screen.doublePoints) {
                    rightPoints *= 2;
                }
                if (screen.handSetsE.size() > 0) {
                    for (int i = 0; i < screen.handSetsE.size() - 1; i++) {
                        rightPoints *= 4;
                    }
                    for (int i = 0; i < screen.handSetsE.size(); i++) {
                        rightSequences.put(screen.handSetsE.get(i));
                    }
                }
                Logger.debug(">>>> arraycR1  >>> ".concat(String.valueOf(rightSequences)));
                rightChips = rightPoints * screen.screenMetrics.chipsPerPoint;
            } else {
                rightPoints = 0;
                rightChips = 0L;
            }
            rightPlayer.put("point", rightPoints);
            rightPlayer.put("chips", rightChips);
            rightPlayer.put("cards", rightCards);
            rightPlayer.put("cardsequence", rightSequences);

            // The seat whose hand is empty won; the winner is listed first
            if (screen.bottomHand.size() <= 0) {
                // The winner's totalP and totalC are the sums of the other three seats. Here the
                // whole sum is added to the stored chip balance.
                bottomPlayer.put("totalP", leftPoints + rightPoints + topPoints);
                long totalChips = rightChips + leftChips + topChips;
                bottomPlayer.put("totalC", totalChips);
                // Entries run bottom, right, top, left, starting from the winner and wrapping
                // round. Every branch below keeps this same cycle.
                results.put(bottomPlayer);
                results.put(rightPlayer);
                results.put(topPlayer);
                results.put(leftPlayer);
                PreferenceManager.setChips(PreferenceManager.getChips() + totalChips);
                PreferenceManager.setLossStreak(0L);
                screen.screenMetrics.winStreak = screen.screenMetrics.winStreak + 1;
                Logger.debug(">>> GameWon >>>> " + PreferenceManager.getGamesWon());
                PreferenceManager.setGamesWon(PreferenceManager.getGamesWon() + 1L);
                if (totalChips > (int) PreferenceManager.getHighestWin()) {
                    PreferenceManager.setHighestWin(totalChips);
                }
                long chips = (int) PreferenceManager.getChips();
                if (chips > (int) PreferenceManager.getHighestChips()) {
                    PreferenceManager.setHighestChips(chips);
                }
                screen.animDoneCount = 0;
                screen.exitButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
                Logger.debug(">>> GameWon 111 >>>> " + PreferenceManager.getGamesWon());
                // The bonus is pending only on exactly the second win in a row, and only if it has
                // not been shown before.
                screen.screenMetrics.streakBonusPending = screen.screenMetrics.winStreak == 2
                        && !PreferenceManager.isStreakBonusShown();
                Logger.debug(">>> Chipssssmmm >>>> " + PreferenceManager.getChips());
            } else if (screen.rightHand.size() <= 0) {
                // When a bot wins, the stored balance loses only bottomChips. The bots' own chips
                // are not kept anywhere. Any loss also resets the win streak and the pending
                // bonus.
                rightPlayer.put("totalP", leftPoints + bottomPoints + topPoints);
                rightPlayer.put("totalC", bottomChips + leftChips + topChips);
                results.put(rightPlayer);
                results.put(topPlayer);
                results.put(leftPlayer);
                results.put(bottomPlayer);
                screen.screenMetrics.winStreak = 0;
                PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
                PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
                screen.screenMetrics.streakBonusPending = false;
                Logger.debug(">>> Chipssssrrrr >>>> " + PreferenceManager.getChips());
            } else if (screen.topHand.size() <= 0) {
                topPlayer.put("totalP", leftPoints + bottomPoints + rightPoints);
                topPlayer.put("totalC", bottomChips + leftChips + rightChips);
                results.put(topPlayer);
                results.put(leftPlayer);
                results.put(bottomPlayer);
                results.put(rightPlayer);
                screen.screenMetrics.winStreak = 0;
                PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
                PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
                screen.screenMetrics.streakBonusPending = false;
                Logger.debug(">>> Chipssssttttt >>>> " + PreferenceManager.getChips());
            } else if (screen.leftHand.size() <= 0) {
                leftPlayer.put("totalP", rightPoints + bottomPoints + topPoints);
                leftPlayer.put("totalC", bottomChips + rightChips + topChips);
                results.put(leftPlayer);
                results.put(bottomPlayer);
                results.put(rightPlayer);
                results.put(topPlayer);
                screen.screenMetrics.winStreak = 0;
                PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
                PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
                screen.screenMetrics.streakBonusPending = false;
                Logger.debug(">>> Chipsssslllll >>>> " + PreferenceManager.getChips());
            }
        } catch (JSONException e) {
            // After an exception the settlement above may not have run and results may be partial.
            // The score screen is still shown with whatever was added. If no hand is empty, no
            // branch runs and results reaches the score screen empty.
            Logger.info("_SCORE_SCREEN : exception in setting user");
        }
        if (!PreferenceManager.isPremium() && !PreferenceManager.isAdsDisabled()) {
            // Keep the results until the ad has been shown
            if (DashBoard.adManager != null && DashBoard.adManager.isReady()) {
                DashBoard.adManager.show("startwinner");
                screen.jsonCards = results;
                return;
            }
            // The ad is not ready, so the scores are shown at once.
            screen.showScoreScreen(results);
            return;
        }
        screen.showScoreScreen(results);
    }

    /**
     * The button is made both disabled and unclickable, and its background is swapped so it looks
     * inactive.
     */
    private void disablePlayButton2() {

        playButton.setEnabled(false);
        playButton.setClickable(false);
        playButton.setBackgroundResource(R.drawable.playdisable);
    }

    /**
     * For each group in groupsC, this collects the selected cards whose names match cards of that
     * group. The submit button is enabled and the search stops at the first group with exactly two
     * matches. Every group before it disables the play button. If groupsC is empty, the button
     * state is left as it was.
     */
    private void checkPairTips() {

        for (int j = 0; j < groupsC.size(); j++) {

            // This is cleared per group, so afterwards it holds the matches of the last group
            // examined.
            selectedCards.clear();

            int k = 0;
            int l = 0;
            while (l < groupsC.get(j).size()) {

                int z = 0;
                while (z < selectedCards2.size()) {

                    if (groupsC.get(j).get(l).getName().equals(selectedCards2.get(z).getName())) {

                        Logger.info(">>>>>>>  mycard Count increse >>> " + k);

                        selectedCards.add(selectedCards2.get(z));
                        k++;
                        Logger.info(">>>>>>>  mycard Count increse 11  >>> " + k + " >>> OPAircards "+selectedCards);
                        // Each card of the group counts at most one selected card.
                        break;
                    }

                    Logger.debug(">>> UpcardSize Perform >>>  ");

                    z++;
                }

                Logger.debug(">>> PairCardsForTips.get(j) Perform >>>  " + String.valueOf(groupsC.get(j)));


                //increase the counter
                l++;

            }
            // Fewer or more than two matches do not qualify.
            if (k == 2) {
                Logger.info(">>>>>>>  mycard Count 2222 >>> ");

                enableSubmitButton();
                break;

            } else {

                disablePlayButton2();

            }

        }
    }

    /**
     * The vibration lasts 400 ms.
     */
    private void vibrateIfEnabled() {
        if (PreferenceManager.isVibrationEnabled()) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            assert v != null;
            v.vibrate(400);
        }
    }

    /**
     * This only drops the reference; the timer is not cancelled here. It always returns null.
     */
    static Timer clearTimer(PlayingScreen screen) {
        screen.countdownTimer2 = null;
        return null;
    }

    /**
     * Lays out the bottom hand from left to right. Example: width 1400 and cardWidth2 100 give
     * centreX 200 and overlap 25. Ten cards give extraPadding 3, so the first margin is 275, the
     * second 275 + (int)(100 / 1.8) = 330, and so on.
     */
    final void redrawCards() {
        Logger.info(" NNNNNNNNNN REDRAW_CARDS ");

        try {
            boardFrame.setVisibility(View.VISIBLE);
            int centreX = (int) (screenMetrics.width / 7.0);
            int overlap = (int) (cardWidth2 / 4.0f);
            // Hands shorter than 13 cards are shifted right by a quarter card width per missing
            // card. Larger hands get no shift.
            int extraPadding = 13 - bottomHand.size();
            if (extraPadding < 0) {
                extraPadding = 0;
            }

            // Hide unused image views
            for (int i = bottomHand.size(); i < cardViews3.length; i++) {
                cardViews3[i].setVisibility(View.GONE);
            }

            // Calculate left margins
            if (bottomHand.size() > 0) {
                // With an empty hand the old margins are kept, but the placement loop below does
                // not run.
                cardLeftMargins = new int[bottomHand.size()];
                cardLeftMargins[0] = centreX + extraPadding * overlap;
                for (int k = 1; k < cardLeftMargins.length; k++) {
                    cardLeftMargins[k] = (cardLeftMargins[0] + (int) (cardWidth2 / 1.8 * k));
                }
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        try {

            // Place cards
            for (int i = 0; i < cardViews3.length; i++) {
                if (cardViews3[i].getAnimation() != null) {
                    cardViews3[i].clearAnimation();
                }
                // Views are raised in index order, so each card is drawn over the one to its left.
                cardViews3[i].bringToFront();
            }
            boardFrame.invalidate();
            for (int i = 0; i < bottomHand.size(); i++) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) cardWidth2, (int) cardHeight2);

                layoutParams.leftMargin = cardLeftMargins[i];
                layoutParams.gravity = Gravity.BOTTOM;
                cardViews3[i].setLayoutParams(layoutParams);
                cardViews3[i].setVisibility(View.VISIBLE);
                cardViews3[i].bringToFront();
                // There is no break, so the last matching name wins. If no name matches, the view
                // keeps its previous image.
                for (int o = 0; o < cardNames.length; o++) {
                    if (bottomHand.get(i).getName().equals(cardNames[o])) {
                        cardViews3[i].setImageResource(cardImageIds[o]);
                    }
                }
            }

            // Sorting happens after the images are assigned. The views show the order the hand had
            // on entry, and the sorted order appears on the next redraw.
            bottomHand = sortCards(bottomHand);
            boardFrame.invalidate();

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new round: refreshes the chip label and resets the per-seat scoring bases. The
     * intro plays on the first round; later rounds go straight to the turn timer.
     */
    @SuppressLint("SetTextI18n")
    final void resetRound() {
        clearCardAnimations();
        exitButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        // These four counters are the scoring bases used by finishGame for the bottom, left, right
        // and top seats.
        betUnit = 13;
        cardCount = betUnit;
        bidCount = betUnit;
        countB = betUnit;
        // countdownSeconds must hold milliseconds on entry, for example 15000 becomes 15. Integer
        // division truncates, and a second call without resetting it would turn 15 into 0.
        countdownSeconds /= 1000;
        countdownSeconds = Math.round(countdownSeconds);

        resetScreen();

        // introStage goes from 0 to 1 only once, so the intro plays only for the first round.
        if (introStage == 0) {
            introStage++;
            playIntroAnimations();
        } else {
            startTurnTimer(false);
        }
    }

    /**
     * Scales the three bot avatars from nothing to full size around their centres, one after
     * another, then finishes the intro. Example: delayMillis 500 starts them at 500, 1000 and 1500
     * ms and calls onIntroFinished at 2000 ms.
     */
    private void playIntroAnimations() {
        Animation scaleOutAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Fill-after keeps each avatar at full size once its 800 ms animation ends.
        scaleOutAnimation.setFillAfter(true);
        scaleOutAnimation.setDuration(800L);

        // Each view gets its own Animation object, so each keeps its own start time.
        Animation scaleOutAnimation2 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleOutAnimation2.setFillAfter(true);
        scaleOutAnimation2.setDuration(800L);

        Animation scaleOutAnimation3 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleOutAnimation3.setFillAfter(true);
        scaleOutAnimation3.setDuration(800L);

        // The shared static Handler is created on the first call and posts to the Looper of the
        // thread that created it.
        if (handler == null) {
            handler = new Handler();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                avatarView3.startAnimation(scaleOutAnimation);
            }
        }, delayMillis);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                avatarView22.startAnimation(scaleOutAnimation2);
            }
        }, delayMillis * 2);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                avatarView12.startAnimation(scaleOutAnimation3);
            }
        }, delayMillis * 3);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PlayingScreen.onIntroFinished(PlayingScreen.this);
            }
        }, delayMillis * 4);
    }

    /**
     * Orders cards ascending by sortKey. Any object that is not a Card causes a
     * ClassCastException.
     */
    public final class CardComparator implements Comparator {

        @Override
        public final int compare(Object o1, Object o2) {
            return Integer.valueOf(((Card) o1).sortKey()).compareTo(((Card) o2).sortKey());
        }
    }

    /**
     * Compares the second rank against the first, so higher ranks come first.
     */
    public final class DescendingRankComparator implements Comparator {
        @Override
        public final int compare(Object arg0, Object arg1) {
            int comp = ((Card) arg0).rank;
            return Integer.valueOf(((Card) arg1).rank).compareTo(comp);
        }
    }

}
