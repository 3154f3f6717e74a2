/*
 * Request codes passed to startActivityForResult; onActivityResult acts only on SIGN_IN.
 */
package vulcan.pop.bubble.api;

public enum PlatformRequestCode {
    SIGN_IN(9001),
    LEADERBOARD_UI(9002),
    ACHIEVEMENTS_UI(9003);

    private final int _id;

    PlatformRequestCode(final int id) {
        _id = id;
    }

    public int getId() {
        return _id;
    }
}
