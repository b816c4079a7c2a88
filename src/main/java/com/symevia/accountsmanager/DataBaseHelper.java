package com.symevia.accountsmanager;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Opens the app's database, accountdetail.db, at the path that backup and restore copy:
 * AccountsName(Accounts, Balance) holds the accounts and AccountDescription(Account, Date,
 * Description, Credit, Debit, Balance) their entries.
 */
public class DataBaseHelper {

	private static final String DB_NAME = "accountdetail.db";

	private final Context myContext;

	public SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		this.myContext = context;
	}

	private File databaseFile() {
		return new File(Environment.getDataDirectory(), "data/" + myContext.getPackageName() + "/databases/" + DB_NAME);
	}

	/** Creates the database file and its tables when they are not there yet. */
	public void createDataBase() throws IOException {
		File file = databaseFile();
		File folder = file.getParentFile();
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("Cannot create " + folder);
		}
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS AccountsName (Accounts TEXT, Balance TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS AccountDescription (Account TEXT, Date TEXT, Description TEXT, Credit TEXT, Debit TEXT, Balance TEXT)");
		db.close();
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(databaseFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	public synchronized void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
	}
}
