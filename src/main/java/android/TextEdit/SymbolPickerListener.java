/*
 * Opens the Symbol activity for a result with request code 4097; the clicked view's context must
 * be an Activity for the cast to succeed.
 */
package android.TextEdit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SymbolPickerListener implements View.OnClickListener {
	/**
	 * The editor argument is not kept.
	 */
	SymbolPickerListener(RichTextEdit richTextEdit) {
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(v.getContext(), Symbol.class);
		((Activity)v.getContext()).startActivityForResult(intent, 4097);
	}
}
