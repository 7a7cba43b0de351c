/*
 * Plain mutable holder with no logic: isStopped starts false, and each seat starts as an empty
 * string rather than null.
 */
package com.utils;

/**
 * State of the game at the table: whether it was stopped, and who sits in each seat.
 */
public class GameSession {

    public boolean isStopped;
    public String firstSeat = "";
    public String secondSeat = "";
    public String thirdSeat = "";
    public String fourthSeat = "";
}
