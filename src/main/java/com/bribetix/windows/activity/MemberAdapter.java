/*
 * Supplies a single list row built from HuiYuanActivity data, in one of two layouts chosen by the
 * type given at construction: type 2 is a member card with balance figures and up to three
 * consumption records, type 1 is a profile page with avatar, gender, birthday and up to three hair
 * style and barber thumbnails. Each image goes through ImageLoader under a cache path made from
 * the md5 of its URL, then is scaled to a fixed size. The adapter is also the click listener for
 * the row's buttons. onClick uses the holder saved by the last getView and the activity's lists to
 * open detail screens, switch pages, or build a confirm dialog that DialogCancelListener and
 * AvatarDialogCancelListener later cancel.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.ui.PageSwitcher;
import com.bribetix.windows.util.ImageLoadCallback;
import com.bribetix.windows.util.ImageLoader;

import java.util.ArrayList;

/**
 * Keeps no list data of its own; every value is read from the activity at the moment a row is
 * built or a view is clicked.
 */
public final class MemberAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * Used only to get the LayoutInflater; the activity field serves everything else.
	 */
	private Context context;
	/**
	 * Holder of the row built most recently by getView; onClick reads its views, so getView must
	 * have run before any click arrives.
	 */
	private ViewHolder holder;
	/**
	 * Last hair style id read in onClick; its only use is to fill the "hid" extra.
	 */
	private String hairStyleId;
	/**
	 * Last barber id read in onClick; its only use is to fill the "bid" extra.
	 */
	private String barberId;
	/**
	 * Chooses the layout in getView: 2 gives the member card, 1 gives the profile page.
	 */
	private int viewType;
	/**
	 * One callback shared by every image load; when it fires it sets the bitmap on the view passed
	 * with the load, without the scaling getView applies.
	 */
	private ImageLoadCallback imageCallback = new BitmapViewCallback(this);

	/**
	 * The activity supplies the data and owns the dialogs and pages; context is used only for
	 * inflating.
	 */
	public MemberAdapter(HuiYuanActivity huiYuanActivity, Context context, int type) {
		this.activity = huiYuanActivity;
		this.context = context;
		this.viewType = type;
	}

	@Override
	public int getCount() {
		// Always one row, because getView builds a whole screen into it; position is never read.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A non-null convertView is reused as it is: holder is restored from its tag and nothing
		// is re-read from the activity, so data changed after the first build is not shown in that
		// row.
		View rowView = convertView;
		if (rowView == null) {
			// A fresh holder replaces the shared field, so onClick from now on works on this row's
			// views.
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Reads activity.vipInfo and activity.consumes, so the card must already be loaded
			// before the list is shown.
			if (viewType == 2) {
				rowView = inflater.inflate(R.layout.member, null);
				holder.memberAvatar = (ImageView) rowView
						.findViewById(R.id.member_avatar);
				// The logo URL's md5, appended to the image cache directory, gives the cache file
				// path; the callback and the target view are passed along with it.
				String url = activity.vipInfo.getLogo();
				Bitmap bitmap1 = ImageLoader
						.loadBitmap(ImageLoader.getImageCacheDir()
								.concat(ImageLoader.md5(url)), url, imageCallback,
								holder.memberAvatar);
				// A null result leaves the default member image. A loaded bitmap is scaled to 90
				// by 90 pixels without filtering, whatever its source size, so 200x150 also
				// becomes 90x90.
				if (bitmap1 == null) {
					holder.memberAvatar
							.setImageResource(R.drawable.huiyuan_default);
				} else {
					Bitmap bitmap2 = Bitmap
							.createScaledBitmap(bitmap1, 90, 90, false);
					holder.memberAvatar.setImageBitmap(bitmap2);
				}
				holder.nameView = (TextView) rowView
						.findViewById(R.id.member_name);
				String name = activity.vipInfo.getName();
				holder.nameView.setText(name);
				// Looked up but given no text here, so it keeps what the layout holds.
				holder.memberLabelView = (TextView) rowView
						.findViewById(R.id.huiyuan_label);
				holder.balanceView = (TextView) rowView
						.findViewById(R.id.account_balance);
				holder.balanceView.setText(activity.vipInfo.getBalance());
				holder.depositView = (TextView) rowView
						.findViewById(R.id.account_deposit);
				holder.depositView.setText(activity.vipInfo.getTotal_deposit());
				holder.consumeView = (TextView) rowView
						.findViewById(R.id.account_total);
				holder.consumeView.setText(activity.vipInfo
						.getTotal_consume());
				holder.saveView = (TextView) rowView
						.findViewById(R.id.account_save);
				holder.saveView.setText(activity.vipInfo.getTotal_save());
				holder.consumeTime1 = (TextView) rowView
						.findViewById(R.id.consume_time_1);
				holder.consumeType1 = (TextView) rowView
						.findViewById(R.id.consume_type_1);
				holder.consumeAmount1 = (TextView) rowView
						.findViewById(R.id.consume_amount_1);
				holder.consumeBalance1 = (TextView) rowView
						.findViewById(R.id.consume_balance_1);
				holder.consumeTime2 = (TextView) rowView
						.findViewById(R.id.consume_time_2);
				holder.consumeType2 = (TextView) rowView
						.findViewById(R.id.consume_type_2);
				holder.consumeAmount2 = (TextView) rowView
						.findViewById(R.id.consume_amount_2);
				holder.consumeBalance2 = (TextView) rowView
						.findViewById(R.id.consume_balance_2);
				holder.consumeTime3 = (TextView) rowView
						.findViewById(R.id.consume_time_3);
				holder.consumeType3 = (TextView) rowView
						.findViewById(R.id.consume_type_3);
				holder.consumeAmount3 = (TextView) rowView
						.findViewById(R.id.consume_amount_3);
				holder.consumeBalance3 = (TextView) rowView
						.findViewById(R.id.consume_balance_3);
				holder.memberBindButton = (ImageView) rowView
						.findViewById(R.id.member_bind_button);
				holder.backButton = (ImageView) rowView.findViewById(R.id.btn_back2);
				// A null list skips all three rows. Otherwise rows are filled in list order, one
				// record per row up to three: two records fill rows 1 and 2 and leave row 3 as
				// laid out, and records past the third are not shown.
				if (activity.consumes != null) {
					if (activity.consumes.size() > 0) {
						holder.consumeTime1.setText(activity.consumes
								.get(0).getConsume_time());
						holder.consumeType1.setText(activity.consumes
								.get(0).getTransaction_type());
						holder.consumeAmount1.setText(activity.consumes.get(0)
								.getAmmount());
						holder.consumeBalance1.setText(activity.consumes
								.get(0).getBalance());
					}
					if (activity.consumes.size() > 1) {
						holder.consumeTime2.setText(activity.consumes
								.get(1).getConsume_time());
						holder.consumeType2.setText(activity.consumes
								.get(1).getTransaction_type());
						holder.consumeAmount2.setText(activity.consumes.get(1)
								.getAmmount());
						holder.consumeBalance2.setText(activity.consumes
								.get(1).getBalance());
					}
					if (activity.consumes.size() > 2) {
						holder.consumeTime3.setText(activity.consumes
								.get(2).getConsume_time());
						holder.consumeType3.setText(activity.consumes
								.get(2).getTransaction_type());
						holder.consumeAmount3.setText(activity.consumes.get(2)
								.getAmmount());
						holder.consumeBalance3.setText(activity.consumes
								.get(2).getBalance());
					}
				}
				holder.consumeButton = (ImageView) rowView
						.findViewById(R.id.consume_detail_button);
				// All four views share this adapter as their listener; onClick tells them apart by
				// view id.
				holder.memberBindButton.setOnClickListener(this);
				holder.consumeButton.setOnClickListener(this);
				holder.memberAvatar.setOnClickListener(this);
				holder.backButton.setOnClickListener(this);
			} else if (viewType == 1) {
				// Reads activity.vipData, hairStyles and barbers. size() is called on both lists
				// with no null check, so they must be non-null here.
				rowView = inflater.inflate(R.layout.vip_page, null);
				holder.profileAvatar = (ImageView) rowView
						.findViewById(R.id.user_avatar);
				holder.nicknameView = (TextView) rowView
						.findViewById(R.id.vip_nickname_text);
				holder.genderIcon = (ImageView) rowView
						.findViewById(R.id.vip_gender_img);
				holder.birthdayView = (TextView) rowView
						.findViewById(R.id.vip_birthday_text);
				holder.vipButton = (ImageView) rowView
						.findViewById(R.id.vip_btn);
				holder.hairStyle1View = (ImageView) rowView
						.findViewById(R.id.vip_hair_style1_img);
				holder.hairStyle2View = (ImageView) rowView
						.findViewById(R.id.vip_hair_style2_img);
				holder.hairStyle3View = (ImageView) rowView
						.findViewById(R.id.vip_hair_style3_img);
				holder.barber1View = (ImageView) rowView
						.findViewById(R.id.vip_hairdressers1_img);
				holder.barber2View = (ImageView) rowView
						.findViewById(R.id.vip_hairdressers2_img);
				holder.barber3View = (ImageView) rowView
						.findViewById(R.id.vip_hairdressers3_img);
				holder.moreHairButton = (ImageView) rowView
						.findViewById(R.id.more_hair_btn);
				holder.moreBarberButton = (ImageView) rowView
						.findViewById(R.id.more_hairdresser_btn);
				holder.profileBindButton = (ImageView) rowView
						.findViewById(R.id.vip_btn2);
				// Sets the activity's title as a side effect of building the profile row.
				activity.titleView.setText("个人中心");

				String nickName = activity.vipData.getNickname();
				holder.nicknameView.setText(nickName);
				int gender = activity.vipData.getGender();
				// Gender 1 and 2 each pick their own icon; any other value keeps the layout's
				// icon.
				if (gender == 1) {
					holder.genderIcon
							.setImageResource(R.drawable.vip1_personal_gender_img_ico);
				} else if (gender == 2) {
					holder.genderIcon
							.setImageResource(R.drawable.vip1_personal_gender_img_ico2);
				}
				String birthday = activity.vipData.getBirthday();
				holder.birthdayView.setText(birthday);
				// Unlike the member card, a null result here sets nothing, so the layout's avatar
				// stays.
				String url = activity.vipData.getImage();
				Bitmap bitmap = ImageLoader
						.loadBitmap(ImageLoader.getImageCacheDir()
								.concat(ImageLoader.md5(url)), url, imageCallback,
								holder.profileAvatar);
				if (bitmap != null) {
					// Scaled to 90 by 90, the same size as the member card logo.
					Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 90, 90,
							false);
					holder.profileAvatar.setImageBitmap(bitmap1);
				}
				// Branches on list size: three or more fill all three slots, two fills the
				// first two, one fills the first. An empty list leaves every slot as laid out.
				if (activity.hairStyles.size() > 2) {
					// Every slot follows the same steps: load by URL, and if a bitmap comes back,
					// scale it to 56 pixels square when screenWidth is exactly 320 or to 84 pixels
					// square for any other width, so a width of 480 gives 84x84.
					String url1 = activity.hairStyles.get(0)
							.getAvatar();
					Bitmap bitmap1 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url1)), url1,
									imageCallback, holder.hairStyle1View);
					if (bitmap1 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap1, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap1, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.hairStyle1View.setImageBitmap(bitmap2);
						}
					}
					String url2 = activity.hairStyles.get(1)
							.getAvatar();
					Bitmap bitmap3 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url2)), url2,
									imageCallback, holder.hairStyle2View);
					if (bitmap3 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap3, 56, 56,
									false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap3,
									84, 84, false);
						}
						if (bitmap2 != null) {
							holder.hairStyle2View.setImageBitmap(bitmap2);
						}
					}
					String url3 = activity.hairStyles.get(2)
							.getAvatar();
					Bitmap bitmap4 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url3)), url3,
									imageCallback, holder.hairStyle3View);
					if (bitmap4 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap4, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap4, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.hairStyle3View.setImageBitmap(bitmap2);
						}
					}
				} else if (activity.hairStyles.size() == 2) {
					// With two hair styles, slots one and two are filled the same way and the
					// third slot keeps its layout image.
					String url1 = activity.hairStyles.get(0)
							.getAvatar();
					Bitmap bitmap1 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url1)), url1,
									imageCallback, holder.hairStyle1View);
					if (bitmap1 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap1, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap1, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.hairStyle1View.setImageBitmap(bitmap2);
						}
					}
					String url2 = activity.hairStyles.get(1)
							.getAvatar();
					Bitmap bitmap3 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url2)), url2,
									imageCallback, holder.hairStyle2View);
					if (bitmap3 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap3, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap3, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.hairStyle2View.setImageBitmap(bitmap2);
						}
					}
				} else if (activity.hairStyles.size() == 1) {
					// With one hair style only the first slot is loaded; slots two and three keep
					// their layout images.
					String url1 = activity.hairStyles.get(0)
							.getAvatar();
					Bitmap bitmap1 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url1)), url1,
									imageCallback, holder.hairStyle1View);
					if (bitmap1 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap1, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap1, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.hairStyle1View.setImageBitmap(bitmap2);
						}
					}
				}
				// Barber thumbnails follow the hair style steps, using getPic as the URL and the
				// same 56 or 84 pixel sizes; an empty list leaves all three barber slots as laid
				// out.
				if (activity.barbers.size() > 2) {
					String url4 = activity.barbers.get(0).getPic();
					Bitmap bitmap5 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url4)), url4,
									imageCallback, holder.barber1View);
					if (bitmap5 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap5, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap5, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.barber1View.setImageBitmap(bitmap2);
						}
					}
					String url5 = activity.barbers.get(1).getPic();
					Bitmap bitmap6 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url5)), url5,
									imageCallback, holder.barber2View);
					if (bitmap6 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap6, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap6, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.barber2View.setImageBitmap(bitmap2);
						}
					}
					String url6 = activity.barbers.get(2).getPic();
					Bitmap bitmap7 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url6)), url6,
									imageCallback, holder.barber3View);
					if (bitmap7 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap7, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap7, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.barber3View.setImageBitmap(bitmap2);
						}
					}
				} else if (activity.barbers.size() == 2) {
					// With two barbers, only slots one and two are filled.
					String url4 = activity.barbers.get(0).getPic();
					Bitmap bitmap5 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url4)), url4,
									imageCallback, holder.barber1View);
					if (bitmap5 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap5, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap5, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.barber1View.setImageBitmap(bitmap2);
						}
					}
					String url5 = activity.barbers.get(1).getPic();
					Bitmap bitmap6 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url5)), url5,
									imageCallback, holder.barber2View);
					if (bitmap6 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap6, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap6, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.barber2View.setImageBitmap(bitmap2);
						}
					}
				}else if (activity.barbers.size()  == 1){
					// With one barber, only the first slot is filled.
					String url4 = activity.barbers.get(0).getPic();
					Bitmap bitmap5 = ImageLoader
							.loadBitmap(ImageLoader.getImageCacheDir()
									.concat(ImageLoader.md5(url4)), url4,
									imageCallback, holder.barber1View);
					if (bitmap5 != null) {
						Bitmap bitmap2;
						if (activity.screenWidth == 320) {
							bitmap2 = Bitmap.createScaledBitmap(bitmap5, 56,
									56, false);
						} else {
							bitmap2 = Bitmap.createScaledBitmap(bitmap5, 84,
									84, false);
						}
						if (bitmap2 != null) {
							holder.barber1View.setImageBitmap(bitmap2);
						}
					}
				}
				// Every slot gets a listener even when no item stands behind it; onClick checks
				// the list size before using an index.
				holder.moreHairButton.setOnClickListener(this);
				holder.moreBarberButton.setOnClickListener(this);
				holder.hairStyle2View.setOnClickListener(this);
				holder.barber1View.setOnClickListener(this);
				holder.hairStyle3View.setOnClickListener(this);
				holder.barber2View.setOnClickListener(this);
				holder.hairStyle1View.setOnClickListener(this);
				holder.barber3View.setOnClickListener(this);
				holder.profileBindButton.setOnClickListener(this);
				holder.profileAvatar.setOnClickListener(this);
				holder.vipButton.setOnClickListener(this);
			}
			// The holder rides on the view's tag, so a recycled convertView can get it back.
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}
		return rowView;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Dispatches on the clicked view's id; ids with no case, such as the two avatars, do
		// nothing.
		switch (v.getId()) {
		case R.id.vip_btn2:
			// The background changes before the dialog opens and is not restored here.
			holder.profileBindButton.setBackgroundResource(R.drawable.vip_btn_bg);
			System.out.println("sid" + activity.shopId);
			// Each click puts a new dialog in activity.confirmDialog; the cancel listener reads
			// that field when pressed, so it closes this latest dialog.
			activity.confirmDialog = new LoadingDialog(activity);
			activity.confirmDialog.setMessage(activity.bindMessage);
			// The banner cancels through DialogCancelListener; the icon goes to
			// DialogConfirmListener with this adapter.
			activity.confirmDialog.getBannerView().setOnClickListener(new DialogCancelListener(this));
			activity.confirmDialog.getIconView().setOnClickListener(new DialogConfirmListener(this));
			activity.confirmDialog.show();
			break;
		case R.id.vip_hair_style1_img:
			// The highlight is set even when the list is too short or the id is null and nothing
			// opens.
			holder.hairStyle1View.setBackgroundResource(R.drawable.select);
			// The size is checked because the slot can be clicked with no hair style behind it;
			// with size 0 the click only sets the highlight.
			if (activity.hairStyles.size() > 0) {
				hairStyleId = activity.hairStyles.get(0).getId();
				if (hairStyleId != null) {
					intent = new Intent(activity, HairStyleActivity.class);
					intent.putExtra("hid", hairStyleId);
					activity.startActivity(intent);
				}
			}
			break;
		case R.id.vip_hair_style2_img:
			holder.hairStyle2View.setBackgroundResource(R.drawable.select);
			if (activity.hairStyles.size() > 1) {
				hairStyleId = activity.hairStyles.get(1).getId();
				if (hairStyleId != null) {
					intent = new Intent(activity, HairStyleActivity.class);
					intent.putExtra("hid", hairStyleId);
					activity.startActivity(intent);
				}
			}
			break;
		case R.id.vip_hair_style3_img:
			holder.hairStyle3View.setBackgroundResource(R.drawable.select);
			if (activity.hairStyles.size() > 2) {
				hairStyleId = activity.hairStyles.get(2).getId();
				if (hairStyleId != null) {
					intent = new Intent(activity, HairStyleActivity.class);
					intent.putExtra("hid", hairStyleId);
					activity.startActivity(intent);
				}
			}
			break;
		case R.id.more_hair_btn:
			holder.moreHairButton.setBackgroundResource(R.drawable.select_btn_img);
			intent = new Intent(activity, Classic_hairStyle_VIPActivity.class);
			// The cast needs activity.hairStyles to really be an ArrayList, or it throws
			// ClassCastException; the list goes under key "hlist" with putSerializable.
			ArrayList<Hair_Style> list = (ArrayList<Hair_Style>) activity.hairStyles;
			Bundle bundle = new Bundle();
			bundle.putSerializable("hlist", list);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.more_hairdresser_btn:
			holder.moreBarberButton.setBackgroundResource(R.drawable.select_btn_img);
			intent = new Intent(activity, MoreBarberVIPActivity.class);
			// The same cast rule applies to barbers, which are passed under key "blist".
			ArrayList<Barber> blist = (ArrayList<Barber>) activity.barbers;
			System.out.println("huiyuan"+blist);
			Bundle bdl = new Bundle();
			bdl.putSerializable("blist", blist);
			intent.putExtras(bdl);
			activity.startActivity(intent);
			break;
		case R.id.vip_hairdressers1_img:
			holder.barber1View.setBackgroundResource(R.drawable.select);
			// Barber slots use the same size check and null-id skip as the hair styles, passing
			// the id as "bid".
			if (activity.barbers.size() > 0) {
				barberId = activity.barbers.get(0).getId();
				if (barberId != null) {
					intent = new Intent(activity, BarberActivity.class);
					intent.putExtra("bid", barberId);
					activity.startActivity(intent);
				}
			}
			break;
		case R.id.vip_hairdressers2_img:
			holder.barber2View.setBackgroundResource(R.drawable.select);
			if (activity.barbers.size() > 1) {
				barberId = activity.barbers.get(1).getId();
				if (barberId != null) {
					intent = new Intent(activity, BarberActivity.class);
					intent.putExtra("bid", barberId);
					activity.startActivity(intent);
				}
			}
			break;
		case R.id.vip_hairdressers3_img:
			holder.barber3View.setBackgroundResource(R.drawable.select);
			if (activity.barbers.size() > 2) {
				barberId = activity.barbers.get(2).getId();
				if (barberId != null) {
					intent = new Intent(activity, BarberActivity.class);
					intent.putExtra("bid", barberId);
					activity.startActivity(intent);
				}
			}
			break;
		case R.id.vip_btn:
			// Without a bound phone only a toast is shown. With one, PageSwitcher is called from
			// topGallery to secondGallery with true, the title changes, and secondGallery is then
			// set INVISIBLE.
			if(activity.phoneBound){
				PageSwitcher.switchPages(activity.topGallery,activity.secondGallery, true);
				activity.titleView.setText("VIP会员");
				activity.secondGallery.setVisibility(View.INVISIBLE);
			}else{
				Toast.makeText(activity,"请先绑定手机", 2).show();
			}
			break;
		case R.id.btn_back2:
			// Calls PageSwitcher with the two galleries swapped and false, then restores the
			// profile title.
			PageSwitcher.switchPages(activity.secondGallery, activity.topGallery, false);
			activity.titleView.setText("个人中心");
			break;
		case R.id.consume_detail_button:
			// Only null counts as having no records, so an empty list still opens
			// ConsumeDetailActivity; no extras are passed from here.
			if (activity.consumes != null) {
				intent = new Intent(activity, ConsumeDetailActivity.class);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity, "您没有消费记录", Toast.LENGTH_LONG)
						.show();
			}
			break;
		case R.id.member_bind_button:
			// Same dialog flow as vip_btn2, except that the banner uses
			// AvatarDialogCancelListener; both listeners cancel activity.confirmDialog.
			holder.memberBindButton.setBackgroundResource(R.drawable.vip_btn_bg);
			System.out.println("sid" + activity.shopId);
			activity.confirmDialog = new LoadingDialog(activity);
			activity.confirmDialog.setMessage(activity.bindMessage);
			activity.confirmDialog.getBannerView().setOnClickListener(new AvatarDialogCancelListener(this));
			activity.confirmDialog.getIconView().setOnClickListener(new DialogConfirmListener(this));
			activity.confirmDialog.show();
			break;
		}
	}
	/**
	 * Set once in the constructor. getView, onClick and the dialog listeners read and write its
	 * vipInfo, vipData, lists, galleries, title view and confirmDialog.
	 */
	final HuiYuanActivity activity;
}
