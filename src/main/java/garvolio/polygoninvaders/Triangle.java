/*
 * Models one enemy triangle that slides sideways, with each step scaled by frame rate so that
 * triSpeed is in pixels per second. The constructor sizes it to a tenth of the screen width,
 * places it by column and starts it one height below the top. update moves x and refreshes the
 * collision Rect, which stays empty until update first runs. dropDownAndReverse flips the
 * direction, moves the triangle down and speeds it up. takeAim decides at random whether to fire.
 */
package garvolio.polygoninvaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.util.Random;

public class Triangle {
    private final int LEFT = 1;
    private final int RIGHT = 2;

    private int triMoving = RIGHT;

    private int sX;
    private int sY;

    private double triSpeed;

    private double x;
    private double y;

    private double length;
    private double height;
    private boolean isVisible;


    private Bitmap tri1;
    private Bitmap tri2;

        Random generator = new Random();

    private int lives = 1;

    public void setInvisible(){
            isVisible = false;
        }
        public boolean getVisibility(){
            return isVisible;
        }

        Rect rect = new Rect();

        public Triangle(Context context, int row, int column, int screenX, int screenY){
            // Integer division sets the size, so screenX 1000 gives length and height 100 and
            // padding 40, and column 2 starts at x 280.
            length = screenX/10;
            height = screenX/10;
            isVisible = true;

            int padding = screenX/25;

            x = column*(length + padding);
            y = height;

            sX = screenX;
            sY = screenY;


                tri1= BitmapFactory.decodeResource(context.getResources(),R.drawable.triangle1);
                tri2= BitmapFactory.decodeResource(context.getResources(),R.drawable.triangle2);

                tri1 = Bitmap.createScaledBitmap(tri1,(int)length,(int) height,false);
                tri2 = Bitmap.createScaledBitmap(tri2,(int)length,(int) height,false);
            triSpeed = 100 ;



            }


        public Rect getRect(){
            return rect;
        }

        public Bitmap getBitmap(){
            return tri1;
        }

        public Bitmap getBitmap2(){
            return tri2;
        }

        public double getX(){
            return x;
        }

        public double getY(){
            return y;
        }

        public double getLength(){
            return length;
        }

        public double getHeight(){
            return height;
        }



    public void setLives(int lives) {
        this.lives = lives;
    }
    public int getLives() {
            return lives;
        }

    /**
     * triSpeed / fps is the distance for one frame, e.g. 100 / 50 = 2 pixels at 50 fps; an fps of
     * zero makes the step infinite.
     */
    public void update(long fps){



            if(triMoving == LEFT){
                x = x - (triSpeed / fps);
            }if(triMoving == RIGHT){
                x = x + (triSpeed / fps);
            }

            // The Rect is rebuilt from the double position, truncated to whole pixels.
            rect.top = (int) y;
            rect.bottom = (int) (y + height);
            rect.left = (int) x;
            rect.right = (int) (x + length);
        }


        public void dropDownAndReverse(){
            if(triMoving == LEFT){
                triMoving = RIGHT;
                // x is reset to just inside the edge on the side the triangle was heading toward,
                // and each reversal multiplies speed by 1.1, so after two drops 100 becomes 121.
                x = 1;
                y = y + height;
                triSpeed = triSpeed * 1.1;
            }
            else{
                triMoving = LEFT;
                    x = sX - length - 1;
                    y = y + height;
                    triSpeed = triSpeed * 1.1;


            }
        }

        public boolean takeAim(double playerShipX, double playerShipLength){
            // This is true when either edge of the ship lies strictly inside the triangle's
            // horizontal span.
            if(playerShipX + (playerShipLength) > x &&
                    playerShipX + (playerShipLength) < x + length
                    || playerShipX > x && playerShipX < x + length) {
                // only roll the aimed shot when the ship is under this triangle
                int shot = generator.nextInt(100);
                if (shot == 0) {
                    return true;
                }
            }

            // Whether or not the ship is aligned, a further 1 in 500 chance gives occasional stray
            // shots.
            if(generator.nextInt(500) == 0){return true;}

            return false;
        }

    }
