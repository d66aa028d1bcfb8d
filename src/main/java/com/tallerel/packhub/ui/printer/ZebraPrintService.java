/*
 * Sends ZPL text to a print service as UTF-8 bytes with an autosensed flavour, leaving
 * interpretation to the printer; print failures propagate to the caller.
 */
package com.tallerel.packhub.ui.printer;

import java.nio.charset.StandardCharsets;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.SimpleDoc;

public class ZebraPrintService {

    public static void sendZplToPrinter(PrintService printer, String zpl) throws Exception {
        DocPrintJob job = printer.createPrintJob();
        DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
        Doc doc = new SimpleDoc(zpl.getBytes(StandardCharsets.UTF_8), flavor, null);
        job.print(doc, null);
    }
}
