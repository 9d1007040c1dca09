package request;

/**
 * What a pipeline Stage processes. Nothing in the app reads a member of it yet.
 */
public class Request2 {
}
