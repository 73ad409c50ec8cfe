/*
 * Builds a ColorStateList from a selector XML resource. createFromXml skips ahead to the first
 * start tag and hands off to createFromXmlInner, which walks each direct item child. For each item
 * it resolves the color, following a reference to a nested selector and taking its default color.
 * It then applies an alpha multiplier and an optional L* lightness target, and records the item's
 * remaining boolean attributes as its state spec. Colors and specs grow in parallel arrays and are
 * copied to exact size at the end.
 */
package com;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.lorlatra.photoblendeditor.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
	/**
	 * One TypedValue per thread, created lazily on first use, so resolving referenced colors
	 * reuses an object without sharing it across threads.
	 */
	public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<TypedValue>();

	public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws IOException, XmlPullParserException {
		AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
		int eventType;
		// Skips the document start, text and any other events until a start tag or the end of the
		// document is reached.
		while ((eventType = xmlResourceParser.next()) != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT) {
		}
		if (eventType != XmlPullParser.START_TAG) {
			throw new XmlPullParserException("No start tag found");
		}
		return createFromXmlInner(resources, xmlResourceParser, attributeSet, theme);
	}

	public static ColorStateList createFromXmlInner(Resources resources, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
		String name = xmlResourceParser.getName();
		if (!name.equals("selector")) {
			throw new XmlPullParserException(xmlResourceParser.getPositionDescription() + ": invalid color state list tag " + name);
		}
		// Items count only one level below the selector. An end tag shallower than that is the
		// selector's own end tag and stops the loop.
		int innerDepth = xmlResourceParser.getDepth() + 1;
		// Both arrays start with room for 20 items and grow below. stateSpecs is typed Object[]
		// but holds int[] entries.
		Object[] stateSpecs = new int[20][];
		int[] colors = new int[20];
		int count = 0;
		while (true) {
			int eventType = xmlResourceParser.next();
			if (eventType == XmlPullParser.END_DOCUMENT) {
				break;
			}
			int depth = xmlResourceParser.getDepth();
			if (depth < innerDepth && eventType == XmlPullParser.END_TAG) {
				break;
			}
			if (eventType == XmlPullParser.START_TAG && depth <= innerDepth && xmlResourceParser.getName().equals("item")) {
				int[] attrs = StyleableArrays.colorStateListItem;
				TypedArray typedArray;
				// Without a theme the attributes come straight from resources; with one, theme
				// attribute references can resolve as well.
				if (theme == null) {
					typedArray = resources.obtainAttributes(attributeSet, attrs);
				} else {
					typedArray = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
				}
				// Index 0 is the color attribute throughout. A result of -1 means the color is
				// given inline rather than as a resource reference.
				int resourceId = typedArray.getResourceId(0, -1);
				int color;
				resolveColor: {
					if (resourceId != -1) {
						TypedValue value = typedValueCache.get();
						if (value == null) {
							value = new TypedValue();
							typedValueCache.set(value);
						}
						resources.getValue(resourceId, value, true);
						int valueType = value.type;
						// Not a plain color value: try to read it as a nested color state list
						if (valueType < TypedValue.TYPE_FIRST_COLOR_INT || valueType > TypedValue.TYPE_LAST_COLOR_INT) {
							// try-with-resources closes the nested parser. Any failure while
							// parsing it is swallowed and falls through to the plain color read
							// below.
							try (XmlResourceParser nested = resources.getXml(resourceId)) {
								color = createFromXml(resources, nested, theme).getDefaultColor();
								break resolveColor;
							} catch (Exception e) {}
						}
					}
					// Reached for inline colors, for references that are color ints, and for
					// nested selectors that failed to parse. If the item has no color at all, the
					// result is MAGENTA.
					color = typedArray.getColor(0, Color.MAGENTA);
				}
				float alphaMod;
				// Index 1 is preferred over index 3 for the alpha multiplier. The default of 1.0
				// leaves alpha unchanged.
				if (typedArray.hasValue(1)) {
					alphaMod = typedArray.getFloat(1, 1.0F);
				} else if (typedArray.hasValue(3)) {
					alphaMod = typedArray.getFloat(3, 1.0F);
				} else {
					alphaMod = 1.0F;
				}
				float lStar;
				// Attribute 2 is read only on API 31 (S) and above, otherwise attribute 4. -1 means no
				// L* was given.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && typedArray.hasValue(2)) {
					lStar = typedArray.getFloat(2, -1.0F);
				} else {
					lStar = typedArray.getFloat(4, -1.0F);
				}
				// Recycled before the loop below, which reads only the raw AttributeSet.
				typedArray.recycle();
				int attributeCount = attributeSet.getAttributeCount();
				int[] stateSpec = new int[attributeCount];
				int stateCount = 0;
				// Every attribute other than color, the two alpha attributes and lStar becomes a
				// state: its id when the value is true, and the negated id when it is false. For
				// example, a false pressed state is stored as minus its id, so the item matches
				// only when that state is absent.
				for (int index = 0; index < attributeCount; index++) {
					int attributeNameResource = attributeSet.getAttributeNameResource(index);
					if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha
							&& attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
						if (!attributeSet.getAttributeBooleanValue(index, false)) {
							attributeNameResource = -attributeNameResource;
						}
						stateSpec[stateCount++] = attributeNameResource;
					}
				}
				// Copies the first stateCount ids into an array of exactly that length.
				int[] trimmedSpec = StateSet.trimStateSet(stateSpec, stateCount);
				// Any L* outside 0 to 100, including the -1 default, means no lightness change.
				boolean hasLStar = lStar >= 0.0F && lStar <= 100.0F;
				if (alphaMod != 1.0F || hasLStar) {
					// Alpha is the original alpha times the multiplier, rounded and clamped to
					// 0..255. For example, 255 with a multiplier of 0.5 gives (int)(127.5 + 0.5) =
					// 128.
					int alphaValue = MathHelper.clamp((int) (Color.alpha(color) * alphaMod + 0.5F), 0, 255);
					adjustLStar: {
						if (hasLStar) {
							CamAppearance cam = CamAppearance.fromColor(color);
							ViewingEnvironment environment = ViewingEnvironment.standard;
							float highChroma = cam.chroma;
							// If chroma is under 1, or the target L* rounds to 0 or 100, the
							// search is skipped and colorFromLStar gives the color directly.
							if (!(highChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
								float hue = cam.hue;
								float clampedHue;
								if (hue < 0.0F) {
									clampedHue = 0.0F;
								} else {
									clampedHue = Math.min(360.0F, hue);
								}
								// Binary search over chroma, and inside it over lightness, for a color with the requested L*
								float currentChroma = highChroma;
								CamAppearance best = null;
								boolean firstPass = true;
								float lowChroma = 0.0F;
								// The outer loop narrows chroma between lowChroma and highChroma
								// until they are within 0.4. The first pass tries the color's own
								// chroma.
								while (Math.abs(lowChroma - highChroma) >= 0.4F) {
									float lStarDiff = 1000.0F;
									float distance = 1000.0F;
									float low = 0.0F;
									float high = 100.0F;
									CamAppearance candidate = null;
									// The inner loop bisects CAM lightness over 0..100 toward the
									// target L* until the interval is narrower than 0.01.
									while (Math.abs(low - high) > 0.01F) {
										float mid = (high - low) / 2.0F + low;
										int candidateColor = CamAppearance.fromJch(mid, currentChroma, clampedHue).toColor(ViewingEnvironment.standard);
										float red = ColorSpaceMath.linearized(Color.red(candidateColor));
										float green = ColorSpaceMath.linearized(Color.green(candidateColor));
										float blue = ColorSpaceMath.linearized(Color.blue(candidateColor));
										float[] yRow = ColorSpaceMath.srgbToXyz[1];
										float redPart = red * yRow[0];
										float redGreenPart = green * yRow[1] + redPart;
										// Y is the luminance row of the sRGB-to-XYZ matrix applied
										// to the linearized channels, scaled to 0..1. CIE L* uses
										// the linear branch at or below 0.008856 and the cube-root
										// branch above it. For example, y = 1 gives 116 - 16 =
										// 100.
										float y = (blue * yRow[2] + redGreenPart) / 100.0F;
										float candidateLStar;
										if (y <= 0.008856452F) {
											candidateLStar = y * 903.2963F;
										} else {
											candidateLStar = (float) Math.cbrt(y) * 116.0F - 16.0F;
										}
										float diff = Math.abs(lStar - candidateLStar);
										// A candidate within 0.2 of the target L* is kept only if
										// re-rendering its lightness and chroma at the requested
										// hue gives a color difference of at most 1.0. Each later
										// match replaces the earlier one.
										if (diff < 0.2F) {
											CamAppearance found = CamAppearance.fromColor(candidateColor);
											CamAppearance reference = CamAppearance.fromJch(found.lightness, found.chroma, clampedHue);
											float deltaJ = found.jStar - reference.jStar;
											float deltaA = found.aStar - reference.aStar;
											float deltaB = found.bStar - reference.bStar;
											float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
													0.63) * 1.41);
											if (deltaE <= 1.0F) {
												candidate = found;
												distance = deltaE;
												lStarDiff = diff;
											}
										}
										// Stops early only on an exact match. Otherwise bisection
										// runs until the interval closes.
										if (lStarDiff == 0.0F && distance == 0.0F) {
											break;
										}
										if (candidateLStar < lStar) {
											low = mid;
										} else {
											high = mid;
										}
									}
									// If the original chroma matches on the first pass, that color
									// is used at once. Otherwise the search restarts at the
									// midpoint chroma; for example, chroma 40 with no match tries
									// 20 next.
									if (firstPass) {
										if (candidate != null) {
											color = candidate.toColor(environment);
											break adjustLStar;
										}
										currentChroma = (highChroma - lowChroma) / 2.0F + lowChroma;
										firstPass = false;
									} else {
										// A pass with no match lowers the upper bound. A pass with
										// a match keeps the candidate as best and raises the lower
										// bound, so the loop ends on the highest chroma that
										// matched.
										if (candidate == null) {
											highChroma = currentChroma;
										} else {
											best = candidate;
											lowChroma = currentChroma;
										}
										currentChroma = (highChroma - lowChroma) / 2.0F + lowChroma;
									}
								}
								// best stays null when no reduced chroma matched on any pass.
								if (best != null) {
									color = best.toColor(environment);
								} else {
									color = ColorSpaceMath.colorFromLStar(lStar);
								}
							} else {
								color = ColorSpaceMath.colorFromLStar(lStar);
							}
						}
					}
					// Keeps the RGB channels of the possibly adjusted color and replaces its alpha
					// byte with the computed alpha.
					color = 0xffffff & color | alphaValue << 24;
				}
				int newCount = count + 1;
				int length = colors.length;
				int newSize = 8;
				// When the arrays are full, the new capacity is 8 if count is at most 4, else
				// twice the count.
				if (newCount > length) {
					int[] grownColors = new int[count <= 4 ? 8 : count * 2];
					System.arraycopy(colors, 0, grownColors, 0, count);
					colors = grownColors;
				}
				colors[count] = color;
				if (newCount > stateSpecs.length) {
					// The new array is created with the current array's runtime component type,
					// int[], so the final copy into int[][] succeeds.
					Class componentType = stateSpecs.getClass().getComponentType();
					if (count > 4) {
						newSize = count * 2;
					}
					Object[] grownSpecs = (Object[]) Array.newInstance(componentType, newSize);
					System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
					stateSpecs = grownSpecs;
				}
				stateSpecs[count] = trimmedSpec;
				count = newCount;
			}
		}
		// Copies into arrays of exactly count entries. A selector with no items yields a list with
		// no states.
		int[] finalColors = new int[count];
		int[][] finalSpecs = new int[count][];
		System.arraycopy(colors, 0, finalColors, 0, count);
		System.arraycopy(stateSpecs, 0, finalSpecs, 0, count);
		return new ColorStateList(finalSpecs, finalColors);
	}
}
