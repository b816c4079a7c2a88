/*
 * Lists every account with its balance and lets the user open, rename or delete one. A tap stores
 * the row's name in AccountsList.account_sel and starts AccountDetail. A long press opens a popup:
 * rename checks checkDuplicacy and then changes the name in both AccountsName and
 * AccountDescription, and delete removes the account's transactions and then the account itself.
 * After a rename or delete, AccountDetail.parsedatabase runs, AccountsList is started again and
 * the current activity finished, so the list is rebuilt.
 */
package com.symevia.accountsmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class AccountsListAdapter extends ArrayAdapter<Transactions> {

	private final Activity context;
	ArrayList<Transactions> al;
	Button edit,delete,cancel;
	Typeface boldFont,regularFont;
	Vibrator vib;
	
	public AccountsListAdapter(Activity context , ArrayList<Transactions> description) {
		super(context, R.layout.accountslist_element,description);
		this.context = context;
		al=description;
		// Both fonts are loaded from assets once per adapter, not once per row.
		boldFont=Typeface.createFromAsset(context.getAssets(),"fonts/arialbd.ttf");
		regularFont=Typeface.createFromAsset(context.getAssets(),"fonts/arial.ttf");
		vib = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		final View rowView= inflater.inflate(R.layout.accountslist_element, null, true);
		final TextView name = (TextView) rowView.findViewById(R.id.textView);
		name.setTypeface(boldFont);
		TextView bal=(TextView) rowView.findViewById(R.id.textView2);
		bal.setTypeface(regularFont);
		
		Transactions t=al.get(position);
		name.setText(t.getAccName());
		// The balance is parsed as a double for the label but as a float for the colour test
		// below.
		bal.setText("Balance : "+PasswordScreen.Currency + PasswordScreen.roundingOffNicely(Double.parseDouble(t.getBalance())));

		// Background follows the sign of the balance: zero blue, positive green, negative red.
		if(Float.parseFloat(t.getBalance())==0){
			rowView.setBackgroundResource(R.drawable.blue);
		}else if(Float.parseFloat(t.getBalance())>0){
			rowView.setBackgroundResource(R.drawable.green);
		}else if(Float.parseFloat(t.getBalance())<0){
			rowView.setBackgroundResource(R.drawable.red);
		}
		
		rowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// account_sel is the static handoff that AccountDetailAdapter's queries read to
				// pick the account.
				AccountsList.account_sel=name.getText().toString();
				context.startActivity(new Intent(context,AccountDetail.class));
				
			}
		});
		
		rowView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				vib.vibrate(200);
				final View viewinflate= LayoutInflater.from(getContext()).inflate(R.layout.itemtouchpopup, null);
			    final Dialog alert=new Dialog(getContext());
			    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			    alert.setCancelable(false);
				alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				alert.setContentView(viewinflate);
				alert.show();
				
				edit=(Button) viewinflate.findViewById(R.id.button1);  		         
				delete=(Button) viewinflate.findViewById(R.id.button2); 
				cancel=(Button) viewinflate.findViewById(R.id.button3);
				
				edit.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The popup closes before the rename dialog opens, so Cancel in the rename
						// dialog returns straight to the list.
						alert.dismiss();
						
						final Dialog dialog = new Dialog(context);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						dialog.setCancelable(false);
						dialog.setContentView(R.layout.addaccount);

						final Button save = (Button) dialog.findViewById(R.id.save);
						save.setText("Update");
						Button cancel = (Button) dialog.findViewById(R.id.cancel);
						final EditText editText=(EditText) dialog.findViewById(R.id.editText1);
						
						// The old name is captured now, so both UPDATEs target the name the row
						// showed when the dialog opened.
						final String prevName=name.getText().toString();
						editText.setText(prevName);
						save.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								
								final String newName=editText.getText().toString();
								// The check ignores case and includes this account, so keeping the
								// same name, or changing only its case, is refused with the toast.
								if(!checkDuplicacy(newName)){
								DataBaseHelper myDbHelper = new DataBaseHelper(context);
								try {
									myDbHelper.createDataBase();
									myDbHelper.openDataBase();
									// Both tables are renamed so the account's transactions stay
									// linked through their Account column.
									String sql2="UPDATE AccountsName SET Accounts=? WHERE Accounts=?";
									myDbHelper.myDataBase.execSQL(sql2, new Object[]{newName, prevName});
									String sql3="UPDATE AccountDescription SET Account=? WHERE Account=?";
									myDbHelper.myDataBase.execSQL(sql3, new Object[]{newName, prevName});
									myDbHelper.close();
									dialog.cancel();
									AccountDetail.parsedatabase(context);
									alert.dismiss();
									
									context.startActivity(new Intent(context,AccountsList.class));
									context.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
									context.finish();
								}
								catch (SQLException sqle) {
									throw sqle;
								} catch (IOException e) {
									Log.i("EXCEPTION", "IO Exception");
								}}else{
									Toast.makeText(context, newName+" already exist.Please select other name", Toast.LENGTH_LONG).show();
								}
								
							}
						});
						
						cancel.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.cancel();
							}
						});
						dialog.show();
						
					}
				});
				
				cancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert.dismiss();
						
					}
				});
				
				delete.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						deletedatabase(name.getText().toString());
						AccountDetail.parsedatabase(context); 
						alert.dismiss();
						context.startActivity(new Intent(context,AccountsList.class));
						context.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
						context.finish();
					}
				});
				return true;
			}
	
		
	});
		return rowView;
	}
	
	/**
	 * Transactions go first, then the name row, both matched exactly on the given name.
	 */
	public void deletedatabase(String name)
	{
		DataBaseHelper myDbHelper = new DataBaseHelper(context);

		try {
			myDbHelper.createDataBase();

			myDbHelper.openDataBase();
			String sql1="DELETE FROM AccountDescription WHERE Account=?";
			myDbHelper.myDataBase.execSQL(sql1, new Object[]{name});
			String sql2="DELETE FROM AccountsName WHERE Accounts=?";
			myDbHelper.myDataBase.execSQL(sql2, new Object[]{name});
			myDbHelper.close();

		}catch(SQLException sqle){
			throw sqle;
		}
		catch(IOException e){
			Log.i("EXCEPTION","IO Exception");
		}
	}

	/**
	 * Scans every AccountsName row with equalsIgnoreCase and stops at the first match; an empty
	 * table or any caught exception yields false.
	 */
	public boolean checkDuplicacy(String name){	
		boolean isExist=false;
		DataBaseHelper myDbHelper = new DataBaseHelper(context);
		try {
			myDbHelper.createDataBase();
			myDbHelper.openDataBase();
		
				String qu1 = "SELECT * FROM AccountsName";
				Cursor c = myDbHelper.myDataBase.rawQuery(qu1,null);
				c.moveToFirst();
				
				// With zero rows the count test skips the do-while, which would otherwise read
				// from an empty cursor.
				if(c!=null)
					if(c.getCount()>0)
				do{
					String text=c.getString(c.getColumnIndex("Accounts"));
					if(name.equalsIgnoreCase(text)){
						isExist=true;
						break;}
				}while(c.moveToNext());
				
				c.close();
				myDbHelper.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return isExist;
	}
	
}
