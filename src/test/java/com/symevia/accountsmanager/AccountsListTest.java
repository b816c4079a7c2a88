/*
 * Checks the accounts list and the menus it shares with the account screen, driving the app from
 * sign-up through the shared helpers. The tests cover the currency picker, adding, renaming and
 * deleting accounts with their entries, balance colours, password and recovery number changes, the
 * right menu's intents, ads and the rating prompt. Each change restarts the list, so results are
 * read from the screen that follow builds. Stored preferences and static fields such as the rating
 * dialog carry over from step to step within a test, so the order of steps matters.
 */
package com.symevia.accountsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountsListTest extends AppDriver {

	@Test
	public void currencyIsPickedOnFirstStartAndFromTheLeftMenu() throws Exception {
		// The list is built straight from the sign-up intent, not through openList, so the picker
		// can be checked before any currency is saved.
		AccountsList first = Robolectric.buildActivity(AccountsList.class, signUp()).setup().get();
		// The picker appears only after background work, hence the polling wait.
		Dialog picker = awaitDialog(R.id.listViewCurr);
		ListView currencies = (ListView) picker.findViewById(R.id.listViewCurr);
		// One row for each country in the currency table.
		assertEquals(CurrencyDetails.countryNameArr.length, currencies.getCount());
		int india = Arrays.asList(CurrencyDetails.countryNameArr).indexOf("India");
		// A row's second text joins the currency code and its sign in parentheses.
		assertEquals("INR(Rs.)", ((TextView) row(currencies, india).findViewById(R.id.textView2)).getText().toString());
		// Saving with no box checked is refused with a toast, and the picker stays open.
		click(picker, R.id.savebutton);
		assertEquals("Please select your preferred currency...", toast());
		assertTrue(picker.isShowing());
		chooseCurrency("Japan");
		AccountsList list = addAccount(follow(first, AccountsList.class), "Cash");
		// Amounts read as the chosen sign, a space and the value, so Japan gives ¥ 0.
		assertEquals("Total Balance : ¥ 0", text(list, R.id.finalBalText));
		assertEquals("Balance : ¥ 0", rowText(list, 0, R.id.textView2));
		click(list, R.id.topimage1);
		// The first left-menu item reopens the picker; saving a new currency restarts the list
		// with the new sign.
		click(dialog(), R.id.popupleft1);
		chooseCurrency("United States");
		assertEquals("Total Balance : $ 0", text(follow(list, AccountsList.class), R.id.finalBalText));
	}

	@Test
	public void addsAccountsSortedByNameRefusingBlankAndDuplicateNames() throws Exception {
		AccountsList list = openList();
		// The hint text shows only while there are no accounts.
		assertEquals(View.VISIBLE, list.findViewById(R.id.texthidden).getVisibility());
		list = addAccount(addAccount(addAccount(list, "Cash"), "bank"), "Wallet");
		// Names sort ignoring case, so bank comes before Cash.
		assertEquals(Arrays.asList("bank", "Cash", "Wallet"), names(list));
		assertEquals(View.GONE, list.findViewById(R.id.texthidden).getVisibility());
		click(list, R.id.addImage);
		// A name made of spaces counts as blank.
		fill(R.id.editText1, " ", R.id.save);
		assertEquals("Blank detail...", toast());
		// Duplicates match ignoring case, so cash is refused because Cash exists.
		fill(R.id.editText1, "cash", R.id.save);
		assertEquals("cash already exist.Please select other name", toast());
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void balancesColourTheRowsAndTheTotal() throws Exception {
		AccountsList list = openList();
		// A zero total gives the blue strip; above zero it turns green, below zero red.
		assertEquals(R.drawable.bluestrip, background(list.findViewById(R.id.topLayout)));
		list = addAccount(addAccount(addAccount(list, "Cash"), "Bank"), "Wallet");
		list = back(added(open(list, "Cash"), R.id.creditrb, "100", "salary", "01-03-26"));
		assertEquals("Total Balance : Rs. 100", text(list, R.id.finalBalText));
		assertEquals(R.drawable.greenstrip, background(list.findViewById(R.id.topLayout)));
		list = back(added(open(list, "Bank"), R.id.debitrb, "130.25", "rent", "02-03-26"));
		// The total sums the account balances: -130.25 + 100 + 0 = -30.25.
		assertEquals("Total Balance : Rs. -30.25", text(list, R.id.finalBalText));
		assertEquals(R.drawable.redstrip, background(list.findViewById(R.id.topLayout)));
		assertEquals("Balance : Rs. -130.25", rowText(list, 0, R.id.textView2));
		// Rows sort as Bank, Cash, Wallet, so their colours show a negative, a positive and a zero
		// balance.
		assertEquals(R.drawable.red, background(row(rows(list), 0)));
		assertEquals(R.drawable.green, background(row(rows(list), 1)));
		assertEquals(R.drawable.blue, background(row(rows(list), 2)));
	}

	@Test
	public void renamesAnAccountWithItsEntriesButNotOntoAnotherName() throws Exception {
		AccountsList list = addAccount(addAccount(openList(), "Wallet"), "bank");
		list = back(added(open(list, "Wallet"), R.id.creditrb, "20", "coins", "01-03-26"));
		// Row 1 is Wallet, since bank sorts first; a long press opens the row dialog instead of
		// the account.
		longPress(rows(list), 1);
		assertNull(shadowOf(list).getNextStartedActivity());
		click(dialog(), R.id.button1);
		// Bank matches bank ignoring case, so the rename is refused.
		fill(R.id.editText1, "Bank", R.id.save);
		assertEquals("Bank already exist.Please select other name", toast());
		fill(R.id.editText1, "Purse", R.id.save);
		list = follow(list, AccountsList.class);
		assertEquals(Arrays.asList("bank", "Purse"), names(list));
		assertEquals("Balance : Rs. 20", rowText(list, 1, R.id.textView2));
		open(list, "Purse");
		// The entry added under Wallet now loads under Purse, so renaming moves the entries with
		// the account.
		assertEquals("coins", AccountDetail.altransactions.get(0).getDescription());
	}

	@Test
	public void deletesAnAccountWithItsEntries() throws Exception {
		AccountsList list = addAccount(addAccount(openList(), "Cash"), "Bank");
		list = back(added(open(list, "Cash"), R.id.creditrb, "20", "coins", "01-03-26"));
		// Row 1 is Cash, after Bank; button2 of the row dialog deletes it.
		longPress(rows(list), 1);
		click(dialog(), R.id.button2);
		list = follow(list, AccountsList.class);
		assertEquals(Arrays.asList("Bank"), names(list));
		AccountDetail cash = open(addAccount(list, "Cash"), "Cash");
		// A new account with the deleted name starts empty, so the old entries went with the
		// account.
		assertEquals(0, AccountDetail.altransactions.size());
		assertEquals(View.VISIBLE, cash.findViewById(R.id.texthidden).getVisibility());
	}

	@Test
	public void changePasswordOnEitherScreenAsksForANewOne() throws Exception {
		AccountsList list = addAccount(openList(), "Cash");
		AccountDetail cash = open(list, "Cash");
		click(cash, R.id.topimage1);
		click(dialog(), R.id.popupleft23);
		assertEquals("Please create your password", hint(follow(cash, PasswordScreen.class)));
		// The flag is set again after the first change, so the second check shows that the list's
		// option resets it too.
		PasswordScreen.passwordSelected.edit().putBoolean("isPasswordSet", true).commit();
		click(list, R.id.topimage1);
		click(dialog(), R.id.popupleft2);
		assertEquals("Please create your password", hint(follow(list, PasswordScreen.class)));
		// The password is stored as an empty string: the default 1234 given here is not returned.
		assertEquals("", PasswordScreen.passwordSelected.getString("Password", "1234"));
	}

	@Test
	public void recoveryNumberChangesOnEitherScreen() throws Exception {
		AccountsList list = addAccount(openList(), "Cash");
		click(list, R.id.topimage1);
		click(dialog(), R.id.popupleft3);
		// The recovery form refuses input made only of spaces.
		fill(R.id.pwdedit, " ", R.id.save);
		assertEquals("Blank detail...", toast());
		fill(R.id.pwdedit, "5550111", R.id.save);
		assertEquals("Recovery number changed to 5550111", toast());
		AccountDetail cash = open(follow(list, AccountsList.class), "Cash");
		click(cash, R.id.topimage1);
		click(dialog(), R.id.popupleft24);
		fill(R.id.pwdedit, "5550122", R.id.save);
		// Saving from the account screen restarts it, and the new number replaces the one saved
		// from the list.
		follow(cash, AccountDetail.class);
		assertEquals("5550122", PasswordScreen.passwordSelected.getString("RecoveryNumber", ""));
	}

	@Test
	public void rightMenuStartsItsIntentsOnEitherScreen() throws Exception {
		AccountsList list = addAccount(openList(), "Cash");
		assertRightMenu(list);
		AccountDetail cash = open(list, "Cash");
		assertRightMenu(cash);
		// None of the right-menu intents finishes the account screen.
		assertFalse(cash.isFinishing());
	}

	static void assertRightMenu(Activity screen) {
		click(screen, R.id.topimage2);
		click(dialog(), R.id.popupright1);
		// Feedback and sharing each start a wrapped intent, read from EXTRA_INTENT; rating and the
		// publisher search start store intents directly.
		Intent feedback = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", feedback.getType());
		assertEquals("Accounts Manager Feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
		click(screen, R.id.topimage2);
		click(dialog(), R.id.popupright2);
		assertEquals("market://details?id=com.symevia.accountsmanager", shadowOf(screen).getNextStartedActivity().getDataString());
		click(screen, R.id.topimage2);
		click(dialog(), R.id.popupright3);
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("pname:com.symevia.accountsmanager"));
		click(screen, R.id.topimage2);
		click(dialog(), R.id.popupright4);
		assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
	}

	@Test
	public void eachScreenLoadsAnAdOnResume() throws Exception {
		AccountsList list = addAccount(openList(), "Cash");
		// Each screen shows its loaded ad text once it is set up and resumed.
		assertEquals("Ad request loaded", text(list, R.id.adView));
		assertEquals("Ad request loaded", text(open(list, "Cash"), R.id.adView));
	}

	@Test
	public void tenthLaunchAsksForARatingAndEachAnswerSetsTheNextPrompt() throws Exception {
		AccountsList list = openList();
		// With the threshold set to ten by the driver, no prompt shows after opening the list or
		// after the first three added accounts; the fourth restart shows it.
		for (String name : new String[] { "A", "B", "C", "D" }) {
			assertNull(AppRater.dialog);
			list = addAccount(list, name);
		}
		Dialog rater = AppRater.dialog;
		assertEquals("If you enjoy using Accounts Manager,please take a moment to rate it.",
				((TextView) rater.findViewById(R.id.textView)).getText().toString());
		// button2 closes the prompt, and the next one is due at launch 100.
		click(rater, R.id.button2);
		assertFalse(rater.isShowing());
		assertNextPromptAt(list, 100);
		// Each check leaves a new dialog in AppRater.dialog, which the next click uses; button3
		// puts the next prompt at launch 500.
		click(AppRater.dialog, R.id.button3);
		assertNextPromptAt(list, 500);
		// button1 opens the store page and puts the next prompt at launch 250.
		click(AppRater.dialog, R.id.button1);
		assertEquals("market://details?id=com.symevia.accountsmanager", shadowOf(list).getNextStartedActivity().getDataString());
		assertNextPromptAt(list, 250);
		ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without the mobile network, button1 only toasts, and the prompt returns at launch 10.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		click(AppRater.dialog, R.id.button1);
		assertEquals("Internet not available...", toast());
		assertNextPromptAt(list, 10);
	}

	/** The rating dialog shows again on the given launch, and not on the one before it. */
	static void assertNextPromptAt(Context context, long launch) {
		Dialog shown = AppRater.dialog;
		// Storing two below the target makes the first call one launch short and the second reach
		// it: for 100 it stores 98, so 99 must keep the old dialog and 100 must show a new one.
		context.getSharedPreferences("apprater", 0).edit().putLong("launch_count", launch - 2).commit();
		AppRater.app_launched(context);
		assertSame(shown, AppRater.dialog);
		AppRater.app_launched(context);
		assertNotSame(shown, AppRater.dialog);
	}
}
