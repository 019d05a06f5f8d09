package com.bribetix.windows.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BarberCallListener implements View.OnClickListener {

    final BarberActivity activity;
    
    BarberCallListener(BarberActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {

        // ACTION_CALL dials at once and needs the CALL_PHONE permission. shopInfo holds the
        // barber's phone.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.shopInfo));
        activity.startActivity(intent);
        activity.shareDialog.dismiss();
    }
}
