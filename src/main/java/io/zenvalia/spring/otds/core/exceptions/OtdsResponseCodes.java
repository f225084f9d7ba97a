/*
 * Pairs each numeric OTDS response code with a short readable description, read through getValue
 * and getDescription; no lookup from a number back to its constant is defined here.
 */
package io.zenvalia.spring.otds.core.exceptions;

public enum OtdsResponseCodes {
    NO_SUCH_OBJECT(3007, "no such object"),
    NO_OTDS_TICKET(1009, "no OTDS ticket"),
    RESOURCE_ACTIVATED(1003, "resource already activated"),
    RESOURCE_NOT_ACTIVATED(1002, "resource not activated"),
    RESOURCE_MISSING(1001, "missing resource");

    private final int value;
    private final String description;

    private OtdsResponseCodes(final int newValue, final String newDescription) {
        this.value = newValue;
        this.description = newDescription;
    }

    public int getValue() { return value; }

    public String getDescription() { return description; }
}
