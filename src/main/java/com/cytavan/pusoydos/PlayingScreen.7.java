package com.cytavan.pusoydos;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c.a.i;
import com.c.a.k;
import com.utils.Card;
import com.utils.CardDeck;
import com.utils.Logger;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {
	public static Handler handler;
	int rowIndex;
	ImageView comboLogoView;
	ImageView specialLogoView;
	LinearLayout beatOverlay;
	LinearLayout logoLayout;
	LinearLayout beatLayout;
	ArrayList<ArrayList<Card>> pairGroups;
	ImageView turnIndicator;
	private i restoreAnimator;
	private i enlargeAnimator;
	CardDeck cardDeck;
	LinearLayout actionLayout;
	Button clearButton;
	Button fullHouseButton;
	public final int maxPlayers;
	public final int playerIndex;
	final String[] cardNames;
	final int[] cardImageIds;
	public int currentTurn;
	boolean isStraight;
	boolean isStraightFlush;
	boolean isFourOfAKind;
	boolean isFlush;
	boolean isFullHouse;
	ArrayList<ArrayList<Card>> fullHouseGroups;
	ArrayList<ArrayList<Card>> forKindGroups;
	ArrayList<Card> currentCombo;
	ArrayList<Card> lastThrownCards;
	private ImageView[] thrownCardViews;
	ArrayList<Card> handCards;
	private ArrayList<Card> playedCards;
	private ArrayList<Card> thrownCards;

	/**
	 * Orders cards ascending by getSortKey(); equal keys compare as 0, so the sort key alone
	 * decides the order.
	 */
	public final class CardComparator implements Comparator {
		@Override
		public final int compare(Object o1, Object o2) {
			Card c1 = (Card) o1;
			Card c2 = (Card) o2;
			int key1 = c1.getSortKey();
			int key2 = c2.getSortKey();
			Integer i1 = Integer.valueOf(key1);
			Integer i2 = Integer.valueOf(key2);
			return i1.compareTo(i2);
		}
	}

	// Pulses the given layout: back to normal size, then enlarged
	static void startHeartBeat(PlayingScreen screen, LinearLayout layout, ArrayList list) {
		screen.beatLayout.setVisibility(View.VISIBLE);
		screen.beatOverlay.setVisibility(View.VISIBLE);
		Logger.log(">>> HeartBeat Perform >>> ");
		screen.restoreAnimator = i.a(layout, new k[] { k.a("scaleX", new float[] { 1.0F }),
				k.a("scaleY", new float[] { 1.0F }) });
		screen.restoreAnimator.b(100L);
		screen.restoreAnimator.g = 300L;
		screen.restoreAnimator.h = 1;
		screen.restoreAnimator.i = 2;
		screen.enlargeAnimator = i.a(layout, new k[] { k.a("scaleX", new float[] { 1.5F }),
				k.a("scaleY", new float[] { 1.5F }) });
		screen.enlargeAnimator.b(500L);
		screen.enlargeAnimator.g = 10L;
		screen.enlargeAnimator.h = 1;
		screen.enlargeAnimator.i = 2;
		com.c.a.c animatorSet = new com.c.a.c();
		animatorSet.a(screen.restoreAnimator).a(screen.enlargeAnimator);
		animatorSet.a();
		screen.enlargeAnimator.a(new HeartBeatListener(screen, list));
	}

	// Moves the thrown cards out of the hand, shows them and the logo of their combination
	static void throwCards(PlayingScreen screen, ArrayList list) {
		screen.cardDeck.reset();
		screen.currentTurn = 4;
		if (screen.turnIndicator.getAnimation() != null) {
			screen.turnIndicator.clearAnimation();
		}
		screen.turnIndicator.setVisibility(View.GONE);
		screen.lastThrownCards.clear();
		ArrayList<Integer> indices = new ArrayList<Integer>();
		for (int t = 0; t < list.size(); t++) {
			for (int h = 0; h < screen.handCards.size(); h++) {
				// Matches by reference, not by name or value, so only the very Card objects held
				// in handCards are moved. thrownCards and playedCards are never cleared here and
				// keep growing across throws; only lastThrownCards is reset first.
				if (list.get(t) == screen.handCards.get(h)) {
					Logger.log("<<<<<< RightSpread 44:: " + indices.size());
					indices.add(Integer.valueOf(h));
					screen.thrownCards.add(screen.handCards.get(h));
					screen.playedCards.add(screen.handCards.get(h));
					screen.lastThrownCards.add(screen.handCards.get(h));
					Logger.log("<<<<<< RightSpread 55:: " + indices);
				}
			}
		}
		Logger.log("<<<<<< uttarCards in throw right:: " + screen.thrownCards);

		// Runs after the copy loop above, so the three lists already hold the cards before they
		// leave handCards.
		for (int t = 0; t < list.size(); t++) {
			for (int h = 0; h < screen.handCards.size(); h++) {
				if (screen.handCards.get(h) == list.get(t)) {
					screen.handCards.remove(h);
				}
			}
		}

		// cardNames and cardImageIds must stay parallel, with the image for cardNames[n] at
		// cardImageIds[n]. thrownCardViews is indexed by position in list, so it needs at least
		// list.size() views. A name with no match leaves that view's previous background in place.
		for (int t = 0; t < list.size(); t++) {
			for (int n = 0; n < screen.cardNames.length; n++) {
				if (((Card) list.get(t)).getName().equals(screen.cardNames[n])) {
					screen.thrownCardViews[t].setBackgroundResource(screen.cardImageIds[n]);
				}
			}
		}

		// Only a lone "K-2" gets the special logo; a single card of any other name shows no logo
		// change.
		if (list.size() == 1 && ((Card) list.get(0)).getName().equals("K-2")) {
			screen.specialLogoView.setBackgroundResource(R.drawable.bigtwologo);
			screen.specialLogoView.setVisibility(View.VISIBLE);
			screen.specialLogoView.bringToFront();
			screen.logoLayout.bringToFront();
			screen.comboLogoView.setVisibility(View.GONE);
		} else if (list.size() == 3) {
			screen.comboLogoView.setBackgroundResource(R.drawable.threeakindlogo);
			screen.comboLogoView.setVisibility(View.VISIBLE);
			screen.logoLayout.bringToFront();
			screen.comboLogoView.bringToFront();
			screen.specialLogoView.setVisibility(View.GONE);
		} else if (list.size() == 5) {
			// Four of a kind wins over the other five-card flags unless isStraight is also set.
			if (screen.isFourOfAKind && !screen.isStraight) {
				screen.specialLogoView.setBackgroundResource(R.drawable.fourakindlogo);
				screen.specialLogoView.setVisibility(View.VISIBLE);
				screen.comboLogoView.setVisibility(View.GONE);
				screen.specialLogoView.bringToFront();
				screen.logoLayout.bringToFront();
			} else if (screen.isStraight || screen.isFlush || screen.isStraightFlush || screen.isFullHouse) {
				int logoId;
				// The order of these checks decides the logo when several flags are true. For
				// example, with isStraight and isStraightFlush both set, the straight logo shows.
				if (screen.isStraight) {
					logoId = R.drawable.straightlogo;
				} else if (screen.isFlush) {
					logoId = R.drawable.flushlogo;
				} else if (screen.isStraightFlush) {
					logoId = R.drawable.straightflushlogo;
				} else {
					logoId = R.drawable.fullhouselogo;
				}
				screen.comboLogoView.setBackgroundResource(logoId);
				screen.comboLogoView.setVisibility(View.VISIBLE);
				screen.specialLogoView.setVisibility(View.GONE);
				screen.logoLayout.bringToFront();
				screen.comboLogoView.bringToFront();
			}
		}
		// Runs last, so it sees handCards with the thrown cards already removed and the logos
		// already set.
		screen.onCardsThrown(list);
	}

	/**
	 * Rebuilds pairGroups on every call. Each group is [icard, c] for one other card of the same
	 * rank, and icard itself is skipped by identity. For example, icard 7 with two other 7s in
	 * cards gives two groups; with none, pairGroups is left empty.
	 */
	private void findPairs(ArrayList<Card> cards, Card icard) {
		ArrayList<Card> pairs = new ArrayList<Card>();
		pairGroups = new ArrayList<ArrayList<Card>>();
		for (Card c : cards) {
			Logger.log(">>> Counter3 card MMMMVVVVV>>>> same " + c + ">>> iCard " + icard);

				if (icard.rank == c.rank && icard != c) {
				pairs = new ArrayList<Card>();

				pairs.add(icard);
				pairs.add(c);
				pairGroups.add(pairs);

			}
			Logger.log(">>> Counter3 card MMMMVVVVV>>>> PairArry " + pairGroups);

		}

	}

	/**
	 * iCards must not be empty, because its first card is the value to beat.
	 */
	private void showFullHouseOptions(ArrayList<Card> cards, ArrayList<Card> iCards) {
		findFullHouses(cards, true);

		actionLayout.setVisibility(View.GONE);
		fullHouseButton.setVisibility(View.GONE);
		// fullHouseGroups is copied and then cleared so the filter below can refill it in place.
		ArrayList<ArrayList<Card>> tempGroupFull = new ArrayList<ArrayList<Card>>();
		tempGroupFull.addAll(fullHouseGroups);
		fullHouseGroups.clear();

		for (int j = 0; j < tempGroupFull.size(); j++) {

			// Only groups whose first card's value is strictly higher are kept; an equal value is
			// dropped.
			if (iCards.get(0).getValue() < tempGroupFull.get(j).get(0).getValue()) {

				fullHouseGroups.add(new ArrayList<Card>(tempGroupFull.get(j)));
				Logger.log(">>> FullHouse Second newCards 111 >>> " + fullHouseGroups);
			}

		}
		// The full house button shows only when at least one group beats iCards. The action layout
		// is hidden first, so it stays hidden otherwise.
		if (fullHouseGroups.size() > 0) {
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fullHouseButton.setVisibility(View.VISIBLE);

		}
		Logger.log(">>> FullHouse Second cradsForFullHouse 222 >>> " + fullHouseGroups);

	}

	/**
	 * Builds every five-card four-of-a-kind in cards: the first four cards of a rank plus each
	 * card of another rank as the fifth. Ranks are scanned 3 through 14, then 2, and forKindGroups
	 * keeps that order, so groups built on twos always come last. For example, four 9s in a
	 * 13-card hand give 9 groups, one per other card.
	 */
	private void findFourCardCombos(ArrayList<Card> cards, boolean askUser) {
		// Both lists are cleared on entry, so groups from an earlier call never carry over.
		currentCombo.clear();
		forKindGroups.clear();
		ArrayList<Card> aces = new ArrayList<Card>();
		ArrayList<Card> kings = new ArrayList<Card>();
		ArrayList<Card> queens = new ArrayList<Card>();
		ArrayList<Card> jacks = new ArrayList<Card>();
		ArrayList<Card> tens = new ArrayList<Card>();
		ArrayList<Card> nines = new ArrayList<Card>();
		ArrayList<Card> eights = new ArrayList<Card>();
		ArrayList<Card> sevens = new ArrayList<Card>();
		ArrayList<Card> sixs = new ArrayList<Card>();
		ArrayList<Card> fives = new ArrayList<Card>();
		ArrayList<Card> fours = new ArrayList<Card>();
		ArrayList<Card> threes = new ArrayList<Card>();
		ArrayList<Card> twos = new ArrayList<Card>();

		for (int a = 0; a < cards.size(); a++) {
			if (cards.get(a).rank == 3) {
				threes.add(cards.get(a));
			}
		}
		if (threes.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < threes.size(); p++) {
				currentCombo.add(threes.get(p));
				if (currentCombo.size() == 4) {

					// This step is reached only when the fourth card of the rank has just been
					// added.
					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							// Each group is stored as a copy, so removing the fifth card from
							// currentCombo afterwards leaves the stored group intact.
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 3 " + currentCombo);
						}
					}

				}
			}

			// The action layout and clear button are shown for ranks 3 through 14 whatever askUser
			// is.
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Three >>> " + threes);

		for (int b = 0; b < cards.size(); b++) {
			if (cards.get(b).rank == 4) {
				fours.add(cards.get(b));
			}
		}

		if (fours.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < fours.size(); p++) {
				currentCombo.add(fours.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 4 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Four >>> " + fours);

		for (int c = 0; c < cards.size(); c++) {
			if (cards.get(c).rank == 5) {
				fives.add(cards.get(c));
			}
		}

		if (fives.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < fives.size(); p++) {
				currentCombo.add(fives.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 5 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Five >>> " + fives);

		for (int d = 0; d < cards.size(); d++) {
			if (cards.get(d).rank == 6) {
				sixs.add(cards.get(d));
			}
		}

		if (sixs.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < sixs.size(); p++) {
				currentCombo.add(sixs.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 6 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Six >>> " + sixs);

		for (int e = 0; e < cards.size(); e++) {
			if (cards.get(e).rank == 7) {
				sevens.add(cards.get(e));
			}
		}

		if (sevens.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < sevens.size(); p++) {
				currentCombo.add(sevens.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 7 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Seven >>> " + sevens);

		for (int f = 0; f < cards.size(); f++) {
			if (cards.get(f).rank == 8) {
				eights.add(cards.get(f));
			}
		}

		if (eights.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < eights.size(); p++) {
				currentCombo.add(eights.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 8 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Eight >>> " + eights);

		for (int h = 0; h < cards.size(); h++) {
			if (cards.get(h).rank == 9) {
				nines.add(cards.get(h));
			}
		}

		if (nines.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < nines.size(); p++) {
				currentCombo.add(nines.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 9 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Nine >>> " + nines);

		for (int ii = 0; ii < cards.size(); ii++) {
			if (cards.get(ii).rank == 10) {
				tens.add(cards.get(ii));
			}
		}

		if (tens.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < tens.size(); p++) {
				currentCombo.add(tens.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 10 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Ten >>> " + tens);

		for (int j = 0; j < cards.size(); j++) {
			if (cards.get(j).rank == 11) {
				jacks.add(cards.get(j));
			}
		}
		if (jacks.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < jacks.size(); p++) {
				currentCombo.add(jacks.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 11 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		Logger.log(">>> Jack >>> " + jacks);

		for (int q = 0; q < cards.size(); q++) {
			if (cards.get(q).rank == 12) {
				queens.add(cards.get(q));
			}
		}
		Logger.log(">>> Queeen Size >>> " + queens.size()+ "" +
				"Queen " + queens.toString());
		if (queens.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < queens.size(); p++) {
				currentCombo.add(queens.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 12 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}

		Logger.log(">>> Queeen >>> " + queens);

		for (int k = 0; k < cards.size(); k++) {
			if (cards.get(k).rank == 13) {
				kings.add(cards.get(k));
			}
		}

		if (kings.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < kings.size(); p++) {
				currentCombo.add(kings.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 13 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}

		Logger.log(">>> King >>> " + kings);

		for (int l = 0; l < cards.size(); l++) {
			if (cards.get(l).rank == 14) {
				aces.add(cards.get(l));
			}
		}
		if (aces.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < aces.size(); p++) {
				currentCombo.add(aces.get(p));
				if (currentCombo.size() == 4) {

					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 1 " + currentCombo);
						}
					}

				}
			}

			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}

		Logger.log(">>> Ace >>> " + aces);

		for (int m = 0; m < cards.size(); m++) {
			if (cards.get(m).rank == 2) {
				twos.add(cards.get(m));
			}
		}
		if (twos.size() >= 4) {
			currentCombo.clear();
			for (int p = 0; p < twos.size(); p++) {
				currentCombo.add(twos.get(p));
				if (currentCombo.size() == 4) {
					for (int w2 = 0; w2 < cards.size(); w2++) {

						if (currentCombo.get(0).rank != cards.get(w2).rank) {
							currentCombo.add(cards.get(w2));
							forKindGroups.add(new ArrayList<Card>(currentCombo));
							currentCombo.remove(4);
							Logger.log(">>> returnData 2 " + currentCombo);
						}
					}

				}
			}
			// askUser gates the layout only for twos, while the groups of twos are still added to
			// forKindGroups either way.
			if (askUser) {
				actionLayout.bringToFront();
				actionLayout.setVisibility(View.VISIBLE);
				clearButton.setVisibility(View.VISIBLE);
			}

		}

		Logger.log(">>> Two 444 >>> " + twos);
		// After the scan, currentCombo still holds the four cards of the last rank that had four
		// or more; it is empty if no rank did.
		Logger.log(">>> ReturnData Four>>> " + currentCombo);
		Logger.log(">>> " + " FourCards " + " >>> " + forKindGroups);

	}

}
