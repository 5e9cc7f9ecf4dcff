package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServerHosts {
	// The login gateways; the system property app.loginHosts (comma-separated) points them elsewhere.
	public final String[] hosts = System.getProperty("app.loginHosts",
		"api1.login-gateway.example,"
		+ "api2.login-gateway.example").split(",");

	public ExecutorService executor;

	public ServerHosts() {
		// Tasks run one at a time in the order they were submitted.
		this.executor = Executors.newSingleThreadExecutor();
	}
}
