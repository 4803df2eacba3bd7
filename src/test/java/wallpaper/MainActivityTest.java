/*
 * Drives the launcher activity under Robolectric and checks each choice of the rate prompt by its
 * effects: the started intent, whether the dialog is still showing, and whether the activity is
 * finishing. Each test builds a fresh activity through showPrompt, which also runs the posted show
 * task.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate prompt as the launcher activity shows it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by showPrompt, so each test inspects the activity it just created.
     */
    private MainActivity activity;

    @Test
    public void evaluateOpensTheStorePageOfThisApp() {
        AlertDialog dialog = showPrompt();
        ListView items = dialog.getListView();
        assertEquals("evaluate", items.getAdapter().getItem(0));
        assertEquals("ignore", items.getAdapter().getItem(1));

        shadowOf(items).performItemClick(0);

        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // RateHelper appends the package name to the market URL, so this expects the test package
        // to be wallpaper.app.
        assertEquals("market://details?id=wallpaper.app", store.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ignoreFinishesTheActivity() {
        AlertDialog dialog = showPrompt();

        shadowOf(dialog.getListView()).performItemClick(1);

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anyOtherChoiceOnlyClosesTheDialog() {
        AlertDialog dialog = showPrompt();

        // BUTTON_POSITIVE matches neither item index, so this checks a choice other than evaluate
        // and ignore.
        new RateDialogClickListener().onClick(dialog, DialogInterface.BUTTON_POSITIVE);

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private AlertDialog showPrompt() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // RateHelper posts the dialog through a Handler, so the main looper must run before any
        // dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
