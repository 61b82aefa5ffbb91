/*
 * Declares getters for an item's enabled flag, expiry date and state, tags, count and priority.
 */
package app.compat;

import java.util.Date;
import java.util.Set;

public interface ItemState {

    boolean isEnabled();

    Date getExpiryDate();

    boolean isExpired();

    Set getTags();

    int getCount();

    int getPriority();
}
