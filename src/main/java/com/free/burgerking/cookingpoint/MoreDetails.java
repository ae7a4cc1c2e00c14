/*
 * store fills the developer-page and rating URLs only when cid is 1; any other cid leaves both of
 * them null.
 */
package com.free.burgerking.cookingpoint;

import android.content.Context;

public class MoreDetails {
	public static int cid=1;
	public static String defaultUrl;
	public static String RateUrl;
	public static void store(Context c){
		switch (cid) {
		case 1:
			defaultUrl="https://play.google.com/store/apps/developer?id=Example+Developer";
			RateUrl="https://play.google.com/store/apps/details?id="+c.getPackageName();
			break;
		default:
			break;
		}
	}
}
