/*
 * Declares a leaderboard and a nested Entry type; both constructors accept values but store none.
 */
package xyz.calvevia.android;

public class Leaderboard {
    public Leaderboard(int id, String title, String description, boolean isChallenge) {
    }

    public static class Entry {
        public Entry(int rank, String userName, String userUrl, long score, boolean isMe) {
        }
    }
}
