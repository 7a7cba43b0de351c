package com.cytavan.pusoydos;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.utils.Card;
import com.utils.CardDeck;
import com.utils.Logger;
import com.utils.ScreenScaler;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Random;

// Game table screen: spreads the players' thrown cards onto the table and
// builds card combinations from a hand.
public class PlayingScreen extends BaseActivity implements View.OnClickListener {

	public static Handler handler;
	int roundCount;
	public final int limitHigh;
	public final int limitLow;

	ImageView turnIndicator;
	ImageView firstShowCardsView;
	ImageView secondShowCardsView;
	ImageView comboLogoView;
	ImageView bigLogoView;
	final int[] cardImages;

	public int currentTurn;
	Random random;
	ScreenScaler screenScaler;
	private ImageView[] leftCardViews;
	ImageView[] rightCardViews;

	ArrayList<Card> thrownCards;
	ArrayList<Card> leftPlayerCards;
	private ArrayList<Card> leftPlayedCards, tableCards;
	ArrayList<Card> rightSpreadCards;
	LinearLayout rightSpreadLayout;
	LinearLayout rightPairLayout;
	LinearLayout leftSpreadLayout;
	CardDeck cardDeck;
	boolean isStraight;
	boolean isStraightFlush;
	boolean isFourOfAKind;

	boolean isFlush;
	boolean isFullHouse;
	ArrayList<ArrayList<Card>> combinations;
	final String[] cardNames;

