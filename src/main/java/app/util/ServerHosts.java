/*
 * Holds two fixed host names and a single-thread executor made for each instance, so submitted
 * tasks run one at a time in the order they were submitted.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServerHosts {
	public final String[] hosts = {
		"api1.login-gateway.example",
		"api2.login-gateway.example"
	};

	public ExecutorService executor;

	public ServerHosts() {
		this.executor = Executors.newSingleThreadExecutor();
	}
}
