/*
 * Shows the transactions of the account chosen in AccountsList and keeps that account's stored
 * balance in step with them. onCreate reads the account's rows from the AccountDescription table
 * into the static list altransactions and sorts them by date in the direction saved under the
 * "sort" preference. It then computes running balances and totals, writes the final balance back
 * to AccountsName and shows the list through AccountDetailAdapter. Adding a transaction, flipping
 * the sort or saving a recovery number starts a fresh instance of this activity and finishes the
 * current one, so every change is reloaded from the database. The two header popups offer an .xls
 * export built with Apache POI, a password reset, feedback and sharing.
 */
package com.symevia.accountsmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * The activity finishes itself on every pause unless finishOnPause was cleared just before an
 * external chooser or store page is opened, so leaving it any other way means it is rebuilt from
 * the database next time.
 */
public class AccountDetail extends Activity{
	TextView headingText,total_debit,total_credit,final_bal,texthidden;
	Typeface regularFont,boldFont;
	/**
	 * Scratch values from the add dialog, overwritten on each successful Add before they are
	 * inserted.
	 */
	String date="0",creditvalue="0",debitvalue="0",descriptionvalue="0";
	RelativeLayout headingLayout;
	LinearLayout addNew;
	ImageView topImageLeft,topImageRight;
	/**
	 * Static totals, reset to zero by both parsedatabase and recreateALAfterSorting before
	 * summing, so they describe only the last list computed.
	 */
	static double totalcredit, totaldebit, totalbalance;
	/**
	 * After recreateALAfterSorting this is the sum of all credits minus all debits; its sign picks
	 * the heading colour.
	 */
	public static double finalBalance=0;
	/**
	 * Shared static list: parsedatabase clears and refills it, recreateALAfterSorting fills each
	 * row's balance, and the adapter and shareExcel read it in its current order.
	 */
	public static ArrayList<Transactions> altransactions=new ArrayList<Transactions>();
	LinearLayout bottomLayout;
	ListView listView;
	/**
	 * sortAscendingOrder true means oldest first; finishOnPause is a one-shot flag consumed by
	 * onPause.
	 */
	boolean sortAscendingOrder,finishOnPause;
	public SharedPreferences sortPref;
	public String appLink="http://market.android.com/search?q=pname:com.symevia.accountsmanager"; //Put the link here from which it can be downloaded
	TextView txt1,txt2,txt3,txt4,txt5;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountdetail);
		
		// The "sort" key defaults to false, so a fresh install lists the newest transactions
		// first.
		sortPref = getSharedPreferences("myPrefs", MODE_PRIVATE);
		sortAscendingOrder=sortPref.getBoolean("sort", false);
		
		regularFont=Typeface.createFromAsset(getAssets(),"fonts/arial.ttf");
		boldFont=Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
		headingText=(TextView)findViewById(R.id.headingtext);
		headingText.setTypeface(boldFont);
		headingLayout=(RelativeLayout)findViewById(R.id.headingLayout);
		listView=(ListView)findViewById(R.id.listView1);
		total_credit=(TextView)findViewById(R.id.total_credit);
		total_debit=(TextView)findViewById(R.id.total_debit);
		final_bal=(TextView)findViewById(R.id.final_balance);
		addNew=(LinearLayout)findViewById(R.id.linearLayout6);
		topImageLeft=(ImageView)findViewById(R.id.topimage1);
		topImageRight=(ImageView)findViewById(R.id.topimage2);
		bottomLayout=(LinearLayout)findViewById(R.id.linearLayoutBottom);
		
		txt1=(TextView)findViewById(R.id.textView1);
		txt1.setTypeface(boldFont);
		
		headingText.setText(AccountsList.account_sel);
		// The order of these three calls matters: the query orders by the Date text, which is
		// "dd-MM-yy" and so not chronological (as strings "05-01-24" comes before "10-12-23"), the
		// comparator then orders by parsed date, and only after that can running balances be
		// computed; the final balance is stored for AccountsList once all three have run.
		parsedatabase(this); //Parse the element in the temporary array
		Collections.sort(altransactions,new SortArrayList());
		recreateALAfterSorting();
		
		//Store the balance
	updateBalance(AccountsList.account_sel, ""+finalBalance);

	// The totals are read only after recreateALAfterSorting has refilled them.
	total_credit.setText("Total Credit : "+PasswordScreen.Currency+PasswordScreen.roundingOffNicely(totalcredit));
	total_debit.setText("Total Debit : "+PasswordScreen.Currency+PasswordScreen.roundingOffNicely(totaldebit));
	final_bal.setText("Final Balance : "+PasswordScreen.Currency+PasswordScreen.roundingOffNicely(finalBalance));	
	
	texthidden=(TextView)findViewById(R.id.texthidden);

	addNew.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			addTransaction();
		}
	});
	
	// Blue for a zero balance, green for positive, red for negative.
	if(finalBalance==0){
		headingLayout.setBackgroundResource(R.drawable.blue);
	}
	else if(finalBalance>0){
		headingLayout.setBackgroundResource(R.drawable.green);
	}
	else if(finalBalance<0){
		headingLayout.setBackgroundResource(R.drawable.red);
	}

			// texthidden is shown only when the account has no transactions.
			if(altransactions.size()==0){
				texthidden.setVisibility(View.VISIBLE);
			}
			else{
				texthidden.setVisibility(View.GONE);
			}
			// The long-click hint appears once; clearing showToast2 stops it on later restarts of
			// this activity.
			if(PasswordScreen.showToast2 && altransactions.size()>0){
				Toast.makeText(AccountDetail.this, "Long-Click on any row to EDIT & DELETE entries...", Toast.LENGTH_SHORT).show();
				PasswordScreen.showToast2=false;
			}
			// The adapter wraps the static list directly, so rows appear in the sorted order with
			// the balances just computed.
			AccountDetailAdapter arrayAdapter=new AccountDetailAdapter(AccountDetail.this, altransactions);
			listView.setAdapter(arrayAdapter);
	
	//The buttons
	topImageLeft.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) 
		{
			LayoutInflater layoutInflater = LayoutInflater.from(AccountDetail.this);
			View viewinflate = layoutInflater.inflate(R.layout.leftimagepopup2, null);
			final Dialog alert=new Dialog(AccountDetail.this);
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alert.setCancelable(true);
			alert.setCanceledOnTouchOutside(true);
			alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			alert.setContentView(viewinflate);
			alert.show();
			
			Button shareAccountDetails=(Button)viewinflate.findViewById(R.id.popupleft21);
			Button sorting=(Button)viewinflate.findViewById(R.id.popupleft22);
			Button changePwd=(Button)viewinflate.findViewById(R.id.popupleft23);
			Button changeRecoveryNumber=(Button)viewinflate.findViewById(R.id.popupleft24);
			
			// The label names the order a click switches to, not the current one.
			if(sortAscendingOrder){
			sorting.setText("Reverse Chronological Sorting");
			}
			else{
				sorting.setText("Chronological Sorting");
			}
			shareAccountDetails.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Cleared so the pause caused by the share chooser does not finish this
					// activity; onPause sets it back.
					finishOnPause=false;
					alert.dismiss();
					shareExcel(headingText.getText().toString()+".xls");
				}
			});
			
			sorting.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alert.dismiss();
					// The new value is committed before the restart so the new instance's onCreate
					// reads it.
					sortAscendingOrder=!sortAscendingOrder;
					Editor e = sortPref.edit();
					e.putBoolean("sort", sortAscendingOrder);
					e.commit();
					
					// Restarting rather than re-sorting in place reuses the whole onCreate path,
					// including the reload and balance update.
					Intent i=new Intent(AccountDetail.this,AccountDetail.class);
					startActivity(i);
					overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
					finish();
				}
			});
			
			changePwd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alert.dismiss();
					passwordReset();
				}
			});
			
			changeRecoveryNumber.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alert.dismiss();
					addPasswordRecoveryNumber();
				}
			});
		}
	});
	
	
	topImageRight.setOnClickListener(new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			LayoutInflater layoutInflater = LayoutInflater.from(AccountDetail.this);
			View viewinflate = layoutInflater.inflate(R.layout.rightimagepopup, null);
			final Dialog alert=new Dialog(AccountDetail.this);
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alert.setCancelable(true);
			alert.setCanceledOnTouchOutside(true);
			alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			alert.setContentView(viewinflate);
			alert.show();
			
			Button feedback=(Button)viewinflate.findViewById(R.id.popupright1);
			Button rateus=(Button)viewinflate.findViewById(R.id.popupright2);
			Button shareapp=(Button)viewinflate.findViewById(R.id.popupright3);
			Button moreapp=(Button)viewinflate.findViewById(R.id.popupright4);
			
			feedback.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finishOnPause=false;
					alert.dismiss();
					feedback();
				}
			});
			
			rateus.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finishOnPause=false;
					alert.dismiss();
					// Opens the app's own store page via a market URI; finishOnPause was cleared
					// first for the same reason as above.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.symevia.accountsmanager"));
					startActivity(intent);
				}
			});
			
			shareapp.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finishOnPause=false;
					alert.dismiss();
					shareApp();
				}
			});
			
			moreapp.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finishOnPause=false;
					alert.dismiss();
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Publisher"));
					startActivity(intent);
				}
			});
		}
	});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Every resume re-arms the flag, so any pause that was not preceded by clearing it
		// finishes the activity.
		finishOnPause=true;
		if(PasswordScreen.isPaidVersion){
		AdView adView=(AdView)findViewById(R.id.adView);
		AdRequest req = new AdRequest();
		adView.loadAd(req);
		}
		// The rating prompt check runs on every resume as well as after each added transaction.
		AppRater.app_launched(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		// The flag is single-use: a pause with it cleared keeps the activity alive and sets it
		// again for the next pause.
		if(finishOnPause==true){
			finish();
		}
		else{
			finishOnPause=true;
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
	    // Back always goes to AccountsList explicitly and finishes this activity instead of
	    // relying on the back stack.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	Intent in=new Intent(AccountDetail.this,AccountsList.class);
			startActivity(in);
			overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
			finish();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
    }


// The add transaction window/ pop up
	public void addTransaction(){
		// Not cancelable, so only Cancel or a successful Add closes it.
		final Dialog dialog=new Dialog(AccountDetail.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.addtransaction);
		Button add = (Button)dialog.findViewById(R.id.button1);
		Button cancel = (Button)dialog.findViewById(R.id.button2);
		final EditText amount = (EditText)dialog.findViewById(R.id.amount);
		final EditText description = (EditText)dialog.findViewById(R.id.editText2);
		final DatePicker datepicker = (DatePicker)dialog.findViewById(R.id.datePicker1);
		final RadioButton creditRB=(RadioButton)dialog.findViewById(R.id.creditrb);
		final RadioButton debitRB=(RadioButton)dialog.findViewById(R.id.debitrb);
		
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// An Add needs a checked radio button plus a non-empty amount and description; any
				// gap shows the same toast and leaves the dialog open.
				if(creditRB.isChecked()||debitRB.isChecked()){
					if(description.getText().toString().equals("") || amount.getText().toString().equals("")){
						Toast.makeText(AccountDetail.this, "Enter all details", Toast.LENGTH_LONG).show();
					}else{
						
						// Builds "dd-MM-yy", the pattern SortArrayList parses; DatePicker months
						// start at zero, hence +1, so 5 March 2024 becomes "05-03-24".
						date=pad(datepicker.getDayOfMonth())+"-"+pad(datepicker.getMonth()+1)+"-"+compressyear(datepicker.getYear()+"");
						// A non-numeric amount such as "." throws here, shows the toast and
						// returns with the dialog still open; otherwise the unchecked side is
						// stored as "0".
						try{
						if (creditRB.isChecked())
						{
							creditvalue=PasswordScreen.roundingOffNicely(Double.parseDouble(amount.getText().toString()));
							debitvalue="0";
						}
						if(debitRB.isChecked())
						{
							debitvalue=PasswordScreen.roundingOffNicely(Double.parseDouble(amount.getText().toString()));
							creditvalue="0";
						}
						}catch(NumberFormatException e){
							Toast.makeText(AccountDetail.this, "Enter all details", Toast.LENGTH_LONG).show();
							return;
						}
						descriptionvalue=description.getText().toString();
						// The heading text was set from AccountsList.account_sel, so the row lands
						// under the account that parsedatabase queries.
						addInDatabase(headingText.getText().toString(), date, creditvalue, debitvalue, descriptionvalue);
						
						//Setting the date to the current date
						Calendar cal=Calendar.getInstance();
						// pad followed by parseInt gives back the same number; Calendar.MONTH and
						// DatePicker.init both count months from zero, so the picker is reset to
						// today.
						int cday=Integer.parseInt(pad(cal.get(Calendar.DAY_OF_MONTH)));
						int cmonth=Integer.parseInt(pad(cal.get(Calendar.MONTH)));
						int cyear=cal.get(Calendar.YEAR);
						datepicker.init(cyear, cmonth, cday, null);
						amount.setText("");
						amount.setHint("");
						description.setText("");
						creditRB.setChecked(false);
						debitRB.setChecked(false);
						AppRater.app_launched(AccountDetail.this);
						dialog.cancel();
						// The new row is not added to the list in memory; restarting reloads it
						// through parsedatabase with fresh balances.
						startActivity(new Intent(AccountDetail.this,AccountDetail.class));
						overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
						finish();
					}
				}
				else{
					Toast.makeText(AccountDetail.this, "Enter all details", Toast.LENGTH_LONG).show();
				}
				
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				dialog.cancel();
				}
		});
		
		creditRB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The radio buttons only change the amount hint; which one is checked is read when
				// Add is pressed.
				amount.setHint("Enter amount\ncredited...");
			}
		});
		
		debitRB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				amount.setHint("Enter amount\ndebited...");
			}
		});
		
		dialog.show();
	}
	
	
	 /**
	  * The array order must match the placeholders: account, date, description, credit, debit and
	  * a fixed Balance value that parsedatabase never reads back. Any exception is printed and
	  * swallowed, so a failed insert still lets the caller restart as if it had worked.
	  */
	 public void addInDatabase(String account,String date,String credit,String debit,String description){
	    	String[] listdb1={account,date,description,credit,debit,"55"};
	    	DataBaseHelper myDbHelper=new DataBaseHelper(AccountDetail.this);
			try{
				myDbHelper.createDataBase();
				myDbHelper.openDataBase();
				String sql1 = "INSERT INTO "+"AccountDescription"+" (Account,Date,Description,Credit,Debit,Balance)VALUES (?,?,?,?,?,?)";
				myDbHelper.myDataBase.execSQL(sql1, listdb1);
				myDbHelper.close();
			}catch(Exception ex){
				ex.printStackTrace();
			}
	    }
	 
	//To parse the data from the database into a temporary ArrayList
	 public static void  parsedatabase(Activity context) {
			//Empty the array list to avoid the redundancy and repetation of the values.
			altransactions.clear();
			
			// Static so it can be called with any Activity as context; it zeroes the totals but
			// leaves them to recreateALAfterSorting to fill.
			DataBaseHelper myDbHelper=new DataBaseHelper(context);
			try {
				//Initialise the balance and credit and debit calculation values
				totalcredit=0;
				totaldebit=0;
				totalbalance=0;
				finalBalance=0;
				
				myDbHelper.createDataBase();
				myDbHelper.openDataBase();
				// Only rows whose Account equals AccountsList.account_sel are read.
				Cursor c=myDbHelper.myDataBase.rawQuery("SELECT * FROM AccountDescription WHERE Account=? order by Date asc", new String[]{String.valueOf(AccountsList.account_sel)});
				c.moveToFirst();
				if (c != null && c.getCount() > 0) {
					do {
						Transactions desc=new Transactions();
						// Only date, description, credit and debit are taken from each row; the
						// balance is computed later in memory.
						desc.setDate(c.getString(c.getColumnIndex("Date")));
						desc.setDescription(c.getString(c.getColumnIndex("Description")));
						String credit=c.getString(c.getColumnIndex("Credit"));
						desc.setCredit(credit);
						String debit=c.getString(c.getColumnIndex("Debit"));
						desc.setDebit(debit);
						
						//Add the new element to array list
						altransactions.add(desc);
						
					} while (c.moveToNext());//One cycle every loop
				}
				c.close();
				myDbHelper.close();
			}

			catch (SQLException sqle) {
				 
				// SQL errors are rethrown to the caller, while an IOException is only logged.
				throw sqle;
			} catch (IOException e) {
			   Log.i("Exception", "IoEXception");
			}
			} 
	 
