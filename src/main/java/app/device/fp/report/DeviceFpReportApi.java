/*
 * Empty marker interface for the reporter; DeviceFpReporter implements it.
 */
package app.device.fp.report;

public interface DeviceFpReportApi {

}
