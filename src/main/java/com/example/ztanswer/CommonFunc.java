/*
 * Holds one process-wide Context in a static field, set and read through static accessors.
 */
package com.example.ztanswer;

import android.content.Context;

public class CommonFunc{
	public static Context g_Context;
	public static  void SetAppContext(Context con)
	{
		g_Context = con;
	}
	public static Context GetAppContext()
	{
		return g_Context;
	}
}
