/*
 * Renders one game to a PNG. The -Dgame property names an activity class in this package,
 * MainActivity by default. Robolectric starts it with the launcher intent, and its decor view is
 * drawn into a bitmap of the window's laid-out size. The image is written to target/GAME.png and
 * its absolute path is printed.
 */
package renlanor.fungames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The launcher's part: starts the game named by -Dgame under Robolectric and draws it into target/GAME.png. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String game = System.getProperty("game", "MainActivity");
        Class<? extends Activity> type = Class.forName("renlanor.fungames." + game).asSubclass(Activity.class);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        View window = Robolectric.buildActivity(type, launch).setup().get().getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the window must be laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        File png = new File("target", game + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
    }
}
