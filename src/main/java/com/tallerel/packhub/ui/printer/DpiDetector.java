/*
 * Picks the print resolution for a printer by returning the first supported cross-feed resolution
 * equal to 203 or 300 DPI, and 203 otherwise.
 */
package com.tallerel.packhub.ui.printer;

import javax.print.PrintService;
import javax.print.attribute.standard.PrinterResolution;

public class DpiDetector {

    public static int detectPrinterDpi(PrintService printer) {
        PrinterResolution[] res = (PrinterResolution[]) printer
                .getSupportedAttributeValues(PrinterResolution.class, null, null);

        // A null array (no resolutions reported) and a list with only other values both end at the
        // 203 fallback.
        if (res != null) {
            for (PrinterResolution r : res) {
                int dpi = r.getCrossFeedResolution(PrinterResolution.DPI);
                if (dpi == 203 || dpi == 300) {
                    return dpi;
                }
            }
        }

        return 203; // fallback
    }
}
