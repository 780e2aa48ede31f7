/*
 * Shows a path in its single TextView child and shortens it with "…" until it fits the width
 * offered during measurement. The path field mirrors the child's text. A TextWatcher attached in
 * addView copies edits into path and clears widthCache. set() writes shortened text into the child
 * under the updatingText flag, so that text is not taken as a new path. onMeasure looks up or
 * computes the shortened text for the available width, and onLayout places the child at the
 * padding corner. The measuring and layout methods assume child 0 exists and is a TextView.
 */
package app.share.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.StringFormatter;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class BreadcrumbView extends ViewGroup {
	/**
	 * Full, unshortened path; stays "/" until a watched child's text replaces it.
	 */
	public String path = "/";
	/**
	 * Maps an available child width to the shortened text shown at that width; cleared whenever
	 * path changes, so an old shortening is never reused for a new path.
	 */
	public HashMap<Integer, String> widthCache = new HashMap<>();
	/**
	 * True only while set() changes the child's text, so onPathChanged ignores that change instead
	 * of adopting the shortened text as the path.
	 */
	public boolean updatingText = false;

	public BreadcrumbView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BreadcrumbView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Create a new breadcrumb view using an existing {@link TextView}
	 */
	public BreadcrumbView(Context context, TextView child) {
		super(context);
		// The one-argument addView reaches the overridden three-argument addView, so the child is
		// watched and its current text becomes the path.
		addView(child);
	}

	/**
	 * Shortens the current path with ellipses until it fits in the given
	 * space, shows it in the child view and returns its measured width.
	 *
	 * @param textViewWidth The amount of horizontal space available
	 */
	public int fitPathWidth(int textViewWidth) {
		String path = this.path;
		String firstChunk = "";
		try {
			URI uri = new URI(path);
			if (uri.getScheme() != null)
				firstChunk = uri.getScheme() + "://";
			path = path.substring(firstChunk.length());
		} catch (URISyntaxException ignored) {

		}
		// "/a/b" splits to ["", "a", "b"]; the leading empty element brings back the leading
		// separator when joined.
		List<String> split = splitPath(path);
		// String.split drops trailing empty segments, so a trailing separator is restored here
		// instead.
		String lastChunk = path.endsWith(File.separator) ? File.separator : "";
		// "/" splits to an empty list and is shown unshortened.
		String truncated = split.size() == 0
			? StringFormatter.concatPair(firstChunk, path)
			: truncatePath(textViewWidth, split, firstChunk, File.separator, lastChunk);
		// The child now holds the shortened text, which onMeasure reads back for its cache.
		return measureText(truncated);
	}

	/**
	 * Side effect: replaces the child's text through set(), then measures it with unspecified
	 * specs to get its natural width.
	 */
	public int measureText(String text) {
		TextView textView = (TextView) getChildAt(0);
		this.set(text);
		textView.measure(0, 0);
		return textView.getMeasuredWidth();
	}

	/**
	 * Shrinks the path one step per pass until it fits, mutating split to hold only the kept
	 * segments. Above 3 segments a middle one is dropped; with 3, index 1 is dropped; with 2, the
	 * last name loses its centre character until it has two or fewer, then it is dropped; with 1,
	 * the name is shortened, or firstChunk plus "…" is returned. Only the latest dropped spot
	 * shows "…". Example ["", "a", "b", "c", "d"]: "/a/b/…/d", then "/a/…/d", then "/…/d".
	 */
	public String truncatePath(int textViewWidth, List<String> split, String firstChunk, String separator, String lastChunk) {
		String path = joinPath(firstChunk, split, separator, lastChunk);
		boolean segmentDropped = false;
		while (measureText(path) > textViewWidth) {
			if (split.size() == 3) {
				List<String> withEllipsis = new ArrayList<>(split);
				withEllipsis.set(1, "…");
				split.remove(1);
				path = joinPath(firstChunk, withEllipsis, separator, lastChunk);
			} else if (split.size() == 2) {
				String last = split.get(1);
				if (last.length() > 2) {
					int center = last.length() / 2;
					// "abcde" has centre 2: "c" is removed, split keeps "abde" and the shown name
					// is "ab…de", so each later pass cuts one more character.
					String reduced = last.substring(0, center) + last.substring(center + 1, last.length());
					split.set(1, reduced);
					String withSeparator = reduced.substring(0, center) + "…" + reduced.substring(center, reduced.length());
					// With no scheme and an earlier drop, ["", "abcde"] shows "/…/ab…de" to mark
					// the hidden segments.
					if (segmentDropped && firstChunk.isEmpty()) {
						withSeparator = StringFormatter.concatTriple("…", separator, withSeparator);
					}
					StringBuilder builder = StringFormatter.startBuilder(firstChunk);
					builder.append(split.get(0));
					builder.append(separator);
					path = StringFormatter.appendAndBuild(builder, withSeparator, lastChunk);
					// continue skips setting segmentDropped. Only dropping a segment makes later
					// shortened names carry an extra "…".
					continue;
				} else {
					List<String> withEllipsis = new ArrayList<>(split);
					withEllipsis.set(1, "…");
					split.remove(1);
					path = joinPath(firstChunk, withEllipsis, separator, lastChunk);
				}
			} else if (split.size() == 1) {
				String last = split.get(0);
				if (last.length() > 2) {
					int center = last.length() / 2;
					String reduced = last.substring(0, center) + last.substring(center + 1, last.length());
					split.set(0, reduced);
					String withSeparator = reduced.substring(0, center) + "…" + reduced.substring(center, reduced.length());
					if (segmentDropped) {
						withSeparator = StringFormatter.concatTriple(withSeparator, separator, "…");
					}
					StringBuilder builder = StringFormatter.startBuilder(firstChunk);
					path = StringFormatter.appendAndBuild(builder, withSeparator, lastChunk);
					continue;
				} else {
					return StringFormatter.concatPair(firstChunk, "…");
				}
			} else {
				// Size 5 gives index 3 and size 4 gives index 2, so the first and last segments
				// are kept.
				int mid = (split.size() - 1) / 2 + 1;
				List<String> withEllipsis = new ArrayList<>(split);
				withEllipsis.set(mid, "…");
				split.remove(mid);
				path = joinPath(firstChunk, withEllipsis, separator, lastChunk);
			}
			// Reached only after a segment is dropped, since the shortening branches continue past
			// it.
			segmentDropped = true;
		}
		return path;
	}

	public String joinPath(String firstChunk, List<String> elements, String separator, String lastChunk) {
		// An empty list gives "/" and ignores firstChunk and lastChunk.
		if (elements.size() == 0) return "/";
		return StringFormatter.startBuilder(firstChunk)
			.append(TextUtils.join(separator, elements))
			.append(lastChunk)
			.toString();
	}

	public void onPathChanged() {
		if (updatingText) return;
		TextView textView = (TextView) getChildAt(0);
		String text = textView.getText().toString();
		if (!path.equals(text)) {
			path = text;
			widthCache.clear();
		}
	}

	/**
	 * Children that are not TextViews are left unwatched. The direct call syncs path with text
	 * already in the view.
	 */
	public void watchTextView(View child) {
		if (child instanceof TextView) {
			((TextView) child).addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					onPathChanged();
				}
			});
			onPathChanged();
		}
	}

	@Override
	public void addView(View child, int index, LayoutParams params) {
		super.addView(child, index, params);
		watchTextView(child);
	}

	/**
	 * @param path the path to split
	 * @return the segments of the path between separators
	 */
	public List<String> splitPath(String path) {
		// Pattern.quote makes the separator match literally. The ArrayList copy lets truncatePath
		// remove and set elements, which the fixed-size Arrays.asList list cannot do.
		return new ArrayList<>(Arrays.asList(path.split(Pattern.quote(File.separator))));
	}

	public int getMaxWidth() {
		TextView textView = (TextView) getChildAt(0);
		// Child width less both its padding and this view's padding.
		return textView.getWidth()
			- textView.getPaddingLeft()
			- textView.getPaddingRight()
			- getPaddingLeft()
			- getPaddingRight();
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		TextView child = (TextView) getChildAt(0);
		int width = child.getMeasuredWidth();
		int height = child.getMeasuredHeight();
		int childTop = getPaddingTop();
		int childLeft = getPaddingLeft();
		// The l, t, r and b bounds are not used; the child keeps the size set at the end of
		// onMeasure.
		child.layout(childLeft, childTop, childLeft + width, childTop + height);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		TextView child = (TextView) getChildAt(0);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int horizontalPadding = getPaddingLeft() + getPaddingRight();
		int verticalPadding = getPaddingTop() + getPaddingBottom();
		// Cache key: the width left for the child after padding.
		int maxChildWidth = widthSize - horizontalPadding;
		int childWidth;
		int childHeight;
		// Cache the shortened text per available width
		String cachedPath = widthCache.get(maxChildWidth);
		if (cachedPath == null) {
			// On a miss, fitPathWidth leaves the shortened text in the child, and that text is
			// cached. On a hit, measureText puts the cached text back.
			childWidth = fitPathWidth(maxChildWidth);
			widthCache.put(maxChildWidth, child.getText().toString());
		} else {
			childWidth = measureText(cachedPath);
		}
		// AT_MOST and UNSPECIFIED widths wrap to the shortened text plus padding.
		if (widthMode != MeasureSpec.EXACTLY) {
			widthSize = horizontalPadding + childWidth;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			childHeight = heightSize - verticalPadding;
		} else {
			// Unconstrained measure to read the text's natural height.
			child.measure(0, 0);
			childHeight = child.getMeasuredHeight();
			heightSize = childHeight + verticalPadding;
		}
		// Fixes the child at the computed size so onLayout can use its measured values.
		child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
		setMeasuredDimension(widthSize, heightSize);
	}

	public void set(String text) {
		TextView textView = (TextView) getChildAt(0);
		// Skips equal text, so no change event or redraw is triggered for nothing.
		if (!textView.getText().toString().equals(text)) {
			updatingText = true;
			textView.setText(text);
			updatingText = false;
		}
	}
}
