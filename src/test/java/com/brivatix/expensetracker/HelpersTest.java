/*
 * Exercises the static helpers of PdfStatementHelper, TextHelper and FileOpener. Robolectric
 * supplies StrictMode, Intents and a package manager for them. Each test pins inputs to outputs:
 * null checks, strict-mode wrappers, amount formatting, date reordering, choosing a MIME type by
 * file extension, interleaving two strings, and how many redirects are followed.
 */
package com.brivatix.expensetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.StrictMode;

import app.report.FileOpener;
import app.report.PdfStatementHelper;
import app.util.text.TextHelper;
import d.d.b.a.i.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void publicHelpersDoTheirWork() {
        Application app = RuntimeEnvironment.getApplication();
        Object value = new Object();
        assertSame(value, PdfStatementHelper.requireNonNull(value, "value"));
        // The exception's message is the name passed in, not a fixed text.
        assertEquals("account", assertThrows(NullPointerException.class,
                () -> PdfStatementHelper.requireNonNull(null, "account")).getMessage());
        // The policy is captured first so that the test can later check it was restored.
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        assertEquals("ok", PdfStatementHelper.callWithLaxStrictMode(() -> "ok"));
        // An exception thrown inside the wrapped call is not propagated. The wrapper returns null
        // instead.
        assertNull(PdfStatementHelper.runWithLaxStrictMode(app, () -> {
            throw new IllegalStateException("boom");
        }));
        // The thread policy matches the one captured earlier even after the throwing call, so the
        // wrapper restores the policy on failure too.
        assertEquals(policy.toString(), StrictMode.getThreadPolicy().toString());
        PdfStatementHelper.updateAdDebugLogging(app);
        assertFalse(PdfStatementHelper.isAdsVerboseEnabled());
        PdfStatementHelper.logDebug("Cct", "to %s", "x");
        // The tag gets the prefix "TransportRuntime." in front of it.
        assertEquals("TransportRuntime.Cct", PdfStatementHelper.prefixedTag("Cct"));
        assertEquals(11, TextHelper.scaleAndAdd(7, 3, 2, 1));
        // Only the characters after the first one are pinned, and they must equal the second
        // argument.
        assertEquals("b", TextHelper.createTwo("a", "b").toString().substring(1));
    }

    @Test
    public void formatAmountRoundsGroupsAndKeepsZeroIntegerPart() {
        // Rounds to two decimals and groups thousands: 1234567.456 becomes "1,234,567.46".
        assertEquals("1,234,567.46", PdfStatementHelper.formatAmount("1234567.456"));
        // Trailing zeros in the fraction are dropped, so "10.50" shows as "10.5".
        assertEquals("10.5", PdfStatementHelper.formatAmount("10.50"));
        assertEquals("0.5", PdfStatementHelper.formatAmount("0.5"));
        assertEquals("-0.25", PdfStatementHelper.formatAmount("-0.25"));
        // A value that rounds to zero prints as "0", with no decimal point and no sign.
        assertEquals("0", PdfStatementHelper.formatAmount("0.004"));
        assertEquals("-1,500", PdfStatementHelper.formatAmount("-1500.0"));
        // Text that is not a number, even the word "null", is not treated as zero. It throws
        // instead.
        assertThrows(NumberFormatException.class, () -> PdfStatementHelper.formatAmount("null"));
    }

    @Test
    public void dateConversionsSwapDayFirstAndYearFirst() {
        assertEquals("05-03-2026", PdfStatementHelper.convertDateYmdToDmy("2026-03-05"));
        assertEquals("2026-03-05", PdfStatementHelper.convertDateDmyToYmd("05-03-2026"));
        // Parsing is lenient: month 13 of 2026 rolls over to January 2027, giving "2027-01-01".
        assertEquals("2027-01-01", PdfStatementHelper.convertDateDmyToYmd("01-13-2026"));
        // Input with slashes does not match the dashed year-first pattern and ends in a
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> PdfStatementHelper.convertDateYmdToDmy("05/03/2026"));
    }

    @Test
    public void fileOpenerChoosesTheTypeByTheFirstMatchingExtensionAndGrantsViewersReadOnly() {
        Application app = RuntimeEnvironment.getApplication();
        String[][] cases = {{"a.docx", "application/msword"}, {"b.pdf.txt", "application/pdf"},
                {"c.PNG", "image/png"}, {"d.mp3", "audio/*"}, {"e.xlsx", "application/vnd.ms-excel"},
                {"f.zip", "application/zip"}, {"g.rar", "application/x-rar-compressed"}, {"h.bin", "*/*"}};
        for (String[] c : cases) {
            FileOpener.openFile(app, new File(app.getFilesDir(), c[0]));
            // The file name is used as the assertion message, so a failure names the case that
            // broke.
            assertEquals(c[0], c[1], shadowOf(app).getNextStartedActivity().getType());
        }

        // A fake ACTION_VIEW handler gives openFile a package to grant the URI to.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.viewer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW), viewer);
        List<Integer> grants = new ArrayList<>();
        // Overriding grantUriPermission records the flags instead of granting them, so the test
        // can see exactly what was requested.
        FileOpener.openFile(new ContextWrapper(app) {
            @Override
            public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
                grants.add(modeFlags);
            }
        }, new File(app.getFilesDir(), "a.pdf"));
        // There is exactly one grant and it is read-only; no write flag is added.
        assertEquals(List.of(Intent.FLAG_GRANT_READ_URI_PERMISSION), grants);
    }

    @Test
    public void interleaveStringsNeedsTheFirstEqualOrOneLonger() {
        // Characters alternate, starting with the first string: "ace" and "bd" give a, b, c, d, e.
        assertEquals("abcde", PdfStatementHelper.interleaveStrings("ace", "bd"));
        assertEquals("abcd", PdfStatementHelper.interleaveStrings("ac", "bd"));
        // The first string may be at most one character longer than the second, and never shorter.
        assertThrows(IllegalArgumentException.class, () -> PdfStatementHelper.interleaveStrings("a", "bd"));
        assertThrows(IllegalArgumentException.class, () -> PdfStatementHelper.interleaveStrings("ace", "b"));
    }

    @Test
    public void executeWithRedirectsFollowsAtMostTheBudget() {
        String start = "https://example.org/0";
        List<String> calls = new ArrayList<>();
        // The fake records each request's a field and answers with a b_2 built from the next
        // numbered address. With a budget of 3, the first call plus three follow-ups make four
        // calls.
        d_2.b_2 last = PdfStatementHelper.executeWithRedirects(3, new d_2.a(start, "body", "key"),
                (d_2.a request) -> {
                    calls.add(request.a);
                    return new d_2.b_2("https://example.org/" + calls.size());
                }, null);
        assertEquals(4, calls.size());
        // The fourth request carries "/3", so the address in each answer became the next request's
        // a field.
        assertEquals("https://example.org/3", calls.get(3));
        // The fifth address, "/4", is returned but not followed, because the budget is used up.
        assertEquals("https://example.org/4", last.b);

        calls.clear();
        PdfStatementHelper.executeWithRedirects(3, new d_2.a(start, "body", "key"), (d_2.a request) -> {
            calls.add(request.a);
            // A b_2 whose address is null stops the loop after the first call.
            return new d_2.b_2(null);
        }, null);
        assertEquals(1, calls.size());

        calls.clear();
        // With a budget of zero and a plain String request, the executor still runs exactly once.
        PdfStatementHelper.executeWithRedirects(0, "plain", (String input) -> {
            calls.add(start);
            return "done";
        }, null);
        assertEquals(1, calls.size());
    }
}
