/*
 * Shows the startup screen. It starts the SDK loader, measures the display into both its own
 * fields and the shared ScreenInfo singleton, then sizes the title texts, margins and icon against
 * a 720 by 1280 reference. After one second it opens MainActivity and finishes itself.
 */
package com.rendador.photoeditor.beardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.startup.kit.StartupKit;
import lib.beard.editor.core.ScreenInfo;

import sdk.app.core.startup.SdkLoader;

import com.dreamgirl.beardphotoeditor.R;

public class SplashActivity extends Activity {
	public ScreenInfo screenInfo = ScreenInfo.getInstance();
	public int screenHeight;
	public int screenWidth;
	public Typeface typeface;
	/**
	 * Scales a size given for a 720-pixel-wide screen to the real width, truncating. For example,
	 * on a 1080-pixel width, scale(120) is 1080 × 120 / 720 = 180.
	 */
	public final int scale(int size) {
		return (this.screenWidth * size) / 720;
	}
	public TextView titleLine1, titleLine2, companyLabel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SdkLoader.with(this, new StartupKit());

			setContentView(R.layout.splash);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Height and width are written both to the ScreenInfo singleton and to this activity's
			// fields, which scale and the margin math read.
			this.screenInfo
					.height = this.screenHeight = metrics.heightPixels;
			this.screenInfo
					.width = this.screenWidth = metrics.widthPixels;
			typeface = Typeface.createFromAsset(getAssets(),
					"orange_juice.ttf");
			this.titleLine1 = (TextView) findViewById(R.id.tvAppName1);
			this.titleLine1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(120));
			this.titleLine1.setTypeface(this.typeface);
			this.titleLine2 = (TextView) findViewById(R.id.tvAppName2);
			this.titleLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(140));
			this.titleLine2.setTypeface(this.typeface);
			this.companyLabel = (TextView) findViewById(R.id.tvCompanyName);
			this.companyLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(30));
			this.companyLabel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			((RelativeLayout.LayoutParams) this.titleLine2.getLayoutParams()).bottomMargin = (this.screenHeight * 50) / 1280;
			((RelativeLayout.LayoutParams) this.companyLabel.getLayoutParams()).bottomMargin = (this.screenHeight * 40) / 1280;
			// The icon stays square at 300/720 of the width. On a 1080-pixel screen that is 450 ×
			// 450.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.ivAppIcon)
					.getLayoutParams();
			params.width = (this.screenWidth * 300) / 720;
			params.height = (this.screenWidth * 300) / 720;
			// After 1000 ms, opens MainActivity and then finishes, so back from there does not
			// return to the splash.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Intent intent = new Intent(SplashActivity.this,
							MainActivity.class);
					SplashActivity.this.startActivity(intent);
					SplashActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
							SplashActivity.this.finish();

				}
			}, 1000);

	}
}
