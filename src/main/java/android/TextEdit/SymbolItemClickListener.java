/*
 * On a tap in the symbol list, returns the tapped entry of Symbol.symbols as the "Symbol" extra
 * with result code 4097, then closes the Symbol activity.
 */
package android.TextEdit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlalin.simplenotes.Edit;

public final class SymbolItemClickListener implements AdapterView.OnItemClickListener {
	private Symbol symbol;

	public SymbolItemClickListener(Symbol inputSymbol) {
		this.symbol = inputSymbol;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		Intent it = new Intent();
		it.setClass(this.symbol, Edit.class);
		// The list position indexes the array directly, so the adapter's item order must match
		// symbols.
		it.putExtra("Symbol", this.symbol.symbols[position]);
		this.symbol.setResult(4097, it);
		this.symbol.finish();
	}

}
