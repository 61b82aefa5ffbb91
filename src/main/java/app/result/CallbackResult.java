package app.result;

/**
 * What a ResultCallback receives.
 */
public interface CallbackResult {
}
