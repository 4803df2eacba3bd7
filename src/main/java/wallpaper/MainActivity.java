/*
 * On creation, hands this activity to RateHelper, which keeps it and posts the rate prompt.
 */
package wallpaper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher activity: hosts the rate prompt.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RateHelper.showRateDialog(this);
    }
}
