/*
 * Spins a bottle. Tapping one of six thumbnails swaps the main bottle's picture, and tapping the
 * main bottle rotates it by a random signed angle and holds it there. The reset button turns it
 * from that pose back upright. The angle field links the two rotation handlers: the spin writes it
 * and reset reads it. A banner ad is requested on creation.
 */
package renlanor.fungames;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    ImageView ic_bottle,ic_bottle1,ic_bottle2,ic_bottle3,ic_bottle4,ic_bottle5,ic_bottle6;
    Button b_go,b_reset;
    /**
     * Last spin angle in degrees. It stays 0 until the first spin, so an early reset just turns
     * the bottle one full circle, from 0 to 360.
     */
    int angle;
    Random r;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        r = new Random();
        ic_bottle = (ImageView)findViewById(R.id.ic_bottle);

        ic_bottle1 = (ImageView)findViewById(R.id.ic_bottle1);
        ic_bottle2 = (ImageView)findViewById(R.id.ic_bottle2);
        ic_bottle3 = (ImageView)findViewById(R.id.ic_bottle3);
        ic_bottle4 = (ImageView)findViewById(R.id.ic_bottle4);
        ic_bottle5 = (ImageView)findViewById(R.id.ic_bottle5);
        ic_bottle6 = (ImageView)findViewById(R.id.ic_bottle6);

        b_reset = (Button)findViewById(R.id.b_reset);

        // Each thumbnail only sets the main bottle's picture and does not start or change any
        // rotation.
        ic_bottle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ic_bottle.setImageResource(R.drawable.ic_bottle1);
            }
        });

        ic_bottle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ic_bottle.setImageResource(R.drawable.ic_bottle2);
            }
        });

        ic_bottle3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ic_bottle.setImageResource(R.drawable.ic_bottle3);
            }
        });

        ic_bottle4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ic_bottle.setImageResource(R.drawable.ic_bottle4);
            }
        });

        ic_bottle5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fifth thumbnail maps to drawable ic_bottle and the sixth to ic_bottle5, so
                // view and drawable numbers differ from here on.
                ic_bottle.setImageResource(R.drawable.ic_bottle);
            }
        });

        ic_bottle6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ic_bottle.setImageResource(R.drawable.ic_bottle5);
            }
        });


        ic_bottle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This lies between -3600 and 3599, so the spin may go either way and cover up to ten
                // turns, which a float holds exactly. The reset handler reads this value later.
                angle = r.nextInt(7200) - 3600;

                RotateAnimation rotate = new RotateAnimation(0, angle, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                // Fill-after keeps the bottle drawn at the final angle once the animation ends,
                // and that is the pose reset starts from; without it the bottle would snap back to
                // 0.
                rotate.setFillAfter(true);
                // 3.6 seconds with ease-in and ease-out makes the bottle speed up and then slow to
                // a stop.
                rotate.setDuration(3600);
                rotate.setInterpolator(new AccelerateDecelerateInterpolator());

                ic_bottle.startAnimation(rotate);



            }
        });

        b_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rotate back upright from where the last spin stopped
                int temp = angle % 360;

                // Java's % keeps the sign of the left operand, and angle can be negative, so
                // temp lies between -359 and 359. For example, 725 gives 5, and -10 gives -10,
                // which is the same pose as 350. Ending at 360 always leaves the bottle upright.
                RotateAnimation rotate = new RotateAnimation(temp, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                // Going from temp up to 360 is always a forward turn of 1 to 719 degrees: a temp
                // of 5 turns 355 degrees, and a temp of -10 turns 370.
                rotate.setFillAfter(true);
                rotate.setDuration(1000);
                rotate.setInterpolator(new AccelerateDecelerateInterpolator());

                // Reset leaves angle unchanged, so pressing it again starts once more from the
                // last spin's pose.
                ic_bottle.startAnimation(rotate);

            }
        });

    }
}
