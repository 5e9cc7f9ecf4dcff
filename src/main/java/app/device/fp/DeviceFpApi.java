/*
 * Empty marker interface; the reporter holds its client through it and casts it back.
 */
package app.device.fp;

public interface DeviceFpApi {

}
