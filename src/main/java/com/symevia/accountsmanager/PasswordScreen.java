/*
 * Gates entry to the app behind a numeric password typed on on-screen digit buttons, and also
 * holds static rounding and number-formatting helpers. onCreate binds the views and opens two
 * preference files. onResume resets the entry state and wires every listener, and the OK handler
 * passes the typed digits to checkPassword, whose result string picks the next step. With no
 * stored password, two OK presses are needed: the first keeps the entry in password1, and the
 * second must match it before it is committed. After a successful entry or creation, a missing
 * recovery number opens the recovery dialog, which leads to AccountsList on save; otherwise
 * AccountsList opens directly and this activity finishes.
 */
package com.symevia.accountsmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

public class PasswordScreen extends Activity{
		
	/**
	 * Each digit key appends one character to passwordEntered; back edits that text and ok submits
	 * it.
	 */
	Button button1,
		   button2,
		   button3,
		   button4,
		   button5,
		   button6,
		   button7,
		   button8,
		   button9,
		   button0,
		   buttonback,
		   buttonok;
	
	TextView forgetPassword;
	
	EditText editText;
	
	Vibrator vib;
	
	/**
	 * password1 holds the first entry while a new password is being created; password2 is only
	 * ever reset here.
	 */
	String password1,
		   password2,
		   passwordEntered;
	
	LinearLayout image;
	
	//For currency selection...
	public static SharedPreferences currencySelected;
	public static String Currency = "Rs. ";
	
	//For password set...
	public static SharedPreferences passwordSelected;
	
	//To check the paid version of the application...
	public static boolean isPaidVersion = true;
	
