/*
 * Its constructor ignores the listener argument, so instances hold no state.
 */
package com.google.a.a;

import com.google.android.gms.internal.au;

public class d
  implements android.support.a.b.b
{
  public d(au listener)
  {
  }
}
