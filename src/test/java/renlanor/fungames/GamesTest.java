/*
 * Robolectric tests drive the three game activities through their views. Each test starts an
 * activity with the launcher intent, clicks its image views, and checks the drawable resource,
 * rotation animation or result text that follows. Shared helpers do the launch, read the resource
 * id behind an ImageView's drawable through its shadow, and compare a rotation's start and end
 * angles, duration and interpolator. The coin test advances the main looper by hand, because its
 * result appears only after the spin.
 */
package renlanor.fungames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * The same main/launcher intent is used to find the games in the manifest and to start them.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * action bar exist on return.
     */
    private static <T extends AppCompatActivity> T launch(Class<T> game) {
        return Robolectric.buildActivity(game, launcher()).setup().get();
    }

    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * The degrees are read by reflection from the animation's private fields, so the animation
     * must be a type that declares them; a delta of 0 means the floats must match exactly.
     */
    private static void assertTurn(float from, float to, long millis, Animation turn) {
        assertEquals(from, (float) ReflectionHelpers.getField(turn, "mFromDegrees"), 0);
        assertEquals(to, (float) ReflectionHelpers.getField(turn, "mToDegrees"), 0);
        assertEquals(millis, turn.getDuration());
        assertTrue(turn.getInterpolator() instanceof AccelerateDecelerateInterpolator);
    }

    /** The launcher lists the three games; each opens below its action bar with its ad banner. */
    @Test
    public void launcherOpensEachGame() throws Exception {
        // Only activities whose manifest filter matches the launcher intent are listed; the class
        // of each entry is loaded by name and must be an AppCompatActivity.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Set<String> labels = new HashSet<>();
        for (ResolveInfo entry : pm.queryIntentActivities(launcher(), 0)) {
            AppCompatActivity game = launch(Class.forName(entry.activityInfo.name).asSubclass(AppCompatActivity.class));
            // The banner can be read as a TextView because the AdView used here extends TextView.
            TextView banner = game.findViewById(R.id.adView);
            String label = entry.loadLabel(pm).toString();

            assertEquals(label, game.getSupportActionBar().getTitle());
            assertTrue(banner.isShown());
            assertEquals("Ad", banner.getText());
            labels.add(label);
        }
        // Comparing sets catches a missing or extra game, though two entries with the same label
        // would count once.
        assertEquals(new HashSet<>(Arrays.asList("Spin the Bottle", "Coin Toss", "Rock Paper Scissors")), labels);
    }

    /** Each small bottle sets the image that the big bottle shows. */
    @Test
    public void smallBottlePicksTheBigBottlesImage() {
        MainActivity game = launch(MainActivity.class);
        ImageView[] small = {game.ic_bottle1, game.ic_bottle2, game.ic_bottle3, game.ic_bottle4, game.ic_bottle5, game.ic_bottle6};
        // The order is not numeric: the fifth small bottle maps to ic_bottle and the sixth to
        // ic_bottle5.
        int[] images = {R.drawable.ic_bottle1, R.drawable.ic_bottle2, R.drawable.ic_bottle3,
                R.drawable.ic_bottle4, R.drawable.ic_bottle, R.drawable.ic_bottle5};
        for (int i = 0; i < small.length; i++) {
            small[i].performClick();
            assertEquals(images[i], image(game.ic_bottle));
        }
    }

    /** A tap turns the bottle by a random angle over 3.6 s, speeding up then slowing down, and it stays there,
     *  at the very pose (angle % 360) that Reset starts from. */
    @Test
    public void tapSpinsTheBottle() {
        MainActivity game = launch(MainActivity.class);
        // Three taps show that each spin starts again from 0, not from the previous angle.
        for (int tap = 0; tap < 3; tap++) {
            game.ic_bottle.performClick();
            assertTurn(0, game.angle, 3600, game.ic_bottle.getAnimation());
            assertTrue(game.ic_bottle.getAnimation().getFillAfter());
            assertEquals(game.angle % 360, (float) ReflectionHelpers.getField(game.ic_bottle.getAnimation(), "mToDegrees") % 360, 0);
        }
    }

    /** Reset turns the bottle from the last angle % 360, negative or not, back upright at 360. */
    @Test
    public void resetTurnsTheBottleUpright() {
        MainActivity game = launch(MainActivity.class);
        // Java's % keeps the sign of the dividend, so 725 starts from 5 and -730 starts from -10.
        for (int angle : new int[] {725, -730}) {
            game.angle = angle;
            game.b_reset.performClick();
            assertTurn(angle % 360, 360, 1000, game.ic_bottle.getAnimation());
            assertTrue(game.ic_bottle.getAnimation().getFillAfter());
        }
    }

    /** The coin spins ten turns in 1 s; then it shows a side whose word and image agree, both sides in time. */
    @Test
    public void coinShowsAMatchingSideAfterTheSpin() {
        Main3Activity game = launch(Main3Activity.class);
        Set<String> sides = new HashSet<>();
        for (int toss = 0; toss < 40; toss++) {
            CharSequence before = game.tv.getText();
            game.iv_coin.performClick();
            assertTurn(0, 3600, 1000, game.iv_coin.getAnimation());
            // At the click the text is still the previous side; it changes only once the 1 s spin
            // has run on the looper.
            assertEquals(before, game.tv.getText());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

            // After the delay, "Head" must go with R.drawable.head and any other text with
            // R.drawable.tail.
            assertEquals(game.tv.getText().equals("Head") ? R.drawable.head : R.drawable.tail, image(game.iv_coin));
            sides.add(game.tv.getText().toString());
        }
        // Forty tosses give both sides a chance to appear, so a coin stuck on one side fails here.
        assertEquals(new HashSet<>(Arrays.asList("Head", "Tail")), sides);
    }

    /** Each move shows the player's hand, a random CPU hand and the result for that pair. */
    @Test
    public void moveShowsBothHandsAndTheResult() {
        Main5Activity game = launch(Main5Activity.class);
        ImageView[] moves = {game.stone, game.paper, game.scissor};
        int[] player = {R.drawable.stone, R.drawable.paper, R.drawable.scissor};
        List<Integer> cpu = Arrays.asList(R.drawable.stone1, R.drawable.paper1, R.drawable.scissor1);
        String[] results = {"DRAW", "PLAYER WINS", "CPU WINS"};
        for (int tap = 0; tap < 30; tap++) {
            // tap % 3 cycles stone, paper, scissor, so each move is made ten times.
            int move = tap % 3;
            moves[move].performClick();
            assertEquals(player[move], image(game.player));
            // The result index is the player's hand minus the CPU's hand in stone, paper, scissor
            // order, plus 3 so that % never sees a negative number: paper (1) against stone (0)
            // gives 1, PLAYER WINS, and stone (0) against paper (1) gives 2, CPU WINS.
            assertEquals(results[(move - cpu.indexOf(image(game.cpu)) + 3) % 3], game.result.getText());
        }
    }

    /**
     * getWinner is called with fixed hands, so no random CPU hand is involved. The first value in
     * each pair is the player's: the expected results make paper over rock and rock over scissor
     * player wins, and scissor against rock a CPU win.
     */
    @Test
    public void winnerFollowsTheRuleWithTheWrap() {
        Main5Activity game = launch(Main5Activity.class);
        int[][] games = {{Main5Activity.PAPER, Main5Activity.PAPER}, {Main5Activity.PAPER, Main5Activity.ROCK},
                {Main5Activity.ROCK, Main5Activity.SCISSOR}, {Main5Activity.SCISSOR, Main5Activity.ROCK}};
        String[] results = {"DRAW", "PLAYER WINS", "PLAYER WINS", "CPU WINS"};
        for (int i = 0; i < games.length; i++) {
            game.getWinner(games[i][0], games[i][1]);
            assertEquals(results[i], game.result.getText());
        }
    }
}
