package com.symevia.accountsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user does, from its launcher screen, on an empty database and empty
 * preferences.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

	static final int[] DIGITS = { R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
			R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9 };

	@Before
	public void emptyApp() throws Exception {
		deleteAll(new File(Environment.getDataDirectory(), "data/com.symevia.accountsmanager"));
		// Static state that a new process would start with.
		PasswordScreen.Currency = "Rs. ";
		AppRater.dialog = null;
		Field threshold = AppRater.class.getDeclaredField("LAUNCHES_UNTIL_PROMPT");
		threshold.setAccessible(true);
		threshold.setLong(null, 10);
	}

	static void deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
			}
		}
		file.delete();
	}

	static PasswordScreen start() {
		return Robolectric.buildActivity(PasswordScreen.class).setup().get();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		idle();
	}

	static void type(PasswordScreen screen, String digits) {
		for (char c : digits.toCharArray()) {
			click(screen, DIGITS[c - '0']);
		}
	}

	/** Types the digits on the keypad and presses OK. */
	static void enter(PasswordScreen screen, String digits) {
		type(screen, digits);
		click(screen, R.id.ok);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static String hint(PasswordScreen screen) {
		return screen.editText.getHint().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Dialog dialog() {
		idle();
		return ShadowDialog.getLatestDialog();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Fills the text field of the latest dialog and presses its button. */
	static void fill(int field, String value, int button) {
		Dialog d = dialog();
		((TextView) d.findViewById(field)).setText(value);
		click(d, button);
	}

	/** Starts the activity that the screen started last, as Android would. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/**
	 * Creates the password 1234 and the recovery number 5550100, and gives the intent that then
	 * opens the accounts list.
	 */
	static Intent signUp() {
		PasswordScreen screen = start();
		enter(screen, "1234");
		enter(screen, "1234");
		fill(R.id.pwdedit, "5550100", R.id.save);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(AccountsList.class.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Waits for the background work and the main looper until a dialog holding the view shows. */
	static Dialog awaitDialog(int viewId) throws InterruptedException {
		for (int tries = 0; tries < 500; tries++) {
			Dialog d = dialog();
			if (d != null && d.isShowing() && d.findViewById(viewId) != null) {
				return d;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no dialog shows view " + viewId);
	}

	/** Checks the currency of a country in the currency popup and saves it. */
	static void chooseCurrency(String country) throws InterruptedException {
		Dialog d = awaitDialog(R.id.listViewCurr);
		ListView currencies = (ListView) d.findViewById(R.id.listViewCurr);
		for (int i = 0; i < currencies.getCount(); i++) {
			if (AccountsList.al_curr.get(i).getCountry().equals(country)) {
				row(currencies, i).findViewById(R.id.checkBox).performClick();
			}
		}
		click(d, R.id.savebutton);
	}

	/** Signs up and picks India's currency on the list's first start, as a new user does. */
	static AccountsList openList() throws InterruptedException {
		AccountsList first = Robolectric.buildActivity(AccountsList.class, signUp()).setup().get();
		chooseCurrency("India");
		return follow(first, AccountsList.class);
	}

	/** Adds an account through the add image, and gives the list that the app restarts. */
	static AccountsList addAccount(AccountsList list, String name) {
		click(list, R.id.addImage);
		fill(R.id.editText1, name, R.id.save);
		return follow(list, AccountsList.class);
	}

	static List<String> names(AccountsList list) {
		List<String> names = new ArrayList<String>();
		for (Transactions t : list.al_accounts) {
			names.add(t.getAccName());
		}
		return names;
	}

	static ListView rows(AccountsList list) {
		return (ListView) list.findViewById(R.id.listView);
	}

	static String rowText(AccountsList list, int position, int id) {
		return ((TextView) row(rows(list), position).findViewById(id)).getText().toString();
	}

	/** Opens an account by tapping its row on the list. */
	static AccountDetail open(AccountsList list, String name) {
		ListView accounts = rows(list);
		for (int i = 0; i < accounts.getCount(); i++) {
			if (list.al_accounts.get(i).getAccName().equals(name)) {
				row(accounts, i).performClick();
			}
		}
		return follow(list, AccountDetail.class);
	}

	/**
	 * Fills the add entry form of an account (radio: R.id.creditrb, R.id.debitrb or 0 for none;
	 * date as dd-MM-yy) and presses Add.
	 */
	static void addEntry(AccountDetail detail, int radio, String amount, String description, String date) {
		click(detail, R.id.linearLayout6);
		Dialog d = dialog();
		if (radio != 0) {
			click(d, radio);
		}
		((TextView) d.findViewById(R.id.amount)).setText(amount);
		((TextView) d.findViewById(R.id.editText2)).setText(description);
		String[] dmy = date.split("-");
		((DatePicker) d.findViewById(R.id.datePicker1)).updateDate(2000 + Integer.parseInt(dmy[2]),
				Integer.parseInt(dmy[1]) - 1, Integer.parseInt(dmy[0]));
		click(d, R.id.button1);
	}

	/** Adds an entry that the form takes, and gives the account as the app restarts it. */
	static AccountDetail added(AccountDetail detail, int radio, String amount, String description, String date) {
		addEntry(detail, radio, amount, description, date);
		return follow(detail, AccountDetail.class);
	}

	/** Presses the back key on an account, which returns to the list. */
	static AccountsList back(AccountDetail detail) {
		assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		return follow(detail, AccountsList.class);
	}

	/** The drawable resource that a view shows as its background. */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The row that a list shows at a position. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Presses the row that a list shows at a position, and lifts the finger after a second. */
	static void longPress(ListView list, int position) {
		View row = list.getChildAt(position);
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}
}
