/*
 * Flips a virtual coin: tapping the coin image spins it for one second, and a delayed task then
 * picks heads or tails at random and shows the matching picture and label. A banner ad is
 * requested when the screen is created.
 */
package renlanor.fungames;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Main3Activity extends AppCompatActivity {

    TextView tv;
    ImageView iv_coin;
    /**
     * Holds the latest draw from r, a value from 0 to 999 whose parity alone decides the side.
     */
    int coinside;
    Random r;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iv_coin = (ImageView)findViewById(R.id.iv_coin);
        tv = (TextView)findViewById(R.id.tv);

        iv_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From 0 to 3600 degrees about the image centre is ten whole turns, so when the
                // view drops back to its start pose after the animation, it looks unchanged.
                RotateAnimation rotate = new RotateAnimation(0,3600,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
                rotate.setDuration(1000);

                r = new Random();

                iv_coin.startAnimation(rotate);
                Handler handler = new Handler();
                // Show the result once the spin animation has finished
                handler.postDelayed(new Runnable() {
                    public void run()
                    {
                        // nextInt(1000) has 500 even and 500 odd outcomes, so both sides are
                        // equally likely; for example 42 gives Head and 7 gives Tail.
                        coinside = r.nextInt(1000);

                        if (coinside % 2 == 0)
                        {
                            iv_coin.setImageResource(R.drawable.head);
                            tv.setText("Head");
                        }

                        else
                        {
                            iv_coin.setImageResource(R.drawable.tail);
                            tv.setText("Tail");
                        }
                    }
                }, 1000);



            }
        });



    }
}
