/*
 * Declares an empty abstract class with no fields or methods.
 */
package ar.com.welratia.taxicontrol;

public abstract class AbstractMarkerOne {
}
