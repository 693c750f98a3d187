package android.TextEdit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of the symbols app, whose install hides this button.
 */
final class SymbolAppListener implements View.OnClickListener {
	private Symbol activity;

	SymbolAppListener(Symbol activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Uri marketUri = Uri
				.parse("http://play.google.com/store/apps/details?id=com.example.coolsymbols");
		activity.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
	}
}
