/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package ar.com.welratia.taxicontrol;

public abstract class EmptyAbstractBase {
}
