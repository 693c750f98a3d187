/*
 * Text watcher that styles newly typed text for each checked button. After each change it works
 * out the range from selectionAnchor to the cursor. For each checked kind it removes the spans of
 * that kind in the range and sets one new span over it, so a run typed with a button on stays one
 * span that grows with each keystroke. beforeTextChanged and afterTextChanged both update the
 * editor's selectionAnchor and lastCursor, which the toggle listeners also write.
 */
package android.TextEdit;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.ToggleButton;

final class StyleApplyWatcher implements TextWatcher {
	private final EditText textView;
	private RichTextEdit editor;
	private final ToggleButton blueToggle;

	StyleApplyWatcher(RichTextEdit pedit, EditText textView, ToggleButton t) {
		blueToggle = t;
		editor = pedit;
		this.textView = textView;
	}
	
	@Override
	public final void afterTextChanged(final Editable s) {
		ToggleButton btnBold = (ToggleButton)editor.findViewById(R.id.btn_bold);			
		ToggleButton btnItalic = (ToggleButton)editor.findViewById(R.id.btn_italic);
		ToggleButton btnUnderline = (ToggleButton)editor.findViewById(R.id.btn_underline);
		ToggleButton btnStrike = (ToggleButton)editor.findViewById(R.id.btn_strike);
		
		ToggleButton btnRed = (ToggleButton)editor.findViewById(R.id.btn_red);
		ToggleButton btnYellow = (ToggleButton)editor.findViewById(R.id.btn_yellow);
		ToggleButton btnSize = (ToggleButton)editor.findViewById(R.id.btn_size);
		// A cursor at 0 would give an empty range, so nothing is styled, but lastCursor is still
		// updated at the end.
		int cursor = Selection.getSelectionStart(textView.getText());
		if (cursor < 0) cursor = 0;
		if (cursor > 0) {
			// Nested if without braces: the anchor moves only when it lies past the cursor or the
			// cursor jumped ahead more than one place. A multi-character jump anchors at
			// lastCursor; otherwise the anchor goes one character back. Example: anchor 5 and
			// lastCursor 5, then typing gives cursor 6, so the range is 5–6. With anchor 5 and a
			// delete from 5 to 4, 5 > 4 and 4 − 5 ≤ 1, so the anchor becomes 3.
			if (editor.selectionAnchor > cursor || cursor > editor.lastCursor + 1)
			if (cursor - editor.lastCursor > 1) 
				editor.selectionAnchor = editor.lastCursor;
			else
				editor.selectionAnchor = cursor - 1;
		
			if (btnBold.isChecked()) {
				// Existing bold spans in the range are removed first, so repeated keystrokes leave
				// one span instead of one per character.
				StyleSpan[] ss=s.getSpans(editor.selectionAnchor, cursor, StyleSpan.class);
				for (int i=0;i<ss.length;i++) {
					if(ss[i].getStyle()==android.graphics.Typeface.BOLD) {
						s.removeSpan(ss[i]);
					}
				}
				s.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), editor.selectionAnchor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (btnItalic.isChecked()) {
				StyleSpan[] ss2=s.getSpans(editor.selectionAnchor, cursor, StyleSpan.class);
				for (int i=0;i<ss2.length;i++) {
					if(ss2[i].getStyle()==android.graphics.Typeface.ITALIC) {	
						s.removeSpan(ss2[i]);
					}
				}
				s.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), editor.selectionAnchor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (btnUnderline.isChecked()) {
				UnderlineSpan[] ss3=s.getSpans(editor.selectionAnchor, cursor, UnderlineSpan.class);
				for (int i=0;i<ss3.length;i++) {
					s.removeSpan(ss3[i]);
				}
				s.setSpan(new UnderlineSpan(), editor.selectionAnchor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			if (btnStrike.isChecked()) {
				StrikethroughSpan[] ss3=s.getSpans(editor.selectionAnchor, cursor, StrikethroughSpan.class);
				for (int i=0;i<ss3.length;i++) {
					s.removeSpan(ss3[i]);
				}
				s.setSpan(new StrikethroughSpan(), editor.selectionAnchor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			
			if (btnSize.isChecked()) {
				AbsoluteSizeSpan[] ss4=s.getSpans(editor.selectionAnchor, cursor, AbsoluteSizeSpan.class);
				for (int i=0;i<ss4.length;i++) {
					s.removeSpan(ss4[i]);
				}
				s.setSpan(new AbsoluteSizeSpan(40), editor.selectionAnchor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// Each colour block removes every colour span in the range, including one set by the
			// block before it, so when several colour buttons are checked, blue wins over yellow
			// and yellow over red.
			if (btnRed.isChecked()) {
				ForegroundColorSpan[] cs = s.getSpans(editor.selectionAnchor, cursor, ForegroundColorSpan.class);
				for ( int i = 0;i< cs.length;i++) {
					s.removeSpan(cs[i]);
				}
				s.setSpan(new ForegroundColorSpan(0xFFFF0000), editor.selectionAnchor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (btnYellow.isChecked()) {
				ForegroundColorSpan[] ys = s.getSpans(editor.selectionAnchor, cursor, ForegroundColorSpan.class);
				for ( int i = 0;i< ys.length;i++) {
					s.removeSpan(ys[i]);
				}
				s.setSpan(new ForegroundColorSpan(0xFFFFFF00), editor.selectionAnchor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (blueToggle.isChecked()) {
				ForegroundColorSpan[] bs = s.getSpans(editor.selectionAnchor, cursor, ForegroundColorSpan.class);
				for ( int i = 0;i< bs.length;i++) {
					s.removeSpan(bs[i]);
				}
				s.setSpan(new ForegroundColorSpan(0xFF0000FF), editor.selectionAnchor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// Records where the cursor ended, so the next change can tell a one-character step from a
		// jump.
		editor.lastCursor = Selection.getSelectionStart(textView.getText());
	}

	/**
	 * Example: with lastCursor 10, the user taps position 3 and types; start is 3, so the anchor
	 * and lastCursor become 3 and the new character is styled over 3–4.
	 */
	@Override
	public final void beforeTextChanged( CharSequence s, int start, int count, int after ) {	
		// Text typed where the cursor was moved to since the last edit is styled from there on.
		if (after > 0 && start != editor.lastCursor) editor.selectionAnchor = editor.lastCursor = start;
		return;
	}

	@Override
	public final void onTextChanged( CharSequence s, int start, int before, int count ) {
		return;
	}
}
