/*
 * Shared constants let the code that writes the stats JSON and the code that reads it use the same
 * key names. They also keep DashBoard's message codes distinct from each other.
 */
package com.utils;

/**
 * JSON keys of the player's stats, and the message codes DashBoard's handler takes.
 */
public class Keys {

    public static final String userName = "userName";
    public static final String chips = "chips";
    public static final String totalGames = "totalGames";
    public static final String gamesWon = "gamesWon";
    public static final String gamesLost = "gamesLost";
    public static final String level = "level";

    /** Closes DashBoard (when its exit flag is set). */
    public static final int finishMessage = 5001;
    /** Back from a game: DashBoard refreshes and may ask for a rating. */
    public static final int refreshMessage = 5002;
}
