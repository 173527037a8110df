/*
 * Unchecked exception that always carries one fixed message about a connection missing for the
 * current thread.
 */
package ru.fenlenex.rsdh.api.exceptions;

public class ConnectionIsNull extends RuntimeException {
    private static final String ERR_NO_CONNECTION="Connection is not set for this thread.";

    public ConnectionIsNull(){
        super(ERR_NO_CONNECTION);
    }

}
