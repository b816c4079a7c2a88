/*
 * Checks the account screen end to end through the shared driver helpers: each test signs up,
 * picks India's currency so amounts read "Rs. ", and adds accounts and entries through the app's
 * own forms. Entries show newest first by default, each with a running balance, and row and
 * heading backgrounds follow credit, debit and the sign of the final balance. Every saved change
 * restarts the screen, so each helper returns the screen built from the next started intent, and
 * the old screen is not read again.
 */
package com.symevia.accountsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountDetailTest extends AppDriver {

	static ListView entries(AccountDetail detail) {
		return (ListView) detail.findViewById(R.id.listView1);
	}

	/** Asserts what a row shows: date, description, credit, debit and running balance. */
	static void assertRow(AccountDetail detail, int position, String... cells) {
		// Text views 1 to 5 hold date, description, credit, debit and balance in that order, so
		// cells needs at least five values.
		int[] ids = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5 };
		// The row is built afresh from the adapter, so it reflects the data even when the list has
		// not laid it out.
		View row = row(entries(detail), position);
		for (int i = 0; i < ids.length; i++) {
			assertEquals(cells[i], ((TextView) row.findViewById(ids[i])).getText().toString());
		}
	}

	/** Adds a credit of 100 on 28-02-26 and a debit of 30.5 on 05-03-26 to an account. */
	static AccountDetail withEntries(AccountDetail account) {
		// Each added call returns the restarted screen, so the second entry goes into the screen
		// that already holds the first: 100 after the credit, then 100 - 30.5 = 69.5.
		return added(added(account, R.id.creditrb, "100", "salary", "28-02-26"), R.id.debitrb, "30.5", "food", "05-03-26");
	}

	/** Opens a new account "Cash" with those entries. */
	static AccountDetail cash() throws InterruptedException {
		return withEntries(open(addAccount(openList(), "Cash"), "Cash"));
	}

	@Test
	public void showsEntriesWithRunningBalancesAndTotalsThenBackGoesToTheList() throws Exception {
		AccountDetail cash = open(addAccount(openList(), "Cash"), "Cash");
		assertEquals("Cash", text(cash, R.id.headingtext));
		// Blue shows while the account has no entries.
		assertEquals(R.drawable.blue, background(cash.findViewById(R.id.headingLayout)));
		cash = added(added(cash, R.id.creditrb, "100", "salary", "28-02-26"), R.id.debitrb, "30.5", "food", "05-03-26");
		// The newer entry is listed first, yet its balance 69.5 comes from the older entry's 100
		// minus 30.5, so running balances follow date order, not display order.
		assertRow(cash, 0, "05-03-26", "food", "0", "30.5", "69.5");
		assertRow(cash, 1, "28-02-26", "salary", "100", "0", "100");
		// Debit rows get the red strip and credit rows the green one.
		assertEquals(R.drawable.redstrip, background(row(entries(cash), 0)));
		assertEquals(R.drawable.greenstrip, background(row(entries(cash), 1)));
		assertEquals("Total Credit : Rs. 100", text(cash, R.id.total_credit));
		assertEquals("Total Debit : Rs. 30.5", text(cash, R.id.total_debit));
		assertEquals("Final Balance : Rs. 69.5", text(cash, R.id.final_balance));
		// A positive final balance turns the heading from blue to green.
		assertEquals(R.drawable.green, background(cash.findViewById(R.id.headingLayout)));
		assertEquals("Balance : Rs. 69.5", rowText(back(cash), 0, R.id.textView2));
	}

	@Test
	public void entryMissingADetailIsRefused() throws Exception {
		AccountDetail cash = open(addAccount(openList(), "Cash"), "Cash");
		// A lone dot counts as no amount, as do an empty amount, a blank description and no credit
		// or debit choice; each gets the same toast.
		addEntry(cash, R.id.creditrb, ".", "salary", "01-03-26");
		assertEquals("Enter all details", toast());
		addEntry(cash, R.id.creditrb, "", "salary", "01-03-26");
		assertEquals("Enter all details", toast());
		addEntry(cash, R.id.debitrb, "10", "", "01-03-26");
		assertEquals("Enter all details", toast());
		addEntry(cash, 0, "10", "salary", "01-03-26");
		assertEquals("Enter all details", toast());
		// No restart was started, so none of the refused entries was saved.
		assertNull(shadowOf(cash).getNextStartedActivity());
	}

	@Test
	public void editsAndDeletesAnEntry() throws Exception {
		// Bank gets the same dates, descriptions and amounts as Cash, so the last check shows that
		// edit and delete touch only the open account.
		AccountsList list = back(withEntries(open(addAccount(back(cash()), "Bank"), "Bank")));
		AccountDetail cash = open(list, "Cash");
		// Row 0 is the newest entry, the 30.5 debit; button1 of the row dialog opens it for
		// editing.
		longPress(entries(cash), 0);
		click(dialog(), R.id.button1);
		Dialog form = dialog();
		assertTrue(((RadioButton) form.findViewById(R.id.debitrb)).isChecked());
		assertEquals("30.5", ((TextView) form.findViewById(R.id.amount)).getText().toString());
		((TextView) form.findViewById(R.id.amount)).setText("");
		click(form, R.id.button1);
		assertEquals("Enter all details", toast());
		// A refused edit keeps the form open.
		assertTrue(form.isShowing());
		((TextView) form.findViewById(R.id.amount)).setText("40");
		click(form, R.id.button1);
		cash = follow(cash, AccountDetail.class);
		// Raising the debit to 40 recomputes its running balance: 100 - 40 = 60.
		assertRow(cash, 0, "05-03-26", "food", "0", "40", "60");
		assertEquals("Total Debit : Rs. 40", text(cash, R.id.total_debit));
		// Row 1 is the 100 salary credit; deleting it with button2 leaves only the debit, so the
		// balance is 0 - 40 = -40 and the heading turns red.
		longPress(entries(cash), 1);
		click(dialog(), R.id.button2);
		cash = follow(cash, AccountDetail.class);
		assertEquals(1, entries(cash).getCount());
		assertEquals("Final Balance : Rs. -40", text(cash, R.id.final_balance));
		assertEquals(R.drawable.red, background(cash.findViewById(R.id.headingLayout)));
		// The same entries in another account stay as they were.
		assertEquals("Final Balance : Rs. 69.5", text(open(back(cash), "Bank"), R.id.final_balance));
	}

	@Test
	public void sortsChronologicallyOrInReverseAndKeepsTheChoice() throws Exception {
		// Targets from Android 7 on refuse preferences that other apps may read.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		AccountDetail cash = cash();
		click(cash, R.id.topimage1);
		// The menu item names the order it switches to, so it offers chronological while the
		// default newest-first order shows.
		assertEquals("Chronological Sorting", text(dialog(), R.id.popupleft22));
		click(dialog(), R.id.popupleft22);
		// Going back and reopening proves the choice is kept: oldest first, balances unchanged.
		cash = open(back(follow(cash, AccountDetail.class)), "Cash");
		assertRow(cash, 0, "28-02-26", "salary", "100", "0", "100");
		assertRow(cash, 1, "05-03-26", "food", "0", "30.5", "69.5");
		click(cash, R.id.topimage1);
		assertEquals("Reverse Chronological Sorting", text(dialog(), R.id.popupleft22));
		click(dialog(), R.id.popupleft22);
		assertRow(follow(cash, AccountDetail.class), 0, "05-03-26", "food", "0", "30.5", "69.5");
	}

	@Test
	public void sharesTheAccountAsAnExcelFile() throws Exception {
		AccountDetail cash = cash();
		click(cash, R.id.topimage1);
		// This item writes the account to an .xls file named after it in a folder on external
		// storage.
		click(dialog(), R.id.popupleft21);
		File xls = new File(Environment.getExternalStorageDirectory(), "Accounts Manager/Cash.xls");
		try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
			// A header row comes first, then the entries in the order shown, newest first, every
			// cell stored as text.
			String[][] expected = { { "Date", "Description", "Credit", "Debit", "Balance" },
					{ "05-03-26", "food", "0", "30.5", "69.5" }, { "28-02-26", "salary", "100", "0", "100" } };
			for (int r = 0; r < expected.length; r++) {
				Row row = book.getSheetAt(0).getRow(r);
				for (int c = 0; c < 5; c++) {
					assertEquals(expected[r][c], row.getCell(c).getStringCellValue());
				}
			}
		}
		// The started intent wraps the send intent, which attaches the written file as its stream.
		Intent send = shadowOf(cash).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(xls), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
