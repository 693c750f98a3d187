/*
 * Underline button handler: on a non-empty selection it removes any underline spans overlapping it
 * or, when there are none, underlines it, and it sets the editor's anchor for StyleApplyWatcher.
 */
package android.TextEdit;

import android.text.Editable;
import android.text.Spannable;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

final class UnderlineToggleListener implements View.OnClickListener {
	private RichTextEdit editor;
	private final ToggleButton toggle;

	UnderlineToggleListener(RichTextEdit pedit, ToggleButton t){
		editor = pedit;
		toggle = t;
	}

	@Override
	public final void onClick(final View v) {
		EditText t1 = (EditText)editor.findViewById(R.id.edittext_html);
		int selstart = t1.getSelectionStart();
		editor.selectionAnchor = selstart;
		int selend = t1.getSelectionEnd();
		if (selstart > selend) {
			int temp = selstart;
			selstart = selend;
			selend = temp;
		}
		Editable edit = t1.getText();
		boolean made = false;
		if (selend > selstart) {
			// getSpans returns spans that merely overlap the range, so underlining that lies
			// partly outside the selection is removed too.
			UnderlineSpan[] ss=edit.getSpans(selstart, selend, UnderlineSpan.class);
			for (int i=0;i<ss.length;i++) {
				edit.removeSpan(ss[i]);
				made = true;
			}
			if (! made) {
				// EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is typed at its edges;
				// the watcher extends styled runs instead.
				edit.setSpan(new UnderlineSpan(), selstart, selend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}	
			// Cleared so that typing does not keep underlining; with an empty selection the button
			// keeps the state its click gave it.
			toggle.setChecked(false);

		}
	}
}