	/* the left player throws the given cards onto the table */
	static void spreadLeftCards(PlayingScreen screen, ArrayList<Card> list) {
		screen.cardDeck.stop();
		screen.currentTurn = 2;
		screen.turnIndicator.setVisibility(View.GONE);
		if (screen.turnIndicator.getAnimation() != null) {
			screen.turnIndicator.clearAnimation();
		}
		screen.thrownCards.clear();
		ArrayList<Integer> indices = new ArrayList<Integer>();
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < screen.leftPlayerCards.size(); j++) {
				// Cards are matched by reference, so the list must hold the very Card objects from
				// leftPlayerCards. Equal but separate copies are not moved to the table.
				if (list.get(i) == screen.leftPlayerCards.get(j)) {
					Logger.log("<<<<<< LeftSpread 44:: " + indices.size());
					indices.add(Integer.valueOf(j));
					screen.tableCards.add(screen.leftPlayerCards.get(j));
					screen.thrownCards.add(screen.leftPlayerCards.get(j));
					screen.leftPlayedCards.add(screen.leftPlayerCards.get(j));
					Logger.log("<<<<<< LeftSpread 55:: " + indices);
				}
			}
		}
		Logger.log("<<<<<< uttarCards in throw left:: " + screen.tableCards);
		// Removal runs only after the copy loop, so the indices found above refer to the full
		// hand.
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < screen.leftPlayerCards.size(); j++) {
				if (screen.leftPlayerCards.get(j) == list.get(i)) {
					screen.leftPlayerCards.remove(j);
				}
			}
		}
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < screen.cardNames.length; j++) {
				if (list.get(i).getName().equals(screen.cardNames[j])) {
					// leftCardViews is indexed by position in the list, so it needs at least
					// list.size() views.
					screen.leftCardViews[i].setBackgroundResource(screen.cardImages[j]);
				}
			}
		}

		// A lone "K-2" gets the big logo. Three cards get the three-of-a-kind logo. Other sizes
		// except five leave both logos as they were.
		if (list.size() == 1 && list.get(0).getName().equals("K-2")) {
			screen.bigLogoView.setBackgroundResource(R.drawable.bigtwologo);
			screen.bigLogoView.setVisibility(View.VISIBLE);
			screen.bigLogoView.bringToFront();
			screen.leftSpreadLayout.bringToFront();
			screen.comboLogoView.setVisibility(View.GONE);
		} else if (list.size() == 3) {
			screen.comboLogoView.setBackgroundResource(R.drawable.threeakindlogo);
			screen.comboLogoView.setVisibility(View.VISIBLE);
			screen.leftSpreadLayout.bringToFront();
			screen.comboLogoView.bringToFront();
			screen.bigLogoView.setVisibility(View.GONE);
		} else if (list.size() == 5) {
			// The first flag that is set decides the logo, so the order of these checks matters
			// when several flags are true.
			int logo;
			if (screen.isStraight) {
				logo = R.drawable.straightlogo;
			} else if (screen.isFourOfAKind) {
				// Four of a kind uses bigLogoView instead of comboLogoView, hides
				// firstShowCardsView and returns after showing the cards.
				screen.bigLogoView.setBackgroundResource(R.drawable.fourakindlogo);
				screen.bigLogoView.setVisibility(View.VISIBLE);
				screen.firstShowCardsView.setVisibility(View.GONE);
				screen.bigLogoView.bringToFront();
				screen.leftSpreadLayout.bringToFront();
				screen.showLeftCards(list);
				return;
			} else if (screen.isFlush) {
				logo = R.drawable.flushlogo;
			} else if (screen.isStraightFlush) {
				logo = R.drawable.straightflushlogo;
			} else if (screen.isFullHouse) {
				logo = R.drawable.fullhouselogo;
			} else {
				screen.showLeftCards(list);
				return;
			}
			screen.comboLogoView.setBackgroundResource(logo);
			screen.comboLogoView.setVisibility(View.VISIBLE);
			screen.bigLogoView.setVisibility(View.GONE);
			screen.leftSpreadLayout.bringToFront();
			screen.comboLogoView.bringToFront();
		}
		screen.showLeftCards(list);
	}

	private void spreadRightCards(final ArrayList<Card> rightPlayerCardList) {

		rightSpreadLayout.removeAllViews();
		rightPairLayout.removeAllViews();

		// rightSpreadCards is not cleared here, so views are built for every card added so far.
		rightSpreadCards.addAll(rightPlayerCardList);

		rightCardViews = new ImageView[rightSpreadCards.size()];
		Logger.log("<<<<<< RightSpread 3333: "+rightSpreadCards.size());
		int spreadWidth;
		int spreadHeight;

		for (int i = 0; i < rightSpreadCards.size(); i++) {
			rightCardViews[i] = new ImageView(getApplicationContext());

			if (i == 0) {
				// Card width is 70/1280 of the screen width, and the height keeps a 70:90 ratio. A
				// 1920 px screen gives 105 x 135.
				spreadWidth = (screenScaler.screenWidth * 70) / 1280;
				spreadHeight = (spreadWidth * 90 ) / 70;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						spreadWidth, spreadHeight);
				rightCardViews[i].setLayoutParams(params);
			} else {
				spreadWidth = (screenScaler.screenWidth * 70) / 1280;
				spreadHeight = (spreadWidth * 90 ) / 70;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						spreadWidth, spreadHeight);
				// later cards overlap the previous one
				spreadWidth = (screenScaler.screenWidth * 40) / 1280;
				// The negative margin is 40/1280 of the width, so on 1920 px each later card
				// covers 60 px of the previous one and 45 px stays visible.
				params.leftMargin= -spreadWidth;
				rightCardViews[i].setLayoutParams(params);
			}

			for (int j = 0; j < cardNames.length; j++) {
				if (rightSpreadCards.get(i).getName().equals(cardNames[j])) {
					rightCardViews[i].setBackgroundResource(cardImages[j]);
					// Singles and pairs go to rightPairLayout, except a single "K-2", which goes
					// to rightSpreadLayout. Each add empties the other layout.
					if (rightCardViews.length == 2 || rightCardViews.length == 1 ) {
						if(rightCardViews.length == 1 && rightSpreadCards.get(i).getName().equals("K-2") ){
							rightSpreadLayout.addView(rightCardViews[i]);
							rightPairLayout.removeAllViews();
						}else {
							rightPairLayout.addView(rightCardViews[i]);
							rightSpreadLayout.removeAllViews();
						}

					} else {
						rightSpreadLayout.addView(rightCardViews[i]);
						rightPairLayout.removeAllViews();

					}

					Logger.log("<<<<<< rightSpread 5555: "
							+ rightSpreadLayout);
				}
			}
		}

		// A zero delay still queues the animation on this thread's looper, so it runs after this
		// method returns.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(rightSpreadCards.size() == 2 || rightSpreadCards.size() == 1){
					animateCard(PlayingScreen.this, rightPairLayout);
				}else{
				animateCard(PlayingScreen.this, rightSpreadLayout);
				}

				// The second show-cards view is animated when visible, otherwise the first.
				if(secondShowCardsView.getVisibility() == View.VISIBLE){
					animateCardOnShowCards(PlayingScreen.this, secondShowCardsView);
				}else {
					animateCardOnShowCards(PlayingScreen.this, firstShowCardsView);
				}

			}
		}, 0L);

	}

	/* generates all the possible combinations */
	private void generateCombinations(ArrayList<Card> firstFiveArrays, ArrayList<Card> playerAllCardHand) {

		ArrayList<Card> newArray;
		ArrayList<Card> tempFlushArrayS ;
		tempFlushArrayS = new ArrayList<Card>(playerAllCardHand);
		Logger.log(">>>> VVVVV Flush flush >>> " + firstFiveArrays + " >>> " + "temp" + " >>> " + tempFlushArrayS );
		// Removes the base cards from a copy of the hand, matching by equals, and leaves the
		// caller's hand untouched.
		for (int i = 0; i < firstFiveArrays.size(); i++) {

			for (int j = 0; j < tempFlushArrayS.size(); j++) {

				if (firstFiveArrays.get(i).equals(tempFlushArrayS.get(j))) {

					tempFlushArrayS.remove(j);

				}

			}

		}
		Logger.log(">>>> VVVVV Flush tempFlushArrayS >>> " + tempFlushArrayS);
		newArray = new ArrayList<Card>(firstFiveArrays);
		Logger.log(">>>> VVVVV Flush newArray >>> " + newArray);
		// Each position except the last is swapped in turn with each leftover card, and a copy is
		// appended to combinations. Five base cards and three leftovers give 4 x 3 = 12 entries.
		for (int i = 0; i < newArray.size() - 1; i++) {
			for (int j = 0; j < tempFlushArrayS.size(); j++) {

				newArray.set(i, tempFlushArrayS.get(j));
				Logger.log(">>>> VVVVV Flush newArray 111 >>> " + newArray);
				combinations.add(new ArrayList<Card>(newArray));
				Logger.log(">>>> VVVVV Flush ReturnArray >>> " + combinations );

			}
			// The base cards are restored so that each entry differs from them in only one
			// position.
			newArray.clear();
			 newArray.addAll(firstFiveArrays);
			 Logger.log(">>>> VVVVV Flush newArray 11 >>> " + newArray);

		}
		Logger.log(">>>> VVVVV Flush ReturnArray Final >>> " + combinations);

	}

	/* comparator for five cards arraylist */
	public final class CardComparator implements Comparator {

		@Override
		public final int compare(Object object, Object object2) {
			Card d1 = (Card) object;
			Card d2 = (Card) object2;
			int da1 = (d1.getValue());
			int da2 = (d2.getValue());
			return Integer.valueOf(da1).compareTo(Integer.valueOf(da2));
		}

	}

}
