package com.cytavan.pusoydos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.utils.Card;
import com.utils.Logger;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Activity that also handles its own view clicks. The code here finds full-house hands in a list
 * of cards.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener{
	public final int playerIndex;

	/**
	 * Orders cards by getValue(), lowest first. It is a raw Comparator, so passing anything other
	 * than a Card throws ClassCastException.
	 */
	public final class CardComparator implements Comparator  {

		@Override
		public final int compare(Object card1, Object card2) {
			int cardValue1 = ((Card)card1).getValue();
			int cardValue2 = ((Card)card2).getValue();

			// Uses Integer comparison rather than subtraction, so two values far apart with
			// opposite signs cannot overflow into the wrong order.
			return Integer.valueOf(cardValue1).compareTo(cardValue2);
		}
	}
	

	Button playButton;

	int dimColor;
	ImageView [] cardViews3;

	LinearLayout actionLayout;


	Button fullHouseButton;

	ArrayList<ArrayList <Card>> candidateGroups;
	ArrayList<ArrayList <Card>> fullHouseGroups;
	ArrayList<ArrayList <Card>> combinationGroups;
	ArrayList<Card> currentTriple;

	/**
	 * The button only looks and acts active when all three are set: enabled state, clickability
	 * and the normal background drawable.
	 */
	private void enableSubmitButton() {
		playButton.setEnabled(true);
		playButton.setClickable(true);
		playButton.setBackgroundResource(R.drawable.btn);
	}
	
	/**
	 * Greys the card with dimColor and stops it taking touches. index must be within cardViews3,
	 * or an ArrayIndexOutOfBoundsException is thrown.
	 */
	private void dimCard(int  index) {
		cardViews3[index].setColorFilter(dimColor);
		cardViews3[index].setEnabled(false);
		cardViews3[index].setClickable(false);
	}
	
	/**
	 * Fills fullHouseGroups with full houses found in cards. Each is three cards of one rank plus
	 * two cards of other ranks taken from a single candidate group. Ranks are scanned 3 through
	 * 13, then 14, then 2, so results come out in that rank order. When autoMatches is set and at
	 * least one group is found, the full-house action is shown. An empty cards list finds no
	 * groups and leaves the action untouched.
	 */
	private void findFullHouses (ArrayList<Card> cards , boolean autoMatches) {
		// These working lists are fields reused across calls. Clearing them first keeps results
		// and candidates from an earlier hand out of this one.
		fullHouseGroups.clear();
		currentTriple.clear();
		candidateGroups.clear();
		findCombinations(cards, false); 
		// addAll copies only the outer list. The inner groups are shared with combinationGroups,
		// so changing one here would change it there too.
		candidateGroups.addAll(combinationGroups);

		ArrayList<Card> kings = new  ArrayList<Card>();
		ArrayList<Card> queens = new ArrayList<Card>();
		ArrayList<Card> aces = new ArrayList<Card>();
		ArrayList<Card> nines = new ArrayList<Card>();
		ArrayList<Card> tens = new ArrayList<Card>();
		ArrayList<Card> jacks = new ArrayList<Card>();
		ArrayList<Card> eights = new ArrayList<Card>();
		ArrayList<Card>sevens = new ArrayList<Card>();
		ArrayList<Card> sixes = new ArrayList<Card>();
		ArrayList<Card> fives = new ArrayList<Card>();
		ArrayList<Card>fours = new ArrayList<Card>();
		ArrayList<Card> threes = new ArrayList<Card>();
		ArrayList<Card> twos = new ArrayList<Card>();
		

		
		for (int i = 0; i < cards.size(); i++)    // Collect the threes
		{
			if (cards.get(i).rank == 3)  {
				threes.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (threes.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			// Triples are sliding windows of consecutive cards of this rank. With four threes a,
			// b, c, d the windows are abc and bcd, so n cards give n - 2 windows.
			for (int i = 0; i < threes.size(); i++) {
				currentTriple.add(threes.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					// Each candidate group is tried on its own against the same triple.
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							// Cards of the triple's own rank are skipped, so the added cards never
							// share the triple's rank.
							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));
								
								
							}
						}

						Logger.debug(">>> FullHouseString 3 >>> "+currentTriple );

						// Only a group that adds exactly two cards of other ranks produces a full
						// house.
						if (currentTriple.size() == 5) 

						{

							// Stores a copy, because currentTriple is reused and trimmed right
							// after this.
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							// After the first remove, the fifth card shifts down to index 3.
							// Removing index 3 twice drops both added cards and leaves the triple
							// for the next group.
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					// Together with the loop's i++, the next window starts one card after the
					// first card of the window just finished.
					i -=2;

					// Empties the window so the next one is built from scratch.
					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				// counter counts finished windows, so stopping at size - 2 ends after the last
				// full window. With exactly three cards of the rank, this stops after one window.
				if (counter == threes.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Three >>> " + threes);

		// Each later rank block repeats the same window search, using its own rank value and its
		// own list.
		for (int i = 0; i < cards.size(); i++)    // Collect the fours
		{
			if (cards.get(i).rank == 4)  {
				fours.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (fours.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < fours.size(); i++) {
				currentTriple.add(fours.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 4 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 4 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == fours.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Four >>> " + fours);

		for (int i = 0; i < cards.size(); i++)    // Collect the fives
		{
			if (cards.get(i).rank == 5)  {
				fives.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (fives.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < fives.size(); i++) {
				currentTriple.add(fives.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 5 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 5 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == fives.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Five >>> " + fives);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the sixes
		{
			if (cards.get(i).rank == 6)  {
				sixes.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (sixes.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < sixes.size(); i++) {
				currentTriple.add(sixes.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 6 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 6 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == sixes.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Six >>> " + sixes);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the sevens
		{
			if (cards.get(i).rank == 7)  {
				sevens.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (sevens.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < sevens.size(); i++) {
				currentTriple.add(sevens.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 7 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 7 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == sevens.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Seven >>> " + sevens);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the eights
		{
			if (cards.get(i).rank == 8)  {
				eights.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (eights.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < eights.size(); i++) {
				currentTriple.add(eights.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 8 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 8 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == eights.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Eight >>> " + eights);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the nines
		{
			if (cards.get(i).rank == 9)  {
				nines.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (nines.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < nines.size(); i++) {
				currentTriple.add(nines.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 9 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 9 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == nines.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Nine >>> " + nines);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the tens
		{
			if (cards.get(i).rank == 10)  {
				tens.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (tens.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < tens.size(); i++) {
				currentTriple.add(tens.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 10 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 10 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == tens.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Ten >>> " + tens);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the jacks
		{
			if (cards.get(i).rank == 11)  {
				jacks.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (jacks.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < jacks.size(); i++) {
				currentTriple.add(jacks.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 11 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 11  >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == jacks.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Jack >>> " + jacks);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the queens
		{
			if (cards.get(i).rank == 12)  {
				queens.add(cards.get(i));
			}
		}
		Logger.debug(">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (queens.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < queens.size(); i++) {
				currentTriple.add(queens.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 12 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 12 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == queens.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Queeen >>> " + queens);
		
		for (int i = 0; i < cards.size(); i++)    // Collect the kings
		{
			if (cards.get(i).rank == 13)  {
				kings.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (kings.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < kings.size(); i++) {
				currentTriple.add(kings.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 13 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 13 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == kings.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> King >>> " + kings);

		// Aces are rank 14 and are scanned after kings.
		for (int i = 0; i < cards.size(); i++)    // Collect the aces
		{
			if (cards.get(i).rank == 14)  {
				aces.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (aces.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < aces.size(); i++) {
				currentTriple.add(aces.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 1 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 1 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == aces.size() -2) {
					break;
				}
			}
		}

		Logger.debug(">>> Ace >>> " + aces);


		// Twos are rank 2 and are scanned last, after aces.
		for (int i = 0; i < cards.size(); i++)    // Collect the twos
		{
			if (cards.get(i).rank == 2)  {
				twos.add(cards.get(i));
			}
		}

		// Build each run of three cards of this rank and complete it with cards of other ranks

		if (twos.size() >= 3) {
			currentTriple.clear();
			int counter =0;
			for (int i = 0; i < twos.size(); i++) {
				currentTriple.add(twos.get(i));
				

				if (currentTriple.size() == 3) {
					// A complete triple; add cards of other ranks from the candidate groups

					Logger.debug(">>> Counter3 jjj3>>> " + counter + " iiii " + i);
					for (int m = 0; m  < candidateGroups.size(); m++) {
						for (int k = 0; k < candidateGroups.get(m).size(); k++) {

							if  (currentTriple.get(0).rank != candidateGroups.get(m).get(k).rank) {

								Logger.debug(">>> FullHouseString Perform 2 >>> " );
								currentTriple.add(candidateGroups.get(m).get(k));

							}
						}

						Logger.debug(">>> FullHouseString 2 >>> "+currentTriple );

						if (currentTriple.size() == 5) 

						{

							
							fullHouseGroups.add(new ArrayList <Card> (currentTriple));
							currentTriple.remove(3);
							currentTriple.remove(3);
						} 


					} 

					counter++;
					i -=2;

					currentTriple.clear();
				}
				Logger.debug(">>> Counter3 >>> " + counter + " iiii " + i);
				if (counter == twos.size() -2) {
					break;
				}
			}
		}


		// Shows the full-house choice only when it was asked for and at least one group exists.
		// bringToFront keeps actionLayout above its sibling views.
		if (autoMatches && fullHouseGroups.size() > 0) {
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fullHouseButton.setVisibility(View.VISIBLE);
		}


		Logger.debug(">>> Two 333 >>> " + twos);


		Logger.debug(">>> cradsForFullHouse >>> " + fullHouseGroups);
		
	}
}
