/*
 * Runs the photo editing screen. It shows the photo held on the Global application object and lets
 * the user place a styled text overlay, pick from horizontal lists of sticker and frame drawables,
 * and swap the photo. It then renders the whole editing layout to a PNG and hands that file to the
 * FinalImage screen. onCreate must run first, because it sets up every view, both animations, the
 * static handler and both adapters that the click methods depend on. The font index and text color
 * live on the application object, so the dialog's spinner, color button and OK handler all read
 * and write the same values. A toolbar row and the two lists swap visibility, tracked by
 * galleryVisible, which onBackPressed uses to bring the toolbar back before it allows an exit.
 */
package com.rendador.photoeditor.beardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import lib.beard.editor.core.DelayedSetupTask;
import lib.beard.editor.core.EditorConfig;
import lib.beard.editor.core.ImageAdapter;
import lib.beard.editor.core.ImageItem;
import lib.beard.editor.core.MessageCallback;
import lib.beard.editor.core.OverlayTextView;
import lib.beard.editor.core.SaveScanListener;
import lib.beard.editor.core.ScreenInfo;
import lib.beard.editor.core.ShareScanListener;
import lib.beard.editor.core.TextColorListener;
import lib.beard.editor.core.color.picker.ColorPickerDialog;
import lib.beard.editor.core.sticker.StickerView;
import lib.gesture.touch.MultiTouchListener;

import com.dreamgirl.beardphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

@SuppressLint("HandlerLeak")
public class SelectedImageActivity extends Activity {
	public FrameLayout textFrame, stickerFrame;
	public Button saveButton;
	public ImageView mainImage, frameImageView, movImageView, textIcon, frameIcon, stickerIcon;
	public OverlayTextView textOverlay;
	public RecyclerView stickerRecycler, frameRecycler;

	public LinearLayout galleryLayout;
	public Spinner mStyleSpinner;
	public ImageButton mColorButton;
	public TranslateAnimation slideInAnimation, slideOutAnimation;
	/**
	 * True while the toolbar row is shown. It is false while a sticker or frame list has replaced
	 * it, and the next back press restores the toolbar instead of exiting.
	 */
	public boolean galleryVisible = true;

	public Global app;

	/**
	 * Asset font file names. The spinner row at position p and the OK handler both index this
	 * array, so their order must stay aligned with app.index.
	 */
	public String[] fontNames;

	/**
	 * Each array has 60 slots, filled in onCreate from drawables named sticker1 to sticker60 and
	 * s1 to s60. getIdentifier returns 0 for a name that does not exist, and that 0 is still
	 * wrapped in an item.
	 */
	public int[] sticker = new int[60], frames = new int[60];

	public ImageItem stickerItem, frameItem;

	public ImageAdapter stickerAdapter;

	public List<ImageItem> stickerItems = new ArrayList<>();
	public List<ImageItem> frameItems = new ArrayList<>();

	public ImageAdapter frameAdapter;

	/**
	 * Set by the first back press and cleared 2 seconds later. A second press inside that window
	 * exits the activity.
	 */
	public boolean isBackPressed = false;

	public ArrayList<View> views;
	public EditText et;

	/**
	 * Being static, it can be reached without a reference to the activity. Each onCreate replaces
	 * it with a handler bound to the newest instance.
	 */
	public static Handler handler;

	public StickerView currentSticker;

	/**
	 * Calls getInstance on both singletons before any lifecycle method runs, then fills the 19
	 * font file names used by the spinner and the OK handler.
	 */
	public SelectedImageActivity() {
		EditorConfig.getInstance();
		ScreenInfo.getInstance();
		fontNames = new String[19];
		fontNames[0] = "android_7.ttf";
		fontNames[1] = "daydreamer.ttf";
		fontNames[2] = "DroidSerif_Bold.ttf";
		fontNames[3] = "DroidSerif_BoldItalic.ttf";
		fontNames[4] = "DroidSerif_Italic.ttf";
		fontNames[5] = "DroidSerif_Regular.ttf";
		fontNames[6] = "FUZZXL__.TTF";
		fontNames[7] = "NeonDisco.ttf";
		fontNames[8] = "Vtks_Vinte_e_Cinco.ttf";
		fontNames[9] = "1.ttf";
		fontNames[10] = "2.ttf";
		fontNames[11] = "3.ttf";
		fontNames[12] = "4.ttf";
		fontNames[13] = "5.ttf";
		fontNames[14] = "6.ttf";
		fontNames[15] = "7.ttf";
		fontNames[16] = "8.ttf";
		fontNames[17] = "CHLORINR.TTF";
		fontNames[18] = "orange_juice.ttf";
	}

