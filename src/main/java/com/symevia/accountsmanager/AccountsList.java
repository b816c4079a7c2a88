/*
 * Shows the account list screen: it loads every account with its balance from the local database,
 * shows the running total and colours the top strip green, red or blue by its sign. Pop-up dialogs
 * add accounts, back up the database to a folder on external storage, restore or delete those
 * backups, pick a currency and change password settings. Many actions save their result and then
 * start a fresh copy of this activity and finish the current one, so that onResume reloads the
 * list. A finishOnPause flag decides whether leaving the screen ends it, and the adapters share
 * selection fields with the dialogs that use them.
 */
package com.symevia.accountsmanager;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class AccountsList extends Activity {
	
	/**
	 * Bound once in onCreate; onResume gives it a new AccountsListAdapter on every resume.
	 */
	ListView listView;
	ImageView addAccount,backup,restore;
	TextView text,finalBalanceText;
	
	/**
	 * Refilled from the AccountsName table by parseDatabase on each resume; totalbalance sums its
	 * balances.
	 */
	public ArrayList<Transactions> al_accounts = new ArrayList<Transactions>();
	/**
	 * Display names of backups with the ".db" removed. The restore dialog's adapter holds this
	 * same list instance, so the refills in the restore handler and in deleteDB show up after
	 * notifyDataSetChanged.
	 */
	public ArrayList<String> backupDBName = new ArrayList<String>();
	
	ImageView topImageLeft,topImageRight;
	
	public String appLink="http://market.android.com/search?q=pname:com.symevia.accountsmanager";
	/**
	 * Name of the backup ticked in the restore dialog, without ".db"; an empty string means
	 * nothing is selected, and the restore and delete buttons refuse to act on it.
	 */
	public String finalCheckedDB = "";
	
	/**
	 * Row index ticked in the restore list, or -1 for none; RestoreListAdapter.getView reads it to
	 * keep at most one box checked.
	 */
	int checkedPosition=-1;
	
	RelativeLayout topLayout;
	
	/**
	 * Set to true in onResume. onPause finishes the activity unless a handler set this to false
	 * just before it opened another app, such as share, feedback or the store.
	 */
	boolean finishOnPause;
	
	/**
	 * Row index ticked in the currency list, or -1; the currency save button refuses -1 and
	 * otherwise uses it to index al_curr.
	 */
	int checkedPositionCurrency = -1;

	/**
	 * Progress dialog shown by PostTask.onPreExecute and dismissed in onPostExecute.
	 */
	ProgressDialog pd;
	/**
	 * Written only by totalbalance(); onResume reads it afterwards to pick the strip colour.
	 */
	double totalBalance=0;
	//----creating a public static arraylist,save the Arraylist of beans(CountryName,CurrencySymbol,CurrencySign)
	public static ArrayList<CurrencyBean> al_curr;
	public static String account_sel;
	public SharedPreferences sortPref;
	
	/**
	 * Binds the views and wires every click handler; the list itself is not loaded here but in
	 * onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountslist);
		
		listView = (ListView)findViewById(R.id.listView);
		addAccount = (ImageView)findViewById(R.id.addImage);
		backup = (ImageView)findViewById(R.id.backupImage);
		restore = (ImageView)findViewById(R.id.restoreImage);
		text = (TextView)findViewById(R.id.texthidden);
		finalBalanceText = (TextView)findViewById(R.id.finalBalText);
		
		topImageLeft = (ImageView)findViewById(R.id.topimage1);
		topImageRight = (ImageView)findViewById(R.id.topimage2);
		
		topLayout = (RelativeLayout)findViewById(R.id.topLayout);
		
		//----first time introduced
		if(PasswordScreen.currencySelected.getBoolean("selected", false)==false){
			// A fresh list is made before showCurrencyPopUp because PostTask.doInBackground clears
			// and fills al_curr and would fail on null. Once a currency is saved, "selected" is
			// true and later launches only read the stored symbol, defaulting to "Rs. ".
			al_curr = new ArrayList<CurrencyBean>();
			showCurrencyPopUp();
		}else{
			//----if user has already selected currency previously
			PasswordScreen.Currency=PasswordScreen.currencySelected.getString("Currency", "Rs. ");
		}
		//----popup menu at top image1
		topImageLeft.setOnClickListener(new View.OnClickListener() {
			      public void onClick(View v) {
			    // Left menu: a dismissable title-less dialog with a transparent background. Each
			    // button closes it before opening its own flow.
			    final View viewinflate = LayoutInflater.from(AccountsList.this).inflate(R.layout.leftimagepopup, null);
			    final Dialog alert = new Dialog(AccountsList.this);
			    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.setCancelable(true);
				alert.setCanceledOnTouchOutside(true);
				alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				alert.setContentView(viewinflate);
				alert.show();
			    //-----------------------Buttons inside the popup---------------------------------------------\\
				Button changeCurrency=(Button)viewinflate.findViewById(R.id.popupleft1);
				Button changePwd=(Button)viewinflate.findViewById(R.id.popupleft2);
				Button changeRecoveryNumber=(Button)viewinflate.findViewById(R.id.popupleft3);
				
				//----set function for buttons
				changeCurrency.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert.dismiss();
						al_curr = new ArrayList<CurrencyBean>();
						showCurrencyPopUp();
					}
				});
				changePwd.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert.dismiss();
						passwordReset();
					}
				});
				changeRecoveryNumber.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert.dismiss();
						addPasswordRecoveryNumber();
					}
				});
				//----end of buttons function
				
			      }
			    });
		
		//----popup menu at top image2
		topImageRight.setOnClickListener(new View.OnClickListener() {
			     public void onClick(View v) {
			    // Right menu for feedback, rating, sharing and more apps; each of these opens
			    // another app.
			    final View viewinflate = LayoutInflater.from(AccountsList.this).inflate(R.layout.rightimagepopup, null);
			    final Dialog alert = new Dialog(AccountsList.this);
			    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.setCancelable(true);
				alert.setCanceledOnTouchOutside(true);
				alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				alert.setContentView(viewinflate);
				alert.show();
			    //-----------------------Buttons inside the popup---------------------------------------------\\
				Button feedback=(Button)viewinflate.findViewById(R.id.popupright1);
				Button rateus=(Button)viewinflate.findViewById(R.id.popupright2);
				Button shareapp=(Button)viewinflate.findViewById(R.id.popupright3);
				Button moreapp=(Button)viewinflate.findViewById(R.id.popupright4);
				
				//----set function for buttons
				feedback.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Cleared so the onPause caused by the external app does not finish this
						// screen; onPause sets it back to true.
						finishOnPause = false;
						alert.dismiss();
						feedback();
					}
				});
				rateus.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finishOnPause = false;
						alert.dismiss();
						// The market URI asks the system for a store app; if none is installed,
						// startActivity throws ActivityNotFoundException.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.symevia.accountsmanager")));
					}
				});
				shareapp.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finishOnPause = false;
						alert.dismiss();
						shareApp();
					}
				});
				moreapp.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finishOnPause = false;
						//----open link for more application
						alert.dismiss();
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")));
					}
				});
				//---------------------------------END---------------------------------------------\\
			      }
			    });	
		//----add a new account......
		addAccount.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addAccount();
			}
		});
				
		//----backup database function
		backup.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reuses the add-account layout with a different hint, so the name field doubles
				// as the backup name.
				final Dialog dialog = new Dialog(AccountsList.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.addaccount);
				dialog.setCancelable(false);
				Button save = (Button) dialog.findViewById(R.id.save);
				Button cancel = (Button) dialog.findViewById(R.id.cancel);
				final EditText editText = (EditText) dialog.findViewById(R.id.editText1);
				editText.setHint("Enter backup name...");
				
				//----save button.......
				save.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The blank check uses the trimmed text, but the untrimmed text is what
						// gets used: "march " becomes "march .db".
						if (!editText.getText().toString().trim().equals("")) {
							exportDB(editText.getText().toString()+".db");
							dialog.cancel();
						} else {
							Toast.makeText(AccountsList.this, "Blank detail...",Toast.LENGTH_LONG).show();
						}
					}
				});
				
				//----cancel button....
				cancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
				
				dialog.show();
			}
		});
		
		//----restore database function
		restore.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Rebuilds the backup list from the folder each time the restore dialog opens.
				backupDBName.clear();
				File sd = new File(Environment.getExternalStorageDirectory() + "/Accounts Manager");
				
				//----get all .db files from the folder
				if (sd.exists()) {
					// Any file whose name contains ".db" is listed with it removed, e.g.
					// "march.db" shows as "march".
					File[] sdDirList = sd.listFiles();
					for (int i = 0; i < sdDirList.length; i++) {
						if (sdDirList[i].getName().contains(".db")) {
							backupDBName.add(sdDirList[i].getName().replace(".db",""));
						}
					}
					
					//----create popup
					final Dialog dialog = new Dialog(AccountsList.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog.setContentView(R.layout.restore);
					dialog.setCancelable(false);
					
					//----three button
					Button restore = (Button) dialog.findViewById(R.id.button1);
					Button delete = (Button) dialog.findViewById(R.id.button2);
					Button cancel = (Button) dialog.findViewById(R.id.button3);
					
					//----list view
					ListView restoreList = (ListView) dialog.findViewById(R.id.listView1);
					
					//----create adapter for restoredlist
					final RestoreListAdapter rla =new RestoreListAdapter(AccountsList.this,backupDBName);
					restoreList.setAdapter(rla);
					
					//----restore button.........
					restore.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// importDB adds the ".db" back, so "march" selected restores
							// "march.db".
							if(!finalCheckedDB.equals("")){
								importDB(finalCheckedDB+".db");
								dialog.cancel();
							}else{
								Toast.makeText(AccountsList.this,"Please select a backup to restore...",Toast.LENGTH_LONG).show();
								
							}
						}
					});
					
					//----delete button
					delete.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// After deleteDB the shared list holds only the remaining backups. If
							// any remain, the selection is cleared and the list redrawn; if none
							// remain, the dialog closes.
							if(!finalCheckedDB.equals("")){
								deleteDB(finalCheckedDB+".db");
								Toast.makeText(AccountsList.this,"Selected backup deleted...",Toast.LENGTH_LONG).show();
								if(backupDBName.size()!=0){
									finalCheckedDB="";
									checkedPosition=-1;
									rla.notifyDataSetChanged();									
								}else{
									dialog.cancel();
								}
							}else{
								Toast.makeText(AccountsList.this,"Please select a backup to delete...",Toast.LENGTH_LONG).show();
								
							}
						}
					});
					
					//----cancel button
					cancel.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.cancel();
						}
					});
					
					// The dialog is built even when the folder has no backups, but it is only
					// shown if at least one ".db" file was found.
					if(backupDBName.size()!=0){
						dialog.show();						
					}else{
						Toast.makeText(AccountsList.this,"No backup exists...",Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(AccountsList.this,"No backup exists...",Toast.LENGTH_LONG).show();
				}
			}
		});
		
	}
	
	//--------------------------------------------------Function on resume--------------------------------------------------\\
	@Override
	public void onResume() {
		// Runs on first start and on each return. Because every restart creates a new instance,
		// this is where the list, total and strip are refreshed.
		super.onResume();
		// Reset on each resume, so only an explicit false set just before leaving keeps the
		// activity alive through onPause.
		finishOnPause = true;
		//---called for app ratting
		AppRater.app_launched(this);
		//----show ads
		if(PasswordScreen.isPaidVersion==true){
			// An ad request is loaded only when PasswordScreen.isPaidVersion is true.
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest req= new AdRequest();
			adView.loadAd(req);
		}
		//----open the database
		parseDatabase();
		//----display or remove the text for tap on + symbol when the list is zero...
		if(al_accounts.size()==0){
			text.setVisibility(View.VISIBLE);
		}else{
			text.setVisibility(View.GONE);
		}
		//----display balance 
		finalBalanceText.setText("Total Balance : "+PasswordScreen.Currency+totalbalance());
		//----colour the top strip by the total balance
		if(totalBalance==0){
			//----blue strip will be shown
			Bitmap bitmap = BitmapFactory.decodeResource(AccountsList.this.getResources(), R.drawable.bluestrip);
			// totalBalance here was just recomputed by the totalbalance() call in the text above.
			// If that call moved below these checks, the strip would use the value from the
			// previous calculation. A total of -12.5 gives red, 0 gives blue and 40 gives green.
			Drawable d = new BitmapDrawable(AccountsList.this.getResources(), bitmap);
			topLayout.setBackgroundDrawable(d);
		}else if(totalBalance>0){
			//----green strip will be shown
			Bitmap bitmap = BitmapFactory.decodeResource(AccountsList.this.getResources(), R.drawable.greenstrip);
			Drawable d = new BitmapDrawable(AccountsList.this.getResources(), bitmap);
			topLayout.setBackgroundDrawable(d);
		}else if(totalBalance<0){
			//----red strip will be shown
			Bitmap bitmap = BitmapFactory.decodeResource(AccountsList.this.getResources(), R.drawable.redstrip);
			Drawable d = new BitmapDrawable(AccountsList.this.getResources(), bitmap);
			topLayout.setBackgroundDrawable(d);
		}
		//----show toast
		if(PasswordScreen.showToast1==true){
			// The hint is shown at most once per run of the app, and only when there is at least
			// one account, because showToast1 is then cleared.
			if(al_accounts.size()>0){
				Toast.makeText(AccountsList.this, "Long-Click on any row to EDIT & DELETE entries...", Toast.LENGTH_SHORT).show();
				PasswordScreen.showToast1=false;				
			}
		}
		// A new adapter is built each time over al_accounts, which parseDatabase has just
		// reloaded.
		AccountsListAdapter ala= new AccountsListAdapter(AccountsList.this,al_accounts);
		listView.setAdapter(ala);
	}
	
	//--------------------------------------------------END (Function on resume) --------------------------------------------------\\
	//--------------------------------------------------Function on pause--------------------------------------------------\\
		@Override
		public void onPause() {
			// Pressing home or opening any screen without clearing the flag ends this activity, so
			// the next visit runs onCreate again.
			super.onPause();
			// Each in-app navigation in this class also calls finish() itself, so those paths end
			// the activity either way.
			if(finishOnPause){
				finish();
			}else{
				finishOnPause = true;
			}
		}
	//--------------------------------------------------END (onPause)--------------------------------------------------\\
	//---------------------------------------------------addAccount-------------------------------------------------------\\
	public void addAccount(){
		// Blank names are rejected, names matching an existing account in any case are rejected,
		// and otherwise the account is inserted and the screen restarted so it appears in sorted
		// order.
		final Dialog dialog = new Dialog(AccountsList.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.addaccount);
		dialog.setCancelable(false);
		Button save = (Button) dialog.findViewById(R.id.save);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		final EditText editText = (EditText) dialog.findViewById(R.id.editText1);
		
		//----save button......
		save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!editText.getText().toString().trim().equals("")){
					// The duplicate check and the insert both get the untrimmed text, so "Cash "
					// is not treated as a duplicate of "Cash".
					if(checkDuplicacy(editText.getText().toString())==false){
						addInDatabase(editText.getText().toString());
						AppRater.app_launched(AccountsList.this);
						dialog.cancel();
						// Starting a new copy and finishing this one makes the new instance's
						// onResume reload the list.
						Intent intent = new Intent(AccountsList.this,AccountsList.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
						finish();
					}else{
						Toast.makeText(AccountsList.this, editText.getText().toString()+" already exist.Please select other name", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(AccountsList.this, "Blank detail..." , Toast.LENGTH_LONG).show();
				}
			}
		});
		
		//----cancel button.........
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();
	}
	//---------------------------------------------------addAccount-------------------------------------------------------//
	//----Add to database
	public void addInDatabase(String name){
		// New accounts always start with the balance string "0", which keeps totalbalance's
		// parseDouble working for them.
		String listdb1[]={name,"0"};
		
		DataBaseHelper myDbHelper = new DataBaseHelper(AccountsList.this);
		try {
			//----open the database
			 myDbHelper.createDataBase();
	 		 // createDataBase runs before openDataBase, as in every database method here.
	 		 myDbHelper.openDataBase();
			//----insert in database
	 		String sql1 = "INSERT INTO AccountsName (Accounts,Balance)VALUES (?,?)";
			// The values are passed as bind arguments, so quotes in an account name are stored
			// literally. Any failure is only printed, and the account is then not added.
			myDbHelper.myDataBase.execSQL(sql1, listdb1);
			myDbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	//----parseDatabase
	public void parseDatabase(){
		//----open the database
		al_accounts.clear();
		// The list is cleared before the query, so a failed query leaves it empty and no earlier
		// rows stay behind.
		DataBaseHelper myDbHelper = new DataBaseHelper(AccountsList.this);
		try {
			 myDbHelper.createDataBase();
	  		 myDbHelper.openDataBase();
			
			 // NOCASE sorts ignoring case, e.g. "bank", "Cash", "atm" come out as atm, bank, Cash.
			 Cursor c = myDbHelper.myDataBase.rawQuery("SELECT * FROM AccountsName order by Accounts COLLATE NOCASE asc", null);
			 c.moveToFirst();
			 if(c!=null){
				 if(c.getCount()>0){
					do {
					 Transactions tran = new Transactions();

					 tran.setAccName(c.getString(c.getColumnIndex("Accounts")));
					 tran.setBalance(c.getString(c.getColumnIndex("Balance")));

					 al_accounts.add(tran);
					} while (c.moveToNext());
				 }
			 }
			 //----close the cursor
			 c.close();
			 myDbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//-----share the app-------------------------------------------------------------------------------
    public void shareApp(){
    	final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		final String shareBody = "Manage your financial transactions easily by Accounts Manager App.\nDownload it from the below link :\n"+appLink;
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Accounts Manager");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		AccountsList.this.startActivity(Intent.createChooser(sharingIntent, "Share Accounts Manager via"));	
    }
    //----END (share the app)-------------------------------------------------------------------------------
    //----Send the feedback \ \ \ \ \ \ \ \ \ \ \ \ \ \ \  \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ 
    public void feedback(){
    	 final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		 //----create a string array of email
		 String[] aEmailList = { "feedback@accounts.example"};
		 //----pass the values to email intent
		 emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
		 emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		 emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Accounts Manager Feedback");
		 emailIntent.setType("message/rfc822");
		 startActivity(Intent.createChooser(emailIntent,"Accounts Manager Feedback"));
    }
    //----End (Send the feedback )    \ \ \ \ \ \ \ \ \ \ \ \ \ \ \  \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ \ 

    //------------------------------------------------------CHECK IF ACCOUNT NAME EXIST ALREADY--------------------------------------------------\\
	    public boolean checkDuplicacy(String name){
	    	// Scans every row and compares names ignoring case, stopping at the first match. If
	    	// the query throws, it returns false, which lets the name through.
	    	boolean isExist=false;
	    	DataBaseHelper myDbHelper = new DataBaseHelper(AccountsList.this);
			try {
				//----open the database
				 myDbHelper.createDataBase();
		  		 myDbHelper.openDataBase();
		  		 Cursor c = myDbHelper.myDataBase.rawQuery("SELECT * FROM AccountsName", null);
				 c.moveToFirst();
				 if(c!=null){
					 if(c.getCount()>0){
						do {
							// For example, "CASH" matches a stored "cash", so the add is refused.
							if(name.equalsIgnoreCase(c.getString(c.getColumnIndex("Accounts")))){
								isExist=true;
								break;
							}
						 } while (c.moveToNext());
					 }
				 }
				 //----close the cursor
				 c.close();
				 myDbHelper.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
	    	return isExist;
	    	
	    }
    //------------------------------------------------------END (CHECK IF ACCOUNT NAME EXIST ALREADY)-----------------------------------------------\\    
	    
    //----backup database to sd card----\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	    
	    private void exportDB(String dbname){
	        	// Copies the live database file byte for byte into the backup folder under the
	        	// given name; an existing file of that name is overwritten.
	        	try {
	 
	            	File sd = new File(Environment.getExternalStorageDirectory() + "/Accounts Manager");
	            	// mkdir makes only the last folder level; external storage itself is expected
	            	// to exist.
	            	if(!sd.exists()) { sd.mkdir(); }
	                File data = Environment.getDataDirectory();
	                
	                // If the folder cannot be written, the method returns without any message.
	                if (sd.canWrite()) {
	                    String currentDBPath = "/data/com.symevia.accountsmanager/databases/accountdetail.db";
	                    File currentDB = new File(data, currentDBPath);
	                    // Names that resolve outside the backup folder throw IOException here,
	                    // which the catch below turns into "Backup Failed!".
	                    File backupDB = backupFile(sd, dbname);

	                     
	                    @SuppressWarnings("resource")
	    				FileChannel src = new FileInputStream(currentDB).getChannel();
	                    @SuppressWarnings("resource")
	    				FileChannel dst = new FileOutputStream(backupDB).getChannel();
	                    // The copy length is taken from the source channel's size at this moment,
	                    // from position 0.
	                    dst.transferFrom(src, 0, src.size());
	                    src.close();
	                    dst.close();
	                    
	                    Toast.makeText(getApplicationContext(), "Backup Successful!", Toast.LENGTH_SHORT).show();
	               }
	           } catch (Exception e) {
	                Toast.makeText(getApplicationContext(), "Backup Failed!", Toast.LENGTH_SHORT).show();
	           }
	           
	    }
	    
	  //----restore database from sd card----\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	    
	    public void importDB(String dbname) {
	    	
	    	// Mirrors exportDB in the other direction, then restarts the activity so the next
	    	// onResume reads the restored data.
	    	try {
	            	File sd = new File(Environment.getExternalStorageDirectory() + "/Accounts Manager");
	                File data = Environment.getDataDirectory();
	                
	                // As in exportDB, nothing happens and no message appears when the folder
	                // cannot be written.
	                if (sd.canWrite()) {
	                    String currentDBPath = "/data/com.symevia.accountsmanager/databases/accountdetail.db";
	                    File currentDB = new File(data, currentDBPath);
	                    // Same backupFile check as in exportDB; here the backup is read and the live
	                    // database file is overwritten.
	                    File backupDB = backupFile(sd, dbname);
	                    FileChannel src = new FileInputStream(backupDB).getChannel();
	                    FileChannel dst = new FileOutputStream(currentDB).getChannel();
	                    dst.transferFrom(src, 0, src.size());
	                    src.close();
	                    dst.close();
	                    
	                    Toast.makeText(getApplicationContext(), "Restore Successful!", Toast.LENGTH_SHORT).show();
	                    startActivity(new Intent(AccountsList.this,AccountsList.class));
	                    finish();
	               }
	           } catch (Exception e) {

	                Toast.makeText(getApplicationContext(), "Restore Failed!", Toast.LENGTH_SHORT).show();

	           }
	    	           
	    }
    //----END database restore function----\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

	    private File backupFile(File dir, String name) throws IOException {
	    	// Resolves the name inside dir and returns it only if its canonical path still starts
	    	// with dir's canonical path plus a separator.
	    	File f = new File(dir, name);
	    	String base = dir.getCanonicalPath() + File.separator;
	    	// Canonical paths resolve "..", so "../x.db" lands in the parent folder and is
	    	// rejected. Adding the separator also stops a sibling folder whose name starts with
	    	// the same text from passing.
	    	if (!f.getCanonicalPath().startsWith(base)) {
	    		throw new IOException("Invalid backup name: " + name);
	    	}
	    	return f;
	    }
	    
  //----delete a .db file
	    public void deleteDB(String dbname){
	    	// Deletes the file whose full name equals dbname, and in the same pass rebuilds
	    	// backupDBName from the ".db" files that remain.
	    	File sd = new File(Environment.getExternalStorageDirectory() + "/Accounts Manager");
			
			//----delete the chosen file and list the remaining ones
			if (sd.exists()) {
				// The list is cleared only when the folder exists; otherwise it is left as it was.
				backupDBName.clear();
				File[] sdDirList = sd.listFiles();
				for (int i = 0; i < sdDirList.length; i++) {
					// Exact match on the full name, e.g. "march.db"; the deleted file is skipped
					// so it does not reappear in the list.
					if (sdDirList[i].getName().equals(dbname)) {
						sdDirList[i].delete();
					}else if (sdDirList[i].getName().contains(".db")) {
						backupDBName.add(sdDirList[i].getName().replace(".db",""));						
					}
				}	
			}
	    }
    //----List adpater for Restore ----\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	    
	    public class RestoreListAdapter extends ArrayAdapter<String> {
			/**
			 * Single-choice list of backup names; selection lives in the outer checkedPosition and
			 * finalCheckedDB fields rather than in the adapter.
			 */
			private final Activity context;
			ArrayList<String> al;
			public RestoreListAdapter(Activity context, ArrayList<String> description) {
				super(context, R.layout.restorelist_element, description);
				this.context=context;
				al=description;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = context.getLayoutInflater();
				// A new row is inflated on every call, so no recycled row can carry an old
				// listener.
				View rowView = inflater.inflate(R.layout.restorelist_element, null, true);
				final CheckBox cb=(CheckBox)rowView.findViewById(R.id.checkBox);
				cb.setChecked(false);
				cb.setText(al.get(position));
				
				// The checked state is set before the listener is attached, so setting it here
				// never fires the listener below.
				if(checkedPosition==position){
					cb.setChecked(true);
				}else{
					cb.setChecked(false);									
				}

				//----set the function of check box
					cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Ticking a box records it and redraws the list, which unticks every
							// other row. Unticking clears the selection, leaving nothing chosen.
							if(cb.isChecked()){
								finalCheckedDB=al.get(position);
								checkedPosition = position;
								notifyDataSetChanged();
							}else{
								finalCheckedDB="";
								checkedPosition = -1;							
							}
						}
					});			
				return rowView;
			}
	    }	
    //----end List adpater for Restore ----\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	    
	//----list adapter for currency list class CurrencyListAdapter
	    
	public class CurrencyListAdapter extends ArrayAdapter<CurrencyBean> {
		/**
		 * Same single-choice pattern as RestoreListAdapter, tracked in checkedPositionCurrency.
		 */
		private final Activity context;
		ArrayList<CurrencyBean> al;
		public CurrencyListAdapter(Activity context, ArrayList<CurrencyBean> description) {
			super(context, R.layout.currency_pop_up_row, description);
			this.context=context;
			al=description;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = context.getLayoutInflater();
			View rowView = inflater.inflate(R.layout.currency_pop_up_row, null, true);
			final CheckBox cb=(CheckBox)rowView.findViewById(R.id.checkBox);
			TextView countryname = (TextView) rowView.findViewById(R.id.textView1);
			TextView currencySign = (TextView) rowView.findViewById(R.id.textView2);
			cb.setChecked(false);
			CurrencyBean crb=al.get(position);
			countryname.setText(crb.getCountry());
			// A row shows the country, then symbol and sign, as in symbol(sign).
			currencySign.setText(crb.getSymbol()+"("+crb.getSign()+")");

			if(checkedPositionCurrency==position){
				cb.setChecked(true);
			}else{
				cb.setChecked(false);									
			}

			//----set the function of check box
			cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Only the index is kept here; the sign is read from al_curr when Save is
					// pressed.
					if(cb.isChecked()){
						checkedPositionCurrency = position;
						notifyDataSetChanged();
					}else{
						checkedPositionCurrency = -1;						
					}
				}
			});
			return rowView;
		}
	    } 
	
	//----END List adpater for currency list class CurrencyListAdapter----\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

	//----Show popup of Currency ----\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	    public void showCurrencyPopUp(){
	    	// al_curr must be non-null before this call, because doInBackground clears it; both
	    	// callers assign a new list first.
	    	new PostTask().execute("Start");
	    }
	    
	  //----Post Task which builds the currency list asynchronously and then shows the popup
	  	private class PostTask extends AsyncTask<String, Integer, String> {
	  		
	  		/**
	  		 * pd is set here on the UI thread and dismissed in onPostExecute, before the picker
	  		 * dialog appears.
	  		 */
	  		@Override
	  		protected void onPreExecute() {
	  			super.onPreExecute();
	  			pd=ProgressDialog.show(AccountsList.this,"","Loading Currencies...");
	  			
	  		}
	  		@Override
	  		protected String doInBackground(String... args) {
	  			
	  				// Fills al_curr from three parallel arrays by the same index, so SymbolArr and
	  				// SignArr must be at least as long as countryNameArr.
	  				al_curr.clear();
	  				for (int i = 0; i < CurrencyDetails.countryNameArr.length; i++) {
	  					CurrencyBean cbr=new CurrencyBean();
	  					cbr.setCountry(CurrencyDetails.countryNameArr[i]);
	  					cbr.setSymbol(CurrencyDetails.SymbolArr[i]);
	  					cbr.setSign(CurrencyDetails.SignArr[i]);
	  					al_curr.add(cbr);
	  				}
	  			return null;
	  		}

	  		@Override
	  		protected void onProgressUpdate(Integer... values) {
	  			super.onProgressUpdate(values);
	  		}

	  		@Override
	  		protected void onPostExecute(String result) {
	  			super.onPostExecute(result);
	  			// The picker cannot be cancelled; the only way out is Save with a selected row.
	  			pd.dismiss();

	  			final Dialog dialog = new Dialog(AccountsList.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.currency_pop_up);
				dialog.setCancelable(false);
				Button save = (Button) dialog.findViewById(R.id.savebutton);
				ListView currlist = (ListView) dialog.findViewById(R.id.listViewCurr);
			
				CurrencyListAdapter cla = new CurrencyListAdapter(AccountsList.this, al_curr);
				currlist.setAdapter(cla);		
				dialog.show();
				
				save.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Refuses to save until a row is ticked, so checkedPositionCurrency is a
						// valid index when used below.
						if(checkedPositionCurrency==-1){
							Toast.makeText(AccountsList.this, "Please select your preferred currency...", Toast.LENGTH_LONG).show();
						}else{
							//----put currency sign in preference to show in starting
							SharedPreferences.Editor edits = PasswordScreen.currencySelected.edit();
							edits.putBoolean("selected", true);
							// A trailing space is stored with the sign, so sign "$" and a total of
							// 12.5 display as "Total Balance : $ 12.5".
							edits.putString("Currency", al_curr.get(checkedPositionCurrency).getSign()+" ");
							edits.commit();
							dialog.cancel();
							Intent intent = new Intent(AccountsList.this,AccountsList.class);
							startActivity(intent);
							overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
							finish();
						}
					}
				});
	  		}
	  	}
    //----END (Show popup of Currency) ----\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	    
		//----this function is used to add password recovery number
		public void addPasswordRecoveryNumber(){
			// Saves a non-blank, trimmed recovery number to the password preferences, then
			// restarts the screen. The dialog cannot be cancelled and has no cancel button, so the
			// user must enter a number to close it.
			final Dialog dialog = new Dialog(AccountsList.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.recovery);
			dialog.setCancelable(false);
			Button save = (Button) dialog.findViewById(R.id.save);
			final EditText pwdedit = (EditText) dialog.findViewById(R.id.pwdedit);

			save.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String recoveryNumber = pwdedit.getText().toString().trim();
					// Trimmed first, so input of only spaces counts as blank.
					if(recoveryNumber.equals("")==false){
						//----shared preferences
						SharedPreferences.Editor prefEdit = PasswordScreen.passwordSelected.edit();
						prefEdit.putString("RecoveryNumber",recoveryNumber );
						prefEdit.commit();
						dialog.cancel();
						Toast.makeText(AccountsList.this,"Recovery number changed to "+recoveryNumber, Toast.LENGTH_LONG).show();
						//----restart this screen
						Intent intent = new Intent(AccountsList.this,AccountsList.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
						finish();
					}else{
						Toast.makeText(AccountsList.this,"Blank detail...",Toast.LENGTH_LONG).show();
					}
				}
			});
			dialog.show();
		}
		//----clear the password and go back to the password screen.........
		
		public void passwordReset(){
			//----shared preferences
			SharedPreferences.Editor prefEdit = PasswordScreen.passwordSelected.edit();
			// Marking the password unset and clearing it sends the user to PasswordScreen to
			// choose a new one; this screen is finished so back does not return here.
			prefEdit.putBoolean("isPasswordSet", false);
			prefEdit.putString("Password","" );
			prefEdit.commit();
			Intent intent = new Intent(AccountsList.this,PasswordScreen.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
		}

		//----calculate the total balance
		public String totalbalance() {
			// Reset first, so each call sums from zero and never adds onto an earlier total.
			totalBalance=0;
			if(al_accounts.size()!=0){
				for(int i=0;i<al_accounts.size();i++){
					Transactions t=al_accounts.get(i);
					// Every stored balance must parse as a double. For example, "10.5" and "-3"
					// give 7.5.
					totalBalance+=Double.parseDouble(t.getBalance()); 
				}			
			}
			// The field keeps the exact sum for the colour check, while the returned string is the
			// value formatted by PasswordScreen.roundingOffNicely.
			return PasswordScreen.roundingOffNicely(totalBalance);
		}
}
