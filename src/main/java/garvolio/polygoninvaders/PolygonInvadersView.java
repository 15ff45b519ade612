/*
 * Runs a shooter game on a SurfaceView: a thread started by resume repeats update and draw until
 * playing turns false, while a java.util.Timer thread adds one randomly chosen invader shape every
 * two seconds. Spawned invaders share a slot index: the Invaders entry at an index tells which of
 * the four shape arrays holds the live object at that same index. update moves the ship, then
 * missiles, enemy bullets, barrier contacts and each spawned invader, and hasWon or hasLost start
 * the next wave or end the loop. Touches fire missiles or hold the ship still. The static tallies
 * outlive the view, and resetNumbers clears them.
 */
package garvolio.polygoninvaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PolygonInvadersView extends SurfaceView implements Runnable {

    private Context context;

    private Thread gameThread = null;

    private SurfaceHolder ourHolder;

    /**
     * Read by the game loop and the timer callback and written from other threads by resume, pause
     * and hasLost; volatile makes each write visible to the loop's next check.
     */
    private volatile boolean playing;
    /**
     * Starts true and only draw clears it, so update is skipped until the first frame has been
     * posted.
     */
    private boolean paused;

    private Canvas canvas;
    private Paint paint;

    /**
     * Frames per second of the last frame, used by every update(fps) call to scale speeds per
     * frame; for example a 20 ms frame gives 50, and the ship at speed 300 then moves 6 px.
     */
    private long fps;

    private long timeThisFrame;

    private int screenX, screenY;

    private Ship ship;
    private Triangle triangle[];
    /**
     * Kill tallies per shape, raised in updateMissile and cleared only by resetNumbers; being
     * static they stay readable after this view is gone.
     */
    protected static int numTri;

    private Square square[];
    protected static int numSqr;
    private Pentagon pentagon[];
    protected static int numPenta;
    private Hexagon hexagon[];
    protected static int numHexa;

    /**
     * Static like the shape tallies, so a new view keeps the previous score and wave unless
     * resetNumbers runs first.
     */
    protected static int score = 0;
    protected static int wave = 1;
    protected static int invadersDestroyed = 0;

    /**
     * Type tag per spawned slot; only indices below counter are read.
     */
    private Invaders invaders[];
    private Missile missile[];
    private Bullet bullet[];
    private Barrier barrier[];

    private int numBarr;

    private long startFrameTime;

    /**
     * Passed as the row and column to each new shape; none of them changes here, so every invader
     * is built with row 0 and column 0.
     */
    private int rT = 0, rS = 0, rP = 0, rH = 0;

    private int c = 0;

    /**
     * Cycles 0 to MAX_MISSILES - 1, so only the first five of the 200 missiles are ever fired.
     */
    private int nextMissile = 0;
    /**
     * Shared by all four update methods and cycles 0 to MAX_BULLETS - 1, so only bullet slots 0 to
     * 14 are shot.
     */
    private int nextBullet;
    private final int MAX_MISSILES = 5;
    private final int MAX_BULLETS = 15;

    /**
     * Runs prepareInvaders on its own background thread, not on gameThread. hasLost and the
     * activity's onDestroy cancel it.
     */
    protected Timer timer = new Timer();

    private boolean UhOh = true;


    private boolean up = true;
    /**
     * Set by hasLost; run then draws the game-over screen instead of the playfield.
     */
    protected boolean lost = false;
    /**
     * Invaders destroyed this wave; updateMissile calls hasWon when it equals numInvaders.
     */
    private int waveCount = 0;
    /**
     * Invaders spawned this wave, which is also the next free slot. All loops read only indices
     * below it. It is volatile so the game thread sees each slot filled before the count covers it.
     */
    private volatile int counter = 0;
    /**
     * Lost on each enemy bullet that hits the ship, with one added per won wave.
     */
    private int lives = 3;
    /**
     * Spawn quota for the current wave: 15 at first, then wave * 5 + 15 set by hasWon.
     */
    protected int numInvaders = 15;
    /**
     * Added to a 0 to 999 roll in prepareInvaders; starts at -100 and hasWon adds 50 per wave.
     */
    private int randomInfluencer = -100;


    Random generator = new Random();


    /**
     * Allocates fixed-capacity arrays and builds the first level. Shape and tag arrays index by
     * spawn slot, so the quota must stay within 500 shape slots; wave * 5 + 15 reaches 500 at wave
     * 97.
     */
    public PolygonInvadersView(Context context, int sX, int sY) throws IOException {
        super(context);

        this.context = context;

        ourHolder = getHolder();
        paint = new Paint();

        missile = new Missile[200];
        paused = true;

        triangle = new Triangle[500];
        numTri = 0;

        square = new Square[500];
        numSqr = 0;
        pentagon = new Pentagon[500];
        numPenta = 0;
        hexagon = new Hexagon[500];
        numHexa = 0;

        invaders = new Invaders[2000];

        bullet = new Bullet[200];
        nextBullet = 0;

        barrier = new Barrier[200];
        numBarr = 0;

        screenX = sX;
        screenY = sY;

        // Starts the spawn timer only when the static wave is 1, so resetNumbers must have run for
        // a new game to spawn invaders.
        prepareLevel();


    }

    /**
     * Builds a new ship, moving right, and replaces all 200 missiles, so missiles in flight are
     * dropped on each new level.
     */
    private void preparePlayer() {

        ship = new Ship(context, screenX, screenY);
        ship.setMovementState(ship.RIGHT);

        for (int i = 0; i < missile.length; i++) {
            missile[i] = new Missile(screenY);
        }
    }

    /**
     * Stores the shape and its tag at the same slot; later code reads triangle[j] only when
     * invaders[j].getTri() is true, and likewise for the other three shapes.
     */
    private void prepareTri(int counter, int row, int column) {
        triangle[counter] = new Triangle(context, row, column, screenX, screenY);

        invaders[counter] = new Invaders(triangle[counter]);
    }

    private void prepareSqr(int counter, int row, int column) {
        square[counter] = new Square(context, row, column, screenX, screenY);

        invaders[counter] = new Invaders(square[counter]);

    }

    private void preparePenta(int counter, int row, int column) {
        pentagon[counter] = new Pentagon(context, row, column, screenX, screenY);

        invaders[counter] = new Invaders(pentagon[counter]);
    }

    private void prepareHexa(int counter, int row, int column) {
        hexagon[counter] = new Hexagon(context, row, column, screenX, screenY);

        invaders[counter] = new Invaders(hexagon[counter]);
    }

    /**
     * Timer callback, every 2 s. It adds at most one invader per call and does nothing once
     * counter reaches numInvaders or while the game isn't playing.
     */
    private synchronized void prepareInvaders() {


        // Spawning stops while the loop is paused or lost and once the wave's quota is reached.
        if (playing && counter < numInvaders) {
            // Example at wave 1 with randomInfluencer -100: rolls 0-599 give a triangle, 600-849 a
            // square, 850-999 a pentagon, and no hexagon since the sum tops out at 899; at wave 3
            // (influencer 0) rolls 900-999 give hexagons.
            int rand = generator.nextInt(1000);

            // A higher randomInfluencer shifts spawns toward the tougher shapes
            if (randomInfluencer + rand < 500) {
                prepareTri(counter, rT, c);
            } else if (randomInfluencer + rand >= 500 && randomInfluencer + rand < 750) {
                prepareSqr(counter, rS, c);
            } else if (randomInfluencer + rand >= 750 && randomInfluencer + rand < 900) {
                preparePenta(counter, rP, c);
            } else if (randomInfluencer + rand >= 900) {
                prepareHexa(counter, rH, c);
            }

            // Raised only after both slot arrays are filled, so the game thread never reads a
            // counted slot that is still empty.
            counter++;
        }
    }

    private void prepareBullets(int i) {
        bullet[i] = new Bullet(screenY);
    }

    /**
     * Appends one block at numBarr; callers must reset numBarr first because the array holds
     * exactly 4 x 10 x 5 = 200 blocks.
     */
    private void prepareBarriers(int row, int column, int i) {

        barrier[numBarr] = new Barrier(row, column, i, screenX, screenY);
        numBarr++;

    }


    private void prepareLevel() {

        preparePlayer();

        for (int bullets = 0; bullets < bullet.length; bullets++) {
            prepareBullets(bullets);
        }

        int numBarriers = 4;

        // Reset so each level overwrites the 200 blocks in place instead of appending past the
        // array's end.
        numBarr = 0;

        for (int i = 0; i < numBarriers; i++) {
            for (int column = 0; column < 10; column++) {
                for (int row = 0; row < 5; row++) {
                    prepareBarriers(row, column, i);
                }
            }
        }

        // Invaders spawn one at a time; the timer is only started once, on the first wave
        if(wave == 1) {
            // First spawn after 3 s, then one attempt every 2 s on the timer's own thread; later
            // waves reuse this same schedule.
            timer.scheduleAtFixedRate(new TimerTask() {

                public void run() {
                    prepareInvaders();

                }
            }, 3000, 2000);
        }
    }

    @Override
    public void run() {
        // Each pass updates when not paused, draws one frame and then measures that pass for fps.
        // When hasLost clears playing during update, the pass still draws the game-over screen
        // once before the loop exits.
        while (playing) {

            startFrameTime = System.currentTimeMillis();

            if (!paused) {
                try {
                    update();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (lost) {
                drawGameOver();
            } else {
                draw();
            }

            timeThisFrame = System.currentTimeMillis()
                    - startFrameTime;
            if (timeThisFrame >= 1) {
                // Integer division, so a 16 ms frame gives 62; frames under 1 ms keep the previous
                // fps so the divisor is never zero.
                fps = 1000 / timeThisFrame;
            }
        }

    }

    /**
     * Moves the triangle in slot i, may fire an enemy bullet from its top centre, reverses at
     * either side edge and ends the game once its bottom reaches the ship's top.
     */
    private void updateTri(int i) throws IOException {
        if (triangle[i].getVisibility()) {
            triangle[i].update(fps);

            if (triangle[i].takeAim(ship.getX(), ship.getRadius())) {
                // nextBullet only advances when shoot returns true, then wraps at MAX_BULLETS.
                if (bullet[nextBullet].shoot(triangle[i].getX() + (triangle[i].getLength() / 2),
                        triangle[i].getY())) {
                    nextBullet++;
                }

                if (nextBullet == MAX_BULLETS) {
                    nextBullet = 0;
                }

            }

            // The left edge at or past screenX - length means the right side touched the screen's
            // right edge.
            if ((triangle[i].getX() >= screenX - triangle[i].getLength()) || (triangle[i].getX() <= 0)) {
                triangle[i].dropDownAndReverse();

            }

            // Uses the ship's top y, so an invader reaching the ship's row ends the game even
            // without a collision.
            if (triangle[i].getY() + triangle[i].getHeight() >= ship.getY()) {
                hasLost();
            }

        }
    }

    /**
     * Same steps as updateTri for the square in slot i.
     */
    private void updateSqr(int i) throws IOException {
        if (square[i].getVisibility()) {
            square[i].update(fps);

            if (square[i].takeAim(ship.getX(), ship.getRadius())) {
                if (bullet[nextBullet].shoot(square[i].getX() + (square[i].getLength() / 2),
                        square[i].getY())) {
                    nextBullet++;
                }

                if (nextBullet == MAX_BULLETS) {
                    nextBullet = 0;
                }

            }


            if ((square[i].getX() >= screenX - square[i].getLength()) || (square[i].getX() <= 0)) {
                square[i].dropDownAndReverse();

            }

            if (square[i].getY() + square[i].getHeight() >= ship.getY()) {
                hasLost();
            }
        }

    }

    private void updatePenta(int i) throws IOException {
        if (pentagon[i].getVisibility()) {
            pentagon[i].update(fps);

            if (pentagon[i].takeAim(ship.getX(), ship.getRadius())) {
                if (bullet[nextBullet].shoot(pentagon[i].getX() + (pentagon[i].getLength() / 2),
                        pentagon[i].getY())) {
                    nextBullet++;
                }

                if (nextBullet == MAX_BULLETS) {
                    nextBullet = 0;
                }

            }


            if ((pentagon[i].getX() >= screenX - pentagon[i].getLength()) || (pentagon[i].getX() <= 0)) {
                pentagon[i].dropDownAndReverse();

            }

            if (pentagon[i].getY() + pentagon[i].getHeight() >= ship.getY()) {
                hasLost();
            }
        }

    }

    private void updateHexa(int i) throws IOException {
        if (hexagon[i].getVisibility()) {
            hexagon[i].update(fps);

            if (hexagon[i].takeAim(ship.getX(), ship.getRadius())) {
                if (bullet[nextBullet].shoot(hexagon[i].getX() + (hexagon[i].getLength() / 2),
                        hexagon[i].getY())) {
                    nextBullet++;
                }

                if (nextBullet == MAX_BULLETS) {
                    nextBullet = 0;
                }

            }


            if ((hexagon[i].getX() >= screenX - hexagon[i].getLength()) || (hexagon[i].getX() <= 0)) {
                hexagon[i].dropDownAndReverse();

            }

            if (hexagon[i].getY() + hexagon[i].getHeight() >= ship.getY()) {
                hasLost();
            }
        }

    }

    /**
     * Missiles leaving the top are retired. Active ones are tested against the spawned invaders,
     * then against the barriers, until one hit spends them.
     */
    private void updateMissile() {
        // Missiles still move after the invaders' hitboxes were set in the previous frame's
        // update, so every hit is tested against last frame's invader positions.
        for (int i = 0; i < missile.length; i++) {
            if (missile[i].getStatus()) {
                missile[i].update(fps);
            }

            // A missile whose impact point has passed the top edge (y < 0) is retired before any
            // hit test.
            if (missile[i].getImpactPointY() < 0) {
                missile[i].setInactive();
            }

            if (missile[i].getStatus()) {
                for (int j = 0; j < counter; j++) {
                    // Rechecks the missile's status so a missile spent on one invader cannot also
                    // hit another in the same pass.
                    if (invaders[j].getVisibility() && missile[i].getStatus()) {
                        if (invaders[j].getTri()) {
                            if (Rect.intersects(missile[i].getRect(),
                                    triangle[j].getRect())) {
                                triangle[j].setInvisible();
                                invaders[j].setInvisible();
                                missile[i].setInactive();
                                score += 10;
                                waveCount++;
                                numTri++;
                                invadersDestroyed++;
                            }
                        } else if (invaders[j].getSqr()) {
                            if (Rect.intersects(missile[i].getRect(),
                                    square[j].getRect())) {
                                square[j].setInvisible();
                                invaders[j].setInvisible();
                                missile[i].setInactive();
                                score += 20;
                                waveCount++;
                                numSqr++;
                                invadersDestroyed++;
                            }

                        } else if (invaders[j].getPenta()) {
                            if (Rect.intersects(missile[i].getRect(),
                                    pentagon[j].getRect())) {
                                // Pentagons and hexagons lose a life per hit and only vanish at
                                // zero lives, but the missile is spent either way.
                                pentagon[j].loseLife();

                                if(pentagon[j].getLives() <= 0) {
                                    pentagon[j].setInvisible();
                                    invaders[j].setInvisible();
                                    score += 30;
                                    waveCount++;
                                    numPenta++;
                                    invadersDestroyed++;
                                }

                                missile[i].setInactive();

                            }

                        } else if (invaders[j].getHexa()) {
                            if (Rect.intersects(missile[i].getRect(),
                                    hexagon[j].getRect())) {
                                hexagon[j].loseLife();

                                if(hexagon[j].getLives() <= 0) {
                                    hexagon[j].setInvisible();
                                    invaders[j].setInvisible();
                                    score += 40;
                                    waveCount++;
                                    numHexa++;
                                    invadersDestroyed++;
                                }

                                missile[i].setInactive();

                            }

                        }


                    }

                    // hasWon resets counter to 0, which also ends this inner loop on its next
                    // check.
                    if (waveCount == numInvaders) {
                        hasWon();
                    }

                }

                // A missile that hit no invader can still be stopped by a barrier block, removing
                // both.
                for (int numS = 0; numS < numBarr; numS++) {
                    if (barrier[numS].getVisibility() && missile[i].getStatus()) {
                        if (Rect.intersects(missile[i].getRect(),
                                barrier[numS].getRect())) {
                            missile[i].setInactive();
                            barrier[numS].setInvisible();
                        }
                    }
                }

            }
        }
    }

    /**
     * Moves enemy bullets downward, retires those below screenY, costs the player a life on a ship
     * hit and lets barrier blocks absorb them.
     */
    private void updateBullets() {
        for (int i = 0; i < bullet.length; i++) {
            if (bullet[i].getStatus()) {
                bullet[i].update(fps);
            }

            if (bullet[i].getImpactPointY() > screenY) {
                bullet[i].setInactive();
            }

            if (bullet[i].getStatus()) {
                if (Rect.intersects(ship.getRect(), bullet[i].getRect())) {
                    bullet[i].setInactive();
                    lives--;
                    // Lives at 0 or below end the game.
                    if(lives <= 0) {
                        hasLost();
                    }
                }

                for (int numS = 0; numS < numBarr; numS++) {
                    if (barrier[numS].getVisibility() && bullet[i].getStatus()) {
                        if (Rect.intersects(bullet[i].getRect(), barrier[numS].getRect())) {
                            bullet[i].setInactive();
                            barrier[numS].setInvisible();
                        }
                    }
                }

            }
        }
    }

    /**
     * Any visible invader overlapping a visible barrier block erases that block; the invader is
     * unaffected.
     */
    private void updateBarriers() {
        for (int numS = 0; numS < numBarr; numS++) {
            if (barrier[numS].getVisibility()) {
                for (int j = 0; j < counter; j++) {
                    if (invaders[j].getVisibility()) {
                        if(invaders[j].getTri()) {
                            if (Rect.intersects(barrier[numS].getRect(),
                                    triangle[j].getRect())) {
                                barrier[numS].setInvisible();
                            }
                        } else if(invaders[j].getSqr()) {
                            if (Rect.intersects(barrier[numS].getRect(),
                                    square[j].getRect())) {
                                barrier[numS].setInvisible();
                            }
                        } else if(invaders[j].getPenta()) {
                            if (Rect.intersects(barrier[numS].getRect(),
                                    pentagon[j].getRect())) {
                                barrier[numS].setInvisible();
                            }
                        } else if(invaders[j].getHexa()) {
                            if (Rect.intersects(barrier[numS].getRect(),
                                    hexagon[j].getRect())) {
                                barrier[numS].setInvisible();
                            }
                        }

                    }
                }
            }
        }
    }

    private void update() throws IOException {

        // Order matters: ship first, then missiles and bullets against existing hitboxes,
        // barriers, and invader movement last.
        ship.update(fps);

        // Bouncing off a side edge also saves the new direction, so onTouchEvent's ACTION_UP
        // restores it after a touch that stopped the ship.
        if (ship.getX() + ship.getDiameter() >= screenX) {
            ship.setMovementState(ship.LEFT);
            ship.saveMovementState(ship.LEFT);
        } else if (ship.getX() <= 0) {
            ship.setMovementState(ship.RIGHT);
            ship.saveMovementState(ship.RIGHT);
        }

        updateMissile();


        updateBullets();

        updateBarriers();

        // Only spawned slots are visited; the tag chooses which shape array the slot lives in.
        for (int i = 0; i < counter; i++) {
            if (invaders[i].getVisibility()) {
                if (invaders[i].getTri()) {
                    updateTri(i);
                } else if (invaders[i].getSqr()) {
                    updateSqr(i);
                } else if (invaders[i].getPenta()) {
                    updatePenta(i);
                } else if (invaders[i].getHexa()) {
                    updateHexa(i);
                }
            }
        }

    }


    /**
     * Stops the loop after the current pass and the spawn timer for good; lost makes run draw the
     * game-over screen.
     */
    public void hasLost() {
        lost = true;
        playing = false;
        // A cancelled java.util.Timer can never be scheduled again, and prepareLevel only
        // schedules at wave 1, so invaders stop spawning for this view.
        timer.cancel();

    }

    /**
     * Shares its lock with prepareInvaders, so a spawn cannot slip in between resetting counter
     * and rebuilding the level. Example: clearing wave 1 gives wave 2, a quota of 25 and
     * randomInfluencer -50; the timer keeps running because wave is no longer 1.
     */
    public synchronized void hasWon() {
        lives++;

        wave++;
        counter = 0;
        waveCount = 0;
        numInvaders = wave * 5 + 15;
        randomInfluencer += 50;
        prepareLevel();

    }

    /**
     * Needs the canvas locked by draw; draws the shape's first bitmap at its top-left corner.
     */
    public void drawTri(boolean up, int i) {
        canvas.drawBitmap(triangle[i].getBitmap(), (float) triangle[i].getX(), (float) triangle[i].getY(), paint);
    }

    public void drawSqr(boolean up, int i) {
        canvas.drawBitmap(square[i].getBitmap(), (float) square[i].getX(), (float) square[i].getY(), paint);
    }

    public void drawPenta(boolean up, int i) {
        canvas.drawBitmap(pentagon[i].getBitmap(), (float) pentagon[i].getX(), (float) pentagon[i].getY(), paint);
    }

    public void drawHexa(boolean up, int i) {
        canvas.drawBitmap(hexagon[i].getBitmap(), (float) hexagon[i].getX(), (float) hexagon[i].getY(), paint);
    }

    /**
     * Skips the whole frame while the surface is not valid, so nothing draws and paused stays set
     * until it is.
     */
    private void draw() {
        if (ourHolder.getSurface().isValid()) {
            canvas = ourHolder.lockCanvas();
            canvas.drawColor(Color.argb(255, 0, 0, 0));

            paint.setColor(Color.argb(255, 255, 255, 255));

            canvas.drawBitmap(ship.getBitmap(), (float) ship.getX(), (float) ship.getY(), paint);

            for (int numS = 0; numS < numBarr; numS++) {
                if (barrier[numS].getVisibility()) {
                    canvas.drawRect(barrier[numS].getRect(), paint);
                }
            }

            for (int i = 0; i < counter; i++) {
                if (invaders[i].getVisibility()) {
                    if (invaders[i].getTri()) {
                        drawTri(up, i);
                    } else if (invaders[i].getSqr()) {
                        drawSqr(up, i);
                    } else if (invaders[i].getPenta()) {
                        drawPenta(up, i);
                    } else if (invaders[i].getHexa()) {
                        drawHexa(up, i);
                    }

                    up = !up;
                }
            }

            for (int i = 0; i < missile.length; i++) {
                if (missile[i].getStatus()) {
                    canvas.drawRect(missile[i].getRect(), paint);
                }
            }

            for (int i = 0; i < bullet.length; i++) {
                if (bullet[i].getStatus()) {
                    canvas.drawRect(bullet[i].getRect(), paint);
                }
            }

            paint.setColor(Color.WHITE);
            paint.setTextSize(40);
            // The remaining count is the wave quota minus kills, including invaders not spawned
            // yet.
            canvas.drawText("Wave: " + wave + "\tScore: " + score + "\tLives: " + lives + "\tInvaders:" + (numInvaders - waveCount), 10, 50, paint);


            ourHolder.unlockCanvasAndPost(canvas);
            // The first posted frame unpauses the game so updates begin.
            paused = false;
        }
    }

    private void drawGameOver() {
        if (ourHolder.getSurface().isValid()) {
            canvas = ourHolder.lockCanvas();
            canvas.drawColor(Color.argb(255, 0, 0, 0));

            paint.setColor(Color.argb(255, 255, 255, 255));

            paint.setColor(Color.WHITE);
            // Text height scales with screen width, a twentieth of it, and is centred
            // horizontally.
            paint.setTextSize(screenX / 20);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Game Over!", screenX / 2, screenY / 4, paint);
            canvas.drawText("Click The Screen To See Your Results", screenX / 2, screenY / 2, paint);

            ourHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Clears the static tallies and sets wave back to 1 for a new game; a view built afterwards
     * then starts its spawn timer.
     */
    protected static void resetNumbers() {
        score = 0;
        wave = 1;
        invadersDestroyed = 0;
        numTri = 0;
        numSqr = 0;
        numPenta = 0;
        numHexa = 0;
    }

    /**
     * Starts a new loop thread on each call; must follow pause so that two loops never run at
     * once.
     */
    public void resume() {
        playing = true;

        gameThread = new Thread(this);
        gameThread.start();
    }

    /**
     * Blocks until the loop thread finishes its current pass. The spawn timer keeps firing, but
     * prepareInvaders does nothing while playing is false.
     */
    public void pause() {
        playing = false;

        try {
            gameThread.join();
        } catch (InterruptedException e) {
            Log.e("Error:", "joining thread");
        }
    }

    /**
     * A press above the ship's top stops the ship; a press at or below it fires a missile from the
     * ship's centre x at its top y. Lifting restores the saved direction. Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (motionEvent.getY() < (ship.getY())) {
                    ship.setMovementState(ship.STOPPED);
                } else {
                    missile[nextMissile].fire(ship.getX() +
                            ship.getRadius(), ship.getY());

                    nextMissile++;

                    if (nextMissile >= MAX_MISSILES) {
                        nextMissile = 0;
                    }

                }
                break;

            case MotionEvent.ACTION_UP:
                ship.setMovementState(ship.getSavedState());
                break;
        }

        return true;
    }
}
