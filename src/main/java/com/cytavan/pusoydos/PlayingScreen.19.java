package com.cytavan.pusoydos;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Logger;
import com.utils.ScreenScaler;
import com.utils.SquareProgressView;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {
	// handles all messages
	public static Handler handler;
	ImageView playerImageA, playerImageB, playerImageC, playerImageD;
	private SquareProgressView progressRing1, progressRing2,
			bottomUserProgress, leftUserProgress;
	private TextView countLabelA, countLabelB, countLabelC;
	private TextView bottomUserBids;
	ImageView cardIconRight, cardIconTop, cardIconBottom, bottomCardHide;

	// avatar images of the players
	ImageView leftAvatar, bottomAvatar, topAvatar, rightAvatar;
	private TextView infoLabelA;
	private TextView bottomBidSelected;
	private TextView infoLabelC, infoLabelD;
	private ImageView imgDeck;
	Timer countdownTimer, countdownTimer2;
	LinearLayout actionLayout;
	public final int MAX_PLAYER_COUNT;
	public final int playerIndex;
	boolean gameRunning;

	ArrayList<ArrayList<Card>> fullHouseGroups;
	ArrayList<ArrayList<Card>> forKindGroups;
	ArrayList<ArrayList<Card>> straightGroups;
	// card sets built for each seat
	ArrayList<ArrayList<Card>> bottomPiles;
	ArrayList<ArrayList<Card>> rightPiles;
	ArrayList<ArrayList<Card>> leftPiles;
	ArrayList<ArrayList<Card>> topPiles;
	ArrayList<ArrayList<Card>> straightFlushGroups;
	ArrayList<ArrayList<Card>> flushGroups;
	private ImageView[] cardImageViews;
	private ImageView[] slotImageViews;
	private ImageView[] overlayImageViews;

	// cards held by each seat
	ArrayList<Card> bottomHand;
	private ArrayList<Card> dealtCardsB;
	ArrayList<Card> leftHand;
	ArrayList<Card> topHand;
	ArrayList<Card> rightHand;
	boolean myTurn;
	private String currentColor;
	ScreenScaler screenMetrics;
	// whether the round has ended
	private boolean dealt;

	// orders cards by their value
	public final class CardComparator implements Comparator<Object> {
		@Override
		public final int compare(final Object card1, final Object card2) {
			// Both arguments are cast to Card, so sorting a list that holds anything else throws
			// ClassCastException.
			int v1 = ((Card) card1).value();
			int v2 = ((Card) card2).value();
			// This compares boxed values instead of subtracting them, so large values cannot
			// overflow. The order is ascending: values 3 and 9 give a negative result, so 3 sorts
			// first.
			return Integer.valueOf(v1).compareTo(v2);
		}
	}

	/**
	 * Returns the table to its empty state between rounds. It clears hands, stops timers and
	 * animations, and hides every seat's views.
	 */
	private void resetScreen() {

		// Unlike the four hands, dealtCardsB is not null-checked, so it must already exist when
		// this runs.
		if (this.dealtCardsB.size() > 0) {
			this.dealtCardsB.clear();
		}
		this.myTurn = false;

		this.dealt = false;
		if (this.bottomHand != null) {
			this.bottomHand.clear();
		}
		if (this.leftHand != null) {
			this.leftHand.clear();
		}
		if (this.topHand != null) {
			this.topHand.clear();
		}
		if (this.rightHand != null) {
			this.rightHand.clear();
		}

		playerImageC.setVisibility(ImageView.INVISIBLE);
		playerImageB.setVisibility(ImageView.INVISIBLE);
		playerImageA.setVisibility(ImageView.INVISIBLE);
		playerImageD.setVisibility(ImageView.INVISIBLE);

		// A cancelled java.util.Timer cannot take new tasks, so the field is also nulled and a
		// fresh timer is needed next round.
		if (countdownTimer2 != null) {
			countdownTimer2.cancel();
			countdownTimer2 = null;
		}
		if (imgDeck.getAnimation() != null) {
			// Errors while stopping the deck animation are ignored so the rest of the reset still
			// runs.
			try {
				Logger.log("_WINNER_SCREEN : clearing star animation");
				// The animation is cancelled and reset before it is detached from the view.
				imgDeck.getAnimation().cancel();
				imgDeck.getAnimation().reset();
				imgDeck.clearAnimation();
				Logger.log("_STAR_ANIM clearAnimation() 1369");
			} catch (Exception e) {
			}

		}
		imgDeck.setVisibility(ImageView.INVISIBLE);
		if (leftAvatar.getAnimation() != null) {
			leftAvatar.clearAnimation();
		}
		if (rightAvatar.getAnimation() != null) {
			rightAvatar.clearAnimation();
		}
		if (topAvatar.getAnimation() != null) {
			topAvatar.clearAnimation();
		}
		if (bottomAvatar.getAnimation() != null) {
			bottomAvatar.clearAnimation();
		}

		imgDeck.setVisibility(ImageView.INVISIBLE);
		progressRing2.setVisibility(SquareProgressView.GONE);
		progressRing1.setVisibility(SquareProgressView.GONE);
		bottomUserProgress.setVisibility(SquareProgressView.GONE);
		leftUserProgress.setVisibility(SquareProgressView.GONE);
		rightAvatar.setVisibility(ImageView.INVISIBLE);
		leftAvatar.setVisibility(ImageView.INVISIBLE);
		topAvatar.setVisibility(ImageView.INVISIBLE);
		bottomAvatar.setVisibility(ImageView.INVISIBLE);
		this.bottomUserBids.setText("");
		this.countLabelB.setText("");
		this.countLabelA.setText("");
		this.countLabelC.setText("");
		this.bottomBidSelected.setVisibility(View.INVISIBLE);
		this.infoLabelA.setVisibility(View.INVISIBLE);
		this.infoLabelC.setVisibility(View.INVISIBLE);
		this.infoLabelD.setVisibility(View.INVISIBLE);
		if (bottomCardHide.getAnimation() != null) {
			bottomCardHide.clearAnimation();
		}
		if (cardIconTop.getAnimation() != null) {
			cardIconTop.clearAnimation();
		}
		if (cardIconRight.getAnimation() != null) {
			cardIconRight.clearAnimation();
		}
		if (cardIconBottom.getAnimation() != null) {
			cardIconBottom.clearAnimation();
		}
		bottomCardHide.setVisibility(View.GONE);
		cardIconTop.setVisibility(View.GONE);
		cardIconRight.setVisibility(View.GONE);
		cardIconBottom.setVisibility(View.GONE);
		// The colour goes back to "N" for the next round.
		this.currentColor = "N";
		// The same cancel-then-null rule applies to the first timer.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		// The bound comes from slotImageViews alone, so cardImageViews and overlayImageViews must
		// have at least as many entries.
		for (int i = 0; i < this.slotImageViews.length; i++) {
			this.slotImageViews[i].setVisibility(View.GONE);
			this.cardImageViews[i].setVisibility(View.GONE);
			this.overlayImageViews[i].setVisibility(View.GONE);
		}
	}

	// splits each hand of five or more cards into its best card sets
	public final void buildRows() {

		// Every seat's pile list is emptied first, so a seat holding fewer than five cards ends up
		// with no piles rather than the previous call's piles.
		topPiles.clear();
		leftPiles.clear();
		rightPiles.clear();
		bottomPiles.clear();
		actionLayout.setVisibility(View.GONE);
		// This is the working copy. Cards are removed from it as sets are taken, and bottomHand
		// itself is left whole.
		ArrayList<Card> MyCrads = new ArrayList<Card>();
		if (bottomHand.size() >= 5) {
			MyCrads.addAll(this.bottomHand);
			Logger.debug(">>> CCCC MyCrads >>> " + MyCrads);
			// The search order sets priority: straight flush, four of a kind, full house, flush,
			// straight. Each later search runs only on the cards the earlier sets left behind.
			findSameColorGroups(MyCrads, false);
			// Only the last group in the list is taken. The group fields are shared by all four
			// seats, so they are read right after the search on this hand.
			if (straightFlushGroups.size() > 0) {
				// The group is copied so the pile keeps its cards even when the shared group list
				// is changed by a later search.
				bottomPiles.add(new ArrayList<Card>(straightFlushGroups
						.get((straightFlushGroups.size() - 1))));
				for (int i = 0; i < straightFlushGroups
						.get((straightFlushGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < MyCrads.size(); j++) {
						// Cards are matched by key() rather than by object identity.
						if (straightFlushGroups
								.get(straightFlushGroups.size() - 1).get(i)
								.key().equals(MyCrads.get(j).key())) {
							MyCrads.remove(j);
						}
						Logger.debug(">>> CCCC MyCrads 111 >>> " + MyCrads);
					}
				}
			}
			Logger.debug(">>> CCCC MyCrads 222 >>> " + MyCrads);

			// The four-card search sees only what is left after the straight flush was taken.
			findFourCardCombos(MyCrads, false);
			if (forKindGroups.size() > 0) {
				bottomPiles.add(new ArrayList<Card>(forKindGroups
						.get((forKindGroups.size() - 1))));
				for (int i = 0; i < forKindGroups
						.get((forKindGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < MyCrads.size(); j++) {
						if (forKindGroups.get(forKindGroups.size() - 1).get(i)
								.key().equals(MyCrads.get(j).key())) {
							MyCrads.remove(j);
						}
						Logger.debug(">>> CCCC MyCrads 333 >>> " + MyCrads);
					}
				}
			}
			Logger.debug(">>> CCCC MyCrads 444 >>> " + MyCrads);

			// The full-house search runs on what remains after the straight flush and the four of
			// a kind.
			findFullHouses(MyCrads, false);
			if (fullHouseGroups.size() > 0) {
				bottomPiles.add(new ArrayList<Card>(fullHouseGroups
						.get((fullHouseGroups.size() - 1))));
				for (int i = 0; i < fullHouseGroups
						.get((fullHouseGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < MyCrads.size(); j++) {
						if (fullHouseGroups.get(fullHouseGroups.size() - 1)
								.get(i).key().equals(MyCrads.get(j).key())) {
							MyCrads.remove(j);
						}
						Logger.debug(">>> CCCC MyCrads 555 >>> " + MyCrads);
					}
				}
			}
			Logger.debug(">>> CCCC MyCrads 666 >>> " + MyCrads);

			// The flush search comes after the full house, so cards already in a full house are
			// not offered to a flush.
			sortIntoFlushes(MyCrads, false);
			if (flushGroups.size() > 0) {
				bottomPiles.add(new ArrayList<Card>((flushGroups
						.get((flushGroups.size() - 1)))));
				for (int i = 0; i < flushGroups.get((flushGroups.size() - 1))
						.size(); i++) {
					for (int j = 0; j < MyCrads.size(); j++) {
						if (flushGroups.get(flushGroups.size() - 1).get(i)
								.key().equals(MyCrads.get(j).key())) {
							MyCrads.remove(j);
						}
						Logger.debug(">>> CCCC MyCrads 777 >>> " + MyCrads);
					}
				}
			}

			Logger.debug(">>> CCCC MyCrads 888 >>> " + MyCrads);

			// Straights are searched last among the sets and take only cards no stronger set used.
			findStraightGroups(MyCrads, false);
			if (straightGroups.size() > 0) {
				bottomPiles.add(new ArrayList<Card>(straightGroups
						.get((straightGroups.size() - 1))));
				for (int i = 0; i < straightGroups
						.get((straightGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < MyCrads.size(); j++) {
						if (straightGroups.get(straightGroups.size() - 1)
								.get(i).key().equals(MyCrads.get(j).key())) {
							MyCrads.remove(j);
						}
						Logger.debug(">>> CCCC MyCrads 999 >>> " + MyCrads);
					}
				}
			}
			Logger.debug(">>> CCCC MyCrads 0000 >>> " + MyCrads);

			// The leftover cards form the final pile. This working list is stored itself, not
			// copied, which works because each seat gets its own new list.
			if (MyCrads.size() > 0) {
				bottomPiles.add(MyCrads);
			}

			Logger.debug(">>>> arrryForBottom >>> " + bottomPiles);
		}
		// The right seat goes through the same five searches in the same order, with its own
		// working copy.
		ArrayList<Card> RightCrads = new ArrayList<Card>();
		if (this.rightHand.size() >= 5) {
			RightCrads.addAll(this.rightHand);
			Logger.debug(">>> RRRR RightCrads >>> " + RightCrads);
			findSameColorGroups(RightCrads, false);
			if (straightFlushGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>(straightFlushGroups
						.get((straightFlushGroups.size() - 1))));
				for (int i = 0; i < straightFlushGroups
						.get((straightFlushGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < RightCrads.size(); j++) {
						if (straightFlushGroups
								.get(straightFlushGroups.size() - 1).get(i)
								.key().equals(RightCrads.get(j).key())) {
							RightCrads.remove(j);
						}
						Logger.debug(">>> RRRR RightCrads 111 >>> "
								+ RightCrads);
					}
				}
			}
			Logger.debug(">>> RRRR RightCrads 222 >>> " + RightCrads);

			findFourCardCombos(RightCrads, false);
			if (forKindGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>(forKindGroups
						.get((forKindGroups.size() - 1))));
				for (int i = 0; i < forKindGroups
						.get((forKindGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < RightCrads.size(); j++) {
						if (forKindGroups.get(forKindGroups.size() - 1).get(i)
								.key().equals(RightCrads.get(j).key())) {
							RightCrads.remove(j);
						}
						Logger.debug(">>> RRRR RightCrads 333 >>> "
								+ RightCrads);
					}
				}
			}
			Logger.debug(">>> RRRR RightCrads 444 >>> " + RightCrads);

			findFullHouses(RightCrads, false);
			if (fullHouseGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>(fullHouseGroups
						.get((fullHouseGroups.size() - 1))));
				for (int i = 0; i < fullHouseGroups
						.get((fullHouseGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < RightCrads.size(); j++) {
						if (fullHouseGroups.get(fullHouseGroups.size() - 1)
								.get(i).key().equals(RightCrads.get(j).key())) {
							RightCrads.remove(j);
						}
						Logger.debug(">>> RRRR RightCrads 555 >>> "
								+ RightCrads);
					}
				}
			}
			Logger.debug(">>> RRRR RightCrads 666 >>> " + RightCrads);

			sortIntoFlushes(RightCrads, false);
			if (flushGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>((flushGroups
						.get((flushGroups.size() - 1)))));
				for (int i = 0; i < flushGroups.get((flushGroups.size() - 1))
						.size(); i++) {
					for (int j = 0; j < RightCrads.size(); j++) {
						if (flushGroups.get(flushGroups.size() - 1).get(i)
								.key().equals(RightCrads.get(j).key())) {
							RightCrads.remove(j);
						}
						Logger.debug(">>> RRRR RightCrads 777 >>> "
								+ RightCrads);
					}
				}
			}

			Logger.debug(">>> RRRR RightCrads 888 >>> " + RightCrads);

			findStraightGroups(RightCrads, false);
			if (straightGroups.size() > 0) {
				rightPiles.add(new ArrayList<Card>(straightGroups
						.get((straightGroups.size() - 1))));
				for (int i = 0; i < straightGroups
						.get((straightGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < RightCrads.size(); j++) {
						if (straightGroups.get(straightGroups.size() - 1)
								.get(i).key().equals(RightCrads.get(j).key())) {
							RightCrads.remove(j);
						}
						Logger.debug(">>> RRRR RightCrads 999 >>> "
								+ RightCrads);
					}
				}
			}
			Logger.debug(">>> RRRR RightCrads 0000 >>> " + RightCrads);

			if (RightCrads.size() > 0) {
				rightPiles.add(RightCrads);
			}

			Logger.debug(">>>> arrryForRight >>> " + rightPiles);
		}
		// The left seat follows the same steps as the bottom seat.
		ArrayList<Card> LeftCrads = new ArrayList<Card>();
		if (this.leftHand.size() >= 5) {
			LeftCrads.addAll(this.leftHand);
			Logger.debug(">>> LLLL LeftCrads >>> " + LeftCrads);
			findSameColorGroups(LeftCrads, false);
			if (straightFlushGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>(straightFlushGroups
						.get((straightFlushGroups.size() - 1))));
				for (int i = 0; i < straightFlushGroups
						.get((straightFlushGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < LeftCrads.size(); j++) {
						if (straightFlushGroups
								.get(straightFlushGroups.size() - 1).get(i)
								.key().equals(LeftCrads.get(j).key())) {
							LeftCrads.remove(j);
						}
						Logger.debug(">>> LLLL LeftCrads 111 >>> " + LeftCrads);
					}
				}
			}
			Logger.debug(">>> LLLL LeftCrads 222 >>> " + LeftCrads);

			findFourCardCombos(LeftCrads, false);
			if (forKindGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>(forKindGroups
						.get((forKindGroups.size() - 1))));
				for (int i = 0; i < forKindGroups
						.get((forKindGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < LeftCrads.size(); j++) {
						if (forKindGroups.get(forKindGroups.size() - 1).get(i)
								.key().equals(LeftCrads.get(j).key())) {
							LeftCrads.remove(j);
						}
						Logger.debug(">>> LLLL LeftCrads 333 >>> " + LeftCrads);
					}
				}
			}
			Logger.debug(">>> LLLL LeftCrads 444 >>> " + LeftCrads);

			findFullHouses(LeftCrads, false);
			if (fullHouseGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>(fullHouseGroups
						.get((fullHouseGroups.size() - 1))));
				for (int i = 0; i < fullHouseGroups
						.get((fullHouseGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < LeftCrads.size(); j++) {
						if (fullHouseGroups.get(fullHouseGroups.size() - 1)
								.get(i).key().equals(LeftCrads.get(j).key())) {
							LeftCrads.remove(j);
						}
						Logger.debug(">>> LLLL LeftCrads 555 >>> " + LeftCrads);
					}
				}
			}
			Logger.debug(">>> LLLL LeftCrads 666 >>> " + LeftCrads);

			sortIntoFlushes(LeftCrads, false);
			if (flushGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>((flushGroups
						.get((flushGroups.size() - 1)))));
				for (int i = 0; i < flushGroups.get((flushGroups.size() - 1))
						.size(); i++) {
					for (int j = 0; j < LeftCrads.size(); j++) {
						if (flushGroups.get(flushGroups.size() - 1).get(i)
								.key().equals(LeftCrads.get(j).key())) {
							LeftCrads.remove(j);
						}
						Logger.debug(">>> LLLL LeftCrads 777 >>> " + LeftCrads);
					}
				}
			}

			Logger.debug(">>> LLLL LeftCrads 888 >>> " + LeftCrads);

			findStraightGroups(LeftCrads, false);
			if (straightGroups.size() > 0) {
				leftPiles.add(new ArrayList<Card>(straightGroups
						.get((straightGroups.size() - 1))));
				for (int i = 0; i < straightGroups
						.get((straightGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < LeftCrads.size(); j++) {
						if (straightGroups.get(straightGroups.size() - 1)
								.get(i).key().equals(LeftCrads.get(j).key())) {
							LeftCrads.remove(j);
						}
						Logger.debug(">>> LLLL LeftCrads 999 >>> " + LeftCrads);
					}
				}
			}
			Logger.debug(">>> LLLL LeftCrads 0000 >>> " + LeftCrads);

			if (LeftCrads.size() > 0) {
				leftPiles.add(LeftCrads);
			}

			Logger.debug(">>>> arrryForLeft >>> " + leftPiles);
		}
		// The top seat follows the same steps. It is the last search, so the shared group fields
		// are left holding its results.
		ArrayList<Card> TopCards = new ArrayList<Card>();
		if (this.topHand.size() >= 5) {
			TopCards.addAll(this.topHand);
			Logger.debug(">>> TTTT MyCrads >>> " + TopCards);
			findSameColorGroups(TopCards, false);
			if (straightFlushGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>(straightFlushGroups
						.get((straightFlushGroups.size() - 1))));
				for (int i = 0; i < straightFlushGroups
						.get((straightFlushGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (straightFlushGroups
								.get(straightFlushGroups.size() - 1).get(i)
								.key().equals(TopCards.get(j).key())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 111 >>> " + TopCards);
					}
				}
			}
			Logger.debug(">>> TTTT TopCrads 222 >>> " + TopCards);

			findFourCardCombos(TopCards, false);
			if (forKindGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>(forKindGroups
						.get((forKindGroups.size() - 1))));
				for (int i = 0; i < forKindGroups
						.get((forKindGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (forKindGroups.get(forKindGroups.size() - 1).get(i)
								.key().equals(TopCards.get(j).key())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 333 >>> " + TopCards);
					}
				}
			}
			Logger.debug(">>> TTTT TopCrads 444 >>> " + TopCards);

			findFullHouses(TopCards, false);
			if (fullHouseGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>(fullHouseGroups
						.get((fullHouseGroups.size() - 1))));
				for (int i = 0; i < fullHouseGroups
						.get((fullHouseGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (fullHouseGroups.get(fullHouseGroups.size() - 1)
								.get(i).key().equals(TopCards.get(j).key())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 555 >>> " + TopCards);
					}
				}
			}
			Logger.debug(">>> TTTT TopCrads 666 >>> " + TopCards);

			sortIntoFlushes(TopCards, false);
			if (flushGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>((flushGroups
						.get((flushGroups.size() - 1)))));
				for (int i = 0; i < flushGroups.get((flushGroups.size() - 1))
						.size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (flushGroups.get(flushGroups.size() - 1).get(i)
								.key().equals(TopCards.get(j).key())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 777 >>> " + TopCards);
					}
				}
			}

			Logger.debug(">>> TTTT TopCrads 888 >>> " + TopCards);

			findStraightGroups(TopCards, false);
			if (straightGroups.size() > 0) {
				topPiles.add(new ArrayList<Card>(straightGroups
						.get((straightGroups.size() - 1))));
				for (int i = 0; i < straightGroups
						.get((straightGroups.size() - 1)).size(); i++) {
					for (int j = 0; j < TopCards.size(); j++) {
						if (straightGroups.get(straightGroups.size() - 1)
								.get(i).key().equals(TopCards.get(j).key())) {
							TopCards.remove(j);
						}
						Logger.debug(">>> TTTT TopCrads 999 >>> " + TopCards);
					}
				}
			}
			Logger.debug(">>> CCCC TopCrads 0000 >>> " + TopCards);

			if (TopCards.size() > 0) {
				topPiles.add(TopCards);
			}

			Logger.debug(">>>> arrryForTop >>> " + topPiles);
		}
	}

	/**
	 * Opens the Winner screen, passing the boot value, the user and the round-end flag.
	 */
	public final void showWinner(final Object user) {
		// The payload shape is {"data":{"boot":{"bootvalue":...}}}.
		final JSONObject jsonObject = new JSONObject();
		Intent i = new Intent(PlayingScreen.this, Winner.class);
		try {
			JSONObject sData = new JSONObject();
			sData.put("bootvalue", screenMetrics.bootValue);
			JSONObject process = new JSONObject();
			process.put("boot", sData);
			// "data" is put last, so if an earlier put fails the object sent is still empty.
			jsonObject.put("data", process);
		} catch (JSONException e) {
			// A JSON failure is only logged, and the Winner screen still starts with whatever
			// payload was built.
			Logger.log("_SCORE_SCREEN : exception in merging");
		}
		i.putExtra("jobj", jsonObject.toString());
		// user must be non-null, since toString() is called on it.
		i.putExtra("usernew", user.toString());
		// This screen always reports that the game was not played over WiFi.
		i.putExtra("IsFromWiFi", false);
		// The round-end flag is the current value of dealt, which resetScreen sets back to false.
		i.putExtra("IsRoundEnd", dealt);
		startActivity(i);
	}

	// back navigation is disabled on this screen
	@Override
	public void onBackPressed() {
	}

}
