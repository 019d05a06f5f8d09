/*
 * Drives the message centre end to end under Robolectric, against a replacement server that is
 * reseeded before each test and has the seeded member's ptstr stored. open() clicks Home's message
 * button, builds MessageActivity from the intent that click started, and waits until the list
 * holds the expected count with rows laid out. The tests act on rows through click() and delete()
 * and read the screens those rows start through next(). They check results in both the list and
 * what MessageDao reads back from the local store. Dialog buttons are reached through the latest
 * dialog Robolectric recorded: the icon view confirms and the banner view closes without acting.
 */
package com.bribetix.windows;

import static com.bribetix.windows.BarberJobsTest.barber;
import static com.bribetix.windows.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bribetix.server.ChainServer;
import com.bribetix.windows.activity.ConsumeDetailActivity;
import com.bribetix.windows.activity.DianpingActivity;
import com.bribetix.windows.activity.HomeActivity;
import com.bribetix.windows.activity.LoadingDialog;
import com.bribetix.windows.activity.MessageActivity;
import com.bribetix.windows.database.MessageDao;
import com.bribetix.windows.domain.Messages;
import com.bribetix.windows.util.DateFormatter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Messages (load, open by type, delete, clear) and rating, from Home's message button against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

	/**
	 * Set by each open() call; click, delete and next all act on this activity and its list, so
	 * open must run first.
	 */
	private MessageActivity messages;
	private ListView list;

	/**
	 * server() runs before login() because login reads the first member from the server state that
	 * server() reseeds.
	 */
	@Before
	public void setUp() {
		TestSupport.server();
		TestSupport.login();
	}

	@Test
	public void loadsMessagesNewerThanTmStoresThemAndListsTheStore() {
		// With tm at this value only 3 messages end up stored and listed, against 4 in the other
		// tests, and afterwards tm holds 1371000100.
		prefs().edit().putInt("tm", 1370000100).commit();
		open(3);
		assertEquals(1371000100, prefs().getInt("tm", 0));
		assertEquals(3, new MessageDao(messages).queryAll().size());
		// Row 0 exists because open waited for getChildCount() > 0.
		TextView content = list.getChildAt(0).findViewById(R.id.text_messages_content);
		assertEquals("请为 Kevin 本次的烫染服务评分。", content.getText().toString());
		TextView time = list.getChildAt(0).findViewById(R.id.text_messages_time);
		assertEquals("2013-06-07", time.getText().toString());
		// The icon counts only if its background was created from the R.drawable.vip resource id.
		assertEquals(R.drawable.vip, shadowOf(list.getChildAt(0).findViewById(R.id.image_message_icon).getBackground()).getCreatedFromResId());
	}

	@Test
	public void tappingOpensConsumptionRatingOrCall() {
		// Rows 0, 1 and 2 lead to a consumption detail screen, a rating screen and a call dialog.
		open(4);
		click(0);
		Intent consumption = next();
		assertEquals(ConsumeDetailActivity.class.getName(), consumption.getComponent().getClassName());
		// The detail screen is built from the captured intent; waitFor idles the main looper until
		// its 3 records arrive.
		ConsumeDetailActivity detail = Robolectric.buildActivity(ConsumeDetailActivity.class, consumption).setup().get();
		ListView records = detail.findViewById(R.id.vip_consume_listview_id);
		TestSupport.waitFor(() -> records.getCount() == 3);
		assertEquals("560.00", ((TextView) detail.findViewById(R.id.vip_consume_detail_date_id)).getText().toString());
		// next() pops started intents in order, so each call reads the intent from the click just
		// before it.
		click(1);
		Intent rating = next();
		assertEquals(DianpingActivity.class.getName(), rating.getComponent().getClassName());
		assertEquals(2002, rating.getIntExtra("to_id", 0));
		assertEquals(3002, rating.getIntExtra("consume_id", 0));
		click(2);
		LoadingDialog call = (LoadingDialog) ShadowDialog.getLatestDialog();
		assertEquals("13922580003", ((TextView) call.findViewById(R.id.message)).getText().toString());
		// The icon view places the call: it starts ACTION_CALL with a tel: URI of the shown number
		// and dismisses the dialog.
		call.getIconView().performClick();
		Intent dial = next();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:13922580003", dial.getDataString());
		assertFalse(call.isShowing());
	}

	@Test
	public void longPressDeletesExactlyThatMessageAlsoAfterEarlierDeletes() {
		open(4);
		// Deleting position 1 twice removes the messages that were second and third. A delete tied
		// to stale positions would remove some other message, which the stored contents and
		// consume_id 3003 on the new row 1 would catch.
		delete(1);
		delete(1);
		assertEquals(2, list.getAdapter().getCount());
		List<String> left = new ArrayList<String>();
		for (Messages m : new MessageDao(messages).queryAll()) {
			left.add(m.getContent());
		}
		assertEquals("[您在天河店消费 120.00 元，余额 880.00 元。, 请为 Tony 本次的剪发服务评分。]", left.toString());
		click(1);
		assertEquals(3003, next().getIntExtra("consume_id", 0));
	}

	@Test
	public void scrolledRowsShowTheirOwnMessages() {
		// The state array is edited in place before the screen loads. Each copy of the third
		// seeded message gets a new id, new content and a ctime i days later, e.g. i = 1 gives
		// 1371000100 + 86400 = 1371086500.
		JsonArray seeded = ChainServer.start().state().getAsJsonArray("messages");
		for (int i = 1; i <= 14; i++) {
			JsonObject m = seeded.get(2).getAsJsonObject().deepCopy();
			m.addProperty("id", 4 + i);
			m.addProperty("content", "第" + i + "条消息");
			m.addProperty("ctime", 1371000100 + i * 86400);
			seeded.add(m);
		}
		// The 4 seeded messages plus 14 copies make 18, more than fit on screen, as
		// rowsFollowTheirItems requires.
		open(18);
		// At each scroll step every shown row's text must match the adapter item at its position,
		// which catches recycled rows still showing an earlier item.
		TestSupport.rowsFollowTheirItems(list, p -> {
			Messages m = (Messages) list.getAdapter().getItem(p);
			return m.getContent() + " " + DateFormatter.formatDate(m.getCtime());
		}, row -> ((TextView) row.findViewById(R.id.text_messages_content)).getText() + " "
				+ ((TextView) row.findViewById(R.id.text_messages_time)).getText());
		// At the end of the scroll the 18th item, index 17, is visible.
		assertEquals(17, list.getLastVisiblePosition());
	}

	@Test
	public void clearingAsksFirstThenEmptiesStoreAndList() {
		open(4);
		messages.findViewById(R.id.delAll).performClick();
		LoadingDialog ask = (LoadingDialog) ShadowDialog.getLatestDialog();
		// The banner closes the question without clearing, so all 4 rows stay.
		ask.getBannerView().performClick();
		assertFalse(ask.isShowing());
		assertEquals(4, list.getAdapter().getCount());
		messages.findViewById(R.id.delAll).performClick();
		((LoadingDialog) ShadowDialog.getLatestDialog()).getIconView().performClick();
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(new MessageDao(messages).queryAll().isEmpty());
	}

	@Test
	public void ratingShowsTheBarberAndSubmitsLevelsAndText() {
		open(4);
		click(1);
		// The rating screen for row 1 is built from that row's intent.
		DianpingActivity rate = Robolectric.buildActivity(DianpingActivity.class, next()).setup().get();
		TextView name = rate.findViewById(R.id.barber_name);
		// The barber's name arrives asynchronously, so the other fields are read only once it
		// shows.
		TestSupport.waitFor(() -> "Kevin".equals(name.getText().toString()));
		assertEquals("4", ((TextView) rate.findViewById(R.id.consum_shopname)).getText().toString());
		assertEquals("18", ((TextView) rate.findViewById(R.id.consum_shopaddr)).getText().toString());
		assertEquals("2013-06-07", ((TextView) rate.findViewById(R.id.titleBar)).getText().toString());
		// These pick service level 4 and skill level 5, checked later in the posted comment.
		rate.findViewById(R.id.service_s4).performClick();
		rate.findViewById(R.id.skill_s5).performClick();
		EditText input = rate.findViewById(R.id.consum_inputbox);
		input.setText("剪得很好");
		// This is the live server array for barber 2002, so its size grows once the submit reaches
		// the server.
		JsonArray comments = barber("2002").getAsJsonArray("comments");
		int before = comments.size();
		rate.findViewById(R.id.consum_submit).performClick();
		// The input box is cleared at once on submit, before the server answers.
		assertEquals("", input.getText().toString());
		TestSupport.waitFor(() -> comments.size() > before);
		JsonObject comment = comments.get(comments.size() - 1).getAsJsonObject();
		assertEquals("剪得很好", comment.get("comment").getAsString());
		assertEquals(4, comment.get("service").getAsInt());
		assertEquals(5, comment.get("skill").getAsInt());
		// Waiting for the loading dialog to close lets the submit's request finish within this
		// test.
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/** From Home's message button (logged in) to the message list with this many messages, laid out. */
	private void open(int rows) {
		// A fresh HomeActivity is built on each call.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.home_msgcenter).performClick();
		messages = Robolectric.buildActivity(MessageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		list = messages.findViewById(R.id.msg_lv);
		// The child-count condition makes getChildAt in click and delete find laid-out rows.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows && list.getChildCount() > 0);
	}

	private void click(int position) {
		// The child at index position is that item's row only while the list is unscrolled.
		list.performItemClick(list.getChildAt(position), position, 0);
	}

	private void delete(int position) {
		// The long-click listener is invoked directly; the icon view on the dialog it opens
		// confirms the delete.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, 0);
		((LoadingDialog) ShadowDialog.getLatestDialog()).getIconView().performClick();
		// Rows match the adapter count again only after the list has been laid out without the
		// removed message.
		TestSupport.waitFor(() -> list.getChildCount() == list.getAdapter().getCount());
	}

	private Intent next() {
		// Each call removes and returns the oldest started intent not yet read.
		return shadowOf(messages).getNextStartedActivity();
	}
}
