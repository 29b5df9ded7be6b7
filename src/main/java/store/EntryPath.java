/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package store;

public class EntryPath {
}
