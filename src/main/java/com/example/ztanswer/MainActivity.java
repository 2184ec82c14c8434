/*
 * Runs a lookup screen over the bundled SQLite table xxsj. onCreate first makes sure the database
 * file has been copied out and opens it through DBHelper. If the helper flags a version upgrade,
 * onCreate closes it, deletes the file, copies it again and reopens it, then lists rows with id
 * below 10. A search turns the typed text into a key with HzPyUtil.cn2py and swaps a
 * prefix-matched cursor into the shared adapter; typing two or more characters triggers it too.
 * The voice button starts speech recognition, and onActivityResult posts the converted first
 * result through jumpHandler, which fills the text box and clicks search.
 */
package com.example.ztanswer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

public class MainActivity extends Activity {
	
	/**
	 * Ties the recognizer's reply in onActivityResult to the request made by the voice button.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 123456;
	private static final String TAG = "MainActivity";
	private Button btnSearch;
	private Button btnVoice;
	private EditText edtData;
	private ListView listSearch;
	private TextView textSearch;
	DBHelper dbHelper;
	Cursor cursor;
	CursorAdapter listItemAdapter;
	String strUuid ;
	private Context mContext;
	/**
	 * Puts the message's string into the text box, then runs the search click handler on it.
	 */
	private Handler jumpHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			edtData.setText((String)msg.obj);
			 btnSearch.performClick();
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UmengUpdateAgent.update(this);
		mContext = this;
		CommonFunc.SetAppContext(getApplicationContext());
		MobclickAgent.setDebugMode(true);
		setContentView(R.layout.activity_main);
		try {
		    // The flag is looked up by reflection because the field exists only on some platform
		    // versions; when it is found, it is added to the window flags.
		    final int flag = WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY").getInt(null);
		    getWindow().addFlags(flag);
		} catch (NoSuchFieldException e) {
		    // Ignore since this field won't exist in most versions of Android
		} catch (IllegalAccessException e) {
		    Log.w(TAG, "Could not access FLAG_NEEDS_MENU_KEY in addLegacyOverflowButton()", e);
		}

        edtData = findViewById(R.id.edtData);
        btnSearch = findViewById(R.id.btnSearch);
        btnVoice = findViewById(R.id.btnVoice);
        textSearch = findViewById(R.id.textSearch);
        listSearch = findViewById(R.id.listSearch);
        edtData.setFocusable(true);
        // The copy must come before the helper opens the file, or SQLite would create an empty
        // database without xxsj, so a failed copy ends the screen instead.
        if (!DBHelper.isExistDbData(this)){
        	finish();
        	return;
        }
        dbHelper = new DBHelper(this);
        // Opening the database for this query is what lets SQLiteOpenHelper run onUpgrade when the
        // stored version is below DATABASE_VERSION, so IsUpdate can only be checked after this
        // call.
        cursor = dbHelper.query("select * from xxsj where id<10", null);
        // On a version upgrade, replace the database with the bundled copy
        if (dbHelper.IsUpdate == true){
        	// The helper is closed before the file is deleted, so no open connection still points
        	// at the old file.
        	dbHelper.close();
        	DBHelper.DeleteDBFile();
        	// The file is gone now, so this copies the bundled database again; a failed copy ends
        	// the screen as in the first check.
        	if (!DBHelper.isExistDbData(this)){
        		finish();
        		return;
        	}
        	dbHelper = new DBHelper(this);
        	cursor = dbHelper.query("select * from xxsj where id<10", null);
        	
        }
        // Moves the cursor onto its first row; on an empty result moveToNext returns false and the
        // adapter still receives the cursor.
        cursor.moveToNext();
        listItemAdapter = new CursorAdapter(this, cursor);
        listSearch.setAdapter(listItemAdapter);   
        
        // textSearch is only hidden here; when there are no rows at startup it is left as laid
        // out.
        if (listItemAdapter.getCount()>0){
        	textSearch.setVisibility(View.GONE);
        }
		btnSearch.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String strSearch =edtData.getText().toString();
				// The key comes from HzPyUtil.cn2py, so the skey column is matched against the
				// converted text, not the raw input.
				String strKey = HzPyUtil.cn2py(strSearch);
				// An empty key runs no query and leaves the previous cursor and list in place.
				if (strKey.length()>0){
					String strQuery = "select * from xxsj where skey like ?";
					Log.d(TAG,"btnSearch :" + strQuery);
					// The key is bound as a parameter with a trailing %, so for a key abc only
					// rows whose skey starts with abc are returned.
					cursor = dbHelper.query(strQuery, new String[]{strKey + "%"});
					cursor.moveToNext();
					// The new cursor replaces the adapter's one and notifyDataSetChanged redraws
					// the list from it; the activity's cursor field is updated as well.
					listItemAdapter.SetCursor(cursor);
					listItemAdapter.notifyDataSetChanged();
					// Unlike at startup, the empty message is shown again when a search finds
					// nothing.
					if (listItemAdapter.getCount()>0){
			        	textSearch.setVisibility(View.GONE);
			        }
					else{
						textSearch.setVisibility(View.VISIBLE);
					}
				}
				return ;
			}
			
		});
		
		btnVoice.setOnClickListener(new View.OnClickListener(){
	        @Override
	        public void onClick(View v) {
	        	// The analytics event is logged on each press, before it is known whether
	        	// recognition is available.
	        	MobclickAgent.onEvent(mContext, "btn_voice");
	            try {
	                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
	                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
	                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
	                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "请开始说话");
	                // The reply comes back through onActivityResult with this request code.
	                startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	            } catch (ActivityNotFoundException e) {
	                // No activity handles the recognition intent, so a dialog offers to open a
	                // fixed web address in a viewer; cancelling just closes it.
	                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
	                builder.setTitle("语音识别");
	                builder.setMessage("您的手机暂不支持语音搜索功能，点击确定下载安装Google语音搜索软件。您也可以在各应用商店搜索“语音搜索”进行下载安装。");
	                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        Uri uri = Uri.parse("http://android.d.cn/rm/2/756/7797/?http://down.androidgame-store.com/201308141848/FE0F1E46962EC542E2A7138FBFE5BA84/new/game1/3/109803/voice_actions_2.apk");
	                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
	                        startActivity(it);
	                    }
	                });
	                builder.setNegativeButton("取消", null);
	                builder.show();
	            }
	        }
	    });
		edtData.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Search automatically once at least two characters are entered
				if (s.length()>=2){
					MobclickAgent.onEvent(mContext,"btn_search");
					// setText from jumpHandler also passes through here, so a recognized phrase of
					// two or more characters is searched here and then again by the handler's own
					// click.
					btnSearch.performClick();
				}
			}
			
		});
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	    case R.id.menu_exit:
	    	finish();
	        return true;
	    // Other items do nothing but are still reported as handled.
	    default:
	        return true;
	    }
	}
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	     super.onActivityResult(requestCode, resultCode, data);

	     // Cancelled recognitions and replies to other requests are ignored.
	     if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
	         ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
	         // Only the first candidate is used, after the same cn2py conversion that the search
	         // applies.
	         if (matches.size() > 0) {
	            Message msg = new Message();
	            msg.obj = HzPyUtil.cn2py(matches.get(0));
	            // Posting through the handler defers the text update and search click to a later
	            // turn of the main message loop.
	            jumpHandler.sendMessage(msg);
	           
	         }
	     }
	 }
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume is paired with the onPause call below for the analytics agent.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	

}
