/*
 * Activity that shows one drawable resource as a clickable image; a click hands over to
 * ImageSelectListener, which returns a result and closes this activity.
 */
package android.TextEdit;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Image extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image);
		LinearLayout linear = (LinearLayout)findViewById(R.id.image_linear);
		ImageView myImage = new ImageView(this);
		Resources res = getResources();
		Drawable selectedDrawable = res.getDrawable(R.drawable.img1);
		myImage.setImageDrawable(selectedDrawable);
		linear.addView(myImage);
		// The listener keeps this activity so it can read its launch intent and finish it.
		myImage.setOnClickListener(new ImageSelectListener(this));
	}
}
