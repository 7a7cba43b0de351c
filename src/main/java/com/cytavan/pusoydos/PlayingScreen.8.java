package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c.a.i;
import com.c.a.k;
import com.utils.Card;
import com.utils.CardDeck;
import com.utils.Logger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings({"rawtypes", "unchecked", "unused", "SameParameterValue", "Convert2Diamond"})
public class PlayingScreen extends BaseActivity implements View.OnClickListener {
   public static Handler handler;
   TextView messageText;
   int roundIndex;
   ImageView comboLogoView;
   ImageView specialLogoView;
   LinearLayout comboBackgroundLayout;
   LinearLayout comboHeartBeatLayout;
   LinearLayout thrownCardsLayout;
   LinearLayout heartBeatLayout;
   private FrameLayout cardArea;
   ImageView hintArrowView;
   ArrayList<ArrayList<Card>> counterGroups;
   ImageView avatarView12;
   ImageView avatarView3;
   ImageView bottomUserImage;
   ImageView avatarView22;
   private i restoreAnimator;
   private i enlargeAnimator;
   Timer countdownTimer;
   CardDeck audioHelper;
   LinearLayout firstRow;
   TextView bottomCountText;
   LinearLayout actionLayout;
   Button hintButton;
   Button playButton3;
   Button clearButton;
   public final int playerIndex;
   public final int maxPlayers;
   final String[] cardNames;
   final int[] cardImageIds;
   public int currentTurn;
   boolean isStraight;
   boolean isStraightFlush;
   boolean isFourOfAKind;
   boolean isFlush;
   boolean isFullHouse;
   ArrayList<ArrayList<Card>> fullHouseGroups;
   ArrayList<ArrayList<Card>> groupsC;
   ArrayList<ArrayList<Card>> tripleCandidates;
   ArrayList<ArrayList<Card>> forKindGroups;
   ArrayList<Card> selectedCards;
   ArrayList<Card> selectedCards2;
   ArrayList<Card> lastPlayedCards;
   ImageView[] cardViews3;
   private ImageView[] cardImagesC;
   ArrayList<Card> bottomHand;
   ArrayList<Card> topHand;
   private ArrayList<Card> dealtCardsF;
   private ArrayList<Card> topThrownCards;
   int countdownSeconds;
   int dimColor;

   @SuppressLint("SetTextI18n")
   private void startTurnTimer(boolean withCountdown) {
      this.avatarView22.setVisibility(View.VISIBLE);
      this.avatarView12.setVisibility(View.VISIBLE);
      this.avatarView3.setVisibility(View.VISIBLE);
      this.bottomUserImage.setVisibility(View.VISIBLE);
      // Any earlier countdown is cancelled first, so two timers never decrement countdownSeconds
      // at the same time.
      if (this.countdownTimer != null) {
         this.countdownTimer.cancel();
         this.countdownTimer = null;
      }

      if (this.dealtCardsF != null) {
         this.dealtCardsF.clear();
      }

      this.cardArea.invalidate();
      // Without a countdown the deal happens immediately, on the calling thread.
      if (withCountdown) {
         this.countdownTimer = new Timer();
         // With a zero initial delay the first decrement happens at once, so a start value of 5
         // reaches 0 on the fifth tick, about 4 seconds later. The decrement runs on the timer
         // thread, but the zero check and the deal run on the UI thread.
         this.countdownTimer.scheduleAtFixedRate(new TimerTask() {
            public final void run() {
               PlayingScreen screen = PlayingScreen.this;
               --screen.countdownSeconds;
               PlayingScreen.this.runOnUiThread(new Runnable() {
                  public final void run() {
                     // The timer is cancelled before dealing so that no further ticks are
                     // scheduled after the count reaches zero.
                     if (PlayingScreen.this.countdownSeconds <= 0) {
                        if (PlayingScreen.this.countdownTimer != null) {
                           PlayingScreen.this.countdownTimer.cancel();
                           PlayingScreen.detachCountdownTimer(PlayingScreen.this);
                        }

                        PlayingScreen.this.cardDistribute();
                     }

                  }
               });
            }
         }, 0L, 1000L);
      } else {
         this.cardDistribute();
      }

   }

