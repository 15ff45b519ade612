/*
 * Shows the final score, wave and per-shape kill counts from static counters on
 * PolygonInvadersView, and starts a new game when the play-again button is pressed.
 */
package garvolio.polygoninvaders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GameOverActivity extends AppCompatActivity {

    // game over buttons, etc
    Button playAgain;
    TextView scoreText, waveText, invadersText, triText, sqrText, pentaText, hexaText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);

        // text view score
        scoreText = findViewById(R.id.scoreTextView);
        // The counters are static, so this screen shows whatever the last game left in them;
        // nothing comes through the intent.
        scoreText.setText("Score: " + PolygonInvadersView.score);

        // text view wave
        waveText = findViewById(R.id.waveTextView);
        waveText.setText("Wave: " + PolygonInvadersView.wave);

        // text view invaders destroyed
        invadersText = findViewById(R.id.invadersTextView);
        invadersText.setText("Invaders Destroyed: " + PolygonInvadersView.invadersDestroyed);

        // each type of invader destrpyed
        triText = findViewById(R.id.triTextView);
        triText.setText("Triangles: " + PolygonInvadersView.numTri);

        sqrText = findViewById(R.id.squareTextView);
        sqrText.setText("Squares: " + PolygonInvadersView.numSqr);

        pentaText = findViewById(R.id.pentaTextView);
        pentaText.setText("Pentagons: " + PolygonInvadersView.numPenta);

        hexaText = findViewById(R.id.hexaTextView);
        hexaText.setText("Hexagons: " + PolygonInvadersView.numHexa);




        // try again button
        playAgain = findViewById(R.id.playAgainButton);
        // Again is a field initializer, which runs before onCreate, so it is already set here.
        playAgain.setOnClickListener(Again);
    }

    // if the button to try again is clicked
    View.OnClickListener Again = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent playAgain = new Intent(getApplicationContext(), PolygonInvadersActivity.class);
            // Called before startActivity, so the counters are reset before the new game screen is
            // launched.
            PolygonInvadersView.resetNumbers();
            startActivity(playAgain);
        }
    };

}
