/*
 * Builds a one-page PDF label in memory and sends it through PdfToZplPrinter to the print service
 * named below. It then polls the output folder for a job file that was not there before and checks
 * its ZPL. Comparing the file set before and after makes the test indifferent to jobs left from
 * earlier runs.
 */
package com.tallerel.packhub.ui.printer;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.Test;

/**
 * Prints a PDF label to the stand-in printer (stubs/printer/start-printer.sh), which writes each job to ZPL_DIR.
 */
class PdfToZplPrinterTest {

    /**
     * This is the folder the printer writes its jobs into; the ZPL_DIR environment variable
     * overrides the default.
     */
    private static final Path ZPL_DIR = Path.of(System.getenv().getOrDefault("ZPL_DIR", "/tmp/zpl"));

    @Test
    void pdfLabelReachesThePrinterAsZpl() throws Exception {
        PrintService printer = Arrays.stream(PrintServiceLookup.lookupPrintServices(null, null))
                .filter(service -> service.getName().equalsIgnoreCase("ZebraStandIn"))
                .findFirst().orElseThrow(() -> new AssertionError("start stubs/printer/start-printer.sh first"));
        Set<Path> before = jobFiles();

        // A 2 x 1 inch label, black in its left half.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            // 144 by 72 points is 2 by 1 inch at 72 points per inch, and the filled 72-point
            // square covers the left inch.
            PDPage page = new PDPage(new PDRectangle(144, 72));
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.addRect(0, 0, 72, 72);
                content.fill();
            }
            doc.save(pdf);
        }
        PdfToZplPrinter.print(pdf.toByteArray(), printer);

        Path job = null;
        // Polls for up to about 10 s in 100 ms steps, stopping at the first new job file.
        for (int i = 0; i < 100 && job == null; i++) {
            Thread.sleep(100);
            job = jobFiles().stream().filter(file -> !before.contains(file)).findFirst().orElse(null);
        }
        assertThat(job).as("job file in " + ZPL_DIR).isNotNull();
        // Each 406-dot row rounds up to 51 bytes and 1 inch gives 203 rows, so the graphic holds
        // 51 * 203 bytes. The left 203 dots fill 25 whole bytes of FF, and the right 203 dots
        // leave 25 whole bytes of 00.
        String zpl = Files.readString(job);
        // The raw queue reports no resolution, so the label is rendered at the 203 dpi fallback: 406 dots wide.
        assertThat(zpl).startsWith("^XA\n^PW406\n").endsWith("^XGIMG.GRF,1,1^FS\n^XZ")
                .contains("~DGR:IMG.GRF," + 51 * 203 + ",51,")
                .contains("FF".repeat(25)).contains("00".repeat(25));
    }

    private static Set<Path> jobFiles() throws Exception {
        try (Stream<Path> files = Files.list(ZPL_DIR)) {
            return files.filter(file -> file.getFileName().toString().startsWith("job-")).collect(Collectors.toSet());
        }
    }
}
