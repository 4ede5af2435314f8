/*
 * Empty abstract class; it declares no members and holds no state.
 */
package ar.com.welratia.taxicontrol;

public abstract class AbstractPlaceholder {
}
