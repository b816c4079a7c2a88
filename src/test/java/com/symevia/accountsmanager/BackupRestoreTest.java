/*
 * Drives the account list's backup and restore dialogs end to end, checking the toasts shown and
 * the files left in the backups folder. Tests make backups with backUp and select rows in the
 * restore dialog with pick, whose positions follow the list's backupDBName entries.
 */
package com.symevia.accountsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class BackupRestoreTest extends AppDriver {

	/**
	 * Backups are expected here as name.db, e.g. monday.db, beside exports such as Cash.xls.
	 */
	static File folder() {
		return new File(Environment.getExternalStorageDirectory(), "Accounts Manager");
	}

	static void backUp(AccountsList list, String name) {
		click(list, R.id.backupImage);
		fill(R.id.editText1, name, R.id.save);
	}

	/** Checks the backup of that name in the restore dialog. */
	static void pick(AccountsList list, Dialog restore, String name) {
		ListView backups = (ListView) restore.findViewById(R.id.listView1);
		// Rows must be in backupDBName order; a name missing from that list gives -1.
		row(backups, list.backupDBName.indexOf(name)).performClick();
	}

	@Test
	public void backsUpAndRestoresTheDatabase() throws Exception {
		AccountsList list = addAccount(addAccount(openList(), "Cash"), "Bank");
		backUp(list, "monday");
		assertEquals("Backup Successful!", toast());
		assertTrue(new File(folder(), "monday.db").isFile());
		// Rows are Bank then Cash, so removing row 0 leaves Cash until the restore brings Bank
		// back.
		longPress(rows(list), 0);
		click(dialog(), R.id.button2);
		list = follow(list, AccountsList.class);
		assertEquals(Arrays.asList("Cash"), names(list));
		click(list, R.id.restoreImage);
		Dialog restore = dialog();
		pick(list, restore, "monday");
		click(restore, R.id.button1);
		assertEquals("Restore Successful!", toast());
		assertEquals(Arrays.asList("Bank", "Cash"), names(follow(list, AccountsList.class)));
	}

	@Test
	public void deletesABackupAndListsOnlyTheBackupsLeft() throws Exception {
		AccountsList list = addAccount(openList(), "Cash");
		backUp(list, "monday");
		backUp(list, "tuesday");
		AccountDetail cash = open(list, "Cash");
		click(cash, R.id.topimage1);
		click(dialog(), R.id.popupleft21);
		assertTrue(new File(folder(), "Cash.xls").isFile());
		list = back(cash);
		click(list, R.id.restoreImage);
		Dialog restore = dialog();
		// Cash.xls shares the folder, yet only the two .db backups become rows.
		assertEquals(2, ((ListView) restore.findViewById(R.id.listView1)).getCount());
		click(restore, R.id.button1);
		assertEquals("Please select a backup to restore...", toast());
		click(restore, R.id.button2);
		assertEquals("Please select a backup to delete...", toast());
		pick(list, restore, "monday");
		click(restore, R.id.button2);
		assertEquals("Selected backup deleted...", toast());
		assertFalse(new File(folder(), "monday.db").exists());
		assertEquals(Arrays.asList("tuesday"), list.backupDBName);
		// Deleting one of two backups keeps the dialog open; deleting the last one closes it.
		assertTrue(restore.isShowing());
		pick(list, restore, "tuesday");
		click(restore, R.id.button2);
		assertFalse(restore.isShowing());
		click(list, R.id.restoreImage);
		assertEquals("No backup exists...", toast());
	}

	@Test
	public void backupRefusesBlankNamesAndNamesOutsideItsFolder() throws Exception {
		AccountsList list = openList();
		click(list, R.id.restoreImage);
		assertEquals("No backup exists...", toast());
		backUp(list, "  ");
		assertEquals("Blank detail...", toast());
		// The prompt stays open after the blank name, so this fills the same field; ../x would
		// resolve to x.db at the storage root.
		fill(R.id.editText1, "../x", R.id.save);
		assertEquals("Backup Failed!", toast());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "x.db").exists());
	}
}
