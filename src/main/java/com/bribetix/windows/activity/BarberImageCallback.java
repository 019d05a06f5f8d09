/*
 * Receives bitmaps from ImageLoader for the barber screen and sets each one on the view it was
 * requested for; a null view is skipped and save events are ignored.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.ImageLoadCallback;

final class BarberImageCallback implements ImageLoadCallback {

    final BarberActivity activity;
    
    BarberImageCallback(BarberActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, ImageView imageView) {
    
        if (imageView != null) {
            
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onBitmapSaved(Bitmap bitmap, String filePath) {
        
    }
}
