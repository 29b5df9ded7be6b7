/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package model;

public class MetaNode {
}
