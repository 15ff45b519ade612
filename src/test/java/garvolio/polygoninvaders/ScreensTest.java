/*
 * Builds MainActivity and GameOverActivity under Robolectric and checks the texts their views show
 * and the activity a click starts. The results screen reads PolygonInvadersView's static fields
 * when it is set up, so leaveAGameOfTwoWaves must run before it is built, and the Play Again test
 * then checks those same fields for their reset values.
 */
package garvolio.polygoninvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu and the results screen (jobs 1, 2, 12 and 13). */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static String text(Activity activity, int id) {
        // The cast fails unless id names a TextView or a subclass such as Button.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void menuOpensWithItsButtonsAndText() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Play", text(menu, R.id.playButton));
        assertEquals("Invader Information", text(menu, R.id.instructionsButton));
        // The text view stays empty until the instructions button is clicked.
        assertEquals("", text(menu, R.id.instructTextView));
    }

    @Test
    public void instructionsButtonSwapsTextAndLabel() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each click swaps the button's label and the text shown; the second click restores the
        // first label.
        menu.findViewById(R.id.instructionsButton).performClick();
        assertEquals("Instructions", text(menu, R.id.instructionsButton));
        assertTrue(text(menu, R.id.instructTextView).contains("Hexagons have three lives"));

        menu.findViewById(R.id.instructionsButton).performClick();
        assertEquals("Invader Information", text(menu, R.id.instructionsButton));
        assertTrue(text(menu, R.id.instructTextView).contains("Tap the ship to fire"));
    }

    /** The figures that a game of two waves leaves in the view's static fields. */
    static void leaveAGameOfTwoWaves() {
        // Static, so these values stay in place for whichever activity reads them next, until a
        // new game resets them.
        PolygonInvadersView.score = 90;
        PolygonInvadersView.wave = 2;
        PolygonInvadersView.invadersDestroyed = 4;
        PolygonInvadersView.numTri = 1;
        PolygonInvadersView.numSqr = 2;
        PolygonInvadersView.numPenta = 1;
        PolygonInvadersView.numHexa = 0;
    }

    @Test
    public void resultsShowWhatTheLastGameLeft() {
        leaveAGameOfTwoWaves();

        GameOverActivity results = Robolectric.buildActivity(GameOverActivity.class).setup().get();

        assertEquals("Score: 90", text(results, R.id.scoreTextView));
        assertEquals("Wave: 2", text(results, R.id.waveTextView));
        assertEquals("Invaders Destroyed: 4", text(results, R.id.invadersTextView));
        assertEquals("Triangles: 1", text(results, R.id.triTextView));
        assertEquals("Squares: 2", text(results, R.id.squareTextView));
        assertEquals("Pentagons: 1", text(results, R.id.pentaTextView));
        assertEquals("Hexagons: 0", text(results, R.id.hexaTextView));
    }

    @Test
    public void playAgainClearsTheCountsAndStartsAGame() {
        leaveAGameOfTwoWaves();
        GameOverActivity results = Robolectric.buildActivity(GameOverActivity.class).setup().get();

        // A click is expected to start a game and reset the static figures: score 0, wave 1 and
        // the kill counts 0.
        results.findViewById(R.id.playAgainButton).performClick();

        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(PolygonInvadersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, PolygonInvadersView.score);
        assertEquals(1, PolygonInvadersView.wave);
        assertEquals(0, PolygonInvadersView.invadersDestroyed);
        assertEquals(0, PolygonInvadersView.numSqr);
    }
}
