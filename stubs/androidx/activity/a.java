// Stand-in for the library class androidx.activity.a (an obfuscated callback type, no members used here).
package androidx.activity;

public class a {
}
