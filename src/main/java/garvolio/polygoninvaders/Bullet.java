package garvolio.polygoninvaders;

import android.graphics.Rect;

public class Bullet {
    // the bullet object
    private double y;
    private double x;
    private int width = 2;
    private int height;

    // whether or not the bullet is active
    private boolean isActive;

    // speed of the bullet
    double speed = 350;

    // rectangle of where bullet is
    private Rect rect;

    // constructor
    public Bullet(int sY) {
        height = sY / 40;
        isActive = false;
        rect = new Rect();
    }

    public Rect getRect() {
        return rect;
    }

    // checks if bullet is active
    public boolean getStatus() {
        return isActive;
    }

    // make the bullet inactive
    public void setInactive() {
        isActive = false;
    }

    // bottom edge of the bullet
    public double getImpactPointY() {
        return y + height;
    }

    // bullet is shot
    public boolean shoot(double startX, double startY) {
        // A bullet already in flight is not restarted; the call returns false and keeps its
        // position.
        if (!isActive) {
            x = startX;
            y = startY;
            isActive = true;
            return true;
        }
        return false;
    }

    /**
     * Moves speed/fps pixels per frame, so 350 pixels per second toward larger y; fps must be
     * above zero.
     */
    public void update(long fps) {
        // update bullet position
        y = y + speed / fps;

        rect.top = (int)y;
        rect.bottom = (int)(y + height);
        rect.left = (int)x;
        rect.right = (int)(x + width);
    }
}
