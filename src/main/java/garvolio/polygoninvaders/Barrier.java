/*
 * Describes one cell of a barrier block, placed from its row, column and block index, and tracks
 * whether the cell still shows.
 */
package garvolio.polygoninvaders;

import android.graphics.Rect;

public class Barrier {
    private Rect rect;
    private boolean isVisible;

    // constructor
    public Barrier(int row, int column, int numBarrier, int sX, int sY) {
        int width = sX / 80;
        int height = sY / 80;
        int num = 0;
        int barrierX = sX / 9;
        int barrierY = (int)(sY * 0.6);

        // seperating each section of barriers out
        isVisible = true;
        // Left is column*width plus barrierX*(2*numBarrier+1); with sX=900, width is 11 and
        // barrierX 100, so block 1, column 0 spans x 300 to 311. Top starts at 60% of sY.
        rect = new Rect(column * width + num + (barrierX* numBarrier) + barrierX + (barrierX * numBarrier) ,
                        row * height + num + barrierY,
                        column * width + width - num + (barrierX * numBarrier) + barrierX + (barrierX * numBarrier),
                        row * height + height - num + barrierY);
    }

    // getters
    public Rect getRect() {
        return rect;
    }

    public void setInvisible() {
        isVisible = false;
    }

    public boolean getVisibility() {
        return isVisible;
    }
}
