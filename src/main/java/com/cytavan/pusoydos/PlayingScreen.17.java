package com.cytavan.pusoydos;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Logger;
import com.utils.ScreenScaler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Game screen. Combo detection matches the raised cards in selectedCards2 against the precomputed
 * group lists. It copies the first complete match into selectedCards and sets one is* flag.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {
	public static Handler handler;
	TextView cardCountText;
	ImageView[] leftSpreadViews;
	LinearLayout leftRowFirst;
	LinearLayout leftRowSecond;
	FrameLayout boardFrame;
	ImageView indicatorView;
	ImageView arrowView;
	ImageView leftIndicatorView;
	ImageView glowView;
	ImageView highlightView;
	ImageView pointerView;
	ImageView markerView;
	LinearLayout actionLayout;
	LinearLayout layoutRightPlayed;
	LinearLayout layoutTopPlayed;
	LinearLayout optionsLayout;
	Button hintButton;
	public final int playerIndex;
	/**
	 * cardNames and cardImageIds are paired by index: cardImageIds[j] is the image for
	 * cardNames[j].
	 */
	final String[] cardNames;
	final int[] cardImageIds;
	int cardCount;
	Random random;
	boolean isStraight,isStraightFlush,isFourOfAKind,isFlush,isFullHouse;
	ArrayList<Card> leftHand;
	ArrayList<ArrayList<Card>> fullHouseGroups;
	ArrayList<ArrayList<Card>> forKindGroups;
	ArrayList<Card> selectedCards;
	/**
	 * The pool that the detect methods match group cards against by name. Matched cards are copied
	 * into selectedCards.
	 */
	ArrayList<Card> selectedCards2;
	ArrayList<ArrayList<Card>> straightGroups;
	ArrayList<ArrayList<Card>> straightFlushGroups;
	ArrayList<ArrayList<Card>> flushGroups;
	ImageView[] btnPlayCards;
	ArrayList<Card> mycards;
	boolean myTurn;
	ScreenScaler screenMetrics;
	int dimColor;

	// Sorts cards by score, highest first.
	public final class ScoreDescComparator implements Comparator {
		@Override
		public final int compare(Object o, Object o1) {
			Card first = (Card) o;
			Card second = (Card) o1;
			int firstScore = first.getScore();
			// Comparing second against first gives the descending order. Integer.compareTo avoids
			// the overflow that subtracting scores could hit.
			return Integer.valueOf(second.getScore()).compareTo(Integer.valueOf(firstScore));
		}
	}

	// Sorts cards by rank, highest first.
	public final class DescendingRankComparator implements Comparator {
		@Override
		public final int compare(Object o, Object o1) {
			Card first = (Card) o;
			Card second = (Card) o1;
			int firstRank = first.rank;
			// Same swapped comparison as above, on rank instead of score.
			return Integer.valueOf(second.rank).compareTo(Integer.valueOf(firstRank));
		}
	}

	// Sorts cards by value, lowest first.
	public final class ValueAscComparator implements Comparator {
		@Override
		public final int compare(Object o, Object o1) {
			Card first = (Card) o;
			Card second = (Card) o1;
			int firstValue = first.getValue();
			int secondValue = second.getValue();
			return Integer.valueOf(firstValue).compareTo(Integer.valueOf(secondValue));
		}
	}

      // Selects the first four-of-a-kind, full house or straight flush group found among the raised cards.
      private void detectBestCombo() {
          // Priority is four-of-a-kind, then full house, then straight flush. The first group that
          // is fully raised wins, so a set of raised cards that matches groups of two kinds is
          // reported as the earlier kind.
          if (forKindGroups.size() > 0) {
              Logger.debug(">>> mycard FourCards >>> " + forKindGroups);
              for (int i = 0; i < forKindGroups.size(); i++) {
                  // selectedCards is cleared for each group, so a partial match never carries over
                  // to the next group. If no group matches fully, no flag is set, submit stays
                  // untouched, and selectedCards keeps the partial match of the last group tried.
                  selectedCards.clear();
                  int countFour = 0;
                  for (int j = 0; j < forKindGroups.get(i).size(); j++) {
                      int Size = forKindGroups.get(i).size();
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          // A group counts as played only when every card in it is among the
                          // raised cards in selectedCards2, matched by name. Raised cards outside
                          // the group don't block the match and are left out of selectedCards.
                          if (selectedCards2.get(k).getName().equals(forKindGroups.get(i).get(j).getName())) {
                              Logger.debug(">>>  mycard FourCards Perform F4>>> ");
                              countFour++;
                              selectedCards.add(selectedCards2.get(k));
                              if (countFour == Size) {
                                  // This system property is process-wide, so setting it here
                                  // affects every later sort in the app, not just this one.
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isFourOfAKind = true;
                                  enableSubmitButton();
                                  Logger.debug(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                  return;
                              }
                          }
                      }
                  }
                  // This check runs only when the group above was not fully matched. The break
                  // leaves only the four-of-a-kind search; the full house search below still runs.
                  if (countFour == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                      break;
                  }
              }
          }

          if (fullHouseGroups.size() > 0) {
              Logger.debug(">>> mycard cradsForFullHouse >>> " + fullHouseGroups+ ">>> upcards >> " + selectedCards2);
              for (int i = 0; i < fullHouseGroups.size(); i++) {
                  selectedCards.clear();
                  int countFull = 0;
                  for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                      int Size = fullHouseGroups.get(i).size();
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          if (selectedCards2.get(k).getName().equals(fullHouseGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard FullHouse Perform >>> " + selectedCards);
                              countFull++;
                              selectedCards.add(selectedCards2.get(k));
                              Logger.debug(">>> mycard FullHouse Perform 111 >>> " + selectedCards+ ">> sdgfuy >> " + countFull);
                              if (countFull == Size) {
                                  // Full house cards are not sorted. They stay in the order the
                                  // group lists them.
                                  isFullHouse = true;
                                  enableSubmitButton();
                                  Logger.debug(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse+ ">>> pasidf >>>" + selectedCards);
                                  return;
                              }
                          }
                      }
                  }
                  if (countFull == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 FH >>> ");
                      break;
                  }
              }
          }

          if (straightFlushGroups.size() > 0) {
              Logger.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
              for (int i = 0; i < straightFlushGroups.size(); i++) {
                  selectedCards.clear();
                  int countSf = 0;
                  for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                      int Size = straightFlushGroups.get(i).size();
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          if (selectedCards2.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard StraightFlush Perform >>> ");
                              countSf++;
                              selectedCards.add(selectedCards2.get(k));
                              if (countSf == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isStraightFlush = true;
                                  Logger.debug(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                  enableSubmitButton();
                                  return;
                              }
                          }
                      }
                  }
                  // Straight flush is the last search, so returning here ends the method just as
                  // breaking would.
                  if (countSf == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 SF >>> ");
                      return;
                  }
              }
          }
      }

      /**
       * Rebuilds the left hand display from leftHand, then hands the turn on or ends the game. It
       * touches views, so it must run on the main thread.
       */
      static void showLeftSpread(PlayingScreen screen) {
          // Both rows are cleared, but only leftRowFirst is refilled below, so leftRowSecond ends
          // up empty.
          screen.leftRowFirst.removeAllViews();
          screen.leftRowSecond.removeAllViews();
          Logger.debug("<<<<<< LeftSpread 3333: " + screen.leftHand.size());
          for (int i = 0; i < screen.leftHand.size(); i++) {
              // leftSpreadViews must hold at least leftHand.size() slots, or this store throws
              // ArrayIndexOutOfBoundsException.
              screen.leftSpreadViews[i] = new ImageView(screen.getApplicationContext());
              // card size is scaled from a 1280-wide reference layout
              int width = screen.screenMetrics.screenWidth * 70 / 1280;
              // Example: with a screen width of 1920, width = 1920*70/1280 = 105 and height =
              // 105*90/70 = 135. Integer division truncates both.
              int height = width * 90 / 70;
              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
              // Example: with a screen width of 1920, each card after the first is pulled
              // 1920*40/1280 = 60 px left over its neighbour.
              if (i != 0) {
                  // overlap the cards so they fan out
                  params.leftMargin = -(screen.screenMetrics.screenWidth * 40 / 1280);
              }
              screen.leftSpreadViews[i].setLayoutParams(params);
              // cardNames and cardImageIds are read as parallel arrays by index. A hand card whose
              // name is missing from cardNames gets a view that is never added. A name listed
              // twice would add the same view twice, which Android rejects because the view
              // already has a parent.
              for (int j = 0; j < screen.cardNames.length; j++) {
                  if (screen.leftHand.get(i).getName().equals(screen.cardNames[j])) {
                      screen.leftSpreadViews[i].setBackgroundResource(screen.cardImageIds[j]);
                      screen.leftRowFirst.addView(screen.leftSpreadViews[i]);
                  }
              }
          }
          // The count comes from mycards, not leftHand. It is written before the empty check, so
          // the label shows 0 when the game ends.
          screen.cardCountText.setText("" + screen.mycards.size());
          screen.cardCount = screen.mycards.size();
          // 8 and 0 are View.GONE and View.VISIBLE.
          screen.pointerView.setVisibility(8);
          screen.leftRowFirst.setVisibility(0);
          screen.leftIndicatorView.setVisibility(0);
          // With no cards left, the game ends here. The turn change and the action layout below
          // are skipped.
          if (screen.mycards.size() <= 0) {
              screen.finishGame();
              return;
          }
          // Reached only while mycards is non-empty.
          screen.setTurn(1);
          screen.actionLayout.setVisibility(0);
          screen.boardFrame.invalidate();
      }

      // Selects the first four-of-a-kind or straight flush group found among the raised cards.
      private void detectFallbackCombo() {
          // Same search as detectBestCombo but without the full house step, still four-of-a-kind
          // before straight flush.
          if (forKindGroups.size() > 0) {
              Logger.debug(">>> mycard FourCards >>> " + forKindGroups);
              for (int i = 0; i < forKindGroups.size(); i++) {
                  selectedCards.clear();
                  int countFour = 0;
                  for (int j = 0; j < forKindGroups.get(i).size(); j++) {
                      int Size = forKindGroups.get(i).size();
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          if (selectedCards2.get(k).getName().equals(forKindGroups.get(i).get(j).getName())) {
                              Logger.debug(">>>  mycard FourCards Perform F4>>> ");
                              countFour++;
                              selectedCards.add(selectedCards2.get(k));
                              if (countFour == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isFourOfAKind = true;
                                  enableSubmitButton();
                                  Logger.debug(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                  return;
                              }
                          }
                      }
                  }
                  if (countFour == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                      // This path enables submit without setting any combo flag. The straight
                      // flush search below still runs afterwards.
                      enableSubmitButton();
                      break;
                  }
              }
          }
          if (straightFlushGroups.size() > 0) {
              Logger.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
              for (int i = 0; i < straightFlushGroups.size(); i++) {
                  selectedCards.clear();
                  int countSf = 0;
                  for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                      int Size = straightFlushGroups.get(i).size();
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          if (selectedCards2.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard StraightFlush Perform >>> ");
                              countSf++;
                              selectedCards.add(selectedCards2.get(k));
                              if (countSf == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isStraightFlush = true;
                                  enableSubmitButton();
                                  Logger.debug(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                  return;
                              }
                          }
                      }
                  }
                  if (countSf == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 SF >>> ");
                      return;
                  }
              }
          }
      }

      // Tries straight, flush, four-of-a-kind, full house and straight flush groups in turn.
      private void detectAllCombos() {
          // The order here is straight, flush, four-of-a-kind, full house, straight flush. Cards
          // that fully match a straight or flush group are reported as that, even if they would
          // also complete a straight flush group further down.
          if (straightGroups.size() > 0) {
              Logger.debug(">>> mycard FinalArraynew >>> " + straightGroups);
              for (int i = 0; i < straightGroups.size(); i++) {
                  selectedCards.clear();
                  int countS = 0;
                  for (int j = 0; j < straightGroups.get(i).size(); j++) {
                      int Size = straightGroups.get(i).size();
                      Logger.debug(">>> mycard FinalArraynew Size >>> " + String.valueOf(Size));
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          if (selectedCards2.get(k).getName().equals(straightGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard Straight Perform >>> ");
                              countS++;
                              selectedCards.add(selectedCards2.get(k));
                              Logger.info(">>>>>>>  mycard Count increse 11 S >>> " + countS + " >>> OPAircards " + selectedCards);
                              if (countS == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isStraight = true;
                                  enableSubmitButton();
                                  Logger.debug(">>> mycard isstraight Perform >>> " + isStraight);
                                  Logger.debug(">>> mycard PairCrads  11 S >>>> " + selectedCards);
                                  return;
                              }
                          }
                      }
                  }
                  if (countS == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 S >>> ");
                      break;
                  }
              }
          }
          // Reached only if no straight group was fully raised, since a full match returns above.
          if (flushGroups.size() > 0) {
              Logger.debug(">>> mycard FinalFlushArrayNew >>> " + flushGroups + ">>> Upcard >> " + selectedCards2);
              for (int i = 0; i < flushGroups.size(); i++) {
                  selectedCards.clear();
                  int countFl = 0;
                  for (int j = 0; j < flushGroups.get(i).size(); j++) {
                      int Size = flushGroups.get(i).size();
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          if (selectedCards2.get(k).getName().equals(flushGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard Flush Perform Fl >>> " + selectedCards2.get(k) + ">>> dgfdh >>> " + selectedCards);
                              countFl++;
                              selectedCards.add(selectedCards2.get(k));
                              Logger.debug(">>> mycard Flush Perform Fl 111 >>> " + selectedCards);
                              if (countFl == Size) {
                                  // Flush cards are ordered by score, highest first, not by rank
                                  // like the other combos.
                                  Collections.sort(selectedCards, new ScoreDescComparator());
                                  isFlush = true;
                                  enableSubmitButton();
                                  Logger.debug(">>> mycard isFlush Perform Fl 222 >>> " + isFlush+ ">>> PairCrads >>> " + selectedCards);
                                  return;
                              }
                          }
                      }
                  }
                  if (countFl == 5) {
                      Logger.debug(">>>>>>>  mycard Count 2222 Fl >>> ");
                      break;
                  }
              }
          }

          if (forKindGroups.size() > 0) {
              Logger.debug(">>> mycard FourCards >>> " + forKindGroups);
              for (int i = 0; i < forKindGroups.size(); i++) {
                  selectedCards.clear();
                  int countFour = 0;
                  for (int j = 0; j < forKindGroups.get(i).size(); j++) {
                      int Size = forKindGroups.get(i).size();
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          if (selectedCards2.get(k).getName().equals(forKindGroups.get(i).get(j).getName())) {
                              Logger.debug(">>>  mycard FourCards Perform F4>>> ");
                              countFour++;
                              selectedCards.add(selectedCards2.get(k));
                              if (countFour == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isFourOfAKind = true;
                                  Logger.debug(">>>  mycard isFourCards Perform F4>>> true");
                                  enableSubmitButton();
                                  return;
                              }
                          }
                      }
                  }
                  if (countFour == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                      break;
                  }
              }
          }

          if (fullHouseGroups.size() > 0) {
              Logger.debug(">>> mycard cradsForFullHouse >>> " + fullHouseGroups+ ">>> shcd >> " + selectedCards2);
              for (int i = 0; i < fullHouseGroups.size(); i++) {
                  selectedCards.clear();
                  int countFull = 0;
                  for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                      int Size = fullHouseGroups.get(i).size();
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          if (selectedCards2.get(k).getName().equals(fullHouseGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard FullHouse Perform >>> " + selectedCards);
                              countFull++;
                              selectedCards.add(selectedCards2.get(k));
                              Logger.debug(">>> mycard FullHouse Perform 111 >>> " + selectedCards+ ">> sdgfuy >> " + countFull);
                              if (countFull == Size) {
                                  isFullHouse = true;
                                  Logger.debug(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse+ ">>> pasidf >>>" + selectedCards);
                                  enableSubmitButton();
                                  return;
                              }
                          }
                      }
                  }
                  if (countFull == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 FH >>> ");
                      break;
                  }
              }
          }

          if (straightFlushGroups.size() > 0) {
              Logger.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
              for (int i = 0; i < straightFlushGroups.size(); i++) {
                  selectedCards.clear();
                  int countSf = 0;
                  for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                      int Size = straightFlushGroups.get(i).size();
                      for (int k = 0; k < selectedCards2.size(); k++) {
                          if (selectedCards2.get(k).getName().equals(straightFlushGroups.get(i).get(j).getName())) {
                              Logger.debug(">>> mycard StraightFlush Perform >>> ");
                              countSf++;
                              selectedCards.add(selectedCards2.get(k));
                              if (countSf == Size) {
                                  System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                  Collections.sort(selectedCards, new DescendingRankComparator());
                                  isStraightFlush = true;
                                  Logger.debug(">>> mycard isStraightFlush Perform >>> true");
                                  enableSubmitButton();
                                  return;
                              }
                          }
                      }
                  }
                  if (countSf == 5) {
                      Logger.info(">>>>>>>  mycard Count 2222 SF >>> ");
                      return;
                  }
              }
          }
      }

      // Stops and hides every turn indicator and dims the play cards.
      static void clearTurnIndicators(PlayingScreen screen) {
          screen.optionsLayout.setVisibility(8);
          Logger.info("_MY_TURN : 8365 " + screen.myTurn);
          // Animations are cleared before the views are hidden. A view with an animation still
          // attached can keep drawing after being set to GONE.
          if (screen.pointerView.getAnimation() != null) {
              screen.pointerView.clearAnimation();
          }
          if (screen.highlightView.getAnimation() != null) {
              screen.highlightView.clearAnimation();
          }
          if (screen.markerView.getAnimation() != null) {
              screen.markerView.clearAnimation();
          }
          if (screen.glowView.getAnimation() != null) {
              screen.glowView.clearAnimation();
          }
          if (screen.leftIndicatorView.getAnimation() != null) {
              screen.leftIndicatorView.clearAnimation();
          }
          if (screen.indicatorView.getAnimation() != null) {
              screen.indicatorView.clearAnimation();
          }
          if (screen.arrowView.getAnimation() != null) {
              screen.arrowView.clearAnimation();
          }
          screen.pointerView.setVisibility(8);
          screen.highlightView.setVisibility(8);
          screen.markerView.setVisibility(8);
          screen.glowView.setVisibility(8);
          screen.glowView.setVisibility(8);
          screen.leftIndicatorView.setVisibility(8);
          screen.indicatorView.setVisibility(8);
          screen.arrowView.setVisibility(8);
          // Every slot of btnPlayCards must be filled, or this throws NullPointerException.
          for (int i = 0; i < screen.btnPlayCards.length; i++) {
              screen.btnPlayCards[i].setColorFilter(screen.dimColor);
          }
      }

      private void resetComboFlags() {
          // Only the chosen cards and the five flags are reset. selectedCards2 and the submit
          // button's state are left as they are.
          selectedCards.clear();
          isStraight = false;
	     isStraightFlush = false;
	     isFlush = false;
	     isFullHouse = false;
	     isFourOfAKind = false;
      }

}
