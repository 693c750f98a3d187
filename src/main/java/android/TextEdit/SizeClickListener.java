/*
 * Size button handler that calls applySize; the 40 it passes is not read there.
 */
package android.TextEdit;

import android.view.View;

final class SizeClickListener implements View.OnClickListener {
	private RichTextEdit editor;

	SizeClickListener(RichTextEdit pedit){
		editor = pedit;

	}
	@Override
	public final void onClick(final View v) {
		editor.applySize(40);
	}
}
