package africa.roam.horizontal;

import africa.roam.horizontal.ui.activities.MainActivity;

import android.view.View;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher leads to the home screen, whose landing shows the server's categories,
 * featured ads and category rows. Leaves target/screenshots/home.png and prints its path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void launcherLandsOnHomeFilledFromServer() throws Exception {
        MainActivity home = app.startHome();
        View screen = home.getWindow().getDecorView();

        app.waitFor("the landing's categories, featured ads and category rows", () ->
                AppRule.findText(screen, "Vehicles") != null
                        && AppRule.findText(screen, "Toyota Corolla 2012") != null
                        && AppRule.findText(screen, "Samsung Galaxy phone") != null);

        File png = app.screenshot(home, "home");
        System.out.println("Home screen: " + png);
    }
}
