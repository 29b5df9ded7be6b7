/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package query;

public class EntryQuery {
}
