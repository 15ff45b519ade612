package garvolio.polygoninvaders;

/**
 * The ship's shot: a Bullet that rises, 350 pixels per second toward smaller y.
 */
public class Missile extends Bullet {

    // constructor
    public Missile(int sY) {
        super(sY);
        speed = -350;
    }

    // missile is fired; one already in flight keeps its position
    public void fire(double startX, double startY) {
        shoot(startX, startY);
    }

    // top edge of the missile, as of its last update
    @Override
    public double getImpactPointY() {
        return getRect().top;
    }
}
