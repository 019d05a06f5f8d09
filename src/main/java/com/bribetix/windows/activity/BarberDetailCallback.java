/*
 * Fills the barber screen from the "barb" entry of a result map: name, rank title, like count, the
 * phone kept for dialling, hair styles, years and photo. It writes the same views and fields as
 * BarberDataCallback, but it reads no comment list or follow and like status and handles the photo
 * without a screen-width case.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.util.ImageLoader;

import java.util.Map;

// 发型师详情
final class BarberDetailCallback implements ResultCallback {

    final BarberActivity activity;
    
    BarberDetailCallback(BarberActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Object obj) {

            Map<String, Object> result = (Map<String, Object>) obj;
            
            Barber barb = (Barber) result.get("barb");
            
            String nickName = barb.getNick_name();
            activity.nameText.setText(nickName);
            
            // Same mapping as BarberDataCallback: ids "1" to "4" get titles, and other ids leave
            // null.
            String rankId = barb.getRank_id();
            String rankTitle = null;
            
            if (rankId.equals("1")) {
                
                rankTitle = "督导";
            }
            else if (rankId.equals("2")) {
                
                rankTitle = "总监";
            }
            else if (rankId.equals("3")){
                
                rankTitle = "特技";
            }
            else if (rankId.equals("4")){
                
                rankTitle = "高级";
            }
            
            activity.titleView.setText(rankTitle);
            
            // likeCount is kept on the activity as well as shown.
            activity.likeCount = barb.getIlike();
            activity.likeCountText.setText(activity.likeCount);
            
            activity.shopInfo = barb.getPhone();
            
            // As in BarberDataCallback, telephone gets hair styles and shopAddr the years.
            // shopInfo keeps the phone for dialling.
            String tagText = barb.getHair_styles();
            activity.telephone.setText(tagText);
            
            String addrText = barb.getYears();
            activity.shopAddr.setText(addrText);
            
            String url = barb.getPic();
            // The path is built the same way as in BarberDataCallback, so both callbacks use one
            // cached file per URL.
            String urlHash = ImageLoader.md5(url);
            String localPath = ImageLoader.getImageCacheDir().concat(urlHash);
            
            Bitmap bitmap = ImageLoader.loadBitmap(localPath, url, activity.imageCallback, activity.photoView);
            
            // A null bitmap shows the none placeholder at once. Otherwise the bitmap is always
            // scaled to 480x315, whatever the screen width.
            if (bitmap == null) {
                
                activity.photoView.setImageResource(R.drawable.none);
            }
            else{
                
                Bitmap newbt = Bitmap.createScaledBitmap(bitmap, 480, 315, false);
                
                if (newbt != null) {
                    
                    activity.photoView.setImageBitmap(newbt);
                }
            }
    }
}
