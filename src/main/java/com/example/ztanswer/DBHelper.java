package com.example.ztanswer;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * onCreate builds no tables, so isExistDbData must copy the bundled file before this helper first
 * opens it.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String TAG = "DBHelper";
	public static final String CONTACTS_TABLE = "xxsj";
	public static final String DATABASE_NAME = "ztanswer.db";
	public static final int DATABASE_VERSION = 4;
	/** The folder of the file that the helper opens; set by isExistDbData. */
	public static String DATABASE_PATH = "/data/data/com.example.ztanswer/databases/";
	/**
	 * Set by onUpgrade while the database is being opened, so it is only meaningful after the
	 * first query.
	 */
	public boolean IsUpdate = false;
	
	public DBHelper(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
		Log.d(TAG,"DBHelper Name:"+DATABASE_NAME);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int old, int newVersion) {
		// Only flag the upgrade; the caller replaces the database file
		this.IsUpdate = true;
		Log.d(TAG,"onUpgrade old:"+old+" new:"+newVersion);
	}
	
	public void execSQL(String str){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(str);
		Log.d(TAG,"Execute SQL "+str+"  succesfully");
	}
	
	public Cursor query(String sql,String[] args){
		SQLiteDatabase db = getReadableDatabase();
		Log.d(TAG,"Query SQL "+sql+ "being excuted....");
		return db.rawQuery(sql, args);
	}
	
	/**
	 * Copies the raw resource only when the file is absent and never overwrites an existing one.
	 * Returns false only if the copy throws, and then leaves no file behind.
	 */
	public static boolean isExistDbData(Context context){
		DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
		File filedata = new File(DATABASE_PATH + DATABASE_NAME);
		boolean success = true;
		FileOutputStream outputStream = null;
		InputStream inputStream = null;
		try {
			if(!filedata.exists()){
				File dbDir = new File(DATABASE_PATH);
				if (!dbDir.exists()){
					dbDir.mkdirs();
				}
				// Copy the bundled database out of the raw resources
				outputStream = new FileOutputStream(filedata);
		        inputStream = context.getResources().openRawResource(R.raw.ztanswer);
		        int len = 0;
		        byte[] buf = new byte[1024];
		        // read returns -1 at end of stream, and only the len bytes filled in each
		        // 1024-byte pass are written.
		        while ((len = inputStream.read(buf)) != -1)
		        {
		            outputStream.write(buf, 0, len);
		        }
		        inputStream.close();
		        outputStream.flush();
		        outputStream.close();
		        Log.d(TAG,"NotExistDbData Copy "  + DATABASE_PATH + DATABASE_NAME);
			}else{
				Log.d(TAG,"ExistDbData "  + DATABASE_PATH + DATABASE_NAME);
			}
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
			// Close what was opened and remove the partial copy, so the next call copies again
			try {
				if (inputStream != null) inputStream.close();
				if (outputStream != null) outputStream.close();
			} catch (IOException e1) {
			}
			filedata.delete();
		}
		return success;
		
	}
	/**
	 * Returns true when the file was absent or deleted, and false only when delete fails.
	 */
	public static boolean DeleteDBFile(){
		File filedata = new File(DATABASE_PATH + DATABASE_NAME);
		if (filedata.exists()){
			if(filedata.delete()){
				Log.d(TAG,"onUpgrade Delete File "  + DATABASE_PATH + DATABASE_NAME + "  succesfully");
			}
			else{
				Log.d(TAG,"onUpgrade Delete File "  + DATABASE_PATH + DATABASE_NAME + " Failed!");
				return false;
			}
		}
		return true;
	}

}
