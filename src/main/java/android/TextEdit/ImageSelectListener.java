/*
 * Click handler that ends the image picker: it echoes the launching intent's position extra
 * (default 0) back with image set to 1 and result code 4097, then finishes the activity.
 */
package android.TextEdit;

import android.content.Intent;
import android.view.View;

import com.lanlalin.simplenotes.Edit;

public final class ImageSelectListener implements View.OnClickListener {
	private Image activity;
	public ImageSelectListener(Image act) {
		activity = act;
	}
	@Override
	public final void onClick(final View v) {
		int position = activity.getIntent().getIntExtra("position", 0);
		Intent add = new Intent();
		add.setClass(activity, Edit.class);
		add.putExtra("image", 1);
		add.putExtra("position", position);
		activity.setResult(4097, add);
		activity.finish();
		
	}
}
