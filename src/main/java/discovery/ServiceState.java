package discovery;

/**
 * The state of an exporter for a service
 */
public enum ServiceState {
    /**
     * Each constant carries a lowercase status code string that getStatusCode returns.
     */
    STARTING("starting"),
    RUNNING("running"),
    STOPPED("stopped"),
    STOPPING("stopping");

    private String statusCode;

    private ServiceState(String stateCode) {
        this.statusCode = stateCode;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
