/*
 * An empty type that declares no fields, constructors or methods.
 */
package cache;

public class CachedEntry {
}
