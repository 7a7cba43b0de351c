/*
 * Lets the user pick one of ten preset avatar images. onCreate binds each image and its check mark
 * by looked-up id and shows the mark for the stored choice. onClick saves a tapped choice to
 * PreferenceManager, sends message 2908 to Profile.handler when it exists, and closes the screen
 * with a slide-out animation. Tapping the close image closes the screen without saving anything.
 */
package com.cytavan.pusoydos;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.Fonts;
import com.utils.PreferenceManager;

public class Avatar  extends BaseActivity implements OnClickListener
{
	ImageView[] markViews = new ImageView[10];
	ImageView[] avatarViews = new ImageView[10];

	/**
	 * Entry i is the drawable saved for avatar view i, so the order must match the views bound
	 * from ids image_0 to image_9.
	 */
	final int[] avatarIcons = new int[] {
			R.drawable.menew,
			R.drawable.me,
			R.drawable.me8,
			R.drawable.me1,
			R.drawable.me2,
			R.drawable.me3,
			R.drawable.me4,
			R.drawable.me5,
			R.drawable.me6,
			R.drawable.me7};
	ImageView closeButton;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onClick(View v) {
		for(int i = 0; i < avatarViews.length; ++i) {
			if(v == avatarViews[i]) {
				markViews[i].setVisibility(ImageView.VISIBLE);
				PreferenceManager.setAvatarIndex(i);
				PreferenceManager.setAvatarSelected(true);
				PreferenceManager.setProfileImagePath("");
				PreferenceManager.setAvatarResource(avatarIcons[i]);
				// The message is only sent when Profile.handler is set; the choice is saved either
				// way.
				if(Profile.handler != null) {
					Message msg = new Message();
					msg.what = 2908;
					Profile.handler.sendMessage(msg);
				}
				finish();
				overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
			}
		}

		if(v == closeButton) {
			finish();
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avatar);

		TextView txt_title = (TextView)findViewById(R.id.text_title);
		txt_title.setTypeface(Fonts.typeface, Typeface.BOLD);
		closeButton = (ImageView)findViewById(R.id.image_close);
		closeButton.setOnClickListener(this);

		for(int i = 0; i < avatarViews.length; ++i) {
			// Ids are resolved by name, so i = 3 looks up image_mark3 and image_3; if either name
			// is absent, the view is null and the next lines throw.
			markViews[i] = (ImageView)findViewById(getResources().getIdentifier("image_mark" + String.valueOf(i), "id", getPackageName()));
			avatarViews[i] = (ImageView)findViewById(getResources().getIdentifier("image_" + String.valueOf(i), "id", getPackageName()));

			markViews[i].setVisibility(ImageView.GONE);

			avatarViews[i].setOnClickListener(this);
		}

		// The stored index goes straight into markViews, so it must stay within 0 to 9 as onClick
		// writes it.
		if(PreferenceManager.isAvatarSelected()) {
			markViews[PreferenceManager.getAvatarIndex()].setVisibility(ImageView.VISIBLE);
		}
	}
}
