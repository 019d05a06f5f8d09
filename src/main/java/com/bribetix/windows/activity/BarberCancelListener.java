/*
 * Closes the barber share dialog through cancel, which, unlike dismiss, also runs any cancel
 * listener set on the dialog.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class BarberCancelListener implements View.OnClickListener {

    final BarberActivity activity;
    
    BarberCancelListener(BarberActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {

        activity.shareDialog.cancel();   
    }
}
