/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package ar.com.welratia.taxicontrol;

public abstract class AbstractStubE {
}
