package wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

/**
 * Shows the rate prompt and opens this app's store page so the user can rate it.
 */
final class RateHelper {
    /** The activity hosting the prompt; "ignore" finishes it. */
    static Activity activity;

    private RateHelper() {
    }

    /**
     * Keeps the activity and posts the prompt, items 0 "evaluate" and 1 "ignore", to be shown.
     */
    static void showRateDialog(Activity host) {
        activity = host;
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setItems(new String[] { "evaluate", "ignore" }, new RateDialogClickListener());
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread,
        // here the main one.
        new Handler().post(new ShowDialogTask(builder));
    }

    static void doRateAtAcivity(Activity activity) {
        // The store link is built from this app's package name at run time.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
