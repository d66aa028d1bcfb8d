/*
 * Runs a single background print queue: callers enqueue media ids, and one daemon worker takes
 * them in order, fetches each PDF through the API client and prints it on the currently selected
 * print service. All state is static or on the singleton instance, so start must run once before
 * jobs are taken, and the selected printer can be swapped at any time with updateSelectedPrinter.
 * Each job gets an increasing id and a status entry that moves from QUEUED to PRINTING to DONE or
 * FAILED.
 */
package com.tallerel.packhub.ui.printer;

import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.settings.GetPackHubSettingsHandler;
import com.tallerel.packhub.infrastructure.context.SpringContext;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javafx.print.Printer;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class PrintServer {

  /**
   * Singleton that holds the selected print service and the API client used by the static methods.
   */
  private static final PrintServer INSTANCE = new PrintServer();

  private static final int QUEUE_CAPACITY = 1000;
  /**
   * Bounded to 1000 waiting jobs; once it is full, producers wait briefly and then fail rather
   * than block.
   */
  private static final BlockingQueue<PrintJob> QUEUE = new ArrayBlockingQueue<>(QUEUE_CAPACITY);

  /**
   * A single thread means labels print one at a time in queue order; as a daemon it does not keep
   * the JVM alive at exit.
   */
  private static final ExecutorService WORKER =
      Executors.newSingleThreadExecutor(
          r -> {
            Thread t = new Thread(r, "print-worker-1");
            t.setDaemon(true);
            return t;
          });

  private static final AtomicLong IDS = new AtomicLong(1);
  private static final ConcurrentMap<Long, JobStatus> JOB_STATUSES = new ConcurrentHashMap<>();

  private static final Duration ENQUEUE_TIMEOUT = Duration.ofMillis(200);

  private PrintService printService;
  private ApiloClient apiloClient;

  /**
   * Restores the saved printer name from settings, if any, before starting the worker loop; an
   * unknown name leaves no printer selected.
   */
  public static void start() {
    var printerName =
        SpringContext.getBean(GetPackHubSettingsHandler.class).handle().getShipment()
            .printerName();
    if (printerName != null) {
      PrintServer.updateSelectedPrinter(printerName);
    }

    WORKER.submit(PrintServer::workerLoop);
    INSTANCE.apiloClient = SpringContext.getBean(ApiloClient.class);
  }

  public static boolean canPrint() {
    return INSTANCE.printService != null;
  }

  /**
   * The QUEUED status is recorded before the offer so the worker never takes a job that has no
   * status entry; on timeout the entry is removed and the caller gets an exception.
   */
  public static void addMediaIdToQueue(String mediaId) {
    long jobId = IDS.getAndIncrement();
    PrintJob job = new PrintJob(jobId, mediaId);
    JOB_STATUSES.put(jobId, JobStatus.QUEUED);

    try {
      boolean enqueued = QUEUE.offer(job, ENQUEUE_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
      if (!enqueued) {
        JOB_STATUSES.remove(jobId);
        throw new RuntimeException("Queue is full");
      }
    } catch (InterruptedException e) {
      log.error("Error during addMediaIdToQueue", e);
      throw new RuntimeException(e);
    }
  }

  public static List<String> getAvailablePrinterNames() {
    return Printer.getAllPrinters().stream().map(Printer::getName).toList();
  }

  /**
   * Synchronized so concurrent selections cannot interleave; returns false and clears the
   * selection when no service matches the name.
   */
  public static synchronized boolean updateSelectedPrinter(String printerName) {
    INSTANCE.printService = findPrinter(printerName);
    return INSTANCE.printService != null;
  }

  private static void workerLoop() {
    // Runs until the worker thread is interrupted; take blocks while the queue is empty.
    while (!Thread.currentThread().isInterrupted()) {
      try {
        PrintJob job = QUEUE.take();
        JOB_STATUSES.put(job.jobId(), JobStatus.PRINTING);
        boolean ok = printOrder(job.mediaId());
        JOB_STATUSES.put(job.jobId(), ok ? JobStatus.DONE : JobStatus.FAILED);
      } catch (InterruptedException ie) {
        // Restores the interrupt flag cleared by take before leaving the loop.
        Thread.currentThread().interrupt();
        break;
      } catch (Exception ex) {
        log.error("Error during workerLoop", ex);
      }
    }
  }

  /**
   * Returns false instead of throwing, so a failed download or print marks only that job FAILED.
   */
  private static boolean printOrder(String mediaId) {
    try {
      byte[] pdf = INSTANCE.apiloClient.getFile(mediaId);
      PdfToZplPrinter.print(pdf, INSTANCE.printService);
      return true;
    } catch (Exception e) {
      log.error("Error during printOrder", e);
      return false;
    }
  }

  /**
   * Matches names case-insensitively and returns the first match, or null when none is found.
   */
  private static PrintService findPrinter(String name) {
    for (PrintService ps : PrintServiceLookup.lookupPrintServices(null, null)) {
      if (ps.getName().equalsIgnoreCase(name)) return ps;
    }
    return null;
  }

  private enum JobStatus {
    QUEUED,
    PRINTING,
    DONE,
    FAILED,
    NOT_FOUND
  }

  private record PrintJob(long jobId, String mediaId) {}
}
