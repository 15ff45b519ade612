package garvolio.polygoninvaders;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

public class PolygonInvadersActivity extends AppCompatActivity {

    PolygonInvadersView polyInvadersView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get a display access
        Display display = getWindowManager().getDefaultDisplay();

        // load the parameters of the display to a Point object
        Point size = new Point();
        // The display size in pixels is passed to the view as its screen width and height.
        display.getSize(size);

        // initialize polyInvadersView object
        try {
            polyInvadersView = new PolygonInvadersView(this, size.x, size.y);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // make the views contents this view
        setContentView(polyInvadersView);


        // Game over is checked only on touch, so a lost game moves on at the next tap, and each
        // tap while lost starts another GameOverActivity. Returning false leaves the event to the
        // view.
        polyInvadersView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // if you lost, then you're going to the gameOver screen
                if(polyInvadersView.lost) {
                    gameOver();
                }
                return false;
            }
        });
    }

    // when the application is resumed
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the view is resumed on first start too.
        polyInvadersView.resume();
    }

    // when it is paused
    @Override
    protected void onPause() {
        super.onPause();
        polyInvadersView.pause();
    }

    protected void gameOver() {
        Intent GameOver = new Intent(getApplicationContext(), GameOverActivity.class);

        // This activity isn't finished, so it stays on the back stack under the game over screen.
        startActivity(GameOver);
    }

    // when the game is destroyed
    @Override
    protected void onDestroy() {
        super.onDestroy();
        polyInvadersView.timer.cancel();
    }

}
