package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.CardDeck;
import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    ImageView bottomUserImage, avatarView1, avatarView2, avatarView22, avatarView12, bottomCard, avatarView3;
    LinearLayout bottomLayout, bottomLayout2, bidPanel, actionLayout;
    FrameLayout boardFrame;
    TextView cardCountText;
    Button playButton, straightButton, playButton2;
    int dealerSeat, avatarIndex1, avatarIndex3, avatarIndex2;
    public static Handler handler;
    public int currentTurn;
    int remainingCards;
    boolean autoPlay, myTurn, isStraight, isStraightFlush, isFourOfAKind, isFlush, isFullHouse;
    ArrayList<HashMap<String, BigDecimal>> chipHistory;
    public final int playerIndex;
    long delayMillis;
    ImageView[] bottomCardViews;
    private TextView bottomUserName, avatarLabel2, avatarLabel1, avatarLabel3;
    /**
     * Parallel with cardImageIds: the image for cardNames[i] is cardImageIds[i].
     */
    final String[] cardNames;

    int dimColor;
    boolean isVisible;
    ScreenScaler screenMetrics;
    final int[] cardImageIds;


    ArrayList<Card> bottomCards;

    Random random;

    CardDeck audioHelper;

    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> forKindGroups;
    ArrayList<Card> selectedCards;
    ArrayList<Card> checkedCards;

    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    ArrayList<ArrayList<Card>> flushGroups;
    ImageView[] cardViews3;
    ArrayList<Card> bottomHand;

    private ArrayList<Card> dealtCardsF;
    private ArrayList<Card> dealtCardsG;
    private ArrayList<Card> selectedCards3;

    /**
     * Orders cards by getScore(), highest first. As a raw Comparator it casts, so anything that is
     * not a Card throws ClassCastException.
     */
    public final class ScoreDescComparator implements Comparator {
        @Override
        public final int compare(Object ob1, Object ob2) {
            Card c1 = (Card) ob1;
            Card c2 = (Card) ob2;
            int rank1 = c1.getScore();
            int rank2 = c2.getScore();
            return Integer.valueOf(rank2).compareTo(rank1);
        }
    }

    /**
     * Orders cards by the rank field, highest first.
     */
    public final class DescendingRankComparator implements Comparator {

        @Override
        public final int compare(Object ob1, Object ob2) {
            Card c1 = (Card) ob1;
            Card c2 = (Card) ob2;
            int rank1 = c1.rank;
            int rank2 = c2.rank;
            return Integer.valueOf(rank2).compareTo(rank1);
        }
    }

    /**
     * Orders cards by getOrder(), lowest first.
     */
    public final class CardComparator implements Comparator {

        @Override
        public final int compare(Object ob1, Object ob2) {
            Card c1 = (Card) ob1;
            Card c2 = (Card) ob2;
            int rank1 = c1.getOrder();
            int rank2 = c2.getOrder();
            return Integer.valueOf(rank1).compareTo(rank2);
        }
    }


    @SuppressLint("SetTextI18n")
    private void showAvatars() {
        // Indexes 0 to 59 require avatarImages and avatarNames to have at least 60 entries. The
        // loops below draw again until the three seats get different avatars.
        avatarIndex1 = random.nextInt(60);
        Logger.debug(">>>>>avatra image number = RI1=" + avatarIndex1);
        avatarView12.setImageResource(ScreenScaler.avatarImages[avatarIndex1]);
        avatarView12.setVisibility(View.VISIBLE);
        avatarLabel1.setText("" + ScreenScaler.avatarNames[avatarIndex1]);
        do {
            avatarIndex2 = random.nextInt(60);
        } while (avatarIndex2 == avatarIndex1);
        Logger.debug(">>>>>avatra image number = RI2=" + avatarIndex2);
        avatarView22.setImageResource(ScreenScaler.avatarImages[avatarIndex2]);
        avatarView22.setVisibility(View.VISIBLE);
        avatarLabel2.setText("" + ScreenScaler.avatarNames[avatarIndex2]);
        do {
            avatarIndex3 = random.nextInt(60);
        } while (avatarIndex2 == avatarIndex3 || avatarIndex3 == avatarIndex1);
        Logger.debug(">>>>>avatra image number = RI3=" + avatarIndex3);
        avatarView3.setImageResource(ScreenScaler.avatarImages[avatarIndex3]);
        avatarView3.setVisibility(View.VISIBLE);
        avatarLabel3.setText("" + ScreenScaler.avatarNames[avatarIndex3]);
        // An empty stored path means no profile picture. If the file cannot be decoded or scaled,
        // the exception is caught and the view keeps whatever it showed before.
        if (PreferenceManager.getProfileImagePath().equals("")) {
            bottomUserImage.setImageResource(PreferenceManager.getDefaultAvatar());
        } else {
            try {
                Bitmap b = BitmapFactory.decodeFile(PreferenceManager.getProfileImagePath());
                // The picture is forced to 256x256 without filtering, so its aspect ratio is not
                // kept.
                Bitmap resized = Bitmap.createScaledBitmap(b, 256, 256, false);
                bottomUserImage.setImageBitmap(resized);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        bottomUserName.setText("" + PreferenceManager.formatName(PreferenceManager.getUserName()));
        bottomUserImage.setVisibility(View.VISIBLE);
    }

    private void showHandLogo() {
        audioHelper.playSound();
        currentTurn = 1;
        Logger.debug(">>>>>>>>    check card ............ThrowCard= " + selectedCards);
        // showPlayedCards hands the turn on only while this flag is true and then clears it, so
        // the hand-off runs once per throw.
        isVisible = true;
        selectedCards3.clear();
        Logger.debug(">>> mycard pairCrads 3333>>>> " + selectedCards);
        bottomCard.setVisibility(View.GONE);
        ArrayList<Integer> bottomSpread = new ArrayList<>();
        for (int i = 0; i < selectedCards.size(); i++) {
            for (int j = 0; j < bottomHand.size(); j++) {
                // Cards are matched by reference, not by name, so selectedCards must hold the very
                // Card objects taken from bottomHand; a different object with the same name is not
                // found. Each match is recorded three times: its hand index, the played list
                // selectedCards3 and dealtCardsF.
                if (selectedCards.get(i) == bottomHand.get(j)) {
                    Logger.debug("<<<<<< BottomSpread 44:: " + bottomSpread.size());
                    bottomSpread.add(j);
                    selectedCards3.add(bottomHand.get(j));
                    dealtCardsF.add(bottomHand.get(j));
                    Logger.debug("<<<<<< BottomSpread 55:: " + bottomSpread);
                }
            }
        }
        // Remove the thrown cards from the hand
        for (int j = 0; j < selectedCards.size(); j++) {
            for (int i = 0; i < bottomHand.size(); i++) {
                // Same reference match as above: a card leaves bottomHand only if that exact
                // object was selected.
                if (bottomHand.get(i) == selectedCards.get(j)) {
                    bottomHand.remove(i);
                }
            }
        }

        ImageView avatr1, avatr2;

        // The logo depends on how many cards were thrown. One card shows a logo only for "K-2".
        // Three always show the three-of-a-kind logo. Five show the first set flag in the order
        // straight, four of a kind, flush, straight flush, full house. Two or four cards show
        // none.
        if (selectedCards.size() == 1) {
            if (selectedCards.get(0).getName().equals("K-2")) {
                avatr2 = avatarView2;
                avatr2.setBackgroundResource(R.drawable.bigtwologo);
                avatr2.setVisibility(View.VISIBLE);
                avatr2.bringToFront();
                // The view brought to front last ends on top. Here the thrown cards cover the
                // logo, while in the three-card, straight, flush, straight-flush and full-house
                // branches the logo is raised last and sits above them.
                bottomLayout.bringToFront();
                avatr1 = avatarView1;
                avatr1.setVisibility(View.GONE);
            }
        } else if (selectedCards.size() == 3) {
            avatr1 = avatarView1;
            avatr1.setBackgroundResource(R.drawable.threeakindlogo);
            avatr1.setVisibility(View.VISIBLE);
            bottomLayout.bringToFront();
            avatr1.bringToFront();
            avatr2 = avatarView2;
            avatr2.setVisibility(View.GONE);
        } else if (selectedCards.size() == 5) {
            if (isStraight) {
                avatr1 = avatarView1;
                avatr1.setBackgroundResource(R.drawable.straightlogo);
                avatr1.setVisibility(View.VISIBLE);
                avatarView2.setVisibility(View.GONE);
                bottomLayout.bringToFront();
                avatr1.bringToFront();
            } else if (isFourOfAKind) {
                avatr2 = avatarView2;
                avatr2.setBackgroundResource(R.drawable.fourakindlogo);
                avatr2.setVisibility(View.VISIBLE);
                avatarView1.setVisibility(View.GONE);
                avatr2.bringToFront();
                bottomLayout.bringToFront();
            } else if (isFlush) {
                avatr1 = avatarView1;
                avatr1.setBackgroundResource(R.drawable.flushlogo);
                avatr1.setVisibility(View.VISIBLE);
                avatarView2.setVisibility(View.GONE);
                bottomLayout.bringToFront();
                avatr1.bringToFront();
            } else if (isStraightFlush) {
                avatr1 = avatarView1;
                avatr1.setBackgroundResource(R.drawable.straightflushlogo);
                avatr1.setVisibility(View.VISIBLE);
                avatarView2.setVisibility(View.GONE);
                bottomLayout.bringToFront();
                avatr1.bringToFront();
            } else if (isFullHouse) {
                avatr1 = avatarView1;
                avatr1.setBackgroundResource(R.drawable.fullhouselogo);
                avatr1.setVisibility(View.VISIBLE);
                avatarView2.setVisibility(View.GONE);
                bottomLayout.bringToFront();
                avatr1.bringToFront();
            }
        }
        renderBottomCards();
    }

    // Picks the seat that starts bidding from the dealer's seat
    static void startBidSelection(PlayingScreen screen) {
        Logger.info(">>>>> @startBidSelection dealer = " + screen.dealerSeat);
        int dealer = screen.dealerSeat;
        // Dealer seat to first bidder: 4 gives 1, 1 or 5 gives 4, 2 gives 3, 3 gives 2, and any
        // other seat, including 0, gives 0.
        int bidder = 3;
        if (dealer == 4) {
            bidder = 1;
        } else if (screen.dealerSeat != 1 && screen.dealerSeat != 5) {
            if (screen.dealerSeat != 2) {
                bidder = screen.dealerSeat == 3 ? 2 : 0;
            }
        } else {
            bidder = 4;
        }
        screen.startBidding(bidder);
    }

    private void renderBottomCards() {
        bottomLayout.removeAllViews();
        Logger.debug("<<<<<< bottomSpread pairCrads: " + selectedCards);
        // This only appends, so bottomCards keeps every card played through this method and the
        // whole list is redrawn each time.
        bottomCards.addAll(selectedCards);
        // showPlayedCards writes into this array by the same index, so this array must be at least
        // as long as bottomCards whenever that method runs.
        bottomCardViews = new ImageView[bottomCards.size()];
        Logger.debug("<<<<<< bottomSpread 3333: " + bottomCards.size());

        for (int i = 0; i < bottomCards.size(); i++) {
            bottomCardViews[i] = new ImageView(this);
            // Card size is scaled from a 1280-pixel-wide reference, multiplying before dividing so
            // integer division loses less. At a width of 1920: w = 80*1920/1280 = 120 and h =
            // 100*120/80 = 150, keeping the 4:5 shape.
            int w = (80 * screenMetrics.screenWidth / 1280);
            int h = ((100 * w) / 80);

            if (i == 0) {
                Logger.debug("<<<<<< bottomSpread 2222: ");
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, h);
                bottomCardViews[i].setLayoutParams(p);
            } else {
                Logger.debug("<<<<<< bottomSpread 4444: ");
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w,
                        h);
                // Each card after the first overlaps the previous one by half a card width; at a
                // width of 1920 the margin is -60 against a card 120 wide.
                p.leftMargin = -(40 * screenMetrics.screenWidth / 1280);
                bottomCardViews[i].setLayoutParams(p);
            }

            // A card is shown only if its name equals an entry of cardNames. A name with no match
            // leaves its view unadded, so nothing is drawn for that card.
            for (int j = 0; j < cardNames.length; j++) {
                if (bottomCards.get(i).getName().equals(cardNames[j])) {
                    bottomCardViews[i].setBackgroundResource(cardImageIds[j]);
                    bottomLayout.addView(bottomCardViews[i]);
                    Logger.debug("<<<<<< bottomSpread 5555: " + bottomLayout);
                }
            }
            Logger.debug("<<<< bottomSpread CARD ADDED: ");
        }
        redrawCards();
        // A zero delay runs the animations on a later turn of this thread's message loop, after
        // the current work that added the views has finished. new Handler() binds to the calling
        // thread's looper, so this must be called on a looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView currentTurnIndicator;
                animateSpread(PlayingScreen.this, bottomLayout);
                // Whichever logo showHandLogo left visible is animated; avatarView1 is used even
                // when neither is visible.
                if (avatarView2.getVisibility() == View.VISIBLE) {
                    currentTurnIndicator = avatarView2;
                } else {
                    currentTurnIndicator = avatarView1;
                }
                animateLogo(PlayingScreen.this, currentTurnIndicator);
            }
        }, 0L);
    }

    // Moves the next card of the draw pile into the hand
    static void drawNextCard(PlayingScreen screen) {
        // Cards come from the front of the draw pile; with an empty pile only the redraw happens.
        if (screen.dealtCardsG.size() > 0) {
            screen.bottomHand.add(screen.dealtCardsG.get(0));
            screen.dealtCardsG.remove(0);
        }
        screen.redrawCards();
    }

    private void detectHandTypes() {
        showTipsHand();
        Logger.debug(">>> CheckCards >>> " + checkedCards);
        loop:
        for (int i = 0; i < straightGroups.size(); i++) {
            int counterrr = 0;
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                int finalArraynew = straightGroups.get(i).size();
                Logger.debug(">>> FinalArraynew Size >>> " + finalArraynew);
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(straightGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Straight Perform >>> ");
                        counterrr++;
                        Logger.debug(">>> Counterrr 111 >>> " + counterrr);
                        if (counterrr == finalArraynew) {
                            Logger.debug(">>> isstraight Perform >>> ");
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            // Straights, four of a kind and straight flushes order the selection
                            // by rank, highest first. Flushes order it by score, highest first.
                            // Full houses leave it unsorted.
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            isStraight = true;
                            Logger.debug(">>> PairCrads Tips 11 >>>> " + selectedCards);
                            break loop;
                        }
                    }
                }
            }
        }
        // Each hand type below is checked independently of the ones before, so one selection can
        // set several flags; showHandLogo decides which one is shown.
        int counter1;
        loop:
        for (int i = 0; i < flushGroups.size(); i++) {
            counter1 = 0;
            for (int j = 0; j < flushGroups.get(i).size(); j++) {
                int finalflushs = flushGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(flushGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Flush Perform >>> ");
                        counter1++;
                        if (counter1 == finalflushs) {
                            isFlush = true;
                            Collections.sort(selectedCards, new ScoreDescComparator());
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < forKindGroups.size(); i++) {
            counter1 = 0;
            for (int j = 0; j < forKindGroups.get(i).size(); j++) {
                int forkind = forKindGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(forKindGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Straight Perform >>> ");
                        counter1++;
                        if (counter1 == forkind) {
                            isFourOfAKind = true;
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            break loop;
                        }
                    }
                }
            }
        }
        loop:
        for (int i = 0; i < fullHouseGroups.size(); i++) {
            counter1 = 0;
            for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                int fullhouse = fullHouseGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(fullHouseGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> FullHouse Perform >>> ");
                        counter1++;
                        if (counter1 == fullhouse) {
                            isFullHouse = true;
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < straightFlushGroups.size(); i++) {
            int counterrr11 = 0;
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                int straightFlush = straightFlushGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> StraightFlush Perform >>> ");
                        counterrr11++;
                        if (counterrr11 == straightFlush) {
                            isStraightFlush = true;
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            break loop;
                        }
                    }
                }
            }

        }
        enableSubmitButton();
    }

    static void startBiddingAtTwo(PlayingScreen screen) {
        screen.startBidding(2);
    }

    /**
     * Runs the same five checks with the same sorts as detectHandTypes.
     */
    private void detectHandTypesAlt() {
        showTipsHand();
        Logger.debug(">>> CheckCards >>> " + checkedCards);

        loop:
        for (int i = 0; i < straightGroups.size(); i++) {
            int counterrr = 0;
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                int finalArraynew = straightGroups.get(i).size();

                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(straightGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Straight Perform >>> ");
                        counterrr++;

                        if (counterrr == finalArraynew) {
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            isStraight = true;
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < flushGroups.size(); i++) {
            int counter1 = 0;
            for (int j = 0; j < flushGroups.get(i).size(); j++) {
                int finalflushs = flushGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(flushGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Flush Perform >>> ");
                        counter1++;
                        if (counter1 == finalflushs) {
                            isFlush = true;
                            Collections.sort(selectedCards, new ScoreDescComparator());
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < forKindGroups.size(); i++) {
            int counter1 = 0;
            for (int j = 0; j < forKindGroups.get(i).size(); j++) {
                int forkind = forKindGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(forKindGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> Straight Perform >>> ");
                        counter1++;
                        if (counter1 == forkind) {
                            isFourOfAKind = true;
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            break loop;
                        }
                    }
                }
            }
        }
        loop:
        for (int i = 0; i < fullHouseGroups.size(); i++) {
            int counter1 = 0;
            for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                int fullhouse = fullHouseGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(fullHouseGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> FullHouse Perform >>> ");
                        counter1++;
                        if (counter1 == fullhouse) {
                            isFullHouse = true;
                            break loop;
                        }
                    }
                }
            }
        }

        loop:
        for (int i = 0; i < straightFlushGroups.size(); i++) {
            int counterrr11 = 0;
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                int straightFlush = straightFlushGroups.get(i).size();
                for (int k = 0; k < checkedCards.size(); k++) {
                    if (checkedCards.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                        Logger.debug(">>> StraightFlush Perform >>> ");
                        counterrr11++;
                        if (counterrr11 == straightFlush) {
                            isStraightFlush = true;
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            break loop;
                        }
                    }
                }
            }
        }
        enableSubmitButton();
    }

    // Lays the played cards out on the table and hands the turn on
    static void showPlayedCards(PlayingScreen screen) {
        // Both rows are cleared, but the cards are rebuilt only into bottomLayout2, so
        // bottomLayout stays empty.
        screen.bottomLayout2.removeAllViews();
        screen.bottomLayout.removeAllViews();
        Logger.debug("<<<<<< bottomSpread pairCrads: " + screen.selectedCards);
        Logger.debug("<<<<<< bottomSpread 3333: " + screen.bottomCards.size());
        for (int i = 0; i < screen.bottomCards.size(); i++) {
            screen.bottomCardViews[i] = new ImageView(screen);
            int w = (80 * screen.screenMetrics.screenWidth / 1280);
            int h = ((100 * w) / 80);

            if (i == 0) {
                Logger.debug("<<<<<< bottomSpread 2222: ");
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, h);
                screen.bottomCardViews[i].setLayoutParams(p);
            } else {
                Logger.debug("<<<<<< bottomSpread 4444: ");
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, h);
                p.leftMargin = -(40 * screen.screenMetrics.screenWidth / 1280);
                screen.bottomCardViews[i].setLayoutParams(p);
            }

            for (int j = 0; j < screen.cardNames.length; j++) {
                if (screen.bottomCards.get(i).getName().equals(screen.cardNames[j])) {
                    screen.bottomCardViews[i].setBackgroundResource(screen.cardImageIds[j]);
                    screen.bottomLayout2.addView(screen.bottomCardViews[i]);
                    Logger.debug("<<<<<< bottomSpread 5555: " + screen.bottomLayout2);
                }
            }
            Logger.debug("<<<< bottomSpread CARD ADDED: ");
        }
        // Only the first call after a throw hands the turn on; later calls just lay the cards out
        // again and schedule the delayed task.
        if (screen.isVisible) {
            screen.isVisible = false;
            screen.myTurn = false;
            screen.bottomLayout2.setVisibility(View.VISIBLE);
            screen.bottomLayout2.bringToFront();
            screen.bidPanel.setVisibility(View.GONE);
            screen.actionLayout.setVisibility(View.GONE);
            try {
                screen.cardCountText.setText("" + screen.bottomHand.size());
                screen.remainingCards = screen.bottomHand.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dim and lock the cards left in the hand
            for (int i = 0; i < screen.bottomHand.size(); i++) {
                // cardViews3 is indexed by hand position, so it needs at least as many entries as
                // bottomHand.
                screen.cardViews3[i].setColorFilter(screen.dimColor);
                screen.cardViews3[i].setEnabled(false);
                screen.cardViews3[i].setClickable(false);
            }
            screen.redrawCards();
            screen.boardFrame.invalidate();
            PrintStream out = System.out;
            // An empty hand ends the game; otherwise the turn passes on through nextTurn(2).
            if (screen.bottomHand.size() <= 0) {
                screen.onGameOver();
            } else {
                screen.nextTurn(2);
            }
        }
        // This is scheduled on every call, after 90% of delayMillis; for example, 1000 ms gives
        // 1000 - 100 = 900 ms.
        new Handler().postDelayed(new SpreadDelayTask(screen), screen.delayMillis - screen.delayMillis / 10L);
    }

    private static Card parseCard(String cardStr) {
        Card card = new Card();
        Logger.debug(">>>> String Crads " + cardStr);
        try {
            // Expects "suit-rank", so "K-2" gives suit "K" and rank 2, and any parts after the
            // second are ignored. A missing dash or a non-numeric rank throws, is caught, and null
            // is returned, so callers must handle null.
            String[] parts = cardStr.split("-");
            Logger.debug(">>>> String 111 " + parts[0] + "...... " + parts[1]);
            card.suit = parts[0];
            Logger.debug(">>>> String Crads22221 " + card.toString());
            card.rank = Integer.parseInt(parts[1]);
            Logger.debug(">>>> String Crads11111 " + card.toString());
            return card;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
