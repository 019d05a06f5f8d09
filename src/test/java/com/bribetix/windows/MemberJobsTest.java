/*
 * Robolectric tests for the member centre: the personal page, the VIP card page, the bind and
 * unbind dialogs, phone binding with a server-issued code, and consumption detail. setUp starts
 * the server and logs in, keeping the returned ptstr to compare with the extras passed to phone
 * binding. Some tests edit the server's JSON state before opening a screen to pick a branch, such
 * as clearing the member's mobile to reach the no-phone personal page. The member centre is always
 * reached the way Home's member panel opens it. Its page views are awaited because they appear
 * only after the server answers.
 */
package com.bribetix.windows;

import static com.bribetix.windows.HairStyleJobsTest.open;
import static com.bribetix.windows.ShopJobsTest.text;
import static com.bribetix.windows.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribetix.server.ChainServer;
import com.bribetix.windows.activity.BarberActivity;
import com.bribetix.windows.activity.Classic_hairStyle_VIPActivity;
import com.bribetix.windows.activity.ConsumeDetailActivity;
import com.bribetix.windows.activity.HairStyleActivity;
import com.bribetix.windows.activity.HomeActivity;
import com.bribetix.windows.activity.HuiYuanActivity;
import com.bribetix.windows.activity.MoreBarberVIPActivity;
import com.bribetix.windows.activity.RegistActivity;
import com.bribetix.windows.activity.RegistCodeActivity;
import com.bribetix.windows.activity.UnbindActivity;
import com.bribetix.windows.domain.Consum;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Member centre: personal page, VIP card page, bind dialogs, phone binding, unbinding, consumption detail. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

	/**
	 * The number used in the binding flow. The server issues a verification code for it, and the
	 * test reads that code back.
	 */
	private static final String MOBILE = "13800138000";
	private final Context app = RuntimeEnvironment.getApplication();
	private ChainServer server;
	/**
	 * The ptstr from login. Phone binding must receive it as an extra.
	 */
	private String ptstr;

	@Before
	public void setUp() {
		server = TestSupport.server();
		ptstr = TestSupport.login();
	}

	private JsonObject member() {
		// The tests treat the first entry of the members array as the logged-in member.
		return server.state().getAsJsonArray("members").get(0).getAsJsonObject();
	}

	/** The member centre as Home's member panel opens it, once the page of the given view shows. */
	private HuiYuanActivity memberCentre(int pageView) {
		HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class));
		home.findViewById(R.id.quick_item_huiyuanka).performClick();
		HuiYuanActivity centre = open(HuiYuanActivity.class, next(home, HuiYuanActivity.class));
		// The awaited view decides which page is expected: vip_nickname_text for the personal
		// page, and member_name for the card page shown while a phone is bound.
		TestSupport.waitFor(() -> centre.findViewById(pageView) != null);
		return centre;
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Each click advances the main looper by one second, so delayed posts from the click run
		// before assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void personalPageShowsProfileAndCollections() {
		// An empty mobile puts the member in the no-phone branch. Adding "9001" to a style's
		// collectedBy and to a barber's followedBy list gives the personal page a third entry of
		// each kind.
		member().addProperty("mobile", "");
		server.state().getAsJsonArray("styles").get(2).getAsJsonObject().getAsJsonArray("collectedBy").add("9001");
		server.state().getAsJsonArray("barbers").get(1).getAsJsonObject().getAsJsonArray("followedBy").add("9001");
		HuiYuanActivity centre = memberCentre(R.id.vip_nickname_text);
		assertEquals("个人中心", text(centre, R.id.card_title));
		assertEquals("小林", text(centre, R.id.vip_nickname_text));
		assertEquals("1990-5-3", text(centre, R.id.vip_birthday_text));
		assertEquals(R.drawable.vip1_personal_gender_img_ico,
				shadowOf(((ImageView) centre.findViewById(R.id.vip_gender_img)).getDrawable()).getCreatedFromResId());
		int[] slots = { R.id.user_avatar, R.id.vip_hair_style1_img, R.id.vip_hair_style2_img, R.id.vip_hair_style3_img,
				R.id.vip_hairdressers1_img, R.id.vip_hairdressers2_img, R.id.vip_hairdressers3_img };
		// The condition holds only when every slot has a drawable and none is still default_head,
		// meaning every picture has loaded.
		TestSupport.waitFor(() -> {
			for (int slot : slots) {
				ImageView image = centre.findViewById(slot);
				if (image.getDrawable() == null || shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.default_head) {
					return false;
				}
			}
			return true;
		});
		click(centre, R.id.vip_hair_style3_img);
		// The third style slot opens HairStyleActivity with hid "105", and the third barber slot
		// opens BarberActivity with bid "2004".
		assertEquals("105", next(centre, HairStyleActivity.class).getStringExtra("hid"));
		click(centre, R.id.vip_hairdressers3_img);
		assertEquals("2004", next(centre, BarberActivity.class).getStringExtra("bid"));
		click(centre, R.id.more_hair_btn);
		// The more buttons pass the full lists, three styles and three barbers, as serializable
		// extras.
		assertEquals(3, ((List<?>) next(centre, Classic_hairStyle_VIPActivity.class).getSerializableExtra("hlist")).size());
		click(centre, R.id.more_hairdresser_btn);
		assertEquals(3, ((List<?>) next(centre, MoreBarberVIPActivity.class).getSerializableExtra("blist")).size());

		// no phone bound: no card, and the bind button goes straight to phone binding
		click(centre, R.id.vip_btn);
		// With no phone the VIP button only shows a toast, and card_bind goes straight to
		// RegistActivity, carrying ptstr.
		assertEquals("请先绑定手机", ShadowToast.getTextOfLatestToast());
		click(centre, R.id.card_bind);
		assertEquals(ptstr, next(centre, RegistActivity.class).getStringExtra("ptstr"));
	}

	@Test
	public void vipCardPageShowsTheCardAndSwitches() {
		HuiYuanActivity centre = memberCentre(R.id.member_name);
		assertEquals("林小姐", text(centre, R.id.member_name));
		assertEquals("560.00", text(centre, R.id.account_balance));
		assertEquals("1000.00", text(centre, R.id.account_deposit));
		// The total is the deposit minus the balance: 1000.00 - 560.00 = 440.00.
		assertEquals("440.00", text(centre, R.id.account_total));
		assertEquals("88.00", text(centre, R.id.account_save));
		assertEquals("烫染", text(centre, R.id.consume_type_2));
		assertEquals("560.00", text(centre, R.id.consume_balance_3));
		assertNotEquals("", text(centre, R.id.consume_time_1));

		View personal = centre.findViewById(R.id.card_top_bann), card = centre.findViewById(R.id.card_scd_bann);
		// vip_btn hides the personal banner and shows the card banner with the VIP title, and
		// btn_back2 reverses both.
		click(centre, R.id.vip_btn);
		assertEquals(View.GONE, personal.getVisibility());
		assertEquals(View.VISIBLE, card.getVisibility());
		assertEquals("VIP会员", text(centre, R.id.card_title));
		click(centre, R.id.btn_back2);
		assertEquals(View.VISIBLE, personal.getVisibility());
		assertEquals(View.GONE, card.getVisibility());
		assertEquals("个人中心", text(centre, R.id.card_title));
	}

	@Test
	public void bindDialogsOpenPhoneBinding() {
		HuiYuanActivity centre = memberCentre(R.id.member_name);
		click(centre, R.id.member_bind_button);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("绑定"));
		// On the member_bind_button dialog, the view with id baner only dismisses. On the vip_btn2
		// dialog, the icon confirms and opens phone binding.
		dialog.findViewById(R.id.baner).performClick();
		assertFalse(dialog.isShowing());
		click(centre, R.id.vip_btn2);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.icon).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(ptstr, next(centre, RegistActivity.class).getStringExtra("ptstr"));
	}

	@Test
	public void unbindingThenBindingWithTheServersCodeBringsTheCardBack() {
		HuiYuanActivity centre = memberCentre(R.id.member_name);
		click(centre, R.id.card_bind);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// While a phone is bound, card_bind asks whether to unbind, and the icon confirms.
		assertEquals("是否解除手机绑定？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.icon).performClick();
		UnbindActivity unbind = open(UnbindActivity.class, next(centre, UnbindActivity.class));
		// UnbindActivity finishes right after opening. It removes the "bind" preference, and the
		// server clears the member's mobile.
		assertTrue(unbind.isFinishing());
		assertFalse(TestSupport.prefs().contains("bind"));
		TestSupport.waitFor(() -> member().get("mobile").getAsString().isEmpty());

		// Once the mobile is cleared, the centre opens on the personal page, so card_bind goes to
		// phone binding.
		centre = memberCentre(R.id.vip_nickname_text);
		click(centre, R.id.card_bind);
		RegistActivity regist = open(RegistActivity.class, next(centre, RegistActivity.class));
		EditText mobile = regist.findViewById(R.id.et_regist_input);
		click(regist, R.id.fl_regist_next);
		// Input is checked before any request: an empty number, one with a comma, and the
		// seven-digit "1380013" are each rejected with a toast.
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		mobile.setText("18,12345678");
		click(regist, R.id.fl_regist_next);
		assertEquals("请正确输入手机号码", ShadowToast.getTextOfLatestToast());
		mobile.setText("1380013");
		click(regist, R.id.fl_regist_next);
		assertEquals("请正确输入手机号码", ShadowToast.getTextOfLatestToast());
		// A well-formed number that is not the test's mobile still opens the code screen, carrying
		// that number.
		mobile.setText("17712345678");
		click(regist, R.id.fl_regist_next);
		TestSupport.waitFor(() -> shadowOf(regist).peekNextStartedActivity() != null);
		assertEquals("17712345678", next(regist, RegistCodeActivity.class).getStringExtra("mobile"));
		mobile.setText(MOBILE);
		click(regist, R.id.fl_regist_next);
		TestSupport.waitFor(() -> shadowOf(regist).peekNextStartedActivity() != null);
		Intent codeIntent = next(regist, RegistCodeActivity.class);
		assertEquals(MOBILE, codeIntent.getStringExtra("mobile"));
		// The code is issued by the server on its own schedule, so the test waits for it before
		// using it.
		TestSupport.waitFor(() -> server.lastCode(MOBILE) != null);

		RegistCodeActivity code = open(RegistCodeActivity.class, codeIntent);
		click(code, R.id.tv_regist_submit);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		EditText input = code.findViewById(R.id.et_code_regist_input);
		// The wrong code is picked to differ from the server's: "654321" if the server sent
		// "123456", otherwise "123456".
		input.setText(server.lastCode(MOBILE).equals("123456") ? "654321" : "123456");
		click(code, R.id.tv_regist_submit);
		TestSupport.waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong code shows its toast and leaves the code screen open for another try.
		assertFalse(code.isFinishing());
		input.setText(server.lastCode(MOBILE));
		click(code, R.id.tv_regist_submit);
		TestSupport.waitFor(code::isFinishing);
		// The right code finishes the code screen and opens the member centre, which shows the
		// card page again now that the phone is bound.
		HuiYuanActivity bound = open(HuiYuanActivity.class, next(code, HuiYuanActivity.class));
		TestSupport.waitFor(() -> bound.findViewById(R.id.member_name) != null);
		assertEquals("林小姐", text(bound, R.id.member_name));
	}

	@Test
	public void consumeDetailShowsTheCardAndItsRecords() {
		HuiYuanActivity centre = memberCentre(R.id.member_name);
		click(centre, R.id.consume_detail_button);
		ConsumeDetailActivity detail = open(ConsumeDetailActivity.class, next(centre, ConsumeDetailActivity.class));
		ListView records = detail.findViewById(R.id.vip_consume_listview_id);
		TestSupport.waitFor(() -> records.getAdapter() != null);
		// The detail header shows 560.00 under vip_consume_detail_date_id, 88.00 under
		// vip_consume_detail_bill_id and 1000.00 under vip_consume_detail_money_id.
		assertEquals("560.00", text(detail, R.id.vip_consume_detail_date_id));
		assertEquals("88.00", text(detail, R.id.vip_consume_detail_bill_id));
		assertEquals("1000.00", text(detail, R.id.vip_consume_detail_money_id));
		assertEquals(3, records.getAdapter().getCount());
		click(detail, R.id.vip_detail_back_id);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void scrolledConsumptionRowsShowTheirOwnRecords() {
		JsonArray records = server.state().getAsJsonArray("cards").get(0).getAsJsonObject().getAsJsonArray("consume");
		// Twelve copies of the first record are appended, with ids 3101 to 3112 and amounts "1.00"
		// to "12.00". Fifteen rows are enough that scrolling reuses row views.
		for (int i = 1; i <= 12; i++) {
			JsonObject record = records.get(0).getAsJsonObject().deepCopy();
			record.addProperty("id", String.valueOf(3100 + i));
			record.addProperty("ammount", i + ".00");
			records.add(record);
		}
		// ConsumeDetailActivity is opened with an empty Intent, since it loads its records without
		// extras.
		ConsumeDetailActivity detail = open(ConsumeDetailActivity.class, new Intent());
		ListView rows = detail.findViewById(R.id.vip_consume_listview_id);
		TestSupport.waitFor(() -> rows.getAdapter() != null);
		// The helper is given two values to match at each position: the item's amount from
		// getAmmount, and the row's consum_amount text.
		TestSupport.rowsFollowTheirItems(rows, p -> ((Consum) rows.getItemAtPosition(p)).getAmmount(),
				row -> ((TextView) row.findViewById(R.id.consum_amount)).getText().toString());
	}
}