   // Removes every group of mainGroups whose five cards all appear in some group of otherGroups.
   private static void removeDuplicateGroups(ArrayList<ArrayList<Card>> mainGroups, ArrayList<ArrayList<Card>> otherGroups) {
      // A pair of groups counts as a match when exactly five name pairs are equal. With five cards
      // per group and no repeated names, that means every card matches.
      if (mainGroups.size() > 0 && otherGroups.size() > 0) {

         for (int i = 0; i < mainGroups.size(); i++) {
            for (int j = 0; j < otherGroups.size(); j++) {
               int matchCount = 0;
               for (int a = 0; a < mainGroups.get(i).size(); a++) {
                  for (int b = 0; b < otherGroups.get(j).size(); b++) {
                     if (mainGroups.get(i).get(a).getName().equals(otherGroups.get(j).get(b).getName())) {
                        ++matchCount;
                     }
                  }
               }
               if (matchCount == 5) {
                  // After a removal, the index steps back so the element shifted into slot i is
                  // still checked. The break stops the removed group from being compared again.
                  mainGroups.remove(i);
                  --i;
                  break;
               }
            }
         }
      }
   }

   // Keeps only four-card groups whose card at index 1 has a strictly higher rank than the played
   // cards' card at index 1, so an equal rank is dropped. Both lists need at least two cards.
   private void filterFourOfAKind(ArrayList<Card> playedCards) {
      findFourCardCombos(this.bottomHand, true);

      // The action buttons are hidden first and shown again only if at least one group beats the
      // played cards.
      this.actionLayout.setVisibility(View.GONE);
      this.clearButton.setVisibility(View.GONE);
      // The groups are copied before clearing, because the loop reads from the copy while
      // forKindGroups is refilled.
      ArrayList previousGroups = new ArrayList();
      previousGroups.addAll(this.forKindGroups);
      this.forKindGroups.clear();

      for(int groupIndex = 0; groupIndex < previousGroups.size(); ++groupIndex) {
         if (((Card)playedCards.get(1)).rank < ((Card)((ArrayList)previousGroups.get(groupIndex)).get(1)).rank) {
            this.forKindGroups.add(new ArrayList((Collection)previousGroups.get(groupIndex)));
            Logger.debug(">>> FourCards Second newCards 111 >>> " + this.forKindGroups);
         }
      }

      if (this.forKindGroups.size() > 0) {
         LinearLayout layout = this.actionLayout;
         layout.bringToFront();
         this.actionLayout.setVisibility(View.VISIBLE);
         Button button = this.clearButton;
         button.setVisibility(View.VISIBLE);
      }

      Logger.debug(">>> FullHouse Second cradsForFullHouse 222 >>> " + this.fullHouseGroups);
   }

   // Collects the cards that share target's rank, excluding target itself by identity.
   // counterGroups is replaced with a single group, which is empty when there is no match.
   private void collectCounterCards(ArrayList<Card> cards, Card target) {
      ArrayList sameRank = new ArrayList();
      this.counterGroups = new ArrayList();

      for (Card d : cards) {
         if (d.rank == target.rank && d != target) {
            sameRank.add(d);
         }
      }

      this.counterGroups.add(sameRank);
      Logger.debug(">>> Counter3 jjj3>>> " + this.counterGroups);
   }

   private void enableCardSlot(int slot) {
      this.cardViews3[slot].setColorFilter(this.dimColor);
      this.cardViews3[slot].setEnabled(true);
      this.cardViews3[slot].setClickable(true);
   }

   // Chooses the hint check by the number of cards: 1, 2, 3 or 5. Any other count, including 4,
   // disables the play button.
   private void showTips() {
      if (this.countUpCards() == 1) {
         this.resetComboFlags();
         this.selectedCards.addAll(this.selectedCards2);
         Logger.debug(">>> mycard paircards >>> " + this.selectedCards);
         this.enableSubmitButton();
      } else if (this.countUpCards() == 2) {
         this.resetComboFlags();
         Logger.debug(">>> mycard PaircardForTips >>> " + this.groupsC);
         if (this.groupsC.size() > 0) {
            this.checkPairTips();
         } else {
            this.disablePlayButton2();
         }
      } else if (this.countUpCards() == 3) {
         this.resetComboFlags();
         Logger.debug(">>> mycard TripleCardsForTips >>> " + this.tripleCandidates);
         if (this.tripleCandidates.size() > 0) {
            this.checkTriplePlay();
         } else {
            this.disablePlayButton2();
         }
      } else if (this.countUpCards() == 5) {
         this.resetComboFlags();
         this.detectAllCombos();
      } else {
         this.disablePlayButton2();
      }

   }

