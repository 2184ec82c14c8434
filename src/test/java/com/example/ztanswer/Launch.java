/*
 * Resolves the package's launcher intent, builds the activity class it names through its
 * lifecycle, then prints the title, each listed question with its answer, and whether the
 * no-result text is visible.
 */
package com.example.ztanswer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's MAIN/LAUNCHER activity as a launcher does and prints what the
 * screen shows. Run with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.ztanswer");
		// The component's class name is loaded by reflection; asSubclass throws ClassCastException
		// if that class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println("== " + activity.getTitle());
		// Both columns come from the same adapter rows, so the two lists have equal size and index
		// i pairs a question with its answer.
		List<String> answers = MainActivityTest.column(activity, R.id.answer);
		List<String> questions = MainActivityTest.column(activity, R.id.question);
		for (int i = 0; i < questions.size(); i++) {
			System.out.println(questions.get(i) + " = " + answers.get(i));
		}
		// The textSearch view is the no-result text, so visible here means the list is empty.
		boolean shown = activity.findViewById(R.id.textSearch).getVisibility() == View.VISIBLE;
		System.out.println("no-result text shown: " + shown);
	}
}
