/*
 * The pattern needs at least one character before the extension dot, so "a.JPG" matches in any
 * case while ".png" alone does not.
 */
package app.share.widget;

import java.util.regex.Pattern;

public class FilePatterns {
	/**
	 * Image file names, in any case.
	 */
	public static final Pattern namePattern = Pattern.compile(".+\\.(png|jpe?g|gif|bmp|webp)", Pattern.CASE_INSENSITIVE);
}
