/*
 * Thin concatenation helpers; a null argument comes out as "null", except startBuilder(null),
 * which throws NullPointerException.
 */
package app.util;

public class StringFormatter {
	public static String concatPair(String a, String b) {
		return a + b;
	}

	public static String concatTriple(String a, String b, String c) {
		return a + b + c;
	}

	public static StringBuilder startBuilder(String s) {
		return new StringBuilder(s);
	}

	public static String appendAndBuild(StringBuilder builder, String a, String b) {
		return builder.append(a).append(b).toString();
	}
}
