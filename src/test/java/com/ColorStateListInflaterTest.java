/*
 * Checks that colour-state-list inflation applies an item's alpha and lStar attributes. It feeds
 * the inflater a proxy parser and a Robolectric attribute set for a one-item selector, then reads
 * back the default colour.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;

import com.lorlatra.photoblendeditor.R;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListInflaterTest {
    /** Inflates <selector><item android:color=color attr=value/></selector>. */
    static int inflate(String color, int attr, String value) throws Exception {
        AttributeSet item = Robolectric.buildAttributeSet().addAttribute(android.R.attr.color, color).addAttribute(attr, value).build();
        int[] event = {0};
        // The proxy fakes the parser. getName gives "selector" until the first other call and
        // "item" afterwards, and getDepth gives that call count plus 1. Any other method counts a
        // call and returns START_TAG the first time and END_DOCUMENT after that.
        XmlResourceParser selector = (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(), new Class[] {XmlResourceParser.class},
                (proxy, method, args) -> method.getName().equals("getName") ? (event[0] == 0 ? "selector" : "item")
                        : method.getName().equals("getDepth") ? event[0] + 1
                        : ++event[0] == 1 ? XmlPullParser.START_TAG : XmlPullParser.END_DOCUMENT);
        ColorStateList list = ColorStateListInflater.createFromXmlInner(RuntimeEnvironment.getApplication().getResources(), selector, item, null);
        return list.getDefaultColor();
    }

    static double lStar(int color) {
        // CIE L* from relative luminance: L* 50 needs a luminance of ((50 + 16) / 116)^3, about
        // 0.184.
        return 116 * Math.cbrt(Color.luminance(color)) - 16;
    }

    @Test
    public void itemAlphaAndLStarAdjustTheColor() throws Exception {
        // Alpha 0.5 on opaque red gives 255 * 0.5 = 127.5, which is expected as 0x80.
        assertEquals(0x80ff0000, inflate("#ff0000", R.attr.alpha, "0.5"));
        int red = inflate("#ff0000", R.attr.lStar, "50");
        assertEquals(50, lStar(red), 1);
        // Lightness lands within 1 of 50 while red still exceeds twice each other channel, so the
        // hue is kept. Black likewise becomes a neutral grey with equal channels.
        assertTrue(Color.red(red) > 2 * Math.max(Color.green(red), Color.blue(red)));
        int grey = inflate("#000000", R.attr.lStar, "50");
        assertEquals(50, lStar(grey), 1);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
    }
}
