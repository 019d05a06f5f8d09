/*
 * Fills the barber screen from one result map. Profile text, rank and phone come from "barb", the
 * photo comes through ImageLoader, the comment list from "commlist", and the follow and like
 * buttons from "status". It writes straight into the activity's views and fields, so those views
 * must exist when onResult runs, and the shopInfo it sets is what BarberCallListener later dials.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.BbStatus;
import com.bribetix.windows.util.ImageLoader;

import java.util.List;
import java.util.Map;

// 发型师资料、评论及关注状态加载完成后的回调
final class BarberDataCallback implements ResultCallback {

    final BarberActivity activity;
    
    BarberDataCallback(BarberActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Object obj) {

        Map<String, Object> result = (Map<String, Object>) obj;
        Barber barb = (Barber) result.get("barb");
        
        String nickName = barb.getNick_name();
        activity.nameText.setText(nickName);
        
        String rankId = barb.getRank_id();
        String rankTitle = null;
        
        // Rank ids "1" to "4" map to fixed titles, and any other id leaves rankTitle null; rankId
        // must not be null or equals throws.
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
        
        activity.likeCount = barb.getIlike();
        activity.likeCountText.setText(activity.likeCount);
        
        // shopInfo keeps the phone number, and BarberCallListener dials it.
        activity.shopInfo = barb.getPhone();        
        
        // telephone receives the hair-style text, and shopAddr below receives the years.
        String tagText = barb.getHair_styles();
        activity.telephone.setText(tagText);
        
        String addrText = barb.getYears();
        activity.shopAddr.setText(addrText);
        
        String url =barb.getPic();
        // The cache file is the image cache directory plus ImageLoader.md5 of the URL, so one URL
        // always gives one local path.
        String urlHash = ImageLoader.md5(url);
        String localPath = ImageLoader.getImageCacheDir().concat(urlHash);
        
        // photoView and imageCallback are handed to the loader, and BarberImageCallback sets any
        // bitmap it delivers onto that view.
        Bitmap bitmap = ImageLoader.loadBitmap(localPath, url, activity.imageCallback, activity.photoView); 
        
        if (bitmap != null) {
            
            // Every bitmap is first scaled to 480x315, and widths 720 and 320 then rescale that
            // copy. For example, a 720-wide screen goes 480x315 then 720x550, while any other
            // width keeps 480x315.
            Bitmap newbt = Bitmap.createScaledBitmap(bitmap, 480, 315, false);
            
            if ((activity.screenWidth) == 720) {
                
                newbt = Bitmap.createScaledBitmap(newbt, 720, 550, false);
            }
            else if ((activity.screenWidth) == 320) {
                
                newbt = Bitmap.createScaledBitmap(newbt, 320, 259, false);
            }
            
            if (newbt != null) {
                
                activity.photoView.setImageBitmap(newbt);
            }
            else {
                
                activity.photoView.setImageResource(R.drawable.none);
            }
        }
        
        // The comment list is only stored on the activity here, not displayed.
        activity.comntList = (List) result.get("commlist");
        BbStatus status = (BbStatus) result.get("status");
        
        int follow = status.getFollow();
        
        // A follow value of 1 shows the followed image and disables the button; any other value
        // leaves the button as it was.
        if (follow == 1) {
            
            activity.collectButton.setBackgroundResource(R.drawable.isfaved);
            activity.collectButton.setClickable(false);
        }
        
        int like = status.getIlike();
        
        if (like == 1) {
            
            activity.likeButton.setBackgroundResource(R.drawable.zan);
            activity.likeButton.setClickable(false);
        }
    }
}
