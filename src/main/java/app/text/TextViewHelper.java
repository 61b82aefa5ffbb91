package app.text;

/**
 * Base of the app.compat helpers, which declare nothing of their own.
 */
public class TextViewHelper {
}
