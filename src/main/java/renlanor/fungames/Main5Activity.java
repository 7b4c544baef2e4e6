/*
 * Plays rock, paper, scissors against the device. Each of the three choice images routes to
 * onClick, which records the player's move and draws a random CPU move. It then passes both to
 * setimages to show the two hands and to getWinner to print the outcome. Moves are the ints 0, 1
 * and 2, and both the random draw and the winner formula depend on that numbering.
 */
package renlanor.fungames;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Main5Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Moves of the latest round, overwritten on every click; the helpers take them as parameters
     * rather than reading these fields.
     */
    private int playerplayed, cpuplayed;
    /**
     * The order matters: each move beats the one just before it, wrapping round. So paper beats
     * rock, scissors beat paper and rock beats scissors.
     */
    public static final int ROCK = 0;
    public static final int PAPER = 1;
    public static final int SCISSOR = 2;
    ImageView stone, paper, scissor, player, cpu;
    private Random r;

    private AdView mAdView;
    TextView result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        stone = (ImageView)findViewById(R.id.stone);
        paper = (ImageView)findViewById(R.id.paper);
        scissor = (ImageView)findViewById(R.id.scissor);
        result = (TextView)findViewById(R.id.result);

        stone.setOnClickListener(this);
        paper.setOnClickListener(this);
        scissor.setOnClickListener(this);

        player = (ImageView)findViewById(R.id.playerhand);
        cpu = (ImageView)findViewById(R.id.cpu);

        r = new Random();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.stone:
                playerplayed = ROCK;
                // nextInt(3) returns 0, 1 or 2 with equal chance, which is exactly one of the
                // three move constants.
                cpuplayed = r.nextInt(3);
                setimages(playerplayed,cpuplayed);
                getWinner(playerplayed,cpuplayed);

                break;
            case R.id.paper:
                playerplayed = PAPER;
                cpuplayed = r.nextInt(3);
                setimages(playerplayed,cpuplayed);
                getWinner(playerplayed,cpuplayed);

                break;
            case R.id.scissor:
                playerplayed = SCISSOR;
                cpuplayed = r.nextInt(3);
                setimages(playerplayed,cpuplayed);
                getWinner(playerplayed,cpuplayed);

                break;
        }
    }

    /**
     * The player and CPU hands use separate drawables, the CPU ones ending in 1; a value outside 0
     * to 2 leaves that image as it was.
     */
    private void setimages(int playerplayed, int cpuplayed){

        switch (playerplayed){
            case ROCK:
                player.setImageResource(R.drawable.stone);
                break;
            case PAPER:
                player.setImageResource(R.drawable.paper);
                break;
            case SCISSOR:
                player.setImageResource(R.drawable.scissor);
                break;
        }


        switch (cpuplayed){
            case ROCK:
                cpu.setImageResource(R.drawable.stone1);
                break;
            case PAPER:
                cpu.setImageResource(R.drawable.paper1);
                break;
            case SCISSOR:
                cpu.setImageResource(R.drawable.scissor1);
                break;
        }

    }


    /**
     * Compares the moves by their distance round the cycle of three. Equal moves are caught first,
     * so the remainder can then only be 1 or 2. Adding 3 keeps the left side non-negative, since
     * Java's % keeps its sign. A remainder of 1 means the player is one step ahead and wins: paper
     * against rock gives (1-0+3)%3 = 1, while rock against paper gives (0-1+3)%3 = 2, a CPU win.
     */
    public void getWinner(int playerplayed, int cpuplayed)
    {
        if (playerplayed == cpuplayed) {
            result.setText("DRAW");
        }

        else if ((playerplayed - cpuplayed + 3) % 3 <= 1)
            result.setText("PLAYER WINS");

        else
            result.setText("CPU WINS");
    }
}
