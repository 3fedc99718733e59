/*
 * Contract for list items that expose an icon resource and an int title.
 */
package app.cleaner;

public interface ListEntry {
    int getIconRes();

    int getTitle();

}
