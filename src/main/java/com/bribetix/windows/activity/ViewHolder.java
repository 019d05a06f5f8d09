/*
 * Holds view references only and has no logic. Every field is package-visible and stays null until
 * assigned.
 */
package com.bribetix.windows.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of MemberAdapter's page: the card page (type 2) and the personal page (type 1).
 */
final class ViewHolder {
	ImageView memberAvatar, memberBindButton, backButton, consumeButton;
	TextView nameView, memberLabelView, balanceView, depositView, consumeView, saveView;
	/**
	 * There are three fixed rows of consumption records, so at most three can be shown.
	 */
	TextView consumeTime1, consumeType1, consumeAmount1, consumeBalance1;
	TextView consumeTime2, consumeType2, consumeAmount2, consumeBalance2;
	TextView consumeTime3, consumeType3, consumeAmount3, consumeBalance3;
	/**
	 * From here on are the personal page's views.
	 */
	ImageView profileAvatar, genderIcon, vipButton, profileBindButton, moreHairButton, moreBarberButton;
	ImageView hairStyle1View, hairStyle2View, hairStyle3View, barber1View, barber2View, barber3View;
	TextView nicknameView, birthdayView;
}
