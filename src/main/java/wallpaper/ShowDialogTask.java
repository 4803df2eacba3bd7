/*
 * Creates a dialog from the stored AlertDialog.Builder and shows it each time it runs.
 */
package wallpaper;

import android.app.AlertDialog;

class ShowDialogTask implements Runnable {
    private final AlertDialog.Builder builder;

    ShowDialogTask(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public void run() {
        builder.create().show();
    }
}
