// Stand-in for the support library's interface that com.google.a.a.d implements; it has no members.
package android.support.a.b;

public interface b {
}
