package garvolio.polygoninvaders;

/**
 * Tags which shape an invader is. Exactly one of the four type flags is set, by the constructor
 * chosen, and none can change later.
 */
public class Invaders {
    // determining what invader it is and if it has been used
    // before, used with destroying invader functionality
    private boolean isVisible, isTri, isSqr, isPenta, isHexa, status;

    // "constructor" to set a status and make sure the visiblity
    // is true. The boolean for the specific invader is made true
    // through various ways of calling the constructor based on
    // different class types
    public Invaders(Triangle tri) {
        // The shape argument only picks the overload and is not stored.
        status = false;
        isVisible = true;
        isTri = true;
    }

    public Invaders(Square sqr) {
        status = false;
        isVisible = true;
        isSqr = true;
    }

    public Invaders(Pentagon penta) {
        status = false;
        isVisible = true;
        isPenta = true;
    }

    public Invaders(Hexagon hexa) {
        status = false;
        isVisible = true;
        isHexa = true;
    }

    // getters for the various booleans
    public void setInvisible() {
        isVisible = false;
    }

    public boolean getVisibility() {
        return isVisible;
    }

    public void setStatus(boolean other) { status = other;}

    public boolean getStatus() {return status;}

    public boolean getTri(){
        return isTri;
    }
    public boolean getSqr(){
        return isSqr;
    }
    public boolean getPenta(){
        return isPenta;
    }
    public boolean getHexa(){
        return isHexa;
    }
}
