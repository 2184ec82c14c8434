/*
 * Runs MainActivity under Robolectric and checks the database copy at start, prefix search by key
 * from the box, typing and voice input, the dialog shown when no recognizer exists, and the exit
 * menu. Each test reads the list through column, which renders every adapter position, so
 * assertions see exactly the rows the adapter would show.
 */
package com.example.ztanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The four questions whose key starts with "zg", in the order the list shows them; searching
	 * "中国" must return exactly these.
	 */
	private static final List<String> ZG = Arrays.asList("中国的首都是哪里？", "中国最长的河流是哪条？",
			"中国有多少个省级行政区？", "中国古代四大发明是什么？");

	/**
	 * setup runs create through resume, so the database copy and the first listing have happened
	 * when this returns.
	 */
	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The text of the view with this id in each row that the list shows. */
	static List<String> column(Activity activity, int id) {
		// Passing null as convertView makes each getView inflate a fresh row, so no row's text
		// overwrites another's.
		ListView list = activity.findViewById(R.id.listSearch);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			texts.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return texts;
	}

	private static List<String> asked(Activity activity) {
		return column(activity, R.id.question);
	}

	/**
	 * Setting the text can itself search through the box's watcher; the click then searches
	 * whatever the box holds.
	 */
	private static void search(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.edtData)).setText(text);
		activity.findViewById(R.id.btnSearch).performClick();
	}

	private static int noResult(Activity activity) {
		return activity.findViewById(R.id.textSearch).getVisibility();
	}

	@Test
	public void startCopiesTheDatabaseAndListsRowsBelowTen() {
		MainActivity activity = start();
		List<String> questions = asked(activity);
		List<String> answers = column(activity, R.id.answer);
		assertEquals(9, questions.size());
		assertEquals("中国的首都是哪里？", questions.get(0));
		assertEquals("北京", answers.get(0));
		assertEquals("人体最大的器官是什么？", questions.get(8));
		assertEquals("皮肤", answers.get(8));
		assertEquals(View.GONE, noResult(activity));
		assertTrue(new File(DBHelper.DATABASE_PATH + DBHelper.DATABASE_NAME).exists());
		assertFalse(ShadowLog.getLogsForTag("UmengUpdateAgent").isEmpty());
		// Index 1 means exactly one analytics log entry comes before the resume call.
		assertEquals("onResume MainActivity", ShadowLog.getLogsForTag("MobclickAgent").get(1).msg);
	}

	@Test
	public void olderDatabaseIsReplacedByTheBundledCopy() {
		// Plants a version-3 database with one old row where the app keeps its copy; after start,
		// the bundled nine rows must be listed instead of the old row.
		File file = RuntimeEnvironment.getApplication().getDatabasePath(DBHelper.DATABASE_NAME);
		file.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE xxsj(id INTEGER PRIMARY KEY, skey TEXT, question TEXT, answer TEXT)");
		old.execSQL("INSERT INTO xxsj VALUES(1, 'jwt', '旧问题', '旧答案')");
		old.setVersion(3);
		old.close();

		MainActivity activity = start();
		assertEquals(9, asked(activity).size());
		assertEquals(ZG.get(0), asked(activity).get(0));
	}

	@Test
	public void interruptedCopyLeavesNoFileAndTheNextStartCopiesAgain() {
		final Context app = RuntimeEnvironment.getApplication();
		// Resources whose raw stream fails partway, simulating a copy interrupted by an I/O error.
		final Resources failing = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
				app.getResources().getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				return new InputStream() {
					private int left = 2048;

					@Override
					public int read() throws IOException {
						// Post-decrement lets 2048 reads return zero bytes; the 2049th throws.
						if (left-- == 0) {
							throw new IOException("read failed");
						}
						return 0;
					}
				};
			}
		};
		// With the failing resources the copy reports false, must leave no partial file behind,
		// and a normal start afterwards copies and lists all nine rows.
		assertFalse(DBHelper.isExistDbData(new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return failing;
			}
		}));
		assertFalse(new File(DBHelper.DATABASE_PATH + DBHelper.DATABASE_NAME).exists());
		assertEquals(9, asked(start()).size());
	}

	@Test
	public void searchMatchesTheKeyAsPrefix() {
		MainActivity activity = start();
		// "中国" converts to "zg"; every question whose key starts with it is listed.
		search(activity, "中国");
		assertEquals(ZG, asked(activity));
		assertEquals(View.GONE, noResult(activity));

		search(activity, "xyz");
		assertEquals(0, asked(activity).size());
		assertEquals(View.VISIBLE, noResult(activity));

		// Upper case is lowered to "zggd", which only the fourth question's key begins with.
		search(activity, "ZGGD");
		assertEquals(ZG.subList(3, 4), asked(activity));
		// " ？" converts to an empty key, and the previous result stays in place.
		search(activity, " ？");
		assertEquals(ZG.subList(3, 4), asked(activity));
	}

	@Test
	public void typingTwoCharactersSearches() {
		MainActivity activity = start();
		EditText box = activity.findViewById(R.id.edtData);
		// One character does not search, so the nine start rows remain.
		box.setText("z");
		assertEquals(9, asked(activity).size());
		box.append("g");
		assertEquals(ZG, asked(activity));
	}

	@Test
	public void voiceResultIsConvertedAndSearched() {
		MainActivity activity = start();
		activity.findViewById(R.id.btnVoice).performClick();
		Intent voice = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());

		shadowOf(activity).receiveResult(voice, Activity.RESULT_CANCELED, null);
		// Runs the tasks posted to the main looper by the result handling.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", ((EditText) activity.findViewById(R.id.edtData)).getText().toString());

		// Only the first recognition result is used: it is converted to "zg", written into the box
		// and searched; "世界" is ignored.
		Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("中国", "世界")));
		shadowOf(activity).receiveResult(voice, Activity.RESULT_OK, data);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("zg", ((EditText) activity.findViewById(R.id.edtData)).getText().toString());
		assertEquals(ZG, asked(activity));
	}

	@Test
	public void withoutRecognizerTheDialogOffersTheDownload() {
		MainActivity activity = start();
		// With activity checking on, starting the recognizer throws because nothing resolves it,
		// which makes the activity show the dialog.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.btnVoice).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		activity.findViewById(R.id.btnVoice).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Checking is turned off so the download intent is recorded even though no activity
		// resolves it.
		shadowOf(activity.getApplication()).checkActivities(false);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("android.d.cn", download.getData().getHost());
	}

	@Test
	public void exitMenuFinishes() {
		MainActivity activity = start();
		// PopupMenu only supplies an empty Menu for the options menu to be inflated into.
		Menu menu = new PopupMenu(activity, activity.findViewById(R.id.btnSearch)).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_exit)));
		assertTrue(activity.isFinishing());
	}
}