	/**
	 * Changes reach the overlay only on OK. Spinner picks, however, write app.index at once, so a
	 * cancelled dialog still changes the font that a later OK applies.
	 */
	public void addText(View view) {
		final Dialog textDialog = new Dialog(this);
		textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		textDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		textDialog.setContentView(R.layout.text_custom_dialog);
		// Back presses and outside taps cannot close the dialog, so only Cancel or OK dismiss it.
		textDialog.setCancelable(false);
		et = (EditText) textDialog.findViewById(R.id.et_view);
		et.setText(textOverlay.getText().toString().trim());
		textDialog.setTitle("Text Appearance");
		textDialog.show();
		mStyleSpinner = (Spinner) textDialog.findViewById(R.id.spinner_text_style);
		mColorButton = (ImageButton) textDialog.findViewById(R.id.ibtn_color_text);
		FontSpinnerAdapter adapter = new FontSpinnerAdapter(SelectedImageActivity.this, R.layout.spinner_row, fontNames);
		mStyleSpinner.setAdapter(adapter);
		mStyleSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Stored on the application object rather than the dialog, so the OK handler and
				// any later dialog see the last pick.
				SelectedImageActivity.this.app.index = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		mColorButton.setBackgroundColor(app.color);
		mColorButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker opens at the current app.color, and its result goes to a
				// TextColorListener built around this activity.
				new ColorPickerDialog(SelectedImageActivity.this,
						SelectedImageActivity.this.app.color,
						new TextColorListener(
								SelectedImageActivity.this))
						.show();
			}
		});
		((Button) textDialog.findViewById(R.id.btn_cancel)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				textDialog.dismiss();
			}
		});
		((Button) textDialog.findViewById(R.id.btn_ok)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Applies the color, the font at fontNames[app.index] and the trimmed text
				// together. For example, index 18 loads orange_juice.ttf.
				SelectedImageActivity.this.textOverlay.setTextColor(app.color);
				Typeface typeFace = Typeface.createFromAsset(SelectedImageActivity.this
								.getAssets(),
						SelectedImageActivity.this.fontNames[SelectedImageActivity.this.app.index]);
				textOverlay.setTypeface(typeFace);
				textOverlay.setText(et.getText().toString().trim());
				textDialog.dismiss();
			}
		});
		// Size and touch listener are set on every call, even if the dialog is cancelled, and each
		// call installs a new listener.
		textOverlay.setTextSize(58);
		textOverlay
				.setOnTouchListener(new MultiTouchListener());
	}

	public void back(View view) {
		this.onBackPressed();
	}

	/**
	 * Request code 222 must match the check in onActivityResult.
	 */
	public void change(View view) {
		Intent i = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		i.setType("image/*");
		startActivityForResult(Intent.createChooser(i, "Select File"), 222);
	}

	/**
	 * The image picked through change replaces the photo being edited.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks and other request codes are ignored. Load exceptions are only logged,
		// and the current photo stays.
		if (requestCode == 222 && resultCode == RESULT_OK) {
			try {
				// Loads at a 400x400 target size. The bitmap replaces both app.image and the
				// displayed image, so onDestroy later recycles this new bitmap.
				MainActivity.loadPickedImage(this, data.getData(), new SimpleTarget<Bitmap>(400, 400) {
					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
						app.image = resource;
						mainImage.setImageBitmap(resource);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void onBackPressed() {
		// Handles three cases: a list is showing, so both lists are hidden and the toolbar comes
		// back; a second press arrives within the window, so the activity exits; otherwise the
		// exit window is armed and a hint is shown.
		if (!this.galleryVisible) {
			this.galleryLayout.startAnimation(this.slideOutAnimation);
			this.galleryLayout.setVisibility(View.VISIBLE);
			this.frameRecycler.setVisibility(View.GONE);
			this.stickerRecycler.setVisibility(View.GONE);
			this.galleryLayout.setVisibility(View.VISIBLE);
			this.galleryVisible = true;
		} else if (this.isBackPressed) {
			super.onBackPressed();
			return;
		} else {
			this.isBackPressed = true;
			Toast.makeText(this, "Please click BACK again to exit",
					Toast.LENGTH_SHORT).show();
			// Clears the flag after 2000 ms, so the confirming press must come within 2 seconds.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					SelectedImageActivity.this.isBackPressed = false;
				}
			}, 2000);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_image);
		MainActivity.showInterstitial();

		views = new ArrayList<>();
		// Built in code with the application context and added to textFrame below. addText
		// configures it later.
		this.textOverlay = new OverlayTextView(this.getApplicationContext());
		this.app = (Global) getApplication();
		this.galleryLayout = (LinearLayout) findViewById(R.id.gallery1);
		this.galleryLayout.setVisibility(View.VISIBLE);
		this.stickerFrame = (FrameLayout) findViewById(R.id.frame_sticker);
		this.textFrame = (FrameLayout) findViewById(R.id.frame_text);
		this.saveButton = (Button) findViewById(R.id.save);
		this.mainImage = (ImageView) findViewById(R.id.imageview_id);
		this.movImageView = (ImageView) findViewById(R.id.iv_mov);
		this.frameImageView = (ImageView) findViewById(R.id.mFrameIv);
		this.textIcon = (ImageView) findViewById(R.id.text);
		this.frameIcon = (ImageView) findViewById(R.id.frame);
		this.stickerIcon = (ImageView) findViewById(R.id.stickers);
		this.textIcon.setPadding(MainActivity.scale(10),
				MainActivity.scale(10), MainActivity.scale(10),
				MainActivity.scale(10));
		this.frameIcon.setPadding(MainActivity.scale(10),
				MainActivity.scale(10), MainActivity.scale(10),
				MainActivity.scale(10));
		this.stickerIcon.setPadding(MainActivity.scale(10),
				MainActivity.scale(10), MainActivity.scale(10),
				MainActivity.scale(10));
		// Shows the bitmap from the application object, the same one onActivityResult replaces and
		// onDestroy recycles.
		this.mainImage.setImageBitmap(this.app.image);
		// DelayedSetupTask receives this activity and runs 600 ms later, after the views above are
		// bound.
		new Handler().postDelayed(new DelayedSetupTask(this), 600);
		RelativeLayout.LayoutParams galleryParam = (RelativeLayout.LayoutParams) this.galleryLayout
				.getLayoutParams();
		galleryParam.height = MainActivity.scale(120);
		RelativeLayout.LayoutParams buttonParam = (RelativeLayout.LayoutParams) this.saveButton
				.getLayoutParams();
		buttonParam.height = MainActivity.scale(90);
		buttonParam.width = MainActivity.scale(150);
		this.textFrame.addView(this.textOverlay);
		// Moves the view from a downward offset back to its place over 300 ms. With setFillAfter
		// false, the view ends at its layout position.
		this.slideInAnimation = new TranslateAnimation(0.0f, 0.0f,
				MainActivity.scale(100), 0.0f);
		this.slideInAnimation.setFillAfter(false);
		this.slideInAnimation.setDuration(300);
		this.slideOutAnimation = new TranslateAnimation(0.0f, 0.0f,
				MainActivity.scale(100), 0.0f);
		this.slideOutAnimation.setFillAfter(false);
		this.slideOutAnimation.setDuration(300);
		this.slideOutAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		this.slideInAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});

		//  handler
		handler = new Handler(new MessageCallback(this));

		stickerRecycler = (RecyclerView) findViewById(R.id.recycler_view_sticker);
		frameRecycler = (RecyclerView) findViewById(R.id.recycler_view_frame);

		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		stickerRecycler.setLayoutManager(mLayoutManager);

		RecyclerView.LayoutManager frameLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		frameRecycler.setLayoutManager(frameLayoutManager);


		// imageRecyclerProperty
		frameRecycler.getLayoutParams().height = MainActivity.scale(125);
		stickerRecycler
				.getLayoutParams()
				.height = MainActivity.scale(125);

		// Both adapters wrap lists that the loops below fill. All items are added before
		// setAdapter, so the first layout sees all 60 entries.
		stickerAdapter = new ImageAdapter(stickerItems);


		frameAdapter = new ImageAdapter(frameItems);
		// Both lists start hidden while the toolbar is visible, which matches galleryVisible
		// starting as true.
		frameRecycler.setVisibility(View.GONE);
		stickerRecycler.setVisibility(View.GONE);


		// sticker
		for (int i = 0; i < sticker.length; i++) {
			// For example, i = 0 looks up sticker1 and i = 59 looks up sticker60. The frame loop
			// maps j = 0 to s1.
			sticker[i] = getResources().getIdentifier("sticker" + (i + 1),
					"drawable", getPackageName());
			stickerItem = new ImageItem(sticker[i]);
			stickerItems.add(stickerItem);
			System.out.println("sticker" + (i + 1));
		}

		for (int j = 0; j < frames.length; j++) {
			frames[j] = getResources().getIdentifier("s" + (j + 1),
					"drawable", getPackageName());
			frameItem = new ImageItem(frames[j]);
			frameItems.add(frameItem);

		}

		stickerRecycler.setAdapter(stickerAdapter);
		frameRecycler.setAdapter(frameAdapter);
	}

	public void onDestroy() {
		try {
			// If any step throws, for example when app.image is already null, the remaining steps
			// in the block are skipped and the exception is only logged.
			this.app.image.recycle();
			this.app.image = null;
			this.mainImage.setImageBitmap(null);
			this.frameImageView.setImageBitmap(null);
			this.movImageView.setImageBitmap(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
		super.onDestroy();
	}

	public void save(View view) {
		try {
			// Turns off edit mode on every sticker so the capture below draws them in that state.
			// A child that is not a StickerView throws, and the catch skips the rest of the loop.
			for (int i = 0; i < stickerFrame.getChildCount(); i++) {
				((StickerView) stickerFrame.getChildAt(i))
						.setInEdit(false);
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		Calendar cal = Calendar.getInstance();
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl);
		// The bitmap matches the layout's current pixel size, so the layout must already be
		// measured. createBitmap rejects a width or height of 0.
		Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(),
				relativeLayout.getHeight(), Config.ARGB_8888);
		relativeLayout.draw(new Canvas(bitmap));
		File sdCard = Environment.getExternalStorageDirectory();
		File dir = new File(sdCard.getAbsolutePath() + "/BeardMaker/");
		dir.mkdirs();
		// A millisecond timestamp keeps names distinct between saves.
		String fileName = "BeardMaker" + cal.getTimeInMillis()
				+ ".png";
		File file = new File(dir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			// Asks the media scanner to index the new file and reports back to a SaveScanListener
			// holding this activity.
			MediaScannerConnection.scanFile(this, new String[]{file.getPath()},
					null, new SaveScanListener(this));
			Toast.makeText(this, "Image Saved to SD Card", Toast.LENGTH_SHORT)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
			// Nothing was written, so this editor stays open.
			Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Same path as the written file. It travels to FinalImage under the key SELECTED_PHOTO.
		String path = file.getParent() + "/" + fileName;
		Log.d("File Path => ", path);
		Bundle b = new Bundle();
		b.putString("SELECTED_PHOTO", path);
		Intent intent = new Intent(this, FinalImage.class);
		intent.putExtras(b);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in,
				R.anim.slide_out);
		if (this.textIcon.getAnimation() != null) {
			this.textIcon.clearAnimation();
		}
		if (this.frameIcon.getAnimation() != null) {
			this.frameIcon.clearAnimation();
		}
		// Finishing here means that going back from FinalImage does not return to this editor.
		finish();
	}


	@SuppressLint("WrongConstant")
	public void selectframe(View view) {
		// Only acts while the toolbar is visible. The random draw shows an interstitial on about
		// one call in three, when nextInt(3) returns 1.
		if (this.galleryVisible) {
			this.galleryVisible = false;
			this.stickerRecycler.setVisibility(View.GONE);
			this.frameRecycler.setVisibility(View.VISIBLE);
			this.galleryLayout.setVisibility(View.GONE);
			this.galleryLayout.setVisibility(View.GONE);
			this.frameRecycler.startAnimation(this.slideInAnimation);
			if (new Random().nextInt(3) == 1) {
				MainActivity.showUnityInterstitial();
			}
		}
	}

	/**
	 * Captures and writes the layout the same way save does, but into another folder with another
	 * prefix and a ShareScanListener. It then starts FinalImage and opens a share chooser on top
	 * with a file Uri. This activity is not finished, so it stays in the back stack.
	 */
	public void share(View view) {
		Calendar cal = Calendar.getInstance();
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl);
		Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(),
				relativeLayout.getHeight(), Config.ARGB_8888);
		relativeLayout.draw(new Canvas(bitmap));
		File sdCard = Environment.getExternalStorageDirectory();
		File dir = new File(sdCard.getAbsolutePath() + "/SIXPACK/");
		dir.mkdirs();
		String fileName = "SIXPACK" + cal.getTimeInMillis()
				+ ".png";
		File file = new File(dir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			MediaScannerConnection.scanFile(this, new String[]{file.getPath()},
					null, new ShareScanListener(this));
			Toast.makeText(this, "Image Saved to SD Card", Toast.LENGTH_SHORT)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
			// Nothing was written, so this editor stays open.
			Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		String path = file.getParent() + "/" + fileName;
		Log.d("File Path => ", path);
		Bundle b = new Bundle();
		b.putString("SELECTED_PHOTO", path);
		Intent intent = new Intent(this, FinalImage.class);
		intent.putExtras(b);
		startActivity(intent);
		Intent shareIntent = new Intent("android.intent.action.SEND");
		Uri uri = Uri.fromFile(file);
		shareIntent.setType("image/*");
		shareIntent.putExtra("android.intent.extra.STREAM", uri);
		Intent chooserIntent = Intent.createChooser(shareIntent,
				"Share image using");
		startActivity(chooserIntent);
	}


	/**
	 * Unlike selectframe, there is no galleryVisible check, so this switches directly from the
	 * frame list to the sticker list.
	 */
	public void showSticker(View view) {
		frameRecycler.setVisibility(View.GONE);
		this.stickerRecycler.setVisibility(View.VISIBLE);
		this.galleryLayout.setVisibility(View.GONE);
		this.galleryVisible = false;
		this.galleryLayout.setVisibility(View.GONE);
		this.stickerRecycler.startAnimation(this.slideInAnimation);
		if (new Random().nextInt(3) == 1) {
			MainActivity.showUnityInterstitial();
		}
	}

	/**
	 * Every row shows the same sample text, drawn in the font at its position. Dropdown and closed
	 * views share one builder.
	 */
	public class FontSpinnerAdapter extends ArrayAdapter<String> {
		public FontSpinnerAdapter(Context context,
						   int resource, String[] stringArray) {
			super(context, resource,
					stringArray);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return createSpinnerItemView(position, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return createSpinnerItemView(position, parent);
		}

		@SuppressLint("WrongConstant")
		public View createSpinnerItemView(int position, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View spinnerItemView = inflater.inflate(
					R.layout.spinner_row, parent, false);
			TextView textView = (TextView) spinnerItemView
					.findViewById(R.id.textView1);
			textView.setText("SIXPACK");
			textView.setTypeface(Typeface.createFromAsset(getAssets(),
					fontNames[position]));
			return spinnerItemView;
		}
	}

}
