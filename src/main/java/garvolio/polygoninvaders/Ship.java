package garvolio.polygoninvaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * Player circle that moves only horizontally; rect is its collision box.
 */
public class Ship {

    private double x;
    private double y;

    private double radius;
    private double diameter;

    private Bitmap circle;

    private Rect rect;

    public final int STOPPED = 0;
    public final int LEFT = -1;
    public final int RIGHT = 1;

    private int shipMoving;
    private double shipSpeed;
    private int xScreen;

    private int savedState;


    /**
     * Constructor.
     *
     * @param context the context
     * @param sX      the screen width
     * @param sY      the screen height
     */
    public Ship (Context context, int sX, int sY) {

        rect = new Rect();

        // Integer division happens before widening. On a 1080 × 1920 screen the diameter is 108,
        // the radius 54, the start x 486 (centred) and y 1440.
        diameter = sX / 10;
        radius = diameter / 2;
        xScreen = sX;
        x = ((sX / 2) - radius);
        y = (((sY * 3) / 4));

        circle = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.circle);

        circle = Bitmap.createScaledBitmap(circle, (int) diameter, (int) diameter, false);

        // Pixels per second; update divides it by fps.
        shipSpeed = 300;

        shipMoving = RIGHT;
        savedState = shipMoving;
    }

    /**
     * Gets rect.
     *
     * @return the rect
     */
    public Rect getRect() {
        return rect;
    }

    /**
     * Get bitmap bitmap.
     *
     * @return the bitmap
     */
    public Bitmap getBitmap() {
        return circle;
    }

    /**
     * Gets x.
     *
     * @return the x
     */
    public double getX() {
        return x;
    }

    /**
     * Gets y.
     *
     * @return the y
     */
    public double getY() {
        return y;
    }

    /**
     * Gets diameter.
     *
     * @return the diameter
     */
    public double getDiameter() { return diameter; }

    public double getRadius() {
        return radius;
    }

    /**
     * Sets movement state.
     *
     * @param shipMoving the ship moving
     */
    public void setMovementState(int shipMoving){
        this.shipMoving = shipMoving;
    }

    public void saveMovementState(int state) {
        savedState = state;
    }

    public int getSavedState() {
        return savedState;
    }

    /**
     * STOPPED leaves x unchanged, and the caller keeps the ship on screen. rect is set only here,
     * so it stays empty until the first update.
     */
    public void update(long fps) {
        if (shipMoving == LEFT) {
            x = x - shipSpeed / fps;

        }

        if (shipMoving == RIGHT) {
            x = x + shipSpeed / fps;
        }

        rect.top = (int)y;
        rect.bottom = (int) (y + diameter);
        rect.left = (int)x;
        rect.right = (int) (x + diameter);

    }

}
