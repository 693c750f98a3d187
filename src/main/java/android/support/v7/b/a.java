/*
 * Holds eight public int arrays of ids; a and b come from field initializers and c through h from
 * the static block, all assigned when the class is first initialized.
 */
package android.support.v7.b;

// Styleable attribute id arrays.
public final class a {
	public static final int[] a = { 2130772037, 2130772038, 2130772039,
			2130772040, 2130772041, 2130772042, 2130772043, 2130772044,
			2130772045, 2130772046, 2130772047, 2130772048, 2130772049,
			2130772050, 2130772051, 2130772052, 2130772053, 2130772054,
			2130772055 };
	public static final int[] b = { 16842931 };
	public static final int[] c;
	public static final int[] d;
	public static final int[] e;
	public static final int[] f;
	public static final int[] g;
	public static final int[] h;

	static {
		c = new int[] { 16843071 };
		// Each of these five ids also appears in a.
		d = new int[] { 2130772038, 2130772042, 2130772043, 2130772047,
				2130772049 };
		e = new int[] { 2130772109 };
		// Only the first id here also appears in a.
		f = new int[] { 2130772046, 2130772085, 2130772086 };
		g = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055,
				16843056, 16843057, 16843829 };
		h = new int[] { 16842927, 16843125, 16843126, 16843362, 16843436,
				16843437, 2130772081, 2130772082, 2130772083, 2130772084 };
	}
}
