/*
 * Builds an account statement PDF with the com.lowagie PDF classes and opens it, and also holds
 * static helpers for StrictMode wrapping, redirect following, tagged logging, and date and amount
 * formatting. generateStatementPdf copies its arguments into the static fields and writes a title
 * table. It then writes five label and value lines, whose amounts go through formatAmount, and a
 * six-column transaction table built from the cell helpers. Finally it passes the finished file to
 * FileOpener.openFile. executeWithRedirects logs through logDebug, and the two lax StrictMode
 * wrappers change the calling thread's policy only for the length of one call.
 */
package app.report;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.brivatix.expensetracker.R;

import d.d.b.a.i.d_2;
import d.d.b.b.a.x.b.x0;
import d.d.b.b.g.a.af;
import d.d.b.b.g.a.b2;
import d.d.b.b.g.a.h2;
import d.d.b.b.g.a.hf;
import d.d.b.b.g.a.hk2;
import d.d.b.b.g.a.jk;
import d.d.b.b.g.a.k0;
import d.d.b.b.g.a.oa;
import d.d.b.b.g.a.qk;
import d.d.b.b.g.a.sl2;
import d.d.b.b.g.a.tn1;
import d.d.b.b.g.a.va;
import d.d.b.b.g.a.vm2;
import d.d.b.b.g.a.x;
import d.d.b.b.g.a.x1;
import d.d.b.b.g.a.xm2;
import d.d.b.b.g.a.ym2;
import d.d.b.b.g.a.zk1;
import com.lowagie.text.Anchor;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

public class PdfStatementHelper {

    /**
     * Set at the start of generateStatementPdf, but inside that method the parameters with the
     * same names shadow these fields, so the PDF text is read from the parameters.
     */
    public static String mobileNumber, holderName, totalCredit, totalDebit,balance;
    /**
     * Holds the same list reference the caller passed in, not a copy.
     */
    public static ArrayList<HashMap<String, String>> transactions;
    public static Context appContext;



    /**
     * Each call loads the font from assets again; an IOException or DocumentException from the
     * load reaches the caller.
     */
    public static PdfPCell titleCell(String str) throws DocumentException, IOException {
        // Identity-H encoding with the embed flag set to true writes the font into the PDF and
        // addresses its glyphs through Unicode-mapped codes.
        BaseFont mFont = BaseFont.createFont("assets/fonts/Rasa-Regular.ttf",
                "Identity-H", true);
        Font titleFont = new Font(mFont, 10, Font.BOLD,
                Color.BLACK);
        PdfPCell cell = new PdfPCell(
                new Phrase(Float.NaN, str,
                        titleFont));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setRowspan(2);
        cell.setPadding(5f);

        return cell;
    }

    /**
     * Identical to columnHeader except that the text is aligned left here and right there.
     */
    public static PdfPCell headerCell(String text) throws DocumentException, IOException {
        BaseFont mFont = BaseFont.createFont("assets/fonts/Rasa-Regular.ttf",
                "Identity-H", true);
        Font titleFont = new Font(mFont, 10, Font.BOLD,
                Color.WHITE);
        PdfPCell cell = new PdfPCell(
                new Phrase(Float.NaN, text,
                        titleFont));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.BOX);
        // No wrap keeps each heading on one line even in a narrow column, such as Sr no at one
        // twelfth of the table width.
        cell.setNoWrap(true);
        cell.setPadding(5f);
        cell.setBackgroundColor(new Color(0, 206, 209));

