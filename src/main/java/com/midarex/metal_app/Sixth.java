/*
 * Reuses MainActivity's layout and clicks; tapping imgbtn6 here does nothing.
 */
package com.midarex.metal_app;

import android.widget.ImageView;

public class Sixth extends MainActivity {
	@Override
	ImageView ownButton() {
		return imgbtn6;
	}
}
