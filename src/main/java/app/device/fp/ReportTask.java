/*
 * Runs one device report call through the client's service and publishes its result in the static
 * DeviceFpClient.lastResult.
 */
package app.device.fp;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Sends one report and leaves the answer in DeviceFpClient.lastResult, where
 * DeviceFpReporter.reportDeviceInfo polls for it. A failed call leaves a result with success
 * false, so the poll ends.
 */
public class ReportTask implements Runnable {

    public final DeviceFpClient client;
    public final DataReportRequest request;

    public ReportTask(DeviceFpClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // The field is static, so a later task overwrites the result of an earlier one.
            DeviceFpClient.lastResult = client.dataReportService.reportData(request);
        } catch (Throwable t) {
            DataReportResult failed = new DataReportResult();
            failed.success = false;
            DeviceFpClient.lastResult = failed;
        }
    }
}
