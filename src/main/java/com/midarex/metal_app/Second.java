/*
 * Reuses MainActivity's layout and clicks; tapping imgbtn2 here does nothing.
 */
package com.midarex.metal_app;

import android.widget.ImageView;

public class Second extends MainActivity {
	@Override
	ImageView ownButton() {
		return imgbtn2;
	}
}