   // Pulses the given layout: scales back to normal size, then grows to 1.5x.
   static void playHeartBeat(PlayingScreen screen, LinearLayout layout) {
      screen.heartBeatLayout.setVisibility(View.VISIBLE);
      Logger.debug(">>> HeartBeat Perform >>> ");
      screen.restoreAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.0F}), k.a("scaleY", new float[]{1.0F})});
      screen.restoreAnimator.b(100L);
      screen.restoreAnimator.g = 300L;
      screen.restoreAnimator.h = 1;
      screen.restoreAnimator.i = 2;
      screen.enlargeAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.5F}), k.a("scaleY", new float[]{1.5F})});
      screen.enlargeAnimator.b(500L);
      screen.enlargeAnimator.g = 10L;
      screen.enlargeAnimator.h = 1;
      screen.enlargeAnimator.i = 2;
      com.c.a.c animatorSet = new com.c.a.c();
      animatorSet.a(screen.restoreAnimator).a(screen.enlargeAnimator);
      animatorSet.a();
      screen.enlargeAnimator.a(new HeartBeatEndListener(screen));
   }

   // Works like playHeartBeat but also shows the combo layouts, and passes cards on to the end
   // listener.
   static void playComboHeartBeat(PlayingScreen screen, LinearLayout layout, ArrayList cards) {
      screen.comboHeartBeatLayout.setVisibility(View.VISIBLE);
      screen.comboBackgroundLayout.setVisibility(View.VISIBLE);
      Logger.debug(">>> HeartBeat Perform >>> ");
      screen.restoreAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.0F}), k.a("scaleY", new float[]{1.0F})});
      screen.restoreAnimator.b(100L);
      screen.restoreAnimator.g = 300L;
      screen.restoreAnimator.h = 1;
      screen.restoreAnimator.i = 2;
      screen.enlargeAnimator = i.a(layout, new k[]{k.a("scaleX", new float[]{1.5F}), k.a("scaleY", new float[]{1.5F})});
      screen.enlargeAnimator.b(500L);
      screen.enlargeAnimator.g = 10L;
      screen.enlargeAnimator.h = 1;
      screen.enlargeAnimator.i = 2;
      com.c.a.c animatorSet = new com.c.a.c();
      animatorSet.a(screen.restoreAnimator).a(screen.enlargeAnimator);
      animatorSet.a();
      screen.enlargeAnimator.a(new ComboHeartBeatEndListener(screen, cards));
   }

   // Moves the cards played by the top player from their hand to the table and shows the combo logo.
   static void throwTopCards(PlayingScreen screen, ArrayList cards) {
      screen.audioHelper.onCardsThrown();
      screen.currentTurn = 3;
      if (screen.hintArrowView.getAnimation() != null) {
         screen.hintArrowView.clearAnimation();
      }
      screen.hintArrowView.setVisibility(View.GONE);
      screen.lastPlayedCards.clear();
      ArrayList thrownIndexes = new ArrayList<>();
      for (int cardIndex = 0; cardIndex < cards.size(); cardIndex++) {
         for (int handIndex = 0; handIndex < screen.topHand.size(); handIndex++) {
            if (cards.get(cardIndex) == screen.topHand.get(handIndex)) {
               Logger.debug("<<<<<< TopSpread 44:: " + thrownIndexes.size());
               thrownIndexes.add(Integer.valueOf(handIndex));
               screen.topThrownCards.add(screen.topHand.get(handIndex));
               screen.lastPlayedCards.add(screen.topHand.get(handIndex));
               screen.dealtCardsF.add(screen.topHand.get(handIndex));
               Logger.debug("<<<<<< TopSpread 55:: ".concat(String.valueOf(thrownIndexes)));
            }
         }
      }
      Logger.debug("<<<<<< uttarCards in throw top:: " + screen.topThrownCards);
      for (int cardIndex = 0; cardIndex < cards.size(); cardIndex++) {
         for (int handIndex = 0; handIndex < screen.topHand.size(); handIndex++) {
            if (screen.topHand.get(handIndex) == cards.get(cardIndex)) {
               screen.topHand.remove(handIndex);
            }
         }
      }
      // Card images are indexed by the card's position in cards, so cards must not be longer than
      // cardImagesC.
      for (int cardIndex = 0; cardIndex < cards.size(); cardIndex++) {
         for (int nameIndex = 0; nameIndex < screen.cardNames.length; nameIndex++) {
            if (((Card) cards.get(cardIndex)).getName().equals(screen.cardNames[nameIndex])) {
               screen.cardImagesC[cardIndex].setBackgroundResource(screen.cardImageIds[nameIndex]);
            }
         }
      }
      ImageView hiddenLogo;
      // A single "K-2" uses the special logo and hides the combo logo.
      if (cards.size() == 1 && ((Card) cards.get(0)).getName().equals("K-2")) {
         screen.specialLogoView.setBackgroundResource(R.drawable.bigtwologo);
         screen.specialLogoView.setVisibility(View.VISIBLE);
         screen.specialLogoView.bringToFront();
         screen.thrownCardsLayout.bringToFront();
         hiddenLogo = screen.comboLogoView;
         hiddenLogo.setVisibility(View.GONE);
      } else if (cards.size() != 3) {
         if (cards.size() == 5) {
            ImageView logoView;
            int logoResId;
            // The flags are checked in this order. If several are set, straight wins over four of
            // a kind, and flush wins over straight flush.
            if (screen.isStraight) {
               logoView = screen.comboLogoView;
               logoResId = R.drawable.straightlogo;
            } else {
               // Four of a kind shows the special logo and returns early after displaying the
               // cards.
               if (screen.isFourOfAKind) {
                  screen.specialLogoView.setBackgroundResource(R.drawable.fourakindlogo);
                  screen.specialLogoView.setVisibility(View.VISIBLE);
                  screen.comboLogoView.setVisibility(View.GONE);
                  screen.specialLogoView.bringToFront();
                  screen.thrownCardsLayout.bringToFront();
                  screen.displayThrownCards(cards);
                  return;
               }
               if (screen.isFlush) {
                  logoView = screen.comboLogoView;
                  logoResId = R.drawable.flushlogo;
               } else if (screen.isStraightFlush) {
                  logoView = screen.comboLogoView;
                  logoResId = R.drawable.straightflushlogo;
               } else {
                  // Five cards with no combo flag set are shown with the logos left unchanged.
                  if (!screen.isFullHouse) {
                     screen.displayThrownCards(cards);
                     return;
                  }
                  logoView = screen.comboLogoView;
                  logoResId = R.drawable.fullhouselogo;
               }
            }
            logoView.setBackgroundResource(logoResId);
            screen.comboLogoView.setVisibility(View.VISIBLE);
            screen.specialLogoView.setVisibility(View.GONE);
            screen.thrownCardsLayout.bringToFront();
            screen.comboLogoView.bringToFront();
         }
      } else {
         screen.comboLogoView.setBackgroundResource(R.drawable.threeakindlogo);
         screen.comboLogoView.setVisibility(View.VISIBLE);
         screen.thrownCardsLayout.bringToFront();
         screen.comboLogoView.bringToFront();
         hiddenLogo = screen.specialLogoView;
         hiddenLogo.setVisibility(View.GONE);
      }
      screen.displayThrownCards(cards);
   }

   // Orders cards in ascending order of getSortValue.
   public final class CardComparator implements Comparator {
      @Override
      public final int compare(Object first, Object second) {
         Card d1 = (Card) first;
         Card d2 = (Card) second;
         int firstValue = d1.getSortValue();
         int secondValue = d2.getSortValue();
         return Integer.valueOf(firstValue).compareTo(secondValue);
      }
   }
}
