/*
 * Gathers small static helpers that build strings, StringBuilders, PdfName objects and a
 * RemoteException, and that pass built text on to a PrintStream or the Android log. The methods
 * share no state and need no order of calls; each works only on its arguments, and several append
 * to a caller's StringBuilder before returning its full contents.
 */
package app.util.text;

import android.database.Cursor;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import d.e.b.t0.f;
import com.lowagie.text.pdf.PdfName;

import java.io.PrintStream;
import java.util.LinkedList;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    /**
     * Only the PdfName built from the last argument is returned; the ones built from the earlier
     * arguments are discarded once constructed.
     */
    public static PdfName createTwo(String first, String second) {
        new PdfName(first, true);
        return new PdfName(second, true);
    }

    /**
     * As in createTwo, every earlier argument still goes through the PdfName constructor, so an
     * exception thrown for any of them propagates from here.
     */
    public static PdfName createThree(String first, String second, String third) {
        new PdfName(first, true);
        new PdfName(second, true);
        return new PdfName(third, true);
    }

    public static PdfName createFour(String first, String second, String third, String fourth) {
        new PdfName(first, true);
        new PdfName(second, true);
        new PdfName(third, true);
        return new PdfName(fourth, true);
    }

    /**
     * Multiplies before dividing, with int truncation: scaleAndAdd(7, 3, 2, 1) gives 21 / 2 = 10,
     * plus 1 is 11. The product can overflow int before the division, and a zero denominator
     * throws ArithmeticException.
     */
    public static int scaleAndAdd(int value, int scale, int denominator, int offset) {
        return (value * scale / denominator) + offset;
    }

    /**
     * String.valueOf maps null to "null", so lengthPlus(null, 2) returns 4 instead of throwing.
     */
    public static int lengthPlus(String value, int location) {
        return String.valueOf(value).length() + location;
    }

    /**
     * location only sets the builder's starting capacity and never changes the result; a negative
     * value throws NegativeArraySizeException.
     */
    public static String concatThree(int location, String first, String second, String third) {
        return new StringBuilder(location).append(first).append(second).append(third).toString();
    }

    public static String concatFour(int location, String first, String second, String third, String fourth) {
        return new StringBuilder(location).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * The text is appended to the caller's builder, which keeps it after the call, and the
     * returned string is the builder's whole contents, not just the new part.
     */
    public static String appendCursorString(Cursor cursor, int index, StringBuilder builder) {
        builder.append(cursor.getString(index));
        return builder.toString();
    }

    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        builder.append(view.B());
        return builder.toString();
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    /**
     * The fragment enters the string through its toString, and a null fragment becomes "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String value) {
        builder.append(parser.getPositionDescription());
        builder.append(value);
        return builder.toString();
    }

    /**
     * The message and cause are handed to x2 and are not attached to the returned RemoteException,
     * which the caller must throw itself.
     */
    public static RemoteException remoteException(String message, Throwable cause) {
        d.d.b.b.b.a.x2(message, cause);
        return new RemoteException();
    }

    /**
     * Returns the builder unfinished so the caller can keep appending before calling toString.
     */
    public static StringBuilder builderFour(int location, String first, String second, String third, String fourth) {
        return new StringBuilder(location).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void addChar(char value, LinkedList list) {
        list.addLast(new f.p(value));
    }

    public static void printInt(StringBuilder builder, int value, PrintStream stream) {
        builder.append(value);
        stream.println(builder.toString());
    }

    /**
     * The log tag is the last argument; the three strings are appended to the caller's builder
     * first, and the builder's whole contents are logged.
     */
    public static void logWarning(StringBuilder builder, String first, String second, String third, String tag) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        Log.w(tag, builder.toString());
    }

    /**
     * The parcel is recycled right after the binder is read, so the caller must not touch it
     * afterwards.
     */
    public static d.d.b.b.e.a readBinder(Parcel parcel) {
        d.d.b.b.e.a value = d.d.b.b.e.a.a_2.R0(parcel.readStrongBinder());
        parcel.recycle();
        return value;
    }

    public static String buildWithInt(int location, String prefix, int value) {
        return new StringBuilder(location).append(prefix).append(value).toString();
    }

    /**
     * For example, buildMixed(0, "x=", 3, ", y=", 4) returns "x=3, y=4".
     */
    public static String buildMixed(int location, String prefix, int value, String middle, int suffixValue) {
        return new StringBuilder(location).append(prefix).append(value).append(middle).append(suffixValue).toString();
    }

    public static String buildTwo(int location, String first, String second) {
        return new StringBuilder(location).append(first).append(second).toString();
    }
}
