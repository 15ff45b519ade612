package garvolio.polygoninvaders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    // main activity work
    private TextView text; // for text

    private String invadersString, instructString; // string for invaders and instructions

    /**
     * Starts false, so the first tap on the instructions button shows the invader descriptions.
     */
    private Boolean show = false; // whether or not you show invader or instruction description

    private Button playButton, instructButton; // the playing button, instruction buttons

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setting of the play button
        playButton = findViewById(R.id.playButton);
        playButton.setOnClickListener(toGame);

        // setting of the instructions
        instructButton = findViewById(R.id.instructionsButton);
        instructButton.setOnClickListener(showInstruct);

        // make it text
        text = findViewById(R.id.instructTextView);

        // explanation of each invader
        invadersString = "\t- Triangles are the basic invader " +
                "\n\t- Squares shoot more often " +
                "\n\t- Pentagons have two lives " +
                "\n\t- Hexagons have three lives and shoot more often";

        // instructions of the game
        instructString = "\t- Destroy all of the invaders " +
                "\n\t- Press the screen to stop your ship " +
                "\n\t- Tap the ship to fire";
    }

    // run the main activity of the game
    View.OnClickListener toGame = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each tap starts a new game; this activity stays on the back stack.
            Intent goToGame = new Intent(getApplicationContext(), PolygonInvadersActivity.class);
            // The counters are static and outlive the last game, as on the game over screen.
            PolygonInvadersView.resetNumbers();
            startActivity(goToGame);
        }
    };

    // show instructions
    View.OnClickListener showInstruct = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // set the boolean showing invaders or instructions
            show = !show;

            // if showing the invaders represented as polygons
            if(show) {
                // The button label names what the next tap will show, the opposite of the text now
                // displayed.
                text.setText(invadersString);
                instructButton.setText("Instructions");
            }
            // show the instructions
            else
                {
                text.setText(instructString);
                instructButton.setText("Invader Information");
            }
        }
    };
}
