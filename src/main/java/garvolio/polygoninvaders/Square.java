/*
 * Holds one square invader: position, size, speed, direction, two scaled bitmaps, a life count and
 * a Rect hitbox refreshed only by update. The game view calls update each frame,
 * dropDownAndReverse when the square touches a side edge and takeAim to decide whether it fires.
 * Its single life means one missile hit removes it.
 */
package garvolio.polygoninvaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.util.Random;

public class Square {

    private Bitmap sqr1;
    private Bitmap sqr2;

    private double x;
    private double y;

    private double length;
    private double height;

    private double sqrSpeed;
    private int sX;
    private int sY;

    private boolean isVisible;

    private int sqrMoving;
    private final int LEFT = 1;
    private final int RIGHT = 2;

    Rect rect = new Rect();

    Random generator = new Random();

    private int lives;

    public Square(Context context, int row, int column, int screenX, int screenY) {
        lives = 1;

        // Both sides are a tenth of the screen width. Example at width 1000: length 100 and
        // padding 40, so column 2 starts at x = 280, and y starts one height (100) down.
        length = screenX / 10;
        height = screenX / 10;

        isVisible = true;

        int padding = screenX / 25;

        x = column * (length + padding);
        y = height;

        sX = screenX;
        sY = screenY;

        sqrMoving = RIGHT;

        sqr1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.square2);

        sqr2 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.square1);


        sqr1 = Bitmap.createScaledBitmap(sqr1, (int) length, (int) height, false);
        sqr2 = Bitmap.createScaledBitmap(sqr2, (int) length, (int) height, false);


        sqrSpeed = 100;

    }

    public void setInvisible() {
        isVisible = false;
    }

    public boolean getVisibility() {
        return isVisible;
    }

    public Rect getRect() {
        return this.rect;
    }

    public Bitmap getBitmap() {
        return sqr1;
    }

    public Bitmap getBitmap2() {
        return sqr2;
    }


    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getLength() { return length; }

    public double getHeight() {
        return height;
    }

    public void setLives(int numLives) {
        lives = numLives;
    }

    public int getLives() {
        return lives;
    }

    /**
     * Divides speed by fps so motion scales with frame time: speed 100 at 50 fps moves 2 px. The
     * hitbox stays the empty new Rect until the first call.
     */
    public void update(long fps) {
        if(sqrMoving == LEFT){
            x = x - sqrSpeed / fps;
        }

        if(sqrMoving == RIGHT){
            x = x + sqrSpeed/fps;

        }
        rect.top = (int)y;
        rect.bottom = (int) (y + height);
        rect.left = (int)x;
        rect.right = (int) (x + length);
    }

    /**
     * Snaps x just inside the edge it will now leave from, steps down one height and raises speed
     * by 10 percent, so 100 becomes 110, then 121.
     */
    public void dropDownAndReverse() {
        if (sqrMoving == LEFT) {
            sqrMoving = RIGHT;
            x = 1;
            y = y + height;
            sqrSpeed = sqrSpeed * 1.1;

        } else {
            sqrMoving = LEFT;
            x = sX - length - 1;
            y = y + height;
            sqrSpeed = sqrSpeed * 1.1;
        }
    }

    /**
     * Called once per frame: a ship whose centre or left edge is inside the square's span gives 1
     * chance in 50; otherwise a separate 1 in 250 roll still fires.
     */
    public boolean takeAim(double shipPx, double radius) {

        // Fires often when the ship is beneath, and occasionally at random
        if ((((shipPx + radius > x) && (shipPx + radius < (x + length))) || ((shipPx > x) &&
                (shipPx < (x + length)))) && generator.nextInt(50) == 0) {
            return true;
        }
        else if (generator.nextInt(250) == 0) {
            return true;
        }

        return false;
    }

}
