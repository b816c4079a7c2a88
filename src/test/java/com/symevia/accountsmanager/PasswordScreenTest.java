/*
 * Drives PasswordScreen through its keypad to cover creating a password typed twice, logging in,
 * the one-time recovery number prompt and the forgotten-password SMS. Results are read from the
 * static passwordSelected preferences, from the hint text, from whether a next activity was
 * started and from Robolectric's shadow SmsManager. Tests that need an existing account call
 * signUp first, and their assertions expect it to leave password 1234 and recovery number 5550100.
 */
package com.symevia.accountsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.telephony.SmsManager;

import org.junit.Test;

public class PasswordScreenTest extends AppDriver {

	@Test
	public void createsPasswordTypedTwice() {
		PasswordScreen screen = start();
		assertEquals("Please create your password", hint(screen));
		enter(screen, "1234");
		assertEquals("Please re-enter your password", hint(screen));
		enter(screen, "1234");
		// The password is kept as typed under the Password key, beside the isPasswordSet flag.
		assertEquals("1234", PasswordScreen.passwordSelected.getString("Password", ""));
		assertTrue(PasswordScreen.passwordSelected.getBoolean("isPasswordSet", false));
	}

	@Test
	public void mismatchedPasswordIsNotSet() {
		PasswordScreen screen = start();
		enter(screen, "1234");
		enter(screen, "4321");
		assertEquals("Password mismatched, try again", hint(screen));
		assertFalse(PasswordScreen.passwordSelected.getBoolean("isPasswordSet", false));
		// A mismatch starts no activity, so the user stays on this screen to try again.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void recoveryNumberIsAskedOnceThenListOpens() {
		PasswordScreen screen = start();
		enter(screen, "1234");
		enter(screen, "1234");
		// A blank number is refused and the prompt stays open for another try.
		fill(R.id.pwdedit, "  ", R.id.save);
		assertEquals("Blank detail...", toast());
		assertTrue(dialog().isShowing());
		fill(R.id.pwdedit, "5550100", R.id.save);
		assertEquals("5550100", PasswordScreen.passwordSelected.getString("RecoveryNumber", ""));
		follow(screen, AccountsList.class);
	}

	@Test
	public void logsInWithTheRightPasswordOnly() {
		signUp();
		PasswordScreen screen = start();
		assertEquals("Please enter your password", hint(screen));
		// The same digits in another order still fail.
		enter(screen, "1243");
		assertEquals("Password incorrect, please try again", hint(screen));
		assertNull(shadowOf(screen).getNextStartedActivity());
		enter(screen, "1234");
		follow(screen, AccountsList.class);
	}

	@Test
	public void backDeletesLastDigitAndLongPressClearsAll() {
		PasswordScreen screen = start();
		// 123 stays in the field unsubmitted, so back and long press can be checked against it.
		type(screen, "123");
		click(screen, R.id.back);
		assertEquals("12", screen.editText.getText().toString());
		screen.findViewById(R.id.back).performLongClick();
		assertEquals("", screen.editText.getText().toString());
		// A single digit is accepted as a password once it is typed twice.
		enter(screen, "7");
		enter(screen, "7");
		assertEquals("7", PasswordScreen.passwordSelected.getString("Password", ""));
	}

	@Test
	public void forgotPasswordSendsItBySms() {
		signUp();
		PasswordScreen screen = start();
		click(screen, R.id.forgetpassword);
		Dialog d = dialog();
		click(d, R.id.button1);
		assertFalse(d.isShowing());
		assertEquals("SMS Sent on the registered number...", toast());
		SmsManager sms = SmsManager.getDefault();
		assertEquals("5550100", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
		assertTrue(shadowOf(sms).getLastSentTextMessageParams().getText().contains(" 1234."));
	}

	@Test
	public void forgotPasswordWithoutRecoveryNumberSaysSo() {
		// Clears any earlier message so the null check below reflects only this test.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		PasswordScreen screen = start();
		click(screen, R.id.forgetpassword);
		click(dialog(), R.id.button1);
		assertEquals("No Recovery Number Present...", toast());
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
	}
}
