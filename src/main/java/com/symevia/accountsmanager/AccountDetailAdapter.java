/*
 * Shows one account's transactions as list rows and lets a long press edit or delete the row's
 * transaction in the database. getView fills each row from the Transactions list and attaches a
 * popup. The popup's delete and update paths call deletedatabase or updatedatabase, which find the
 * row by its shown date, description, credit and debit under the account held in
 * AccountsList.account_sel. After either write, AccountDetail.parsedatabase runs, the
 * AccountDetail screen is started again and the current activity is finished, so the list is
 * rebuilt rather than patched in place. The edit widgets and temp strings are fields shared by the
 * nested listeners and overwritten on each edit.
 */
package com.symevia.accountsmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class AccountDetailAdapter extends ArrayAdapter<Transactions> {
 	private final Activity context;
 	ArrayList<Transactions> desc;
 	/**
 	 * Copied from the row when the edit dialog opens; they are the old values that updatedatabase
 	 * matches on, so they must stay unchanged until Update is pressed.
 	 */
 	String tempdate,tempdebit,tempcredit,tempdescription,tempbalance;	 
	DatePicker editpicker;
	EditText editdescription,editamount;
 	RadioButton editcreditRB,editdebitRB;
    Button editsave,editcancel,edit,delete,cancel;
	Vibrator vib;
	static String namevalue;
    

	public AccountDetailAdapter(Activity context, ArrayList<Transactions> description) {
		super(context, R.layout.accountdetail_element,description);
		this.context = context;
		desc=description;
		vib = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	/**
	 * A fresh row is inflated on each call, and its final TextViews are captured by the listeners,
	 * so the popup acts on exactly what this row shows.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		final View rowView= inflater.inflate(R.layout.accountdetail_element, null, true);
		final TextView date = (TextView) rowView.findViewById(R.id.textView1);
		final TextView description = (TextView) rowView.findViewById(R.id.textView2);
		final TextView credit = (TextView) rowView.findViewById(R.id.textView3);
		final TextView debit = (TextView) rowView.findViewById(R.id.textView4);
		final TextView balance = (TextView) rowView.findViewById(R.id.textView5);
		
		Transactions descobject = desc.get(position);
		date.setText(descobject.getDate());
		description.setText(descobject.getDescription());
		// Credit, debit and balance are stored as strings; each must parse as a double or getView
		// throws NumberFormatException.
		credit.setText(PasswordScreen.roundingOffNicely(Double.parseDouble(descobject.getCredit())));
		debit.setText(PasswordScreen.roundingOffNicely(Double.parseDouble(descobject.getDebit())));
		balance.setText(PasswordScreen.roundingOffNicely(Double.parseDouble(descobject.getBalance())));
		
				
		// A zero credit marks a debit entry (red strip), including a row where both are zero;
		// otherwise a zero debit marks a credit entry (green). A row with both nonzero keeps the
		// layout's own background.
		if(Double.parseDouble(descobject.getCredit())==0){
			rowView.setBackgroundResource(R.drawable.redstrip);
		}else if(Double.parseDouble(descobject.getDebit())==0){
			rowView.setBackgroundResource(R.drawable.greenstrip);
		}
	
		rowView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
			vib.vibrate(200);
			
			LayoutInflater inflator = LayoutInflater.from(getContext());
		    final View viewinflate= inflator.inflate(R.layout.itemtouchpopup, null);
		    // Not cancelable, so the popup only closes through one of its three buttons.
		    final Dialog alert=new Dialog(getContext());
		    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    alert.setCancelable(false);
			alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			alert.setContentView(viewinflate);
			alert.show();
			
			edit=(Button) viewinflate.findViewById(R.id.button1);  		         
			delete=(Button) viewinflate.findViewById(R.id.button2);  
			cancel=(Button) viewinflate.findViewById(R.id.button3);
			
			cancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alert.dismiss();   /*cancel button of poup rather then delete*/
					
				}
			});
			
			delete.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The match uses the row's displayed text, so the delete only hits rows of the open
					// account whose stored values equal these formatted strings.
					String deldate=date.getText().toString();
					String deldesc=description.getText().toString();
					String delcredit=credit.getText().toString();
					String deldebit=debit.getText().toString();
					deletedatabase(deldate, deldesc, delcredit, deldebit);
					
					// The adapter's list is not changed here, so the data is re-read and the
					// screen restarted with a zoom transition to show the result.
					AccountDetail.parsedatabase(context); 
					alert.dismiss();
					context.startActivity(new Intent(context, AccountDetail.class));
					context.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
					context.finish();
				               
				}
			});
			
			
		   edit.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					LayoutInflater inflator = LayoutInflater.from(getContext());
				    final View viewinflate2= inflator.inflate(R.layout.addtransaction, null);
				    final Dialog alert2=new Dialog(getContext());
				    alert2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    alert2.setCancelable(false);
					alert2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					alert2.setContentView(viewinflate2);
					alert2.show();

				    editpicker=(DatePicker) viewinflate2.findViewById(R.id.datePicker1);
				    editcreditRB=(RadioButton) viewinflate2.findViewById(R.id.creditrb);
				    editdebitRB=(RadioButton) viewinflate2.findViewById(R.id.debitrb);
				    editamount=(EditText) viewinflate2.findViewById(R.id.amount);
				    editdescription= (EditText)viewinflate2.findViewById(R.id.editText2);
				    editsave=(Button) viewinflate2.findViewById(R.id.button1);
				    editsave.setText("Update");
				    editcancel=(Button) viewinflate2.findViewById(R.id.button2);
				    
				    tempdate=date.getText().toString();
				    tempdescription=description.getText().toString();
				    tempcredit=credit.getText().toString();
				    tempdebit=debit.getText().toString();
				    tempbalance=balance.getText().toString();
				    
				    // The shown date is day-month-year; for example "05-03-yy" gives day 5, month
				    // 3 and a year token that anticompressyear widens. DatePicker months are
				    // zero-based, so month 3 is passed as 2.
				    String[] arr=tempdate.split("-");
					int expandedyear=Integer.parseInt(AccountDetail.anticompressyear(arr[2]));
					editpicker.init(expandedyear, Integer.parseInt(arr[1])-1, Integer.parseInt(arr[0]), null);
					editdescription.setText(tempdescription);
					
					
					// Credit text "0" is taken as a debit entry, so the debit button is checked
					// and the debit amount loaded; any other credit text is taken as a credit
					// entry.
					if(tempcredit.equals("0"))
					{
						editcreditRB.setChecked(false);
						editdebitRB.setChecked(true);
						editamount.setText(tempdebit);
					}else{
						editcreditRB.setChecked(true);
						editdebitRB.setChecked(false);
						editamount.setText(tempcredit);
					}
						
					// Cancel closes both the edit dialog and the popup beneath it without touching
					// the database.
					editcancel.setOnClickListener(new OnClickListener() {
							
						@Override
						public void onClick(View v) {
								alert2.dismiss();
								alert.dismiss();
							}
					});
					
					editsave.setOnClickListener(new OnClickListener() {
							
						@Override
						public void onClick(View v) {
							
					                // Both stay empty if neither radio button is checked. An
					                // amount text that is not a number is refused.
					                String newcredit = "";
					                String newdebit = "";
									// Rebuilds the date in the stored day-month-year form: pad
									// gives two digits, the zero-based month gets 1 added back,
									// and the year is compressed again, so 7 March becomes
									// "07-03-" plus the compressed year.
									String newdate=pad(editpicker.getDayOfMonth())+"-"+pad(editpicker.getMonth()+1)+"-"+AccountDetail.compressyear(""+editpicker.getYear());
									String newdesc=editdescription.getText().toString();
									try{
									if(editcreditRB.isChecked()){ 
										newcredit= PasswordScreen.roundingOffNicely(Double.parseDouble(editamount.getText().toString()));
										newdebit="0";
									}
									if(editdebitRB.isChecked()){
										newdebit=PasswordScreen.roundingOffNicely(Double.parseDouble(editamount.getText().toString()));
										newcredit="0";
									}
									}catch(NumberFormatException e){
										Toast.makeText(context, "Enter all details", Toast.LENGTH_LONG).show();
										return;
									}
									
									// Every row of the open account equal to the old four values
									// is rewritten, so identical entries change together.
									updatedatabase(newdate,newdesc,newcredit,newdebit,tempdate,tempdescription,tempcredit,tempdebit);
									AccountDetail.parsedatabase(context); 
									
									alert2.dismiss();
									alert.dismiss();
									
									// Both dialogs are closed before the screen is restarted and
									// this activity finished.
									context.startActivity(new Intent(context, AccountDetail.class));
									context.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
									context.finish();
							}
						});		 			    
				}
			});
			
				
				return true;
			}
		});		
			
		return rowView;
		
	}

	/**
	 * Opens the database through DataBaseHelper, createDataBase before openDataBase, runs one
	 * bound DELETE and closes it. Any exception is printed and swallowed, so the caller's refresh
	 * still runs when nothing was deleted.
	 */
	public void deletedatabase(String date,String desc,String credit,String debit)
	{
		DataBaseHelper myDbHelper = new DataBaseHelper(context);

		try {
			myDbHelper.createDataBase();

			myDbHelper.openDataBase();
			// Rows of the open account are matched on all four columns, so duplicates with the
			// same values are all removed.
			String sql1="DELETE FROM AccountDescription WHERE Account=? AND Date=? AND Description=? AND Credit=? AND Debit=?";
			myDbHelper.myDataBase.execSQL(sql1, new Object[]{AccountsList.account_sel, date, desc, credit, debit});
			myDbHelper.close();
		
		}catch (Exception e) {e.printStackTrace();}		
	}
	
	/**
	 * The first four arguments are the new values and the last four the old ones, which are bound
	 * after the account in the WHERE clause. Errors are printed and swallowed as in
	 * deletedatabase.
	 */
	public void updatedatabase(String date,String desc,String credit,String debit,String previousdate,String previousdesc,String previouscredit,String previousdebit)
	{
		DataBaseHelper myDbHelper = new DataBaseHelper(context);

		try {
			myDbHelper.createDataBase();
			myDbHelper.openDataBase();
			String sql2="UPDATE AccountDescription SET " +
					"Date=?, " +
					"Description=?, " +
					"Credit=?, " +
					"Debit=? " +
					"WHERE " +
					"Account=? AND " +
					"Date=? AND " +
							"Description=? AND " +
								"Credit=? AND " +
									"Debit=?";
			myDbHelper.myDataBase.execSQL(sql2, new Object[]{date, desc, credit, debit,
					AccountsList.account_sel, previousdate, previousdesc, previouscredit, previousdebit});
			myDbHelper.close();
				}catch (Exception e) {e.printStackTrace();}	
	}
	
	/**
	 * Left-pads a day or month to two digits: 7 gives "07", 12 stays "12".
	 */
	private static String pad(int c) {
		if (c >= 10)
		return String.valueOf(c);
		else
		return "0" + String.valueOf(c);
		}
	
		
}
