/*
 * Gives each card three orderings: getRank and getSuitRank for comparing and sorting hands, and
 * getSeq for straights. equals and hashCode use only suit and rank, so cards parsed from names
 * match dealt cards in lists, sets and maps.
 */
package com.utils;

/**
 * One playing card, named "suit-rank" as in PlayingScreen.cardNames, e.g. "S-7" or "K-14".
 * Suits are S, F, K and L; ranks run 2 to 14, with 11 = J and 14 = A. In play the 3 is the lowest
 * rank and the 2 the highest, and the suits go F, S, L, K from low to high, so F-3 is the lowest
 * card and K-2 the highest.
 */
public class Card implements Comparable<Card> {

    /** Suit letter: S, F, K or L. */
    public String suit;

    /** Face rank, 2 to 14 (14 = ace). */
    public int rank;

    /** The card's name, e.g. "S-7". */
    public String getName() {
        return suit + "-" + rank;
    }

    /** Strength in play: 3 lowest, then 4 ... 14 (ace), and the 2 highest as 15. */
    public int getRank() {
        // Example: rank 2 maps to 15, so it beats an ace at 14.
        return rank == 2 ? 15 : rank;
    }

    /** Suit strength, breaking ties between equal ranks: F 1, S 2, L 3, K 4. */
    public int getSuitRank() {
        // Example: "K" is at index 3, giving 4. A suit outside these four gives indexOf -1, so 0,
        // below F.
        return "FSLK".indexOf(suit) + 1;
    }

    /** Place in a straight: the face rank, except the ace, which is 1 (A-2-3-4-5). */
    public int getSeq() {
        return rank == 14 ? 1 : rank;
    }

    /** Hand order: by strength, then by suit, weakest first. */
    @Override
    public int compareTo(Card other) {
        if (getRank() != other.getRank()) {
            // Example: S-2 against K-14 compares 15 with 14, so S-2 is stronger despite the weaker
            // suit.
            return Integer.compare(getRank(), other.getRank());
        }
        // Example: F-5 against K-5 compares 1 with 4, so F-5 sorts first.
        return Integer.compare(getSuitRank(), other.getSuitRank());
    }

    /** Two cards are equal when suit and rank are, so a parsed copy finds the dealt card. */
    @Override
    public boolean equals(Object o) {
        // suit must be non-null, or this throws. Equal cards also compare as 0 in compareTo.
        return o instanceof Card && rank == ((Card) o).rank && suit.equals(((Card) o).suit);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal cards always share a hash.
        return suit.hashCode() * 31 + rank;
    }

    @Override
    public String toString() {
        return getName();
    }
}
