/*
 * Fills ShopActivity from one result map. The "hlist" hair styles and "blist" barbers give up to
 * three thumbnails each, and the "clist" campaigns feed the gallery and its timer. The "shop"
 * entry supplies the texts, the home image, the position and the introduction list. Images come
 * through ImageLoader with the activity's requestListener and a target view; only bitmaps it
 * returns at once are scaled and set here. The lists, timer, position and introduces are written
 * onto the activity for its other listeners.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.R;
import com.bribetix.windows.adapter.CampaignTitleAdapter;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.domain.Shop;
import com.bribetix.windows.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

final class ShopDataResultListener implements ResultCallback {
	ShopDataResultListener(ShopActivity activity) {
		this.activity = activity;
	}

	/**
	 * The map is expected to hold all four keys; hlist and blist must be non-null lists because
	 * their size is read unchecked, while clist may be null.
	 */
	public final void onResult(Object data) {
		// Unchecked casts: a value of the wrong type surfaces as a ClassCastException at its first
		// use.
		Map<String, Object> map = (Map<String, Object>) data;
		this.activity.campaigns = (List) map.get("clist");
		this.activity.barbers = (List) map.get("blist");
		this.activity.hairStyles = (List) map.get("hlist");
		// Three or more hair styles fill views 1 to 3 from indices 0 to 2; any beyond the third
		// are not shown.
		if(this.activity.hairStyles.size() >= 3) {
			String hsurl = ((Hair_Style) this.activity.hairStyles.get(0)).getAvatar();
			// The cache path is the image cache directory joined with ImageLoader.md5 of the
			// avatar URL; loadBitmap receives that path, the URL, requestListener and the target
			// view, and a null return leaves the view untouched here.
			String hsurl0 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(hsurl));
			Bitmap hsbitmap = ImageLoader.loadBitmap(hsurl0, hsurl, this.activity.requestListener, this.activity.hairStyleView1);
			if(hsbitmap != null) {
				// Only a 320x480 screen gets 56 by 56 thumbnails; any other size, say 480x800 or
				// 320x240, gets 84 by 84.
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					// A filter of false scales without smoothing.
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap, 84, 84, false);
				}
				// thumbnail is shared by every slot, so each assignment replaces the previous
				// slot's bitmap in the field, while the views keep theirs.
				if(this.thumbnail != null) {
					this.activity.hairStyleView1.setImageBitmap(this.thumbnail);
				}
			}
			// Second slot, same steps with index 1 and hairStyleView2.
			String hsurl1 = ((Hair_Style) this.activity.hairStyles.get(1)).getAvatar();
			String hsurl01 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(hsurl1));
			Bitmap hsbitmap1 = ImageLoader.loadBitmap(hsurl01, hsurl1, this.activity.requestListener, this.activity.hairStyleView2);
			if(hsbitmap1 != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap1, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap1, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.hairStyleView2.setImageBitmap(this.thumbnail);
				}
			}
			// Third slot: index 2 into hairStyleView3.
			String hsurl2 = ((Hair_Style) this.activity.hairStyles.get(2)).getAvatar();
			String hsurl02 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(hsurl2));
			Bitmap hsbitmap2 = ImageLoader.loadBitmap(hsurl02, hsurl2, this.activity.requestListener, this.activity.hairStyleView3);
			if(hsbitmap2 != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap2, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap2, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.hairStyleView3.setImageBitmap(this.thumbnail);
				}
			}
		} else if(this.activity.hairStyles.size() == 2) {
			String hsurl01 = ((Hair_Style) this.activity.hairStyles.get(0)).getAvatar();
			String hsurl0 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(hsurl01));
			Bitmap hsbitmap = ImageLoader.loadBitmap(hsurl0, hsurl01, this.activity.requestListener, this.activity.hairStyleView1);
			if(hsbitmap != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.hairStyleView1.setImageBitmap(this.thumbnail);
				}
			}
			String hsurl21 = ((Hair_Style) this.activity.hairStyles.get(1)).getAvatar();
			String hsurl11 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(hsurl21));
			Bitmap hsbitmap1 = ImageLoader.loadBitmap(hsurl11, hsurl21, this.activity.requestListener, this.activity.hairStyleView2);
			if(hsbitmap1 != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap1, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap1, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.hairStyleView2.setImageBitmap(this.thumbnail);
				}
			}
		} else if(this.activity.hairStyles.size() == 1) {
			String hsurl21 = ((Hair_Style) this.activity.hairStyles.get(0)).getAvatar();
			String hsurl11 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(hsurl21));
			Bitmap hsbitmap1 = ImageLoader.loadBitmap(hsurl11, hsurl21, this.activity.requestListener, this.activity.hairStyleView1);
			if(hsbitmap1 != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap1, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(hsbitmap1, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.hairStyleView1.setImageBitmap(this.thumbnail);
				}
			}
		}
		// Barbers follow the hair-style slots. Three or more fill views 1 to 3, two fill views 1
		// and 2, and one fills view 1.
		if(this.activity.barbers.size() >= 3) {
			// Same cache-path, load and 56 or 84 pixel scaling rules as the hair-style slots.
			String bsurl = ((Barber) this.activity.barbers.get(0)).getAvatar();
			String bsurl0 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(bsurl));
			Bitmap bsbitmap = ImageLoader.loadBitmap(bsurl0, bsurl, this.activity.requestListener, this.activity.barberView1);
			if(bsbitmap != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.barberView1.setImageBitmap(this.thumbnail);
				}
			}
			String bsurl1 = ((Barber) this.activity.barbers.get(1)).getAvatar();
			String bsurl01 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(bsurl1));
			Bitmap bsbitmap1 = ImageLoader.loadBitmap(bsurl01, bsurl1, this.activity.requestListener, this.activity.barberView2);
			if(bsbitmap1 != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap1, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap1, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.barberView2.setImageBitmap(this.thumbnail);
				}
			}
			String bsurl2 = ((Barber) this.activity.barbers.get(2)).getAvatar();
			String bsurl02 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(bsurl2));
			Bitmap bsbitmap2 = ImageLoader.loadBitmap(bsurl02, bsurl2, this.activity.requestListener, this.activity.barberView3);
			if(bsbitmap2 != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap2, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap2, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.barberView3.setImageBitmap(this.thumbnail);
				}
			}
		} else if(this.activity.barbers.size() == 2) {
			String bsurl01 = ((Barber) this.activity.barbers.get(0)).getAvatar();
			String bsurl0 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(bsurl01));
			Bitmap bsbitmap = ImageLoader.loadBitmap(bsurl0, bsurl01, this.activity.requestListener, this.activity.barberView1);
			if(bsbitmap != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.barberView1.setImageBitmap(this.thumbnail);
				}
			}
			String bsurl21 = ((Barber) this.activity.barbers.get(1)).getAvatar();
			String bsurl11 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(bsurl21));
			Bitmap bsbitmap1 = ImageLoader.loadBitmap(bsurl11, bsurl21, this.activity.requestListener, this.activity.barberView2);
			if(bsbitmap1 != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap1, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap1, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.barberView2.setImageBitmap(this.thumbnail);
				}
			}
		} else if(this.activity.barbers.size() == 1) {
			String bsurl21 = ((Barber) this.activity.barbers.get(0)).getAvatar();
			String bsurl11 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(bsurl21));
			Bitmap bsbitmap1 = ImageLoader.loadBitmap(bsurl11, bsurl21, this.activity.requestListener, this.activity.barberView1);
			if(bsbitmap1 != null) {
				if(this.activity.screenWidth == 320 && this.activity.screenHeight == 480) {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap1, 56, 56, false);
				} else {
					this.thumbnail = Bitmap.createScaledBitmap(bsbitmap1, 84, 84, false);
				}
				if(this.thumbnail != null) {
					this.activity.barberView1.setImageBitmap(this.thumbnail);
				}
			}
		}
		// A null campaign list leaves the gallery without a new adapter; the timer below is still
		// created but never scheduled.
		if(this.activity.campaigns != null) {
			CampaignTitleAdapter campaignAdapter = new CampaignTitleAdapter(this.activity.getApplicationContext(), this.activity.gallery, this.activity.campaigns);
			this.activity.gallery.setAdapter(campaignAdapter);
		}
		// The screen cancels this timer when it is destroyed.
		this.activity.galleryTimer = new Timer();
		// The gallery advances every three seconds while it has campaigns.
		if(this.activity.campaigns != null && this.activity.campaigns.size() > 0) {
			// A TimerTask can be scheduled only once, so galleryTimerTask must be a task not yet
			// scheduled when this runs.
			this.activity.galleryTimer.schedule(this.activity.galleryTimerTask, 3000, 3000);
		}
		// The map must hold a shop; by this point the lists and the gallery timer are already set
		// up.
		Shop shop = (Shop) map.get("shop");
		String sname = shop.getName();
		// The shop name goes to introTitle and is reused as the first introduction entry.
		this.activity.introTitle.setText(sname);
		String saddr = shop.getAddress();
		// The address is shown in priceText.
		this.activity.priceText.setText(saddr);
		// The phone is kept in dialogMessage and also shown in addressText.
		this.activity.dialogMessage = shop.getPhone();
		this.activity.addressText.setText(this.activity.dialogMessage);
		String simage = shop.getHome_image();
		// Same cache-path rule as the thumbnails, with introButton as the target view.
		String simage0 = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(simage));
		Bitmap sbitmap = ImageLoader.loadBitmap(simage0, simage, this.activity.requestListener, this.activity.introButton);
		if(sbitmap == null) {
			// fallback image while the shop picture is not available
			this.activity.introButton.setImageResource(R.drawable.product_loading);
		} else {
			Bitmap homeBitmap;
			// Only width decides here: a 320-wide screen gets 320x151, and any other width, such
			// as 720, gets 480x220.
			if(this.activity.screenWidth == 320) {
				homeBitmap = Bitmap.createScaledBitmap(sbitmap, 320, 151, false);
			} else {
				homeBitmap = Bitmap.createScaledBitmap(sbitmap, 480, 220, false);
			}
			this.activity.introButton.setImageBitmap(homeBitmap);
		}
		// FIT_XY applies in both branches, stretching either the placeholder or the scaled photo
		// to the button's bounds.
		this.activity.introButton.setScaleType(ImageView.ScaleType.FIT_XY);
		// The shop's x and y positions are stored on the activity as the shop returns them.
		this.activity.posX = shop.getX_pos();
		this.activity.posY = shop.getY_pos();
		String sdesc = shop.getDesc();
		// A new list on each result: index 0 is the shop name and index 1 its description.
		this.activity.introduces = new ArrayList<String>();
		this.activity.introduces.add(sname);
		this.activity.introduces.add(sdesc);
	}

	private final ShopActivity activity;
	/**
	 * Scratch holder for the latest scaled thumbnail; it carries no meaning between calls.
	 */
	private Bitmap thumbnail;
}
