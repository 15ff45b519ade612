package garvolio.polygoninvaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.util.Random;

/**
 * Hexagon invader: three lives, with speed starting at 100 pixels per second and rising 10% on
 * each drop.
 */
public class Hexagon {
    // a rectangle will be drawn across, around to the hexagons
    Rect rect;

    // for random number generator
    Random generator = new Random();

    // what angle the hexagon is moving in (horizontally)
    private int hexaMoving = 2;

        /**
         * Direction codes; hexaMoving starts at 2, so every hexagon first moves right.
         */
        private final int LEFT = 1;
        private final int RIGHT = 2;

    private int sX, sY;
    private double length; // length
    private double height; // height
    private boolean isVisible; // visible status
    private double hexaSpeed; // speed
    private Bitmap hexa1, hexa2; // bitmap pics for animation and location
    private double x, y; // x, y locations
    private int lives; // number of lives

    public Hexagon(Context context, int row, int col, int sX, int sY) {
        // used between hexagons to give separation
        int num = sX / 25;

        // Size is sX/10 by integer division, with a gap of sX/25; with sX=1000 a 100-pixel hexagon
        // in column 2 starts at x=280. All start one height down.
        this.rect = new Rect();

        // prepare the size of the hexagon
        this.length = sX / 10;
        this.height = this.length;

        // how many lives it has, and making it visible
        this.lives = 3;
        this.isVisible = true;

        // where to draw the hexagons initially
        this.x = col * (length + num);
        this.y = height;

        // dimensions of the screen
        this.sX = sX;
        this.sY = sY;

        // draw the bitmaps
        this.hexa1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.hexagon1);
        this.hexa2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.hexagon2);

        // created scaled bitmaps, otherwise will lag on lower res devices
        this.hexa1 = Bitmap.createScaledBitmap(hexa1, (int)length, (int)height, false);
        this.hexa2 = Bitmap.createScaledBitmap(hexa2, (int)length, (int)height, false);
        this.hexaSpeed = 100;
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
        return hexa1;
    }

    public Bitmap getBitmap2() {
        return hexa2;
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
        // move it left or right based on the hexaMoving variable
        if(hexaMoving == LEFT) {
            // Moves hexaSpeed/fps pixels per frame; fps must be above zero.
            this.x -= hexaSpeed / fps;
        }
        if(hexaMoving == RIGHT) {
            this.x += hexaSpeed / fps;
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
        if(hexaMoving == LEFT) {
            // Snaps one pixel inside the edge it was heading to, then drops a row. After three
            // drops speed is 100*1.1^3 = 133.1.
            hexaMoving = RIGHT;
            x = 1;
            y += height;
            hexaSpeed *= 1.1;
        }
        else {
            hexaMoving = LEFT;
            x = (sX - length) - 1;
            y += height;
            hexaSpeed *= 1.1;
        }
    }

    /**
     * The aimed roll happens only if a ship edge lies strictly inside the hexagon's span. That
     * gives about 2.4% per call to fire (1/50, plus 1/250 of the rest), otherwise 0.4%.
     */
    public boolean takeAim(double shipX, double shipLength) {

        //if close enough within the ship, then shoot it
        if(((shipX + shipLength) > x && (shipX + shipLength) < x + length) ||
                (shipX > x && shipX < x + length)) {
            // 1 in 50 chance to actually shoot
            if(generator.nextInt(50) == 0) {
                return true;
            }
        }
        // 1 in 250 chance that it shoots anyways, randomly
        return generator.nextInt(250) == 0;
    }
}
