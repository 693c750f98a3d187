/*
 * Activity that lists symbols in a grid for the user to pick. onCreate splits one long string on
 * single spaces and wraps each piece in a map under the key symbol. It binds that list through
 * SimpleAdapter to a grid whose item clicks go to SymbolItemClickListener with this activity. A
 * separate button goes to SymbolAppListener and is hidden when a given package is installed, as
 * checked by isAppInstalled.
 */
package android.TextEdit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Symbol extends Activity {
	private GridView symbolGrid;
	private Button symbolPickerButton;
	/**
	 * Looks the package up through the package manager: a found package gives true,
	 * NameNotFoundException gives false, and a null or empty name returns false without a lookup.
	 */
	private static boolean isAppInstalled(Context context, String packagename) {
        if (packagename == null || "".equals(packagename)) {  
            return false;  
        } 
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but kept their
            // data.
            context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {  
            return false;  
        }
    }
	/**
	 * Replaced in onCreate by the split result, so its length follows the string rather than the
	 * size given here.
	 */
	String[] symbols = new String[22];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symbol);
		symbolGrid = (GridView)findViewById(R.id.symbol_grid);
		symbolPickerButton = (Button)findViewById(R.id.symbol_picker);
		symbolPickerButton.setOnClickListener(new SymbolAppListener(this));
		// A piece is whatever lies between two single spaces, so characters written with no space
		// between them form one cell.
		symbols = "\u260f \u260e \u2665 \u2661 \u2606 \u2605 \u25cb \u25cf \u25d0 \u25d1 \u2664 \u2660 \u2667 \u2663 \u261e \u261c \u263a \u2669 \u266a \u266c \u266d \u2642 \u2640 \u2713 \u2714 \u2718 \u33c2 \u33d8 \u2121 \u00a9 \u00ae \u2122 \u2719 \u271a \u273d \u06f5 \u06de \uc720 \u265a \u265b \u265c \u265d \u265e \u265f \u2654 \u2655 \u2656 \u2657 \u2658 \u2659 \u2020 \u2021 \u03b5\u0457\u0437 \ufe34 \ufe4f \u2680 \u2681 \u2682 \u2683 \u2684 \u2685 \u0e51 \u223d \u221d \u00bf \u2593 \u00a7 \u2668 \u2299 \u2727 \u270c \u2709 \u2708 \u2701 \u2703 \u2702 \u2764 \u2765 \u2763 \u2762 \u2761 \u2706 \u272b \u272a \u2729 \u272c \u272e \u272d \u272f \u2730 \u2739 \u2738 \u2737 \u2736 \u2735 \u2733 \u2731 \u2767 \u2190 \u2191 \u2192 \u2193 \u2194 \u2195 \u2196 \u2197 \u2198 \u2199 \u21a4 \u21a5 \u21a6 \u21a7 \u21a8 \u21b8 \u21b9 \u21ae \u21e4 \u21e5 \u21f1 \u21f2 \u21de \u21df \u21a9 \u21aa \u21ab \u21ac \u21ad \u21dd \u21b0 \u21b1 \u21b2 \u21b3 \u21b4 \u21b5 \u21af \u21b7 \u21ba \u21bb \u21dc \u21b6 \u21bc \u21bd \u21be \u21bf \u21c0 \u21c1 \u21c2 \u21c3 \u21c4 \u21c5 \u21c6 \u21c7 \u21c8 \u21c9 \u21ca \u21cd \u21ce \u21cf \u21d0 \u21d1 \u21d2 \u21d3 \u21d4 \u21d5 \u21d6 \u21d7 \u21d8 \u21d9 \u21e6 \u21e7 \u21e8 \u21e9 \u21ef \u21ee \u21ed \u21ec \u21ea \u21eb \u2794 \u2799 \u2798 \u279a \u279b \u279c \u279e \u279f \u27a0 \u27a1 \u27a2 \u27a3 \u27a4 \u27a5 \u27a6 \u27b6 \u27b5 \u27b3 \u27b4 \u27b2 \u27b1 \u27af \u27be \u27bd \u27ad \u27ac \u27bc \u27bb \u27ab \u27aa \u27ba \u27b9 \u27a9 \u27a8 \u27b8 \u27b7 \u27a7\u24d0 \u24d1 \u24d2 \u24d3 \u24d4 \u24d5 \u24d6 \u24d7 \u24d8 \u24d9 \u24da \u24db \u24dc \u24dd \u24de \u24df \u24e0 \u24e1 \u24e2 \u24e3 \u24e4 \u24e5 \u24e6 \u24e7 \u24e8 \u24e9 \u2460 \u2461 \u2462 \u2463 \u2464 \u2465 \u2466 \u2467 \u2468 \u2469 \u246a \u246b \u246c \u246d \u246e \u246f \u2470 \u2471 \u2472 \u2473".split(" ");
		ArrayList<HashMap<String, String>> symbolList = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < symbols.length; i ++) {
			HashMap<String, String> symbol = new HashMap<String, String>();
			symbol.put("symbol", symbols[i]);
			symbolList.add(symbol);
		}
		// The from keys and the to view ids match by position, so each map's symbol value fills
		// the item's text view.
		SimpleAdapter simpleItem = new SimpleAdapter(this, symbolList, R.layout.symbol_item, new String[]{"symbol"}, new int[]{R.id.symbol_item_text});
		symbolGrid.setAdapter(simpleItem);
		symbolGrid.setOnItemClickListener(new SymbolItemClickListener(this));
		// Hidden with GONE, so the button takes no layout space.
		if (isAppInstalled(this,"com.example.coolsymbols"))
			symbolPickerButton.setVisibility(View.GONE);
	}
}
