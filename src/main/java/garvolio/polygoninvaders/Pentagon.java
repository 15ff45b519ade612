package garvolio.polygoninvaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.util.Random;

/**
 * Pentagon invader: two lives, with speed starting at 100 pixels per second and rising 10% on each
 * drop.
 */
public class Pentagon {
    // what angle the pentagon is moving in (horizontally)
    private int pentaMoving = 2;

    /**
     * Direction codes; pentaMoving starts at 2, so every pentagon first moves right.
     */
    private final int LEFT = 1;
    private final int RIGHT = 2;
    // a rectangle will be drawn across, around to the pentagons
    Rect rect;
    // used for rand number generator
    Random generator = new Random();
    private int sX, sY;
    private double length; // length
    private double height; // height
    private boolean isVisible; // visible status
    private double pentaSpeed; // speed
    private Bitmap penta1, penta2; // bitmap pics for animation and location
    private double x, y; // x, y locations
    private int lives; // number of lives

    public Pentagon(Context context, int row, int col, int sX, int sY) {
        // used between pentagons to give separation
        int num = sX / 25;

        // Size is sX/10 by integer division, with a gap of sX/25; with sX=1000 a 100-pixel
        // pentagon in column 2 starts at x=280. All start one height down.
        this.rect = new Rect();

        // prepare the size of the pentagon
        this.length = sX / 10;
        this.height = this.length;

        // how many lives it has, and making it visible
        this.lives = 2;
        this.isVisible = true;

        // where to draw the pentagons initially
        this.x = col * (length + num);
        this.y = height;

        // dimensions of the screen
        this.sX = sX;
        this.sY = sY;

        // draw the bitmaps
        this.penta1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.pentagon1);
        this.penta2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.pentagon2);
        // created scaled bitmaps, otherwise will lag on lower res devices
        this.penta1 = Bitmap.createScaledBitmap(penta1, (int)length, (int)height, false);
        this.penta2 = Bitmap.createScaledBitmap(penta2, (int)length, (int)height, false);
        this.pentaSpeed = 100;
    }

    // getters for visibility
    public void setInvisible() {
        isVisible = false;
    }

    public boolean getVisibility() {
        return isVisible;
    }

    // getters for bitmaps and rectangles
    public Rect getRect() {
        return rect;
    }

    public Bitmap getBitmap() {
        return penta1;
    }

    public Bitmap getBitmap2() {
        return penta2;
    }

    // getters for locations
    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    // getters for objects
    public double getLength() {
        return length;
    }

    public double getHeight() {
        return height;
    }

    // lost a life
    public void loseLife() {
        lives--;
    }

    // getter for lives
    public int getLives() {return lives;}

    // update the rectangular locations
    public void update(long fps) {
        // move it left or right based on the pentaMoving variable
        if(pentaMoving == LEFT) {
            // Moves pentaSpeed/fps pixels per frame; fps must be above zero.
            this.x -= pentaSpeed / fps;
        }
        if(pentaMoving == RIGHT) {
            this.x += pentaSpeed / fps;
        }

        // update the rectangle
        this.rect.top = (int) y;
        // The rect truncates the double position and is only refreshed here, so it lags after
        // dropDownAndReverse until the next update.
        this.rect.bottom = (int) (y + height);
        this.rect.left = (int) x;
        this.rect.right = (int) (x + length);
    }

    // dropdown a row and reverse directions
    public void dropDownAndReverse() {
        // change direction
        if(pentaMoving == LEFT) {
            // Snaps one pixel inside the edge it was heading to, then drops a row. After three
            // drops speed is 100*1.1^3 = 133.1.
            pentaMoving = RIGHT;
            x = 1;
            y += height;
            pentaSpeed *= 1.1;
        }
        else {
            pentaMoving = LEFT;
            x = (sX - length) - 1;
            y += height;
            pentaSpeed *= 1.1;
        }
    }

    /**
     * The aimed roll happens only if a ship edge lies strictly inside the pentagon's span. That
     * gives about 1.2% per call to fire (1/100, plus 1/500 of the rest), otherwise 0.2%.
     */
    public boolean takeAim(double shipX, double shipLength) {
        // if close enough to the ship, then shoot right at it
        if(((shipX + shipLength) > x && (shipX + shipLength) < x + length) ||
                (shipX > x && shipX < x + length)) {
            // 1 in 100 chance
            if(generator.nextInt(100) == 0) {
                return true;
            }
        }
        // 1 in 500 chance that it shoots anyways, randomly
        return generator.nextInt(500) == 0;
    }
}
