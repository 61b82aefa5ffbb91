/*
 * Subclass of TextViewHelper that adds no members of its own.
 */
package app.compat;

import app.text.TextViewHelper;

public final class EditTextCompat extends TextViewHelper {
}