/*The following method recomputes the totals and the running balance of every entry
 * of the ArrayList after it has been sorted.
 */
	public void recreateALAfterSorting(){
		// Walks the list in chronological order whatever the display order: forwards when
		// ascending, backwards when descending, so each row gets the balance up to and including
		// itself. For credits 100 and 50 around a debit of 30, the balances are 100, 70 and 120
		// either way. Empty or null amounts count as 0, and each value is rounded before it is
		// added.
		double creditval,debitval;
		totalcredit=0;
		totaldebit=0;
		totalbalance=0;
		finalBalance=0;
		if (sortAscendingOrder){
			for(int i=0;i<altransactions.size();i++){
				
				Transactions translocal=altransactions.get(i);
				String credit=translocal.getCredit();
				String debit=translocal.getDebit();
				
				if (credit!=null && credit.length()>0){
					creditval = PasswordScreen.roundingOff(Double.parseDouble(credit));
                    
                }
                else{
                    creditval = 0; 
                }
				totalcredit+=creditval;
				
				if (debit!=null && debit.length()>0){
					debitval = PasswordScreen.roundingOff(Double.parseDouble(debit));
                    
                }
                else{
                    debitval = 0; 
                }			
				totaldebit+=debitval;
				
				finalBalance+=(creditval-debitval);
				// Stored as the string form of a double, for example "70.0"; shareExcel parses it
				// back.
				translocal.setBalance(""+ finalBalance);
				altransactions.set(i, translocal);
			}
		}
		else{
			for(int i=altransactions.size()-1;i>=0;i--){
				Transactions translocal = altransactions.get(i);
				String credit=translocal.getCredit();
				String debit=translocal.getDebit();
				
				if (credit!=null && credit.length()>0){
					creditval = PasswordScreen.roundingOff(Double.parseDouble(credit));
                    
                }
                else{
                    creditval = 0; 
                }
				totalcredit+=creditval;
				
				if (debit!=null && debit.length()>0){
					debitval = PasswordScreen.roundingOff(Double.parseDouble(debit));
                    
                }
                else{
                    debitval = 0; 
                }			
				totaldebit+=debitval;
				
				finalBalance+=(creditval-debitval);
				translocal.setBalance(""+ finalBalance);
				altransactions.set(i, translocal);
			}
		}
	}

 /**
  * Writes the balance string into the AccountsName row whose Accounts column equals acc_name;
  * errors are printed and swallowed.
  */
 public void updateBalance(String acc_name,String acc_bal){
	 DataBaseHelper myDbHelper=new DataBaseHelper(AccountDetail.this);
		try{
			myDbHelper.createDataBase();
			myDbHelper.openDataBase();
			String sql2="UPDATE AccountsName SET Balance=? "+"WHERE Accounts=?";
			myDbHelper.myDataBase.execSQL(sql2, new Object[]{acc_bal, acc_name});
			myDbHelper.close();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Pads to two digits for the date text: 7 becomes "07", 12 stays "12".
	 */
	public static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	/**
	 * Keeps everything after the first two characters, so "2024" becomes "24".
	 */
	public static String compressyear(String year){
		return year.substring(2);
	}
	
	/**
	 * Assumes the 2000s: "24" becomes "2024".
	 */
	public static String anticompressyear(String year){
		return "20"+year;
	}
	
	
/////////////////////////////////////////////////////////////////////////////////
	
// This class is used for comparing and sorting the elements of the ArrayList before
	// forming a list which is further used by the adapter.

public class SortArrayList implements Comparator<Transactions> {

	@Override
	public int compare(Transactions o1, Transactions o2) {

		// A SimpleDateFormat two-digit year is placed within 80 years before and 20 years after
		// the present, matching what compressyear stores.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy");
	    
		 String dateStr1=o1.getDate();
		 String dateStr2=o2.getDate();
		 
		 Date date1 = null,date2 = null;

		try {
			 date1 = sdf.parse(dateStr1);
		     date2 = sdf.parse(dateStr2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		 
		// The direction is read from the enclosing activity at compare time, which is why this is
		// an inner class needing an AccountDetail instance.
		if (sortAscendingOrder){
			return date1.compareTo(date2);
		}
		else{
			return date2.compareTo(date1);
		}
	};
}
//////////////////////////////////////////////////////////////////////////////////////////////
public void shareApp(){
	// Shares a plain-text invitation ending with appLink through a chooser.
	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    String shareBody = "Manage your financial transactions easily by Accounts Manager App.\nDownload it from the below link :\n"+ appLink;
    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Accounts Manager");
    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
    startActivity(Intent.createChooser(sharingIntent, "Share Accounts Manager via"));
}

public void feedback(){
	// The message/rfc822 type narrows the chooser to apps that handle email.
	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	String[] aEmailList = { "feedback@mail.example" };

	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Accounts Manager Feedback");

	emailIntent.setType("message/rfc822");
	startActivity(Intent.createChooser(emailIntent, "Accounts Manager Feedback"));
}
////////////////////////////////////////////////////////////////////////////////////////////////////
public void shareExcel(String filename){
	
	//New Excel Sheet Creation
	HSSFWorkbook workbook = new HSSFWorkbook();
			// Row 0 holds the headings and transaction i goes in row i+1, in the current display
			// order with the balances recreateALAfterSorting computed.
			HSSFSheet sheet = workbook.createSheet("Sample sheet");

		Row headingRow = sheet.createRow(0);
		Cell headingCell1 = headingRow.createCell(0);
		headingCell1.setCellValue("Date");
		Cell headingCell2 = headingRow.createCell(1);
		headingCell2.setCellValue("Description");
		Cell headingCell3 = headingRow.createCell(2);
		headingCell3.setCellValue("Credit");
		Cell headingCell4 = headingRow.createCell(3);
		headingCell4.setCellValue("Debit");
		Cell headingCell5 = headingRow.createCell(4);
		headingCell5.setCellValue("Balance");
		
		for(int i=0;i<altransactions.size();i++){
			Transactions trans=altransactions.get(i);
			
		Row row = sheet.createRow(i+1);
		
			Cell cell1 = row.createCell(0);
			cell1.setCellValue(trans.getDate());
			Cell cell2 = row.createCell(1);
			cell2.setCellValue(trans.getDescription());
			Cell cell3 = row.createCell(2);
			// roundingOffNicely returns a String, so the amount columns are written as text cells,
			// not numbers.
			cell3.setCellValue(PasswordScreen.roundingOffNicely(Double.parseDouble(trans.getCredit())));
			Cell cell4 = row.createCell(3);
			cell4.setCellValue(PasswordScreen.roundingOffNicely(Double.parseDouble(trans.getDebit())));
			Cell cell5 = row.createCell(4);
			cell5.setCellValue(PasswordScreen.roundingOffNicely(Double.parseDouble(trans.getBalance())));
		}	
//The workbook has been filled now
		
try {
		// Files go in an "Accounts Manager" folder on external storage, named after the account;
		// an existing file of that name is overwritten.
		File sd = new File(Environment.getExternalStorageDirectory()+"/Accounts Manager");

		if (!sd.exists()) {
			sd.mkdir();
		}
		// If the folder is not writable, nothing is written or shared and no message is shown.
		if (sd.canWrite()) {
			File excelFile = new File(sd, filename);
			
			FileOutputStream dst = new FileOutputStream(excelFile);
			workbook.write(dst);
			  dst.close();

		//The excel file has been created and stored in the external media
			Toast.makeText(AccountDetail.this, "Excel file created is also located in the Accounts Manager folder present in the phone memory", Toast.LENGTH_LONG).show();
			//Now sharing the excel file
			Uri outputFileUri = Uri.fromFile(excelFile);

			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			String[] aEmailList = { "" };

			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\nPlease find attachment for the backup of the transaction in excel format");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Accounts Manager Backup File-"+filename);

			// The file is attached by its file URI through EXTRA_STREAM.
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, outputFileUri);
			emailIntent.setType("plain/text");
			startActivity(Intent.createChooser(emailIntent, "Share account detail file by:"));

		}
} 
catch (FileNotFoundException e) {
	e.printStackTrace();
} 
catch (IOException e) {
	e.printStackTrace();
}
}

/////////////////The following method resets the password and asks for a new password from user///////////
	public void passwordReset(){
		// Clearing isPasswordSet and Password makes PasswordScreen ask for a new password; this
		// relies on PasswordScreen.passwordSelected having already been set.
		Editor prefEdit = PasswordScreen.passwordSelected.edit();
		prefEdit.putBoolean("isPasswordSet", false);
		prefEdit.putString("Password", "");
		prefEdit.commit();
		
		//start new activity for choosing a fresh password from the user...
		Intent intent =new Intent(this,PasswordScreen.class);
		startActivity(intent);
		overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
		finish();
	}
	
/////////////////The following method prompts the user to enter a password recovery number////////////
	public void addPasswordRecoveryNumber(){
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.recovery);
		dialog.setCancelable(false);
		
		Button save=(Button) dialog.findViewById(R.id.save);
		final EditText pwdedit=(EditText) dialog.findViewById(R.id.pwdedit);
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The number is trimmed, and an empty result is rejected with a toast, leaving the
				// dialog open.
				String recoveryNumber=pwdedit.getText().toString().trim();
				if(!recoveryNumber.equals("")){
				Editor prefEdit=PasswordScreen.passwordSelected.edit();
				// Saved under RecoveryNumber in the same preferences as the password, then the
				// activity restarts.
				prefEdit.putString("RecoveryNumber",recoveryNumber);
				prefEdit.commit();
				dialog.cancel();
				Toast.makeText(AccountDetail.this, "Recovery number changed to "+recoveryNumber, Toast.LENGTH_LONG).show();
				
				Intent intent=new Intent(AccountDetail.this,AccountDetail.class);
				startActivity(intent);
				overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
				finish();
				}
				else{
					Toast.makeText(AccountDetail.this, "Blank detail...", Toast.LENGTH_LONG).show();
				}
				
			}
		});
		
		dialog.show();
		
	}
}
