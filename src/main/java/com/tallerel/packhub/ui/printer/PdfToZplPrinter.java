/*
 * Prints the first page of a PDF on a label printer: it detects the printer DPI, renders the page
 * to a bitmap at that DPI, converts the bitmap to ZPL and sends the ZPL text to the print service.
 */
package com.tallerel.packhub.ui.printer;

import java.awt.image.BufferedImage;

import javax.print.PrintService;

import lombok.extern.slf4j.Slf4j;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

@Slf4j
public class PdfToZplPrinter {

    public static void print(byte[] pdfBytes, PrintService printer) throws Exception {
        log.debug("Starting ZPL print job on printer: {}", printer.getName());

        int dpi = DpiDetector.detectPrinterDpi(printer);
        log.debug("Detected DPI: {}", dpi);

        // The document is closed by try-with-resources even when conversion or sending throws; any
        // exception goes to the caller.
        try (PDDocument doc = Loader.loadPDF(pdfBytes)) {
            PDFRenderer renderer = new PDFRenderer(doc);
            // Only page index 0 is rendered, so later pages never print; rendering at the
            // printer's own DPI gives one image pixel per printer dot.
            BufferedImage image = renderer.renderImageWithDPI(0, dpi);
            log.debug("Rendered PDF page to bitmap {}×{} px", image.getWidth(), image.getHeight());

            String zpl = ZplImageConverter.convertImageToZpl(image, dpi);
            ZebraPrintService.sendZplToPrinter(printer, zpl);

            log.debug("ZPL label printed successfully.");
        }
    }
}
