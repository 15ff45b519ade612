/*
 * Drives the game through Robolectric, starting it from the menu's Play button, and asserts on
 * what its loop draws by reading each posted Canvas from ShadowDisplaySurfaceView and parsing that
 * canvas's shadow. Each test calls play() first, which sets controller, view, display and the
 * screen-derived sizes that every helper uses; stopLoop pauses the activity after each test.
 * frame() alone advances lastRead, previous and current, so any helper that reads a frame shifts
 * them, and awaitFrame polls it until a predicate holds. Tests steer the game by swapping the
 * view's generator with roll and by writing its fields directly, then fire with taps and track
 * missiles frame by frame.
 */
package garvolio.polygoninvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * The game screen as a player starts it from the menu, read from the frames that its loop posts
 * to the display stand-in (jobs 3 to 11 and 14).
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Matches each bitmap-draw entry in a canvas description, capturing the drawable's name and
     * its integer x and y, which may be negative.
     */
    private static final Pattern DRAWN =
            Pattern.compile("drawable/(\\w+) scaled to \\d+ x \\d+ at \\((-?\\d+),(-?\\d+)\\)");
    /**
     * How long awaitFrame and waveOfOne poll before failing; some conditions wait through several
     * seconds of spawn timers or a whole lost game.
     */
    private static final long LIMIT_MILLIS = 60000;
    /** How far the ship may move between a frame read and the tap that fires: a frame's travel. */
    private static final int DRIFT = 6;

    private ActivityController<PolygonInvadersActivity> controller;
    private PolygonInvadersView view;
    private ShadowDisplaySurfaceView display;
    /**
     * Compared by identity, so the same posted Canvas is never read twice.
     */
    private Canvas lastRead;
    /**
     * Shadows of the two most recent frames read; tests use previous to see the frame just before
     * current, such as the last one before the game was lost.
     */
    private ShadowLegacyCanvas previous, current;
    /**
     * shipY and size are the test's expectations of the ship's row and a sprite's side; on a 480 ×
     * 800 display they are 600 and 48.
     */
    private int screenX, screenY, shipY, size;

    /** Starts a game the way a player does, with Play on the menu. */
    private void play() {
        // Clicking Play and starting the Intent it recorded gives the game the same launch a
        // player's tap would.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.playButton).performClick();
        controller = Robolectric.buildActivity(PolygonInvadersActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        view = controller.get().polyInvadersView;
        // The view's shadow is a ShadowDisplaySurfaceView, so frames are read from it rather than
        // from a real surface.
        display = Shadow.extract(view);
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        screenX = metrics.widthPixels;
        screenY = metrics.heightPixels;
        shipY = screenY * 3 / 4;
        size = screenX / 10;
        // the first frames are slow, and a slow frame makes the next one move everything further
        frame();
        frame();
    }

    /** Spawns use these rolls in turn. */
    private void roll(int... rolls) {
        // nextInt ignores its bound and returns the rolls cyclically, so roll(599, 600, 850)
        // yields 599, 600, 850, 599 and so on, whichever range the view asks for.
        view.generator = new Random() {
            private int next;

            @Override
            public int nextInt(int bound) {
                return rolls[next++ % rolls.length];
            }
        };
    }

    @After
    public void stopLoop() {
        // Null when a test failed before play() built the controller; pausing stops the loop
        // thread from posting frames into later tests.
        if (controller != null) {
            controller.pause();
        }
    }

    /** The next frame posted after the last one read. */
    private ShadowLegacyCanvas frame() {
        // The shadow keeps only the last posted Canvas, so frames posted between two polls are
        // skipped and successive calls need not return consecutive frames.
        long end = System.currentTimeMillis() + 5000;
        Canvas frame;
        while ((frame = display.getLastFrame()) == null || frame == lastRead) {
            assertTrue("no frame posted", System.currentTimeMillis() < end);
            sleep(1);
        }
        lastRead = frame;
        previous = current;
        current = Shadow.extract(frame);
        return current;
    }

    /**
     * Every frame read along the way moves previous and current; when the predicate holds, current
     * is the matching frame.
     */
    private ShadowLegacyCanvas awaitFrame(String what, Predicate<ShadowLegacyCanvas> condition) {
        long end = System.currentTimeMillis() + LIMIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            ShadowLegacyCanvas frame = frame();
            if (condition.test(frame)) {
                return frame;
            }
        }
        throw new AssertionError("no frame " + what);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String line(ShadowLegacyCanvas frame) {
        // The first text drawn: the status line during play, "Game Over!" after a loss, or an
        // empty string when no text was drawn, so callers' string checks never see null.
        return frame.getTextHistoryCount() == 0 ? "" : frame.getDrawnTextEvent(0).text;
    }

    /** Where each bitmap of that name was drawn, in drawing order. */
    private static List<Point> drawn(ShadowLegacyCanvas frame, String name) {
        List<Point> found = new ArrayList<>();
        Matcher m = DRAWN.matcher(frame.getDescription());
        while (m.find()) {
            // Compared whole, so a name only matches itself and not a longer name that contains
            // it.
            if (m.group(1).equals(name)) {
                found.add(new Point(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
            }
        }
        return found;
    }

    private static List<String> shapes(ShadowLegacyCanvas frame) {
        List<String> found = new ArrayList<>();
        Matcher m = DRAWN.matcher(frame.getDescription());
        while (m.find()) {
            // Every bitmap but the ship's circle, in drawing order, which is what the spawn tests
            // compare.
            if (!m.group(1).equals("circle")) {
                found.add(m.group(1));
            }
        }
        return found;
    }

    private static int shipX(ShadowLegacyCanvas frame) {
        // Throws when no circle is drawn, so it suits only frames from a running game.
        return drawn(frame, "circle").get(0).x;
    }

    /** Rects of that width: screenX / 80 for bricks, 2 for missiles and bullets. */
    private static List<Rect> rects(ShadowLegacyCanvas frame, int width) {
        List<Rect> found = new ArrayList<>();
        for (int i = 0; i < frame.getRectPaintHistoryCount(); i++) {
            ShadowCanvas.RectPaintHistoryEvent e = frame.getDrawnRect(i);
            // Width is compared exactly; bricks are screenX / 80 wide, 6 pixels on a 480-wide
            // display, so other rects never match.
            if (e.right - e.left == width) {
                found.add(new Rect((int) e.left, (int) e.top, (int) e.right, (int) e.bottom));
            }
        }
        return found;
    }

    private int bricks(ShadowLegacyCanvas frame) {
        return rects(frame, screenX / 80).size();
    }

    /** Whether a brick lies within margin of a missile from x, which is 2 wide. */
    private boolean overBrick(ShadowLegacyCanvas frame, int x, int margin) {
        for (Rect brick : rects(frame, screenX / 80)) {
            // Interval overlap: the missile spans x to x + 2, widened by margin on each side. With
            // x 100 and margin 6, a brick from 107 to 113 counts, since 107 ≤ 108, but one from
            // 109 to 115 does not.
            if (brick.left <= x + 2 + margin && brick.right >= x - margin) {
                return true;
            }
        }
        return false;
    }

    private void touch(int action, float y) {
        // Every event lands mid-screen at time 0, so only y matters: a touch above the ship's row
        // or on it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, screenX / 2f, y, 0));
    }

    private void tap(float y) {
        touch(MotionEvent.ACTION_DOWN, y);
        touch(MotionEvent.ACTION_UP, y);
    }

    /**
     * Waits until a missile from the ship's centre, clear of bricks, would meet the shape, fires it
     * and follows it: true when it ends below the top and above the ship, which only the shape
     * can cause.
     */
    private boolean shootAt(String shape) {
        ShadowLegacyCanvas frame = awaitFrame("with a clear shot at " + shape, f -> {
            List<Point> target = drawn(f, shape);
            int from = shipX(f) + size / 2;
            // Exactly one target keeps the aim unambiguous; the DRIFT margin allows for the ship
            // moving between this frame and the tap.
            if (target.size() != 1 || overBrick(f, from, DRIFT)) {
                return false;
            }
            Point s = target.get(0);
            // Shapes spawn on row 0 at y = size and drop one size per row, so y 48 gives row 0 and
            // y 96 row 1 when size is 48.
            int row = (s.y - size) / size;
            // Seconds the missile takes at Missile's 350 px/s to climb from shipY to the shape's
            // bottom edge: (600 − 96 − 48) / 350 ≈ 1.30 s.
            double flight = (shipY - s.y - size) / 350.0;
            // Predicts the shape's left edge after that flight, moving right on even rows and left
            // on odd ones at 100·1.1^row px/s; on row 0, x 50 becomes about 180.
            double left = s.x + (row % 2 == 0 ? 1 : -1) * 100 * Math.pow(1.1, row) * flight;
            // The prediction must stay between the walls, where a straight-line guess holds, and
            // the missile's x must fall in the middle half of the shape.
            return left > 0 && left < screenX - size && from > left + size / 4
                    && from < left + size * 3 / 4;
        });
        int top = follow(shipX(frame) + size / 2);
        // False when the missile left through the top (last top ≤ size) or was last seen within 30
        // px of the ship's row.
        return top > size && top < shipY - 30;
    }

    /** Fires from the ship at x from and follows that missile: its last top before it is gone. */
    private int follow(int from) {
        // A touch at the ship's row fires, whereas one above it only stops the ship.
        tap(shipY);
        // Starting just below shipY makes the first match lie above the ship, and until one is
        // found the loop keeps waiting instead of returning.
        int top = shipY + 1;
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            Rect missile = null;
            for (Rect r : rects(frame(), 2)) {
                // Keeps a width-2 rect within half a sprite of from whose top is above the last
                // seen top by under 60 px, so falling shots and other missiles are passed over; if
                // several match, the last one wins.
                if (Math.abs(r.left - from) <= size / 2 && r.top < top && r.top > top - 60) {
                    missile = r;
                }
            }
            // The missile had been seen and this frame has none, so its last seen top is the
            // result.
            if (missile == null && top <= shipY) {
                return top;
            }
            if (missile != null) {
                top = missile.top;
            }
        }
        throw new AssertionError("missile not followed");
    }

    /** Shoots until a missile hits the shape. */
    private void hit(String shape) {
        while (!shootAt(shape)) {
            // Each miss checks that the game goes on; a lost game cannot produce a hit.
            assertTrue("the game ended", !view.lost);
        }
    }

    /** Lets one invader spawn in that wave, once it has begun. */
    private void waveOfOne(int wave) {
        long end = System.currentTimeMillis() + LIMIT_MILLIS;
        // The test expects a new wave to begin with wave·5 + 15 invaders, 25 for wave 2 as the
        // status line in theWavesLastKillStartsTheNextWave shows; setting 1 then lets only one
        // spawn.
        while (view.numInvaders != wave * 5 + 15) {
            assertTrue("no next wave", System.currentTimeMillis() < end);
            sleep(1);
        }
        view.numInvaders = 1;
    }

    @Test
    public void playStartsTheLoopAtTheDisplaysSize() {
        play();
        ShadowLegacyCanvas frame = frame();

        assertEquals(shipY, drawn(frame, "circle").get(0).y);
        Rect firstBrick = rects(frame, screenX / 80).get(0);
        // The first brick sits at screenX / 9, 60% down, screenX / 80 by screenY / 80: (53, 480,
        // 59, 490) on a 480 × 800 display.
        assertEquals(new Rect(screenX / 9, (int) (screenY * 0.6), screenX / 9 + screenX / 80,
                (int) (screenY * 0.6) + screenY / 80), firstBrick);
        // A different frame follows, so the loop keeps running.
        assertTrue(frame() != frame);
    }

    @Test
    public void eachFrameDrawsTheGameAndTheShipTurnsAtTheWalls() {
        play();
        ShadowLegacyCanvas frame = frame();
        assertEquals("Wave: 1\tScore: 0\tLives: 3\tInvaders:15", line(frame));
        assertEquals(200, bricks(frame));
        assertEquals(1, drawn(frame, "circle").size());

        // Holds the last x, the last direction and the number of turns; the direction starts at 1,
        // so the first leftward move counts as a turn.
        int[] last = {shipX(frame), 1, 0};
        awaitFrame("with the ship back from both walls", f -> {
            int x = shipX(f);
            int direction = Integer.signum(x - last[0]);
            // A frame with unchanged x gives signum 0 and never counts as a turn.
            if (direction == -last[1]) {
                // a turn: to the left at the right wall, to the right at the left wall
                assertTrue("turned at " + last[0],
                        direction < 0 ? last[0] >= screenX - 2 * size : last[0] <= size);
                last[1] = direction;
                last[2]++;
            }
            last[0] = x;
            return last[2] == 2;
        });
    }

    @Test
    public void theTimerSpawnsTheWaveByTheRoll() {
        // Taken before play(), so the elapsed times include setup.
        long start = System.currentTimeMillis();
        play();
        view.numInvaders = 3;
        // Each spawn takes the next roll; the assertion below gives the shapes these three
        // produce.
        roll(599, 600, 850);

        awaitFrame("with a shape", f -> !shapes(f).isEmpty());
        assertTrue(System.currentTimeMillis() - start >= 3000);
        ShadowLegacyCanvas frame = awaitFrame("with three shapes", f -> shapes(f).size() == 3);
        assertTrue(System.currentTimeMillis() - start >= 7000);
        assertEquals(List.of("triangle1", "square2", "pentagon1"), shapes(frame));

        // With numInvaders at 3, no further shape may appear once all three are out.
        sleep(2500);
        assertEquals(3, shapes(frame()).size());
    }

    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void shapesSlideDropTurnFasterWipeBricksAndLoseAtTheShipsLine() {
        play();
        view.numInvaders = 1;
        // Every spawn rolls 0, which the test expects to give triangle1.
        roll(0);

        ShadowLegacyCanvas frame = awaitFrame("with the triangle", f -> shapes(f).size() == 1);
        Point spawn = drawn(frame, "triangle1").get(0);
        assertTrue(spawn.x < 10 && spawn.y == size);
        // Timing starts past x 20, so the spawn frames are not counted.
        awaitFrame("past x 20", f -> drawn(f, "triangle1").get(0).x >= 20);
        long start = System.currentTimeMillis();
        awaitFrame("past x 220", f -> drawn(f, "triangle1").get(0).x >= 220);
        long right = System.currentTimeMillis() - start;

        // A drop of one row happens at the right wall, within 10 px of screenX − size.
        frame = awaitFrame("a row down", f -> drawn(f, "triangle1").get(0).y == 2 * size);
        assertTrue(drawn(frame, "triangle1").get(0).x >= screenX - size - 10);
        awaitFrame("back to x 267", f -> drawn(f, "triangle1").get(0).x <= screenX - size - 21);
        start = System.currentTimeMillis();
        awaitFrame("back to x 67", f -> drawn(f, "triangle1").get(0).x <= screenX - size - 221);
        // Ratio of the time for 200 px on row 0 to that on row 1, so about 1.1 if each row is
        // faster by the factor shootAt also assumes.
        double faster = right / (double) (System.currentTimeMillis() - start);
        assertTrue("speed up " + faster, faster > 1.05 && faster < 1.16);

        int[] lowest = {200};
        awaitFrame("of the lost game", f -> {
            // Only frames with the status line count; the lost frame shows Game Over instead.
            if (line(f).startsWith("Wave")) {
                lowest[0] = Math.min(lowest[0], bricks(f));
                assertTrue(drawn(f, "triangle1").get(0).y + size < shipY);
            }
            return view.lost;
        });
        // the row at the barriers' height wipes what it passes
        assertTrue("bricks left " + lowest[0], lowest[0] <= 60);
    }

    private static int lives(ShadowLegacyCanvas frame) {
        Matcher m = Pattern.compile("Lives: (-?\\d+)").matcher(line(frame));
        // −1 when the line carries no Lives figure, such as on the Game Over frame.
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void shapesShotsFallCostLivesWipeBricksAndEndTheGame() {
        play();
        // Each spawn rolls 700, giving the square2 shapes the loop below checks.
        roll(700);
        // held above the ship from its start, mid-screen, under the row of squares
        touch(MotionEvent.ACTION_DOWN, 0);

        Rect shot = rects(awaitFrame("with a shot", f -> !rects(f, 2).isEmpty()), 2).get(0);
        long start = System.currentTimeMillis();
        sleep(200);
        Rect later = null;
        // In a frame 200 ms later, the nearest rect below in the same column is taken as the same
        // shot; 70 px in 200 ms gives 350 px/s.
        for (Rect r : rects(frame(), 2)) {
            if (r.left == shot.left && r.top > shot.top && (later == null || r.top < later.top)) {
                later = r;
            }
        }
        double speed = (later.top - shot.top) * 1000.0 / (System.currentTimeMillis() - start);
        assertTrue("falls at " + speed, speed > 300 && speed < 400);

        int[] fewest = {200};
        awaitFrame("of the lost game", f -> {
            for (Rect r : rects(f, 2)) {
                assertTrue("a shot below the screen", r.top <= screenY);
            }
            for (Point p : drawn(f, "square2")) {
                // The squares must stay wholly above the barriers' line at 60% of the screen's
                // height.
                assertTrue("a square at the barriers", p.y + size < screenY * 0.6);
            }
            fewest[0] = Math.min(fewest[0], bricks(f));
            return view.lost;
        });
        // the last shot took the last life
        assertEquals(1, lives(previous));
        assertTrue(fewest[0] < 200);
    }

    @Test
    public void aTouchAboveTheShipStopsItAndOneAtItFires() {
        play();
        // No invaders spawn, so no shapes or shots get in the way.
        view.numInvaders = 0;
        // Within a sixth of the width of the centre, away from the walls, so the ship does not
        // turn during the checks.
        Predicate<ShadowLegacyCanvas> mid = f -> Math.abs(shipX(f) - screenX / 2) < screenX / 6;

        ShadowLegacyCanvas before = awaitFrame("with the ship mid-screen", mid);
        int direction = Integer.signum(shipX(frame()) - shipX(before));
        touch(MotionEvent.ACTION_DOWN, shipY - 1);
        // One frame is skipped so that the stop has taken effect in the frame read next.
        frame();
        int stopped = shipX(frame());
        for (int i = 0; i < 5; i++) {
            assertEquals(stopped, shipX(frame()));
        }
        touch(MotionEvent.ACTION_UP, shipY - 1);
        int released = shipX(frame());
        // On release the ship resumes the direction it had before the touch.
        assertEquals(direction, Integer.signum(shipX(frame()) - released));

        int x0 = shipX(awaitFrame("with the ship mid-screen", mid));
        for (int i = 0; i < 6; i++) {
            tap(shipY);
        }
        frame();
        int x1 = shipX(frame());
        List<Rect> missiles = rects(current, 2);
        assertEquals(5, missiles.size());
        for (Rect m : missiles) {
            // Each missile's x lies between the ship centres at x0 and x1, so it left from the
            // ship's centre at some point during the taps.
            assertTrue(m.left >= Math.min(x0, x1) + size / 2 && m.left <= Math.max(x0, x1) + size / 2);
            assertTrue(m.top < shipY);
        }
    }

    @Test
    public void missilesDestroyShapesByTheirLivesScoreAndWipeBricks() {
        play();
        view.numInvaders = 1;
        roll(0, 700, 800, 900);

        // before any shape: a missile that misses leaves the top, one on a brick wipes it
        ShadowLegacyCanvas clear = awaitFrame("with the ship clear of bricks",
                f -> !overBrick(f, shipX(f) + size / 2, 0));
        // A missile clear of bricks and shapes ends above size, at the top.
        assertTrue(follow(shipX(clear) + size / 2) < size);
        // Both drift positions must be over bricks, so wherever the ship moves before the tap the
        // missile meets one.
        ShadowLegacyCanvas under = awaitFrame("with the ship under bricks", f -> overBrick(f,
                shipX(f) + size / 2 - DRIFT, 0) && overBrick(f, shipX(f) + size / 2 + DRIFT, 0));
        follow(shipX(under) + size / 2);
        assertTrue(bricks(current) < 200);

        hit("triangle1");
        // Scores: a triangle 10, a square 20 more, a pentagon 30 after two hits, a hexagon 40
        // after three.
        assertEquals(10, PolygonInvadersView.score);
        waveOfOne(2);
        hit("square2");
        assertEquals(30, PolygonInvadersView.score);
        waveOfOne(3);
        hit("pentagon1");
        // One hit leaves the pentagon drawn, since it takes two.
        assertEquals(1, drawn(frame(), "pentagon1").size());
        hit("pentagon1");
        assertEquals(60, PolygonInvadersView.score);
        waveOfOne(4);
        hit("hexagon1");
        hit("hexagon1");
        assertEquals(1, drawn(frame(), "hexagon1").size());
        assertEquals(60, PolygonInvadersView.score);
        hit("hexagon1");
        assertEquals(100, PolygonInvadersView.score);

        assertEquals(4, PolygonInvadersView.invadersDestroyed);
        assertEquals(1, PolygonInvadersView.numTri);
        assertEquals(1, PolygonInvadersView.numSqr);
        assertEquals(1, PolygonInvadersView.numPenta);
        assertEquals(1, PolygonInvadersView.numHexa);
    }

    @Test
    public void theWavesLastKillStartsTheNextWave() {
        play();
        view.numInvaders = 1;
        roll(0, 999);
        ShadowLegacyCanvas under = awaitFrame("with the ship under bricks",
                f -> overBrick(f, shipX(f) + size / 2, 0));
        // Wiping a brick first lets the count of 200 below show that the bricks were rebuilt.
        follow(shipX(under) + size / 2);

        hit("triangle1");

        // The new wave shows one life more than the frame before the kill.
        assertEquals("Wave: 2\tScore: 10\tLives: " + (lives(previous) + 1) + "\tInvaders:25",
                line(current));
        assertEquals(200, bricks(current));
        // The ship is back at the centre.
        assertEquals(screenX / 2 - size / 2, shipX(current));
        // a roll that gives a pentagon in wave 1 gives a hexagon from wave 2 on
        awaitFrame("with a hexagon", f -> shapes(f).equals(List.of("hexagon1")));
    }

    @Test
    @Config(qualifiers = "w800dp-h200dp")
    public void aLostGameShowsGameOverAndTheNextTapTheResults() {
        play();
        // Triangles left unshot reach the ship's line on this short screen and lose the game.
        roll(0);

        ShadowLegacyCanvas over = awaitFrame("of the lost game", f -> view.lost);
        assertEquals("Game Over!", over.getDrawnTextEvent(0).text);
        // Any tap after a loss opens the results screen.
        tap(0);

        assertEquals(GameOverActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheGameStopsTheLoopAndComingBackStartsIt() {
        play();
        frame();

        controller.pause();
        Canvas last = display.getLastFrame();
        // past the spawns due at 3 s and 5 s, which a paused game skips
        sleep(6000);
        // The same Canvas, compared by identity, means nothing was posted while paused.
        assertTrue(last == display.getLastFrame());

        controller.resume();
        // The spawns skipped while paused do not arrive all at once on resume.
        assertTrue(shapes(frame()).size() <= 1);
    }

    @Test
    public void aGameFromTheMenuAfterWaveTwoStartsAtWaveOneAndSpawns() {
        // Leftovers of an earlier game in the static fields, which starting a new game must reset.
        PolygonInvadersView.wave = 2;
        PolygonInvadersView.score = 70;

        play();

        assertEquals("Wave: 1\tScore: 0\tLives: 3\tInvaders:15", line(frame()));
        awaitFrame("with a shape", f -> !shapes(f).isEmpty());
    }
}
