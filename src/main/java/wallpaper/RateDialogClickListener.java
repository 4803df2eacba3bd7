package wallpaper;

import android.content.DialogInterface;

/**
 * Handles the buttons of the rate dialog.
 * 
 */
class RateDialogClickListener implements DialogInterface.OnClickListener {

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.content.DialogInterface.OnClickListener#onClick(android.content
     * .DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
	// The dialog is closed before acting on the chosen button.
	dialog.cancel();
	switch (which) {

	// Only 0 and 1 are handled; any other button index just closes the dialog.
	case 0:
	    /** ["evaluate"] **/
	    RateHelper.doRateAtAcivity(RateHelper.activity);
	    break;

	// Ignoring the prompt closes the hosting activity.
	case 1:
	    /** ["ignore"] **/
	    RateHelper.activity.finish();

	    break;

	}
    }

}