        return cell;
    }


    public static PdfPCell columnHeader(String text) throws DocumentException, IOException {
        BaseFont  mFont = BaseFont.createFont("assets/fonts/Rasa-Regular.ttf",
                "Identity-H", true);
        Font titleFont = new Font(mFont, 10, Font.BOLD,
                Color.WHITE);
        PdfPCell cell = new PdfPCell(
                new Phrase(Float.NaN, text,
                        titleFont));
        // Right alignment puts the Debit, Credit and Balance headings over the right-aligned
        // amountCell values beneath them.
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.BOX);
        cell.setNoWrap(true);
        cell.setPadding(5f);
        cell.setBackgroundColor(new Color(0, 206, 209));

        return cell;
    }

    /**
     * Unlike the other cell builders, this lets the text wrap and uses the built-in Times-Roman font.
     */
    public static PdfPCell bodyCell(String text) throws DocumentException, IOException {
        BaseFont.createFont("assets/fonts/Rasa-Regular.ttf",
                "Identity-H", true);
        // Times-Roman is one of the standard PDF fonts, so nothing is loaded or embedded for it,
        // and the null colour leaves the font's default colour in place.
        Font titleFont = FontFactory.getFont("Times-Roman", FontFactory.defaultEncoding, false, 10.0F, Font.NORMAL, null);
        PdfPCell cell = new PdfPCell(
                new Phrase(Float.NaN, text,
                        titleFont));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.BOX);
        // Wrapping is allowed so a long TranRemark makes its row taller instead of running on in a
        // single line.
        cell.setNoWrap(false);
        cell.setPadding(5f);

        return cell;
    }

    /**
     * Same setup as columnHeader, but in the normal black font and with no background colour.
     */
    public static PdfPCell amountCell(String text) throws DocumentException, IOException {


        BaseFont mFont = BaseFont.createFont("assets/fonts/Rasa-Regular.ttf",
                "Identity-H", true);
        Font titleFont = new Font(mFont, 10, Font.NORMAL,
                Color.BLACK);
        PdfPCell cell = new PdfPCell(
                new Phrase(Float.NaN, text,
                        titleFont));
        // Right alignment lines up the digits of the amounts in each column.
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.BOX);
        cell.setNoWrap(true);
        cell.setPadding(5f);

        return cell;
    }

    /**
     * The block runs only when d_4 and e are both false, checked under the lock on
     * settingManager.b. d_4 is set before the try, so a later call skips the block even if this
     * one ended in a RemoteException. Only RemoteException is caught and logged; any other
     * exception leaves the method.
     */
    @Deprecated
    public static void initializeMobileAds(Context context, String appId) {
        vm2 settingManager = vm2.c();
        synchronized (settingManager.b) {
            if (!settingManager.d_4 && !settingManager.e) {
                settingManager.d_4 = true;
                try {
                    // oa.b is created here only if it is still null, and is reused on later calls.
                    if (oa.b == null) {
                        oa.b = new oa();
                    }
                    oa.b.a(context, appId);
                    settingManager.b(context);
                    settingManager.c.F4(new va());
                    settingManager.c.E0();
                    sl2 manager = settingManager.c;
                    xm2 initializationListener = new xm2(settingManager, context);
                    manager.k6(appId, new d.d.b.b.e.b_2<>(initializationListener));
                    k0.a(context);
                    x<Boolean> initializationFlag = k0.R2;
                    if (!hk2.j.f.a(initializationFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                        d.d.b.b.b.a.M2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new ym2(settingManager);
                    }
                } catch (RemoteException e) {
                    d.d.b.b.b.a.C2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }


    /**
     * Calls function once, then calls it again with a rebuilt input for as long as the response's
     * b field is non-null and the redirect count allows. When numRedirects is at least 1, the
     * casts below require the input to be a d_2.a and each result a d_2.b_2; otherwise a
     * ClassCastException follows the first call.
     */
    public static <TInput, TResult, TException extends Throwable> TResult executeWithRedirects(
            int numRedirects,
            TInput input,
            d.d.b.a.i.b_2<TInput, TResult, TException> function,
            d.d.b.a.j.s.a<TInput, TResult> redirectHandler) {
        // With zero or a negative count, no redirect is followed and the first result is returned
        // without the casts.
        if (numRedirects < 1) {
            return function.a(input);
        }

        TResult result;

        // The count is tested only after a decrement, so up to numRedirects + 1 calls happen. With
        // numRedirects = 2 and every response redirecting: call 1 leaves 1, call 2 leaves 0, and
        // call 3 leaves -1. The loop then ends and returns the third response, even though its b
        // is still set.
        do {
            result = function.a(input);
            d_2.a request = (d_2.a) input;
            d_2.b_2 response = (d_2.b_2) result;
            TInput newInput = null;
            if (response.b != null) {
                logDebug("CctTransportBackend", "Following redirect to: %s",
                        response.b);
                // The first constructor argument is replaced by response.b, while request.b and
                // request.c are carried over unchanged.
                newInput = (TInput) new d_2.a(response.b, request.b, request.c);
            }
            if (newInput != null) {
                numRedirects--;
                input = newInput;
            } else {
                // A response with a null b ends the loop at once, whatever count remains.
                break;
            }
        } while (numRedirects >= 0);

        return result;
    }

    /**
     * Every Throwable from the callable, Errors included, is logged and reported through af.g, and
     * then null is returned. A null result therefore means either a failure or a callable that
     * itself returned null.
     */
    @Deprecated
    public static <T> T runWithLaxStrictMode(Context context, Callable<T> callable) {
        try {
            // The policy is saved first so the finally block restores exactly what the thread had,
            // even when call() throws.
            StrictMode.ThreadPolicy savedPolicy = StrictMode.getThreadPolicy();
            try {
                // Builder(savedPolicy) keeps the existing detections and penalties and only adds
                // permission for disk reads and writes.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(savedPolicy)
                        .permitDiskReads()
                        .permitDiskWrites()
                        .build());
                return callable.call();
            } finally {
                StrictMode.setThreadPolicy(savedPolicy);
            }
        } catch (Throwable t) {
            d.d.b.b.b.a.x2("Unexpected exception.", t);
            // The null check and the assignment of af.g share the af.f_3 lock, so failures racing
            // through this method create af.g only once. Whether af or hf is chosen depends on
            // h2.e and on the flag read through k0.k4.
            synchronized (af.f_3) {
                if (af.g == null) {
                    if (h2.e.a().booleanValue() && !hk2.j.f.a(k0.k4).booleanValue()) {
                        af.g = new af(context, qk.c());
                    } else {
                        af.g = new hf();
                    }
                }
            }
            af.g.b(t, "StrictModeUtil.runWithLaxStrictMode");
            return null;
        }
    }


    /**
     * Hands the task built from x0 to n1 only when three checks pass in order: API level 17 or
     * above with x1.a true, a nonzero development_settings_enabled value, and jk.c false. Going by
     * the code, the first boolean holds the settings result and the second a copy of jk.c.
     */
    public static void updateAdDebugLogging(Context context) {
        boolean arePermissionsNeededForLoggingSettings;
        // Settings.Global exists from API 17 (JELLY_BEAN_MR1), so on older devices the method
        // returns without reading the setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && x1.a.a().booleanValue()) {
            try {
                arePermissionsNeededForLoggingSettings = Settings.Global.getInt(context.getContentResolver(),
                        "development_settings_enabled", 0) != 0;
            } catch (Exception e) {
                d.d.b.b.b.a.C2("Fail to determine debug setting.", e);
                arePermissionsNeededForLoggingSettings = false;
            }
        } else {
            arePermissionsNeededForLoggingSettings = false;
        }
        if (!arePermissionsNeededForLoggingSettings) {
            return;
        }

        boolean arePermissionsNeededForLoggingValue;
        // jk.c is copied out under the jk.b lock, and the check below uses that copy.
        synchronized (jk.b) {
            arePermissionsNeededForLoggingValue = jk.c;
        }
        if (arePermissionsNeededForLoggingValue) {
            return;
        }

        tn1 debugLogEnablementTask = new x0(context).b();
        d.d.b.b.b.a.N2("Updating ad debug logging enablement.");
        d.d.b.b.b.a.n1(debugLogEnablementTask, "AdDebugLogUpdater.updateEnablement");
    }


    /**
     * Returns obj unchanged so the check can sit inside an expression; a null obj throws
     * NullPointerException with the given message.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }


    /**
     * Parses with yyyy-MM-dd and writes dd-MM-yyyy using a fixed English locale. SimpleDateFormat
     * is lenient by default, so a day or month out of range rolls over into the next month or year
     * instead of failing.
     */
    public static String convertDateYmdToDmy(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = inputFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String outputDate = outputFormat.format(date);
        return outputDate;
    }

    /**
     * Reverse of convertDateYmdToDmy: it reads dd-MM-yyyy and writes yyyy-MM-dd, with the same
     * fixed locale and lenient parsing.
     */
    public static String convertDateDmyToYmd(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        try {
            date = inputFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String outputDate = outputFormat.format(date);
        return outputDate;
    }

    /**
     * Neither parseDouble call is guarded, so non-numeric text throws NumberFormatException and
     * null throws NullPointerException. generateStatementPdf catches neither of these.
     */
    public static String formatAmount(String strAmount) {
        // Rounded with a fixed locale so the result can be parsed back as a double
        Double amount = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(strAmount)));
        // The pattern has no zero digits, so a value under 1 loses its leading zero and zeros at
        // the end of the fraction are dropped. For example, 1234.50 becomes "1,234.5" under an
        // English default locale. The checks below put the zero back.
        DecimalFormat formatter = new DecimalFormat("##,##,###.##");
        strAmount = formatter.format(amount);
        if (strAmount.equals("-.00") || strAmount.equals(".00")) {
            return "0";
        }
        // Example: "0.5" goes to "0.50" through %.2f, then to 0.5, is formatted as ".5" and is
        // returned as "0.5".
        if (strAmount.startsWith(".")) {
            return "0" + strAmount;
        }
        // Negative values under 1 come out as "-.xx". For example, "-0.25" is formatted as "-.25";
        // the digits after the dot are cut out and prefixed with "-0.", giving "-0.25".
        if (strAmount.startsWith("-.")) {
            int index = 0;
            try {
                index = strAmount.indexOf(".") + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            int len = strAmount.length();
            return "-0." + strAmount.substring(index, len);
        }
        return strAmount;
    }

    /**
     * Writes every argument to the static fields first, then replaces the file at fileName, builds
     * the document and opens it. IOException and DocumentException end the method with a failure
     * toast and no file opened. A missing viewer shows a toast after the PDF is already written.
     */
    public static void generateStatementPdf(
            Context appContext, String fileName,
            ArrayList<HashMap<String, String>> transactions,
            String holderName, String mobileNumber,
            String totalCredit, String totalDebit , String balance) {
        PdfStatementHelper.appContext = appContext;
        PdfStatementHelper.mobileNumber = mobileNumber;
        PdfStatementHelper.holderName = holderName;
        PdfStatementHelper.balance = balance;
        PdfStatementHelper.totalCredit = totalCredit;
        PdfStatementHelper.totalDebit = totalDebit;
        PdfStatementHelper.transactions = transactions;

        String pdfPath = fileName;
        File filepath = new File(pdfPath);
        // FileOutputStream below creates or truncates the file either way, so the document always
        // starts empty.
        if (filepath.exists()) {
            filepath.delete();
        }

        try {
            // Creation of File
            Document document = new Document();
            // The writer must be attached before open(); it writes elements to the stream as they
            // are added and completes the file on close().
            PdfWriter.getInstance(document,
                    new FileOutputStream(pdfPath));
            document.setMargins(50f, 50f, 50f, 50f);

            // The size must be set before open() to apply to the first page; the call after open()
            // affects only pages begun later.
            document.setPageSize(PageSize.A4);
            document.open();
            document.setPageSize(PageSize.A4);


            // Meta data
            document.addCreationDate();
            // Setter for the title
            document.addTitle("Expence Tracker");

            // Writer for the subject
            document.addSubject("Expence Tracker Android app");


            // Used for line break
            LineSeparator lineSeparator = new LineSeparator();
            // Alpha 68 out of 255 draws the rule as a faint translucent black, and the offset
            // moves it 12 points from the baseline of the chunk that carries it.
            lineSeparator.setLineColor(new Color(0, 0, 0, 68));
            lineSeparator.setOffset(12);
            lineSeparator.setAlignment(Element.ALIGN_LEFT);
            lineSeparator.setPercentage(100);

            document.newPage();
            Paragraph smallParagraph = new Paragraph("");
            // The negative spacing pulls the following content up by 5 points; the same paragraph
            // object is added again after the rule.
            smallParagraph.setSpacingBefore(-5f);
            smallParagraph.setSpacingAfter(0);
            document.add(smallParagraph);

            // Creating Separate parameters for font style and size
            Font statementDataFont
                    = FontFactory.getFont("Times-Roman",
                    10.0F, Font.NORMAL);

            // Creating the 1st table
            // Creating a table and setting its width and allignment
            PdfPTable table = new PdfPTable(1);
            table.setRunDirection(PdfWriter.RUN_DIRECTION_DEFAULT);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);

            // Setting the cell's relative width
            int widths[] = {1};
            table.setWidths(widths);
            // A4 is 595 points wide, so with 50-point side margins a 100% table is 495 points
            // wide.
            table.setWidthPercentage(100);

            table.getDefaultCell().setVerticalAlignment(Element.ALIGN_CENTER);

            table.addCell(titleCell("Account Statement of " + holderName));
            // Adding the table to the pdf
            document.add(table);

            // Wrapping the separator in a Chunk draws it in the text flow directly under the title
            // table.
            document.add(new Chunk(lineSeparator));
            document.add(smallParagraph);

            Chunk textChunk;

            // mFont2 and mFont3 load the same file. labelFont is its bold form, valueFont the
            // normal one, and linkFont the underlined blue one used by the closing anchor.
            BaseFont mFont2 = BaseFont.createFont("assets/fonts/Rasa-Regular.ttf",
                    "Identity-H", true);
            Font labelFont = new Font(mFont2, 10, Font.BOLD,
                    Color.BLACK);

            BaseFont mFont3 = BaseFont.createFont("assets/fonts/Rasa-Regular.ttf",
                    "Identity-H", true);
            Font valueFont = new Font(mFont3, 10, Font.NORMAL,
                    Color.BLACK);

            Font linkFont = new Font(mFont3, 10, Font.UNDERLINE,
                    Color.BLUE);


            // adding title parahraph and first part of data


            // creting a paragraph seperately
            Phrase ph = new Phrase();

            // setting the data of the paragraph
            textChunk = new Chunk("Name:                ",
                    labelFont);
            // Each label and value line is a Phrase inside its own Paragraph so that it starts a
            // new line. The runs of spaces in the labels line the values up only as closely as the
            // glyph widths allow.
            ph.add(textChunk);
            textChunk = new Chunk(holderName, valueFont);
            ph.add(textChunk);

            // creating a wrapper which holds the corresponding paragraph

            Paragraph ph1 = new Paragraph();
            ph1.add(ph);

            // addming it to the document
            document.add(ph1);

            Phrase ph2 = new Phrase();
            textChunk = new Chunk("Mobile No:        ",
                    labelFont);
            ph2.add(textChunk);
            textChunk = new Chunk(mobileNumber, valueFont);
            ph2.add(textChunk);
            Paragraph ph3 = new Paragraph();
            ph3.add(ph2);

            document.add(ph3);

            Phrase ph4 = new Phrase();
            textChunk = new Chunk("Balance:            ",
                    labelFont);
            ph4.add(textChunk);
            // Only these summary amounts pass through formatAmount; the table cells below print
            // the map values exactly as stored.
            textChunk = new Chunk(formatAmount(balance), valueFont);
            ph4.add(textChunk);
            Paragraph ph5 = new Paragraph();
            ph5.add(ph4);

            document.add(ph5);


            Phrase ph6 = new Phrase();
            textChunk = new Chunk("Total Credit:     ",
                    labelFont);
            ph6.add(textChunk);
            textChunk = new Chunk(formatAmount(totalCredit), valueFont);
            ph6.add(textChunk);
            Paragraph ph7 = new Paragraph();
            ph7.add(ph6);
            document.add(ph7);


            Phrase ph8 = new Phrase();
            textChunk = new Chunk("Total Debit:       ",
                    labelFont);
            ph8.add(textChunk);
            textChunk = new Chunk(formatAmount(totalDebit), valueFont);
            ph8.add(textChunk);
            Paragraph ph9 = new Paragraph();
            ph9.add(ph8);
            document.add(ph9);

            Paragraph afterDataParagraph = new Paragraph("");
            // Five points above and below separate the summary lines from the transaction table.
            afterDataParagraph.setSpacingBefore(5);
            afterDataParagraph.setSpacingAfter(5);
            document.add(afterDataParagraph);


            // creaitng the transactions table
            PdfPTable transactionTable = new PdfPTable(6);
            // setting the data of the table
            transactionTable.setRunDirection(PdfWriter.RUN_DIRECTION_DEFAULT);
            transactionTable.setHorizontalAlignment(Element.ALIGN_LEFT);
            // The relative widths total 12, so across 495 points Sr no gets about 41 points,
            // Remark about 124, and each of the other four about 83.
            int columnWidths[] = {1, 2, 3, 2, 2, 2};
            transactionTable.setWidths(columnWidths);
            transactionTable.setWidthPercentage(100);
            // These defaults apply only to cells added from text or phrases. Every cell here is a
            // ready PdfPCell, so its own border and padding are used.
            transactionTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            transactionTable.getDefaultCell().setPadding(3);
            transactionTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_TOP);
            PdfPCell cell;
            cell = headerCell("Sr no");
            transactionTable.addCell(cell);
            cell = headerCell("Date");
            transactionTable.addCell(cell);
            cell = headerCell("Remark");
            transactionTable.addCell(cell);
            cell = columnHeader("Debit");
            transactionTable.addCell(cell);
            cell = columnHeader("Credit");
            transactionTable.addCell(cell);
            cell = columnHeader("Balance");
            transactionTable.addCell(cell);

            // The first row is marked as a header, so it is repeated at the top of each page the
            // table runs onto.
            transactionTable.setHeaderRows(1);
            // Each pass adds six cells, one full row, which keeps the count a multiple of the
            // column count; a row left short would not be drawn. A missing key gives null, which
            // the "" + concatenation prints as the text "null".
            for (int row = 0; row < transactions.size(); row++) {
                cell = bodyCell("" + transactions.get(row).get("SrNo"));
                transactionTable.addCell(cell);

                cell = bodyCell("" + transactions.get(row).get("TranDate"));
                transactionTable.addCell(cell);

                cell = bodyCell("" + transactions.get(row).get("TranRemark"));
                transactionTable.addCell(cell);

                cell = amountCell("" + transactions.get(row).get("DebitAmount"));
                transactionTable.addCell(cell);

                cell = amountCell("" + transactions.get(row).get("CreditAmount"));
                transactionTable.addCell(cell);

                cell = amountCell("" + transactions.get(row).get("ClosingBalance"));
                transactionTable.addCell(cell);
            }

            // adding table to document
            document.add(transactionTable);

            // This is written at end of the file long after ending the tables
            Paragraph p = new Paragraph();

            // The plain footer text takes statementDataFont, while the Anchor keeps linkFont and
            // carries its own link target.
            p.setAlignment(Element.ALIGN_CENTER);
            p.setFont(statementDataFont);
            p.add(new Phrase("PDF Created using Android App "));

            Anchor chunk = new Anchor("Expense Tracker ", linkFont);
            chunk.setReference("https://play.google.com/store/apps/details?id=com.example.app");

            p.add(chunk);

            document.add(p);

            // close() flushes the remaining content and closes the output stream, so the file is
            // complete before FileOpener opens it.
            document.close();
            Toast.makeText(appContext, "PDF Saved in " + appContext.getResources().getString(R.string.app_name) + " Folder", Toast.LENGTH_SHORT).show();
            // This call comes after the success toast, so if no viewer is found, both that toast
            // and the failure toast appear.
            FileOpener.openFile(appContext, new File(fileName));

        } catch (IOException | DocumentException e) {
            // Reached by an IOException or DocumentException from the stream, from any font load
            // in the cell helpers, or from a document call.
            Toast.makeText(appContext, "PDF Export Failed", Toast.LENGTH_SHORT).show();

        } catch (ActivityNotFoundException e) {
            Toast.makeText(appContext, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Formats with exactly one argument; every helper here that logs through prefixedTag puts
     * "TransportRuntime." in front of the tag.
     */
    public static void logDebug(String tag, String format, Object arg) {
        Log.d(prefixedTag(tag), String.format(format, arg));
    }

    /**
     * Varargs form: each argument fills the next placeholder in format, in order.
     */
    public static void logDebugArgs(String tag, String format, Object... args) {
        Log.d(prefixedTag(tag), String.format(format, args));
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(prefixedTag(tag), message, e);
    }

    /**
     * Example: "CctTransportBackend" becomes "TransportRuntime.CctTransportBackend".
     */
    public static String prefixedTag(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void logInfo(String tag, String message) {
        Log.i(prefixedTag(tag), message);
    }


    /**
     * str1 must be as long as str2 or exactly one character longer, otherwise
     * IllegalArgumentException is thrown. Characters alternate starting with str1, so "ace" and
     * "bd" give "abcde", and "ab" and "xy" give "axby".
     */
    public static String interleaveStrings(String str1, String str2) {
        if (str1.length() - str2.length() < 0
                || str1.length() - str2.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder sb = new StringBuilder(str1.length() + str2.length());

        // The loop runs over str1; when str1 is one longer, its last character is appended without
        // a partner.
        for (int length = 0; length < str1.length(); length++) {
            sb.append(str1.charAt(length)); // Appending character of String 1
            if (str2.length() > length) {
                sb.append(str2.charAt(length)); // Appending character of String 2
            }
        }
        return sb.toString();
    }


    /**
     * Same policy swap as runWithLaxStrictMode but without its catch: an exception from
     * callable.get() propagates once finally has restored the saved policy.
     */
    public static <T> T callWithLaxStrictMode(zk1<T> callable) {
        final StrictMode.ThreadPolicy savedPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(savedPolicy)
                    .permitDiskReads()
                    .permitDiskWrites()
                    .build());
            return callable.get();
        } finally {
            StrictMode.setThreadPolicy(savedPolicy);
        }
    }


    /**
     * The throwable's stack trace is logged with format as the message text; format is never
     * applied to any arguments.
     */
    public static void logAdsVerboseWithThrowable(String format, Throwable throwable) {
        if (isAdsVerboseEnabled()) {
            Log.v("Ads", format, throwable);
        }
    }

    /**
     * Logged only when isAdsVerboseEnabled() returns true, with the string passed to Log.v as it
     * is.
     */
    public static void logAdsVerbose(String format) {
        if (isAdsVerboseEnabled()) {
            Log.v("Ads", format);
        }
    }

    /**
     * Verbose ads logging needs both d.d.b.b.b.a.F(Log.VERBOSE) and b2.a to be true.
     */
    public static boolean isAdsVerboseEnabled() {
        return d.d.b.b.b.a.F(Log.VERBOSE) && b2.a.a().booleanValue();
    }

}