	//To check if toast1 and toast2 should be shows...
	public static boolean showToast1;
	public static boolean showToast2;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password);
		
		vib = (Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
		
		// Both preference handles are static and are assigned here, so checkPassword and the
		// dialogs rely on onCreate having run first.
		currencySelected = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		passwordSelected = getSharedPreferences("password",Context.MODE_PRIVATE);
		button0 = (Button) findViewById(R.id.button0);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		button4 = (Button) findViewById(R.id.button4);
		button5 = (Button) findViewById(R.id.button5);
		button6 = (Button) findViewById(R.id.button6);
		button7 = (Button) findViewById(R.id.button7);
		button8 = (Button) findViewById(R.id.button8);
		button9 = (Button) findViewById(R.id.button9);
		buttonok = (Button) findViewById(R.id.ok);
		buttonback = (Button) findViewById(R.id.back);
		editText = (EditText) findViewById(R.id.editText1);
		forgetPassword = (TextView)findViewById(R.id.forgetpassword);
		forgetPassword.setText("Forgot Password");
		
		showToast1 = true;
		showToast2 = true;
	}

	@Override
	public void onResume(){
		super.onResume();
		
		// Resetting in onResume means that leaving and returning to the screen discards any
		// half-typed entry and any first creation entry, so creation restarts from its first step.
		passwordEntered = "";
		password1 = "";
		password2 = "";
		editText.setText(passwordEntered);
		
		if(passwordSelected.getBoolean("isPasswordSet", false))
			editText.setHint("Please enter your password");
		else
			editText.setHint("Please create your password");
		
		
		
		
		// Listeners are set again on every resume; setOnClickListener replaces the previous
		// listener, so they do not pile up.
		button0.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				// Digits are joined as text, so leading zeros are kept: pressing 0 then 1 gives
				// "01", which will not match a stored "1".
				passwordEntered = passwordEntered + "0";
				editText.setText(passwordEntered);
				
			}
		});
		
		button1.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				passwordEntered = passwordEntered + "1";
				editText.setText(passwordEntered);
				
			}
		});
		
		button2.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				passwordEntered = passwordEntered + "2";
				editText.setText(passwordEntered);
				
			}
		});
		
		button3.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				passwordEntered = passwordEntered + "3";
				editText.setText(passwordEntered);
				
			}
		});
		
		button4.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				passwordEntered = passwordEntered + "4";
				editText.setText(passwordEntered);
				
			}
		});
		
		button5.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				passwordEntered = passwordEntered + "5";
				editText.setText(passwordEntered);
				
			}
		});
		
		button6.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				passwordEntered = passwordEntered + "6";
				editText.setText(passwordEntered);
				
			}
		});
		
		button7.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				passwordEntered = passwordEntered + "7";
				editText.setText(passwordEntered);
				
			}
		});
		
		button8.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				passwordEntered = passwordEntered + "8";
				editText.setText(passwordEntered);
				
			}
		});
		
		button9.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				vib.vibrate(200);
				passwordEntered = passwordEntered + "9";
				editText.setText(passwordEntered);
				
			}
		});
		
		buttonback.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The guard keeps substring(0, -1) from throwing on empty input; for "123", the
				// length is 3 and substring(0, 2) leaves "12".
				if(!passwordEntered.equals("")){
					vib.vibrate(200);
					int pwdLength = passwordEntered.length();
					passwordEntered = passwordEntered.substring(0, pwdLength-1);
					editText.setText(passwordEntered);
				}
			}
		});
		
		buttonback.setOnLongClickListener(new OnLongClickListener(){

			@Override
			public boolean onLongClick(View v) {
				if(!passwordEntered.equals("")){
					vib.vibrate(500);
					passwordEntered = "";
					editText.setText(passwordEntered);
					
				}
				// Returning false leaves the long press unconsumed, so the click handler can also
				// run on release, but by then the entry is empty and its guard does nothing.
				return false;
			}
		});
		
		buttonok.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// checkPassword returns one of five fixed strings, and the branches below compare
				// them exactly, so a string changed on only one side makes OK do nothing.
				String result = checkPassword(passwordEntered);
				
				if(result.equals("MoveToApp")){
					
					// An empty default stands for "no recovery number saved yet".
					if(passwordSelected.getString("RecoveryNumber", "").equals("")){
						addPasswordRecoveryNumber();
					}
					else{
						Intent intent = new Intent(PasswordScreen.this , AccountsList.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
						finish();
					}
				}
				else if(result.equals("incorrectpassword")){
					
					password1 = "";
					password2 = "";
					passwordEntered = "";
					editText.setText("");
					
					vib.vibrate(1000);
					editText.setHint("Password incorrect, please try again");
				}
				else if(result.equals("ReEnterPassword")){
					
					// Storing the first entry makes the next checkPassword call take the compare
					// path. If that first entry is empty, password1 stays "" and the next OK is
					// treated as a first entry again, so an empty password can never be created.
					password1 = passwordEntered;
					passwordEntered = "";
					editText.setText("");
					vib.vibrate(500);
					editText.setHint("Please re-enter your password");
				}
				else if(result.equals("PasswordSet")){
					
					// commit writes synchronously, so the flag and the password are stored before
					// the screen moves on; passwordEntered is cleared only after putString has
					// read it.
					SharedPreferences.Editor prefEdit = passwordSelected.edit();
					prefEdit.putBoolean("isPasswordSet", true);
					prefEdit.putString("Password", passwordEntered);
					prefEdit.commit();
					
					password1 = "";
					password2 = "";
					passwordEntered = "";
					
					if(passwordSelected.getString("RecoveryNumber", "").equals("")){
						addPasswordRecoveryNumber();
					}
					else{
						Intent intent = new Intent(PasswordScreen.this , AccountsList.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
						finish();
					}
					
				}
				else if(result.equals("PasswordMismatch")){
					
					// On a mismatch, both entries are dropped and creation starts again from the
					// first entry.
					password1 = "";
					password2 = "";
					passwordEntered = "";
					editText.setText("");
					vib.vibrate(1000);
					editText.setHint("Password mismatched, try again");
				}
			}
		});
		
		forgetPassword.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				forgotPassword();
			}
		});
		
		//Keeps the soft keyboard away; input comes only from the keypad buttons
		editText.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				return true;
			}
		});
		
	}
	
	/**
	 * Has no side effects and reads only the stored flag and password plus password1. For example,
	 * with nothing stored and password1 "", it returns "ReEnterPassword"; then, with password1
	 * "1234", an entry of "4321" returns "PasswordMismatch".
	 */
	public String checkPassword(String password){
		
		String result;
		
		if(passwordSelected.getBoolean("isPasswordSet", false)){
			
			String prevPassword = passwordSelected.getString("Password", "");
			// The comparison is on exact strings: with "1234" stored, "1234" moves on, but "01234"
			// or "12340" is incorrect.
			if(password.equals(prevPassword))
				result =  "MoveToApp";
			else
				result = "incorrectpassword";
		}
		else{
			
			if(password1.equals("")){
				
				result = "ReEnterPassword";
			}
			else{
				
				if(password.equals(password1))
					result = "PasswordSet";
				else
					result = "PasswordMismatch";
			}
		}
		
		return result;
	}

	/**
	 * The dialog cannot be cancelled by back or an outside touch, so only its two buttons close
	 * it. Confirming texts the stored password to the saved recovery number when one exists.
	 */
	public void forgotPassword(){
		
		
		final Dialog d = new Dialog(PasswordScreen.this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		d.setContentView(R.layout.forgotpassword);
		d.setCancelable(false);
		final Button sure, cancel;
		sure = (Button) d.findViewById(R.id.button1);
		cancel = (Button) d.findViewById(R.id.button2);
		sure.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View arg0) {
				
				String recoveryNumber = passwordSelected.getString("RecoveryNumber", "");
				
				if(!recoveryNumber.equals("")){
					
					String pwd = passwordSelected.getString("Password", "");
					sendSMS(recoveryNumber, pwd);
					
					// sendSMS passes null PendingIntents, so no sent or delivered status comes
					// back, and this toast only follows the call.
					Toast.makeText(PasswordScreen.this, "SMS Sent on the registered number...", Toast.LENGTH_LONG).show();
				}
				else{
					
					Toast.makeText(PasswordScreen.this, "No Recovery Number Present...", Toast.LENGTH_LONG).show();
				}
				
				d.cancel();
				
			}
		});
		
		cancel.setOnClickListener(new OnClickListener() {
			
			

			@Override
			public void onClick(View arg0) {
				
				d.cancel();
				
			}
		});
		d.show();
	}
	
	/**
	 * The dialog is non-cancelable and has only a save button, so it stays open until a non-blank
	 * number is saved. Saving then leads straight to AccountsList.
	 */
	public void addPasswordRecoveryNumber(){
		
		final Dialog d = new Dialog(PasswordScreen.this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		d.setContentView(R.layout.recovery);
		d.setCancelable(false);
		final Button save = (Button) d.findViewById(R.id.save);
		
		final EditText pwdedit = (EditText) d.findViewById(R.id.pwdedit);
		
		save.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View arg0) {
				
				// Trimming makes whitespace-only input count as blank.
				String recoveryNumber = pwdedit.getText().toString().trim();
				
				if(!recoveryNumber.equals("")){
					
					SharedPreferences.Editor prefEdit = passwordSelected.edit();
					prefEdit.putString("RecoveryNumber", recoveryNumber);
					prefEdit.commit();
					
					d.cancel();
					
					Toast.makeText(PasswordScreen.this, "Recovery number changed to "+ recoveryNumber , Toast.LENGTH_LONG).show();
					
					Intent intent = new Intent(PasswordScreen.this , AccountsList.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
					finish();
				}
				else{
					
					Toast.makeText(PasswordScreen.this, "Blank detail...", Toast.LENGTH_LONG).show();
				}
				
				
				
			}
		});
		
		d.show();
	}
	
	public void sendSMS(String number, String pwd){
		
		SmsManager smsManager = SmsManager.getDefault();
		
		String message = "Password for your Accounts Manager app is " + pwd + ".Please log-in with this to access your application.";
		
		// A null service-center address uses the device default; the null intents mean no
		// callbacks.
		smsManager.sendTextMessage(number, null, message, null, null);
		
	}
	
	public static double roundingOff(double input){
		
		// Rounds to two decimals. The long from Math.round is cast to double before dividing,
		// which avoids integer division. Halves round toward positive infinity: 0.125 gives 12.5,
		// then 13, then 0.13, while -0.125 gives -12.5, then -12, then -0.12.
		return (double)Math.round(input*100)/100;
	}
	
	public static String roundingOffNicely(double input){
		
		//input = rounding off...
		input = (double)Math.round(input*100)/100;
		
		String output;
		output = niceFloatingDisplay(input);
		
		// Double's string form switches to exponent notation at large or tiny magnitudes:
		// 12345678.5 prints as "1.23456785E7", and toPlainString turns it back into "12345678.5".
		if(output.contains("E")){
			output = BigDecimal.valueOf(Double.parseDouble(output)).toPlainString();
		}
		
		return output;
	}
	
	public static String niceFloatingDisplay(double inp){
		
		// A whole value prints without ".0": 5.0 gives "5" and 5.5 gives "5.5". Values outside int
		// range clamp on the cast, fail the equality test and take the %s path.
		if(inp == (int)inp)
			return String.format("%d", (int)inp);
		return String.format("%s", inp);
	}
	
}
