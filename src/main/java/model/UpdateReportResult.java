package model;

/**
 * What the server answered to an update-progress report.
 */
public class UpdateReportResult {
    public final String status;
    public final String message;

    public UpdateReportResult(String status, String message) {
        this.status = status;
        this.message = message;
    }
}
