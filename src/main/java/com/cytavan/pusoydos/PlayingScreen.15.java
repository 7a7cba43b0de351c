package com.cytavan.pusoydos;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.GameSession;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Timer;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared across instances. releaseScreen clears and nulls it for all of them.
     */
    public static Handler handler;
    TextView infoText;
    Button playButton;
    Button passButton;
    Button hintButton;
    Button clearButton;
    AnimationDrawable flashAnimation;
    TextView leftLabel;
    TextView topLabel;
    TextView rightLabel;
    TextView bottomLabel;
    Button menuButton;
    ImageView bannerImageX;
    ImageView bannerImageY;
    ImageView bannerImageZ;
    ArrayList<ArrayList<Card>> counterGroups;
    ImageView avatarImageA;
    ImageView avatarImageB;
    ImageView avatarImageC;
    ImageView avatarImageD;
    ImageView cardIconBottom;
    ImageView cardIconRight;
    ImageView cardIconTop;
    ImageView cardIconLeft;
    ImageView backCardA;
    ImageView backCardB;
    ImageView backCardC;
    ImageView backCardD;
    ImageView deckImage;
    ImageView discardImage;
    ImageView bottomProfileImage;
    ImageView rightProfileImage;
    ImageView topProfileImage;
    ImageView leftProfileImage;
    ImageView bottomPassIcon;
    ImageView rightPassIcon;
    ImageView topPassIcon;
    ImageView leftPassIcon;
    ImageView bottomReadyIcon;
    ImageView rightReadyIcon;
    ImageView topReadyIcon;
    ImageView leftReadyIcon;
    ImageView handBackBottom;
    ImageView handBackRight;
    ImageView handBackTop;
    ImageView handBackLeft;
    RelativeLayout playerFrameBottom;
    RelativeLayout playerFrameRight;
    RelativeLayout playerFrameTop;
    RelativeLayout playerFrameLeft;
    private float cardHeight;
    private float cardWidth;
    LinearLayout infoPanel;
    TextView infoPanelText;
    Timer countdownTimer;
    Timer sessionTimer;
    Button exitButton;
    Dialog exitDialog;
    LinearLayout cardContainer;
    LinearLayout actionLayout;
    Button pairButton;
    Button superStraightFlushButton;
    Button straightButton;
    Button flushButton;
    Button fullHouseButton;
    Button fourKindButton;
    Button straightFlushButton;
    public final int playerSeat;
    /**
     * Parallel to cardImageIds: the image for cardNames[j] is cardImageIds[j].
     */
    final String[] cardNames;
    final int[] cardImageIds;
    public int currentTurn;
    long[] timeStamps;
    int roundCount;
    int passCount;
    ArrayList<ArrayList<Card>> tripleCandidates;
    ArrayList<ArrayList<Card>> singleGroups;
    ArrayList<Card> currentGroup;
    ArrayList<Card> foundSets;
    /**
     * One flag per hand slot. It is true while that card is raised; layoutHandCards resets every
     * flag.
     */
    boolean[] selectedFlags;
    ArrayList<Card> selectedCards;
    ImageView[] handCardViews;
    private ImageView[] playedCardViews;
    private ImageView[] previousCardViews;
    private int[] cardLeftMargins;
    ArrayList<Card> bottomHand;
    ArrayList<Card> playedCards;
    ArrayList<Card> previousCards;
    boolean isRestarting;
    GameSession gameSession;
    View.OnTouchListener touchListener;
    View.OnClickListener clickListener;

    /**
     * Orders cards by value() in ascending order. This is a raw Comparator, so passing anything
     * other than a Card throws ClassCastException.
     */
    public final class CardComparator implements Comparator {
        @Override
        public final int compare(Object capsCard1, Object capsCard2) {
            Card card1 = (Card) capsCard1;
            Card card2 = (Card) capsCard2;
            int obj1val = card1.value();
            int obj2val = card2.value();
            return Integer.valueOf(obj1val).compareTo(Integer.valueOf(obj2val));
        }
    }

    // Stops timers, animations and dialogs and releases the drawables held by the screen's views.
    static void releaseScreen(PlayingScreen screen) {
        // Marks the session stopped before the timers and handler are torn down.
        screen.gameSession.isStopped = true;
        if (screen.countdownTimer != null) {
            screen.countdownTimer.cancel();
            screen.countdownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (screen.cardIconLeft.getAnimation() != null) {
            // The handler is static and shared by every instance, so removing all its callbacks
            // also drops messages queued by any other screen before the field is cleared.
            screen.cardIconLeft.clearAnimation();
        }
        if (screen.cardIconRight.getAnimation() != null) {
            screen.cardIconRight.clearAnimation();
        }
        if (screen.cardIconBottom.getAnimation() != null) {
            screen.cardIconBottom.clearAnimation();
        }
        if (screen.cardIconTop.getAnimation() != null) {
            screen.cardIconTop.clearAnimation();
        }
        // A failure while dismissing the exit dialog is only logged, so teardown still reaches the
        // timer and view cleanup below.
        try {
            if (screen.exitDialog != null && screen.exitDialog.isShowing()) {
                PreferenceManager.dismissDialog(screen.exitDialog);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Seats and the session timer are cleared only when the screen is not restarting, so a
        // restart keeps the seat assignments and the running session timer.
        if (!screen.isRestarting) {
            Logger.log("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
            screen.gameSession.firstSeat = "";
            screen.gameSession.secondSeat = "";
            screen.gameSession.thirdSeat = "";
            screen.gameSession.fourthSeat = "";
            handler = null;
            screen.isRestarting = false;
            if (screen.sessionTimer != null) {
                screen.sessionTimer.cancel();
                screen.sessionTimer = null;
            }
        } else {
            Logger.log("WWWWWWWWWWWWWWW onDestroy ELSEEEEEEEEEEEEEEE ");
        }
        // Resource id 0 removes the drawable from each view. An exception here skips every later
        // reset and leaves both listeners set, because the nulling sits at the end of the same
        // try.
        try {
            screen.exitButton.setBackgroundResource(0);
            screen.menuButton.setBackgroundResource(0);
            screen.passButton.setBackgroundResource(0);
            screen.hintButton.setBackgroundResource(0);
            screen.playButton.setBackgroundResource(0);
            screen.clearButton.setBackgroundResource(0);
            screen.backCardB.setBackgroundResource(0);
            screen.backCardC.setBackgroundResource(0);
            screen.backCardD.setBackgroundResource(0);
            screen.backCardA.setBackgroundResource(0);
            screen.handBackTop.setBackgroundResource(0);
            screen.handBackLeft.setBackgroundResource(0);
            screen.handBackBottom.setBackgroundResource(0);
            screen.handBackRight.setBackgroundResource(0);
            screen.playerFrameTop.setBackgroundResource(0);
            screen.playerFrameBottom.setBackgroundResource(0);
            screen.playerFrameLeft.setBackgroundResource(0);
            screen.playerFrameRight.setBackgroundResource(0);
            screen.avatarImageB.setImageResource(0);
            screen.avatarImageC.setImageResource(0);
            screen.avatarImageD.setImageResource(0);
            screen.avatarImageA.setImageResource(0);
            screen.straightButton.setBackgroundResource(0);
            screen.fourKindButton.setBackgroundResource(0);
            screen.straightFlushButton.setBackgroundResource(0);
            screen.fullHouseButton.setBackgroundResource(0);
            screen.flushButton.setBackgroundResource(0);
            screen.pairButton.setBackgroundResource(0);
            screen.superStraightFlushButton.setBackgroundResource(0);
            screen.bottomLabel.setBackgroundResource(0);
            screen.rightLabel.setBackgroundResource(0);
            screen.leftLabel.setBackgroundResource(0);
            screen.topLabel.setBackgroundResource(0);
            screen.bannerImageX.setBackgroundResource(0);
            screen.bannerImageY.setBackgroundResource(0);
            screen.bannerImageZ.setBackgroundResource(0);
            screen.backCardA.setBackgroundResource(0);
            screen.deckImage.setBackgroundResource(0);
            screen.discardImage.setBackgroundResource(0);
            screen.bottomProfileImage.setImageResource(0);
            screen.rightProfileImage.setImageResource(0);
            screen.topProfileImage.setImageResource(0);
            screen.leftProfileImage.setImageResource(0);
            screen.bottomPassIcon.setBackgroundResource(0);
            screen.rightPassIcon.setBackgroundResource(0);
            screen.topPassIcon.setBackgroundResource(0);
            screen.leftPassIcon.setBackgroundResource(0);
            screen.bottomReadyIcon.setBackgroundResource(0);
            screen.rightReadyIcon.setBackgroundResource(0);
            screen.topReadyIcon.setBackgroundResource(0);
            screen.leftReadyIcon.setBackgroundResource(0);
            screen.infoPanel.setBackgroundResource(0);
            screen.infoPanelText.setBackgroundResource(0);
            Logger.log("WWWWWW : ended");
            screen.clickListener = null;
            screen.touchListener = null;
            return;
        } catch (Exception e1) {
            try {
                e1.printStackTrace();
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
    }

  /**
   * Puts each card into its own one-element list, in hand order. An empty hand leaves singleGroups
   * empty. Both shared lists are cleared first, so earlier results are discarded.
   */
  private void groupIntoSingles(ArrayList<Card> ar)
  {
      currentGroup.clear();
      singleGroups.clear();
      for(int i = 0; i < ar.size(); i++)
      {
          currentGroup.add(ar.get(i));
          // Stores a copy of the group, because currentGroup is cleared on the next line and
          // reused for every card.
          singleGroups.add(new ArrayList(currentGroup));
          currentGroup.clear();
      }

  }

    /**
     * Collects every card whose rank occurs three or more times, checking ranks 3 through 14 and
     * then 2, so twos always come last in both result lists. Ranks outside 2..14 are ignored. The
     * returned list is the shared field foundSets, cleared on every call, so callers must copy it
     * if they need it after the next call.
     */
    private ArrayList<Card> findSameRankSets(ArrayList<Card> oppHand) {

            foundSets.clear();
            currentGroup.clear();
            tripleCandidates.clear();

            ArrayList<Card> countSet = new ArrayList<Card>();
            ArrayList<Card> countSet4 = new ArrayList<Card>();
            ArrayList<Card> countSet5 = new ArrayList<Card>();
            ArrayList<Card> countSet6 = new ArrayList<Card>();
            ArrayList<Card> countSet7 = new ArrayList<Card>();
            ArrayList<Card> countSet8 = new ArrayList<Card>();
            ArrayList<Card> countSet9 = new ArrayList<Card>();
            ArrayList<Card> countSet10 = new ArrayList<Card>();
            ArrayList<Card> countSet11 = new ArrayList<Card>();
            ArrayList<Card> countSet12 = new ArrayList<Card>();
            ArrayList<Card> countSet13 = new ArrayList<Card>();
            ArrayList<Card> countSet14 = new ArrayList<Card>();
            ArrayList<Card> countSet15 = new ArrayList<Card>();

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 3)
                    countSet.add(oppHand.get(i));
            }
            if(countSet.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet);
                // A rank with exactly three cards is stored as one candidate. With more cards,
                // collectCounterCards runs once per card, and whatever counterGroups then holds is
                // appended each time. Four sevens therefore mean four calls and four appends.
                if(countSet.size() == 3)
                {
                    tripleCandidates.add(countSet);
                }
                else
                {
                    for(int m = 0; m< countSet.size(); m++)
                    {
                        collectCounterCards(countSet, countSet.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                // The action layout and this button are only ever shown here, never hidden, so
                // they stay visible until other code hides them.
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Three >>> " + countSet);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 4)
                    countSet4.add(oppHand.get(i));
            }
            if(countSet4.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet4);
                if(countSet4.size() == 3)
                {
                    tripleCandidates.add(countSet4);
                }
                else
                {
                    for(int m = 0; m< countSet4.size(); m++)
                    {
                        collectCounterCards(countSet4, countSet4.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Four >>> " + countSet4);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 5)
                    countSet5.add(oppHand.get(i));
            }
            if(countSet5.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet5);
                if(countSet5.size() == 3)
                {
                    tripleCandidates.add(countSet5);
                }
                else
                {
                    for(int m = 0; m< countSet5.size(); m++)
                    {
                        collectCounterCards(countSet5, countSet5.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Five >>> " + countSet5);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 6)
                    countSet6.add(oppHand.get(i));
            }
            if(countSet6.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet6);
                if(countSet6.size() == 3)
                {
                    tripleCandidates.add(countSet6);
                }
                else
                {
                    for(int m = 0; m< countSet6.size(); m++)
                    {
                        collectCounterCards(countSet6, countSet6.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Six >>> " + countSet6);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 7)
                    countSet7.add(oppHand.get(i));
            }
            if(countSet7.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet7);
                if(countSet7.size() == 3)
                {
                    tripleCandidates.add(countSet7);
                }
                else
                {
                    for(int m = 0; m< countSet7.size(); m++)
                    {
                        collectCounterCards(countSet7, countSet7.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Seven >>> " + countSet7);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 8)
                    countSet8.add(oppHand.get(i));
            }
            if(countSet8.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet8);
                if(countSet8.size() == 3)
                {
                    tripleCandidates.add(countSet8);
                }
                else
                {
                    for(int m = 0; m< countSet8.size(); m++)
                    {
                        collectCounterCards(countSet8, countSet8.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Eight >>> " + countSet8);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 9)
                    countSet9.add(oppHand.get(i));
            }
            if(countSet9.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet9);
                if(countSet9.size() == 3)
                {
                    tripleCandidates.add(countSet9);
                }
                else
                {
                    for(int m = 0; m< countSet9.size(); m++)
                    {
                        collectCounterCards(countSet9, countSet9.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Nine >>> " + countSet9);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 10)
                    countSet10.add(oppHand.get(i));
            }
            if(countSet10.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet10);
                if(countSet10.size() == 3)
                {
                    tripleCandidates.add(countSet10);
                }
                else
                {
                    for(int m = 0; m< countSet10.size(); m++)
                    {
                        collectCounterCards(countSet10, countSet10.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Ten >>> " + countSet10);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 11)
                    countSet11.add(oppHand.get(i));
            }
            if(countSet11.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet11);
                if(countSet11.size() == 3)
                {
                    tripleCandidates.add(countSet11);
                }
                else
                {
                    for(int m = 0; m< countSet11.size(); m++)
                    {
                        collectCounterCards(countSet11, countSet11.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Jack >>> " + countSet11);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 12)
                    countSet12.add(oppHand.get(i));
            }
            Logger.debug(">>> Queeen Size >>> "+countSet12.size() + "Queen " + countSet12.toString());
            if(countSet12.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet12);
                if(countSet12.size() == 3)
                {
                    tripleCandidates.add(countSet12);
                }
                else
                {
                    for(int m = 0; m< countSet12.size(); m++)
                    {
                        collectCounterCards(countSet12, countSet12.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Queeen >>> "  + countSet12);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 13)
                    countSet13.add(oppHand.get(i));
            }
            if(countSet13.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet13);
                if(countSet13.size() == 3)
                {
                    tripleCandidates.add(countSet13);
                }
                else
                {
                    for(int m = 0; m< countSet13.size(); m++)
                    {
                        collectCounterCards(countSet13, countSet13.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> King >>> "  + countSet13);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 14)
                    countSet14.add(oppHand.get(i));
            }
            if(countSet14.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet14);
                if(countSet14.size() == 3)
                {
                    tripleCandidates.add(countSet14);
                }
                else
                {
                    for(int m = 0; m< countSet14.size(); m++)
                    {
                        collectCounterCards(countSet14, countSet14.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Ace >>> " + countSet14);

            for(int i = 0; i < oppHand.size(); i++)
            {
                if(oppHand.get(i).rank == 2)
                    countSet15.add(oppHand.get(i));
            }
            // Rank 2 is checked after the ace, so any twos found are appended after all other
            // ranks.
            if(countSet15.size() >= 3) {
                currentGroup.clear();
                foundSets.addAll(countSet15);
                if(countSet15.size() == 3)
                {
                    tripleCandidates.add(countSet15);
                }
                else
                {
                    for(int m = 0; m< countSet15.size(); m++)
                    {
                        collectCounterCards(countSet15, countSet15.get(m));
                        tripleCandidates.addAll(counterGroups);
                    }
                }
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                superStraightFlushButton.setVisibility(View.VISIBLE);
            }
            Logger.debug(">>> Two 333 >>> " + countSet15);

            Logger.debug(">>> ReturnData Ttriple>>> " + foundSets);
            Logger.debug(">>> TripleCardsForTips >>> " + tripleCandidates);
            return foundSets;
    }

    /**
     * Clears the whole selection, then places one view per card in the bottom hand. handCardViews
     * and cardLeftMargins must have at least bottomHand.size() entries. Views past the hand size
     * are neither hidden nor moved here.
     */
    private void layoutHandCards() {

        selectedCards.clear();
        for(int j = 0; j < selectedFlags.length; j ++) {
            selectedFlags[j] = false;
        }

        for(int i = 0; i < bottomHand.size(); i++) {

            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams((int)cardWidth, (int)cardHeight);
            params3.leftMargin = cardLeftMargins[i];
            // 80 is Gravity.BOTTOM, which pins each card to the bottom edge of its frame;
            // leftMargin alone sets the horizontal spread.
            params3.gravity = 80;
            handCardViews[i].setLayoutParams(params3);
            handCardViews[i].setVisibility(View.VISIBLE);

            // cardNames and cardImageIds are parallel arrays. A card whose name is not found keeps
            // whatever image its view already showed.
            for (int j = 0; j < cardNames.length; j++) {
                if(bottomHand.get(i).name().equals(cardNames[j]))
					handCardViews[i].setImageResource(cardImageIds[j]);
            }
        }
    }

    /**
     * Hides every slot first, so slots left over from a larger earlier play do not stay on screen.
     * Each card name must appear in cardNames, because indexOf returns -1 otherwise and indexing
     * cardImageIds with -1 throws. previousCards may hold at most as many cards as there are
     * views.
     */
    static void showPreviousCards(PlayingScreen screen) {
        for (int i = 0; i < screen.previousCardViews.length; i++) {
            screen.previousCardViews[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < screen.previousCards.size(); i++) {
            int indexOf = Arrays.asList(screen.cardNames).indexOf(screen.previousCards.get(i).name());
            screen.previousCardViews[i].setBackgroundResource(screen.cardImageIds[indexOf]);
            screen.previousCardViews[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts raised cards over the full flag array, not only the slots that hold cards, so flags
     * past the hand size still count unless they were reset.
     */
    private int countUpCards() {
        int mCount = 0;
        for(int c = 0; c < selectedFlags.length; c++) {
            Logger.debug(" <<< Upcard Count >>> "+selectedFlags[c]);
            if(selectedFlags[c])
                mCount++;
        }
        Logger.debug(">>>> mycard Count >>>> " + mCount);
        return mCount;
    }

    /**
     * Same rules as showPreviousCards: all slots are hidden first, every name must be in
     * cardNames, and playedCards may not outnumber playedCardViews. Faces are set as backgrounds,
     * whereas hand cards use setImageResource.
     */
    static void showPlayedCards(PlayingScreen screen) {
        for (int i = 0; i < screen.playedCardViews.length; i++) {
            screen.playedCardViews[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < screen.playedCards.size(); i++) {
            int indexOf = Arrays.asList(screen.cardNames).indexOf(screen.playedCards.get(i).name());
            screen.playedCardViews[i].setBackgroundResource(screen.cardImageIds[indexOf]);
            screen.playedCardViews[i].setVisibility(View.VISIBLE);
        }
    }
	
}
